/*
 * Lays out the CCMSI output as fixed-position records. Each field is a column object bound to a
 * start, end and width in fixedPosCols, and those bindings feed one reusable FixedPositionRecord.
 * For each CcmsiFileRecord, outputRecord clears that record, copies every value into its column
 * and prints the rendered line to the stream the caller supplied. The columns are instance state
 * shared across calls, so one instance must render only one record at a time.
 */
package com.milavik.cvf.files.risk.ccmsi;

import com.milavik.cvf.commons.files.Align;
import com.milavik.cvf.commons.files.ColBigDecimal;
import com.milavik.cvf.commons.files.ColDateTime;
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

public class CcmsiFile implements MilaVikFile {

	/**
	 * Matches the three-character width of the association number column (positions 705 to 707).
	 * CcmsiFileRecord truncates longer values to this length.
	 */
	public static final int ASSOCIATION_NUMBER_MAX_LENGTH = 3;
	/**
	 * Records end with CR LF on every platform, since the separator is fixed here rather than
	 * taken from the system.
	 */
	private static final String FILE_RECORD_DELIMITER = "\r\n";
	/**
	 * Two-digit month and day plus a four-digit year with two slashes give 2+1+2+1+4 = 10
	 * characters, exactly the width of the birth and hire date columns.
	 */
	private static final String FILE_DATE_FORMAT_PATTERN = "MM/dd/yyyy";

	/**
	 * The nine-character pattern "000000000" equals the nine-position width of this column, which
	 * starts the record.
	 */
	private final Column<Long> socialSecurityNumber = new ColInteger("Social Security Number", null, "000000000");
	private final Column<String> firstName = new ColString("First Name");
	private final Column<String> middleName = new ColString("Middle Name");
	private final Column<String> lastName = new ColString("Last Name");
	private final Column<String> addressLine1 = new ColString("Address Line 1");
	private final Column<String> addressLine2 = new ColString("Address Line 2");
	private final Column<String> city = new ColString("City");
	private final Column<String> county = new ColString("County");
	private final Column<String> state = new ColString("State");
	private final Column<String> country = new ColString("Country");
	private final Column<String> zipCode = new ColString("Zipcode");
	private final Column<String> primaryPhoneNumber = new ColString("Primary Phone Number");
	private final Column<String> secondaryPhoneNumber = new ColString("Secondary Phone Number");
	private final Column<String> faxPhoneNumber = new ColString("Fax Phone Number");
	private final Column<String> emailAddress = new ColString("Email Address");
	private final Column<Date> birthDate = new ColDateTime("Birth Date", "", FILE_DATE_FORMAT_PATTERN);
	private final Column<Date> hireDate = new ColDateTime("Hire Date", "", FILE_DATE_FORMAT_PATTERN);
	private final Column<String> positionName = new ColString("Position Name");
	private final Column<String> departmentName = new ColString("Department Name");
	/**
	 * Applies to both amount columns. The pattern "000000000000.00" is 12 integer digits, a point
	 * and 2 decimals, 15 characters, the same as the column width. HALF_EVEN rounds a tie to the
	 * even neighbour. If rounded to the two places the pattern shows, 12.345 becomes 12.34 and
	 * 12.355 becomes 12.36.
	 */
	private final Column<BigDecimal> hourlyRateAmount = new ColBigDecimal("Hourly Rate Amount", "000000000000.00", 2, RoundingMode.HALF_EVEN, "00000.00");
	private final Column<BigDecimal> salaryAmount = new ColBigDecimal("Salary Amount", "000000000000.00", 2, RoundingMode.HALF_EVEN, "00000.00");
	/**
	 * This column has no format pattern. It is one of only three columns in fixedPosCols that are
	 * right-justified with "0" fill, the two amounts being the others, so a count of 40 fills its
	 * ten positions as 0000000040.
	 */
	private final Column<Long> scheduledWeeklyHourCount = new ColInteger("Scheduled Weekly Hour Count");
	private final Column<String> associationNumber = new ColString("Association Number");
	private final Column<String> fullTimeIndicator = new ColString("Full Time Indicator");
	/**
	 * The three filler columns are set from CcmsiFileRecord getters that always return null. They
	 * only reserve their positions in the layout.
	 */
	private final Column<String> filler1 = new ColString("Filler1");
	private final Column<String> genderType = new ColString("Gender Type");
	private final Column<String> employeeNumber = new ColString("Employee Number");
	private final Column<String> employmentActiveIndicator = new ColString("Employment Active Indicator");
	private final Column<String> salaryIndicator = new ColString("Salary Indicator");
	private final Column<String> hourlyIndicator = new ColString("Hourly Indicator");
	private final Column<String> filler2 = new ColString("Filler2");
	private final Column<String> group1Code = new ColString("Group1Code");
	private final Column<String> group2Code = new ColString("Group2Code");
	private final Column<String> group3Code = new ColString("Group3Code");
	private final Column<String> group4Code = new ColString("Group4Code");
	private final Column<String> clientAnalysis1 = new ColString("Client Analysis 1");
	private final Column<String> clientAnalysis2 = new ColString("Client Analysis 2");
	private final Column<String> clientAnalysis3 = new ColString("Client Analysis 3");
	private final Column<String> clientAnalysis4 = new ColString("Client Analysis 4");
	private final Column<String> clientAnalysis5 = new ColString("Client Analysis 5");
	private final Column<String> filler3 = new ColString("Filler 3");
	private final Column<String> ncciJobCode = new ColString("Ncci Job Code");

