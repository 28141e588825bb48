/*
 * Each test inserts rows with JdbcTemplate under keys used only here (ids from 970001, names
 * starting with T7), reads them back through the services, and checks both a hit and a miss.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsCompanyTblLatestMaterializedViewService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2ChubbpolnbrsService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2CloptnEffdtService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2PeoAddressService;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * What the Chubb job reads besides its data function and its sent data: its file instance, PEO
 * company lookups, address, policy numbers and client option changes. Each test runs in a
 * transaction that is rolled back.
 */
@SpringBootTest
@Transactional(transactionManager = "sithHediTransactionManager")
class ChubbJobRepositoriesTest
{
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private ChubbFileInstanceViewService chubbFileInstanceViewService;

    @Autowired
    private LookupService lookupService;

    @Autowired
    private PsCompanyTblLatestMaterializedViewService psCompanyTblLatestMaterializedViewService;

    @Autowired
    private PsT2PeoAddressService psT2PeoAddressService;

    @Autowired
    private PsT2ChubbpolnbrsService psT2ChubbpolnbrsService;

    @Autowired
    private PsT2CloptnEffdtService psT2CloptnEffdtService;

    @Test
    void fileInstanceViewOfAnIdOrNullWhenThereIsNone() {
        jdbcTemplate.update("insert into files.chubb_file_instance_view (file_instance_id, file_definition_name,"
                + " pf_corp_list) values (970001, 'Chubb T7', 'C1,C2')");
        ChubbFileInstanceView chubbFileInstanceView = chubbFileInstanceViewService.getChubbFileInstanceView(970001L);
        assertEquals("Chubb T7", chubbFileInstanceView.getFileDefinitionName());
        assertEquals("C1,C2", chubbFileInstanceView.getPfCorpList());
        // An id with no row gives null, not an exception.
        assertNull(chubbFileInstanceViewService.getChubbFileInstanceView(979999L));
    }

    @Test
    void peoCompanyLookupsAddressAndPolicyNumbers() {
        jdbcTemplate.update("insert into files.lookup (id, lookup_group, lookup_name, lookup_value) values"
                + " (970001, 'T7G', 'C1', 'T7CO1'), (970002, 'T7G', '*', 'T7CO2')");
        // Exact name first: C1 has its own row in T7G and gets T7CO1. C9 has none, so the '*' row
        // of that group gives T7CO2. Group T7H has no rows, so C1 there gives null, and the
        // wildcard does not reach across groups.
        assertEquals("T7CO1", lookupService.lookupCompanyId("T7G", "C1"));
        assertEquals("T7CO2", lookupService.lookupCompanyId("T7G", "C9"));
        assertNull(lookupService.lookupCompanyId("T7H", "C1"));

        jdbcTemplate.update("insert into p.ps_company_tbl_latest_materialized_view (company, pf_corp, descr, federal_ein)"
                + " values ('T7CO1', 'C1', 'PEO One Inc', 12345678)");
        PsCompanyTblLatestMaterializedView company = psCompanyTblLatestMaterializedViewService.getCompany("T7CO1");
        assertEquals("C1", company.getPfCorp());
        assertEquals("PEO One Inc", company.getDescr());
        assertEquals(12345678, company.getFederalEin());
        assertNull(psCompanyTblLatestMaterializedViewService.getCompany("T7NONE"));

        jdbcTemplate.update("insert into p.ps_t2_peo_address (effdt, address1_ac, city2) values"
                + " ('2998-01-01', 'Old St', 'Oldtown'), ('2999-01-01', 'New St', 'Newtown')");
        // getLatestAddress takes no key, so it reads the newest effdt in the whole table:
        // 2999-01-01 beats 2998-01-01 here, and the assertion holds only while no other row is
        // dated later.
        assertEquals("New St", psT2PeoAddressService.getLatestAddress().getAddress1Ac());

        jdbcTemplate.update("insert into p.ps_t2_chubbpolnbrs (vendor_id, company, state, t2_peo_id, effdt, t2_policy_nbr)"
                + " values ('T7V', 'T7CO1', 'CA', 'P', '2024-01-01', 'CA-2024'), ('T7V', 'T7CO1', 'CA', 'P', '2024-07-01', 'CA-2024b'),"
                + " ('T7V', 'T7CO1', 'NY', 'P', '2024-03-01', 'NY-2024'), ('T7W', 'T7CO1', 'CA', 'P', '2024-05-01', 'W-2024')");
        // As of 2024-06-30 the T7V CA rows are dated 2024-01-01 and 2024-07-01; only the first is
        // not after the date, so the result is CA-2024. The NY and T7W rows are ignored although
        // they are dated earlier.
        assertEquals("CA-2024", psT2ChubbpolnbrsService.findLatestAsOf("T7V", "T7CO1", "CA", Date.valueOf("2024-06-30")).getT2PolicyNbr());
        // On 2024-07-01 itself the July row counts, so the as-of date is inclusive.
        assertEquals("CA-2024b", psT2ChubbpolnbrsService.findLatestAsOf("T7V", "T7CO1", "CA", Date.valueOf("2024-07-01")).getT2PolicyNbr());
        // The only NY row starts on 2024-03-01, after the date, so null comes back.
        assertNull(psT2ChubbpolnbrsService.findLatestAsOf("T7V", "T7CO1", "NY", Date.valueOf("2024-02-29")));
    }

