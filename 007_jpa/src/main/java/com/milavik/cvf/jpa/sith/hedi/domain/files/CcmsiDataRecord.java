/*
 * Maps one row of a table in the files schema holding a person's identity, contact, employment,
 * pay and grouping details, keyed by social security number. Every field has a plain getter and
 * setter pair with no checks, so any value, null included, passes straight to its column. Column
 * names come from the naming strategy set for this persistence unit, except for the names ending
 * in digits, which explicit annotations override.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * With no table name given, the naming strategy derives ccmsi_data_record from the class name, so
 * renaming the class renames the table it maps to.
 */
@Entity
@Table(schema = "files")
public class CcmsiDataRecord
{
    /**
     * The key is assigned by the application, not generated, so it must be set before saving; with
     * a Spring Data repository a non-null id makes save merge with any existing row of that number
     * instead of inserting a second one.
     */
    @Id
    private Long socialSecurityNumber;

    /**
     * The name, address and contact fields are free text; nothing here checks length or format, so
     * any limit comes only from the database.
     */
    private String firstName;

    private String middleName;

    private String lastName;

    private String addressLineOneText;

    private String addressLineTwoText;

    private String addressCityName;

    private String addressCountyName;

    private String addressStateAbbreviation;

    private String addressCountryAbbreviation;

    /**
     * The zip code is text, so leading zeros and ZIP+4 forms such as 02110-1234 are kept exactly
     * as given.
     */
    private String addressZipcode;

    private String primaryPhoneNumber;

    private String secondaryPhoneNumber;

    private String faxPhoneNumber;

    private String emailAddress;

    /**
     * java.sql.Date carries a day with no time of day, matching a SQL DATE column; either date may
     * be null.
     */
    private Date birthDate;

    private Date hireDate;

    private String positionName;

    private String departmentName;

    /**
     * BigDecimal keeps exact decimal amounts, so a rate such as 17.25 is stored without the
     * rounding a double could add.
     */
    private BigDecimal hourlyRateAmount;

    private BigDecimal salaryAmount;

    /**
     * A whole number of hours, so a fractional weekly schedule cannot be held here.
     */
    private Long scheduledWeeklyHourCount;

    /**
     * Association and employee numbers are text, so values with letters or leading zeros survive
     * unchanged.
     */
    private String associationNumber;

    /**
     * The indicator fields are plain strings, not booleans, so whatever codes the data uses are
     * stored as they come and callers must compare the text.
     */
    private String fullTimeIndicator;

    /**
     * A free text code; no fixed set of values is enforced here.
     */
    private String genderType;

    private String employeeNumber;

    private String employmentActiveIndicator;

    private String salaryIndicator;

    private String hourlyIndicator;

    /**
     * The naming strategy adds an underscore only where a lowercase letter is followed by an
     * uppercase one and then a lowercase one, and here the digit 1 comes before C, so group1Code
     * alone would map to group1code; the explicit names keep the underscore before code.
     */
    @Column(name = "group1_code")
    private String group1Code;

    @Column(name = "group2_code")
    private String group2Code;

    @Column(name = "group3_code")
    private String group3Code;

    @Column(name = "group4_code")
    private String group4Code;

    /**
     * Without these names the strategy would give client_analysis1, since it never adds an
     * underscore before a digit; the explicit names put one before each number.
     */
    @Column(name = "client_analysis_1")
    private String clientAnalysis1;

    @Column(name = "client_analysis_2")
    private String clientAnalysis2;

    @Column(name = "client_analysis_3")
    private String clientAnalysis3;

    @Column(name = "client_analysis_4")
    private String clientAnalysis4;

    @Column(name = "client_analysis_5")
    private String clientAnalysis5;

    /**
     * Maps to ncci_job_code under the naming strategy.
     */
    private String ncciJobCode;

    /**
     * An ordinary text column named data_source, with no link to the connection pool bean of a
     * similar name in the configuration.
     */
    private String dataSource;

