/*
 * Carries one pay-period payroll line broken into up to two pay types, each with its own hours and
 * gross wages. It also holds the person, employer and SUI account identifiers, the work state and
 * location, pay frequency, period-end and check dates, and a pay code. Its first ten fields match
 * those of TalxPayrollDetailOneRecord, but it keeps no combined gross or net figure. It is a
 * mutable bean with one getter and setter per field and no logic, so nothing here sums the two pay
 * types or checks hours against wages.
 */
package com.milavik.cvf.files.payroll.talx;

import java.math.BigDecimal;
import java.util.Date;

public class TalxPayrollDetailTwoRecord {
    /**
     * With no access modifier, these fields can be set directly by classes in the same package,
     * skipping the setters.
     */
    String talxPayrollDetailTwoRecordId;
    /**
     * As Longs, this and the employer number lose leading zeros, so fixed-width output must pad
     * them.
     */
    Long socialSecurityNumber;
    Long federalEmployerIdentificationNumber;
    String suiAccountNumber;
    String workStateAbbreviation;
    String workLocationCode;
    Long payFrequency;
    Date payPeriodEndingDate;
    /**
     * Date getters return the stored mutable object, not a copy, so a caller's change alters this
     * record.
     */
    Date checkDate;
    /**
     * Free text rather than a TalxPayCode; getDisplayValue gives the string to store for an enum
     * constant.
     */
    String payCode;
    /**
     * Each pay type takes three separate fields. For example, 40 hours and 800.00 gross for type
     * one need setPayTypeOne, setPayTypeOneHours and setPayTypeOneGrossWages, and a type left
     * unused reads as null in all three.
     */
    String payTypeOne;
    BigDecimal payTypeOneHours;
    BigDecimal payTypeOneGrossWages;
    /**
     * A second slot with the same layout; there is no list, so a third pay type has no place in
     * this record.
     */
    String payTypeTwo;
    BigDecimal payTypeTwoHours;
    BigDecimal payTypeTwoGrossWages;

    public String getTalxPayrollDetailTwoRecordId() {
        return talxPayrollDetailTwoRecordId;
    }

    public void setTalxPayrollDetailTwoRecordId(String talxPayrollDetailTwoRecordId) {
        this.talxPayrollDetailTwoRecordId = talxPayrollDetailTwoRecordId;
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

    public String getPayTypeOne() {
        return payTypeOne;
    }

    public void setPayTypeOne(String payTypeOne) {
        this.payTypeOne = payTypeOne;
    }

    public BigDecimal getPayTypeOneHours() {
        return payTypeOneHours;
    }

    public void setPayTypeOneHours(BigDecimal payTypeOneHours) {
        this.payTypeOneHours = payTypeOneHours;
    }

    public BigDecimal getPayTypeOneGrossWages() {
        return payTypeOneGrossWages;
    }

    public void setPayTypeOneGrossWages(BigDecimal payTypeOneGrossWages) {
        this.payTypeOneGrossWages = payTypeOneGrossWages;
    }

    public String getPayTypeTwo() {
        return payTypeTwo;
    }

    public void setPayTypeTwo(String payTypeTwo) {
        this.payTypeTwo = payTypeTwo;
    }

    public BigDecimal getPayTypeTwoHours() {
        return payTypeTwoHours;
    }

    public void setPayTypeTwoHours(BigDecimal payTypeTwoHours) {
        this.payTypeTwoHours = payTypeTwoHours;
    }

    public BigDecimal getPayTypeTwoGrossWages() {
        return payTypeTwoGrossWages;
    }

    public void setPayTypeTwoGrossWages(BigDecimal payTypeTwoGrossWages) {
        this.payTypeTwoGrossWages = payTypeTwoGrossWages;
    }
}
