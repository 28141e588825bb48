/*
 * Checks that a MetLife eligibility data record, wrapped in MetLifeEligibilityFileRecord and
 * printed by MetLifeEligibilityFile, lands at fixed 1-based columns of one 317-character line
 * ended by CRLF, with values cut, stripped or zero-filled. It also checks that
 * MetLifeEligibilityDataRecordConsumer logs each failing record and throws once fifty errors have
 * been counted. Both tests share the record factory and the col helper, and each writes to its own
 * in-memory streams so the output can be measured by length.
 */
package com.milavik.cvf.files.payroll.metlife.eligibility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.jpa.sith.hedi.domain.files.MetLifeEligibilityDataRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.Date;

import org.junit.jupiter.api.Test;

/**
 * The record rules of the MetLife eligibility file: the detail layout with the cuts and clean-ups
 * of its columns, and the error limit of the consumer.
 */
class MetLifeEligibilityRecordTest {

    /** The entity is read-only (filled by Hibernate), so the test overrides its getters. */
    static MetLifeEligibilityDataRecord record(String lastName) {
        // Only the last name varies, so a caller can make a record fail by passing a name longer
        // than twenty characters while every other field stays valid.
        return new MetLifeEligibilityDataRecord() {
            @Override public Long getSocialSecurityNumber() { return 123456789L; }
            @Override public String getId() { return "E1001"; }
            @Override public String getLastName() { return lastName; }
            @Override public String getFirstName() { return "Maximiliana-Jo"; }
            @Override public String getMiddleName() { return "quinn"; }
            @Override public Date getBirthDate() { return Date.valueOf("1980-02-03"); }
            @Override public BigDecimal getEesAnnualSalary() { return new BigDecimal("50000.125"); }
            @Override public String getAddressLineOne() { return "Care of a name that is much too long"; }
            @Override public String getState() { return "CA"; }
            @Override public String getZipcode() { return "94105-1234"; }
            @Override public String getPayFrequency() { return "BW"; }
        };
    }

    /** Positions as in the file layout: 1-based, end inclusive. */
    static String col(String line, int start, int end) {
        // Converts the layout's 1-based inclusive range to substring bounds, so col(line, 9, 17)
        // is substring(8, 17) and returns nine characters.
        return line.substring(start - 1, end);
    }

    @Test
    void detailLayout() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The file writes into the byte buffer, so the whole detail line can be read back with
        // toString.
        MetLifeEligibilityFile file = new MetLifeEligibilityFile(new PrintStream(out, true));
        file.outputDetailRecord(new MetLifeEligibilityFileRecord(record("Lee")));
        String detail = out.toString();
        assertTrue(detail.endsWith("\r\n"));
        // 317 layout columns plus the two characters of the CRLF.
        assertEquals(319, detail.length());
        assertEquals("E0150690", col(detail, 1, 8));
        assertEquals("123456789", col(detail, 9, 17));
        assertEquals("E1001", col(detail, 20, 39).trim());
        assertEquals("Lee", col(detail, 40, 59).trim());
        // "Maximiliana-Jo" is cut to the twelve characters of columns 60 to 71.
        assertEquals("Maximiliana-", col(detail, 60, 71));
        // Only the first letter of "quinn" is kept, and its case is unchanged.
        assertEquals("q", col(detail, 72, 72));
        assertEquals("02031980", col(detail, 73, 80));
        // 50000.125 is written with two implied decimals in eleven digits, and the half cent is
        // dropped, giving 5000012.
        assertEquals("00005000012", col(detail, 93, 103));
        // The 36-character address is cut to the 32 characters of its column.
        assertEquals("Care of a name that is much too ", col(detail, 171, 202));
        assertEquals("CA", col(detail, 256, 257));
        // The dash of "94105-1234" is removed, leaving nine digits.
        assertEquals("941051234", col(detail, 258, 266));
        assertEquals("0004655086", col(detail, 277, 286));
        // Columns 287 to 291 and the pay frequency "BW" in columns 302 to 303 are checked
        // together.
        assertEquals("00001BW", col(detail, 287, 291) + col(detail, 302, 303));
        assertEquals("PCB1Z", col(detail, 304, 308));
    }

    @Test
    void theErrorLimitEndsTheRun() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        MetLifeEligibilityDataRecordConsumer consumer = new MetLifeEligibilityDataRecordConsumer(
            new MetLifeEligibilityFile(new PrintStream(out, true)), new PrintStream(errors, true));
        consumer.accept(record("Lee"));
        for (int i = 0; i < 50; i++) {
            // Each of these last names is 21 characters long, so every one of the fifty records
            // fails.
            consumer.accept(record("A-last-name-over-20-c"));
        }
        assertEquals(50, consumer.getNumberOfErrors());
        // A split with limit -1 keeps trailing empty pieces, so the piece count minus one equals
        // the number of markers even if the text ends with one.
        assertEquals(50, errors.toString().split("Error processing record:", -1).length - 1);
        // Only the first, valid record produced output, so the buffer holds exactly one 319-byte
        // line.
        assertEquals(319, out.size());

        // The fifty-first failure throws instead of being logged, so the error stream still counts
        // fifty entries afterwards.
        RuntimeException limit = assertThrows(RuntimeException.class, () -> consumer.accept(record("A-last-name-over-20-c")));
        assertEquals("Max exceptions reached.", limit.getMessage());
        assertEquals(50, errors.toString().split("Error processing record:", -1).length - 1);
    }
}
