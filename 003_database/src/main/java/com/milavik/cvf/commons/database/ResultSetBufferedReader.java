/*
 * Buffered reader over a JDBC ResultSet that adds bodies, on top of ResultSetBufferedReaderBase,
 * for the ResultSet-style methods listed under the JDBC 4.0 and 4.1 headings below. It keeps no
 * state of its own: the constructor only forwards the ResultSet and buffer size to the base class.
 * Each added method throws an unchecked RuntimeException instead of working, so any call to one
 * compiles but fails at run time.
 */
package com.milavik.cvf.commons.database;

import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

/**
 * Buffered reader over a ResultSet.
 * <p>
 * The JDBC 4.0 and 4.1 methods are not supported and throw a RuntimeException.
 */
public class ResultSetBufferedReader extends ResultSetBufferedReaderBase
{
	/**
	 * Both arguments go straight to the base constructor; nothing here checks for a null ResultSet
	 * or an unusual buffer size.
	 */
	public ResultSetBufferedReader(ResultSet resultSet, int bufferSize)
	{
		super(resultSet, bufferSize);
	}

	// JDBC 4.0
	public int getHoldability() throws SQLException										{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * This method and every one below fail the same way: they throw a RuntimeException, not the
	 * declared SQLException, so handlers that catch only SQLException will not see the failure.
	 */
	public Reader getNCharacterStream(int columnIndex) throws SQLException				{throw new RuntimeException("1.6 feature Unsupported.");}
	public Reader getNCharacterStream(String columnLabel) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * NClob, NString and NCharacterStream reads are rejected in both the index and label forms, so
	 * national-character columns have to be read through other getters.
	 */
	public NClob getNClob(int columnIndex) throws SQLException							{throw new RuntimeException("1.6 feature Unsupported.");}
	public NClob getNClob(String columnLabel) throws SQLException						{throw new RuntimeException("1.6 feature Unsupported.");}
	public String getNString(int columnIndex) throws SQLException						{throw new RuntimeException("1.6 feature Unsupported.");}
	public String getNString(String columnLabel) throws SQLException					{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * RowId and SQLXML reads fail the same way for both the int column index overload and the
	 * String label overload.
	 */
	public RowId getRowId(int columnIndex) throws SQLException							{throw new RuntimeException("1.6 feature Unsupported.");}
	public RowId getRowId(String columnLabel) throws SQLException						{throw new RuntimeException("1.6 feature Unsupported.");}
	public SQLXML getSQLXML(int columnIndex) throws SQLException						{throw new RuntimeException("1.6 feature Unsupported.");}
	public SQLXML getSQLXML(String columnLabel) throws SQLException						{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * isClosed also throws, so a caller cannot ask this reader whether it is closed; code that
	 * checks isClosed before reading must not call it on this type.
	 */
	public boolean isClosed() throws SQLException										{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * Every stream, Blob and Clob update below fails whether or not a length is given, and for
	 * both the index and the label form.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * updateBlob rejects InputStream sources regardless of length, so binary columns cannot be
	 * written from a stream through this reader.
	 */
	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * Character-stream and Clob updates from a Reader fail for all four overload shapes, with or
	 * without a long length.
	 */
	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException		{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException		{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateClob(int columnIndex, Reader reader) throws SQLException		{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateClob(String columnLabel, Reader reader) throws SQLException		{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * National-character stream updates are rejected like their plain character-stream
	 * counterparts above.
	 */
	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException		{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException		{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException	{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * NClob updates fail both for the form taking an NClob value and for the Reader forms.
	 */
	public void updateNClob(int columnIndex, NClob clob) throws SQLException				{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNClob(String columnLabel, NClob clob) throws SQLException				{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNClob(int columnIndex, Reader reader) throws SQLException				{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNClob(String columnLabel, Reader reader) throws SQLException				{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * updateNString and updateRowId reject writes, matching the rejected getNString and getRowId
	 * reads above.
	 */
	public void updateNString(int columnIndex, String string) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateNString(String columnLabel, String string) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateRowId(int columnIndex, RowId x) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateRowId(String columnLabel, RowId x) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * SQLXML writes are rejected just as the SQLXML reads are.
	 */
	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException			{throw new RuntimeException("1.6 feature Unsupported.");}
	/**
	 * isWrapperFor throws rather than returning false, so generic unwrapping code that probes with
	 * it gets an exception instead of an answer.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException						{throw new RuntimeException("1.6 feature Unsupported.");}
 	/**
 	 * unwrap also throws, so the standard wrapper call cannot be used to reach any underlying
 	 * object.
 	 */
 	public <T> T unwrap(Class<T> iface) throws SQLException								{throw new RuntimeException("1.6 feature Unsupported.");}

	// JDBC 4.1
 	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException			{throw new RuntimeException("1.7 feature Unsupported.");}
 	/**
 	 * Both typed getObject overloads, listed under JDBC 4.1, throw with a different message text
 	 * from the JDBC 4.0 group, so callers must use untyped getters and convert the value
 	 * themselves.
 	 */
 	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException		{throw new RuntimeException("1.7 feature Unsupported.");}
}
