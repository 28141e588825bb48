package com.milavik.cvf.jpa.sith.hedi.service.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblFileSentRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographics;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentDemographicsView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentPayrollView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayrollBase;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * The configured queries of the Talx and NY DBL jobs, the rows they save per file instance and the
 * sent views they compare the current rows with. Each test runs in a transaction that is rolled
 * back.
 */
@SpringBootTest
@Transactional(transactionManager = "sithHediTransactionManager")
class TalxAndNyDblRepositoriesTest
{
    private static final Integer FILE_INSTANCE_ID = 970101;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private TalxDemographicsService talxDemographicsService;

    @Autowired
    private TalxFileDemographicsService talxFileDemographicsService;

    @Autowired
    private TalxFileSentDemographicsViewService talxFileSentDemographicsViewService;

    @Autowired
    private TalxPayrollService talxPayrollService;

    @Autowired
    private TalxFilePayrollService talxFilePayrollService;

    @Autowired
    private TalxFileSentPayrollViewService talxFileSentPayrollViewService;

    @Autowired
    private TalxSeparationService talxSeparationService;

    @Autowired
    private NyDblRecordService nyDblRecordService;

    @Autowired
    private NyDblFileRecordService nyDblFileRecordService;

    @Autowired
    private NyDblFileSentRecordViewService nyDblFileSentRecordViewService;

    private static <T> List<T> list(Iterable<T> iterable) {
        return StreamSupport.stream(iterable.spliterator(), false).collect(Collectors.toList());
    }

    @Test
    void talxDemographicsAreSavedAndTheSentViewEqualsTheUnchangedRecord() {
        String insert = "insert into files.talx_demographics (ssn, peo_id, effective_date, employee_last_name,"
                + " employee_birth_date, number_of_dependents, rate_of_pay, employee_home_address1) values (?, ?, ?, ?, ?, ?, ?, ?)";
        jdbcTemplate.update(insert, 970000002, "T7A", Date.valueOf("2024-01-01"), "Two", Date.valueOf("1980-02-29"), 2, new BigDecimal("25.50"), "2 Main St");
        jdbcTemplate.update(insert, 970000001, "T7B", Date.valueOf("2024-01-01"), "One", null, null, null, null);
        jdbcTemplate.update(insert, 970000003, "T7C", Date.valueOf("2024-01-01"), "Other PEO", null, null, null, null);
        jdbcTemplate.update(insert, 970000004, "T7A", Date.valueOf("2024-08-01"), "Later", null, null, null, null);

        List<TalxDemographics> current = list(talxDemographicsService.getCurrentTalxDemographicRecords(Date.valueOf("2024-06-30"), "T7A,T7B"));
        assertEquals(List.of(970000001, 970000002), current.stream().map(TalxDemographics::getSsn).collect(Collectors.toList()));
        TalxDemographics two = current.get(1);
        assertEquals("2 Main St", two.getEmployeeHomeAddress1());
        assertEquals(Date.valueOf("1980-02-29"), two.getEmployeeBirthDate());

        talxFileDemographicsService.save(current, FILE_INSTANCE_ID.longValue());
        List<TalxFileSentDemographicsView> sent = list(talxFileSentDemographicsViewService.findAllOrderByFileInstanceId()).stream()
                .filter(view -> FILE_INSTANCE_ID.equals(view.getFileInstanceId())).collect(Collectors.toList());
        assertEquals(2, sent.size());
        TalxFileSentDemographicsView sentTwo = sent.stream().filter(view -> view.getSsn() == 970000002).findFirst().get();
        assertEquals(sentTwo, two);
        two.setRateOfPay(new BigDecimal("25.5"));
        assertEquals(sentTwo, two);
        two.setEmployeeHomeAddress1("3 Main St");
        assertNotEquals(sentTwo, two);
    }

