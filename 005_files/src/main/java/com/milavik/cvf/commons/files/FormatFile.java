package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;

import java.io.PrintStream;

/**
 * Holds the row layout strings (prefix, column separator, suffix, line ending) and writes one row
 * per print call. Each value is rendered through the shared FormatColumns.
 */
public class FormatFile 
{
	public static final short FORMAT_CSV = 1;
	public static final short FORMAT_HTMLTABLEROWS = 2;
	public static final short FORMAT_TAB = 3;
	public static final short FORMAT_PIPE = 4;
	public static final short FORMAT_UNL = 5;
	public static final short FORMAT_CSVSPREADSHEET = 6;
	public static final short FORMAT_TABSPREADSHEET = 7;

	/** The column formatter. */
	protected final FormatColumns formatColumns;

	/** The column separator. */
	protected String columnSeparator = "\t";

	/** The end of line indicator. */
	protected String endOfLineIndicator = System.getProperty("line.separator");

	/** The beginning of line string. */
	protected String beginningOfLineString = "";

	/** The end of line string. */
	protected String endOfLineString = "";

	/** The column header. */
	protected boolean columnHeader;

	/**
	 * Creates a file format with a default column formatter.
	 */
	public FormatFile()
	{
		// Until setFormat is called, rows use a tab separator, the platform line separator, no
		// line prefix or suffix, and no column header.
		this(new FormatColumns());
	}

	/**
	 * Creates a file format with the given column formatter.
	 *
	 * @param formatColumns the column formatter
	 */
	public FormatFile(FormatColumns formatColumns)
	{
		this.formatColumns = formatColumns;
		this.columnHeader = false;
	}

	/**
	 * Converts a format name to its format constant.
	 *
	 * @param formatString the format name
	 * @return the format constant
	 */
	public static short toFormat(String formatString)
	{
		switch(formatString)
		{
			case "csv":
				return FORMAT_CSV;
			case "htmltablerows":
				return FORMAT_HTMLTABLEROWS;
			case "tab":
				return FORMAT_TAB;
			case "pipe":
				return FORMAT_PIPE;
			case "unl":
				return FORMAT_UNL;
			case "csvspreadsheet":
				return FORMAT_CSVSPREADSHEET;
			case "tabspreadsheet":
				return FORMAT_TABSPREADSHEET;
			default:
				// Matching is exact and case-sensitive, so "CSV" is rejected. A null name throws
				// NullPointerException from the string switch before this line is reached.
				throw new FormatExceptionCode("Format not found.", formatString);
		}
	}

	/**
	 * Sets the format.
	 *
	 * @param format the new format
	 */
	public void setFormat(short format)
	{
		switch (format)
		{
			// The spreadsheet variants set the same layout as their plain counterparts. Any
			// difference between them can only come from formatColumns.
			case FORMAT_CSV: // comma separated values.
				this.columnSeparator = ",";
				this.endOfLineIndicator = "\r\n";
				this.beginningOfLineString = "";
				this.endOfLineString = "";
				break;        
			case FORMAT_CSVSPREADSHEET: // comma separated values for spreadsheet.
				this.columnSeparator = ",";
				this.endOfLineIndicator = "\r\n";
				this.beginningOfLineString = "";
				this.endOfLineString = "";
				break;        
			case FORMAT_TAB: // tab separated values.
				this.columnSeparator = "\t";
				this.endOfLineIndicator = "\r\n";
				this.beginningOfLineString = "";
				this.endOfLineString = "";
				break;
			case FORMAT_TABSPREADSHEET: // tab separated values for spreadsheet.
				this.columnSeparator = "\t";
				this.endOfLineIndicator = "\r\n";
				this.beginningOfLineString = "";
				this.endOfLineString = "";
				break;
			case FORMAT_PIPE: // pipe separated values.
				this.columnSeparator = "|";
				// Pipe is the only format that uses the platform line separator. Every other
				// format writes CRLF regardless of the operating system.
				this.endOfLineIndicator = System.getProperty("line.separator");
				this.beginningOfLineString = "";
				this.endOfLineString = "";
				break;
			case FORMAT_HTMLTABLEROWS: // html table rows.
				this.columnSeparator = "</td><td>";
				this.endOfLineIndicator = "\r\n";
				this.beginningOfLineString = "<tr><td>";
				this.endOfLineString = "</td></tr>";
				break;
			// columns separated by | and each line terminated by |
			case FORMAT_UNL: // unl file format.
				this.columnSeparator = "|";
				this.endOfLineIndicator = "\r\n";
				this.beginningOfLineString = "";
				this.endOfLineString = "|";
				break;
			default:
				// Codes outside 1..7 are rejected here, with RuntimeException rather than the
				// FormatExceptionCode that toFormat throws.
				throw new RuntimeException("Unknown format "+format);
		}
		
		// The column formatter gets the same format code, so any per-format value rendering
		// follows the line layout. This call runs only after the switch accepts the code, because
		// an unknown code throws first.
		formatColumns.setFormat(format);
	}

