/*
 * JPA entity for one row of the ace_jobs table, recording a job's timing, outcome flags, plan
 * year, effective date and source file details. The client naming strategy maps each camelCase
 * field to a snake_case column. Its accessors only read and write fields and do no checks, so any
 * field may be null, including id before the first persist. Serializable lets instances be passed
 * or stored outside the persistence context.
 */
package com.milavik.cvf.jpa.soi.client.domain;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ace_jobs")
public class AceJob implements Serializable {

    /**
     * Hibernate assigns the key on persist. The default AUTO strategy lets the dialect choose how
     * keys are generated.
     */
    @Id
    @GeneratedValue
    private Long id;

    /**
     * Maps to column job_start_time, and the other fields follow the same pattern.
     */
    private Timestamp jobStartTime;

    private Timestamp jobFinishTime;

    /**
     * jobSucceeded and jobFailed are separate nullable columns. Nothing in this class keeps them
     * consistent with each other.
     */
    private Boolean jobSucceeded;

    private Boolean jobFailed;

    private Timestamp jobPostedTime;

    private Timestamp jobDiscardedTime;

    /**
     * The wrapper types let a NULL column load as null rather than 0 or false.
     */
    private Integer planYear;

    /**
     * java.sql.Date holds only a calendar date, unlike the Timestamp fields.
     */
    private Date effectiveDate;

    private Boolean changeFile;

    private String comments;

    private String fileName;

    /**
     * A separate column from fileName. Nothing here derives one from the other.
     */
    private String fileNameDatePart;

    /**
     * A Timestamp, not a flag, mapped to column policy_file_processed.
     */
    private Timestamp policyFileProcessed;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Timestamp getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Timestamp jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public Timestamp getJobFinishTime() {
        return jobFinishTime;
    }

    public void setJobFinishTime(Timestamp jobFinishTime) {
        this.jobFinishTime = jobFinishTime;
    }

    public Boolean getJobSucceeded() {
        return jobSucceeded;
    }

    public void setJobSucceeded(Boolean jobSucceeded) {
        this.jobSucceeded = jobSucceeded;
    }

    public Boolean getJobFailed() {
        return jobFailed;
    }

    public void setJobFailed(Boolean jobFailed) {
        this.jobFailed = jobFailed;
    }

    public Timestamp getJobPostedTime() {
        return jobPostedTime;
    }

    public void setJobPostedTime(Timestamp jobPostedTime) {
        this.jobPostedTime = jobPostedTime;
    }

    public Timestamp getJobDiscardedTime() {
        return jobDiscardedTime;
    }

    public void setJobDiscardedTime(Timestamp jobDiscardedTime) {
        this.jobDiscardedTime = jobDiscardedTime;
    }

    public Integer getPlanYear() {
        return planYear;
    }

    public void setPlanYear(Integer planYear) {
        this.planYear = planYear;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Boolean getChangeFile() {
        return changeFile;
    }

    public void setChangeFile(Boolean changeFile) {
        this.changeFile = changeFile;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileNameDatePart() {
        return fileNameDatePart;
    }

    public void setFileNameDatePart(String fileNameDatePart) {
        this.fileNameDatePart = fileNameDatePart;
    }

    public Timestamp getPolicyFileProcessed() {
        return policyFileProcessed;
    }

    public void setPolicyFileProcessed(Timestamp policyFileProcessed) {
        this.policyFileProcessed = policyFileProcessed;
    }

}
