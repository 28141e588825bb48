/*
 * Builds a fixed-width eligibility file by printing a header line, one detail line per employee
 * and a trailer line to an injected PrintStream, each followed by CRLF. Each record type is a
 * FixedPositionRecord over its own FixedPosCol array, and each FixedPosCol wraps one of the Column
 * fields. A record is produced by clearing it, calling setValue on its columns, then printing
 * getRecordValue. The expected order is outputHeaderRecord, then outputDetailRecord once per
 * employee, then outputTrailerRecord, because the trailer prints the detail count gathered in
 * numOfDetailRecords. Column and record objects are reused across calls, so one instance writes
 * one file at a time.
 */
package com.milavik.cvf.files.payroll.metlife.eligibility;

import com.milavik.cvf.commons.files.Align;
import com.milavik.cvf.commons.files.ColBigDecimal;
import com.milavik.cvf.commons.files.ColDateTime;
import com.milavik.cvf.commons.files.ColImpliedDecimal;
import com.milavik.cvf.commons.files.ColInteger;
import com.milavik.cvf.commons.files.ColString;
import com.milavik.cvf.commons.files.Column;
import com.milavik.cvf.commons.files.FixedPosCol;
import com.milavik.cvf.commons.files.FixedPositionRecord;
import com.milavik.cvf.files.MilaVikFile;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * The detail counter is never reset, so each file needs a fresh instance.
 */
public class MetLifeEligibilityFile implements MilaVikFile  {

	/**
	 * Number of detail lines printed so far; outputTrailerRecord reads it.
	 */
	private int numOfDetailRecords = 0;

	/**
	 * Must stay declared above the date columns. Instance fields initialize in textual order, so a
	 * date column declared earlier would receive null as its pattern. The eight characters of
	 * MMddyyyy match the width-8 date positions.
	 */
	private String FILE_DATE_FORMAT_PATTERN = "MMddyyyy";

	/**
	 * Printed after every header, detail and trailer record.
	 */
	private static final String FILE_RECORD_DELIMITER = "\r\n";

	// Header Columns
	private final Column< String> headerTransactionCodeCol = new ColString("Header Transaction Code", "A");
	/**
	 * Fixed seven-character value filling positions 2-8; the trailer and detail customer columns
	 * repeat the same value.
	 */
	private final Column<BigDecimal> headerCustomerNumberCol  = new ColBigDecimal("Header Customer Number", "0150690");

	// Set from the date passed to outputHeaderRecord
	private final Column<Date> headerFileCreationDateCol = new ColDateTime("Header File Creation Date", null, FILE_DATE_FORMAT_PATTERN);

	// Trailer Columns
	private final Column< String> trailerTransactionCodeCol = new ColString("Trailer Transaction Code", "Z");
	private final Column<BigDecimal> trailerCustomerNumberCol  = new ColBigDecimal("Trailer Customer Number", "0150690");
	private final Column<Long> trailerTotalRecordCountCol  = new ColInteger("Trailer Total Record Count", "000000000");

