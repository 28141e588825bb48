package com.milavik.cvf.files.ansi5010.loops.tuftsx2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;

/**
 * Implements the LoopFactory interface to create TuftsX2 loops.
 * 
 *
 */
public class TuftsX2LoopFactory implements LoopFactory {

    /**
     * Creates a TuftsX2 Loop2000.
     * 
     * @param loopFactory The loop factory
     * @param transactionSet The parent transaction set loop
     * @param exceptionService Exception service
     */
    @Override
    public Loop createLoop2000(LoopFactory loopFactory, LoopTransactionSet transactionSet, ExceptionService exceptionService) {

        // The exception service is not passed on; the Tufts 2000 loop is built only from the
        // factory and the transaction set as its parent.
        return new TuftsX2Loop2000(loopFactory, transactionSet);
    }

    /**
     * Creates a TuftsX2 Loop2100A.
     * 
     * @param loopFactory The loop factory
     * @param parentLoop The parent loop
     */
    @Override
    public Loop createLoop2100A(LoopFactory loopFactory, Loop parentLoop) {
        return new TuftsX2Loop2100A(loopFactory, parentLoop);
    }
    
    /**
     * Creates a TuftsX2 Loop2300.
     * 
     * @param loopFactory  The loop factory
     * @param parentLoop The parent loop
     */
    @Override
    public Loop createLoop2300(LoopFactory loopFactory, Loop parentLoop) {
        return new TuftsX2Loop2300(loopFactory, parentLoop);
    }
}
