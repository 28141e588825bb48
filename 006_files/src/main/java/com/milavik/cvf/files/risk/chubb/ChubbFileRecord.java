package com.milavik.cvf.files.risk.chubb;

import com.milavik.cvf.commons.calendar.UtilDate;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsCompanyTblLatestMaterializedView;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2Chubbpolnbrs;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2PeoAddress;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2ChubbpolnbrsService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2CloptnEffdtService;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wraps one ChubbDataRecordView together with the run's ChubbProperties and the sent-data cache.
 * Most getters pass straight through to the view. Some methods write back into the view: the
 * termination date, the cleared ACE policy fields and the business entity type. So the view that
 * is later saved reflects what this record reported.
 */
public class ChubbFileRecord implements Cloneable {
    
    // ******************************************************************************************
    // MARK: - Fields
    // ******************************************************************************************
    
    private static final Log LOG = LogFactory.getLog(ChubbFileRecord.class);
    
    private final ChubbDataRecordView chubbDataRecordView;
    private final ChubbProperties chubbProperties;
    private final ChubbSentDataCache chubbSentDataCache;
    private final PsCompanyTblLatestMaterializedView peoCompany;
    private final PsT2PeoAddress psT2PeoAddress;
    private final PsT2ChubbpolnbrsService psT2ChubbpolnbrsService;
    private final PsT2CloptnEffdtService psT2CloptnEffdtService;
    private final RecordType recordType;
    /**
     * Set only by getTransactionType, and only when a start-date difference crosses the plan year
     * start and the record is reported as NEW_CLIENT. It stays false until that method has run.
     */
    private boolean changedStartDate = false;

    /**
     * Lazily built by getChubbReasonForEndorsements and then reused. A later change to the cache
     * or the view does not refresh it.
     */
    private List<ChubbReasonForEndorsement> chubbReasonForEndorsements;
    
    // ******************************************************************************************
    // MARK: - Constructors
    // ******************************************************************************************

    public ChubbFileRecord(ChubbDataRecordView chubbDataRecordView, ChubbProperties chubbProperties,
            ChubbSentDataCache chubbSentDataCache, PsT2ChubbpolnbrsService psT2ChubbpolnbrsService,
            PsT2CloptnEffdtService psT2CloptnEffdtService, RecordType recordType) {
        this.chubbDataRecordView = chubbDataRecordView;
        this.chubbProperties = chubbProperties;
        this.chubbSentDataCache = chubbSentDataCache;
        this.psT2ChubbpolnbrsService = psT2ChubbpolnbrsService;
        this.psT2CloptnEffdtService = psT2CloptnEffdtService;
        this.recordType = recordType;
        // The PEO company and address are resolved once, at construction. The getters for PEO
        // name, FEIN and address read these captured objects.
        this.peoCompany = chubbSentDataCache.getPeoCompany(chubbDataRecordView.getPfCorp(), chubbDataRecordView.getClientId());
        this.psT2PeoAddress = chubbSentDataCache.getPsT2PeoAddress();
    }
    
    // ******************************************************************************************
    // MARK: - PROPERTIES
    // ******************************************************************************************

    public String getChubbDataRecordId() {
        return chubbDataRecordView.getChubbDataRecordId();
    }

    public Integer getClientFein() {
        return chubbDataRecordView.getClientFein();
    }
    
    public String getDba() {
        return chubbDataRecordView.getDba();
    }
    