	// Detail Columns
	private final Column<String> detailTransactionCodeCol = new ColString("Detail Transaction Code", "E");
	private final Column<BigDecimal> detailCustomerNumberCol  = new ColBigDecimal("Detail Customer Number", "0150690");
	/**
	 * outputDetailRecord calls setValue on this column with the record's id for every line,
	 * replacing the constructor value.
	 */
	private final Column<String> detailIdCol  = new ColString("Detail Employee Id", "E");
	/**
	 * SSN goes in positions 9-19, width 11 with zero fill, from the record's long value.
	 */
	private final Column<Long> detailSsnCol  = new ColInteger("Detail Social Security Number", null, "000000000");
	private final Column<String> detailLastNameCol  = new ColString("Detail Last Name");
	private final Column<String> detailFirstNameCol  = new ColString("Detail First Name");
	private final Column<String> detailMiddleNameCol  = new ColString("Detail Middle Name");
	/**
	 * The birth, employment, salary-effective and status-effective dates all share the MMddyyyy
	 * output pattern and eight-character positions.
	 */
	private final Column<Date> detailBirthDateCol  = new ColDateTime("Detail Birth Date", "MMddyyyy", FILE_DATE_FORMAT_PATTERN);
	private final Column<String> detailMaritalStatusCol  = new ColString("Detail Marital Status");
	private final Column<String> detailGenderCol  = new ColString("Detail Employees Gender");
	private final Column<Date> detailEmploymentDateCol  = new ColDateTime("Detail Employment Date", "MMddyyyy", FILE_DATE_FORMAT_PATTERN);
	/**
	 * Salary fills positions 93-103 (width 11, zero fill), with a column built at scale 2 using
	 * RoundingMode.HALF_EVEN. At scale 2, half-even sends a tie such as 1000.125 to 1000.12 and
	 * 1000.135 to 1000.14.
	 */
	private final Column<BigDecimal> detailEesAnnualSalaryCol  = new ColImpliedDecimal("Detail EES Annual Salary", "00000000000", 2, RoundingMode.HALF_EVEN, "000000000.00");
	private final Column<Date> detailEesSalaryEffectiveDateCol  = new ColDateTime("Detail Ees Salary Effective Date", "MMddyyyy", FILE_DATE_FORMAT_PATTERN);
	private final Column<String> detailEmployeeStatusCodeCol  = new ColString("Detail Employee Status Code");
	private final Column<Date> detailStatusCodeEffectiveDateCol  = new ColDateTime("Detail Status Code Effective Date", "MMddyyyy", FILE_DATE_FORMAT_PATTERN);
	private final Column<String> detailEmailAddressCol  = new ColString("Detail Email Address");
	private final Column<String> detailForeignAddressIndicatorCol  = new ColString("Detail Foreign Address Indicator");
	private final Column<String> detailCareOfAddressCol  = new ColString("Detail Care Of Address");
	private final Column<String> detailStreetAddressCol  = new ColString("Detail Street Address");
	private final Column<String> detailCityCol  = new ColString("Detail City");
	private final Column<String> detailStateCol  = new ColString("Detail State");
	private final Column<String> detailZipcodeCol  = new ColString("Detail Zip Code");
	private final Column<String> detailDepartmentCol  = new ColString("Detail Department");
	/**
	 * Never set in outputDetailRecord, so every detail line carries this same ten-character group
	 * id in positions 277-286.
	 */
	private final Column<String> detailGroupIdCol  = new ColString("Detail group id", "0004655086");
	/**
	 * outputDetailRecord sets this again to the same "00001" on every line.
	 */
	private final Column<String> detailLocationIdCol  = new ColString("Detail Location Id", "00001");
	private final Column<String> detailScheduleIdCol  = new ColString("Detail Schedule Id", "000000000");
	private final Column<String> detailPayFrequencyCol  = new ColString("Detail Pay Frequency");
	/**
	 * Like the group id, these two columns are never set per record; they print their constructor
	 * values in positions 304-308.
	 */
	private final Column<String> detailPcCoverageEligibleCol = new ColString("Detail Pc Coverage Eligible", "PC");
	private final Column<String> detailGpcCodeCol = new ColString("Detail GPC Code", "B1Z");
	/**
	 * These two columns start with null defaults and are set from each record.
	 */
	private final Column<String> detailPaypointCol = new ColString("Detail Paypoint",null);
	private final Column<String> detailFulltimeParttimeCol = new ColString("Detail Fulltime Part Time",null);

	//Output Stream - inject
	private final PrintStream printStream;

	//HEADER POSITIONS
	private final FixedPosCol[] fixedPosColsHeader = new FixedPosCol[]{
			new FixedPosCol(1,1, 1, new Align(Align.JUSTIFY_LEFT, " "), headerTransactionCodeCol),
			new FixedPosCol(2,8, 7, new Align(Align.JUSTIFY_LEFT, " "), headerCustomerNumberCol),
			new FixedPosCol(9,16, 8, new Align(Align.JUSTIFY_LEFT, " "), headerFileCreationDateCol)
	};

