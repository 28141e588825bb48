/*
 * Runs a native SQL query whose text comes from the ny-dbl.data-query property and maps each
 * result row onto the NyDblRecord entity. It uses the shared EntityManager of the
 * sithHediPersistenceUnit and opens no transaction itself.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository
public class NyDblRecordRepository
{
    /**
     * Resolved once when the bean is created; if the property is missing, the placeholder cannot
     * be resolved and the bean fails at startup rather than at query time.
     */
    @Value( "${ny-dbl.data-query}" )
    private String query;

    @Autowired
    @PersistenceContext( unitName = "sithHediPersistenceUnit" )
    private EntityManager entityManager;

    /**
     * The configured query takes no parameters, and the whole result list is loaded into memory.
     */
    public Iterable<NyDblRecord> getCurrentNyDblRecords()
    {
        //noinspection unchecked
        return entityManager
                .createNativeQuery( query, NyDblRecord.class )
                .getResultList();
    }
}
