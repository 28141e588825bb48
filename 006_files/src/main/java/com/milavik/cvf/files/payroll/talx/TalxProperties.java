/*
 * Holds the Talx file run's settings, which Spring Boot binds from properties under the talx
 * prefix. The begin and end dates are set instead through SpEL expressions that call
 * UtilDate.parseDateSql_yyyy_MM_dd. checkForRequiredArguments checks that eight settings are
 * present and fills defaults for the three optional ones, so it should run before anything reads
 * maxNumberOfErrors, errorFilePath or sendOnlyDemographicChanges, which can otherwise still be
 * null. TalxSentDemographics and TalxSentPayroll read fileInstanceId from here as the id under
 * which each batch they save is stored.
 */
package com.milavik.cvf.files.payroll.talx;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "talx")
public class TalxProperties {
    /**
     * The three defaults below are applied only by checkForRequiredArguments, and only when the
     * matching setting is null and no required setting is missing.
     */
    private static final int MAX_NUMBER_OF_ERRORS_DEFAULT = 100;
    private static final String ERROR_FILE_PATH_DEFAULT = "-";
    private static final boolean CHANGE_FILE_DEFAULT = false;
    private String outputFilePath;
    private String errorFilePath;
    /**
     * The placeholder falls back to null when it does not resolve, and the result is handed to the
     * static UtilDate parser rather than converted by the configuration binder; endDate below is
     * handled the same way.
     */
    @Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'talx.begin-date':null})}")
    private Date beginDate;
    @Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'talx.end-date':null})}")
    private Date endDate;
    /**
     * TalxSentDemographics.saveTalxDemographics and TalxSentPayroll.saveTalxPayrollRecords both
     * pass this value when saving, so it must be set before either runs.
     */
    private Long fileInstanceId;
    private Boolean sendOnlyDemographicChanges;
    private Integer maxNumberOfErrors;
    private String payrollMailingNumber;
    private String ucExpressAccountNumber;
    private String talxVersion;
    private String talxPeoIds;
    
    public String getOutputFilePath() {
        return outputFilePath;
    }
    
    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }
    
    public Date getBeginDate() {
        return beginDate;
    }
    
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }
    
    public Date getEndDate() {
        return endDate;
    }
    
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    public Long getFileInstanceId() {
        return fileInstanceId;
    }
    
    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }
    
    public Boolean getSendOnlyDemographicChanges() {
        return sendOnlyDemographicChanges;
    }
    
    public void setSendOnlyDemographicChanges(Boolean sendOnlyDemographicChanges) {
        this.sendOnlyDemographicChanges = sendOnlyDemographicChanges;
    }
    
    public String getErrorFilePath() {
        return errorFilePath;
    }
    
    public void setErrorFilePath(String errorFilePath) {
        this.errorFilePath = errorFilePath;
    }
    
    public Integer getMaxNumberOfErrors() {
        return maxNumberOfErrors;
    }
    
    public void setMaxNumberOfErrors(Integer maxNumberOfErrors) {
        this.maxNumberOfErrors = maxNumberOfErrors;
    }
    
    public String getPayrollMailingNumber() {
        return payrollMailingNumber;
    }
    
    public void setPayrollMailingNumber(String payrollMailingNumber) {
        this.payrollMailingNumber = payrollMailingNumber;
    }
    
    public String getUcExpressAccountNumber() {
        return ucExpressAccountNumber;
    }
    
    public void setUcExpressAccountNumber(String ucExpressAccountNumber) {
        this.ucExpressAccountNumber = ucExpressAccountNumber;
    }
    
    public String getTalxVersion() {
        return talxVersion;
    }
    
    public void setTalxVersion(String talxVersion) {
        this.talxVersion = talxVersion;
    }
    
    public String getTalxPeoIds() {
        return talxPeoIds;
    }
    
    public void setTalxPeoIds(String talxPeoIds) {
        this.talxPeoIds = talxPeoIds;
    }
    
    /**
     * Throws IllegalArgumentException if any required setting is null; otherwise it fills only
     * those optional settings that are still null, so an explicitly configured value is never
     * replaced by a default.
     */
    public void checkForRequiredArguments() {
        // Missing names are gathered first rather than thrown one at a time, so a single failure
        // reports every absent key.
        Collection<String> missingArgList = new ArrayList();
        if (getOutputFilePath() == null) {
            missingArgList.add("output-file-path");
        }
        if (getBeginDate() == null) {
            missingArgList.add("begin-date");
        }
        if (getEndDate() == null) {
            missingArgList.add("end-date");
        }
        if (getPayrollMailingNumber() == null) {
            missingArgList.add("payroll-mailing-number");
        }
        if (getUcExpressAccountNumber() == null) {
            missingArgList.add("uc-express-account-number");
        }
        if (getTalxVersion() == null) {
            missingArgList.add("talx-version");
        }
        if (getFileInstanceId() == null) {
            missingArgList.add("file-instance-id");
        }
        if (getTalxPeoIds() == null) {
            missingArgList.add("talx-peo-ids");
        }
        // Names appear in the order checked above; for example, with only begin-date and
        // talx-version unset, the message is "Missing required args: [begin-date, talx-version]"
        // and no defaults are applied.
        if (!missingArgList.isEmpty()) {
            String missingArgs = Arrays.toString(missingArgList.toArray());
            throw new IllegalArgumentException("Missing required args: " + missingArgs);
        }
        else {
            // For example, with max-number-of-errors unset this becomes 100, error-file-path
            // becomes "-" and send-only-demographic-changes becomes false.
            if (getMaxNumberOfErrors() == null) {
                setMaxNumberOfErrors(MAX_NUMBER_OF_ERRORS_DEFAULT);
            }
            if (getErrorFilePath() == null) {
                setErrorFilePath(ERROR_FILE_PATH_DEFAULT);
            }
            if (getSendOnlyDemographicChanges() == null) {
                setSendOnlyDemographicChanges(CHANGE_FILE_DEFAULT);
            }
        }
    }
}
