/*
 * Builds a Talx output file from demographic, separation and payroll data, then saves what was
 * sent. run opens an output stream and an error stream and writes a header. It then writes E1, E2
 * and E3 records (plus S1 when a separation exists) for each demographic, and P1, P2 and P3
 * records for payroll rows grouped into paychecks. Last comes a batch total record whose counters
 * the output methods raise as they write. The total record is created in the demographic step and
 * added to by the payroll step, so the steps must run in that order. Record failures in both steps
 * share one error count, and sent records are saved only after the whole file has been written
 * without a stream error.
 */
package com.milavik.cvf.files.payroll.talx;

import com.milavik.cvf.files.FileJobRunner;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographics;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayrollBase;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxSeparation;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxDemographicsService;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxPayrollService;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxSeparationService;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class Talx implements FileJobRunner {
    private static final Log LOG = LogFactory.getLog(Talx.class);
    private final TalxProperties talxProperties;
    private final TalxDemographicsService talxDemographicsService;
    private final TalxSentDemographics talxSentDemographics;
    private final TalxPayrollService talxPayrollService;
    private final TalxSeparationService talxSeparationService;
    private final TalxSentPayroll talxSentPayroll;
    /**
     * Holds demographics written in send-only-changes mode, which are saved as sent at the end of
     * run. In full mode nothing is added here, so no demographics are saved.
     */
    private final Collection<TalxDemographics> talxDemographicsList = new ArrayList<>();
    /**
     * Holds every payroll row written to the file, in output order. A row that threw before being
     * added, or that was reported as already sent, is not in this list and so is not saved.
     */
    private final Collection<TalxPayrollBase> talxPayrollBases = new ArrayList<>();
    private TalxFile talxFile;
    /**
     * Holds the running counts and gross totals. outputDemographicRecords creates it afresh, both
     * output steps add to it, and run writes it as the last record of the file.
     */
    private TalxBatchOrTotalRecord talxBatchOrTotalRecord;
    /**
     * Failing records and their stack traces are printed here. It is set in run before either
     * output step can need it.
     */
    private PrintStream errorFilePrintStream;
    /**
     * Counts logged record failures across both the demographic and the payroll step, so the limit
     * applies to the run as a whole rather than to each step.
     */
    private int numberOfErrors = 0;
    /**
     * Holds the first row of the paycheck being written, so that its P3 can follow that paycheck's
     * last P2. It is written and cleared when the next paycheck starts, and written once more
     * after the payroll loop ends.
     */
    private TalxPayroll pendingP3Payroll;

    public Talx(TalxProperties talxProperties, TalxDemographicsService talxDemographicsService,
            TalxSentDemographics talxSentDemographics, TalxPayrollService talxPayrollService,
            TalxSeparationService talxSeparationService, TalxSentPayroll talxSentPayroll) {
        this.talxProperties = talxProperties;
        this.talxDemographicsService = talxDemographicsService;
        this.talxSentDemographics = talxSentDemographics;
        this.talxPayrollService = talxPayrollService;
        this.talxSeparationService = talxSeparationService;
        this.talxSentPayroll = talxSentPayroll;
    }

    @Override
    public void run() throws Exception {
        LOG.debug("Begin talx.");

        talxProperties.checkForRequiredArguments();

        String outputFilePath = talxProperties.getOutputFilePath();
        String errorFilePath = talxProperties.getErrorFilePath();
        errorFilePrintStream = null;
        PrintStream outputFilePrintStream = null;
        try {
            LOG.debug("Writing Talx file to " + outputFilePath);
            // A path of "-", in any case, sends the stream to standard output, and such a stream
            // is left open in finally. The output and the error stream may both go to standard
            // output.
            outputFilePrintStream = "-".equalsIgnoreCase(outputFilePath) ? System.out : new PrintStream(outputFilePath);
            errorFilePrintStream = "-".equalsIgnoreCase(errorFilePath) ? System.out : new PrintStream(errorFilePath);

            // Every record is formatted onto the output stream through this TalxFile. The header
            // goes out first, ahead of all E, S and P records.
            talxFile = new TalxFile(talxProperties, outputFilePrintStream);
            talxFile.outputTalxDpicHeaderRecord();

            // Do Demographic Records
            outputDemographicRecords();

            // Do Payroll records
            outputPayrollRecords();

            // Do Batch Total
            talxFile.outputRecord(talxBatchOrTotalRecord);
            // PrintStream does not throw on a write failure; it sets a flag that checkError
            // flushes and reads. Failing here stops the run before anything is saved as sent, so
            // rows in a broken file are not recorded as delivered.
            if (outputFilePrintStream.checkError()) {
                throw new IOException("Error writing Talx file to " + outputFilePath);
            }

            // then save the records
            if (!talxDemographicsList.isEmpty()) {
                // Saving comes only after the file is complete. In full demographic mode the list
                // stays empty and this save is skipped.
                LOG.debug("Saving talx demographic records.");
                talxSentDemographics.saveTalxDemographics(talxDemographicsList);
            }

            // Only rows that were actually written reach this list. Rows skipped as sent, or rows
            // that failed before being added, are left out.
            if (!talxPayrollBases.isEmpty()) {
                LOG.debug("Saving talx payroll records.");
                talxSentPayroll.saveTalxPayrollRecords(talxPayrollBases);
            }
        } catch (RuntimeException exception) {
            // Any runtime failure, including the max-errors one, is rethrown wrapped once more.
            // The streams are still closed by finally, and the save steps above are skipped.
            throw new RuntimeException(exception);

        } finally {
            // Each close has its own try, so a failure closing the output stream does not stop the
            // error stream from being closed. Exceptions from closing are ignored, and a "-"
            // stream is not closed.
            try {
                if (!"-".equalsIgnoreCase(outputFilePath) && outputFilePrintStream != null) {
                    outputFilePrintStream.close();
                }
            } catch (RuntimeException e) {
            }
            try {
                if (!"-".equalsIgnoreCase(errorFilePath) && errorFilePrintStream != null) {
                    errorFilePrintStream.close();
                }
            } catch (RuntimeException e) {
            }
        }

        LOG.debug("Done talx");

    }

    /**
     * Writes E1, E2, E3 and possibly S1 for each current demographic up to the end date for the
     * configured PEO ids. In changes-only mode, the sent set is loaded first, and only records not
     * yet sent are written and kept for saving.
     */
    private void outputDemographicRecords() {

        // read previously sent demographic records for deltas
        if (talxProperties.getSendOnlyDemographicChanges()) {
            LOG.debug("Load previously send Talx demographic records.");
            talxSentDemographics.loadSentRecords();
        }

        // Process Demographic records
        LOG.debug("Output demographic records.");
        // Starts a fresh total record with zeroed counters. Payroll output later adds to this same
        // object, which is why outputPayrollRecords must run after this method.
        talxBatchOrTotalRecord = createTalxBatchOrTotalRecord();
        for (TalxDemographics talxDemographics : talxDemographicsService.getCurrentTalxDemographicRecords(
                talxProperties.getEndDate(), talxProperties.getTalxPeoIds())) {
            try {
                if (talxProperties.getSendOnlyDemographicChanges()) {
                    // A record that talxSentDemographics reports as sent is skipped entirely: it
                    // gets no E records, no S1 and no count.
                    if (!talxSentDemographics.hasDemographicRecordBeenSent(talxDemographics)) {
                        outputDemographicsRecord(talxDemographics);
                        talxDemographicsList.add(talxDemographics);
                    }
                } else {
                    outputDemographicsRecord(talxDemographics);
                }
            } catch (RuntimeException e) {
                // The check runs before the count is raised. With a maximum of 2, failures seen at
                // counts 0, 1 and 2 are logged, and the fourth failure aborts the run. A logged
                // failure prints the record and then its stack trace.
                if (numberOfErrors > talxProperties.getMaxNumberOfErrors().intValue()) {
                    throwMaxErrorsException(e);
                }
                errorFilePrintStream.println("Error with demographic record: ");
                errorFilePrintStream.println(talxDemographics);
                e.printStackTrace(errorFilePrintStream);
                numberOfErrors++;
            }

        }
    }

    /**
     * Writes P1, P2 and P3 records for payroll rows between the begin and end dates for the
     * configured PEO ids, skipping rows that talxSentPayroll reports as sent. Consecutive rows
     * with the same paycheck key share one P1 and one P3.
     */
    private void outputPayrollRecords() {

        // read the previously sent payroll rec
        LOG.debug("Load previously sent Talx payroll records.");
        talxSentPayroll.loadTalxFileSentPayrollViewMap();

        // process payroll records
        TalxPayroll priorTalxPayroll = null;
        LOG.debug("Output payroll records.");
        for (TalxPayroll talxPayroll : talxPayrollService.findAllOrderByKey(talxProperties.getBeginDate(),
                talxProperties.getEndDate(), talxProperties.getTalxPeoIds())) {
            try {
                if (talxSentPayroll.isUnsentRecord(talxPayroll)) {
                    // The pay code is set on the row before output, because P1 and P2 copy it from
                    // the row.
                    TalxPayCode talxPayCode = talxSentPayroll.determineTalxPayCode(talxPayroll);
                    talxPayroll.setPayCode(talxPayCode.getDisplayValue());
                    talxSentPayroll.matchKeysForReplacementRecords(talxPayroll, talxPayCode);
                    // outputPayrollRecord and incrementTotalPRecords both call isNewPayCheck with
                    // the same prior row, so the written records and the counts agree. prior is
                    // updated only after both calls, so a row that throws is neither saved nor
                    // used as prior.
                    outputPayrollRecord(talxPayroll, priorTalxPayroll);
                    incrementTotalPRecords(talxPayroll, isNewPayCheck(talxPayroll, priorTalxPayroll));
                    priorTalxPayroll = talxPayroll;
                    talxPayrollBases.add(talxPayroll);
                }
            } catch (RuntimeException e) {
                // This uses the same limit and counter as the demographic step, so failures from
                // both steps add up.
                if (numberOfErrors > talxProperties.getMaxNumberOfErrors().intValue()) {
                    throwMaxErrorsException(e);
                }
                errorFilePrintStream.println("Error with payroll record: ");
                errorFilePrintStream.println(talxPayroll);
                e.printStackTrace(errorFilePrintStream);
                numberOfErrors++;
            }
        }
        // The last paycheck's P3 is still pending after the loop; without this step the file would
        // end with that paycheck's P2 records and no P3. If no row was written, nothing is
        // pending.
        if (pendingP3Payroll != null) {
            outputP3(pendingP3Payroll);
        }

    }

    /**
     * Each counter starts at zero because the increment methods read a value and add to it; a null
     * value would fail on unboxing or in BigDecimal.add. Nothing in this class raises the B1 to B4
     * counts, so they go out as zero.
     */
    private TalxBatchOrTotalRecord createTalxBatchOrTotalRecord() {
        TalxBatchOrTotalRecord talxBatchOrTotalRecord = new TalxBatchOrTotalRecord();
        talxBatchOrTotalRecord.setTotalB1Records(0L);
        talxBatchOrTotalRecord.setTotalB2Records(0L);
        talxBatchOrTotalRecord.setTotalB3Records(0L);
        talxBatchOrTotalRecord.setTotalB4Records(0L);
        talxBatchOrTotalRecord.setTotalE1Records(0L);
        talxBatchOrTotalRecord.setTotalE2Records(0L);
        talxBatchOrTotalRecord.setTotalE3Records(0L);
        talxBatchOrTotalRecord.setTotalP1Records(0L);
        talxBatchOrTotalRecord.setTotalGrossforP1Records(BigDecimal.ZERO);
        talxBatchOrTotalRecord.setTotalP2Records(0L);
        talxBatchOrTotalRecord.setTotalGrossforP2Records(BigDecimal.ZERO);
        talxBatchOrTotalRecord.setTotalS1Records(0L);
        talxBatchOrTotalRecord.setTotalP3Records(0L);
        talxBatchOrTotalRecord.setTotalGrossforP3Records(BigDecimal.ZERO);
        return talxBatchOrTotalRecord;
    }

    /**
     * Writes one employee's E1, E2 and E3 records in a row, followed by that employee's S1 when a
     * separation exists, so an employee's records stay together in the file.
     */
    private void outputDemographicsRecord(TalxDemographics talxDemographics) {

        // E1 Record
        outputE1(talxDemographics);

        // E2 Record
        outputE2(talxDemographics);

        // E3
        outputE3(talxDemographics);
        // The E counters count written records only, so ones skipped as already sent are not
        // counted. All three are bumped together because each written demographic produces one
        // E1, one E2 and one E3.
        incrementTotalERecords();

        // S1 Record
        maybeOutputS1(talxDemographics);

    }

    private void incrementTotalERecords() {
        talxBatchOrTotalRecord.setTotalE1Records(talxBatchOrTotalRecord.getTotalE1Records() + 1);
        talxBatchOrTotalRecord.setTotalE2Records(talxBatchOrTotalRecord.getTotalE2Records() + 1);
        talxBatchOrTotalRecord.setTotalE3Records(talxBatchOrTotalRecord.getTotalE3Records() + 1);
    }

    /**
     * Always throws, so nothing after the call runs for that record. The message points to the
     * error file, where the earlier failures were printed.
     */
    private void throwMaxErrorsException(Exception e) {
        String message = String.format("Max errors reached. See error log at %s for all the errors.",
                talxProperties.getErrorFilePath());
        throw new RuntimeException(message, e);
    }

    /**
     * The SUI number is checked first, so a row without one fails before anything is written.
     * isNewPayCheck also compares the current row's SUI number.
     */
    private void outputPayrollRecord(TalxPayroll talxPayroll, TalxPayroll priorTalxPayroll) {

        if (talxPayroll.getSuiAccountNumber() == null) {
            throw new RuntimeException("Sui account number cannot be null");
        }

        // P3 Record of the previous paycheck, then P1 Record
        if (isNewPayCheck(talxPayroll, priorTalxPayroll)) {
            // On a new paycheck, the previous paycheck's P3 goes out first, then this row's P1,
            // and this row becomes the pending P3. For example, rows A1 and A2 of one paycheck
            // followed by B1 give P1(A1) P2(A1) P2(A2) P3(A1) P1(B1) P2(B1), with P3(B1) written
            // after the loop.
            if (pendingP3Payroll != null) {
                outputP3(pendingP3Payroll);
                pendingP3Payroll = null;
            }
            outputP1(talxPayroll);
            pendingP3Payroll = talxPayroll;
        }

        // P2 Record
        outputP2(talxPayroll);

    }

    /**
     * Adds this row's amounts to the running totals. Gross for P2 sums pay type 1 and pay type 2
     * wages, and pay type 2 may be null and is then skipped. For example, 500.00 and 120.50 add
     * 620.50. P1 and P3 are written once per paycheck, so only a row that starts a new paycheck
     * adds to their counts and totals; the P3 total adds the five year-to-date amounts. A null
     * amount is written as zeros, so it adds zero.
     */
    private void incrementTotalPRecords(TalxPayroll talxPayroll, boolean newPayCheck) {
        // Every written row produces exactly one P2, so the P2 count and gross rise on each call
        // before the new-paycheck check.
        talxBatchOrTotalRecord.setTotalP2Records(talxBatchOrTotalRecord.getTotalP2Records() + 1);
        BigDecimal p2Total = talxBatchOrTotalRecord.getTotalGrossforP2Records();
        p2Total = p2Total.add(zeroIfNull(talxPayroll.getPayType1GrossWages()));
        if (talxPayroll.getPayType2GrossWages() != null) {
            p2Total = p2Total.add(talxPayroll.getPayType2GrossWages());
        }
        talxBatchOrTotalRecord.setTotalGrossforP2Records(p2Total);
        if (!newPayCheck) {
            return;
        }

        talxBatchOrTotalRecord.setTotalP1Records(talxBatchOrTotalRecord.getTotalP1Records() + 1);
        talxBatchOrTotalRecord.setTotalP3Records(talxBatchOrTotalRecord.getTotalP3Records() + 1);
        BigDecimal p1Total = talxBatchOrTotalRecord.getTotalGrossforP1Records();
        p1Total = p1Total.add(zeroIfNull(talxPayroll.getGrossWages()));
        talxBatchOrTotalRecord.setTotalGrossforP1Records(p1Total);

        BigDecimal p3Total = talxBatchOrTotalRecord.getTotalGrossforP3Records();
        p3Total = p3Total.add(zeroIfNull(talxPayroll.getYtdGrossBasePay()));
        p3Total = p3Total.add(zeroIfNull(talxPayroll.getYtdGrossOtherPay()));
        p3Total = p3Total.add(zeroIfNull(talxPayroll.getYtdGrossOverTimePay()));
        p3Total = p3Total.add(zeroIfNull(talxPayroll.getYtdGrossCommissionPay()));
        p3Total = p3Total.add(zeroIfNull(talxPayroll.getYtdGrossBonusPay()));
        talxBatchOrTotalRecord.setTotalGrossforP3Records(p3Total);
    }

    private static BigDecimal zeroIfNull(BigDecimal amount) {
        return amount == null ? BigDecimal.ZERO : amount;
    }

    private void outputE1(TalxDemographics talxDemographics) {
        TalxEmployeeDetailOneRecord talxEmployeeDetailOneRecord = new TalxEmployeeDetailOneRecord();
        // The Integer SSN is widened with longValue for the Long record field. The same conversion
        // is used for FEIN in the payroll and separation records.
        talxEmployeeDetailOneRecord.setSocialSecurityNumber(talxDemographics.getSsn().longValue());
        talxEmployeeDetailOneRecord.setEmployeeFirstName(talxDemographics.getEmployeeFirstName());
        talxEmployeeDetailOneRecord.setEmployeeMiddleInitial(talxDemographics.getEmployeeMiddleInitial());
        talxEmployeeDetailOneRecord.setEmployeeLastName(talxDemographics.getEmployeeLastName());
        talxEmployeeDetailOneRecord.setEmployeeHomePhoneNumber(talxDemographics.getEmployeeHomePhoneNumber());
        talxEmployeeDetailOneRecord.setEmployeeBirthDate(talxDemographics.getEmployeeBirthDate());
        // Number of dependents is set as text only when present; otherwise the record keeps its
        // own default for that field.
        if (talxDemographics.getNumberOfDependents() != null) {
            talxEmployeeDetailOneRecord.setNumberOfDependents(talxDemographics.getNumberOfDependents().toString());
        }
        talxFile.outputRecord(talxEmployeeDetailOneRecord);
    }

    private void outputE2(TalxDemographics talxDemographics) {
        TalxEmployeeDetailTwoRecord talxEmployeeDetailTwoRecord = new TalxEmployeeDetailTwoRecord();
        talxEmployeeDetailTwoRecord.setSocialSecurityNumber(talxDemographics.getSsn().longValue());
        talxEmployeeDetailTwoRecord.setOriginalHireDate(talxDemographics.getOriginalHireDate());
        talxEmployeeDetailTwoRecord.setJobTitleOrPosition(talxDemographics.getJobTitle());
        talxEmployeeDetailTwoRecord.setEmployeeStatus(talxDemographics.getEmployeeStatus());
        talxEmployeeDetailTwoRecord.setEmployeeType(talxDemographics.getEmployeeType());
        talxEmployeeDetailTwoRecord.setRateofPay(talxDemographics.getRateOfPay());
        talxEmployeeDetailTwoRecord.setRateofPayType(talxDemographics.getRateOfPayType());
        talxEmployeeDetailTwoRecord.setTerminationDate(talxDemographics.getTerminationDate());
        talxEmployeeDetailTwoRecord.setTerminationReasonCode(talxDemographics.getTerminationReasonCode());
        // The rehire field takes the most recent hire date, while the original hire date goes in
        // its own field.
        talxEmployeeDetailTwoRecord.setReHireDate(talxDemographics.getMostRecentHireDate());
        talxEmployeeDetailTwoRecord.setNameofUnionOrLocal(talxDemographics.getNameOfUnion());
        talxEmployeeDetailTwoRecord.setEligibleforMedicalCoverage(talxDemographics.getEligibleForMedicalCoverage());
        talxFile.outputRecord(talxEmployeeDetailTwoRecord);
    }

    private void outputE3(TalxDemographics talxDemographics) {
        TalxEmployeeDetailThreeRecord talxEmployeeDetailThreeRecord = new TalxEmployeeDetailThreeRecord();
        talxEmployeeDetailThreeRecord.setSocialSecurityNumber(talxDemographics.getSsn().longValue());
        talxEmployeeDetailThreeRecord.setEmployeeHomeAddress1(talxDemographics.getEmployeeHomeAddress1());
        talxEmployeeDetailThreeRecord.setEmployeeHomeAddress2(talxDemographics.getEmployeeHomeAddress2());
        talxEmployeeDetailThreeRecord.setCity(talxDemographics.getCity());
        talxEmployeeDetailThreeRecord.setState(talxDemographics.getState());
        talxEmployeeDetailThreeRecord.setZipCode5Digit(talxDemographics.getZip());
        // The five-digit ZIP and its four-digit extension go into separate fields.
        talxEmployeeDetailThreeRecord.setZipCode4Digit(talxDemographics.getZipExtension());
        talxEmployeeDetailThreeRecord.setIsoCountryCode(talxDemographics.getIsoCountryCode());
        talxFile.outputRecord(talxEmployeeDetailThreeRecord);
    }

    /**
     * Only an employee with a termination date can get an S1, and only when the separation lookup
     * by SSN and PEO ids finds a row. The S1 count rises only when an S1 is written.
     */
    private void maybeOutputS1(TalxDemographics talxDemographics) {
        if (talxDemographics.getTerminationDate() != null) {
            TalxSeparation talxSeparation = talxSeparationService.getTalxSeparation(talxDemographics.getSsn(), talxProperties.getTalxPeoIds());
            if (talxSeparation != null) {
                outputS1(talxSeparation);
                talxBatchOrTotalRecord.setTotalS1Records(talxBatchOrTotalRecord.getTotalS1Records() + 1);
            }
        }
    }

    /**
     * Two rows belong to one paycheck only when SSN, FEIN, SUI account number, work state, work
     * location and check date are all equal, and the first row, which has no prior, always starts
     * a paycheck. Only neighbouring rows are compared, so a paycheck's rows must come
     * consecutively from findAllOrderByKey, or that paycheck is split into more than one P1. For
     * example, the same employee and check date with a different work location starts a new
     * paycheck.
     */
    private boolean isNewPayCheck(TalxPayroll currentTalxPayroll, TalxPayroll priorTalxPayroll) {
        boolean mustBeAdded = false;
        if (priorTalxPayroll == null) {
            mustBeAdded = true;
        } else {
            if (!currentTalxPayroll.getSsn().equals(priorTalxPayroll.getSsn())) {
                mustBeAdded = true;
            } else if (!currentTalxPayroll.getFein().equals(priorTalxPayroll.getFein())) {
                mustBeAdded = true;
            } else if (!currentTalxPayroll.getSuiAccountNumber().equals(priorTalxPayroll.getSuiAccountNumber())) {
                mustBeAdded = true;
            } else if (!currentTalxPayroll.getWorkStateAbbreviation().equals(priorTalxPayroll.getWorkStateAbbreviation())) {
                mustBeAdded = true;
            } else if (!currentTalxPayroll.getWorkLocationCode().equals(priorTalxPayroll.getWorkLocationCode())) {
                mustBeAdded = true;
            } else if (!currentTalxPayroll.getCheckDate().equals(priorTalxPayroll.getCheckDate())) {
                mustBeAdded = true;
            }
        }
        return mustBeAdded;
    }

    /**
     * P1 carries the paycheck-level amounts from the row that started the paycheck. Pay frequency
     * is converted with Long.valueOf for the record's Long field.
     */
    private void outputP1(TalxPayroll talxPayroll) {
        TalxPayrollDetailOneRecord talxPayrollDetailOneRecord = new TalxPayrollDetailOneRecord();
        talxPayrollDetailOneRecord.setSocialSecurityNumber(talxPayroll.getSsn().longValue());
        talxPayrollDetailOneRecord.setFederalEmployerIdentificationNumber(talxPayroll.getFein().longValue());
        talxPayrollDetailOneRecord.setSuiAccountNumber(talxPayroll.getSuiAccountNumber());
        talxPayrollDetailOneRecord.setWorkStateAbbreviation(talxPayroll.getWorkStateAbbreviation());
        talxPayrollDetailOneRecord.setWorkLocationCode(talxPayroll.getWorkLocationCode());
        talxPayrollDetailOneRecord.setPayFrequency(Long.valueOf(talxPayroll.getPayFrequency()));
        talxPayrollDetailOneRecord.setPayPeriodEndingDate(talxPayroll.getPayPeriodEndDate());
        talxPayrollDetailOneRecord.setCheckDate(talxPayroll.getCheckDate());
        talxPayrollDetailOneRecord.setPayCode(talxPayroll.getPayCode());
        talxPayrollDetailOneRecord.setGrossWages(talxPayroll.getGrossWages());
        talxPayrollDetailOneRecord.setNetPay(talxPayroll.getNetPay());
        talxPayrollDetailOneRecord.setTotalHoursWorked(talxPayroll.getTotalHoursWorked());
        talxPayrollDetailOneRecord.setSuiGrossWages(talxPayroll.getSuiGrossWages());
        talxFile.outputRecord(talxPayrollDetailOneRecord);
    }

    /**
     * Each row writes one P2, carrying that row's two pay types together with their hours and
     * gross wages.
     */
    private void outputP2(TalxPayroll talxPayroll) {
        TalxPayrollDetailTwoRecord talxPayrollDetailTwoRecord = new TalxPayrollDetailTwoRecord();
        talxPayrollDetailTwoRecord.setSocialSecurityNumber(talxPayroll.getSsn().longValue());
        talxPayrollDetailTwoRecord.setFederalEmployerIdentificationNumber(talxPayroll.getFein().longValue());
        talxPayrollDetailTwoRecord.setSuiAccountNumber(talxPayroll.getSuiAccountNumber());
        talxPayrollDetailTwoRecord.setWorkStateAbbreviation(talxPayroll.getWorkStateAbbreviation());
        talxPayrollDetailTwoRecord.setWorkLocationCode(talxPayroll.getWorkLocationCode());
        talxPayrollDetailTwoRecord.setPayFrequency(Long.valueOf(talxPayroll.getPayFrequency()));
        talxPayrollDetailTwoRecord.setPayPeriodEndingDate(talxPayroll.getPayPeriodEndDate());
        talxPayrollDetailTwoRecord.setCheckDate(talxPayroll.getCheckDate());
        talxPayrollDetailTwoRecord.setPayCode(talxPayroll.getPayCode());
        talxPayrollDetailTwoRecord.setPayTypeOne(talxPayroll.getPayType1());
        talxPayrollDetailTwoRecord.setPayTypeOneHours(talxPayroll.getPayType1Hours());
        talxPayrollDetailTwoRecord.setPayTypeOneGrossWages(talxPayroll.getPayType1GrossWages());
        talxPayrollDetailTwoRecord.setPayTypeTwo(talxPayroll.getPayType2());
        talxPayrollDetailTwoRecord.setPayTypeTwoHours(talxPayroll.getPayType2Hours());
        talxPayrollDetailTwoRecord.setPayTypeTwoGrossWages(talxPayroll.getPayType2GrossWages());
        talxFile.outputRecord(talxPayrollDetailTwoRecord);
    }

    /**
     * P3 takes the check date and year-to-date amounts from the row held in pendingP3Payroll,
     * which is the first row of the paycheck. These five amounts are the same ones summed into the
     * P3 gross total.
     */
    private void outputP3(TalxPayroll talxPayroll) {
        TalxPayrollDetailThreeRecord talxPayrollDetailThreeRecord = new TalxPayrollDetailThreeRecord();
        talxPayrollDetailThreeRecord.setSocialSecurityNumber(talxPayroll.getSsn().longValue());
        talxPayrollDetailThreeRecord.setFederalEmployerIdentificationNumber(talxPayroll.getFein().longValue());
        talxPayrollDetailThreeRecord.setSuiAccountNumber(talxPayroll.getSuiAccountNumber());
        talxPayrollDetailThreeRecord.setWorkStateAbbreviation(talxPayroll.getWorkStateAbbreviation());
        talxPayrollDetailThreeRecord.setDatePaidOrCheckDate(talxPayroll.getCheckDate());
        talxPayrollDetailThreeRecord.setYtdGrossBasePay(talxPayroll.getYtdGrossBasePay());
        talxPayrollDetailThreeRecord.setYtdGrossOvertimePay(talxPayroll.getYtdGrossOverTimePay());
        talxPayrollDetailThreeRecord.setYtdGrossCommissionPay(talxPayroll.getYtdGrossCommissionPay());
        talxPayrollDetailThreeRecord.setYtdGrossBonusPay2(talxPayroll.getYtdGrossBonusPay());
        talxPayrollDetailThreeRecord.setYtdGrossMiscOrOtherpay(talxPayroll.getYtdGrossOtherPay());
        talxFile.outputRecord(talxPayrollDetailThreeRecord);
    }

    /**
     * Every field here comes from the separation row found by maybeOutputS1, not from the
     * demographic record.
     */
    private void outputS1(TalxSeparation talxSeparation) {
        TalxSeparationRecord talxSeparationRecord = new TalxSeparationRecord();
        talxSeparationRecord.setSocialSecurityNumber(talxSeparation.getSsn().longValue());
        talxSeparationRecord.setFederalEmployerIdentificationNumber(talxSeparation.getFein().longValue());
        talxSeparationRecord.setSuiAccountNumber(talxSeparation.getSuiAccountNumber());
        talxSeparationRecord.setWorkStateAbbreviation(talxSeparation.getWorkStateAbbreviation());
        talxSeparationRecord.setWorkLocationCodeOrIdentifier(talxSeparation.getWorkLocationCode());
        talxSeparationRecord.setHireDate(talxSeparation.getHireDate());
        talxSeparationRecord.setLastDayWorked(talxSeparation.getLastDayWorked());
        talxSeparationRecord.setTerminationReasonCode(talxSeparation.getTerminationReasonCode());
        talxSeparationRecord.setEligibleforRehire(talxSeparation.getEligibleForRehire());
        talxFile.outputRecord(talxSeparationRecord);
    }
}
