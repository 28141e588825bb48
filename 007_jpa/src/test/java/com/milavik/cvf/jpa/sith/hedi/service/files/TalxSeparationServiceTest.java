/*
 * Inserts two separations dated relative to current_date and checks that the service returns the
 * recent one by ssn and PEO id, and null for the older one.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Talx separations read through the configured query: only those of the last year. The test
 * runs in a transaction that is rolled back.
 */
@SpringBootTest
@Transactional(transactionManager = "sithHediTransactionManager")
class TalxSeparationServiceTest
{
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private TalxSeparationService talxSeparationService;

    @Test
    void talxSeparationsOfTheLastYear() {
        String insert = "insert into files.talx_separation (ssn, peo_id, fein, last_day_worked, termination_reason_code)"
                + " values (?, 'T7A', 11, current_date - ?, ?)";
        // 30 days back lies within the last year and is found; 400 days back lies beyond any year,
        // leap or not, so the second lookup gets null.
        jdbcTemplate.update(insert, 970000011, 30, "QUIT");
        jdbcTemplate.update(insert, 970000012, 400, "OLD");
        assertEquals("QUIT", talxSeparationService.getTalxSeparation(970000011, "T7A").getTerminationReasonCode());
        assertNull(talxSeparationService.getTalxSeparation(970000012, "T7A"));
    }
}
