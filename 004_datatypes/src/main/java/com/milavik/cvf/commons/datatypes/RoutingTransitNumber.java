/*
 * Holds a bank routing transit number as three parts decoded from one packed long, and converts
 * between the fraction form "09-8765/4321" and the MICR forms "43218765" and "432187656". Every
 * parser ends in the long constructor. The MICR parsers pack no prefix, so objects built from them
 * carry prefix 0 and cannot produce the fraction string. The check digit is never stored from
 * input: it is computed on first use by the MICR formatters or getCheckDigit, and the nine-digit
 * parser compares it with the supplied digit. Equality, ordering and hashing ignore the prefix.
 */
package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.exceptions.FormatExceptionRange;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The routing transit number is prefixed to a checking account number to identify a specific bank.
 * <PRE>
 * Unformatted String
 * 432187656</PRE> Fraction form String
 * <PRE>
 * 09-8765/4321</PRE>
 * 
 */
public class RoutingTransitNumber implements IIdentifier, IParseAndFormat
{
	
    /**
     * The prefix indicates the Federal Reserve district in which the bank is located.
     */
    protected byte prefix;

    /**
     * The Federal Reserve routing symbol, the first four digits of the MICR form.
     */
    protected short federalReserveRoutingSymbol;

    /**
     * The ABA institution identifier, the second four digits of the MICR form.
     */
    protected short abaInstitutionIdentifier;

    /**
     * The check digit is automatically calculated from abaInstitutionIdentifier
     * and federalReserveRoutingSymbol.
     */
    protected final static byte CHECKDIGITNOTSET = -1;
    /**
     * Starts at the sentinel so setCheckDigit computes the value once, on first demand, and later
     * calls reuse it.
     */
    protected byte checkDigit = CHECKDIGITNOTSET;
    
    /**
     * Pads a part to four digits, so a symbol of 21 prints as "0021" in the MICR strings.
     */
    protected final static NumberFormat digits4 = new DecimalFormat("0000");


    /**
     * Unpacks prefix*10^8 + aba*10^4 + symbol; for example 987654321 gives symbol 4321, aba 8765
     * and prefix 9, the parts of "09-8765/4321". The check digit is left unset.
     */
    public RoutingTransitNumber(
            long fractionFormInt)
    {
        // Accepts 0 through 9999999999, so the prefix part is at most 99 and fits a byte.
        if (fractionFormInt > 9999999999L || fractionFormInt < 0)
            throw new FormatExceptionRange("Routing Transit Number must contain 10 digits.", fractionFormInt, (long) 0, 9999999999L);
        
        this.federalReserveRoutingSymbol = (short) (fractionFormInt % 10000L);
        this.abaInstitutionIdentifier = (short) (fractionFormInt % 100000000L / 10000L);
        // A value below 10^8, as the MICR parsers build, leaves the prefix 0.
        this.prefix = (byte) (fractionFormInt % 1000000000000L / 100000000L);
    }
    
    /**
     * Chooses the parser by shape: any '-' means fraction form; otherwise length 9 is MICR with
     * check digit and length 8 is MICR without it; anything else is rejected.
     */
    public static RoutingTransitNumber parse(String unknownForm) 
    {
        if (unknownForm.contains("-"))
        {
            return parseFractionForm(unknownForm);
        }
        else if (unknownForm.length() == 9)
        {
            return parseMicrForm(unknownForm);
        }
        else if (unknownForm.length() == 8)
        {
            return parseMicrFormShort(unknownForm);
        }
        throw new FormatExceptionLength("The routing transit number should be 8 or 9 digits long or contain - and /.", unknownForm, 9, 8);
    }
    
