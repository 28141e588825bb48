/*
 * Presents a rectangular area of a POI sheet as a JDBC ResultSet that is read row by row through
 * next(). The constructor picks the sheet and turns the data area into 0-based first and last row
 * indices. It records the header area's first column as an offset and builds one name and SQL type
 * entry per header column, taking each type from the first usable cell found below. next() walks
 * the rows in that range and passes over rows that were never written. The getters map a 1-based
 * column index, or a header name matched without regard to case, to a cell of the current row and
 * convert it. Most other ResultSet methods throw UnsupportedWorkbookOperation.
 */
package com.milavik.cvf.workbookjdbc;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.ss.util.CellReference;

/**
 * The cursor and range state (sheet, currentRow, firstDataRowNum, lastDataRowNum, colOffset,
 * columnsMetaInfo, sheetStatement) are inherited fields that the constructor sets and next(),
 * absolute() and the getters read.
 */
public class SheetResultSet extends JdbcXSheetResultSet implements java.sql.ResultSet {

	/**
	 * A cell is usable for typing a column only if its effective type, with a formula read as its
	 * cached result, is numeric, string or boolean. So a formula that last evaluated to a number
	 * counts, while null, blank and error cells do not, and the column scan keeps looking.
	 */
	private static boolean isValidDataType( Cell cell ) {
		if( cell==null) {
			return false;
		}

		int cellType = getCellType( cell );

		switch( cellType ) {
			case Cell.CELL_TYPE_NUMERIC :
			case Cell.CELL_TYPE_STRING  :
			case Cell.CELL_TYPE_BOOLEAN :
				return true;

			case Cell.CELL_TYPE_BLANK   :
			case Cell.CELL_TYPE_FORMULA :
			case Cell.CELL_TYPE_ERROR   :
			case -1 :
				return false;

			default :
				return false;
		}
	}

	/**
	 * A formula cell is reported by the type of its cached result, so callers see what the formula
	 * last evaluated to, and a null cell reads as BLANK. Every type check in this class that goes
	 * through here treats formulas the same way.
	 */
	private static int getCellType( Cell cell ) {

		if( cell== null ) {
			return Cell.CELL_TYPE_BLANK;
		}

		if( cell.getCellType() == Cell.CELL_TYPE_FORMULA ) {
			return cell.getCachedFormulaResultType();
		} else {
			return cell.getCellType();
		}
	}

	/**
	 * Gives the label used in InvalidCellFormatException messages. The date test comes before the
	 * switch because a date-formatted cell is numeric and would otherwise be labelled "NUMERIC".
	 * Blank cells give null.
	 */
	private static String getCellTypeName( Cell cell ) {
		int cellType = getCellType( cell );

		if( cellType==Cell.CELL_TYPE_NUMERIC && DateUtil.isCellDateFormatted(cell) ) {
			return "DATE";
		}

		switch( cellType ) {
			case Cell.CELL_TYPE_NUMERIC :
				return "NUMERIC";
			case Cell.CELL_TYPE_STRING  :
				return "TEXT";
			case Cell.CELL_TYPE_BOOLEAN :
				return "BOOLEAN";
			case Cell.CELL_TYPE_ERROR   :
				return "ERROR";

			case Cell.CELL_TYPE_BLANK   :
			case Cell.CELL_TYPE_FORMULA :
			case -1 :
				return null;

			default :
				return null;
		}
	}

