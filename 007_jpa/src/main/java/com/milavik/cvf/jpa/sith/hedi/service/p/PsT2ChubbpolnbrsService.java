/*
 * Contract for finding the row for a vendor, company and state that is in effect on a given date.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2Chubbpolnbrs;

import java.sql.Date;

@FunctionalInterface
public interface PsT2ChubbpolnbrsService {
    PsT2Chubbpolnbrs findLatestAsOf(String vendorId, String company, String state, Date asofDate);
}
