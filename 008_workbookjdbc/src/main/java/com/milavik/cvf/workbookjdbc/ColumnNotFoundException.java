/*
 * An SQLException whose message appends the given column to a fixed prefix; a null column prints
 * as "null".
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.SQLException;

public class ColumnNotFoundException extends SQLException
{
	@SuppressWarnings({ "WeakerAccess", "unused" })
	public ColumnNotFoundException(String column)
	{
		super("Column not found: " + column);
	}
}
