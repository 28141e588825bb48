package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;

import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface PsCompanyTblLatestMaterializedViewRepository extends Repository<PsCompanyTblLatestMaterializedView, String> {
    /**
     * Derived query by primary key; returns null when no row matches.
     */
    PsCompanyTblLatestMaterializedView findOne(String company);
}