	/**
	 * Gets the beginning of line string.
	 *
	 * @return the beginning of line string
	 */
	public String getBeginningOfLineString()
	{
		return this.beginningOfLineString;
	}

	/**
	 * Sets the beginning of line string.
	 *
	 * @param beginningOfLineString the new beginning of line string
	 */
	public void setBeginningOfLineString(String beginningOfLineString)
	{
		this.beginningOfLineString = beginningOfLineString;
	}

	/**
	 * Gets the column separator.
	 *
	 * @return the column separator
	 */
	public CharSequence getColumnSeparator()
	{
		return this.columnSeparator;
	}

	/**
	 * Sets the column separator.
	 *
	 * @param columnSeparator the new column separator
	 */
	public void setColumnSeparator(String columnSeparator)
	{
		this.columnSeparator = columnSeparator;
	}

	/**
	 * Gets the end of line indicator.
	 *
	 * @return the end of line indicator
	 */
	public CharSequence getEndOfLineIndicator()
	{
		return this.endOfLineIndicator;
	}

	/**
	 * Sets the end of line indicator.
	 *
	 * @param endOfLineIndicator the new end of line indicator
	 */
	public void setEndOfLineIndicator(String endOfLineIndicator)
	{
		this.endOfLineIndicator = endOfLineIndicator;
	}        

	/**
	 * Gets the end of line string.
	 *
	 * @return the end of line string
	 */
	public String getEndOfLineString()
	{
		return this.endOfLineString;
	}

	/**
	 * Sets the end of line string.
	 *
	 * @param endOfLineString the new end of line string
	 */
	public void setEndOfLineString(String endOfLineString)
	{
		this.endOfLineString = endOfLineString;
	}

	/**
	 * Gets the column format.
	 *
	 * @return the column format
	 */
	public FormatColumns getColumnFormat()
	{
		return this.formatColumns;
	}

	/**
	 * Checks if is column header.
	 *
	 * @return true, if is column header
	 */
	public boolean isColumnHeader()
	{
		return this.columnHeader;
	}

	/**
	 * Sets the column header.
	 *
	 * @param columnHeader the new column header
	 */
	public void setColumnHeader(boolean columnHeader)
	{
		this.columnHeader = columnHeader;
	}

	/**
	 * Print.
	 *
	 * @param columns the columns
	 * @param printStream the print stream
	 */
	public void print(Object[] columns, PrintStream printStream)
	{
		// Each row is beginningOfLineString, the column values joined by columnSeparator, then
		// endOfLineString and endOfLineIndicator. For UNL, the row {"a","b"} prints as a|b|
		// followed by CRLF.
		printStream.print(beginningOfLineString);
		int lastColumn = columns.length-1;
		for (int columnCountIndex = 0; columnCountIndex < columns.length; columnCountIndex++)
		{
			formatColumns.print(columns[columnCountIndex], printStream);
			// The separator goes only between columns, never after the last one. An empty array
			// prints just the line prefix, suffix and line ending.
			if (columnCountIndex != lastColumn)
			{
				printStream.print(columnSeparator);
			}
		}
		printStream.print(endOfLineString + endOfLineIndicator);
	}

}
