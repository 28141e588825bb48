/*
 * Declares two operations on Chubb data record views: streaming them to a consumer for the given
 * filters, and building one from a record that has already been sent.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;

import java.sql.Date;
import java.util.function.Consumer;

public interface ChubbDataRecordViewService
{
    void mapAllRecentOrdered(Consumer<ChubbDataRecordView> chubbDataRecordConsumer, Date effectiveDate,
                             String vendorId, Date planYearStartDate);

    ChubbDataRecordView convertToChubbDataRecordView(ChubbSent chubbSent);
}
