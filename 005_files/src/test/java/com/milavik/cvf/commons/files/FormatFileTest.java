/*
 * Prints one row of mixed values in each named output format and compares the exact text, then
 * reads CSV output back through a delimited record built from the CSV format's own separators,
 * null string, boolean strings and number and date patterns. The round trip ties the writer's
 * settings to the reader's, so a change on either side shows up here.
 */
package com.milavik.cvf.commons.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class FormatFileTest
{
    /**
     * Month 0 is January in GregorianCalendar, so this is 2 January 2020 at midnight.
     */
    private static final Date DAY = new GregorianCalendar(2020, 0, 2).getTime();
    /**
     * A string with a quote and a comma, a null, a boolean, a decimal, a date and a digit string
     * with a leading zero, each testing a different formatting rule.
     */
    private static final Object[] ROW = {"a\"b, c", null, Boolean.TRUE, new BigDecimal("5"), DAY, "007"};

    /**
     * A fresh FormatFile per call keeps format settings from carrying over between cases; every
     * row goes to the same stream, whose bytes are decoded as UTF-8.
     */
    private static String print(String formatName, Object[]... rows)
    {
        FormatFile formatFile = new FormatFile();
        formatFile.setFormat(FormatFile.toFormat(formatName));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(bytes, true);
        for (Object[] row : rows)
        {
            formatFile.print(row, printStream);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    void printsEachFormat()
    {
        // CSV doubles the inner quote and quotes every string, even "007", while null is an empty
        // unquoted field; true prints as t and 5 as 5.0.
        assertEquals("\"a\"\"b, c\",,t,5.0,01/02/2020,\"007\"\r\n", print("csv", ROW));
        // The spreadsheet variant drops leading zeros from the date and writes "007" as ="007",
        // which a spreadsheet evaluates to text, so the zeros are kept.
        assertEquals("\"a\"\"b, c\",,t,5.0,1/2/2020,=\"007\"\r\n", print("csvspreadsheet", ROW));
        assertEquals("a\"b, c\t\tt\t5.0\t01/02/2020\t007\r\n", print("tab", ROW));
        // Tab formats never quote; the spreadsheet variant marks the leading-zero text with an
        // apostrophe instead.
        assertEquals("a\"b, c\t\tt\t5.0\t01/02/2020\t'007\r\n", print("tabspreadsheet", ROW));
        // Pipe ends records with the platform line separator instead of CRLF, and unl adds a
        // closing pipe after the last field.
        assertEquals("a\"b, c||t|5.0|01/02/2020|007" + System.getProperty("line.separator"), print("pipe", ROW));
        assertEquals("a\"b, c||t|5.0|01/02/2020|007|\r\n", print("unl", ROW));
        // HTML rows escape the quote as an entity and print the boolean as True.
        assertEquals("<tr><td>a&quot;b, c</td><td></td><td>True</td><td>5.0</td><td>01/02/2020</td><td>007</td></tr>\r\n",
            print("htmltablerows", ROW));
        // A Timestamp prints its time of day to milliseconds after the date, while the plain Date
        // above prints the date only.
        assertEquals("01/02/2020 03:04:05.000\r\n", print("csv", new Object[] {new Timestamp(new GregorianCalendar(2020, 0, 2, 3, 4, 5).getTimeInMillis())}));
        // Format names are matched case-sensitively.
        assertThrows(FormatExceptionCode.class, () -> FormatFile.toFormat("CSV"));
    }

    /** A CSV file read back the way a delimited file is loaded: one column per field, typed by its format. */
    @Test
    void csvReadsBack()
    {
        FormatFile csv = new FormatFile();
        csv.setFormat(FormatFile.FORMAT_CSV);
        FormatColumns formats = csv.getColumnFormat();
        ColString text = new ColString("text", "");
        ColString empty = new ColString("empty", "");
        // Each column takes its null, boolean and pattern settings from the CSV format, so the
        // reader accepts exactly what print wrote.
        ColBoolean flag = new ColBoolean("flag", formats.getFieldNullValueString(), formats.getBooleanFalseValueString(), formats.getBooleanTrueValueString());
        ColBigDecimal number = new ColBigDecimal("number", "", 1, RoundingMode.UNNECESSARY, formats.getDecimalFormatPattern());
        ColDateTime day = new ColDateTime("day", "", formats.getDateFormatPattern());
        ColString code = new ColString("code", "");
        DelimitedRecord record = new DelimitedRecord(new Column[] {text, empty, flag, number, day, code},
            csv.getColumnSeparator(), csv.getEndOfLineIndicator());

        // The second row adds an empty string, false, a negative decimal, a null date and a CRLF
        // inside a string.
        record.setReader(new StringReader(print("csv", ROW, new Object[] {"", "x", false, new BigDecimal("-1.25"), null, "line\r\nbreak"})));
        assertTrue(record.readRecord());
        assertEquals("a\"b, c", text.getValue());
        // The empty unquoted field printed for null reads back as null.
        assertNull(empty.getValue());
        assertEquals(Boolean.TRUE, flag.getValue());
        // compareTo is used because 5 comes back with the scale of its printed form 5.0, which
        // equals would reject.
        assertEquals(0, new BigDecimal("5").compareTo(number.getValue()));
        assertEquals(DAY, day.getValue());
        assertEquals("007", code.getValue());
        assertTrue(record.readRecord());
        // An empty string reads back as null, the same as a null.
        assertNull(text.getValue());
        assertEquals("x", empty.getValue());
        assertEquals(Boolean.FALSE, flag.getValue());
        assertEquals(new BigDecimal("-1.25"), number.getValue());
        assertNull(day.getValue());
        // The CRLF inside the quoted field stays in the value and does not end the record.
        assertEquals("line\r\nbreak", code.getValue());
        assertFalse(record.readRecord());

        // A date written in another format fails the column's format.
        record.setReader(new StringReader("\"a\",,t,5.0,2020-01-02,\"007\"\r\n"));
        RuntimeException bad = assertThrows(RuntimeException.class, record::readRecord);
        // Column numbers are 1-based; the cause is the format error from the date pattern.
        assertTrue(bad.getMessage().contains("column 5 \"day\""));
        assertInstanceOf(FormatExceptionSubstring.class, bad.getCause());
    }
}
