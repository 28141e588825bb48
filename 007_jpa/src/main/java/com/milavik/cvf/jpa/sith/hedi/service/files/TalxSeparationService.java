/*
 * Caches separation records by SSN: the first lookup queries every record with a termination date
 * from one year ago onward and stores them in a map, and later lookups read only the map. The map
 * is loaded only while it is empty, so an empty query result means a fresh query on each lookup.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxSeparation;

import java.sql.Date;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TalxSeparationService {
    private static final Log LOG = LogFactory.getLog(TalxSeparationService.class);

    public TalxSeparationService(TalxSeparationRepository talxSeparationRepository) {
        this.talxSeparationRepository = talxSeparationRepository;
    }

    /**
     * peoIds matters only on the load; once the map has entries, calls with different peoIds still
     * see the first load's records. Returns null for an SSN absent from the map.
     */
    public TalxSeparation getTalxSeparation(int ssn, String peoIds) {
        if (talxSeparationMap.isEmpty()) loadTalxSeparationMap(peoIds);
        return talxSeparationMap.get(ssn);
    }

    private void loadTalxSeparationMap(String peoIds) {
        LOG.debug("Load S1 cache.");

        // The cutoff is one year before the current date at load time and is not recomputed once
        // the map is filled.
        final LocalDate oneYearAgo = LocalDate.now().plusYears(-1);
        final Date minTerminationDate = Date.valueOf(oneYearAgo);

        for (TalxSeparation talxSeparation : talxSeparationRepository.findAll(minTerminationDate, peoIds)) {
            // Rows sharing an SSN overwrite each other, so the last one returned by the query
            // wins.
            talxSeparationMap.put(talxSeparation.getSsn(), talxSeparation);
        }
    }

    private final TalxSeparationRepository talxSeparationRepository;
    private final Map<Integer, TalxSeparation> talxSeparationMap = new HashMap<>();
}
