package com.milavik.cvf.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographics;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxSeparation;
import com.milavik.cvf.jpa.sith.hedi.service.files.NyDblRecordService;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxDemographicsService;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxPayrollService;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxSeparationRepository;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The program starts with its application.properties (the datasource password comes from
 * hedi.passwordFunction), every file job is a bean by its --file_name, and the configured
 * talx and ny-dbl queries bind their parameters. Job itself is left out by its profile.
 */
@SpringBootTest
@ActiveProfiles("excludeCommandLineRunners")
class MilaVikCvfFilesMainTest {
    private static final String TABLES = "files.talx_demographics, files.talx_payroll, files.talx_separation, files.ny_dbl_record";

    @Autowired
    private ApplicationContext context;
    @Autowired
    private TalxDemographicsService talxDemographicsService;
    @Autowired
    private TalxPayrollService talxPayrollService;
    @Autowired
    private TalxSeparationRepository talxSeparationRepository;
    @Autowired
    private NyDblRecordService nyDblRecordService;
    private JdbcTemplate jdbcTemplate;

    @Autowired
    void setDataSource(DataSource dataSource) {
        jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @BeforeEach
    @AfterEach
    void truncate() {
        jdbcTemplate.execute("truncate " + TABLES);
    }

    @Test
    void everyFileJobIsABeanByItsName() {
        for (String fileName : List.of("ansi5010", "ccmsi", "chubb", "talx", "metLifeEligibility", "wageWorks", "NyDbl")) {
            assertTrue(context.getBean(fileName) instanceof FileJobRunner, fileName);
        }
        assertTrue(context.getBeansOfType(Job.class).isEmpty());
    }

    @Test
    void theQueriesUseEveryParameter() {
        jdbcTemplate.update("insert into files.talx_demographics (ssn, peo_id, effective_date, employee_last_name) values"
                + " (1, 'A', '2024-01-01', 'One'), (2, 'B', '2024-01-01', 'Two'), (3, 'A', '2025-01-01', 'Three')");
        jdbcTemplate.update("insert into files.talx_payroll (key, peo_id, ssn, fein, work_state_abbreviation, work_location_code, check_date) values"
                + " ('k2', 'A', 2, 9, 'NY', 'L', '2024-03-01'), ('k1', 'A', 1, 9, 'NY', 'L', '2024-03-08'),"
                + " ('k3', 'A', 1, 9, 'NY', 'L', '2024-05-01'), ('k4', 'B', 1, 9, 'NY', 'L', '2024-03-01')");
        jdbcTemplate.update("insert into files.talx_separation (ssn, peo_id, fein, last_day_worked) values"
                + " (1, 'A', 9, '2024-01-31'), (2, 'A', 9, '2023-01-31'), (3, 'B', 9, '2024-01-31')");
        jdbcTemplate.update("insert into files.ny_dbl_record (company, legal_name, dbl_males) values ('C1', 'Legal', 4)");

        Date june = Date.valueOf("2024-06-30");
        assertEquals(List.of(1, 2), keys(talxDemographicsService.getCurrentTalxDemographicRecords(june, "A,B"), TalxDemographics::getSsn));
        assertEquals(List.of(1), keys(talxDemographicsService.getCurrentTalxDemographicRecords(june, "A"), TalxDemographics::getSsn));
        assertEquals(List.of("k1", "k2"), keys(talxPayrollService.findAllOrderByKey(Date.valueOf("2024-03-01"), Date.valueOf("2024-04-01"), "A"), TalxPayroll::getKey));
        assertEquals(List.of(1), keys(talxSeparationRepository.findAll(Date.valueOf("2024-01-01"), "A"), TalxSeparation::getSsn));
        List<NyDblRecord> nyDblRecords = keys(nyDblRecordService.getCurrentNyDblRecords(), Function.identity());
        assertEquals(1, nyDblRecords.size());
        assertEquals("Legal", nyDblRecords.get(0).getLegalName());
        assertEquals(4L, nyDblRecords.get(0).getDblMales());
    }

    private static <T, R> List<R> keys(Iterable<T> rows, Function<T, R> key) {
        List<R> keys = new ArrayList<>();
        rows.forEach(row -> keys.add(key.apply(row)));
        return keys;
    }
}
