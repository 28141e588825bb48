/*
 * Checks the Chubb record rules without a database: the services under test are built over lambdas
 * that return this class's lists and maps in place of repositories. setUp loads the properties
 * from a change-file instance effective 2026-06-01 with plan year start 2026-01-01. It then builds
 * the sent-data cache and the record factory and sends two records, the unchanged C1 and the
 * terminated C2. Anything sent lands in the sent list, but the cache only sees it after
 * loadCaches(), so a test sends everything first and loads last. Tests that change client options
 * or policies do so through the maps and lists the lambdas read.
 */
package com.milavik.cvf.files.risk.chubb;

import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.BUSINESS_ENTITY_TYPE_CHANGE;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.CLIENT_ID;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.COMPANY_ADDRESS_CHANGE;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.DBA_CHANGE;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.FEIN_CHANGE;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.LOCATION_ADD_TO_EXISTING_STATE;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.NAME_CHANGE;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.NEW_LOCATION_ID;
import static com.milavik.cvf.files.risk.chubb.ChubbReasonForEndorsement.UIAN_CHANGE;
import static com.milavik.cvf.files.risk.chubb.ChubbTransactionType.CHANGE;
import static com.milavik.cvf.files.risk.chubb.ChubbTransactionType.NEW_CLIENT;
import static com.milavik.cvf.files.risk.chubb.ChubbTransactionType.TERMINATION;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.milavik.cvf.files.risk.chubb.ChubbFileRecord.RecordType;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentView;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2Chubbpolnbrs;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2CloptnEffdt;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2PeoAddress;
import com.milavik.cvf.jpa.sith.hedi.service.files.ChubbDataRecordViewServiceImpl;
import com.milavik.cvf.jpa.sith.hedi.service.files.ChubbSentDataServiceImpl;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2ChubbpolnbrsService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2CloptnEffdtServiceImpl;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanUtils;

/**
 * The rules of the Chubb records against what earlier files sent: transaction types, reasons for
 * endorsement and their dates, the termination of a client no longer sent, and the sent-data cache.
 * The services are the 007 ones over repositories that return the lists below.
 */
class ChubbRulesTest {
    /**
     * Returned by the sent-data service's lambda whatever the plan year or name, so views added by
     * send() appear on the next loadCaches().
     */
    private final List<ChubbSentView> sent = new ArrayList<>();
    /**
     * Client options by company, read at call time by the client option service. A test can
     * therefore still change them after a record is created.
     */
    private final Map<String, List<PsT2CloptnEffdt>> clientOptions = new HashMap<>();
    /**
     * Companies by id, which the cache reads through companies::get. An unknown id gives null.
     */
    private final Map<String, PsCompanyTblLatestMaterializedView> companies = new HashMap<>();
    private final List<PsT2Chubbpolnbrs> policies = new ArrayList<>();
    /**
     * Filled in setUp from the file instance, not from configuration.
     */
    private final ChubbProperties properties = new ChubbProperties();
    /**
     * The two nulls are dependencies these tests never reach.
     */
    private final ChubbSentDataServiceImpl sentDataService = new ChubbSentDataServiceImpl((planYear, name) -> sent, null, null);
    /**
     * Ignores vendor, state and date and returns the first policy of the company, or null when it
     * has none.
     */
    private final PsT2ChubbpolnbrsService policyService = (vendorId, company, state, asOf) ->
            policies.stream().filter(policy -> policy.getCompany().equals(company)).findFirst().orElse(null);
    /**
     * Both are rebuilt in setUp, so no test sees another test's cache.
     */
    private ChubbSentDataCache cache;
    private ChubbFileRecordFactory factory;

    static Date date(String yyyyMmDd) {
        return Date.valueOf(yyyyMmDd);
    }

    /**
     * Only getPfCorp is overridden; every other getter keeps the base class's behaviour.
     */
    static PsCompanyTblLatestMaterializedView company(String pfCorp) {
        return new PsCompanyTblLatestMaterializedView() {
            @Override
            public String getPfCorp() {
                return pfCorp;
            }
        };
    }

