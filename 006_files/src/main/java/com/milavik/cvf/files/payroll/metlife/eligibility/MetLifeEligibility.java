/*
 * Writes a MetLife eligibility file: first a header, then one detail record per data record that
 * the service streams to a consumer, then a trailer. Per-record failures go to a separate error
 * stream. The job fails at the end if any were counted. The output and error paths may each be
 * "-", which means System.out. Only streams that were actually opened on files get closed.
 */
package com.milavik.cvf.files.payroll.metlife.eligibility;

import com.milavik.cvf.files.FileJobRunner;
import com.milavik.cvf.files.MilaVikFileException;
import com.milavik.cvf.jpa.sith.hedi.service.files.MetLifeEligibilityDataRecordService;

import java.io.FileNotFoundException;
import java.io.PrintStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class MetLifeEligibility implements FileJobRunner {

    private static final Log LOG = LogFactory.getLog(MetLifeEligibility.class);

    private final MetLifeEligibilityDataRecordService metLifeEligibilityDataRecordService;
    private final MetLifeEligibilityProperties metLifeEligibilityProperties;


    public MetLifeEligibility(
        MetLifeEligibilityDataRecordService metLifeEligibilityDataRecordService,
        MetLifeEligibilityProperties metLifeEligibilityProperties) {
        this.metLifeEligibilityDataRecordService = metLifeEligibilityDataRecordService;
        this.metLifeEligibilityProperties = metLifeEligibilityProperties;
    }


    @Override
    public void run() throws FileNotFoundException, MilaVikFileException {
        LOG.debug("Begin MetLife eligibility.");
        // Checked before any stream is opened, so bad arguments leave no partial files.
        metLifeEligibilityProperties.checkForRequiredArguments();

        String outputFilePath = metLifeEligibilityProperties.getOutputFilePath();
        String errorFilePath = metLifeEligibilityProperties.getErrorReportPath();
        // With no error path set, errors go to standard output.
        if (errorFilePath == null) {
            errorFilePath = "-";
        }

        PrintStream outputFilePrintStream = null;
        PrintStream errorPrintStream = null;
        int numberOfErrors;
        try {
            LOG.debug("Writing MetLife Eligibility file to " + outputFilePath);
            // "-" matches case-insensitively. Opening a real path can throw FileNotFoundException,
            // which passes out of run() unwrapped.
            outputFilePrintStream = "-".equalsIgnoreCase(outputFilePath) ? System.out : new PrintStream(outputFilePath);
            errorPrintStream = "-".equalsIgnoreCase(errorFilePath) ? System.out : new PrintStream(errorFilePath);
            MetLifeEligibilityFile metLifeEligibilityFile = new MetLifeEligibilityFile(outputFilePrintStream);
            // The header has to be written before the records stream in, and the trailer after, so
            // the file stays in order.
            metLifeEligibilityFile.outputHeaderRecord(metLifeEligibilityProperties.getFileCreationDate());

            MetLifeEligibilityDataRecordConsumer metLifeEligibilityDataRecordConsumer = new MetLifeEligibilityDataRecordConsumer(metLifeEligibilityFile, errorPrintStream);
            // The service calls the consumer once per matching record. The consumer counts
            // failures and only throws after too many of them.
            metLifeEligibilityDataRecordService.forEach(
                metLifeEligibilityDataRecordConsumer,
                metLifeEligibilityProperties.getEffectiveDate(),
                metLifeEligibilityProperties.getPeoIds(),
                metLifeEligibilityProperties.getMinTermDate(),
                metLifeEligibilityProperties.getIncludeLegacySoiData());

            metLifeEligibilityFile.outputTrailerRecord();
            numberOfErrors = metLifeEligibilityDataRecordConsumer.getNumberOfErrors();
        } catch (RuntimeException exception) {
            if (errorPrintStream != null) {
                errorPrintStream.println("Fatal exception during MetLife Eligibility:");
                exception.printStackTrace(errorPrintStream);
            }
            throw new RuntimeException(exception);
        } finally {
            // Each close is tried on its own, so a failure closing the output file still lets the
            // error file close. System.out is never closed.
            try {
                if (!"-".equalsIgnoreCase(outputFilePath) && outputFilePrintStream != null) {
                    outputFilePrintStream.close();
                }
            } catch (RuntimeException exception) {
                // ignore
            }

            try {
                if (!"-".equalsIgnoreCase(errorFilePath) && errorPrintStream != null) {
                    errorPrintStream.close();
                }
            } catch (RuntimeException exception) {
                // ignore
            }
        }

        // Reached only after both streams are closed, so the error file is complete when the job
        // fails for counted errors.
        if (numberOfErrors > 0) {
            throw new RuntimeException("Errors occurred while creating MetLife. Please review the error file.");
        }

        LOG.debug("Done MetLife eligibility");
    }

}
