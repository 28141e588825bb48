/*
 * Reuses the JDBC metadata SQL output under the "mssql" driver name, changing only the default to
 * case-insensitive comparison while identifiers keep their exact case.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Sql Output for Schema using Normal JdbcMetaData
 */
public class MsSqlSchemaSqlOutput extends JdbcMetaDataSchemaSqlOutput {

	public MsSqlSchemaSqlOutput(DatabaseMetaData dmd, LoggerInterface logger) {
		super(dmd, logger, MsSqlSchemaQuery.DRIVERNAME);
	}

	@Override
	public boolean defaultCaseInsensitiveComparison(){
		return true;
	}
}
