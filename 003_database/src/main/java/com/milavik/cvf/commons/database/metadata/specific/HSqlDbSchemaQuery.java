/*
 * Registers the JDBC-metadata schema query under the driver name "hsqldb", adding nothing beyond
 * that name.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

public class HSqlDbSchemaQuery extends JdbcMetaDataSchemaQuery {
	public static final String DRIVERNAME = "hsqldb";

	public HSqlDbSchemaQuery(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
		super(databaseMetaData, logger, DRIVERNAME);
	}
}
