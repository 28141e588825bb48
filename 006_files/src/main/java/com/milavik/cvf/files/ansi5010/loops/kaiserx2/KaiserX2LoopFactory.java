/*
 * Supplies the X2 versions of the transaction set and of the 2000, 2100A and 2300 loops through
 * the LoopFactory interface. Each create method only passes its arguments to the matching
 * constructor. Only the transaction set and Loop2000 receive an ExceptionService, and only the
 * transaction set receives the FileInstanceFileRecordService.
 */
package com.milavik.cvf.files.ansi5010.loops.kaiserx2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopInterchange;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class KaiserX2LoopFactory implements LoopFactory {

    @Override
    public Loop createTransactionSet(final Number transactionSetControlNumber, final Number transactionSetReferenceNumber, final LoopFactory loopFactory, ExceptionService exceptionService, FileInstanceFileRecordService fileInstanceFileRecordService, final LoopInterchange parentLoop) {
        return new KaiserX2TransactionSet(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }

    @Override
    public Loop createLoop2000(final LoopFactory loopFactory, final LoopTransactionSet parentLoop, final ExceptionService exceptionService) {
        return new KaiserX2Loop2000(loopFactory, parentLoop, exceptionService);
    }

    @Override
    public Loop createLoop2100A(final LoopFactory loopFactory, final Loop parentLoop) {
        return new KaiserX2Loop2100A(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2300(final LoopFactory loopFactory, final Loop parentLoop) {
        return new KaiserX2Loop2300(loopFactory, parentLoop);
    }}
