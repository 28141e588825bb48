/*
 * Maps each row of table ps_t2_cloptn_effdt in schema p to a JPA entity keyed by company, pfClient
 * and effdt together, with PsT2CloptnEffdtPrimaryKey as the key class. The other fields are plain
 * columns, and most take their column name from an explicit @Column. Values are held as String,
 * BigDecimal or java.sql.Date. Because @Id sits on fields, the provider uses field access and
 * bypasses the accessors, which serve only application code. No method computes or validates
 * anything: each getter returns its field and each setter overwrites it.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.p;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * Because effdt is part of the key, several rows can share company and pfClient and differ only by
 * date; reading one of them takes the full three-part key, and this class does not choose among
 * the dates.
 */
@Entity
@Table(schema="p",name="ps_t2_cloptn_effdt")
@IdClass(PsT2CloptnEffdtPrimaryKey.class)
public class PsT2CloptnEffdt {

	/**
	 * JPA requires the key class to have fields with the same names and types as company, pfClient
	 * and effdt.
	 */
	@Id
	private String company;
	
	@Id
	private String pfClient;
	
	/**
	 * java.sql.Date is mutable, so the object stored here should not be changed after persist,
	 * because it is part of this entity's identity.
	 */
	@Id
	private Date effdt;
	
	@Column(name="t2_show_vacation")
	private String t2ShowVacation;
	
	@Column(name="t2_show_sickleave")
	private String t2ShowSickleave;
	
	@Column(name="t2_show_leave3")
	private String t2ShowLeave3;
	
	@Column(name="t2_leave_plan_3")
	private String t2LeavePlan3;
	
	@Column(name="t2_show_leave4")
	private String t2ShowLeave4;
	
	@Column(name="t2_leave_plan_4")
	private String t2LeavePlan4;
	
	@Column(name="t2_show_er_benefs")
	private String t2ShowErBenefs;
	
	@Column(name="t2_client_type")
	private String t2ClientType;
	
	@Column(name="t2_referrer")
	private String t2Referrer;
	
	@Column(name="t2_logo_name")
	private String t2LogoName;
	
	@Column(name="t2_payroll_coord")
	private String t2PayrollCoord;
	
	@Column(name="t2_hr_manager")
	private String t2HrManager;

	@Column(name="t2_processing_cntr")
	private String t2ProcessingCntr;
	
	@Column(name="t2_distrib_ctr")
	private String t2DistribCtr;
	
	private BigDecimal pfClientEin;
	
	private String pfDiv;
	
	private String pfCorp;
	
	@Column(name="t2_comp_setup_dt")
	private Date t2CompSetupDt;
	
	@Column(name="t2_comp_live_dt")
	private Date t2CompLiveDt;
	
	@Column(name="t2_comp_term_dt")
	private Date t2CompTermDt;
	
	@Column(name="t2_dept_rb")
	private String t2DeptRb;
	
	/**
	 * BigDecimal holds the column's decimal value exactly, with no floating-point rounding, at
	 * whatever scale the database returns.
	 */
	@Column(name="t2_from_char")
	private BigDecimal t2FromChar;
	
	@Column(name="t2_deptid_length")
	private BigDecimal t2DeptidLength;
	
	@Column(name="t2_calfsc_yr")
	private String t2CalfscYr;
	
	@Column(name="t2_pay_sys")
	private String t2PaySys;
	
	@Column(name="t2_team")
	private String t2Team;
	
	@Column(name="t2_prep_lead_dt")
	private BigDecimal t2PrepLeadDt;
	
	@Column(name="t2_report_lead_dt")
	private BigDecimal t2ReportLeadDt;
	
	@Column(name="t2_process_lead_dt")
	private BigDecimal t2ProcessLeadDt;
	
	@Column(name="t2_pr_chgs_lead_dt")
	private BigDecimal t2PrChgsLeadDt;
	
	@Column(name="t2_build_txt")
	private String t2BuildTxt;
	
	@Column(name="t2_vdn")
	private String t2Vdn;
	
	@Column(name="t2_dflt_time")
	private String t2DfltTime;
	
	@Column(name="t2_aflac")
	private String t2Aflac;
	
	@Column(name="t2_cnct_ver")
	private String t2CnctVer;
	
	@Column(name="t2_print_advices")
	private String t2PrintAdvices;
	
	@Column(name="t2_impl_consultant")
	private String t2ImplConsultant;
	
	@Column(name="t2_manage_director")
	private String t2ManageDirector;
	
	@Column(name="t2_sales_rep")
	private String t2SalesRep;
	
