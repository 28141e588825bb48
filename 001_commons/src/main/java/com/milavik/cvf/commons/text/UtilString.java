package com.milavik.cvf.commons.text;

import com.milavik.cvf.commons.exceptions.FormatExceptionLengths;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides General String functions not found elsewhere.
 */
public final class UtilString {


  private UtilString(){
  }

  public static String toUpperCase(String s){
    if (s == null) return null;
    return s.toUpperCase();
  }

  public static String toLowerCase(String s){
    if (s == null) return null;
    return s.toLowerCase();
  }


  /**
   * This method creates a string buffer,  and then replaces occurrences of the
   * specified substring with specified replacement.
   */
  public static String replaceString(final String source, final String toReplace, final CharSequence replacement){
    if (source == null) return null;
    // An empty toReplace would match at every index and never advance, so it is rejected. A null
    // source is checked first and returns null.
    if (toReplace.isEmpty()) throw new RuntimeException("toReplace cannot be 0 length.");
    int i = 0;
    int toReplaceLen = toReplace.length();
    StringBuilder result = new StringBuilder(source.length());
    // Searching from i = j + toReplaceLen means a match is never overlapped. Example: "aaa" with
    // "aa" replaced by "b" gives "ba".
    for (int j = 0; (j = source.indexOf(toReplace, i)) != -1;) {
       result.append(source.substring(i, j));
       result.append(replacement);
       i = j + toReplaceLen;
    }
    result.append(source.substring(i));
    return result.toString();
  }


  /**
   * This method preforms a replace of the first occurrence of the specified
   * substring with specified replacement.
   */
  public static String replaceStringOnce(final String source, final String toReplace, final CharSequence replacement){
    int i = 0;
    // A null source or toReplace throws here; this method has no null check.
    int j = source.indexOf(toReplace, i);
    if (j != -1) {
      int toReplaceLen = toReplace.length();
      return (source.substring(0, j)+
             replacement +
             source.substring(j + toReplaceLen));
    }
    return source;
  }


  /**
   * This method returns a string that is filled with the repeated character.
   */
  public static String repeatChar(final char repeat, final int length){
    char[] arr = new char[length];
    for (int i = 0;i < length;i++) arr[i] = repeat;
    return new String(arr);
  }


  /**
   * This method returns a char array that is filled with the repeated string.
   *
   * @param fill The fill is repeated until it fills the length.
   */
  public static char[] fillChars(final CharSequence fill, final int length){
    char[] arr = new char[length];
    int fillIndex = 0;
    for (int i = 0;i < length;i++){
      arr[i] = fill.charAt(fillIndex);
      fillIndex++;
      // Wraps fill cyclically. Example: fill "ab", length 5 gives "ababa". An empty fill throws on
      // the first char when length > 0.
      if (fillIndex == fill.length()) fillIndex = 0;
    }
    return arr;
  }


  /**
   * Trims space to the right of the ending.
   */
  public static String trimSpaceRight(final String stringToTrim){
    if (stringToTrim == null) return null;
    if (stringToTrim.isEmpty()) return stringToTrim;
    if (stringToTrim.charAt(stringToTrim.length()-1) != ' ') return stringToTrim;
    int i;
    // Only the space char is trimmed, not tabs or other whitespace. An all-space string gives "".
    for (i = (stringToTrim.length()-1); i >= 0; i--){
      if (stringToTrim.charAt(i) != ' ') break;
    }
    return stringToTrim.substring(0, i+1);
  }

  /**
   * Trims a specific character to the right of the ending.
   */
  public static String trimCharRight(final String stringToTrim, final char trimChar){
    if (stringToTrim == null) return null;
    int i;
    // A string made only of trimChar gives "".
    for (i = (stringToTrim.length()-1); i >= 0; i--){
      if (stringToTrim.charAt(i) != trimChar) break;
    }
    return stringToTrim.substring(0, i+1);
  }

  /**
   * Trims a specific character to the left of the beginning.
   */
  public static String trimCharLeft(final String stringToTrim, final char trimChar){
    if (stringToTrim == null) return null;
    int i;
    for (i = 0; i < stringToTrim.length(); i++){
      if (stringToTrim.charAt(i) != trimChar) break;
    }
    return stringToTrim.substring(i, stringToTrim.length());
  }

