package com.milavik.cvf.commons.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.milavik.cvf.commons.environment.UtilBash;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
        assertEquals("", read(reader, ","));
        assertEquals("", read(reader, "\r\n"));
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
        assertEquals("c\rd", read(reader, "\r\n"));

        reader = new StringReader("a|b||'x||y'||");
        assertEquals("a|b", UtilString.readUntilDelimiter(reader, "||", '\'', '\'', true));
        assertEquals("x||y", UtilString.readUntilDelimiter(reader, "||", '\'', '\'', true));

        assertEquals("a|b", UtilString.readUntilDelimiter(new StringReader("a|b||c"), "||"));
    }

    /** With a fraction scale of zero the amount has no fraction part to write. */
    @Test
    void writesWholeAmountWithZeroFractionScale()
    {
        NumberToWords numberToWords = new NumberToWords(NumberToWords.CHARCASE_MIXEDCASE, " Dollar", " Dollars",
            (byte) 0, null, " and ", "", " Cent", " Cents", null, false, false, false);
        assertEquals("Twelve Dollars", numberToWords.numberToWords(new BigDecimal("12")));
    }

    /** A divider at the start gives an empty first element and the rest is still split. */
    @Test
    void splitsOnLeadingDivider()
    {
        assertArrayEquals(new String[] {"", "a", "b"}, UtilString.split("|a|b", "|"));
        assertEquals(List.of("", "a", "b"), UtilString.splitToList("|a|b", "|"));
    }

    /** Bash reads each quoted argument back as one word, as it was given. */
    @Test
    void quotesBashArgumentsAsBashReadsThem(@TempDir Path dir) throws Exception
    {
        Files.createFile(dir.resolve("x"));
        String[] args = {"C:\\new\\it's", "", "a\nb", "c\td", "?", "[xy]", "plain"};
        Process bash = new ProcessBuilder("bash", "-c", "printf '<%s>' " + UtilBash.argsToBashString(args))
            .directory(dir.toFile()).redirectErrorStream(true).start();
        assertEquals("<C:\\new\\it's><><a\nb><c\td><?><[xy]><plain>",
            new String(bash.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static String read(Reader reader, String delimiter) throws IOException
    {
        return UtilString.readUntilDelimiter(reader, delimiter, '"', '"', true, "\"\"", new char[0]);
    }
}
