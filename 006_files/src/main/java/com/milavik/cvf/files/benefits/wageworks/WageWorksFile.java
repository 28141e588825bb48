/*
 * Formats employee detail records into pipe-delimited text lines ending in CRLF. The constructor
 * fixes the column order in allColumns and builds one DelimitedRecord over those same Column
 * objects, and that record is reused for every line. Each outputWageWorksRecord call clears the
 * record, sets every column from a WageWorksDetailRecord and prints the joined line to the stream
 * given at construction. outputWageWorksHeaderRecord writes the column names in the same order.
 * Two private helpers normalize phone numbers and unique IDs before they are set, and any
 * exception raised while filling a line propagates to the caller.
 */
package com.milavik.cvf.files.benefits.wageworks;

import com.milavik.cvf.commons.files.ColDateTime;
import com.milavik.cvf.commons.files.ColString;
import com.milavik.cvf.commons.files.Column;
import com.milavik.cvf.commons.files.DelimitedRecord;
import com.milavik.cvf.commons.text.EncodeString;
import com.milavik.cvf.commons.text.ReplaceAll;
import com.milavik.cvf.commons.text.TelephoneNanpFormatter;
import com.milavik.cvf.commons.text.Truncate;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Information output file for WageWorks integration.
 * 
 * 
 */
public class WageWorksFile {

	/**
	 * Pattern shared by all five date columns: two-digit month, two-digit day and four-digit year,
	 * separated by slashes.
	 */
	private static final String FILEDATEFORMATPATTERN    = "MM/dd/yyyy";
	private static final String FILECOLUMNDELIMITER      = "|";
	/**
	 * Lines end in carriage return plus line feed on every platform, because this string is used
	 * explicitly rather than the platform line separator.
	 */
	private static final String FILERECORDDELIMITER      = "\r\n";

	private final TelephoneNanpFormatter telephoneFormatter    = new TelephoneNanpFormatter(false, "", "", "", "", "", "");
	private final PrintStream    printStream;

	private final Column[]                  allColumns;
	
	/**
	 * Built once in the constructor over the same Column objects held in the fields above, so
	 * setting a field's value sets that column of this record.
	 */
	private final DelimitedRecord           wageWorksDelimitedRecord;
	
	/**
	 * Static, so every instance shares it. It is passed to DelimitedRecord as the column
	 * processors and is built from the column delimiter and an underscore.
	 */
	private static final EncodeString[] columnProcessors = new EncodeString[]{
		new ReplaceAll(FILECOLUMNDELIMITER, "_")
	};
	
