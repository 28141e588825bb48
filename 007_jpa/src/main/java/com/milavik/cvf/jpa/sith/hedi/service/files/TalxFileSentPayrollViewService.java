/*
 * Passes through to the repository's derived query, returning all TalxFileSentPayrollView rows in
 * ascending fileInstanceId order within a transaction on sithHediTransactionManager. The method
 * keeps the repository's own name and adds no filtering.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentPayrollView;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TalxFileSentPayrollViewService
{
    private final TalxFileSentPayrollViewRepository talxFileSentPayrollViewRepository;

    public TalxFileSentPayrollViewService( final TalxFileSentPayrollViewRepository talxFileSentPayrollViewRepository )
    {
        this.talxFileSentPayrollViewRepository = talxFileSentPayrollViewRepository;
    }

    public Iterable<TalxFileSentPayrollView> findAllByOrderByFileInstanceId()
    {
        return talxFileSentPayrollViewRepository.findAllByOrderByFileInstanceId();
    }
}
