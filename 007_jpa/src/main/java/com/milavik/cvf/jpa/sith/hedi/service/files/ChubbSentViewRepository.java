/*
 * Derives a query from the method name that returns sent Chubb views for a plan year and file
 * definition, sorted by file instance id.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentView;

import java.util.List;

import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface ChubbSentViewRepository extends Repository<ChubbSentView, Long>
{
    List<ChubbSentView> findByPlanYearAndFileDefinitionNameOrderByFileInstanceId(Integer planYear, String fileDefinitionName);
}
