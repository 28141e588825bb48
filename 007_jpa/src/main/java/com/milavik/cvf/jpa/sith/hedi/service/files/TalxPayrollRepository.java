/*
 * Runs the native query configured under talx.payroll-query against the sithHediPersistenceUnit
 * and maps each row onto TalxPayroll. It opens no transaction of its own.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;

import java.sql.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository
public class TalxPayrollRepository
{
    @Value( "${talx.payroll-query}" )
    private String query;

    @Autowired
    @PersistenceContext( unitName = "sithHediPersistenceUnit" )
    private EntityManager entityManager;

    /**
     * Binds parameter 1 to beginDate, 2 to endDate and 3 to peoIds as one string. The configured
     * query text decides whether the date range is inclusive and how rows are ordered, since the
     * method applies no sorting itself. The whole result list is loaded at once.
     */
    public Iterable<TalxPayroll> findAllOrderByKey( final Date beginDate, final Date endDate, final String peoIds )
    {
        //noinspection unchecked
        return entityManager
                .createNativeQuery( query, TalxPayroll.class )
                .setParameter( 1, beginDate )
                .setParameter( 2, endDate )
                .setParameter( 3, peoIds )
                .getResultList();
    }
}
