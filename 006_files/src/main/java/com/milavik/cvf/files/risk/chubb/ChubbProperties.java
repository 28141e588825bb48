/*
 * Holds the settings for one Chubb file run: Spring binds properties under the chubb prefix, and
 * the two plan-year dates are parsed from their own keys by expression. loadChubbProperties then
 * overlays the non-null values of a ChubbFileInstanceView, so a stored instance wins over
 * configuration, and fills defaults for worksheet name, lookup group, business entity type and the
 * exclusion list. checkForRequiredArguments reports all required values still null in one
 * exception. State is shared through public setters, so what a getter returns depends on which of
 * these calls ran before it.
 */
package com.milavik.cvf.files.risk.chubb;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "chubb")
public class ChubbProperties {

  /**
   * These defaults are applied by loadChubbProperties only when the matching field is still null
   * after binding and the instance overlay.
   */
  public static final String DEFAULT_WORKSHEET_NAME = "Chubb";

  public static final String DEFAULT_PF_CORP_LOOKUP_GROUP = "pf_corp_to_company";

  public static final String DEFAULT_BUSINESS_TYPE = "Corp";

  private String outputFilePath;

  private String errorReportPath;

  private String warningReportPath;

  private ChubbFileType chubbFileCommand;

  private Date effectiveDate;

  private Long chubbFileInstanceId;

  private Integer planYear;

