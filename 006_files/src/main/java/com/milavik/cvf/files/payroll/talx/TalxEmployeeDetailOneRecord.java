/*
 * Mutable holder for one employee's identifying number, name, home phone, birth date and dependent
 * count. Every field is set and read through a plain getter and setter with no checks, so a new
 * instance holds null until each value is set.
 */
package com.milavik.cvf.files.payroll.talx;

import java.util.Date;

/**
 * Holds one employee's name, home phone, birth date and number of dependents for the first
 * employee-detail record.
 */
public class TalxEmployeeDetailOneRecord {

    /**
     * Held as a Long, so it keeps no leading zeros: 012345678 is held as 12345678. Any zero
     * padding must come from the code that writes it.
     */
    private Long socialSecurityNumber;
    private String employeeFirstName;
    private String employeeMiddleInitial;
    private String employeeLastName;
    private String employeeHomePhoneNumber;
    /**
     * The setter keeps the Date object passed in and the getter returns that same object, so
     * changing it afterwards changes this record.
     */
    private Date employeeBirthDate;
    /**
     * Text rather than a number, so any value is accepted, including blanks or non-digits.
     */
    private String numberOfDependents;

    public Long getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public void setSocialSecurityNumber(Long socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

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

    public String getNumberOfDependents() {
        return numberOfDependents;
    }

    public void setNumberOfDependents(String numberOfDependents) {
        this.numberOfDependents = numberOfDependents;
    }
}
