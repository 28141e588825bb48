/*
 * Binds the shared JDBC metadata SQL writer to the Sybase driver name, adding no overrides of its
 * own.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

public class SybaseSchemaSqlOutput extends JdbcMetaDataSchemaSqlOutput {
	public SybaseSchemaSqlOutput(DatabaseMetaData databaseMetaData,
			LoggerInterface logger) {
		super(databaseMetaData, logger, SybaseSchemaQuery.DRIVERNAME);
	}
}
