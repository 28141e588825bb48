package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The boolean for reading String values into the Column when readString
 * is called.  Values must match the valueIfFalse or the valueIfTrue.
 * The string value for this column when the value is null is also set
 * for the constructor as well.
 */
public class ColBoolean extends Column<Boolean>
{
   /**
    * The string value for this column when the value if false (when
    * readString is called).
    */
   protected final String valueIfFalse;
   
   /**
    * The string value for this column when the value if true (when
    * readString is called).
    */
   protected final String valueIfTrue;
   
   /**
    * The current value of this column (null is allowed to indicate that
    * the value is 'unknown', or 'missing'
    */
   protected Boolean value;
   
   /**
    * Create a boolean column using the string values that represent
    * the column value when true or false, and the string value when
    * the column is null.
    * 
    * @param name Column name.
    * @param valueIfNull Indicates that the value is null when matched
    *        on read or when the value is null on write.
    * @param valueIfFalse Indicates that the value is false on read.
    * @param valueIfTrue Indicates that the value is true on read.
    */
   public ColBoolean(String name, String valueIfNull, String valueIfFalse, String valueIfTrue)
   {
      this.name = name;
      this.valueIfNull = valueIfNull;
      this.valueIfFalse = valueIfFalse;
      this.valueIfTrue = valueIfTrue;
      stringGetProcessors = new ArrayList<>();
   }
   
   @Override
   public void setValue(Boolean value)
   {
      this.value = value;
   }

   public Boolean getValue()
   {
      return value;
   }
   
   public void setValue(boolean value)
   {
      this.value = value;
   }
   
   @Override
   public String getStringValue()
   {
      if (value == null)
         return valueIfNull;
      else
         return UtilString.processString(value ? valueIfTrue : valueIfFalse, stringGetProcessors);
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
      // Null, empty text or a valueIfNull match all clear the value, and these checks come before
      // the true and false tests. If valueIfNull equals one of the boolean strings, the null
      // reading wins.
      if (string == null || string.equals(valueIfNull) || string.isEmpty())
      {
         value = null;
      }
      else
      {
         // Matching is exact and case-sensitive. Any other text throws instead of defaulting to
         // false.
         if (string.equals(valueIfFalse))
            value = false;
         else if (string.equals(valueIfTrue))
            value = true;
         else
            throw new FormatExceptionCode("The boolean column is expecting \"" + valueIfFalse + "\" for false and \"" + valueIfTrue + "\" for true.", string);
      }
   }

   @Override
   public boolean isNull()
   {
      return value == null;
   }
}
