/*
 * Supplies the newer java.sql.Connection methods for a workbook connection, each of which throws
 * UnsupportedWorkbookOperation. Unlike the result set stubs, each label names the method, such as
 * "WorkbookConnection.createBlob", so the message shows which call was refused. The overloads of
 * getClientInfo and setClientInfo share one label each. The inherited driver reference is never
 * read, so these calls neither open nor alter the workbook. Object factories, client info, schema,
 * validity, abort and network timeout are all refused.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.Properties;
import java.util.concurrent.Executor;

@SuppressWarnings("WeakerAccess")
public abstract class JdbcXWorkbookConnection extends BaseWorkbookConnection
{
	public boolean isWrapperFor(Class<?> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.isWrapperFor");
	}

	public <T> T unwrap(Class<T> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.unwrap");
	}

	public Array createArrayOf(String typeName, Object[] elements)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.createArrayOf");
	}

	public Blob createBlob()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.createBlob");
	}

	public Clob createClob()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.createClob");
	}

	public NClob createNClob()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.createNClob");
	}

	public SQLXML createSQLXML()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.createSQLXML");
	}

	public Struct createStruct(String typeName, Object[] attributes)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.createStruct");
	}

	public Properties getClientInfo()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.getClientInfo");
	}

	/**
	 * This method declares only SQLClientInfoException, and the driver stub declares only
	 * SQLFeatureNotSupportedException, yet both throw UnsupportedWorkbookOperation. That type can
	 * therefore only be unchecked, so a caller catching SQLException will not catch it.
	 */
	public void setClientInfo(Properties properties)
									throws SQLClientInfoException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.setClientInfo");
	}

	public String getClientInfo(String name)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.getClientInfo");
	}

	/**
	 * Validity checks throw instead of returning true or false, whatever the timeout, including
	 * zero or a negative value.
	 */
	public boolean isValid(int timeout)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.isValid");
	}

	public void setClientInfo(String name, String value)
									throws SQLClientInfoException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.setClientInfo");
	}

	/**
	 * The schema can be neither read nor set, so there is no default schema name to fall back on.
	 */
	public String getSchema()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.getSchema");
	}

	public void setSchema(String schema)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.setSchema");
	}

	/**
	 * The executor is ignored; abort throws at once without closing anything.
	 */
	public void abort(Executor executor)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.abort");
	}

	public void setNetworkTimeout(Executor executor, int milliseconds)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.setNetworkTimeout");
	}

	public int getNetworkTimeout()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("WorkbookConnection.getNetworkTimeout");
	}

}
