/*
 * Transactional implementation that hands the company lookup directly to the repository's JPQL
 * query, so a company with no matching row yields null rather than an exception.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class PsCompanyTblLatestMaterializedViewServiceImpl implements PsCompanyTblLatestMaterializedViewService {
    public PsCompanyTblLatestMaterializedViewServiceImpl(PsCompanyTblLatestMaterializedViewRepository psCompanyTblLatestMaterializedViewRepository) {
        this.psCompanyTblLatestMaterializedViewRepository = psCompanyTblLatestMaterializedViewRepository;
    }

    @Override
    public PsCompanyTblLatestMaterializedView getCompany(String company) {
        // Callers must check for null, which comes back when no row has this company value.
        return psCompanyTblLatestMaterializedViewRepository.findOne(company);
    }

    private final PsCompanyTblLatestMaterializedViewRepository psCompanyTblLatestMaterializedViewRepository;
}
