/*
 * Turns single column values into text for delimited, HTML-table and spreadsheet-style output,
 * writing each one to a PrintStream. print picks a routine by runtime type. Nulls and booleans
 * become configured literals. Numbers pass through a per-type DecimalFormat and then encodeNumber,
 * and dates through a SimpleDateFormat wrapped in dateQualifier. Strings and any other object go
 * through encodeString. All behaviour comes from mutable instance settings: setFormat overwrites
 * every setting except trimWhitespace with a preset, and the pattern setters rebuild the matching
 * formatter objects. The default string encoder QuoteString adds qualifiers around text cleaned by
 * processQuotedString, while the spreadsheet and HTML encoders take its place and never call that
 * method.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.text.EncodeString;
import com.milavik.cvf.commons.text.ReplaceAll;
import com.milavik.cvf.commons.text.UtilString;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FormatColumns
{
	/**
	 * Both default encoders are kept in final fields so setFormat can put the same instances back;
	 * they must be declared before encodeString and encodeNumber, which are initialised from them.
	 */
	protected final EncodeString quoteString = new QuoteString();
	protected final EncodeString quoteNumber = new QuoteNumber();
	protected boolean trimWhitespace = false;
	protected String stringQualifierStart = "" ;
	protected String stringQualifierEnd = "" ;
	/**
	 * Null turns escaping off in processQuotedString; when set, each occurrence of
	 * stringQualifierEnd inside a string is replaced by this value, as in the CSV preset where one
	 * quote becomes two.
	 */
	protected String stringQualifierEscape = null;
	protected char[] stringIgnoreOutsideOfQuote = new char[0];
	protected String dateQualifier = "";
	/**
	 * Written for null values by print; if this is null, print throws instead. Every preset in
	 * setFormat sets it to the empty string, replacing this default.
	 */
	protected String fieldNullValueString = "<null>";
	protected String booleanFalseValueString = "f";
	protected String booleanTrueValueString = "t";
	protected String dateFormatPattern = "yyyy-MM-dd";
	protected String timeFormatPattern = "yyyy-MM-dd HH:mm:ss";
	protected String timestampFormatPattern = "yyyy-MM-dd HH:mm:ss.SSS";
	/**
	 * With this pattern a number shows at least one and at most twelve fraction digits and no
	 * grouping, so 12 prints as 12.0 and 3.14159 as 3.14159; the decimal separator follows the
	 * default locale. The five number kinds start with the same pattern but each has its own
	 * formatter, so they can be set apart.
	 */
	protected String decimalFormatPattern = "0.0###########";
	protected String doubleFormatPattern = "0.0###########";
	protected String floatFormatPattern = "0.0###########";
	protected String numericFormatPattern = "0.0###########";
	protected String realFormatPattern = "0.0###########";
	/**
	 * Null leaves line breaks in strings untouched; otherwise processQuotedString swaps each break
	 * for this text.
	 */
	protected String newLineIndicatorInString = null;
	/**
	 * Filters run in list order as the last step of processQuotedString, after escaping and
	 * newline replacement.
	 */
	protected List<EncodeString> stringFilters = new ArrayList<EncodeString>();
	protected EncodeString encodeString = quoteString;
	protected EncodeString encodeNumber = quoteNumber;
	/**
	 * These formatters are built from the pattern fields above, which therefore must be declared
	 * first because field initialisers run top to bottom. Assigning a pattern field directly
	 * leaves its formatter stale; only the setters rebuild them.
	 */
	protected SimpleDateFormat dateSimpleDateFormat = new SimpleDateFormat(dateFormatPattern);
	protected SimpleDateFormat timeSimpleDateFormat = new SimpleDateFormat(timeFormatPattern);
	protected SimpleDateFormat timestampSimpleDateFormat
		= new SimpleDateFormat(timestampFormatPattern);
	protected DecimalFormat decimalFormat = new DecimalFormat(decimalFormatPattern);
	protected DecimalFormat doubleFormat = new DecimalFormat(doubleFormatPattern);
	protected DecimalFormat floatFormat = new DecimalFormat(floatFormatPattern);
	protected DecimalFormat numericFormat = new DecimalFormat(numericFormatPattern);
	protected DecimalFormat realFormat = new DecimalFormat(realFormatPattern);
	
	/**
	 * True only for a non-empty string made solely of digits, so 00123 qualifies while -5, 1.5 and
	 * " 7" do not; Character.isDigit also accepts non-ASCII Unicode digits.
	 */
	private static boolean isSpreadsheetNumber(String string)
	{
		if (string == null || string.isEmpty())
		{
			return false;
		}
		for (int charIndex = 0; charIndex < string.length(); ++charIndex)
		{
			if (!Character.isDigit(string.charAt(charIndex)))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * The order of the checks matters: String comes before the catch-all, BigDecimal comes before
	 * the other numbers, and Date is last. Timestamp and Time extend Date, so they are checked
	 * just before it and reach printTimestamp or printTime. Any unlisted type is printed through toString and
	 * then the string encoder.
	 */
	public void print(Object object, PrintStream outStream)
	{
		if (object == null)
		{
			// With no null text configured there is nothing to write, so a null value stops output
			// with an exception.
			if (fieldNullValueString == null)
			{
				throw new RuntimeException("Object is null and no FieldNullValueString is set.");
			}
			outStream.print(fieldNullValueString);
		}
		else if (object instanceof String)
		{
			printString((String) object, outStream);
		}
		else if (object instanceof Boolean)
		{
			// The configured true or false text is written as it is, by default t or f, with no
			// encoder applied.
			printBoolean(((Boolean) object).booleanValue(), outStream);
		}
		else if (object instanceof java.math.BigDecimal)
		{
			printDecimal((BigDecimal) object, outStream);
		}
		else if (object instanceof Double)
		{
			printDouble((Double) object, outStream);
		}
		else if (object instanceof Float)
		{
			printFloat((Float) object, outStream);
		}
		else if (object instanceof Byte)
		{
			// Byte, Integer, Long, Short and BigInteger all share numericFormat, so with the
			// default pattern the integer 5 prints as 5.0.
			printNumeric((Byte) object, outStream);
		}
		else if (object instanceof Integer)
		{
			printNumeric((Integer) object, outStream);
		}
		else if (object instanceof Long)
		{
			printNumeric((Long) object, outStream);
		}
		else if (object instanceof Short)
		{
			printNumeric((Short) object, outStream);
		}
		else if (object instanceof BigInteger)
		{
			printNumeric((BigInteger) object, outStream);
		}		
		else if (object instanceof Timestamp)
		{
			printTimestamp((Timestamp) object, outStream);
		}
		else if (object instanceof Time)
		{
			printTime((Time) object, outStream);
		}
		else if (object instanceof Date)
		{
			printDate((Date) object, outStream);
		}
		else
		{
			printString(object.toString(), outStream);
		}
	}
	
	/**
	 * Public entry for text. print never passes null here because null is handled before dispatch,
	 * and the output depends wholly on the installed encodeString.
	 */
	public void printString(String object, PrintStream outStream)
	{
		outStream.print(encodeString.encode(object));
	}

	protected void printBoolean(boolean value, PrintStream outStream)
	{
		if (value)
		{
			outStream.print(booleanTrueValueString);
		}
		else
		{
			outStream.print(booleanFalseValueString);
		}
	}

	/**
	 * DecimalFormat formats a BigDecimal directly rather than through double, so digits beyond
	 * double precision are kept, up to the pattern's twelve fraction digits.
	 */
	protected void printDecimal(BigDecimal value, PrintStream outStream)
	{
		printFormattedNumber(decimalFormat.format(value), outStream);
	}
	
	protected void printDouble(Double value, PrintStream outStream)
	{
		printFormattedNumber(doubleFormat.format(value), outStream);
	}
	
	/**
	 * A Float reaches DecimalFormat as a Number and is formatted from its double value.
	 */
	protected void printFloat(Float value, PrintStream outStream)
	{
		printFormattedNumber(floatFormat.format(value), outStream);
	}
	
	/**
	 * This overload takes a Double but uses floatFormat, so a value sent here follows
	 * floatFormatPattern rather than doubleFormatPattern.
	 */
	protected void printFloat(Double value, PrintStream outStream)
	{
		printFormattedNumber(floatFormat.format(value), outStream);
	}
	
	protected void printNumeric(Byte object, PrintStream outStream)
	{
		printFormattedNumber(numericFormat.format(object), outStream);
	}
	
	protected void printNumeric(Integer object, PrintStream outStream)
	{
		printFormattedNumber(numericFormat.format(object), outStream);
	}
	
	protected void printNumeric(Long object, PrintStream outStream)
	{
		printFormattedNumber(numericFormat.format(object), outStream);
	}
	
	protected void printNumeric(Short object, PrintStream outStream)
	{
		printFormattedNumber(numericFormat.format(object), outStream);
	}
	
	protected void printNumeric(BigInteger object, PrintStream outStream)
	{
		printFormattedNumber(numericFormat.format(object), outStream);
	}

	/**
	 * This BigDecimal overload uses numericFormat, whereas print sends a BigDecimal to
	 * printDecimal and so to decimalFormat.
	 */
	protected void printNumeric(BigDecimal object, PrintStream outStream)
	{
		printFormattedNumber(numericFormat.format(object), outStream);
	}

	/**
	 * The qualifier is written on both sides; with qualifier # the output is #, the formatted
	 * date, then # again.
	 */
	protected void printDate(Date value, PrintStream outStream)
	{
		outStream.print(dateQualifier + dateSimpleDateFormat.format(value) + dateQualifier);
	}
	
	/**
	 * SimpleDateFormat reads only the millisecond time, so SSS shows milliseconds and a
	 * Timestamp's finer nanoseconds are not printed.
	 */
	protected void printTimestamp(Timestamp value, PrintStream outStream)
	{
		outStream.print(dateQualifier + timestampSimpleDateFormat.format(value) + dateQualifier);
	}

	/**
	 * Converts a Float holding a jdbc Real value to a formatted string.
	 * 
	 * the Real jdbc type is a 4 byte float
	 * 
	 * @param value value to convert
	 */
	protected void printReal(Float value, PrintStream outStream)
	{
		printFormattedNumber(realFormat.format(value), outStream);
	}

	/**
	 * Converts a java.sql.Time object to a formated string
	 * 
	 * @param value value to convert
	 */
	protected void printTime(Time value, PrintStream outStream)
	{
		// The default time pattern, and those of most presets, include a date part as well as the
		// clock time.
		outStream.print(dateQualifier + timeSimpleDateFormat.format(value) + dateQualifier);
	}
	
	/**
	 * Every number path ends here, so numbers pass only through encodeNumber and never through
	 * qualifiers, escaping or string filters; the default QuoteNumber returns the text unchanged.
	 */
	private void printFormattedNumber(String formattedNumber, PrintStream outStream)
	{
		outStream.print(encodeNumber.encode(formattedNumber));
	}
	
	/**
	 * Cleans text in a fixed order: trim, escape the closing qualifier, replace line breaks, then
	 * run the filters. With the CSV preset, He said "hi" becomes He said ""hi"", which QuoteString
	 * then wraps in quotes. Text must be non-null when trimming is on, since trim is called on it.
	 */
	public String processQuotedString(String strg)
	{
		String buffer = strg;
		if (trimWhitespace)
		{
			buffer = buffer.trim();
		}
		// Escaping runs after trimming but before the filters, so filters see the escaped text and
		// any qualifier a filter adds is not escaped.
		if (this.stringQualifierEscape != null)
		{
			buffer = UtilString.replaceString(
				buffer, this.stringQualifierEnd, this.stringQualifierEscape);
		}
		// Replace all carriage returns and newline combinations.
		if (newLineIndicatorInString != null) {
			// The pair \r\n must be replaced before the lone \n and \r: with indicator |, a\r\nb
			// gives a|b, while handling \n first would leave a\r|b and then a||b.
			buffer = UtilString.replaceString(buffer, "\r\n", newLineIndicatorInString);
			buffer = UtilString.replaceString(buffer, "\n", newLineIndicatorInString);
			buffer = UtilString.replaceString(buffer, "\r", newLineIndicatorInString);
		}
		// A list set to null through setStringFilters is tolerated here and simply skipped.
		if (this.stringFilters != null) {
			for (EncodeString filter : stringFilters) {
				buffer = filter.encode(buffer);
			}
		}
		return buffer;
	}


	public String getBooleanFalseValueString() {
		return booleanFalseValueString;
	}

	public void setBooleanFalseValueString(String booleanFalseValueString) {
		this.booleanFalseValueString = booleanFalseValueString;
	}

	public String getBooleanTrueValueString() {
		return booleanTrueValueString;
	}

	public void setBooleanTrueValueString(String booleanTrueValueString) {
		this.booleanTrueValueString = booleanTrueValueString;
	}

	public String getDateFormatPattern() {
		return dateFormatPattern;
	}

	public void setDateFormatPattern(String dateFormatPattern) {
		this.dateFormatPattern = dateFormatPattern;
		// The pattern field is assigned before the formatter is built, so an invalid pattern makes
		// the SimpleDateFormat constructor throw IllegalArgumentException after the field has
		// already changed.
		this.dateSimpleDateFormat = new SimpleDateFormat(dateFormatPattern);
	}

	public String getDateQualifier() {
		return dateQualifier;
	}

	public void setDateQualifier(String dateQualifier) {
		this.dateQualifier = dateQualifier;
	}

	public String getDecimalFormatPattern() {
		return decimalFormatPattern;
	}

	public void setDecimalFormatPattern(String decimalFormatPattern) {
		this.decimalFormatPattern = decimalFormatPattern;
		// DecimalFormat parses the pattern here, so a bad pattern fails at configuration time
		// rather than while printing; the other number setters behave the same way.
		this.decimalFormat = new DecimalFormat(decimalFormatPattern);
	}

	public String getDoubleFormatPattern() {
		return doubleFormatPattern;
	}

	public void setDoubleFormatPattern(String doubleFormatPattern) {
		this.doubleFormatPattern = doubleFormatPattern;
		this.doubleFormat = new DecimalFormat(doubleFormatPattern);
	}

	public String getFieldNullValueString() {
		return fieldNullValueString;
	}

	public void setFieldNullValueString(String fieldNullValueString) {
		this.fieldNullValueString = fieldNullValueString;
	}

	public String getFloatFormatPattern() {
		return floatFormatPattern;
	}

	public void setFloatFormatPattern(String floatFormatPattern) {
		this.floatFormatPattern = floatFormatPattern;
		this.floatFormat = new DecimalFormat(floatFormatPattern);
	}

	public String getNewLineIndicatorInString() {
		return newLineIndicatorInString;
	}

	public void setNewLineIndicatorInString(String newLineIndicatorInString) {
		this.newLineIndicatorInString = newLineIndicatorInString;
	}
	
	public String getNumericFormatPattern() {
		return numericFormatPattern;
	}

	public void setNumericFormatPattern(String numericFormatPattern) {
		this.numericFormatPattern = numericFormatPattern;
		this.numericFormat = new DecimalFormat(numericFormatPattern);
	}

	public String getRealFormatPattern() {
		return realFormatPattern;
	}

	public void setRealFormatPattern(String realFormatPattern) {
		this.realFormatPattern = realFormatPattern;
		this.realFormat = new DecimalFormat(realFormatPattern);
	}

	public String getStringQualifierEnd() {
		return stringQualifierEnd;
	}

	public void setStringQualifierEnd(String stringQualifierEnd) {
		this.stringQualifierEnd = stringQualifierEnd;
	}

	public String getStringQualifierStart() {
		return stringQualifierStart;
	}

	public void setStringQualifierStart(String stringQualifierStart) {
		this.stringQualifierStart = stringQualifierStart;
	}

	public char[] getStringIgnoreOutsideOfQuote()
	{
		return stringIgnoreOutsideOfQuote;
	}

	public void setStringIgnoreOutsideOfQuote(char[] stringIgnoreOutsideOfQuote)
	{
		this.stringIgnoreOutsideOfQuote = stringIgnoreOutsideOfQuote;
	}

	public String getStringQualifierEscape() {
		return stringQualifierEscape;
	}

	public void setStringQualifierEscape(String stringQualifierEscape) {
		this.stringQualifierEscape = stringQualifierEscape;
	}

	public String getTimeFormatPattern() {
		return timeFormatPattern;
	}

	public void setTimeFormatPattern(String timeFormatPattern) {
		this.timeFormatPattern = timeFormatPattern;
		this.timeSimpleDateFormat = new SimpleDateFormat(timeFormatPattern);
	}

	public String getTimestampFormatPattern() {
		return timestampFormatPattern;
	}

	public void setTimestampFormatPattern(String timestampFormatPattern) {
		this.timestampFormatPattern = timestampFormatPattern;
		this.timestampSimpleDateFormat = new SimpleDateFormat(timestampFormatPattern);
	}

	public boolean isTrimWhitespace() {
		return trimWhitespace;
	}

	public void setTrimWhitespace(boolean trimWhitespace) {
		this.trimWhitespace = trimWhitespace;
	}

	/**
	 * Returns the live list, so adding to it changes what processQuotedString applies; setFormat
	 * replaces it with a new empty list.
	 */
	public List<EncodeString> getStringFilters() {
		return stringFilters;
	}

	/**
	 * The list is stored as given, not copied, so later changes the caller makes to it show up
	 * here too.
	 */
	public void setStringFilters(List<EncodeString> stringProcessors) {
		this.stringFilters = stringProcessors;
	}
	
	public EncodeString getEncodeString() {
		return encodeString;
	}

	/**
	 * Installing a different encoder bypasses QuoteString, so qualifiers, escaping, newline
	 * replacement and filters apply only if the new encoder calls processQuotedString itself.
	 */
	public void setEncodeString(EncodeString encodeString) {
		this.encodeString = encodeString;
	}
	
	public EncodeString getEncodeNumber() {
		return encodeNumber;
	}

	public void setEncodeNumber(EncodeString encodeNumber) {
		this.encodeNumber = encodeNumber;
	}	

	/**
	 * Applies a whole preset. Each case sets every configurable value except trimWhitespace, so
	 * earlier setFormat or setter calls are overwritten and custom filters are dropped. An unknown
	 * code throws RuntimeException.
	 */
	public void setFormat(int format)
	{
		switch (format)
		{
			case FormatFile.FORMAT_CSV:
				setStringQualifierStart("\"");
				setStringQualifierEnd("\"");
				// Quotes inside a value are escaped by doubling, so a"b is written as "a""b".
				setStringQualifierEscape("\"\"");
				setStringIgnoreOutsideOfQuote(new char[0]);
				setDateQualifier("");
				setFieldNullValueString("");
				setBooleanFalseValueString("f");
				setBooleanTrueValueString("t");
				setDateFormatPattern("MM/dd/yyyy");
				setTimeFormatPattern("MM/dd/yyyy HH:mm:ss");
				setTimestampFormatPattern("MM/dd/yyyy HH:mm:ss.SSS");
				setDecimalFormatPattern("0.0###########");
				setDoubleFormatPattern("0.0###########");
				setFloatFormatPattern("0.0###########");
				setNumericFormatPattern("0.0###########");
				setRealFormatPattern("0.0###########");
				setNewLineIndicatorInString(null);
				setStringFilters(new ArrayList<EncodeString>());
				setEncodeString(quoteString);
				setEncodeNumber(quoteNumber);
				break;
			case FormatFile.FORMAT_HTMLTABLEROWS:
				setStringQualifierStart("");
				setStringQualifierEnd("");
				setStringQualifierEscape(null);
				setStringIgnoreOutsideOfQuote(new char[0]);
				setDateQualifier("");
				setFieldNullValueString("");
				setBooleanFalseValueString("False");
				setBooleanTrueValueString("True");
				setDateFormatPattern("MM/dd/yyyy");
				setTimeFormatPattern("yyyy-MM-dd HH:mm:ss");
				setTimestampFormatPattern("yyyy-MM-dd HH:mm:ss.SSS");
				setDecimalFormatPattern("0.0###########");
				setDoubleFormatPattern("0.0###########");
				setFloatFormatPattern("0.0###########");
				setNumericFormatPattern("0.0###########");
				setRealFormatPattern("0.0###########");
				setNewLineIndicatorInString(null);
				setStringFilters(new ArrayList<EncodeString>());
				// HTML rows use no qualifiers. HtmlEncode alone escapes markup characters in
				// strings, while numbers and dates are written without escaping.
				setEncodeString(new HtmlEncode());
				setEncodeNumber(quoteNumber);
				break;
			case FormatFile.FORMAT_TAB:
				setStringQualifierStart("");
				setStringQualifierEnd("");
				setStringQualifierEscape(null);
				setStringIgnoreOutsideOfQuote(new char[0]);
				setDateQualifier("");
				setFieldNullValueString("");
				setBooleanFalseValueString("f");
				setBooleanTrueValueString("t");
				setDateFormatPattern("MM/dd/yyyy");
				setTimeFormatPattern("yyyy-MM-dd HH:mm:ss");
				setTimestampFormatPattern("yyyy-MM-dd HH:mm:ss.SSS");
				setDecimalFormatPattern("0.0###########");
				setDoubleFormatPattern("0.0###########");
				setFloatFormatPattern("0.0###########");
				setNumericFormatPattern("0.0###########");
				setRealFormatPattern("0.0###########");
				setNewLineIndicatorInString(null);
				setStringFilters(new ArrayList<EncodeString>());
				setEncodeString(quoteString);
				setEncodeNumber(quoteNumber);
				break;
			case FormatFile.FORMAT_PIPE:
				setStringQualifierStart("");
				setStringQualifierEnd("");
				setStringQualifierEscape(null);
				setStringIgnoreOutsideOfQuote(new char[0]);
				setDateQualifier("");
				setFieldNullValueString("");
				setBooleanFalseValueString("f");
				setBooleanTrueValueString("t");
				setDateFormatPattern("MM/dd/yyyy");
				setTimeFormatPattern("yyyy-MM-dd HH:mm:ss");
				setTimestampFormatPattern("yyyy-MM-dd HH:mm:ss.SSS");
				setDecimalFormatPattern("0.0###########");
				setDoubleFormatPattern("0.0###########");
				setFloatFormatPattern("0.0###########");
				setNumericFormatPattern("0.0###########");
				setRealFormatPattern("0.0###########");
				setNewLineIndicatorInString(null);
				setStringFilters(new ArrayList<EncodeString>());
				setEncodeString(quoteString);
				setEncodeNumber(quoteNumber);
				break;
			case FormatFile.FORMAT_UNL:
				setStringQualifierStart("");
				setStringQualifierEnd("");
				setStringQualifierEscape(null);
				setStringIgnoreOutsideOfQuote(new char[0]);
				setDateQualifier("");
				setFieldNullValueString("");
				setBooleanFalseValueString("f");
				setBooleanTrueValueString("t");
				setDateFormatPattern("MM/dd/yyyy");
				setTimeFormatPattern("yyyy-MM-dd HH:mm:ss");
				setTimestampFormatPattern("yyyy-MM-dd HH:mm:ss.SSS");
				setDecimalFormatPattern("0.0###########");
				setDoubleFormatPattern("0.0###########");
				setFloatFormatPattern("0.0###########");
				setNumericFormatPattern("0.0###########");
				setRealFormatPattern("0.0###########");
				setNewLineIndicatorInString(null);
				setStringFilters(new ArrayList<EncodeString>());
				setEncodeString(quoteString);
				setEncodeNumber(quoteNumber);
				break;
			case FormatFile.FORMAT_CSVSPREADSHEET:
				// The qualifiers are null here, but CsvSpreadsheetEncode builds its own quotes and
				// never reads them.
				setStringQualifierStart(null);
				setStringQualifierEnd(null);
				setStringQualifierEscape(null);
				setStringIgnoreOutsideOfQuote(new char[]{'='});
				setDateQualifier("");
				setFieldNullValueString("");
				setBooleanFalseValueString("f");
				setBooleanTrueValueString("t");
				// These patterns drop zero padding on month, day and hour, unlike the other
				// presets.
				setDateFormatPattern("M/d/yyyy");
				setTimeFormatPattern("H:mm");
				setTimestampFormatPattern("M/d/yyyy H:mm");
				setDecimalFormatPattern("0.0###########");
				setDoubleFormatPattern("0.0###########");
				setFloatFormatPattern("0.0###########");
				setNumericFormatPattern("0.0###########");
				setRealFormatPattern("0.0###########");
				setNewLineIndicatorInString(null);
				setStringFilters(new ArrayList<EncodeString>());
				setEncodeString(new CsvSpreadsheetEncode());
				setEncodeNumber(quoteNumber);
				break;
			case FormatFile.FORMAT_TABSPREADSHEET:
				setStringQualifierStart(null);
				setStringQualifierEnd(null);
				setStringQualifierEscape(null);
				setStringIgnoreOutsideOfQuote(new char[0]);
				setDateQualifier("");
				setFieldNullValueString("");
				setBooleanFalseValueString("f");
				setBooleanTrueValueString("t");
				setDateFormatPattern("MM/dd/yyyy");
				setTimeFormatPattern("yyyy-MM-dd HH:mm:ss");
				setTimestampFormatPattern("yyyy-MM-dd HH:mm:ss.SSS");
				setDecimalFormatPattern("0.0###########");
				setDoubleFormatPattern("0.0###########");
				setFloatFormatPattern("0.0###########");
				setNumericFormatPattern("0.0###########");
				setRealFormatPattern("0.0###########");
				setNewLineIndicatorInString(null);
				setStringFilters(new ArrayList<EncodeString>());
				// TabSpreadsheetEncode takes the place of the quoting path, so, as in the CSV
				// spreadsheet case, the null qualifiers are not read.
				setEncodeString(new TabSpreadsheetEncode());
				setEncodeNumber(quoteNumber);
				break;
			default:
				throw new RuntimeException("Unknown format " + format);
		}
	}
	
	/**
	 * Passes formatted numbers through unchanged; decode is not supported and always throws.
	 */
	public static class QuoteNumber implements EncodeString
	{
		@Override
		public String encode(String number)
		{
			return number;
		}

		@Override
		public String decode(String number)
		{
			throw new RuntimeException("Not supported.");
		}
	}

	/**
	 * This is an inner class because it reads the enclosing instance's qualifiers and calls
	 * processQuotedString. If the qualifiers are null, the concatenation writes the text "null".
	 */
	public class QuoteString implements EncodeString
	{
		@Override
		public String encode(String string)
		{
			// The qualifiers are read at call time, so changing them after construction affects
			// the next value written.
			return stringQualifierStart + processQuotedString(string) + stringQualifierEnd;
		}

		@Override
		public String decode(String string)
		{
			throw new RuntimeException("Not supported.");
		}
	}

	/**
	 * A digit-only value such as 00123 is written as the formula ="00123". Other text has each
	 * quote doubled and is wrapped in quotes, so say "hi" becomes "say ""hi""". Null and empty
	 * input both encode to an empty field.
	 */
	public static class CsvSpreadsheetEncode implements EncodeString
	{
		@Override
		public String encode(String string)
		{
			String quote = "\"";
			if (string == null || string.isEmpty())
			{
				return "";
			}
			if (isSpreadsheetNumber(string))
			{
				return "=" + quote + string + quote;
			}
			string = UtilString.replaceString(string, quote, quote + quote);
			return quote + string + quote;
		}

		@Override
		public String decode(String string)
		{
			if (string == null)
			{
				throw new RuntimeException(
					"This encoding does not encode anything to null, "
					+ "so it does not decode null.");
			}
			// An empty field decodes to empty, so a null that was encoded as empty comes back as
			// empty, not null.
			if (string.isEmpty())
			{
				return "";
			}
			// Each branch reverses encode by form. A leading =" with a closing quote drops those
			// three characters, and a plain quoted value drops its outer quotes; both then turn
			// doubled quotes back into one. Anything else is returned unchanged.
			if (string.startsWith("=\"") && string.endsWith("\""))
			{
				string = string.substring(2, string.length() - 1);
				string = UtilString.replaceString(string, "\"\"", "\"");
				return string;
			}
			if (string.startsWith("\"") && string.endsWith("\""))
			{
				string = string.substring(1, string.length() - 1);
				string = UtilString.replaceString(string, "\"\"", "\"");
				return string;
			}
			return string;
		}
	}
	
	/**
	 * Null becomes an empty field, and a digit-only value gets a leading apostrophe, so 007
	 * becomes '007. Any other text has each tab replaced by eight spaces so the output holds no
	 * tab; digit-only values contain no tab, so skipping the replacement for them changes nothing.
	 */
	public static class TabSpreadsheetEncode implements EncodeString
	{
		@Override
		public String encode(String string)
		{
			if (string == null)
			{
				return "";
			}
			if (isSpreadsheetNumber(string))
			{
				return "'" + string;
			}
			return UtilString.replaceString(string, "\t", "        ");	
		}

		@Override
		public String decode(String string)
		{
			if (string == null)
			{
				throw new RuntimeException(
					"This encoding does not encode anything to null, "
					+ "so it does not decode null.");
			}
			// Only an apostrophe followed by digits and nothing else is stripped: '007 decodes to
			// 007, while 'ab and a lone apostrophe are returned as they are. Spaces are not turned
			// back into tabs.
			if (string.length() >= 2)
			{
				if (string.charAt(0) == '\'')
				{
					String possibleNumber = string.substring(1);
					if (isSpreadsheetNumber(possibleNumber))
					{
						return possibleNumber;
					}
				}
			}
			return string;
		}
	}
	
	public static class HtmlEncode implements EncodeString
	{
		
		/**
		 * Each entry is applied in array order by encode and undone in reverse by decode. "&" must
		 * come first so the entities added later are not re-escaped. The double-space rule is
		 * listed twice because one pass leaves a run of three or more spaces partly unreplaced;
		 * for example, four spaces become "&nbsp; &nbsp; ".
		 */
		public static final EncodeString[] HTML_ENCODING = new EncodeString[]
		{
			new ReplaceAll("&", "&amp;"),
			new ReplaceAll("  ", "&nbsp; "),
			new ReplaceAll("  ", "&nbsp; "),
			new ReplaceAll("\"", "&quot;"),
			new ReplaceAll("<", "&lt;"),
			new ReplaceAll(">", "&gt;")
		};
		
		@Override
		public String encode(String string)
		{
			if (string == null)
			{
				return "";
			}
			// Worked example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;, with the ampersand
			// handled first so the later entities keep their own ampersands intact.
			String encodedString = string;
			for (EncodeString encoding : HTML_ENCODING)
			{
				encodedString = encoding.encode(encodedString);
			}
			return encodedString;
		}

		@Override
		public String decode(String encodedString)
		{
			if (encodedString == null)
			{
				throw new RuntimeException(
					"This encoding does not encode anything to null, "
					+ "so it does not decode null.");
			}
			String decodedString = encodedString;
			// The loop runs in reverse so later replacements are undone first and "&amp;" is
			// restored last.
			for (int encodingIndex = HTML_ENCODING.length - 1; encodingIndex >= 0;
				encodingIndex--)
			{
				EncodeString encoding = HTML_ENCODING[encodingIndex];
				// Each ReplaceAll is reversed in turn. Because "&nbsp; " appears twice in the
				// table, it is reversed twice.
				decodedString = encoding.decode(decodedString);
			}
			return decodedString;
		}
	}
}
