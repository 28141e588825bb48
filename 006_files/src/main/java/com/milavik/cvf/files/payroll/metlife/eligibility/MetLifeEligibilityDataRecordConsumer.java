/*
 * Takes each eligibility data record, converts it to a file record and writes it as a detail line.
 * A failure on one record is logged with the record and its stack trace, and processing goes on.
 * It gives up only after too many failures, and the caller reads the count when streaming is done.
 */
package com.milavik.cvf.files.payroll.metlife.eligibility;

import com.milavik.cvf.jpa.sith.hedi.domain.files.MetLifeEligibilityDataRecord;

import java.io.PrintStream;
import java.util.function.Consumer;

public class MetLifeEligibilityDataRecordConsumer implements Consumer<MetLifeEligibilityDataRecord> {

    /**
     * The 51st failure throws instead of being logged, so at most 50 are written to the error
     * stream.
     */
    private static final int MAX_ERRORS = 50;

    private final MetLifeEligibilityFile metLifeEligibilityFile;
    private final PrintStream errorPrintStream;
    /**
     * The count is not thread-safe, so the caller must feed records from one thread.
     */
    private int numberOfErrors = 0;


    public MetLifeEligibilityDataRecordConsumer(MetLifeEligibilityFile metLifeEligibilityFile, PrintStream errorPrintStream) {
        this.metLifeEligibilityFile = metLifeEligibilityFile;
        this.errorPrintStream = errorPrintStream;
    }


    @Override
    public void accept(MetLifeEligibilityDataRecord metLifeEligibilityDataRecord) {
        try {
            MetLifeEligibilityFileRecord metLifeEligibilityFileRecord = new MetLifeEligibilityFileRecord(metLifeEligibilityDataRecord);
            metLifeEligibilityFile.outputDetailRecord(metLifeEligibilityFileRecord);
        } catch (RuntimeException e) {
            numberOfErrors++;
            // The count goes up before this check, so the throwing record counts too; once thrown,
            // it ends the caller's forEach.
            if (numberOfErrors > MAX_ERRORS) {
                throw new RuntimeException("Max exceptions reached.", e);
            }

            // The record is printed with its own toString, followed by the stack trace of the
            // conversion or write failure.
            errorPrintStream.println("Error processing record: ");
            errorPrintStream.println(metLifeEligibilityDataRecord);
            errorPrintStream.println("Stacktrace:");
            e.printStackTrace(errorPrintStream);
        }
    }


    public int getNumberOfErrors() {
        return numberOfErrors;
    }

}
