package com.milavik.cvf.commons.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class UtilStringTest
{
    /** The quoted reader ColString uses: "" inside quotes is one quote, delimiters inside quotes are text. */
    @Test
    void readsQuotedDelimitedFields() throws IOException
    {
        Reader reader = new StringReader("\"a,\"\"b\"\"\",plain,\"x\r\ny\"\r\n,\"\"\r\n");
        assertEquals("a,\"b\"", read(reader, ","));
        assertEquals("plain", read(reader, ","));
        assertEquals("x\r\ny", read(reader, "\r\n"));
        // After the \r\n, a comma comes first, so this field is empty.
        assertEquals("", read(reader, ","));
        // The quoted field "" reads as empty text.
        assertEquals("", read(reader, "\r\n"));
        // null, not empty text, once the input is used up.
        assertNull(read(reader, ","));

        // Text read before the end of input is returned even without the delimiter.
        assertEquals("last", read(new StringReader("last"), "\r\n"));
    }

    /** A delimiter of several characters that only partly matches is kept as text, once. */
    @Test
    void keepsPartialMultiCharDelimiterAsText() throws IOException
    {
        Reader reader = new StringReader("a|b||c\rd\r\n");
        assertEquals("a|b", read(reader, "||"));
        // A \r without \n is kept as text.
        assertEquals("c\rd", read(reader, "\r\n"));

        reader = new StringReader("a|b||'x||y'||");
        assertEquals("a|b", UtilString.readUntilDelimiter(reader, "||", '\'', '\'', true));
        // Inside the single quotes || is text, not a delimiter.
        assertEquals("x||y", UtilString.readUntilDelimiter(reader, "||", '\'', '\'', true));

        assertEquals("a|b", UtilString.readUntilDelimiter(new StringReader("a|b||c"), "||"));
    }

    /** With a fraction scale of zero the amount has no fraction part to write. */
    @Test
    void writesWholeAmountWithZeroFractionScale()
    {
        NumberToWords numberToWords = new NumberToWords(NumberToWords.CHARCASE_MIXEDCASE, " Dollar", " Dollars",
            (byte) 0, null, " and ", "", " Cent", " Cents", null, false, false, false);
        // With scale 0 a whole amount has no " and " part and no cents.
        assertEquals("Twelve Dollars", numberToWords.numberToWords(new BigDecimal("12")));
    }

    private static String read(Reader reader, String delimiter) throws IOException
    {
        // Fields are quoted with ", and "" inside quotes stands for one quote.
        return UtilString.readUntilDelimiter(reader, delimiter, '"', '"', true, "\"\"", new char[0]);
    }
}
