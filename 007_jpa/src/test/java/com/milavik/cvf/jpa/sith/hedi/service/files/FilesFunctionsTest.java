package com.milavik.cvf.jpa.sith.hedi.service.files;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.milavik.cvf.jpa.sith.hedi.domain.files.CcmsiDataRecord;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.MetLifeEligibilityDataRecord;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * The three database functions the CCMSI, MetLife eligibility and Chubb jobs stream their rows
 * from. Each test runs in a transaction that is rolled back.
 */
@SpringBootTest
@Transactional(transactionManager = "sithHediTransactionManager")
class FilesFunctionsTest
{
    private static final Date EFFECTIVE = Date.valueOf("2024-06-30");
    private static final Date MIN_TERM = Date.valueOf("2024-01-01");

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private CcmsiDataRecordService ccmsiDataRecordService;

    @Autowired
    private MetLifeEligibilityDataRecordService metLifeEligibilityDataRecordService;

    @Autowired
    private ChubbDataRecordViewService chubbDataRecordViewService;

    @Test
    void ccmsiRowsForOneOrSeveralPeoIdsInEffectNotTerminatedAndLegacyOnlyWhenAsked() {
        String insert = "insert into files.ccmsi_data_record (social_security_number, peo_id, effective_date,"
                + " termination_date, legacy_soi_data, last_name, salary_amount, group1_code, client_analysis_1)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        jdbcTemplate.update(insert, 900000002L, "T7A", Date.valueOf("2024-01-01"), null, false, "Two", new BigDecimal("52000.00"), "G1", "CA1");
        jdbcTemplate.update(insert, 900000001L, "T7B", Date.valueOf("2024-01-01"), null, false, "One", null, null, null);
        jdbcTemplate.update(insert, 900000003L, "T7C", Date.valueOf("2024-01-01"), null, false, "Other PEO", null, null, null);
        jdbcTemplate.update(insert, 900000004L, "T7A", Date.valueOf("2024-07-01"), null, false, "Later", null, null, null);
        jdbcTemplate.update(insert, 900000005L, "T7A", Date.valueOf("2023-01-01"), Date.valueOf("2023-12-31"), false, "Gone", null, null, null);
        jdbcTemplate.update(insert, 900000006L, "T7A", Date.valueOf("2023-01-01"), Date.valueOf("2024-02-01"), true, "Legacy", null, null, null);

        List<CcmsiDataRecord> records = new ArrayList<>();
        ccmsiDataRecordService.forEach(records::add, EFFECTIVE, List.of("T7A"), MIN_TERM, false);
        assertEquals(1, records.size());
        CcmsiDataRecord record = records.get(0);
        assertEquals(900000002L, record.getSocialSecurityNumber());
        assertEquals("Two", record.getLastName());
        assertEquals(0, new BigDecimal("52000").compareTo(record.getSalaryAmount()));
        assertEquals("G1", record.getGroup1Code());
        assertEquals("CA1", record.getClientAnalysis1());

        assertEquals(List.of(900000002L, 900000006L), ccmsiSsns(List.of("T7A"), true));
        assertEquals(List.of(900000001L, 900000002L), ccmsiSsns(List.of("T7A", "T7B"), false));
    }

    private List<Long> ccmsiSsns(List<String> peoIds, boolean includeLegacySoiData) {
        List<Long> ssns = new ArrayList<>();
        ccmsiDataRecordService.forEach(record -> ssns.add(record.getSocialSecurityNumber()), EFFECTIVE, peoIds,
                MIN_TERM, includeLegacySoiData);
        return ssns;
    }

    @Test
    void metLifeEligibilityRowsForSeveralPeoIds() {
        String insert = "insert into files.met_life_eligibility_data_record (id, peo_id, effective_date, termination_date,"
                + " legacy_soi_data, social_security_number, last_name, ees_annual_salary, pay_point, zipcode)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        jdbcTemplate.update(insert, "T7-1", "T7A", Date.valueOf("2024-01-01"), null, false, 900000011L, "Alpha", new BigDecimal("61000.50"), "PP1", "12345-6789");
        jdbcTemplate.update(insert, "T7-2", "T7B", Date.valueOf("2024-01-01"), null, false, 900000012L, "Beta", null, null, null);
        jdbcTemplate.update(insert, "T7-3", "T7C", Date.valueOf("2024-01-01"), null, false, 900000013L, "Gamma", null, null, null);
        jdbcTemplate.update(insert, "T7-4", "T7A", Date.valueOf("2023-01-01"), Date.valueOf("2023-06-30"), false, 900000014L, "Delta", null, null, null);

        List<MetLifeEligibilityDataRecord> records = new ArrayList<>();
        metLifeEligibilityDataRecordService.forEach(records::add, EFFECTIVE, List.of("T7A", "T7B"), MIN_TERM, false);
        assertEquals(List.of("T7-1", "T7-2"), records.stream().map(MetLifeEligibilityDataRecord::getId).collect(Collectors.toList()));
        MetLifeEligibilityDataRecord record = records.get(0);
        assertEquals(900000011L, record.getSocialSecurityNumber());
        assertEquals("Alpha", record.getLastName());
        assertEquals(0, new BigDecimal("61000.50").compareTo(record.getEesAnnualSalary()));
        assertEquals("PP1", record.getPayPoint());
        assertEquals("12345-6789", record.getZipcode());
    }

    @Test
    void chubbRowsOfTheVendorAndPlanYearInEffect() {
        String insert = "insert into files.chubb_data_record_view (chubb_data_record_id, vendor_id, effective_date,"
                + " plan_year_start_date, client_name, client_fein, peo_address_line_1, client_primary_address_line_1,"
                + " is_remote_location, wc_basis_estimated_annual_payroll) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        Date planYearStart = Date.valueOf("2024-04-01");
        jdbcTemplate.update(insert, "T7-B", "T7V", Date.valueOf("2024-04-01"), planYearStart, "Bravo", 123456789, "1 PEO Way", "2 Client St", true, new BigDecimal("100000.00"));
        jdbcTemplate.update(insert, "T7-A", "T7V", Date.valueOf("2024-05-01"), planYearStart, "Alpha", 987654321, null, null, false, null);
        jdbcTemplate.update(insert, "T7-C", "T7W", Date.valueOf("2024-04-01"), planYearStart, "Other vendor", null, null, null, null, null);
        jdbcTemplate.update(insert, "T7-D", "T7V", Date.valueOf("2023-04-01"), Date.valueOf("2023-04-01"), "Last plan year", null, null, null, null, null);
        jdbcTemplate.update(insert, "T7-E", "T7V", Date.valueOf("2024-07-01"), planYearStart, "Not yet", null, null, null, null, null);

        List<ChubbDataRecordView> records = new ArrayList<>();
        chubbDataRecordViewService.mapAllRecentOrdered(records::add, EFFECTIVE, "T7V", planYearStart);
        assertEquals(List.of("T7-A", "T7-B"), records.stream().map(ChubbDataRecordView::getChubbDataRecordId).collect(Collectors.toList()));
        ChubbDataRecordView bravo = records.get(1);
        assertEquals("Bravo", bravo.getClientName());
        assertEquals(123456789, bravo.getClientFein());
        assertEquals("1 PEO Way", bravo.getPeoAddressLine1());
        assertEquals("2 Client St", bravo.getClientPrimaryAddressLine1());
        assertEquals(Boolean.TRUE, bravo.getRemoteLocation());
    }
}
