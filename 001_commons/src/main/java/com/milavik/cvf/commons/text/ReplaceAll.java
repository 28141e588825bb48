/*
 * Replaces one fixed text with another throughout a string by calling UtilString.replaceString.
 * decode swaps the two texts. As a result, replacement text that was already in the input before
 * encoding is also turned into toReplace.
 */
package com.milavik.cvf.commons.text;

public class ReplaceAll implements EncodeString
{
   //-  Attributes ......................................................................................................
   
   private final String toReplace;
   
   private final String replacement;
   //-----------------------------------------------------------------------------------------------------------------
   public ReplaceAll(
      final String toReplace,
      final String replacement)
   {
      this.toReplace = toReplace;
      this.replacement = replacement;
   }
   //-----------------------------------------------------------------------------------------------------------------
   @Override
   public String encode(
      final String string)
   {
      // Searches for toReplace and inserts replacement; both are fixed for the instance by the
      // constructor.
      return UtilString.replaceString(string, toReplace, replacement);
   }
   //-----------------------------------------------------------------------------------------------------------------
   @Override
   public String decode(
      final String string)
   {
      // Arguments are swapped relative to encode: it searches for replacement and inserts
      // toReplace.
      return UtilString.replaceString(string, replacement, toReplace);
   }
   //-----------------------------------------------------------------------------------------------------------------
}
