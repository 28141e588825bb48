/*
 * Composite id of company, client and effective date, Serializable as JPA id classes must be.
 * hashCode and equals dereference all three fields, so each must be non-null before the key is
 * hashed or compared.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.p;

import java.io.Serializable;
import java.sql.Date;

public class PsT2CloptnEffdtPrimaryKey implements Serializable{

	private String company;
	private String pfClient;
	private Date effdt;

	@Override
	public int hashCode() {
		int result = company.hashCode();
		result = 31 * result + pfClient.hashCode();
		result = 31 * result + effdt.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PsT2CloptnEffdtPrimaryKey that = (PsT2CloptnEffdtPrimaryKey) o;

		if (!company.equals(that.company)) return false;
		if (!pfClient.equals(that.pfClient)) return false;
		return effdt.equals(that.effdt);
	}

}
