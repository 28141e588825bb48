package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Uses the generic JDBC metadata reading unchanged, tagged with the "oracle" driver name.
 */
public class OracleSchemaQuery extends JdbcMetaDataSchemaQuery {
    /** Constant for the driver name for the Oracle JDBC driver class. */
    public static final String DRIVERNAME = "oracle"; //$NON-NLS-1$

    /** Constructor */
    public OracleSchemaQuery(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
        super(databaseMetaData, logger, DRIVERNAME);
    }
}
