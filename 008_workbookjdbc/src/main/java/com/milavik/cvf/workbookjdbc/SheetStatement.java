/*
 * Parses a restricted query of the form SELECT * FROM "table", optionally ended by a semicolon or
 * a one-token WHERE clause, then turns the quoted table text into a header area and a data area of
 * the connection's workbook and returns a SheetResultSet over them. The result set is also stored,
 * so getResultSet and execute can hand it back. Areas come from explicit A1 ranges, workbook
 * defined names, or a start cell with ":--" that grows to the header row's last cell and the
 * sheet's last row, trimmed by optional column and row offsets. close closes the whole owning
 * WorkbookConnection, and most other Statement methods throw UnsupportedWorkbookOperation.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.ss.util.CellReference;

/**
 * Statement bound to one WorkbookConnection; each executeQuery replaces the stored result set.
 */
public class SheetStatement extends JdbcXSheetStatement implements Statement
{
    /**
     * Stores the owning connection, which supplies the workbook for every query and is closed by
     * close.
     */
    public SheetStatement(WorkbookConnection workbookConnection)
    {
        this.workbookConnection = workbookConnection;
    }

    @Override
    public ResultSet executeQuery(String sql) throws SQLException
    {
        // Tokens come from splitting on runs of whitespace, so the quoted table name cannot
        // contain spaces, and leading whitespace produces an empty first token that fails the
        // SELECT check.
        String[] sqlArray = sql.split("\\s+");

        String tableName = null;

        // Parser states in the order the tokens must appear; END is reached only after a token
        // ending in ";" and rejects any token after it.
        final byte SQLPARTLOC_STATEMENT = 1;
        final byte SQLPARTLOC_COLUMNLIST = 2;
        final byte SQLPARTLOC_FROM = 3;
        final byte SQLPARTLOC_TABLENAME = 4;
        final byte SQLPARTLOC_WHERE = 5;
        final byte SQLPARTLOC_BOOLEAN = 6;
        final byte SQLPARTLOC_END = 0;

        byte sqlPartLoc = SQLPARTLOC_STATEMENT;

        // Each token advances the state by one step; for example SELECT * FROM "Hdr,Data"; goes
        // STATEMENT, COLUMNLIST, FROM, TABLENAME, then END at the last token.
        for (String sqlPart : sqlArray)
        {
            switch (sqlPartLoc)
            {
                case SQLPARTLOC_END:
                    throw new RuntimeException("Expecting end of SQL: \"" + sqlPart + "\"");
                case SQLPARTLOC_STATEMENT:
                    if (!"SELECT".equalsIgnoreCase(sqlPart))
                        throw new RuntimeException("Expecting SELECT: \"" + sqlPart + "\"");
                    sqlPartLoc = SQLPARTLOC_COLUMNLIST;
                    break;
                case SQLPARTLOC_COLUMNLIST:
                    // Only the literal "*" is accepted; no column list is read.
                    if (!"*".equals(sqlPart))
                        throw new RuntimeException("Expecting *");
                    sqlPartLoc = SQLPARTLOC_FROM;
                    break;
                case SQLPARTLOC_FROM:
                    if (!"FROM".equalsIgnoreCase(sqlPart))
                        throw new RuntimeException("Expecting FROM: \"" + sqlPart + "\"");
                    sqlPartLoc = SQLPARTLOC_TABLENAME;
                    break;
                // The table token must start and end with a double quote. When it also ends with
                // ";" the last two characters are dropped and the query ends; otherwise only the
                // closing quote is dropped and a WHERE may follow. Example: "A1:C1,A2:C9"; yields
                // A1:C1,A2:C9.
                case SQLPARTLOC_TABLENAME:
                    if (sqlPart.endsWith(";"))
                    {
                        if (sqlPart.startsWith("\"") && sqlPart.endsWith("\";"))
                        {
                            tableName = sqlPart.substring(1,sqlPart.length() - 2);
                            sqlPartLoc = SQLPARTLOC_END;
                        } else
                            throw new RuntimeException("Expecting \"range\";");
                    } else if (sqlPart.startsWith("\"") && sqlPart.endsWith("\""))
                    {
                        tableName = sqlPart.substring(1,sqlPart.length() - 1);
                        sqlPartLoc = SQLPARTLOC_WHERE;
                    } else
                        throw new RuntimeException("Expecting \"range\"");
                    break;
                case SQLPARTLOC_WHERE:
                    if (!"WHERE".equalsIgnoreCase(sqlPart))
                        throw new RuntimeException("Expecting WHERE: \"" + sqlPart + "\"");
                    sqlPartLoc = SQLPARTLOC_BOOLEAN;
                    break;
                // The condition must be one token ending in ";", and its text is neither kept nor
                // applied.
                case SQLPARTLOC_BOOLEAN:
                    if (sqlPart.endsWith(";"))
                    {
                        sqlPartLoc = SQLPARTLOC_END;
                    } else // TODO: Check WHERE.
                        throw new RuntimeException("Expecting \";\" at the end : \"" + sqlPart + "\"");
                    break;
                default:
                    throw new RuntimeException("Unknown sqlPartLoc " + sqlPartLoc + ".");
            }
        }
        // A query may stop after the table token (state WHERE) or after a semicolon (state END).
        // Any other stopping point throws; for example SELECT * FROM "H,D" WHERE ends in state
        // BOOLEAN and is rejected.
        if (sqlPartLoc != SQLPARTLOC_END && sqlPartLoc != SQLPARTLOC_WHERE)
            throw new RuntimeException("Incomplete SQL statement.  The last part was " + sqlPartLoc + ".");

        // Table name format: headerRange,dataRange[,colEndOffset[,rowEndOffset]]
        // Each range is a named range, an area like "B2:D45", or a start cell followed by ":--"
        // to extend to the last header column / last sheet row.
        int rangeSeparator = tableName.indexOf(',');
        // A comma between the two ranges is required; without one indexOf returns -1 and substring
        // throws StringIndexOutOfBoundsException.
        String headerRange = tableName.substring(0, rangeSeparator);

        // Optional third and fourth fields go through Integer.parseInt, which throws
        // NumberFormatException on non-numeric text. Example: "Hdr,Data,1,2" gives header "Hdr",
        // data "Data", colEndOffset 1 and rowEndOffset 2; with only "Hdr,Data" both offsets stay
        // 0.
        int colEndOffsetSeparator = tableName.indexOf(',', rangeSeparator+1);
        String dataRange = tableName.substring(rangeSeparator + 1, colEndOffsetSeparator > 0 ? colEndOffsetSeparator : tableName.length());

        int colEndOffset = 0;
        int rowEndOffset = 0;

        if (colEndOffsetSeparator > 0)
        {
            int rowEndOffsetSeparator = tableName.indexOf(',', colEndOffsetSeparator+1);
            colEndOffset = Integer.parseInt(tableName.substring(colEndOffsetSeparator+1,
                (rowEndOffsetSeparator > 0 ? rowEndOffsetSeparator : tableName.length())));
            if (rowEndOffsetSeparator > 0)
            {
                rowEndOffset = Integer.parseInt(tableName.substring(rowEndOffsetSeparator+1,tableName.length()));
            }
        }

        Workbook workbook = workbookConnection.getWorkbook();
        AreaReference headerAreaReference;
        AreaReference dataAreaReference;
        Sheet sheet = null;
        // -1 marks that the header range was not in the ":--" form; the data ":--" form needs this
        // computed column and the sheet found for the header.
        short headerColLast = -1;
        if (headerRange.endsWith(":--"))
        {
            // Drops the three-character ":--" suffix to get the start cell, so "Sheet1!B2:--"
            // becomes Sheet1!B2; with no sheet prefix the active sheet is used.
            String headerRangeStart = headerRange.substring(0,headerRange.length() - 3);
            CellReference headerFirstCell = new CellReference(headerRangeStart);
            String sheetName = headerFirstCell.getSheetName();
            if (sheetName == null)
            {
            	sheet = workbook.getSheetAt(workbook.getActiveSheetIndex());
            } else
            {
            	sheet = workbook.getSheet(sheetName);
            }
            Row headerRow = sheet.getRow(headerFirstCell.getRow());
            // getLastCellNum is one past the last cell's index, hence the -1. Example: header
            // cells B through F give 6, so the last column is 5 (F), and colEndOffset 1 moves it
            // to 4 (E), making the header area B2:E2.
            headerColLast = (short)(headerRow.getLastCellNum() - 1 - colEndOffset);
            CellReference headerLastCell = new CellReference(headerRow.getRowNum(), headerColLast);
            headerAreaReference = new AreaReference(headerFirstCell, headerLastCell);
        } else if (headerRange.contains(":"))
        {
        	// An area string such as "B2:E2" is parsed against the workbook's spreadsheet version.
        	headerAreaReference = new AreaReference(headerRange, workbook.getSpreadsheetVersion());
        } else
        {
        	// Text without a colon is looked up as a workbook defined name, and the formula it
        	// refers to is parsed as the area.
        	Name headerName = workbook.getNameAt(workbook.getNameIndex(headerRange));
        	headerAreaReference = new AreaReference(headerName.getRefersToFormula(), workbook.getSpreadsheetVersion());
        }

        if (dataRange.endsWith(":--"))
        {
            // The data ":--" form reuses the header's sheet and last column, so it fails when the
            // header used another form.
            if (headerColLast == -1)
            	throw new RuntimeException("Must use :-- in both header and data.");
            String dataRangeStart = dataRange.substring(0,dataRange.length() - 3);
            CellReference dataFirstCell = new CellReference(dataRangeStart);
            // The data ends at the sheet's last row index minus rowEndOffset, in the header's last
            // column. Example: last row index 44, rowEndOffset 2 and header last column 5 turn
            // "A3:--" into A3:F43.
            CellReference dataLastCell = new CellReference(sheet.getLastRowNum() - rowEndOffset, headerColLast);
            dataAreaReference = new AreaReference(dataFirstCell, dataLastCell);
        } else if (dataRange.contains(":"))
        {
        	dataAreaReference = new AreaReference(dataRange, workbook.getSpreadsheetVersion());
        } else
        {
        	Name dataName = workbook.getNameAt(workbook.getNameIndex(dataRange));
        	dataAreaReference = new AreaReference(dataName.getRefersToFormula(), workbook.getSpreadsheetVersion());
        }

        // Kept on the statement so getResultSet returns the latest query's result; each new query
        // replaces it.
        resultSet = new SheetResultSet(this, dataAreaReference, headerAreaReference);
        return resultSet;
    }