	/**
	 * Maps a cell to the java.sql.Types code recorded in the column metadata. A date-formatted
	 * number gives TIMESTAMP, checked first for the same reason as in getCellTypeName. A blank
	 * cell gives VARCHAR, and an error cell throws, so a column whose typing scan ends on an error
	 * cell fails construction.
	 */
	private static int getCellDataType( Cell cell ) {
		int cellType = getCellType( cell );

		if( cellType==Cell.CELL_TYPE_NUMERIC && DateUtil.isCellDateFormatted(cell) ) {
			return Types.TIMESTAMP;
		}

		switch( cellType ) {
			case Cell.CELL_TYPE_NUMERIC :
				return Types.DECIMAL;

			case Cell.CELL_TYPE_BLANK   :
			case Cell.CELL_TYPE_STRING  :
				return Types.VARCHAR;
			case Cell.CELL_TYPE_BOOLEAN :
				return Types.BOOLEAN;
			case Cell.CELL_TYPE_ERROR   :
				// The row and column in the message are POI's 0-based indices. For example, a cell
				// at B3 reports "2,1".
				throw new RuntimeException("Error in cell "+cell.getRowIndex()+","+cell.getColumnIndex()+".");

			case Cell.CELL_TYPE_FORMULA :
			case -1 :
				throw new RuntimeException("Unable to determine cell data type "+cell.getCellType()+".");

			default :
				throw new RuntimeException("Unable to determine cell data type "+cell.getCellType()+".");
		}
	}

	/**
	 * Rows come from the data area and columns from the header area alone. The data area adds only
	 * its rows and its sheet name.
	 */
	public SheetResultSet(SheetStatement sheetStatement, AreaReference dataAreaReference, AreaReference headerAreaReference) throws java.sql.SQLException {
		this.sheetStatement = sheetStatement;

		// The workbook is owned by the statement, and this result set only reads from it.
		Workbook workbook = sheetStatement.getWorkbook();

		String sheetName = dataAreaReference.getFirstCell().getSheetName();

		CellReference firstHeaderCell = headerAreaReference.getFirstCell();
		CellReference lastHeaderCell  = headerAreaReference.getLastCell();
		CellReference firstDataCell = dataAreaReference.getFirstCell();
		CellReference lastDataCell  = dataAreaReference.getLastCell();

		int firstDataRowIndex = firstDataCell.getRow();
		int lastDataRowIndex = lastDataCell.getRow();
		int headerRowIndex = firstHeaderCell.getRow();
		int firstColIndex = firstHeaderCell.getCol();
		int lastColIndex = lastHeaderCell.getCol();

		// The +1 here and the decrement below cancel out, so firstDataRowNum ends as the 0-based
		// index of the first data row. Example: a data area starting at A3 gives getRow() 2, then
		// 3, then back to 2. lastDataRowNum keeps its +1 until the branch below removes it.
		firstDataRowNum = firstDataRowIndex + 1;
		lastDataRowNum = lastDataRowIndex + 1;

		// Grab the sheet.
		if(sheetName==null) {
			// With no sheet name in the data area, the workbook's active sheet is used.
			sheet = workbook.getSheetAt(workbook.getActiveSheetIndex());
		} else {
			sheet = sheetStatement.getWorkbook().getSheet(sheetName);
		}

		// The data.
		--firstDataRowNum;

       	// lastDataRowNum is 0 here only when the data area's last row index is -1. In that case
       	// reading runs to the sheet's last written row.
       	if( lastDataRowNum == 0 ) {
	            lastDataRowNum = sheet.getLastRowNum();
	    } else {
	            // Removing the +1 gives the 0-based last row, which is clamped to the sheet.
	            // Example: an area ending at row 50 (index 49) on a sheet whose last row index is
	            // 30 gives 30.
	            lastDataRowNum = Math.min( lastDataRowNum-1, sheet.getLastRowNum() );
	    }

		// The cursor starts on the row just above the first data row, usually the header. The
		// first next() lands on the first data row whether or not that row above exists.
		currentRow = sheet.getRow( firstDataRowNum-1 );

		// colOffset is the 0-based index of the header area's first column. getCell adds it to
		// turn JDBC column 1 into that sheet column.
		colOffset = firstColIndex;
		// The header row is taken from the header area's first cell only. A header area spanning
		// several rows still reads names from its top row.
		Row headerRow = sheet.getRow( headerRowIndex );

		// Column types are taken from the first usable cell from the first data row down.
		Row dataTypeRow  = sheet.getRow( firstDataRowIndex );

		// Example: a header area B1:D1 has columns 1 to 3, so there are 3 columns.
		int numColumns = (lastColIndex-firstColIndex+1);

		columnsMetaInfo = new SheetColumnMetaInfo[ numColumns ];

		for( int colIx = firstColIndex; colIx <= lastColIndex; colIx++ ) {
			Cell headerCell = headerRow.getCell( colIx );

			// Every column in the header span must have a header cell. One gap aborts
			// construction, so each metadata entry has a name.
			if (headerCell == null) {
				throw new MissingHeaderColumnException(colIx);
			}
			// colTypeIndex is the 0-based array slot, while the JDBC column number for the same
			// column is one higher.
			int colTypeIndex = colIx-firstColIndex;
			Cell dataTypeCell = null;
		    // When the first data row was never written, no scan is made and dataTypeCell stays
		    // null, which gives CHAR below.
		    if (dataTypeRow != null) {
				// The scan starts at the first data row. Example: first data index 2 means rows
				// 2, 3, and so on are examined. The scan stops at the first usable cell or after the
				// last row. With no usable cell, the last non-null cell seen is kept, so a blank
				// there gives VARCHAR.
				for( int rowIx = dataTypeRow.getRowNum();rowIx<=sheet.getLastRowNum() &&  ! isValidDataType( dataTypeCell ); rowIx++ ) {
				  // Only an unwritten row is passed over. A written row without this cell stores
				  // null, which isValidDataType rejects, so the scan goes on to the next row.
				  if (sheet.getRow(rowIx) != null){
				    dataTypeCell  = sheet.getRow(rowIx).getCell( colIx );
				  }
				}
		    }
			// Example: a scan ending on a date-formatted number gives TIMESTAMP, and one ending on
			// a blank cell gives VARCHAR.
			int dataType = (dataTypeCell == null) ? Types.CHAR : getCellDataType( dataTypeCell );
			// The name is the header cell's string value, and getColNameIndex later compares it
			// without regard to case.
			columnsMetaInfo[ colTypeIndex ] = new SheetColumnMetaInfo( headerCell.getStringCellValue(), dataType );
	    }
	}

