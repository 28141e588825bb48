/*
 * Holds one row of column values in memory and exposes it through the JDBC ResultSet interface, so
 * code written against ResultSet getters and updaters can read and fill it without a live cursor.
 * Values live in a 1-based Object array sized from the RecordMetaData, whose column names also
 * drive name lookup. Most name-based getters and updaters resolve the name with findColumn and
 * forward to their index-based twin, which casts or stores the array slot directly with no type
 * conversion. Cursor movement, row persistence and statement access throw RuntimeException, and
 * only validate is left abstract.
 */
package com.milavik.cvf.commons.database;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

public abstract class RecordBase implements ResultSet {

    /**
     * Shared column description. Its getColumnCount fixes the array size, findColumn scans its
     * names, updateObject with a scale consults its column types, and getMetaData hands back this
     * same object.
     */
    protected final RecordMetaData recordMetaData;
    /**
     * Column values indexed from 1 to the column count, matching JDBC numbering; slot 0 is
     * allocated but no valid column index reaches it. Each slot holds whatever the last updater
     * stored, boxed for primitives, and stays null until set. Indexes are not range-checked here:
     * 0 reads the spare slot and one past the count raises ArrayIndexOutOfBoundsException.
     */
    protected Object[] objects;

    /**
     * Sizes the array one larger than the column count so that column n sits at objects[n]; a
     * count of 3 gives 4 slots, 0 to 3. getColumnCount declares SQLException, which this
     * constructor does not, so any failure reading the count, including the NullPointerException
     * from a null argument, surfaces wrapped in a RuntimeException.
     */
    protected RecordBase(RecordMetaData recordMetaData) {
        this.recordMetaData = recordMetaData;
        try {
            objects = new Object[recordMetaData.getColumnCount() + 1];
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Subclasses define what makes their stored values acceptable; nothing in this class calls it.
     */
    public abstract void validate();

    /**
     * Positioning and cursor-state calls have no meaning for a single detached row, so they throw
     * RuntimeException rather than the declared SQLException; a caller catching only SQLException
     * will not intercept them.
     */
    @Override
    public boolean absolute(int row) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void afterLast() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void beforeFirst() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void cancelRowUpdates() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /**
     * Unlike getWarnings, which answers null, clearing warnings throws.
     */
    @Override
    public void clearWarnings() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /**
     * The record holds no resources yet close throws, so placing a record in try-with-resources
     * ends in this RuntimeException when the block exits.
     */
    @Override
    public void close() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void deleteRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /**
     * Scans columns 1 to the count in order and compares each getColumnName, not the label, using
     * String.equals, so matching is exact and case-sensitive and the first of duplicate names
     * wins. With columns id and name, "name" returns 2 while "NAME" falls through to the
     * SQLException. When at least one column exists, a null columnName raises NullPointerException
     * on the first comparison.
     */
    @Override
    public int findColumn(String columnName) throws SQLException {
        for (int columnIndex = 1; columnIndex <= recordMetaData.getColumnCount(); columnIndex++) {
            if (columnName.equals(recordMetaData.getColumnName(columnIndex))) {
                return columnIndex;
            }
        }
        throw new SQLException("Cannot find column \"" + columnName + "\".");
    }
    
    @Override
    public boolean first() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /**
     * Index-based getters cast the slot straight to the requested type with no conversion: a value
     * stored by updateInt and read with getLong raises ClassCastException, and a null slot comes
     * back as null for reference types.
     */
    @Override
    public Array getArray(int columnIndex) throws SQLException {
        return (Array) objects[columnIndex];
    }

    @Override
    public Array getArray(String columnName) throws SQLException {
        // Name-based getters resolve the index through findColumn first, so an unknown name raises
        // SQLException before any slot is read.
        return getArray(findColumn(columnName));
    }

    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        return (InputStream) objects[columnIndex];
    }

    @Override
    public InputStream getAsciiStream(String columnName) throws SQLException {
        return getAsciiStream(findColumn(columnName));
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        return (BigDecimal) objects[columnIndex];
    }

    @Override
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        return getBigDecimal(findColumn(columnName));
    }