  /**
   * Trims the leading characters that match the given characters, repeated
   * cyclically, from the beginning of the string.
   */
  public static String trimCharLeft(final String stringToTrim, final CharSequence charsToTrim){
    if (stringToTrim == null) return null;
    int endIndex;
    int charsIndex = 0;
    for (endIndex = 0; endIndex < stringToTrim.length(); endIndex++){
      // The chars to trim must appear in order, cyclically, not as any member of a set. Example:
      // "ababc" with "ab" gives "c", but "bac" with "ab" stays "bac".
      if (stringToTrim.charAt(endIndex) != charsToTrim.charAt(charsIndex)) break;
      charsIndex++;
      if (charsIndex == charsToTrim.length()) charsIndex = 0;
    }

    return stringToTrim.substring(endIndex, stringToTrim.length());
  }


  /**
   * Trims space to the left of the beginning.
   */
  public static String trimSpaceLeft(final String stringToTrim){
    if (stringToTrim == null) return null;
    if (stringToTrim.isEmpty()) return stringToTrim;
    if (stringToTrim.charAt(0) != ' ') return stringToTrim;
    int i;
    for (i = 0; i < stringToTrim.length(); i++){
      if (stringToTrim.charAt(i) != ' ') break;
    }
    return stringToTrim.substring(i, stringToTrim.length());
  }



  /**
   * This method will find the substring specified by the beginIndex and
   * endIndex parameters, and will trim spaces off the right side of the
   * substring until it finds a non space character.
   *
   * @param originalString  This is the string to get the substring from.
   * @param beginIndex This is the index to start the substring.
   * @param endIndex This is the index to end the substring.
   */
  public static String getSubstringRightTrim(final String originalString, final int beginIndex, final int endIndex){
    int newEndIndex = endIndex;
    // endIndex is inclusive, unlike String.substring. Example: "ab  " with 0 and 3 gives "ab". An
    // all-space range gives an empty string.
    while ((newEndIndex >= beginIndex) &&
           (originalString.charAt(newEndIndex) == ' ')) newEndIndex--;
    return originalString.substring(beginIndex, newEndIndex+1);
  }




  /**
   * Repeats a string to the specified number of times, separating occurrences
   * with the specified separator.
   */
  public static String repeatWithSeparator(final String stringToRepeat, final int numberOfTimes, final String separator){
    // Capacity allows one separator too many, which only over-sizes the buffer. Zero or negative
    // numberOfTimes gives an empty string.
    int arrLength = stringToRepeat.length() * numberOfTimes + separator.length() * numberOfTimes;
    StringBuilder strBuf = new StringBuilder(arrLength);
    int endIndex = numberOfTimes - 1;
    for (int i = 0; i < numberOfTimes; i++){
      if (i == endIndex) strBuf.append(stringToRepeat);
      else strBuf.append(stringToRepeat).append(separator);
    }
    return strBuf.toString();
  }


  /**
   * This method splits once on the divider specified.  This will throw a
   * StringIndexOutOfBoundsException if the divider is not found.
   *
   * @return Returns an array with length of two.
   */
  public static String[] splitOnce(final String strToBreak, final String tokenDivider){
    int pos = strToBreak.indexOf(tokenDivider);
    if (pos < 0){
      // A missing divider throws with index -1 instead of returning null.
      throw new StringIndexOutOfBoundsException(pos);
    }
    String[] returnArr = new String[2];
    returnArr[0] = strToBreak.substring(0, pos);
    // Only one char after pos is skipped, so a longer divider leaves its remaining chars at the
    // start of the second element. Example: "a::b" with "::" gives "a" and ":b".
    returnArr[1] = strToBreak.substring(pos+1);
    return returnArr;
  }

  /**
   * This method splits the string by the delimiter and returns the divisions
   * in an array.
   *
   * @return The returned array has one element if the divider is not found.
   */
  public static String[] split(final String strToBreak, final String tokenDivider){
    int posStart = 0, posEnd;
    ArrayList<String> stringsArray = new ArrayList<String>();
    // A divider at index 0 gives an empty first element. Example: "|a|b" gives "", "a" and "b".
    // Only one char is skipped after each divider, so dividers should be one char long.
    while ((posEnd = strToBreak.indexOf(tokenDivider, posStart)) >= 0){
      stringsArray.add(strToBreak.substring(posStart, posEnd));
      posStart = (posEnd+1);
    }
    stringsArray.add(strToBreak.substring(posStart));
    return stringsArray.toArray(new String[stringsArray.size()]);
  }


