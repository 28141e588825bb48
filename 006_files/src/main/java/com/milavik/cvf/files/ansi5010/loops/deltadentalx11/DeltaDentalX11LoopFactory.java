/*
 * Factory that makes Delta Dental X11 versions of the 2000, 2300 and 2310 loops. Each method
 * builds a new instance with the caller's factory and parent.
 */
package com.milavik.cvf.files.ansi5010.loops.deltadentalx11;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;

/**
 * DeltaDentalX11LoopFactory
 * 
 * A concrete implementation of LoopFactory for Delta Dental X11
 * 
 * @see com.milavik.cvf.files.ansi5010.loops.LoopFactory
 */
public class DeltaDentalX11LoopFactory implements LoopFactory {
    @Override
    public Loop createLoop2000(LoopFactory loopFactory, LoopTransactionSet parentLoop, ExceptionService exceptionService) {
        // Returns the subclass that keeps only the maintenance effective date.
        return new DeltaDentalx11Loop2000(loopFactory, parentLoop);
    }
    @Override
    public Loop createLoop2300(LoopFactory loopFactory, Loop parentLoop) {
        // Returns the subclass that defaults the insurance line to DEN.
        return new DeltaDentalx11Loop2300(loopFactory, parentLoop);
    }
    @Override
    public Loop createLoop2310(LoopFactory loopFactory, Loop parentLoop) {
        // Returns the subclass whose record loading only clears the LX number.
        return new DeltaDentalx11Loop2310(loopFactory, parentLoop);
    }
}
