package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.streams.OutputStreamNull;
import com.milavik.cvf.commons.streams.PrintStreamClosed;
import com.milavik.cvf.commons.streams.PrintStreamIgnoreClose;
import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Writes every file into one shared stream between a prefix/suffix header and fileEnd, instead of
 * into separate files.
 */
public class DirectoryOutputStreamPrinter implements DirectoryOutputStream, PrintStreamClosed {
    protected final PrintStream printStream;
    protected final String filePathPrefix;
    protected final String filePathSuffix;
    protected final String fileEnd;
    protected final String newDirectoryPathPrefix;
    protected final String newDirectoryPathSuffix;
    protected final String omitBinaryWarning;
    protected final String[] filePathFilter;
    protected final String jsSelectFilePath;

    public DirectoryOutputStreamPrinter(PrintStream printStream, String filePathPrefix, String filePathSuffix,
                                        String fileEnd, String newDirectoryPathPrefix, String newDirectoryPathSuffix,
                                        String omitBinaryWarning, String[] filePathFilter, String jsSelectFilePath) {
        this.printStream = printStream;
        this.filePathPrefix = filePathPrefix;
        this.filePathSuffix = filePathSuffix;
        this.fileEnd = fileEnd;
        this.newDirectoryPathPrefix = newDirectoryPathPrefix;
        this.newDirectoryPathSuffix = newDirectoryPathSuffix;
        this.omitBinaryWarning = omitBinaryWarning;
        this.filePathFilter = filePathFilter;
        this.jsSelectFilePath = jsSelectFilePath;
    }

    @Override
    public PrintStream outputFile(String filePath, boolean overwrite, String mimeType) throws IOException {
        // Files that are not selected, or that are filtered out, get a stream that discards its
        // output, so callers can write unconditionally.
        if ((jsSelectFilePath != null) && !jsSelectFilePath.equals(filePath)) {
            return new PrintStreamIgnoreClose(new OutputStreamNull(), this);
        }
        if ((filePathFilter != null) && !UtilString.stringStartsWith(filePathFilter, filePath)) {
            return new PrintStreamIgnoreClose(new OutputStreamNull(), this);
        }
        printStream.print(filePathPrefix);
        printStream.print(filePath);
        printStream.print(filePathSuffix);
        // Binary content is not inlined: only the header and the warning are printed, and the data
        // is discarded. A null mimeType throws here.
        if (!mimeType.startsWith("text/")) {
            printStream.print(omitBinaryWarning);
            return new PrintStreamIgnoreClose(new OutputStreamNull(), this);
        } else {
            // Closing the returned stream leaves the shared stream open and calls
            // printStreamClosed, which writes fileEnd.
            return new PrintStreamIgnoreClose(printStream, this);
        }
    }

    /**
     * Also runs for discarded files, including binary and filtered ones.
     */
    public void printStreamClosed() {
        printStream.print(fileEnd);
    }

    @Override
    public void makeDirectory(String directoryPath, boolean overwrite) throws IOException {
        printStream.print(newDirectoryPathPrefix);
        printStream.print(directoryPath);
        printStream.print(newDirectoryPathSuffix);
    }
}
