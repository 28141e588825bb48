/*
 * Binds the generic JDBC metadata schema query to the "mssql" driver name without changing how
 * queries work.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Schema Query for MsSql
 */
public class MsSqlSchemaQuery extends JdbcMetaDataSchemaQuery {

	/**
	 * MsSqlSchemaSqlOutput passes this same constant, so both classes report one driver name.
	 */
	public static final String DRIVERNAME = "mssql"; 
	
	public MsSqlSchemaQuery(DatabaseMetaData dmd, LoggerInterface logger) {
		super(dmd, logger, DRIVERNAME);
	}

}
