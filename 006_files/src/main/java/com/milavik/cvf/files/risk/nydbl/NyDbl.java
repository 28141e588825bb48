/*
 * Writes one NyDbl output file per run: it validates and defaults the settings, picks the current
 * records not yet sent, writes them through NyDblFile, then records them as sent. Before the loop,
 * NyDblSent is filled with previously sent records only when the send-only-changes option is on.
 * With nothing loaded, no record counts as sent, so every current record is written. Saving runs
 * only after the file was written without a stream error.
 */
package com.milavik.cvf.files.risk.nydbl;

import com.milavik.cvf.files.FileJobRunner;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;
import com.milavik.cvf.jpa.sith.hedi.service.files.NyDblRecordService;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component("NyDbl")
public class NyDbl implements FileJobRunner {
    private static final Log LOG = LogFactory.getLog(NyDbl.class);

    private final NyDblProperties nyDblProperties;
    private final NyDblRecordService nyDblRecordService;
    private final NyDblSent nyDblSent;

    /**
     * Rebuilt as an empty list at the start of each run, so records from an earlier run on this
     * component are not carried over.
     */
    private Collection<NyDblRecord> nyDblRecordsToOutput;

    private int numberOfErrors = 0;

    public NyDbl(
        NyDblProperties nyDblProperties,
        NyDblRecordService nyDblRecordService,
        NyDblSent nyDblSent) {
        this.nyDblProperties = nyDblProperties;
        this.nyDblRecordService = nyDblRecordService;
        this.nyDblSent = nyDblSent;
    }

    @Override
    public void run() throws Exception {
        LOG.debug("Begin NyDbl.");
        // Must come first: it rejects missing required settings and fills the defaults for the
        // error path and the send-only-changes flag, which is unboxed a few lines below and would
        // otherwise throw on null.
        nyDblProperties.checkForRequiredArguments();

        String outputFilePath = nyDblProperties.getOutputFilePath();
        String errorFilePath = nyDblProperties.getErrorFilePath();

        PrintStream errorFilePrintStream = null;
        PrintStream outputFilePrintStream = null;
        nyDblRecordsToOutput = new ArrayList<NyDblRecord>();
        try {
            LOG.debug("Writing NyDbl file to " + outputFilePath);
            // A path equal to "-", ignoring case, sends the output to standard out instead of
            // opening a file.
            outputFilePrintStream = "-".equalsIgnoreCase(outputFilePath) ? System.out : new PrintStream(outputFilePath);
            errorFilePrintStream = "-".equalsIgnoreCase(errorFilePath) ? System.out : new PrintStream(errorFilePath);

            // load previously sent records
            if (nyDblProperties.getSendOnlyNyDblChanges()) {
                nyDblSent.loadSentRecords();
            }

            // A record is queued when no sent entry matches it, so a company's record that differs
            // from what was last sent is output again.
            for (NyDblRecord nyDblRecord : nyDblRecordService.getCurrentNyDblRecords()) {
                if (!nyDblSent.hasNyDblRecordBeenSent(nyDblRecord)) {
                    nyDblRecordsToOutput.add(nyDblRecord);
                }
            }

            NyDblFile nyDblFile = new NyDblFile(nyDblProperties, outputFilePrintStream);
            nyDblFile.outputNyDblRecords(nyDblRecordsToOutput);
            // PrintStream reports write failures through checkError rather than by throwing, so
            // this turns a failed write into an IOException before anything is marked as sent.
            if (outputFilePrintStream.checkError()) {
                throw new IOException("Error writing NyDbl file to " + outputFilePath);
            }

            // Runs only when the write succeeded, so the file instance id from the settings is
            // tied only to records that actually reached the file.
            nyDblSent.save(nyDblRecordsToOutput);

        } catch (RuntimeException exception) {
            // Runtime failures are rethrown wrapped, while checked exceptions such as the
            // IOException above leave unchanged.
            throw new RuntimeException(exception);

        } finally {
            // ensure file streams are closed
            try {
                // Standard out is left open; only streams this method opened on a real path are
                // closed, and a failure while closing is swallowed so it cannot hide the original
                // outcome.
                if (!"-".equalsIgnoreCase(outputFilePath) && outputFilePrintStream != null) {
                    outputFilePrintStream.close();
                }
            } catch (RuntimeException ignore) {
                // ignore
            }

            try {
                if (!"-".equalsIgnoreCase(errorFilePath) && errorFilePrintStream != null) {
                    errorFilePrintStream.close();
                }
            } catch (RuntimeException ignore) {
                // ignore
            }
        }

        LOG.debug("Done NyDbl.");
    }
}