    /**
     * RoundingMode.UNNECESSARY allows only exact rescaling: 1.2 at scale 3 gives 1.200, while 1.25
     * at scale 1 throws ArithmeticException. A null slot raises NullPointerException at setScale.
     * The stored BigDecimal is untouched; only the returned value carries the new scale.
     */
    @Override
    @Deprecated
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        return ((BigDecimal) objects[columnIndex]).setScale(scale, RoundingMode.UNNECESSARY);
    }

    @Override
    @Deprecated
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        return getBigDecimal(findColumn(columnName), scale);
    }

    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        return (InputStream) objects[columnIndex];
    }

    @Override
    public InputStream getBinaryStream(String columnName) throws SQLException {
        return getBinaryStream(findColumn(columnName));
    }

    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        return (Blob) objects[columnIndex];
    }

    @Override
    public Blob getBlob(String columnName) throws SQLException {
        return getBlob(findColumn(columnName));
    }

    /**
     * Primitive getters unbox the stored wrapper, so a slot never set or cleared by updateNull
     * raises NullPointerException instead of yielding false or zero. The wrapper must match
     * exactly: a Byte stored by updateByte cannot be read through getBoolean or getInt.
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        return (Boolean) objects[columnIndex];
    }

    @Override
    public boolean getBoolean(String columnName) throws SQLException {
        return getBoolean(findColumn(columnName));
    }

    @Override
    public byte getByte(int columnIndex) throws SQLException {
        return (Byte) objects[columnIndex];
    }

    @Override
    public byte getByte(String columnName) throws SQLException {
        return getByte(findColumn(columnName));
    }

    /**
     * Returns the array object held in the slot, the same one updateBytes stored, so changes the
     * caller makes to it show up in the record.
     */
    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        return (byte[]) objects[columnIndex];
    }

    @Override
    public byte[] getBytes(String columnName) throws SQLException {
        return getBytes(findColumn(columnName));
    }

    /**
     * The same Reader instance is returned on every call, so characters consumed by one caller are
     * gone for every later caller.
     */
    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        return (Reader) objects[columnIndex];
    }

    @Override
    public Reader getCharacterStream(String columnName) throws SQLException {
        return getCharacterStream(findColumn(columnName));
    }

    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        return (Clob) objects[columnIndex];
    }

    @Override
    public Clob getClob(String columnName) throws SQLException {
        return getClob(findColumn(columnName));
    }

    /**
     * Concurrency, cursor name, fetch settings, row number, statement and result type all describe
     * a live cursor, so these calls throw.
     */
    @Override
    public int getConcurrency() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public String getCursorName() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public Date getDate(int columnIndex) throws SQLException {
        return (Date) objects[columnIndex];
    }

    @Override
    public Date getDate(String columnName) throws SQLException {
        return getDate(findColumn(columnName));
    }

    /**
     * The calendar is ignored; the stored Date comes back exactly as the one-argument form returns
     * it.
     */
    @Override
    public Date getDate(int columnIndex, Calendar calendar) throws SQLException {
        return (Date) objects[columnIndex];
    }

    @Override
    public Date getDate(String columnName, Calendar calendar) throws SQLException {
        return getDate(findColumn(columnName), calendar);
    }

    @Override
    public double getDouble(int columnIndex) throws SQLException {
        return (Double) objects[columnIndex];
    }

    @Override
    public double getDouble(String columnName) throws SQLException {
        return getDouble(findColumn(columnName));
    }

    @Override
    public int getFetchDirection() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public int getFetchSize() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /**
     * A value stored by updateDouble is a Double, so reading it here raises ClassCastException
     * rather than narrowing to float.
     */
    @Override
    public float getFloat(int columnIndex) throws SQLException {
        return (Float) objects[columnIndex];
    }

    @Override
    public float getFloat(String columnName) throws SQLException {
        return getFloat(findColumn(columnName));
    }

    @Override
    public int getInt(int columnIndex) throws SQLException {
        return (Integer) objects[columnIndex];
    }

    @Override
    public int getInt(String columnName) throws SQLException {
        return getInt(findColumn(columnName));
    }

    @Override
    public long getLong(int columnIndex) throws SQLException {
        return (Long) objects[columnIndex];
    }

    @Override
    public long getLong(String columnName) throws SQLException {
        return getLong(findColumn(columnName));
    }

    /**
     * Returns the RecordMetaData passed to the constructor, whose 1-based numbering every index in
     * this class follows.
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        return recordMetaData;
    }

    /**
     * The only getter that applies no cast, so it reads any slot regardless of what type was
     * stored, including null.
     */
    @Override
    public Object getObject(int columnIndex) throws SQLException {
        return objects[columnIndex];
    }

    @Override
    public Object getObject(String columnName) throws SQLException {
        return getObject(findColumn(columnName));
    }

    /**
     * The type map is ignored and the slot is returned as stored.
     */
    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        return objects[columnIndex];
    }

    @Override
    public Object getObject(String columnName, Map<String, Class<?>> map) throws SQLException {
        return getObject(findColumn(columnName));
    }

    @Override
    public Ref getRef(int columnIndex) throws SQLException {
        return (Ref) objects[columnIndex];
    }

    @Override
    public Ref getRef(String columnName) throws SQLException {
        return getRef(findColumn(columnName));
    }

    @Override
    public int getRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public short getShort(int columnIndex) throws SQLException {
        return (Short) objects[columnIndex];
    }

    @Override
    public short getShort(String columnName) throws SQLException {
        return getShort(findColumn(columnName));
    }

    @Override
    public Statement getStatement() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public String getString(int columnIndex) throws SQLException {
        return (String) objects[columnIndex];
    }

    @Override
    public String getString(String columnName) throws SQLException {
        return getString(findColumn(columnName));
    }

    @Override
    public Time getTime(int columnIndex) throws SQLException {
        return (Time) objects[columnIndex];
    }

    @Override
    public Time getTime(String columnName) throws SQLException {
        return getTime(findColumn(columnName));
    }

    /**
     * Both calendar forms of getTime throw, while the calendar forms of getDate and the
     * index-based getTimestamp ignore the calendar and return the stored value.
     */
    @Override
    public Time getTime(int columnIndex, Calendar calendar) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public Time getTime(String columnName, Calendar calendar) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return (Timestamp) objects[columnIndex];
    }

    @Override
    public Timestamp getTimestamp(String columnName) throws SQLException {
        return getTimestamp(findColumn(columnName));
    }

    /**
     * Ignores the calendar and returns the stored Timestamp; the name-based calendar form below
     * throws instead of forwarding here.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar calendar) throws SQLException {
        return (Timestamp) objects[columnIndex];
    }

    @Override
    public Timestamp getTimestamp(String columnName, Calendar calendar) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public int getType() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public URL getURL(int columnIndex) throws SQLException {
        return (URL) objects[columnIndex];
    }

    @Override
    public URL getURL(String columnName) throws SQLException {
        return getURL(findColumn(columnName));
    }

    @Override
    @Deprecated
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        return (InputStream) objects[columnIndex];
    }

    @Override
    @Deprecated
    public InputStream getUnicodeStream(String columnName) throws SQLException {
        return getUnicodeStream(findColumn(columnName));
    }

    /**
     * A null result tells JDBC callers that no warnings are pending.
     */
    @Override
    public SQLWarning getWarnings() throws SQLException {
        return null;
    }

    /**
     * Changes take effect as soon as an updater writes the slot, so the insert-row, refresh and
     * row-state calls have nothing to act on and throw.
     */
    @Override
    public void insertRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean isAfterLast() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean isBeforeFirst() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean isFirst() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean isLast() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean last() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void moveToCurrentRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void moveToInsertRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean next() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean previous() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void refreshRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean relative(int rows) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean rowDeleted() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean rowInserted() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean rowUpdated() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /**
     * Updaters write the given reference into the slot immediately, with no pending-row buffer and
     * no check against the column's declared type; the later getter must cast to whatever was
     * stored.
     */
    @Override
    public void updateArray(int columnIndex, Array array) throws SQLException {
        objects[columnIndex] = array;
    }

    @Override
    public void updateArray(String columnName, Array array) throws SQLException {
        updateArray(findColumn(columnName), array);
    }

    /**
     * The length argument is not kept and the stream is not read; the record holds the stream
     * itself, and getAsciiStream later returns that same object.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
        objects[columnIndex] = inputStream;
    }

    @Override
    public void updateAsciiStream(String columnName, InputStream inputStream, int length) throws SQLException {
        updateAsciiStream(findColumn(columnName), inputStream, length);
    }

    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal bigDecimal) throws SQLException {
        objects[columnIndex] = bigDecimal;
    }

    @Override
    public void updateBigDecimal(String columnName, BigDecimal bigDecimal) throws SQLException {
        updateBigDecimal(findColumn(columnName), bigDecimal);
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
        objects[columnIndex] = inputStream;
    }

    @Override
    public void updateBinaryStream(String columnName, InputStream inputStream, int length) throws SQLException {
        updateBinaryStream(findColumn(columnName), inputStream, length);
    }

    @Override
    public void updateBlob(int columnIndex, Blob blob) throws SQLException {
        objects[columnIndex] = blob;
    }

    @Override
    public void updateBlob(String columnName, Blob blob) throws SQLException {
        updateBlob(findColumn(columnName), blob);
    }

    /**
     * The value is autoboxed to Boolean, so only getBoolean or getObject can read it back.
     */
    @Override
    public void updateBoolean(int columnIndex, boolean booleanValue) throws SQLException {
        objects[columnIndex] = booleanValue;
    }

    @Override
    public void updateBoolean(String columnName, boolean booleanValue) throws SQLException {
        updateBoolean(findColumn(columnName), booleanValue);
    }

    @Override
    public void updateByte(int columnIndex, byte byteValue) throws SQLException {
        objects[columnIndex] = byteValue;
    }

    @Override
    public void updateByte(String columnName, byte byteValue) throws SQLException {
        updateByte(findColumn(columnName), byteValue);
    }

    @Override
    public void updateBytes(int columnIndex, byte[] byteArray) throws SQLException {
        objects[columnIndex] = byteArray;
    }

    @Override
    public void updateBytes(String columnName, byte[] byteArray) throws SQLException {
        updateBytes(findColumn(columnName), byteArray);
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
        objects[columnIndex] = reader;
    }

    @Override
    public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
        updateCharacterStream(findColumn(columnName), reader, length);
    }

    @Override
    public void updateClob(int columnIndex, Clob clob) throws SQLException {
        objects[columnIndex] = clob;
    }

    @Override
    public void updateClob(String columnName, Clob clob) throws SQLException {
        updateClob(findColumn(columnName), clob);
    }

    @Override
    public void updateDate(int columnIndex, Date date) throws SQLException {
        objects[columnIndex] = date;
    }

    @Override
    public void updateDate(String columnName, Date date) throws SQLException {
        updateDate(findColumn(columnName), date);
    }

    @Override
    public void updateDouble(int columnIndex, double doubleValue) throws SQLException {
        objects[columnIndex] = doubleValue;
    }

    @Override
    public void updateDouble(String columnName, double doubleValue) throws SQLException {
        updateDouble(findColumn(columnName), doubleValue);
    }

    @Override
    public void updateFloat(int columnIndex, float floatValue) throws SQLException {
        objects[columnIndex] = floatValue;
    }

    @Override
    public void updateFloat(String columnName, float floatValue) throws SQLException {
        updateFloat(findColumn(columnName), floatValue);
    }

    @Override
    public void updateInt(int columnIndex, int intValue) throws SQLException {
        objects[columnIndex] = intValue;
    }

    @Override
    public void updateInt(String columnName, int intValue) throws SQLException {
        updateInt(findColumn(columnName), intValue);
    }

    @Override
    public void updateLong(int columnIndex, long longValue) throws SQLException {
        objects[columnIndex] = longValue;
    }

    @Override
    public void updateLong(String columnName, long longValue) throws SQLException {
        updateLong(findColumn(columnName), longValue);
    }

    /**
     * After this, reference-type getters return null and primitive getters raise
     * NullPointerException; since wasNull throws, callers detect null through getObject or a
     * reference-type getter.
     */
    @Override
    public void updateNull(int columnIndex) throws SQLException {
        objects[columnIndex] = null;
    }

    @Override
    public void updateNull(String columnName) throws SQLException {
        updateNull(findColumn(columnName));
    }

    /**
     * Stores any object without inspecting it; the getter used later must cast to the stored
     * object's class.
     */
    @Override
    public void updateObject(int columnIndex, Object object) throws SQLException {
        objects[columnIndex] = object;
    }

    /**
     * Writes the slot resolved by findColumn directly, which leaves the same value as forwarding
     * to the index-based form.
     */
    @Override
    public void updateObject(String columnName, Object object) throws SQLException {
        objects[findColumn(columnName)] = object;
    }

    /**
     * The object is stored before the column type is read, so it lands in the slot whatever
     * follows. For a column that is neither DECIMAL nor NUMERIC, or a value that is not a
     * BigDecimal, the scale plays no part. Otherwise setScale runs with RoundingMode.UNNECESSARY,
     * and a value needing rounding, such as 1.25 at scale 1, throws ArithmeticException after the
     * slot was written.
     */
    @Override
    public void updateObject(int columnIndex, Object object, int scale) throws SQLException {
        objects[columnIndex] = object;
        if (recordMetaData.getColumnType(columnIndex) == Types.DECIMAL || recordMetaData.getColumnType(columnIndex) == Types.NUMERIC) {
            if (objects[columnIndex] instanceof BigDecimal) {
                ((BigDecimal)objects[columnIndex]).setScale(scale, RoundingMode.UNNECESSARY);
            }
        }
    }

    @Override
    public void updateObject(String columnName, Object object, int scale) throws SQLException {
        updateObject(findColumn(columnName), object, scale);
    }

    @Override
    public void updateRef(int columnIndex, Ref ref) throws SQLException {
        objects[columnIndex] = ref;
    }

    @Override
    public void updateRef(String columnName, Ref ref) throws SQLException {
        updateRef(findColumn(columnName), ref);
    }

    /**
     * Updates already live in the array, so there is no separate write step and this call throws.
     */
    @Override
    public void updateRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /**
     * Stored as a Short, so getInt on the same column raises ClassCastException.
     */
    @Override
    public void updateShort(int columnIndex, short shortValue) throws SQLException {
        objects[columnIndex] = shortValue;
    }

    @Override
    public void updateShort(String columnName, short shortValue) throws SQLException {
        updateShort(findColumn(columnName), shortValue);
    }

    @Override
    public void updateString(int columnIndex, String string) throws SQLException {
        objects[columnIndex] = string;
    }

    @Override
    public void updateString(String columnName, String string) throws SQLException {
        updateString(findColumn(columnName), string);
    }

    @Override
    public void updateTime(int columnIndex, Time time) throws SQLException {
        objects[columnIndex] = time;
    }

    @Override
    public void updateTime(String columnName, Time time) throws SQLException {
        updateTime(findColumn(columnName), time);
    }

    /**
     * The Timestamp reference is kept as passed, so later changes to that object are visible
     * through getTimestamp.
     */
    @Override
    public void updateTimestamp(int columnIndex, Timestamp timestamp) throws SQLException {
        objects[columnIndex] = timestamp;
    }

    @Override
    public void updateTimestamp(String columnName, Timestamp timestamp) throws SQLException {
        updateTimestamp(findColumn(columnName), timestamp);
    }

    /**
     * Null-tracking is not kept, so this call throws; check the result of getObject for null
     * instead.
     */
    @Override
    public boolean wasNull() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }
}