    /** A client location as get_chubb_data returns it; its id is FEIN-state-location-class code. */
    static ChubbDataRecordView view(String company, int fein, String state, String location, String classCode) {
        ChubbDataRecordView view = new ChubbDataRecordView();
        // For example 111111111-CA-L1-8810, the same form as the keys a job saves.
        view.setChubbDataRecordId(fein + "-" + state + "-" + location + "-" + classCode);
        view.setPfCorp("PFA");
        view.setClientId(company);
        view.setClientFein(fein);
        view.setClientName("Acme");
        view.setClientPrimaryAddressLine1("1 Main St");
        view.setClientCity("Fresno");
        view.setClientState("CA");
        view.setClientZip("93701");
        view.setClientLocationLine1("1 Main St");
        view.setClientLocationCity("Fresno");
        view.setClientLocationState(state);
        view.setClientLocationZip("93701");
        view.setWcState(state);
        view.setWcClassCode(classCode);
        view.setLocationId(location);
        // The same day as the plan year start, so an unchanged start date produces no change.
        view.setClientStartDate(date("2026-01-01"));
        view.setBusinessEntityType("Corp");
        view.setRemoteLocation(false);
        view.setWcClient("Y");
        view.setAcePolicySymbolNumber("WC-1");
        return view;
    }

    /**
     * The default record (C1, FEIN 111111111, CA, L1, class 8810) with one test's changes applied
     * on top.
     */
    static ChubbDataRecordView view(Consumer<ChubbDataRecordView> change) {
        ChubbDataRecordView view = view("C1", 111111111, "CA", "L1", "8810");
        change.accept(view);
        return view;
    }

    /** Adds the view, as an earlier file sent it, to what the cache loads. */
    ChubbSentView send(ChubbDataRecordView view) {
        ChubbSentView chubbSentView = new ChubbSentView();
        // copyProperties copies the bean properties whose names match from the created sent-data
        // entity into the view.
        BeanUtils.copyProperties(sentDataService.createChubbSentData(view), chubbSentView);
        sent.add(chubbSentView);
        return chubbSentView;
    }

    @BeforeEach
    void setUp() {
        ChubbFileInstanceView instance = new ChubbFileInstanceView();
        instance.setChubbFileType("change_file");
        instance.setEffectiveDate(date("2026-06-01"));
        instance.setPlanYearStartDate(date("2026-01-01"));
        instance.setPfCorpList("PFA");
        instance.setVendorId("CHUBB");
        properties.loadChubbProperties(instance);
        companies.put("PEO1", company("PFA"));
        companies.put("C3", company("PFA"));
        PsT2CloptnEffdtServiceImpl clientOptionService = new PsT2CloptnEffdtServiceImpl(
                company -> clientOptions.getOrDefault(company, List.of()));
        // The lookup maps only PFA to PEO1, so PFZ finds no PEO. New empty PsT2PeoAddress objects
        // stand in for the PEO address.
        cache = new ChubbSentDataCache(sentDataService, properties,
                (group, pfCorp) -> "pf_corp_to_company".equals(group) && "PFA".equals(pfCorp) ? "PEO1" : null,
                companies::get, PsT2PeoAddress::new, new ChubbDataRecordViewServiceImpl(null), policyService);
        factory = new ChubbFileRecordFactory(properties, cache, sentDataService, policyService, clientOptionService);
        // C1 sent exactly as view() builds it, so an unmodified view is unchanged.
        send(view(v -> { }));
        // C2 sent with a termination date, the case of a client that comes back after it was
        // termed.
        send(view(v -> {
            v.setChubbDataRecordId("222222222-CA-L1-8810");
            v.setClientId("C2");
            v.setClientFein(222222222);
            v.setClientTerminationDate(date("2026-03-31"));
        }));
    }

    /**
     * Creates the record and asks for its type under the run's file command. null means there is
     * nothing to send.
     */
    ChubbTransactionType type(ChubbDataRecordView view) {
        return factory.create(view).getTransactionType(properties.getChubbFileCommand());
    }

    /**
     * Reloads the caches so each call compares against everything sent so far. The record must be
     * a change, or its reasons would mean nothing.
     */
    List<ChubbReasonForEndorsement> reasons(ChubbDataRecordView view) {
        cache.loadCaches();
        ChubbFileRecord record = factory.create(view);
        assertEquals(CHANGE, record.getTransactionType(properties.getChubbFileCommand()));
        return record.getChubbReasonForEndorsements();
    }

