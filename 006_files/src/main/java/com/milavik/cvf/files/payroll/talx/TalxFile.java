/*
 * Builds fixed-width text lines for a payroll and employment reporting file and prints them to a
 * PrintStream. Each record kind is named by its identifier: a DPIC header, E1–E3, B1–B4, L1–L2,
 * P1–P5, S1 and Z1. For each kind the class declares one Column per field, a FixedPosCol array
 * that places those columns by start, end and width, and a FixedPositionRecord built over that
 * array. An output method clears its record, sets every column from a source record or from
 * TalxProperties, and prints getRecordValue; free text is first cut or padded to its slot by
 * getStringOfLength, and account and phone numbers first lose separators in
 * removeHyphensParanthesisSpace. Lines reach the stream in the order the output methods are
 * called.
 */
package com.milavik.cvf.files.payroll.talx;

import com.milavik.cvf.commons.files.Align;
import com.milavik.cvf.commons.files.ColDateTime;
import com.milavik.cvf.commons.files.ColImpliedDecimal;
import com.milavik.cvf.commons.files.ColInteger;
import com.milavik.cvf.commons.files.ColString;
import com.milavik.cvf.commons.files.Column;
import com.milavik.cvf.commons.files.FixedPosCol;
import com.milavik.cvf.commons.files.FixedPositionRecord;
import com.milavik.cvf.files.MilaVikFile;
import com.milavik.cvf.files.MilaVikFileException;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Date;

import static java.math.RoundingMode.HALF_EVEN;

/**
 * Every Column, layout array and FixedPositionRecord is an instance field built once, when the
 * object is created, and reused by every output call. A column therefore holds whatever the last
 * call for its record kind put there until the next call for that kind overwrites it. Two threads
 * writing through one instance would share these objects, and so would two interleaved calls for
 * the same record kind.
 */
public class TalxFile implements MilaVikFile {

    /**
     * Handed to every FixedPositionRecord below as its delimiter argument. The output methods use
     * print, which adds no line break of its own, so this carriage-return and line-feed pair is
     * the only record separator that appears anywhere in this class.
     */
    private static final String FILE_RECORD_DELIMITER = "\r\n";

    /**
     * Month, day and four-digit year with no separators, eight characters in java.text
     * date-pattern letters. Every ColDateTime below receives this pattern, and every date slot in
     * every layout array is exactly 8 positions wide, so the formatted date fills its slot with
     * nothing to pad.
     */
    private static final String FILE_DATE_FORMAT_PATTERN = "MMddyyyy";
    /**
     * Nine zero digits, one per position of the 9-wide Social Security slots. It is the last
     * ColInteger argument for every Social Security and employer-identification column, including
     * the two dependent numbers in B4. It is also a ColImpliedDecimal argument for the P1 wage
     * amounts, and with one more "0" appended it serves the ten-wide P3 year-to-date amounts.
     */
    private static final String NINE_ZEROES = "000000000";
    /**
     * Each decimal pattern has two sections split by a semicolon, the second one integer digit
     * shorter than the first. The name counts the digits of the first section: here 7 before the
     * point plus 2 after gives 9. It is used for the three P1 wage columns, whose slots are each 9
     * wide.
     */
    private static final String DECIMAL_NINE_PATTERN = "0000000.00;000000.00";
    /**
     * 6 + 2 = 8 digits; used for the E2 rate of pay, whose slot at 44–51 is 8 wide. The P2
     * gross-wage columns spell out the same text literally instead of naming this constant.
     */
    private static final String DECIMAL_EIGHT_PATTERN = "000000.00;00000.00";
    /**
     * 8 + 2 = 10 digits; used by all five P3 year-to-date amounts, each in a 10-wide slot between
     * positions 47 and 96.
     */
    private static final String DECIMAL_TEN_PATTERN = "00000000.00;0000000.00";
    /**
     * 10 + 2 = 12 digits; used by the Z1 gross totals for P1 and P2, whose slots at 52–63 and
     * 72–83 are each 12 wide.
     */
    private static final String DECIMAL_TWELVE_PATTERN = "0000000000.00;000000000.00";
    /**
     * 12 + 2 = 14 digits; used only by the Z1 gross total for P3, the 14-wide slot at 98–111.
     */
    private static final String DECIMAL_FOURTEEN_PATTERN = "000000000000.00;00000000000.00";
    /**
     * 3 + 2 = 5 digits; used by the P1 total-hours column and both P2 pay-type hours columns, each
     * placed in a 5-wide slot.
     */
    private static final String DECIMAL_FIVE_PATTERN = "000.00;00.00";

    /**
     * The single output sink. Every output method ends by printing exactly one formatted record
     * here, and no other code in the class writes anywhere else.
     */
    private final PrintStream printStream;
    /**
     * Read only by outputTalxDpicHeaderRecord, which takes the payroll mailing number, the UC
     * eXpress account number and the getTalxVersion value for the DPIC line from it.
     */
    private final TalxProperties talxProperties;

    /**
     * Each Column constructor's first argument is a descriptive string matching the field, and
     * filler columns receive "". The header columns are set only from literal text, spaces and
     * talxProperties, never from a per-employee source record.
     */
    private final Column<String>     dpicHeaderRecordIdentifier                     = new ColString("Record Identifier"); // DPIC
    private final Column<String>     dpicHeaderPayrollMailingNumber                 = new ColString("Payroll Mailing Number");
    private final Column<String>     dpicHeaderUCExpressAccountNumber               = new ColString("UC eXpress Account Number");
    private final Column<String>     dpicHeaderOpenFiller1                          = new ColString("");
    /**
     * Receives talxProperties.getTalxVersion() in the header writer, without passing through
     * getStringOfLength, and is placed in the 7-wide slot at 20–26.
     */
    private final Column<String>     dpicHeader120v16                               = new ColString("120v1.6");
    private final Column<String>     dpicHeaderOpenFiller2                          = new ColString("");
    private final Column<String>     dpicHeaderPleaseInsertAZero                    = new ColString("Please insert a zero");

