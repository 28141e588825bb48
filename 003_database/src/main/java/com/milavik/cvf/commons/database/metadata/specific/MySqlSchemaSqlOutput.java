/*
 * Produces MySQL DDL text from the shared metadata model: CREATE TABLE statements, ALTER TABLE
 * primary keys, type names, sizes, default values and function keywords. getTableCreateSql builds
 * each column from getDataTypeSql, getDataSizeSql and getColumnDefaultSql. It calls them through
 * the schemaSqlOutput argument, so that object decides those pieces. The type and size pairs, such
 * as int with (8) for BIGINT, are the forms MySqlSchemaQuery reads back through COLUMN_TYPE. Cases
 * not handled here go to the JDBC superclass.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.DbFunction;
import com.milavik.cvf.commons.database.metadata.PrimaryKey;
import com.milavik.cvf.commons.database.metadata.PrimaryKeyColumn;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;
import java.sql.ResultSetMetaData;
import java.sql.Types;

public class MySqlSchemaSqlOutput extends JdbcMetaDataSchemaSqlOutput {
    public MySqlSchemaSqlOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
        super(databaseMetaData, logger, MySqlSchemaQuery.DRIVERNAME);
    }


    @Override
    public String getDataTypeSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
        // BIT is checked before the same-driver shortcut, so a column read back from MySQL with
        // type name bit still becomes tinyint; with the size (1) it is written as tinyint(1).
        switch (tableColumn.getDataType()) {
            case java.sql.Types.BIT:
                return "tinyint";

            // When the column was read by a schema query with the same driver name as this output
            // and has a type name, that name is reused as is; a MySQL double column is written as
            // double.
            default:
                // Check to see if the database type matched the current type.
                if (tableColumn.getTable().getSchemaQuery().getDriverName().equals(
                                schemaSqlOutput.getDriverName()) && tableColumn.getTypeName() != null)
                    return tableColumn.getTypeName();

                // Otherwise the java.sql.Types code picks the name. The default branch is listed
                // first, but it only runs for codes that no case names, and it returns the stored
                // type name.
                switch (tableColumn.getDataType()) {
                    default:
                        // Assume the type is embedded within the type name, and get this as the output type
                        // when no other types were passed in and the name matches the generic type name.
                        return tableColumn.getTypeName();

                    case java.sql.Types.BLOB:
                        return "BLOB"; 
                    case java.sql.Types.CLOB:
                        return "CLOB"; 

                    case java.sql.Types.CHAR:
                        return "char";
                    case java.sql.Types.VARCHAR:
                        // A VARCHAR whose column size reaches Integer.MAX_VALUE counts as
                        // unlimited and becomes text, which getDataSizeSql pairs with an empty
                        // size.
                        if (tableColumn.getColumnSize() >= Integer.MAX_VALUE)
                            return "text";
                        else return "varchar";
                    case java.sql.Types.LONGVARCHAR:
                        return "text";

                    // All four integer codes share the name int; getDataSizeSql supplies the width
                    // that tells them apart.
                    case java.sql.Types.TINYINT:
                        return "int"; // size is output as int(1)
                    case java.sql.Types.SMALLINT:
                        return "int"; // size is output as int(2)
                    case java.sql.Types.INTEGER:
                        return "int"; // size is output as int(4)
                    case java.sql.Types.BIGINT:
                        return "int"; // size is output as int(8)

                    case java.sql.Types.DECIMAL:
                        return "DECIMAL";
                    case java.sql.Types.NUMERIC:
                        return "NUMERIC";

                    case java.sql.Types.FLOAT:
                        return "FLOAT";
                    case java.sql.Types.REAL:
                        return "REAL";
                    case java.sql.Types.DOUBLE:
                        return "DOUBLE";

                    case java.sql.Types.DATE:
                        return "date";
                    case java.sql.Types.TIME:
                        return "TIME";
                    case java.sql.Types.TIMESTAMP:
                        return "datetime";
                    case java.sql.Types.DATALINK:
                        return "DATALINK";

                    case java.sql.Types.BINARY:
                        return "BINARY";
                    case java.sql.Types.VARBINARY:
                        return "VARBINARY";
                    case java.sql.Types.LONGVARBINARY:
                        return "LONGVARBINARY";

                    case java.sql.Types.NULL:
                        return "NULL";
                    case java.sql.Types.OTHER:
                        return "OTHER";
                    case java.sql.Types.JAVA_OBJECT:
                        return "JAVA_OBJECT";
                    case java.sql.Types.DISTINCT:
                        return "DISTINCT";
                    case java.sql.Types.STRUCT:
                        return "STRUCT";
                    case java.sql.Types.ARRAY:
                        return "ARRAY";
                    case java.sql.Types.REF:
                        return "REF";
                    case java.sql.Types.BOOLEAN:
                        return "BOOLEAN";
                }
        }
    }

  
    @Override
    public String getDataSizeSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
        // These widths are what MySqlSchemaQuery maps back from COLUMN_TYPE: (1) gives TINYINT,
        // (2) SMALLINT and (8) BIGINT, while (4) falls back to INTEGER through DATA_TYPE int. BIT
        // also uses (1), but after the name tinyint.
        switch (tableColumn.getDataType()) {
            case java.sql.Types.BIT:
                return "(1)";
            case java.sql.Types.TINYINT:
                return "(1)";
            case java.sql.Types.SMALLINT:
                return "(2)";
            case java.sql.Types.INTEGER:
                return "(4)";
            case java.sql.Types.BIGINT:
                return "(8)";

            case java.sql.Types.VARCHAR:
                // If at Integer.MAX_VALUE or larger (unlimited size) then do not put a value.
                if (tableColumn.getColumnSize() >= Integer.MAX_VALUE) return "";
                // A bounded VARCHAR leaves the switch here, so its size comes from the inherited
                // logic, as it does for every type not listed.
                break;

            case java.sql.Types.LONGVARCHAR: // text, longvarchar, ntext, clob
                // Do not put a value for size since MySQL has no size values for
                // TEXT, MEDIUMTEXT, or LONGTEXT sizes.
                return "";
        }

        return super.getDataSizeSql(tableColumn, schemaSqlOutput);
    }

  
    @Override
    public String getDbFunction(DbFunction dbFunction) {
        // Only these three function types get MySQL keywords; any other type is resolved by the
        // superclass.
        switch (dbFunction.getFunctionType()) {
            case DbFunction.TODAY:
                return "current_date";
            case DbFunction.CURRENT_TIMESTAMP:
                return "current_timestamp";
            case DbFunction.USERNAME:
                return "current_user";

            default:
                return super.getDbFunction(dbFunction);
        }
    }

 
    @Override
    public String getColumnDefaultSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
        // A value that already starts with a single quote is kept as a literal; any other value is
        // converted with toSqlValue as if it were VARCHAR text.
        String value = super.getColumnDefaultSql(tableColumn, schemaSqlOutput);

        if (value.startsWith("'")) return value;

        return toSqlValue(value, Types.VARCHAR);
    }

    @Override
    public String getTableCreateSql(Table table, SchemaSqlOutput schemaSqlOutput) {
        // Each column goes on its own line, indented two spaces, with commas between columns. For
        // example, a table t with one NOT NULL INTEGER column gives CREATE TABLE `t` (, then the
        // name from getSqlColumnName followed by int(4) NOT NULL, then );, each line ended by
        // endOfLineIndicator.
        TableColumn[] columns = table.getTableColumns();

        StringBuilder tableSql = new StringBuilder();
        tableSql.append("CREATE TABLE `").append(table.getTableName()).append("` (").append(
                        endOfLineIndicator).append("  ");

        // Put out each column first
        for (int i = 0; i < columns.length; i++) {
            TableColumn tableColumn = columns[i];

            // Add seperator
            if (i != 0) tableSql.append(",").append(endOfLineIndicator).append("  ");

            tableSql.append(getSqlColumnName(tableColumn.getColumnName()));
            // Type, size and default come from schemaSqlOutput rather than this object, so the
            // passed output controls those parts while the statement layout stays fixed here.
            tableSql.append(" ").append(schemaSqlOutput.getDataTypeSql(tableColumn, schemaSqlOutput));
            tableSql.append(schemaSqlOutput.getDataSizeSql(tableColumn, schemaSqlOutput));

            // Only columnNoNulls adds NOT NULL; nullable and unknown columns get no constraint.
            if (tableColumn.isNullable() == ResultSetMetaData.columnNoNulls)
                tableSql.append(" NOT NULL");

            // Check for default values
            switch (tableColumn.getDataType()) {
                // Do not export default for LONGVARCHAR or BLOB
                case java.sql.Types.LONGVARCHAR:
                // LONGVARCHAR and BLOB columns get no default clause, even when a default value
                // was read.
                case java.sql.Types.BLOB:
                    break;

                default:
                    // A stored default is written through getColumnDefaultSql. Without one, only a
                    // columnNullable column gets an explicit default NULL, and a NOT NULL column
                    // gets no default clause.
                    if (tableColumn.getDefaultValue() != null) {
                        String defaultValue = schemaSqlOutput.getColumnDefaultSql(tableColumn,
                                        schemaSqlOutput);
                        if (defaultValue != null) {

                            tableSql.append(" default ").append(
                                            schemaSqlOutput.getColumnDefaultSql(tableColumn,
                                                            schemaSqlOutput));
                        }
                    }
                    // if nullable then the default is NULL so put out NULL here.
                    else if (tableColumn.getNullable() == ResultSetMetaData.columnNullable)
                        tableSql.append(" default NULL");
            }
        }

        // The closing parenthesis goes on its own line, followed by a semicolon and a final line
        // end.
        tableSql.append("").append(endOfLineIndicator).append(")");
        tableSql.append(";").append(endOfLineIndicator).append("");

        return tableSql.toString();
    }


    /**
     * Any name with a character that changes under lower-casing is wrapped in double quotes, so
     * userId becomes "userId" while user_id comes back unchanged.
     */
    @Override
    public String getSqlObjectName(String columnName) {
        // Quote names that are not all lower case.
        if (!columnName.equals(columnName.toLowerCase()))
            return "\"" + columnName + "\"";
        else return columnName;
    }


    @Override
    public String getPrimaryKeyCreateSql(PrimaryKey primaryKey, SchemaSqlOutput schemaSqlOutput) {
        StringBuilder stringBuilder = new StringBuilder();
        // Columns are joined with a comma and a space in array order. A key on a and b gives ALTER
        // TABLE, the name from getSqlTableName, ADD PRIMARY KEY (a, b); and a line end.
        PrimaryKeyColumn[] primaryKeyColumns = primaryKey.getPrimaryKeyColums();

        stringBuilder.append("ALTER TABLE ").append(
                        getSqlTableName(primaryKey.getSchemaName(), primaryKey.getTableName()))
                        .append(" ADD PRIMARY KEY (");

        for (int i = 0; i < primaryKeyColumns.length; i++) {
            if (i != 0) stringBuilder.append(", ");
            stringBuilder.append(primaryKeyColumns[i].getColumnName());
        }

        stringBuilder.append(");").append(endOfLineIndicator);

        return stringBuilder.toString();
    }

  
    /**
     * Always answers true for this MySQL output.
     */
    @Override
    public boolean defaultCaseInsensitiveComparison() {
        return true;
    }
}