    /**
     * When a previously sent record has no termination date, the date is looked up
     * and also set in the {@link ChubbDataRecordView record}, so that the returned value
     * matches the data that is saved for the record.
     * 
     * @return the client's termination date: typically the date that the current state
     * is being termed.
     */
    public Date getClientTerminationDate() {
        // The lookup runs only for PREVIOUSLY_SENT records that have no date yet. Once a value is
        // set, later calls return it without querying again. A null result is also written back,
        // so the lookup repeats on the next call.
        if (recordType == RecordType.PREVIOUSLY_SENT && chubbDataRecordView.getClientTerminationDate() == null) {
            
            Date terminationDate = psT2CloptnEffdtService.getEffDtOfWcChangeOrPfCorpChange(chubbDataRecordView.getClientId(), 
                                                                                           chubbProperties.getPfCorps());
            
            // A WC or PF-corp change effective date marks the first day of the new arrangement.
            // The old one therefore ends the day before, e.g. an EFFDT of 2/1 gives 1/31.
            if (terminationDate != null) {
                /*
                 * If an EFFDT has been found, then set the term date to the previous day, ex: 2/1 - 1/31
                 */
                terminationDate = UtilDate.toSqlDate(UtilDate.dateAdd(terminationDate,Calendar.DAY_OF_MONTH,-1));
            }
            
            // Falls back to the client's general termination date only when no WC or PF-corp
            // change date was found.
            if (terminationDate == null) {
                terminationDate = psT2CloptnEffdtService.getTerminationDate(chubbDataRecordView.getClientId());
            }
            
            chubbDataRecordView.setClientTerminationDate(terminationDate);
        }
        return chubbDataRecordView.getClientTerminationDate();
    }
    
    public RecordType getRecordType() {
        return recordType;
    }
    
    public String getClientPrimaryAddressLine1() {
        return chubbDataRecordView.getClientPrimaryAddressLine1();
    }
    
    public String getClientPrimaryAddressLine2() {
        return chubbDataRecordView.getClientPrimaryAddressLine2();
    }
    
    public String getClientCity() {
        return chubbDataRecordView.getClientCity();
    }
    
    public String getClientState() {
        return chubbDataRecordView.getClientState();
    }
    
    public String getClientZip() {
        return chubbDataRecordView.getClientZip();
    }
    
    public String getPfCorp() {
        return chubbDataRecordView.getPfCorp();
    }
    
    /**
     * For remote locations, line 1, line 2, city and zip are suppressed. State is still returned,
     * see getClientLocationState.
     */
    public String getClientLocationLine1() {
        // Reject remote location data.
        if (chubbDataRecordView.getRemoteLocation()) {
            return null;
        }
        return chubbDataRecordView.getClientLocationLine1();
    }
    
    public String getClientLocationLine2() {
        // Reject remote location data.
        if (chubbDataRecordView.getRemoteLocation()) {
            return null;
        }
        return chubbDataRecordView.getClientLocationLine2();        
    }
    
    public String getClientLocationCity() {
        // Reject remote location data.
        if (chubbDataRecordView.getRemoteLocation()) {
            return null;
        }
        return chubbDataRecordView.getClientLocationCity();        
    }
    
    /**
     * Unlike the other location getters, the state is returned even for remote locations.
     */
    public String getClientLocationState() {
        return chubbDataRecordView.getClientLocationState();        
    }

    public String getClientLocationZip() {
        // Reject remote location data.
        if (chubbDataRecordView.getRemoteLocation()) {
            return null;
        }
        return chubbDataRecordView.getClientLocationZip(); 
    }
    
    public String getNaicsCode() {
        return chubbDataRecordView.getNaicsCode();
    }
    
    public String getBureauFileNumber() {
        return chubbDataRecordView.getBureauFileNumber();
    }
    
    public String getUian() {
        return chubbDataRecordView.getUian();
    }

    public Integer getNumberOfEmployees() {
        return chubbDataRecordView.getNumberOfEmployees();
    }

    public String getAcePolicySymbolNumber() {
        return chubbDataRecordView.getAcePolicySymbolNumber();
    }

    public String getAceIssuingCompany() {
        return chubbDataRecordView.getAceIssuingCompany();
    }

    public String getWcClassCode() {
        return chubbDataRecordView.getWcClassCode();
    }
    
    public BigDecimal getWcBasisEstimatedAnnualPayroll() {
        return chubbDataRecordView.getWcBasisEstimatedAnnualPayroll();
    }

    public Date getArd() {
        return chubbDataRecordView.getArd();
    }

    public String getExpMod() {
        return chubbDataRecordView.getExpMod();
    }

    public Integer getNumberOfDomestics() {
        return chubbDataRecordView.getNumberOfDomestics();
    }
    
    public String getExpiringAcePolicyNumber() {
        return chubbDataRecordView.getExpiringAcePolicyNumber();
    }
    
