/*
 * Keeps in-memory lookups of records already sent for the configured plan year and file
 * definition, so callers can ask whether a FEIN, client, state, class code, address or location
 * has been reported before, and which previously sent clients are absent from the current run.
 * loadCaches must run before any of the has or getLast methods, because it creates the sets and
 * maps they read. During a run, cacheCurrentRecord and cacheCurrentFeinStateClassCodeRecord fill
 * the current-run sets that the missing-record checks consult. The PEO company and PEO address
 * lookups are memoized in fields that loadCaches does not reset. Every sent key is a hyphen-joined
 * string built by the same create helpers on both the loading and the lookup side.
 */
package com.milavik.cvf.files.risk.chubb;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2Chubbpolnbrs;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2PeoAddress;
import com.milavik.cvf.jpa.sith.hedi.service.files.ChubbDataRecordViewService;
import com.milavik.cvf.jpa.sith.hedi.service.files.ChubbSentDataService;
import com.milavik.cvf.jpa.sith.hedi.service.files.LookupService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsCompanyTblLatestMaterializedViewService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2ChubbpolnbrsService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2PeoAddressService;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component
public class ChubbSentDataCache {

    private final ChubbSentDataService chubbSentDataService;
    private final ChubbProperties chubbProperties;
    private final LookupService lookupService;
    private final PsCompanyTblLatestMaterializedViewService psCompanyTblLatestMaterializedViewService;
    private final PsT2PeoAddressService psT2PeoAddressService;
    private final ChubbDataRecordViewService chubbDataRecordViewService;
    private final PsT2ChubbpolnbrsService psT2ChubbpolnbrsService;
    /**
     * PEO companies memoized by pfCorp, filled lazily by getPeoCompany and not cleared by
     * loadCaches, so entries last for the life of this bean.
     */
    private final Map<String, PsCompanyTblLatestMaterializedView> peoCompanies = new HashMap<>();

    /**
     * Keyed by getChubbSentDataKey. Because loadCaches puts records in the service's order, a
     * later record with the same key replaces an earlier one, leaving the last one in that order.
     */
    private Map<String, ChubbSent> lastSentRecords;
    private Set<Integer> sentFeins;
    private Set<String> sentCompanies;
    private Set<String> sentCompanyStates;
    private Set<String> sentFeinStates;
    private Set<String> sentFeinStatesClassCodes;
    private Set<String> sentClientName;
    private Set<String> sentCompanyStatesClassCodes;
    private Set<String> sentFeinAddresses;
    private Set<String> sentFeinClientAddresses;
    private Set<String> sentFeinLocationIds;
    /**
     * These three sets describe the records of the run in progress rather than sent data; they
     * start empty after each loadCaches call.
     */
    private Set<String> currentFeinStatesClassCodes;
    private Set<Integer> currentFeins;
    private Set<String> currentCompanies;
    /**
     * Client id to FEIN, taken from the last loaded record for that client id.
     */
    private Map<String, Integer> sentClientIdToFeinMap;
    /**
     * Loaded on first use by getPsT2PeoAddress and reused afterwards.
     */
    private PsT2PeoAddress psT2PeoAddress;

    public ChubbSentDataCache(ChubbSentDataService chubbSentDataService,
                              ChubbProperties chubbProperties,
                              LookupService lookupService,
                              PsCompanyTblLatestMaterializedViewService psCompanyTblLatestMaterializedViewService,
                              PsT2PeoAddressService psT2PeoAddressService,
                              ChubbDataRecordViewService chubbDataRecordViewService,
                              PsT2ChubbpolnbrsService psT2ChubbpolnbrsService) {
        this.chubbSentDataService = chubbSentDataService;
        this.chubbProperties = chubbProperties;
        this.lookupService = lookupService;
        this.psCompanyTblLatestMaterializedViewService = psCompanyTblLatestMaterializedViewService;
        this.psT2PeoAddressService = psT2PeoAddressService;
        this.chubbDataRecordViewService = chubbDataRecordViewService;
        this.psT2ChubbpolnbrsService = psT2ChubbpolnbrsService;
    }

