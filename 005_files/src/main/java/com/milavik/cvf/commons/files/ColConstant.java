package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;

import java.io.IOException;

/**
 * The column implementation class for strings that must match the
 * constant value.  If the string(s) being read do not match the
 * constant value in this column then it throws an exception.
 */
public class ColConstant extends Column<String>
{
   /** The constant string value. */
   protected final String stringValue;
   
   /**
    * The only value (constant) that this column will output and
    * parse.
    * 
    * @param constantString The only value (constant) that this column will output and parse.
    */
   public ColConstant(String constantString)
   {
      // The generated name is "Constant " followed by the value, used in error messages.
      this("Constant " + constantString, constantString);
   }
   
   /**
    * The only value (constant) that this column will output and
    * parse.
    * 
    * @param name Column name.
    * @param constantString The only value (constant) that this column will output and parse.
    */
   public ColConstant(String name, String constantString)
   {
      this.stringValue = constantString;
      this.name = name;
   }

   @Override
   public void clearValue()
   {
      // Do nothing.
   }

   @Override
   public void setValue(String value)
   {
      // Do nothing (getStringValue always returns this constant).
   }

   @Override
   public boolean readValueDelimited() throws IOException
   {
      throw new RuntimeException("readValueDelimited() unsupported in ColConstant.");
   }

   @Override
   public String getStringValue()
   {
      return stringValue;
   }

   @Override
   public void readString(String string)
   {
      // Exact match is required. A null input throws, because equals(null) is false.
      if (! stringValue.equals(string)) throw new FormatExceptionCode("Expecting string \"" + stringValue + "\".", string);
   }

   @Override
   public boolean isNull()
   {
      // True only when the constant was built with a null string. setValue and clearValue never
      // change it.
      return stringValue == null;
   }
}
