/*
 * Keeps the demographic records sent in earlier Talx files so callers can tell whether a current
 * record matches what was last sent, and saves the records sent in this run. loadSentRecords must
 * be called first because it fills the shared map from SSN to the latest sent record; until then
 * hasDemographicRecordBeenSent returns false for every record. saveTalxDemographics stores a batch
 * under the fileInstanceId from TalxProperties.
 */
package com.milavik.cvf.files.payroll.talx;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographics;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographicsBase;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentDemographicsView;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxFileDemographicsService;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxFileSentDemographicsViewService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class TalxSentDemographics {
    private final TalxFileSentDemographicsViewService talxFileSentDemographicsViewService;
    private final TalxFileDemographicsService talxFileDemographicsService;
    private final TalxProperties talxProperties;
    /**
     * Filled only by loadSentRecords and never cleared, so calling the loader again overwrites
     * existing SSNs but keeps entries absent from the new result.
     */
    private final Map<Integer, TalxDemographicsBase> talxFileSentDemographicsViewMap
            = new HashMap();
    
    public TalxSentDemographics(
            final TalxFileSentDemographicsViewService talxFileSentDemographicsViewService,
            final TalxFileDemographicsService talxFileDemographicsService,
            final TalxProperties talxProperties) {
        this.talxFileSentDemographicsViewService = talxFileSentDemographicsViewService;
        this.talxFileDemographicsService = talxFileDemographicsService;
        this.talxProperties = talxProperties;
    }
    
    public void loadSentRecords() {
        Iterable<TalxFileSentDemographicsView> talxFileSentDemographicsViewIterable
                = talxFileSentDemographicsViewService.findAllOrderByFileInstanceId();
        // Records come ordered by file instance, so a later record replaces an earlier one for the same SSN
        for (TalxFileSentDemographicsView talxFileSentDemographicsView : talxFileSentDemographicsViewIterable) {
            talxFileSentDemographicsViewMap.put(talxFileSentDemographicsView.getSsn(),
                    talxFileSentDemographicsView);
        }
    }
    
    /**
     * Returns true only when the SSN was sent before and the stored view record's equals accepts
     * the current record; a new SSN or changed content gives false.
     */
    public boolean hasDemographicRecordBeenSent(final TalxDemographics talxDemographics) {
        TalxDemographicsBase talxDemographicsBase = talxFileSentDemographicsViewMap.get(talxDemographics.getSsn());
        if (talxDemographicsBase == null) {
            return false;
        }
        return talxDemographicsBase.equals(talxDemographics);
    }
    
    public void saveTalxDemographics(final Iterable<TalxDemographics> talxDemographics) {
        // Saving does not add the records to the in-memory map, so within the same run they are
        // still compared against earlier files only.
        talxFileDemographicsService.save(talxDemographics, talxProperties.getFileInstanceId());
    }
}
