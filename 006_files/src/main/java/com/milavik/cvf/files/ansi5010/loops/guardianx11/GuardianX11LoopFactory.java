/*
 * Supplies the X11 loop classes to the EDI builder by extending the X2 factory. Only the
 * transaction set and loops 2000, 2100A and 2300 are replaced with X11 versions. Everything else
 * is inherited, including groupTransactionSetsByMemberGroupOrPolicyNumber returning true.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx11;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopInterchange;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.files.ansi5010.loops.guardianx2.GuardianX2LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class GuardianX11LoopFactory extends GuardianX2LoopFactory {
    @Override
    public Loop createTransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory, ExceptionService exceptionService,
                                     FileInstanceFileRecordService fileInstanceFileRecordService, LoopInterchange parentLoop) {
        // The LoopInterchange parent is passed on unchanged where the transaction set constructor
        // expects a Loop.
        return new GuardianX11LoopTransactionSet(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService,
                parentLoop);
    }

    @Override
    public Loop createLoop2000(LoopFactory loopFactory, LoopTransactionSet parentLoop, ExceptionService exceptionService) {
        // Like the X2 factory, this passes no exceptionService to the loop; the argument is
        // accepted but not used.
        return new GuardianX11Loop2000(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2100A(LoopFactory loopFactory, Loop parentLoop) {
        return new GuardianX11Loop2100A(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2300(LoopFactory loopFactory, Loop parentLoop) {
        // Loop 2300 is swapped so that the HD plan coverage description comes from the group
        // number.
        return new GuardianX11Loop2300(loopFactory, parentLoop);
    }
}
