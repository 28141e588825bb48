/*
 * Looks up one Chubb file instance view by its file instance id, using a JPQL query with a
 * positional parameter.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface ChubbFileInstanceViewRepository extends Repository<ChubbFileInstanceView, Long>
{
    /**
     * Returns null for an id with no match.
     */
    @Query("select v from ChubbFileInstanceView v where v.fileInstanceId = ?1")
    ChubbFileInstanceView findOne(Long fileInstanceId);
}