    /**
     * Reads "prefix-aba/symbol" by splitting at the first '-' and the first '/' after it, then
     * packs the three numbers for the long constructor.
     */
    public static RoutingTransitNumber parseFractionForm(String fractionForm) 
    {
        final int prefixEndAbaStart = fractionForm.indexOf('-');
        // A missing '-' or '/' leaves an index of -1, and the substring calls below then throw.
        final int abaEndFrrsStart = fractionForm.indexOf('/', prefixEndAbaStart + 1);
        
        final byte prefix                    = Byte.parseByte(fractionForm.substring(0, prefixEndAbaStart));
        final short abaInstitutionIdentifier = Short.parseShort(fractionForm.substring(prefixEndAbaStart + 1, abaEndFrrsStart));
        final short federalReserveRoutingSymbol = Short.parseShort(fractionForm.substring(abaEndFrrsStart + 1));
        
        // The packed order is prefix, aba, symbol, while MICR text puts the symbol first.
        return new RoutingTransitNumber(prefix * 100000000L + abaInstitutionIdentifier * 10000 + federalReserveRoutingSymbol);
    }
    
    public static RoutingTransitNumber parseMicrForm(String micrForm) 
    {
        if (micrForm.length() != 9)
            throw new FormatExceptionLength("The routing transit number should be 9 digits long.", micrForm, 9, 9);
        
        // Splits off the ninth character as the check digit to verify.
        return parseMicrForm(micrForm.substring(0, 8), micrForm.substring(8, 9));     
    }
    
    public static RoutingTransitNumber parseMicrForm(String micrFormShort, String checkDigit) 
    {
        if (micrFormShort.length() != 8)
            throw new FormatExceptionLength("The short routing transit number should be 8 digits long.", micrFormShort, 8, 8);
        
        if (checkDigit.length() != 1)
            throw new FormatExceptionLength("The check digit should be one digit long.", checkDigit, 1);
        
        // The short parse yields prefix 0 and an unset check digit, which getCheckDigit then
        // computes from the eight digits.
        final RoutingTransitNumber parsed = parseMicrFormShort(micrFormShort.substring(0, 8));
        // For "432187656" the computed digit is 6, so the input passes; any other last digit
        // throws, and a non-digit last character makes Byte.parseByte throw.
        if (parsed.getCheckDigit() != Byte.parseByte(checkDigit))
            throw new FormatExceptionCode("The routing transit number check digit is incorrect.", checkDigit);
        
        return parsed;
    }
    
    /**
     * MICR text lists the routing symbol first, so "43218765" gives symbol 4321 and aba 8765;
     * packing without a prefix term leaves prefix 0.
     */
    public static RoutingTransitNumber parseMicrFormShort(String micrFormShort) 
    {
        if (micrFormShort.length() != 8)
            throw new FormatExceptionLength("The short routing transit number should be 8 digits long.", micrFormShort, 8, 8);
        
        final short federalReserveRoutingSymbol = Short.parseShort(micrFormShort.substring(0, 4));
        final short abaInstitutionIdentifier    = Short.parseShort(micrFormShort.substring(4, 8));
        return new RoutingTransitNumber(abaInstitutionIdentifier * 10000 + federalReserveRoutingSymbol);
    }
    
    protected void setCheckDigit()
    {
        
        if (this.checkDigit != CHECKDIGITNOTSET) return;
        
        // Splits each four-digit part into its decimal digits, most significant first, so a part
        // of 21 gives 0, 0, 2, 1.
        final byte frs1 = (byte)(federalReserveRoutingSymbol % 10000 / 1000);
        final byte frs2 = (byte)(federalReserveRoutingSymbol % 1000  / 100);
        final byte frs3 = (byte)(federalReserveRoutingSymbol % 100   / 10);
        final byte frs4 = (byte)(federalReserveRoutingSymbol % 10);
        final byte aba1 = (byte)(abaInstitutionIdentifier % 10000 / 1000);
        final byte aba2 = (byte)(abaInstitutionIdentifier % 1000 / 100);
        final byte aba3 = (byte)(abaInstitutionIdentifier % 100 / 10);
        // For "43218765" the weighted sum is 4*7+3*3+2*9+1*7+8*3+7*9+6*7+5*3 = 206, so the check
        // digit is 6.
        final byte aba4 = (byte)(abaInstitutionIdentifier % 10);
        
        // Weights 7, 3, 9 repeated over the eight digits; the check digit is the last digit of the sum.
        this.checkDigit = (byte)(((frs1 + frs4 + aba3) * 7 + (frs2 + aba1 + aba4) * 3 + (frs3 + aba2) * 9) % 10);
    }


    
    /**
     * Renders "prefix-aba/symbol" without zero padding, so aba 0123 prints as "123"; only objects
     * with a nonzero prefix get this far.
     */
    public String formatFractionForm()
    {
        if (this.prefix == 0)
            throw new RuntimeException("Prefix not set.");
        
        return prefix + "-" + abaInstitutionIdentifier + "/" + federalReserveRoutingSymbol;
    }
    