    @Test
    void transactionTypes() {
        cache.loadCaches();
        // Identical to what was sent, so there is nothing to send.
        assertNull(type(view(v -> { })));
        // A FEIN sent in the state counts for another client id.
        assertEquals(CHANGE, type(view(v -> v.setClientId("C1B"))));
        // The date set on the current record by itself makes the record a termination.
        assertEquals(TERMINATION, type(view(v -> v.setClientTerminationDate(date("2026-05-31")))));

        // Back after a termination: a new client, without the policy of the old one.
        ChubbDataRecordView back = view(v -> { v.setChubbDataRecordId("222222222-CA-L1-8810"); v.setClientId("C2"); v.setClientFein(222222222); });
        // The key C2 was termed under, now without a termination date, counts as a new client.
        assertEquals(NEW_CLIENT, type(back));
        // The factory clears the policy on the view itself, so the policy of the old client does
        // not carry over.
        assertNull(back.getAcePolicySymbolNumber());

        // A start date moved, but not past the plan year start, alone changes nothing (one after it
        // is in the job test).
        assertNull(type(view(v -> v.setClientStartDate(date("2025-12-01")))));
        assertEquals(CHANGE, type(view(v -> { v.setClientStartDate(date("2025-12-01")); v.setDba("Acme"); })));

        // Under a renewal even an unchanged record is sent as new.
        assertEquals(NEW_CLIENT, factory.create(view(v -> { })).getTransactionType(ChubbFileType.RENEWAL_FILE));
        // A previously sent record with no current match is always a termination.
        assertEquals(TERMINATION, factory.create(view(v -> { }), RecordType.PREVIOUSLY_SENT).getTransactionType(ChubbFileType.CHANGE_FILE));
    }

    @Test
    void reasonsForEndorsementAndTheirDates() {
        assertEquals(List.of(CLIENT_ID), reasons(view(v -> v.setClientId("C1B"))));
        // The new FEIN is compared with what was sent under the old one.
        assertEquals(List.of(FEIN_CHANGE), reasons(view(v -> v.setClientFein(111111112))));
        // Location L2 in CA, a state where L1 was already sent, at a new address.
        assertEquals(List.of(LOCATION_ADD_TO_EXISTING_STATE), reasons(view(v -> {
            v.setChubbDataRecordId("111111111-CA-L2-8810");
            v.setLocationId("L2");
            v.setClientLocationLine1("5 Pine St");
        })));
        // Location L3 at the same address as L1, carrying both a location date and a location id
        // date.
        ChubbDataRecordView newLocationId = view(v -> {
            v.setChubbDataRecordId("111111111-CA-L3-8810");
            v.setLocationId("L3");
            v.setLocationEffdt(date("2026-02-01"));
            v.setLocationIdEffdt(date("2026-04-01"));
        });
        assertEquals(List.of(NEW_LOCATION_ID), reasons(newLocationId));
        assertEquals(List.of(COMPANY_ADDRESS_CHANGE), reasons(view(v -> v.setClientPrimaryAddressLine1("2 Main St"))));
        // Three changes in one record give three reasons, expected in this order.
        assertEquals(List.of(DBA_CHANGE, BUSINESS_ENTITY_TYPE_CHANGE, UIAN_CHANGE), reasons(view(v -> {
            v.setDba("Acme");
            v.setBusinessEntityType("LLC");
            v.setUian("U1");
        })));

        // The later of the location id and location dates; a date before the plan year gives its
        // start; no reason gives the run's effective date.
        assertEquals(date("2026-04-01"), factory.create(newLocationId).getChangeEffectiveDate(CHANGE, NEW_LOCATION_ID));
        ChubbFileRecord renamed = factory.create(view(v -> v.setNameEffdt(date("2025-05-01"))));
        // The 2025-05-01 name date falls before the plan year, so the plan year start 2026-01-01
        // is used.
        assertEquals(date("2026-01-01"), renamed.getChangeEffectiveDate(CHANGE, NAME_CHANGE));
        assertEquals(date("2026-06-01"), renamed.getChangeEffectiveDate(CHANGE, null));
    }

