/*
 * Checks that UtilTelephoneNanp reduces North American numbers to digits, dropping separators and
 * a leading 1. Extension digits are kept only on request, and numbers starting with + or 011 pass
 * through unchanged. It also checks formatting with caller-given separators and the exceptions for
 * bad input.
 */
package com.milavik.cvf.commons.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;

import org.junit.jupiter.api.Test;

class UtilTelephoneNanpTest
{
    @Test
    void formatsAndUnformats()
    {
        assertEquals("5551234567", UtilTelephoneNanp.unformat("(555) 123-4567", false));
        // With false, the leading 1 and the extension are dropped. With true, the extension digits
        // follow the ten digits.
        assertEquals("5551234567", UtilTelephoneNanp.unformat("1-555-123-4567 x12", false));
        assertEquals("555123456712", UtilTelephoneNanp.unformat("555.123.4567 ext. 12", true));
        assertEquals("+44 20 7946 0000", UtilTelephoneNanp.unformat("+44 20 7946 0000", false));
        assertEquals("01144207946", UtilTelephoneNanp.unformat("01144207946", false));
        assertNull(UtilTelephoneNanp.unformat(null, false));

        // The parts are written in argument order: "(" then area code, ") ", exchange, "-", line,
        // "", then " x" before the extension and "." at the end.
        assertEquals("(555) 123-4567 x12.", UtilTelephoneNanp.format("555/123 4567 #12", true, "(", ") ", "-", "", " x", "."));
        assertEquals("555-123-4567", new TelephoneNanpFormatter(false, "", "-", "-", "", "", "").encode("(555)1234567"));
    }

    @Test
    void rejectsBadNumbers()
    {
        // A letter, a leading space or an area code starting with 0 is reported by position. Too
        // few digits is reported as a length error.
        assertThrows(FormatExceptionSubstring.class, () -> UtilTelephoneNanp.unformat("555-12a-4567", false));
        assertThrows(FormatExceptionSubstring.class, () -> UtilTelephoneNanp.unformat(" 555-123-4567", false));
        assertThrows(FormatExceptionSubstring.class, () -> UtilTelephoneNanp.unformat("0211234567", false));
        assertThrows(FormatExceptionLength.class, () -> UtilTelephoneNanp.unformat("555-1234", false));
    }
}
