/*
 * An SQLException that records which header column had no data; the number is kept for
 * getColumnNumber and is also written into the message.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.SQLException;

public class MissingHeaderColumnException extends SQLException
{
	private final int columnNumber;

	@SuppressWarnings("WeakerAccess")
	public MissingHeaderColumnException(int columnNumber)
	{
		super("No data in header column number " + columnNumber + ".");
		this.columnNumber = columnNumber;
	}

	@SuppressWarnings("WeakerAccess")
	public int getColumnNumber()
	{
		return columnNumber;
	}
}