    private final Column<String>     e1RecordIdentifier                             = new ColString("Record Identifier"); // E1
    /**
     * Social Security columns are ColInteger, so they hold a Long rather than text. Each is
     * constructed with null and NINE_ZEROES and sits in a 9-wide slot, one position per zero in
     * the pattern. The writers hand over the source value directly, with no trimming or stripping.
     */
    private final Column<Long>       e1SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<String>     e1OpenFiller1                                  = new ColString("");
    private final Column<String>     e1EmployeeFirstName                            = new ColString("Employee First Name");
    private final Column<String>     e1EmployeeMiddleInitial                        = new ColString("Employee Middle Initial");
    private final Column<String>     e1EmployeeLastName                             = new ColString("Employee Last Name");
    private final Column<String>     e1EmployeeHomePhoneNumber                      = new ColString("Employee Home Phone Number");
    /**
     * Date columns hold a java.util.Date and are constructed with "" and FILE_DATE_FORMAT_PATTERN.
     * The E1 writer passes the source record's birth date to this column unchanged.
     */
    private final Column<Date>       e1EmployeeBirthDate                            = new ColDateTime("Birth Date", "", FILE_DATE_FORMAT_PATTERN);
    /**
     * Kept as a String column, not a number. The E1 writer trims the text and fits it to the
     * 2-wide slot at 70–71, so a value of "3" is written as "3" followed by one space.
     */
    private final Column<String>     e1NumberOfDependents                           = new ColString("No. of dependents (Major Medical Policy)");
    private final Column<String>     e1OpenFiller2                                  = new ColString("");
    private final Column<String>     e1PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     e2RecordIdentifier                             = new ColString("Record Identifier"); // E2
    private final Column<Long>       e2SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<Date>       e2OriginalHireDate                             = new ColDateTime("Original Hire Date", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<String>     e2JobTitleOrPosition                           = new ColString("Job Title/Position");
    private final Column<String>     e2OpenFiller1                                  = new ColString("");
    private final Column<String>     e2EmployeeStatus                               = new ColString("Employee Status");
    private final Column<String>     e2EmployeeType                                 = new ColString("Employee Type");
    private final Column<String>     e2RateofPayType                                = new ColString("Rate of Pay Type");
    /**
     * Unlike the P-record amounts, which pass 2, this implied-decimal column passes 0 as its
     * integer argument, along with an eight-zero string and DECIMAL_EIGHT_PATTERN. HALF_EVEN is
     * the standard RoundingMode that sends an exact tie to the even neighbour; at two places,
     * 12.345 becomes 12.34 and 12.355 becomes 12.36.
     */
    private final Column<BigDecimal> e2RateofPay                                    = new ColImpliedDecimal("Rate of Pay", "00000000", 0, HALF_EVEN, DECIMAL_EIGHT_PATTERN); 
    private final Column<String>     e2OpenFiller2                                  = new ColString("");
    private final Column<Date>       e2TerminationDate                              = new ColDateTime("Termination Date", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<String>     e2TerminationReasonCode                        = new ColString("Termination Reason Code");
    private final Column<String>     e2OpenFiller3                                  = new ColString("");
    /**
     * The third date in E2, placed at 81–88 after the 9-wide filler at 72–80. Like the other E2
     * dates it is set straight from the source record.
     */
    private final Column<Date>       e2ReHireDate                                   = new ColDateTime("Most Recent Hire Date = rehire date", "", FILE_DATE_FORMAT_PATTERN); 
    private final Column<String>     e2NameofUnionOrLocal                           = new ColString("Name of Union or Local");
    private final Column<String>     e2OpenFiller4                                  = new ColString(""); 
    private final Column<String>     e2EligibleforMedicalCoverage                   = new ColString("Eligible for Medical Coverage?");
    private final Column<String>     e2OpenFiller5                                  = new ColString("");
    private final Column<String>     e2PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     e3RecordIdentifier                             = new ColString("Record Identifier"); // E3
    private final Column<Long>       e3SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<String>     e3EmployeeHomeAddress1                         = new ColString("Employee Home Address 1");
    private final Column<String>     e3EmployeeHomeAddress2                         = new ColString("Employee Home Address 2");
    private final Column<String>     e3City                                         = new ColString("City");
    private final Column<String>     e3State                                        = new ColString("State");
    private final Column<String>     e3ZipCode5Digit                                = new ColString("Zip Code (5 Digit)");
    private final Column<String>     e3ZipCode4Digit                                = new ColString("Zip Code (4 Digit Extension)");
    private final Column<String>     e3ISOCountryCode                               = new ColString("ISO Country Code");
    private final Column<String>     e3OpenFiller1                                  = new ColString("");
    private final Column<String>     e3PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     b1RecordIdentifier                             = new ColString("Record Identifier"); // B1
    private final Column<String>     b1GroupOrPolicyNumber                          = new ColString("Group/Policy Number");
    private final Column<String>     b1BenefitProviderName                          = new ColString("Benefit Provider Name");
    private final Column<String>     b1BenefitProviderPhoneNumber                   = new ColString("Benefit Provider Phone Number");
    private final Column<String>     b1BenefitProviderFaxNumber                     = new ColString("Benefit Provider Fax Number");
    private final Column<String>     b1ExtentofCoverage                             = new ColString("Extent of Coverage");
    private final Column<String>     b1OpenFiller1                                  = new ColString("");
    private final Column<Date>       b1NextOpenEnrollmentDate                       = new ColDateTime("Next Open Enrollment Date", "", FILE_DATE_FORMAT_PATTERN); 
    private final Column<String>     b1DependentCoverageAvailability                = new ColString("Dependent Coverage Availability");
    /**
     * Zero-scale amount with "00000" for both string arguments, matching the 5-wide B1 slot at
     * 92–96.
     */
    private final Column<BigDecimal> b1CosttoAddDependent                           = new ColImpliedDecimal("Cost to Add Dependent", "00000", 0, HALF_EVEN, "00000");
    private final Column<String>     b1NonResidentDependentCoverageAvail            = new ColString("Non-Resident Dependent Coverage Avail?");
    private final Column<String>     b1OpenFiller2                                  = new ColString("");
    private final Column<String>     b1PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     b2RecordIdentifier                             = new ColString("Record Identifier"); // B2
    private final Column<String>     b2GroupOrPolicyNumber                          = new ColString("Group/Policy Number");
    private final Column<String>     b2ProviderStreetAddress1                       = new ColString("Provider Street Address 1");
    private final Column<String>     b2ProviderStreetAddress2                       = new ColString("Provider Street Address 2");
    private final Column<String>     b2ProviderCity                                 = new ColString("Provider City");
    private final Column<String>     b2ProviderState                                = new ColString("Provider State");
    private final Column<String>     b2ZipCode5Digit                                = new ColString("Provider Zip Code (5-digit)");
    private final Column<String>     b2ZipCode4Digit                                = new ColString("Zip Code Extension (4-digit)");
    private final Column<String>     b2OpenFiller1                                  = new ColString("");
    private final Column<String>     b2PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     b3RecordIdentifier                             = new ColString("Record Identifier"); // B3
    private final Column<String>     b3GroupOrPolicyNumber                          = new ColString("Group/Policy Number");
    private final Column<Long>       b3SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<String>     b3EmployeeFirstName                            = new ColString("Employee First Name");
    private final Column<String>     b3EmployeeMiddleInitial                        = new ColString("Employee Middle Initial");
    private final Column<String>     b3EmployeeLastName                             = new ColString("Employee Last Name");
    /**
     * Six zeros for both string arguments and 0 as the integer argument, matching the 6-wide slot
     * at 63–68.
     */
    private final Column<BigDecimal> b3AmountPaidByOrWithheldFromEmployee           = new ColImpliedDecimal("Amount Paid By/Withheld From Employee", "000000", 0, HALF_EVEN, "000000");
    private final Column<String>     b3FrequencyofAmountPaidOrWithheld              = new ColString("Frequency of Amount Paid/Withheld");
    private final Column<Date>       b3BeginningDateofCoverage                      = new ColDateTime("Beginning Date of Coverage", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<Date>       b3EndingDateofCoverage                         = new ColDateTime("Ending Date of Coverage", "", FILE_DATE_FORMAT_PATTERN); 
    private final Column<String>     b3CoverageType                                 = new ColString("Coverage Type");
    /**
     * A count kept in a BigDecimal column with two zeros for both string arguments, fitting the
     * 2-wide slot at 87–88.
     */
    private final Column<BigDecimal> b3NumberofCoveredDependents                    = new ColImpliedDecimal("Number of Covered Dependents", "00", 0, HALF_EVEN, "00");
    private final Column<String>     b3OpenFiller1                                  = new ColString("");
    private final Column<String>     b3PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     b4RecordIdentifier                             = new ColString("Record Identifier"); // B4
    private final Column<String>     b4GroupOrPolicyNumber                          = new ColString("Group/Policy Number");
    private final Column<Long>       b4SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<String>     b4Dependent1Code                               = new ColString("Dependent (1) Code");
    private final Column<Long>       b4Dependent1SocialSecurityNumber               = new ColInteger("Dependent (1) Social Security Number", null, NINE_ZEROES);
    private final Column<String>     b4Dependent1Name                               = new ColString("Dependent (1) Name");
    private final Column<Date>       b4Dependent1DateofBirth                        = new ColDateTime("Dependent (1) Date of Birth", "", FILE_DATE_FORMAT_PATTERN); 
    private final Column<String>     b4Dependent2Code                               = new ColString("Dependent (2) Code");
    private final Column<Long>       b4Dependent2SocialSecurityNumber               = new ColInteger("Dependent (2) Social Security Number", null, NINE_ZEROES);
    private final Column<String>     b4Dependent2Name                               = new ColString("Dependent (2) Name");
    private final Column<Date>       b4Dependent2DateofBirth                        = new ColDateTime("Dependent (2) Date of Birth", "", FILE_DATE_FORMAT_PATTERN); 
    private final Column<String>     b4OpenFiller1                                  = new ColString("");
    private final Column<String>     b4PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     l1RecordIdentifier                             = new ColString("Record Identifier"); // L1
    private final Column<String>     l1LocationNumber                               = new ColString("Location Number");
    private final Column<String>     l1OpenFiller1                                  = new ColString("");
    private final Column<String>     l1LocationName                                 = new ColString("Location Name");
    private final Column<String>     l1OpenFiller2                                  = new ColString("");
    private final Column<String>     l1StreetAddressLine1                           = new ColString("Street Address Line 1");
    private final Column<String>     l1StreetAddressLine2                           = new ColString("Street Address Line 2");
    private final Column<String>     l1CityName                                     = new ColString("City Name");
    private final Column<String>     l1State                                        = new ColString("State");
    private final Column<String>     l1ZipCode5Digit                                = new ColString("Zip Code (5 Digit)");
    private final Column<String>     l1ZipCode4Digit                                = new ColString("Zip Code (4 Digit Extension)");
    private final Column<String>     l1ISOCountryCode                               = new ColString("ISO Country Code");
    private final Column<Long>       l1FederalEmployerIdentificationNumber          = new ColInteger("Federal Employer Identification Number", null, NINE_ZEROES);
    private final Column<String>     l1LocationStatusCode                           = new ColString("Location Status Code (F=Future, O = Open, C= Closed)");
    private final Column<String>     l1LocationPhoneNumber                          = new ColString("Location Phone Number");
    private final Column<Date>       l1DateFacilityBeganOperation                   = new ColDateTime("Date Facility Began Operation", "", FILE_DATE_FORMAT_PATTERN); 
    private final Column<Date>       l1DateFacilityCeasedOperation                  = new ColDateTime("Date Facility Ceased Operation", "", FILE_DATE_FORMAT_PATTERN); 
    private final Column<String>     l1OpenFiller3                                  = new ColString("");
    private final Column<String>     l1PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     l2RecordIdentifier                             = new ColString("Record Identifier"); // L2
    private final Column<String>     l2WorksiteLocationName                         = new ColString("Worksite Location Name");
    private final Column<String>     l2WorksiteLocationNumber                       = new ColString("Worksite Location Number");
    private final Column<String>     l2StreetAddressLine1                           = new ColString("Street Address Line 1");
    private final Column<String>     l2StreetAddressLine2                           = new ColString("Street Address Line 2");
    private final Column<String>     l2CityName                                     = new ColString("City Name");
    private final Column<String>     l2State                                        = new ColString("State");
    private final Column<String>     l2ZipCode5Digit                                = new ColString("Zip Code (5 Digit)");
    private final Column<String>     l2ZipCode4Digit                                = new ColString("Zip Code (4 Digit Extension)");
    private final Column<String>     l2OpenFiller1                                  = new ColString("");
    private final Column<String>     l2PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     p1RecordIdentifier                             = new ColString("Record Identifier"); // P1
    private final Column<Long>       p1SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<Long>       p1FederalEmployerIdentificationNumber          = new ColInteger("Federal Employer Identification Number", null, NINE_ZEROES);
    private final Column<String>     p1SUIAccountNumber                             = new ColString("SUI Account Number");
    private final Column<String>     p1WorkStateAbbreviation                        = new ColString("Work State Abbreviation (Alpha)");
    private final Column<String>     p1WorkLocationCodeOrIdentifier                 = new ColString("Work Location Code/Identifier");
    private final Column<String>     p1OpenFiller1                                  = new ColString("Open/Filler");
    /**
     * Built with the one-argument ColInteger constructor, unlike the identifier columns that pass
     * null and NINE_ZEROES. It is placed in a single position at 62, so its slot holds one
     * character.
     */
    private final Column<Long>       p1PayFrequency                                 = new ColInteger("Pay Frequency"); 
    private final Column<Date>       p1PayPeriodEndingDate                          = new ColDateTime("Pay Period Ending Date", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<Date>       p1DatePaidOrCheckDate                          = new ColDateTime("Date Paid/Check Date", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<String>     p1PayCode                                      = new ColString("Pay Code");
    /**
     * P1 amounts take a BigDecimal straight from the source record, and the writer does no
     * rounding of its own. The column receives nine zeros, 2, HALF_EVEN and DECIMAL_NINE_PATTERN,
     * and its slot at 80–88 is 9 wide; the net-pay and SUI-wage columns below repeat the same
     * arguments.
     */
    private final Column<BigDecimal> p1GrossWagesThisPayPeriod                      = new ColImpliedDecimal("Gross Wages This Pay Period", NINE_ZEROES, 2, HALF_EVEN, DECIMAL_NINE_PATTERN);
    private final Column<BigDecimal> p1NetPayThisPayPeriod                          = new ColImpliedDecimal("Net Pay This Pay Period", NINE_ZEROES, 2, HALF_EVEN, DECIMAL_NINE_PATTERN);
    /**
     * Hours use five zeros with DECIMAL_FIVE_PATTERN and the 5-wide slot at 98–102, the same
     * construction as the two P2 hours columns.
     */
    private final Column<BigDecimal> p1TotalHoursWorkedThisPayPeriod                = new ColImpliedDecimal("Total Hours Worked This Pay Period", "00000", 2, HALF_EVEN, DECIMAL_FIVE_PATTERN);
    private final Column<BigDecimal> p1SUIGrossWagesThisPayPeriod                   = new ColImpliedDecimal("SUI Gross Wages This Pay Period", NINE_ZEROES, 2, HALF_EVEN, DECIMAL_NINE_PATTERN);
    private final Column<String>     p1OpenFiller2                                  = new ColString("Open/Filler");
    private final Column<String>     p1PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     p2RecordIdentifier                             = new ColString("Record Identifier"); // P2
    private final Column<Long>       p2SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<Long>       p2FederalEmployerIdentificationNumber          = new ColInteger("Federal Employer Identification Number", null, NINE_ZEROES);
    /**
     * Its descriptive string differs from the P1, P3 and S1 SUI columns, but it occupies the same
     * 15-wide slot at 22–36. The P2 writer strips separators and fits the value to 15 exactly as
     * P1 does.
     */
    private final Column<String>     p2SUIAccountNumber                             = new ColString("State Unemployment Ins. Acct. Number");
    private final Column<String>     p2WorkStateAbbreviation                        = new ColString("Work State Abbreviation (Alpha)");
    private final Column<String>     p2WorkLocationCodeOrIdentifier                 = new ColString("Work Location Code/Identifier");
    private final Column<String>     p2OpenFiller1                                  = new ColString("Open/Filler");
    private final Column<Long>       p2PayFrequency                                 = new ColInteger("Pay Frequency"); 
    private final Column<Date>       p2PayPeriodEndingDate                          = new ColDateTime("Pay Period Ending Date", "",FILE_DATE_FORMAT_PATTERN);
    private final Column<Date>       p2DatePaidOrCheckDate                          = new ColDateTime("Date Paid/Check Date", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<String>     p2PayCode                                      = new ColString("Pay Code");
    private final Column<String>     p2PayType1                                     = new ColString("Pay Type (1)");
    private final Column<BigDecimal> p2PayType1Hours                                = new ColImpliedDecimal("Pay Type (1) Hours", "00000", 2, HALF_EVEN, DECIMAL_FIVE_PATTERN);
    /**
     * The pattern text here equals DECIMAL_EIGHT_PATTERN character for character. The slot at
     * 86–93 is 8 wide, as is the matching pay-type-two slot at 100–107.
     */
    private final Column<BigDecimal> p2PayType1GrossWages                           = new ColImpliedDecimal("Pay Type (1) Gross Wages", "00000000", 2, HALF_EVEN, "000000.00;00000.00");
    private final Column<String>     p2PayType2                                     = new ColString("Pay Type (2)");
    private final Column<BigDecimal> p2PayType2Hours                                = new ColImpliedDecimal("Pay Type (2) Hours", "00000", 2, HALF_EVEN, DECIMAL_FIVE_PATTERN);
    private final Column<BigDecimal> p2PayType2GrossWages                           = new ColImpliedDecimal("Pay Type (2) Gross Wages", "00000000", 2, HALF_EVEN, "000000.00;00000.00");
    private final Column<String>     p2OpenFiller2                                  = new ColString("Open/Filler");
    private final Column<String>     p2PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     p3RecordIdentifier                             = new ColString("Record Identifier"); // P3
    private final Column<Long>       p3SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<Long>       p3FederalEmployerIdentificationNumber          = new ColInteger("Federal Employer Identification Number", null, NINE_ZEROES);
    private final Column<String>     p3SUIAccountNumber                             = new ColString("SUI Account Number");
    private final Column<String>     p3WorkStateAbbreviation                        = new ColString("Work State Abbreviation (Alpha)");
    private final Column<Date>       p3DatePaidOrCheckDate                          = new ColDateTime("Date Paid/Check Date", "",FILE_DATE_FORMAT_PATTERN);
    /**
     * NINE_ZEROES + "0" gives ten zeros, and DECIMAL_TEN_PATTERN has 8 + 2 digits. This matches
     * the five contiguous 10-wide year-to-date slots from 47 to 96.
     */
    private final Column<BigDecimal> p3YTDGrossBasePay                              = new ColImpliedDecimal("YTD Gross Base Pay", NINE_ZEROES+"0", 2, HALF_EVEN, DECIMAL_TEN_PATTERN);
    private final Column<BigDecimal> p3YTDGrossOvertimePay                          = new ColImpliedDecimal("YTD Gross Over-time Pay", NINE_ZEROES+"0", 2, HALF_EVEN, DECIMAL_TEN_PATTERN);
    private final Column<BigDecimal> p3YTDGrossCommissionPay                        = new ColImpliedDecimal("YTD Gross Commission Pay", NINE_ZEROES+"0", 2, HALF_EVEN, DECIMAL_TEN_PATTERN);
    /**
     * Scale 2, like the other P3 YTD amounts.
     */
    private final Column<BigDecimal> p3YTDGrossBonusPay2                            = new ColImpliedDecimal("YTD Gross Bonus Pay", NINE_ZEROES+"0", 2, HALF_EVEN, DECIMAL_TEN_PATTERN);
    private final Column<BigDecimal> p3YTDGrossMiscOrOtherpay                       = new ColImpliedDecimal("YTD Gross Misc/Other pay", NINE_ZEROES+"0", 2, HALF_EVEN, DECIMAL_TEN_PATTERN);
    private final Column<String>     p3OpenFiller3                                  = new ColString("");
    private final Column<String>     p3PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     p4RecordIdentifier                             = new ColString("Record Identifier"); // p4
    /**
     * Location number as text in an 11-wide slot at 3–13, followed by a 39-wide filler at 14–52
     * before the Social Security number.
     */
    private final Column<String>     p4LocationNumber                               = new ColString("Location Number");
    private final Column<String>     p4OpenFiller1                                  = new ColString("");
    private final Column<Long>       p4SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<String>     p4OpenFiller2                                  = new ColString("");
    private final Column<Date>       p4LastCheckDate                                = new ColDateTime("Last Check Date", "",FILE_DATE_FORMAT_PATTERN);
    private final Column<BigDecimal> p4HoursWorkedYeartoDate                        = new ColImpliedDecimal("Hours Worked Year-to-Date", "000000", 0, HALF_EVEN, "000000");
    /**
     * Here the zero string carries its own decimal point, "000000000.00", and the same text is
     * used for both string arguments. It has 9 + 2 = 11 digits for the 11-wide slot at 86–96. The
     * EIC amount repeats that form, and the two wage totals use 11 + 2 = 13 digits for their
     * 13-wide slots at 108–120 and 121–133.
     */
    private final Column<BigDecimal> p4YearToDateTips                               = new ColImpliedDecimal("Year-to-date Tips", "000000000.00", 2, HALF_EVEN, "000000000.00");
    private final Column<BigDecimal> p4YearToDateEICAdvance                         = new ColImpliedDecimal("Year-to-date EIC Advance", "000000000.00", 2, HALF_EVEN, "000000000.00");
    private final Column<BigDecimal> p4YearToDateWagesRegularAndOvertime            = new ColImpliedDecimal("Year-to-date Wages: Regular + Overtime", "00000000000.00", 2, HALF_EVEN, "00000000000.00");
    private final Column<BigDecimal> p4YearToDateWagesSubjectToFUTA                 = new ColImpliedDecimal("Year-to date Wages: Subject to FUTA", "00000000000.00", 2, HALF_EVEN, "00000000000.00");
    private final Column<Long>       p4FederalEmployerIdentificationNumber          = new ColInteger("Federal Employer Identification Number", null, NINE_ZEROES);
    private final Column<Date>       p4PayPeriodEndingDate                          = new ColDateTime("Pay Period Ending Date", "",FILE_DATE_FORMAT_PATTERN);
    /**
     * "000.00" has 3 + 2 = 5 digits, matching the 5-wide slot at 152–156.
     */
    private final Column<BigDecimal> p4HourlyWage                                   = new ColImpliedDecimal("Hourly Wage", "000.00", 2, HALF_EVEN, "000.00");
    private final Column<String>     p4OpenFiller3                                  = new ColString("");
    private final Column<String>     p4PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     p5RecordIdentifier                             = new ColString("Record Identifier"); // P5
    private final Column<BigDecimal> p5WorksiteLocationNumber                       = new ColImpliedDecimal("Worksite Location Number", "00000", 2, HALF_EVEN, "00000");
    /**
     * Built with the one-argument ColInteger constructor and placed in the 15-wide slot at 28–42.
     */
    private final Column<Long>       p5PaycheckNumber                               = new ColInteger("Paycheck Number");
    private final Column<Date>       p5PaycheckDate                                 = new ColDateTime("Paycheck Date", "", FILE_DATE_FORMAT_PATTERN);
    private final Column<Long>       p5SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<String>     p5OpenFiller1                                  = new ColString("");
    /**
     * "0000.00" has 4 + 2 = 6 digits for the 6-wide slot at 62–67. The wages column below uses
     * "000000000.00", 9 + 2 = 11 digits, for the 11-wide slot at 68–78.
     */
    private final Column<BigDecimal> p5CustomerHours                                = new ColImpliedDecimal("Customer Hours", "0000.00", 2, HALF_EVEN, "0000.00");
    private final Column<BigDecimal> p5CustomerWages                                = new ColImpliedDecimal("Customer Wages", "000000000.00", 2, HALF_EVEN, "000000000.00");
    private final Column<String>     p5OpenFiller2                                  = new ColString("");
    private final Column<String>     p5PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     s1RecordIdentifier                             = new ColString("Record Identifier"); // S1
    private final Column<Long>       s1SocialSecurityNumber                         = new ColInteger("Social Security Number", null, NINE_ZEROES);
    private final Column<Long>       s1FederalEmployerIdentificationNumber          = new ColInteger("Federal Employer Identification Number", null, NINE_ZEROES);
    private final Column<String>     s1SUIAccountNumber                             = new ColString("SUI Account Number");
    private final Column<String>     s1WorkStateAbbreviation                        = new ColString("Work State Abbreviation (Alpha)");
    private final Column<String>     s1WorkLocationCodeOrIdentifier                 = new ColString("Work Location Code/Identifier");
    private final Column<Date>       s1HireDate                                     = new ColDateTime("Hire Date", "",FILE_DATE_FORMAT_PATTERN);
    private final Column<Date>       s1LastDayWorked                                = new ColDateTime("Last Day Worked", "",FILE_DATE_FORMAT_PATTERN);
    private final Column<String>     s1TerminationReasonCode                        = new ColString("Termination Reason Code");
    private final Column<String>     s1EligibleforRehire                            = new ColString("Eligible for Rehire");
    /**
     * Set to "" by the S1 writer and placed in the 20-wide slot at 80–99.
     */
    private final Column<String>     s1Insertion                                    = new ColString("Insertion");
    private final Column<String>     s1OpenFiller1                                  = new ColString("");
    private final Column<String>     s1PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    private final Column<String>     z1RecordIdentifier                             = new ColString("Record Identifier"); // Z1
    /**
     * Z1 counts are String columns. The writer converts each numeric count to text and fits it
     * with getStringOfLength, so a count ends up with trailing spaces rather than leading zeros:
     * 42 in a 7-wide slot becomes "42" followed by five spaces.
     */
    private final Column<String>     z1TotalB1Records                               = new ColString("Total B1 Records");
    private final Column<String>     z1TotalB2Records                               = new ColString("Total B2 Records");
    private final Column<String>     z1TotalB3Records                               = new ColString("Total B3 Records");
    private final Column<String>     z1TotalB4Records                               = new ColString("Total B4 Records");
    private final Column<String>     z1TotalP1Records                               = new ColString("Total P1 Records");
    private final Column<String>     z1TotalE1Records                               = new ColString("Total E1 Records");
    private final Column<String>     z1TotalE2Records                               = new ColString("Total E2 Records");
    private final Column<String>     z1TotalE3Records                               = new ColString("Total E3 Records");
    /**
     * Gross totals take a BigDecimal straight from the source, with twelve zeros and
     * DECIMAL_TWELVE_PATTERN for the 12-wide slots of P1 and P2. The P3 total below uses fourteen
     * zeros and the 14-wide pattern.
     */
    private final Column<BigDecimal> z1TotalGrossforP1Records                       = new ColImpliedDecimal("Total Gross for P1 Records", "000000000000", 2, HALF_EVEN, DECIMAL_TWELVE_PATTERN);
    private final Column<String>     z1TotalP2Records                               = new ColString("Total P2 Records");
    private final Column<BigDecimal> z1TotalGrossforP2Records                       = new ColImpliedDecimal("Total Gross for P2 Records", "000000000000", 2, HALF_EVEN, DECIMAL_TWELVE_PATTERN);
    private final Column<String>     z1TotalS1Records                               = new ColString("Total S1 Records");
    private final Column<String>     z1TotalP3Records                               = new ColString("Total P3 Records");
    private final Column<BigDecimal> z1TotalGrossforP3Records                       = new ColImpliedDecimal("Total Gross for P3 Records", "00000000000000", 2, HALF_EVEN, DECIMAL_FOURTEEN_PATTERN);
    private final Column<String>     z1OpenFiller1                                  = new ColString("");
    private final Column<String>     z1PleaseInsertAzero                            = new ColString("Please insert a zero (0)");

    /**
     * Each layout entry reads as start position, end position and width, with end − start + 1
     * equal to the width in every array here. In every array the slots follow each other without
     * gaps, and every entry passes Align.JUSTIFY_LEFT with a single space. The header spans 1–120,
     * uses a four-character identifier where other records use two, and ends in one position that
     * the writer sets to "0".
     */
    private final FixedPosCol[] dpicHeaderFixedPositionRecordColumns =
            {new FixedPosCol(1, 4, 4, new Align(Align.JUSTIFY_LEFT, " "), dpicHeaderRecordIdentifier),
             new FixedPosCol(5, 10, 6, new Align(Align.JUSTIFY_LEFT, " "), dpicHeaderPayrollMailingNumber),
             new FixedPosCol(11,14, 4, new Align(Align.JUSTIFY_LEFT, " "), dpicHeaderUCExpressAccountNumber),
             new FixedPosCol(15,19, 5, new Align(Align.JUSTIFY_LEFT, " "), dpicHeaderOpenFiller1),
             new FixedPosCol(20,26, 7, new Align(Align.JUSTIFY_LEFT, " "), dpicHeader120v16),
             new FixedPosCol(27, 119, 93, new Align(Align.JUSTIFY_LEFT, " "), dpicHeaderOpenFiller2),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), dpicHeaderPleaseInsertAZero)};

    /**
     * Field initializers run in source order. Each layout array must therefore stay above the
     * FixedPositionRecord that takes it, and each Column above the array that refers to it; moved
     * below, the record or array would capture null. Every record is built the same way: its
     * layout array, a single-space string, FILE_RECORD_DELIMITER and 0.
     */
    private final FixedPositionRecord dpicHeaderFixedPositionRecord = new FixedPositionRecord(dpicHeaderFixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * E1 spans 1–120. The 9-wide filler at 12–20 separates the Social Security number from the
     * first name, and the writer fills it with nine spaces. The 48-wide filler at 72–119 precedes
     * the final "0".
     */
    private final FixedPosCol[] e1FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), e1RecordIdentifier),
             new FixedPosCol(3, 11, 9, new Align(Align.JUSTIFY_LEFT, " "), e1SocialSecurityNumber),
             new FixedPosCol(12, 20, 9, new Align(Align.JUSTIFY_LEFT, " "), e1OpenFiller1),
             new FixedPosCol(21, 30, 10, new Align(Align.JUSTIFY_LEFT, " "), e1EmployeeFirstName),
             new FixedPosCol(31, 31, 1, new Align(Align.JUSTIFY_LEFT, " "), e1EmployeeMiddleInitial),
             new FixedPosCol(32, 51, 20, new Align(Align.JUSTIFY_LEFT, " "), e1EmployeeLastName),
             new FixedPosCol(52, 61, 10, new Align(Align.JUSTIFY_LEFT, " "), e1EmployeeHomePhoneNumber),
             new FixedPosCol(62, 69, 8, new Align(Align.JUSTIFY_LEFT, " "), e1EmployeeBirthDate),
             new FixedPosCol(70, 71, 2, new Align(Align.JUSTIFY_LEFT, " "), e1NumberOfDependents),
             new FixedPosCol(72, 119, 48, new Align(Align.JUSTIFY_LEFT, " "), e1OpenFiller2),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), e1PleaseInsertAzero)};

