package com.milavik.cvf.commons.numbers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.milavik.cvf.commons.arrays.UtilArrays;
import com.milavik.cvf.commons.text.AlphanumericIdGenerator;

import org.junit.jupiter.api.Test;

class LuhnIdGeneratorTest
{
    private static final char[] DECIMAL = "0123456789".toCharArray();

    @Test
    void computesLuhnCheckDigit()
    {
        LuhnIdGenerator luhn = new LuhnIdGenerator(new char[][] {DECIMAL, DECIMAL, DECIMAL, DECIMAL, DECIMAL, DECIMAL, DECIMAL, DECIMAL});
        // Known valid Social Insurance Numbers: 046 454 286 and 123 456 782.
        assertEquals('6', luhn.getCheckSumChar(luhn.getDigitValues(4645428L), DECIMAL));
        assertEquals('2', luhn.getCheckSumChar(luhn.getDigitValues("12345678".toCharArray()), DECIMAL));
        // A sum that is already a multiple of ten gives check digit 0: 19 sums to 1 + (9 doubled is 1 + 8).
        assertEquals('0', luhn.getCheckSumChar(luhn.getDigitValues(19L), DECIMAL));
        assertEquals("04645428", luhn.getString(luhn.getDigitValues(4645428L), true));
    }

    @Test
    void convertsMixedRadixIds()
    {
        char[] base36 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        AlphanumericIdGenerator generator = new AlphanumericIdGenerator(new char[][] {base36, base36, base36});
        assertArrayEquals(new short[] {28, 2}, generator.getDigitValues(100L));
        assertEquals("2S", generator.getString(generator.getDigitValues(100L), false));
        assertEquals("02S", generator.getString(generator.getDigitValues(100L), true));
        assertEquals(100L, generator.getNumber(generator.getDigitValues("02S".toCharArray())));
        assertEquals(36L * 36 * 36 - 1, generator.getNumber(generator.getDigitValues("ZZZ".toCharArray())));
        assertThrows(RuntimeException.class, () -> generator.getDigitValues(36L * 36 * 36));

        // Each position has its own alphabet: digit 0 is binary, digit 1 is A, B or C.
        AlphanumericIdGenerator mixed = new AlphanumericIdGenerator(new char[][] {"01".toCharArray(), "ABC".toCharArray()});
        assertEquals("C1", mixed.getString(mixed.getDigitValues(5L), true));
        assertEquals(5L, mixed.getNumber(mixed.getDigitValues("C1".toCharArray())));
        assertThrows(RuntimeException.class, () -> mixed.getDigitValues(6L));

        // A char missing from an alphabet longer than a short can index is not found.
        assertEquals((short) -1, UtilArrays.arrayFind(new char[40000], 'x', (short) -1));
    }
}