    @Test
    void terminationOfAClientNoLongerSent() {
        // C3's policy effective 2026-02-01, which policyService returns for any state or date.
        PsT2Chubbpolnbrs policy = new PsT2Chubbpolnbrs();
        policy.setCompany("C3");
        policy.setEffdt(date("2026-02-01"));
        policy.setT2PolicyNbr("WC-3");
        policies.add(policy);
        // C3 is sent only here and is not among this run's current records.
        send(view(v -> { v.setChubbDataRecordId("333333333-TX-L1-8810"); v.setClientId("C3"); v.setClientFein(333333333);
                v.setWcState("TX"); }));
        // Loaded after the send above, so C3 is part of what the cache compares against.
        cache.loadCaches();
        // Present when either its client id or its FEIN is in this run.
        cache.cacheCurrentRecord(factory.create(view(v -> v.setClientFein(111111119))));
        // C2's FEIN under another client id.
        cache.cacheCurrentRecord(factory.create(view(v -> { v.setClientId("C2B"); v.setClientFein(222222222); })));

        List<ChubbDataRecordView> missing = new ArrayList<>();
        cache.getPreviouslySentRecordsMissingFromCurrentRecordList().forEach(missing::add);
        assertEquals(1, missing.size());
        ChubbDataRecordView c3 = missing.get(0);
        assertEquals("333333333-TX-L1-8810", c3.getChubbDataRecordId());
        // The missing record gets its policy number from the policy service.
        assertEquals("WC-3", c3.getAcePolicySymbolNumber());

        // Without a stop of coverage (in the job test) it is termed the day before the corp left the
        // file, else on the company's termination date.
        ChubbFileRecord termed = factory.create(c3, RecordType.PREVIOUSLY_SENT);
        // The newest option, 2026-05-01, moves C3 to PFZ, which is outside pf_corp_list, so PFA
        // left the file on that day.
        clientOptions.put("C3", List.of(option("2026-05-01", "Y", "PFZ"), option("2025-01-01", "Y", "PFA")));
        assertEquals(date("2026-04-30"), termed.getClientTerminationDate());
        // Cleared so the next date comes from the new options rather than any date already on the
        // view.
        c3.setClientTerminationDate(null);
        PsT2CloptnEffdt ended = option("2025-01-01", "Y", "PFA");
        ended.setT2CompTermDt(date("2026-04-15"));
        clientOptions.put("C3", List.of(ended));
        assertEquals(date("2026-04-15"), termed.getClientTerminationDate());
    }

    /**
     * Builds a client option with an effective date, a coverage flag and a corp; every other field
     * is left unset.
     */
    static PsT2CloptnEffdt option(String effdt, String wcCoverage, String pfCorp) {
        PsT2CloptnEffdt option = new PsT2CloptnEffdt();
        option.setEffdt(date(effdt));
        option.setT2WcCovrgOptn(wcCoverage);
        option.setPfCorp(pfCorp);
        return option;
    }

    @Test
    void unknownFileInstance() {
        // No instance has id 199, and the lookup lambda passed below returns null for every id.
        properties.setChubbFileInstanceId(199L);
        assertEquals("Could not find transmissions.file_instance 199 for Chubb.", assertThrows(IllegalArgumentException.class,
                () -> new Chubb(null, properties, id -> null, factory, cache).run()).getMessage());
    }

    @Test
    void sentDataCache() {
        // A second row under the same key as C1's, with a different name.
        ChubbSentView renamed = send(view(v -> v.setClientName("Acme Corp")));
        cache.loadCaches();
        // The last row sent for a key is the one compared with.
        assertEquals("Acme Corp", cache.getLastSent(renamed).getClientName());

        // The PEO of a record with no corp is found through its company's corp.
        assertSame(companies.get("PEO1"), cache.getPeoCompany(null, "C3"));
        // PFZ has no lookup entry, so the PEO cannot be found.
        assertEquals("Internal error occurred. Cannot find PEO info for pfCorp PFZ",
                assertThrows(RuntimeException.class, () -> cache.getPeoCompany("PFZ", "C3")).getMessage());
        // C9 is not in the companies map, so the corp cannot be taken from it.
        assertEquals("Unable to find company C9", assertThrows(RuntimeException.class, () -> cache.getPeoCompany(null, "C9")).getMessage());
    }
}
