/*
 * Mutable holder for one employee separation record, made up only of private fields with matching
 * getters and setters. Nothing here validates or converts values, every field starts as null, and
 * every setter accepts null. The two identification numbers are held as Long, the two dates as
 * java.util.Date, and the remaining values as plain strings whose allowed codes are not checked in
 * this class.
 */
package com.milavik.cvf.files.payroll.talx;

import java.util.Date;

public class TalxSeparationRecord {
    /**
     * As a Long, this number keeps no leading zeros, so any zero padding must come from whatever
     * formats the value.
     */
    private Long socialSecurityNumber;
    /**
     * The same applies here: leading zeros are not stored.
     */
    private Long federalEmployerIdentificationNumber;
    private String suiAccountNumber;
    private String workStateAbbreviation;
    private String workLocationCodeOrIdentifier;
    /**
     * These are java.util.Date values, unlike the java.sql.Date dates in TalxProperties.
     */
    private java.util.Date hireDate;
    private java.util.Date lastDayWorked;
    private String terminationReasonCode;
    private String eligibleforRehire;
    private String insertion;
    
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
    
    public String getWorkLocationCodeOrIdentifier() {
        return workLocationCodeOrIdentifier;
    }
    
    public void setWorkLocationCodeOrIdentifier(String workLocationCodeOrIdentifier) {
        this.workLocationCodeOrIdentifier = workLocationCodeOrIdentifier;
    }
    
    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * record's hire date; getLastDayWorked below behaves the same way.
     */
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
    
    public String getEligibleforRehire() {
        return eligibleforRehire;
    }
    
    public void setEligibleforRehire(String eligibleforRehire) {
        this.eligibleforRehire = eligibleforRehire;
    }
    
    public String getInsertion() {
        return insertion;
    }
    
    public void setInsertion(String insertion) {
        this.insertion = insertion;
    }
}
