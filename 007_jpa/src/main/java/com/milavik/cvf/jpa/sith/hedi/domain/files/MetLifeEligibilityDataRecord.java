/*
 * Maps one read-only employee row of the files schema and exposes it only through getters:
 * identity, name, birth, marital status and gender, salary, employment status, contact and
 * address, and department, location, schedule and pay values. JPA fills the fields directly
 * because the @Id is on a field, and toString renders every field on one line.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One employee row of the MetLife eligibility data, as returned by
 * files.get_metlife_eligibility_data_v1.
 */
@Entity
@Table(schema = "files")
public class MetLifeEligibilityDataRecord
{
    /**
     * The key is text. Rows with the same id resolve to one object in a persistence context, so
     * each row needs a distinct id.
     */
    @Id
    private String id;

    /**
     * Held as a Long, so the value carries no leading zeros, dashes or fixed width; a padded form
     * must be built by the caller, for example with String.format("%09d", n).
     */
    private Long socialSecurityNumber;

    private String lastName;

    private String firstName;

    private String middleName;

    private Date birthDate;

    private String maritalStatus;

    private String gender;

    private Date employmentDate;

    /**
     * BigDecimal keeps the salary exact, with the column's scale. Compare values with compareTo,
     * because equals also compares scale, so 50000.0 and 50000.00 are not equal.
     */
    private BigDecimal eesAnnualSalary;

    private Date eesSalaryEffectiveDate;

    /**
     * statusCode and its effective date are separate columns; nothing here requires the date when
     * a code is present.
     */
    private String statusCode;

    private Date statusCodeEffectiveDate;

    private String emailAddress;

    /**
     * The indicator is text, not Boolean, so callers compare it as a string.
     */
    private String foreignAddressIndicator;

    private String addressLineOne;

    private String addressLineTwo;

    private String city;

    private String state;

    /**
     * zipcode is text, so leading zeros are kept as stored.
     */
    private String zipcode;

    private String department;

    private String locationId;

    private String scheduleId;

    private String payFrequency;

    private String payPoint;

    private String fulltimeParttime;

    public String getId() {
        return id;
    }

    public Long getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getGender() {
        return gender;
    }

    public Date getEmploymentDate() {
        return employmentDate;
    }

    public BigDecimal getEesAnnualSalary() {
        return eesAnnualSalary;
    }

    public Date getEesSalaryEffectiveDate() {
        return eesSalaryEffectiveDate;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Date getStatusCodeEffectiveDate() {
        return statusCodeEffectiveDate;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getForeignAddressIndicator() {
        return foreignAddressIndicator;
    }

    public String getAddressLineOne() {
        return addressLineOne;
    }

    public String getAddressLineTwo() {
        return addressLineTwo;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getDepartment() {
        return department;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getPayFrequency() {
        return payFrequency;
    }

    public String getPayPoint() {
        return payPoint;
    }

    public String getFulltimeParttime() {
        return fulltimeParttime;
    }

    /**
     * Every field appears in the output. Text fields print inside single quotes and null ones as
     * 'null', while numbers and dates print bare, for example eesAnnualSalary=null.
     */
    @Override
    public String toString() {
        return "MetLifeEligibilityDataRecord{" +
                "id='" + id + '\'' +
                ", socialSecurityNumber=" + socialSecurityNumber +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", middleName='" + middleName + '\'' +
                ", birthDate=" + birthDate +
                ", maritalStatus='" + maritalStatus + '\'' +
                ", gender='" + gender + '\'' +
                ", employmentDate=" + employmentDate +
                ", eesAnnualSalary=" + eesAnnualSalary +
                ", eesSalaryEffectiveDate=" + eesSalaryEffectiveDate +
                ", statusCode='" + statusCode + '\'' +
                ", statusCodeEffectiveDate=" + statusCodeEffectiveDate +
                ", emailAddress='" + emailAddress + '\'' +
                ", foreignAddressIndicator='" + foreignAddressIndicator + '\'' +
                ", addressLineOne='" + addressLineOne + '\'' +
                ", addressLineTwo='" + addressLineTwo + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", department='" + department + '\'' +
                ", locationId='" + locationId + '\'' +
                ", scheduleId='" + scheduleId + '\'' +
                ", payFrequency='" + payFrequency + '\'' +
                ", payPoint='" + payPoint + '\'' +
                ", fulltimeParttime='" + fulltimeParttime + '\'' +
                '}';
    }
}