	/**
	 * Each column's first argument is the header text written by outputWageWorksHeaderRecord. Most
	 * string columns carry a Truncate encoder with a column-specific width, such as 3 here and 20
	 * for Group ID.
	 */
	private final ColString    recordType          		    = new ColString("Record Type", "", new EncodeString[]{new Truncate(3)});
	private final ColString    groupId			    		= new ColString("Group ID", "", new EncodeString[]{new Truncate(20)});
	private final ColString    employeeId		    		= new ColString("Employee ID", "", new EncodeString[]{new Truncate(40)});
	/**
	 * Filled from the employee SSN after getSocialSecurityNumber. Like Old Unique ID, Phone, Phone
	 * Extension and Bank Routing Number, it is built without a Truncate encoder.
	 */
	private final ColString    employeeSsn					= new ColString("Unique ID", "");
	private final ColString    changeToUniqueId	    		= new ColString("Change to Unique ID", "", new EncodeString[]{new Truncate(1)});
	private final ColString    oldUniqueId	    			= new ColString("Old Unique ID", "");
	private final ColString    lastName            			= new ColString("Last Name", "", new EncodeString[]{new Truncate(40)});
	private final ColString    firstName       				= new ColString("First Name", "", new EncodeString[]{new Truncate(40)});
	private final ColString    middleInitial	  			= new ColString("Middle Initial", "", new EncodeString[]{new Truncate(1)});
	/**
	 * Date columns take a date value and the shared MM/dd/yyyy pattern instead of an encoder list.
	 */
	private final ColDateTime  birthDate					= new ColDateTime("Birth Date", "", FILEDATEFORMATPATTERN);
	private final ColString    gender                       = new ColString("Gender", "", new EncodeString[]{new Truncate(1)});
	private final ColString    streetAddress1               = new ColString("Street Address 1", "", new EncodeString[]{new Truncate(30)});
	private final ColString    streetAddress2               = new ColString("Street Address 2", "", new EncodeString[]{new Truncate(30)});
	private final ColString    city                         = new ColString("City", "", new EncodeString[]{new Truncate(20)});
	private final ColString    state                        = new ColString("State", "", new EncodeString[]{new Truncate(2)});
	private final ColString    zipCode                      = new ColString("Zip Code", "", new EncodeString[]{new Truncate(5)});
	private final ColString    zipCodeExtension             = new ColString("Zip Code Extension", "", new EncodeString[]{new Truncate(4)});
	private final ColString    workZipCode                  = new ColString("Work ZIP Code", "", new EncodeString[]{new Truncate(5)});
	private final ColString    emailAddress                 = new ColString("Email Address", "", new EncodeString[]{new Truncate(80)});
	/**
	 * No width limit is given here because getPhoneNumber already reduces the value to exactly ten
	 * digits or to an empty string.
	 */
	private final ColString    phone                        = new ColString("Phone", "");
	private final ColString    phoneExtension               = new ColString("Phone Extension", "");
	private final ColDateTime  employmentHireDate           = new ColDateTime("Employment Hire Date", "", FILEDATEFORMATPATTERN);
	private final ColDateTime  employmentTerminationDate    = new ColDateTime("Employment Termination Date", "", FILEDATEFORMATPATTERN);
	private final ColString    benefitGroupCode             = new ColString("Benefit Group Code", "", new EncodeString[]{new Truncate(10)});
	private final ColDateTime  benefitGroupEffectiveDate    = new ColDateTime("Benefit Group Effective Date", "", FILEDATEFORMATPATTERN);
	private final ColString    payrollGroupCode             = new ColString("Payroll Group Code", "", new EncodeString[]{new Truncate(10)});
	private final ColDateTime  payrollGroupEffectiveDate    = new ColDateTime("Payroll Group Effective Date", "", FILEDATEFORMATPATTERN);
	private final ColString    locationCode                 = new ColString("Location Code", "", new EncodeString[]{new Truncate(40)});
	private final ColString    companyCode				    = new ColString("Company Code", "", new EncodeString[]{new Truncate(40)});
	private final ColString    forFutureUse1                = new ColString("For Future Use 1", "", new EncodeString[]{new Truncate(10)});
	private final ColString    forFutureUse2                = new ColString("For Future Use 2", "", new EncodeString[]{new Truncate(10)});
	private final ColString    bankName                     = new ColString("Bank Name", "", new EncodeString[]{new Truncate(50)});
	/**
	 * Bank account number is truncated to 17 characters. The routing number on the next field has
	 * no Truncate encoder.
	 */
	private final ColString    bankAccountNumber            = new ColString("Bank Account Number", "", new EncodeString[]{new Truncate(17)});
	private final ColString    bankRoutingNumber            = new ColString("Bank Routing Number", "");
	private final ColString    bankAccountType              = new ColString("Bank Account Type", "", new EncodeString[]{new Truncate(1)});
	private final ColString    paymentPreference            = new ColString("Payment Preference", "", new EncodeString[]{new Truncate(1)});
	private final ColString    commuterProgramEligibilityStatus = new ColString("Commuter Program Eligibility Status", "", new EncodeString[]{new Truncate(1)});