    /**
     * Replaces every sent and current collection with a new empty one before loading, so a second
     * call discards all earlier run state; peoCompanies and psT2PeoAddress are kept.
     */
    public void loadCaches() {
        lastSentRecords = new HashMap<>();
        sentFeins = new HashSet<>();
        sentCompanies = new HashSet<>();
        sentFeinStatesClassCodes = new HashSet<>();
        sentClientName = new HashSet<>();
        sentCompanyStatesClassCodes = new HashSet<>();
        sentFeinAddresses = new HashSet<>();
        sentFeinClientAddresses = new HashSet<>();
        sentFeinLocationIds = new HashSet<>();
        sentFeinStates = new HashSet<>();
        sentCompanyStates = new HashSet<>();
        currentFeinStatesClassCodes = new HashSet<>();
        currentFeins = new HashSet<>();
        currentCompanies = new HashSet<>();
        sentClientIdToFeinMap = new HashMap<>();

        // The order of this list matters, since later entries overwrite earlier ones in
        // lastSentRecords and sentClientIdToFeinMap; duplicate keys in the sets simply collapse.
        List<ChubbSent> chubbDataOrdered = chubbSentDataService.getSentChubbDataOrdered(chubbProperties.getPlanYear(),
                                                                                        chubbProperties.getFileDefinitionName());
        for (ChubbSent chubbSent : chubbDataOrdered) {
            lastSentRecords.put(chubbSent.getChubbSentDataKey(), chubbSent);
            sentFeins.add(chubbSent.getClientFein());
            sentCompanies.add(chubbSent.getClientId());
            sentFeinStates.add(createFeinState(chubbSent));
            sentCompanyStates.add(createCompanyState(chubbSent));
            sentFeinStatesClassCodes.add(createFeinStateClassCode(chubbSent));
            sentClientName.add(createClientName(chubbSent));
            sentCompanyStatesClassCodes.add(createCompanyStateClassCode(chubbSent));
            sentFeinAddresses.add(createFeinAddress(chubbSent));
            sentFeinClientAddresses.add(createFeinClientAddress(chubbSent));
            sentFeinLocationIds.add(createFeinLocationId(chubbSent));
            sentClientIdToFeinMap.put(chubbSent.getClientId(), chubbSent.getClientFein());
        }
    }

    /**
     * For example FEIN 123456789 and state "NJ" give "123456789-NJ"; a null part is rendered as
     * "null" by string concatenation.
     */
    private String createFeinState(ChubbSent chubbSent) {
        return chubbSent.getClientFein() + "-" + chubbSent.getWcState();
    }

    private String createCompanyState(ChubbSent chubbSent) {
        return chubbSent.getClientId() + "-" + chubbSent.getWcState();
    }

    private String createFeinStateClassCode(ChubbSent chubbSent) {
        return createFeinStateClassCode(chubbSent.getClientFein(), chubbSent.getWcState(), chubbSent.getWcClassCode());
    }

    /**
     * The client id is appended straight after the state with no separator: name "ABC", state "NJ"
     * and client id "C100" give "ABC-NJC100".
     */
    private String createClientName(ChubbSent chubbSent) {
        return chubbSent.getClientName() + "-" + chubbSent.getWcState() + chubbSent.getClientId();
    }

    private String createCompanyStateClassCode(ChubbSent chubbSent) {
        return createCompanyStateClassCode(chubbSent.getClientId(), chubbSent.getWcState(), chubbSent.getWcClassCode());
    }

    private String createFeinAddress(ChubbSent chubbSent) {
        return String.format("%s-%s-%s-%s-%s-%s",
                             chubbSent.getClientFein(),
                             chubbSent.getWcState(),
                             chubbSent.getClientLocationZip(),
                             chubbSent.getClientLocationCity(),
                             chubbSent.getClientLocationLine1(),
                             chubbSent.getClientLocationLine2());
    }

    /**
     * Same layout as createFeinAddress, but built from the client's primary address instead of the
     * location address.
     */
    private String createFeinClientAddress(ChubbSent chubbSent) {
        return String.format("%s-%s-%s-%s-%s-%s",
                             chubbSent.getClientFein(),
                             chubbSent.getWcState(),
                             chubbSent.getClientZip(),
                             chubbSent.getClientCity(),
                             chubbSent.getClientPrimaryAddressLine1(),
                             chubbSent.getClientPrimaryAddressLine2());
    }

