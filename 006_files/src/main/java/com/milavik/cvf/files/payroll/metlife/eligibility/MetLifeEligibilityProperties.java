/*
 * Holds the run settings of the eligibility job, bound by Spring from properties under the
 * eligibility prefix. The effective date and minimum termination date are instead parsed through
 * SpEL expressions that call UtilDate. checkForRequiredArguments is meant to run after binding. It
 * fills in a missing file creation date with the current time, then throws
 * IllegalArgumentException naming every required setting that is still null.
 */
package com.milavik.cvf.files.payroll.metlife.eligibility;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "eligibility")
public class MetLifeEligibilityProperties {

	private String outputFilePath;

	private String errorReportPath;

	/**
	 * Parsed by UtilDate.parseDateSql_yyyy_MM_dd from the eligibility.effective-date placeholder,
	 * whose default is null when the property is absent; min-term-date below is handled the same
	 * way.
	 */
	@Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'eligibility.effective-date':null})}")
	private Date effectiveDate;

	private Date fileCreationDate;

	private List<String> peoIds;

	@Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'eligibility.min-term-date':null})}")
	private Date minTermDate;

	private Boolean includeLegacySoiData;

	/**
	 * Checks five settings in a fixed order; errorReportPath is not among them. If effective-date
	 * and peo-ids are both missing, the message is "Missing required args: [effective-date,
	 * peo-ids]".
	 */
	public void checkForRequiredArguments(){

		Collection<String> missingArgList = new ArrayList<>();

		if (null == getOutputFilePath()){
			missingArgList.add("output-file-path");
		}

		if (null == getEffectiveDate()){
			missingArgList.add("effective-date");
		}

		if (null == getPeoIds()){
			missingArgList.add("peo-ids");
		}

		if (null == getMinTermDate()){
			missingArgList.add("min-term-date");
		}

		if (null == getIncludeLegacySoiData()){
			missingArgList.add("include-legacy-soi-data");
		}

		// The creation date is filled in before the missing-argument check throws, so it is set
		// even when the call fails.
		if (null == getFileCreationDate()){

			Calendar currenttime = Calendar.getInstance();
			// Built from the current epoch milliseconds, so the value keeps the time of day as
			// well as the date.
			this.fileCreationDate = new Date(currenttime.getTime().getTime());
		}

		if (!missingArgList.isEmpty()){

			String missingArgs = Arrays.toString(missingArgList.toArray());
			throw new IllegalArgumentException("Missing required args: " + missingArgs);
		}

	}

	public Date getFileCreationDate() {
		return fileCreationDate;
	}

	public void setFileCreationDate(Date fileCreationDate) {
		this.fileCreationDate = fileCreationDate;
	}

	public String getOutputFilePath() {
		return outputFilePath;
	}

	public void setOutputFilePath(String outputFilePath) {
		this.outputFilePath = outputFilePath;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public List<String> getPeoIds() {
		return peoIds;
	}

	public void setPeoIds(List<String> peoIds) {
		this.peoIds = peoIds;
	}

	public Date getMinTermDate() {
		return minTermDate;
	}

	public void setMinTermDate(Date minTermDate) {
		this.minTermDate = minTermDate;
	}

	public Boolean getIncludeLegacySoiData() {
		return includeLegacySoiData;
	}

	public void setIncludeLegacySoiData(Boolean includeLegacySoiData) {
		this.includeLegacySoiData = includeLegacySoiData;
	}

	public String getErrorReportPath() {
		return errorReportPath;
	}

	public void setErrorReportPath(String errorReportPath) {
		this.errorReportPath = errorReportPath;
	}
}
