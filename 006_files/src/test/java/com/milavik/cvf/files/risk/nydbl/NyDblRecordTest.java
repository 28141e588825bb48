/*
 * Tests NyDblSent's check of a company record against the records already sent, and the status
 * label it sets when the record differs. A NyDblFileSentRecordViewService subclass returns one
 * sent record built by company, so no data access runs; loadSentRecords must be called before the
 * check can find it. Counts, payroll and status are outside the comparison, while each change to
 * an identifying field makes the record unsent and sets its status to the label tied to that
 * field.
 */
package com.milavik.cvf.files.risk.nydbl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblFileSentRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecordBase;
import com.milavik.cvf.jpa.sith.hedi.service.files.NyDblFileSentRecordViewService;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/**
 * The rules the NyDbl job rests on: how NyDblSent tells a changed company from one already sent
 * and labels what changed.
 */
class NyDblRecordTest {

    /**
     * Fills identical values into any NyDblRecordBase subtype, so the sent view and a new record
     * start out equal; returning the type passed lets callers keep their subtype.
     */
    private static <T extends NyDblRecordBase> T company(T record) {
        record.setCompany("C01");
        record.setPfCorp("100");
        record.setLegalName("Acme \"East\" Inc");
        record.setFederalEin("123456789");
        record.setCompanyZip("12207");
        record.setLocationZip("12207");
        record.setDblMales(3L);
        record.setDblFemales(4L);
        record.setPflMales(0L);
        record.setPflFemales(4L);
        record.setCoveredAnnualPayroll(new BigDecimal("1234.50"));
        record.setStatus("NEW");
        record.setStatusDate(Date.valueOf("2026-03-07"));
        return record;
    }

    @Test
    void changesAgainstWhatWasSentAndTheirLabels() {
        // Only findAllOrderByFileInstanceId is overridden; the null passed to the service is never
        // used by that override.
        NyDblSent nyDblSent = new NyDblSent(new NyDblFileSentRecordViewService(null) {
            @Override
            public Iterable<NyDblFileSentRecordView> findAllOrderByFileInstanceId() {
                return List.of(company(new NyDblFileSentRecordView()));
            }
        }, null, new NyDblProperties());
        // Before loadSentRecords nothing counts as sent, even a record equal to the sent one.
        assertFalse(nyDblSent.hasNyDblRecordBeenSent(company(new NyDblRecord())));
        nyDblSent.loadSentRecords();

        NyDblRecord counts = company(new NyDblRecord());
        counts.setDblMales(4L);
        counts.setCoveredAnnualPayroll(BigDecimal.ONE);
        // Changed counts and payroll still match the sent record, and the status keeps the value
        // company set.
        assertTrue(nyDblSent.hasNyDblRecordBeenSent(counts));
        assertEquals("NEW", counts.getStatus());
        // Equal records hash alike, whatever their counts, payroll and status.
        assertEquals(company(new NyDblRecord()).hashCode(), counts.hashCode());

        // Changing the FEIN and the company zip together is expected to give the label FEIN.
        assertChange(nyDblSent, "FEIN", record -> {
            record.setFederalEin("987654321");
            record.setCompanyZip("12180");
        });
        assertChange(nyDblSent, "NAME", record -> record.setDbaName("Acme"));
        assertChange(nyDblSent, "EXCHANGE ID", record -> record.setPfCorp("200"));
        assertChange(nyDblSent, "ADDRESS", record -> record.setLocationZip("12180"));
        // A different company code matches no sent record and is labelled NEW.
        assertChange(nyDblSent, "NEW", record -> record.setCompany("C02"));
    }

    /**
     * Builds a fresh record, applies one change, then expects it to be unsent with the given
     * status; the status is also the assertion message, naming the failing case.
     */
    private static void assertChange(NyDblSent nyDblSent, String status, Consumer<NyDblRecord> change) {
        NyDblRecord record = company(new NyDblRecord());
        change.accept(record);
        assertFalse(nyDblSent.hasNyDblRecordBeenSent(record), status);
        assertEquals(status, record.getStatus());
    }
}
