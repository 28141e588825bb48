/*
 * Adds the newer java.sql.ResultSet methods to the sheet result set state so that each one refuses
 * the call. Every body is a single throw of UnsupportedWorkbookOperation, and none reads or
 * changes the inherited fields, so calling them never moves the current row or alters column info.
 * All of them pass the same label, "JdbcXSheetResultSet", so the message does not say which method
 * was called; only the stack trace does. A subclass that wants one of these features must override
 * that method, because nothing here falls back to a working path.
 */
package com.milavik.cvf.workbookjdbc;

import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

public abstract class JdbcXSheetResultSet extends BaseSheetResultSet
{
	/**
	 * Probing for a wrapped interface fails with an exception instead of returning false, so
	 * callers that probe before unwrapping must be ready to catch it.
	 */
	public boolean isWrapperFor(Class<?> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public <T> T unwrap(Class<T> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * No holdability value is reported; the call fails before any value could be returned.
	 */
	public int getHoldability()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * Every national-character getter, by index or by label, is refused. The index is never
	 * checked, so an out-of-range index still gives UnsupportedWorkbookOperation rather than a
	 * column error.
	 */
	public Reader getNCharacterStream(int columnIndex)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public Reader getNCharacterStream(String columnLabel)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public NClob getNClob(int columnIndex)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public NClob getNClob(String columnLabel)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public String getNString(int columnIndex)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public String getNString(String columnLabel)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * Row identifiers are not offered for any column, whether it is named by index or by label.
	 */
	public RowId getRowId(int columnIndex)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public RowId getRowId(String columnLabel)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * SQLXML values cannot be read from any column.
	 */
	public SQLXML getSQLXML(int columnIndex)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public SQLXML getSQLXML(String columnLabel)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * Asking whether the result set is closed throws instead of answering, so code that checks
	 * this before reading gets an exception even on an open result set.
	 */
	public boolean isClosed()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * None of the update methods from here down change the sheet. Each argument shape, with or
	 * without a length, by index or by label, is refused before the stream is touched. The passed
	 * stream is never read or closed here, so it remains the caller's to close.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateAsciiStream(String columnLabel, InputStream x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateAsciiStream(String columnLabel, InputStream x, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateBinaryStream(int columnIndex, InputStream x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateBinaryStream(String columnLabel, InputStream x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * Blob updates are refused whether or not a length is given.
	 */
	public void updateBlob(int columnIndex, InputStream inputStream)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateBlob(String columnLabel, InputStream inputStream)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateBlob(int columnIndex, InputStream inputStream, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateBlob(String columnLabel, InputStream inputStream, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * Character-stream updates are refused; the Reader is neither read nor closed.
	 */
	public void updateCharacterStream(int columnIndex, Reader x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateCharacterStream(String columnLabel, Reader reader)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateCharacterStream(int columnIndex, Reader x, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateCharacterStream(String columnLabel, Reader reader, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * Clob updates from a Reader are refused in all four shapes.
	 */
	public void updateClob(int columnIndex, Reader reader)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateClob(String columnLabel, Reader reader)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateClob(int columnIndex, Reader reader, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateClob(String columnLabel, Reader reader, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * National character-stream updates are refused in all four shapes.
	 */
	public void updateNCharacterStream(int columnIndex, Reader x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNCharacterStream(int columnIndex, Reader x, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * All six updateNClob overloads, taking an NClob or a Reader with or without a length, throw
	 * the same exception.
	 */
	public void updateNClob(int columnIndex, NClob nClob)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNClob(String columnLabel, NClob nClob)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNClob(int columnIndex, Reader reader)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNClob(String columnLabel, Reader reader)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNClob(int columnIndex, Reader reader, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNClob(String columnLabel, Reader reader, long length)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * National string updates are refused for both index and label.
	 */
	public void updateNString(int columnIndex, String nString)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateNString(String columnLabel, String nString)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * Row identifier updates are refused, which matches the getters above never giving one out.
	 */
	public void updateRowId(int columnIndex, RowId x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateRowId(String columnLabel, RowId x)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * SQLXML updates are refused for both column forms.
	 */
	public void updateSQLXML(int columnIndex, SQLXML xmlObject)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	public void updateSQLXML(String columnLabel, SQLXML xmlObject)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/***************************************
	 * Jdbc 4.1 methods
	 ***************************************/

	public <T> T getObject(int columnIndex, Class<T> type)
									throws SQLException
	{
		// Typed reads ignore the requested Class entirely, so even a simple target such as
		// String.class is refused, and no conversion is tried.
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

	/**
	 * The label form does not look up the label first, so an unknown label gives this exception
	 * and not ColumnNotFoundException.
	 */
	public <T> T getObject(String columnLabel, Class<T> type)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXSheetResultSet");
	}

}
