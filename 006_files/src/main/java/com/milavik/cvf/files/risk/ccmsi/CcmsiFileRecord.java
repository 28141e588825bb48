/*
 * Adapts a CcmsiDataRecord to the columns of the CCMSI file, one getter per column. Most getters
 * pass the stored value through unchanged. A few reshape it to fit the file: the association
 * number is cut to the column width, the full-time indicator is mapped to F or P, and the third
 * client analysis value loses its hyphens. The filler getters return null.
 */
package com.milavik.cvf.files.risk.ccmsi;

import com.milavik.cvf.jpa.sith.hedi.domain.files.CcmsiDataRecord;

import java.math.BigDecimal;
import java.sql.Date;

@SuppressWarnings("WeakerAccess")
public class CcmsiFileRecord {

	/**
	 * Every getter reads through to this record on each call, so the wrapper holds no copy of its
	 * values.
	 */
	private final CcmsiDataRecord ccmsiDataRecord;

	public CcmsiFileRecord(CcmsiDataRecord ccmsiDataRecord) {
		this.ccmsiDataRecord = ccmsiDataRecord;
	}

	public Long getSocialSecurityNumber() {
		return ccmsiDataRecord.getSocialSecurityNumber();
	}

	public String getFirstName() {
		return ccmsiDataRecord.getFirstName();
	}

	public String getMiddleName() {
		return ccmsiDataRecord.getMiddleName();
	}

	public String getLastName() {
		return ccmsiDataRecord.getLastName();
	}

	public String getAddressLine1() {
		return ccmsiDataRecord.getAddressLineOneText();
	}

	public String getAddressLine2() {
		return ccmsiDataRecord.getAddressLineTwoText();
	}

	public String getCity() {
		return ccmsiDataRecord.getAddressCityName();
	}

	public String getCounty() {
		return ccmsiDataRecord.getAddressCountyName();
	}

	public String getState() {
		return ccmsiDataRecord.getAddressStateAbbreviation();
	}

	public String getCountry() {
		return ccmsiDataRecord.getAddressCountryAbbreviation();
	}

	public String getZipCode() {
		return ccmsiDataRecord.getAddressZipcode();
	}

	public String getPrimaryPhoneNumber() {
		return ccmsiDataRecord.getPrimaryPhoneNumber();
	}

	public String getSecondaryPhoneNumber() {
		return ccmsiDataRecord.getSecondaryPhoneNumber();
	}

	public String getFaxPhoneNumber() {
		return ccmsiDataRecord.getFaxPhoneNumber();
	}

	public String getEmailAddress() {
		return ccmsiDataRecord.getEmailAddress();
	}

	/**
	 * java.sql.Date extends java.util.Date, so CcmsiFile can store this in its Date columns. The
	 * same holds for the hire date.
	 */
	public Date getBirthDate() {
		return ccmsiDataRecord.getBirthDate();
	}

	public Date getHireDate() {
		return ccmsiDataRecord.getHireDate();
	}

	public String getPositionName() {
		return ccmsiDataRecord.getPositionName();
	}

	public String getDepartmentName() {
		return ccmsiDataRecord.getDepartmentName();
	}

	public BigDecimal getHourlyRateAmount() {
		return ccmsiDataRecord.getHourlyRateAmount();
	}

	public BigDecimal getSalaryAmount() {
		return ccmsiDataRecord.getSalaryAmount();
	}

	public Long getScheduledWeeklyHourCount() {
		return ccmsiDataRecord.getScheduledWeeklyHourCount();
	}

	public String getAssociationNumber() {
		String associationNumber = ccmsiDataRecord.getAssociationNumber();

		if (associationNumber == null) {
			return null;
		}

		// Keeps the first ASSOCIATION_NUMBER_MAX_LENGTH characters, so "12345" becomes "123".
		// Values of three characters or fewer, including empty ones, pass unchanged.
		if (associationNumber.length() > CcmsiFile.ASSOCIATION_NUMBER_MAX_LENGTH) {
			return associationNumber.substring(0, CcmsiFile.ASSOCIATION_NUMBER_MAX_LENGTH);
		} else {
			return associationNumber;
		}
	}

	public String getFullTimeIndicator() {
		String fullTimeIndicator = ccmsiDataRecord.getFullTimeIndicator();

		if (fullTimeIndicator != null) {
			// Matching is on the upper-cased value, so "ic" and "Exp_Ic" both yield F and "pb"
			// yields P.
			switch (fullTimeIndicator.toUpperCase()) {
				case "F":
				case "IC":
				case "EXP_IC":
					return "F";
				case "P":
				case "PB":
				case "S":
				case "T":
					return "P";
				default:
					break;
			}
		}

		// Codes outside both groups are returned exactly as stored, in their original case, and a
		// null stays null.
		return fullTimeIndicator;
	}

	public String getFiller1() {
		return null;
	}

	public String getGenderType() {
		return ccmsiDataRecord.getGenderType();
	}

	public String getEmployeeNumber() {
		return ccmsiDataRecord.getEmployeeNumber();
	}

	public String getEmploymentActiveIndicator() {
		return ccmsiDataRecord.getEmploymentActiveIndicator();
	}

	public String getSalaryIndicator() {
		return ccmsiDataRecord.getSalaryIndicator();
	}

	public String getHourlyIndicator() {
		return ccmsiDataRecord.getHourlyIndicator();
	}

	public String getFiller2() {
		return null;
	}

	public String getGroup1Code() {
		return ccmsiDataRecord.getGroup1Code();
	}

	public String getGroup2Code() {
		return ccmsiDataRecord.getGroup2Code();
	}

	public String getGroup3Code() {
		return ccmsiDataRecord.getGroup3Code();
	}

	public String getGroup4Code() {
		return ccmsiDataRecord.getGroup4Code();
	}

	public String getClientAnalysis1() {
		return ccmsiDataRecord.getClientAnalysis1();
	}

	public String getClientAnalysis2() {
		return ccmsiDataRecord.getClientAnalysis2();
	}

	/**
	 * Return the SUTA value WITHOUT the hyphen.
	 */
	public String getClientAnalysis3() {
		String suta = ccmsiDataRecord.getClientAnalysis3();
		if (suta != null) {
			// replaceAll treats its first argument as a regular expression, but "-" has no special
			// meaning there, so every hyphen is removed: "12-345-6" becomes "123456".
			suta = suta.replaceAll("-", "");
		}

		return suta;
	}

	public String getClientAnalysis4() {
		return ccmsiDataRecord.getClientAnalysis4();
	}

	public String getClientAnalysis5() {
		return ccmsiDataRecord.getClientAnalysis5();
	}

	public String getFiller3() {
		return null;
	}

	public String getNcciJobCode() {
		return ccmsiDataRecord.getNcciJobCode();
	}

}