  public static int indexOfNonAlphanumeric(final CharSequence str, final int startIndex){
    int col    = startIndex;
    for (col = startIndex; col < str.length(); col++){
      // Only ASCII letters and digits count; accented letters are returned as non-alphanumeric. A
      // startIndex at or past the end gives -1.
      if ((str.charAt(col) >= 'a' && str.charAt(col) <= 'z') ||
          (str.charAt(col) >= 'A' && str.charAt(col) <= 'Z') ||
          (str.charAt(col) >= '0' && str.charAt(col) <= '9')){}
      else return (col); // index of invalid char
    }
    return -1;
  }


  /**********************************************************************************
  UtilString.splitToList
  ***********************************************************************************
  * This method splits the string by the delimiter and returns the divisions in a list.<br>
  *
  ***********************************************************************************/
  public static List<String> splitToList(final String strToBreak, final String tokenDivider){
    int posStart = 0, posEnd;
    ArrayList<String> strings = new ArrayList<String>();
    // Same rules as split: a divider at index 0 gives an empty first element, and only one char is
    // skipped after each divider.
    while ((posEnd = strToBreak.indexOf(tokenDivider, posStart)) >= 0){
      strings.add(strToBreak.substring(posStart, posEnd));
      posStart = (posEnd+1);
    }
    strings.add(strToBreak.substring(posStart));
    return strings;
  }

  public static char promptString(final String promptString, final char[] choices){
    while (true){
      System.out.print(promptString);
      // The input is upper-cased, so choices must be given in upper case to ever match. The line
      // break after a typed char is read on the next pass and reported as an invalid choice.
      char retChar = Character.toUpperCase(promptString());
      for (int i = 0; i < choices.length; i++) if (choices[i] == retChar) return retChar;
      System.out.println("Invalid choice.");
    }
  }

  public static char promptString(){
    try{
      InputStreamReader isr = new InputStreamReader(System.in);
      return (char)isr.read();
    }catch (Exception e){
      throw new RuntimeException("Error reading from InputStream, "+e, e);
    }
  }

