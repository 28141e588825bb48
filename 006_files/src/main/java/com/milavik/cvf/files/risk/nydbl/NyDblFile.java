/*
 * Turns NyDbl records into comma-delimited text on a given PrintStream: a header line of column
 * names, then one line per record, each ended by CRLF. A fixed set of Column objects is shared
 * between the columns array and a DelimitedRecord. For each record, the values are set on those
 * columns, and the DelimitedRecord then builds the line from them. Text columns are quoted with
 * embedded double quotes removed, while postal codes, EIN and state DOL numbers are written as
 * they are.
 */
package com.milavik.cvf.files.risk.nydbl;

import com.milavik.cvf.commons.files.ColBigDecimal;
import com.milavik.cvf.commons.files.ColDateTime;
import com.milavik.cvf.commons.files.ColInteger;
import com.milavik.cvf.commons.files.ColString;
import com.milavik.cvf.commons.files.Column;
import com.milavik.cvf.commons.files.DelimitedRecord;
import com.milavik.cvf.commons.text.EncodeString;
import com.milavik.cvf.files.MilaVikFile;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Writes NyDbl records as a comma-delimited file, preceded by a header line of column names.
 */
public class NyDblFile implements MilaVikFile {
    /**
     * Encoder for ordinary text columns, for example Acme "East" becomes "Acme East" with
     * surrounding quotes.
     */
    protected final static EncodeString[] csvEncode = {new CsvEncodeStringWithQuotes()};
    /**
     * Encoder for number-like text columns, which keeps the value unchanged and unquoted, so a
     * postal code such as 12345 prints as 12345.
     */
    protected final static EncodeString[] csvNumericEncode = {new CsvNumericEncodeStringWithOutQuotes()};
    /**
     * Line ending used both after the header and as the record delimiter given to DelimitedRecord.
     */
    protected static final String FILERECORDDELIMITER = "\r\n";
    /**
     * Pattern for STATUS_DATE, so a status date of the third of March prints as 03/03/yyyy form,
     * for example 03/03/2021.
     */
    private static final String FILE_DATE_FORMAT_PATTERN = "MM/dd/yyyy";

    // Output columns, in the order they appear on each record
    private final Column <String>   pfCorp              = new ColString("PF_CORP",              "", csvEncode);   
    private final Column <String>   company             = new ColString("COMPANY",              "", csvEncode);
    private final Column <String>   legalName           = new ColString("LEGAL_NAME",           "", csvEncode);
    private final Column <String>   dbaName             = new ColString("DBA_NAME",             "", csvEncode);
    private final Column <String>   companyAddress1     = new ColString("ADDRESS1",             "", csvEncode);
    private final Column <String>   companyAddress2     = new ColString("ADDRESS2",             "", csvEncode);
    private final Column <String>   companyCity         = new ColString("CITY",                 "", csvEncode);
    private final Column <String>   companyState        = new ColString("STATE",                "", csvEncode);
    private final Column <String>   companyZip          = new ColString("POSTAL",               "", csvNumericEncode);
    private final Column <String>   naics               = new ColString("NAICS",                "", csvEncode);
    private final Column <String>   federalEin          = new ColString("FEDERAL_EIN",          "", csvNumericEncode);
    private final Column <String>   stateDol            = new ColString("STATE_DOL#",           "", csvNumericEncode);
    private final Column <String>   legalStatus         = new ColString("LEGAL_STATUS",         "", csvEncode);
    private final Column <String>   clientPhone         = new ColString("CLIENT_PHONE",         "", csvEncode);
    private final Column <String>   clientFax           = new ColString("CLIENT_FAX",           "", csvEncode);
    private final Column <String>   emailAddr           = new ColString("EMAIL_ADDR",           "", csvEncode);
    private final Column <String>   filingDescr         = new ColString("FILING_DESCR",         "", csvEncode);
    private final Column <String>   locationAddress1    = new ColString("ADDRESS1_1",           "", csvEncode);
    private final Column <String>   locationAddress2    = new ColString("ADDRESS2_1",           "", csvEncode);
    private final Column <String>   locationCity        = new ColString("CITY_1",               "", csvEncode);
    private final Column <String>   locationState       = new ColString("STATE_1",              "", csvEncode);
    private final Column <String>   locationZip         = new ColString("POSTAL_1",             "", csvNumericEncode);
    private final Column <Long>     dblMales            = new ColInteger("DBL_MALES");
    private final Column <Long>     dblFemales          = new ColInteger("DBL_FEMALES");
    private final Column <Long>     pflMales            = new ColInteger("PFL_MALES");
    private final Column <Long>     pflFemales          = new ColInteger("PFL_FEMALES");
    /**
     * Payroll is a BigDecimal column that rounds with HALF_EVEN, so a value exactly halfway rounds
     * to the even neighbour.
     */
    private final Column <BigDecimal> coveredAnnualPayroll = new ColBigDecimal("COVERED_ANNUAL_PAYROLL", "", 0, RoundingMode.HALF_EVEN);
    private final Column <String>   status              = new ColString("STATUS",               "", csvEncode);
    private final Column <Date>     statusDate          = new ColDateTime("STATUS_DATE",        "", FILE_DATE_FORMAT_PATTERN);
    private final Column <String>   cancelReason        = new ColString("CANCEL_REASON",        "", csvEncode);

