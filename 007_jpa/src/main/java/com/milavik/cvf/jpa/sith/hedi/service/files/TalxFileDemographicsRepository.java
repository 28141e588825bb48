/*
 * Spring Data CRUD repository for TalxFileDemographics entities with Long ids, adding no queries.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileDemographics;

import org.springframework.data.repository.CrudRepository;

public interface TalxFileDemographicsRepository extends CrudRepository<TalxFileDemographics, Long>
{
}
