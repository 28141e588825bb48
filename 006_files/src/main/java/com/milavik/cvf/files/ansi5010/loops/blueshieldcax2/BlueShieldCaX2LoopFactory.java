/*
 * Supplies the Blue Shield CA X2 versions of the transaction set and of the 2000, 2100A and 2300
 * loops to the file builder through the LoopFactory interface. Each method only constructs its
 * subclass and passes the caller's arguments on.
 */
package com.milavik.cvf.files.ansi5010.loops.blueshieldcax2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopInterchange;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class BlueShieldCaX2LoopFactory implements LoopFactory {

    @Override
    public Loop createTransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory, ExceptionService exceptionService, FileInstanceFileRecordService fileInstanceFileRecordService, LoopInterchange parentLoop) {
        // The loopFactory argument is passed on rather than this, so children of the transaction
        // set are created by whatever factory the caller supplies.
        return new BlueShieldCaX2TransactionSet(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }

    @Override
    public Loop createLoop2000(LoopFactory loopFactory, LoopTransactionSet parentLoop, ExceptionService exceptionService) {
        // The new loop is attached to the given transaction set as its parent.
        return new BlueShieldCaX2Loop2000(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2100A(LoopFactory loopFactory, Loop parentLoop) {
        // Returns the subclass that drops US country codes and forces the HP phone qualifier.
        return new BlueShieldCaX2Loop2100A(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2300(LoopFactory loopFactory, Loop parentLoop) {
        // Returns the Blue Shield CA X2 variant of the 2300 loop.
        return new BlueShieldCaX2Loop2300(loopFactory, parentLoop);
    }

}
