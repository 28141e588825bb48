package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;
import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * The Column class for a big decimal number.
 * 
 * The {@link #readString(String)} is able to handle the default
 * BigDecimal digital format (such as -342.00).  The constructors allow
 * a new scale to be applied to the number when the number is set.
 */
public class ColBigDecimal extends Column<BigDecimal>
{
   /**
    * Used only as a sign test: compareTo(ZERO) == -1 selects the negative format.
    */
   protected static final BigDecimal ZERO = new BigDecimal(0);

   /**
    * The value within this column, or null when there is no value.
    */
   protected BigDecimal value;
   /** set to true to set the scale whenever {@link #setValue(BigDecimal)} is called. */
   protected boolean setScale;
   /** The new scale to set when {@link #setValue(BigDecimal)} is called (as long as setScale is true. */
   protected int newScale;
   /** The rounding mode when changing the scale when {@link #setValue(BigDecimal)} is called. */
   protected RoundingMode roundingMode;
   /** The rounding mode code when changing the scale when {@link #setValue(BigDecimal)} is called. */
   protected int roundingModeInt;
   /** When non-null, this will format the output, and parse the input. */
   protected DecimalFormat decimalFormat;
   /** When non-null, this will format the output, and parse the negative-number input. */
   protected DecimalFormat decimalFormatNegative;
   /** Position of the decimal in the format. The format is never reveresed and read from right to left in this class. */
   protected int decimalPosition;
   /** Position of the decimal in the negative format. The format is never reveresed and read from right to left in this class. */
   protected int decimalPositionNegative;
   
   /**
    * This will not set a new scale.  All output data will have whatever
    * decimal spots the input had, and the input values (from the
    * default digital format) will keep whatever decimals it had.
    * 
    * @param name Column name.
    * @param valueIfNull The string value of this column when the
    *        {@link #value} is null, and when an input string is
    *        equivalent to the valueIfNull.
    */
   public ColBigDecimal(String name, String valueIfNull)
   {
      this.name = name;
      this.valueIfNull = valueIfNull;
      this.setScale = false;
      this.newScale = 0;
      this.decimalFormat = null;
      this.decimalFormatNegative = null;
      this.roundingMode = null;
      // ROUND_UNNECESSARY makes setScale throw ArithmeticException when rounding would be needed.
      // This applies when the int-mode constructors are not used but setScale is enabled through
      // the RoundingMode path with a null mode.
      this.roundingModeInt = BigDecimal.ROUND_UNNECESSARY;
      stringGetProcessors = new ArrayList<>();
   }
   
   /**
    * When {@link #setValue(BigDecimal)} is called, this will apply the
    * new scale code to the BigDecimal value.
    * 
    * @param name Column name.
    * @param valueIfNull The string value of this column when the
    *        {@link #value} is null, and when an input string is
    *        equivalent to the valueIfNull.
    * @param newScale When set, the value passed to {@link #setValue(BigDecimal)} will be set to (BigDecimal.setScale(newScale,roundingMode))
    * @param roundingMode Used for the call to {@link
    *        BigDecimal#setScale(int,RoundingMode)} on the value passed to {@link
    *        #setValue(BigDecimal)}.
    */
   public ColBigDecimal(String name, String valueIfNull, int newScale, RoundingMode roundingMode)
   {
      this(name, valueIfNull);
      this.setScale = true;
      this.newScale = newScale;
      this.roundingMode = roundingMode;
   }
   
   /**
    * When {@link #setValue(BigDecimal)} is called, this will apply the
    * new scale code to the BigDecimal value.
    * 
    * @param name Column name.
    * @param valueIfNull The string value of this column when the
    *        {@link #value} is null, and when an input string is
    *        equivalent to the valueIfNull.
    * @param newScale When set, the value passed to {@link #setValue(BigDecimal)} will be set to (BigDecimal.setScale(newScale,roundingModeInt))
    * @param roundingModeInt Used for the call to {@link BigDecimal#setScale(int,int)} on the value passed to {@link #setValue(BigDecimal)}.
    */
   public ColBigDecimal(String name, String valueIfNull, int newScale, int roundingModeInt)
   {
      this(name, valueIfNull);
      this.setScale = true;
      this.newScale = newScale;
      this.roundingModeInt = roundingModeInt;
   }
   
   /**
    * When {@link #setValue(BigDecimal)} is called, this will apply the
    * new scale code to the BigDecimal value.
    * 
    * @param name Column name.
    * @param valueIfNull The string value of this column when the {@link #value} is null, and when an input string is equivalent to the valueIfNull.
    * @param newScale When set, the value passed to {@link #setValue(BigDecimal)} will be set to (BigDecimal.setScale(newScale, roundingMode))
    * @param roundingMode Used for the call to {@link BigDecimal#setScale(int,RoundingMode)} on the value passed to {@link #setValue(BigDecimal)}.
    * @param decimalFormatPattern When non-null, this will format the output, and parse the input.
    */
   public ColBigDecimal(String name, String valueIfNull, int newScale, RoundingMode roundingMode, String decimalFormatPattern)
   {
      this (name, valueIfNull, newScale, roundingMode);
      setDecimalFormatPattern(decimalFormatPattern);
   }
   
   /**
    * When {@link #setValue(BigDecimal)} is called, this will apply the
    * new scale code to the BigDecimal value.
    * 
    * @param name Column name.
    * @param valueIfNull The string value of this column when the {@link #value} is null, and when an input string is equivalent to the valueIfNull.
    * @param newScale When set, the value passed to {@link #setValue(BigDecimal)} will be set to (BigDecimal.setScale(newScale, roundingModeInt))
    * @param roundingModeInt Used for the call to {@link BigDecimal#setScale(int,int)} on the value passed to {@link #setValue(BigDecimal)}.
    * @param decimalFormatPattern When non-null, this will format the output, and parse the input.
    */
   public ColBigDecimal(String name, String valueIfNull, int newScale, int roundingModeInt, String decimalFormatPattern)
   {
      this (name, valueIfNull, newScale, roundingModeInt);
      setDecimalFormatPattern(decimalFormatPattern);
   }

   /**
    * Called by the constructors when a format pattern exists.
    * @param decimalFormatPattern Pattern with an optional negative subpattern after ';'.
    */
   private void setDecimalFormatPattern(String decimalFormatPattern)
   {
      // Splits the pattern at the first ';'. Example: "0.00;-0.00" gives "0.00" for positives and
      // "-0.00" for negatives, each parsed separately.
      int subpatternStart = decimalFormatPattern.indexOf(';');
      if (subpatternStart < 0)
      {
         this.decimalFormat = new DecimalFormat(decimalFormatPattern);
         // Without a subpattern, both references point at one format object, and
         // decimalPositionNegative stays 0.
         this.decimalFormatNegative = this.decimalFormat;
         // The index of '.' in the raw pattern is -1 when there is none. ColImpliedDecimal uses
         // this position to reinsert the decimal point.
         this.decimalPosition = decimalFormatPattern.indexOf('.');
      }
      else
      {
         String pattern = decimalFormatPattern.substring(0,subpatternStart);
         this.decimalFormat = new DecimalFormat(pattern);
         String patternNegative = decimalFormatPattern.substring(subpatternStart + 1);
         this.decimalFormatNegative = new DecimalFormat(patternNegative);
         // Parsing to BigDecimal is needed so that the casts of parse() results in readString do
         // not fail with a Double or Long.
         this.decimalFormatNegative.setParseBigDecimal(true);
         this.decimalPosition = pattern.indexOf('.');
         this.decimalPositionNegative = patternNegative.indexOf('.');
      }
      this.decimalFormat.setParseBigDecimal(true);
   }

   /**
    * @return The value of this column, or null when there is no value.
    */
   public BigDecimal getValue()
   {
      return value;
   }

   @Override
   public void setValue(BigDecimal value)
   {
      // Scaling is applied only on setValue. Values parsed by readString keep their parsed scale.
      if (this.setScale && value != null)
      {
         // A RoundingMode given to the constructor takes priority. The int mode is used only when
         // no RoundingMode was supplied.
         if (this.roundingMode == null)
            this.value = value.setScale(this.newScale,this.roundingModeInt);
         else
            this.value = value.setScale(this.newScale,this.roundingMode);
      }
      else
         this.value = value;
   }

   @Override
   public String getStringValue()
   {
      if (value == null)
         return valueIfNull;
      else
      {
         if (this.decimalFormat == null)
            return UtilString.processString(value.toPlainString(), stringGetProcessors);
         else
         {
            DecimalFormat formatToUse = decimalFormat;
            if ( value.compareTo(ZERO) == -1 ) // value is negative
               formatToUse = decimalFormatNegative;
            // Processors are applied only to non-null output. valueIfNull is returned untouched.
            return UtilString.processString(formatToUse.format(value), stringGetProcessors);
         }
      }
   }

   @Override
   public void clearValue()
   {
      value = null;
   }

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
      // The empty string and valueIfNull both read as null, so zero cannot be written as an empty
      // field and read back as a value.
      if (string == null || string.equals(valueIfNull) || string.isEmpty())
         value = null;
      else
      {
         try
         {
            if (this.decimalFormat == null)
               value = new BigDecimal(string);
            else
            {
               // Input is routed to a format by its leading '-', which must match how the negative
               // subpattern writes it.
               if ( string.charAt(0) == '-' ) // value is negative
                  value = (BigDecimal)decimalFormatNegative.parse(string);
               else
                  value = (BigDecimal)decimalFormat.parse(string);
            }
         }
         catch (ParseException parseException)
         {
            throw new FormatExceptionSubstring("Parse error in column \"" + name + "\": " + parseException, string, parseException.getErrorOffset());
         }
      }
   }

   @Override
   public boolean isNull()
   {
      return value == null;
   }
}
