/*
 * Telephone number for countries other than the United States and Canada. The long holds every
 * digit of the input, the calling code included, and the calling code is also kept as its own
 * field. Text given to parseFormatted is kept and returned as the formatted form; objects from
 * parseUnformatted or the public constructor fall back to the plain digits.
 */
package com.milavik.cvf.commons.datatypes;

/**
 * An experiment for parsing and formatting telephone numbers.
 */
public class TelephoneNumberCountry extends TelephoneNumber
{
    protected final short countryCallingCode;
    
    /**
     * Null unless set by parseFormatted; equality and hashing ignore it and the calling code.
     */
    protected String unknownFormat = null;
    
    public TelephoneNumberCountry(final long telephoneNumber, final short countryCallingCode)
    {
        super(telephoneNumber);
        
        this.countryCallingCode = countryCallingCode;
    }
    
    private TelephoneNumberCountry(final long telephoneNumber, final short countryCallingCode,
                                   final String unknownFormat)
    {
        this(telephoneNumber, countryCallingCode);
        this.unknownFormat = unknownFormat;
    }

    // Keeps only the digits for the number and the original text as its format.
    public static TelephoneNumberCountry parseFormatted(final String telephoneNumber, 
                                                        final short countryCallingCode)
    {
        // Concatenates every digit of the text, so "+33 1 23" stores 33123; text with no digit
        // makes Long.parseLong throw NumberFormatException.
        String telephoneNumberDigits = "";
        for (int telephoneNumberCharIndex = 0; telephoneNumberCharIndex < telephoneNumber.length();
             telephoneNumberCharIndex++)
        {
            if (Character.isDigit(telephoneNumber.charAt(telephoneNumberCharIndex)))
        	    telephoneNumberDigits += telephoneNumber.charAt(telephoneNumberCharIndex);
        }
        return new TelephoneNumberCountry(Long.parseLong(telephoneNumberDigits), countryCallingCode, telephoneNumber);
    }
    
    public static TelephoneNumberCountry parseUnformatted(final String telephoneNumber, 
                                                          final short countryCallingCode)
    {
        // Text with anything but digits, an optional leading sign aside, makes Long.parseLong
        // throw; a '-' sign gives a negative value, which the base constructor rejects.
        return new TelephoneNumberCountry(Long.parseLong(telephoneNumber), countryCallingCode);
    }
    
    public short getCountryCallingCode()
    {
        return countryCallingCode;
    }
    
    public String formatUnformatted()
    {
        // Leading zeros of the input are not kept in the long, so they do not appear here.
        return String.valueOf(telephoneNumber);
    }

    public String formatFormatted()
    {
        return unknownFormat == null ? String.valueOf(telephoneNumber) : unknownFormat;
    }
}
