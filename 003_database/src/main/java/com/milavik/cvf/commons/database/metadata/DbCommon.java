/*
 * Abstract base that stores the DatabaseMetaData, logger and driver name for its subclasses. The
 * constructor is package-private, so only classes in this package can extend it. The driver name
 * is fixed at construction, while the metadata and the logger can be replaced.
 */
package com.milavik.cvf.commons.database.metadata;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

abstract class DbCommon
{

    protected final String driverName;
    protected DatabaseMetaData databaseMetaData;
    protected LoggerInterface logger;

    DbCommon(DatabaseMetaData databaseMetaData, LoggerInterface logger,String driverName)
    {
        this.databaseMetaData=databaseMetaData;
        this.logger=logger;
        this.driverName=driverName;

                
    }

    public DatabaseMetaData getDatabaseMetaData()
    {
        return databaseMetaData;
    }

    public void setDatabaseMetaData(DatabaseMetaData databaseMetaData)
    {
        this.databaseMetaData = databaseMetaData;
    }

    public String getDriverName() {
        return driverName;
    }



    public LoggerInterface getLogger() {
        return logger;
    }

    public void setLogger(LoggerInterface logger) {
        this.logger = logger;
    }

    

}