  public static String arrayToStringList(final Object[] arr, final String prefix, final String suffix, final String separator){
    if (arr == null) return null;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < arr.length; i++){
      sb.append(prefix).append(arr[i]).append(suffix);
      // No separator after the last element. An empty array gives "".
      if (i == (arr.length - 1)) continue;
      sb.append(separator);
    }
    return sb.toString();
  }

  /**
   * This method is opposite it's name sake,  I know the name is a little
   * confusing.  Is actually takes all the number of array elements (of type
   * string) given and joins them together.
   *
   * @param str The array of string that will be appended together.
   */
  public static String arrayToString(final String[] str, final String separator){
    if (str == null) return null;
    StringBuilder strB = new StringBuilder();
    for (int i = 0;i < str.length;i++){
      if (i != 0) strB.append(separator);
      strB.append(str[i]);
    }
    return strB.toString();
  }

  /**
   * This method finds strings between two tags.
   *
   *
   * @param  givenString string to find substring.
   * @param  startTag the tag that begins the substring.
   * @param  endTag the tag that ends the substring.
   *
   * @return the substring between the start tag and the following end tag.
   */
  public static String findStringByTags(final String givenString, final String startTag, final String endTag) {
    // A missing startTag gives indexOf -1, so the search starts at startTag.length()-1 rather than
    // failing. A missing endTag makes substring throw.
    int startIndex = givenString.indexOf(startTag) + startTag.length();
    int endIndex = givenString.indexOf(endTag, startIndex);
    return givenString.substring(startIndex, endIndex);
  }



  /**
   * Quick method for loading a file into a string.  The most common use of this
   * method is to load a file into a string (to manipulate).
   *
   * @param filename The file name to read into a string.
   */
  public static String fileToString(final String filename, final int readBuffer){
    // The stream is opened here and closed by inputStreamToString only on success; if reading
    // throws, it stays open.
    try{
      return inputStreamToString(new FileInputStream(filename), readBuffer);
    }catch (Exception e){
      throw new RuntimeException("Error reading file \""+filename+"\": \""+e+"\".", e);
    }
  }


  /**
   * Quick method for reading an input stream into a string.  The stream is
   * closed afterwards.
   *
   * @param inputStream The input stream that is be read from.
   */
  public static String inputStreamToString(final InputStream inputStream, final int readBuffer){
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(readBuffer);
    try{
      int bytesRead;
      byte[] bbuf = new byte[readBuffer];
      while ((bytesRead = inputStream.read(bbuf, 0, readBuffer)) != -1) byteArrayOutputStream.write(bbuf, 0, bytesRead);
      // The close is skipped when read throws.
      inputStream.close();
    }catch (Exception e){
      throw new RuntimeException("Error reading from InputStream, "+e, e);
    }
    // The bytes are decoded with the platform default charset.
    return byteArrayOutputStream.toString();
  }



  /**
   * Quick method for reading a reader into a string.  The reader is closed
   * afterwards.
   *
   * @param reader The reader that is be read from.
   */
  public static String readerToString(final Reader reader, final int readBuffer){
    StringBuilder stringBuilder = new StringBuilder(readBuffer);
    try{
      int bytesReadLength;
      char[] bbuf = new char[readBuffer];
      while ((bytesReadLength = reader.read(bbuf, 0, readBuffer)) != -1){
        stringBuilder.append(bbuf, 0, bytesReadLength);
      }
      // The close is skipped when read throws.
      reader.close();
    }catch (Exception e){
      throw new RuntimeException("Error reading from Reader, "+e, e);
    }
    return stringBuilder.toString();
  }


  /**
   * This method is commonly used in tokenizing or parsing files.  This is also
   * known as a pull style parser, since we can advance through the tokens, such
   * as through a database result set.
   *
   * Example File:  Tester1|Tester2 2|Tester2|Tester3 3|Tester1....
   *
   * UtilString.readUntilDelimiter(fileReader, '|');
   */
  public static String readUntilDelimiter(final Reader reader, final char delimiter) throws IOException{
    StringBuilder stringBuilder = new StringBuilder();
    int readValue = reader.read();
    while (readValue != -1){
      char charValue = (char)readValue;
      if (delimiter == charValue) return stringBuilder.toString();
      stringBuilder.append(charValue);
      readValue = reader.read();
    }
    // Null means the end of input came before the delimiter; any text read is dropped. An empty
    // string means the delimiter came first.
    return null;
  }

  /**
   * This method is commonly used in tokenizing or parsing files.  This is also
   * known as a pull style parser, since we can advance through the tokens, such
   * as through a database result set.
   *
   * Example File:  Tester1|Tester2 2|Tester2|Tester3 3|Tester1....
   *
   * UtilString.readUntilDelimiter(fileReader, "|");
   *
   */
  public static String readUntilDelimiter(final Reader reader, final CharSequence delimiter) throws IOException{
    StringBuilder stringBuilder = new StringBuilder();
    int readValue = reader.read();
    String trailingDelimiterTest = "";
    while (readValue != -1){
      char charValue = (char)readValue;
      // Keeps a window of the last delimiter.length() chars and compares it with the delimiter
      // after each char.
      if (trailingDelimiterTest.length() == delimiter.length()){
        trailingDelimiterTest = trailingDelimiterTest.substring(1)+charValue;
      }else{
        trailingDelimiterTest +=charValue;
      }
      if (delimiter.equals(trailingDelimiterTest)){
        // The current char is not yet appended, so only delimiter.length()-1 chars are cut.
        // Example: delimiter "||", buffer "ab|" gives "ab". The equals test needs delimiter to be
        // a String of the same content, since other CharSequence types do not equal a String.
        return stringBuilder.toString().substring(0, stringBuilder.length()-delimiter.length()+1);
      }
      stringBuilder.append(charValue);
      readValue = reader.read();
    }
    return null;
  }

  /**
   * This method is commonly used in tokenizing or parsing files.  This is also
   * known as a pull style parser, since we can advance through the tokens, such
   * as through a database result set.  This method will read through a file
   * looking for quoted string boundaries, such as tags.  This does no escaping
   * of quotes.
   *
   * Example File:  whatever 'this-is-some-text' whatever
   *
   * fileReader = new StringReader("whatever 'this-is-some-text' whatever")
   * UtilString.readUntilDelimiter(fileReader, "whatever" , '\'', '\'', true);
   * UtilString.readUntilDelimiter(fileReader, "whatever" , '\'', '\'', true);
   */
  public static String readUntilDelimiter(
    final Reader reader,
    final CharSequence delimiter,
    final char quoteBegin,
    final char quoteEnd,
    final boolean allowTextOutsideOfQuote
  ) throws IOException{
    StringBuilder stringBuilder = new StringBuilder();
    int readValue = reader.read();
    int delimiterIndex = 0;
    String replayChars = null;
    boolean inQuote = false;
    while (readValue != -1){
      char charValue = (char)readValue;
      // A delimiter char only counts toward a match outside a quote and while no replayed chars
      // are pending, so replayed text is never re-read as a delimiter start.
      if (replayChars == null && !inQuote && charValue == delimiter.charAt(delimiterIndex)){
        delimiterIndex++;
        if (delimiterIndex == delimiter.length()){
          return stringBuilder.toString();
        }
      }else if (delimiterIndex != 0 && charValue != delimiter.charAt(delimiterIndex)){
        // push back the chars in the delimiter on the lookahead; the first held char is handled
        // now and the rest, with the current char, are replayed after it
        replayChars = delimiter.subSequence(1, delimiterIndex).toString()+charValue;
        charValue = delimiter.charAt(0);
        delimiterIndex = 0;
      }
      // Only chars not held as part of a pending delimiter match are treated as quotes or text;
      // the held chars come back through the replay.
      if (delimiterIndex == 0){
        if (!inQuote && charValue == quoteBegin){
          inQuote = true;
        }else if (inQuote && charValue == quoteEnd){
          inQuote = false;
        }else if (inQuote || allowTextOutsideOfQuote){
          stringBuilder.append(charValue);
        }else{
          throw new RuntimeException(
            "Found a character outside of a quoted string: \""+charValue+"\".  The contents of the string is \""+stringBuilder+charValue+"\"."
          );
        }
      }
      // Replayed chars are consumed one per pass before the reader is read again, keeping the
      // original order of the input.
      if (replayChars == null){
        readValue = reader.read();
      }else{
        readValue = replayChars.charAt(0);
        if (replayChars.length() == 1){
          replayChars = null;
        }else{
          replayChars = replayChars.substring(1);
        }
      }
    }
    // Null means the end of input came before the delimiter, and any text gathered is dropped. An
    // empty delimiter throws on the first char read.
    return null;
  }




  /**
   * This method is commonly used in tokenizing or parsing files.  This is also
   * known as a pull style parser, since we can advance through the tokens, such
   * as through a database result set.  This method will read through a file
   * looking for quoted string boundaries, such as tags.  Inside a quote, the
   * quoteEndEscape sequence is written to the result as the quoteEnd character.
   *
   * Example File:  whatever 'this-is-some-text' whatever
   *
   * fileReader = new StringReader("whatever 'this-is-some-text' whatever")
   * UtilString.readUntilDelimiter(fileReader, "whatever" , '\'', '\'', true);
   * UtilString.readUntilDelimiter(fileReader, "whatever" , '\'', '\'', true);
   */
  public static String readUntilDelimiter(
    final Reader reader,
    final CharSequence delimiter,
    final char quoteBegin,
    final char quoteEnd,
    final boolean allowTextOutsideOfQuote,
    final CharSequence quoteEndEscape,
    final char[] ignoreOutsideOfQuote
  ) throws IOException{
    StringBuilder stringBuilder = new StringBuilder();
    int readValue = reader.read();
    int delimiterIndex = 0;
    // Counts how many leading chars of quoteEndEscape have matched so far; a full match appends
    // quoteEnd to the result instead of the escape chars.
    int quoteEndEscapeIndex = 0;
    String replayChars = null;
    boolean inQuote = false;
    boolean textNotInProgress = true;
    while (readValue != -1){
      char charValue = (char)readValue;
      // Same delimiter matching as the five-argument form; the delimiter is still recognized only
      // outside a quote.
      if (replayChars == null && !inQuote && charValue == delimiter.charAt(delimiterIndex)){
        delimiterIndex++;
        if (delimiterIndex == delimiter.length()){
          return stringBuilder.toString();
        }
      }else if (delimiterIndex != 0 && charValue != delimiter.charAt(delimiterIndex)){
        // push back the chars in the delimiter on the lookahead; the first held char is handled
        // now and the rest, with the current char, are replayed after it
        replayChars = delimiter.subSequence(1, delimiterIndex).toString()+charValue;
        charValue = delimiter.charAt(0);
        delimiterIndex = 0;
      }
      // The escape is only matched inside a quote. A complete match writes quoteEnd, so the
      // closing quote char inside the escape never ends the quote. An empty quoteEndEscape throws
      // on the first char read inside a quote.
      if (replayChars == null && inQuote && charValue == quoteEndEscape.charAt(quoteEndEscapeIndex)){
        quoteEndEscapeIndex++;
        if (quoteEndEscapeIndex == quoteEndEscape.length()){
          quoteEndEscapeIndex = 0;
          // the complete escape is written as the quote end character
          stringBuilder.append(quoteEnd);
        }
      }else if (quoteEndEscapeIndex != 0 && charValue != quoteEndEscape.charAt(quoteEndEscapeIndex)){
        // push back the chars in the escape on the lookahead
        replayChars = quoteEndEscape.subSequence(0, quoteEndEscapeIndex).toString()+charValue;
        quoteEndEscapeIndex = 0;
      }else if (delimiterIndex == 0 && quoteEndEscapeIndex == 0){
        // A quoteBegin only opens a quote before any text has been appended; later it is treated
        // as plain text.
        if (!inQuote && charValue == quoteBegin && textNotInProgress){
          inQuote = true;
        }else if (inQuote && charValue == quoteEnd){
          inQuote = false;
        }else if (inQuote || allowTextOutsideOfQuote){
          textNotInProgress = false;
          stringBuilder.append(charValue);
        }else{
          throw new RuntimeException(
            "Found a character outside of a quoted string: \""+charValue+"\".  The contents of the string is \""+stringBuilder+charValue+"\"."
          );
        }
      }
      if (replayChars == null){
        readValue = reader.read();
      }else{
        readValue = replayChars.charAt(0);
        if (replayChars.length() == 1){
          replayChars = null;
        }else{
          replayChars = replayChars.substring(1);
        }
      }
    }
    // Unlike the five-argument form, text read before the end of input is returned even when no
    // delimiter was found; null only when nothing was gathered.
    if (stringBuilder.length() > 0) return stringBuilder.toString();
    return null;
  }


  public static String processString(final String str, final Iterable<EncodeString> stringProcessors){
    String processedStr = str;
    for (EncodeString stringProcessor : stringProcessors){
      processedStr = stringProcessor.encode(processedStr);
    }
    return processedStr;
  }


  public static String processString(final String str, final EncodeString[] stringProcessors){
    String processedStr = str;
    for (EncodeString stringProcessor : stringProcessors){
      processedStr = stringProcessor.encode(processedStr);
    }
    return processedStr;
  }


  public static String ifNull(Object str){
    if (str == null) return "";
    return str.toString();
  }

  public static String ifNull(String str1, String str2){
    if (str1 == null) return str2;
    return str1;
  }

  public static String ifNull(Object str1, String str2){
    if (str1 == null) return str2;
    return str1.toString();
  }


  public static String truncate(final String str, final int truncationLength){
    if (str == null) return null;
    // A negative truncationLength makes substring throw.
    if (str.length() <= truncationLength) return str;
    return str.substring(0, truncationLength);
  }




  public static boolean arrayStartsWith(String[] str1, String str2){
    // Both methods throw on a null array or a null element.
    for (int i = 0; i < str1.length; i++){
      if (str1[i].startsWith(str2)) return true;
    }

    return false;
  }


  public static boolean stringStartsWith(String[] str1, String str2){
    for (int i = 0; i < str1.length; i++){
      if (str2.startsWith(str1[i])) return true;
    }

    return false;
  }

  public static String convertUnderscoreToMixedCase(final CharSequence src){
    String returnStr = "";
    boolean nextCharUpCase = false;
    char lastChar = ' ';
    for (int i = 0; i < src.length(); i++){
      char thisChar = src.charAt(i);
      if (nextCharUpCase){
        // An underscore becomes a capital on the next char. The underscore is kept only when
        // neither that char nor the last plain char is a letter. Example: "ab_cd" gives "abCd",
        // "1_2" gives "1_2". A trailing underscore is dropped.
        returnStr += (!Character.isLetter(thisChar) && !Character.isLetter(lastChar)) ? "_" : "";
        returnStr += Character.toUpperCase(thisChar);
        nextCharUpCase = false;
      }else if (thisChar == '_'){
        nextCharUpCase = true;
      }else{
        returnStr += thisChar;
        lastChar = thisChar;
      }
    }
    return returnStr;
  }

  public static boolean isPunctuation(char character){
    switch (Character.getType(character)){
      case Character.DASH_PUNCTUATION:
      case Character.START_PUNCTUATION:
      case Character.END_PUNCTUATION:
      case Character.CONNECTOR_PUNCTUATION:
      case Character.OTHER_PUNCTUATION:
      case Character.FINAL_QUOTE_PUNCTUATION:
      case Character.INITIAL_QUOTE_PUNCTUATION:
        return true;
      default:
        return false;
    }
  }

  @Deprecated
  public static String getPersonNameLastFirstMiddleInitial(final String firstName, final String middleName, final String lastName){
    if (lastName == null) return null;
    String middleIntial = "";
    // Only the first char of the middle name is kept. A null firstName prints as "null".
    if ((middleName != null) && (!middleName.isEmpty())) middleIntial = " "+middleName.substring(0, 1);
    return (lastName+", "+firstName+middleIntial);
  }

  @Deprecated
  public static String getPersonNameLastFirstMiddle(final String firstName, final String middleName, final String lastName){
    if (lastName == null) return null;
    String addMiddle = "";
    if ((middleName != null) && (!middleName.isEmpty())) addMiddle = " "+middleName;
    return (lastName+", "+firstName+addMiddle);
  }


  /**
   * Builds a person's full name from its parts.
   *
   * @param middleName  can be null.
   * @param suffixName  can be null.
   */
  public static String getPersonName(
    final String prefixName,
    final String firstName,
    final String middleName,
    final String lastName,
    final String suffixName,
    final boolean useInitial,
    final boolean usePeriodAfterInitial
  ){
    String newMiddleName = ifNull(middleName);
    //If this is true, then only an initial is desired.
    if (useInitial && newMiddleName.length() > 1)
      newMiddleName = newMiddleName.substring(0, 1)+(usePeriodAfterInitial ? "." : "");
    //Add the "." after a bare initial, or take it out if it is not wanted.
    if (usePeriodAfterInitial && newMiddleName.length() == 1)
      newMiddleName += (".");
    else if (!usePeriodAfterInitial && newMiddleName.length() == 2 && ".".equals(newMiddleName.substring(1, 2)))
      newMiddleName = newMiddleName.substring(0, 1);
    // appendIf returns "" for an empty part, so missing parts add no extra spaces. firstName is
    // joined as is and prints "null" when null. A null lastName is turned into "" by ifNull and
    // drops out.
    return (
      appendIf("", ifNull(prefixName), " ")+
      firstName+
      appendIf(" ", newMiddleName, "")+
      appendIf(" ", ifNull(lastName), "")+
      appendIf(", ", ifNull(suffixName), "")
    );
  }

  public static String ifNull(String str){
    if (str == null) return "";
    return str;
  }

  public static String appendIf(final String prepend, final String str, final String append){
    if (str == null) return null;
    if (str.isEmpty()) return str;
    return (prepend+str+append);
  }

  /**
  * Builds a person's name for sorting, with the last name first.
  *
  */
   public static String getPersonNameSort(
    final String prefixName,
    final String firstName,
    final String middleName,
    final String lastName,
    final String suffixName,
    final boolean useInitial,
    final boolean usePeriodAfterInitial
  ){
    String newMiddleName = ifNull(middleName);
    //If this is true, then only an initial is desired.
    if (useInitial && newMiddleName.length() > 1)
      newMiddleName = newMiddleName.substring(0, 1)+(usePeriodAfterInitial ? "." : "");
    //Add the "." after a bare initial, or take it out if it is not wanted.
    if (usePeriodAfterInitial && newMiddleName.length() == 1)
      newMiddleName += (".");
    else if (!usePeriodAfterInitial && newMiddleName.length() == 2 && ".".equals(newMiddleName.substring(1, 2)))
      newMiddleName = newMiddleName.substring(0, 1);
    // Unlike getPersonName, a null lastName prints as "null".
    return (
      lastName+", "+
      appendIf("", ifNull(prefixName), " ")+
      firstName+
      appendIf(" ", ifNull(newMiddleName), "")+
      appendIf(", ", ifNull(suffixName), "")
    );
  }


  /**
   * Converts the formatted zip code (separated by a "-", to 9 digits) to an
   * unformatted zip code (to 5 digits or 9 digits without separators).
   *
   * @param formattedZipCode The zip code (in a standard format, separated by a
   * dash.
   *
   * @return The unformatted zip code (will not contain separators).
   */
  public static String getZipCodeUnformatted(final String formattedZipCode){
    if (formattedZipCode == null)  return null;
    // Only lengths 10 ("12345-6789" gives "123456789") and 5 are accepted. The char at index 5 is
    // dropped without checking it is a dash.
    if (formattedZipCode.length() == 10){
      return formattedZipCode.substring(0, 5)+
      formattedZipCode.substring(6, 10);
    }else if (formattedZipCode.length() == 5){
      return formattedZipCode;
    }else{
      throw new FormatExceptionLengths("This formatted zip code has an invalid length.",formattedZipCode,new int[]{5, 10});
    }
  }


  public static String lettersAndDigitsOnly(final CharSequence inputString){
    if (inputString == null) return null;
    StringBuilder letterOrDigitOnlySB = new StringBuilder();
    for (int i = 0; i < inputString.length(); i++){
      if (Character.isLetterOrDigit(inputString.charAt(i))){
        letterOrDigitOnlySB.append(inputString.charAt(i));
      }
    }
    return letterOrDigitOnlySB.toString();
  }


  public static String getSocSecNumUnformatted(final String formattedSocSecNum){
    if (formattedSocSecNum == null) return null;
    // Expects the 11-char form "123-45-6789"; chars 3 and 6 are dropped without checking them.
    // Shorter input throws.
    return (formattedSocSecNum.substring(0, 3)+
    formattedSocSecNum.substring(4, 6)+
    formattedSocSecNum.substring(7, 11));
  }

  public static String getSocInsNumUnformatted(final String formattedSocInsNum){
    if (formattedSocInsNum == null) return null;
    // Expects the 11-char form "123-456-789"; chars 3 and 7 are dropped without checking them.
    return (formattedSocInsNum.substring(0, 3)+
    formattedSocInsNum.substring(4, 7)+
    formattedSocInsNum.substring(8, 11));
  }


  /**
   * If string is null or empty, change to null.  Otherwise return string.
   */
  public static String blankToNull(final String str){
    if (str == null || str.isEmpty()) return null;
    return str;
  }


  public static String leftPadZero(final Number value, final int width){
    // width must be positive. Example: 42 with width 5 gives "00042". A value with more digits
    // than width is not cut. value must be an integral type for "d".
    String formatString = "%0"+width+"d";
    return String.format(formatString, value);
  }


  public static Boolean parseBoolean(final String str){
    // Blank or null input gives null rather than false. Any other text outside the listed forms
    // throws. Matching ignores case and surrounding spaces.
    if (str == null || str.trim().isEmpty()) return null;
    String newStr = str.trim().toLowerCase();
    switch (newStr){
      case "y":
      case "yes":
      case "t":
      case "true":
        return true;
      case "n":
      case "no":
      case "f":
      case "false":
        return false;
      default:
        throw new RuntimeException("Unknown boolean: "+str);
    }
  }

  public static String formatBoolean(final Boolean value){
    // A null value gives null.
    return formatBoolean(value, "Y", "N", null);
  }


  public static String formatBoolean(final Boolean value, final String trueValue, final String falseValue, final String nullValue){
    if (value == null) return nullValue;
    return value ? trueValue : falseValue;
  }


}