	//DETAIL POSITIONS
	private final FixedPosCol[] fixedPosColsDetail = new FixedPosCol[]{
			new FixedPosCol(1,1, 1, new Align(Align.JUSTIFY_LEFT, " "), detailTransactionCodeCol),
			new FixedPosCol(2,8, 7, new Align(Align.JUSTIFY_LEFT, " "), detailCustomerNumberCol),
			new FixedPosCol(9,19, 11, new Align(Align.JUSTIFY_LEFT, "0"), detailSsnCol),
			new FixedPosCol(20,39, 20, new Align(Align.JUSTIFY_LEFT, " "), detailIdCol),
			new FixedPosCol(40,59, 20, new Align(Align.JUSTIFY_LEFT, " "), detailLastNameCol),
			new FixedPosCol(60,71, 12, new Align(Align.JUSTIFY_LEFT, " "), detailFirstNameCol),
			new FixedPosCol(72,72, 1, new Align(Align.JUSTIFY_LEFT, " "), detailMiddleNameCol),
			new FixedPosCol(73,80, 8, new Align(Align.JUSTIFY_LEFT, " "), detailBirthDateCol),
			new FixedPosCol(81,81, 1, new Align(Align.JUSTIFY_LEFT, " "), detailMaritalStatusCol),
			new FixedPosCol(82,84, 3, new Align(Align.JUSTIFY_LEFT, " "), detailGenderCol),
			new FixedPosCol(85,92, 8, new Align(Align.JUSTIFY_LEFT, " "), detailEmploymentDateCol),
			new FixedPosCol(93,103, 11, new Align(Align.JUSTIFY_LEFT, "0"), detailEesAnnualSalaryCol),
			new FixedPosCol(104,111, 8, new Align(Align.JUSTIFY_LEFT, "0"), detailEesSalaryEffectiveDateCol),
			new FixedPosCol(112,112, 1, new Align(Align.JUSTIFY_LEFT, " "), detailEmployeeStatusCodeCol),
			new FixedPosCol(113,120, 8, new Align(Align.JUSTIFY_LEFT, " "), detailStatusCodeEffectiveDateCol),
			new FixedPosCol(121,169,49, new Align(Align.JUSTIFY_LEFT, " "), detailEmailAddressCol),
			new FixedPosCol(170,170, 1, new Align(Align.JUSTIFY_LEFT, " "), detailForeignAddressIndicatorCol),
			new FixedPosCol(171,202,32, new Align(Align.JUSTIFY_LEFT, " "), detailCareOfAddressCol),
			new FixedPosCol(203,234,32, new Align(Align.JUSTIFY_LEFT, " "), detailStreetAddressCol),
			new FixedPosCol(235,255,21, new Align(Align.JUSTIFY_LEFT, " "), detailCityCol),
			new FixedPosCol(256,257,2, new Align(Align.JUSTIFY_LEFT, " "), detailStateCol),
			new FixedPosCol(258,266,9, new Align(Align.JUSTIFY_RIGHT, "0"), detailZipcodeCol),
			new FixedPosCol(267,276,10, new Align(Align.JUSTIFY_RIGHT, " "), detailDepartmentCol),
			new FixedPosCol(277,286,10, new Align(Align.JUSTIFY_LEFT, " "), detailGroupIdCol),
			new FixedPosCol(287,291,5, new Align(Align.JUSTIFY_LEFT, " "), detailLocationIdCol),
			new FixedPosCol(292,301,10, new Align(Align.JUSTIFY_LEFT, " "), detailScheduleIdCol),
			new FixedPosCol(302,303,2, new Align(Align.JUSTIFY_LEFT, " "), detailPayFrequencyCol),
			new FixedPosCol(304,305,2, new Align(Align.JUSTIFY_LEFT, " "), detailPcCoverageEligibleCol),
			new FixedPosCol(306,308,3, new Align(Align.JUSTIFY_LEFT, " "), detailGpcCodeCol),
			new FixedPosCol(309,310,2, new Align(Align.JUSTIFY_LEFT, " "), detailPaypointCol),
			new FixedPosCol(311,317,7, new Align(Align.JUSTIFY_LEFT, " "), detailFulltimeParttimeCol)
	};

	//TRAILER POSITIONS
	private final FixedPosCol[] fixedPosColsTrailer = new FixedPosCol[]{
			new FixedPosCol(1, 1, 1, new Align(Align.JUSTIFY_LEFT, " "), trailerTransactionCodeCol),
			new FixedPosCol(2, 8, 7, new Align(Align.JUSTIFY_LEFT, " "), trailerCustomerNumberCol),
			new FixedPosCol(9,16, 8, new Align(Align.JUSTIFY_LEFT, " "), trailerTotalRecordCountCol)
	};

	//HEADER RECORD
	private final FixedPositionRecord fixedPositionHeader = new FixedPositionRecord(fixedPosColsHeader, " ", FILE_RECORD_DELIMITER, 0);

	//DETAIL RECORD
	private final FixedPositionRecord fixedPositionRecord = new FixedPositionRecord(fixedPosColsDetail, " ", FILE_RECORD_DELIMITER, 0);

	//TRAILER RECORD
	private final FixedPositionRecord fixedPositionTrailer = new FixedPositionRecord(fixedPosColsTrailer, " ", FILE_RECORD_DELIMITER, 0);

	/**
	 * The stream is only printed to; flushing and closing are left to the caller.
	 */
	public MetLifeEligibilityFile(PrintStream printStream) {
		this.printStream = printStream;
	}

	@Override
	public void createFile() {

	}

	/**
	 * Prints the header with fileCreationDate formatted as MMddyyyy in positions 9-16. The
	 * transaction code and customer number come from the column defaults. Call it once, before any
	 * detail record.
	 */
	void outputHeaderRecord(Date fileCreationDate) {

		fixedPositionHeader.clearRecord();

		headerFileCreationDateCol.setValue(fileCreationDate);

		printStream.print(fixedPositionHeader.getRecordValue());

	}

