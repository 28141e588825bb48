/*
 * Holds the shared demographic columns of a Talx employee record for JPA entity subclasses, which
 * add the mapped ssn field. The abstract getSsn and setSsn are the only link to that field:
 * hashCode, equals and toString all read the ssn through getSsn, so they work on whatever column a
 * subclass maps. Plain getters and setters expose the remaining fields with no checks or
 * conversion, so nulls and any string content pass through unchanged. equals and hashCode stay
 * consistent with each other by leaving the rate of pay out of the hash while equals compares it
 * by value.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Objects;

import javax.persistence.MappedSuperclass;

/**
 * This class maps no table of its own. Each entity subclass inherits these columns and must supply
 * the ssn through getSsn and setSsn.
 */
@MappedSuperclass
public abstract class TalxDemographicsBase {

	/**
	 * Protected so subclasses can read and write these directly; through the mapped superclass
	 * each entity subclass maps them as its own columns.
	 */
	protected String employeeFirstName;
	protected String employeeMiddleInitial;
	protected String employeeLastName;
	protected String employeeHomePhoneNumber;
	/**
	 * The dates use java.sql.Date, whose equals, inherited from java.util.Date, compares the
	 * underlying millisecond value.
	 */
	protected Date employeeBirthDate;
	/**
	 * Integer rather than int, so a missing count stays null instead of becoming 0.
	 */
	protected Integer numberOfDependents;
	protected Date originalHireDate;
	protected String jobTitle;
	protected String employeeStatus;
	protected String employeeType;
	protected String rateOfPayType;
	/**
	 * BigDecimal keeps the scale it was given, so 12.5 and 12.50 differ under BigDecimal.equals;
	 * equals below treats them as one value.
	 */
	protected BigDecimal rateOfPay;
	protected Date terminationDate;
	protected String terminationReasonCode;
	protected Date mostRecentHireDate;
	protected String nameOfUnion;
	/**
	 * Held as a String, not a boolean; no value is checked or normalised here.
	 */
	protected String eligibleForMedicalCoverage;
	protected String employeeHomeAddress1;
	protected String employeeHomeAddress2;
	protected String city;
	protected String state;
	protected String zip;
	protected String zipExtension;
	protected String isoCountryCode;

	/**
	 * The ssn is an Integer and may be null; Objects.hash and Objects.equals in the methods below
	 * accept a null ssn.
	 */
	public abstract Integer getSsn();
	public abstract void setSsn(Integer ssn);

	public String getEmployeeFirstName() {
		return employeeFirstName;
	}

	public void setEmployeeFirstName(String employeeFirstName) {
		this.employeeFirstName = employeeFirstName;
	}

	public String getEmployeeMiddleInitial() {
		return employeeMiddleInitial;
	}

	public void setEmployeeMiddleInitial(String employeeMiddleInitial) {
		this.employeeMiddleInitial = employeeMiddleInitial;
	}

	public String getEmployeeLastName() {
		return employeeLastName;
	}

	public void setEmployeeLastName(String employeeLastName) {
		this.employeeLastName = employeeLastName;
	}

	public String getEmployeeHomePhoneNumber() {
		return employeeHomePhoneNumber;
	}

	public void setEmployeeHomePhoneNumber(String employeeHomePhoneNumber) {
		this.employeeHomePhoneNumber = employeeHomePhoneNumber;
	}

	public Date getEmployeeBirthDate() {
		return employeeBirthDate;
	}

	public void setEmployeeBirthDate(Date employeeBirthDate) {
		this.employeeBirthDate = employeeBirthDate;
	}

	public Integer getNumberOfDependents() {
		return numberOfDependents;
	}

	public void setNumberOfDependents(Integer numberOfDependents) {
		this.numberOfDependents = numberOfDependents;
	}

	public Date getOriginalHireDate() {
		return originalHireDate;
	}

