/*
 * Declares a callback operation that hands each MetLife eligibility record matching the date, PEO
 * id and term-date filters to a consumer.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.MetLifeEligibilityDataRecord;

import java.sql.Date;
import java.util.List;
import java.util.function.Consumer;

@FunctionalInterface
public interface MetLifeEligibilityDataRecordService
{
    void forEach(Consumer<MetLifeEligibilityDataRecord> metLifeEligibilityDataRecordConsumer, Date effectiveDate,
                 List<String> peoIds, Date minTermDate, boolean includeLegacySoiData);
}
