/*
 * Formats a telephone number string by handing it to UtilTelephoneNanp.format, together with an
 * extension flag and six fixed text pieces. decode returns its input unchanged, so the conversion
 * runs one way only. All settings are final fields set once by the constructor. Being protected,
 * they can be read by subclasses but never changed.
 */
package com.milavik.cvf.commons.text;

public class TelephoneNanpFormatter implements EncodeString
{
   //-  Attributes ......................................................................................................
   
   protected final boolean includeExtension;
   
   /**
    * The six text fields are passed to UtilTelephoneNanp.format in their declaration order, after
    * the number and includeExtension.
    */
   protected final String beforeNumberingPlanAreaCode;

   protected final String betweenNumberingPlanAreaCodeAndCentralOfficeCode;

   protected final String betweenCentralOfficeCodeAndSubscriberNumber;
   
   protected final String afterSubscriberNumber;

   protected final String beforeExtension;

   protected final String afterExtension;
   //-----------------------------------------------------------------------------------------------------------------
   public TelephoneNanpFormatter(
      final boolean includeExtension,
      final String beforeNumberingPlanAreaCode,
      final String betweenNumberingPlanAreaCodeAndCentralOfficeCode,
      final String betweenCentralOfficeCodeAndSubscriberNumber,
      final String afterSubscriberNumber,
      final String beforeExtension,
      final String afterExtension)
   {
      this.includeExtension = includeExtension;
      this.beforeNumberingPlanAreaCode = beforeNumberingPlanAreaCode;
      this.betweenNumberingPlanAreaCodeAndCentralOfficeCode = betweenNumberingPlanAreaCodeAndCentralOfficeCode;
      this.betweenCentralOfficeCodeAndSubscriberNumber = betweenCentralOfficeCodeAndSubscriberNumber;
      this.afterSubscriberNumber = afterSubscriberNumber;
      this.beforeExtension = beforeExtension;
      this.afterExtension = afterExtension;
   }
   //-----------------------------------------------------------------------------------------------------------------
   @Override
   public String encode(
      final String telephoneNumber)
   {
      // The argument order must match the parameter order of UtilTelephoneNanp.format; swapping
      // two strings would compile and silently change the output.
      return UtilTelephoneNanp.format(telephoneNumber, includeExtension, beforeNumberingPlanAreaCode,
            betweenNumberingPlanAreaCodeAndCentralOfficeCode, betweenCentralOfficeCodeAndSubscriberNumber,
            afterSubscriberNumber, beforeExtension, afterExtension);
   }
   //-----------------------------------------------------------------------------------------------------------------
   @Override
   public String decode(
      final String string)
   {
      // Identity: a formatted number is not parsed back into its original form.
      return string;
   }
   //-----------------------------------------------------------------------------------------------------------------
}
