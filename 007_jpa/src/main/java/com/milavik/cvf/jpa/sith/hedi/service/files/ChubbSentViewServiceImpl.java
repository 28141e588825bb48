/*
 * Transactional component that returns the repository's sent views unchanged and keeps their
 * ChubbSentView type.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentView;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class ChubbSentViewServiceImpl implements ChubbSentViewService
{
    private final ChubbSentViewRepository chubbSentViewRepository;

    public ChubbSentViewServiceImpl(ChubbSentViewRepository chubbSentViewRepository)
    {
        this.chubbSentViewRepository = chubbSentViewRepository;
    }

    @Override
    public List<ChubbSentView> getSentChubbDataOrdered(Integer planYear, String fileDefinitionName)
    {
        // Unlike getSentChubbDataOrdered in ChubbSentDataServiceImpl, this makes no copy. The
        // caller gets the list the repository returned, in ascending file instance id order.
        return chubbSentViewRepository.findByPlanYearAndFileDefinitionNameOrderByFileInstanceId(planYear,
                fileDefinitionName);
    }
}
