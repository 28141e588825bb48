/*
 * Spells numbers out as English words. numberToWords(long) splits the value into three-digit
 * groups, passes each to numberUnder1000ToWords and appends the scale word.
 * numberToWords(BigDecimal) spells the whole part with the long overload. It then adds the
 * fraction, either as words or through a DecimalFormat, joined by the configured suffixes,
 * separator and prefix. charCase is applied at the end of both public methods. The BigDecimal
 * overload needs the long constructor, because the short one leaves fractionDigitsFormat null.
 */
package com.milavik.cvf.commons.text;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** This class converts numbers to their written English equivalent, for example
 * "Eight Hundred Thirty Five".
 */
public class NumberToWords
{
   //-  Class Constants ......................................................................
   
   /** Character case is converted to lowercase. */
   public static final byte CHARCASE_LOWERCASE = 1;
   //--------------------------------------------------------------------------------------
   /** Character case is converted to uppercase. */
   public static final byte CHARCASE_UPPERCASE = 2;
   //--------------------------------------------------------------------------------------
   /** Character case is not modified, whatever is created by the algorithm is used. */
   public static final byte CHARCASE_MIXEDCASE = 3;
   //--------------------------------------------------------------------------------------
   private static final String[] numbers10to90 = 
   {
      "", " Ten", " Twenty", " Thirty", " Forty", " Fifty", " Sixty", " Seventy", " Eighty", " Ninety"
   };
   //--------------------------------------------------------------------------------------
   private static final String[] numbers1To19 = 
   {
      "", " One", " Two", " Three", " Four", " Five", " Six", " Seven", " Eight", " Nine", " Ten", " Eleven", " Twelve", " Thirteen",
      " Fourteen", " Fifteen", " Sixteen", " Seventeen", " Eighteen", " Nineteen"
   };
   //--------------------------------------------------------------------------------------
   
   //-  Attributes .............................................................................
   
   private final DecimalFormat wholeNumberFormat = new DecimalFormat("000000000000000000000");
   
   /**
    * One of the CHARCASE constants; any other value leaves the mixed case the algorithm produces.
    */
   private final byte charCase;
   
   private String wholeNumberSuffixSingular;
   
   private String wholeNumberSuffixPlural;
   
   /**
    * Number of decimal places a fraction may have; it sets how many fraction digits are read and
    * how many an input may carry before setScale throws.
    */
   private byte fractionScale;
   
   private DecimalFormat fractionDigitsFormat;
   
   /**
    * Null means the fraction is spelled in words; otherwise it is written as digits with this
    * pattern.
    */
   private DecimalFormat fractionFormat;
   
   private String wholeNumberAndFractionSeparator;
   
   private String fractionPrefix;

   private String fractionSuffixSingular;
   
   private String fractionSuffixPlural;
   
   /**
    * Text appended in place of a zero fraction; it cannot be combined with alwaysDisplayFraction.
    */
   private String noFraction;
   
   private boolean alwaysDisplayWholeNumber;
   
   private boolean alwaysDisplayFraction;
   
