/*
 * Holds the settings for the ccmsi file job, bound by Spring from properties under the "ccmsi"
 * prefix, except the two dates, which are injected through a SpEL expression that hands the raw
 * property to UtilDate.parseDateSql_yyyy_MM_dd. Callers read the values through the getters and
 * can call checkForRequiredArguments to reject a run that lacks any required value.
 */
package com.milavik.cvf.files.risk.ccmsi;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "ccmsi")
public class CcmsiProperties {
    private String outputFilePath;
    private String errorReportPath;
    /**
     * The property is passed to UtilDate's parser through SpEL instead of plain binding, with null
     * as the default, so an absent property leaves the date null for the required-argument check
     * to report.
     */
    @Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'ccmsi.effective-date':null})}")
    private Date effectiveDate;
    private List<String> peoIds;
    @Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'ccmsi.min-term-date':null})}")
    private Date minTermDate;
    /**
     * A Boolean wrapper rather than a primitive lets an unset property stay null and be reported
     * as missing, instead of silently becoming false.
     */
    private Boolean includeLegacySoiData;

    /**
     * Gathers every missing name before throwing, so a single run reports all gaps. For example,
     * with output path and peo ids unset the message is "Missing required args: [output-file-path,
     * peo-ids]". Only null is tested, so an empty peo id list passes, and errorReportPath is not
     * checked.
     */
    public void checkForRequiredArguments() {
        Collection<String> missingArgList = new ArrayList<>();

        if (getOutputFilePath() == null) {
            missingArgList.add("output-file-path");
        }

        if (getEffectiveDate() == null) {
            missingArgList.add("effective-date");
        }

        if (getPeoIds() == null) {
            missingArgList.add("peo-ids");
        }

        if (getMinTermDate() == null) {
            missingArgList.add("min-term-date");
        }

        if (getIncludeLegacySoiData() == null) {
            missingArgList.add("include-legacy-soi-data");
        }

        if (!missingArgList.isEmpty()) {
            String missingArgs = Arrays.toString(missingArgList.toArray());
            throw new IllegalArgumentException("Missing required args: " + missingArgs);
        }
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public List<String> getPeoIds() {
        return peoIds;
    }

    public void setPeoIds(List<String> peoIds) {
        this.peoIds = peoIds;
    }

    public Date getMinTermDate() {
        return minTermDate;
    }

    public void setMinTermDate(Date minTermDate) {
        this.minTermDate = minTermDate;
    }

    public Boolean getIncludeLegacySoiData() {
        return includeLegacySoiData;
    }

    public void setIncludeLegacySoiData(Boolean includeLegacySoiData) {
        this.includeLegacySoiData = includeLegacySoiData;
    }

    public String getErrorReportPath() {
        return errorReportPath;
    }

    public void setErrorReportPath(String errorReportPath) {
        this.errorReportPath = errorReportPath;
    }
}