     public Date getClientStartDate() {
        return chubbDataRecordView.getClientStartDate();
    }
    
    public String getClientName() {
        return chubbDataRecordView.getClientName();
    }
    
    public String getPolicyType() {
        return chubbDataRecordView.getPolicyType();
    }
    
    public String getLocationId() {
        return chubbDataRecordView.getLocationId();
    }
    
    public String getOutputFilePath() {
        return chubbProperties.getOutputFilePath();
    }
    
    public String getErrorReportPath() {
        return chubbProperties.getErrorReportPath();
    }
    
    public String getWarningReportPath() {
        return chubbProperties.getWarningReportPath();
    }
    
    public ChubbFileType getChubbFileCommand() {
        return chubbProperties.getChubbFileCommand();
    }
    
    public String getPeoLegalName() {
        return peoCompany.getDescr();
    }
    
    public Integer getPeoFein() {
        return peoCompany.getFederalEin();
    }
    
    public String getPeoAddressLine1() {
        return psT2PeoAddress.getAddress1Ac();
    }
    public String getPeoAddressLine2() {
        return psT2PeoAddress.getAddress2Ac();
    }
    
    public String getPeoCity() {
        return psT2PeoAddress.getCity2();
    }
    
    public String getPeoState() {
        return psT2PeoAddress.getState2();
    }
    
    public String getPeoZip() {
        return psT2PeoAddress.getPostal2();
    }

    public Date getEffectiveDate() {
        return chubbProperties.getEffectiveDate();
    }
    
    public Long getAceJobId() {
        return chubbProperties.getChubbFileInstanceId();
    }
    
    public Integer getPlanYear() {
        return chubbProperties.getPlanYear();
    }
    
    public String getUser() {
        return chubbProperties.getDatabaseUser();
    }
    
    public Date getPlanYearEndDate() {
        return chubbProperties.getPlanYearEndDate();
    }
    
    public Date getPlanYearStartDate() {
        return chubbProperties.getPlanYearStartDate();
    }

    // ******************************************************************************************
    // MARK: - Public Methods
    // ******************************************************************************************

