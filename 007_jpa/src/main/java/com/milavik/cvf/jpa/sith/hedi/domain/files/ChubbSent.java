/*
 * Maps the client, address and location columns shared by the ChubbSentData and ChubbSentView
 * entities, and defines value equality over them. equals and hashCode check the same subset of
 * fields. The ten address and location strings are compared after trimming, with null counted as
 * blank; the other fields must match exactly. naicsCode, bureauFileNumber, locationDescription,
 * isRemoteLocation and all subclass fields are left out, so records that differ only there count
 * as equal. clone returns a shallow copy of the same runtime type.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/*
    Define columns common to ChubbSentData and ChubbSentView.
 */
@MappedSuperclass
public class ChubbSent implements Cloneable {

    /**
     * Compared exactly in equals, so any difference in case or spacing makes two records unequal.
     */
    protected String chubbSentDataKey;
    protected String clientName;
    protected Integer clientFein;
    protected String dba;
    protected Date clientTerminationDate;
    /**
     * Explicit names pin these four fields to fixed columns instead of leaving the column name to
     * the default naming.
     */
    @Column(name="client_primary_address_line_1")
    protected String clientPrimaryAddressLine1;
    @Column(name="client_primary_address_line_2")
    protected String clientPrimaryAddressLine2;
    protected String clientCity;
    protected String clientState;
    protected String clientZip;
    @Column(name="client_location_line_1")
    protected String clientLocationLine1;
    @Column(name="client_location_line_2")
    protected String clientLocationLine2;
    protected String clientLocationCity;
    protected String clientLocationState;
    protected String clientLocationZip;
    /**
     * naicsCode and bureauFileNumber are not read by equals or hashCode, so changing them does not
     * change equality; toString still prints them.
     */
    protected String naicsCode;
    protected String bureauFileNumber;
    protected String uian;
    protected String clientId;
    protected String wcState;
    protected String wcClassCode;
    protected Date clientStartDate;
    protected String businessEntityType;
    protected String locationId;
    /**
     * locationDescription and isRemoteLocation are also outside equals and hashCode.
     */
    protected String locationDescription;
    protected Boolean isRemoteLocation;

    /*  Bean Getters and Setters
     */
    public String getChubbSentDataKey() {
        return chubbSentDataKey;
    }

