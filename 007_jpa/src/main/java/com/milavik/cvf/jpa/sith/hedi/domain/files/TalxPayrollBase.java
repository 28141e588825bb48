/*
 * Holds one payroll record's fields as an abstract JPA mapped superclass, so concrete entity
 * classes inherit these columns and supply their own key through getKey and setKey. Plain getters
 * and setters read and write the fields; nothing is validated or derived on the way in. equals and
 * hashCode define record identity from the key plus a fixed subset of fields, and compare money
 * and hour amounts by numeric value rather than by scale. toString prints every field, including
 * the subclass key.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * As a mapped superclass this type has no table of its own; each concrete subclass's table carries
 * these columns, and queries must target a subclass.
 */
@MappedSuperclass
public abstract class TalxPayrollBase {

	private Integer ssn;
	private Integer fein;
	private String suiAccountNumber;
	private String workStateAbbreviation;
	private String workLocationCode;
	private String payFrequency;
	private Date payPeriodEndDate;
	private Date checkDate;
	private String payCode;
	private BigDecimal grossWages;
	private BigDecimal netPay;
	private BigDecimal totalHoursWorked;
	private BigDecimal suiGrossWages;

	/**
	 * The pay type columns get explicit names; every other field takes the column name chosen by
	 * the persistence provider's default naming.
	 */
	@Column(name = "pay_type_1")
	private String payType1;
	@Column(name = "pay_type_1_hours")
	private BigDecimal payType1Hours;
	@Column(name = "pay_type_1_gross_wages")
	private BigDecimal payType1GrossWages;

	@Column(name = "pay_type_2")
	private String payType2;
	@Column(name = "pay_type_2_hours")
	private BigDecimal payType2Hours;
	@Column(name = "pay_type_2_gross_wages")
	private BigDecimal payType2GrossWages;

	/**
	 * The year-to-date totals, like fein, suiAccountNumber, payFrequency, payPeriodEndDate,
	 * payCode and the payType2 fields, take no part in equals or hashCode, so two records
	 * differing only in these compare equal.
	 */
	private BigDecimal ytdGrossBasePay;
	private BigDecimal ytdGrossOverTimePay;
	private BigDecimal ytdGrossCommissionPay;
	private BigDecimal ytdGrossBonusPay;
	private BigDecimal ytdGrossOtherPay;

	public TalxPayrollBase() {
		super();
	}

	public String getPayFrequency() {
		return payFrequency;
	}

	public void setPayFrequency(String payFrequency) {
		this.payFrequency = payFrequency;
	}

	public Date getPayPeriodEndDate() {
		return payPeriodEndDate;
	}