	@Column(name="t2_fewash_optn")
	private String t2FewashOptn;
	
	@Column(name="t2_legal_name")
	private String t2LegalName;
	
	@Column(name="t2_enr_dead_days")
	private BigDecimal t2EnrDeadDays;
	
	@Column(name="t2_wc_covrg_optn")
	private String t2WcCovrgOptn;
	
	@Column(name="t2_payment_method")
	private String t2PaymentMethod;
	
	@Column(name="t2_plan_dt_start")
	private Date t2PlanDtStart;
	
	@Column(name="t2_ea_date")
	private Date t2EaDate;
	
	@Column(name="t2_review_customer")
	private String t2ReviewCustomer;
	
	@Column(name="t2_brio_customer")
	private String t2BrioCustomer;
	
	@Column(name="t2_priority")
	private String t2Priority;
	
	@Column(name="t2_time_zone")
	private String t2TimeZone;
	
	@Column(name="t2_product_line")
	private String t2ProductLine;
	
	@Column(name="t2_svc_region")
	private String t2SvcRegion;
	
	@Column(name="t2_fica_futa")
	private String t2FicaFuta;
	
	@Column(name="t2_oe_quarter")
	private String t2OeQuarter;
	
	@Column(name="t2_oeqtr_exception")
	private String t2OeqtrException;
	
	@Column(name="t2_sister_client")
	private String t2SisterClient;
	
	@Column(name="t2_suta_flag")
	private String t2SutaFlag;
	
	@Column(name="t2_benefit_consult")
	private String t2BenefitConsult;
	
	@Column(name="t2_search_consult")
	private String t2SearchConsult;
	
	@Column(name="t2_coe_rep")
	private String t2CoeRep;
	
	@Column(name="t2_aca_large_emplr")
	private String t2AcaLargeEmplr;
	
	@Column(name="t2_time_attendance")
	private String t2TimeAttendance;
	
	/**
	 * In PsT2Chubbpolnbrs a column of this name is part of the key, but here it is an ordinary
	 * column, so it plays no part in identity and may change on a managed instance.
	 */
	@Column(name="t2_peo_id")
	private String t2PeoId;
	
	@Column(name="t2_ale_tax_year")
	private String t2AleTaxYear;
	
	@Column(name="t2_k1_flag")
	private String t2K1Flag;
	
	@Column(name="t2_k1_effdt")
	private Date t2K1Effdt;

	/**
	 * Returns the stored key value as is, which is null until it is set or loaded.
	 */
	public String getCompany() {
		return company;
	}

	/**
	 * Set company, pfClient and effdt before persist and leave them unchanged on a managed
	 * instance, because JPA does not support changing an entity's identity.
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	public String getPfClient() {
		return pfClient;
	}

	public void setPfClient(String pfClient) {
		this.pfClient = pfClient;
	}

	/**
	 * Returns the held java.sql.Date object itself rather than a copy, so calling setTime on it
	 * changes this instance's key directly.
	 */
	public Date getEffdt() {
		return effdt;
	}

	/**
	 * Stores the given reference without copying, so a caller that later mutates its own Date also
	 * changes this entity's key.
	 */
	public void setEffdt(Date effdt) {
		this.effdt = effdt;
	}

	/**
	 * String columns like this one get no checks in Java, so any value, including null, comes back
	 * exactly as loaded or set.
	 */
	public String getT2ShowVacation() {
		return t2ShowVacation;
	}

	/**
	 * On a managed instance the provider's dirty checking picks up this change and writes it at
	 * the next flush or commit, without an explicit save call.
	 */
	public void setT2ShowVacation(String t2ShowVacation) {
		this.t2ShowVacation = t2ShowVacation;
	}

	public String getT2ShowSickleave() {
		return t2ShowSickleave;
	}

	public void setT2ShowSickleave(String t2ShowSickleave) {
		this.t2ShowSickleave = t2ShowSickleave;
	}

	public String getT2ShowLeave3() {
		return t2ShowLeave3;
	}

	public void setT2ShowLeave3(String t2ShowLeave3) {
		this.t2ShowLeave3 = t2ShowLeave3;
	}

	public String getT2LeavePlan3() {
		return t2LeavePlan3;
	}

	public void setT2LeavePlan3(String t2LeavePlan3) {
		this.t2LeavePlan3 = t2LeavePlan3;
	}

	public String getT2ShowLeave4() {
		return t2ShowLeave4;
	}

	public void setT2ShowLeave4(String t2ShowLeave4) {
		this.t2ShowLeave4 = t2ShowLeave4;
	}

