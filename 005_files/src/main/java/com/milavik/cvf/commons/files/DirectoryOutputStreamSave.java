/*
 * Writes files and makes directories under a base directory on the local file system. It can pass
 * only selected paths through; the rest get a stream that creates no file.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.streams.OutputStreamNull;
import com.milavik.cvf.commons.text.UtilString;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

public class DirectoryOutputStreamSave implements DirectoryOutputStream {
    protected final String directoryPath;
    protected final String[] filePathFilter;
    protected final String jsSelectFilePath;
    protected final String fileSeparator = System.getProperty("file.separator");

    public DirectoryOutputStreamSave(String directoryPath, String[] filePathFilter, String jsSelectFilePath) {
        // Normalises the base so plain concatenation works: empty stays empty, a lone separator
        // stays as is, and on Unix "out" becomes "out/".
        if (directoryPath.isEmpty()) {
            this.directoryPath = "";
        } else if (directoryPath.equals(fileSeparator)) {
            this.directoryPath = directoryPath;
        } else {
            this.directoryPath = directoryPath + fileSeparator;
        }
        this.filePathFilter = filePathFilter;
        this.jsSelectFilePath = jsSelectFilePath;
    }

    @Override
    public void makeDirectory(String directoryPath, boolean overwrite) throws IOException {
        File directory = new File(this.directoryPath + directoryPath);
        if (!overwrite && directory.exists()) {
            throw new FileAlreadyExistsException("Directory \"" + this.directoryPath + directoryPath + "\" exists.");
        }
        // mkdir creates only the last path element, so its parents must already exist or be made
        // first.
        directory.mkdir();
    }

    @Override
    public PrintStream outputFile(String filePath, boolean overwrite, String mimeType) throws IOException {
        // When a single path is selected, only an exact match is written. The filter list is
        // checked next and must be accepted by UtilString.stringStartsWith.
        if ((jsSelectFilePath != null) && !jsSelectFilePath.equals(filePath)) {
            return new PrintStream(new OutputStreamNull());
        }
        if ((filePathFilter != null) && !UtilString.stringStartsWith(filePathFilter, filePath)) {
            return new PrintStream(new OutputStreamNull());
        }
        if (!overwrite && (new File(directoryPath + filePath)).exists()) {
            throw new FileAlreadyExistsException("File \"" + filePath + "\" exists.");
        }
        return new PrintStream(directoryPath + filePath);
    }
}