    /**
     * Repacks the parts as the long constructor unpacks them, so passing the result back rebuilds
     * the same prefix, aba and symbol.
     */
    public long formatFractionFormInt()
    {
        return prefix * 100000000L + abaInstitutionIdentifier * 10000 + federalReserveRoutingSymbol;
    }
    
    /**
     * Padded symbol, padded aba, then the computed check digit, e.g. "432187656".
     */
    public String formatMicrForm()
    {
        setCheckDigit();
        
        return digits4.format(federalReserveRoutingSymbol) + digits4.format(abaInstitutionIdentifier) + checkDigit;
    }
    
    /**
     * 4321*100000 + 8765*10 + 6 = 432187656; a symbol below 1000 loses its leading zero in the
     * number.
     */
    public int formatMicrFormInt()
    {
        setCheckDigit();
        
        return federalReserveRoutingSymbol * 100000 + abaInstitutionIdentifier * 10 + checkDigit;
    }
    
    /**
     * Eight digits without the check digit, the text parseMicrFormShort reads back.
     */
    public String formatMicrFormShort()
    {
        return digits4.format(federalReserveRoutingSymbol) + digits4.format(abaInstitutionIdentifier);
    }
    
    /**
     * Puts the symbol in the upper four digits, unlike the key used by equals, which puts aba
     * there.
     */
    public int formatMicrFormShortInt()
    {
        return federalReserveRoutingSymbol * 10000 + abaInstitutionIdentifier;
    }

    /**
     * (non-Javadoc)
     * @see com.milavik.cvf.commons.datatypes.IParseAndFormat#formatFormatted()
     */
    public String formatFormatted()
    {
        // The MICR form with check digit serves as both the formatted and the unformatted text.
        return formatMicrForm();
    }

    /**
     * (non-Javadoc)
     * @see com.milavik.cvf.commons.datatypes.IParseAndFormat#formatUnformatted()
     */
    public String formatUnformatted()
    {
        return formatMicrForm();
    }
    
    public String toString()
    {
        return formatMicrForm();
    }

    public byte getPrefix()
    {
        return prefix;
    }

    public short getFederalReserveRoutingSymbol()
    {
        return federalReserveRoutingSymbol;
    }

    public short getAbaInstitutionIdentifier()
    {
        return abaInstitutionIdentifier;
    }
    
    /**
     * Computes the digit on the first call.
     */
    public byte getCheckDigit()
    {
        setCheckDigit();
        return checkDigit;
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object anotherRoutingTransitNumber)
    {
        final RoutingTransitNumber other = (RoutingTransitNumber)anotherRoutingTransitNumber;
        // Orders by aba, then symbol, through the key aba*10000 + symbol; both parts are at most
        // 9999, so the key stays below 10^8 and the subtraction cannot overflow.
        return (abaInstitutionIdentifier * 10000 + federalReserveRoutingSymbol) -
            (other.abaInstitutionIdentifier * 10000 + other.federalReserveRoutingSymbol);
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final RoutingTransitNumber other = (RoutingTransitNumber)obj;
        // Uses the same key as compareTo, so an object from the fraction form equals one from the
        // MICR form of the same number even though their prefixes differ.
        return abaInstitutionIdentifier * 10000 + federalReserveRoutingSymbol ==
            other.abaInstitutionIdentifier * 10000 + other.federalReserveRoutingSymbol;
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // Uses the equals key, so equal objects hash alike.
        return abaInstitutionIdentifier * 10000 + federalReserveRoutingSymbol;
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Rebuilds through the packed long, which carries over the prefix; the check digit is
        // recomputed on demand.
        return new RoutingTransitNumber(formatFractionFormInt());
    }

}
