/*
 * Returns every TalxFileSentDemographicsView row sorted ascending by fileInstanceId, running the
 * repository's derived query inside a transaction on sithHediTransactionManager. It adds no
 * filtering and holds no state except the injected repository.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentDemographicsView;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TalxFileSentDemographicsViewService
{
    private final TalxFileSentDemographicsViewRepository talxFileSentDemographicsViewRepository;

    public TalxFileSentDemographicsViewService( final TalxFileSentDemographicsViewRepository talxFileSentDemographicsViewRepository )
    {
        this.talxFileSentDemographicsViewRepository = talxFileSentDemographicsViewRepository;
    }

    public Iterable<TalxFileSentDemographicsView> findAllOrderByFileInstanceId()
    {
        return talxFileSentDemographicsViewRepository.findAllByOrderByFileInstanceId();
    }
}
