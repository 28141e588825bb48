/*
 * Finds the row in force on a date by scanning one company's rows newest first and returning the
 * first that matches vendor and state and whose effective date is not after the given date.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2Chubbpolnbrs;

import java.sql.Date;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class PsT2ChubbpolnbrsServiceImpl implements PsT2ChubbpolnbrsService {
    public PsT2ChubbpolnbrsServiceImpl(PsT2ChubbpolnbrsRepository psT2ChubbpolnbrsRepository) {
        this.psT2ChubbpolnbrsRepository = psT2ChubbpolnbrsRepository;
    }

    @Override
    public PsT2Chubbpolnbrs findLatestAsOf(String vendorId, String company, String state, Date asOfDate) {
        for (PsT2Chubbpolnbrs psT2Chubbpolnbrs : psT2ChubbpolnbrsRepository.findByCompanyOrderByEffdtDesc(company)) {
            // equals is called on the row's value, so a null vendorId argument never matches.
            if (!psT2Chubbpolnbrs.getVendorId().equals(vendorId)) continue;
            if (!psT2Chubbpolnbrs.getState().equals(state)) continue;
            // compareTo below 1 means effdt is on or before asOfDate; since rows arrive newest
            // first, the first hit is the latest qualifying one. E.g. matching rows effective day
            // 10 and day 1 with as-of day 5: day 10 is skipped and day 1 is returned.
            if (psT2Chubbpolnbrs.getEffdt().compareTo(asOfDate) < 1) return psT2Chubbpolnbrs;
        }
        return null;
    }

    private final PsT2ChubbpolnbrsRepository psT2ChubbpolnbrsRepository;
}
