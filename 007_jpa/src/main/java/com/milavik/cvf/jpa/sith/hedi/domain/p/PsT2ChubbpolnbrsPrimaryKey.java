/*
 * Holds the five-part key of the ps_t2_chubbpolnbrs entity so the provider can identify and look
 * up rows; equals and hashCode read the same five fields, so equal keys hash alike.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.p;

import java.io.Serializable;
import java.sql.Date;

public class PsT2ChubbpolnbrsPrimaryKey implements Serializable{

	private String vendorId;	
	private String company;
	private String state;
	private String t2PeoId;
	private Date effdt;
	
	/**
	 * JPA creates key instances reflectively and needs this public no-argument constructor.
	 */
	public PsT2ChubbpolnbrsPrimaryKey(){
		
	}

	public PsT2ChubbpolnbrsPrimaryKey(String vendorId,
			String company,
			String state,
			String t2PeoId,
			Date effdt){
		this.vendorId =vendorId;
		this.company =company;
		this.state =state;
		this.t2PeoId =t2PeoId;
		this.effdt =effdt;
	}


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

	public void setEffdt(Date effdt) {
		this.effdt = effdt;
	}
	
	@Override
	public int hashCode() {
		// Each field is dereferenced, so all five must be non-null before hashing or comparing;
		// for example, vendorId "A" (65) and then company "B" (66) give 31*65+66 = 2081, and int
		// overflow wraps silently.
		int result = vendorId.hashCode();
		result = 31 * result + company.hashCode();
		result = 31 * result + state.hashCode();
		result = 31 * result + t2PeoId.hashCode();
		result = 31 * result + effdt.hashCode();
		return result;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PsT2ChubbpolnbrsPrimaryKey that = (PsT2ChubbpolnbrsPrimaryKey) o;

		if (!vendorId.equals(that.vendorId)) return false;
		if (!company.equals(that.company)) return false;
		if (!state.equals(that.state)) return false;
		if (!t2PeoId.equals(that.t2PeoId)) return false;
		// java.sql.Date equality compares millisecond values, so two dates on the same day with
		// different time parts are unequal.
		return effdt.equals(that.effdt);

	}
	
}