	public void setOriginalHireDate(Date originalHireDate) {
		this.originalHireDate = originalHireDate;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getEmployeeStatus() {
		return employeeStatus;
	}

	public void setEmployeeStatus(String employeeStatus) {
		this.employeeStatus = employeeStatus;
	}

	public String getEmployeeType() {
		return employeeType;
	}

	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}

	public String getRateOfPayType() {
		return rateOfPayType;
	}

	public void setRateOfPayType(String rateOfPayType) {
		this.rateOfPayType = rateOfPayType;
	}

	public BigDecimal getRateOfPay() {
		return rateOfPay;
	}

	/**
	 * Stores the value with its scale; toString prints it as stored, so 12.50 stays 12.50, while
	 * equals and hashCode ignore the scale.
	 */
	public void setRateOfPay(BigDecimal rateOfPay) {
		this.rateOfPay = rateOfPay;
	}

	public Date getTerminationDate() {
		return terminationDate;
	}

	public void setTerminationDate(Date terminationDate) {
		this.terminationDate = terminationDate;
	}

	public String getTerminationReasonCode() {
		return terminationReasonCode;
	}

	public void setTerminationReasonCode(String terminationReasonCode) {
		this.terminationReasonCode = terminationReasonCode;
	}

	public Date getMostRecentHireDate() {
		return mostRecentHireDate;
	}

	public void setMostRecentHireDate(Date mostRecentHireDate) {
		this.mostRecentHireDate = mostRecentHireDate;
	}

	public String getNameOfUnion() {
		return nameOfUnion;
	}

	public void setNameOfUnion(String nameOfUnion) {
		this.nameOfUnion = nameOfUnion;
	}

	public String getEligibleForMedicalCoverage() {
		return eligibleForMedicalCoverage;
	}

	public void setEligibleForMedicalCoverage(String eligibleForMedicalCoverage) {
		this.eligibleForMedicalCoverage = eligibleForMedicalCoverage;
	}

	public String getEmployeeHomeAddress1() {
		return employeeHomeAddress1;
	}

	public void setEmployeeHomeAddress1(String employeeHomeAddress1) {
		this.employeeHomeAddress1 = employeeHomeAddress1;
	}

	public String getEmployeeHomeAddress2() {
		return employeeHomeAddress2;
	}

