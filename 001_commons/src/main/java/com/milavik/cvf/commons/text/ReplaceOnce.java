/*
 * Replaces a single occurrence of one fixed text with another through UtilString.replaceStringOnce
 * rather than every occurrence. decode swaps the two texts, searching for replacement and putting
 * toReplace back. It therefore also acts on replacement text that was present before encoding.
 */
package com.milavik.cvf.commons.text;

public class ReplaceOnce implements EncodeString
{
   //-  Attributes ......................................................................................................
   
   private final String toReplace;
   
   private final String replacement;
   //-----------------------------------------------------------------------------------------------------------------
   public ReplaceOnce(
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
      return UtilString.replaceStringOnce(string, toReplace, replacement);
   }
   //-----------------------------------------------------------------------------------------------------------------
   @Override
   public String decode(
      final String string)
   {
      // Same call as encode with the two texts exchanged, so encode followed by decode restores a
      // string only if the first match found is the one encode inserted.
      return UtilString.replaceStringOnce(string, replacement, toReplace);
   }
   //-----------------------------------------------------------------------------------------------------------------
}
