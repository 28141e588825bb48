/*
 * Returns the NyDblFileSentRecordView rows sorted ascending by fileInstanceId, inside a
 * transaction on sithHediTransactionManager. It only delegates to the repository's derived query,
 * adds no filtering, and holds no state beyond the injected repository.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblFileSentRecordView;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class NyDblFileSentRecordViewService
{
    private final NyDblFileSentRecordViewRepository nyDblFileSentRecordViewRepository;

    public NyDblFileSentRecordViewService( final NyDblFileSentRecordViewRepository nyDblFileSentRecordViewRepository )    {
        this.nyDblFileSentRecordViewRepository = nyDblFileSentRecordViewRepository;
    }
    public Iterable<NyDblFileSentRecordView> findAllOrderByFileInstanceId()
    {
        return nyDblFileSentRecordViewRepository.findAllByOrderByFileInstanceId();
    }
}
