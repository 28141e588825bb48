/*
 * Factory that picks driver-specific metadata classes from a driver name. getSchemaQuery and
 * getSchemaSqlOutput first replace the marker DRIVERNAME_USEDRIVERINURL with the name that
 * getUrlDriver reads from the connection URL. They then switch on that name and fall back to the
 * generic classes for any name without its own case. getJavaSourceOutput always returns the
 * generic class.
 */
package com.milavik.cvf.commons.database.metadata;

import com.milavik.cvf.commons.database.metadata.specific.GenericJavaSourceOutput;
import com.milavik.cvf.commons.database.metadata.specific.GenericSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.GenericSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.HSqlDbSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.HSqlDbSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.InformixSqliSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.InformixSqliSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.MsSqlSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.MsSqlSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.MySqlSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.MySqlSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.OracleSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.OracleSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.PostgreSqlSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.PostgreSqlSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.SybaseSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.SybaseSchemaSqlOutput;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * A place to get JDBC metadata informations.
 *
 * Use this class to get at the implementations of the JDBC metadata classes.
 */

public final class GetDbMetaData
{
    public static final String DRIVERNAME_USEDRIVERINURL="usedriverinurl";
    /**
     * Names the factories accept. "generic" has no case of its own and reaches the default branch;
     * the URL marker is replaced before the switch.
     */
    public static final String[] DRIVERNAME_LIST={"hsqldb",
                                                  "generic",
                                                  "informix-sqli",
                                                  "mssql",
                                                  "mysql",
                                                  "oracle",
                                                  "postgresql",
                                                  "sybase",
                                                  DRIVERNAME_USEDRIVERINURL,
                                                 };

    /**
     * Returns the JDBC driver name in the URL.
     */
    public static String getUrlDriver(DatabaseMetaData databaseMetaData) throws SQLException
    {
        String url = databaseMetaData.getURL();
        return url.substring(5, url.indexOf(':', 6));
    }

    /**
     * Return a <CODE>SchemaQuery</CODE> for the JDBC driver in
     * <CODE>driverName</CODE>.
     */
    public static SchemaQuery getSchemaQuery(DatabaseMetaData databaseMetaData, LoggerInterface logger, String driverName)
    {

        // driverName must not be null, since equals is called on it; a failure reading the URL is
        // rethrown as a RuntimeException.
        if ( driverName.equals(DRIVERNAME_USEDRIVERINURL) )
        {
            try {
                driverName=getUrlDriver(databaseMetaData);
            } catch (SQLException e)
            {
                throw new RuntimeException(e);
            }
        }

        // The string switch matches exactly and is case-sensitive, so a name such as PostgreSQL
        // falls through to GenericSchemaQuery.
        switch (driverName)
        {
            case "informix-sqli":
                // Each case builds a new object from the same metadata and logger, so no instance
                // is shared between calls.
                return new InformixSqliSchemaQuery(databaseMetaData, logger);

            case "postgresql":
                return new PostgreSqlSchemaQuery(databaseMetaData, logger);

            case "hsqldb":
                return new HSqlDbSchemaQuery(databaseMetaData, logger);

            case "oracle":
                return new OracleSchemaQuery(databaseMetaData, logger);

            case "sybase":
                return new SybaseSchemaQuery(databaseMetaData, logger);

            case "mssql":
                return new MsSqlSchemaQuery(databaseMetaData, logger);

            case "mysql":
                return new MySqlSchemaQuery(databaseMetaData, logger);

            default:
                return new GenericSchemaQuery(databaseMetaData, logger);
        }
    }

     /**
      * Returns a new <CODE>SchemaSqlOutput</CODE> for the JDBC driver namaed
      * by <CODE>driverName</CODE>.
      */
    public static SchemaSqlOutput getSchemaSqlOutput(
     DatabaseMetaData databaseMetaData,
     LoggerInterface logger,
     String driverName)
    {
        // Same URL resolution as getSchemaQuery, so both factories pick the same driver for one
        // DatabaseMetaData.
        if ( driverName.equals(DRIVERNAME_USEDRIVERINURL) )
        {
            try {
                driverName=getUrlDriver(databaseMetaData);
            } catch (SQLException e)
            {
                throw new RuntimeException(e);
            }
        }

        // The cases mirror getSchemaQuery, so unknown names get GenericSchemaSqlOutput.
        switch (driverName)
        {
            case "informix-sqli":
                return new InformixSqliSchemaSqlOutput(databaseMetaData, logger);

            case "postgresql":
                return new PostgreSqlSchemaSqlOutput(databaseMetaData, logger);

            case "hsqldb":
                return new HSqlDbSchemaSqlOutput(databaseMetaData, logger);

            case "oracle":
                return new OracleSchemaSqlOutput(databaseMetaData, logger);

            case "sybase":
                return new SybaseSchemaSqlOutput(databaseMetaData, logger);

            case "mssql":
                return new MsSqlSchemaSqlOutput(databaseMetaData, logger);

            case "mysql":
                return new MySqlSchemaSqlOutput(databaseMetaData, logger);

            default:
                return new GenericSchemaSqlOutput(databaseMetaData, logger);
        }
    }

    /**
    * Returns a new <CODE>JavaSourceOutput</CODE> for the JDBC driver namaed
    * by <CODE>driverName</CODE>.
    * This routine currently returns a <CODE>GenericJavaSourceOutput</CODE>.
    */
    public static JavaSourceOutput getJavaSourceOutput(
     DatabaseMetaData databaseMetaData,
     LoggerInterface logger,
     String driverName)
    {
        // driverName is ignored, and every call gets a new generic instance.
        return new GenericJavaSourceOutput(databaseMetaData, logger);
    }
}
