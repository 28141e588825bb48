/*
 * Holds the company record fields shared by entities that extend it: company and location
 * addresses, identifiers, contacts, employee counts, covered payroll, and a status with its date
 * and cancel reason. As a mapped superclass it has no table of its own; its fields become columns
 * of each subclass's table, and each subclass supplies the company value through the two abstract
 * accessors. equals checks fourteen identifying fields in a fixed order. On the first mismatch it
 * writes a label for that kind of difference into the other record's status, so a caller can
 * compare two records and then read back why they differ. hashCode mixes the same fourteen fields,
 * and toString prints nearly every field through the getters.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class NyDblRecordBase {


    /**
     * Corp
     */
    private String pfCorp;

    /**
     * Legal Name
     */
    private String legalName;

    /**
     * Dba Name
     */
    private String dbaName;

    /**
     * Company Address 1
     */
    private String companyAddress1;

    /**
     * Company Address 2
     */
    private String companyAddress2;

    /**
     * Company City
     */
    private String companyCity;

    /**
     * Company State
     */
    private String companyState;

    /**
     * Company Zip Code
     */
    private String companyZip;

    /**
     * NAICS Code
     */
    private String naics;

    /**
     * Federal EIN
     */
    private String federalEin;

    /**
     * State DOL
     */
    private String stateDol;

    /**
     * Legal Status
     */
    private String legalStatus;

    /**
     * Client Phone Number
     */
    private String clientPhone;

    /**
     * Client Fax Number
     */
    private String clientFax;

    /**
     * Email Address
     */
    private String emailAddr;

    /**
     * Filing Description
     */
    private String filingDescr;

    /**
     * Location Address 1
     */
    private String locationAddress1;

    /**
     * Location Address 2
     */
    private String locationAddress2;

    /**
     * Location City
     */
    private String locationCity;

    /**
     * Location State
     */
    private String locationState;

    /**
     * Location Zip Code
     */
    private String locationZip;

    /**
     * Number of DBL male employees
     */
    private Long dblMales;

    /**
     * Number of DBL female employees
     */
    private Long dblFemales;

    /**
     * Number of PFL male employees
     */
    private Long pflMales;

    /**
     * Number of PFL female employees
     */
    private Long pflFemales;

    /**
     * Covered Annual Payroll
     */
    private BigDecimal coveredAnnualPayroll;

    /**
     * Record Status
     */
    private String status;

    /**
     * Status Date
     */
    private Date statusDate;

    /**
     * Cancel Reason
     */
    private String cancelReason;

    /**
     * Abstract so every subclass keeps its own company field; toString calls this getter, never a
     * field.
     */
    public abstract String getCompany();

    /**
     * Nothing in this class calls setCompany; only getCompany is read, and only by toString.
     */
    public abstract void setCompany(String company);

    public String getPfCorp() {
        return pfCorp;
    }

    public void setPfCorp(String pfCorp) {
        this.pfCorp = pfCorp;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getDbaName() {
        return dbaName;
    }

    public void setDbaName(String dbaName) {
        this.dbaName = dbaName;
    }

    public String getCompanyAddress1() {
        return companyAddress1;
    }

    public void setCompanyAddress1(String companyAddress1) {
        this.companyAddress1 = companyAddress1;
    }

    public String getCompanyAddress2() {
        return companyAddress2;
    }

    public void setCompanyAddress2(String companyAddress2) {
        this.companyAddress2 = companyAddress2;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyState() {
        return companyState;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public String getCompanyZip() {
        return companyZip;
    }

    public void setCompanyZip(String companyZip) {
        this.companyZip = companyZip;
    }

    public String getNaics() {
        return naics;
    }

    public void setNaics(String naics) {
        this.naics = naics;
    }

    /**
     * FEIN is the first field equals compares, so a FEIN difference outranks every other
     * difference and yields the status FEIN.
     */
    public String getFederalEin() {
        return federalEin;
    }

    public void setFederalEin(String federalEin) {
        this.federalEin = federalEin;
    }

    public String getStateDol() {
        return stateDol;
    }

    public void setStateDol(String stateDol) {
        this.stateDol = stateDol;
    }

    public String getLegalStatus() {
        return legalStatus;
    }

    public void setLegalStatus(String legalStatus) {
        this.legalStatus = legalStatus;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getClientFax() {
        return clientFax;
    }

    public void setClientFax(String clientFax) {
        this.clientFax = clientFax;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getFilingDescr() {
        return filingDescr;
    }

    public void setFilingDescr(String filingDescr) {
        this.filingDescr = filingDescr;
    }

    public String getLocationAddress1() {
        return locationAddress1;
    }

    public void setLocationAddress1(String locationAddress1) {
        this.locationAddress1 = locationAddress1;
    }

    public String getLocationAddress2() {
        return locationAddress2;
    }

    public void setLocationAddress2(String locationAddress2) {
        this.locationAddress2 = locationAddress2;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getLocationState() {
        return locationState;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }

    public String getLocationZip() {
        return locationZip;
    }

    public void setLocationZip(String locationZip) {
        this.locationZip = locationZip;
    }

    /**
     * Each count is a Long wrapper, so a missing count stays null and toString prints the word
     * null rather than 0.
     */
    public Long getDblMales() {
        return dblMales;
    }

    public void setDblMales(Long dblMales) {
        this.dblMales = dblMales;
    }

    public Long getDblFemales() {
        return dblFemales;
    }

    public void setDblFemales(Long dblFemales) {
        this.dblFemales = dblFemales;
    }

    public Long getPflMales() {
        return pflMales;
    }

    public void setPflMales(Long pflMales) {
        this.pflMales = pflMales;
    }

    public Long getPflFemales() {
        return pflFemales;
    }

    public void setPflFemales(Long pflFemales) {
        this.pflFemales = pflFemales;
    }

    /**
     * BigDecimal keeps the payroll amount exact, with none of the binary rounding a double would
     * add.
     */
    public BigDecimal getCoveredAnnualPayroll() {
        return coveredAnnualPayroll;
    }

    public void setCoveredAnnualPayroll(BigDecimal coveredAnnualPayroll) {
        this.coveredAnnualPayroll = coveredAnnualPayroll;
    }

    /**
     * Besides values loaded or set by callers, this can hold a label written by another record's
     * equals: FEIN, NAME, EXCHANGE ID or ADDRESS.
     */
    public String getStatus() {
        return status;
    }

    /**
     * equals calls this on the record passed to it, never on the record that equals runs on.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * java.sql.Date carries a date-only value for the status.
     */
    public Date getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(Date statusDate) {
        this.statusDate = statusDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Mixes the fields that equals compares, with the usual factor of 31, for example 31 *
     * h(pfCorp) + h(legalName) for the first two, so records that are equal hash alike.
     */
    @Override
    public int hashCode() {

        // A null field contributes 0, so a record with every compared field null hashes to 0.
        int result = pfCorp != null ? pfCorp.hashCode() : 0;
        // Integer overflow wraps silently, which hashing tolerates. If only pfCorp is set, to "A"
        // with hash 65, the thirteen later steps each multiply by 31, giving 65 times 31 to the
        // 13th, reduced modulo 2 to the 32nd. The field order differs from equals, but the set is
        // the same, and that is what keeps equal records hashing alike.
        result = 31 * result + (legalName != null ? legalName.hashCode() : 0);
        result = 31 * result + (dbaName != null ? dbaName.hashCode() : 0);
        result = 31 * result + (companyAddress1 != null ? companyAddress1.hashCode() : 0);
        result = 31 * result + (companyAddress2 != null ? companyAddress2.hashCode() : 0);
        result = 31 * result + (companyCity != null ? companyCity.hashCode() : 0);
        result = 31 * result + (companyState != null ? companyState.hashCode() : 0);
        result = 31 * result + (companyZip != null ? companyZip.hashCode() : 0);
        result = 31 * result + (federalEin != null ? federalEin.hashCode() : 0);
        result = 31 * result + (locationAddress1 != null ? locationAddress1.hashCode() : 0);
        result = 31 * result + (locationAddress2 != null ? locationAddress2.hashCode() : 0);
        result = 31 * result + (locationCity != null ? locationCity.hashCode() : 0);
        result = 31 * result + (locationState != null ? locationState.hashCode() : 0);
        result = 31 * result + (locationZip != null ? locationZip.hashCode() : 0);

        // Fields left out, such as status, naics and the employee counts, can change without
        // changing the hash, so the status that equals writes never moves a record to another hash
        // bucket.
        return result;
    }

    /**
     * Compares identifying fields; on the first mismatch the other record's
     * status is set to the kind of difference found.
     */
    @Override
    public boolean equals(Object o) {

        // A record compared with itself returns true here, before any check, so it never gets a
        // status written.
        if (this == o) return true;
        if (o == null) return false;

        // Any subclass passes this test, so instances of two different entity classes extending
        // this one can compare equal; a non-record returns false without any status being written.
        if (!(o instanceof NyDblRecordBase)) {
            return false;
        }

        // Only that is written to: a.equals(b) may change b's status, while b.equals(a) may change
        // a's instead.
        NyDblRecordBase that = (NyDblRecordBase) o;

        // Each check treats two nulls as equal and null against a value as a mismatch;
        // String.equals is case-sensitive, so "Main St" against "MAIN ST" counts as a difference.
        if (this.getFederalEin() != null ? !this.getFederalEin().equals(that.getFederalEin()) : that.getFederalEin() != null) {

            // Checks stop at the first mismatch, so a record that differs in both FEIN and city
            // gets FEIN, never ADDRESS.
            that.setStatus("FEIN");
            return false;
        }
        if (this.getDbaName() != null ? !this.getDbaName().equals(that.getDbaName()) : that.getDbaName() != null) {

            // The DBA name and the legal name share the label NAME, so the caller cannot tell
            // which of the two differed.
            that.setStatus("NAME");
            return false;
        }
        if (this.getLegalName() != null ? !this.getLegalName().equals(that.getLegalName()) : that.getLegalName() != null) {

            that.setStatus("NAME");
            return false;
        }
        if (this.getPfCorp() != null ? !this.getPfCorp().equals(that.getPfCorp()) : that.getPfCorp() != null) {

            // A pfCorp mismatch is reported as EXCHANGE ID.
            that.setStatus("EXCHANGE ID");
            return false;
        }
        if (this.getCompanyAddress1() != null ? !this.getCompanyAddress1().equals(that.getCompanyAddress1()) : that.getCompanyAddress1() != null) {

            // Every one of the ten address fields, company and location alike, yields the same
            // label ADDRESS.
            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getCompanyAddress2() != null ? !this.getCompanyAddress2().equals(that.getCompanyAddress2()) : that.getCompanyAddress2() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getCompanyCity() != null ? !this.getCompanyCity().equals(that.getCompanyCity()) : that.getCompanyCity() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getCompanyState() != null ? !this.getCompanyState().equals(that.getCompanyState()) : that.getCompanyState() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getCompanyZip() != null ? !this.getCompanyZip().equals(that.getCompanyZip()) : that.getCompanyZip() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getLocationAddress1() != null ? !this.getLocationAddress1().equals(that.getLocationAddress1()) : that.getLocationAddress1() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getLocationAddress2() != null ? !this.getLocationAddress2().equals(that.getLocationAddress2()) : that.getLocationAddress2() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getLocationCity() != null ? !this.getLocationCity().equals(that.getLocationCity()) : that.getLocationCity() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getLocationState() != null ? !this.getLocationState().equals(that.getLocationState()) : that.getLocationState() != null) {

            that.setStatus("ADDRESS");
            return false;
        }
        if (this.getLocationZip() != null ? !this.getLocationZip().equals(that.getLocationZip()) : that.getLocationZip() != null) {

            that.setStatus("ADDRESS");
            return false;
        }

        // On a full match the status of that is left unchanged, so a label from an earlier
        // mismatch stays until something sets status again.
        return true;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null. ADDRESS1 through POSTAL show
        // the company address and ADDRESS1_1 through POSTAL_1 the location address; getCompany
        // dispatches to the subclass's own field.
        return "NyDblRecordBase{" +
                "PF_CORP=" + getPfCorp() +
                ", COMPANY=" + getCompany() +
                ", LEGAL_NAME=" + getLegalName() +
                ", DBA_NAME=" + getDbaName() +
                ", ADDRESS1=" + getCompanyAddress1() +
                ", ADDRESS2=" + getCompanyAddress2() +
                ", CITY=" + getCompanyCity() +
                ", STATE=" + getCompanyState() +
                ", POSTAL=" + getCompanyZip() +
                ", NAICS=" + getNaics() +
                ", FEDERAL_EIN=" + getFederalEin() +
                ", STATE_DOL#=" + getStateDol() +
                ", LEGAL_STATUS=" + getLegalStatus() +
                ", CLIENT_PHONE=" + getClientPhone() +
                ", CLIENT_FAX=" + getClientFax() +
                ", EMAIL_ADDR=" + getEmailAddr() +
                ", FILING_DESCR=" + getFilingDescr() +
                ", ADDRESS1_1=" + getLocationAddress1() +
                ", ADDRESS2_1=" + getLocationAddress2() +
                ", CITY_1=" + getLocationCity() +
                ", STATE_1=" + getLocationState() +
                ", POSTAL_1=" + getLocationZip() +
                ", DBL_MALES=" + getDblMales() +
                ", DBL_FEMALES=" + getDblFemales() +
                ", PFL_MALES=" + getPflMales() +
                ", PFL_FEMALES=" + getPflFemales() +
                ", COVERED_ANNUAL_PAYROLL=" + getCoveredAnnualPayroll() +
                ", STATUS=" + getStatus() +
                ", STATUS_DATE=" + getStatusDate() +
                ", CANCEL_REASON=" + getCancelReason();
    }
}
