/*
 * Mutable holder for one employee row of a benefits file: identity, name, birth date, addresses,
 * contact details, employment and group dates, location and company codes, bank details and a
 * commuter eligibility status. Each field is read and written only through its own getter and
 * setter, with no checks, so values stay exactly as callers give them, nulls included. A new
 * instance holds null in every field until it is set. Only toString reads several fields together.
 */
package com.milavik.cvf.files.benefits.wageworks;

import java.util.Date;

/**
 * One WageWorks detail row as read by WageWorksRptReader and written by WageWorksFile.
 */
public class WageWorksDetailRecord {

	/**
	 * None of these fields gets a default, and nothing here checks width, format or allowed codes.
	 * Any such rule belongs to the code that fills or writes the record.
	 */
	private String recordType;
	private String groupId;
	private String employeeId;
	/**
	 * Kept as text, so leading zeros or dashes stay exactly as they were set.
	 */
	private String employeeSsn;
	/**
	 * This field and oldUniqueId are independent; setting one never changes or clears the other.
	 */
	private String changeToUniqueId;
	private String oldUniqueId;
	private String lastName;
	private String firstName;
	private String middleInitial;
	/**
	 * The five Date fields keep the very object passed in. Changing that Date after setting it
	 * also changes the record.
	 */
	private Date   birthDate;
	private String gender;
	private String streetAddress1;
	private String streetAddress2;
	private String city;
	private String state;
	private String zipCode;
	/**
	 * Stored apart from zipCode; nothing joins the two or checks that one is empty when the other
	 * is.
	 */
	private String zipCodeExtension;
	/**
	 * A separate value from the home zipCode above; neither is copied into the other.
	 */
	private String workZipCode;
	private String emailAddress;
	private String phone;
	private String phoneExtension;
	private Date   employmentHireDate;
	private Date   employmentTerminationDate;
	private String benefitGroupCode;
	private Date   benefitGroupEffectiveDate;
	private String payrollGroupCode;
	private Date   payrollGroupEffectiveDate;
	private String locationCode;
	private String companyCode;
	/**
	 * The two future-use fields are carried like any other text and are never read elsewhere in
	 * this class.
	 */
	private String forFutureUse1;
	private String forFutureUse2;
	/**
	 * The four bank fields are plain text with no link between them. A record can hold a routing
	 * number without an account number, or the reverse.
	 */
	private String bankName;
	private String bankAccountNumber;
	private String bankRoutingNumber;
	private String bankAccountType;
	private String paymentPreference;
	private String commuterProgramEligibilityStatus;


	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(final String recordType) {
		this.recordType = recordType;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(final String groupId) {
		this.groupId = groupId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(final String employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeSsn() {
		return employeeSsn;
	}

	/**
	 * Accepts any text, null included. The value never appears in toString.
	 */
	public void setEmployeeSsn(final String employeeSsn) {
		this.employeeSsn = employeeSsn;
	}

	public String getChangeToUniqueId() {
		return changeToUniqueId;
	}

	public void setChangeToUniqueId(final String changeToUniqueId) {
		this.changeToUniqueId = changeToUniqueId;
	}

	public String getOldUniqueId() {
		return oldUniqueId;
	}

	public void setOldUniqueId(final String oldUniqueId) {
		this.oldUniqueId = oldUniqueId;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleInitial() {
		return middleInitial;
	}

	public void setMiddleInitial(final String middleInitial) {
		this.middleInitial = middleInitial;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it changes this record.
	 */
	public Date getBirthDate() {
		return birthDate;
	}

	/**
	 * Keeps the reference rather than a copy. A later change to the caller's Date shows up here.
	 */
	public void setBirthDate(final Date birthDate) {
		this.birthDate = birthDate;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(final String gender) {
		this.gender = gender;
	}

	public String getStreetAddress1() {
		return streetAddress1;
	}

	public void setStreetAddress1(final String streetAddress1) {
		this.streetAddress1 = streetAddress1;
	}

	public String getStreetAddress2() {
		return streetAddress2;
	}

	public void setStreetAddress2(final String streetAddress2) {
		this.streetAddress2 = streetAddress2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(final String state) {
		this.state = state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(final String zipCode) {
		this.zipCode = zipCode;
	}

	public String getZipCodeExtension() {
		return zipCodeExtension;
	}

	public void setZipCodeExtension(final String zipCodeExtension) {
		this.zipCodeExtension = zipCodeExtension;
	}

	public String getWorkZipCode() {
		return workZipCode;
	}

	public void setWorkZipCode(final String workZipCode) {
		this.workZipCode = workZipCode;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(final String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public String getPhoneExtension() {
		return phoneExtension;
	}

	public void setPhoneExtension(final String phoneExtension) {
		this.phoneExtension = phoneExtension;
	}

	public Date getEmploymentHireDate() {
		return employmentHireDate;
	}

	/**
	 * No order between hire and termination dates is enforced, so a termination before the hire
	 * date is stored as given.
	 */
	public void setEmploymentHireDate(final Date employmentHireDate) {
		this.employmentHireDate = employmentHireDate;
	}

	public Date getEmploymentTerminationDate() {
		return employmentTerminationDate;
	}

	public void setEmploymentTerminationDate(final Date employmentTerminationDate) {
		this.employmentTerminationDate = employmentTerminationDate;
	}

	public String getBenefitGroupCode() {
		return benefitGroupCode;
	}

	public void setBenefitGroupCode(final String benefitGroupCode) {
		this.benefitGroupCode = benefitGroupCode;
	}

	public Date getBenefitGroupEffectiveDate() {
		return benefitGroupEffectiveDate;
	}

	public void setBenefitGroupEffectiveDate(final Date benefitGroupEffectiveDate) {
		this.benefitGroupEffectiveDate = benefitGroupEffectiveDate;
	}

	public String getPayrollGroupCode() {
		return payrollGroupCode;
	}

	public void setPayrollGroupCode(final String payrollGroupCode) {
		this.payrollGroupCode = payrollGroupCode;
	}

	public Date getPayrollGroupEffectiveDate() {
		return payrollGroupEffectiveDate;
	}

	public void setPayrollGroupEffectiveDate(final Date payrollGroupEffectiveDate) {
		this.payrollGroupEffectiveDate = payrollGroupEffectiveDate;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(final String locationCode) {
		this.locationCode = locationCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(final String companyCode) {
		this.companyCode = companyCode;
	}

	public String getForFutureUse1() {
		return forFutureUse1;
	}

	public void setForFutureUse1(final String forFutureUse1) {
		this.forFutureUse1 = forFutureUse1;
	}

	public String getForFutureUse2() {
		return forFutureUse2;
	}

	public void setForFutureUse2(final String forFutureUse2) {
		this.forFutureUse2 = forFutureUse2;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(final String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	public void setBankAccountNumber(final String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	public String getBankRoutingNumber() {
		return bankRoutingNumber;
	}

	public void setBankRoutingNumber(final String bankRoutingNumber) {
		this.bankRoutingNumber = bankRoutingNumber;
	}

	public String getBankAccountType() {
		return bankAccountType;
	}

	public void setBankAccountType(final String bankAccountType) {
		this.bankAccountType = bankAccountType;
	}

	public String getPaymentPreference() {
		return paymentPreference;
	}

	public void setPaymentPreference(final String paymentPreference) {
		this.paymentPreference = paymentPreference;
	}

	public String getCommuterProgramEligibilityStatus() {
		return commuterProgramEligibilityStatus;
	}

	public void setCommuterProgramEligibilityStatus(final String commuterProgramEligibilityStatus) {
		this.commuterProgramEligibilityStatus = commuterProgramEligibilityStatus;
	}

	/**
	 * Builds a short label from five fields only. The SSN, birth date, contact and bank fields
	 * never appear in it. A field that is null prints as the text null, so an empty record gives
	 * employeeId=null, lastName=null and so on.
	 */
	@Override
	public String toString() {
		return "WageWorksDetailRecord [employeeId=" + employeeId + ", lastName=" + lastName
				+ ", firstName=" + firstName + ", locationCode=" + locationCode + ", companyCode=" + companyCode + "]";
	}

}
