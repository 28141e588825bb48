/*
 * File job selected with --file_name=ansi5010, which is Spring's default bean name for this class.
 * It logs the file id, the output path and the file definition name. It then opens the output
 * target, hands it to the ansi5010File writer and runs that writer, closing the stream afterwards
 * unless it is standard output. The writer must receive the stream before createFile, since it
 * builds its printer from it.
 */
package com.milavik.cvf.files.ansi5010;

import com.milavik.cvf.files.FileJobRunner;
import com.milavik.cvf.files.MilaVikFile;
import com.milavik.cvf.files.MilaVikFileException;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceViewService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileRecordViewService;

import java.io.FileNotFoundException;
import java.io.PrintStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class Ansi5010 implements FileJobRunner {
    private static final Log log = LogFactory.getLog(Ansi5010.class);
    private final Ansi5010Properties ansi5010Properties;
    private final MilaVikFile milaVikFile;
    private final FileInstanceViewService fileInstanceViewService;

    public Ansi5010(Ansi5010Properties ansi5010Properties,
                    FileRecordViewService fileRecordViewService,
                    @Qualifier("ansi5010File") MilaVikFile milaVikFile,
                    FileInstanceViewService fileInstanceViewService) {
        this.ansi5010Properties = ansi5010Properties;
        this.milaVikFile = milaVikFile;
        this.fileInstanceViewService = fileInstanceViewService;
    }

    public void run() throws FileNotFoundException, MilaVikFileException {
        log.info(String.format("Create ANSI5010 file for file id %s output to %s.",
                ansi5010Properties.getFileId(),
                ansi5010Properties.getOutputFilePath()));

        // The file definition name is looked up here only for this log line; the writer loads the
        // file instance again itself.
        log.info(String.format("File name: %s",
                fileInstanceViewService.getFileDefinitionName(ansi5010Properties.getFileId())));

        createFile();
    }

    private void createFile() throws MilaVikFileException, FileNotFoundException {
        String outputFilePath = ansi5010Properties.getOutputFilePath();

        // Checked before anything is opened, so a missing path fails with a clear message.
        if (outputFilePath == null) throw new IllegalArgumentException("--ansi5010.output-file-path is required.");

        // "-" writes to standard output instead of a file
        PrintStream outputFilePrintStream = null;
        try {
            // A path that cannot be opened raises FileNotFoundException from the PrintStream
            // constructor, before the writer runs.
            outputFilePrintStream = "-".equalsIgnoreCase(outputFilePath) ?
                    System.out : new PrintStream(outputFilePath);
            milaVikFile.setPrintStream(outputFilePrintStream);
            milaVikFile.createFile();
        } finally {
            try {
                // Standard output is left open for the rest of the process. Runtime exceptions
                // from close are swallowed, so they cannot replace an exception thrown by
                // createFile.
                if (!"-".equalsIgnoreCase(outputFilePath) && outputFilePrintStream != null)
                    outputFilePrintStream.close();
            } catch (RuntimeException ignored) { }
        }
    }
}
