/*
 * Maps one separation record per ssn to a table in the files schema, holding employer, work
 * location, hire and last-worked dates, termination reason, rehire eligibility and data source. It
 * stands alone rather than extending the payroll superclass, and its accessors only store and
 * return field values. Without an equals or hashCode override, instances compare by object
 * identity.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.sql.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The schema is fixed as files; the table name and column names come from the provider's defaults
 * for the class and field names.
 */
@Entity
@Table(schema = "files")
public class TalxSeparation {
	/**
	 * ssn alone is the primary key, so saving a second separation with the same ssn targets the
	 * existing row instead of adding one.
	 */
	@Id
	private Integer ssn;
	private Integer fein;
	private String suiAccountNumber;
	private String workStateAbbreviation;
	private String workLocationCode;
	private Date hireDate;
	private Date lastDayWorked;
	private String terminationReasonCode;
	private String eligibleForRehire;
	private String dataSource;

	public Integer getSsn() {
		return ssn;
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

	public Date getHireDate() {
		return hireDate;
	}

	public void setHireDate(Date hireDate) {
		this.hireDate = hireDate;
	}

	public Date getLastDayWorked() {
		return lastDayWorked;
	}

	public void setLastDayWorked(Date lastDayWorked) {
		this.lastDayWorked = lastDayWorked;
	}

	public String getTerminationReasonCode() {
		return terminationReasonCode;
	}

	public void setTerminationReasonCode(String terminationReasonCode) {
		this.terminationReasonCode = terminationReasonCode;
	}

	public String getEligibleForRehire() {
		return eligibleForRehire;
	}

	public void setEligibleForRehire(String eligibleForRehire) {
		this.eligibleForRehire = eligibleForRehire;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Lists every field in declaration order, with string fields quoted and dates printed through
	 * their own toString.
	 */
	@Override
	public String toString() {
		return "TalxSeparation{" +
				"ssn=" + ssn +
				", fein=" + fein +
				", suiAccountNumber='" + suiAccountNumber + '\'' +
				", workStateAbbreviation='" + workStateAbbreviation + '\'' +
				", workLocationCode='" + workLocationCode + '\'' +
				", hireDate=" + hireDate +
				", lastDayWorked=" + lastDayWorked +
				", terminationReasonCode='" + terminationReasonCode + '\'' +
				", eligibleForRehire='" + eligibleForRehire + '\'' +
				", dataSource='" + dataSource + '\'' +
				'}';
	}
}