	/**
	 * Copies one employee into the detail columns, prints the 317-position line, then counts it
	 * for the trailer.
	 */
	void outputDetailRecord(MetLifeEligibilityFileRecord metLifeEligibilityFileRecord) {

		// clearRecord runs first because the middle name, care-of and street columns are set only
		// when input is present. Otherwise a skipped column could keep the previous employee's
		// value, depending on how clearRecord resets columns.
		fixedPositionRecord.clearRecord();

		detailSsnCol.setValue(metLifeEligibilityFileRecord.getSsn());
		detailIdCol.setValue(metLifeEligibilityFileRecord.getId());
		detailLastNameCol.setValue(metLifeEligibilityFileRecord.getLastName());
		// The first name is cut to the 12-character width of positions 60-71, so "Christopher-Lee"
		// becomes "Christopher-". A null first name throws NullPointerException here.
		detailFirstNameCol.setValue(metLifeEligibilityFileRecord.getFirstName().substring(0, Math.min(metLifeEligibilityFileRecord.getFirstName().length(), 12)));

		// Keeps only the first character for the one-position middle initial. Null and empty names
		// skip setValue, since substring(0, 1) on an empty string would throw
		// StringIndexOutOfBoundsException.
		if (metLifeEligibilityFileRecord.getMiddleName() != null && !metLifeEligibilityFileRecord.getMiddleName().equals("")) {
			detailMiddleNameCol.setValue(metLifeEligibilityFileRecord.getMiddleName().substring(0, 1));
		}

		detailBirthDateCol.setValue(metLifeEligibilityFileRecord.getBirthDate());
		detailMaritalStatusCol.setValue(metLifeEligibilityFileRecord.getMaritalStatus());
		detailGenderCol.setValue(metLifeEligibilityFileRecord.getGender());
		detailEmploymentDateCol.setValue(metLifeEligibilityFileRecord.getEmploymentDate());
		detailEesAnnualSalaryCol.setValue(metLifeEligibilityFileRecord.getEesAnnualSalary());
		detailEesSalaryEffectiveDateCol.setValue(metLifeEligibilityFileRecord.getEesSalaryEffectiveDate());
		detailEmployeeStatusCodeCol.setValue(metLifeEligibilityFileRecord.getEmployeeStatusCode());
		detailStatusCodeEffectiveDateCol.setValue(metLifeEligibilityFileRecord.getStatusCodeEffectiveDate());
		detailEmailAddressCol.setValue(metLifeEligibilityFileRecord.getEmailAddress());
		detailForeignAddressIndicatorCol.setValue(metLifeEligibilityFileRecord.getForeignAddressIndicator());

		// Address line one becomes the care-of column and line two the street column. Each is cut
		// to 32 characters to fit positions 171-202 and 203-234, and a null line is skipped.
		if (metLifeEligibilityFileRecord.getAddressLineOne() != null) {
			detailCareOfAddressCol.setValue(metLifeEligibilityFileRecord.getAddressLineOne()
					.substring(0, Math.min(metLifeEligibilityFileRecord.getAddressLineOne().length(), 32)));
		}

		if (metLifeEligibilityFileRecord.getAddressLineTwo() != null) {
			detailStreetAddressCol.setValue(metLifeEligibilityFileRecord.getAddressLineTwo()
					.substring(0, Math.min(metLifeEligibilityFileRecord.getAddressLineTwo().length(), 32)));
		}

		detailCityCol.setValue(metLifeEligibilityFileRecord.getCity());
		detailStateCol.setValue(metLifeEligibilityFileRecord.getState());
		// Non-digits are stripped, so "12345-6789" becomes "123456789", exactly the nine positions
		// 258-266, which are right-justified with zero fill. A null zip throws
		// NullPointerException.
		detailZipcodeCol.setValue(metLifeEligibilityFileRecord.getZipcode().replaceAll("\\D",""));
		detailDepartmentCol.setValue(metLifeEligibilityFileRecord.getDepartment());
		detailLocationIdCol.setValue("00001");
		detailScheduleIdCol.setValue(metLifeEligibilityFileRecord.getScheduleId());
		detailPayFrequencyCol.setValue(metLifeEligibilityFileRecord.getPayFrequency());
		detailPaypointCol.setValue(metLifeEligibilityFileRecord.getPaypoint());
		detailFulltimeParttimeCol.setValue(metLifeEligibilityFileRecord.getFulltimeParttime());

		printStream.print(fixedPositionRecord.getRecordValue());

		// Counted after the print so the trailer total equals the number of detail lines printed.
		numOfDetailRecords++;

	}

	/**
	 * Prints "Z", the customer number and the detail count, which is 0 if no detail record was
	 * written. Call it last, after every outputDetailRecord.
	 */
	void outputTrailerRecord(){

		fixedPositionTrailer.clearRecord();

		// The int counter is widened to long because the column holds Long values.
		trailerTotalRecordCountCol.setValue((long)numOfDetailRecords);

		printStream.print(fixedPositionTrailer.getRecordValue());

	}

}
