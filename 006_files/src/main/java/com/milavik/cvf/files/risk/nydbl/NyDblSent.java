/*
 * Decides whether a current NyDbl record was already sent, by comparing it with a map of sent
 * records keyed by company, and saves newly sent records under the run's file instance id.
 * loadSentRecords must run before the lookups for any record to count as sent. Until it has run,
 * the map is empty and every record counts as unsent.
 */
package com.milavik.cvf.files.risk.nydbl;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblFileSentRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecordBase;
import com.milavik.cvf.jpa.sith.hedi.service.files.NyDblFileRecordService;
import com.milavik.cvf.jpa.sith.hedi.service.files.NyDblFileSentRecordViewService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Tracks and loads previously sent NyDbl data records
 */
@Component
public class NyDblSent {
    private final NyDblFileSentRecordViewService nyDblFileSentRecordViewService;
    private final NyDblFileRecordService nyDblFileRecordService;
    private final NyDblProperties nyDblProperties;


    /**
     * Keyed by company, so each company holds at most one sent entry to compare against.
     */
    private final Map<String, NyDblRecordBase> nyDblFileSentRecordViewMap = new HashMap<>();


    public NyDblSent(NyDblFileSentRecordViewService nyDblFileSentRecordViewService,
                     NyDblFileRecordService nyDblFileRecordService,
                     NyDblProperties nyDblProperties) {
        this.nyDblFileSentRecordViewService = nyDblFileSentRecordViewService;
        this.nyDblFileRecordService = nyDblFileRecordService;
        this.nyDblProperties = nyDblProperties;
    }

    public void loadSentRecords() {
        // When a company appears more than once, the entry read last replaces the earlier ones, so
        // the order the service returns decides which sent version is compared.
        for (NyDblFileSentRecordView nyDblFileSentRecordView : nyDblFileSentRecordViewService.findAllOrderByFileInstanceId()) {
            nyDblFileSentRecordViewMap.put(nyDblFileSentRecordView.getCompany(), nyDblFileSentRecordView);
        }
    }

    public Boolean hasNyDblRecordBeenSent(NyDblRecord nyDblRecord) {
        NyDblRecordBase nyDblRecordBase = nyDblFileSentRecordViewMap.get(nyDblRecord.getCompany());
        if (nyDblRecordBase == null) {
            return false;
        }

        // A known company counts as sent only when its stored entry equals the current record, so
        // changed data is output again.
        return nyDblRecordBase.equals(nyDblRecord);
    }

    public void save(final Iterable<NyDblRecord> nyDblRecords) {
        // Saves the records through the file record service under the file instance id from the
        // settings.
        nyDblFileRecordService.save(nyDblRecords, nyDblProperties.getFileInstanceId());
    }
}