    /**
     * Collects the reasons for endorsement that will be used when obtaining the effective date of the endorsement change.
     * Reasons are only collected for records whose transaction type is {@link ChubbTransactionType#CHANGE CHANGE}.
     * 
     * @return the list of reasons for endorsement
     */
    public List<ChubbReasonForEndorsement> getChubbReasonForEndorsements() {
        // The result is computed once per record. Callers get the same mutable list instance on
        // each call.
        if (chubbReasonForEndorsements != null) {
            return chubbReasonForEndorsements;
        }
        chubbReasonForEndorsements = new ArrayList<>();
        // Previously sent records are only terminations, so they never carry endorsement reasons.
        // Caching the empty list here also prevents recomputation.
        if (recordType == RecordType.PREVIOUSLY_SENT) {
            return chubbReasonForEndorsements;
        }
        // The cache entries below are matched against this freshly built ChubbSent, not against
        // the view itself.
        ChubbSent currentChubbRecord = chubbSentDataCache.createChubbSent(chubbDataRecordView);
        // This calls getTransactionType, which can clear the ACE policy fields on the view and set
        // changedStartDate as side effects.
        ChubbTransactionType chubbTransactionType = getTransactionType(chubbProperties.getChubbFileCommand());
        if (chubbTransactionType == null) {
            return chubbReasonForEndorsements; // Nothing has changed.
        }
        if (chubbTransactionType != ChubbTransactionType.CHANGE) {
            return chubbReasonForEndorsements; // Not processed using the reason for endorsements!
        }
        
        // Now do the other cases
        if (!chubbSentDataCache.hasCompanyBeenSent(currentChubbRecord)) {
            // An unsent client id is the only reason reported. None of the other comparisons are
            // made.
            chubbReasonForEndorsements.add(ChubbReasonForEndorsement.CLIENT_ID); // Client Id not sent.
            return chubbReasonForEndorsements;
        }
        if (!chubbSentDataCache.hasFeinBeenSent(currentChubbRecord)) {
            chubbReasonForEndorsements.add(ChubbReasonForEndorsement.FEIN_CHANGE); // fein not sent.
            Integer clientFein = currentChubbRecord.getClientFein();
            Integer oldFein = chubbSentDataCache.getSentFeinByClientId(currentChubbRecord.getClientId());
            if (oldFein != null) {
                // When the FEIN changed, the record's FEIN and its sent-data key are rewritten to
                // the previously sent FEIN. The key has the form FEIN-state-location-classcode,
                // e.g. 123-CA-L1-8810. The following lookups then match the history sent under the
                // old FEIN.
                currentChubbRecord.setClientFein(oldFein);
                String newKey = String.format("%s-%s-%s-%s", oldFein, currentChubbRecord.getWcState(), 
                                              currentChubbRecord.getLocationId(), currentChubbRecord.getWcClassCode());
                currentChubbRecord.setChubbSentDataKey(newKey);
            }
        }
        if (!chubbSentDataCache.hasFeinStateClassCodeBeenSent(currentChubbRecord)) {
            chubbReasonForEndorsements.add(ChubbReasonForEndorsement.CLASS_CODE_ADD); // Class code not sent for FEIN-STATE-LOCATION.
        }
        // These branches are exclusive and checked in order. Both address and location id missing
        // gives a location add. Otherwise, a missing location id, a missing address or a missing
        // client address each gives one reason.
        if (!chubbSentDataCache.hasFeinAddressBeenSent(currentChubbRecord)
                && !chubbSentDataCache.hasFeinLocationIdBeenSent(currentChubbRecord)) {
            chubbReasonForEndorsements.add(ChubbReasonForEndorsement.LOCATION_ADD_TO_EXISTING_STATE); // add new location
        } else if (!chubbSentDataCache.hasFeinLocationIdBeenSent(currentChubbRecord)) {
            chubbReasonForEndorsements.add(ChubbReasonForEndorsement.NEW_LOCATION_ID); // location ID was different.
        } else if (!chubbSentDataCache.hasFeinAddressBeenSent(currentChubbRecord)) {
            chubbReasonForEndorsements.add(ChubbReasonForEndorsement.ADDRESS_CHANGE); // Address changed.
        } else if (!chubbSentDataCache.hasFeinClientAddressBeenSent(currentChubbRecord)) {
            chubbReasonForEndorsements.add(ChubbReasonForEndorsement.COMPANY_ADDRESS_CHANGE); 
        }
        
        // Now compare to the last sent data to see what (if anything) chaged
        ChubbSent lastSentRecord = chubbSentDataCache.getLastChubbSent(currentChubbRecord);

        // The name, DBA, entity type and UIAN are compared with null-safe equality, so two nulls
        // count as equal.
        if (lastSentRecord != null) {
            String name = currentChubbRecord.getClientName();
            String lastName = lastSentRecord.getClientName();
            if (!StringUtils.equals(name, lastName)) {
                chubbReasonForEndorsements.add(ChubbReasonForEndorsement.NAME_CHANGE); // name changed.
            }

            String dba = currentChubbRecord.getDba();
            String lastDba = lastSentRecord.getDba();
            if (!StringUtils.equals(dba, lastDba)) {
                chubbReasonForEndorsements.add(ChubbReasonForEndorsement.DBA_CHANGE); // DBA changed.
            }

            String business = currentChubbRecord.getBusinessEntityType();
            String lastBusiness = lastSentRecord.getBusinessEntityType();
            if (!StringUtils.equals(business, lastBusiness)) {
                chubbReasonForEndorsements.add(ChubbReasonForEndorsement.BUSINESS_ENTITY_TYPE_CHANGE); 
            }

            String uian = currentChubbRecord.getUian();
            String lastUian = lastSentRecord.getUian();
            if (!StringUtils.equals(uian, lastUian)) {
                chubbReasonForEndorsements.add(ChubbReasonForEndorsement.UIAN_CHANGE); // UIAN changed.
            }
            // Only when no other reason was found, fall back to comparing the addresses.
            if (chubbReasonForEndorsements.isEmpty()) {
                // The compare does not address if there was a previous location:
                // when going from remote to a non-remote, the conversion switch will change from null to a value.
                if (!StringUtils.equals(currentChubbRecord.getClientLocationLine1(),     lastSentRecord.getClientLocationLine1()) ||
                    !StringUtils.equals(currentChubbRecord.getClientLocationLine2(),     lastSentRecord.getClientLocationLine2()) ||
                    !StringUtils.equals(currentChubbRecord.getClientLocationCity(),      lastSentRecord.getClientLocationCity()) ||
                    !StringUtils.equals(currentChubbRecord.getClientLocationState(),     lastSentRecord.getClientLocationState()) ||
                    !StringUtils.equals(currentChubbRecord.getClientLocationZip(),       lastSentRecord.getClientLocationZip()) ||
                    !StringUtils.equals(currentChubbRecord.getClientPrimaryAddressLine1(), lastSentRecord.getClientPrimaryAddressLine1()) ||
                    !StringUtils.equals(currentChubbRecord.getClientPrimaryAddressLine2(), lastSentRecord.getClientPrimaryAddressLine2()) ||
                    !StringUtils.equals(currentChubbRecord.getClientZip(),               lastSentRecord.getClientZip()) ||
                    !StringUtils.equals(currentChubbRecord.getClientCity(),              lastSentRecord.getClientCity()) ||
                    !StringUtils.equals(currentChubbRecord.getClientState(),             lastSentRecord.getClientState()) ) {
                    // something changed in the above fields.
                    LOG.debug(currentChubbRecord.toString());
                    LOG.debug(lastSentRecord.toString());
                    chubbReasonForEndorsements.add(ChubbReasonForEndorsement.ADDRESS_CHANGE);
                }
            }
        } else { // must be a new Class Code on existing record if both a location and a state were sent.
            // Without a last sent record, a class code add is reported only when both the location
            // id and the FEIN-state class code are already known to the cache.
            if (chubbSentDataCache.hasFeinLocationIdBeenSent(currentChubbRecord) && chubbSentDataCache.hasFeinStateClassCodeBeenSent(currentChubbRecord)) { 
                chubbReasonForEndorsements.add(ChubbReasonForEndorsement.CLASS_CODE_ADD); // add new class code to an existing location.
            }
        }
        return chubbReasonForEndorsements;
    }