    private String createFeinLocationId(ChubbSent chubbSent) {
        return chubbSent.getClientFein() + "-" + chubbSent.getLocationId();
    }

    /**
     * Shared by the ChubbSent and ChubbFileRecord overloads so that keys from both sources compare
     * equal: 123456789, "NJ" and "1234" give "123456789-NJ-1234".
     */
    private String createFeinStateClassCode(Integer fein, String state, String classCode) {
        return fein + "-" + state + "-" + classCode;
    }

    private String createCompanyStateClassCode(String company, String state, String classCode) {
        return company + "-" + state + "-" + classCode;
    }

    /**
     * With a null pfCorp, the company's own row supplies it and the method recurses once; it
     * throws if that company or its pfCorp is missing. With a pfCorp, the PEO company id comes
     * from the lookup group in the properties, and the company row found for it is memoized.
     */
    public PsCompanyTblLatestMaterializedView getPeoCompany(String pfCorp, String companyId) {
        if (pfCorp == null) {
            PsCompanyTblLatestMaterializedView company = psCompanyTblLatestMaterializedViewService.getCompany(companyId);
            if (company == null) {
                throw new RuntimeException("Unable to find company " + companyId);
            }
            if (company.getPfCorp() == null) {
                throw new RuntimeException("PfCorp is null for company " + companyId);
            }
            return getPeoCompany(company.getPfCorp(), companyId);
        }

        // Only a found company is stored, so a failed lookup leaves no entry and is retried on the
        // next call for the same pfCorp.
        if (peoCompanies.get(pfCorp) == null) {
            String peoCompanyId = lookupService.lookupCompanyId(chubbProperties.getPfCorpLookupGroup(), pfCorp);
            if (peoCompanyId != null) {
                PsCompanyTblLatestMaterializedView psCompanyTblLatestMaterializedView = psCompanyTblLatestMaterializedViewService.getCompany(peoCompanyId);
                if (psCompanyTblLatestMaterializedView != null) {
                    peoCompanies.put(pfCorp, psCompanyTblLatestMaterializedView);
                }
            }
        }

        // Reached with no entry when the lookup returned no id or no company row matched it; the
        // caller then gets an exception rather than null.
        PsCompanyTblLatestMaterializedView peoCompany = peoCompanies.get(pfCorp);
        if (peoCompany == null) {
            throw new RuntimeException("Internal error occurred. Cannot find PEO info for pfCorp " + pfCorp);
        }
        return peoCompany;
    }

    /**
     * If the service returns null, the field stays null and the service is queried again on the
     * next call.
     */
    public PsT2PeoAddress getPsT2PeoAddress() {
        if (psT2PeoAddress == null) {
            psT2PeoAddress = psT2PeoAddressService.getLatestAddress();
        }
        return psT2PeoAddress;
    }

    public ChubbSent createChubbSent(ChubbDataRecordView chubbDataRecordView) {
        return chubbSentDataService.createChubbSentData(chubbDataRecordView);
    }

    /**
     * Returns null when nothing was sent under this record's key.
     */
    public ChubbSent getLastChubbSent(ChubbSent chubbSent) {
        return lastSentRecords.get(chubbSent.getChubbSentDataKey());
    }

    /**
     * Uses the file record's data record id as the key into the same map.
     */
    public ChubbSent getLastChubbSent(ChubbFileRecord chubbFileRecord) {
        return lastSentRecords.get(chubbFileRecord.getChubbDataRecordId());
    }

    /**
     * Scans every value and so depends on ChubbSent's equals, unlike the key-based lookups above;
     * it takes time linear in the number of sent keys.
     */
    public boolean hasRecordBeenSent(ChubbSent chubbSent) {
        return lastSentRecords.containsValue(chubbSent);
    }

    /**
     * True when either the FEIN or the client id appears in any loaded sent record.
     */
    public boolean hasCompanyOrFeinBeenSent(ChubbSent chubbSent) {
        return hasFeinBeenSent(chubbSent) || hasCompanyBeenSent(chubbSent);
    }

    public boolean hasFeinBeenSent(ChubbSent chubbSent) {
        return sentFeins.contains(chubbSent.getClientFein());
    }

