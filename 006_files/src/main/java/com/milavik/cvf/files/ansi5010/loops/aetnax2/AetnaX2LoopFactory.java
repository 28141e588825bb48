/*
 * Supplies the Aetna X2 subclasses for loops 2000, 2100A and 2300, handing each the given loop
 * factory and parent loop. Only these three create methods are overridden here.
 */
package com.milavik.cvf.files.ansi5010.loops.aetnax2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;

/**
 * The Loop Factory class for X2 files from Aetna.
 *
 */
public class AetnaX2LoopFactory implements LoopFactory {

  @Override
  public Loop createLoop2000(final LoopFactory loopFactory,
      final LoopTransactionSet parentLoop, final ExceptionService exceptionService) {
    // The new loop receives the loopFactory argument rather than this instance.
    return new AetnaX2Loop2000(loopFactory, parentLoop);
  }

  @Override
  public Loop createLoop2100A(final LoopFactory loopFactory, final Loop parentLoop) {
    return new AetnaX2Loop2100A(loopFactory, parentLoop);
  }

  @Override
  public Loop createLoop2300(final LoopFactory loopFactory, final Loop parentLoop) {
    return new AetnaX2Loop2300(loopFactory, parentLoop);
  }
}
