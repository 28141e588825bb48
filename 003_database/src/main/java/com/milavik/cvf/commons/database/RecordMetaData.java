/*
 * Serves JDBC column metadata from an array of per-column descriptors, answering each per-column
 * query by indexing the array with the 1-based column index and forwarding to that descriptor's
 * getter of the same name. Entry 0 is a placeholder, so the column count is one less than the
 * array length. RecordBase sizes its value array from this count, resolves names through
 * getColumnName and consults getColumnType when scaling decimals.
 */
package com.milavik.cvf.commons.database;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class RecordMetaData implements ResultSetMetaData {

    /**
     * Entry i describes column i, so an array of length 4 describes 3 columns. The caller's array
     * is kept by reference.
     */
    private final RecordColumnMetaData[] recordColumnMetaData;

    /**
     * The argument is not checked; a null array makes every later call, including getColumnCount,
     * raise NullPointerException.
     */
    public RecordMetaData(RecordColumnMetaData[] recordColumnMetaData) {
        this.recordColumnMetaData = recordColumnMetaData;
    }

    /**
     * Per-column getters index the array directly, so index 0 reaches the placeholder entry, an
     * index past the count raises ArrayIndexOutOfBoundsException rather than SQLException, and a
     * null entry raises NullPointerException.
     */
    @Override
    public String getCatalogName(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getCatalogName();
    }

    @Override
    public String getColumnClassName(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getColumnClassName();
    }

    /**
     * Subtracts the placeholder slot: length 4 gives 3. An empty array gives -1, which RecordBase
     * turns into an array of zero slots.
     */
    @Override
    public int getColumnCount() throws SQLException {
        return recordColumnMetaData.length - 1;
    }

    @Override
    public int getColumnDisplaySize(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getColumnDisplaySize();
    }

    @Override
    public String getColumnLabel(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getColumnLabel();
    }

    /**
     * RecordBase.findColumn matches names against this value, not the label.
     */
    @Override
    public String getColumnName(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getColumnName();
    }

    /**
     * RecordBase compares this with Types.DECIMAL and Types.NUMERIC before applying a scale.
     */
    @Override
    public int getColumnType(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getColumnType();
    }

    @Override
    public String getColumnTypeName(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getColumnTypeName();
    }

    @Override
    public int getPrecision(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getPrecision();
    }

    @Override
    public int getScale(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getScale();
    }

    @Override
    public String getSchemaName(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getSchemaName();
    }

    @Override
    public String getTableName(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].getTableName();
    }

    @Override
    public boolean isAutoIncrement(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isAutoIncrement();
    }

    @Override
    public boolean isCaseSensitive(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isCaseSensitive();
    }

    @Override
    public boolean isCurrency(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isCurrency();
    }

    @Override
    public boolean isDefinitelyWritable(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isDefinitelyWritable();
    }

    @Override
    public int isNullable(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isNullable();
    }

    @Override
    public boolean isReadOnly(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isReadOnly();
    }

    @Override
    public boolean isSearchable(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isSearchable();
    }

    @Override
    public boolean isSigned(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isSigned();
    }

    @Override
    public boolean isWritable(int columnIndex) throws SQLException {
        return recordColumnMetaData[columnIndex].isWritable();
    }

    /**
     * Claims no wrapped type for any class, and unwrap below returns null rather than throwing
     * SQLException.
     */
    @Override
    @SuppressWarnings("ucd")
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }

    @Override
    @SuppressWarnings("ucd")
    public <T> T unwrap(Class<T> iface) throws SQLException {
        return null;
    }
}
