/*
 * Runs TalxDemographicsRepository's native query for an effective date and a single peoIds string
 * inside a transaction on sithHediTransactionManager, returning the rows unchanged. It exposes no
 * save, so the repository's persist is not reachable through this class.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographics;

import java.sql.Date;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TalxDemographicsService
{
    private final TalxDemographicsRepository talxDemographicsRepository;

    public TalxDemographicsService( final TalxDemographicsRepository talxDemographicsRepository )
    {
        this.talxDemographicsRepository = talxDemographicsRepository;
    }

    public Iterable<TalxDemographics> getCurrentTalxDemographicRecords( final Date effectiveDate, final String peoIds )
    {
        return talxDemographicsRepository.getCurrentTalxDemographicsRecords( effectiveDate, peoIds );
    }
}
