/*
 * Buffers the rows of a JDBC ResultSet in memory in chunks, and serves ResultSet reads, cursor
 * moves and updates from that buffer instead of from the source. A caller calls readBuffer to pull
 * the next chunk from the wrapped ResultSet, moves through it with next, absolute, first and the
 * like, then reads or overwrites cells with the typed getters and updaters. Those getters and
 * updaters use the shared objects array, indexed by rowIndex and a 1-based column index. Each
 * further readBuffer call replaces the chunk and puts the cursor before its first row, until
 * readBuffer returns false. Column names, metadata and closing go to the wrapped ResultSet, and
 * many cursor-state and write-back methods throw instead of acting.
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Implements all the interface methods of ResultSet, but gets and updates directly from a buffer of results. The idea
 * is that we can clear out the source ResultSet and still process all the data in memory. The buffer can be grown
 * dynamically based on the size of the ResultSet, and there is also a way to set a fixed size to restrict the size of
 * the ResultSet returned.
 */
abstract class ResultSetBufferedReaderBase implements ResultSet {

    /**
     * Threshold on bufferSize that picks the reading strategy in readBuffer. Sizes above 64 use
     * the list-backed growable read, and sizes up to 64 preallocate a fixed array.
     */
    protected static final int USEGROWABLEBUFFER = 64;

    /**
     * Source the rows are drained from. It is also used afterwards for column-name lookup,
     * metadata and clearing warnings, and close closes it.
     */
    protected final ResultSet resultSet;
    /**
     * Current chunk, indexed [row][column], with both indexes starting at 1. Row 0 and column 0
     * stay unused so JDBC-style indexes map straight in. It is null after close, and null while
     * readGrowableBuffer is reading.
     */
    protected Object[][] objects;
    /**
     * rowIndex is the cursor within the chunk: 0 means before the first row and rowCount + 1 means
     * after the last. rowCount is the number of rows loaded by the last read, columnCount is
     * cached from metadata on the first read, and bufferSize is the most rows one read takes.
     */
    protected int rowIndex, rowCount, columnCount, bufferSize;
    /**
     * Starts true and turns false the first time the source's next returns false. From then on,
     * each read method returns false without touching the source.
     */
    protected boolean resultSetHasMoreData;

    /**
     * Builds the reader without reading any rows, so readBuffer must be called before the cursor
     * can reach a row. A bufferSize of 0 means no limit.
     */
    ResultSetBufferedReaderBase(ResultSet resultSet, int bufferSize) {
        this.resultSet = resultSet;
        this.bufferSize = bufferSize;
        this.rowIndex = 0;
        this.rowCount = 0;
        this.resultSetHasMoreData = true;
        this.columnCount = 0;
        if (this.bufferSize == 0) {
            // Treating 0 as Integer.MAX_VALUE also sends readBuffer to the growable path, because
            // that value exceeds the threshold, so the whole result set is loaded in one read.
            this.bufferSize = Integer.MAX_VALUE;
        }
    }

    /**
     * Loads the next chunk with the strategy chosen by bufferSize and returns whether it holds at
     * least one row. For example, a bufferSize of 50 uses the fixed array, while 100 or 0 use the
     * growable list.
     */
    public boolean readBuffer() throws SQLException {
        if (bufferSize > USEGROWABLEBUFFER)
            return readGrowableBuffer();
        return readFixedBuffer();
    }

