package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Column class for Code type columns, such as "In", "Out".  The
 * input data must match the codes in the array, which are loaded into
 * the constructor during creation.  This Column type includes methods
 * for returning the string value represented by an input code, or
 * setting the code to match a string value.
 * 
 * The methods getValue() and setValue(value) treat the value as the
 * column code, while getValueName() and setValueName(value) treat
 * the value as the column code's value name.  getStringValue()
 * returns the code, not the valueName().
 */
public class ColCode extends Column<String>
{
   /**
    * An array of code/string value pairs [index][value]
    * (example: {
    * {"RL","On If Real-time Trigger"},
    * {"RL","On If Real-time Trigger"},
    * {"RA", "On If Real-time Automatic"},
    * {"TA","On If Test Automatic"} }
    * );
    */
   protected final String[][] codes;
   /**
    * The current index of the code/string value pair (<0 indicates
    * there is no value).  Both the valueCode and the valueName are
    * generated from the codeIndex (which we access from
    * codes[codeIndex][x], so it doesn't matter which we set, they get
    * set to match each other.
    */
   protected int codeIndex;

   /**
    * Creates a Code column.
    * 
    * @param name Column name.
    * @param codes An array of code/string value pairs [index][value]
    * (example: {
    *   {"RL","On If Real-time Trigger"},
    *   {"RL","On If Real-time Trigger"},
    *   {"RA", "On If Real-time Automatic"},
    *   {"TA","On If Test Automatic"} }
    * );
    */
   public ColCode(String name, String[][] codes)
   {
      this(name,null,codes);
   }
   
   /**
    * Creates a Code column.
    * 
    * @param name Column name.
    * @param valueIfNull When the value is null and it writes the
    *        value, it will use these characters instead.
    * @param codes An array of code/string value pairs [index][value]
    * (example: {
    *   {"RL","On If Real-time Trigger"},
    *   {"RL","On If Real-time Trigger"},
    *   {"RA", "On If Real-time Automatic"},
    *   {"TA","On If Test Automatic"} }
    * );
    */
   public ColCode(String name, String valueIfNull, String[][] codes)
   {
      this.name = name;
      this.valueIfNull = valueIfNull;
      // An index of -1 means no value. Code and name both come from codes[codeIndex], so setting
      // either one keeps the other in step.
      this.codeIndex = -1;
      this.codes = codes;
      this.stringGetProcessors = new ArrayList<>();
   }
   
   /**
    * @return String the valueCode (never the valueName).
    */
   public String getValue()
   {
      if (codeIndex < 0)
         return null;
      else
         return codes[codeIndex][0];
   }

   @Override
   public void setValue(String value)
   {
      if (value == null)
         codeIndex = -1;
      else
      {
         // A linear scan where the first match wins. With duplicate codes, a later duplicate can
         // never be selected.
         for (int i = 0; i < codes.length; ++i)
         {
            if (value.equals(codes[i][0]))
            {
               codeIndex = i;
               return;
            }
         }
         // An unknown code throws, and codeIndex keeps its previous value.
         throw new FormatExceptionCode("The value is not valid for the column \"" + name + "\".", value);
      }
   }

   /**
    * @return String the valueName for the valueCode (never the
    *         valueCode).
    */
   public String getValueName()
   {
      if (codeIndex < 0)
         return null;
      else
         return codes[codeIndex][1];
   }

   /**
    * Finds a valueName that matches this String.
    * 
    * @param valueName String to match against the array of
    *        valueNames.
    * @throws FormatExceptionCode if the valueName doesn't match a
    *         name in our array.
    */
   public void setValueName(String valueName)
   {
      if (valueName == null)
         codeIndex = -1;
      else
      {
         for (int i = 0; i < codes.length; ++i)
         {
            // Matches on the name column [1]. Duplicate names resolve to the first row, the same
            // as codes.
            if (valueName.equals(codes[i][1]))
            {
               codeIndex = i;
               return;
            }
         }
         throw new FormatExceptionCode("The value name is not valid for the column \"" + name + "\".", valueName);
      }
   }

   /**
    * This always returns the value code, never the value name.
    */
   @Override
   public String getStringValue()
   {
      if (codeIndex < 0)
         return valueIfNull;
      else
         return UtilString.processString(codes[codeIndex][0], stringGetProcessors);
   }

   @Override
   public void clearValue()
   {
      codeIndex = -1;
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
      // Empty text or valueIfNull clears the value before the lookup, so those strings are never
      // checked against the code list.
      if (string == null || string.equals(valueIfNull) || string.isEmpty())
         clearValue();
      else
         setValue(string);
   }

   @Override
   public boolean isNull()
   {
      return codeIndex < 0;
   }
}
