/*
 * CRUD repository for TalxFileSentDemographicsView rows.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentDemographicsView;

import org.springframework.data.repository.CrudRepository;

public interface TalxFileSentDemographicsViewRepository extends CrudRepository<TalxFileSentDemographicsView, Long>
{
    /**
     * Derived query: all rows, sorted ascending by fileInstanceId.
     */
    Iterable<TalxFileSentDemographicsView> findAllByOrderByFileInstanceId();
}
