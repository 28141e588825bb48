/*
 * Answers JDBC column metadata for a sheet result set by indexing the column info array taken from
 * it at construction. Each per-column method turns the 1-based JDBC column number into an array
 * index and delegates to that entry's SheetColumnMetaInfo. The unsupported methods throw at once,
 * passing their own class and method name to the exception, so none of them returns a default
 * value.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Column metadata of a SheetResultSet, read from its SheetColumnMetaInfo array. Column indexes are
 * 1-based. Count, name, type, type name and class name are implemented; the rest throw
 * UnsupportedWorkbookOperation.
 */
public class SheetResultSetMetaData extends JdbcXSheetResultSetMetaData implements ResultSetMetaData {

	/**
	 * Assigns fields of the superclass; the column array reference is fetched once here, so later
	 * metadata calls read this array and do not ask the result set again.
	 */
	public SheetResultSetMetaData(SheetResultSet sheetResultSet) {
		this.sheetResultSet = sheetResultSet;
		this.columnsMetaInfo = sheetResultSet.getColumns();
	}

	private SheetColumnMetaInfo getColumnMetaInfo(int column) {
		// JDBC numbers columns from 1: column 1 reads index 0, and column 3 of a three-column
		// sheet reads index 2. A value of 0, or a number above the count, throws
		// ArrayIndexOutOfBoundsException, not SQLException.
		return columnsMetaInfo[ column-1 ];
	}

	/////////////////////////////////////////////
	// Implemented methods.
	/////////////////////////////////////////////

	@Override public int getColumnCount() throws SQLException {
		// The count is the array length, so a sheet with no columns reports 0, and every column
		// number is then out of range.
		return columnsMetaInfo.length;
	}

	@Override public String getColumnName(int column) throws SQLException {
		return getColumnMetaInfo(column).getName();
	}

	@Override public int getColumnType(int column) throws SQLException {
		// Returns whatever int type code the column info holds; nothing is mapped here.
		return getColumnMetaInfo(column).getType();
	}

	@Override public String getColumnTypeName(int column) throws SQLException {
		return getColumnMetaInfo(column).getColumnTypeName();
	}

	@Override public String getColumnClassName(int column) throws SQLException {
		return getColumnMetaInfo(column).getColumnClassName();
	}

	/////////////////////////////////////////////
	// Unsupported methods.
	// Each throws UnsupportedWorkbookOperation.
	/////////////////////////////////////////////

	@Override public boolean isAutoIncrement(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isAutoIncrement");
	}

	@Override public boolean isCaseSensitive(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isCaseSensitive");
	}

	@Override public boolean isSearchable(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isSearchable");
	}

	@Override public boolean isCurrency(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isCurrency");
	}

	@Override public int isNullable(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isNullable");
	}

	@Override public boolean isSigned(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isSigned");
	}

	@Override public int getColumnDisplaySize(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.getColumnDisplaySize");
	}

	@Override public String getColumnLabel(int column) throws SQLException {
		// Because this throws, callers that need a column header must use getColumnName.
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.getColumnLabel");
	}

	@Override public String getSchemaName(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.getSchemaName");
	}

	@Override public int getPrecision(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.getPrecision");
	}

	@Override public int getScale(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.getScale");
	}

	@Override public String getTableName(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.getTableName");
	}

	@Override public String getCatalogName(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.getCatalogName");
	}

	@Override public boolean isReadOnly(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isReadOnly");
	}

	@Override public boolean isWritable(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isWritable");
	}

	@Override public boolean isDefinitelyWritable(int column) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSetMetaData.isDefinitelyWritable");
	}
}