    /**
     * The E1 record object is shared by every call to the E1 writer.
     */
    private final FixedPositionRecord e1FixedPositionRecord = new FixedPositionRecord(e1FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * E2 spans 1–120 and places five fillers: position 40, 52–59, 72–80, position 104 and 106–119.
     * The E2 writer sizes each getOpenFiller call to these widths: 1, 8, 9, 1 and 14.
     */
    private final FixedPosCol[] e2FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), e2RecordIdentifier),
             new FixedPosCol(3, 11, 9, new Align(Align.JUSTIFY_LEFT, " "), e2SocialSecurityNumber),
             new FixedPosCol(12, 19, 8, new Align(Align.JUSTIFY_LEFT, " "), e2OriginalHireDate),
             new FixedPosCol(20, 39, 20, new Align(Align.JUSTIFY_LEFT, " "), e2JobTitleOrPosition),
             new FixedPosCol(40, 40, 1, new Align(Align.JUSTIFY_LEFT, " "), e2OpenFiller1),
             new FixedPosCol(41, 41, 1, new Align(Align.JUSTIFY_LEFT, " "), e2EmployeeStatus),
             new FixedPosCol(42, 42, 1, new Align(Align.JUSTIFY_LEFT, " "), e2EmployeeType),
             new FixedPosCol(43, 43, 1, new Align(Align.JUSTIFY_LEFT, " "), e2RateofPayType),
             new FixedPosCol(44, 51, 8, new Align(Align.JUSTIFY_LEFT, " "), e2RateofPay),
             new FixedPosCol(52, 59, 8, new Align(Align.JUSTIFY_LEFT, " "), e2OpenFiller2),
             new FixedPosCol(60, 67, 8, new Align(Align.JUSTIFY_LEFT, " "), e2TerminationDate),
             new FixedPosCol(68, 71, 4, new Align(Align.JUSTIFY_LEFT, " "), e2TerminationReasonCode),
             new FixedPosCol(72, 80, 9, new Align(Align.JUSTIFY_LEFT, " "), e2OpenFiller3),
             new FixedPosCol(81, 88, 8, new Align(Align.JUSTIFY_LEFT, " "), e2ReHireDate),
             new FixedPosCol(89, 103, 15, new Align(Align.JUSTIFY_LEFT, " "), e2NameofUnionOrLocal),
             new FixedPosCol(104, 104, 1, new Align(Align.JUSTIFY_LEFT, " "), e2OpenFiller4), 
             new FixedPosCol(105, 105, 1, new Align(Align.JUSTIFY_LEFT, " "), e2EligibleforMedicalCoverage),
             new FixedPosCol(106, 119, 14, new Align(Align.JUSTIFY_LEFT, " "), e2OpenFiller5),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), e2PleaseInsertAzero)};

    private final FixedPositionRecord e2FixedPositionRecord = new FixedPositionRecord(e2FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * E3 spans 1–120. Two 30-wide address lines, a 20-wide city, a 2-wide state, the 5- and 4-wide
     * ZIP parts and a 2-wide country code run contiguously from 12 to 104.
     */
    private final FixedPosCol[] e3FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), e3RecordIdentifier),
             new FixedPosCol(3, 11, 9, new Align(Align.JUSTIFY_LEFT, " "), e3SocialSecurityNumber),
             new FixedPosCol(12, 41, 30, new Align(Align.JUSTIFY_LEFT, " "), e3EmployeeHomeAddress1),
             new FixedPosCol(42, 71, 30, new Align(Align.JUSTIFY_LEFT, " "), e3EmployeeHomeAddress2),
             new FixedPosCol(72, 91, 20, new Align(Align.JUSTIFY_LEFT, " "), e3City),
             new FixedPosCol(92, 93, 2, new Align(Align.JUSTIFY_LEFT, " "), e3State),
             new FixedPosCol(94, 98, 5, new Align(Align.JUSTIFY_LEFT, " "), e3ZipCode5Digit),
             new FixedPosCol(99, 102, 4, new Align(Align.JUSTIFY_LEFT, " "), e3ZipCode4Digit), 
             new FixedPosCol(103, 104, 2, new Align(Align.JUSTIFY_LEFT, " "), e3ISOCountryCode),
             new FixedPosCol(105, 119, 15, new Align(Align.JUSTIFY_LEFT, " "), e3OpenFiller1),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), e3PleaseInsertAzero)};

    private final FixedPositionRecord e3FixedPositionRecord = new FixedPositionRecord(e3FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * B1 spans 1–120. It carries a 20-wide group or policy number at 3–22, which B2, B3 and B4
     * also place at 3–22.
     */
    private final FixedPosCol[] b1FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), b1RecordIdentifier),
             new FixedPosCol(3, 22, 20, new Align(Align.JUSTIFY_LEFT, " "), b1GroupOrPolicyNumber),
             new FixedPosCol(23, 52, 30, new Align(Align.JUSTIFY_LEFT, " "), b1BenefitProviderName),
             new FixedPosCol(53, 62, 10, new Align(Align.JUSTIFY_LEFT, " "), b1BenefitProviderPhoneNumber),
             new FixedPosCol(63, 72, 10, new Align(Align.JUSTIFY_LEFT, " "), b1BenefitProviderFaxNumber),
             new FixedPosCol(73, 73, 1, new Align(Align.JUSTIFY_LEFT, " "), b1ExtentofCoverage),
             new FixedPosCol(74, 82, 9, new Align(Align.JUSTIFY_LEFT, " "), b1OpenFiller1),
             new FixedPosCol(83, 90, 8, new Align(Align.JUSTIFY_LEFT, " "), b1NextOpenEnrollmentDate),
             new FixedPosCol(91, 91, 1, new Align(Align.JUSTIFY_LEFT, " "), b1DependentCoverageAvailability),
             new FixedPosCol(92, 96, 5, new Align(Align.JUSTIFY_LEFT, " "), b1CosttoAddDependent),
             new FixedPosCol(97, 97, 1, new Align(Align.JUSTIFY_LEFT, " "), b1NonResidentDependentCoverageAvail),
             new FixedPosCol(98, 119, 22, new Align(Align.JUSTIFY_LEFT, " "), b1OpenFiller2), 
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), b1PleaseInsertAzero)};

    private final FixedPositionRecord b1FixedPositionRecord = new FixedPositionRecord(b1FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * B2 spans 1–120, with provider address fields from 23 to 113 and a 6-wide filler at 114–119.
     */
    private final FixedPosCol[] b2FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), b2RecordIdentifier),
             new FixedPosCol(3, 22, 20, new Align(Align.JUSTIFY_LEFT, " "), b2GroupOrPolicyNumber),
             new FixedPosCol(23, 52, 30, new Align(Align.JUSTIFY_LEFT, " "), b2ProviderStreetAddress1),
             new FixedPosCol(53, 82, 30, new Align(Align.JUSTIFY_LEFT, " "), b2ProviderStreetAddress2),
             new FixedPosCol(83, 102, 20, new Align(Align.JUSTIFY_LEFT, " "), b2ProviderCity),
             new FixedPosCol(103, 104, 2, new Align(Align.JUSTIFY_LEFT, " "), b2ProviderState),
             new FixedPosCol(105, 109, 5, new Align(Align.JUSTIFY_LEFT, " "), b2ZipCode5Digit),
             new FixedPosCol(110, 113, 4, new Align(Align.JUSTIFY_LEFT, " "), b2ZipCode4Digit),
             new FixedPosCol(114, 119, 6, new Align(Align.JUSTIFY_LEFT, " "), b2OpenFiller1),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), b2PleaseInsertAzero)};

    private final FixedPositionRecord b2FixedPositionRecord = new FixedPositionRecord(b2FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * B3 spans 1–120. It places the employee Social Security number at 23–31, after the 20-wide
     * group number, rather than at 3–11 as E1 and P1 do.
     */
    private final FixedPosCol[] b3FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), b3RecordIdentifier),
             new FixedPosCol(3, 22, 20, new Align(Align.JUSTIFY_LEFT, " "), b3GroupOrPolicyNumber),
             new FixedPosCol(23, 31, 9, new Align(Align.JUSTIFY_LEFT, " "), b3SocialSecurityNumber),
             new FixedPosCol(32, 41, 10, new Align(Align.JUSTIFY_LEFT, " "), b3EmployeeFirstName),
             new FixedPosCol(42, 42, 1, new Align(Align.JUSTIFY_LEFT, " "), b3EmployeeMiddleInitial),
             new FixedPosCol(43, 62, 20, new Align(Align.JUSTIFY_LEFT, " "), b3EmployeeLastName),
             new FixedPosCol(63, 68, 6, new Align(Align.JUSTIFY_LEFT, " "), b3AmountPaidByOrWithheldFromEmployee),
             new FixedPosCol(69, 69, 1, new Align(Align.JUSTIFY_LEFT, " "), b3FrequencyofAmountPaidOrWithheld),
             new FixedPosCol(70, 77, 8, new Align(Align.JUSTIFY_LEFT, " "), b3BeginningDateofCoverage),
             new FixedPosCol(78, 85, 8, new Align(Align.JUSTIFY_LEFT, " "), b3EndingDateofCoverage),
             new FixedPosCol(86, 86, 1, new Align(Align.JUSTIFY_LEFT, " "), b3CoverageType),
             new FixedPosCol(87, 88, 2, new Align(Align.JUSTIFY_LEFT, " "), b3NumberofCoveredDependents),
             new FixedPosCol(89, 119, 31, new Align(Align.JUSTIFY_LEFT, " "), b3OpenFiller1),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), b3PleaseInsertAzero)};

    private final FixedPositionRecord b3FixedPositionRecord = new FixedPositionRecord(b3FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * B4 spans 1–120 and repeats one dependent block twice. Each block holds a code (1), a Social
     * Security number (9), a name (20) and a birth date (8), 38 positions in total, placed at
     * 32–69 and again at 70–107.
     */
    private final FixedPosCol[] b4FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), b4RecordIdentifier),
             new FixedPosCol(3, 22, 20, new Align(Align.JUSTIFY_LEFT, " "), b4GroupOrPolicyNumber),
             new FixedPosCol(23, 31, 9, new Align(Align.JUSTIFY_LEFT, " "), b4SocialSecurityNumber),
             new FixedPosCol(32, 32, 1, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent1Code),
             new FixedPosCol(33, 41, 9, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent1SocialSecurityNumber),
             new FixedPosCol(42, 61, 20, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent1Name),
             new FixedPosCol(62, 69, 8, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent1DateofBirth),
             new FixedPosCol(70, 70, 1, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent2Code),
             new FixedPosCol(71, 79, 9, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent2SocialSecurityNumber),
             new FixedPosCol(80, 99, 20, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent2Name),
             new FixedPosCol(100, 107, 8, new Align(Align.JUSTIFY_LEFT, " "), b4Dependent2DateofBirth),
             new FixedPosCol(108, 119, 12, new Align(Align.JUSTIFY_LEFT, " "), b4OpenFiller1),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), b4PleaseInsertAzero)};

    private final FixedPositionRecord b4FixedPositionRecord = new FixedPositionRecord(b4FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * L1 spans 1–320, longer than the 120-position records, so its final single-position column
     * sits at 320 rather than 120.
     */
    private final FixedPosCol[] l1FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), l1RecordIdentifier),
             new FixedPosCol(3, 13, 11, new Align(Align.JUSTIFY_LEFT, " "), l1LocationNumber),
             new FixedPosCol(14, 27, 14, new Align(Align.JUSTIFY_LEFT, " "), l1OpenFiller1),
             new FixedPosCol(28, 57, 30, new Align(Align.JUSTIFY_LEFT, " "), l1LocationName),
             new FixedPosCol(58, 77, 20, new Align(Align.JUSTIFY_LEFT, " "), l1OpenFiller2),
             new FixedPosCol(78, 107, 30, new Align(Align.JUSTIFY_LEFT, " "), l1StreetAddressLine1),
             new FixedPosCol(108, 137, 30, new Align(Align.JUSTIFY_LEFT, " "), l1StreetAddressLine2),
             new FixedPosCol(138, 157, 20, new Align(Align.JUSTIFY_LEFT, " "), l1CityName),
             new FixedPosCol(158, 159, 2, new Align(Align.JUSTIFY_LEFT, " "), l1State),
             new FixedPosCol(160, 164, 5, new Align(Align.JUSTIFY_LEFT, " "), l1ZipCode5Digit),
             new FixedPosCol(165, 168, 4, new Align(Align.JUSTIFY_LEFT, " "), l1ZipCode4Digit),
             new FixedPosCol(169, 170, 2, new Align(Align.JUSTIFY_LEFT, " "), l1ISOCountryCode),
             new FixedPosCol(171, 180, 10, new Align(Align.JUSTIFY_LEFT, " "), l1FederalEmployerIdentificationNumber),
             new FixedPosCol(181, 181, 1, new Align(Align.JUSTIFY_LEFT, " "), l1LocationStatusCode),
             new FixedPosCol(182, 191, 10, new Align(Align.JUSTIFY_LEFT, " "), l1LocationPhoneNumber),
             new FixedPosCol(192, 199, 8, new Align(Align.JUSTIFY_LEFT, " "), l1DateFacilityBeganOperation),
             new FixedPosCol(200, 207, 8, new Align(Align.JUSTIFY_LEFT, " "), l1DateFacilityCeasedOperation),
             new FixedPosCol(208, 319, 112, new Align(Align.JUSTIFY_LEFT, " "), l1OpenFiller3),
             new FixedPosCol(320, 320, 1, new Align(Align.JUSTIFY_LEFT, " "), l1PleaseInsertAzero)};

    private final FixedPositionRecord l1FixedPositionRecord = new FixedPositionRecord(l1FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * L2 spans 1–360. The 191-wide filler at 169–359 fills the space between the ZIP extension and
     * the final column.
     */
    private final FixedPosCol[] l2FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), l2RecordIdentifier),
             new FixedPosCol(3, 27, 25, new Align(Align.JUSTIFY_LEFT, " "), l2WorksiteLocationName),
             new FixedPosCol(28, 77, 50, new Align(Align.JUSTIFY_LEFT, " "), l2WorksiteLocationNumber),
             new FixedPosCol(78, 107, 30, new Align(Align.JUSTIFY_LEFT, " "), l2StreetAddressLine1),
             new FixedPosCol(108, 137, 30, new Align(Align.JUSTIFY_LEFT, " "), l2StreetAddressLine2),
             new FixedPosCol(138, 157, 20, new Align(Align.JUSTIFY_LEFT, " "), l2CityName),
             new FixedPosCol(158, 159, 2, new Align(Align.JUSTIFY_LEFT, " "), l2State),
             new FixedPosCol(160, 164, 5, new Align(Align.JUSTIFY_LEFT, " "), l2ZipCode5Digit),
             new FixedPosCol(165, 168, 4, new Align(Align.JUSTIFY_LEFT, " "), l2ZipCode4Digit),
             new FixedPosCol(169, 359, 191, new Align(Align.JUSTIFY_LEFT, " "), l2OpenFiller1),
             new FixedPosCol(360, 360, 1, new Align(Align.JUSTIFY_LEFT, " "), l2PleaseInsertAzero)};

    private final FixedPositionRecord l2FixedPositionRecord = new FixedPositionRecord(l2FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * P1 spans 1–120. The SUI account (15), work state (2) and work location (20) slots at 22–58
     * are the same widths the P1 writer passes to getStringOfLength.
     */
    private final FixedPosCol[] p1FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), p1RecordIdentifier),
             new FixedPosCol(3, 11, 9, new Align(Align.JUSTIFY_LEFT, " "), p1SocialSecurityNumber),
             new FixedPosCol(12, 21, 10, new Align(Align.JUSTIFY_LEFT, " "), p1FederalEmployerIdentificationNumber),
             new FixedPosCol(22, 36, 15, new Align(Align.JUSTIFY_LEFT, " "), p1SUIAccountNumber),
             new FixedPosCol(37, 38, 2, new Align(Align.JUSTIFY_LEFT, " "), p1WorkStateAbbreviation),
             new FixedPosCol(39, 58, 20, new Align(Align.JUSTIFY_LEFT, " "), p1WorkLocationCodeOrIdentifier),
             new FixedPosCol(59, 61, 3, new Align(Align.JUSTIFY_LEFT, " "), p1OpenFiller1), 
             new FixedPosCol(62, 62, 1, new Align(Align.JUSTIFY_LEFT, " "), p1PayFrequency), 
             new FixedPosCol(63, 70, 8, new Align(Align.JUSTIFY_LEFT, " "), p1PayPeriodEndingDate),
             new FixedPosCol(71, 78, 8, new Align(Align.JUSTIFY_LEFT, " "), p1DatePaidOrCheckDate),
             new FixedPosCol(79, 79, 1, new Align(Align.JUSTIFY_LEFT, " "), p1PayCode),
             new FixedPosCol(80, 88, 9, new Align(Align.JUSTIFY_LEFT, " "), p1GrossWagesThisPayPeriod),
             new FixedPosCol(89, 97, 9, new Align(Align.JUSTIFY_LEFT, " "), p1NetPayThisPayPeriod),
             new FixedPosCol(98, 102, 5, new Align(Align.JUSTIFY_LEFT, " "), p1TotalHoursWorkedThisPayPeriod),
             new FixedPosCol(103, 111, 9, new Align(Align.JUSTIFY_LEFT, " "), p1SUIGrossWagesThisPayPeriod),
             new FixedPosCol(112, 119, 8, new Align(Align.JUSTIFY_LEFT, " "), p1OpenFiller2),
             new FixedPosCol(120,120, 1 ,new Align(Align.JUSTIFY_LEFT, " "), p1PleaseInsertAzero)};

    private final FixedPositionRecord p1FixedPositionRecord = new FixedPositionRecord(p1FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * P2 spans 1–120. It repeats a pay-type block of code (1), hours (5) and gross wages (8), 14
     * positions, at 80–93 and again at 94–107, followed by a 12-wide filler.
     */
    private final FixedPosCol[] p2FixedPositionRecordColumns =
        {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), p2RecordIdentifier),
         new FixedPosCol(3, 11, 9, new Align(Align.JUSTIFY_LEFT, " "), p2SocialSecurityNumber),
         new FixedPosCol(12, 21, 10, new Align(Align.JUSTIFY_LEFT, " "), p2FederalEmployerIdentificationNumber),
         new FixedPosCol(22, 36, 15, new Align(Align.JUSTIFY_LEFT, " "), p2SUIAccountNumber),
         new FixedPosCol(37, 38, 2, new Align(Align.JUSTIFY_LEFT, " "), p2WorkStateAbbreviation),
         new FixedPosCol(39, 58, 20, new Align(Align.JUSTIFY_LEFT, " "), p2WorkLocationCodeOrIdentifier),
         new FixedPosCol(59, 61, 3, new Align(Align.JUSTIFY_LEFT, " "), p2OpenFiller1), 
         new FixedPosCol(62, 62, 1, new Align(Align.JUSTIFY_LEFT, " "), p2PayFrequency), 
         new FixedPosCol(63, 70, 8, new Align(Align.JUSTIFY_LEFT, " "), p2PayPeriodEndingDate),
         new FixedPosCol(71, 78, 8, new Align(Align.JUSTIFY_LEFT, " "), p2DatePaidOrCheckDate),
         new FixedPosCol(79, 79, 1, new Align(Align.JUSTIFY_LEFT, " "), p2PayCode),
         new FixedPosCol(80, 80, 1, new Align(Align.JUSTIFY_LEFT, " "), p2PayType1),
         new FixedPosCol(81, 85, 5, new Align(Align.JUSTIFY_LEFT, " "), p2PayType1Hours),
         new FixedPosCol(86, 93, 8, new Align(Align.JUSTIFY_LEFT, " "), p2PayType1GrossWages),
         new FixedPosCol(94, 94, 1, new Align(Align.JUSTIFY_LEFT, " "), p2PayType2),
         new FixedPosCol(95, 99, 5, new Align(Align.JUSTIFY_LEFT, " "), p2PayType2Hours),
         new FixedPosCol(100, 107, 8, new Align(Align.JUSTIFY_LEFT, " "), p2PayType2GrossWages),
         new FixedPosCol(108, 119, 12, new Align(Align.JUSTIFY_LEFT, " "), p2OpenFiller2),
         new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), p2PleaseInsertAzero)};

    private final FixedPositionRecord p2FixedPositionRecord = new FixedPositionRecord(p2FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * P3 spans 1–120. Its check date comes at 39–46, directly after the work state, because P3 has
     * no work-location slot, unlike P1 and P2.
     */
    private final FixedPosCol[] p3FixedPositionRecordColumns =
            {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), p3RecordIdentifier),
             new FixedPosCol(3, 11, 9, new Align(Align.JUSTIFY_LEFT, " "), p3SocialSecurityNumber),
             new FixedPosCol(12, 21, 10, new Align(Align.JUSTIFY_LEFT, " "), p3FederalEmployerIdentificationNumber),
             new FixedPosCol(22, 36, 15, new Align(Align.JUSTIFY_LEFT, " "), p3SUIAccountNumber),
             new FixedPosCol(37, 38, 2, new Align(Align.JUSTIFY_LEFT, " "), p3WorkStateAbbreviation),
             new FixedPosCol(39, 46, 8, new Align(Align.JUSTIFY_LEFT, " "), p3DatePaidOrCheckDate),
             new FixedPosCol(47, 56, 10, new Align(Align.JUSTIFY_LEFT, " "), p3YTDGrossBasePay),
             new FixedPosCol(57, 66, 10, new Align(Align.JUSTIFY_LEFT, " "), p3YTDGrossOvertimePay),
             new FixedPosCol(67, 76, 10, new Align(Align.JUSTIFY_LEFT, " "), p3YTDGrossCommissionPay),
             new FixedPosCol(77, 86, 10, new Align(Align.JUSTIFY_LEFT, " "), p3YTDGrossBonusPay2),
             new FixedPosCol(87, 96, 10, new Align(Align.JUSTIFY_LEFT, " "), p3YTDGrossMiscOrOtherpay),
             new FixedPosCol(97, 119, 23, new Align(Align.JUSTIFY_LEFT, " "), p3OpenFiller3),
             new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), p3PleaseInsertAzero)};

   private final FixedPositionRecord p3FixedPositionRecord = new FixedPositionRecord(p3FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

   /**
    * P4 spans 1–160, so its two 13-wide wage totals run past position 120, at 108–120 and 121–133,
    * and its final column sits at 160.
    */
   private final FixedPosCol[] p4FixedPositionRecordColumns =
           {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), p4RecordIdentifier),
            new FixedPosCol(3, 13, 11, new Align(Align.JUSTIFY_LEFT, " "), p4LocationNumber),
            new FixedPosCol(14, 52, 39, new Align(Align.JUSTIFY_LEFT, " "), p4OpenFiller1),
            new FixedPosCol(53, 61, 9, new Align(Align.JUSTIFY_LEFT, " "), p4SocialSecurityNumber),
            new FixedPosCol(62, 71, 10, new Align(Align.JUSTIFY_LEFT, " "), p4OpenFiller2),
            new FixedPosCol(72, 79, 8, new Align(Align.JUSTIFY_LEFT, " "), p4LastCheckDate),
            new FixedPosCol(80, 85, 6, new Align(Align.JUSTIFY_LEFT, " "), p4HoursWorkedYeartoDate),
            new FixedPosCol(86, 96, 11, new Align(Align.JUSTIFY_LEFT, " "), p4YearToDateTips),
            new FixedPosCol(97, 107, 11, new Align(Align.JUSTIFY_LEFT, " "), p4YearToDateEICAdvance),
            new FixedPosCol(108, 120, 13, new Align(Align.JUSTIFY_LEFT, " "), p4YearToDateWagesRegularAndOvertime),
            new FixedPosCol(121, 133, 13, new Align(Align.JUSTIFY_LEFT, " "), p4YearToDateWagesSubjectToFUTA),
            new FixedPosCol(134, 143, 10, new Align(Align.JUSTIFY_LEFT, " "), p4FederalEmployerIdentificationNumber),
            new FixedPosCol(144, 151, 8, new Align(Align.JUSTIFY_LEFT, " "), p4PayPeriodEndingDate),
            new FixedPosCol(152, 156, 5, new Align(Align.JUSTIFY_LEFT, " "), p4HourlyWage),
            new FixedPosCol(157, 159, 3, new Align(Align.JUSTIFY_LEFT, " "), p4OpenFiller3),
            new FixedPosCol(160, 160, 1, new Align(Align.JUSTIFY_LEFT, " "), p4PleaseInsertAzero)};

   private final FixedPositionRecord p4FixedPositionRecord = new FixedPositionRecord(p4FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

   /**
    * P5 spans 1–120. It opens with a 25-wide worksite location number at 3–27 and a 15-wide
    * paycheck number at 28–42.
    */
   private final FixedPosCol[] p5FixedPositionRecordColumns =
           {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), p5RecordIdentifier),
            new FixedPosCol(3, 27, 25, new Align(Align.JUSTIFY_LEFT, " "), p5WorksiteLocationNumber),
            new FixedPosCol(28, 42, 15, new Align(Align.JUSTIFY_LEFT, " "), p5PaycheckNumber),
            new FixedPosCol(43, 50, 8, new Align(Align.JUSTIFY_LEFT, " "), p5PaycheckDate),
            new FixedPosCol(51, 59, 9, new Align(Align.JUSTIFY_LEFT, " "), p5SocialSecurityNumber),
            new FixedPosCol(60, 61, 2, new Align(Align.JUSTIFY_LEFT, " "), p5OpenFiller1),
            new FixedPosCol(62, 67, 6, new Align(Align.JUSTIFY_LEFT, " "), p5CustomerHours),
            new FixedPosCol(68, 78, 11, new Align(Align.JUSTIFY_LEFT, " "), p5CustomerWages),
            new FixedPosCol(79, 119, 41, new Align(Align.JUSTIFY_LEFT, " "), p5OpenFiller2),
            new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), p5PleaseInsertAzero)};

   private final FixedPositionRecord p5FixedPositionRecord = new FixedPositionRecord(p5FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

   /**
    * S1 spans 1–120 and shares its first 58 positions with P1: identifier, Social Security number,
    * employer number, SUI account, work state and work location, at the same offsets.
    */
   private final FixedPosCol[] s1FixedPositionRecordColumns = 
           {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), s1RecordIdentifier), 
            new FixedPosCol(3, 11, 9, new Align(Align.JUSTIFY_LEFT, " "), s1SocialSecurityNumber),
            new FixedPosCol(12, 21, 10, new Align(Align.JUSTIFY_LEFT, " "), s1FederalEmployerIdentificationNumber),
            new FixedPosCol(22, 36, 15, new Align(Align.JUSTIFY_LEFT, " "), s1SUIAccountNumber),
            new FixedPosCol(37, 38, 2, new Align(Align.JUSTIFY_LEFT, " "), s1WorkStateAbbreviation),
            new FixedPosCol(39, 58, 20, new Align(Align.JUSTIFY_LEFT, " "), s1WorkLocationCodeOrIdentifier),
            new FixedPosCol(59, 66, 8, new Align(Align.JUSTIFY_LEFT, " "), s1HireDate),
            new FixedPosCol(67, 74, 8, new Align(Align.JUSTIFY_LEFT, " "), s1LastDayWorked),
            new FixedPosCol(75, 78, 4, new Align(Align.JUSTIFY_LEFT, " "), s1TerminationReasonCode),
            new FixedPosCol(79, 79, 1, new Align(Align.JUSTIFY_LEFT, " "), s1EligibleforRehire),
            new FixedPosCol(80, 99, 20, new Align(Align.JUSTIFY_LEFT, " "), s1Insertion), 
            new FixedPosCol(100, 119, 20, new Align(Align.JUSTIFY_LEFT, " "), s1OpenFiller1),
            new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), s1PleaseInsertAzero)}; 

   private final FixedPositionRecord s1FixedPositionRecord = new FixedPositionRecord(s1FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);
   
   /**
    * The start and end positions, not the order in which the z1 fields are declared, place each
    * count. The E1–E3 counts occupy 3–23 even though their fields are declared after the B1–B4 and
    * P1 counts. B1 and B2 get only 3 positions each, while the other B and E counts get 7.
    */
   private final FixedPosCol[] z1FixedPositionRecordColumns =
           {new FixedPosCol(1, 2, 2, new Align(Align.JUSTIFY_LEFT, " "), z1RecordIdentifier),
            new FixedPosCol(3, 9, 7, new Align(Align.JUSTIFY_LEFT, " "), z1TotalE1Records),
            new FixedPosCol(10, 16, 7, new Align(Align.JUSTIFY_LEFT, " "), z1TotalE2Records),
            new FixedPosCol(17, 23, 7, new Align(Align.JUSTIFY_LEFT, " "), z1TotalE3Records), 
            new FixedPosCol(24, 26, 3, new Align(Align.JUSTIFY_LEFT, " "), z1TotalB1Records),
            new FixedPosCol(27, 29, 3, new Align(Align.JUSTIFY_LEFT, " "), z1TotalB2Records),
            new FixedPosCol(30, 36, 7, new Align(Align.JUSTIFY_LEFT, " "), z1TotalB3Records),
            new FixedPosCol(37,43, 7, new Align(Align.JUSTIFY_LEFT, " "), z1TotalB4Records),
            new FixedPosCol(44, 51, 8, new Align(Align.JUSTIFY_LEFT, " "), z1TotalP1Records),
            new FixedPosCol(52, 63, 12, new Align(Align.JUSTIFY_LEFT, " "), z1TotalGrossforP1Records),
            new FixedPosCol(64, 71, 8, new Align(Align.JUSTIFY_LEFT, " "), z1TotalP2Records),
            new FixedPosCol(72, 83, 12, new Align(Align.JUSTIFY_LEFT, " "), z1TotalGrossforP2Records),
            new FixedPosCol(84, 89, 6, new Align(Align.JUSTIFY_LEFT, " "), z1TotalS1Records),
            new FixedPosCol(90, 97, 8, new Align(Align.JUSTIFY_LEFT, " "), z1TotalP3Records),
            new FixedPosCol(98, 111, 14, new Align(Align.JUSTIFY_LEFT, " "), z1TotalGrossforP3Records),
            new FixedPosCol(112, 119, 8, new Align(Align.JUSTIFY_LEFT, " "), z1OpenFiller1),
            new FixedPosCol(120, 120, 1, new Align(Align.JUSTIFY_LEFT, " "), z1PleaseInsertAzero)};

   private final FixedPositionRecord z1FixedPositionRecord = new FixedPositionRecord(z1FixedPositionRecordColumns, " ", FILE_RECORD_DELIMITER, 0);

    /**
     * Only stores the two references. All columns, layouts and records have already been built by
     * the field initializers before this body runs.
     */
    public TalxFile(final TalxProperties talxProperties, final PrintStream printStream) {

        this.talxProperties = talxProperties;
        this.printStream    = printStream;
    }

    @Override
    public void createFile() throws MilaVikFileException {
       
    }

    public void setupCheckQuery(String objCmdCheckData) {
      
    }

    public void setupEmpTermQuery(String objCmdEmpHireTermChk) {
        
    }

    public void setupEmpTotalsQuery(String objCmdYTD) {
      
    }

    public void setupEmplQuery(String objCmdEmplDemographics) {
    
    }

    /**
     * Writes the DPIC line from fixed text and talxProperties. The spaces from getOpenFiller are
     * sized to the two gaps (5 for 15–19 and 93 for 27–119), and the last position gets "0". The
     * writers are package-private, so code in this package decides where the header falls relative
     * to the other lines.
     */
    void outputTalxDpicHeaderRecord() {

        dpicHeaderFixedPositionRecord.clearRecord();

        dpicHeaderRecordIdentifier.setValue("DPIC");
        dpicHeaderPayrollMailingNumber.setValue(talxProperties.getPayrollMailingNumber());
        dpicHeaderUCExpressAccountNumber.setValue(talxProperties.getUcExpressAccountNumber());
        dpicHeaderOpenFiller1.setValue(getOpenFiller(5));
        dpicHeader120v16.setValue(talxProperties.getTalxVersion());
        dpicHeaderOpenFiller2.setValue(getOpenFiller(93));
        dpicHeaderPleaseInsertAZero.setValue("0");

        printStream.print(dpicHeaderFixedPositionRecord.getRecordValue());
    }

    /**
     * Returns length spaces, so 5 gives five blanks. A zero or negative length skips the loop and
     * gives "". For a positive length the result equals getStringOfLength("", length).
     */
    private String getOpenFiller(final int length) {
      
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; ++i) {
            sb.append(" ");
        }

        return sb.toString();
    }

    /**
     * Writes one P1 line from a payroll-detail-one source. The SUI account number is stripped of
     * separators, and the text fields are trimmed and fitted to their slot widths. Identifiers,
     * pay frequency, dates and amounts go to their columns unchanged, and the two fillers receive
     * 3 and 8 spaces for 59–61 and 112–119.
     */
    void outputRecord(final TalxPayrollDetailOneRecord talxPayrollDetailOneRecord) {

        // Every writer starts by calling clearRecord on its own record, before setting any column
        // of it.
        p1FixedPositionRecord.clearRecord();
        p1RecordIdentifier.setValue("P1");
        p1SocialSecurityNumber.setValue(talxPayrollDetailOneRecord.getSocialSecurityNumber());
        p1FederalEmployerIdentificationNumber.setValue(talxPayrollDetailOneRecord.getFederalEmployerIdentificationNumber());
        // Separators are removed before fitting, so the width check applies to the stripped text.
        // For example, "12-345 (67)" becomes "1234567", seven characters, which is then padded
        // with eight spaces to 15.
        p1SUIAccountNumber.setValue(getStringOfLength(removeHyphensParanthesisSpace(talxPayrollDetailOneRecord.getSuiAccountNumber()),15));
        p1WorkStateAbbreviation.setValue(getStringOfLength(talxPayrollDetailOneRecord.getWorkStateAbbreviation(),2));
        p1WorkLocationCodeOrIdentifier.setValue(getStringOfLength(talxPayrollDetailOneRecord.getWorkLocationCode(),20));
        p1OpenFiller1.setValue(getOpenFiller(3));
        // Passed through as returned by the source. Its slot at position 62 is one character wide.
        p1PayFrequency.setValue(talxPayrollDetailOneRecord.getPayFrequency());
        p1PayPeriodEndingDate.setValue(talxPayrollDetailOneRecord.getPayPeriodEndingDate());
        p1DatePaidOrCheckDate.setValue(talxPayrollDetailOneRecord.getCheckDate());
        p1PayCode.setValue(getStringOfLength(talxPayrollDetailOneRecord.getPayCode(),1));
        // The source BigDecimal amounts go straight to the implied-decimal columns; any scaling
        // and HALF_EVEN rounding depend on those columns' construction arguments.
        p1GrossWagesThisPayPeriod.setValue(talxPayrollDetailOneRecord.getGrossWages());
        p1NetPayThisPayPeriod.setValue(talxPayrollDetailOneRecord.getNetPay());
        p1TotalHoursWorkedThisPayPeriod.setValue(talxPayrollDetailOneRecord.getTotalHoursWorked());
        p1SUIGrossWagesThisPayPeriod.setValue(talxPayrollDetailOneRecord.getSuiGrossWages());
        p1OpenFiller2.setValue(getOpenFiller(8));
        p1PleaseInsertAzero.setValue("0");
        // print adds no line terminator; the record value is written exactly as getRecordValue
        // returns it.
        printStream.print(p1FixedPositionRecord.getRecordValue());
    }

    /**
     * Maps null to "", trims the input, then cuts it to requiredLength or pads it on the right
     * with spaces. For any requiredLength of zero or more, the result is exactly that long. For
     * example, " Smith " with 3 gives "Smi", "Al" with 5 gives "Al" plus three spaces, and null
     * with 2 gives two spaces. Text is always left-aligned, and anything past the width is dropped
     * from the right end.
     */
    public String getStringOfLength(String inputString, int requiredLength) {
        String resultString;
        if (inputString == null) {
            resultString = "";
        }
        else {
            resultString = inputString.trim();
        }

        // The length is measured once, before any cut, and both tests below use that value, so at
        // most one of them holds. An input whose trimmed length already equals requiredLength
        // passes through trimmed but otherwise unchanged.
        int strLength = resultString.length();
        if (strLength > requiredLength) {
            resultString = resultString.substring(0, requiredLength);
        }

        if (strLength < requiredLength) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(resultString);
            // Appends requiredLength − strLength spaces; for "Al" with 5 that is 5 − 2 = 3 spaces.
            for (int i = 0; i < (requiredLength - strLength); ++i) {
                stringBuilder.append(" ");
            }
            resultString = stringBuilder.toString();
        }

        return resultString;
    }

    /**
     * Maps null to "", trims the input, then copies every character except '-', '_', '(', ')' and
     * space. For example, "(555) 123-4567" gives "5551234567", which is ten characters, the width
     * of the E1 phone slot. Other characters such as '.' or '/' are kept. The result is never
     * longer than the trimmed input, and callers leave the width fitting to getStringOfLength.
     */
    public String removeHyphensParanthesisSpace(String inputString) {
        String resultString;
        if (inputString == null) {
            resultString = "";
        }
        else {
            resultString = inputString.trim();
        }

        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = resultString.toCharArray();
        // Each char is boxed to Character, so the comparisons below use equals against boxed char
        // literals.
        for (Character ch : chars) {
            if (!(ch.equals('-') || ch.equals('_') || ch.equals('(') || ch.equals(')') || ch.equals(' ')))
                stringBuilder.append(ch);
        }
        resultString = stringBuilder.toString();

        return resultString;
    }
   
    /**
     * Writes one S1 line from a separation source. Unlike the P1, P2, P3 and E1–E3 writers, every
     * value goes to its column exactly as the source returns it, with no trimming, cutting or
     * separator removal. The text therefore reaches the 15-, 2-, 20-, 4- and 1-wide slots at
     * whatever length it has.
     */
    void outputRecord(final TalxSeparationRecord talxSeparationRecord) {

        s1FixedPositionRecord.clearRecord();

        s1RecordIdentifier.setValue("S1");
        s1SocialSecurityNumber.setValue(talxSeparationRecord.getSocialSecurityNumber());
        s1FederalEmployerIdentificationNumber.setValue(talxSeparationRecord.getFederalEmployerIdentificationNumber());
        s1SUIAccountNumber.setValue(talxSeparationRecord.getSuiAccountNumber());
        s1WorkStateAbbreviation.setValue(talxSeparationRecord.getWorkStateAbbreviation());
        s1WorkLocationCodeOrIdentifier.setValue(talxSeparationRecord.getWorkLocationCodeOrIdentifier());
        s1HireDate.setValue(talxSeparationRecord.getHireDate());
        s1LastDayWorked.setValue(talxSeparationRecord.getLastDayWorked());
        s1TerminationReasonCode.setValue(talxSeparationRecord.getTerminationReasonCode());
        s1EligibleforRehire.setValue(talxSeparationRecord.getEligibleforRehire());
        // Insertion and the filler are both set to empty strings, whereas the other writers fill
        // their filler columns with spaces from getOpenFiller.
        s1Insertion.setValue("");
        s1OpenFiller1.setValue("");
        s1PleaseInsertAzero.setValue("0");
        printStream.print(s1FixedPositionRecord.getRecordValue());
    }

    /**
     * Writes one E1 line from an employee-detail-one source. The names are fitted to 10, 1 and 20
     * positions. The phone is stripped of separators and fitted to 10, and the dependents text is
     * fitted to 2. The Social Security number and birth date pass through unchanged, and the
     * fillers receive 9 and 48 spaces.
     */
    void outputRecord(final TalxEmployeeDetailOneRecord talxEmployeeDetailOneRecord) {

        e1FixedPositionRecord.clearRecord();

        e1RecordIdentifier.setValue("E1");
        e1SocialSecurityNumber.setValue(talxEmployeeDetailOneRecord.getSocialSecurityNumber());
        e1OpenFiller1.setValue(getOpenFiller(9));
        e1EmployeeFirstName.setValue(getStringOfLength(talxEmployeeDetailOneRecord.getEmployeeFirstName(),10));
        e1EmployeeMiddleInitial.setValue(getStringOfLength(talxEmployeeDetailOneRecord.getEmployeeMiddleInitial(),1));
        e1EmployeeLastName.setValue(getStringOfLength(talxEmployeeDetailOneRecord.getEmployeeLastName(),20));
        // Stripping comes first so that a formatted number such as "(555) 123-4567" shrinks to ten
        // digits before fitting. A number with extra characters, such as an extension, would be
        // cut after the tenth character.
        e1EmployeeHomePhoneNumber.setValue(getStringOfLength(removeHyphensParanthesisSpace(talxEmployeeDetailOneRecord.getEmployeeHomePhoneNumber()),10));
        e1EmployeeBirthDate.setValue(talxEmployeeDetailOneRecord.getEmployeeBirthDate());
        e1NumberOfDependents.setValue(getStringOfLength(talxEmployeeDetailOneRecord.getNumberOfDependents(),2));
        e1OpenFiller2.setValue(getOpenFiller(48));
        e1PleaseInsertAzero.setValue("0");
        printStream.print(e1FixedPositionRecord.getRecordValue());
    }

    /**
     * Writes one E2 line from an employee-detail-two source. Every text field is trimmed and
     * fitted to its slot: job title 20, the three status codes 1 each, termination reason 4, union
     * name 15, medical flag 1. The three dates and the rate of pay go to their columns unchanged.
     */
    void outputRecord(final TalxEmployeeDetailTwoRecord talxEmployeeDetailTwoRecord) {

        e2FixedPositionRecord.clearRecord();

        e2RecordIdentifier.setValue("E2");
        e2SocialSecurityNumber.setValue(talxEmployeeDetailTwoRecord.getSocialSecurityNumber());
        e2OriginalHireDate.setValue(talxEmployeeDetailTwoRecord.getOriginalHireDate());
        e2JobTitleOrPosition.setValue(getStringOfLength(talxEmployeeDetailTwoRecord.getJobTitleOrPosition(),20));
        e2OpenFiller1.setValue(getOpenFiller(1));
        e2EmployeeStatus.setValue(getStringOfLength(talxEmployeeDetailTwoRecord.getEmployeeStatus(),1));
        e2EmployeeType.setValue(getStringOfLength(talxEmployeeDetailTwoRecord.getEmployeeType(),1));
        e2RateofPayType.setValue(getStringOfLength(talxEmployeeDetailTwoRecord.getRateofPayType(),1));
        // The source rate goes to a column built with 0 as its integer argument, unlike the P1
        // amounts, which pass 2.
        e2RateofPay.setValue(talxEmployeeDetailTwoRecord.getRateofPay());
        e2OpenFiller2.setValue(getOpenFiller(8));
        e2TerminationDate.setValue(talxEmployeeDetailTwoRecord.getTerminationDate());
        e2TerminationReasonCode.setValue(getStringOfLength(talxEmployeeDetailTwoRecord.getTerminationReasonCode(),4));
        e2OpenFiller3.setValue(getOpenFiller(9));
        e2ReHireDate.setValue(talxEmployeeDetailTwoRecord.getReHireDate());
        e2NameofUnionOrLocal.setValue(getStringOfLength(talxEmployeeDetailTwoRecord.getNameofUnionOrLocal(),15));
        e2OpenFiller4.setValue(getOpenFiller(1));
        e2EligibleforMedicalCoverage.setValue(getStringOfLength(talxEmployeeDetailTwoRecord.getEligibleforMedicalCoverage(),1));
        e2OpenFiller5.setValue(getOpenFiller(14));
        e2PleaseInsertAzero.setValue("0");
        printStream.print(e2FixedPositionRecord.getRecordValue());
    }

    /**
     * Writes one E3 line from an employee-detail-three source. All address parts are fitted to
     * their slots: 30, 30, 20, 2, 5, 4 and 2. Both ZIP parts are handled as text, so a ZIP code
     * that starts with 0 keeps that digit, and a 9-digit value in the 5-wide field is cut to its
     * first five characters.
     */
    void outputRecord(final TalxEmployeeDetailThreeRecord talxEmployeeDetailThreeRecord) {

        e3FixedPositionRecord.clearRecord();

        e3RecordIdentifier.setValue("E3");
        e3SocialSecurityNumber.setValue(talxEmployeeDetailThreeRecord.getSocialSecurityNumber());
        e3EmployeeHomeAddress1.setValue(getStringOfLength(talxEmployeeDetailThreeRecord.getEmployeeHomeAddress1(),30));
        e3EmployeeHomeAddress2.setValue(getStringOfLength(talxEmployeeDetailThreeRecord.getEmployeeHomeAddress2(),30));
        e3City.setValue(getStringOfLength(talxEmployeeDetailThreeRecord.getCity(),20));
        e3State.setValue(getStringOfLength(talxEmployeeDetailThreeRecord.getState(),2));
        e3ZipCode5Digit.setValue(getStringOfLength(talxEmployeeDetailThreeRecord.getZipCode5Digit(),5));
        e3ZipCode4Digit.setValue(getStringOfLength(talxEmployeeDetailThreeRecord.getZipCode4Digit(),4));
        e3ISOCountryCode.setValue(getStringOfLength(talxEmployeeDetailThreeRecord.getIsoCountryCode(),2));
        e3OpenFiller1.setValue(getOpenFiller(15));
        e3PleaseInsertAzero.setValue("0");
        printStream.print(e3FixedPositionRecord.getRecordValue());
    }

    /**
     * Writes the Z1 line from a batch-total source. For the first eight counts, a null writes
     * blanks of the slot width. Every count becomes text via String.valueOf and is left-aligned in
     * its slot. The three gross totals are BigDecimal values handed straight to their
     * implied-decimal columns.
     */
    void outputRecord(final TalxBatchOrTotalRecord talxBatchOrTotalRecord) {

        z1FixedPositionRecord.clearRecord();

        z1RecordIdentifier.setValue("Z1");
        // A null E1 count writes seven spaces, the same text getStringOfLength gives for any empty
        // value; 42 writes "42" followed by five spaces.
        if(talxBatchOrTotalRecord.getTotalE1Records() != null) {
            z1TotalE1Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalE1Records()),7));
        }
        else {
            z1TotalE1Records.setValue(getStringOfLength("",7));
        }
        if(talxBatchOrTotalRecord.getTotalE2Records() != null) {
            z1TotalE2Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalE2Records()),7));
        }
        else {
            z1TotalE2Records.setValue(getStringOfLength("",7));
        }
        if(talxBatchOrTotalRecord.getTotalE3Records() != null) {
            z1TotalE3Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalE3Records()),7));
        }
        else {
            z1TotalE3Records.setValue(getStringOfLength("",7));
        }
        // B1 and B2 counts have only 3 positions. A count above 999 is cut from the right, so 1000
        // becomes "100" and 12345 becomes "123". The 7- and 8-wide counts behave the same way once
        // a count passes their width.
        if(talxBatchOrTotalRecord.getTotalB1Records() != null) {
        z1TotalB1Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalB1Records()),3));
        }
        else {
            z1TotalB1Records.setValue(getStringOfLength("",3));
        }
        if(talxBatchOrTotalRecord.getTotalB2Records() != null) {
            z1TotalB2Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalB2Records()),3));
        }
        else {
            z1TotalB2Records.setValue(getStringOfLength("",3));
        }
        if(talxBatchOrTotalRecord.getTotalB3Records() != null) {
            z1TotalB3Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalB3Records()),7));
        }
        else {
            z1TotalB3Records.setValue(getStringOfLength("",7));
        }
        if(talxBatchOrTotalRecord.getTotalB4Records() != null) {
            z1TotalB4Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalB4Records()),7));
        }
        else {
            z1TotalB4Records.setValue(getStringOfLength("",7));
        }
        if(talxBatchOrTotalRecord.getTotalP1Records() != null) { 
            z1TotalP1Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalP1Records()),8));
        }
        else {
           z1TotalP1Records.setValue(getStringOfLength("",8));
        }
        // Passed straight through; the column receives twelve zeros, 2, HALF_EVEN and
        // DECIMAL_TWELVE_PATTERN.
        z1TotalGrossforP1Records.setValue(talxBatchOrTotalRecord.getTotalGrossforP1Records());
        // The widths 8, 6 and 8 used for the P2, S1 and P3 counts match the slots at 64–71, 84–89
        // and 90–97.
        z1TotalP2Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalP2Records()),8));
        z1TotalGrossforP2Records.setValue(talxBatchOrTotalRecord.getTotalGrossforP2Records());
        z1TotalS1Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalS1Records()),6));
        z1TotalP3Records.setValue(getStringOfLength(String.valueOf(talxBatchOrTotalRecord.getTotalP3Records()),8));
        z1TotalGrossforP3Records.setValue(talxBatchOrTotalRecord.getTotalGrossforP3Records());
        z1OpenFiller1.setValue(getOpenFiller(8));
        z1PleaseInsertAzero.setValue("0");
        printStream.print(z1FixedPositionRecord.getRecordValue());
    }
    
    /**
     * Writes one P3 line with five year-to-date amounts. The bonus amount is formatted with scale
     * 2.
     */
    void outputRecord(final TalxPayrollDetailThreeRecord talxPayrollDetailThreeRecord) {
       
        // Builds the P3 line. The SUI account is stripped and fitted to 15, and the work state is
        // fitted to 2. The Social Security and employer numbers, the check date and all five
        // year-to-date amounts go to their columns unchanged, and the 23-wide filler at 97–119
        // receives 23 spaces.
        p3FixedPositionRecord.clearRecord();
        p3RecordIdentifier.setValue("P3");
        p3SocialSecurityNumber.setValue(talxPayrollDetailThreeRecord.getSocialSecurityNumber());
        p3FederalEmployerIdentificationNumber.setValue(talxPayrollDetailThreeRecord.getFederalEmployerIdentificationNumber());
        p3SUIAccountNumber.setValue(getStringOfLength(removeHyphensParanthesisSpace(talxPayrollDetailThreeRecord.getSuiAccountNumber()),15));
        p3WorkStateAbbreviation.setValue(getStringOfLength(talxPayrollDetailThreeRecord.getWorkStateAbbreviation(),2));
        p3DatePaidOrCheckDate.setValue(talxPayrollDetailThreeRecord.getDatePaidOrCheckDate());
        p3YTDGrossBasePay.setValue(talxPayrollDetailThreeRecord.getYtdGrossBasePay());
        p3YTDGrossOvertimePay.setValue(talxPayrollDetailThreeRecord.getYtdGrossOvertimePay());
        p3YTDGrossCommissionPay.setValue(talxPayrollDetailThreeRecord.getYtdGrossCommissionPay());
        p3YTDGrossBonusPay2.setValue(talxPayrollDetailThreeRecord.getYtdGrossBonusPay2());
        p3YTDGrossMiscOrOtherpay.setValue(talxPayrollDetailThreeRecord.getYtdGrossMiscOrOtherpay());
        p3OpenFiller3.setValue(getOpenFiller(23));
        p3PleaseInsertAzero.setValue("0");
        printStream.print(p3FixedPositionRecord.getRecordValue());
    }
    
    /**
     * Writes one P2 line from a payroll-detail-two source. Its first twelve fields are handled
     * like P1: the SUI account is stripped and fitted to 15, state and location are fitted to 2
     * and 20, and 3 filler spaces are added. After those come two pay-type blocks, each with a
     * 1-character code, an hours amount and a gross-wage amount.
     */
    void outputRecord(final TalxPayrollDetailTwoRecord talxPayrollDetailTwoRecord) {
       
        p2FixedPositionRecord.clearRecord();
        p2RecordIdentifier.setValue("P2");
        p2SocialSecurityNumber.setValue(talxPayrollDetailTwoRecord.getSocialSecurityNumber());
        p2FederalEmployerIdentificationNumber.setValue(talxPayrollDetailTwoRecord.getFederalEmployerIdentificationNumber());
        p2SUIAccountNumber.setValue(getStringOfLength(removeHyphensParanthesisSpace(talxPayrollDetailTwoRecord.getSuiAccountNumber()),15));
        p2WorkStateAbbreviation.setValue(getStringOfLength(talxPayrollDetailTwoRecord.getWorkStateAbbreviation(),2));
        p2WorkLocationCodeOrIdentifier.setValue(getStringOfLength(talxPayrollDetailTwoRecord.getWorkLocationCode(),20));
        p2OpenFiller1.setValue(getOpenFiller(3));
        p2PayFrequency.setValue(talxPayrollDetailTwoRecord.getPayFrequency());
        p2PayPeriodEndingDate.setValue(talxPayrollDetailTwoRecord.getPayPeriodEndingDate());
        p2DatePaidOrCheckDate.setValue(talxPayrollDetailTwoRecord.getCheckDate());
        p2PayCode.setValue(getStringOfLength(talxPayrollDetailTwoRecord.getPayCode(),1));
        // Pay-type codes are trimmed and cut to one character, so "RG" is written as "R".
        p2PayType1.setValue(getStringOfLength(talxPayrollDetailTwoRecord.getPayTypeOne(),1));
        // Hours and gross wages are BigDecimal values passed unchanged to columns built with 2 and
        // HALF_EVEN. The hours columns use DECIMAL_FIVE_PATTERN, and the wage columns use the
        // literal eight-digit pattern.
        p2PayType1Hours.setValue(talxPayrollDetailTwoRecord.getPayTypeOneHours());
        p2PayType1GrossWages.setValue(talxPayrollDetailTwoRecord.getPayTypeOneGrossWages());
        p2PayType2.setValue(getStringOfLength(talxPayrollDetailTwoRecord.getPayTypeTwo(),1));
        p2PayType2Hours.setValue(talxPayrollDetailTwoRecord.getPayTypeTwoHours());
        p2PayType2GrossWages.setValue(talxPayrollDetailTwoRecord.getPayTypeTwoGrossWages());
        // Twelve spaces, matching the filler slot at 108–119 that lies between the second pay-type
        // block and the final "0".
        p2OpenFiller2.setValue(getOpenFiller(12));
        p2PleaseInsertAzero.setValue("0");
        printStream.print(p2FixedPositionRecord.getRecordValue());
    }
     
    
}
