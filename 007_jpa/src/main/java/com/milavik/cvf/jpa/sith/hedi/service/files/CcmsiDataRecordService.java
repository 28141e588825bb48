/*
 * Declares one callback operation that hands each CCMSI record matching the date, PEO id and
 * term-date filters to a consumer.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.CcmsiDataRecord;

import java.sql.Date;
import java.util.List;
import java.util.function.Consumer;

@FunctionalInterface
public interface CcmsiDataRecordService
{
    void forEach(Consumer<CcmsiDataRecord> ccmsiDataRecordConsumer, Date effectiveDate, List<String> peoIds,
                 Date minTermDate, boolean includeLegacySoiData);
}
