/*
 * Supplies Oracle script punctuation to the shared JDBC SQL writer: statements end with a newline,
 * a slash line separates commands, and unquoted identifiers are treated as upper case.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.TextCase;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

public class OracleSchemaSqlOutput extends JdbcMetaDataSchemaSqlOutput {
    public OracleSchemaSqlOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
        super(databaseMetaData, logger, OracleSchemaQuery.DRIVERNAME);
    }

 
    @Override
    public String getCommandTerminator() {
        return "\n";
    }


    @Override
    public String getCommandSeparator() {
        return "/" + "\n";
    }


    @Override
    public TextCase getUnquotedIdentifierCase() {
        return TextCase.UPPER;
    }
}
