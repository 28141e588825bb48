/*
 * Transactional pass-through to NyDblRecordRepository. The configured native query runs inside a
 * transaction on sithHediTransactionManager, which the repository class does not open on its own.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class NyDblRecordService
{
    private final NyDblRecordRepository nyDblRecordRepository;

    public NyDblRecordService( final NyDblRecordRepository nyDblRecordRepository )
    {
        this.nyDblRecordRepository = nyDblRecordRepository;
    }

    public Iterable<NyDblRecord> getCurrentNyDblRecords()
    {
        return nyDblRecordRepository.getCurrentNyDblRecords();
    }
}
