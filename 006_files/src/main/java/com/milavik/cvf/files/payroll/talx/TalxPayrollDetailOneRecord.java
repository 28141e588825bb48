/*
 * Carries one pay-period payroll line for an employee: identifiers for the person, the employer
 * and the SUI account, the work state and location, pay frequency, period-end and check dates, a
 * pay code, and gross wages, net pay, hours and SUI gross wages. It is a mutable bean with one
 * getter and setter per field and no logic. Unset fields read as null, and amounts are stored
 * exactly as passed, with no rounding or sign checks.
 */
package com.milavik.cvf.files.payroll.talx;

import java.math.BigDecimal;
import java.util.Date;

public class TalxPayrollDetailOneRecord {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the setters.
     */
    String talxPayrollDetailOneRecordId;
    /**
     * Held as a Long, so leading zeros are lost; the employer number below is held the same way.
     */
    Long socialSecurityNumber;
    Long federalEmployerIdentificationNumber;
    String suiAccountNumber;
    String workStateAbbreviation;
    String workLocationCode;
    /**
     * A Long count rather than a code string; nothing here defines what each number means.
     */
    Long payFrequency;
    Date payPeriodEndingDate;
    /**
     * The Date getters return the stored mutable object itself, so a caller's edits reach this
     * record.
     */
    Date checkDate;
    /**
     * A plain String, not a TalxPayCode; to store an enum constant, pass its getDisplayValue
     * result.
     */
    String payCode;
    BigDecimal grossWages;
    BigDecimal netPay;
    BigDecimal totalHoursWorked;
    BigDecimal suiGrossWages;

    public String getTalxPayrollDetailOneRecordId() {
        return talxPayrollDetailOneRecordId;
    }

    public void setTalxPayrollDetailOneRecordId(String talxPayrollDetailOneRecordId) {
        this.talxPayrollDetailOneRecordId = talxPayrollDetailOneRecordId;
    }

    public Long getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public void setSocialSecurityNumber(Long socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    public Long getFederalEmployerIdentificationNumber() {
        return federalEmployerIdentificationNumber;
    }

    public void setFederalEmployerIdentificationNumber(Long federalEmployerIdentificationNumber) {
        this.federalEmployerIdentificationNumber = federalEmployerIdentificationNumber;
    }

    public String getSuiAccountNumber() {
        return suiAccountNumber;
    }

    public void setSuiAccountNumber(String suiAccountNumber) {
        this.suiAccountNumber = suiAccountNumber;
    }

    public String getWorkStateAbbreviation() {
        return workStateAbbreviation;
    }

    public void setWorkStateAbbreviation(String workStateAbbreviation) {
        this.workStateAbbreviation = workStateAbbreviation;
    }

    public String getWorkLocationCode() {
        return workLocationCode;
    }

    public void setWorkLocationCode(String workLocationCode) {
        this.workLocationCode = workLocationCode;
    }

    public Long getPayFrequency() {
        return payFrequency;
    }

    public void setPayFrequency(Long payFrequency) {
        this.payFrequency = payFrequency;
    }

    public Date getPayPeriodEndingDate() {
        return payPeriodEndingDate;
    }

    public void setPayPeriodEndingDate(Date payPeriodEndingDate) {
        this.payPeriodEndingDate = payPeriodEndingDate;
    }

    public Date getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public BigDecimal getGrossWages() {
        return grossWages;
    }

    public void setGrossWages(BigDecimal grossWages) {
        this.grossWages = grossWages;
    }

    public BigDecimal getNetPay() {
        return netPay;
    }

    public void setNetPay(BigDecimal netPay) {
        this.netPay = netPay;
    }

    public BigDecimal getTotalHoursWorked() {
        return totalHoursWorked;
    }

    public void setTotalHoursWorked(BigDecimal totalHoursWorked) {
        this.totalHoursWorked = totalHoursWorked;
    }

    public BigDecimal getSuiGrossWages() {
        return suiGrossWages;
    }

    public void setSuiGrossWages(BigDecimal suiGrossWages) {
        this.suiGrossWages = suiGrossWages;
    }
}
