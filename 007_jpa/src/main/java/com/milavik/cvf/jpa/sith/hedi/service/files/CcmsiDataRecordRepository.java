/*
 * Reads CCMSI data rows by calling a database function in the files schema through a native query,
 * and returns the rows as a stream of entities so a caller can handle them one at a time.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.CcmsiDataRecord;

import java.sql.Date;
import java.util.List;
import java.util.stream.Stream;

import org.springframework.context.annotation.Profile;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.format.annotation.DateTimeFormat;

@Profile("!hypersqlTestRepositories")
public interface CcmsiDataRecordRepository extends CrudRepository<CcmsiDataRecord, String>
{
    @Query(value = "select * from files.get_ccmsi_data_v1(:effectiveDate, :peoIds, :minTermDate, :includeLegacySoiData)", nativeQuery = true)
    Stream<CcmsiDataRecord> streamRecords(@Param("effectiveDate") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) Date effectiveDate,
                                          @Param("peoIds") List<String> peoIds,
                                          @Param("minTermDate") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) Date minTermDate,
                                          @Param("includeLegacySoiData") boolean includeLegacySoiData);
}