    /**
     * @return the workbook
     */
    public Workbook getWorkbook()
    {
        // Read through the connection on each call, so it is the workbook that connection
        // captured.
        return workbookConnection.getWorkbook();
    }

    /**
     * @return the fileName
     */
    public String getFileName()
    {
        // Returns the file path the connection captured from the driver when it was opened.
        return workbookConnection.getFilePath();
    }

    @Override
    public int executeUpdate(String sql) throws SQLException
    {
        // UnsupportedWorkbookOperation extends RuntimeException, so this and the other unsupported
        // methods escape callers that catch only SQLException.
        throw new UnsupportedWorkbookOperation("SheetStatement.executeUpdate");
    }

    @Override
    public void close() throws SQLException
    {
        // Closes the owning connection and its stream, so every other statement from that
        // connection then sees a closed connection.
        workbookConnection.close();
    }

    @Override
    public int getMaxFieldSize() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getMaxFieldSize");
    }

    @Override
    public void setMaxFieldSize(int max) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.setMaxFieldSize");

    }

    @Override
    public int getMaxRows() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getMaxRows");
    }

    @Override
    public void setMaxRows(int max) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.setMaxRows");

    }

    @Override
    public void setEscapeProcessing(boolean enable) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.setEscapeProcessing");

    }

    @Override
    public int getQueryTimeout() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getQueryTimeout");
    }

    @Override
    public void setQueryTimeout(int seconds) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.setQueryTimeout");

    }

    @Override
    public void cancel() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.cancel");

    }

    @Override
    public SQLWarning getWarnings() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getWarnings");
    }

    @Override
    public void clearWarnings() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.clearWarnings");

    }

    @Override
    public void setCursorName(String name) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.setCursorName");

    }

    @Override
    public boolean execute(String sql) throws SQLException
    {
        // Returns true after a successful executeQuery, signalling that getResultSet holds a
        // result; parse and range errors propagate as RuntimeException.
        executeQuery(sql);
        return true;
    }

    @Override
    public ResultSet getResultSet() throws SQLException
    {
        // Returns the result of the latest executeQuery or execute on this statement.
        return resultSet;
    }

    @Override
    public int getUpdateCount() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getUpdateCount");
    }

    @Override
    public boolean getMoreResults() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getMoreResults");
    }

    @Override
    public int getFetchDirection() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getFetchDirection");
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.setFetchDirection");

    }

    @Override
    public int getFetchSize() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getFetchSize");
    }

    @Override
    public void setFetchSize(int rows) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.setFetchSize");
    }

    @Override
    public int getResultSetConcurrency() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getResultSetConcurrency");
    }

    @Override
    public int getResultSetType() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getResultSetType");
    }

    @Override
    public void addBatch(String sql) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.addBatch");

    }

    @Override
    public void clearBatch() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.clearBatch");

    }

    @Override
    public int[] executeBatch() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.executeBatch");
    }

    @Override
    public Connection getConnection() throws SQLException
    {
        // Returns the connection that was passed to the constructor.
        return workbookConnection;
    }

    @Override
    public boolean getMoreResults(int current) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getMoreResults");
    }

    @Override
    public ResultSet getGeneratedKeys() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getGeneratedKeys");
    }

    @Override
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.SQLException");
    }

    @Override
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.SQLException");
    }

    @Override
    public int executeUpdate(String sql, String[] columnNames) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.SQLException");
    }

    @Override
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.SQLException");
    }

    @Override
    public boolean execute(String sql, int[] columnIndexes) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.execute");
    }

    @Override
    public boolean execute(String sql, String[] columnNames) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.SQLException");
    }

    @Override
    public int getResultSetHoldability() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("SheetStatement.getResultSetHoldability");
    }
}
