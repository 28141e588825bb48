package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Uses the generic JDBC metadata reading unchanged, tagged with the "sybase" driver name.
 */
public class SybaseSchemaQuery extends JdbcMetaDataSchemaQuery {
	/** Constant for the driver name for the Sybase JDBC driver class. */
	public static final String DRIVERNAME = "sybase"; //$NON-NLS-1$

	/** Constructor */
	public SybaseSchemaQuery(DatabaseMetaData databaseMetaData,
			LoggerInterface logger) {
		super(databaseMetaData, logger, DRIVERNAME);
	}
}
