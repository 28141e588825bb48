/*
 * Maps one row of a table in the files schema to an entity. The row combines the company,
 * location, employee-count, payroll and status columns inherited from NyDblRecordBase with columns
 * about a file definition, a file instance and its transfer result. Because @Id sits on a field,
 * the provider reads and writes every field directly, including the base class's, and the getters
 * and setters here serve callers only. equals and hashCode are inherited and look only at base
 * fields, so two rows with different ids and different file details compare equal when those base
 * fields match.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Neither annotation gives a name, so the entity name and the table name both default to
 * NyDblFileSentRecordView.
 */
@Entity
@Table(schema = "files")
public class NyDblFileSentRecordView  extends NyDblRecordBase {

    /**
     * No generator is declared, so the id must be set through setNyDblFileRecordId before the
     * entity is persisted; the provider will not assign one.
     */
    @Id
    private Long nyDblFileRecordId;

    /**
     * Backs the abstract company accessors of the base class, which toString reads through the
     * getter.
     */
    private String company;
    /**
     * Like the other *Id fields, this is a plain value column with no association mapping, so
     * loading the row loads no related entity.
     */
    private Integer fileDefinitionId;
    private Integer jobId;
    private Integer vendorId;
    private Integer businessId;
    private Integer clientId;
    private String fileDefinitionName;
    /**
     * This is separate from the inherited status field, which NyDblRecordBase.equals overwrites on
     * a mismatch; this string and the other two status strings here are never touched by it.
     */
    private String fileDefinitionStatus;
    /**
     * Integer, Long and Boolean wrappers are used throughout, so a NULL column reads back as null
     * rather than 0 or false.
     */
    private Integer exchange;
    private String jiraStories;
    private String version;
    /**
     * Timestamp keeps both date and time of day, while effectiveDate below is a java.sql.Date
     * meant for date-only values.
     */
    private Timestamp cutoff;
    private String databases;
    private String functions;
    private String repoLocation;
    private String specLocation;
    private String contents;
    private Integer fileInstanceId;
    private Timestamp fileInstanceStartTime;
    private Timestamp fileInstanceEndTime;
    private String fileInstanceStatus;
    /**
     * Under field access the mapped attribute is named isProdFile, after the field, even though
     * the accessors are getProdFile and setProdFile; JPQL must refer to isProdFile.
     */
    private Boolean isProdFile;
    private String fileName;
    private String fileLocation;
    private String fileLog;
    private String fileLogContents;
    private Integer fileInstanceTransferStatusId;
    private String fileInstanceTransferStatusStatus;
    /**
     * Kept as Integer, so a missing return code stays null and is distinct from a code of 0.
     */
    private Integer returnCode;
    private String failureReason;
    private String javaException;
    private String dataException;
    private Timestamp fileInstanceTransferStatusStartTime;
    private Timestamp fileInstanceTransferStatusEndTime;
    private Date effectiveDate;

    public Long getNyDblFileRecordId() {
        return nyDblFileRecordId;
    }

    public void setNyDblFileRecordId(Long nyDblFileRecordId) {
        this.nyDblFileRecordId = nyDblFileRecordId;
    }

    /**
     * Implements the abstract accessor from NyDblRecordBase; the inherited toString prints it.
     */
    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getFileDefinitionId() {
        return fileDefinitionId;
    }

    public void setFileDefinitionId(Integer fileDefinitionId) {
        this.fileDefinitionId = fileDefinitionId;
    }

