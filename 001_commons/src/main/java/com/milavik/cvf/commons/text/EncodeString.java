/*
 * Two-way string conversion: encode transforms a string and decode converts in the opposite
 * direction.
 */
package com.milavik.cvf.commons.text;

public interface EncodeString
{
   String encode(
      String string);
   //-------------------------------------------------------------------------------------
   String decode(
      String string);
   //-------------------------------------------------------------------------------------
}
