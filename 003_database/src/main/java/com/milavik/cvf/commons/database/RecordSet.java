/*
 * Exposes the current row of a JDBC ResultSet as a Record whose column values are loaded into the
 * inherited objects array. setResultSet builds mapRecordToResultSet by matching record column
 * names against the ResultSet's column names. The constructor can then fill any remaining gaps by
 * position and, if asked, fail when a record column is still unmapped. Every cursor move goes
 * through processRowMove, which copies the mapped columns into objects when the ResultSet reports
 * a valid row and clears them otherwise. While cleared, the array is kept in hiddenObjects so the
 * next valid row can reuse it.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.arrays.UtilArrays;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A {@link Record} backed by a {@link ResultSet}.
 * <p>
 * Record columns are mapped to ResultSet columns by name, and optionally by column position for columns
 * not found by name.  Moving the cursor reloads the record values from the current row.
 */
public abstract class RecordSet extends Record
{
    /** Constant to indicate a column is not found in the ResultSet (-1) */
    private static final int COLUMN_NOT_FOUND = -1;
    /** The underlying ResultSet */
    private ResultSet resultSet;
    
    /**
     * Set by setResultSet when every record column found a ResultSet column by name, and by
     * mapByColumnPosition after it fills the gaps; both mapByColumnPosition and
     * throwExceptionOnMissingRecordMap do nothing when it is already true.
     */
    private boolean allOfRecordMapped;
    /**
     * Cleared by setResultSet when some ResultSet column index appears nowhere in
     * mapRecordToResultSet; it is only read through its getter.
     */
    private boolean allOfResultSetMapped;
    /**
     * True once mapByColumnPosition has mapped at least one column by position; every setResultSet
     * call resets it to false.
     */
    private boolean usedMapByPosition;
    
    /** Mapping from the record column index to the column index of the ResultSet. */
    private int[] mapRecordToResultSet;
    /**
     * Value array saved by invalidateData while no row is current, so refreshData can reuse it
     * instead of allocating a new one on each valid move.
     */
    private Object[] hiddenObjects;
    
    /**
     * Order matters: setResultSet builds the name map first, positional mapping then fills its
     * gaps, and only then does the check run, so a column matched by position no longer counts as
     * missing.
     */
    protected RecordSet(RecordMetaData recordMetaData, ResultSet resultSet, boolean allowMapByColumnPosition, boolean requireAllRecordColumnsToBeMapped)
    {
        super(recordMetaData);
        setResultSet(resultSet);
        if(allowMapByColumnPosition)
        {
            this.mapByColumnPosition();
        }
        if(requireAllRecordColumnsToBeMapped)
        {
            this.throwExceptionOnMissingRecordMap();
        }
    }
    
    /**
     * The index is the 1-based record column index; slot 0 of the map is never filled, and an
     * index past the record's column count throws ArrayIndexOutOfBoundsException.
     */
    public boolean isRecordColumnMapped(int index)
    {
        return mapRecordToResultSet[index] != COLUMN_NOT_FOUND;
    }
    
    /**
     * Linear scan over record slots 1..n for any record column mapped to the given ResultSet
     * index; throwExceptionOnMissingRecordMap calls it once per ResultSet column, so the cost is
     * columns times columns.
     */
    public boolean isResultSetColumnMapped(int resultSetIndex)
    {
        try
    	{
            for(int recordIndex = 1; recordIndex < mapRecordToResultSet.length; recordIndex++)
            {
                if(mapRecordToResultSet[recordIndex] == resultSetIndex) return true;
            }
            return false;
    	}
    	catch(Exception ex) { throw new RuntimeException(ex); }
    }
    