    /**
     * The order of this array sets both the header order and the field order in each record; a
     * column added above appears in the output only once it is listed here.
     */
    private final Column[] columns = {
        pfCorp,
        company,
        legalName,
        dbaName,
        companyAddress1,
        companyAddress2,
        companyCity,
        companyState,
        companyZip,
        naics,
        federalEin,
        stateDol,
        legalStatus,
        clientPhone,
        clientFax,
        emailAddr,
        filingDescr,
        locationAddress1,
        locationAddress2,
        locationCity,
        locationState,
        locationZip,
        dblMales,
        dblFemales,
        pflMales,
        pflFemales,
        coveredAnnualPayroll,
        status,
        statusDate,
        cancelReason
    };
    private final PrintStream printStream;
    private final NyDblProperties nyDblProperties;

    private SXSSFWorkbook wb;
    private Sheet sheet;
    private CellStyle dateCellStyle;
    private int rowNumber = 0;
    private boolean haveRecords = false;

    // Holds the set of columns and builds each delimited output line
    final private DelimitedRecord delimitedRecord = new DelimitedRecord( columns, ",", FILERECORDDELIMITER );

    public NyDblFile(
        NyDblProperties nyDblProperties,
        PrintStream printStream) {
        this.printStream = printStream;
        this.nyDblProperties = nyDblProperties;
    }

    /************
     * MilaVikFile Methods
     ***********/
    /**
     * Nothing to create, since the output stream is handed to the constructor
     */
    @Override
    public void createFile() {
    }

    /**
     * The header is printed before the loop, so an empty input still produces a file holding only
     * the header line.
     */
    public void outputNyDblRecords(final Iterable<NyDblRecord> nyDblRecords) {

        printHeader();

        for ( NyDblRecord nyDblRecord : nyDblRecords) {
            outputRecord(nyDblRecord);
        }        
    }

    /**
     *
     * @param nyDblDataRecord - record to build output line from
     */
    private void outputRecord(NyDblRecord nyDblDataRecord) {

        // The columns are reused for every record, so they are reset before the new values are
        // set.
        delimitedRecord.clearRecord();

        pfCorp.setValue(nyDblDataRecord.getPfCorp());
        company.setValue(nyDblDataRecord.getCompany());
        legalName.setValue(nyDblDataRecord.getLegalName());
        dbaName.setValue(nyDblDataRecord.getDbaName());
        companyAddress1.setValue(nyDblDataRecord.getCompanyAddress1());
        companyAddress2.setValue(nyDblDataRecord.getCompanyAddress2());
        companyCity.setValue(nyDblDataRecord.getCompanyCity());
        companyState.setValue(nyDblDataRecord.getCompanyState());
        companyZip.setValue(nyDblDataRecord.getCompanyZip());
        naics.setValue(nyDblDataRecord.getNaics());
        federalEin.setValue(nyDblDataRecord.getFederalEin());
        stateDol.setValue(nyDblDataRecord.getStateDol());
        legalStatus.setValue(nyDblDataRecord.getLegalStatus());
        clientPhone.setValue(nyDblDataRecord.getClientPhone());
        clientFax.setValue(nyDblDataRecord.getClientFax());
        emailAddr.setValue(nyDblDataRecord.getEmailAddr());
        filingDescr.setValue(nyDblDataRecord.getFilingDescr());
        locationAddress1.setValue(nyDblDataRecord.getLocationAddress1());
        locationAddress2.setValue(nyDblDataRecord.getLocationAddress2());
        locationCity.setValue(nyDblDataRecord.getLocationCity());
        locationState.setValue(nyDblDataRecord.getLocationState());
        locationZip.setValue(nyDblDataRecord.getLocationZip());
        dblMales.setValue(nyDblDataRecord.getDblMales());
        dblFemales.setValue(nyDblDataRecord.getDblFemales());
        pflMales.setValue(nyDblDataRecord.getPflMales());
        pflFemales.setValue(nyDblDataRecord.getPflFemales());
        coveredAnnualPayroll.setValue(nyDblDataRecord.getCoveredAnnualPayroll());
        status.setValue(nyDblDataRecord.getStatus());
        statusDate.setValue(nyDblDataRecord.getStatusDate());
        cancelReason.setValue(nyDblDataRecord.getCancelReason());

        // Prints the line built from the current column values; DelimitedRecord supplies the comma
        // separators and CRLF ending.
        printStream.print(delimitedRecord.getRecordValue());
    }
    
    /**
     * Prints each column name in array order, with a comma and a space between names but not after
     * the last, then CRLF, for example PF_CORP, COMPANY, ... , CANCEL_REASON.
     */
    public void printHeader() {
        for (int i = 0; i < columns.length; i++) {
           printStream.print(columns[i].getName());
            if (i < (columns.length - 1)) {
                printStream.print(", ");
            }
        }
        printStream.print(FILERECORDDELIMITER);
    }
    /**
     * Resets each column's value in array order through Column.clearValue.
     */
    private void clearRecord() {
        // Clear the value of each column in turn
        for (Column column : columns) {
            column.clearValue();
        }
    }

    /**
     * This encoding places quotes around the field
     */
    private static class CsvEncodeStringWithQuotes implements EncodeString {
        /**
         * Strips every double quote first, so a value cannot close its own quoting, then wraps the
         * rest in quotes; an empty string becomes "".
         */
        public String encode(String string) {
            StringBuilder sb = new StringBuilder();
            sb.append("\"").append(string.replaceAll("\"","")).append("\"");
            return sb.toString();
        }

        /**
         * Returns the text unchanged; the quotes are not removed.
         */
        public String decode(String string) {
            return string;
        }

    }

    /**
     * This encoding does nothing to the field
     */
    private static class CsvNumericEncodeStringWithOutQuotes implements EncodeString {
        /**
         * Leaves the value as given, so a comma inside it would not be quoted.
         */
        public String encode(String string) {
            return string;
        }

        public String decode(String string) {
            return string;
        }

    }

}
