/*
 * Transactional component that hands a file instance view lookup to its repository and returns the
 * repository's result unchanged.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class ChubbFileInstanceViewServiceImpl implements ChubbFileInstanceViewService
{
    private final ChubbFileInstanceViewRepository chubbFileInstanceViewRepository;

    public ChubbFileInstanceViewServiceImpl(ChubbFileInstanceViewRepository chubbFileInstanceViewRepository)
    {
        this.chubbFileInstanceViewRepository = chubbFileInstanceViewRepository;
    }

    @Transactional(transactionManager = "sithHediTransactionManager")
    @Override
    public ChubbFileInstanceView getChubbFileInstanceView(Long fileInstanceId)
    {
        // The result passes through unchanged, so the caller must handle a missing match. The
        // method-level @Transactional names the same transaction manager as the class-level one.
        return chubbFileInstanceViewRepository.findOne(fileInstanceId);
    }
}