    protected void mapByColumnPosition()
    {
        try
    	{
            if(!allOfRecordMapped)
            {
                ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
                // Positional mapping pairs record column i with ResultSet column i, so a ResultSet
                // with fewer columns is rejected up front, even when the shorter range would cover
                // every gap.
                if( recordMetaData.getColumnCount() > resultSetMetaData.getColumnCount()) throw new RuntimeException("The ResultSet has less columns than the RecordSet.  The RecordSet has " + recordMetaData.getColumnCount() + " columns and the ResultSet has " + resultSetMetaData.getColumnCount() + " columns.");
                for(int i = 1; i <= recordMetaData.getColumnCount(); i++)
                {
                    // Columns already matched by name keep their mapping; e.g. with record columns
                    // (id, name, qty) where only name matched, id is tried against ResultSet
                    // column 1 and qty against column 3.
                    if (mapRecordToResultSet[i] == COLUMN_NOT_FOUND)
                    {
                        // Types are compared as the int codes each metadata returns; the first
                        // mismatch throws, and any columns mapped earlier in this loop stay
                        // mapped.
                        if(recordMetaData.getColumnType(i) == resultSetMetaData.getColumnType(i))
                        {
                            usedMapByPosition = true;
                            mapRecordToResultSet[i] = i;
                        }
                        else
                        {
                            throw new RuntimeException("The RecordSet column \"" + recordMetaData.getColumnName(i) + "\" does not match the date type in the ResultSet column \"" + resultSetMetaData.getColumnName(i) + "\".");
                        }
                    }
                }
                // Reached only when every gap was filled, because any mismatch threw above.
                allOfRecordMapped = true;
            }
    	}
    	catch(SQLException ex) { throw new RuntimeException(ex); }
    }
    
    protected void throwExceptionOnMissingRecordMap()
    {
        try
    	{
            if(!allOfRecordMapped)
            {
                // Warnings about ResultSet columns that no record column uses are gathered first,
                // so they can be appended to the error for the missing record column.
                StringBuilder warnings = new StringBuilder();                
                ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
                for(int i = 1; i <= resultSetMetaData.getColumnCount(); i++)
                {
                    if( !this.isResultSetColumnMapped(i))
                    {
                        warnings.append("  WARNING: The ResultSet column \"").append(resultSetMetaData.getColumnName(i)).append("\" was not found in the RecordSet.");                                
                    }
                }
                for(int i = 1; i <= recordMetaData.getColumnCount(); i++)
                {
                    if( !this.isRecordColumnMapped(i))
                    {
                        // Throws at the first unmapped record column in index order; later missing
                        // columns are not reported.
                        throw new RuntimeException("The RecordSet column \"" + recordMetaData.getColumnName(i) + "\" was not found in the ResultSet." + warnings);
                    }
                }
                // Fallback when allOfRecordMapped is false but the scan above finds every record
                // column mapped.
                throw new RuntimeException("Not all RecordSet columns were found in the ResultSet and isRecordColumnMapped did not find the missing column.");
            }
    	}
    	catch(SQLException ex) { throw new RuntimeException(ex); }
    }
    
    private void refreshData() throws SQLException
    {
        // The array length matches the map, so values use the same 1-based record indexes and slot
        // 0 stays unused.
        if(objects == null) objects = hiddenObjects != null ? hiddenObjects : new Object[mapRecordToResultSet.length];
        for(int i = 1; i < mapRecordToResultSet.length; i++)
        {
            if( mapRecordToResultSet[i] == COLUMN_NOT_FOUND )
            {
                // Unmapped record columns read as null on every row rather than keeping a stale
                // value.
                objects[i] = null;
            }
            else
            {
                objects[i] = resultSet.getObject(mapRecordToResultSet[i]);
            }
        }
    }
    
    private void invalidateData()
    {
        // The array is saved only when one exists, so repeated invalidations keep the last saved
        // array.
        if(objects != null) hiddenObjects = objects;
        objects = null;
    }
    
    /**
     * Returns the ResultSet's own move result unchanged, so callers can loop on it as they would
     * on ResultSet.next.
     */
    private boolean processRowMove(boolean valid) throws SQLException
    {
        if(valid)
        {
            refreshData();
        }
        else
        {
            invalidateData();
        }
        return valid;
    }

    public ResultSet getResultSet() { return resultSet; }

    public void setResultSet(ResultSet resultSet)
    {
        this.resultSet = resultSet;
        try
    	{
            // Flags start true and are cleared by any miss found below; the values array is not
            // reloaded here, so it keeps the previous row until the next cursor call.
            allOfRecordMapped = true;
            allOfResultSetMapped = true;
            usedMapByPosition = false;            
            String resultSetColumnNames[] = UtilSql.metaDataToColumnArray(resultSet.getMetaData());
            
            // Sized from the record's column count, so the map has the same 1-based length as the
            // record's value array.
            mapRecordToResultSet = new int[recordMetaData.getColumnCount() + 1];
            for(int i = 1; i < mapRecordToResultSet.length; i++)
            {
                // The map stores the position UtilArrays.arrayFind reports for the matching name
                // in the array built by UtilSql.metaDataToColumnArray, or COLUMN_NOT_FOUND when
                // the name is absent.
                mapRecordToResultSet[i] = UtilArrays.arrayFind(resultSetColumnNames, recordMetaData.getColumnName(i), COLUMN_NOT_FOUND);
                if(mapRecordToResultSet[i] == COLUMN_NOT_FOUND) allOfRecordMapped = false;
            }
            // Each ResultSet column index is searched for among all map entries; an index with no
            // entry clears allOfResultSetMapped.
            for(int i = 0; i < resultSetColumnNames.length; i++)
            {
                if( UtilArrays.arrayFind(mapRecordToResultSet, i, COLUMN_NOT_FOUND) == COLUMN_NOT_FOUND) allOfResultSetMapped = false;
            }
    	}
    	catch(Exception ex) { throw new RuntimeException(ex); }
    }