	public String getT2LeavePlan4() {
		return t2LeavePlan4;
	}

	public void setT2LeavePlan4(String t2LeavePlan4) {
		this.t2LeavePlan4 = t2LeavePlan4;
	}

	public String getT2ShowErBenefs() {
		return t2ShowErBenefs;
	}

	public void setT2ShowErBenefs(String t2ShowErBenefs) {
		this.t2ShowErBenefs = t2ShowErBenefs;
	}

	public String getT2ClientType() {
		return t2ClientType;
	}

	public void setT2ClientType(String t2ClientType) {
		this.t2ClientType = t2ClientType;
	}

	public String getT2Referrer() {
		return t2Referrer;
	}

	public void setT2Referrer(String t2Referrer) {
		this.t2Referrer = t2Referrer;
	}

	public String getT2LogoName() {
		return t2LogoName;
	}

	public void setT2LogoName(String t2LogoName) {
		this.t2LogoName = t2LogoName;
	}

	public String getT2PayrollCoord() {
		return t2PayrollCoord;
	}

	public void setT2PayrollCoord(String t2PayrollCoord) {
		this.t2PayrollCoord = t2PayrollCoord;
	}

	public String getT2HrManager() {
		return t2HrManager;
	}

	public void setT2HrManager(String t2HrManager) {
		this.t2HrManager = t2HrManager;
	}

	public String getT2ProcessingCntr() {
		return t2ProcessingCntr;
	}

	public void setT2ProcessingCntr(String t2ProcessingCntr) {
		this.t2ProcessingCntr = t2ProcessingCntr;
	}

	public String getT2DistribCtr() {
		return t2DistribCtr;
	}

	public void setT2DistribCtr(String t2DistribCtr) {
		this.t2DistribCtr = t2DistribCtr;
	}

	/**
	 * BigDecimal is immutable, so returning the stored reference cannot let callers alter this
	 * entity's value.
	 */
	public BigDecimal getPfClientEin() {
		return pfClientEin;
	}

	/**
	 * Accepts null, which is written as SQL NULL unless a database constraint rejects it at flush.
	 */
	public void setPfClientEin(BigDecimal pfClientEin) {
		this.pfClientEin = pfClientEin;
	}

	public String getPfDiv() {
		return pfDiv;
	}

	public void setPfDiv(String pfDiv) {
		this.pfDiv = pfDiv;
	}

	public String getPfCorp() {
		return pfCorp;
	}

	public void setPfCorp(String pfCorp) {
		this.pfCorp = pfCorp;
	}

	/**
	 * Returns the mutable java.sql.Date held by the entity, so changes made to the returned object
	 * change this instance's stored value.
	 */
	public Date getT2CompSetupDt() {
		return t2CompSetupDt;
	}

	/**
	 * Stores the reference as given, so a caller that keeps using its own Date should pass a fresh
	 * one.
	 */
	public void setT2CompSetupDt(Date t2CompSetupDt) {
		this.t2CompSetupDt = t2CompSetupDt;
	}

	public Date getT2CompLiveDt() {
		return t2CompLiveDt;
	}

	public void setT2CompLiveDt(Date t2CompLiveDt) {
		this.t2CompLiveDt = t2CompLiveDt;
	}

	public Date getT2CompTermDt() {
		return t2CompTermDt;
	}

	public void setT2CompTermDt(Date t2CompTermDt) {
		this.t2CompTermDt = t2CompTermDt;
	}

	public String getT2DeptRb() {
		return t2DeptRb;
	}

	public void setT2DeptRb(String t2DeptRb) {
		this.t2DeptRb = t2DeptRb;
	}

	/**
	 * Compare values like this with compareTo, because BigDecimal.equals also compares scale, so 5
	 * and 5.0 are unequal.
	 */
	public BigDecimal getT2FromChar() {
		return t2FromChar;
	}

	/**
	 * A value the column cannot hold, such as one with too many digits, is not caught here and
	 * fails only when the provider writes the row.
	 */
	public void setT2FromChar(BigDecimal t2FromChar) {
		this.t2FromChar = t2FromChar;
	}

	public BigDecimal getT2DeptidLength() {
		return t2DeptidLength;
	}

	public void setT2DeptidLength(BigDecimal t2DeptidLength) {
		this.t2DeptidLength = t2DeptidLength;
	}

	public String getT2CalfscYr() {
		return t2CalfscYr;
	}

	public void setT2CalfscYr(String t2CalfscYr) {
		this.t2CalfscYr = t2CalfscYr;
	}

	public String getT2PaySys() {
		return t2PaySys;
	}

