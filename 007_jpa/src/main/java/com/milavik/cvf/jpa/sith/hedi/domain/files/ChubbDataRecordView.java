/*
 * Maps one row of a table in the files schema onto a flat JPA entity whose fields fall into peo
 * details, client details and addresses, client location details, policy and wc values, and a set
 * of Effdt dates, with no relationship to any other entity. Data moves only through getter and
 * setter pairs that store and return each field unchanged, with no checking, defaulting or
 * conversion. Because @Id is placed on a field, the provider uses field access, so the mapping
 * follows field names and annotations and never accessor names. toString renders every field in
 * declaration order.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class ChubbDataRecordView {
    @Id
    private String chubbDataRecordId;
    private String pfCorp;
    private String peoLegalName;
    /**
     * Held as an Integer, so the value is kept as a number: 012345678 reads back as 12345678 with
     * the leading zero gone, anything above 2147483647 cannot be held, and a null column stays
     * null rather than becoming 0.
     */
    private Integer peoFein;
    /**
     * The explicit name here and on the other line_1 and line_2 fields fixes that exact column
     * spelling, whatever the naming strategy would derive from the field name.
     */
    @Column(name = "peo_address_line_1")
    private String peoAddressLine1;
    @Column(name = "peo_address_line_2")
    private String peoAddressLine2;
    private String peoCity;
    private String peoState;
    private String peoZip;
    private String clientName;
    /**
     * Same numeric storage as peoFein, so leading zeros are dropped and a null column stays null.
     */
    private Integer clientFein;
    private String dba;
    /**
     * java.sql.Date maps to a SQL DATE with no time of day; this and every other Date field may be
     * null.
     */
    private Date clientTerminationDate;
    @Column(name = "client_primary_address_line_1")
    private String clientPrimaryAddressLine1;
    @Column(name = "client_primary_address_line_2")
    private String clientPrimaryAddressLine2;
    /**
     * These are the client primary address parts, kept apart from the clientLocation address
     * fields, so the two addresses can differ for the same row.
     */
    private String clientCity;
    private String clientState;
    private String clientZip;
    @Column(name = "client_location_line_1")
    private String clientLocationLine1;
    @Column(name = "client_location_line_2")
    private String clientLocationLine2;
    private String clientLocationCity;
    private String clientLocationState;
    private String clientLocationZip;
    private String naicsCode;
    private String bureauFileNumber;
    private String uian;
    /**
     * Count fields use Integer so an absent value stays null instead of turning into 0; nothing
     * here checks that a count is non-negative.
     */
    private Integer numberOfEmployees;
    private String acePolicySymbolNumber;
    private String clientId;
    private String aceIssuingCompany;
    private String wcState;
    private String wcClassCode;
    /**
     * BigDecimal keeps the payroll amount as an exact decimal, so sums avoid binary floating-point
     * rounding; compare amounts with compareTo, because equals also weighs scale and treats 100.0
     * and 100.00 as different.
     */
    private BigDecimal wcBasisEstimatedAnnualPayroll;
    private Date ard;
    /**
     * Held as a String and neither parsed nor validated here, so a caller that needs a number has
     * to convert it and handle bad text itself.
     */
    private String expMod;
    private Integer numberOfDomestics;
    private String expiringAcePolicyNumber;
    private Date clientStartDate;
    private String businessEntityType;
    private String policyType;
    private String locationId;
    private String locationDescription;
    private String wcClient;
    /**
     * The column name is derived from the field name isRemoteLocation, while the accessors are
     * getRemoteLocation and setRemoteLocation; under field access this does not change the
     * mapping, but JavaBeans-based tools see the property as remoteLocation.
     */
    private Boolean isRemoteLocation;
    /**
     * Each Effdt field is its own nullable DATE column; nothing in this class ties one to the
     * value field whose name it shares or enforces any order between them.
     */
    private Date clientStateEffdt;
    private Date wcClassCodeEffdt;
    private Date locationEffdt;
    private Date nameEffdt;
    private Date dbaEffdt;
    private Date companyAddressEffdt;
    private Date locationAddressEffdt;
    private Date businessEntityTypeEffdt;
    private Date feinEffdt;
    private Date uianEffdt;
    private Date locationIdEffdt;
    private Date clientIdEffdt;

    /**
     * Each getter returns the stored reference and each setter overwrites it and accepts null, so
     * any validation has to happen in the caller.
     */
    public String getChubbDataRecordId() {
        return chubbDataRecordId;
    }

    /**
     * JPA requires the application not to change the primary key of a managed entity, so call this
     * only on new or detached instances.
     */
    public void setChubbDataRecordId(String chubbDataRecordId) {
        this.chubbDataRecordId = chubbDataRecordId;
    }

    public String getPfCorp() {
        return pfCorp;
    }

    public void setPfCorp(String pfCorp) {
        this.pfCorp = pfCorp;
    }

    public String getPeoLegalName() {
        return peoLegalName;
    }

    public void setPeoLegalName(String peoLegalName) {
        this.peoLegalName = peoLegalName;
    }

    public Integer getPeoFein() {
        return peoFein;
    }

    public void setPeoFein(Integer peoFein) {
        this.peoFein = peoFein;
    }

    public String getPeoAddressLine1() {
        return peoAddressLine1;
    }

    public void setPeoAddressLine1(String peoAddressLine1) {
        this.peoAddressLine1 = peoAddressLine1;
    }

    public String getPeoAddressLine2() {
        return peoAddressLine2;
    }

    public void setPeoAddressLine2(String peoAddressLine2) {
        this.peoAddressLine2 = peoAddressLine2;
    }

    public String getPeoCity() {
        return peoCity;
    }

    public void setPeoCity(String peoCity) {
        this.peoCity = peoCity;
    }

    public String getPeoState() {
        return peoState;
    }

    public void setPeoState(String peoState) {
        this.peoState = peoState;
    }

    public String getPeoZip() {
        return peoZip;
    }

    public void setPeoZip(String peoZip) {
        this.peoZip = peoZip;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Integer getClientFein() {
        return clientFein;
    }

    public void setClientFein(Integer clientFein) {
        this.clientFein = clientFein;
    }

    public String getDba() {
        return dba;
    }

    public void setDba(String dba) {
        this.dba = dba;
    }

    public Date getClientTerminationDate() {
        return clientTerminationDate;
    }

    public void setClientTerminationDate(Date clientTerminationDate) {
        this.clientTerminationDate = clientTerminationDate;
    }

    public String getClientPrimaryAddressLine1() {
        return clientPrimaryAddressLine1;
    }

    public void setClientPrimaryAddressLine1(String clientPrimaryAddressLine1) {
        this.clientPrimaryAddressLine1 = clientPrimaryAddressLine1;
    }

    public String getClientPrimaryAddressLine2() {
        return clientPrimaryAddressLine2;
    }

    public void setClientPrimaryAddressLine2(String clientPrimaryAddressLine2) {
        this.clientPrimaryAddressLine2 = clientPrimaryAddressLine2;
    }

    public String getClientCity() {
        return clientCity;
    }

    public void setClientCity(String clientCity) {
        this.clientCity = clientCity;
    }

    public String getClientState() {
        return clientState;
    }

    public void setClientState(String clientState) {
        this.clientState = clientState;
    }

    public String getClientZip() {
        return clientZip;
    }

    public void setClientZip(String clientZip) {
        this.clientZip = clientZip;
    }

    public String getClientLocationLine1() {
        return clientLocationLine1;
    }

    public void setClientLocationLine1(String clientLocationLine1) {
        this.clientLocationLine1 = clientLocationLine1;
    }

    public String getClientLocationLine2() {
        return clientLocationLine2;
    }

    public void setClientLocationLine2(String clientLocationLine2) {
        this.clientLocationLine2 = clientLocationLine2;
    }

    public String getClientLocationCity() {
        return clientLocationCity;
    }

    public void setClientLocationCity(String clientLocationCity) {
        this.clientLocationCity = clientLocationCity;
    }

    public String getClientLocationState() {
        return clientLocationState;
    }

    public void setClientLocationState(String clientLocationState) {
        this.clientLocationState = clientLocationState;
    }

    public String getClientLocationZip() {
        return clientLocationZip;
    }

    public void setClientLocationZip(String clientLocationZip) {
        this.clientLocationZip = clientLocationZip;
    }

    public String getNaicsCode() {
        return naicsCode;
    }

    public void setNaicsCode(String naicsCode) {
        this.naicsCode = naicsCode;
    }

    public String getBureauFileNumber() {
        return bureauFileNumber;
    }

    public void setBureauFileNumber(String bureauFileNumber) {
        this.bureauFileNumber = bureauFileNumber;
    }

    public String getUian() {
        return uian;
    }

    public void setUian(String uian) {
        this.uian = uian;
    }

    public Integer getNumberOfEmployees() {
        return numberOfEmployees;
    }

    public void setNumberOfEmployees(Integer numberOfEmployees) {
        this.numberOfEmployees = numberOfEmployees;
    }

    public String getAcePolicySymbolNumber() {
        return acePolicySymbolNumber;
    }

    public void setAcePolicySymbolNumber(String acePolicySymbolNumber) {
        this.acePolicySymbolNumber = acePolicySymbolNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAceIssuingCompany() {
        return aceIssuingCompany;
    }

    public void setAceIssuingCompany(String aceIssuingCompany) {
        this.aceIssuingCompany = aceIssuingCompany;
    }

    public String getWcState() {
        return wcState;
    }

    public void setWcState(String wcState) {
        this.wcState = wcState;
    }

    public String getWcClassCode() {
        return wcClassCode;
    }

    public void setWcClassCode(String wcClassCode) {
        this.wcClassCode = wcClassCode;
    }

    public BigDecimal getWcBasisEstimatedAnnualPayroll() {
        return wcBasisEstimatedAnnualPayroll;
    }

    public void setWcBasisEstimatedAnnualPayroll(BigDecimal wcBasisEstimatedAnnualPayroll) {
        this.wcBasisEstimatedAnnualPayroll = wcBasisEstimatedAnnualPayroll;
    }

    public Date getArd() {
        return ard;
    }

    public void setArd(Date ard) {
        this.ard = ard;
    }

    public String getExpMod() {
        return expMod;
    }

    public void setExpMod(String expMod) {
        this.expMod = expMod;
    }

    public Integer getNumberOfDomestics() {
        return numberOfDomestics;
    }

    public void setNumberOfDomestics(Integer numberOfDomestics) {
        this.numberOfDomestics = numberOfDomestics;
    }

    public String getExpiringAcePolicyNumber() {
        return expiringAcePolicyNumber;
    }

    public void setExpiringAcePolicyNumber(String expiringAcePolicyNumber) {
        this.expiringAcePolicyNumber = expiringAcePolicyNumber;
    }

    public Date getClientStartDate() {
        return clientStartDate;
    }

    public void setClientStartDate(Date clientStartDate) {
        this.clientStartDate = clientStartDate;
    }

    public String getBusinessEntityType() {
        return businessEntityType;
    }

    public void setBusinessEntityType(String businessEntityType) {
        this.businessEntityType = businessEntityType;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public String getWcClient() {
        return wcClient;
    }

    public void setWcClient(String wcClient) {
        this.wcClient = wcClient;
    }

    public Boolean getRemoteLocation() {
        return isRemoteLocation;
    }

    public void setRemoteLocation(Boolean remoteLocation) {
        isRemoteLocation = remoteLocation;
    }

    public Date getClientStateEffdt() {
        return clientStateEffdt;
    }

    public void setClientStateEffdt(Date clientStateEffdt) {
        this.clientStateEffdt = clientStateEffdt;
    }

    public Date getWcClassCodeEffdt() {
        return wcClassCodeEffdt;
    }

    public void setWcClassCodeEffdt(Date wcClassCodeEffdt) {
        this.wcClassCodeEffdt = wcClassCodeEffdt;
    }

    public Date getLocationEffdt() {
        return locationEffdt;
    }

    public void setLocationEffdt(Date locationEffdt) {
        this.locationEffdt = locationEffdt;
    }

    public Date getNameEffdt() {
        return nameEffdt;
    }

    public void setNameEffdt(Date nameEffdt) {
        this.nameEffdt = nameEffdt;
    }

    public Date getDbaEffdt() {
        return dbaEffdt;
    }

    public void setDbaEffdt(Date dbaEffdt) {
        this.dbaEffdt = dbaEffdt;
    }

    public Date getCompanyAddressEffdt() {
        return companyAddressEffdt;
    }

    public void setCompanyAddressEffdt(Date companyAddressEffdt) {
        this.companyAddressEffdt = companyAddressEffdt;
    }

    public Date getLocationAddressEffdt() {
        return locationAddressEffdt;
    }

    public void setLocationAddressEffdt(Date locationAddressEffdt) {
        this.locationAddressEffdt = locationAddressEffdt;
    }

    public Date getBusinessEntityTypeEffdt() {
        return businessEntityTypeEffdt;
    }

    public void setBusinessEntityTypeEffdt(Date businessEntityTypeEffdt) {
        this.businessEntityTypeEffdt = businessEntityTypeEffdt;
    }

    public Date getFeinEffdt() {
        return feinEffdt;
    }

    public void setFeinEffdt(Date feinEffdt) {
        this.feinEffdt = feinEffdt;
    }

    public Date getUianEffdt() {
        return uianEffdt;
    }

    public void setUianEffdt(Date uianEffdt) {
        this.uianEffdt = uianEffdt;
    }

    public Date getLocationIdEffdt() {
        return locationIdEffdt;
    }

    public void setLocationIdEffdt(Date locationIdEffdt) {
        this.locationIdEffdt = locationIdEffdt;
    }

    public Date getClientIdEffdt() {
        return clientIdEffdt;
    }

    public void setClientIdEffdt(Date clientIdEffdt) {
        this.clientIdEffdt = clientIdEffdt;
    }

    @Override
    public String toString() {
        // Builds one line listing every field in declaration order; String fields are wrapped in
        // single quotes and the others are not, so a null String prints as pfCorp='null' while a
        // null number prints as peoFein=null, and Date fields print in yyyy-mm-dd form. A field
        // added to the class appears here only if it is appended by hand.
        return "ChubbDataRecordView{" +
                "chubbDataRecordId='" + chubbDataRecordId + '\'' +
                ", pfCorp='" + pfCorp + '\'' +
                ", peoLegalName='" + peoLegalName + '\'' +
                ", peoFein=" + peoFein +
                ", peoAddressLine1='" + peoAddressLine1 + '\'' +
                ", peoAddressLine2='" + peoAddressLine2 + '\'' +
                ", peoCity='" + peoCity + '\'' +
                ", peoState='" + peoState + '\'' +
                ", peoZip='" + peoZip + '\'' +
                ", clientName='" + clientName + '\'' +
                ", clientFein=" + clientFein +
                ", dba='" + dba + '\'' +
                ", clientTerminationDate=" + clientTerminationDate +
                ", clientPrimaryAddressLine1='" + clientPrimaryAddressLine1 + '\'' +
                ", clientPrimaryAddressLine2='" + clientPrimaryAddressLine2 + '\'' +
                ", clientCity='" + clientCity + '\'' +
                ", clientState='" + clientState + '\'' +
                ", clientZip='" + clientZip + '\'' +
                ", clientLocationLine1='" + clientLocationLine1 + '\'' +
                ", clientLocationLine2='" + clientLocationLine2 + '\'' +
                ", clientLocationCity='" + clientLocationCity + '\'' +
                ", clientLocationState='" + clientLocationState + '\'' +
                ", clientLocationZip='" + clientLocationZip + '\'' +
                ", naicsCode='" + naicsCode + '\'' +
                ", bureauFileNumber='" + bureauFileNumber + '\'' +
                ", uian='" + uian + '\'' +
                ", numberOfEmployees=" + numberOfEmployees +
                ", acePolicySymbolNumber='" + acePolicySymbolNumber + '\'' +
                ", clientId='" + clientId + '\'' +
                ", aceIssuingCompany='" + aceIssuingCompany + '\'' +
                ", wcState='" + wcState + '\'' +
                ", wcClassCode='" + wcClassCode + '\'' +
                ", wcBasisEstimatedAnnualPayroll=" + wcBasisEstimatedAnnualPayroll +
                ", ard=" + ard +
                ", expMod='" + expMod + '\'' +
                ", numberOfDomestics=" + numberOfDomestics +
                ", expiringAcePolicyNumber='" + expiringAcePolicyNumber + '\'' +
                ", clientStartDate=" + clientStartDate +
                ", businessEntityType='" + businessEntityType + '\'' +
                ", policyType='" + policyType + '\'' +
                ", locationId='" + locationId + '\'' +
                ", locationDescription='" + locationDescription + '\'' +
                ", wcClient='" + wcClient + '\'' +
                ", isRemoteLocation=" + isRemoteLocation +
                ", clientStateEffdt=" + clientStateEffdt +
                ", wcClassCodeEffdt=" + wcClassCodeEffdt +
                ", locationEffdt=" + locationEffdt +
                ", nameEffdt=" + nameEffdt +
                ", dbaEffdt=" + dbaEffdt +
                ", companyAddressEffdt=" + companyAddressEffdt +
                ", locationAddressEffdt=" + locationAddressEffdt +
                ", businessEntityTypeEffdt=" + businessEntityTypeEffdt +
                ", feinEffdt=" + feinEffdt +
                ", uianEffdt=" + uianEffdt +
                ", locationIdEffdt=" + locationIdEffdt +
                ", clientIdEffdt=" + clientIdEffdt +
                '}';
    }
}
