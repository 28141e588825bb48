/*
 * Read-only JPA entity over one view row per company key; there are no setters, so the provider
 * fills the fields directly, and the company key itself has no getter.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.p;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The latest row of each company: its corp, description and federal EIN.
 */
@Entity
@Table(schema = "p", name = "ps_company_tbl_latest_materialized_view")
public class PsCompanyTblLatestMaterializedView {

    @Id
    private String company;

    private String pfCorp;

    private String descr;

    private Integer federalEin;

    public String getPfCorp() {
        return pfCorp;
    }

    public String getDescr() {
        return descr;
    }

    public Integer getFederalEin() {
        return federalEin;
    }
}
