/*
 * Carries one employee's job and employment details, keyed by a social security number: hire,
 * termination and rehire dates, status and type codes, a pay rate and its type, a union name and a
 * medical-eligibility flag. Each field has a plain getter and setter, and unset fields read as
 * null. No field is checked against another, so for instance a termination date is not required to
 * follow the hire date.
 */
package com.milavik.cvf.files.payroll.talx;

import java.math.BigDecimal;
import java.util.Date;

public class TalxEmployeeDetailTwoRecord {

    /**
     * A Long drops leading zeros, so a writer of fixed-width text has to pad it.
     */
    private Long socialSecurityNumber;
    /**
     * java.util.Date is mutable, and the getters hand back the stored object rather than a copy,
     * so a caller that changes it changes this record; the same holds for the other Date fields.
     */
    private Date originalHireDate;
    private String jobTitleOrPosition;
    private String employeeStatus;
    private String employeeType;
    private String rateofPayType;
    /**
     * Kept apart from rateofPayType and set through its own setter, so nothing ties the amount to
     * a type.
     */
    private BigDecimal rateofPay;
    private Date terminationDate;
    private String terminationReasonCode;
    private Date reHireDate;
    private String nameofUnionOrLocal;
    /**
     * A String, not a boolean, so any text can be stored; null means it was never set.
     */
    private String eligibleforMedicalCoverage;

    public Long getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public void setSocialSecurityNumber(Long socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    public Date getOriginalHireDate() {
        return originalHireDate;
    }

    public void setOriginalHireDate(Date originalHireDate) {
        this.originalHireDate = originalHireDate;
    }

    public String getJobTitleOrPosition() {
        return jobTitleOrPosition;
    }

    public void setJobTitleOrPosition(String jobTitleOrPosition) {
        this.jobTitleOrPosition = jobTitleOrPosition;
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

    public String getRateofPayType() {
        return rateofPayType;
    }

    public void setRateofPayType(String rateofPayType) {
        this.rateofPayType = rateofPayType;
    }

    public BigDecimal getRateofPay() {
        return rateofPay;
    }

    public void setRateofPay(BigDecimal rateofPay) {
        this.rateofPay = rateofPay;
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

    public Date getReHireDate() {
        return reHireDate;
    }

    public void setReHireDate(Date reHireDate) {
        this.reHireDate = reHireDate;
    }

    public String getNameofUnionOrLocal() {
        return nameofUnionOrLocal;
    }

    public void setNameofUnionOrLocal(String nameofUnionOrLocal) {
        this.nameofUnionOrLocal = nameofUnionOrLocal;
    }

    public String getEligibleforMedicalCoverage() {
        return eligibleforMedicalCoverage;
    }

    public void setEligibleforMedicalCoverage(String eligibleforMedicalCoverage) {
        this.eligibleforMedicalCoverage = eligibleforMedicalCoverage;
    }
}