    public Integer getJobId() {
        return jobId;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getFileDefinitionName() {
        return fileDefinitionName;
    }

    public void setFileDefinitionName(String fileDefinitionName) {
        this.fileDefinitionName = fileDefinitionName;
    }

    public String getFileDefinitionStatus() {
        return fileDefinitionStatus;
    }

    public void setFileDefinitionStatus(String fileDefinitionStatus) {
        this.fileDefinitionStatus = fileDefinitionStatus;
    }

    public Integer getExchange() {
        return exchange;
    }

    public void setExchange(Integer exchange) {
        this.exchange = exchange;
    }

    public String getJiraStories() {
        return jiraStories;
    }

    public void setJiraStories(String jiraStories) {
        this.jiraStories = jiraStories;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the stored Timestamp object itself, which is mutable, so a caller that changes it
     * changes this entity; the same holds for the other Timestamp and Date getters.
     */
    public Timestamp getCutoff() {
        return cutoff;
    }

    public void setCutoff(Timestamp cutoff) {
        this.cutoff = cutoff;
    }

    public String getDatabases() {
        return databases;
    }

    public void setDatabases(String databases) {
        this.databases = databases;
    }

    public String getFunctions() {
        return functions;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public String getRepoLocation() {
        return repoLocation;
    }

    public void setRepoLocation(String repoLocation) {
        this.repoLocation = repoLocation;
    }

    public String getSpecLocation() {
        return specLocation;
    }

    public void setSpecLocation(String specLocation) {
        this.specLocation = specLocation;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public Integer getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Integer fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }

    public Timestamp getFileInstanceStartTime() {
        return fileInstanceStartTime;
    }

    public void setFileInstanceStartTime(Timestamp fileInstanceStartTime) {
        this.fileInstanceStartTime = fileInstanceStartTime;
    }

    public Timestamp getFileInstanceEndTime() {
        return fileInstanceEndTime;
    }

    public void setFileInstanceEndTime(Timestamp fileInstanceEndTime) {
        this.fileInstanceEndTime = fileInstanceEndTime;
    }

    public String getFileInstanceStatus() {
        return fileInstanceStatus;
    }

    public void setFileInstanceStatus(String fileInstanceStatus) {
        this.fileInstanceStatus = fileInstanceStatus;
    }

    /**
     * May return null when the column is NULL, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean getProdFile() {
        return isProdFile;
    }

    public void setProdFile(Boolean prodFile) {
        isProdFile = prodFile;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public String getFileLog() {
        return fileLog;
    }

    public void setFileLog(String fileLog) {
        this.fileLog = fileLog;
    }

    public String getFileLogContents() {
        return fileLogContents;
    }

    public void setFileLogContents(String fileLogContents) {
        this.fileLogContents = fileLogContents;
    }

    public Integer getFileInstanceTransferStatusId() {
        return fileInstanceTransferStatusId;
    }

    public void setFileInstanceTransferStatusId(Integer fileInstanceTransferStatusId) {
        this.fileInstanceTransferStatusId = fileInstanceTransferStatusId;
    }

    public String getFileInstanceTransferStatusStatus() {
        return fileInstanceTransferStatusStatus;
    }

    public void setFileInstanceTransferStatusStatus(String fileInstanceTransferStatusStatus) {
        this.fileInstanceTransferStatusStatus = fileInstanceTransferStatusStatus;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getJavaException() {
        return javaException;
    }

    public void setJavaException(String javaException) {
        this.javaException = javaException;
    }

    public String getDataException() {
        return dataException;
    }

    public void setDataException(String dataException) {
        this.dataException = dataException;
    }

    public Timestamp getFileInstanceTransferStatusStartTime() {
        return fileInstanceTransferStatusStartTime;
    }

    public void setFileInstanceTransferStatusStartTime(Timestamp fileInstanceTransferStatusStartTime) {
        this.fileInstanceTransferStatusStartTime = fileInstanceTransferStatusStartTime;
    }

    public Timestamp getFileInstanceTransferStatusEndTime() {
        return fileInstanceTransferStatusEndTime;
    }

    public void setFileInstanceTransferStatusEndTime(Timestamp fileInstanceTransferStatusEndTime) {
        this.fileInstanceTransferStatusEndTime = fileInstanceTransferStatusEndTime;
    }

    /**
     * Returns the java.sql.Date object held by this entity, not a copy.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}
