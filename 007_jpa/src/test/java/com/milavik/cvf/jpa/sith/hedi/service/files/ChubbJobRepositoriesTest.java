package com.milavik.cvf.jpa.sith.hedi.service.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsCompanyTblLatestMaterializedViewService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2ChubbpolnbrsService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2CloptnEffdtService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2PeoAddressService;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * What the Chubb job reads besides its data function, and the sent data it saves and reads back.
 * Each test runs in a transaction that is rolled back.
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
    private ChubbSentDataService chubbSentDataService;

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
    void sentDataIsSavedPerFileInstanceAndReadBackByPlanYearAndFileDefinitionInFileInstanceOrder() {
        String insert = "insert into files.chubb_file_instance_view (file_instance_id, plan_year, file_definition_name,"
                + " vendor_id, pf_corp_list, effective_date) values (?, ?, ?, ?, ?, ?)";
        jdbcTemplate.update(insert, 970001L, 2024, "Chubb T7", "T7V", "C1,C2", Date.valueOf("2024-06-30"));
        jdbcTemplate.update(insert, 970002L, 2024, "Chubb T7", "T7V", null, null);
        jdbcTemplate.update(insert, 970003L, 2023, "Chubb T7", "T7V", null, null);

        ChubbFileInstanceView chubbFileInstanceView = chubbFileInstanceViewService.getChubbFileInstanceView(970001L);
        assertEquals("Chubb T7", chubbFileInstanceView.getFileDefinitionName());
        assertEquals("C1,C2", chubbFileInstanceView.getPfCorpList());
        assertEquals(Date.valueOf("2024-06-30"), chubbFileInstanceView.getEffectiveDate());
        assertNull(chubbFileInstanceViewService.getChubbFileInstanceView(979999L));

        chubbSentDataService.saveChubbSentData(List.of(chubbDataRecordView("T7-2", "Second run")), 970002L);
        chubbSentDataService.saveChubbSentData(List.of(chubbDataRecordView("T7-1", "First run"),
                chubbDataRecordView("T7-1b", "First run too")), 970001L);
        chubbSentDataService.saveChubbSentData(chubbDataRecordView("T7-0", "Last plan year"), 970003L);

        List<ChubbSent> sent = chubbSentDataService.getSentChubbDataOrdered(2024, "Chubb T7");
        assertEquals(List.of("T7-1", "T7-1b", "T7-2"),
                sent.stream().map(ChubbSent::getChubbSentDataKey).sorted().collect(Collectors.toList()));
        assertEquals("T7-2", sent.get(2).getChubbSentDataKey());
        assertEquals("Second run", sent.get(2).getClientName());
        assertEquals(123456789, sent.get(2).getClientFein());
        assertEquals("1 Client St", sent.get(2).getClientPrimaryAddressLine1());
        assertEquals(Boolean.TRUE, sent.get(2).getRemoteLocation());
        assertEquals(Integer.valueOf(4), jdbcTemplate.queryForObject("select count(*) from files.chubb_sent_data d"
                + " join files.chubb_file_instance_sent_data s on s.chubb_sent_data_id = d.chubb_sent_data_id"
                + " where s.file_instance_id between 970001 and 970003", Integer.class));
    }

    private ChubbDataRecordView chubbDataRecordView(String chubbDataRecordId, String clientName) {
        ChubbDataRecordView chubbDataRecordView = new ChubbDataRecordView();
        chubbDataRecordView.setChubbDataRecordId(chubbDataRecordId);
        chubbDataRecordView.setClientName(clientName);
        chubbDataRecordView.setClientFein(123456789);
        chubbDataRecordView.setClientPrimaryAddressLine1("1 Client St");
        chubbDataRecordView.setRemoteLocation(true);
        return chubbDataRecordView;
    }

    @Test
    void peoCompanyLookupsAddressAndPolicyNumbers() {
        jdbcTemplate.update("insert into files.lookup (id, lookup_group, lookup_name, lookup_value) values"
                + " (970001, 'T7G', 'C1', 'T7CO1'), (970002, 'T7G', '*', 'T7CO2')");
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
        assertEquals("New St", psT2PeoAddressService.getLatestAddress().getAddress1Ac());

        jdbcTemplate.update("insert into p.ps_t2_chubbpolnbrs (vendor_id, company, state, t2_peo_id, effdt, t2_policy_nbr)"
                + " values ('T7V', 'T7CO1', 'CA', 'P', '2024-01-01', 'CA-2024'), ('T7V', 'T7CO1', 'CA', 'P', '2024-07-01', 'CA-2024b'),"
                + " ('T7V', 'T7CO1', 'NY', 'P', '2024-03-01', 'NY-2024'), ('T7W', 'T7CO1', 'CA', 'P', '2024-05-01', 'W-2024')");
        assertEquals("CA-2024", psT2ChubbpolnbrsService.findLatestAsOf("T7V", "T7CO1", "CA", Date.valueOf("2024-06-30")).getT2PolicyNbr());
        assertEquals("CA-2024b", psT2ChubbpolnbrsService.findLatestAsOf("T7V", "T7CO1", "CA", Date.valueOf("2024-07-01")).getT2PolicyNbr());
        assertNull(psT2ChubbpolnbrsService.findLatestAsOf("T7V", "T7CO1", "NY", Date.valueOf("2024-02-29")));
    }

    @Test
    void clientOptionChangesAndTerminationDate() {
        String insert = "insert into p.ps_t2_cloptn_effdt (company, pf_client, effdt, t2_wc_covrg_optn, pf_corp, t2_comp_term_dt)"
                + " values (?, 'PC', ?, ?, ?, ?)";
        // Newest first: N, N, Y, N; the coverage changed to N on the second row.
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2024-03-01"), "N", "C1", null);
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2024-02-01"), "N", "C1", Date.valueOf("2024-12-31"));
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2024-01-01"), "Y", "C1", Date.valueOf("2023-12-31"));
        jdbcTemplate.update(insert, "T7WC", Date.valueOf("2023-12-01"), "N", "C1", null);
        assertEquals(Date.valueOf("2024-02-01"), psT2CloptnEffdtService.getEffDtOfWcChangeOrPfCorpChange("T7WC", List.of("C1")));
        assertEquals(Date.valueOf("2024-12-31"), psT2CloptnEffdtService.getTerminationDate("T7WC"));

        // Coverage always Y: the change is the move from a listed corp to another one.
        jdbcTemplate.update(insert, "T7PF", Date.valueOf("2024-03-01"), "Y", "C9", null);
        jdbcTemplate.update(insert, "T7PF", Date.valueOf("2024-02-01"), "Y", "C9", null);
        jdbcTemplate.update(insert, "T7PF", Date.valueOf("2024-01-01"), "Y", "C1", null);
        assertEquals(Date.valueOf("2024-02-01"), psT2CloptnEffdtService.getEffDtOfWcChangeOrPfCorpChange("T7PF", List.of("C1")));
        assertNull(psT2CloptnEffdtService.getTerminationDate("T7PF"));
        assertNull(psT2CloptnEffdtService.getEffDtOfWcChangeOrPfCorpChange("T7PF", List.of("C1", "C9")));
    }
}
