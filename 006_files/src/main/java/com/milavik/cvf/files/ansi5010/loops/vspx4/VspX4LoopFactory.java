package com.milavik.cvf.files.ansi5010.loops.vspx4;

import com.milavik.cvf.files.ansi5010.loops.LoopFactory;

/**
 * VspX4LoopFactory loop factory.
 *
 */
public class VspX4LoopFactory implements LoopFactory {

}