    @Test
    void clientOptionChangesAndTerminationDate() {
        // pf_client is fixed to PC in every row; only company, date, coverage option, corp and
        // termination date vary.
        String insert = "insert into p.ps_t2_cloptn_effdt (company, pf_client, effdt, t2_wc_covrg_optn, pf_corp, t2_comp_term_dt)"
                + " values (?, 'PC', ?, ?, ?, ?)";
        // Newest first: N, N, Y, N; the coverage changed to N on the second row.
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2024-03-01"), "N", "C1", null);
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2024-02-01"), "N", "C1", Date.valueOf("2024-12-31"));
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2024-01-01"), "Y", "C1", Date.valueOf("2023-12-31"));
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2023-12-01"), "N", "C1", null);
        // Walking back from the newest row, coverage stays N through 2024-02-01 and was Y before
        // it, so 2024-02-01 is returned, not the newest date 2024-03-01.
        assertEquals(Date.valueOf("2024-02-01"), psT2CloptnEffdtService.getEffDtOfWcChangeOrPfCorpChange("T7WC", List.of("C1")));
        // The newest row has no termination date, yet 2024-12-31 comes back, so a null on the
        // newest row does not hide an older value; 2024-12-31 is both on the newer row and the
        // later of the two dates.
        assertEquals(Date.valueOf("2024-12-31"), psT2CloptnEffdtService.getTerminationDate("T7WC"));

        // Coverage always Y: the change is the move from a listed corp to another one.
        jdbcTemplate.update(insert, "T7PF", Date.valueOf("2024-03-01"), "Y", "C9", null);
        jdbcTemplate.update(insert, "T7PF", Date.valueOf("2024-02-01"), "Y", "C9", null);
        jdbcTemplate.update(insert, "T7PF", Date.valueOf("2024-01-01"), "Y", "C1", null);
        // Coverage is unchanged, the newest rows are in C9, outside the list, and the row before
        // them is in C1, so the move happened on 2024-02-01.
        assertEquals(Date.valueOf("2024-02-01"), psT2CloptnEffdtService.getEffDtOfWcChangeOrPfCorpChange("T7PF", List.of("C1")));
        assertNull(psT2CloptnEffdtService.getTerminationDate("T7PF"));
        // With C9 listed as well, no row leaves the listed corps and coverage never changes, so
        // there is no change date.
        assertNull(psT2CloptnEffdtService.getEffDtOfWcChangeOrPfCorpChange("T7PF", List.of("C1", "C9")));
    }
}
