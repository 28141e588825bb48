/*
 * A JPA entity that maps rows of table ps_t2_peo_address in schema p. It holds an effective date
 * and address text fields: three address lines, a city, a state, a county and a postal code. Each
 * field has a plain getter and setter, and the persistence provider reads and writes these fields
 * directly.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.p;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "p", name = "ps_t2_peo_address")
public class PsT2PeoAddress {

    /**
     * The effective date alone is the primary key, so within one persistence context rows that
     * share a date resolve to the same entity instance.
     */
    @Id
    private Date effdt;

    @Column(name = "address1_ac")
    private String address1Ac;

    @Column(name = "address2_ac")
    private String address2Ac;

    @Column(name = "address3_ac")
    private String address3Ac;

    @Column(name = "city2")
    private String city2;

    @Column(name = "state2")
    private String state2;

    private String countyOther;

    @Column(name = "postal2")
    private String postal2;

    public Date getEffdt() {
        return effdt;
    }

    public void setEffdt(Date effdt) {
        this.effdt = effdt;
    }

    public String getAddress1Ac() {
        return address1Ac;
    }

    public void setAddress1Ac(String address1Ac) {
        this.address1Ac = address1Ac;
    }

    public String getAddress2Ac() {
        return address2Ac;
    }

    public void setAddress2Ac(String address2Ac) {
        this.address2Ac = address2Ac;
    }

    public String getAddress3Ac() {
        return address3Ac;
    }

    public void setAddress3Ac(String address3Ac) {
        this.address3Ac = address3Ac;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public String getState2() {
        return state2;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getCountyOther() {
        return countyOther;
    }

    public void setCountyOther(String countyOther) {
        this.countyOther = countyOther;
    }

    public String getPostal2() {
        return postal2;
    }

    public void setPostal2(String postal2) {
        this.postal2 = postal2;
    }
}
