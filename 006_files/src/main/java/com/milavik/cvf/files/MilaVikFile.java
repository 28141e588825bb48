/*
 * Writer of one output file; setPrintStream does nothing unless an implementation overrides it.
 */
package com.milavik.cvf.files;

import java.io.PrintStream;

@FunctionalInterface
public interface MilaVikFile {
    void createFile() throws MilaVikFileException;

    default void setPrintStream(PrintStream printStream) {}
}
