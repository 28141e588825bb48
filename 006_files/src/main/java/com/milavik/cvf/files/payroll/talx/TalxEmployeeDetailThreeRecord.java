/*
 * Carries one employee's address, keyed by a social security number: street lines, city, state, a
 * ZIP code split into two parts and a country code, as a mutable bean with no logic.
 */
package com.milavik.cvf.files.payroll.talx;

public class TalxEmployeeDetailThreeRecord {

    /**
     * Held as a Long, so leading zeros are not part of the value; any fixed-width text output must
     * pad it back to its full width.
     */
    private Long socialSecurityNumber;
    private String employeeHomeAddress1;
    private String employeeHomeAddress2;
    private String city;
    private String state;
    /**
     * Both ZIP parts are Strings, so leading zeros such as those in 02134 survive, unlike in the
     * Long number above.
     */
    private String zipCode5Digit;
    private String zipCode4Digit;
    /**
     * Stored as given; nothing here checks its length or case.
     */
    private String isoCountryCode;

    public Long getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public void setSocialSecurityNumber(Long socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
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

    public String getZipCode5Digit() {
        return zipCode5Digit;
    }

    public void setZipCode5Digit(String zipCode5Digit) {
        this.zipCode5Digit = zipCode5Digit;
    }

    public String getZipCode4Digit() {
        return zipCode4Digit;
    }

    public void setZipCode4Digit(String zipCode4Digit) {
        this.zipCode4Digit = zipCode4Digit;
    }

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public void setIsoCountryCode(String isoCountryCode) {
        this.isoCountryCode = isoCountryCode;
    }
}
