/*
 * Null-tolerant helpers for numeric text and boxed numbers. The parse methods pass null through
 * but throw NumberFormatException on malformed text. The isZeroOrNull methods treat null as zero.
 * The varargs methods fold one BigDecimal operation over their arguments from left to right.
 */
package com.milavik.cvf.commons.numbers;

import java.math.BigDecimal;
import java.math.MathContext;

public final class UtilNumbers
{
	private UtilNumbers()
	{
	}

	public static boolean isPositiveWholeNumber(String string)
	{
		// Only ASCII 0 to 9 count, so signs, spaces, decimal points and the empty string all give
		// false; length is not limited, so true does not mean the value fits any integer type.
		if((string != null) && (string.isEmpty() == false))
		{
			for(int stringIndex = 0; stringIndex < string.length(); stringIndex ++)
			{
				switch(string.charAt(stringIndex))
				{
				case'0':
				case'1':
				case'2':
				case'3':
				case'4':
				case'5':
				case'6':
				case'7':
				case'8':
				case'9':
					continue;

				default:
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public static Integer parseInteger(String string)
	{
		if(string == null)
		{
			return null;
		}
		else
		{
			// Blank or malformed text, including text with surrounding spaces, throws
			// NumberFormatException rather than returning null.
			return Integer.parseInt(string);
		}
	}

	public static Long parseLong(String string)
	{
		if(string == null)
		{
			return null;
		}
		else
		{
			return Long.parseLong(string);
		}
	}

	public static Short parseShort(String string)
	{
		if(string == null)
		{
			return null;
		}
		else
		{
			return Short.parseShort(string);
		}
	}

	public static Byte parseByte(String string)
	{
		if(string == null)
		{
			return null;
		}
		else
		{
			return Byte.parseByte(string);
		}
	}

	public static boolean isZeroOrNull(Byte byteValue)
	{
		if(byteValue == null)
		{
			return true;
		}
		else
		{
			return byteValue.byteValue() == (byte)0;
		}
	}

	public static boolean isZeroOrNull(Short shortValue)
	{
		if(shortValue == null)
		{
			return true;
		}
		else
		{
			return shortValue.shortValue() == (short)0;
		}
	}

	public static boolean isZeroOrNull(Integer integer)
	{
		if(integer == null)
		{
			return true;
		}
		else
		{
			return integer.intValue() == 0;
		}
	}

	public static boolean isZeroOrNull(Long longValue)
	{
		if(longValue == null)
		{
			return true;
		}
		else
		{
			return longValue.longValue() == 0L;
		}
	}

	public static boolean isZeroOrNull(BigDecimal bigDecimal)
	{
		if(bigDecimal == null)
		{
			return true;
		}
		else
		{
			// Compares the sign, so any nonzero value, however small or large, is not zero.
			return bigDecimal.signum() == 0;
		}
	}

	/**
	 * Starts from the first argument and combines each later one with the running result. No
	 * arguments return null, and a single null argument is returned as it is. With two or more
	 * arguments, a null throws NullPointerException.
	 */
	public static BigDecimal max(BigDecimal... values)
	{
		BigDecimal last = null;
		boolean isFirst = true;
		for(BigDecimal value: values)
		{
			if(isFirst == true)
			{
				isFirst = false;
				last = value;
			}
			else
			{
				last = last.max(value);
			}
		}
		return last;
	}

	public static BigDecimal min(BigDecimal... values)
	{
		BigDecimal last = null;
		boolean isFirst = true;
		for(BigDecimal value: values)
		{
			if(isFirst == true)
			{
				isFirst = false;
				last = value;
			}
			else
			{
				last = last.min(value);
			}
		}
		return last;
	}

	public static BigDecimal add(BigDecimal... values)
	{
		BigDecimal last = null;
		boolean isFirst = true;
		for(BigDecimal value: values)
		{
			if(isFirst == true)
			{
				isFirst = false;
				last = value;
			}
			else
			{
				last = last.add(value);
			}
		}
		return last;
	}

	/**
	 * Example: subtract(10, 3, 2) computes (10 - 3) - 2 = 5, so the first value has all the others
	 * taken from it.
	 */
	public static BigDecimal subtract(BigDecimal... values)
	{
		BigDecimal last = null;
		boolean isFirst = true;
		for(BigDecimal value: values)
		{
			if(isFirst == true)
			{
				isFirst = false;
				last = value;
			}
			else
			{
				last = last.subtract(value);
			}
		}
		return last;
	}

	public static BigDecimal multiply(BigDecimal... values)
	{
		BigDecimal last = null;
		boolean isFirst = true;
		for(BigDecimal value: values)
		{
			if(isFirst == true)
			{
				isFirst = false;
				last = value;
			}
			else
			{
				last = last.multiply(value);
			}
		}
		return last;
	}

	/**
	 * Each division is rounded to 34 significant digits under DECIMAL128, so non-terminating
	 * quotients such as 1 / 3 do not throw; dividing by zero still throws ArithmeticException.
	 */
	public static BigDecimal divide(BigDecimal... values)
	{
		BigDecimal last = null;
		boolean isFirst = true;
		for(BigDecimal value: values)
		{
			if(isFirst == true)
			{
				isFirst = false;
				last = value;
			}
			else
			{
				last = last.divide(value, MathContext.DECIMAL128);
			}
		}
		return last;
	}
}
