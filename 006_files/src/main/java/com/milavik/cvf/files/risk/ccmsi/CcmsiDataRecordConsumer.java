/*
 * Writes each record it receives into the CCMSI file. A runtime failure does not stop the run: it
 * is counted, and the record and its stack trace are reported to the error stream.
 */
package com.milavik.cvf.files.risk.ccmsi;

import com.milavik.cvf.jpa.sith.hedi.domain.files.CcmsiDataRecord;

import java.io.PrintStream;
import java.util.function.Consumer;

/**
 * Writes each record to the CCMSI file; failing records are reported to the error stream
 * until the error limit is exceeded.
 */
public class CcmsiDataRecordConsumer implements Consumer<CcmsiDataRecord> {

	private static final int MAX_ERRORS = 50;
	private final CcmsiFile ccmsiFile;
	private final PrintStream errorPrintStream;
	private int numberOfErrors = 0;

	public CcmsiDataRecordConsumer(final CcmsiFile ccmsiFile, final PrintStream errorPrintStream) {
		this.ccmsiFile = ccmsiFile;
		this.errorPrintStream = errorPrintStream;
	}

	@Override
	public void accept(final CcmsiDataRecord ccmsiDataRecord) {
		try {
			CcmsiFileRecord ccmsiFileRecord = new CcmsiFileRecord(ccmsiDataRecord);
			ccmsiFile.outputRecord(ccmsiFileRecord);

		} catch (RuntimeException e) {
			numberOfErrors++;
			// The 51st failure aborts the run, chaining the failing exception as the cause. Each
			// of the first 50 is reported and skipped, so after a completed run the count is at
			// most 50.
			if (numberOfErrors > MAX_ERRORS) {
				throw new RuntimeException("Max exceptions reached.", e);
			}

			errorPrintStream.println("Error processing record: ");
			errorPrintStream.println(ccmsiDataRecord);
			errorPrintStream.println("Stacktrace:");
			e.printStackTrace(errorPrintStream);
		}
	}

	public int getNumberOfErrors() {
		return numberOfErrors;
	}
}
