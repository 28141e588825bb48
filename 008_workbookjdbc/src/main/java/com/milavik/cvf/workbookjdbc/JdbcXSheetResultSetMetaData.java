/*
 * Stubs both wrapper methods so that each throws UnsupportedWorkbookOperation labelled
 * JdbcXSheetResultSetMetaData; no wrapper check or unwrap ever succeeds.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.SQLException;

public abstract class JdbcXSheetResultSetMetaData extends BaseSheetResultSetMetaData
{
	public boolean isWrapperFor(Class<?> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSetMetaData");
	}

	public <T> T unwrap(Class<T> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSetMetaData");
	}
}
