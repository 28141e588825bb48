/*
 * Maps loops 2000 and 2300 to their Blue Cross Idaho X3 subclasses, handing each the given loop
 * factory and parent loop.
 */
package com.milavik.cvf.files.ansi5010.loops.bluecrossidahox3;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;

/**
 * The Loop Factory class for X3 files from bluecross idaho.
 *
 */
public class BlueCrossIdahoX3LoopFactory implements LoopFactory {

  @Override
  public Loop createLoop2000(final LoopFactory loopFactory,
      final LoopTransactionSet parentLoop, final ExceptionService exceptionService) {
    // The new loop receives the loopFactory argument rather than this instance.
    return new BlueCrossIdahoX3Loop2000(loopFactory, parentLoop);
  }

  @Override
  public Loop createLoop2300(final LoopFactory loopFactory, final Loop parentLoop) {
    return new BlueCrossIdahoX3Loop2300(loopFactory, parentLoop);
  }
}
