/*
 * Entity read from the files schema that adds file-instance and plan-year columns to the shared
 * fields of ChubbSent. It inherits equals and hashCode unchanged. As a result, none of the fields
 * declared here affect equality, and views that differ only in file instance, plan year or
 * comments compare equal to each other. They also compare equal to a ChubbSentData record with the
 * same shared fields.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class ChubbSentView extends ChubbSent {

    /*
        Not part of the ChubbSent hashCode() or equals() implementation.
     */
    @Id
    @GeneratedValue
    private Long chubbSentDataId;

    /**
     * Each field from here down is plain per-row data outside equality, so two records can be
     * equal while these differ.
     */
    private Integer fileInstanceId;
    private Integer planYear;
    private String division;
    private String pfCorpList;
    private Date effectiveDate;
    private Date planYearStartDate;
    private Date planYearEndDate;
    private String chubbFileType;
    private String fileNameDatePart;
    /**
     * This is a Timestamp rather than a Date, so it keeps the time of day as well.
     */
    private Timestamp policyNumbersProcessed;
    private String comments;
    private String fileDefinitionName;

    /*  Bean Getters and Setters
     */
    public Long getChubbSentDataId() {
        return chubbSentDataId;
    }

    public void setChubbSentDataId(Long chubbSentDataId) {
        this.chubbSentDataId = chubbSentDataId;
    }

    public Integer getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Integer fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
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

    public String getFileDefinitionName() {
        return fileDefinitionName;
    }

    public void setFileDefinitionName(String fileDefinitionName) {
        this.fileDefinitionName = fileDefinitionName;
    }

}
