/*
 * Fetches payroll rows by passing the begin date, end date and PEO ids from TalxProperties to
 * TalxPayrollService. It is a Spring bean built by constructor injection.
 */
package com.milavik.cvf.files.payroll.talx;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxPayrollService;

import org.springframework.stereotype.Component;

@Component
public class TalxPayrollMediator {

    private final TalxProperties talxProperties;
    private final TalxPayrollService talxPayrollService;

    public TalxPayrollMediator(TalxProperties talxProperties, TalxPayrollService talxPayrollService) {
        this.talxProperties = talxProperties;
        this.talxPayrollService = talxPayrollService;
    }

    public Iterable<TalxPayroll> getTalxPayrollRecords() {
        // The three property values are read at each call, not cached here, so the next call
        // passes whatever they hold then.
        return talxPayrollService.findAllOrderByKey(talxProperties.getBeginDate(), talxProperties.getEndDate(), talxProperties.getTalxPeoIds());
    }
}