    public boolean isAllOfRecordMapped() { return allOfRecordMapped; }

    public boolean isAllOfResultSetMapped() { return allOfResultSetMapped; }

    public boolean isUsedMapByPosition() { return usedMapByPosition; }

    public boolean isRecordMapped(int index) { return mapRecordToResultSet[index] != COLUMN_NOT_FOUND; }

    /**
     * Unlike invalidateData, this drops the array without saving it to hiddenObjects.
     */
    private void onResultSetClose()
    {
        objects = null;
    }

    /*******    JDBC ResultSet Wrapper Methods                            ********/
    public boolean absolute( int row ) throws SQLException { return processRowMove(resultSet.absolute(row)); }
    /**
     * Calls that leave the cursor off any row (afterLast, beforeFirst) or that remove or undo the
     * current row (deleteRow, cancelRowUpdates) clear the values; moves that return a flag go
     * through processRowMove instead.
     */
    public void afterLast() throws SQLException { resultSet.afterLast(); invalidateData(); }
    public void beforeFirst() throws SQLException { resultSet.beforeFirst(); invalidateData(); }
    public void cancelRowUpdates() throws SQLException { resultSet.cancelRowUpdates(); invalidateData(); }
    public void clearWarnings() throws SQLException { resultSet.clearWarnings(); }
    public void close() throws SQLException { resultSet.close(); onResultSetClose();	}    
    public void deleteRow() throws SQLException { resultSet.deleteRow(); invalidateData(); }
    public boolean first() throws SQLException { return processRowMove(resultSet.first()); }
    public int getConcurrency() throws SQLException { return resultSet.getConcurrency(); }
    public String getCursorName() throws SQLException { return resultSet.getCursorName(); }
    public int getFetchDirection() throws SQLException { return resultSet.getFetchDirection(); }
    public void setFetchDirection(int direction) throws SQLException { resultSet.setFetchDirection(direction); }
    public int getFetchSize() throws SQLException { return resultSet.getFetchSize(); }
    public void setFetchSize(int rows) throws SQLException { resultSet.setFetchSize(rows); }
    public int getRow() throws SQLException { return resultSet.getRow(); }
    public Statement getStatement() throws SQLException { return resultSet.getStatement();	}
    /**
     * After insertRow, updateRow, refreshRow and the insert-row moves, values are reloaded from
     * wherever the cursor now is, without any return value to check.
     */
    public void insertRow() throws SQLException { resultSet.insertRow(); refreshData(); }
    public boolean isAfterLast() throws SQLException { return resultSet.isAfterLast(); }
    public boolean isBeforeFirst() throws SQLException { return resultSet.isBeforeFirst(); }
    public boolean isFirst() throws SQLException { return resultSet.isFirst(); }
    public boolean isLast() throws SQLException { return resultSet.isLast(); }
    public boolean last() throws SQLException { return processRowMove(resultSet.last()); }
    public void moveToCurrentRow() throws SQLException { resultSet.moveToCurrentRow(); refreshData(); }
    public void moveToInsertRow() throws SQLException { resultSet.moveToInsertRow(); refreshData(); }
    public boolean next() throws SQLException { return processRowMove(resultSet.next()); }
    public boolean previous() throws SQLException { return processRowMove(resultSet.previous()); }
    public void refreshRow() throws SQLException { resultSet.refreshRow(); refreshData(); }
    public boolean relative(int rows) throws SQLException { return processRowMove(resultSet.relative(rows)); }
    public boolean rowDeleted() throws SQLException { return resultSet.rowDeleted(); }
    public boolean rowInserted() throws SQLException { return resultSet.rowInserted(); }
    public boolean rowUpdated() throws SQLException { return resultSet.rowUpdated(); }
    public void updateRow() throws SQLException { resultSet.updateRow(); refreshData(); }
    public boolean wasNull() throws SQLException { return resultSet.wasNull(); }
}
