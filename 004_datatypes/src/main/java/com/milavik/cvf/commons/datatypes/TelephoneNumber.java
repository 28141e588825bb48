/*
 * Abstract base for telephone numbers stored as one non-negative long, with a parser that reads
 * the leading country calling code and hands the text to a subclass. The parser takes digits one
 * at a time and asks Country for a match after each one. United States and Canada go to
 * TelephoneNumberNanp with only the text after the code; every other country goes to
 * TelephoneNumberCountry with the whole text. Subclasses supply both format methods, while
 * ordering, equality and hashing use only the stored long.
 */
package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.exceptions.FormatExceptionRange;
import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;

/**
 * An experiment for parsing and formatting telephone numbers.
 */
public abstract class TelephoneNumber implements IParseAndFormat
{
    protected long telephoneNumber;
    
    protected TelephoneNumber(final long telephoneNumber)
    {
        // Zero is allowed; only negative values are rejected.
        if (telephoneNumber < 0)
            throw new FormatExceptionRange("Telephone number cannot be negative.", telephoneNumber, 0, Long.MAX_VALUE);
        
        this.telephoneNumber = telephoneNumber;
    }
    
    public static TelephoneNumber parse(final String telephoneNumber)
    {
        int telephoneNumberIndex = 0;

        // Repeats only for leading blanks; after an optional '+', control falls into the digit
        // loop, which leaves only by returning or throwing.
        while (true)
        {
            // Empty or all-blank input stops here.
            if (telephoneNumberIndex == telephoneNumber.length())
                throw new FormatExceptionSubstring("The telephone number is too short.", telephoneNumber,
                    telephoneNumberIndex);
            
            // Skip leading blanks and an optional '+'.
            if (telephoneNumber.charAt(telephoneNumberIndex) == '+')
                telephoneNumberIndex++;
            else if (telephoneNumber.charAt(telephoneNumberIndex) == ' ')
            {
                telephoneNumberIndex++;
                continue;
            }

            // Read digits until together they form a known country calling code.
            String countryCallingCode = "";
            while (true)
            {
                if (telephoneNumberIndex == telephoneNumber.length())
                    throw new FormatExceptionSubstring("The telephone number is too short.", telephoneNumber,
                        telephoneNumberIndex);

                // Blanks between code digits are skipped, so "+4 4" reads the code "44".
                if (telephoneNumber.charAt(telephoneNumberIndex) == ' ')
                {
                    telephoneNumberIndex++;
                    continue;
                }
                
                if (!Character.isDigit(telephoneNumber.charAt(telephoneNumberIndex)))
                    throw new FormatExceptionSubstring("A digit is expected in this part of the telephone number.",
                        telephoneNumber, telephoneNumberIndex, telephoneNumberIndex + 1);
                
                // Each digit is appended to the digits read so far, so codes of one to three
                // digits can match.
                countryCallingCode += telephoneNumber.charAt(telephoneNumberIndex);
                telephoneNumberIndex++;
                final Country country;
                try
                {
                    country = Country.findByCallingCode(countryCallingCode);
                }
                catch (FormatExceptionCode exception)
                {
                    // No calling code is longer than three digits.
                    if (countryCallingCode.length() == 3)
                        throw exception;
                    // A shorter code that Country rejects keeps reading digits.
                    continue;
                }
                // A null result also keeps reading, like an unknown code.
                if (country != null)
                {
                    if (country != Country.COUNTRY_UNITED_STATES && country != Country.COUNTRY_CANADA)
                        return TelephoneNumberCountry.parseFormatted(telephoneNumber,
                            Short.parseShort(countryCallingCode));
                    // US and Canadian numbers pass only the text after the calling code digits.
                    return TelephoneNumberNanp.parseFormatted(telephoneNumber.substring(telephoneNumberIndex));
                }
            }
        }
    }
    
    abstract public String formatUnformatted();
    
    abstract public String formatFormatted();
    
    public String toString()
    {
        return formatFormatted();
    }
	
    public int compareTo(Object anotherTelephoneNumber)
    {
        final TelephoneNumber other = (TelephoneNumber)anotherTelephoneNumber;
        // Long.compareTo avoids the overflow a subtraction of two longs could cause; an argument
        // of another type makes the cast throw ClassCastException.
        return Long.valueOf(telephoneNumber).compareTo(other.telephoneNumber);
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Objects of different subclasses are never equal, even when they store the same digits.
        if (getClass() != obj.getClass())
            return false;
        final TelephoneNumber other = (TelephoneNumber)obj;
        return Long.valueOf(telephoneNumber).equals(other.telephoneNumber);
    }

    public int hashCode()
    {
        return Long.valueOf(telephoneNumber).hashCode();
    }

}
