/*
 * Supplies the newer java.sql.Statement methods for a sheet statement so that each throws
 * UnsupportedWorkbookOperation labelled JdbcXSheetStatement. None of them touch the inherited
 * connection or result set, and the shared label keeps the message from naming the method.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.SQLException;

public abstract class JdbcXSheetStatement extends BaseSheetStatement
{
	public boolean isWrapperFor(Class<?> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetStatement");
	}

	public <T> T unwrap(Class<T> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetStatement");
	}

	/**
	 * Both the open-state query and the pooling and close-on-completion settings below throw
	 * instead of answering, so none can be used even to read a default.
	 */
	public boolean isClosed()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetStatement");
	}

	public boolean isPoolable()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetStatement");
	}

	public void setPoolable(boolean poolable)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetStatement");
	}

	public void closeOnCompletion()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetStatement");
	}

	public boolean isCloseOnCompletion()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetStatement");
	}

}
