/*
 * Contract for fetching one view record by company code.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;

@FunctionalInterface
public interface PsCompanyTblLatestMaterializedViewService {
    PsCompanyTblLatestMaterializedView getCompany(String company);
}
