/*
 * Keeps the payroll records sent in earlier Talx files, keyed by the string from getKey, and uses
 * them to decide whether current records are new or changed and how they should be coded.
 * loadTalxFileSentPayrollViewMap must run first to fill the shared map, because isUnsentRecord,
 * determineTalxPayCode and matchKeysForReplacementRecords all look records up in it.
 * saveTalxPayrollRecords stores a batch under the configured fileInstanceId without updating that
 * map.
 */
package com.milavik.cvf.files.payroll.talx;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentPayrollView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayrollBase;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxFilePayrollService;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxFileSentPayrollViewService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class TalxSentPayroll {
    private final TalxFileSentPayrollViewService talxFileSentPayrollViewService;
    private final TalxFilePayrollService talxFilePayrollService;
    private final TalxProperties talxProperties;
    private final Map<String, TalxPayrollBase> talxFileSentPayrollViewMap
            = new HashMap();
    
    public TalxSentPayroll(final TalxFileSentPayrollViewService talxFileSentPayrollViewService,
            final TalxFilePayrollService talxFilePayrollService,
            final TalxProperties talxProperties) {
        this.talxFileSentPayrollViewService = talxFileSentPayrollViewService;
        this.talxFilePayrollService = talxFilePayrollService;
        this.talxProperties = talxProperties;
    }
    
    public void loadTalxFileSentPayrollViewMap() {
        Iterable<TalxFileSentPayrollView> talxFileSentPayrollViewIterable
                = talxFileSentPayrollViewService.findAllByOrderByFileInstanceId();
        // Records come ordered by file instance, so a later record replaces an earlier one for the same key
        for (TalxFileSentPayrollView talxFileSentPayrollView : talxFileSentPayrollViewIterable) {
            talxFileSentPayrollViewMap.put(talxFileSentPayrollView.getKey(), talxFileSentPayrollView);
        }
    }
    
    /**
     * Returns true both for a key never sent and for a key whose latest sent version differs by
     * equals, so only an identical resend counts as sent.
     */
    public boolean isUnsentRecord(final TalxPayrollBase talxPayrollBase) {
        TalxPayrollBase previouslySentTalxPayrollBase = talxFileSentPayrollViewMap.get(talxPayrollBase.getKey());
        if (previouslySentTalxPayrollBase == null) {
            return true;
        }
        return !talxPayrollBase.equals(previouslySentTalxPayrollBase);
    }
    
    /**
     * Only whether the key exists matters, not whether the content changed: any key seen before
     * gives REPLACE_EXISTING_RECORD, and any other key gives BLANK; ADJUST_CURRENT_RECORD is never
     * returned here.
     */
    public TalxPayCode determineTalxPayCode(final TalxPayrollBase talxPayrollBase) {
        TalxPayrollBase previouslySentTalxPayrollBase = talxFileSentPayrollViewMap.get(talxPayrollBase.getKey());
        if (previouslySentTalxPayrollBase == null) {
            return TalxPayCode.BLANK;
        }
        return TalxPayCode.REPLACE_EXISTING_RECORD;
    }
    
    public void saveTalxPayrollRecords(final Collection<TalxPayrollBase> talxPayrollBases) {
        talxFilePayrollService.save(talxPayrollBases, talxProperties.getFileInstanceId());
    }
    
    /**
     * Changes the given record in place; for any other code, or for a key with no sent record, it
     * returns without touching the record.
     */
    public void matchKeysForReplacementRecords(final TalxPayroll talxPayroll,
            final TalxPayCode talxPayCode) {
        if (talxPayCode == TalxPayCode.REPLACE_EXISTING_RECORD
                || talxPayCode == TalxPayCode.ADJUST_CURRENT_RECORD) {
            TalxPayrollBase previouslySentTalxPayrollBase
                    = talxFileSentPayrollViewMap.get(talxPayroll.getKey());
            if (previouslySentTalxPayrollBase == null) {
                return;
            }
            // Copies the SUI account number, FEIN and pay frequency from the latest sent record,
            // so a replacement or adjustment carries the same values as the record it refers to.
            talxPayroll.setSuiAccountNumber(previouslySentTalxPayrollBase.getSuiAccountNumber());
            talxPayroll.setFein(previouslySentTalxPayrollBase.getFein());
            talxPayroll.setPayFrequency(previouslySentTalxPayrollBase.getPayFrequency());
        }
    }
}
