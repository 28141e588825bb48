/*
 * Maps one row in the files schema describing a file instance: its definition id and name, run
 * timestamps, file name, location and log, plan year range, division, vendor, effective date and
 * several list-like String fields. It is a flat JPA entity with no relationships, and its getter
 * and setter pairs store and return values unchanged. The key is not generated, so fileInstanceId
 * must be set before an instance can be persisted, and rows sharing an id collapse to one managed
 * instance within a persistence context.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class ChubbFileInstanceView {
    @Id
    private Long fileInstanceId;
    private Integer fileDefinitionId;
    /**
     * java.sql.Timestamp keeps both date and time of day, unlike the java.sql.Date fields below,
     * which carry only a date.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    private Timestamp status;
    /**
     * The column name comes from the field isProdFile while the accessors are getProdFile and
     * setProdFile; field access keeps the mapping tied to the field, and as a Boolean it can be
     * null as well as true or false.
     */
    private Boolean isProdFile;
    private String fileName;
    private String fileLocation;
    private String fileLog;
    private String fileLogContents;
    /**
     * planYear is stored apart from planYearStartDate and planYearEndDate, and nothing here keeps
     * the three consistent or checks that the start date precedes the end date.
     */
    private Integer planYear;
    private String division;
    /**
     * pfCorpList and excludeWcClassCodeList each hold a whole list in one String; this class
     * neither splits nor validates it, so the separator and format are whatever the code writing
     * the column uses.
     */
    private String pfCorpList;
    private String vendorId;
    private String excludeWcClassCodeList;
    private Date effectiveDate;
    private Date planYearStartDate;
    private Date planYearEndDate;
    private String chubbFileType;
    private String fileNameDatePart;
    private Timestamp policyNumbersProcessed;
    private String comments;
    private String fileDefinitionName;

    /**
     * Accessors are listed in a different order from the fields but map one to one; none
     * validates, and changing fileInstanceId on a managed instance alters its primary key, which
     * JPA does not allow.
     */
    public Long getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }

    public Integer getFileDefinitionId() {
        return fileDefinitionId;
    }

    public void setFileDefinitionId(Integer fileDefinitionId) {
        this.fileDefinitionId = fileDefinitionId;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public Timestamp getStatus() {
        return status;
    }

    public void setStatus(Timestamp status) {
        this.status = status;
    }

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

    public Integer getPlanYear() {
        return planYear;
    }

    public void setPlanYear(Integer planYear) {
        this.planYear = planYear;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getPfCorpList() {
        return pfCorpList;
    }

    public void setPfCorpList(String pfCorpList) {
        this.pfCorpList = pfCorpList;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getChubbFileType() {
        return chubbFileType;
    }

    public void setChubbFileType(String chubbFileType) {
        this.chubbFileType = chubbFileType;
    }

    public String getFileNameDatePart() {
        return fileNameDatePart;
    }

    public void setFileNameDatePart(String fileNameDatePart) {
        this.fileNameDatePart = fileNameDatePart;
    }

    public Timestamp getPolicyNumbersProcessed() {
        return policyNumbersProcessed;
    }

    public void setPolicyNumbersProcessed(Timestamp policyNumbersProcessed) {
        this.policyNumbersProcessed = policyNumbersProcessed;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Date getPlanYearStartDate() {
        return planYearStartDate;
    }

    public void setPlanYearStartDate(Date planYearStartDate) {
        this.planYearStartDate = planYearStartDate;
    }

    public Date getPlanYearEndDate() {
        return planYearEndDate;
    }

    public void setPlanYearEndDate(Date planYearEndDate) {
        this.planYearEndDate = planYearEndDate;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getExcludeWcClassCodeList() {
        return excludeWcClassCodeList;
    }

    public void setExcludeWcClassCodeList(String excludeWcClassCodeList) {
        this.excludeWcClassCodeList = excludeWcClassCodeList;
    }

    public String getFileDefinitionName() {
        return fileDefinitionName;
    }

    public void setFileDefinitionName(String fileDefinitionName) {
        this.fileDefinitionName = fileDefinitionName;
    }
}