	public void setT2PaySys(String t2PaySys) {
		this.t2PaySys = t2PaySys;
	}

	public String getT2Team() {
		return t2Team;
	}

	public void setT2Team(String t2Team) {
		this.t2Team = t2Team;
	}

	public BigDecimal getT2PrepLeadDt() {
		return t2PrepLeadDt;
	}

	public void setT2PrepLeadDt(BigDecimal t2PrepLeadDt) {
		this.t2PrepLeadDt = t2PrepLeadDt;
	}

	public BigDecimal getT2ReportLeadDt() {
		return t2ReportLeadDt;
	}

	public void setT2ReportLeadDt(BigDecimal t2ReportLeadDt) {
		this.t2ReportLeadDt = t2ReportLeadDt;
	}

	public BigDecimal getT2ProcessLeadDt() {
		return t2ProcessLeadDt;
	}

	public void setT2ProcessLeadDt(BigDecimal t2ProcessLeadDt) {
		this.t2ProcessLeadDt = t2ProcessLeadDt;
	}

	public BigDecimal getT2PrChgsLeadDt() {
		return t2PrChgsLeadDt;
	}

	public void setT2PrChgsLeadDt(BigDecimal t2PrChgsLeadDt) {
		this.t2PrChgsLeadDt = t2PrChgsLeadDt;
	}

	public String getT2BuildTxt() {
		return t2BuildTxt;
	}

	public void setT2BuildTxt(String t2BuildTxt) {
		this.t2BuildTxt = t2BuildTxt;
	}

	public String getT2Vdn() {
		return t2Vdn;
	}

	public void setT2Vdn(String t2Vdn) {
		this.t2Vdn = t2Vdn;
	}

	public String getT2DfltTime() {
		return t2DfltTime;
	}

	public void setT2DfltTime(String t2DfltTime) {
		this.t2DfltTime = t2DfltTime;
	}

	public String getT2Aflac() {
		return t2Aflac;
	}

	public void setT2Aflac(String t2Aflac) {
		this.t2Aflac = t2Aflac;
	}

	public String getT2CnctVer() {
		return t2CnctVer;
	}

	public void setT2CnctVer(String t2CnctVer) {
		this.t2CnctVer = t2CnctVer;
	}

	public String getT2PrintAdvices() {
		return t2PrintAdvices;
	}

	public void setT2PrintAdvices(String t2PrintAdvices) {
		this.t2PrintAdvices = t2PrintAdvices;
	}

	public String getT2ImplConsultant() {
		return t2ImplConsultant;
	}

	public void setT2ImplConsultant(String t2ImplConsultant) {
		this.t2ImplConsultant = t2ImplConsultant;
	}

	public String getT2ManageDirector() {
		return t2ManageDirector;
	}

	public void setT2ManageDirector(String t2ManageDirector) {
		this.t2ManageDirector = t2ManageDirector;
	}

	public String getT2SalesRep() {
		return t2SalesRep;
	}

	public void setT2SalesRep(String t2SalesRep) {
		this.t2SalesRep = t2SalesRep;
	}

	public String getT2FewashOptn() {
		return t2FewashOptn;
	}

	public void setT2FewashOptn(String t2FewashOptn) {
		this.t2FewashOptn = t2FewashOptn;
	}

	public String getT2LegalName() {
		return t2LegalName;
	}

	public void setT2LegalName(String t2LegalName) {
		this.t2LegalName = t2LegalName;
	}

	/**
	 * The scale is whatever the database or the setter supplied, because this class applies no
	 * rounding.
	 */
	public BigDecimal getT2EnrDeadDays() {
		return t2EnrDeadDays;
	}

	public void setT2EnrDeadDays(BigDecimal t2EnrDeadDays) {
		this.t2EnrDeadDays = t2EnrDeadDays;
	}

	public String getT2WcCovrgOptn() {
		return t2WcCovrgOptn;
	}

	public void setT2WcCovrgOptn(String t2WcCovrgOptn) {
		this.t2WcCovrgOptn = t2WcCovrgOptn;
	}

	public String getT2PaymentMethod() {
		return t2PaymentMethod;
	}

	public void setT2PaymentMethod(String t2PaymentMethod) {
		this.t2PaymentMethod = t2PaymentMethod;
	}

	public Date getT2PlanDtStart() {
		return t2PlanDtStart;
	}

	public void setT2PlanDtStart(Date t2PlanDtStart) {
		this.t2PlanDtStart = t2PlanDtStart;
	}

	public Date getT2EaDate() {
		return t2EaDate;
	}

