package com.milavik.cvf.files.ansi5010.loops.vspx11;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopInterchange;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

/**
 * Implements the LoopFactory interface to create VspX11 loops.
 * 
 *
 */
public class VspX11LoopFactory implements LoopFactory {

    /**
     * Creates a VSP transaction set.
     */
    @Override
    public Loop createTransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory,
            ExceptionService exceptionService, FileInstanceFileRecordService fileInstanceFileRecordService, LoopInterchange parentLoop) {
        return new VspX11TransactionSet(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService,
                fileInstanceFileRecordService, parentLoop);
    }

    /**
     * Creates a VSP Loop2000.
     * 
     * @param loopFactory The loop factory
     * @param transactionSet The parent transaction set loop
     * @param exceptionService The exception service
     */
    @Override
    public Loop createLoop2000(LoopFactory loopFactory, LoopTransactionSet transactionSet, ExceptionService exceptionService) {

        return new VspX11Loop2000(loopFactory, transactionSet);
    }

    /**
     * Creates a VSP Loop2300.
     * 
     * @param loopFactory  The loop factory
     * @param parentLoop The parent loop
     */
    @Override
    public Loop createLoop2300(LoopFactory loopFactory, Loop parentLoop) {
        return new VspX11Loop2300(loopFactory, parentLoop);
    }

    /**
     * Creates a vspX11 Loop2310.
     * 
     * @param loopFactory The loop factory
     * @param parentLoop The parent loop
     */
    @Override
    public Loop createLoop2310(LoopFactory loopFactory, Loop parentLoop) {
        return new VspX11Loop2310(loopFactory, parentLoop);
    }
}
