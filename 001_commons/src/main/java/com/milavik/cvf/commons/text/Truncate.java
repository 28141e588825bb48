/*
 * Shortens strings through UtilString.truncate with a length fixed per instance; decode returns
 * its input unchanged because the cut-off text is not kept.
 */
package com.milavik.cvf.commons.text;

public class Truncate implements EncodeString
{
   //-  Attributes ......................................................................................................
   
   private final int truncationLength;
   //-----------------------------------------------------------------------------------------------------------------
   public Truncate(
      final int truncationLength)
   {
      this.truncationLength = truncationLength;
   }
   //-----------------------------------------------------------------------------------------------------------------
   @Override
   public String encode(
      final String string)
   {
      // The same length applies to every call, since truncationLength is final and set only by the
      // constructor.
      return UtilString.truncate(string, truncationLength);
   }
   //-----------------------------------------------------------------------------------------------------------------
   @Override
   public String decode(
      final String string)
   {
      return string;
   }
   //-----------------------------------------------------------------------------------------------------------------
}
