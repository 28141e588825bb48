/*
 * Reads MySQL table and column metadata with one query on INFORMATION_SCHEMA.COLUMNS, and uses the
 * inherited JDBC lookups for primary and foreign keys. getTables walks rows ordered by schema,
 * table and position, and groups rows that follow each other into Table objects. Each DATA_TYPE is
 * mapped through getInfoSchemaDataType, and then COLUMN_TYPE checks refine the result. Those
 * checks read back the type and size pairs that MySqlSchemaSqlOutput writes, such as tinyint(1)
 * for BIT. When no table is named, the key lookups turn into one inherited call per table from
 * getTableList and join the results.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.ExtendedDataTypes;
import com.milavik.cvf.commons.database.metadata.ForeignKey;
import com.milavik.cvf.commons.database.metadata.PrimaryKey;
import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.logger.LoggerInterface;
import com.milavik.cvf.commons.text.UtilString;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;

public class MySqlSchemaQuery extends JdbcMetaDataSchemaQuery {
    /** Constant for the driver name for MySQL JDBC driver class. */
    public static final String DRIVERNAME = "mysql"; //$NON-NLS-1$

    /** Constructor */
    public MySqlSchemaQuery(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
        super(databaseMetaData, logger, DRIVERNAME);
    }

    /**
     * Retrieve data type from INFORMATION_SCHEMA DATA_TYPE value.
     *
     * @param infoSchemaDataType INFORMATION_SCHEMA COLUMNS DATA_TYPE value
     * @return java.sql.Types data type value
     */
    private static int getInfoSchemaDataType(String infoSchemaDataType) {
        // Matching is exact and case-sensitive against lowercase names. Any other value, null
        // included, reaches the FormatExceptionCode below. Note that text maps to VARCHAR here and
        // only becomes LONGVARCHAR through the COLUMN_TYPE check in getTables.
        if ("char".equals(infoSchemaDataType)) return Types.CHAR;

        if ("varchar".equals(infoSchemaDataType)) return Types.VARCHAR;
        if ("text".equals(infoSchemaDataType)) return Types.VARCHAR;
        if ("tinyint".equals(infoSchemaDataType)) return Types.TINYINT;
        if ("int".equals(infoSchemaDataType)) return Types.INTEGER;
        if ("datetime".equals(infoSchemaDataType)) return Types.TIMESTAMP;
        if ("date".equals(infoSchemaDataType)) return Types.DATE;
        if ("double".equals(infoSchemaDataType)) return Types.DOUBLE;
        if ("longtext".equals(infoSchemaDataType)) return Types.LONGVARCHAR;
        if ("smallint".equals(infoSchemaDataType)) return Types.SMALLINT;
        if ("time".equals(infoSchemaDataType)) return Types.TIME;
        if ("decimal".equals(infoSchemaDataType)) return Types.DECIMAL;

        // An unmapped type such as bigint or float aborts the whole getTables call, because this
        // exception reaches its catch block and is wrapped there.
        throw new FormatExceptionCode("Unknown MySQL INFORMATION_SCHEMA.COLUMNS DATA_TYPE",
                infoSchemaDataType);
    }

    @Override
    public Table[] getTables(String catalog, String schemaPattern, String tableNamePattern,
            String columnNamePattern, SchemaQuery schemaQuery) {
        ArrayList<Table> tables = new ArrayList<Table>();

        // The connection comes from the metadata object and is left open here; try-with-resources
        // closes only the prepared statement.
        try {
            Connection connection = databaseMetaData.getConnection();
            try (PreparedStatement getColumnsStatement = connection.prepareStatement("SELECT "
                            + "TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, "
                            + "COLUMN_NAME, ORDINAL_POSITION, COLUMN_DEFAULT, "
                            + "IS_NULLABLE, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, "
                            + "CHARACTER_OCTET_LENGTH, NUMERIC_PRECISION, "
                            + "NUMERIC_SCALE, CHARACTER_SET_NAME, "
                            + "COLLATION_NAME, COLUMN_TYPE, "
                            + "COLUMN_KEY, EXTRA, "
                            + "PRIVILEGES, COLUMN_COMMENT "
                            + "FROM INFORMATION_SCHEMA.COLUMNS "
                            + "WHERE table_name LIKE ? "
                            + "ORDER BY TABLE_SCHEMA, TABLE_NAME, ORDINAL_POSITION;")) {
            // The pattern feeds a LIKE filter on table name alone, so % and _ in it act as
            // wildcards and matching tables are returned from whichever schemas hold them.
            getColumnsStatement.setString(1, tableNamePattern);
            ResultSet resultSet = getColumnsStatement.executeQuery();

            // These are 1-based positions in the SELECT list above, so COLUMN_TYPE is the
            // fifteenth selected column; adding or reordering selected columns means renumbering
            // these constants.
            final int GETCOLUMNS_EXTRA = 17;
            final int GETCOLUMNS_COLUMN_TYPE = 15;
            final int GETCOLUMNS_NUMERIC_SCALE = 12;
            final int GETCOLUMNS_NUMERIC_PRECISION = 11;
            final int GETCOLUMNS_CHARACTER_MAXIMUM_LENGTH = 9;
            final int GETCOLUMNS_DATA_TYPE = 8;
            final int GETCOLUMNS_IS_NULLABLE = 7;
            final int GETCOLUMNS_COLUMN_DEFAULT = 6;
            final int GETCOLUMNS_COLUMN_NAME = 4;
            final int GETCOLUMNS_TABLE_NAME = 3;
            final int GETCOLUMNS_TABLE_SCHEMA = 2;
            final int GETCOLUMNS_TABLE_CATALOG = 1;

            // Both stay null until the first row arrives, so a non-null tableColumns after the
            // loop means at least one table is still open.
            ArrayList<TableColumn> tableColumns = null;
            Table table = null;
            // Grouping relies on all rows of a table arriving next to each other; the query orders
            // by schema and table name before ORDINAL_POSITION, so each table's rows arrive
            // together.
            while (resultSet.next()) {
                if (table != null) {
                    // A change in schema or table name closes the current table: its collected
                    // columns become its array and it joins the result before a new Table starts
                    // for this row.
                    if (!UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(resultSet
                                    .getString(GETCOLUMNS_TABLE_SCHEMA)))
                                    || !table.getTableName()
                                                    .equals(resultSet.getString(
                                                                    GETCOLUMNS_TABLE_NAME))) {
                        // Create the table
                        table.setTableColumns(tableColumns
                                        .toArray(new TableColumn[tableColumns.size()]));
                        tables.add(table);

                        table = null;
                    }
                }
                // Runs for the first row and right after a table was closed, so each Table gets
                // its own fresh column list.
                if (table == null) {
                    table = new Table(schemaQuery, resultSet.getString(GETCOLUMNS_TABLE_CATALOG),
                                    resultSet.getString(GETCOLUMNS_TABLE_SCHEMA), resultSet
                                                    .getString(GETCOLUMNS_TABLE_NAME));
                    tableColumns = new ArrayList<TableColumn>();
                }

                TableColumn tableColumn = new TableColumn(table);
                tableColumn.setColumnName(resultSet.getString(GETCOLUMNS_COLUMN_NAME));
                // DATA_TYPE is stored both as a java.sql.Types code and, word for word, as the
                // type name; the COLUMN_TYPE checks below may replace either one.
                tableColumn.setDataType(getInfoSchemaDataType(resultSet
                                .getString(GETCOLUMNS_DATA_TYPE)));
                tableColumn.setTypeName(resultSet.getString(GETCOLUMNS_DATA_TYPE));
                tableColumn.setColumnLabel(resultSet.getString(GETCOLUMNS_COLUMN_NAME));
                // getLong and getInt return 0 for SQL NULL, so numeric columns get a character
                // length of 0 and text columns get precision and scale of 0.
                tableColumn.setCharacterMaximumLength(resultSet
                                .getLong(GETCOLUMNS_CHARACTER_MAXIMUM_LENGTH));
                tableColumn.setDefaultValue(resultSet.getString(GETCOLUMNS_COLUMN_DEFAULT));
                tableColumn.setPrecision(resultSet.getInt(GETCOLUMNS_NUMERIC_PRECISION));
                tableColumn.setScale(resultSet.getInt(GETCOLUMNS_NUMERIC_SCALE));
                tableColumn.setAutoIncrement(false);
                tableColumn.setCaseSensitive(false);
                tableColumn.setCurrency(false);
                tableColumn.setDefinitelyWritable(true);

                // Any IS_NULLABLE value other than exactly NO or YES, null included, becomes
                // columnNullableUnknown.
                String nullable = resultSet.getString(GETCOLUMNS_IS_NULLABLE);
                if ("NO".equals(nullable))
                    tableColumn.setNullable(ResultSetMetaData.columnNoNulls);
                else if ("YES".equals(nullable))
                    tableColumn.setNullable(ResultSetMetaData.columnNullable);
                else tableColumn.setNullable(ResultSetMetaData.columnNullableUnknown);

                tableColumn.setReadOnly(false);
                tableColumn.setSearchable(true);
                tableColumn.setSigned(false);
                tableColumn.setWritable(true);

                // COLUMN_TYPE carries the display width, which narrows the base type. A BIT column
                // written by MySqlSchemaSqlOutput as tinyint(1) comes back with DATA_TYPE tinyint,
                // and this check turns it back into BIT with the type name bit. int(8) likewise
                // becomes BIGINT, while int(4) matches no branch and keeps INTEGER from DATA_TYPE.
                String columnType = resultSet.getString(GETCOLUMNS_COLUMN_TYPE);
                if ("tinyint(1)".equals(columnType)) {
                    tableColumn.setDataType(Types.BIT);
                    tableColumn.setTypeName("bit");
                }
                else if ("int(1)".equals(columnType)) {
                    tableColumn.setDataType(Types.TINYINT);
                }
                else if ("int(2)".equals(columnType)) {
                    tableColumn.setDataType(Types.SMALLINT);
                }
                else if ("int(8)".equals(columnType)) {
                    tableColumn.setDataType(Types.BIGINT);
                }
                else if ("text".equals(columnType)) {
                    tableColumn.setDataType(Types.LONGVARCHAR);
                }

                // Only character types get a column size here, copied from the maximum character
                // length; no other type is given a size in this method.
                switch (tableColumn.getDataType()) {
                case java.sql.Types.LONGVARCHAR:
                case java.sql.Types.VARCHAR:
                case java.sql.Types.CHAR:
                    tableColumn.setColumnSize(tableColumn.getCharacterMaximumLength());
                }

                // The match is exact, so only an EXTRA value of precisely auto_increment marks the
                // column SERIAL.
                String extra = resultSet.getString(GETCOLUMNS_EXTRA);
                if ("auto_increment".equals(extra)) tableColumn.setExtendedDataType(ExtendedDataTypes.SERIAL);

                tableColumns.add(tableColumn);

                // Output column info
                if (logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ALLMESSAGES) {
                    // At the all-messages level, each selected value of the row is logged as a
                    // tab-separated name and value, under the column name.
                    logger.log(resultSet.getString(GETCOLUMNS_COLUMN_NAME) + ":");
                    for (int x = 1; x <= resultSet.getMetaData().getColumnCount(); x++) {
                        logger.log("\t" + resultSet.getMetaData().getColumnName(x) + "\t"
                                        + UtilString.ifNull(resultSet.getObject(x), "<null>"));
                    }
                }
            }

            // Save last table
            if (tableColumns != null) {
                // This closes the final table, which the loop never closes because no later row
                // differs from it. If the query returned no rows, tableColumns is still null and
                // the result is an empty array.
                table.setTableColumns(tableColumns.toArray(new TableColumn[tableColumns.size()]));
                tables.add(table);
            }
            }
        }
        catch (Exception e) {
            // Every failure, including an unknown data type or an SQL error, is logged at
            // errors-only level and rethrown wrapped with code 1, so callers get no partial list.
            if (logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY) {
                logger.log("Error with resultSet");
            }
            throw new ExceptionCodeMilaVik(1, e);
        }

        // Tables come out in the ORDER BY sequence, by schema and then by table name.
        return tables.toArray(new Table[tables.size()]);
    }

    /**
     * Get the primary keys.
     *
     * @param catalogName The catalog name.
     * @param schemaName The schema name.
     * @param tableName The table name, or null for the primary keys of all tables.
     * @param primaryKeyName The name of the primary key.
     * @param schemaQuery The SchemaQuery object to assign to the new objects.
     * @return The array of primary keys.
     */
    @Override
    public PrimaryKey[] getPrimaryKeys(String catalogName, String schemaName, String tableName,
            String primaryKeyName, SchemaQuery schemaQuery) {
        // A null table name means all tables. The inherited lookup runs once per table from
        // getTableList, with that table's own schema in place of schemaName, and the results are
        // joined in table order. The catalog and key name are passed through unchanged.
        if (tableName == null) {
            Table[] tables = getTableList(schemaQuery);
            // The table count only sets the starting capacity, since a table may add zero or
            // several keys.
            ArrayList<PrimaryKey> primaryKeys = new ArrayList<PrimaryKey>(tables.length);
            for (Table table : tables) {
                PrimaryKey[] primaryKeysForTable = super.getPrimaryKeys(catalogName, table
                                .getSchemaName(), table.getTableName(), primaryKeyName, schemaQuery);
                Collections.addAll(primaryKeys, primaryKeysForTable);
            }
            return primaryKeys.toArray(new PrimaryKey[0]);
        }
        else
            return super.getPrimaryKeys(catalogName, schemaName, tableName, primaryKeyName,
                            schemaQuery);
    }

    @Override
    public ForeignKey[] getForeignKeys(String catalogName, String schemaName, String tableName,
            String foreignKeyName, SchemaQuery schemaQuery) {
        // Same expansion as getPrimaryKeys: with no table name, foreign keys are gathered per
        // table from getTableList using each table's schema; otherwise the call goes straight to
        // the inherited lookup.
        if (tableName == null) {
            Table[] tables = getTableList(schemaQuery);
            ArrayList<ForeignKey> foreignKeys = new ArrayList<ForeignKey>(tables.length);
            for (Table table : tables) {
                ForeignKey[] foreignKeysForTable = super.getForeignKeys(catalogName, table
                                .getSchemaName(), table.getTableName(), foreignKeyName, schemaQuery);
                Collections.addAll(foreignKeys, foreignKeysForTable);
            }
            return foreignKeys.toArray(new ForeignKey[0]);
        }
        else
            return super.getForeignKeys(catalogName, schemaName, tableName, foreignKeyName,
                            schemaQuery);
    }
}