    public Long getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public void setSocialSecurityNumber(Long socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddressLineOneText() {
        return addressLineOneText;
    }

    public void setAddressLineOneText(String addressLineOneText) {
        this.addressLineOneText = addressLineOneText;
    }

    public String getAddressLineTwoText() {
        return addressLineTwoText;
    }

    public void setAddressLineTwoText(String addressLineTwoText) {
        this.addressLineTwoText = addressLineTwoText;
    }

    public String getAddressCityName() {
        return addressCityName;
    }

    public void setAddressCityName(String addressCityName) {
        this.addressCityName = addressCityName;
    }

    public String getAddressCountyName() {
        return addressCountyName;
    }

    public void setAddressCountyName(String addressCountyName) {
        this.addressCountyName = addressCountyName;
    }

    public String getAddressStateAbbreviation() {
        return addressStateAbbreviation;
    }

    public void setAddressStateAbbreviation(String addressStateAbbreviation) {
        this.addressStateAbbreviation = addressStateAbbreviation;
    }

    public String getAddressCountryAbbreviation() {
        return addressCountryAbbreviation;
    }

    public void setAddressCountryAbbreviation(String addressCountryAbbreviation) {
        this.addressCountryAbbreviation = addressCountryAbbreviation;
    }

    public String getAddressZipcode() {
        return addressZipcode;
    }

    public void setAddressZipcode(String addressZipcode) {
        this.addressZipcode = addressZipcode;
    }

    public String getPrimaryPhoneNumber() {
        return primaryPhoneNumber;
    }

    public void setPrimaryPhoneNumber(String primaryPhonenumber) {
        this.primaryPhoneNumber = primaryPhonenumber;
    }

    public String getSecondaryPhoneNumber() {
        return secondaryPhoneNumber;
    }

    public void setSecondaryPhoneNumber(String secondaryPhonenumber) {
        this.secondaryPhoneNumber = secondaryPhonenumber;
    }

    public String getFaxPhoneNumber() {
        return faxPhoneNumber;
    }

    public void setFaxPhoneNumber(String faxPhonenumber) {
        this.faxPhoneNumber = faxPhonenumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public Date getHireDate() {
        return hireDate;
    }

    public void setHireDate(Date hireDate) {
        this.hireDate = hireDate;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public BigDecimal getHourlyRateAmount() {
        return hourlyRateAmount;
    }

    public void setHourlyRateAmount(BigDecimal hourlyRateAmount) {
        this.hourlyRateAmount = hourlyRateAmount;
    }

    public BigDecimal getSalaryAmount() {
        return salaryAmount;
    }

    public void setSalaryAmount(BigDecimal salaryAmount) {
        this.salaryAmount = salaryAmount;
    }

    public Long getScheduledWeeklyHourCount() {
        return scheduledWeeklyHourCount;
    }

    public void setScheduledWeeklyHourCount(Long scheduledWeeklyHourCount) {
        this.scheduledWeeklyHourCount = scheduledWeeklyHourCount;
    }

    public String getAssociationNumber() {
        return associationNumber;
    }

    public void setAssociationNumber(String associationNumber) {
        this.associationNumber = associationNumber;
    }

    public String getFullTimeIndicator() {
        return fullTimeIndicator;
    }

    public void setFullTimeIndicator(String fullTimeIndicator) {
        this.fullTimeIndicator = fullTimeIndicator;
    }

    public String getGenderType() {
        return genderType;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getEmploymentActiveIndicator() {
        return employmentActiveIndicator;
    }

    public void setEmploymentActiveIndicator(String employmentActiveIndicator) {
        this.employmentActiveIndicator = employmentActiveIndicator;
    }

    public String getSalaryIndicator() {
        return salaryIndicator;
    }

    public void setSalaryIndicator(String salaryIndicator) {
        this.salaryIndicator = salaryIndicator;
    }

    public String getHourlyIndicator() {
        return hourlyIndicator;
    }

    public void setHourlyIndicator(String hourlyIndicator) {
        this.hourlyIndicator = hourlyIndicator;
    }

    public String getGroup1Code() {
        return group1Code;
    }

    public void setGroup1Code(String group1Code) {
        this.group1Code = group1Code;
    }

    public String getGroup2Code() {
        return group2Code;
    }

    public void setGroup2Code(String group2Code) {
        this.group2Code = group2Code;
    }

    public String getGroup3Code() {
        return group3Code;
    }

    public void setGroup3Code(String group3Code) {
        this.group3Code = group3Code;
    }

    public String getGroup4Code() {
        return group4Code;
    }

    public void setGroup4Code(String group4Code) {
        this.group4Code = group4Code;
    }

    public String getClientAnalysis1() {
        return clientAnalysis1;
    }

    public void setClientAnalysis1(String clientAnalysis1) {
        this.clientAnalysis1 = clientAnalysis1;
    }

    public String getClientAnalysis2() {
        return clientAnalysis2;
    }

    public void setClientAnalysis2(String clientAnalysis2) {
        this.clientAnalysis2 = clientAnalysis2;
    }

    public String getClientAnalysis3() {
        return clientAnalysis3;
    }

    public void setClientAnalysis3(String clientAnalysis3) {
        this.clientAnalysis3 = clientAnalysis3;
    }

    public String getClientAnalysis4() {
        return clientAnalysis4;
    }

    public void setClientAnalysis4(String clientAnalysis4) {
        this.clientAnalysis4 = clientAnalysis4;
    }

    public String getClientAnalysis5() {
        return clientAnalysis5;
    }

    public void setClientAnalysis5(String clientAnalysis5) {
        this.clientAnalysis5 = clientAnalysis5;
    }

    public String getNcciJobCode() {
        return ncciJobCode;
    }

    public void setNcciJobCode(String ncciJobCode) {
        this.ncciJobCode = ncciJobCode;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Lists every field in declaration order, social security number and personal details
     * included, so wherever this string goes those values go too. Text values are wrapped in
     * single quotes while numbers, amounts and dates are not, so a null text field prints as
     * 'null' inside the quotes and a null number or date prints as bare null.
     */
    @Override
    public String toString() {
        return "CcmsiDataRecord{" +
                "socialSecurityNumber=" + socialSecurityNumber +
                ", firstName='" + firstName + '\'' +
                ", middleName='" + middleName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", addressLineOneText='" + addressLineOneText + '\'' +
                ", addressLineTwoText='" + addressLineTwoText + '\'' +
                ", addressCityName='" + addressCityName + '\'' +
                ", addressCountyName='" + addressCountyName + '\'' +
                ", addressStateAbbreviation='" + addressStateAbbreviation + '\'' +
                ", addressCountryAbbreviation='" + addressCountryAbbreviation + '\'' +
                ", addressZipcode='" + addressZipcode + '\'' +
                ", primaryPhonenumber='" + primaryPhoneNumber + '\'' +
                ", secondaryPhonenumber='" + secondaryPhoneNumber + '\'' +
                ", faxPhonenumber='" + faxPhoneNumber + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", birthDate=" + birthDate +
                ", hiredAte=" + hireDate +
                ", positionName='" + positionName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", hourlyRateAmount=" + hourlyRateAmount +
                ", salaryAmount=" + salaryAmount +
                ", scheduledWeeklyHourCount=" + scheduledWeeklyHourCount +
                ", associationNumber='" + associationNumber + '\'' +
                ", fullTimeIndicator='" + fullTimeIndicator + '\'' +
                ", genderType='" + genderType + '\'' +
                ", employeeNumber='" + employeeNumber + '\'' +
                ", employmentActiveIndicator='" + employmentActiveIndicator + '\'' +
                ", salaryIndicator='" + salaryIndicator + '\'' +
                ", hourlyIndicator='" + hourlyIndicator + '\'' +
                ", group1Code='" + group1Code + '\'' +
                ", group2Code='" + group2Code + '\'' +
                ", group3Code='" + group3Code + '\'' +
                ", group4Code='" + group4Code + '\'' +
                ", clientAnalysis1='" + clientAnalysis1 + '\'' +
                ", clientAnalysis2='" + clientAnalysis2 + '\'' +
                ", clientAnalysis3='" + clientAnalysis3 + '\'' +
                ", clientAnalysis4='" + clientAnalysis4 + '\'' +
                ", clientAnalysis5='" + clientAnalysis5 + '\'' +
                ", ncciJobCode='" + ncciJobCode + '\'' +
                ", dataSource='" + dataSource + '\'' +
                '}';
    }
}
