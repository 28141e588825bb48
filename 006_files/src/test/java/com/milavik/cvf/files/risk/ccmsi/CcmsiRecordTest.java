/*
 * Formats one CcmsiDataRecord through CcmsiFileRecord and CcmsiFile into an in-memory stream and
 * reads its 1-based columns back. It then runs the full-time indicator mapping of CcmsiFileRecord
 * over a table of inputs and checks the null and short cases. Finally, it drives
 * CcmsiDataRecordConsumer with records whose three-letter state does not fit until the error limit
 * throws.
 */
package com.milavik.cvf.files.risk.ccmsi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.jpa.sith.hedi.domain.files.CcmsiDataRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.Date;

import org.junit.jupiter.api.Test;

/**
 * The record rules of the CCMSI file: column positions and formats, the code mappings of
 * CcmsiFileRecord, values that do not fit, and the error limit of the consumer.
 */
class CcmsiRecordTest {

    /**
     * The state is a parameter so that a test can make an otherwise valid record fail.
     */
    static CcmsiDataRecord record(long ssn, String state) {
        CcmsiDataRecord record = new CcmsiDataRecord();
        record.setSocialSecurityNumber(ssn);
        record.setFirstName("Ann");
        record.setLastName("Lee");
        record.setAddressStateAbbreviation(state);
        record.setBirthDate(Date.valueOf("1980-02-03"));
        record.setHourlyRateAmount(new BigDecimal("12.345"));
        record.setSalaryAmount(new BigDecimal("52000.005"));
        record.setScheduledWeeklyHourCount(40L);
        record.setAssociationNumber("ABCD");
        record.setFullTimeIndicator("ic");
        record.setClientAnalysis3("12-34-5");
        record.setNcciJobCode("8810");
        return record;
    }

    /** Positions as in the file layout: 1-based, end inclusive. */
    static String col(String line, int start, int end) {
        return line.substring(start - 1, end);
    }

    @Test
    void recordLayoutAndMappings() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new CcmsiFile(new PrintStream(out, true)).outputRecord(new CcmsiFileRecord(record(12345678L, "CA")));
        String line = out.toString();

        // 980 layout columns plus the CRLF.
        assertEquals(982, line.length());
        assertTrue(line.endsWith("\r\n"));
        assertEquals("012345678", col(line, 1, 9));
        // The first name is left-justified and padded to fifty characters.
        assertEquals("Ann" + " ".repeat(47), col(line, 10, 59));
        assertEquals("Lee", col(line, 110, 159).trim());
        assertEquals("CA", col(line, 360, 361));
        assertEquals("02/03/1980", col(line, 545, 554));
        // The ten-character column after the birth date is blank because its field was not set.
        assertEquals(" ".repeat(10), col(line, 555, 564));
        // 12.345 is written as 12.34, so the half cent is not rounded up.
        assertEquals("000000000012.34", col(line, 665, 679));
        assertEquals("000000052000.00", col(line, 680, 694));
        assertEquals("0000000040", col(line, 695, 704));
        // "ABCD" is cut to its first three characters.
        assertEquals("ABC", col(line, 705, 707));
        // "ic" maps to F.
        assertEquals("F", col(line, 708, 708));
        // The dashes of "12-34-5" are removed and the value is padded to fifteen characters.
        assertEquals("12345" + " ".repeat(10), col(line, 882, 896));
        assertEquals("8810", col(line, 977, 980));

        CcmsiDataRecord codes = new CcmsiDataRecord();
        // EXP_IC and f map to F; PB, s and t map to P; x passes through unchanged.
        String[][] fullTime = { { "EXP_IC", "F" }, { "f", "F" }, { "PB", "P" }, { "s", "P" }, { "t", "P" }, { "x", "x" } };
        for (String[] fullTimeCase : fullTime) {
            codes.setFullTimeIndicator(fullTimeCase[0]);
            assertEquals(fullTimeCase[1], new CcmsiFileRecord(codes).getFullTimeIndicator(), fullTimeCase[0]);
        }
        codes.setFullTimeIndicator(null);
        codes.setAssociationNumber("AB");
        // A null indicator stays null, and a two-character association number is kept as it is.
        assertNull(new CcmsiFileRecord(codes).getFullTimeIndicator());
        assertEquals("AB", new CcmsiFileRecord(codes).getAssociationNumber());
    }

    @Test
    void valueThatDoesNotFitFailsTheRecordAndTheErrorLimitEndsTheRun() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CcmsiFile file = new CcmsiFile(new PrintStream(out, true));
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        CcmsiDataRecordConsumer consumer = new CcmsiDataRecordConsumer(file, new PrintStream(errors, true));
        consumer.accept(record(1L, "CA"));
        for (int i = 0; i < 50; i++) {
            // A three-letter state does not fit the two-character column, so each of these fifty
            // records fails.
            consumer.accept(record(2L, "CAL"));
        }
        assertEquals(50, consumer.getNumberOfErrors());
        assertEquals(50, errors.toString().split("Error processing record:", -1).length - 1);
        // Only the first record was written, one 982-byte line.
        assertEquals(982, out.size());

        // The fifty-first failure throws instead of being logged, so the report still holds fifty
        // entries.
        RuntimeException limit = assertThrows(RuntimeException.class, () -> consumer.accept(record(3L, "CAL")));
        assertEquals("Max exceptions reached.", limit.getMessage());
        assertEquals(50, errors.toString().split("Error processing record:", -1).length - 1);
    }
}