	/**
	 * Ctor
	 */
	public WageWorksFile(final PrintStream printStream) {

		this.printStream = printStream;

		// The order of this array is the file layout. Both the header line and every detail line
		// follow it, so moving or inserting an entry shifts every later column on the receiving
		// side. The array holds 37 entries.
		this.allColumns = new Column[] { this.recordType,              // 1
                                         this.groupId,                 // 2				
                                         this.employeeId,              // 3
                                         this.employeeSsn,             // 4
                                         this.changeToUniqueId,        // 5
                                         this.oldUniqueId,             // 6	
                                         this.lastName,                // 7
                                         this.firstName,               // 8
                                         this.middleInitial,           // 9	
                                         this.birthDate,               // 10
                                         this.gender,                  // 11
                                         this.streetAddress1,          // 12
                                         this.streetAddress2,          // 13
                                         this.city,                    // 14
                                         this.state,                   // 15
                                         this.zipCode,                 // 16
                                         this.zipCodeExtension,        // 17
                                         this.workZipCode,             // 18
                                         this.emailAddress,            // 19
                                         this.phone,                   // 20
                                         this.phoneExtension,          // 21
                                         this.employmentHireDate,      // 22
                                         this.employmentTerminationDate,   // 23
                                         this.benefitGroupCode,        // 24			 
                                         this.benefitGroupEffectiveDate,   // 25
                                         this.payrollGroupCode,        // 26
                                         this.payrollGroupEffectiveDate,   // 27
                                         this.locationCode,            // 28
                                         this.companyCode,             // 29
                                         this.forFutureUse1,           // 30
                                         this.forFutureUse2,           // 31
                                         this.bankName,                // 32
                                         this.bankAccountNumber,       // 33
                                         this.bankRoutingNumber,       // 34
                                         this.bankAccountType,         // 35
                                         this.paymentPreference,       // 36
                                         this.commuterProgramEligibilityStatus // 37
		};

		// Joins the columns with "|" and ends each line with CRLF, applying the shared column
		// processors.
		this.wageWorksDelimitedRecord = new DelimitedRecord(allColumns, FILECOLUMNDELIMITER, FILERECORDDELIMITER, columnProcessors);

	}

	/**
	 * Output the column headers to the output file.
	 * 
	 */
	public void outputWageWorksHeaderRecord() {

		// Header names come straight from the columns and bypass the column processors. The result
		// is "Record Type|Group ID|Employee ID|..." followed by CRLF.
		final List<String> colHeaders = new ArrayList<String>();
		for (Column col : allColumns) {
			colHeaders.add(col.getName());
		}

		this.printStream.print(StringUtils.join(colHeaders, FILECOLUMNDELIMITER) + FILERECORDDELIMITER);

	}

	/**
	 * Removes every non-digit and keeps the result only if exactly ten digits remain. For example,
	 * "(555) 010-2030" gives "5550102030", while "+1 555 010 2030" leaves eleven digits and gives
	 * "". Null also gives "".
	 */
	private String getPhoneNumber(final String phoneNumber) {
		
		if (phoneNumber != null) {
			String phoneFormatted = phoneNumber.replaceAll("\\D", "");
			if (phoneFormatted.length() == 10) {
				return phoneFormatted;
			} else {
				return "";
			}
		}
		return "";
	}

	/**
	 * Only values longer than nine characters that contain a dash are passed to
	 * UtilString.getSocSecNumUnformatted. A nine-character value, or a longer one without a dash,
	 * is returned unchanged. A null argument throws on length(), and runFile counts that as a row
	 * error.
	 */
	private String getSocialSecurityNumber(final String socialSecurityNumber) {
		if ( socialSecurityNumber.length() > 9 && socialSecurityNumber.contains("-")) {
			return com.milavik.cvf.commons.text.UtilString.getSocSecNumUnformatted(socialSecurityNumber);
		} else {
			return socialSecurityNumber;
		}		
	}

	
	