    /**
     * Preallocates bufferSize + 1 row slots and fills them from the source until the chunk is full
     * or the source runs out. With bufferSize 10 and 25 source rows, successive calls load 10, 10
     * and 5 rows, and a fourth call returns false. With exactly 20 rows, the third call still
     * reaches the source, whose next returns false at once, so it loads 0 rows and returns false.
     */
    public boolean readFixedBuffer() throws SQLException {
        if (!resultSetHasMoreData) {
            return false;
        }

        // The column count is read from metadata once and reused for every later chunk.
        if (columnCount == 0) {
            columnCount = resultSet.getMetaData().getColumnCount();
        }
        // A fresh array is allocated for every chunk, so rows from the previous chunk are no
        // longer reachable through objects. The extra row and column give the 1-based layout.
        objects = new Object[bufferSize + 1][columnCount + 1];
        rowCount = 0;
        rowIndex = 0;

        // rowCount doubles as the index of the last filled row, so it is incremented before
        // storing, which writes rows 1 through bufferSize.
        while (rowCount < bufferSize) {
            // Recording the result of next here is what lets a later read return early once the
            // source is exhausted.
            resultSetHasMoreData = resultSet.next();

            if (resultSetHasMoreData) {
                rowCount++;
                for (int columnIndex = 1; columnIndex <= columnCount; columnIndex++) {
                    // Each cell is kept as the object the driver returns, so a typed getter later
                    // succeeds only if that object's class matches the requested cast.
                    objects[rowCount][columnIndex] = resultSet.getObject(columnIndex);
                }
            } else {
                break;
            }
        }
        return rowCount > 0;
    }

    /**
     * Reads up to bufferSize rows into a list without knowing their count ahead. It then moves the
     * row arrays into an array sized to the rows read plus the unused row 0, which avoids
     * preallocating bufferSize + 1 slots.
     */
    public boolean readGrowableBuffer() throws SQLException {
        if (!resultSetHasMoreData) {
            return false;
        }

        if (columnCount == 0) {
            columnCount = resultSet.getMetaData().getColumnCount();
        }
        // Drops the previous chunk before reading. If the source throws part way, objects stays
        // null and the cursor stays at 0.
        objects = null;
        rowCount = 0;
        rowIndex = 0;

        List<Object[]> rowsArrayList = new ArrayList<>();
        // With bufferSize at Integer.MAX_VALUE, this loop ends only when the source's next returns
        // false.
        while (rowsArrayList.size() < bufferSize) {
            resultSetHasMoreData = resultSet.next();
            if (resultSetHasMoreData) {
                // Each row gets its own array with an unused slot 0, matching the column indexes
                // the getters use.
                Object row[] = new Object[columnCount + 1];
                for (int columnIndex = 1; columnIndex <= columnCount; columnIndex++) {
                    row[columnIndex] = resultSet.getObject(columnIndex);
                }
                rowsArrayList.add(row);
            } else {
                break;
            }
        }

        // Row 0 stays empty so that row numbers start at 1.
        objects = new Object[rowsArrayList.size()+1][columnCount+1];
        // The list's row arrays are placed into objects as they are, and rowCount is counted up
        // before each store, so the first list row lands at index 1 and the last at rowCount.
        for (Object[] row : rowsArrayList) {
            rowCount++;
            objects[rowCount] = row;
        }
        return rowCount > 0;
    }

    /**
     * Returns the current row's array itself, so changes made through it show up in later getters.
     * At rowIndex 0 this is the unused empty row.
     */
    Object[] rowObject() {
        return objects[rowIndex];
    }

    /**
     * Counts only the rows in the current chunk, not all rows read so far.
     */
    public int getRowsInBufferCount() {
        return rowCount;
    }

    /**
     * True only when the cursor is on a loaded row. Positions 0 and rowCount + 1 are the
     * before-first and after-last positions.
     */
    private boolean isValidRow() {
        return rowIndex > 0 && rowIndex <= rowCount;
    }

    /*
     * @see java.sql.ResultSet.absolute(int)
     */
    @Override
    public boolean absolute(int row) throws SQLException {
        // The cursor moves even when the target is out of range, so a later next or previous steps
        // from that position.
        rowIndex = row;
        if (rowIndex < 0) {
            // -1 is the last row
            rowIndex = rowCount + rowIndex + 1;
        }
        return isValidRow();
    }

    /*
     * @see java.sql.ResultSet.afterLast()
     */
    @Override
    public void afterLast() throws SQLException {
        // One past the last row is the position from which previous lands on the last row.
        rowIndex = rowCount + 1;
    }