  private String databaseUser;
  /**
   * Reads the key chubb.plan-start-date, supplying null when it is absent, and hands it to
   * UtilDate for yyyy-MM-dd parsing; the end date below reads chubb.plan-end-date the same way.
   */
  @Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'chubb.plan-start-date':null})}")
  private Date planYearStartDate;

  @Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'chubb.plan-end-date':null})}")
  private Date planYearEndDate;

  private String defaultBusinessEntityType;

  private List<String> pfCorps;

  private String division;

  private String worksheetName;

  private String pfCorpLookupGroup;

  private String vendorId;

  private List<String> excludeWcClassCodeList;

  private String fileDefinitionName;

  /**
   * A field changes only when the view's value is non-null, so a null column keeps the configured
   * value rather than clearing it. A null view returns at once, before the defaults at the end are
   * filled.
   */
  public void loadChubbProperties(ChubbFileInstanceView chubbFileInstanceView) {
    if (chubbFileInstanceView == null) {
      return;
    }
    if (chubbFileInstanceView.getChubbFileType() != null) {
      // The stored type string is matched ignoring case, e.g. "renewal_file" gives RENEWAL_FILE;
      // an unknown string throws before any other field is copied.
      setChubbFileCommand(ChubbFileType.lookupChubbFileCommand(chubbFileInstanceView.getChubbFileType()));
    }

    if (chubbFileInstanceView.getEffectiveDate() != null) {
      setEffectiveDate(chubbFileInstanceView.getEffectiveDate());
    }

    if (chubbFileInstanceView.getPlanYear() != null) {
      setPlanYear(chubbFileInstanceView.getPlanYear());
    }

    if (chubbFileInstanceView.getPlanYearStartDate() != null) {
      setPlanYearStartDate(chubbFileInstanceView.getPlanYearStartDate());
    }

    if (chubbFileInstanceView.getPlanYearEndDate() != null) {
      setPlanYearEndDate(chubbFileInstanceView.getPlanYearEndDate());
    }


    if (chubbFileInstanceView.getPfCorpList() != null) {
      // StringUtils.split drops empty tokens but does not trim, so "A,,B" gives [A, B] while "A,
      // B" gives [A, " B"] with a leading space; Arrays.asList returns a fixed-size list, so
      // callers cannot add to it.
      String[] pfCorpArray = StringUtils.split(chubbFileInstanceView.getPfCorpList(), ',');
      setPfCorps(Arrays.asList(pfCorpArray));
    }

    if (chubbFileInstanceView.getVendorId() != null) {
      setVendorId(chubbFileInstanceView.getVendorId());
    }

    if (chubbFileInstanceView.getExcludeWcClassCodeList() != null) {
      // Split the same way as the corp list; an empty string yields an empty list, which still
      // replaces any configured exclusions.
      String[] classCodeArray = StringUtils.split(chubbFileInstanceView.getExcludeWcClassCodeList(), ',');
      setExcludeWcClassCodeList(Arrays.asList(classCodeArray));
    }

    if (chubbFileInstanceView.getDivision() != null) {
      setDivision(chubbFileInstanceView.getDivision());
    }

    if (chubbFileInstanceView.getFileDefinitionName() != null) {
      setFileDefinitionName(chubbFileInstanceView.getFileDefinitionName());
    }

    // Defaults come after the overlay; the view supplies no worksheet, lookup group or entity
    // type, so these keep their bound values unless null.
    if (getWorksheetName() == null) {
      worksheetName = DEFAULT_WORKSHEET_NAME;
    }

    if (getPfCorpLookupGroup() == null) {
      pfCorpLookupGroup = DEFAULT_PF_CORP_LOOKUP_GROUP;
    }

    if (getDefaultBusinessEntityType() == null) {
      defaultBusinessEntityType = DEFAULT_BUSINESS_TYPE;
    }

    // Guarantees callers a non-null collection to check class codes against when neither
    // configuration nor the view supplied one.
    if (getExcludeWcClassCodeList() == null) {
      excludeWcClassCodeList = new ArrayList<>();
    }
  }

  public String getWorksheetName() {
    return worksheetName;
  }

  public void setWorksheetName(String worksheetName) {
    this.worksheetName = worksheetName;
  }

  public String getPfCorpLookupGroup() {
    return pfCorpLookupGroup;
  }

  public void setPfCorpLookupGroup(String pfCorpLookupGroup) {
    this.pfCorpLookupGroup = pfCorpLookupGroup;
  }

  public String getDefaultBusinessEntityType() {
    return defaultBusinessEntityType;
  }

  public void setDefaultBusinessEntityType(String defaultBusinessEntityType) {
    this.defaultBusinessEntityType = defaultBusinessEntityType;
  }

  public Collection<String> getExcludeWcClassCodeList() {
    return excludeWcClassCodeList;
  }

  public void setExcludeWcClassCodeList(List<String> excludeWcClassCodeList) {
    this.excludeWcClassCodeList = excludeWcClassCodeList;
  }

  /**
   * Collects the key name of every null required value before throwing, so one run reports all
   * gaps, e.g. a missing output path and division give "Missing required args: [output-file-path,
   * division]". Only null counts: an empty pf-corps list or empty string passes. Report paths,
   * database user and the defaulted fields are not checked.
   */
  public void checkForRequiredArguments() {
    Collection<String> missingArgList = new ArrayList<>();

    if (getOutputFilePath() == null) {
      missingArgList.add("output-file-path");
    }

    if (getPlanYearStartDate() == null) {
      missingArgList.add("plan-year-start-date");
    }

    if (getPlanYearEndDate() == null) {
      missingArgList.add("plan-year-end-date");
    }

    if (getPlanYear() == null) {
      missingArgList.add("plan-year");
    }

    if (getPfCorps() == null) {
      missingArgList.add("pf-corps");
    }

    if (getEffectiveDate() == null) {
      missingArgList.add("effective-date");
    }

    if (getChubbFileInstanceId() == null) {
      missingArgList.add("chubb-file-instance-id");
    }

    if (getChubbFileCommand() == null) {
      missingArgList.add("chubb-file-command");
    }

    if (getDivision() == null) {
      missingArgList.add("division");
    }

    if (getVendorId() == null) {
      missingArgList.add("vendor-id");
    }

    if (getFileDefinitionName() == null) {
      missingArgList.add("file-definition-name");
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

  public Date getPlanYearStartDate() {
    return planYearStartDate;
  }

  public void setPlanYearStartDate(Date planYearStartDate) {
    this.planYearStartDate = planYearStartDate;
  }

  public Date getPlanYearEndDate() {
    return planYearEndDate;
  }

  public Integer getPlanYear() {
    return planYear;
  }

  public void setPlanYear(Integer planYear) {
    this.planYear = planYear;
  }

  public List<String> getPfCorps() {
    return pfCorps;
  }

  public Date getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  public Long getChubbFileInstanceId() {
    return chubbFileInstanceId;
  }

  public ChubbFileType getChubbFileCommand() {
    return chubbFileCommand;
  }

  public void setChubbFileCommand(ChubbFileType chubbFileCommand) {
    this.chubbFileCommand = chubbFileCommand;
  }

  public String getDivision() {
    return division;
  }

  public void setDivision(String division) {
    this.division = division;
  }

  public String getVendorId() {
    return vendorId;
  }

  public void setVendorId(String vendorId) {
    this.vendorId = vendorId;
  }

  public String getFileDefinitionName() {
    return fileDefinitionName;
  }

  public void setFileDefinitionName(String fileDefinitionName) {
    this.fileDefinitionName = fileDefinitionName;
  }

  public void setChubbFileInstanceId(Long chubbFileInstanceId) {
    this.chubbFileInstanceId = chubbFileInstanceId;
  }

  public void setPfCorps(List<String> pfCorps) {
    this.pfCorps = pfCorps;
  }

  public void setPlanYearEndDate(Date planYearEndDate) {
    this.planYearEndDate = planYearEndDate;
  }

  public String getErrorReportPath() {
    return errorReportPath;
  }

  public void setErrorReportPath(String errorReportPath) {
    this.errorReportPath = errorReportPath;
  }

  public String getWarningReportPath() {
    return warningReportPath;
  }

  public void setWarningReportPath(String warningReportPath) {
    this.warningReportPath = warningReportPath;
  }

  public String getDatabaseUser() {
    return databaseUser;
  }

  public void setDatabaseUser(String databaseUser) {
    this.databaseUser = databaseUser;
  }
}