	/**
	 * Output a detail record.
	 * @param wageWorksDetailRecord 
	 * 
	 * @throws SQLException
	 */
	public void outputWageWorksRecord(final WageWorksDetailRecord wageWorksDetailRecord) throws SQLException {
		
		// Clearing first keeps each line independent of the previous call, since the same column
		// objects are reused for every employee.
		this.wageWorksDelimitedRecord.clearRecord();
						
		this.recordType.setValue(wageWorksDetailRecord.getRecordType());
		this.groupId.setValue(wageWorksDetailRecord.getGroupId());
		// The value is trimmed before it is set, so the record must supply a non-null employee id
		// or the call throws. Location code and company code below have the same requirement.
		this.employeeId.setValue(wageWorksDetailRecord.getEmployeeId().trim());
		this.employeeSsn.setValue(getSocialSecurityNumber(wageWorksDetailRecord.getEmployeeSsn()));
		this.changeToUniqueId.setValue(wageWorksDetailRecord.getChangeToUniqueId());
		this.oldUniqueId.setValue(wageWorksDetailRecord.getOldUniqueId());
		this.lastName.setValue(wageWorksDetailRecord.getLastName());
		this.firstName.setValue(wageWorksDetailRecord.getFirstName());
		this.middleInitial.setValue(wageWorksDetailRecord.getMiddleInitial());
		this.birthDate.setValue(wageWorksDetailRecord.getBirthDate());
		this.gender.setValue(wageWorksDetailRecord.getGender());
		this.streetAddress1.setValue(wageWorksDetailRecord.getStreetAddress1());
		this.streetAddress2.setValue(wageWorksDetailRecord.getStreetAddress2());
		this.city.setValue(wageWorksDetailRecord.getCity());
		this.state.setValue(wageWorksDetailRecord.getState());
		this.zipCode.setValue(wageWorksDetailRecord.getZipCode());
		this.zipCodeExtension.setValue(wageWorksDetailRecord.getZipCodeExtension());
		this.workZipCode.setValue(wageWorksDetailRecord.getWorkZipCode());
		this.emailAddress.setValue(wageWorksDetailRecord.getEmailAddress());
		// The phone number is normalized to ten digits or empty, while the extension is passed
		// through as given.
		this.phone.setValue(getPhoneNumber(wageWorksDetailRecord.getPhone()));
		this.phoneExtension.setValue(wageWorksDetailRecord.getPhoneExtension());
		this.employmentHireDate.setValue(wageWorksDetailRecord.getEmploymentHireDate());
		this.employmentTerminationDate.setValue(wageWorksDetailRecord.getEmploymentTerminationDate());
		this.benefitGroupCode.setValue(wageWorksDetailRecord.getBenefitGroupCode());
		this.benefitGroupEffectiveDate.setValue(wageWorksDetailRecord.getBenefitGroupEffectiveDate());
		this.payrollGroupCode.setValue(wageWorksDetailRecord.getPayrollGroupCode());
		this.payrollGroupEffectiveDate.setValue(wageWorksDetailRecord.getPayrollGroupEffectiveDate());
		// Trimmed like the employee id, so a null location or company code ends this line with an
		// exception that runFile reports.
		this.locationCode.setValue(wageWorksDetailRecord.getLocationCode().trim());
		this.companyCode.setValue(wageWorksDetailRecord.getCompanyCode().trim());
		this.forFutureUse1.setValue(wageWorksDetailRecord.getForFutureUse1());
		this.forFutureUse2.setValue(wageWorksDetailRecord.getForFutureUse2());
		this.bankName.setValue(wageWorksDetailRecord.getBankName());
		this.bankAccountNumber.setValue(wageWorksDetailRecord.getBankAccountNumber());
		this.bankRoutingNumber.setValue(wageWorksDetailRecord.getBankRoutingNumber());
		this.bankAccountType.setValue(wageWorksDetailRecord.getBankAccountType());
		this.paymentPreference.setValue(wageWorksDetailRecord.getPaymentPreference());
		this.commuterProgramEligibilityStatus.setValue(wageWorksDetailRecord.getCommuterProgramEligibilityStatus());

		// Written with print rather than println so that no platform separator is added. The CRLF
		// record delimiter was handed to DelimitedRecord in the constructor.
		this.printStream.print(this.wageWorksDelimitedRecord.getRecordValue());

	}

}
