/*
 * Spring component that passes CCMSI records from the repository stream to the caller's consumer,
 * one record at a time, inside a transaction on the sithHediTransactionManager.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.CcmsiDataRecord;

import java.sql.Date;
import java.util.List;
import java.util.function.Consumer;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class CcmsiDataRecordServiceImpl implements CcmsiDataRecordService
{
    private final CcmsiDataRecordRepository ccmsiDataRecordRepository;

    public CcmsiDataRecordServiceImpl(CcmsiDataRecordRepository ccmsiDataRecordRepository)
    {
        this.ccmsiDataRecordRepository = ccmsiDataRecordRepository;
    }

    @Override
    public void forEach(Consumer<CcmsiDataRecord> ccmsiDataRecordConsumer, Date effectiveDate, List<String> peoIds,
                        Date minTermDate, boolean includeLegacySoiData)
    {
        // The stream is opened and drained inside this transactional method, so the consumer runs
        // before the transaction ends. Records arrive in whatever order the database function
        // returns them, and an exception thrown by the consumer stops the iteration.
        ccmsiDataRecordRepository.streamRecords(effectiveDate, peoIds, minTermDate, includeLegacySoiData)
                .forEach(ccmsiDataRecordConsumer);
    }
}
