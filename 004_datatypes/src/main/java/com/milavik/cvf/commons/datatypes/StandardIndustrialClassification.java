package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.exceptions.FormatExceptionRange;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The Standard Industrial Classification (SIC) code is a four digit number
 * which indicates the type of business engaged in by the employer or the
 * place of employment.
 * <PRE>
 * Unformatted SIC String
 * 4481 </PRE> Formatted SIC String
 * <PRE>
 * 4481 </PRE>
 */
public class StandardIndustrialClassification 
{

    protected final static NumberFormat digits4 = new DecimalFormat("0000");

    protected short sic;
    
    /**
     * Accepts only 100 through 9999, so codes with two leading zeros are rejected.
     */
    public StandardIndustrialClassification(final short standardIndustrialClassification)
    {
        // Check for range of 100 through 9999.
        if (standardIndustrialClassification > 9999 || standardIndustrialClassification < 100)
            throw new FormatExceptionRange("The Standard Industrial Classification must be between 100 and 9999.",
                 standardIndustrialClassification, 100L, 9999L);

        this.sic = standardIndustrialClassification;
    }
    
    public static StandardIndustrialClassification parseFormatted(
            final String standardIndustrialClassification)
    {
        return parseUnformatted(standardIndustrialClassification);
    }

    public static StandardIndustrialClassification parseUnformatted(final String standardIndustrialClassification)
    {
        // A null input yields null rather than an exception.
        if (standardIndustrialClassification == null)
            return null;
        if (standardIndustrialClassification.length() != 4)
            throw new FormatExceptionLength("The Standard Industrial Classification must have a length of 4 characters.",
                standardIndustrialClassification, 4, 4);

        // Four characters such as "0481" parse to 481, which the constructor range check still
        // accepts.
        return new StandardIndustrialClassification(Short.parseShort(standardIndustrialClassification));
    }

    public String formatUnformatted()
    {
        // Padded to four digits, so a code of 481 is returned as "0481", the same as
        // formatFormatted.
        return digits4.format(sic);
    }

    public String formatFormatted()
    {
        return digits4.format(sic);
    }

    public String toString()
    {
        return formatFormatted();
    }

    public int compareTo(Object anotherStandardIndustrialClassification)
    {
        final StandardIndustrialClassification other = (StandardIndustrialClassification)anotherStandardIndustrialClassification;
        return Integer.valueOf(sic).compareTo(Integer.valueOf(other.sic));
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        StandardIndustrialClassification other = (StandardIndustrialClassification)obj;
        return sic == other.sic;
    }

    public int hashCode()
    {
        return sic;
    }

}
