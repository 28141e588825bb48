/*
 * Builds fixed-position and delimited record layouts from typed columns, writes a record from
 * column values, reads records back into the same column objects, and checks the errors for bad
 * fields, values too long for their field and records of the wrong size. Columns are shared
 * between writing and reading: setValue fills them before getRecordValue, and each readRecord
 * overwrites them, so the assertions read the columns rather than the record. clearRecord sets
 * every column back to null between records.
 */
package com.milavik.cvf.commons.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class FixedAndDelimitedRecordTest
{
    /** Laid out the way the risk files lay theirs out: 1-based inclusive positions, CRLF records. */
    @Test
    void fixedPositionRecordWritesAndReadsBack() throws Exception
    {
        // Same pattern as the birth column, used to build and compare dates apart from the record.
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy");
        ColInteger number = new ColInteger("Number", null, "000000000");
        ColString name = new ColString("Name");
        ColDateTime birth = new ColDateTime("Birth Date", "", "MM/dd/yyyy");
        ColBigDecimal amount = new ColBigDecimal("Amount", "000000000000.00", 2, RoundingMode.HALF_EVEN, "00000.00");
        // Positions are 1-based and inclusive, so 1 to 9 is nine characters and 30 to 44 is
        // fifteen; the four fields fill 44 characters before the CRLF. As the expected strings
        // show, the name stays at the left padded with spaces, and the amount is padded on the
        // left with zeros.
        FixedPositionRecord record = new FixedPositionRecord(new FixedPosCol[] {
            new FixedPosCol(1, 9, 9, new Align((byte) 1, " "), number),
            new FixedPosCol(10, 19, 10, new Align((byte) 1, " "), name),
            new FixedPosCol(20, 29, 10, new Align((byte) 1, " "), birth),
            new FixedPosCol(30, 44, 15, new Align((byte) 2, "0"), amount)
        }, " ", "\r\n", 0);

        number.setValue(1234567L);
        name.setValue("Ann");
        birth.setValue(date.parse("02/03/1980"));
        // Scale 2 with HALF_EVEN writes 12.345 as 12.34, because the digit before the dropped 5 is
        // even; the zero filler then pads it to fifteen characters.
        amount.setValue(new BigDecimal("12.345"));
        String first = record.getRecordValue();
        assertEquals("001234567Ann       02/03/1980000000000012.34\r\n", first);

        record.clearRecord();
        number.setValue(987654321L);
        name.setValue("Bob");
        String second = record.getRecordValue();
        // After clearRecord the null birth date is written as ten spaces, while the null amount
        // writes its own null string: twelve zeros, a point and two zeros.
        assertEquals("987654321Bob                 000000000000.00\r\n", second);

        record.setInputStreamReader(new InputStreamReader(new ByteArrayInputStream((second + first).getBytes(StandardCharsets.US_ASCII)), StandardCharsets.US_ASCII));
        assertTrue(record.readRecord());
        assertEquals(987654321L, number.getValue());
        assertEquals("Bob", name.getValue());
        assertNull(birth.getValue());
        // The null amount was written as zeros, so it reads back as 0.00, not null; the blank
        // birth date reads back as null.
        assertEquals(new BigDecimal("0.00"), amount.getValue());
        assertTrue(record.readRecord());
        assertEquals(1234567L, number.getValue());
        assertEquals("Ann", name.getValue());
        assertEquals("02/03/1980", date.format(birth.getValue()));
        assertEquals(new BigDecimal("12.34"), amount.getValue());
        // Reading past the last CRLF returns false rather than throwing.
        assertFalse(record.readRecord());

        // A stream that hands over a few bytes at a time still yields whole records.
        record.setInputStreamReader(new InputStreamReader(new ByteArrayInputStream((second + first).getBytes(StandardCharsets.US_ASCII))
        {
            // Each read hands over at most five bytes of a 46-character record, so readRecord has
            // to join partial reads until the CRLF.
            @Override public synchronized int read(byte[] bytes, int offset, int length) { return super.read(bytes, offset, Math.min(length, 5)); }
            // Zero available bytes is reported, so whole records must still arrive though no data
            // ever shows as ready.
            @Override public synchronized int available() { return 0; }
        }, StandardCharsets.US_ASCII));
        assertTrue(record.readRecord());
        assertEquals("Bob", name.getValue());
        assertTrue(record.readRecord());
        assertEquals(1234567L, number.getValue());
        assertFalse(record.readRecord());

        // A field that fails its column's format names the column; a value too long for its field is refused.
        RuntimeException bad = assertThrows(RuntimeException.class, () -> record.setRecordValue("987654321Bob       02/03/1980000000000ab.cd\r\n"));
        // The message quotes the failing column's name, and the format error is kept as the cause.
        assertTrue(bad.getMessage().contains("\"Amount\""));
        assertInstanceOf(FormatExceptionSubstring.class, bad.getCause());
        name.setValue("Bartholomew");
        // Eleven letters do not fit the ten-character name field, so writing fails on length
        // instead of cutting the value.
        assertThrows(FormatExceptionLength.class, record::getRecordValue);
        // A record longer than the layout is refused.
        assertThrows(RuntimeException.class, () -> record.setRecordValue(first + "x"));
    }

    /** A null in a column with its own filler is written as that filler, even with no record filler. */
    @Test
    void fixedPositionNullWritesColumnFiller()
    {
        ColString code = new ColString("Code");
        // No record filler and no trailing constructor argument, leaving only the column's own
        // filler.
        FixedPositionRecord record = new FixedPositionRecord(new FixedPosCol[] {new FixedPosCol(1, 3, 3, new Align((byte) 1, " "), code)}, null, "\r\n");
        // The three spaces come from the column's Align filler.
        assertEquals("   \r\n", record.getRecordValue());
    }

    /** Laid out the way the benefits files lay theirs out: fields joined by a separator, CRLF records. */
    @Test
    void delimitedRecordWritesAndReadsBack()
    {
        ColString name = new ColString("Name", "");
        ColInteger count = new ColInteger("Count", "");
        ColBigDecimal amount = new ColBigDecimal("Amount", "", 2, RoundingMode.HALF_EVEN);
        ColDateTime day = new ColDateTime("Day", "", "yyyyMMdd");
        ColBoolean active = new ColBoolean("Active", "", "false", "true");
        // Five columns joined by "|", so an all-null record is four separators before the CRLF.
        DelimitedRecord record = new DelimitedRecord(new Column[] {name, count, amount, day, active}, "|", "\r\n");

        name.setValue("Ann \"A\" Lee");
        count.setValue(42);
        amount.setValue(new BigDecimal("-3.5"));
        day.setValue(new java.util.GregorianCalendar(2020, 0, 2).getTime());
        active.setValue(true);
        String first = record.getRecordValue();
        // Quotes inside the name are written as they are, with no quoting or escaping; -3.5 gets
        // scale 2 as -3.50, and true is written as the last constructor string.
        assertEquals("Ann \"A\" Lee|42|-3.50|20200102|true\r\n", first);
        record.clearRecord();
        String second = record.getRecordValue();
        assertEquals("||||\r\n", second);

        record.setReader(new StringReader(first + second));
        assertTrue(record.readRecord());
        assertEquals("Ann \"A\" Lee", name.getValue());
        // Integer columns read back as Long values, hence 42L.
        assertEquals(42L, count.getValue());
        assertEquals(new BigDecimal("-3.50"), amount.getValue());
        assertEquals("20200102", new SimpleDateFormat("yyyyMMdd").format(day.getValue()));
        assertEquals(Boolean.TRUE, active.getValue());
        assertTrue(record.readRecord());
        assertNull(name.getValue());
        assertNull(count.getValue());
        // Empty fields read back as null because each column's null string here is empty.
        assertNull(active.getValue());
        assertFalse(record.readRecord());

        // A field that fails its column's format, and a record that ends early.
        record.setReader(new StringReader("Ann|4x2|1|20200102|true\r\n"));
        RuntimeException bad = assertThrows(RuntimeException.class, record::readRecord);
        // Column numbers in messages are 1-based: Count is the second column.
        assertTrue(bad.getMessage().contains("column 2 \"Count\""));
        record.setReader(new StringReader("Ann|42|1|20200102|yes\r\n"));
        bad = assertThrows(RuntimeException.class, record::readRecord);
        // A value matching neither boolean string fails.
        assertTrue(bad.getMessage().contains("column 5 \"Active\""));
        record.setReader(new StringReader("Ann|42\r\n"));
        bad = assertThrows(RuntimeException.class, record::readRecord);
        // A record with fewer fields than columns fails, and the message names the expected count.
        assertTrue(bad.getMessage().contains("before all 5 columns were read"));

        // A boolean column writes its own strings for true and false.
        ColBoolean flag = new ColBoolean("Flag", "", "N", "Y");
        flag.setValue(true);
        // The constructor takes the false string before the true string, so true writes "Y".
        assertEquals("Y\r\n", new DelimitedRecord(new Column[] {flag}, "|", "\r\n").getRecordValue());
    }
}
