/*
 * Hands each eligibility record from the repository's streamRecords query to a caller-supplied
 * consumer. The effective date, peoIds list, minimum termination date and legacy flag pass
 * straight through. The class-level transaction on sithHediTransactionManager stays open for the
 * whole iteration.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.MetLifeEligibilityDataRecord;

import java.sql.Date;
import java.util.List;
import java.util.function.Consumer;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class MetLifeEligibilityDataRecordServiceImpl implements MetLifeEligibilityDataRecordService
{
    private final MetLifeEligibilityDataRecordRepository eligibilityDataRecordRepository;

    public MetLifeEligibilityDataRecordServiceImpl( final MetLifeEligibilityDataRecordRepository eligibilityDataRecordRepository )
    {
        this.eligibilityDataRecordRepository = eligibilityDataRecordRepository;
    }

    @Override
    public void forEach( final Consumer<MetLifeEligibilityDataRecord> metLifeEligibilityDataRecordConsumer, final Date effectiveDate, final List<String> peoIds, final Date minTermDate, final boolean includeLegacySoiData )
    {
        // The consumer runs inside this method's transaction, so database work it does on the same
        // manager joins it. An exception the consumer throws ends the iteration and leaves this
        // method, and a runtime one rolls the transaction back.
        eligibilityDataRecordRepository
                .streamRecords( effectiveDate, peoIds, minTermDate, includeLegacySoiData )
                .forEach( metLifeEligibilityDataRecordConsumer );
    }
}
