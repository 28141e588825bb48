package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.numbers.LuhnIdGenerator;
import com.milavik.cvf.commons.text.UtilString;

/**
 * A national identifier value for a Social Insurance Number national identifier.
 */
public class SocialInsuranceNumber implements IPersonIdentifier, IParseAndFormat
{
    /** The first eight digits of the Social Insurance Number, without the check digit. */
    protected final int socialInsuranceNumber;

    /** The base of the numeric set or alphabet which contains all possible
     * SIN digits. */
    private static final char[] numericAlphabet = "0123456789".toCharArray(); 

    /** The alphabet which holds all possible SIN digits. */
    private static final char[][] sinDigitsAlphabet = 
                                    {numericAlphabet, numericAlphabet, numericAlphabet,
                                     numericAlphabet, numericAlphabet, numericAlphabet,
                                     numericAlphabet, numericAlphabet};

    /** Implementation of the Luhn algorithm for the Social Insurance numeric alphabet. */
    protected final static LuhnIdGenerator luhn = new LuhnIdGenerator(sinDigitsAlphabet);

    
    /**
     * Holds only the first eight digits; the check digit is never stored and is recomputed by
     * formatUnformatted.
     */
    public SocialInsuranceNumber(final int socialInsuranceNumber)
    {
        this.socialInsuranceNumber = socialInsuranceNumber;
    }

    /**
     * The factory method to create a value object for a Social Insurance
     * Number from a formatted representation.
     * @param socialInsuranceNumber A formatted representation of a Social Insurance Number.
     * @return A value object for an Social Insurance Number national
     * identifier value.
     */
    public static SocialInsuranceNumber parseFormatted(String socialInsuranceNumber)
    {
        // Eleven characters is the nine digits plus two separators, as in "123 456 782".
        if (socialInsuranceNumber.length() != 11)
            throw new FormatExceptionLength("SocialInsuranceNumber invalid length.", socialInsuranceNumber, 11, 11);
        return parseUnformatted(UtilString.getSocInsNumUnformatted(socialInsuranceNumber));
    }

    /**
     * The factory method to create a value object for a Social Insurance number from a
     * database representation.
     * @param socialInsuranceNumber A database representation of a Social Insurance number.
     * @return A value object for an Social Insurance Number national identifier value.
     */
    public static SocialInsuranceNumber parseUnformatted(String socialInsuranceNumber)
    {
        if (socialInsuranceNumber.length() != 9)
            throw new FormatExceptionLength("SocialInsuranceNumber invalid length.", socialInsuranceNumber, 9, 9);
        // Only the first eight characters become the number; the ninth is compared against the
        // Luhn check character below.
        char[] chars = socialInsuranceNumber.substring(0, 8).toCharArray();
        short[] digits = luhn.getDigitValues(chars);
        final int number = (int)luhn.getNumber(digits);
        char checkSumCalc = luhn.getCheckSumChar(digits, numericAlphabet);
        char checkSumInString = socialInsuranceNumber.charAt(8);
        // A wrong check character rejects the whole string, e.g. "123456782" passes while
        // "123456783" fails.
        if (checkSumCalc != checkSumInString)
            throw new FormatExceptionCode("SocialInsuranceNumber invalid.", socialInsuranceNumber);
        return new SocialInsuranceNumber(number);
    }

    /**
     * Get the formatted representation of the social insurance number.
     * @return The formatted representation of the social insurance number.
     * Formatted SocialInsuranceNumber String
     * <PRE>
     * 123 456 782
     * 
     * Unformatted SocialInsuranceNumber String
     * 123456782
     * </PRE>
     */
    public String formatFormatted()
    {
        final String unformatted = formatUnformatted();
        // Groups the nine characters as 3, 3 and 3 separated by spaces.
        return unformatted.substring(0, 3) + " " + unformatted.substring(3, 6) + " " + unformatted.substring(6, 9);
    }

    /**
     * Get the database representation of the social insurance number.
     * @return The database representation of the social insurance number.
     */
    public String formatUnformatted()
    {
        short[] digits = luhn.getDigitValues(socialInsuranceNumber);
        char checkSumChar = luhn.getCheckSumChar(digits, numericAlphabet);
        // The eight digits are written out and the recomputed check character appended, giving
        // nine characters.
        return luhn.getString(digits, true) + checkSumChar;
    }

    public String toString()
    {
        return formatFormatted();
    }

    /** Compares this Social Insurance Number with another.
     * @param anotherSoiUId Another Social Insurance Number.
     * @return An integer greater than. equal to, or less than the another Social
     * Insurance Number. */
    public int compareTo(Object anotherSoiUId)
    {
        SocialInsuranceNumber other = (SocialInsuranceNumber)anotherSoiUId;
        // Both values stay within eight digits, so the subtraction cannot overflow.
        return socialInsuranceNumber - other.socialInsuranceNumber;
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final SocialInsuranceNumber other = (SocialInsuranceNumber)obj;
        return socialInsuranceNumber == other.socialInsuranceNumber;
    }

    public int hashCode()
    {
        return this.socialInsuranceNumber;
    }
}
