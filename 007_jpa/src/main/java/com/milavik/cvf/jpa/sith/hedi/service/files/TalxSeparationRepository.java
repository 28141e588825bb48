/*
 * Runs a native SQL query, read from the talx.separation-query property, through the
 * sithHediPersistenceUnit entity manager and maps each returned row to TalxSeparation.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxSeparation;

import java.sql.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository
public class TalxSeparationRepository {
    /**
     * Binds the date to positional parameter 1 and the peoIds string to parameter 2, so the
     * configured query must place its two placeholders in that order.
     */
    public Iterable<TalxSeparation> findAll(Date minTerminationDate, String peoIds) {
        return entityManager.createNativeQuery(query, TalxSeparation.class)
                .setParameter(1, minTerminationDate)
                .setParameter(2, peoIds)
                .getResultList();
    }

    @Value("${talx.separation-query}")
    private String query;

    @PersistenceContext(unitName = "sithHediPersistenceUnit")
    @Autowired
    private EntityManager entityManager;
}