    /**
     * Determines the transaction type of this record.
     * 
     * If the method returns null, the record has already been sent or nothing has changed, and it is ignored.
     * 
     * @param chubbFileType the type of file being built
     * @return the transaction type, or null when the record does not need to be sent
     */
    public ChubbTransactionType getTransactionType(ChubbFileType chubbFileType) {
        
        // Previously sent records always yield TERMINATION, whatever the file type.
        if (recordType == RecordType.PREVIOUSLY_SENT) {
            // Previously sent records are only processed here as terminations.
            return ChubbTransactionType.TERMINATION;
        }
        
        // Every current record in a renewal file is reported as a new client, without looking at
        // sent history.
        if (chubbFileType == ChubbFileType.RENEWAL_FILE) {
            return ChubbTransactionType.NEW_CLIENT;
        }
        
        ChubbSent currentChubbRecord = chubbSentDataCache.createChubbSent(chubbDataRecordView);
        
        // If the same record was already sent, disregard this one: Return null as the transaction type.
        if (chubbSentDataCache.hasRecordBeenSent(currentChubbRecord)) {
            return null;
        }
        // If the we have no previous information for this company's FEIN in any state sent: tansaction type is NEW_CLIENT
        if (!chubbSentDataCache.hasCompanyOrFeinBeenSent(currentChubbRecord)) { // hasn't been "sent" before.
            return ChubbTransactionType.NEW_CLIENT;
        }
        // If this company (FEIN) has not been sent a client for the client's wcState, the transaction type is NEW_CLIENT_STATE. 
        if (!chubbSentDataCache.hasCompanyStateBeenSent(currentChubbRecord)) {
            return ChubbTransactionType.NEW_CLIENT_STATE;
        }  // From this point on, all FEIN/state transactions can be classified as TERMINATION, NEW_CLIENT or CHANGE.
        // If the current record has a termination date, then this is an TERMINATION.
        if (currentChubbRecord.getClientTerminationDate() != null) {
            return ChubbTransactionType.TERMINATION;
        }
        // If the last record sent is TERMED, then we need to generate the full record as new client
        // but with the changes for name, etc.  
        // To do this, we remove the AceSymbolNumber and the AceIssuingCompany and Policy type values.
        if (chubbSentDataCache.isLastSentRecordTermed(currentChubbRecord) && currentChubbRecord.getClientTerminationDate() == null) {
            chubbDataRecordView.setAcePolicySymbolNumber(null); // so, not for Expired Symbol Number.
            chubbDataRecordView.setPolicyType(null);
            chubbDataRecordView.setAceIssuingCompany(null);

            return ChubbTransactionType.NEW_CLIENT;
        }
        // The start date differs from the last sent record: compare the remaining fields.
        if (chubbSentDataCache.doesLastSentRecordHaveDifferentStartDate(currentChubbRecord)) {
            ChubbSent previousSent = chubbSentDataCache.getLastSent(currentChubbRecord);
            ChubbSent clonedPreviousSent;
            Date currentStartDate = currentChubbRecord.getClientStartDate();
            Date previousStartDate = previousSent.getClientStartDate();
            // A start date after the plan year start can't be a straight change: it is sent as a new client.
            Date planYearStartDate = chubbProperties.getPlanYearStartDate();
            // If either start date is after the plan year start, the record is sent as a new
            // client. Both start dates must be non-null here, otherwise compareTo throws.
            if (currentStartDate.compareTo(planYearStartDate) > 0 || previousStartDate.compareTo(planYearStartDate) > 0) {
                changedStartDate = true;
                return ChubbTransactionType.NEW_CLIENT;
            }
            // The previous record is compared with the current one after setting its start date to
            // the current one. If all other fields are equal, a start-date-only difference gives
            // null, which means nothing to send.
            clonedPreviousSent = (ChubbSent) previousSent.clone();
            clonedPreviousSent.setClientStartDate(currentStartDate);
            if (clonedPreviousSent.equals(currentChubbRecord)) {
                return null; // There has been no changes. No key fields have changed.
            }
        }
        return ChubbTransactionType.CHANGE;        
    }

