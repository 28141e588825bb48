package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.text.UtilString;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * A national identifier value for a Social Security national identifier.
 */
public class SocialSecurityNumber implements IPersonIdentifier, IParseAndFormat
{
    
    /** Formats the number as nine digits with leading zeros. */
    protected final static NumberFormat digits9 =
        new DecimalFormat("000000000");
    
    /** The social security number as a number of up to nine digits. */
    protected final int socialSecurityNumber;

    /**
     * The number is not range-checked; values above nine digits would make the formatted forms
     * longer.
     */
    public SocialSecurityNumber(final int socialSecurityNumber)
    {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    /** 
     * The factory method to create a value object for a Social Security
     * number from a formatted representation.
     * <PRE>
     * Formatted SocialSecurityNumber String
     * 123-45-6789
     * 
     * Unformatted SocialSecurityNumber String
     * 123456789</PRE>
     * @param socialSecurityNumber A formatted representation of a Social
     * Security number.
     * @return A value object for an Social Security Number national
     * identifier value.
     */
    public static SocialSecurityNumber parseFormatted(String socialSecurityNumber)
    {
        // Eleven characters is nine digits plus two dashes, as in "123-45-6789".
        if (socialSecurityNumber.length() != 11)
            throw new FormatExceptionLength("The formatted social security number must have a length of 11 characters.",
                socialSecurityNumber, 11, 11);
        return parseUnformatted(UtilString.getSocSecNumUnformatted(socialSecurityNumber));
    }

    /**
     * The factory method to create a value object for a Social Security number from a
     * database representation.
     * @param socialSecurityNumber A database representation of a Social Security number.
     * @return A value object for an Social Security Number national identifier value.
     */
    public static SocialSecurityNumber parseUnformatted(String socialSecurityNumber)
    {
        if (socialSecurityNumber.length() != 9)
            throw new FormatExceptionLength("The unformatted social security number must have a length of 9 characters.",
                socialSecurityNumber, 9, 9);
        // Leading zeros are lost in the int and restored by digits9 when formatting; a sign such
        // as "-12345678" would also parse.
        return new SocialSecurityNumber(Integer.parseInt(socialSecurityNumber));
    }

    /**
     * Get the formatted representation of the social security number.
     * @return The formatted representation of the social security number.
     */
    public String formatFormatted()
    {
        final String unformatted = formatUnformatted();
        // Splits the nine padded digits 3-2-4.
        return unformatted.substring(0, 3) + "-" +
               unformatted.substring(3, 5) + "-" +
               unformatted.substring(5, 9);
    }

    /**
     * Get the database representation of the social security number.
     * @return The database representation of the social security number.
     */
    public String formatUnformatted()
    {
        // Pads to nine digits, so 12345678 becomes "012345678".
        return digits9.format(socialSecurityNumber);
    }
    
    public int intValue() 
    {
    	return socialSecurityNumber;
    }

    public String toString()
    {
        return formatFormatted();
    }
    
    public int compareTo(Object anotherSocialSecurityNumber)
    {
        final SocialSecurityNumber other = (SocialSecurityNumber)anotherSocialSecurityNumber;
        // Nine-digit values cannot overflow an int subtraction.
        return socialSecurityNumber - other.socialSecurityNumber;
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SocialSecurityNumber other = (SocialSecurityNumber)obj;
        return socialSecurityNumber == other.socialSecurityNumber;
    }

    public int hashCode()
    {
        return socialSecurityNumber;
    }
}
