package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.database.metadata.TextCase;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;
import java.sql.Types;

/**
 * SQL output for PostgreSQL, the twin of PostgreSqlSchemaQuery.
 */
public class PostgreSqlSchemaSqlOutput extends JdbcMetaDataSchemaSqlOutput {

    /**
     * Passing PostgreSqlSchemaQuery.DRIVERNAME gives the query side and the output side of
     * PostgreSQL one shared driver name.
     */
    public PostgreSqlSchemaSqlOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
        super(databaseMetaData, logger, PostgreSqlSchemaQuery.DRIVERNAME);
    }

    /**
     * Identifiers without quotes are folded to lower case.
     */
    @Override
    public TextCase getUnquotedIdentifierCase() {
        return TextCase.LOWER;
    }

    /**
     * An index always lives in the schema of its table, so its name takes no schema.
     */
    @Override
    public String getSqlIndexName(String schemaName, String indexName) {
        return getSqlObjectName(indexName);
    }

    /**
     * The driver reports text columns as VARCHAR of Integer.MAX_VALUE, which takes no size.
     */
    @Override
    public String getDataSizeSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
        // Both conditions must hold. A VARCHAR(40) keeps its size, and a column of another type
        // with the same size still goes to the superclass.
        if (tableColumn.getDataType() == Types.VARCHAR && tableColumn.getColumnSize() >= Integer.MAX_VALUE) {
            return "";
        }
        return super.getDataSizeSql(tableColumn, schemaSqlOutput);
    }

    /**
     * nextval takes the sequence name as a string literal, not an identifier. So the name goes
     * through toSqlValue as VARCHAR, which quotes it and doubles any quote inside it.
     */
    @Override
    public String getSequenceValueNextSql(String sequenceName) {
        return getSelectWithoutFromSql("nextval(" + toSqlValue(sequenceName, Types.VARCHAR) + ")");
    }
}
