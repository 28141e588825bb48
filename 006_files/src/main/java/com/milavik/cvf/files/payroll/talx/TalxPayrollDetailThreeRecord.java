/*
 * Carries year-to-date gross pay for one employee, split into base, overtime, commission, bonus
 * and miscellaneous parts. It also holds the person, employer and SUI account identifiers, the
 * work state, and a paid or check date. It is a mutable bean with private fields, one getter and
 * setter for each, and no logic.
 */
package com.milavik.cvf.files.payroll.talx;

import java.math.BigDecimal;
import java.util.Date;

public class TalxPayrollDetailThreeRecord {

    /**
     * A Long does not keep leading zeros, so both numeric identifiers need padding when written as
     * fixed-width text.
     */
    private Long socialSecurityNumber;
    private Long federalEmployerIdentificationNumber;
    /**
     * Kept as a String, unlike the two Long identifiers, so any leading zeros in it survive.
     */
    private String suiAccountNumber;
    private String workStateAbbreviation;
    /**
     * Returned without copying; because Date is mutable, a caller that changes it alters this
     * record.
     */
    private Date datePaidOrCheckDate;
    /**
     * The parts are separate BigDecimal fields and no total is kept. A caller that needs the sum
     * must add them and handle unset parts first, because BigDecimal.add throws on a null
     * argument.
     */
    private BigDecimal ytdGrossBasePay;
    private BigDecimal ytdGrossOvertimePay;
    private BigDecimal ytdGrossCommissionPay;
    private BigDecimal ytdGrossBonusPay2;
    /**
     * Unset amounts are null, not zero.
     */
    private BigDecimal ytdGrossMiscOrOtherpay;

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

    public Date getDatePaidOrCheckDate() {
        return datePaidOrCheckDate;
    }

    public void setDatePaidOrCheckDate(Date datePaidOrCheckDate) {
        this.datePaidOrCheckDate = datePaidOrCheckDate;
    }

    public BigDecimal getYtdGrossBasePay() {
        return ytdGrossBasePay;
    }

    public void setYtdGrossBasePay(BigDecimal ytdGrossBasePay) {
        this.ytdGrossBasePay = ytdGrossBasePay;
    }

    public BigDecimal getYtdGrossOvertimePay() {
        return ytdGrossOvertimePay;
    }

    public void setYtdGrossOvertimePay(BigDecimal ytdGrossOvertimePay) {
        this.ytdGrossOvertimePay = ytdGrossOvertimePay;
    }

    public BigDecimal getYtdGrossCommissionPay() {
        return ytdGrossCommissionPay;
    }

    public void setYtdGrossCommissionPay(BigDecimal ytdGrossCommissionPay) {
        this.ytdGrossCommissionPay = ytdGrossCommissionPay;
    }

    public BigDecimal getYtdGrossBonusPay2() {
        return ytdGrossBonusPay2;
    }

    public void setYtdGrossBonusPay2(BigDecimal ytdGrossBonusPay2) {
        this.ytdGrossBonusPay2 = ytdGrossBonusPay2;
    }

    public BigDecimal getYtdGrossMiscOrOtherpay() {
        return ytdGrossMiscOrOtherpay;
    }

    public void setYtdGrossMiscOrOtherpay(BigDecimal ytdGrossMiscOrOtherpay) {
        this.ytdGrossMiscOrOtherpay = ytdGrossMiscOrOtherpay;
    }
}