    public boolean hasCompanyBeenSent(ChubbSent chubbSent) {
        return sentCompanies.contains(chubbSent.getClientId());
    }

    /**
     * A match on either the FEIN-state or the client-state pair counts, so a record under a new
     * client id but a previously sent FEIN in the same state is treated as sent.
     */
    public boolean hasCompanyStateBeenSent(ChubbSent chubbSent) {
        return sentFeinStates.contains(createFeinState(chubbSent)) || sentCompanyStates.contains(createCompanyState(chubbSent));
    }

    /**
     * False when nothing was sent under the key; otherwise true only when that last sent record
     * carries a termination date.
     */
    public boolean isLastSentRecordTermed(ChubbSent chubbSent) {
        ChubbSent previousChubbSent = lastSentRecords.get(chubbSent.getChubbSentDataKey());
        if (previousChubbSent == null) {
            return false;
        }
        return previousChubbSent.getClientTerminationDate() != null;
    }

    /**
     * Returns false when nothing was sent under the key. Otherwise both start dates are expected
     * to be non-null, since compareTo is called on the previous one with the current one as
     * argument.
     */
    public boolean doesLastSentRecordHaveDifferentStartDate(ChubbSent chubbSent) {
        ChubbSent previousChubbSent = lastSentRecords.get(chubbSent.getChubbSentDataKey());
        if (previousChubbSent == null) {
            return false;
        }

        Date previousStartDate = previousChubbSent.getClientStartDate();
        Date currentStartDate = chubbSent.getClientStartDate();

        return previousStartDate.compareTo(currentStartDate) != 0;
    }

    /**
     * Same lookup as getLastChubbSent(ChubbSent).
     */
    public ChubbSent getLastSent(ChubbSent chubbSent) {
        return lastSentRecords.get(chubbSent.getChubbSentDataKey());
    }


    public boolean hasFeinStateClassCodeBeenSent(ChubbSent chubbSent) {
        return sentFeinStatesClassCodes.contains(createFeinStateClassCode(chubbSent));
    }

    /**
     * Matches on the name, state and client id combination produced by createClientName.
     */
    public boolean hasClientName(ChubbSent chubbSent) {
        return sentClientName.contains(createClientName(chubbSent));
    }

    public boolean hasCompanyStateClassCodeBeenSent(ChubbSent chubbSent) {
        return sentCompanyStatesClassCodes.contains(createCompanyStateClassCode(chubbSent));
    }

    /**
     * The ChubbFileRecord overloads build the same key format from the file record's fields, so
     * they match keys loaded from sent data.
     */
    public boolean hasFeinStateClassCodeBeenSent(ChubbFileRecord chubbFileRecord) {
        return sentFeinStatesClassCodes.contains(createFeinStateClassCode(chubbFileRecord));
    }

    private String createFeinStateClassCode(ChubbFileRecord chubbFileRecord) {
        return createFeinStateClassCode(chubbFileRecord.getClientFein(), chubbFileRecord.getWcState(), chubbFileRecord.getWcClassCode());
    }

    public boolean hasCompanyStateClassCodeBeenSent(ChubbFileRecord chubbFileRecord) {
        return sentCompanyStatesClassCodes.contains(createCompanyStateClassCode(chubbFileRecord));
    }

    private String createCompanyStateClassCode(ChubbFileRecord chubbFileRecord) {
        return createCompanyStateClassCode(chubbFileRecord.getClientId(), chubbFileRecord.getWcState(), chubbFileRecord.getWcClassCode());
    }

    public boolean hasFeinAddressBeenSent(ChubbSent chubbSent) {
        return sentFeinAddresses.contains(createFeinAddress(chubbSent));
    }

    public boolean hasFeinClientAddressBeenSent(ChubbSent chubbSent) {
        return sentFeinClientAddresses.contains(createFeinClientAddress(chubbSent));
    }

    public boolean hasFeinLocationIdBeenSent(ChubbSent chubbSent) {
        return sentFeinLocationIds.contains(createFeinLocationId(chubbSent));
    }

    /**
     * Lets hasFeinStateClassCodeBeenSentInCurrentSetOfRecords detect a FEIN, state and class code
     * repeated within the same run.
     */
    public void cacheCurrentFeinStateClassCodeRecord(ChubbFileRecord chubbFileRecord) {
        currentFeinStatesClassCodes.add(createFeinStateClassCode(chubbFileRecord));
    }

