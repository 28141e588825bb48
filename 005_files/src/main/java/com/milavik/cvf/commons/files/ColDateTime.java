/*
 * Holds a Date and converts it to and from text through one SimpleDateFormat, which is built from
 * the pattern at construction and reused for every format and parse call. Writing goes through
 * getStringValue: a null value returns valueIfNull, and any other value is formatted and then
 * passed through the string processors. Reading goes through readString, either directly or from
 * readValueDelimited after it reads the text up to the column delimiter. A parse failure becomes a
 * FormatExceptionSubstring that carries the error offset and the expected pattern.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;
import com.milavik.cvf.commons.text.EncodeString;
import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * The string value of this Column is based upon a
 * SimpleDateFormatPattern.
 */
public class ColDateTime extends Column<Date>
{
   protected final String simpleDateFormatPattern;
   protected final SimpleDateFormat simpleDateFormat;
   protected Date value;
   
   public ColDateTime(String name, String valueIfNull, String simpleDateFormatPattern)
   {
      this.name = name;
      this.valueIfNull = valueIfNull;
      this.stringGetProcessors = new ArrayList<>();
      this.simpleDateFormatPattern = simpleDateFormatPattern;
      this.simpleDateFormat = new SimpleDateFormat(simpleDateFormatPattern);
   }
   
   public ColDateTime(String name, String valueIfNull, String simpleDateFormatPattern, EncodeString[] stringProcessors)
   {
      this(name, valueIfNull, simpleDateFormatPattern);
      // Arrays.asList wraps the given array as a fixed-size list, which replaces the empty list
      // set by the other constructor.
      this.stringGetProcessors = Arrays.asList(stringProcessors);
   }
   
   public Date getValue()
   {
      return value;
   }

   @Override
   public void setValue(Date value)
   {
      this.value = value;
   }

   @Override
   public String getStringValue()
   {
      if (value == null)
         return valueIfNull;
      else
         return UtilString.processString(simpleDateFormat.format(value), stringGetProcessors);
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
      // Null, empty and valueIfNull text all clear the value, and these checks run before parsing
      // so the null marker never reaches the date parser.
      if (string == null || string.equals(valueIfNull) || string.isEmpty())
         value = null;
      else
      {
         try
         {
            // DateFormat.parse(String) parses from the start of the text and need not consume all
            // of it.
            value = simpleDateFormat.parse(string);
         }
         catch (ParseException parseException)
         {
            throw new FormatExceptionSubstring("Parse error in column \"" + name + "\": " + parseException.getMessage()
                  + "  The expected format is \"" + simpleDateFormatPattern + "\".", string, parseException.getErrorOffset());
         }
      }
   }

   @Override
   public boolean isNull()
   {
      return value == null;
   }
}