	public void setPayPeriodEndDate(Date payPeriodEndDate) {
		this.payPeriodEndDate = payPeriodEndDate;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getPayType2() {
		return payType2;
	}

	public void setPayType2(String payType2) {
		this.payType2 = payType2;
	}

	public BigDecimal getPayType2Hours() {
		return payType2Hours;
	}

	public void setPayType2Hours(BigDecimal payType2Hours) {
		this.payType2Hours = payType2Hours;
	}

	public BigDecimal getPayType2GrossWages() {
		return payType2GrossWages;
	}

	public void setPayType2GrossWages(BigDecimal payType2GrossWages) {
		this.payType2GrossWages = payType2GrossWages;
	}

	public BigDecimal getYtdGrossBasePay() {
		return ytdGrossBasePay;
	}

	public void setYtdGrossBasePay(BigDecimal ytdGrossBasePay) {
		this.ytdGrossBasePay = ytdGrossBasePay;
	}

	public BigDecimal getYtdGrossOverTimePay() {
		return ytdGrossOverTimePay;
	}

	public void setYtdGrossOverTimePay(BigDecimal ytdGrossOverTimePay) {
		this.ytdGrossOverTimePay = ytdGrossOverTimePay;
	}

	public BigDecimal getYtdGrossCommissionPay() {
		return ytdGrossCommissionPay;
	}

	public void setYtdGrossCommissionPay(BigDecimal ytdGrossCommissionPay) {
		this.ytdGrossCommissionPay = ytdGrossCommissionPay;
	}

	public BigDecimal getYtdGrossBonusPay() {
		return ytdGrossBonusPay;
	}

	public void setYtdGrossBonusPay(BigDecimal ytdGrossBonusPay) {
		this.ytdGrossBonusPay = ytdGrossBonusPay;
	}

	public BigDecimal getYtdGrossOtherPay() {
		return ytdGrossOtherPay;
	}

	public void setYtdGrossOtherPay(BigDecimal ytdGrossOtherPay) {
		this.ytdGrossOtherPay = ytdGrossOtherPay;
	}

	/**
	 * Uses exactly the fields equals compares, so equal records always hash alike; a null field
	 * contributes 0, and each step multiplies by 31 before adding, so field order matters to the
	 * value.
	 */
	@Override
	public int hashCode() {
		int result = (this.getSsn() != null ? this.getSsn().hashCode() : 0);
		result = 31 * result + (this.getKey() != null ? this.getKey().hashCode() : 0);
		result = 31 * result + (this.getWorkStateAbbreviation() != null ? this.getWorkStateAbbreviation().hashCode() : 0);
		result = 31 * result + (this.getWorkLocationCode() != null ? this.getWorkLocationCode().hashCode() : 0);
		result = 31 * result + (this.getCheckDate() != null ? this.getCheckDate().hashCode() : 0);
		// Trailing zeros are stripped so that values equal under compareTo hash alike: 10.50 and
		// 10.5 both become unscaled 105 with scale 1, matching the compareTo test in equals.
		result = 31 * result + (this.getGrossWages() != null ? this.getGrossWages().stripTrailingZeros().hashCode() : 0);
		result = 31 * result + (this.getNetPay() != null ? this.getNetPay().stripTrailingZeros().hashCode() : 0);
		result = 31 * result + (this.getTotalHoursWorked() != null ? this.getTotalHoursWorked().stripTrailingZeros().hashCode() : 0);
		result = 31 * result + (this.getSuiGrossWages() != null ? this.getSuiGrossWages().stripTrailingZeros().hashCode() : 0);
		result = 31 * result + (this.getPayType1() != null ? this.getPayType1().hashCode() : 0);
		result = 31 * result + (this.getPayType1Hours() != null ? this.getPayType1Hours().stripTrailingZeros().hashCode() : 0);
		result = 31 * result + (this.getPayType1GrossWages() != null ? this.getPayType1GrossWages().stripTrailingZeros().hashCode() : 0);
		return result;
	}

	/**
	 * Compares the key, ssn, work state, work location, check date, gross, net and SUI gross
	 * wages, total hours and the pay type 1 trio; two nulls count as equal, and one null against a
	 * value does not.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		// An instanceof test, not a class test, so instances of different subclasses compare equal
		// when all compared fields match.
		if (!(o instanceof TalxPayrollBase)) return false;

		TalxPayrollBase that = (TalxPayrollBase) o;

		// The key is compared first, and it comes from the subclass, so a subclass returning a
		// fresh or unset key changes every equality result.
		if (this.getKey() != null ? !this.getKey().equals(that.getKey()) : that.getKey() != null) return false;
		if (this.getSsn() != null ? !this.getSsn().equals(that.getSsn()) : that.getSsn() != null) return false;
		if (this.getWorkStateAbbreviation() != null ? !this.getWorkStateAbbreviation().equals(that.getWorkStateAbbreviation()) : that.getWorkStateAbbreviation() != null)
			return false;
		if (this.getWorkLocationCode() != null ? !this.getWorkLocationCode().equals(that.getWorkLocationCode()) : that.getWorkLocationCode() != null)
			return false;
		if (this.getCheckDate() != null ? !this.getCheckDate().equals(that.getCheckDate()) : that.getCheckDate() != null)
			return false;
		// BigDecimal fields use compareTo rather than equals, which would treat 10.50 and 10.5 as
		// different because their scales differ; the null check on the other side guards compareTo
		// against a null argument.
		if (this.getGrossWages() != null ? that.getGrossWages() == null || this.getGrossWages().compareTo(that.getGrossWages()) != 0 : that.getGrossWages() != null)
			return false;
		if (this.getNetPay() != null ? that.getNetPay() == null || this.getNetPay().compareTo(that.getNetPay()) != 0 : that.getNetPay() != null)
			return false;
		if (this.getTotalHoursWorked() != null ? that.getTotalHoursWorked() == null || this.getTotalHoursWorked().compareTo(that.getTotalHoursWorked()) != 0 : that.getTotalHoursWorked() != null)
			return false;
		if (this.getSuiGrossWages() != null ? that.getSuiGrossWages() == null || this.getSuiGrossWages().compareTo(that.getSuiGrossWages()) != 0 : that.getSuiGrossWages() != null)
			return false;
		if (this.getPayType1() != null ? !this.getPayType1().equals(that.getPayType1()) : that.getPayType1() != null)
			return false;
		if (this.getPayType1Hours() != null ? that.getPayType1Hours() == null || this.getPayType1Hours().compareTo(that.getPayType1Hours()) != 0 : that.getPayType1Hours() != null)
			return false;
		// The final field's test is inverted so its boolean is returned directly instead of
		// falling through to a return true.
		return this.getPayType1GrossWages() != null ? that.getPayType1GrossWages() != null && this.getPayType1GrossWages().compareTo(that.getPayType1GrossWages()) == 0 : that.getPayType1GrossWages() == null;
	}

	/**
	 * Goes through getKey for the key but reads the other fields directly, so a subclass override
	 * of another getter does not change this output.
	 */
	@Override
	public String toString() {
		return "TalxPayrollBase{" +
				"key=" + this.getKey() +
				", ssn=" + ssn +
				", fein=" + fein +
				", suiAccountNumber='" + suiAccountNumber + '\'' +
				", workStateAbbreviation='" + workStateAbbreviation + '\'' +
				", workLocationCode='" + workLocationCode + '\'' +
				", payFrequency='" + payFrequency + '\'' +
				", payPeriodEndDate=" + payPeriodEndDate +
				", checkDate=" + checkDate +
				", payCode='" + payCode + '\'' +
				", grossWages=" + grossWages +
				", netPay=" + netPay +
				", totalHoursWorked=" + totalHoursWorked +
				", suiGrossWages=" + suiGrossWages +
				", payType1='" + payType1 + '\'' +
				", payType1Hours=" + payType1Hours +
				", payType1GrossWages=" + payType1GrossWages +
				", payType2='" + payType2 + '\'' +
				", payType2Hours=" + payType2Hours +
				", payType2GrossWages=" + payType2GrossWages +
				", ytdGrossBasePay=" + ytdGrossBasePay +
				", ytdGrossOverTimePay=" + ytdGrossOverTimePay +
				", ytdGrossCommissionPay=" + ytdGrossCommissionPay +
				", ytdGrossBonusPay=" + ytdGrossBonusPay +
				", ytdGrossOtherPay=" + ytdGrossOtherPay +
				'}';
	}

	public Integer getSsn() {
		return ssn;
	}

	/**
	 * Subclasses own the key field and its mapping; equals, hashCode and toString reach it only
	 * through this getter.
	 */
	public abstract String getKey();
	public abstract void setKey(String key);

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

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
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

	public String getPayType1() {
		return payType1;
	}

	public void setPayType1(String payType1) {
		this.payType1 = payType1;
	}

	public BigDecimal getPayType1Hours() {
		return payType1Hours;
	}

	public void setPayType1Hours(BigDecimal payType1Hours) {
		this.payType1Hours = payType1Hours;
	}

	public BigDecimal getPayType1GrossWages() {
		return payType1GrossWages;
	}

	public void setPayType1GrossWages(BigDecimal payType1GrossWages) {
		this.payType1GrossWages = payType1GrossWages;
	}

	public void setSsn(Integer ssn) {
		this.ssn = ssn;
	}

	public Integer getFein() {
		return fein;
	}

	public void setFein(Integer fein) {
		this.fein = fein;
	}

	public String getSuiAccountNumber() {
		return suiAccountNumber;
	}

	public void setSuiAccountNumber(String suiAccountNumber) {
		this.suiAccountNumber = suiAccountNumber;
	}
}
