/*
 * Converts between a long and a string in a mixed-radix scheme where each position has its own
 * alphabet of digit characters. Position 0 is the least significant digit and is written as the
 * rightmost character. getDigitValues(long) and getNumber convert between a number and its
 * per-position digit values. getDigitValues(char[]) and getString convert between those values and
 * characters. The values pass between them as short[] arrays, lowest position first.
 */
package com.milavik.cvf.commons.text;

import com.milavik.cvf.commons.arrays.UtilArrays;
import com.milavik.cvf.commons.collection.UtilCollection;

import java.util.ArrayList;
import java.util.List;

public class AlphanumericIdGenerator
{
   //-  Attributes .............................................................................
   
   protected final char[][] digitsAlphabet;
   //--------------------------------------------------------------------------------------
   public AlphanumericIdGenerator(
      final char[][] digitsAlphabet)
   {
      this.digitsAlphabet = digitsAlphabet;
   }
   //--------------------------------------------------------------------------------------
   public short[] getDigitValues(
      final long number)
   {
      long remainder = number;
      short digit = 0;
      final List<Short> digits = new ArrayList<Short>();
      // Zero or a negative number skips the loop and yields an empty array. Example with radices
      // 10 and 26: 23 gives digit 3 with remainder 2, then digit 2, so [3, 2].
      while (remainder > 0)
      {
         // Thrown when the number needs more positions than there are alphabets.
         if (digit == digitsAlphabet.length)
         {
            throw new RuntimeException("Number too long.");
         }
         final short digitValue = (short)(remainder % digitsAlphabet[digit].length);
         remainder = remainder / digitsAlphabet[digit].length;
         digits.add(Short.valueOf(digitValue));
         ++digit;
      }
      return UtilCollection.listToPrimitiveShort(digits);
   }
   //--------------------------------------------------------------------------------------
   public short[] getDigitValues(
      final char[] chars)
   {
      final short[] digits = new short[chars.length];
      int digitIndex = 0;
      // Characters are read right to left so that the last character becomes position 0.
      for (int charIndex = chars.length - 1; charIndex >= 0; --charIndex)
      {
         digits[digitIndex] = UtilArrays.arrayFind(digitsAlphabet[digitIndex], chars[charIndex], (short)-1);
         ++digitIndex;
      }
      return digits;
   }
   //--------------------------------------------------------------------------------------
   public long getNumber(
      final short[] digits)
   {
      long number = 0L;
      long multiplier = 1L;
      for (int digit = 0; digit < digits.length; ++digit)
      {
         // Each digit is weighted by the product of the radices below it; [3, 2] with radices 10
         // and 26 gives 3 + 2*10 = 23.
         number += (digits[digit] * multiplier);
         multiplier *= digitsAlphabet[digit].length;
      }
      return number;
   }
   //--------------------------------------------------------------------------------------
   public String getString(
      final short[] digits,
      final boolean fixedLength)
   {
      // With fixedLength the string has one character per alphabet, otherwise one per digit value,
      // so an empty digit array with fixedLength off gives an empty string.
      final char[] chars = new char[(fixedLength ? digitsAlphabet.length : digits.length)];
      int charIndex = chars.length - 1;
      for (int digit = 0; digit < digits.length; ++digit)
      {
         writeDigit(chars, charIndex, digit, digits[digit]);
         --charIndex;
      }
      // Pad the remaining leading positions with the zero digit
      for (int digit = digits.length; charIndex >= 0; ++digit)
      {
         writeDigit(chars, charIndex, digit, (short)0);
         --charIndex;
      }
      return new String(chars);
   }
   //--------------------------------------------------------------------------------------
   private void writeDigit(
      final char[] chars,
      final int charIndex,
      final int digitIndex,
      final short digitValue)
   {
      chars[charIndex] = digitsAlphabet[digitIndex][digitValue];
   }
   //--------------------------------------------------------------------------------------
}
