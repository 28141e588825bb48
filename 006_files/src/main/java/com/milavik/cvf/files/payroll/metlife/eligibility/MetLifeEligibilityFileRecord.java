/*
 * Adapts a MetLifeEligibilityDataRecord to the getters that outputDetailRecord reads. Each call is
 * passed to the wrapped record when it is made, so later changes to that record show through. Some
 * getters rename the source field: the status code comes from getStatusCode, the paypoint from
 * getPayPoint and the SSN from getSocialSecurityNumber.
 */
package com.milavik.cvf.files.payroll.metlife.eligibility;

import com.milavik.cvf.jpa.sith.hedi.domain.files.MetLifeEligibilityDataRecord;

import java.math.BigDecimal;
import java.sql.Date;

public class MetLifeEligibilityFileRecord {

	/**
	 * The getters read all their data from this record, which is set once in the constructor.
	 */
	private final MetLifeEligibilityDataRecord eligibilityDataRecord;

	private String payFrequency;

	public MetLifeEligibilityFileRecord(MetLifeEligibilityDataRecord eligibilityDataRecord) {

		this.eligibilityDataRecord = eligibilityDataRecord;

		this.payFrequency = eligibilityDataRecord.getPayFrequency();
	}

	/**
	 * Returned as a primitive long, which the detail SSN column accepts as Long through
	 * autoboxing.
	 */
	public long getSsn() {
		return eligibilityDataRecord.getSocialSecurityNumber();
	}

	public String getId() {
		return eligibilityDataRecord.getId();
	}

	public String getLastName() {
		return eligibilityDataRecord.getLastName();
	}

	public String getFirstName() {
		return eligibilityDataRecord.getFirstName();
	}

	public String getMiddleName() {
		return eligibilityDataRecord.getMiddleName();
	}

	/**
	 * java.sql.Date extends java.util.Date, so these values pass straight to the Date columns of
	 * the file writer.
	 */
	public Date getBirthDate() {
		return eligibilityDataRecord.getBirthDate();
	}

	public String getMaritalStatus() {
		return eligibilityDataRecord.getMaritalStatus();
	}

	public String getGender() {
		return eligibilityDataRecord.getGender();
	}

	public Date getEmploymentDate() {
		return eligibilityDataRecord.getEmploymentDate();
	}

	public BigDecimal getEesAnnualSalary() {
		return eligibilityDataRecord.getEesAnnualSalary();
	}

	public Date getEesSalaryEffectiveDate() {
		return eligibilityDataRecord.getEesSalaryEffectiveDate();
	}

	public String getEmployeeStatusCode() {
		return eligibilityDataRecord.getStatusCode();
	}

	public Date getStatusCodeEffectiveDate() {
		return eligibilityDataRecord.getStatusCodeEffectiveDate();
	}

	public String getEmailAddress() {
		return eligibilityDataRecord.getEmailAddress();
	}

	public String getForeignAddressIndicator() {
		return eligibilityDataRecord.getForeignAddressIndicator();
	}

	/**
	 * Line one feeds the care-of column and line two the street column of the detail record.
	 */
	public String getAddressLineOne() {
		return eligibilityDataRecord.getAddressLineOne();
	}

	public String getAddressLineTwo() {
		return eligibilityDataRecord.getAddressLineTwo();
	}

	public String getCity() {
		return eligibilityDataRecord.getCity();
	}

	public String getState() {
		return eligibilityDataRecord.getState();
	}

	public String getZipcode() {
		return eligibilityDataRecord.getZipcode();
	}

	public String getDepartment() {
		return eligibilityDataRecord.getDepartment();
	}

	public String getLocationId() {
		return eligibilityDataRecord.getLocationId();
	}

	public String getScheduleId() {
		return eligibilityDataRecord.getScheduleId();
	}

	public String getPayFrequency() {
		return eligibilityDataRecord.getPayFrequency();
	}

	public String getPaypoint() {
		return eligibilityDataRecord.getPayPoint();
	}

	public String getFulltimeParttime() {
		return eligibilityDataRecord.getFulltimeParttime();
	}

}
