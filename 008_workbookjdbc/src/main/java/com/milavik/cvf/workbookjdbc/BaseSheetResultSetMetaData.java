/*
 * Holds the result set and the column info that metadata subclasses read from.
 */
package com.milavik.cvf.workbookjdbc;

public abstract class BaseSheetResultSetMetaData
{
	protected SheetResultSet sheetResultSet;
	protected SheetColumnMetaInfo[] columnsMetaInfo;
}
