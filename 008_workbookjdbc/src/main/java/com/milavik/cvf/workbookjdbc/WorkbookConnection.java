/*
 * Gives JDBC access to one workbook by copying the driver's current workbook, stream, URL and file
 * path in its constructor, so it must be created right after WorkbookDriver.connect sets them.
 * Every createStatement variant returns a SheetStatement that reads the copied workbook, and
 * closing such a statement closes this connection. Closed state combines this connection's own
 * flag with the driver's, and metadata is built from the copied URL. Most other Connection methods
 * throw UnsupportedWorkbookOperation.
 */
package com.milavik.cvf.workbookjdbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Read-only connection over the workbook that the driver's connect loaded for it. The driver holds
 * only its latest connect, so the connection keeps its own workbook, stream, URL and file path.
 */
public class WorkbookConnection extends JdbcXWorkbookConnection implements Connection
{
    /**
     * @return the workbook
     */
    public Workbook getWorkbook()
    {
        // Returns the workbook captured at construction, unchanged by any later connect on the
        // driver.
        return workbook;
    }

    /**
     * @return the filePath
     */
    public String getFilePath()
    {
        return filePath;
    }

    /**
     * @return the workbookDriver
     */
    public WorkbookDriver getWorkbookDriver()
    {
        // The driver is shared across connects, so its getters can return a later connect's
        // values, unlike this connection's own fields.
        return workbookDriver;

    }

    /**
     * Set by close and never cleared; isClosed also consults the driver.
     */
    private boolean closed;

    /**
     * Captured once in the constructor; every statement of this connection queries it.
     */
    private final Workbook workbook;

    /**
     * The stream the driver opened for this connect; close closes it, and the driver's next
     * connect or its close may also close the same stream.
     */
    private final InputStream inputStream;

    /**
     * Passed to WorkbookDatabaseMetaData by getMetaData.
     */
    private final String url;

    /**
     * Returned by getFilePath and exposed through SheetStatement.getFileName.
     */
    private final String filePath;

    public WorkbookConnection(WorkbookDriver workbookDriver)
    {
        // The copies below must be taken here because a later connect on the same driver
        // overwrites the driver's values.
        this.workbookDriver = workbookDriver;
        workbook = workbookDriver.getWorkbook();
        inputStream = workbookDriver.getInputStream();
        url = workbookDriver.getUrl();
        filePath = workbookDriver.getFilePath();
    }

    @Override
    public Statement createStatement() throws SQLException
    {
        // A fresh statement per call; all of them share this connection's workbook.
        return new SheetStatement(this);
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
        // Prepared and callable statements are not offered; queries go only through
        // createStatement.
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareStatement");
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareCall");
    }

    @Override
    public String nativeSQL(String sql) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.nativeSQL");
    }

    @Override
    public boolean getAutoCommit() throws SQLException
    {
        // Transaction control is not offered: auto-commit, commit, rollback and savepoints all
        // throw.
        throw new UnsupportedWorkbookOperation("WorkbookConnection.getAutoCommit");
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setAutoCommit");

    }

    @Override
    public void commit() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.commit");

    }

    @Override
    public void rollback() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.rollback");

    }

    @Override
    public void close() throws SQLException
    {
        try
        {
            // Closes only this connection's stream and marks it closed. The workbook was already
            // read into memory by connect and stays readable.
            closed = true;
            // The flag is set before the stream is closed, so isClosed reports true even when
            // closing fails.
            inputStream.close();
        }
        catch (IOException e)
        {
            // The IOException is wrapped as an unchecked exception rather than as SQLException.
            throw new RuntimeException("Unable to close workbook file.", e);
        }
    }

    @Override
    public boolean isClosed() throws SQLException
    {
        // True after this connection's close, or after WorkbookDriver.close has cleared the stream reference.
        return closed || workbookDriver.isClosed();
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException
    {
        // Built from the URL that this connection was opened with.
        return new WorkbookDatabaseMetaData(url);
    }

    @Override
    public boolean isReadOnly() throws SQLException
    {
        // Always true; setReadOnly throws, so the mode cannot change.
        return true;
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setReadOnly");

    }

    @Override
    public String getCatalog() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.getCatalog");
    }

    @Override
    public void setCatalog(String catalog) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setCatalog");

    }

    @Override
    public int getTransactionIsolation() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.getTransactionIsolation");
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setTransactionIsolation");

    }

    @Override
    public SQLWarning getWarnings() throws SQLException
    {
        // Warnings are not tracked; both getWarnings and clearWarnings throw.
        throw new UnsupportedWorkbookOperation("WorkbookConnection.getWarnings");
    }

    @Override
    public void clearWarnings() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.clearWarnings");

    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
    {
        // resultSetType and resultSetConcurrency are ignored; the result is the same as
        // createStatement().
        return createStatement();
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareStatement");
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareCall");
    }

    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.String");
    }

    @Override
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setTypeMap");

    }

    @Override
    public int getHoldability() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.getHoldability");
    }

    @Override
    public void setHoldability(int holdability) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setHoldability");

    }

    @Override
    public Savepoint setSavepoint() throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setSavepoint");
    }

    @Override
    public Savepoint setSavepoint(String name) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.setSavepoint");
    }

    @Override
    public void rollback(Savepoint savepoint) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.rollback");

    }

    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.releaseSavepoint");

    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        // Holdability is ignored along with type and concurrency.
        return createStatement();
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,
                                              int resultSetHoldability) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareStatement");
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
                                         int resultSetHoldability) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareCall");
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareStatement");
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareStatement");
    }

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
    {
        throw new UnsupportedWorkbookOperation("WorkbookConnection.prepareStatement");
    }
}
