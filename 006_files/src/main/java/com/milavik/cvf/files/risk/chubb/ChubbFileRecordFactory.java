/*
 * Builds ChubbFileRecord objects that share one set of properties, the sent-data cache and the two
 * lookup services, and saves their data views back as sent data. A record is created as CURRENT
 * unless a record type is passed. ChubbFileRecord treats PREVIOUSLY_SENT records only as
 * terminations. Saving gathers each record's view in iteration order and stores the batch under
 * the file instance id from the properties.
 */
package com.milavik.cvf.files.risk.chubb;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentView;
import com.milavik.cvf.jpa.sith.hedi.service.files.ChubbSentDataService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2ChubbpolnbrsService;
import com.milavik.cvf.jpa.sith.hedi.service.p.PsT2CloptnEffdtService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ChubbFileRecordFactory {
    
    // ******************************************************************************************
    // MARK: - Fields
    // ******************************************************************************************

    private final ChubbProperties chubbProperties;
    private final ChubbSentDataCache chubbSentDataCache;
    private final ChubbSentDataService chubbSentDataService;
    private final PsT2ChubbpolnbrsService psT2ChubbpolnbrsService;
    private final PsT2CloptnEffdtService psT2CloptnEffdtService;
    private Map<String, ChubbSentView> lastSentRecords;
    
    // ******************************************************************************************
    // MARK: - Constructor
    // ******************************************************************************************

    public ChubbFileRecordFactory(ChubbProperties chubbProperties, ChubbSentDataCache chubbSentDataCache, 
                                  ChubbSentDataService chubbSentDataService,
                                  PsT2ChubbpolnbrsService psT2ChubbpolnbrsService, 
                                  PsT2CloptnEffdtService psT2CloptnEffdtService) {
        this.chubbProperties = chubbProperties;
        this.chubbSentDataCache = chubbSentDataCache;
        this.chubbSentDataService = chubbSentDataService;
        this.psT2ChubbpolnbrsService = psT2ChubbpolnbrsService;
        this.psT2CloptnEffdtService = psT2CloptnEffdtService;
    }
    
    // ******************************************************************************************
    // MARK: - Public Methods
    // ******************************************************************************************

    public ChubbFileRecord create(ChubbDataRecordView chubbDataRecordView) {
        // The ChubbFileRecord constructor reads the PEO company and PEO address from the cache, so
        // the cache must hold them for the view's pf corp and client id before create is called.
        return new ChubbFileRecord(chubbDataRecordView, chubbProperties, chubbSentDataCache, psT2ChubbpolnbrsService, psT2CloptnEffdtService,
                ChubbFileRecord.RecordType.CURRENT);
    }
    
    /**
     * Pass PREVIOUSLY_SENT for rows already sent, so that the record's transaction type is a
     * termination and its termination date is looked up when missing.
     */
    public ChubbFileRecord create(ChubbDataRecordView chubbDataRecordView, ChubbFileRecord.RecordType recordType) {
        return new ChubbFileRecord(chubbDataRecordView, chubbProperties, chubbSentDataCache, psT2ChubbpolnbrsService, psT2CloptnEffdtService,
                recordType);
    }
    
    /**
     * Collects the {@link ChubbDataRecordView} of each passed {@link ChubbFileRecord}
     * and then saves them as sent data for the current file instance.
     * 
     * @param chubbFileRecords the records to save
     */
    public void save(Iterable<ChubbFileRecord> chubbFileRecords) {
        // The views are saved as the records left them. A termination date filled in by
        // getClientTerminationDate, or policy fields cleared for a termed client, end up in the
        // sent data.
        List<ChubbDataRecordView> chubbDataRecordViews = new ArrayList<>();
        chubbFileRecords.forEach(chubbFileRecord -> {
            chubbDataRecordViews.add(chubbFileRecord.getChubbDataRecordView());
        });
        // The whole batch goes in one call; an empty iterable passes an empty list.
        chubbSentDataService.saveChubbSentData(chubbDataRecordViews, chubbProperties.getChubbFileInstanceId());
    }

}
