/*
 * Stubs getParentLogger so that it always throws UnsupportedWorkbookOperation instead of returning
 * a Logger.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

@SuppressWarnings("WeakerAccess")
public abstract class JdbcXWorkbookDriver extends BaseWorkbookDriver
{
	public Logger getParentLogger()
									throws SQLFeatureNotSupportedException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDriver.getParentLogger");
	}

}