    @Test
    void talxPayrollIsReadInKeyOrderSavedAndComparedWithTheSentView() {
        String insert = "insert into files.talx_payroll (key, peo_id, ssn, fein, work_state_abbreviation, work_location_code,"
                + " check_date, gross_wages, pay_type_1, pay_type_1_hours) values (?, ?, ?, ?, 'CA', 'L1', ?, ?, ?, ?)";
        jdbcTemplate.update(insert, "T7-K2", "T7A", 970000001, 11, Date.valueOf("2024-06-14"), new BigDecimal("1000.00"), "R", new BigDecimal("80.00"));
        jdbcTemplate.update(insert, "T7-K1", "T7A", 970000001, 11, Date.valueOf("2024-06-14"), new BigDecimal("200.00"), "O", new BigDecimal("5.00"));
        jdbcTemplate.update(insert, "T7-K3", "T7A", 970000001, 11, Date.valueOf("2024-07-14"), new BigDecimal("1.00"), null, null);
        jdbcTemplate.update(insert, "T7-K4", "T7C", 970000001, 11, Date.valueOf("2024-06-14"), new BigDecimal("1.00"), null, null);

        List<TalxPayroll> current = list(talxPayrollService.findAllOrderByKey(Date.valueOf("2024-06-01"), Date.valueOf("2024-06-30"), "T7A"));
        assertEquals(List.of("T7-K1", "T7-K2"), current.stream().map(TalxPayroll::getKey).collect(Collectors.toList()));
        assertEquals(0, new BigDecimal("80").compareTo(current.get(1).getPayType1Hours()));

        talxFilePayrollService.save(new ArrayList<TalxPayrollBase>(current), FILE_INSTANCE_ID.longValue());
        List<TalxFileSentPayrollView> sent = list(talxFileSentPayrollViewService.findAllByOrderByFileInstanceId()).stream()
                .filter(view -> FILE_INSTANCE_ID.equals(view.getFileInstanceId())).collect(Collectors.toList());
        assertEquals(List.of("T7-K1", "T7-K2"), sent.stream().map(TalxPayrollBase::getKey).sorted().collect(Collectors.toList()));
        TalxFileSentPayrollView sentK2 = sent.stream().filter(view -> "T7-K2".equals(view.getKey())).findFirst().get();
        assertEquals(current.get(1), sentK2);
        assertNotEquals(current.get(0), sentK2);
    }

    @Test
    void talxSeparationsOfTheLastYear() {
        String insert = "insert into files.talx_separation (ssn, peo_id, fein, last_day_worked, termination_reason_code)"
                + " values (?, 'T7A', 11, current_date - ?, ?)";
        jdbcTemplate.update(insert, 970000011, 30, "QUIT");
        jdbcTemplate.update(insert, 970000012, 400, "OLD");
        assertEquals("QUIT", talxSeparationService.getTalxSeparation(970000011, "T7A").getTerminationReasonCode());
        assertNull(talxSeparationService.getTalxSeparation(970000012, "T7A"));
    }

    @Test
    void nyDblRecordsAreSavedAndTheSentViewTellsWhatChanged() {
        jdbcTemplate.update("insert into files.ny_dbl_record (company, pf_corp, legal_name, federal_ein, company_address1,"
                + " dbl_males, covered_annual_payroll) values ('T7CO1', 'C1', 'One LLC', '123456789', '1 Main St', 3, 100000.00),"
                + " ('T7CO2', 'C1', 'Two LLC', '987654321', '2 Main St', null, null)");
        List<NyDblRecord> current = list(nyDblRecordService.getCurrentNyDblRecords()).stream()
                .filter(record -> record.getCompany().startsWith("T7CO")).collect(Collectors.toList());
        assertEquals(List.of("T7CO1", "T7CO2"), current.stream().map(NyDblRecord::getCompany).collect(Collectors.toList()));
        assertEquals(Long.valueOf(3), current.get(0).getDblMales());

        nyDblFileRecordService.save(current, FILE_INSTANCE_ID.longValue());
        List<NyDblFileSentRecordView> sent = list(nyDblFileSentRecordViewService.findAllOrderByFileInstanceId()).stream()
                .filter(view -> FILE_INSTANCE_ID.equals(view.getFileInstanceId())).collect(Collectors.toList());
        assertEquals(List.of("T7CO1", "T7CO2"), sent.stream().map(NyDblFileSentRecordView::getCompany).sorted().collect(Collectors.toList()));
        NyDblFileSentRecordView sentOne = sent.stream().filter(view -> "T7CO1".equals(view.getCompany())).findFirst().get();
        assertEquals(sentOne, current.get(0));
        current.get(0).setCompanyAddress1("9 New St");
        assertNotEquals(sentOne, current.get(0));
        assertEquals("ADDRESS", current.get(0).getStatus());
    }
}
