/*
 * Streams Chubb data records for an effective date, a vendor and a plan-year start date by calling
 * the files.get_chubb_data database function in a native query.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;

import java.sql.Date;
import java.util.stream.Stream;

import org.springframework.context.annotation.Profile;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.format.annotation.DateTimeFormat;

@Profile("!hypersqlTestRepositories")
public interface ChubbDataRecordViewRepository extends CrudRepository<ChubbDataRecordView, String>
{
    /**
     * The query adds no ORDER BY, so any ordering comes from the database function itself. The
     * stream must be read inside a transaction, which mapAllRecentOrdered in
     * ChubbDataRecordViewServiceImpl provides.
     */
    @Query(value = "select * from files.get_chubb_data(:effectiveDate, :vendorId, :planYearStartDate)", nativeQuery = true)
    Stream<ChubbDataRecordView> streamRecentOrdered(@Param("effectiveDate") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) Date effectiveDate,
                                                    @Param("vendorId") String vendorId,
                                                    @Param("planYearStartDate") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) Date planYearStartDate);
}
