/*
 * Registers the JDBC-metadata schema query under the driver name "generic". A second constructor
 * lets a caller pick a different driver name while keeping the same query behaviour.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Generic Schema Query.
 *
 */
public class GenericSchemaQuery extends JdbcMetaDataSchemaQuery {
	public static final String DRIVERNAME = "generic";

	public GenericSchemaQuery(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
		super(databaseMetaData, logger, DRIVERNAME);
	}

	/**
	 * Uses the caller's driver name in place of "generic" and passes it to the superclass.
	 */
	public GenericSchemaQuery(DatabaseMetaData databaseMetaData, LoggerInterface logger, String driverName) {
		super(databaseMetaData, logger, driverName);
	}
}