	public void setT2EaDate(Date t2EaDate) {
		this.t2EaDate = t2EaDate;
	}

	public String getT2ReviewCustomer() {
		return t2ReviewCustomer;
	}

	public void setT2ReviewCustomer(String t2ReviewCustomer) {
		this.t2ReviewCustomer = t2ReviewCustomer;
	}

	public String getT2BrioCustomer() {
		return t2BrioCustomer;
	}

	public void setT2BrioCustomer(String t2BrioCustomer) {
		this.t2BrioCustomer = t2BrioCustomer;
	}

	public String getT2Priority() {
		return t2Priority;
	}

	public void setT2Priority(String t2Priority) {
		this.t2Priority = t2Priority;
	}

	public String getT2TimeZone() {
		return t2TimeZone;
	}

	public void setT2TimeZone(String t2TimeZone) {
		this.t2TimeZone = t2TimeZone;
	}

	public String getT2ProductLine() {
		return t2ProductLine;
	}

	public void setT2ProductLine(String t2ProductLine) {
		this.t2ProductLine = t2ProductLine;
	}

	public String getT2SvcRegion() {
		return t2SvcRegion;
	}

	public void setT2SvcRegion(String t2SvcRegion) {
		this.t2SvcRegion = t2SvcRegion;
	}

	public String getT2FicaFuta() {
		return t2FicaFuta;
	}

	public void setT2FicaFuta(String t2FicaFuta) {
		this.t2FicaFuta = t2FicaFuta;
	}

	public String getT2OeQuarter() {
		return t2OeQuarter;
	}

	public void setT2OeQuarter(String t2OeQuarter) {
		this.t2OeQuarter = t2OeQuarter;
	}

	public String getT2OeqtrException() {
		return t2OeqtrException;
	}

	public void setT2OeqtrException(String t2OeqtrException) {
		this.t2OeqtrException = t2OeqtrException;
	}

	public String getT2SisterClient() {
		return t2SisterClient;
	}

	public void setT2SisterClient(String t2SisterClient) {
		this.t2SisterClient = t2SisterClient;
	}

	public String getT2SutaFlag() {
		return t2SutaFlag;
	}

	public void setT2SutaFlag(String t2SutaFlag) {
		this.t2SutaFlag = t2SutaFlag;
	}

	public String getT2BenefitConsult() {
		return t2BenefitConsult;
	}

	public void setT2BenefitConsult(String t2BenefitConsult) {
		this.t2BenefitConsult = t2BenefitConsult;
	}

	public String getT2SearchConsult() {
		return t2SearchConsult;
	}

	public void setT2SearchConsult(String t2SearchConsult) {
		this.t2SearchConsult = t2SearchConsult;
	}

	public String getT2CoeRep() {
		return t2CoeRep;
	}

	public void setT2CoeRep(String t2CoeRep) {
		this.t2CoeRep = t2CoeRep;
	}

	public String getT2AcaLargeEmplr() {
		return t2AcaLargeEmplr;
	}

	public void setT2AcaLargeEmplr(String t2AcaLargeEmplr) {
		this.t2AcaLargeEmplr = t2AcaLargeEmplr;
	}

	public String getT2TimeAttendance() {
		return t2TimeAttendance;
	}

	public void setT2TimeAttendance(String t2TimeAttendance) {
		this.t2TimeAttendance = t2TimeAttendance;
	}

	/**
	 * Unlike the key fields, this value can change on a managed instance, and the change becomes
	 * an UPDATE of the same row.
	 */
	public String getT2PeoId() {
		return t2PeoId;
	}

	public void setT2PeoId(String t2PeoId) {
		this.t2PeoId = t2PeoId;
	}

	public String getT2AleTaxYear() {
		return t2AleTaxYear;
	}

	public void setT2AleTaxYear(String t2AleTaxYear) {
		this.t2AleTaxYear = t2AleTaxYear;
	}

	public String getT2K1Flag() {
		return t2K1Flag;
	}

	public void setT2K1Flag(String t2K1Flag) {
		this.t2K1Flag = t2K1Flag;
	}

	/**
	 * Returns null when the field is unset or the column holds NULL, so callers must check before
	 * comparing dates.
	 */
	public Date getT2K1Effdt() {
		return t2K1Effdt;
	}

	/**
	 * Like each setter in this class, this does nothing beyond the assignment; reaching the
	 * database is left to the provider.
	 */
	public void setT2K1Effdt(Date t2K1Effdt) {
		this.t2K1Effdt = t2K1Effdt;
	}
	
	
}