	/**
	 * The columns are contiguous: each start is the previous end plus one, each width is end minus
	 * start plus one, and together they cover positions 1 through 980 with no gap. For example,
	 * filler1 runs from 709 to 769, 769 − 709 + 1 = 61. Changing one width means shifting every
	 * later start and end.
	 */
	private final FixedPosCol[] fixedPosCols = {
		new FixedPosCol(1, 9, 9, new Align(Align.JUSTIFY_LEFT, " "), socialSecurityNumber),
		new FixedPosCol(10, 59, 50, new Align(Align.JUSTIFY_LEFT, " "), firstName),
		new FixedPosCol(60, 109, 50, new Align(Align.JUSTIFY_LEFT, " "), middleName),
		new FixedPosCol(110, 159, 50, new Align(Align.JUSTIFY_LEFT, " "), lastName),
		new FixedPosCol(160, 209, 50, new Align(Align.JUSTIFY_LEFT, " "), addressLine1),
		new FixedPosCol(210, 259, 50, new Align(Align.JUSTIFY_LEFT, " "), addressLine2),
		new FixedPosCol(260, 309, 50, new Align(Align.JUSTIFY_LEFT, " "), city),
		new FixedPosCol(310, 359, 50, new Align(Align.JUSTIFY_LEFT, " "), county),
		new FixedPosCol(360, 361, 2, new Align(Align.JUSTIFY_LEFT, " "), state),
		new FixedPosCol(362, 369, 8, new Align(Align.JUSTIFY_LEFT, " "), country),
		new FixedPosCol(370, 384, 15, new Align(Align.JUSTIFY_LEFT, " "), zipCode),
		new FixedPosCol(385, 404, 20, new Align(Align.JUSTIFY_LEFT, " "), primaryPhoneNumber),
		new FixedPosCol(405, 424, 20, new Align(Align.JUSTIFY_LEFT, " "), secondaryPhoneNumber),
		new FixedPosCol(425, 444, 20, new Align(Align.JUSTIFY_LEFT, " "), faxPhoneNumber),
		new FixedPosCol(445, 544, 100, new Align(Align.JUSTIFY_LEFT, " "), emailAddress),
		new FixedPosCol(545, 554, 10, new Align(Align.JUSTIFY_LEFT, " "), birthDate),
		new FixedPosCol(555, 564, 10, new Align(Align.JUSTIFY_LEFT, " "), hireDate),
		new FixedPosCol(565, 614, 50, new Align(Align.JUSTIFY_LEFT, " "), positionName),
		new FixedPosCol(615, 664, 50, new Align(Align.JUSTIFY_LEFT, " "), departmentName),
		new FixedPosCol(665, 679, 15, new Align(Align.JUSTIFY_RIGHT, "0"), hourlyRateAmount),
		new FixedPosCol(680, 694, 15, new Align(Align.JUSTIFY_RIGHT, "0"), salaryAmount),
		new FixedPosCol(695, 704, 10, new Align(Align.JUSTIFY_RIGHT, "0"), scheduledWeeklyHourCount),
		new FixedPosCol(705, 707, 3, new Align(Align.JUSTIFY_LEFT, " "), associationNumber),
		new FixedPosCol(708, 708, 1, new Align(Align.JUSTIFY_LEFT, " "), fullTimeIndicator),
		new FixedPosCol(709, 769, 61, new Align(Align.JUSTIFY_LEFT, " "), filler1),
		new FixedPosCol(770, 784, 15, new Align(Align.JUSTIFY_LEFT, " "), genderType),
		new FixedPosCol(785, 804, 20, new Align(Align.JUSTIFY_LEFT, " "), employeeNumber),
		new FixedPosCol(805, 805, 1, new Align(Align.JUSTIFY_LEFT, " "), employmentActiveIndicator),
		new FixedPosCol(806, 806, 1, new Align(Align.JUSTIFY_LEFT, " "), salaryIndicator),
		new FixedPosCol(807, 807, 1, new Align(Align.JUSTIFY_LEFT, " "), hourlyIndicator),
		new FixedPosCol(808, 827, 20, new Align(Align.JUSTIFY_LEFT, " "), filler2),
		new FixedPosCol(828, 833, 6, new Align(Align.JUSTIFY_LEFT, " "), group1Code),
		new FixedPosCol(834, 839, 6, new Align(Align.JUSTIFY_LEFT, " "), group2Code),
		new FixedPosCol(840, 845, 6, new Align(Align.JUSTIFY_LEFT, " "), group3Code),
		new FixedPosCol(846, 851, 6, new Align(Align.JUSTIFY_LEFT, " "), group4Code),
		new FixedPosCol(852, 866, 15, new Align(Align.JUSTIFY_LEFT, " "), clientAnalysis1),
		new FixedPosCol(867, 881, 15, new Align(Align.JUSTIFY_LEFT, " "), clientAnalysis2),
		new FixedPosCol(882, 896, 15, new Align(Align.JUSTIFY_LEFT, " "), clientAnalysis3),
		new FixedPosCol(897, 911, 15, new Align(Align.JUSTIFY_LEFT, " "), clientAnalysis4),
		new FixedPosCol(912, 926, 15, new Align(Align.JUSTIFY_LEFT, " "), clientAnalysis5),
		new FixedPosCol(927, 976, 50, new Align(Align.JUSTIFY_LEFT, " "), filler3),
		new FixedPosCol(977, 980, 4, new Align(Align.JUSTIFY_LEFT, " "), ncciJobCode)
	};

