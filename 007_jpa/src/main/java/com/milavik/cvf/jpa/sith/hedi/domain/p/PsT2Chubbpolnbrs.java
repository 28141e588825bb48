/*
 * Maps each row of table ps_t2_chubbpolnbrs in schema p to a JPA entity whose identity is the five
 * @Id fields taken together, with PsT2ChubbpolnbrsPrimaryKey as the key class. Because the
 * annotations sit on fields, the provider reads and writes the fields directly, and the getters
 * and setters serve only application code.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.p;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(schema = "p", name = "ps_t2_chubbpolnbrs")
@IdClass(PsT2ChubbpolnbrsPrimaryKey.class)
public class PsT2Chubbpolnbrs
{

	/**
	 * 主键
	 */
	@Id
	private String vendorId;
	
	/**
	 * 法人代码
	 */
	@Id
	private String company;
	
	/**
	 * 州代码
	 */
	@Id
	private String state;

	/**
	 * E-PEO客户号
	 */
	@Id
	@Column(name = "t2_peo_id")
	private String t2PeoId;
	
	/**
	 * 生效日期
	 */
	@Id
	private Date effdt;
	
	/**
	 * 保单号
	 */
	@Column(name = "t2_policy_nbr")
	private String t2PolicyNbr;
	
	/**
	 * 险种
	 */
	@Column(name = "t2_chubb_poli_type")
	private String t2ChubbPoliType;

	/**
	 * 保险公司
	 */
	@Column(name = "t2_chubb_issu_comp")
	private String t2ChubbIssuComp;

	/**
	 * 最新加载日期
	 */
	@Column(name = "t2_load_date")
	private Date t2LoadDate;

	/**
	 * With no annotation this field is still persistent, because JPA maps every non-transient
	 * field, and its column name comes from the provider's default naming.
	 */
	private String createdByUser;

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getT2PeoId() {
		return t2PeoId;
	}

	public void setT2PeoId(String t2PeoId) {
		this.t2PeoId = t2PeoId;
	}

	public Date getEffdt() {
		return effdt;
	}

	/**
	 * Set the key fields before persist and leave them unchanged on a managed instance, because
	 * JPA does not support changing an entity's identity.
	 */
	public void setEffdt(Date effdt) {
		this.effdt = effdt;
	}

	public String getT2PolicyNbr() {
		return t2PolicyNbr;
	}

	public void setT2PolicyNbr(String t2PolicyNbr) {
		this.t2PolicyNbr = t2PolicyNbr;
	}

	public String getT2ChubbPoliType() {
		return t2ChubbPoliType;
	}

	public void setT2ChubbPoliType(String t2ChubbPoliType) {
		this.t2ChubbPoliType = t2ChubbPoliType;
	}

	public String getT2ChubbIssuComp() {
		return t2ChubbIssuComp;
	}

	public void setT2ChubbIssuComp(String t2ChubbIssuComp) {
		this.t2ChubbIssuComp = t2ChubbIssuComp;
	}

	public Date getT2LoadDate() {
		return t2LoadDate;
	}

	public void setT2LoadDate(Date t2LoadDate) {
		this.t2LoadDate = t2LoadDate;
	}

	public String getCreatedByUser() {
		return createdByUser;
	}

	public void setCreatedByUser(String createdByUser) {
		this.createdByUser = createdByUser;
	}	
}
