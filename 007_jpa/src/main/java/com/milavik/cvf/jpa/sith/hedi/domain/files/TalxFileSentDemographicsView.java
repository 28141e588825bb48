/*
 * Maps rows of a table in the files schema to a JPA entity. Each row pairs one demographics record
 * with the file it went out in: the file definition, job, vendor, business and client ids, the
 * definition's metadata, the file instance's run details, its transfer status and an effective
 * date, alongside the employee fields inherited from TalxDemographicsBase. Because @Id sits on a
 * field, the persistence provider fills the private fields directly, and the getters and setters
 * serve application code only. The SSN accessors override the base class versions, so any call to
 * getSsn or setSsn through a TalxDemographicsBase reference reaches this class's own ssn field.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class TalxFileSentDemographicsView extends TalxDemographicsBase {
    @Id
    private Long talxFileDemographicsId;
    /**
     * Backs the overriding getSsn and setSsn near the end of the class. As an Integer it can be
     * null when the column is null, and numeric storage keeps no leading zeros that a formatted
     * value might have.
     */
    private Integer ssn;
    /**
     * All the columns here use wrapper types rather than primitives. A null column therefore
     * arrives as null instead of failing to load or being forced to zero or false.
     */
    private Integer fileDefinitionId;
    private Integer jobId;
    private Integer vendorId;
    private Integer businessId;
    private Integer clientId;
    private String fileDefinitionName;
    private String fileDefinitionStatus;
    private Integer exchange;
    private String jiraStories;
    private String version;
    /**
     * A java.sql.Timestamp keeps the date and the time down to fractional seconds.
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
     * Under field access the mapped attribute is named isProdFile, after this field, while the
     * bean accessors are getProdFile and setProdFile. JPQL queries must use isProdFile, whereas
     * bean-based tools see the property name prodFile.
     */
    private Boolean isProdFile;
    private String fileName;
    private String fileLocation;
    private String fileLog;
    private String fileLogContents;
    private Integer fileInstanceTransferStatusId;
    private String fileInstanceTransferStatusStatus;
    private Integer returnCode;
    private String failureReason;
    private String javaException;
    private String dataException;
    private Timestamp fileInstanceTransferStatusStartTime;
    private Timestamp fileInstanceTransferStatusEndTime;
    /**
     * A java.sql.Date carries only a calendar day with no time of day, unlike the Timestamp
     * columns above. Comparisons against the cutoff or the instance times therefore mix day and
     * instant precision.
     */
    private Date effectiveDate;

    public Long getTalxFileDemographicsId() {
        return talxFileDemographicsId;
    }

    public void setTalxFileDemographicsId(Long talxFileDemographicsId) {
        this.talxFileDemographicsId = talxFileDemographicsId;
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
     * Returns the Boolean wrapper, so a null column reaches the caller as null. Using the result
     * directly in a boolean test then unboxes it and throws NullPointerException.
     */
    public Boolean getProdFile() {
        return isProdFile;
    }

    /**
     * Assigns the field without the this qualifier because the parameter name prodFile differs
     * from the field name isProdFile.
     */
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

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @Override
    public String toString() {
        // Lists this class's own columns first and then the inherited employee fields, which are
        // read directly as fields rather than through getters. Most string values are wrapped in
        // single quotes, and a null value prints as the word null. Every field, ssn included, is
        // written out, so the whole record appears wherever the result is printed or logged.
        return "TalxFileSentDemographicsView{" +
                "talxFileDemographicsId=" + talxFileDemographicsId +
                ", ssn=" + ssn +
                ", fileDefinitionId=" + fileDefinitionId +
                ", jobId=" + jobId +
                ", vendorId=" + vendorId +
                ", businessId=" + businessId +
                ", clientId=" + clientId +
                ", fileDefinitionName='" + fileDefinitionName + '\'' +
                ", fileDefinitionStatus='" + fileDefinitionStatus + '\'' +
                ", exchange=" + exchange +
                ", jiraStories='" + jiraStories + '\'' +
                ", version='" + version + '\'' +
                ", cutoff=" + cutoff +
                ", databases='" + databases + '\'' +
                ", functions='" + functions + '\'' +
                ", repoLocation='" + repoLocation + '\'' +
                ", specLocation='" + specLocation + '\'' +
                ", contents='" + contents + '\'' +
                ", fileInstanceId=" + fileInstanceId +
                ", fileInstanceStartTime=" + fileInstanceStartTime +
                ", fileInstanceEndTime=" + fileInstanceEndTime +
                ", fileInstanceStatus=" + fileInstanceStatus +
                ", isProdFile=" + isProdFile +
                ", fileName='" + fileName + '\'' +
                ", fileLocation='" + fileLocation + '\'' +
                ", fileLog='" + fileLog + '\'' +
                ", fileLogContents='" + fileLogContents + '\'' +
                ", fileInstanceTransferStatusId=" + fileInstanceTransferStatusId +
                ", fileInstanceTransferStatusStatus=" + fileInstanceTransferStatusStatus +
                ", returnCode=" + returnCode +
                ", failureReason='" + failureReason + '\'' +
                ", javaException='" + javaException + '\'' +
                ", dataException='" + dataException + '\'' +
                ", fileInstanceTransferStatusStartTime=" + fileInstanceTransferStatusStartTime +
                ", fileInstanceTransferStatusEndTime=" + fileInstanceTransferStatusEndTime +
                ", effectiveDate=" + effectiveDate +
                ", employeeFirstName='" + employeeFirstName + '\'' +
                ", employeeMiddleInitial='" + employeeMiddleInitial + '\'' +
                ", employeeLastName='" + employeeLastName + '\'' +
                ", employeeHomePhoneNumber='" + employeeHomePhoneNumber + '\'' +
                ", employeeBirthDate=" + employeeBirthDate +
                ", numberOfDependents=" + numberOfDependents +
                ", originalHireDate=" + originalHireDate +
                ", jobTitle='" + jobTitle + '\'' +
                ", employeeStatus='" + employeeStatus + '\'' +
                ", employeeType='" + employeeType + '\'' +
                ", rateOfPayType='" + rateOfPayType + '\'' +
                ", rateOfPay=" + rateOfPay +
                ", terminationDate=" + terminationDate +
                ", terminationReasonCode='" + terminationReasonCode + '\'' +
                ", mostRecentHireDate=" + mostRecentHireDate +
                ", nameOfUnion='" + nameOfUnion + '\'' +
                ", eligibleForMedicalCoverage='" + eligibleForMedicalCoverage + '\'' +
                ", employeeHomeAddress1='" + employeeHomeAddress1 + '\'' +
                ", employeeHomeAddress2='" + employeeHomeAddress2 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", zipExtension='" + zipExtension + '\'' +
                ", isoCountryCode='" + isoCountryCode + '\'' +
                '}';
    }

    /**
     * Overrides the base class accessor, so a caller holding a TalxDemographicsBase reference gets
     * this class's ssn field. The result is null when the column was null.
     */
    @Override
    public Integer getSsn() {
        return ssn;
    }

    /**
     * Writes only this class's ssn field. Because of field access, this field is the value the
     * provider would write for a managed entity when it flushes.
     */
    @Override
    public void setSsn(Integer ssn) {
        this.ssn = ssn;
    }
}
