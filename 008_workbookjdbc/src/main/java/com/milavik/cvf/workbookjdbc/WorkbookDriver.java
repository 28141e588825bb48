package com.milavik.cvf.workbookjdbc;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * A single instance holds url, filePath, stream and workbook, and each connect overwrites them.
 * Each connection keeps those of the connect that opened it.
 */
public class WorkbookDriver extends JdbcXWorkbookDriver implements Driver
{
    /**
     * Registers on class loading, so loading this class is enough to make DriverManager find it. A
     * registration failure is only printed.
     */
    static
    {
        try
        {
            DriverManager.registerDriver(new WorkbookDriver());
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException
    {
        // Stored before the prefix check, so even a rejected URL replaces the previous one.
        this.url = url;

        if (!acceptsURL(url))
            return null;

        try
        {
            // The path may contain colons. E.g. jdbc:workbook:C:/d/x.xls splits into jdbc,
            // workbook, C, /d/x.xls and rejoins as C:/d/x.xls. Trailing colons are dropped by
            // split.
            String[] splitUrl = url.split(":");

            StringBuilder stringBuilder = new StringBuilder();

            // Everything after "jdbc:workbook:" is the file path, which may itself contain colons.
            for (int i = 2; i < splitUrl.length; ++i)
            {
                stringBuilder.append(splitUrl[i]);
                if (i < splitUrl.length - 1)
                    stringBuilder.append(":");
            }
            this.filePath = stringBuilder.toString();
        }
        catch (Exception e)
        {
            throw new RuntimeException("Invalid connection string to the workbook driver. Ex: jdbc:workbook:/path/to/workbookfile.xls", e);
        }

        try
        {
            InputStream stream = new FileInputStream(filePath);
            // WorkbookFactory picks the format from the file content. The stream stays open until
            // a connection or driver close, or until the next connect replaces it.
            try
            {
                workbook = WorkbookFactory.create(stream);
            }
            catch (Exception e)
            {
                try
                {
                    stream.close();
                }
                catch (IOException ignored)
                {
                }
                throw e;
            }
            if (inputStream != null)
                close();
            inputStream = stream;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Error initializing connection. Ex: jdbc:workbook:/path/to/workbookfile.xls", e);
        }

        return new WorkbookConnection(this);
    }

    @Override
    public boolean acceptsURL(String url) throws SQLException
    {
        // The prefix match is case-sensitive.
        return url.startsWith("jdbc:workbook:");
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
    {
        return null;
    }

    @Override
    public int getMajorVersion()
    {
        return 0;
    }

    @Override
    public int getMinorVersion()
    {
        return 1;
    }

    @Override
    public boolean jdbcCompliant()
    {
        return false;
    }

    /**
     * @return the filePath
     */
    public String getFilePath()
    {
        return filePath;
    }

    /**
     * @return the inputStream
     */
    public InputStream getInputStream()
    {
        return inputStream;
    }

    /**
     * @return the workbook
     */
    public Workbook getWorkbook()
    {
        return workbook;
    }

    /**
     * @return the url
     */
    public String getUrl()
    {
        return url;
    }

    public void close()
    {
        try
        {
            inputStream.close();
            inputStream = null;
        }
        catch (IOException e)
        {
        }
    }

    public boolean isClosed()
    {
        // Closed means the stream reference is null, which only close() on this driver sets.
        return inputStream == null;
    }
}