    /**
     * Retrieves the change effective date for the given transaction type. When the transaction type does not
     * provide a date, the date belonging to the reason for endorsement is used.
     * 
     * A date before the start of the plan year is replaced by the plan year start date.
     * 
     * @param pChubbTransactionType the current transaction type being processed.
     * @param chubbReasonForEndorsement the current reason for endorsement being processed
     * @return the change effective date.
     */
    public Date getChangeEffectiveDate(ChubbTransactionType pChubbTransactionType, ChubbReasonForEndorsement chubbReasonForEndorsement) {
        Date effectiveDate = null;
        
        // A null transaction type is treated as NEW_CLIENT, which uses the client start date.
        ChubbTransactionType chubbTransactionType = pChubbTransactionType == null ? ChubbTransactionType.NEW_CLIENT : pChubbTransactionType;
        switch (chubbTransactionType) {
            case NEW_CLIENT:
                effectiveDate = chubbDataRecordView.getClientStartDate();
                break;
            case NEW_CLIENT_STATE:
                effectiveDate = chubbDataRecordView.getClientStateEffdt();
                break;
            case TERMINATION:
                // For a termination, the date comes from the latest policy number entry for
                // vendor, client and WC state as of the run's effective date. It falls back to the
                // plan year start, then to the client start date.
                PsT2Chubbpolnbrs psT2Chubbpolnbrs = psT2ChubbpolnbrsService.findLatestAsOf(chubbProperties.getVendorId(), getClientId(), getWcState(), 
                                                                                            chubbProperties.getEffectiveDate());
                if (psT2Chubbpolnbrs != null) {
                    effectiveDate = psT2Chubbpolnbrs.getEffdt();
                } else {
                    effectiveDate = chubbProperties.getPlanYearStartDate();
                }
                if (effectiveDate == null) {
                    effectiveDate = chubbDataRecordView.getClientStartDate();
                }
                break;
            default:
                break;
        }
        
        // The endorsement reason supplies the date only when the transaction type did not, which
        // in practice means CHANGE. With no reason, the run's effective date is used.
        if (effectiveDate == null) {
            if (chubbReasonForEndorsement == null) {
                effectiveDate = chubbProperties.getEffectiveDate();
            } else {
                switch (chubbReasonForEndorsement) {
                    case CLASS_CODE_ADD:
                        effectiveDate = chubbDataRecordView.getWcClassCodeEffdt();
                        break;
                    case LOCATION_ADD_TO_EXISTING_STATE:
                        effectiveDate = chubbDataRecordView.getLocationEffdt();
                        break;
                    case NAME_CHANGE:
                        effectiveDate = chubbDataRecordView.getNameEffdt();
                        break;
                    case DBA_CHANGE:
                        effectiveDate = chubbDataRecordView.getDbaEffdt();
                        break;
                    case ADDRESS_CHANGE:
                        effectiveDate = chubbDataRecordView.getLocationAddressEffdt();
                        break;
                    case COMPANY_ADDRESS_CHANGE:
                        effectiveDate = chubbDataRecordView.getCompanyAddressEffdt();
                        break;
                    case BUSINESS_ENTITY_TYPE_CHANGE:
                        effectiveDate = chubbDataRecordView.getBusinessEntityTypeEffdt();
                        break;
                    case FEIN_CHANGE:
                        effectiveDate = chubbDataRecordView.getFeinEffdt();
                        break;
                    case UIAN_CHANGE:
                        effectiveDate = chubbDataRecordView.getUianEffdt();
                        break;
                    case FEIN_DELETION:
                        effectiveDate = chubbDataRecordView.getFeinEffdt();
                        break;
                    case NEW_LOCATION_ID:
                        // NEW_LOCATION_ID takes the later of the location id date and the location
                        // date. Both must be non-null.
                        effectiveDate = chubbDataRecordView.getLocationIdEffdt().compareTo(chubbDataRecordView.getLocationEffdt()) < 0 ?
                                chubbDataRecordView.getLocationEffdt() : chubbDataRecordView.getLocationIdEffdt();
                        break;
                    case CLIENT_ID:
                        effectiveDate = chubbDataRecordView.getClientIdEffdt();
                        break;
                    default:
                        effectiveDate = chubbProperties.getEffectiveDate();
                        break;
                }
            }
        }
        
        // The result is clamped to the plan year start, e.g. a 2019 name change date in a plan
        // year starting 1/1/2020 reports 1/1/2020. effectiveDate must be non-null here, otherwise
        // compareTo throws.
        if (chubbProperties.getPlanYearStartDate().compareTo(effectiveDate) > 0) {
            effectiveDate = chubbProperties.getPlanYearStartDate();
        }
        
        return effectiveDate;
    }
    
    public String getClientId() {
        return chubbDataRecordView.getClientId();
    }

    public String getWcState() {
        return chubbDataRecordView.getWcState();
    }
    
    // ******************************************************************************************
    // MARK: - Internal or Inherited Methods
    // ******************************************************************************************

    @Override
    public Object clone() {
        // This is a shallow copy. The clone shares the view, the services and the cached reasons
        // list with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public ChubbDataRecordView getChubbDataRecordView() {
        // This writes the business entity type back into the view before returning it, so the
        // saved view carries the value this record reports.
        chubbDataRecordView.setBusinessEntityType(getBusinessEntityType());
        return chubbDataRecordView;
    }
    
    public String getBusinessEntityType() {
        return chubbDataRecordView.getBusinessEntityType();
    }

    /**
     * @return whether this is a wc client.
     */
    public String getWcClient() {
        return chubbDataRecordView.getWcClient();
    }

    public boolean isChangedStartDate() {
        return changedStartDate;
    }
    
    public boolean isRemoteLocation() {
        return chubbDataRecordView.getRemoteLocation();
    }
    
    public static enum RecordType {
        CURRENT,
        PREVIOUSLY_SENT;
    }



}