	/**
	 * A new metadata object is built on each call. It reads its columns from this result set.
	 */
	@Override public ResultSetMetaData getMetaData() throws SQLException {
		return new SheetResultSetMetaData( this );
	}

	/**
	 * Converts a 1-based sheet row number to POI's 0-based index. Example: 1 reads row index 0.
	 * absolute() relies on this conversion.
	 */
	private Row getRow( int ix ) {
		return sheet.getRow( ix-1 );
	}

	/**
	 * Before the first next(), currentRow is the row above the data, so a getter called then reads
	 * that row. The exception comes when that row was never written, or after next() ran into
	 * unwritten rows at the end of the range.
	 */
	private Cell getCell(int ix) {
		if( currentRow == null ) {
			throw new RuntimeException("No current row.");
		} else {
			return getCell( ix, currentRow );
		}
	}

	/**
	 * Example: a header area starting at column C (index 2) maps JDBC column 1 to 1-1+2 = 2, which
	 * is column C.
	 */
	private Cell getCell( int colIx, Row row ) {
		return row.getCell( colIx-1 + colOffset );
	}

	// Given a unique column name,
	// return the column index.
	private int getColNameIndex( String columnName ) throws SQLException {
		// The match is a linear scan with equalsIgnoreCase. With duplicate names the first column
		// wins, and the result is 1-based. Example: with columns Name and Age, "AGE" gives 2.
		for( int colIx =0; colIx<columnsMetaInfo.length; colIx++ ) {
			SheetColumnMetaInfo columnMetaInfo = columnsMetaInfo[ colIx ];

			if ( columnMetaInfo.getName().equalsIgnoreCase( columnName )) {
				return colIx+1;
			}
		}

		throw new ColumnNotFoundException( columnName );
	}

