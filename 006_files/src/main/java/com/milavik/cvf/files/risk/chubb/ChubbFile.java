/*
 * Builds a one-sheet Excel workbook of client coverage rows and writes it to the given
 * PrintStream. createFile first passes each current record from ChubbRecordMapper through
 * outputRecord. It then does the same for each previously sent record that is now missing and that
 * the factory gives a termination date. outputRecord filters by class-code exclusion, PF corp, WC
 * client flag and file command, then writeRecord fills the shared Column objects and outputRow
 * copies them into the next sheet row. The workbook, sheet, date style and saved-record list are
 * created by the first writeRecord, and finish writes the workbook and saves the records only if a
 * row was written.
 */
package com.milavik.cvf.files.risk.chubb;

import com.milavik.cvf.commons.calendar.UtilDate;
import com.milavik.cvf.commons.files.ColBigDecimal;
import com.milavik.cvf.commons.files.ColDateTime;
import com.milavik.cvf.commons.files.ColInteger;
import com.milavik.cvf.commons.files.ColString;
import com.milavik.cvf.commons.files.Column;
import com.milavik.cvf.commons.text.UtilString;
import com.milavik.cvf.files.MilaVikFile;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Holds per-run state (workbook, row counter, haveRecords flag, record list) that nothing here
 * resets after finish.
 */
public class ChubbFile implements MilaVikFile{

    /**
     * Java-style pattern handed to every date column; the cell display format in the sheet is set
     * separately in init.
     */
    private static final String FILE_DATE_FORMAT_PATTERN = "MM/dd/yyyy";

