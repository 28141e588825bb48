/*
 * Runs the native query configured under talx.demographics-query, mapping its rows to
 * TalxDemographics. It also persists single TalxDemographics entities. Both go through the
 * sithHediPersistenceUnit's EntityManager.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographics;

import java.sql.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository
public class TalxDemographicsRepository
{
    @Value( "${talx.demographics-query}" )
    private String query;

    @Autowired
    @PersistenceContext( unitName = "sithHediPersistenceUnit" )
    private EntityManager entityManager;

    /**
     * Binds positional parameter 1 to the effective date and parameter 2 to peoIds as one string.
     * The configured query must therefore use those two positions and accept all the ids as a
     * single value.
     */
    public Iterable<TalxDemographics> getCurrentTalxDemographicsRecords( final Date effectiveDate, final String peoIds )
    {
        //noinspection unchecked
        return entityManager
                .createNativeQuery( query, TalxDemographics.class )
                .setParameter( 1, effectiveDate )
                .setParameter( 2, peoIds )
                .getResultList();
    }

    /**
     * persist needs an active transaction, which this class does not declare, so callers must
     * supply one.
     */
    public void save( final TalxDemographics talxDemographics )
    {
        entityManager.persist( talxDemographics );
    }
}