	// Returns the metadata for the columns in the sheet.
	public SheetColumnMetaInfo [] getColumns(){
		// The array held by this object is returned itself, so a caller changing an entry changes
		// what every later reader sees.
		return this.columnsMetaInfo;
	}

	// File name.
	public String getFileName() {
		return sheetStatement.getFileName();
	}

	// The sheet.
	public Sheet getSheet() {
		return sheet;
	}

    /**
     * Closing the result set closes the statement that created it.
     */
    @Override public void close() throws SQLException {
    	sheetStatement.close();
    }


	/**
	 * Stays true until the first next() or absolute(). It decides whether next() starts at
	 * firstDataRowNum or continues from currentRow.
	 */
	private boolean beforeFirstRow = true;

	@Override public boolean next() throws SQLException {
		if( beforeFirstRow ) {
			beforeFirstRow = false;
			// An empty range returns false at once. Example: a data area starting at index 10 on a
			// sheet whose last row index is 5 has last clamped to 5, and 10 > 5.
			if( firstDataRowNum > lastDataRowNum ) {
				return false;
			}
			// Example: with rows 2 to 6 in range and rows 2 and 3 unwritten, the loop tries 3 and
			// then 4, and stops on row 4.
			currentRow = sheet.getRow( firstDataRowNum );
			// A row that was never written comes back null and is skipped, as in the rows below.
			for( int rowNum = firstDataRowNum; currentRow == null && rowNum < lastDataRowNum; ) {
				currentRow = sheet.getRow( ++rowNum );
			}
			// False here means every row in the range was unwritten.
			return currentRow != null;
		}

		// Once a call has ended with no current row, every later call returns false.
		if( currentRow == null ) {
			return false;
		}

		// The next row counts from the current row's own index, so rows passed over earlier are
		// never revisited.
		int nextRowNum = currentRow.getRowNum()+1;

		// This only happens after absolute() moved above the data. Example: with firstDataRowNum
		// 2, absolute(1) sets row index 0, and next gives 1 < 2, so the result is false.
		if( nextRowNum < firstDataRowNum ) {
			return false;
		}

		// At the end of the range currentRow is left unchanged, so the getters still read the last
		// row returned.
		if( nextRowNum  > lastDataRowNum ) {
			return false;
		}

		// A row that was never written comes back null and is skipped, so the data rows after it
		// are still read.
		currentRow = sheet.getRow( nextRowNum );
		// Skipping stops at lastDataRowNum, so a trailing run of unwritten rows ends with
		// currentRow null and a result of false.
		while( currentRow == null && nextRowNum < lastDataRowNum ) {
			currentRow = sheet.getRow( ++nextRowNum );
		}

		return currentRow != null;
    }