    /**
     * These two sets decide isRecordMissingFromCurrentRecordSet, so every record of the run must
     * pass through here before missing records are collected.
     */
    public void cacheCurrentRecord(ChubbFileRecord chubbFileRecord) {
        currentFeins.add(chubbFileRecord.getClientFein());
        currentCompanies.add(chubbFileRecord.getClientId());
    }

    public boolean hasFeinStateClassCodeBeenSentInCurrentSetOfRecords(ChubbFileRecord chubbFileRecord) {
        return currentFeinStatesClassCodes.contains(createFeinStateClassCode(chubbFileRecord));
    }

    public boolean isRecordMissingFromCurrentRecordSet(ChubbDataRecordView chubbDataRecordView) {
        return isRecordMissingFromCurrentRecordSet(chubbDataRecordView.getClientFein(), chubbDataRecordView.getClientId());
    }

    /**
     * Missing only when neither id appears in the run: a sent record for client "C1" with FEIN 111
     * is not missing if the run contains FEIN 111 under another client id.
     */
    public boolean isRecordMissingFromCurrentRecordSet(Integer fein, String company) {
        return !currentCompanies.contains(company) && !currentFeins.contains(fein);
    }

    public ChubbDataRecordView convertToChubbDataRecordView(ChubbSent chubbSent) {
        return chubbDataRecordViewService.convertToChubbDataRecordView(chubbSent);
    }

    /**
     * Walks the last sent record of each key, converts those whose client and FEIN are both absent
     * from the current run, and fills gaps in the converted view. It must run after the run's
     * records were cached through cacheCurrentRecord, or every sent record counts as missing.
     */
    public Iterable<ChubbDataRecordView> getPreviouslySentRecordsMissingFromCurrentRecordList() {
        Collection<ChubbDataRecordView> chubbDataRecordViews = new ArrayList<>();
        for (ChubbSent chubbSent : lastSentRecords.values()) {
            if (isRecordMissingFromCurrentRecordSet(chubbSent)) {
                ChubbDataRecordView chubbDataRecordView = chubbDataRecordViewService.convertToChubbDataRecordView(chubbSent);
                // The sent data key becomes the record id when the conversion leaves it empty.
                if (chubbDataRecordView.getChubbDataRecordId() == null) {
                    chubbDataRecordView.setChubbDataRecordId(chubbSent.getChubbSentDataKey());
                }
                // A whitespace-only policy number counts as absent here, the same as null.
                if (chubbDataRecordView.getAcePolicySymbolNumber() == null || "".equals(chubbDataRecordView.getAcePolicySymbolNumber().trim())) {
                    // No policy on the record; pull it from the current PS_T2_CHUBBPOLNBRS table
                    PsT2Chubbpolnbrs psT2Chubbpolnbrs =
                         psT2ChubbpolnbrsService.findLatestAsOf(chubbProperties.getVendorId(),
                                                                chubbDataRecordView.getClientId(),
                                                                chubbDataRecordView.getWcState(),
                                                                chubbProperties.getEffectiveDate());
                    // When no policy row is found, the record is still returned with its policy
                    // fields left as they were.
                    if (psT2Chubbpolnbrs != null) {
                        chubbDataRecordView.setAcePolicySymbolNumber(psT2Chubbpolnbrs.getT2PolicyNbr());
                        chubbDataRecordView.setPolicyType(psT2Chubbpolnbrs.getT2ChubbPoliType());
                        chubbDataRecordView.setAceIssuingCompany(psT2Chubbpolnbrs.getT2ChubbIssuComp());
                    }
                }
                chubbDataRecordViews.add(chubbDataRecordView);
            }
        }
        return chubbDataRecordViews;
    }

    public boolean isRecordMissingFromCurrentRecordSet(ChubbSent chubbSent) {
        return isRecordMissingFromCurrentRecordSet(chubbSent.getClientFein(), chubbSent.getClientId());
    }

    /**
     * Returns null when the client id appears in no loaded sent record.
     */
    public Integer getSentFeinByClientId(String clientId) {
        return sentClientIdToFeinMap.get(clientId);
    }
}
