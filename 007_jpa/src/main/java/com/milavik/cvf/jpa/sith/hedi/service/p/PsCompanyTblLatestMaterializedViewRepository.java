/*
 * Spring Data repository exposing a single JPQL lookup of the view entity by its company field;
 * extending the plain Repository marker adds no inherited query methods.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface PsCompanyTblLatestMaterializedViewRepository extends Repository<PsCompanyTblLatestMaterializedView, String> {
    /**
     * Query by primary key; returns null when no row matches.
     */
    @Query("select c from PsCompanyTblLatestMaterializedView c where c.company = ?1")
    PsCompanyTblLatestMaterializedView findOne(String company);
}
