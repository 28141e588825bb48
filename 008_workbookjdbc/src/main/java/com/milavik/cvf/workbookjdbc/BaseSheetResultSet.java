/*
 * Holds the state a sheet-backed result set shares: its statement, sheet, current row, column info
 * and data row and column bounds.
 */
package com.milavik.cvf.workbookjdbc;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public abstract class BaseSheetResultSet
{
	protected SheetStatement sheetStatement;
	protected Sheet sheet;

	protected Row currentRow;

	protected SheetColumnMetaInfo[] columnsMetaInfo;

	protected int firstDataRowNum;
	protected int colOffset;
	protected int lastDataRowNum;
}