	/**
	 * The record is built from the same column objects as the fields above. Calling setValue on a
	 * field therefore changes what getRecordValue renders, and the record is reused for every
	 * line.
	 */
	private final FixedPositionRecord fixedPositionRecord = new FixedPositionRecord(fixedPosCols, " ", FILE_RECORD_DELIMITER, 0);

	/**
	 * Supplied and owned by the caller. This class only prints to the stream and never closes it.
	 */
	private final PrintStream printStream;

	public CcmsiFile(final PrintStream printStream) {
		this.printStream = printStream;
	}

	/**
	 * No header is written, so the output holds only the lines printed by outputRecord.
	 */
	@Override
	public void createFile() {
		//Do nothing
	}

	/**
	 * Package-private and called once per record by the consumer. A runtime exception from a
	 * getter or setter propagates to the consumer before anything is printed.
	 */
	void outputRecord(final CcmsiFileRecord ccmsiFileRecord) {
		// The column objects persist across records, so the shared record is reset before the new
		// values go in.
		clearRecord();

		socialSecurityNumber.setValue(ccmsiFileRecord.getSocialSecurityNumber());
		firstName.setValue(ccmsiFileRecord.getFirstName());
		middleName.setValue(ccmsiFileRecord.getMiddleName());
		lastName.setValue(ccmsiFileRecord.getLastName());
		addressLine1.setValue(ccmsiFileRecord.getAddressLine1());
		addressLine2.setValue(ccmsiFileRecord.getAddressLine2());
		city.setValue(ccmsiFileRecord.getCity());
		// Setter order does not decide layout. State is set before county here, yet each value
		// lands at the positions its column is bound to in fixedPosCols.
		state.setValue(ccmsiFileRecord.getState());
		county.setValue(ccmsiFileRecord.getCounty());
		country.setValue(ccmsiFileRecord.getCountry());
		zipCode.setValue(ccmsiFileRecord.getZipCode());
		primaryPhoneNumber.setValue(ccmsiFileRecord.getPrimaryPhoneNumber());
		secondaryPhoneNumber.setValue(ccmsiFileRecord.getSecondaryPhoneNumber());
		faxPhoneNumber.setValue(ccmsiFileRecord.getFaxPhoneNumber());
		emailAddress.setValue(ccmsiFileRecord.getEmailAddress());
		birthDate.setValue(ccmsiFileRecord.getBirthDate());
		hireDate.setValue(ccmsiFileRecord.getHireDate());
		positionName.setValue(ccmsiFileRecord.getPositionName());
		departmentName.setValue(ccmsiFileRecord.getDepartmentName());
		hourlyRateAmount.setValue(ccmsiFileRecord.getHourlyRateAmount());
		salaryAmount.setValue(ccmsiFileRecord.getSalaryAmount());
		scheduledWeeklyHourCount.setValue(ccmsiFileRecord.getScheduledWeeklyHourCount());
		associationNumber.setValue(ccmsiFileRecord.getAssociationNumber());
		fullTimeIndicator.setValue(ccmsiFileRecord.getFullTimeIndicator());
		filler1.setValue(ccmsiFileRecord.getFiller1());
		genderType.setValue(ccmsiFileRecord.getGenderType());
		employeeNumber.setValue(ccmsiFileRecord.getEmployeeNumber());
		employmentActiveIndicator.setValue(ccmsiFileRecord.getEmploymentActiveIndicator());
		salaryIndicator.setValue(ccmsiFileRecord.getSalaryIndicator());
		hourlyIndicator.setValue(ccmsiFileRecord.getHourlyIndicator());
		filler2.setValue(ccmsiFileRecord.getFiller2());
		group1Code.setValue(ccmsiFileRecord.getGroup1Code());
		group2Code.setValue(ccmsiFileRecord.getGroup2Code());
		group3Code.setValue(ccmsiFileRecord.getGroup3Code());
		group4Code.setValue(ccmsiFileRecord.getGroup4Code());
		clientAnalysis1.setValue(ccmsiFileRecord.getClientAnalysis1());
		clientAnalysis2.setValue(ccmsiFileRecord.getClientAnalysis2());
		clientAnalysis3.setValue(ccmsiFileRecord.getClientAnalysis3());
		clientAnalysis4.setValue(ccmsiFileRecord.getClientAnalysis4());
		clientAnalysis5.setValue(ccmsiFileRecord.getClientAnalysis5());
		filler3.setValue(ccmsiFileRecord.getFiller3());
		ncciJobCode.setValue(ccmsiFileRecord.getNcciJobCode());

		// Printing comes last, after every column is set, so a failing setter writes nothing for
		// that record. print adds no line separator of its own.
		printStream.print(fixedPositionRecord.getRecordValue());
	}

	private void clearRecord() {
		fixedPositionRecord.clearRecord();
	}
}
