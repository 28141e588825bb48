/*
 * Holds the connection a statement belongs to and its current ResultSet.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.ResultSet;

public abstract class BaseSheetStatement
{
	protected WorkbookConnection workbookConnection;
	protected ResultSet resultSet;
}