	public void setEmployeeHomeAddress2(String employeeHomeAddress2) {
		this.employeeHomeAddress2 = employeeHomeAddress2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getZipExtension() {
		return zipExtension;
	}

	public void setZipExtension(String zipExtension) {
		this.zipExtension = zipExtension;
	}

	public String getIsoCountryCode() {
		return isoCountryCode;
	}

	public void setIsoCountryCode(String isoCountryCode) {
		this.isoCountryCode = isoCountryCode;
	}

	@Override
	public int hashCode() {
		// Lists every field but rateOfPay. BigDecimal.hashCode depends on scale, so 12.5 and 12.50
		// would hash differently though equals calls them equal; leaving the field out keeps equal
		// objects on equal hashes. Objects.hash accepts nulls, including a null ssn.
		return Objects.hash(getSsn(), employeeFirstName, employeeMiddleInitial, employeeLastName,
				employeeHomePhoneNumber, employeeBirthDate, numberOfDependents, originalHireDate,
				jobTitle, employeeStatus, employeeType, rateOfPayType, terminationDate,
				terminationReasonCode, mostRecentHireDate, nameOfUnion, eligibleForMedicalCoverage,
				employeeHomeAddress1, employeeHomeAddress2, city, state, zip, zipExtension,
				isoCountryCode);
	}

	/**
	 * Compares the ssn and every demographic field; the rate of pay is compared with compareTo, so
	 * its scale is ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof accepts any subclass, so two different entity subclasses with the same ssn
		// and fields compare equal; a null argument fails the test and returns false.
		if (!(o instanceof TalxDemographicsBase)) return false;

		TalxDemographicsBase that = (TalxDemographicsBase) o;

		// Both null passes, one null fails, and two values are compared with compareTo: 12.5
		// against 12.50 gives 0, so the check passes.
		if (rateOfPay != null ? that.rateOfPay == null || rateOfPay.compareTo(that.rateOfPay) != 0 : that.rateOfPay != null) return false;
		// Objects.equals treats two nulls as equal; the ssn comes from the subclass getter.
		return Objects.equals(getSsn(), that.getSsn())
				&& Objects.equals(employeeFirstName, that.employeeFirstName)
				&& Objects.equals(employeeMiddleInitial, that.employeeMiddleInitial)
				&& Objects.equals(employeeLastName, that.employeeLastName)
				&& Objects.equals(employeeHomePhoneNumber, that.employeeHomePhoneNumber)
				&& Objects.equals(employeeBirthDate, that.employeeBirthDate)
				&& Objects.equals(numberOfDependents, that.numberOfDependents)
				&& Objects.equals(originalHireDate, that.originalHireDate)
				&& Objects.equals(jobTitle, that.jobTitle)
				&& Objects.equals(employeeStatus, that.employeeStatus)
				&& Objects.equals(employeeType, that.employeeType)
				&& Objects.equals(rateOfPayType, that.rateOfPayType)
				&& Objects.equals(terminationDate, that.terminationDate)
				&& Objects.equals(terminationReasonCode, that.terminationReasonCode)
				&& Objects.equals(mostRecentHireDate, that.mostRecentHireDate)
				&& Objects.equals(nameOfUnion, that.nameOfUnion)
				&& Objects.equals(eligibleForMedicalCoverage, that.eligibleForMedicalCoverage)
				&& Objects.equals(employeeHomeAddress1, that.employeeHomeAddress1)
				&& Objects.equals(employeeHomeAddress2, that.employeeHomeAddress2)
				&& Objects.equals(city, that.city)
				&& Objects.equals(state, that.state)
				&& Objects.equals(zip, that.zip)
				&& Objects.equals(zipExtension, that.zipExtension)
				&& Objects.equals(isoCountryCode, that.isoCountryCode);
	}

	@Override
	public String toString() {
		// The label is always TalxDemographicsBase, whatever the subclass; string fields are
		// wrapped in quotes, so a null prints as 'null' and reads the same as the text null.
		return "TalxDemographicsBase{" +
				"ssn=" + getSsn() +
				", employeeFirstName='" + employeeFirstName + '\'' +
				", employeeMiddleInitial='" + employeeMiddleInitial + '\'' +
				", employeeLastName='" + employeeLastName + '\'' +
				", employeeHomePhoneNumber='" + employeeHomePhoneNumber + '\'' +
				", employeeBirthDate=" + employeeBirthDate +
				", numberOfDependents=" + numberOfDependents +
				", originalHireDate=" + originalHireDate +
				", jobTitle='" + jobTitle + '\'' +
				", employeeStatus='" + employeeStatus + '\'' +
				", employeeType='" + employeeType + '\'' +
				", rateOfPayType='" + rateOfPayType + '\'' +
				", rateOfPay=" + rateOfPay +
				", terminationDate=" + terminationDate +
				", terminationReasonCode='" + terminationReasonCode + '\'' +
				", mostRecentHireDate=" + mostRecentHireDate +
				", nameOfUnion='" + nameOfUnion + '\'' +
				", eligibleForMedicalCoverage='" + eligibleForMedicalCoverage + '\'' +
				", employeeHomeAddress1='" + employeeHomeAddress1 + '\'' +
				", employeeHomeAddress2='" + employeeHomeAddress2 + '\'' +
				", city='" + city + '\'' +
				", state='" + state + '\'' +
				", zip='" + zip + '\'' +
				", zipExtension='" + zipExtension + '\'' +
				", isoCountryCode='" + isoCountryCode + '\'' +
				'}';
	}
}
