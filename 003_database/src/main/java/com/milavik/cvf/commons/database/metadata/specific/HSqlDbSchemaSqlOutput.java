package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.TextCase;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * SQL output for HSQLDB, the twin of HSqlDbSchemaQuery.
 */
public class HSqlDbSchemaSqlOutput extends JdbcMetaDataSchemaSqlOutput {

    /**
     * Passing HSqlDbSchemaQuery.DRIVERNAME gives this output the same driver name as the query
     * class it pairs with.
     */
    public HSqlDbSchemaSqlOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
        super(databaseMetaData, logger, HSqlDbSchemaQuery.DRIVERNAME);
    }

    /**
     * Identifiers without quotes are folded to upper case.
     */
    @Override
    public TextCase getUnquotedIdentifierCase() {
        return TextCase.UPPER;
    }
}
