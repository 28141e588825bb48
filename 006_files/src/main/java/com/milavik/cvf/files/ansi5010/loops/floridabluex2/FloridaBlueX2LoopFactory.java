/*
 * Supplies the 2000, 2100A and 2300 loops from this package. Each create method builds a fresh
 * loop with the factory and parent it is given, so a caller using this factory gets the overrides
 * in the sibling classes.
 */
package com.milavik.cvf.files.ansi5010.loops.floridabluex2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;

public class FloridaBlueX2LoopFactory implements LoopFactory {

    @Override
    public Loop createLoop2000(LoopFactory loopFactory, LoopTransactionSet parentLoop,
            ExceptionService exceptionService) {

        // The parent arrives as a LoopTransactionSet and is passed on as a plain Loop.
        return new FloridaBlueX2Loop2000(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2100A(LoopFactory loopFactory, Loop parentLoop) {

        return new FloridaBlueX2Loop2100A(loopFactory, parentLoop);
    }

    @Override
    public Loop createLoop2300(LoopFactory loopFactory, Loop parentLoop) {

        return new FloridaBlueX2Loop2300(loopFactory, parentLoop);
    }
}
