/*
 * Contract for creating output files and directories by path, with an overwrite flag controlling
 * what happens to existing targets.
 */
package com.milavik.cvf.commons.files;

import java.io.IOException;
import java.io.PrintStream;

public interface DirectoryOutputStream {
    public PrintStream outputFile(String filePath, boolean overwrite, String mimeType) throws IOException;
    public void makeDirectory(String path, boolean overwrite) throws IOException;
}
