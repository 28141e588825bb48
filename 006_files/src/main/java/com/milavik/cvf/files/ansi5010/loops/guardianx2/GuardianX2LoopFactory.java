/*
 * Maps each loop request to its X2 class. The transaction set and loops 2000, 2100A and 2300 get
 * X2 variants, and any other loop comes from LoopFactory's own methods. GuardianX11LoopFactory
 * extends this class and replaces the same four loops.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopInterchange;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class GuardianX2LoopFactory implements LoopFactory {
    @Override
    public Loop createTransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory, ExceptionService exceptionService,
                                     FileInstanceFileRecordService fileInstanceFileRecordService, LoopInterchange parentLoop) {
        // The LoopInterchange parent is handed on unchanged as the transaction set's parent Loop.
        return new GuardianX2LoopTransactionSet(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }

    @Override
    public Loop createLoop2000(LoopFactory loopFactory, LoopTransactionSet parentLoop, ExceptionService exceptionService) {
        // exceptionService is accepted here but not passed to the loop.
        return new GuardianX2Loop2000(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2100A(LoopFactory loopFactory, Loop parentLoop) {
        return new GuardianX2Loop2100A(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2300(LoopFactory loopFactory, Loop parentLoop) {
        return new GuardianX2Loop2300(loopFactory, parentLoop);
    }
    
    @Override
    public boolean groupTransactionSetsByMemberGroupOrPolicyNumber() {
        // This returns true for this format and, through inheritance, for X11 as well. In both,
        // the transaction set REF carries the member group or policy number.
        return true;
    }
}
