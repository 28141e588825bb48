/*
 * Checks the value types of this package by round-tripping each one through its parse and format
 * methods and by asserting which exception each kind of bad input raises. Length, range,
 * check-digit and code-set failures each raise their own format exception class, so each
 * assertThrows line pins down which rule rejects a value. Telephone parsing is also checked for
 * picking the North American class or the country-coded class from the calling code.
 */
package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.exceptions.FormatExceptionRange;
import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DatatypesTest
{
    @Test
    void socialSecurityNumber()
    {
        final SocialSecurityNumber ssn = SocialSecurityNumber.parseFormatted("012-34-5678");
        assertEquals("012345678", ssn.formatUnformatted());
        // The unformatted form keeps the leading zero, so its nine digits parse back and format
        // with dashes as the same text.
        assertEquals("012-34-5678", SocialSecurityNumber.parseUnformatted(ssn.formatUnformatted()).formatFormatted());
        // Eight digits with the dashes in place still fail on length.
        assertThrows(FormatExceptionLength.class, () -> SocialSecurityNumber.parseFormatted("123-45-678"));
        assertThrows(FormatExceptionLength.class, () -> SocialSecurityNumber.parseUnformatted("1234567890"));
    }

    @Test
    void socialInsuranceNumber()
    {
        final SocialInsuranceNumber sin = SocialInsuranceNumber.parseFormatted("123 456 782");
        assertEquals("123456782", sin.formatUnformatted());
        assertEquals("046 454 286", SocialInsuranceNumber.parseUnformatted("046454286").formatFormatted());
        // Only the last digit differs from the valid number above, so this is a code (check-digit)
        // failure, not a length one.
        assertThrows(FormatExceptionCode.class, () -> SocialInsuranceNumber.parseUnformatted("123456783"));
        assertThrows(FormatExceptionLength.class, () -> SocialInsuranceNumber.parseUnformatted("12345678"));
    }

    @Test
    void routingTransitNumber()
    {
        final RoutingTransitNumber micr = RoutingTransitNumber.parse("432187656");
        assertEquals("432187656", micr.formatUnformatted());
        // With eight digits the check digit is supplied: the standard 3-7-1 weights give
        // 12+21+2+3+56+7+18+35 = 154, and 6 lifts the sum to 160, a multiple of ten; a last digit
        // of 7 gives 161, which fails below.
        assertEquals(6, RoutingTransitNumber.parse("43218765").getCheckDigit());
        final RoutingTransitNumber fraction = RoutingTransitNumber.parse("09-8765/4321");
        assertEquals("9-8765/4321", fraction.formatFractionForm());
        // The fraction form's 4321 and 8765 are the first eight MICR digits, and the two objects
        // compare equal; formatting drops the prefix's leading zero.
        assertEquals(micr, fraction);
        assertThrows(FormatExceptionCode.class, () -> RoutingTransitNumber.parse("432187657"));
        assertThrows(FormatExceptionLength.class, () -> RoutingTransitNumber.parse("4321876"));
        // Eleven digits exceed the nine-digit range, raising a range error rather than a length
        // error.
        assertThrows(FormatExceptionRange.class, () -> new RoutingTransitNumber(10000000000L));
    }

    @Test
    void standardIndustrialClassification()
    {
        assertEquals("4481", StandardIndustrialClassification.parseFormatted("4481").formatFormatted());
        assertEquals("0481", StandardIndustrialClassification.parseUnformatted("0481").formatFormatted());
        // Four digits pass the length check, yet 0099 is refused as out of range while 0481 is
        // accepted.
        assertThrows(FormatExceptionRange.class, () -> StandardIndustrialClassification.parseUnformatted("0099"));
        assertThrows(FormatExceptionLength.class, () -> StandardIndustrialClassification.parseUnformatted("448"));
        // A short of 481 formats as four digits with a leading zero.
        assertEquals("0481", StandardIndustrialClassification.parseUnformatted(new StandardIndustrialClassification((short) 481).formatUnformatted()).formatUnformatted());
    }

    @Test
    void sex()
    {
        assertDoesNotThrow(() -> Sex.parseUnformatted("F"));
        assertDoesNotThrow(() -> Sex.parseFormatted("Male"));
        assertThrows(FormatExceptionCode.class, () -> Sex.parseUnformatted("X"));
        // Formatted and unformatted forms are separate code sets: "M" is refused as formatted text
        // where "Male" is accepted.
        assertThrows(FormatExceptionCode.class, () -> Sex.parseFormatted("M"));
    }

    @Test
    void country()
    {
        assertSame(Country.COUNTRY_UNITED_KINGDOM, Country.findByCallingCode(Country.COUNTRY_UNITED_KINGDOM.getCallingCode()));
        assertSame(Country.COUNTRY_UNITED_STATES, Country.findByCallingCode("+1"));
        assertSame(Country.COUNTRY_CANADA, Country.findByUspsName("CANADA"));
        assertSame(Country.COUNTRY_CHILE, Country.findByUspsName("CHILE"));
        assertThrows(FormatExceptionCode.class, () -> Country.findByCallingCode("+ "));
        assertThrows(FormatExceptionCode.class, () -> Country.findByCallingCode("+999"));
        // Name lookup is case-sensitive: "CANADA" matches, "Canada" does not.
        assertThrows(FormatExceptionCode.class, () -> Country.findByUspsName("Canada"));
    }

    @Test
    void telephoneNumber()
    {
        final TelephoneNumber nanp = TelephoneNumber.parse("+1 (555) 123-4567");
        // Calling code 1 yields the North American subclass, whose formatted and unformatted forms
        // both leave out the calling code.
        assertInstanceOf(TelephoneNumberNanp.class, nanp);
        assertEquals("(555) 123-4567", nanp.formatFormatted());
        assertEquals("5551234567", nanp.formatUnformatted());
        assertEquals(nanp, TelephoneNumberNanp.parseFormatted(nanp.formatFormatted()));
        // A dash after the calling code parses to the same number, because the NANP parser skips
        // leading separators.
        assertEquals(nanp, TelephoneNumber.parse("+1-555-123-4567"));

        final TelephoneNumber russia = TelephoneNumber.parse("+7 495 123-45-67");
        assertInstanceOf(TelephoneNumberCountry.class, russia);
        assertEquals("+7 495 123-45-67", russia.formatFormatted());
        // For other calling codes the unformatted form keeps the code in front, here 7 followed by
        // the ten national digits.
        assertEquals("74951234567", russia.formatUnformatted());

        final TelephoneNumber uk = TelephoneNumber.parse("+44 20 7946 0958");
        assertEquals((short) 44, ((TelephoneNumberCountry) uk).getCountryCallingCode());
        assertEquals("442079460958", uk.formatUnformatted());

        // A plus with no digits fails as a substring error, not as a failed lookup.
        assertThrows(FormatExceptionSubstring.class, () -> TelephoneNumber.parse("+ "));
        // A negative number is out of range even with a valid calling code.
        assertThrows(FormatExceptionRange.class, () -> new TelephoneNumberCountry(-1, (short) 7));
    }
}