    private final Column<String> peoLegalName = new ColString("PEO Legal Name");
    /**
     * The FEIN is stored as a string so that the leading zeros added in writeRecord survive.
     */
    private final Column<String> peoFein = new ColString("PEO FEIN");        // string pad left 0
    private final Column<String> peoAddressLine1 = new ColString("PEO Address Line 1");
    private final Column<String> peoAddressLine2 = new ColString("PEO Address Line 2");
    private final Column<String> peoCity = new ColString("PEO City");
    private final Column<String> peoState = new ColString("PEO State");
    private final Column<String> peoZip = new ColString("PEO Zip");
    private final Column<String> clientName = new ColString("Client Name");
    private final Column<String> fein = new ColString("Client FEIN");        // string pad left 0
    private final Column<String> dba = new ColString("DBA/AKA/TradingAs Name");
    private final Column<String> transactionType = new ColString("Transaction Type Indicator");
    private final Column<String> reasonForEndorsement = new ColString("Reason for Endorsement");
    private final Column<Date> wcCoverageEffectiveDate = new ColDateTime("WC Coverage Effective Date (Coverage/Add Date)", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<Date> clientTerminationDate = new ColDateTime("Client Termination Date", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<String> clientAddressLine1 = new ColString("Client Primary Address Line 1");
    private final Column<String> clientAddressLine2 = new ColString("Client Primary Address Line 2");
    private final Column<String> clientCity = new ColString("Client City");
    private final Column<String> clientState = new ColString("Client State");
    private final Column<String> clientZip = new ColString("Client Zip");
    private final Column<String> locationAddressLine1 = new ColString("Client Location Line 1");
    private final Column<String> locationAddressLine2 = new ColString("Client Location Line 2");
    private final Column<String> locationCity = new ColString("Client Location City");
    private final Column<String> locationState = new ColString("Client Location State");
    private final Column<String> locationZip = new ColString("Client Location Zip");
    private final Column<String> naicsCode = new ColString("NAICS Code");
    private final Column<String> bureauFileNumber = new ColString("Bureau File Number");
    private final Column<String> uian = new ColString("UIAN/UAIN");
    /**
     * Left empty when shouldSendSalaryAndEECount is false, because clearRecord has nulled it and
     * outputRow leaves null numeric cells blank.
     */
    private final Column<Long> numberOfEmployees = new ColInteger("# of Employees");
    private final Column<String> acePolicyNumber = new ColString("ACE Policy Symbol_Number");
    private final Column<String> clientId = new ColString("Client ID");
    private final Column<String> aceIssuingCompany = new ColString("ACE Issuing Company");
    private final Column<String> wcState = new ColString("WC State");
    private final Column<String> wcClass = new ColString("WC Class Code");
    private final Column<BigDecimal> estimatedAnnualPayroll = new ColBigDecimal("WC Basis - Estimated Annual Payroll","",0, RoundingMode.HALF_EVEN);
    private final Column<Date> ard = new ColDateTime("ARD","",FILE_DATE_FORMAT_PATTERN);
    private final Column<String> expMod = new ColString("Exp Mod");
    private final Column<Long> numberOfDomestics = new ColInteger("Number of Domestics");
    private final Column<String> expiringAcePolicyNumber = new ColString("Expiring ACE Policy Number");
    private final Column<Date> clientStartDate = new ColDateTime("Client Start Date", "",FILE_DATE_FORMAT_PATTERN);
    private final Column<String> businessEntityType = new ColString("Business Entity Type");
    private final Column<String> policyType = new ColString("Policy Type");
    private final Column<String> locationId = new ColString("Location ID");
    private final Column<String> remote = new ColString("Remote");

    /**
     * Array order is the spreadsheet column order for both the header and every data row. A column
     * left out of this array is never cleared or written.
     */
    private final Column[] columns = {
            peoLegalName, peoFein, peoAddressLine1, peoAddressLine2, peoCity, peoState, peoZip,
            clientName, fein, dba, transactionType, reasonForEndorsement, wcCoverageEffectiveDate, clientTerminationDate, clientAddressLine1, clientAddressLine2,
            clientCity, clientState, clientZip, locationAddressLine1, locationAddressLine2, locationCity, locationState, locationZip, naicsCode,
            bureauFileNumber, uian, numberOfEmployees,acePolicyNumber, clientId, aceIssuingCompany, wcState, wcClass, estimatedAnnualPayroll,
            ard, expMod, numberOfDomestics, expiringAcePolicyNumber, clientStartDate, businessEntityType, policyType, locationId, remote
    };

    /**
     * Destination of the finished workbook; nothing is written to it unless at least one row was
     * produced.
     */
    private final PrintStream printStream;

    private final ChubbRecordMapper chubbRecordMapper;
    private final ChubbFileRecordFactory chubbFileRecordFactory;
    private final ChubbProperties chubbProperties;
    private final ChubbSentDataCache chubbSentDataCache;

    /**
     * Created in init, so it stays null until the first writeRecord; outputRecord adds to it only
     * after calling writeRecord.
     */
    private List<ChubbFileRecord> chubbFileRecords;

    /**
     * wb, sheet and dateCellStyle are likewise null until the first row triggers init.
     */
    private SXSSFWorkbook wb;
    private Sheet sheet;
    private CellStyle dateCellStyle;
    /**
     * Index of the next sheet row to create; the header takes row 0, so the first data row is 1.
     */
    private int rowNumber = 0;
    /**
     * Gates the one-time init and header in writeRecord, and whether finish writes and saves
     * anything.
     */
    private boolean haveRecords = false;

    public ChubbFile(PrintStream printStream, ChubbProperties chubbProperties, ChubbRecordMapper chubbRecordMapper, ChubbFileRecordFactory chubbFileRecordFactory, ChubbSentDataCache chubbSentDataCache) {
        this.printStream = printStream;
        this.chubbProperties = chubbProperties;
        this.chubbRecordMapper = chubbRecordMapper;
        this.chubbFileRecordFactory = chubbFileRecordFactory;
        this.chubbSentDataCache = chubbSentDataCache;
    }

    @Override
    public void createFile() {
        // Each mapped view becomes a ChubbFileRecord and is filtered and written at once, so
        // current records are never collected into a list first.
        Consumer<ChubbDataRecordView> chubbDataRecordViewConsumer = chubbDataRecordView -> outputRecord(chubbFileRecordFactory.create(chubbDataRecordView));
        chubbRecordMapper.map(chubbDataRecordViewConsumer);

        // Runs after the current records have been mapped, since outputRecord caches each current
        // record as it passes through.
        Iterable<ChubbDataRecordView> previouslySentRecordsMissingFromCurrentRecordList = chubbSentDataCache.getPreviouslySentRecordsMissingFromCurrentRecordList();
        for (ChubbDataRecordView chubbDataRecordView : previouslySentRecordsMissingFromCurrentRecordList) {
            // Only records that were sent without a termination date are candidates. The factory,
            // building them as PREVIOUSLY_SENT, decides whether a termination date is now
            // supplied; records still without one are dropped.
            if (chubbDataRecordView.getClientTerminationDate() == null) {
                ChubbFileRecord previouslySentChubbFileRecord = chubbFileRecordFactory.create(chubbDataRecordView, ChubbFileRecord.RecordType.PREVIOUSLY_SENT);
                if (previouslySentChubbFileRecord.getClientTerminationDate() != null) {
                    //We got one if we made it this far.
                    outputRecord(previouslySentChubbFileRecord);
                }
            }
        }

        // Must come last: it writes the workbook containing every row from both passes above.
        finish();
    }

    private void outputRecord(ChubbFileRecord chubbFileRecord) {
        //Check to see if we can skip the record.
        if (chubbProperties.getExcludeWcClassCodeList().contains(chubbFileRecord.getWcClassCode())) {
            // The exclusion list applies to every record type, including previously sent ones.
            return;
        }

        // The PF corp and WC client checks apply only to CURRENT records; previously sent records
        // skip them.
        if (chubbFileRecord.getRecordType() == ChubbFileRecord.RecordType.CURRENT) {
            if (! chubbProperties.getPfCorps().contains(chubbFileRecord.getPfCorp())) {
                return;
            }

            String wcClient = chubbFileRecord.getWcClient();
            // Only an explicit "N" in any letter case drops the record; null or any other value
            // goes on.
            if ("N".equalsIgnoreCase(wcClient)) {
                return;
            }
        }

        //Record in Cache
        chubbSentDataCache.cacheCurrentRecord(chubbFileRecord);

        // The record was cached just above, before this command filter, so records the switch
        // drops are still in the cache.
        ChubbTransactionType chubbTransactionType = chubbFileRecord.getTransactionType(chubbProperties.getChubbFileCommand());

        switch(chubbProperties.getChubbFileCommand()) {
            case CHANGE_FILE:
                // A change file carries only records that have a transaction type; unchanged ones
                // are dropped here.
                if (chubbTransactionType == null) {
                    return;
                }
                break;
            case RENEWAL_FILE:
                // Renewal files list only active clients, so any record with a termination date is
                // dropped.
                if (chubbFileRecord.getClientTerminationDate() != null) {
                    return;
                }
                break;
            case RENEWAL_FILE_ADDS_ONLY:
                // Only NEW_CLIENT and NEW_CLIENT_STATE pass; a null type, or any other type, is
                // dropped, and so is a terminated record.
                if (chubbTransactionType != ChubbTransactionType.NEW_CLIENT && chubbTransactionType != ChubbTransactionType.NEW_CLIENT_STATE) {
                    return;
                }
                if (chubbFileRecord.getClientTerminationDate() != null) {
                    return;
                }
                break;
            // Any other command writes every record that passed the earlier filters, including
            // those with no transaction type.
            default:
                break;
        }

        List<ChubbReasonForEndorsement> chubbReasonForEndorsements = chubbFileRecord.getChubbReasonForEndorsements();
        // With no endorsement reasons, exactly one row is written with an empty reason column.
        if (chubbReasonForEndorsements.isEmpty()) {
            writeRecord(chubbFileRecord, null);
            chubbFileRecords.add(chubbFileRecord);

            //Special case where the previous record needs a termination date when the start date changed.
            //Term old record with its start date, or the plan year start date if that is later.
            if (chubbFileRecord.isChangedStartDate()) {
                //Get the last ChubbSend for this company/state
                ChubbSent previousChubbSent = chubbSentDataCache.getLastChubbSent(chubbFileRecord);
                // Rebuilds the previous submission as a view so that it can be re-emitted as a
                // PREVIOUSLY_SENT row carrying a termination date.
                ChubbDataRecordView chubbDataRecordView = chubbSentDataCache.convertToChubbDataRecordView(previousChubbSent);
                //Fix if it does not get set correctly in creation view
                if (chubbDataRecordView.getChubbDataRecordId() == null) {
                    // Falls back to the sent record's key so that the re-emitted row keeps the
                    // identity of the earlier submission.
                    chubbDataRecordView.setChubbDataRecordId(previousChubbSent.getChubbSentDataKey());
                }

                // Example: if the previous start date falls two months before the plan-year start,
                // the plan-year start is used; if it falls after, the previous start itself is
                // used.
                Date terminationDate = previousChubbSent.getClientStartDate();
                if (terminationDate.compareTo(chubbProperties.getPlanYearStartDate()) < 0) {
                    terminationDate = chubbProperties.getPlanYearStartDate();
                }

                chubbDataRecordView.setClientTerminationDate(UtilDate.toSqlDate(terminationDate));
                // This termination row is only written to the sheet; it is not added to
                // chubbFileRecords, so finish does not pass it to save.
                writeRecord(chubbFileRecordFactory.create(chubbDataRecordView, ChubbFileRecord.RecordType.PREVIOUSLY_SENT), null);
            }

        } else {
            // One row per endorsement reason, so a record with three reasons produces three rows
            // that differ in reason and effective date.
            for (ChubbReasonForEndorsement chubbReasonForEndorsement : chubbReasonForEndorsements) {
                writeRecord(chubbFileRecord, chubbReasonForEndorsement);

                // Each written row gets its own clone in the saved list; the original record
                // object itself is not added.
                ChubbFileRecord clonedChubbFileRecord = (ChubbFileRecord)chubbFileRecord.clone();
                chubbFileRecords.add(clonedChubbFileRecord);
            }
        }
    }

    private void finish() {
        // With no rows, nothing at all is written to printStream and save is never called.
        if (haveRecords) {
            //Output to Excel file
            try {
                // SXSSFWorkbook writes the rows flushed to temporary files together with those
                // still in memory.
                wb.write(printStream);

                //Dispose of temporary files backing this workbook on disk
                wb.dispose();
                // PrintStream does not throw IOException itself, so checkError is the only way a
                // failed write becomes visible here.
                if (printStream.checkError()) {
                    throw new IOException("Error writing the Chubb workbook");
                }
            }
            catch (IOException ioe) {
                // A failed write propagates as an unchecked exception, so the save below is
                // skipped.
                throw new RuntimeException(ioe);
            }

            // Runs only after the workbook was written without error.
            chubbFileRecordFactory.save(chubbFileRecords);
        }
    }

    private void writeRecord(ChubbFileRecord chubbFileRecord, ChubbReasonForEndorsement chubbReasonForEndorsement) {
        // Lazy setup: the workbook and header row exist only once the first row is about to be
        // written.
        if (! haveRecords) {
            init();
            outputHeader();
            haveRecords = true;
        }

        // Resets every column so that values from the previous row cannot carry over, which
        // matters for the conditionally set employee and payroll columns.
        clearRecord();

        peoLegalName.setValue(chubbFileRecord.getPeoLegalName());
        Integer peoFeinInt = chubbFileRecord.getPeoFein();
        // leftPadZero brings the FEIN to 9 characters, keeping the leading zeros that the Integer
        // value has lost.
        peoFein.setValue(UtilString.leftPadZero(peoFeinInt, 9));
        peoAddressLine1.setValue(chubbFileRecord.getPeoAddressLine1());
        peoAddressLine2.setValue(chubbFileRecord.getPeoAddressLine2());
        peoCity.setValue(chubbFileRecord.getPeoCity());
        peoState.setValue(chubbFileRecord.getPeoState());
        peoZip.setValue(chubbFileRecord.getPeoZip());
        clientName.setValue(chubbFileRecord.getClientName());
        Integer clientFein = chubbFileRecord.getClientFein();
        fein.setValue(UtilString.leftPadZero(clientFein,9));
        dba.setValue(chubbFileRecord.getDba());
        // A record already sent unchanged has no transaction type; RECREATE_FILE keeps it, and it is
        // written as a new client, as getChangeEffectiveDate dates it.
        ChubbTransactionType chubbTransactionType = chubbFileRecord.getTransactionType(chubbProperties.getChubbFileCommand());
        transactionType.setValue(chubbTransactionType == null ? ChubbTransactionType.NEW_CLIENT.toString() : chubbTransactionType.toString());
        if (chubbReasonForEndorsement != null) {
            reasonForEndorsement.setValue(chubbReasonForEndorsement.toString());
        } else {
            reasonForEndorsement.setValue(null);
        }
        // The raw transaction type is passed here, possibly null, rather than the NEW_CLIENT
        // substitute written to the column.
        wcCoverageEffectiveDate.setValue(chubbFileRecord.getChangeEffectiveDate(chubbFileRecord.getTransactionType(chubbProperties.getChubbFileCommand()), chubbReasonForEndorsement));
        clientTerminationDate.setValue(chubbFileRecord.getClientTerminationDate());
        clientAddressLine1.setValue(chubbFileRecord.getClientPrimaryAddressLine1());
        clientAddressLine2.setValue(chubbFileRecord.getClientPrimaryAddressLine2());
        clientCity.setValue(chubbFileRecord.getClientCity());
        clientState.setValue(chubbFileRecord.getClientState());
        clientZip.setValue(chubbFileRecord.getClientZip());
        locationAddressLine1.setValue(chubbFileRecord.getClientLocationLine1());
        locationAddressLine2.setValue(chubbFileRecord.getClientLocationLine2());
        locationCity.setValue(chubbFileRecord.getClientLocationCity());
        locationState.setValue(chubbFileRecord.getClientLocationState());
        locationZip.setValue(chubbFileRecord.getClientLocationZip());
        naicsCode.setValue(chubbFileRecord.getNaicsCode());
        bureauFileNumber.setValue(chubbFileRecord.getBureauFileNumber());
        uian.setValue(chubbFileRecord.getUian());
        acePolicyNumber.setValue(chubbFileRecord.getAcePolicySymbolNumber());
        clientId.setValue(chubbFileRecord.getClientId());
        aceIssuingCompany.setValue(chubbFileRecord.getAceIssuingCompany());
        wcState.setValue(chubbFileRecord.getWcState());
        wcClass.setValue(chubbFileRecord.getWcClassCode());

        // Counts go out only the first time a company/state/class or FEIN/state/class combination
        // appears, whether in earlier submissions or earlier in this run.
        if (shouldSendSalaryAndEECount(chubbFileRecord)) {
            numberOfEmployees.setValue((long) chubbFileRecord.getNumberOfEmployees());
            estimatedAnnualPayroll.setValue(chubbFileRecord.getWcBasisEstimatedAnnualPayroll());
        }

        ard.setValue(chubbFileRecord.getArd());
        expMod.setValue(chubbFileRecord.getExpMod());
        Integer numOfDomestics = chubbFileRecord.getNumberOfDomestics();
        // A null domestics count stays null, so outputRow leaves that cell blank instead of
        // writing zero.
        numberOfDomestics.setValue(numOfDomestics == null ? null : (long)numOfDomestics);
        expiringAcePolicyNumber.setValue(chubbFileRecord.getExpiringAcePolicyNumber());
        clientStartDate.setValue(chubbFileRecord.getClientStartDate());
        businessEntityType.setValue(chubbFileRecord.getBusinessEntityType());
        policyType.setValue(chubbFileRecord.getPolicyType());
        locationId.setValue(chubbFileRecord.getLocationId());
        remote.setValue(chubbFileRecord.isRemoteLocation() ? "Y" : "N");

        // Columns are read by outputRow in array order, so every setValue must come before this
        // call.
        outputRow();

        //Record in Cache
        chubbSentDataCache.cacheCurrentFeinStateClassCodeRecord(chubbFileRecord);
    }

    private void init() {
        // Keep 100 rows in memory, exceeding rows will be flushed to disk
        wb = new SXSSFWorkbook(100);

        //Add worksheet for main data
        sheet = wb.createSheet(chubbProperties.getWorksheetName());

        CreationHelper createHelper = wb.getCreationHelper();

        dateCellStyle = wb.createCellStyle();
        // Excel's own format code, separate from the Java pattern in FILE_DATE_FORMAT_PATTERN;
        // dates are stored as numeric cells and shown with this style.
        dateCellStyle.setDataFormat(createHelper.createDataFormat().getFormat("MM/DD/YYYY"));

        // Created here rather than in the constructor, so it exists only once a row is written.
        chubbFileRecords = new java.util.ArrayList<ChubbFileRecord>();
    }

    private void outputHeader() {
        // Header is always written to row 0, since this runs only on the first writeRecord, while
        // rowNumber is still 0.
        Row row = sheet.createRow(rowNumber);
        rowNumber++;
        for (int columnIndex = 0; columnIndex < columns.length; columnIndex++) {
            Column column = columns[columnIndex];
            Cell cell = row.createCell(columnIndex);
            cell.setCellValue(column.getName());
        }
    }

    private void clearRecord() {
        for (Column column : columns) {
            column.clearValue();
        }
    }

    private boolean shouldSendSalaryAndEECount(ChubbFileRecord chubbFileRecord) {
        //Do not send if company/state/classcode has been sent in the past or the current record set with value.
        if ( chubbSentDataCache.hasCompanyStateClassCodeBeenSent(chubbFileRecord)) {
            return false;
        }
        if (chubbSentDataCache.hasFeinStateClassCodeBeenSent(chubbFileRecord)) {
            return false;
        }
        if (chubbSentDataCache.hasFeinStateClassCodeBeenSentInCurrentSetOfRecords(chubbFileRecord)) {
            return false;
        }
        return true;
    }

    private void outputRow() {
        Row row = sheet.createRow(rowNumber);
        rowNumber++;
        for (int columnIndex = 0; columnIndex < columns.length; columnIndex++) {
            Column column = columns[columnIndex];
            Cell cell = row.createCell(columnIndex);
            //Set cell type and value according to the column type
            if (column instanceof ColString) {
                String value = ((ColString)column).getValue();
                cell.setCellType(CellType.STRING);
                cell.setCellValue(value);
            } else if (column instanceof ColDateTime) {
                Date value = ((ColDateTime)column).getValue();
                cell.setCellType(CellType.NUMERIC);
                cell.setCellStyle(dateCellStyle);
                cell.setCellValue(value);
            } else if (column instanceof ColBigDecimal) {
                BigDecimal value = ((ColBigDecimal)column).getValue();
                if (value != null) {
                    cell.setCellType(CellType.NUMERIC);
                    // Payroll is converted to double for Excel, so digits beyond double precision
                    // are lost in the cell.
                    cell.setCellValue(value.doubleValue());
                }
            } else if (column instanceof ColInteger) {
                Long value = ((ColInteger)column).getValue();
                if (value != null) {
                    cell.setCellType(CellType.NUMERIC);
                    cell.setCellValue(value.longValue());
                }
            }
        }
    }

}
