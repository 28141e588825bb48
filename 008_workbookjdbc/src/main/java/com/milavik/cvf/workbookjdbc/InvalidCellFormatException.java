package com.milavik.cvf.workbookjdbc;

import java.sql.SQLException;

/**
 * Raised when a cell's type does not match the type asked for; both type names are kept in the
 * message.
 */
public class InvalidCellFormatException extends SQLException
{
	@SuppressWarnings("WeakerAccess")
	public InvalidCellFormatException(String expectedType, String actualType)
	{
		// For example "Expected a Numeric cell but found TEXT.", which the driver test matches on.
		super("Expected a " + expectedType + " cell but found " + actualType + ".");
	}
}