    public void setChubbSentDataKey(String chubbSentDataKey) {
        this.chubbSentDataKey = chubbSentDataKey;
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

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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

    /**
     * The bean property is remoteLocation, even though the field is named isRemoteLocation.
     */
    public Boolean getRemoteLocation() {
        return isRemoteLocation;
    }

    public void setRemoteLocation(Boolean remoteLocation) {
        isRemoteLocation = remoteLocation;
    }

    @Override
    public int hashCode() {
        // Chains each field into a 31-multiplied sum, and int overflow simply wraps. The fields
        // here must stay the same set that equals checks, or equal objects could hash differently.
        int result = chubbSentDataKey != null ? chubbSentDataKey.hashCode() : 0;
        result = 31 * result + (clientName != null ? clientName.hashCode() : 0);
        result = 31 * result + (clientFein != null ? clientFein.hashCode() : 0);
        result = 31 * result + (dba != null ? dba.hashCode() : 0);
        result = 31 * result + (clientTerminationDate != null ? clientTerminationDate.hashCode() : 0);
        // Address and location fields are hashed after trim, so "12 Oak " and "12 Oak" give the
        // same value, just as doStringsDiffer treats them as the same.
        result = 31 * result + trimmedHashCode(clientPrimaryAddressLine1);
        result = 31 * result + trimmedHashCode(clientPrimaryAddressLine2);
        result = 31 * result + trimmedHashCode(clientCity);
        result = 31 * result + trimmedHashCode(clientState);
        result = 31 * result + trimmedHashCode(clientZip);
        result = 31 * result + trimmedHashCode(clientLocationLine1);
        result = 31 * result + trimmedHashCode(clientLocationLine2);
        result = 31 * result + trimmedHashCode(clientLocationCity);
        result = 31 * result + trimmedHashCode(clientLocationState);
        result = 31 * result + trimmedHashCode(clientLocationZip);
        // naicsCode and bureauFileNumber are skipped here, matching equals.
        result = 31 * result + (uian != null ? uian.hashCode() : 0);
        result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
        result = 31 * result + (wcState != null ? wcState.hashCode() : 0);
        result = 31 * result + (wcClassCode != null ? wcClassCode.hashCode() : 0);
        result = 31 * result + (clientStartDate != null ? clientStartDate.hashCode() : 0);
        result = 31 * result + (businessEntityType != null ? businessEntityType.hashCode() : 0);
        result = 31 * result + (locationId != null ? locationId.hashCode() : 0);
        return result;
    }

    /*
        Hash consistent with doStringsDiffer: null and blank hash alike, surrounding whitespace ignored.
     */
    private int trimmedHashCode(String string) {
        return string != null ? string.trim().hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // instanceof accepts any subclass, so a ChubbSentData and a ChubbSentView with the same
        // shared fields are equal, since their ids are never compared.
        if (!(o instanceof ChubbSent)) {
            return false;
        }

        ChubbSent chubbSent = (ChubbSent) o;

        // The fields before the address block use exact equals, so "Acme" and "Acme " differ here,
        // though such a pair would match in an address field.
        if (chubbSentDataKey != null ? !chubbSentDataKey.equals(chubbSent.chubbSentDataKey) : chubbSent.chubbSentDataKey != null) {
            return false;
        }
        if (clientName != null ? !clientName.equals(chubbSent.clientName) : chubbSent.clientName != null) {
            return false;
        }
        if (clientFein != null ? !clientFein.equals(chubbSent.clientFein) : chubbSent.clientFein != null) {
            return false;
        }
        if (dba != null ? !dba.equals(chubbSent.dba) : chubbSent.dba != null) {
            return false;
        }
        if (clientTerminationDate != null ? !clientTerminationDate.equals(chubbSent.clientTerminationDate) : chubbSent.clientTerminationDate != null) {
            return false;
        }

        /*
            Ignore differences between blank (i.e. length 0 String) and null.
         */
        if (doStringsDiffer(clientPrimaryAddressLine1, chubbSent.clientPrimaryAddressLine1)) {
            return false;
        }

        if (doStringsDiffer(clientPrimaryAddressLine2, chubbSent.clientPrimaryAddressLine2)) {
            return false;
        }

        if (doStringsDiffer(clientCity, chubbSent.clientCity)) {
            return false;
        }

        if (doStringsDiffer(clientState, chubbSent.clientState)) {
            return false;
        }

        if (doStringsDiffer(clientZip, chubbSent.clientZip)) {
            return false;
        }

        if (doStringsDiffer(clientLocationLine1, chubbSent.clientLocationLine1)) {
            return false;
        }

        if (doStringsDiffer(clientLocationLine2, chubbSent.clientLocationLine2)) {
            return false;
        }

        if (doStringsDiffer(clientLocationCity, chubbSent.clientLocationCity)) {
            return false;
        }

        if (doStringsDiffer(clientLocationState, chubbSent.clientLocationState)) {
            return false;
        }

        if (doStringsDiffer(clientLocationZip, chubbSent.clientLocationZip)) {
            return false;
        }

        if (uian != null ? !uian.equals(chubbSent.uian) : chubbSent.uian != null) {
            return false;
        }
        if (clientId != null ? !clientId.equals(chubbSent.clientId) : chubbSent.clientId != null) {
            return false;
        }
        if (wcState != null ? !wcState.equals(chubbSent.wcState) : chubbSent.wcState != null) {
            return false;
        }
        if (wcClassCode != null ? !wcClassCode.equals(chubbSent.wcClassCode) : chubbSent.wcClassCode != null) {
            return false;
        }

        /*
            Handle nulls first, so compareTo is never called with a null parameter.
         */
        if (clientStartDate == null && chubbSent.clientStartDate != null) {
            // If exactly one start date is null, the records are unequal; the next check covers
            // the reverse case.
            return false; // fail
        }

        if (clientStartDate != null && chubbSent.clientStartDate == null) {
            return false; // fail
        }

        // When both dates are null, result stays 0 and the comparison goes on.
        int result = 0;
        if (clientStartDate != null) {
            // For java.sql.Date, compareTo compares millisecond values, so it returns 0 only for
            // the same instant.
            result = clientStartDate.compareTo(chubbSent.clientStartDate);
        }

        if (result != 0) {
            return false; // fail
        }


        if (businessEntityType != null ? !businessEntityType.equals(chubbSent.businessEntityType) : chubbSent.businessEntityType != null) {
            return false;
        }

        // The last field's result is returned directly, so a record reaching this point is equal
        // only if locationId also matches, null with null.
        return locationId != null ? locationId.equals(chubbSent.locationId) : chubbSent.locationId == null;

    }

    /**
     *
     * Ignore differences between blank (i.e. length 0 String) and null.
     *
     * @param string1 first string instance to compare
     * @param string2 second string instance to compare
     *
     * @return true if result is different and false otherwise
     */
    private boolean doStringsDiffer(String string1, String string2) {

        // Null becomes an empty string before trimming, so null and "   " both reduce to "" and
        // count as the same, for example. The comparison is case-sensitive, so "Main" and "MAIN"
        // still differ.
        if (string1 == null) {
            string1 = "";
        }
        if (string2 == null) {
            string2 = "";
        }
        return !string1.trim().equals(string2.trim());
    }

    /*
        Clone with super.clone
    */
    @Override
    public Object clone() {
        // The class implements Cloneable, so Object.clone succeeds for it and every subclass; the
        // catch only satisfies the checked exception. The copy shares the original's Date objects.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        // Prints every field, including those equals ignores, so two equal records can print
        // differently.
        return "ChubbSent{" +
                "chubbSentDataKey='" + chubbSentDataKey + '\'' +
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
                ", clientId='" + clientId + '\'' +
                ", wcState='" + wcState + '\'' +
                ", wcClassCode='" + wcClassCode + '\'' +
                ", clientStartDate=" + clientStartDate +
                ", businessEntityType='" + businessEntityType + '\'' +
                ", locationId='" + locationId + '\'' +
                ", locationDescription='" + locationDescription + '\'' +
                ", isRemoteLocation=" + isRemoteLocation +
                '}';
    }
}
