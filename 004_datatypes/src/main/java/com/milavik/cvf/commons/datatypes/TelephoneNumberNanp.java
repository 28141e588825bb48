package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.text.UtilTelephoneNanp;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * A North American Numbering Plan telephone number (calling code 1): a three-digit Numbering Plan
 * Area Code, a three-digit Central Office Code and a four-digit Subscriber Number.
 * <PRE>
 * Formatted String
 * (555) 123-4567
 *
 * Unformatted String
 * 5551234567</PRE>
 */
public class TelephoneNumberNanp extends TelephoneNumber
{
    /** Formats the number as ten digits with leading zeros. */
    protected final static NumberFormat digits10 = new DecimalFormat("0000000000");

    public TelephoneNumberNanp(final long telephoneNumber)
    {
        super(telephoneNumber);
    }

    /**
     * @param telephoneNumber A NANP number such as "(555) 123-4567", "555.123.4567" or
     * "1-555-123-4567", without the '+' of the calling code; an extension is ignored.
     * @return A value object for the telephone number.
     */
    public static TelephoneNumberNanp parseFormatted(final String telephoneNumber)
    {
        // TelephoneNumber.parse passes the text after the calling code, as in " (555) 123-4567" or
        // "-555-123-4567": the separators before the number are skipped.
        final String number = telephoneNumber.trim().replaceFirst("^[\\s.-]+", "");
        // The digits are held as a long, so a leading zero is dropped here; digits10 puts it back
        // when formatting.
        return new TelephoneNumberNanp(Long.parseLong(UtilTelephoneNanp.unformat(number, false)));
    }

    public String formatUnformatted()
    {
        // DecimalFormat is not thread-safe and digits10 is one shared static instance, so every
        // use locks on it.
        synchronized (digits10)
        {
            // Pads to at least ten digits; 5551234567 stays "5551234567", and 123 would give
            // "0000000123".
            return digits10.format(telephoneNumber);
        }
    }

    public String formatFormatted()
    {
        final String unformatted = formatUnformatted();
        // Depends on the padded string having at least ten digits: "5551234567" gives "(555)
        // 123-4567".
        return "(" + unformatted.substring(0, 3) + ") " + unformatted.substring(3, 6) + "-" + unformatted.substring(6, 10);
    }
}
