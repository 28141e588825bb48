/*
 * Computes Luhn-style check values over digit sequences whose positions may each use a different
 * alphabet, read from the per-position alphabets held by the superclass, and maps the result to a
 * check character.
 */
package com.milavik.cvf.commons.numbers;

import com.milavik.cvf.commons.text.AlphanumericIdGenerator;

public class LuhnIdGenerator extends AlphanumericIdGenerator
{
	public LuhnIdGenerator(char[][] digitsAlphabet)
	{
	    super(digitsAlphabet);
	}

	public short getCheckSum(short[] digits, short checkSumAlphabetLength)
	{
		boolean useSubstitute = true;
		int checkDigitSum = 0;
		for(int digit = 0; digit < digits.length; digit ++)
		{
			int alphabetLength = digitsAlphabet[digit].length;
			if(useSubstitute == true)
			{
				useSubstitute = false;
				// Doubling starts at the first digit and then alternates. A doubled value that
				// reaches the alphabet length is reduced to the sum of its digits in that base; in
				// base 10, digit 7 gives 14, then 1 + 4 = 5.
				int substitute = digits[digit] * 2;
				if(substitute >= alphabetLength)
				{
					substitute = (substitute / alphabetLength) + (substitute % alphabetLength);
				}
				checkDigitSum += substitute;
			}
			else
			{
				useSubstitute = true;
				checkDigitSum += digits[digit];
			}
		}
		return (short)(checkDigitSum % checkSumAlphabetLength);
	}

    public char getCheckSumChar(short[] digits, char[] checkSumAlphabet)
    {
        int checkDigitSumDigit = getCheckSum(digits, (short)checkSumAlphabet.length);
        // Gives the value that brings the total up to a multiple of the check alphabet length;
        // with 10 characters, remainder 3 selects index 7, and remainder 0 stays at index 0.
        if(checkDigitSumDigit > 0)
        {
            checkDigitSumDigit = checkSumAlphabet.length - checkDigitSumDigit;
        }
        return checkSumAlphabet[checkDigitSumDigit];
    }
}
