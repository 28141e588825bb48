/*
 * Stores a BigDecimal whose text has no decimal point; the point's place comes from the '.' index
 * in the format pattern, which ColBigDecimal records. Writing formats the value with the positive
 * or negative DecimalFormat and then drops the '.'. Reading puts a '.' back at that index and
 * parses the result with the matching format. Both constructors pass the pattern to ColBigDecimal,
 * which splits it and looks up the '.', so a pattern is required here.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;
import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * The column holds a fixed number of digits with an implied decimal.
 * <ul>
 * <li>When the value is set on ColImpliedDecimal, the new scale is
 * applied using the ColBigDecimal code.
 * <li>String values are the format pattern's output without the
 * decimal (read -> 124.99 vs 12499).
 * </ul>
 */
public class ColImpliedDecimal extends ColBigDecimal
{
   public ColImpliedDecimal(String name, String valueIfNull, int newScale, RoundingMode roundingMode, String decimalFormatPattern)
   {
      super(name, valueIfNull, newScale, roundingMode, decimalFormatPattern);
   }

   public ColImpliedDecimal(String name, String valueIfNull, int newScale, int roundingMode, String decimalFormatPattern)
   {
      super(name, valueIfNull, newScale, roundingMode, decimalFormatPattern);
   }

   @Override
   public String getStringValue()
   {
      if (value == null)
         return valueIfNull;
      else
      {
         DecimalFormat formatToUse = decimalFormat;
         // Values below zero use the negative format; a pattern with no ';' makes both formats the
         // same object.
         if ( value.compareTo(ZERO) == -1 ) // value is negative
            formatToUse = decimalFormatNegative;
         String withDecimal = formatToUse.format(value);
         // The array is one slot shorter than the formatted text, for the single removed point:
         // pattern "000.00" formats 124.99 as "124.99", six characters, which becomes the five
         // characters "12499".
         char[] withoutDecimal = new char[withDecimal.length() - 1];
         int withoutDecimalCharIndex = 0;
         for (int withDecimalCharIndex = 0; withDecimalCharIndex < withDecimal.length(); ++withDecimalCharIndex)
         {
            char digit = withDecimal.charAt(withDecimalCharIndex);
            if (digit != '.')
            {
               withoutDecimal[withoutDecimalCharIndex] = digit;
               ++ withoutDecimalCharIndex;
            }
         }
         return UtilString.processString(new String(withoutDecimal), stringGetProcessors);
      }
   }
   
   /**
    * This calls the overriding readString, so delimited text also gets its point reinserted.
    */
   @Override
   public boolean readValueDelimited() throws IOException
   {
      // Read the column data.
      String stringValue = UtilString.readUntilDelimiter(reader, columnDelimiter);

      if (stringValue == null)
      {
         return false; // EOF
      }
      else
      {
         readString(stringValue);
         return true;
      }
   }

   @Override
   public void readString(String string)
   {
      if (string == null || string.equals(valueIfNull) || string.isEmpty())
         value = null;
      else
      {
         try
         {
            // The sign is taken from the first character only, which matches the negative format
            // chosen when writing.
            if ( string.charAt(0) == '-' ) // value is negative
            {
               String stringWithDecimal = string.substring(0, decimalPositionNegative) + "." + string.substring(decimalPositionNegative);
               value = (BigDecimal)decimalFormatNegative.parse(stringWithDecimal);
            }
            else
            {
               // With pattern "000.00", decimalPosition is 3, so "12499" becomes "124" + "." +
               // "99" = "124.99" before parsing.
               String stringWithDecimal = string.substring(0, decimalPosition) + "." + string.substring(decimalPosition);
               value = (BigDecimal)decimalFormat.parse(stringWithDecimal);
            }
         }
         catch (ParseException parseException)
         {
            throw new FormatExceptionSubstring("Parse error in column \"" + name + "\": " + parseException.getMessage(), string, parseException.getErrorOffset());
         }
      }
   }
}
