/*
 * Parses a North American phone number written in one of several loose layouts and rebuilds it
 * from its digits with caller-chosen separators, or strips it to bare digits. One state machine in
 * format reads the input once. It tracks a stage and a digit count for the current section,
 * appends to a builder, and throws a substring exception at the first character the current stage
 * rejects. unformat is format with every separator empty, so "(555) 123-4567" becomes
 * "5551234567".
 */
package com.milavik.cvf.commons.text;

import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.exceptions.FormatExceptionSubstring;

/**
 * Holds only static methods and keeps no state between calls.
 */
public final class UtilTelephoneNanp
{
  /**
   * Each separator argument is appended at a fixed point: before the first area code digit, after
   * the third area code digit, after the third exchange digit, after the fourth subscriber digit,
   * and before the first and after the last extension digit. With "(", ") ", "-", "", " ext. ", ""
   * and extensions on, "(555) 123.4567 x89" gives "(555) 123-4567 ext. 89".
   */
  public static String format(
    String formattedPhone, boolean includeExtension,
    String beforeNumberingPlanAreaCode, String betweenNumberingPlanAreaCodeAndCentralOfficeCode, String betweenCentralOfficeCodeAndSubscriberNumber, String afterSubscriberNumber, String beforeExtension, String afterExtension
  )
  {
    // Null input returns null rather than throwing, unlike empty input, which fails the length
    // check after the loop.
    if (formattedPhone == null) return null;

    // The numeric order of these stages matters, because the final length check treats every stage
    // below READ_EXTN as unfinished.
    final byte LOOK_FOR_PREFIX_CODE_START = 0, READ_INT_PREFIX = 1, LOOK_FOR_NPAC_START = 2, READ_NPAC = 3,
      LOOK_FOR_COC_START = 4, READ_COC = 5, LOOK_FOR_SN_START = 6, READ_SN = 7, READ_EXTN = 8, READ_UNKNOWN = 9;
    byte stage = LOOK_FOR_PREFIX_CODE_START;

    StringBuilder phone = new StringBuilder(16);
    char formChar;
    // Counts the digits read so far in the current section and so decides when a three- or
    // four-digit section is complete; in the extension stage it counts extension digits.
    int sectionIndex = 0;

    /* Walks the formatted number as a state machine: an optional prefix, then the Numbering Plan
     * Area Code, the Central Office Code, the Subscriber Number and an optional extension. After an
     * international prefix or a '+' the remaining characters are copied unchanged.
     */
    for (int formCharIndex = 0; formCharIndex < formattedPhone.length(); formCharIndex++)
    {
      formChar = formattedPhone.charAt(formCharIndex);

      switch (stage)
      {
        case LOOK_FOR_PREFIX_CODE_START:
          // A leading 1 is consumed without being appended, so "1-555-123-4567" unformats to
          // "5551234567".
          if (formChar == '1')
          {
            stage = LOOK_FOR_NPAC_START;
          }
          else if (formChar == '0')
          {
            // A leading 0 must be followed by two 1s; after those three digits the rest of the
            // input is copied unchanged.
            stage = READ_INT_PREFIX;
            sectionIndex = 1;

            phone.append(formChar);
          }
          else if (formChar == '+')
          {
            // After a leading plus, the rest of the input is copied as it stands, with no area
            // code, exchange or subscriber separators inserted.
            stage = READ_UNKNOWN;
            sectionIndex = 1;

            phone.append(formChar);
          }
          else if (Character.isDigit(formChar))
          {
            stage = READ_NPAC;
            sectionIndex = 1;

            phone.append(beforeNumberingPlanAreaCode);
            phone.append(formChar);
          }
          else
          {
            switch (formChar)
            {
              // An opening parenthesis is the only non-digit allowed before the first digit.
              case '(':
                break;
              default:
                throw new FormatExceptionSubstring("Invalid character before the Numbering Plan Area Code / Area Code or prefix of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
            }
          }
          break;

        case READ_INT_PREFIX:
          if (formChar == '1')
          {
            sectionIndex++;
            phone.append(formChar);

            // The count reaches 3 only after 0 and then two 1s. Resetting it to 0 keeps the
            // extension closing text from being appended at the end.
            if (sectionIndex == 3)
            {
              stage = READ_UNKNOWN;
              sectionIndex = 0;
            }
          }
          else throw new FormatExceptionSubstring("Invalid character in the international code of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
          break;

        // Reached only after a leading 1 has been dropped; the next digit, even 0 or 1, begins the
        // area code.
        case LOOK_FOR_NPAC_START:
          if (Character.isDigit(formChar))
          {
            stage = READ_NPAC;
            sectionIndex = 1;

            phone.append(beforeNumberingPlanAreaCode);
            phone.append(formChar);
          }
          else
          {
            switch (formChar)
            {
              case '(':
              case ' ':
              case '-':
                break;
              default:
                throw new FormatExceptionSubstring("Invalid character before the Numbering Plan Area Code / Area Code of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
            }
          }
          break;

        case READ_NPAC:
          if (Character.isDigit(formChar))
          {
            phone.append(formChar);
            sectionIndex++;

            // The separator is appended as soon as the third digit arrives. Punctuation inside a
            // section is rejected, so "55-5" fails.
            if (sectionIndex == 3)
            {
              phone.append(betweenNumberingPlanAreaCodeAndCentralOfficeCode);
              stage = LOOK_FOR_COC_START;
            }
          }
          else throw new FormatExceptionSubstring("Invalid character in the Numbering Plan Area Code / Area Code of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
          break;

        case LOOK_FOR_COC_START:
          if (Character.isDigit(formChar))
          {
            stage = READ_COC;
            sectionIndex = 1;

            phone.append(formChar);
          }
          else
          {
            // These characters may repeat and mix freely between the area code and the exchange,
            // so "555) / 123" is accepted.
            switch (formChar)
            {
              case ' ':
              case '.':
              case '-':
              case ')':
              case '/':
                break;
              default:
                throw new FormatExceptionSubstring("Invalid character between the Numbering Plan Area Code / Area Code and the Central Office Code / Exchange Code of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
            }
          }
          break;

        case READ_COC:
          if (Character.isDigit(formChar))
          {
            phone.append(formChar);
            sectionIndex++;

            if (sectionIndex == 3)
            {
              phone.append(betweenCentralOfficeCodeAndSubscriberNumber);
              stage = LOOK_FOR_SN_START;
            }
          }
          else throw new FormatExceptionSubstring("Invalid character in the Central Office Code / Exchange Code of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
          break;

        case LOOK_FOR_SN_START:
          if (Character.isDigit(formChar))
          {
            stage = READ_SN;
            sectionIndex = 1;

            phone.append(formChar);
          }
          else
          {
            switch (formChar)
            {
              case ' ':
              case '.':
              case '-':
                break;
              default:
                throw new FormatExceptionSubstring("Invalid character between the Central Office Code / Exchange Code and the Subscriber Number of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
            }
          }
          break;

        case READ_SN:
          if (Character.isDigit(formChar))
          {
            phone.append(formChar);
            sectionIndex++;

            if (sectionIndex == 4)
            {
              phone.append(afterSubscriberNumber);

              // Without extensions the method returns here and never reads the remaining input, so
              // "555-123-4567 anything" is accepted.
              if (!includeExtension) return phone.toString();

              stage = READ_EXTN;
              sectionIndex = 0;
            }
          }
          else throw new FormatExceptionSubstring("Invalid character in the Subscriber Number of the formatted phone number.", formattedPhone, formCharIndex, formCharIndex + 1);
          break;

        case READ_EXTN:
          // Non-digits in the extension are skipped silently, so "x", "ext." or spaces all pass
          // and only the digits are kept.
          if (Character.isDigit(formChar))
          {
            // The opening text is written only before the first extension digit, so when there are
            // no extension digits neither extension text appears.
            if (sectionIndex == 0) phone.append(beforeExtension);

            phone.append(formChar);
            sectionIndex++;
          }
          break;

        case READ_UNKNOWN:
          phone.append(formChar);
          break;

        default:
          throw new RuntimeException("Invalid stage.");
      }
    }

    // Any stage below READ_EXTN means fewer than ten digits were read, as with empty input or
    // "01". READ_UNKNOWN sorts above READ_EXTN, so input after a plus or a complete 011 passes
    // with any digit count.
    if (stage < READ_EXTN)
    {
      throw new FormatExceptionLength("The formatted phone number does not have enough digits to be a valid phone number.", formattedPhone, formattedPhone.length() + 10 - phone.length());
    }

    // Closes the extension only when at least one extension digit was written.
    if (sectionIndex > 0) phone.append(afterExtension);

    return phone.toString();
  }

  public static String unformat(String formattedPhone, boolean includeExtension)
  {
    // Empty separators leave only the kept digits, plus any text copied unchanged after a leading
    // plus or 011.
    return UtilTelephoneNanp.format(formattedPhone, includeExtension, "", "", "", "", "", "");
  }
}
