/*
 * Thin transactional service that passes a date window and a peoIds string straight through to the
 * payroll repository and returns its results unchanged, with every call run under the
 * sithHediTransactionManager transaction manager.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;

import java.sql.Date;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TalxPayrollService {
    public TalxPayrollService(TalxPayrollRepository talxPayrollRepository) {
        this.talxPayrollRepository = talxPayrollRepository;
    }


    public Iterable<TalxPayroll> findAllOrderByKey(Date beginDate, Date endDate, String peoIds ) {
        return talxPayrollRepository.findAllOrderByKey(beginDate, endDate, peoIds);
    }

    private final TalxPayrollRepository talxPayrollRepository;
}
