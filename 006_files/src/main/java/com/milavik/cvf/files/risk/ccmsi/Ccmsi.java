/*
 * Runs the CCMSI export. It checks the required properties, opens the output and error streams,
 * then has the data record service feed each selected record to a consumer that writes it into the
 * fixed-position file. A path of "-", in any letter case, maps a stream to standard output, and a
 * missing error path falls back to it. Streams opened from paths are closed whether the run
 * succeeds or fails. Only after that does a nonzero error count fail the job.
 */
package com.milavik.cvf.files.risk.ccmsi;

import com.milavik.cvf.files.FileJobRunner;
import com.milavik.cvf.files.MilaVikFileException;
import com.milavik.cvf.jpa.sith.hedi.service.files.CcmsiDataRecordService;

import java.io.FileNotFoundException;
import java.io.PrintStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

/**
 * Writes the CCMSI fixed-position file and reports failing records to the error report.
 */
@Component
public class Ccmsi implements FileJobRunner {

	private static final Log LOG = LogFactory.getLog(Ccmsi.class);
	private final CcmsiDataRecordService ccmsiDataRecordService;
	private final CcmsiProperties ccmsiProperties;

	public Ccmsi(final CcmsiDataRecordService ccmsiDataRecordService, final CcmsiProperties ccmsiProperties) {
		this.ccmsiDataRecordService = ccmsiDataRecordService;
		this.ccmsiProperties = ccmsiProperties;
	}

	@Override
	public void run() throws FileNotFoundException, MilaVikFileException {
		LOG.debug("Begin ccmsi.");

		ccmsiProperties.checkForRequiredArguments();
		final String outputFilePath = ccmsiProperties.getOutputFilePath();
		String errorFilePath = ccmsiProperties.getErrorReportPath();

		// With no error report path, failing records are reported on standard output, which the
		// data also goes to when the output path is "-".
		if (errorFilePath == null) {
			errorFilePath = "-";
		}

		// This is assigned only inside the try, but the catch block always rethrows, so the check
		// after finally always sees a value.
		int numberOfErrors;
		PrintStream outputFilePrintStream = null;
		PrintStream errorPrintStream = null;

		try {
			LOG.debug("Writing Ccmsi file to " + outputFilePath);
			outputFilePrintStream = "-".equalsIgnoreCase(outputFilePath) ? System.out : new PrintStream(outputFilePath);
			errorPrintStream = "-".equalsIgnoreCase(errorFilePath) ? System.out : new PrintStream(errorFilePath);

			final CcmsiFile ccmsiFile = new CcmsiFile(outputFilePrintStream);
			final CcmsiDataRecordConsumer ccmsiDataRecordConsumer = new CcmsiDataRecordConsumer(ccmsiFile, errorPrintStream);
			ccmsiFile.createFile();
			ccmsiDataRecordService.forEach(ccmsiDataRecordConsumer, ccmsiProperties.getEffectiveDate(), ccmsiProperties.getPeoIds(),
				ccmsiProperties.getMinTermDate(), ccmsiProperties.getIncludeLegacySoiData());
			numberOfErrors = ccmsiDataRecordConsumer.getNumberOfErrors();
		} catch (RuntimeException exception) {
			if (errorPrintStream != null) {
				errorPrintStream.println("Fatal exception during CCMSI:");
				exception.printStackTrace(errorPrintStream);
			}

			// Only runtime failures reach here, including the consumer's abort after too many bad
			// records. The finally block still closes the opened streams before this propagates.
			throw new RuntimeException(exception);
		} finally {
			try {
				// Standard output is never closed. A failing close is swallowed so that the error
				// stream still gets closed and the original exception is not replaced.
				if (!"-".equalsIgnoreCase(outputFilePath) && outputFilePrintStream != null) {
					outputFilePrintStream.close();
				}
			} catch (RuntimeException ignore) {
			}

			try {
				if (!"-".equalsIgnoreCase(errorFilePath) && errorPrintStream != null) {
					errorPrintStream.close();
				}
			} catch (RuntimeException ignore) {
			}
		}

		// By this point both files are complete and closed, so the error report can be read when
		// this is thrown.
		if (numberOfErrors > 0) {
			throw new RuntimeException("Errors occurred while creating CCMSI. Please review the error file.");
		}

		LOG.debug("Done ccmsi");
	}

}
