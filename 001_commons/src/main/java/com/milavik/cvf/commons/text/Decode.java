/*
 * Maps strings through a table of two-column rows: encode looks the input up in column 0 and
 * returns column 1, and decode does the reverse. The first matching row wins, and a null input
 * matches a row whose key is null. With no match, the one-argument constructor returns the input
 * unchanged, while the two-argument one returns elseString.
 */
package com.milavik.cvf.commons.text;

public class Decode implements EncodeString
{
   //-Attributes--------------------------------------------------------------------------
   
   private final String[][] decode;
   
   /**
    * True only after the one-argument constructor; decides whether an unmatched input is returned
    * as is or replaced by elseString.
    */
   private final boolean returnOriginal;
   
   private String elseString;
   //-------------------------------------------------------------------------------------
   public Decode(
      final String[][] decode)
   {
      this.decode = decode;
      returnOriginal = true;
   }
   //-------------------------------------------------------------------------------------
   public Decode(
      final String[][] decode,
      final String elseString)
   {
      this.decode = decode;
      this.elseString = elseString;
      returnOriginal = false;
   }
   //-------------------------------------------------------------------------------------
   @Override
   public String encode(
      final String string)
   {
      for (final String[] decodeItem : decode)
      {
         // Null is compared separately because equals cannot be called on a null key.
         if (decodeItem[0] == null && string == null)
         {
            return decodeItem[1];
         }
         if (decodeItem[0] != null && decodeItem[0].equals(string)) 
         {
            return decodeItem[1];
         }
      }
      if (returnOriginal)
      {
         return string;
      }
      return elseString;
   }
   //-------------------------------------------------------------------------------------
   @Override
   public String decode(
      final String string)
   {
      for (final String[] decodeItem : decode)
      {
         if (decodeItem[1] == null && string == null)
         {
            return decodeItem[0];
         }
         if (decodeItem[1] != null && decodeItem[1].equals(string)) 
         {
            return decodeItem[0];
         }
      }
      if (returnOriginal)
      {
         return string;
      }
      return elseString;
   }
   //-------------------------------------------------------------------------------------
}
