/*
 * Sets SQL output for drivers that use plain JDBC metadata: unquoted identifiers keep their exact
 * case, and comparisons are case-sensitive by default.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.TextCase;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Sql Output for Schema using Normal JdbcMetaData
 */
public class JdbcMetaDataSchemaSqlOutput extends SchemaSqlOutput {

	public JdbcMetaDataSchemaSqlOutput(DatabaseMetaData dmd, LoggerInterface logger, String driverName) {
		super(dmd, logger, driverName);
	}

	@Override
	public TextCase getUnquotedIdentifierCase(){
		return TextCase.EXACT;
	}
	
	@Override
	public boolean defaultCaseInsensitiveComparison(){
		return false;
	}
	
}
