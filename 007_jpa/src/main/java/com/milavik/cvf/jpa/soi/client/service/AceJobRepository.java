/*
 * Repository exposing a single native query that streams every ace_jobs row in id order.
 */
package com.milavik.cvf.jpa.soi.client.service;

import com.milavik.cvf.jpa.soi.client.domain.AceJob;

import java.util.stream.Stream;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface AceJobRepository extends Repository<AceJob, Long> {

    /**
     * The stream keeps a database cursor open, so callers must be inside a transaction and must
     * close it.
     */
    @Query(value = "select * from ace_jobs order by id", nativeQuery = true)
    Stream<AceJob> streamAll();
}
