/*
 * Gives access to a database server's catalogs and loads them lazily through a SchemaQuery built
 * from a JDBC connection. getCatalogs calls getSchemaQuery first. getSchemaQuery opens a
 * connection from the ConnectionProvider when none was set, then picks the driver-specific query
 * from the connection URL.
 */
package com.milavik.cvf.commons.database.metadata;

import com.milavik.cvf.commons.database.ConnectionProvider;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.Connection;

public class DatabaseServer
{
    private final LoggerInterface logger = null;
    private ConnectionProvider connectionProvider = null;
    private Connection connection = null;
    private Catalog[] catalogs = null;
    private SchemaQuery schemaQuery=null;



    /**
     * Returns the connection provider, not a Connection.
     */
    public ConnectionProvider getDatabaseConnection()
    {
        return connectionProvider;
    }

    public void setDatabaseConnection(ConnectionProvider connectionProvider)
    {
        this.connectionProvider = connectionProvider;
    }

    public Catalog[] getCatalogs()
    {
        if ( catalogs == null )
        {
            getSchemaQuery();
            catalogs = schemaQuery.getCatalogs(schemaQuery);
        }
        return catalogs;
    }

    public void setDatabases(Catalog[] databases)
    {
        this.catalogs = databases;
    }

    /**
     * Needs either a connection set beforehand or a provider to create one; a failure while
     * reading the metadata or building the query is rethrown as a RuntimeException.
     */
    public SchemaQuery getSchemaQuery()
    {
        if ( schemaQuery==null )
        {
            if ( connection==null )
            {
                connection = connectionProvider.createConnection();
            }
            try
            {
                schemaQuery = GetDbMetaData.getSchemaQuery(connection.getMetaData(),logger, GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
            } catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        return schemaQuery;

    }

    public void setSchemaQuery(SchemaQuery schemaQuery) {
        this.schemaQuery = schemaQuery;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }
}