   /**
    * Joins a tens word and a units word with a dash, as in Thirty-Five, instead of a space.
    */
   private boolean includeTyDash;
   //--------------------------------------------------------------------------------------
   public NumberToWords(
      final byte charCase)
   {
      this.charCase = charCase;
   }
   //--------------------------------------------------------------------------------------
   public NumberToWords(
      final byte charCase,
      final String wholeNumberSuffixSingular,
      final String wholeNumberSuffixPlural,
      final byte fractionScale,
      final String fractionPattern,
      final String wholeNumberAndFractionSeparator,
      final String fractionPrefix,
      final String fractionSuffixSingular,
      final String fractionSuffixPlural,
      final String noFraction,
      final boolean alwaysDisplayWholeNumber,
      final boolean alwaysDisplayFraction,
      final boolean includeTyDash)
   {
      this(charCase);
      this.wholeNumberSuffixSingular = wholeNumberSuffixSingular;
      this.wholeNumberSuffixPlural = wholeNumberSuffixPlural;
      this.fractionScale = fractionScale;
      // The pattern has 21 integer digits, a point and fractionScale zeros, so for a positive
      // scale the fraction digits start at index 22 of the formatted text.
      fractionDigitsFormat = new DecimalFormat("000000000000000000000." + UtilString.repeatChar('0', fractionScale));
      this.fractionFormat = null;
      if (fractionPattern != null)
      {
         this.fractionFormat = new DecimalFormat(fractionPattern);
      }
      this.wholeNumberAndFractionSeparator = wholeNumberAndFractionSeparator;
      this.fractionPrefix = fractionPrefix;
      this.fractionSuffixSingular = fractionSuffixSingular;
      this.fractionSuffixPlural = fractionSuffixPlural;
      this.noFraction = noFraction;
      this.alwaysDisplayWholeNumber = alwaysDisplayWholeNumber;
      this.alwaysDisplayFraction = alwaysDisplayFraction;
      this.includeTyDash = includeTyDash;
      // Both options decide what a zero fraction shows, so they are rejected together.
      if (noFraction != null && alwaysDisplayFraction)
      {
         throw new RuntimeException("Cannot use noFraction and alwaysDisplayFraction at the same time.");
      }
   }
   //--------------------------------------------------------------------------------------
   /** Converts a number from 0-999 to words.
    * @param number number to convert, inclusive numbers must be between 0 and 999
    * @return the number in words
    */
   private String numberUnder1000ToWords(
      final int number)
   {
      int n1To19;
      int n10to90 = 0;
      final int n100to900;
      // When the last two digits are under 20, the units table covers them alone: 512 gives Twelve
      // and 5 hundreds. Otherwise 835 gives units 5, tens 3 and hundreds 8.
      if (number % 100 < 20)
      {
         n1To19 = number % 100;
         n100to900 = number / 100;
      }
      else
      {
         n1To19 = number % 10;
         int n10to900 = number / 10;
         n10to90 = n10to900 % 10;
         n100to900 = n10to900 / 10;
      }
      // Only inputs of 1000 or more leave a hundreds count above 9; 1234 gives 12.
      if (n100to900 > 9)
      {
         throw new RuntimeException("Number is too high for this function, which only goes to 999: " + number);
      }
      String o1To19 = numbers1To19[n1To19];
      // The dash replaces the leading space of the units word and is only used after Twenty to
      // Ninety, giving Thirty-Five rather than Thirty Five.
      if (n1To19 > 0 && n10to90 >= 2 && includeTyDash)
      {
         o1To19 = "-" + o1To19.substring(1);
      }
      // Every table word starts with a space, so the result does too, as in " Eight Hundred Thirty
      // Five"; zero gives an empty string.
      return (n100to900 == 0 ? "" : numbers1To19[n100to900] + " Hundred") + numbers10to90[n10to90] + o1To19;
   }
   //--------------------------------------------------------------------------------------
   /** Converts a whole number to words.
    * @param number the number to convert
    * @return the whole number in words
    */
   public String numberToWords(
      final long number)
   {
      String numberWords = "";
      // Zero is handled apart because every group would be empty and produce no words.
      if (number == 0)
      {
         numberWords = "Zero";
      }
      else
      {
         // Pads to 21 digits so the value splits into seven fixed groups of three; a long has at
         // most 19 digits, so the first group never exceeds 9.
         String numberString = wholeNumberFormat.format(number);
         // Zero groups are skipped so no scale word appears for them: 1000005 gives One Million
         // Five.
         final int quintillions = Integer.parseInt(numberString.substring(0, 3));
         if (quintillions != 0)
         {
            numberWords += numberUnder1000ToWords(quintillions) + " Quintillion";
         }
         final int quadrillions = Integer.parseInt(numberString.substring(3, 6));
         if (quadrillions != 0)
         {
            numberWords += numberUnder1000ToWords(quadrillions) + " Quadrillion";
         }
         final int trillions = Integer.parseInt(numberString.substring(6, 9));
         if (trillions != 0)
         {
            numberWords += numberUnder1000ToWords(trillions) + " Trillion";
         }
         final int billions = Integer.parseInt(numberString.substring(9, 12));
         if (billions != 0)
         {
            numberWords += numberUnder1000ToWords(billions) + " Billion";
         }
         final int millions = Integer.parseInt(numberString.substring(12, 15));
         if (millions != 0)
         {
            numberWords += numberUnder1000ToWords(millions) + " Million";
         }
         final int thousands = Integer.parseInt(numberString.substring(15, 18));
         if (thousands != 0)
         {
            numberWords += numberUnder1000ToWords(thousands) + " Thousand";
         }

         final int n1to999 = Integer.parseInt(numberString.substring(18, 21));
         numberWords += numberUnder1000ToWords(n1to999);

         // Removes the leading space carried by the first word.
         numberWords = numberWords.substring(1);
      }
      if (charCase == CHARCASE_UPPERCASE)
      {
         numberWords = numberWords.toUpperCase();
      }
      else if (charCase == CHARCASE_LOWERCASE)
      {
         numberWords = numberWords.toLowerCase();
      }
      return numberWords;
   }
   //--------------------------------------------------------------------------------------
   /** Converts a number with a fraction to words. An exception is thrown if the number has more decimal places
    * than the fraction scale.
    * @param number the number to convert
    * @return the number in words
    */
   public String numberToWords(
      final BigDecimal number)
   {
      // Throws ArithmeticException when the number has more decimal places than fractionScale,
      // since UNNECESSARY allows no rounding.
      number.setScale(fractionScale, RoundingMode.UNNECESSARY);
      // Drops the fraction toward zero; 12.05 gives 12.
      final long longValue = number.longValue();
      String numberWords = "";
      // A zero whole part is left out unless alwaysDisplayWholeNumber is set, so 0.05 can read as
      // the fraction alone.
      if (alwaysDisplayWholeNumber || longValue != 0L)
      {
         // Suffixes are appended as given, so they carry their own spacing; the singular form is
         // used only for exactly 1.
         numberWords = numberToWords(longValue) + (longValue == 1L ? wholeNumberSuffixSingular : wholeNumberSuffixPlural);
      }
      // Index 22 is just past the 21 integer digits and the decimal point of fractionDigitsFormat.
      // Example: scale 2 and 12.05 give "05", so fraction = 5.
      final String fractionNumberString = fractionDigitsFormat.format(number).
                     substring(22, 22 + fractionScale);
      // A scale of 0 gives an empty substring, which counts as no fraction.
      final int fraction = fractionNumberString.isEmpty() ? 0 : Integer.parseInt(fractionNumberString);
      // noFraction takes precedence for a zero fraction, so no separator, prefix or fraction
      // suffix is added.
      if (noFraction != null && fraction == 0)
      {
         numberWords += noFraction;
      }
      else if (alwaysDisplayFraction || fraction != 0)
      {
         // The separator is added only when whole-number words were written above.
         if (alwaysDisplayWholeNumber || longValue != 0L)
         {
            numberWords += wholeNumberAndFractionSeparator;
         }
         String fractionWords;
         // Without a pattern the fraction is spelled; with the pattern "00" a fraction of 5
         // becomes "05".
         if (fractionFormat == null)
         {
            fractionWords = numberToWords(fraction);
         }
         else
         {
            fractionWords = fractionFormat.format(fraction);
         }
         numberWords += fractionPrefix + fractionWords + (fraction == 1 ? fractionSuffixSingular :
                        fractionSuffixPlural);
      }
      // Casing is applied again because the suffixes, separator and prefix were added after the
      // long overload cased its own words.
      if (charCase == CHARCASE_UPPERCASE)
      {
         numberWords = numberWords.toUpperCase();
      }
      else if (charCase == CHARCASE_LOWERCASE)
      {
         numberWords = numberWords.toLowerCase();
      }
      return numberWords;
   }
   //--------------------------------------------------------------------------------------
}