    /*
     * @see java.sql.ResultSet.beforeFirst()
     */
    @Override
    public void beforeFirst() throws SQLException {
        // From position 0, the next call to next lands on row 1 of the current chunk.
        rowIndex = 0;
    }

    /*
     * @see java.sql.ResultSet.cancelRowUpdates()
     */
    @Override
    public void cancelRowUpdates() throws SQLException {
        // Unsupported operations throw an unchecked RuntimeException rather than SQLException, so
        // a caller that only catches SQLException will not catch them.
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.clearWarnings()
     */
    @Override
    public void clearWarnings() throws SQLException {
        // Forwarded to the source, although getWarnings here returns null without asking the
        // source.
        resultSet.clearWarnings();
    }

    /*
     * @see java.sql.ResultSet.close()
     */
    @Override
    public void close() throws SQLException {
        objects = null;
        // Releases the buffer and closes the source. Afterwards, any getter or updater that
        // indexes objects throws NullPointerException.
        resultSet.close();
    }

    /*
     * @see java.sql.ResultSet.deleteRow
     */
    @Override
    public void deleteRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.findColumn(java.lang.String)
     */
    @Override
    public int findColumn(String columnName) throws SQLException {
        // Name lookup goes to the source, so every name-based accessor here depends on the source
        // ResultSet. The index it returns is 1-based, matching the columns of objects.
        return resultSet.findColumn(columnName);
    }

    /*
     * @see java.sql.ResultSet.first()
     */
    @Override
    public boolean first() throws SQLException {
        // Does not check whether a chunk is loaded. With rowCount 0, the cursor still moves to 1
        // and false is returned.
        rowIndex = 1;
        return isValidRow();
    }

    /*
     * @see java.sql.ResultSet.getArray(int columnIndex)
     */
    @Override
    public Array getArray(int columnIndex) throws SQLException {
        // Typed getters cast the stored value without conversion or range checks. A value of
        // another class throws ClassCastException, and a column index past columnCount throws
        // ArrayIndexOutOfBoundsException.
        return (Array) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getArray(String columnName)
     */
    @Override
    public Array getArray(String columnName) throws SQLException {
        return getArray(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getAsciiStream(int columnIndex)
     */
    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        return (InputStream) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getAsciiStream(String columnName)
     */
    @Override
    public InputStream getAsciiStream(String columnName) throws SQLException {
        return getAsciiStream(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getBigDecimal(int columnIndex)
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        return (BigDecimal) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getBigDecimal(String columnName)
     */
    @Override
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        return getBigDecimal(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getBigDecimal(int columnIndex, int scale)
     */
    @Deprecated
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // RoundingMode.UNNECESSARY only allows scale changes that lose no digits. For example, 1.2
        // to scale 3 gives 1.200, but 1.25 to scale 1 throws ArithmeticException, and a null cell
        // throws NullPointerException.
        return ((BigDecimal) objects[rowIndex][columnIndex]).setScale(scale, RoundingMode.UNNECESSARY);
    }

    /*
     * @see java.sql.ResultSet.getBigDecimal(String columnName, int scale)
     */
    @Deprecated
    @Override
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        return getBigDecimal(findColumn(columnName), scale);
    }

    /*
     * @see java.sql.ResultSet.getBinaryStream(int columnIndex)
     */
    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        return (InputStream) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getBinaryStream(String columnName)
     */
    @Override
    public InputStream getBinaryStream(String columnName) throws SQLException {
        return getBinaryStream(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getBlob(int columnIndex)
     */
    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        return (Blob) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getBlob(String columnName)
     */
    @Override
    public Blob getBlob(String columnName) throws SQLException {
        return getBlob(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getBoolean(int columnIndex)
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        // Unboxing the stored Boolean means a SQL NULL, kept as null, throws NullPointerException
        // instead of giving false. The same holds for every other primitive getter here.
        return (Boolean) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getBoolean(String columnName)
     */
    @Override
    public boolean getBoolean(String columnName) throws SQLException {
        return getBoolean(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getByte(int columnIndex)
     */
    @Override
    public byte getByte(int columnIndex) throws SQLException {
        // Boxed types are not converted, so an Integer stored in this column makes the cast to
        // Byte fail.
        return (Byte) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getByte(String columnName)
     */
    @Override
    public byte getByte(String columnName) throws SQLException {
        return getByte(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getBytes(int columnIndex)
     */
    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        return (byte[]) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getBytes(String columnName)
     */
    @Override
    public byte[] getBytes(String columnName) throws SQLException {
        return getBytes(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getCharacterStream(int columnIndex)
     */
    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        return (Reader) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getCharacterStream(String columnName)
     */
    @Override
    public Reader getCharacterStream(String columnName) throws SQLException {
        return getCharacterStream(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getClob(int columnIndex)
     */
    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        return (Clob) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getClob(String columnName)
     */
    @Override
    public Clob getClob(String columnName) throws SQLException {
        return getClob(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getConcurrency()
     */
    @Override
    public int getConcurrency() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.getCursorName()
     */
    @Override
    public String getCursorName() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.getDate(int columnIndex)
     */
    @Override
    public Date getDate(int columnIndex) throws SQLException {
        return (Date) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getDate(String columnName)
     */
    @Override
    public Date getDate(String columnName) throws SQLException {
        return getDate(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getDate(int columnIndex, java.util.Calendar cal)
     */
    @Override
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        // The Calendar argument is not used, and the stored Date is returned as read.
        return (Date) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getDate(String columnName, java.util.Calendar cal)
     */
    @Override
    public Date getDate(String columnName, Calendar cal) throws SQLException {
        return getDate(findColumn(columnName), cal);
    }

    /*
     * @see java.sql.ResultSet.getDouble(int columnIndex)
     */
    @Override
    public double getDouble(int columnIndex) throws SQLException {
        return (Double) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getDouble(String columnName)
     */
    @Override
    public double getDouble(String columnName) throws SQLException {
        return getDouble(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getFetchDirection()
     */
    @Override
    public int getFetchDirection() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.setFetchDirection(int direction)
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.getFetchSize()
     */
    @Override
    public int getFetchSize() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.setFetchSize(int value)
     */
    @Override
    public void setFetchSize(int rows) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * @see java.sql.ResultSet.getFloat(int columnIndex)
     */
    @Override
    public float getFloat(int columnIndex) throws SQLException {
        return (Float) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getFloat(String columnName)
     */
    @Override
    public float getFloat(String columnName) throws SQLException {
        return getFloat(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getInt(int columnIndex)
     */
    @Override
    public int getInt(int columnIndex) throws SQLException {
        // Numbers are not widened or narrowed, so getInt on a cell holding a Long or Short throws
        // ClassCastException.
        return (Integer) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getInt(String columnName)
     */
    @Override
    public int getInt(String columnName) throws SQLException {
        return getInt(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getLong(int columnIndex)
     */
    @Override
    public long getLong(int columnIndex) throws SQLException {
        return (Long) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getLong(String columnName)
     */
    @Override
    public long getLong(String columnName) throws SQLException {
        return getLong(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getMetaData()
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        // Metadata comes from the source, so column types and counts describe the query, not
        // values written by the update methods.
        return resultSet.getMetaData();
    }

    /*
     * @see java.sql.ResultSet.getObject(int columnIndex)
     */
    @Override
    public Object getObject(int columnIndex) throws SQLException {
        // Only this getter guards row 0 and column 0. The other getters read the unused slot,
        // which holds null, and the primitive ones then fail on unboxing.
        if (rowIndex==0 || columnIndex==0)
            throw new RuntimeException("Invalid row.");
        return objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getObject(String columnName)
     */
    @Override
    public Object getObject(String columnName) throws SQLException {
        return getObject(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getObject(int i, java.util.Map map)
     */
    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        // The type map is not used and the stored object is returned as read. This overload has no
        // row 0 or column 0 check, unlike getObject(int).
        return objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getObject(String columnName, java.util.Map map)
     */
    @Override
    public Object getObject(String columnName, Map<String, Class<?>> map) throws SQLException {
        // Delegates to the single-argument form, so the map is ignored and the row 0 and column 0
        // check applies.
        return getObject(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getRef(int columnIndex)
     */
    @Override
    public Ref getRef(int columnIndex) throws SQLException {
        return (Ref) objects[rowIndex][columnIndex];
    }

    /*
     * @see java.sql.ResultSet.getRef(String columnName)
     */
    @Override
    public Ref getRef(String columnName) throws SQLException {
        return getRef(findColumn(columnName));
    }

    /*
     * @see java.sql.ResultSet.getRow()
     */
    @Override
    public int getRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    /*
     * Get the short at columnIndex from current row.
     *
     * @see java.sql.ResultSet.getShort(int)
     */
    @Override
    public short getShort(int columnIndex) throws SQLException {
        return (Short) objects[rowIndex][columnIndex];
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
        // Values of other classes are not turned into text, so a numeric cell throws
        // ClassCastException here.
        return (String) objects[rowIndex][columnIndex];
    }

    @Override
    public String getString(String columnName) throws SQLException {
        return getString(findColumn(columnName));
    }

    @Override
    public Time getTime(int columnIndex) throws SQLException {
        return (Time) objects[rowIndex][columnIndex];
    }

    @Override
    public Time getTime(String columnName) throws SQLException {
        return getTime(findColumn(columnName));
    }

    @Override
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public Time getTime(String columnName, Calendar cal) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return (Timestamp) objects[rowIndex][columnIndex];
    }

    @Override
    public Timestamp getTimestamp(String columnName) throws SQLException {
        return getTimestamp(findColumn(columnName));
    }

    /**
     * The Calendar argument is not used, and the stored Timestamp is returned as read.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        return (Timestamp) objects[rowIndex][columnIndex];
    }

    @Override
    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public int getType() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public URL getURL(int columnIndex) throws SQLException {
        return (URL) objects[rowIndex][columnIndex];
    }

    @Override
    public URL getURL(String columnName) throws SQLException {
        return getURL(findColumn(columnName));
    }

    @Deprecated
    @Override
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        return (InputStream) objects[rowIndex][columnIndex];
    }

    @Deprecated
    @Override
    public InputStream getUnicodeStream(String columnName) throws SQLException {
        return getUnicodeStream(findColumn(columnName));
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        // Warnings are not read from the source.
        return null;
    }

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
        // The rowCount > 0 test keeps an empty chunk from reporting cursor position 1 as first.
        return rowIndex == 1 && rowCount > 0;
    }

    @Override
    public boolean isLast() throws SQLException {
        // With rowCount 0 and the cursor at 0, rowIndex equals rowCount, so the rowCount > 0 test
        // is what makes an empty chunk return false.
        return  rowIndex == rowCount && rowCount > 0;
    }

    @Override
    public boolean last() throws SQLException {
        // With an empty chunk, the cursor goes to 0 and false is returned.
        rowIndex = rowCount;
        return isValidRow();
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
        // Moves only within the current chunk. Stepping past the last row returns false and does
        // not read more rows from the source; readBuffer must be called for the next chunk.
        ++rowIndex;
        return isValidRow();
    }

    @Override
    public boolean previous() throws SQLException {
        // The cursor is not clamped: from 0 it goes to -1, and a following next returns it to 0,
        // which is still before the first row.
        --rowIndex;
        return isValidRow();
    }

    @Override
    public void refreshRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public boolean relative(int rows) throws SQLException {
        // Adds to the cursor without clamping. From row 2 with rowCount 5, relative(4) leaves
        // rowIndex at 6 and returns false, and relative(-2) then reaches row 4.
        rowIndex += rows;
        return isValidRow();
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

    @Override
    public void updateArray(int columnIndex, Array array) throws SQLException {
        // Updates change only the in-memory cell and never the source, since updateRow throws. A
        // change lasts until the next readBuffer replaces the chunk or close drops it, and at
        // rowIndex 0 it lands in the unused row.
        objects[rowIndex][columnIndex] = array;
    }

    @Override
    public void updateArray(String columnName, Array array) throws SQLException {
        updateArray(findColumn(columnName), array);
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream stream, int length) throws SQLException {
        objects[rowIndex][columnIndex] = stream;
    }

    @Override
    public void updateAsciiStream(String columnName, InputStream stream, int length) throws SQLException {
        updateAsciiStream(findColumn(columnName), stream, length);
    }

    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal number) throws SQLException {
        objects[rowIndex][columnIndex] = number;
    }

    @Override
    public void updateBigDecimal(String columnName, BigDecimal number) throws SQLException {
        updateBigDecimal(findColumn(columnName), number);
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream stream, int length) throws SQLException {
        objects[rowIndex][columnIndex] = stream;
    }

    @Override
    public void updateBinaryStream(String columnName, InputStream stream, int length) throws SQLException {
        updateBinaryStream(findColumn(columnName), stream, length);
    }

    @Override
    public void updateBlob(int columnIndex, Blob blob) throws SQLException {
        objects[rowIndex][columnIndex] = blob;
    }

    @Override
    public void updateBlob(String columnName, Blob blob) throws SQLException {
        updateBlob(findColumn(columnName), blob);
    }

    @Override
    public void updateBoolean(int columnIndex, boolean flag) throws SQLException {
        // The boolean is autoboxed to Boolean, so getBoolean and getObject read it back.
        objects[rowIndex][columnIndex] = flag;
    }

    @Override
    public void updateBoolean(String columnName, boolean flag) throws SQLException {
        updateBoolean(findColumn(columnName), flag);
    }

    @Override
    public void updateByte(int columnIndex, byte byteValue) throws SQLException {
        objects[rowIndex][columnIndex] = byteValue;
    }

    @Override
    public void updateByte(String columnName, byte byteValue) throws SQLException {
        updateByte(findColumn(columnName), byteValue);
    }

    @Override
    public void updateBytes(int columnIndex, byte[] byteArray) throws SQLException {
        objects[rowIndex][columnIndex] = byteArray;
    }

    @Override
    public void updateBytes(String columnName, byte[] byteArray) throws SQLException {
        updateBytes(findColumn(columnName), byteArray);
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
        objects[rowIndex][columnIndex] = reader;
    }

    @Override
    public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
        updateCharacterStream(findColumn(columnName), reader, length);
    }

    @Override
    public void updateClob(int columnIndex, Clob clob) throws SQLException {
        objects[rowIndex][columnIndex] = clob;
    }

    @Override
    public void updateClob(String columnName, Clob clob) throws SQLException {
        updateClob(findColumn(columnName), clob);
    }

    @Override
    public void updateDate(int columnIndex, Date date) throws SQLException {
        objects[rowIndex][columnIndex] = date;
    }

    @Override
    public void updateDate(String columnName, Date date) throws SQLException {
        updateDate(findColumn(columnName), date);
    }

    @Override
    public void updateDouble(int columnIndex, double doubleValue) throws SQLException {
        objects[rowIndex][columnIndex] = doubleValue;
    }

    @Override
    public void updateDouble(String columnName, double doubleValue) throws SQLException {
        updateDouble(findColumn(columnName), doubleValue);
    }

    @Override
    public void updateFloat(int columnIndex, float floatValue) throws SQLException {
        objects[rowIndex][columnIndex] = floatValue;
    }

    @Override
    public void updateFloat(String columnName, float floatValue) throws SQLException {
        updateFloat(findColumn(columnName), floatValue);
    }

    @Override
    public void updateInt(int columnIndex, int intValue) throws SQLException {
        // The value is stored as an Integer, so getInt or getObject read it back, while getLong on
        // this cell throws ClassCastException.
        objects[rowIndex][columnIndex] = intValue;
    }

    @Override
    public void updateInt(String columnName, int intValue) throws SQLException {
        updateInt(findColumn(columnName), intValue);
    }

    @Override
    public void updateLong(int columnIndex, long longValue) throws SQLException {
        objects[rowIndex][columnIndex] = longValue;
    }

    @Override
    public void updateLong(String columnName, long longValue) throws SQLException {
        updateLong(findColumn(columnName), longValue);
    }

    @Override
    public void updateNull(int columnIndex) throws SQLException {
        // Stores null, so later primitive getters on this cell throw NullPointerException while
        // object getters return null.
        objects[rowIndex][columnIndex] = null;
    }

    @Override
    public void updateNull(String columnName) throws SQLException {
        updateNull(findColumn(columnName));
    }

    @Override
    public void updateObject(int columnIndex, Object value) throws SQLException {
        objects[rowIndex][columnIndex] = value;
    }

    @Override
    public void updateObject(String columnName, Object value) throws SQLException {
        // Writes the cell directly rather than delegating, with the same result as
        // updateObject(int, Object).
        objects[rowIndex][findColumn(columnName)] = value;
    }

    @Override
    public void updateObject(int columnIndex, Object value, int scale) throws SQLException {
        objects[rowIndex][columnIndex] = value;
        if ((resultSet.getMetaData().getColumnType(columnIndex) == Types.DECIMAL ||
            resultSet.getMetaData().getColumnType(columnIndex) == Types.NUMERIC) &&
            objects[rowIndex][columnIndex] instanceof BigDecimal) {
            ((BigDecimal) objects[rowIndex][columnIndex]).setScale(scale, RoundingMode.UNNECESSARY);
        }
    }

    @Override
    public void updateObject(String columnName, Object value, int scale) throws SQLException {
        updateObject(findColumn(columnName), value, scale);
    }

    @Override
    public void updateRef(int columnIndex, Ref reference) throws SQLException {
        objects[rowIndex][columnIndex] = reference;
    }

    @Override
    public void updateRef(String columnName, Ref reference) throws SQLException {
        updateRef(findColumn(columnName), reference);
    }

    @Override
    public void updateRow() throws SQLException {
        throw new RuntimeException("Unsupported.");
    }

    @Override
    public void updateShort(int columnIndex, short shortValue) throws SQLException {
        objects[rowIndex][columnIndex] = shortValue;
    }

    @Override
    public void updateShort(String columnName, short shortValue) throws SQLException {
        updateShort(findColumn(columnName), shortValue);
    }

    @Override
    public void updateString(int columnIndex, String item) throws SQLException {
        objects[rowIndex][columnIndex] = item;
    }

    @Override
    public void updateString(String columnName, String item) throws SQLException {
        updateString(findColumn(columnName), item);
    }

    @Override
    public void updateTime(int columnIndex, Time stamp) throws SQLException {
        objects[rowIndex][columnIndex] = stamp;
    }

    @Override
    public void updateTime(String columnName, Time stamp) throws SQLException {
        updateTime(findColumn(columnName), stamp);
    }

    @Override
    public void updateTimestamp(int columnIndex, Timestamp stamp) throws SQLException {
        objects[rowIndex][columnIndex] = stamp;
    }

    @Override
    public void updateTimestamp(String columnName, Timestamp stamp) throws SQLException {
        updateTimestamp(findColumn(columnName), stamp);
    }

    @Override
    public boolean wasNull() throws SQLException {
        // Because cells hold the driver's objects, a SQL NULL shows up as null from getObject and
        // the other object getters.
        throw new RuntimeException("Unsupported.");
    }

}
