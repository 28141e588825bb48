/*
 * Supplies bodies for the newer JDBC result-set methods on abstract record types built on
 * RecordBase, so subclasses inherit them without writing their own. Every method here except the
 * constructor ends by throwing a RuntimeException whose message names the Java release the method
 * belongs to. The only state is the RecordMetaData passed to RecordBase through the protected
 * constructor, and no method here reads it. No call order matters, because each method fails the
 * same way whatever the arguments or earlier calls. The exception is unchecked, so a caller's
 * catch of SQLException does not intercept it.
 */
package com.milavik.cvf.commons.database;

import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

/**
 * Record is an abstract super class for record implementations; the Java 1.6 and 1.7
 * result set methods it overrides are unsupported and throw a RuntimeException.
 */

public abstract class Record extends RecordBase {
  /**
   * Protected because the class is abstract and only subclasses construct it. The metadata goes
   * straight to RecordBase, and this class keeps no reference of its own to it.
   */
  protected Record(RecordMetaData md) {
    super(md);
  }

  /**
   * Throws before any state is read, so a fresh record and a finished one give the same result.
   * The declared SQLException is never thrown from this body.
   */
  @Override
  public int getHoldability() throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * The index and label overloads behave alike here. Neither argument is looked at, so an
   * out-of-range index such as 0 or a null label gets this same RuntimeException rather than a
   * lookup error.
   */
  @Override
  public Reader getNCharacterStream(int columnIndex) throws SQLException {

    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public Reader getNCharacterStream(String columnLabel) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * A null result is never returned. The call fails whether or not the column holds a value.
   */
  @Override
  public NClob getNClob(int columnIndex) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public NClob getNClob(String columnLabel) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public String getNString(int columnIndex) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public String getNString(String columnLabel) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * RowId reads fail the same way, so code that needs a row identifier must get it through
   * RecordBase or a subclass, not these two methods.
   */
  @Override
  public RowId getRowId(int columnIndex) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public RowId getRowId(String columnLabel) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public SQLXML getSQLXML(int columnIndex) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public SQLXML getSQLXML(String columnLabel) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * A caller that checks isClosed before reading gets this exception instead of true or false,
   * unless a subclass overrides the method.
   */
  @Override
  public boolean isClosed() throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * None of the update methods reads, consumes or closes the stream or reader passed in. The
   * caller still owns it and must close it after the exception.
   */
  @Override
  public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * The length arguments on the long overloads are ignored, so a zero or negative length raises
   * the same exception as a valid one.
   */
  @Override
  public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * Blob updates from a stream fail whether or not a length is given, and with either a column
   * index or a label.
   */
  @Override
  public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * Clob updates from a Reader follow the same pattern as the Blob ones, failing for all four
   * argument shapes.
   */
  @Override
  public void updateClob(int columnIndex, Reader reader) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateClob(String columnLabel, Reader reader) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * The NClob-object overloads and the Reader overloads of updateNClob fail alike, and a null clob
   * or reader is not checked first.
   */
  @Override
  public void updateNClob(int columnIndex, NClob clob) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNClob(String columnLabel, NClob clob) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNClob(int columnIndex, Reader reader) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNClob(String columnLabel, Reader reader) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * Setting a national string fails before the value is looked at, so an empty string and null
   * give the same result.
   */
  @Override
  public void updateNString(int columnIndex, String string) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateNString(String columnLabel, String string) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateRowId(int columnIndex, RowId x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateRowId(String columnLabel, RowId x) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * SQLXML updates fail without reading the object, so the caller still owns any SQLXML instance
   * it created.
   */
  @Override
  public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  @Override
  public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * Throws instead of returning false. Generic code that first asks isWrapperFor before calling
   * unwrap therefore fails here, whatever interface it asks about.
   */
  @Override
  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * Without a working isWrapperFor, this is the second point where unwrapping code fails. The
   * requested class is never compared with anything.
   */
  @Override
  public <T> T unwrap(Class<T> iface) throws SQLException {
    throw new RuntimeException("1.6 feature Unsupported.");
  }

  /**
   * The typed getters carry the 1.7 message, while the rest say 1.6, so the message shows which
   * release a failing call belongs to. The type argument is not inspected, so even a request for
   * String fails.
   */
  @Override
  public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
    throw new RuntimeException("1.7 feature Unsupported.");
  }

  /**
   * The label form matches the index form. An unknown label fails with this message, not with a
   * missing-column error.
   */
  @Override
  public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
    throw new RuntimeException("1.7 feature Unsupported.");
  }

}