	/////////////////////////////////////////////
	// Unsupported methods.
	// Each throws UnsupportedWorkbookOperation.
	/////////////////////////////////////////////
	@Override public boolean wasNull() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.wasNull");
	}

	@Override public byte getByte(int columnIndex) throws SQLException {
        throw new UnsupportedWorkbookOperation("SheetResultSet.getByte");
	}

	@Override public short getShort(int columnIndex) throws SQLException {
        throw new UnsupportedWorkbookOperation("SheetResultSet.getShort");
	}

	@Override public float getFloat(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getFloat");
	}

	@Override public byte[] getBytes(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getBytes");
	}

	@Override public Time getTime(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getTime");
	}
	@Override public InputStream getAsciiStream(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getAsciiStream");
	}

	@Override public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getUnicodeStream");
	}

	@Override public InputStream getBinaryStream(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getBinaryStream");
	}

	@Override public byte getByte(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getByte");
	}

	@Override public short getShort(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getShort");
	}

	@Override public float getFloat(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getFloat");
	}

	@Override public byte[] getBytes(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getBytes");
	}

	@Override public Time getTime(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getTime");
	}

	@Override public InputStream getAsciiStream(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getAsciiStream");
	}

	@SuppressWarnings("deprecation")
	@Override public InputStream getUnicodeStream(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getUnicodeStream");
	}

	@Override public InputStream getBinaryStream(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getBinaryStream");
	}

	@Override public SQLWarning getWarnings() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getWarnings");
	}

	@Override public void clearWarnings( ) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.clearWarnings");
	}

	@Override public String getCursorName() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getCursorName");
	}

	/**
	 * This throws even though getColNameIndex resolves names for the name-based getters.
	 */
	@Override public int findColumn(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.findColumn");
	}

	@Override public java.io.Reader getCharacterStream(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getCharacterStream");
	}

	@Override public java.io.Reader getCharacterStream(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getCharacterStream");
	}

	@Override public boolean isBeforeFirst() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.isBeforeFirst");
	}

	@Override public boolean isAfterLast() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.isAfterLast");
	}

	@Override public boolean isFirst() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.isFirst");
	}

	@Override public boolean isLast() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.isLast");
	}

	@Override public void beforeFirst() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.beforeFirst");
	}

	@Override public void afterLast() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.afterLast");
	}

	@Override public boolean first() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.first");
	}

	@Override public boolean last() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.last");
	}

	/**
	 * The public row-number query throws, unlike the private getRow(int) used by absolute().
	 */
	@Override public int getRow() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getRow");
	}

	// Moves to the given 1-based sheet row.
	@Override public boolean absolute(int row) throws SQLException {
		// Whatever this branch sets is replaced on the next line by getRow(row), which reads index
		// row-1.
		if( row < firstDataRowNum ) {
			currentRow = sheet.getRow( row );
		}
		currentRow = getRow( row );
		// Clearing the flag makes the following next() continue from the row just after this one,
		// not restart at firstDataRowNum.
		beforeFirstRow = false;
		// The result is true even when the target row was never written. In that case currentRow
		// is null, getters throw and next() returns false.
		return true;
	}

	@Override public boolean relative(int rows) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.relative");
	}

	@Override public boolean previous() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.previous");
	}

	@Override public int getFetchDirection() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getFetchDirection");
	}

	@Override public void setFetchDirection(int direction) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.setFetchDirection");
	}

	@Override public int getFetchSize() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getFetchSize");
	}

	@Override public void setFetchSize(int rows) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.setFetchSize");
	}

	@Override public int getType() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getType");
	}

	@Override public int getConcurrency() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getConcurrency");
	}

	@Override public boolean rowUpdated() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.rowUpdated");
	}

	@Override public boolean rowInserted() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.rowInserted");
	}

	@Override public boolean rowDeleted() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.rowDeleted");
	}

	@Override public void updateNull(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateNull");
	}

	@Override public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBoolean");
	}

	@Override public void updateByte(int columnIndex, byte x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateByte");
	}

	@Override public void updateShort(int columnIndex, short x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateShort");
	}

	@Override public void updateInt(int columnIndex, int x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateInt");
	}

	@Override public void updateLong(int columnIndex, long x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateLong");
	}

	@Override public void updateFloat(int columnIndex, float x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateFloat");
	}

	@Override public void updateDouble(int columnIndex, double x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateDouble");
	}

	@Override public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBigDecimal");
	}

	@Override public void updateString(int columnIndex, String x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateString");
	}

	@Override public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBytes");
	}

	@Override public void updateDate(int columnIndex, Date x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateDate");
	}

	@Override public void updateTime(int columnIndex, Time x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateTime");
	}

	@Override public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateTimestamp");
	}

	@Override public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateAsciiStream");
	}

	@Override public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBinaryStream");
	}

	@Override public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateCharacterStream");
	}

	@Override public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateObject");
	}

	@Override public void updateObject(int columnIndex, Object x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateObject");
	}

	@Override public void updateNull(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateNull");
	}

	@Override public void updateBoolean(String columnName, boolean x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBoolean");
	}

	@Override public void updateByte(String columnName, byte x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateByte");
	}

	@Override public void updateShort(String columnName, short x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateShort");
	}

	@Override public void updateInt(String columnName, int x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateInt");
	}

	@Override public void updateLong(String columnName, long x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateLong");
	}

	@Override public void updateFloat(String columnName, float x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateFloat");
	}

	@Override public void updateDouble(String columnName, double x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateDouble");
	}

	@Override public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBigDecimal");
	}

	@Override public void updateString(String columnName, String x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateString");
	}

	@Override public void updateBytes(String columnName, byte[] x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBytes");
	}

	@Override public void updateDate(String columnName, Date x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateDate");
	}

	@Override public void updateTime(String columnName, Time x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateTime");
	}

	@Override public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateTimestamp");
	}

	@Override public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateAsciiStream");
	}

	@Override public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBinaryStream");
	}

	@Override public void updateCharacterStream(String columnName, java.io.Reader reader, int length) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateCharacterStream");
	}

	@Override public void updateObject(String columnName, Object x, int scale) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateObject");
	}

	@Override public void updateObject(String columnName, Object x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateObject");
	}

	@Override public void insertRow() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.insertRow");
	}

	@Override public void updateRow() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateRow");
	}

	@Override public void deleteRow() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.deleteRow");
	}

	@Override public void refreshRow() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.refreshRow");
	}

	@Override public void cancelRowUpdates() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.cancelRowUpdates");
	}

	@Override public void moveToInsertRow() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.moveToInsertRow");
	}

	@Override public void moveToCurrentRow() throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.moveToCurrentRow");
	}

	@Override public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getObject");
	}

	@Override public Ref getRef(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getRef");
	}

	@Override public Array getArray(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getArray");
	}

	@Override public Object getObject(String columnName, Map<String, Class<?>> map) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getObject");
	}

	@Override public Ref getRef(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getRef");
	}

	@Override public Blob getBlob(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getBlob");
	}

	@Override public Clob getClob(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getClob");
	}

	@Override public Array getArray(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getArray");
	}

	@Override public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getDate");
	}

	@Override public Date getDate(String columnName, Calendar cal) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getDate");
	}

	@Override public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getTime");
	}

	@Override public Time getTime(String columnName, Calendar cal) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getTime");
	}

	@Override public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getTimestamp");
	}

	@Override public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getTimestamp");
	}

	@Override public java.net.URL getURL(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getURL");
	}

	@Override public java.net.URL getURL(String columnName) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getURL");
	}

	@Override public void updateRef(int columnIndex, Ref x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateRef");
	}

	@Override public void updateRef(String columnName, Ref x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateRef");
	}

	@Override public void updateBlob(int columnIndex, Blob x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBlob");
	}

	@Override public void updateBlob(String columnName, Blob x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateBlob");
	}

	@Override public void updateClob(int columnIndex, Clob x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateClob");
	}

	@Override public void updateClob(String columnName, Clob x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateClob");
	}

	@Override public void updateArray(int columnIndex, Array x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateArray");
	}

	@Override public void updateArray(String columnName, Array x) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.updateArray");
	}

	/**
	 * Gives back the statement passed to the constructor, the same one close() closes.
	 */
	@Override public Statement getStatement() throws SQLException {
		return sheetStatement;
	}

	@Override public Blob getBlob(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getBlob");
	}

	@Override public Clob getClob(int columnIndex) throws SQLException {
		throw new UnsupportedWorkbookOperation("SheetResultSet.getClob");
	}

	/////////////////////////////////////////////
    // Implemented methods.
	/////////////////////////////////////////////


	@Override public String getString(int columnIndex) throws SQLException {
		// The blank test uses the raw cell type, so a formula cell is never treated as blank here.
		Cell cell = getCell(columnIndex);
		if ( cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK ) {
			return null;
		} else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
			// Whole numbers are shown without a fraction. Example: 3.0 gives "3", 3.7 gives "3.7"
			// and a date-formatted cell gives its serial day number, any time of day as the
			// fraction. Other types, including formulas, use the cell's string value.
			double numericValue = cell.getNumericCellValue();
			if (numericValue == Math.rint(numericValue)) {
				// getLong fetches the same cell again and truncates, which is exact here because
				// the value is already whole.
				Long longResult = getLong(columnIndex);
				return longResult.toString();
			}
			// BigDecimal.valueOf uses the double's shortest decimal form, and toPlainString avoids
			// exponent notation. Example: 0.1 gives "0.1", not its long binary expansion.
			return BigDecimal.valueOf(numericValue).toPlainString();
		} else {
		   return getCell(columnIndex ).getStringCellValue();
		}
	}

	/**
	 * The cell is read as POI returns its boolean value, with no null or type check of its own.
	 */
	@Override public boolean getBoolean(int columnIndex) throws SQLException {
		return getCell(columnIndex ).getBooleanCellValue();
	}

	/**
	 * A missing cell gives 0.
	 */
	@Override public int getInt(int columnIndex) throws SQLException {
		Cell cell = getCell( columnIndex);
		if ( cell == null ) {
			return 0;
		}
        // Parses the text of text cells holding digits, and truncates numeric values as getLong
        // does. A missing cell gives 0.
        if ( getCellType( cell ) == Cell.CELL_TYPE_STRING ) {
            // Example: a text cell holding "42" gives 42, while text that is not an integer makes
            // Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(cell.getStringCellValue());
        }
        // Example: 7.9 gives 7 and -7.9 gives -7, following getLong's truncation toward zero.
        return (int) getLong(columnIndex);
	}

	/**
	 * A missing cell gives 0.
	 */
	@Override public long getLong(int columnIndex) throws SQLException {
		Cell cell = getCell( columnIndex);
		if ( cell == null ) {
			return 0;
		}
        // The double is truncated toward zero. Example: 2.99 gives 2, and a date-formatted cell
        // gives its whole serial day number.
        return new Double(cell.getNumericCellValue()).longValue() ;
	}

	@Override public double getDouble(int columnIndex) throws SQLException {
		Cell cell = getCell( columnIndex);
		// A missing cell gives 0.
		if ( cell == null ) {
			return 0;
		}
		return cell.getNumericCellValue();
	}

	/**
	 * A missing or blank cell gives null.
	 */
	@Override @Deprecated public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		Cell cell = getCell( columnIndex);
		if ( cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK ) {
			return null;
		} else {
			// RoundingMode.UNNECESSARY only pads and never rounds. Example: 2.5 with scale 2 gives
			// 2.50, but 2.345 with scale 2 throws ArithmeticException.
			return BigDecimal.valueOf(cell.getNumericCellValue()).setScale(scale,RoundingMode.UNNECESSARY);
		}
	}

	/**
	 * Only a date-formatted number qualifies, including a formula whose cached result is one,
	 * because the check goes through getCellType. A missing or blank cell gives null.
	 */
	@Override public Date getDate(int columnIndex) throws SQLException {
		Cell cell = getCell( columnIndex );

		if ( cell==null || cell.getCellType() == Cell.CELL_TYPE_BLANK ) {
			return null;
		}

		if (getCellType(cell)==Cell.CELL_TYPE_NUMERIC && DateUtil.isCellDateFormatted(cell)) {
			return new java.sql.Date(cell.getDateCellValue().getTime());
		}

		// Example: a text cell fails with type name "TEXT", and a plain number fails with
		// "NUMERIC".
		throw new InvalidCellFormatException("Date",getCellTypeName(cell));
	}

	/**
	 * No date-format check is made, so any cell that POI can read as a date converts, with a plain
	 * number read as a serial day count.
	 */
	@Override public Timestamp getTimestamp(int columnIndex) throws SQLException {
		Cell cell = getCell( columnIndex );

		if ( cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK ) {
			return null;
		}

		return new java.sql.Timestamp(cell.getDateCellValue().getTime());
	}

	/**
	 * Each name-based getter resolves the name through getColNameIndex and delegates to the index
	 * form. An unknown name throws ColumnNotFoundException.
	 */
	@Override public String getString(String columnName) throws SQLException {
		return getString( getColNameIndex( columnName ) );
	}

	@Override public boolean getBoolean(String columnName) throws SQLException {
		return getBoolean( getColNameIndex( columnName ) );
	}

	@Override public int getInt(String columnName) throws SQLException {
		return getInt( getColNameIndex( columnName ) );
	}

	@Override public long getLong(String columnName) throws SQLException {
		return getLong( getColNameIndex( columnName ) );
	}

	@Override public double getDouble(String columnName) throws SQLException {
		return getDouble( getColNameIndex( columnName ) );
	}

	@SuppressWarnings("deprecation")
	@Override public BigDecimal getBigDecimal(String columnName, int scale)	throws SQLException {
		return getBigDecimal( getColNameIndex( columnName ), scale );
	}

	@Override public Date getDate(String columnName) throws SQLException {
		return getDate( getColNameIndex( columnName ) );
	}

	@Override public Timestamp getTimestamp(String columnName) throws SQLException {
		return getTimestamp( getColNameIndex( columnName ) );
	}



	/**
	 * The result is null, a java.sql.Date, a Double, a String or a Boolean, chosen from the
	 * effective cell type.
	 */
	@Override public Object getObject(int columnIndex) throws SQLException {

		Cell cell = getCell( columnIndex );

		if (cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK ) {
			return null;
		}

		// This resolves formulas to their cached result type in the same way getCellType does.
		int cellType = cell.getCellType();

		if( cell.getCellType() == Cell.CELL_TYPE_FORMULA ) {
			cellType = cell.getCachedFormulaResultType();
		}

		// The date check must come before the switch, since a date-formatted cell is numeric and
		// would otherwise return its serial number as a Double.
		if( cellType==Cell.CELL_TYPE_NUMERIC && DateUtil.isCellDateFormatted(cell) ) {
			return getDate(columnIndex);
		}

		switch( cellType ) {
			case Cell.CELL_TYPE_NUMERIC :
				return getDouble(columnIndex);

			case Cell.CELL_TYPE_STRING :
				// For a formula with a text result, getString takes its non-numeric branch and
				// returns the cached text.
				return getString(columnIndex);

			case Cell.CELL_TYPE_BOOLEAN :
				return getBoolean(columnIndex);

			// The reported position is 0-based, as in getCellDataType.
			case Cell.CELL_TYPE_ERROR :
				throw new RuntimeException("Error in cell "+cell.getRowIndex()+","+cell.getColumnIndex()+".");

			case Cell.CELL_TYPE_FORMULA :
			case -1 :
				throw new RuntimeException("Unable to determine cell data type "+cell.getCellType()+".");


			default :
				throw new RuntimeException("Unable to determine cell data type "+cell.getCellType()+".");
		}
	}

	@Override public Object getObject(String columnName) throws SQLException {
		return getObject( getColNameIndex( columnName ) );
	}

	/**
	 * Unlike the scaled overload, this form checks the type first. A non-numeric effective type
	 * throws InvalidCellFormatException with its label.
	 */
	@Override public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		Cell cell = getCell( columnIndex);
		if (cell==null || cell.getCellType() == Cell.CELL_TYPE_BLANK ){
			return null;
		}
		if (getCellType(cell) != Cell.CELL_TYPE_NUMERIC ) {
			throw new InvalidCellFormatException( "Numeric", getCellTypeName(cell) );
		}
		// A date-formatted cell passes the numeric check and gives its serial number. valueOf
		// keeps the double's shortest decimal form, so 0.1 gives 0.1.
		return BigDecimal.valueOf(cell.getNumericCellValue());
	}

	@Override public BigDecimal getBigDecimal(String columnName) throws SQLException {
		return getBigDecimal( getColNameIndex( columnName ) );
	}
}
