package com.milavik.cvf.commons.database.metadata;

import com.milavik.cvf.commons.database.ToSqlValue;
import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;
import java.sql.ResultSetMetaData;
import java.sql.Types;

/**
 * An abstract class for writing the SQL of one database vendor: object names and quoting, command
 * terminators, INSERT statements and the CREATE statements for tables, indexes, keys, constraints,
 * sequences, routines and triggers. Methods that take a <em>SchemaSqlOutput</em> argument write for
 * that target output, normally the instance itself.
 */
public abstract class SchemaSqlOutput extends DbCommon {
  /**
   * Line end written inside and after the generated statements.
   */
  protected String endOfLineIndicator = "\n";

  /**
   * SchemaSqlOutput constructor.
   *
   * @param databaseMetaData Instance of <em>DatabaseMetaData</em>. May be <em>NULL</em>: no method here reads it.
   * @param logger Class for log output.
   * @param driverName Driver name of the vendor written.
   */
  protected SchemaSqlOutput(final DatabaseMetaData databaseMetaData, final LoggerInterface logger,
      final String driverName) {
    super(databaseMetaData, logger, driverName);
  }

  /**
   * Case the database folds unquoted identifiers to. Names in another case must be quoted.
   *
   * @return Case of unquoted identifiers.
   */
  public abstract TextCase getUnquotedIdentifierCase();

  /**
   * Whether names are compared without regard to case by default.
   *
   * @return true if names compare case insensitively.
   */
  public abstract boolean defaultCaseInsensitiveComparison();

  /**
   * Returns the schema qualified SQL name of the table, e.g. <em>dbtest.orders</em>.
   *
   * @param table Table to name.
   * @param schemaSqlOutput Output that writes the name.
   * @return SQL name of the table.
   */
  public static String getSqlTableName(final Table table, final SchemaSqlOutput schemaSqlOutput) {
    // An empty or null schema on the table gives an unqualified name.
    return schemaSqlOutput.getSqlTableName(table.getSchemaName(), table.getTableName());
  }

  /**
   * Returns the CREATE TABLE statements of all the passed tables, in order.
   *
   * @param tables Tables to write.
   * @param schemaSqlOutput Output that writes the statements.
   * @return CREATE TABLE statements.
   */
  public static String getTablesCreateSql(final Table[] tables,
      final SchemaSqlOutput schemaSqlOutput) {
    final StringBuilder sql = new StringBuilder();
    // Each statement already carries its terminator and separator, so the pieces are simply
    // concatenated.
    for (final Table table : tables) {
      // Called on schemaSqlOutput so that the target vendor's overrides apply.
      sql.append(schemaSqlOutput.getTableCreateSql(table, schemaSqlOutput));
    }
    return sql.toString();
  }

  /**
   * Ends each statement, ";" by default.
   *
   * @return Statement terminator.
   */
  public String getCommandTerminator() {
    return ";";
  }

  /**
   * Written after the terminator between statements, a line end by default.
   *
   * @return Statement separator.
   */
  public String getCommandSeparator() {
    return endOfLineIndicator;
  }

  /**
   * Returns the name as SQL, in double quotes when it is not in the case of unquoted identifiers or
   * holds characters other than letters, digits and underscores. With <em>TextCase.LOWER</em>,
   * <em>orders</em> stays as is and <em>Orders</em> becomes <em>"Orders"</em>.
   *
   * @param name Name of a database object.
   * @return SQL name.
   */
  public String getSqlObjectName(final String name) {
    // An empty name, or one starting with a digit, is always quoted, since neither can be written
    // as an unquoted identifier.
    boolean quote = name.isEmpty() || Character.isDigit(name.charAt(0));
    // Stops at the first character that forces quoting. Character.isLetterOrDigit also accepts
    // non-ASCII letters, so a name such as été passes this check.
    for (int i = 0; i < name.length() && !quote; i++) {
      final char c = name.charAt(i);
      quote = !(Character.isLetterOrDigit(c) || c == '_');
    }
    // With UPPER, ORDERS stays bare and Orders is quoted. Any other case leaves only the character
    // rule above.
    switch (getUnquotedIdentifierCase()) {
      case UPPER:
        quote = quote || !name.equals(name.toUpperCase());
        break;
      case LOWER:
        quote = quote || !name.equals(name.toLowerCase());
        break;
      default:
        break;
    }
    if (quote) {
      // Embedded double quotes are doubled: a"b becomes "a""b".
      return "\"" + name.replace("\"", "\"\"") + "\"";
    }
    return name;
  }

  /**
   * Returns the column name as SQL.
   *
   * @param columnName Column name.
   * @return SQL column name.
   */
  public String getSqlColumnName(final String columnName) {
    return getSqlObjectName(columnName);
  }

  /**
   * Returns the table name as SQL, qualified by the schema when a schema is given.
   *
   * @param schemaName Schema name. May be <em>NULL</em> or empty.
   * @param tableName Table name.
   * @return SQL table name.
   */
  public String getSqlTableName(final String schemaName, final String tableName) {
    if (schemaName == null || schemaName.isEmpty()) {
      return getSqlObjectName(tableName);
    }
    // Each part is quoted on its own. With LOWER, schema Sales and table orders give
    // "Sales".orders.
    return getSqlObjectName(schemaName) + "." + getSqlObjectName(tableName);
  }

  /**
   * Returns the index name as SQL, qualified by the schema when a schema is given.
   *
   * @param schemaName Schema name. May be <em>NULL</em> or empty.
   * @param indexName Index name.
   * @return SQL index name.
   */
  public String getSqlIndexName(final String schemaName, final String indexName) {
    // Index names follow the table naming rules and the same schema qualification.
    return getSqlTableName(schemaName, indexName);
  }

  /**
   * Returns a value as an SQL literal for a column of the passed type: character and date/time values
   * in single quotes with quotes doubled (O'Brien gives 'O''Brien'), other values as given, and
   * <em>NULL</em> as NULL.
   *
   * @param value Value as text.
   * @param dataType JDBC <code>java.sql.Types</code> type of the column.
   * @return SQL literal.
   */
  public String toSqlValue(final String value, final int dataType) {
    // A null value becomes the bare keyword NULL, whatever the type.
    if (value == null) {
      return "NULL";
    }
    switch (dataType) {
      case Types.CHAR:
      case Types.VARCHAR:
      case Types.LONGVARCHAR:
      case Types.NCHAR:
      case Types.NVARCHAR:
      case Types.LONGNVARCHAR:
      case Types.CLOB:
      case Types.DATE:
      case Types.TIME:
      case Types.TIMESTAMP:
        return ToSqlValue.toSqlValue(value);
      // Numbers, booleans and every other type are written verbatim, so the text must already be a
      // valid SQL literal.
      default:
        return value;
    }
  }

  /**
   * Returns the INSERT statement with a <code>?</code> parameter for each column, e.g.
   * <em>INSERT INTO t(a,b)VALUES(?,?)</em>, with no terminator, for <em>prepareStatement</em>.
   *
   * @param table Table to insert into.
   * @param columnNames Names of the columns to insert. <em>NULL</em> for all the columns of the table.
   * @param primaryKeyColumnNames Names of key columns the database fills in, left out of the
   *          statement. May be <em>NULL</em>.
   * @param schemaSqlOutput Output that writes the statement.
   * @return INSERT statement.
   */
  public String getInsertSql(final Table table, String[] columnNames,
      final String[] primaryKeyColumnNames, final SchemaSqlOutput schemaSqlOutput) {
    // Null means all columns, in table order. Only the parameter is reassigned; no caller array is
    // touched.
    if (columnNames == null) {
      final TableColumn[] tableColumns = table.getTableColumns();
      columnNames = new String[tableColumns.length];
      for (int i = 0; i < tableColumns.length; i++) {
        columnNames[i] = tableColumns[i].getColumnName();
      }
    }
    final StringBuilder names = new StringBuilder();
    final StringBuilder values = new StringBuilder();
    for (final String columnName : columnNames) {
      // Matching uses String.equals through List.contains, so the case must agree exactly.
      if (primaryKeyColumnNames != null
          && java.util.Arrays.asList(primaryKeyColumnNames).contains(columnName)) {
        continue;
      }
      // A comma goes before every written name except the first, so skipped key columns leave no
      // stray commas.
      if (names.length() != 0) {
        names.append(",");
        values.append(",");
      }
      names.append(schemaSqlOutput.getSqlColumnName(columnName));
      values.append("?");
    }
    return "INSERT INTO " + getSqlTableName(table, schemaSqlOutput) + "(" + names + ")VALUES("
        + values + ")";
  }

  /**
   * Returns a query that selects an expression without a table, e.g. <em>SELECT CURRENT_USER;</em>.
   *
   * @param expression SQL expression.
   * @return Query.
   */
  public String getSelectWithoutFromSql(final String expression) {
    // Includes the terminator, unlike getInsertSql.
    return "SELECT " + expression + getCommandTerminator();
  }

  /**
   * Returns the query that reads the next value of a sequence.
   *
   * @param sequenceName Sequence name.
   * @return Query.
   */
  public String getSequenceValueNextSql(final String sequenceName) {
    return getSelectWithoutFromSql("NEXT VALUE FOR " + getSqlObjectName(sequenceName));
  }

  /**
   * Returns the query that reads the value last given to a serial column.
   *
   * @param tableColumn Serial column.
   * @param schemaSqlOutput Output that writes the query.
   * @return Query.
   */
  public String getLastSerialSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    return getSelectWithoutFromSql("@@IDENTITY");
  }

  /**
   * Returns the query that reads the current timestamp.
   *
   * @param schemaSqlOutput Output that writes the query.
   * @return Query.
   */
  public String getCurrentTimestampSql(final SchemaSqlOutput schemaSqlOutput) {
    return getSelectWithoutFromSql(getDbFunction(new DbFunction(DbFunction.CURRENT_TIMESTAMP)));
  }

  /**
   * Returns the query that reads the current user.
   *
   * @param schemaSqlOutput Output that writes the query.
   * @return Query.
   */
  public String getCurrentUserSql(final SchemaSqlOutput schemaSqlOutput) {
    return getSelectWithoutFromSql(getDbFunction(new DbFunction(DbFunction.USERNAME)));
  }

  /**
   * Returns the SQL of a database function. Throws <em>FormatExceptionCode</em> for a function the
   * vendor lacks.
   *
   * @param dbFunction Database function.
   * @return SQL expression.
   */
  public String getDbFunction(final DbFunction dbFunction) {
    // Only these three function types are known. Any other throws, and getColumnDefaultSql passes
    // the exception on.
    switch (dbFunction.getFunctionType()) {
      case DbFunction.TODAY:
        return "CURRENT_DATE";
      case DbFunction.CURRENT_TIMESTAMP:
        return "CURRENT_TIMESTAMP";
      case DbFunction.USERNAME:
        return "CURRENT_USER";
      default:
        throw new FormatExceptionCode("Unknown DbFunction type.", dbFunction.getFunctionType());
    }
  }

  /**
   * Returns the SQL name of a <em>DataTypeUnits</em> unit.
   *
   * @param unitType <em>DataTypeUnits</em> unit.
   * @return SQL unit name.
   */
  public String getUnitTypeSql(final int unitType) {
    // Any other unit throws FormatExceptionCode carrying the unknown code.
    switch (unitType) {
      case DataTypeUnits.TIME_YEAR:
        return "YEAR";
      case DataTypeUnits.TIME_MONTH:
        return "MONTH";
      case DataTypeUnits.TIME_DAY:
        return "DAY";
      case DataTypeUnits.TIME_HOUR:
        return "HOUR";
      case DataTypeUnits.TIME_MINUTE:
        return "MINUTE";
      case DataTypeUnits.TIME_SECOND:
        return "SECOND";
      default:
        throw new FormatExceptionCode("Unknown unitType.", unitType);
    }
  }

  /**
   * Returns the SQL type name of the column. A column read through the same driver keeps its type
   * name; otherwise the JDBC type gives the standard SQL name.
   *
   * @param tableColumn Column.
   * @param schemaSqlOutput Output that writes the type.
   * @return SQL type name.
   */
  public String getDataTypeSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    // The vendor type name is kept only when source and target share a driver name and the name is
    // non-null. Otherwise the JDBC type is mapped, so a copy to another vendor gets standard
    // names.
    if (tableColumn.getTable().getSchemaQuery().getDriverName()
        .equals(schemaSqlOutput.getDriverName()) && tableColumn.getTypeName() != null) {
      return tableColumn.getTypeName();
    }
    switch (tableColumn.getDataType()) {
      case Types.BIT:
        return "BIT";
      case Types.BOOLEAN:
        return "BOOLEAN";
      case Types.TINYINT:
        return "TINYINT";
      case Types.SMALLINT:
        return "SMALLINT";
      case Types.INTEGER:
        return "INTEGER";
      case Types.BIGINT:
        return "BIGINT";
      case Types.DECIMAL:
        return "DECIMAL";
      case Types.NUMERIC:
        return "NUMERIC";
      case Types.FLOAT:
        return "FLOAT";
      case Types.REAL:
        return "REAL";
      case Types.DOUBLE:
        // The standard SQL name has two words.
        return "DOUBLE PRECISION";
      case Types.CHAR:
        return "CHAR";
      case Types.VARCHAR:
        return "VARCHAR";
      case Types.LONGVARCHAR:
        return "LONGVARCHAR";
      case Types.DATE:
        return "DATE";
      case Types.TIME:
        return "TIME";
      case Types.TIMESTAMP:
        return "TIMESTAMP";
      case Types.BINARY:
        return "BINARY";
      case Types.VARBINARY:
        return "VARBINARY";
      case Types.LONGVARBINARY:
        return "LONGVARBINARY";
      case Types.BLOB:
        return "BLOB";
      case Types.CLOB:
        return "CLOB";
      default:
        // Unmapped types fall back to the source driver's type name, which may be null.
        return tableColumn.getTypeName();
    }
  }

  /**
   * Returns the size written after the type name, e.g. <em>(40)</em> for a VARCHAR of 40 or
   * <em>(10,2)</em> for a DECIMAL of precision 10 and scale 2; empty for types without a size.
   *
   * @param tableColumn Column.
   * @param schemaSqlOutput Output that writes the size.
   * @return SQL size.
   */
  public String getDataSizeSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    // Dispatched through schemaSqlOutput so a subclass can change one size rule without repeating
    // this switch. Only these six types get a size.
    switch (tableColumn.getDataType()) {
      case Types.CHAR:
      case Types.VARCHAR:
        return schemaSqlOutput.getDataSizeVarCharSql(tableColumn, schemaSqlOutput);
      case Types.DECIMAL:
      case Types.NUMERIC:
        return schemaSqlOutput.getDataSizeDecimalSql(tableColumn, schemaSqlOutput);
      case Types.TIME:
        return schemaSqlOutput.getDataSizeTimeSql(tableColumn, schemaSqlOutput);
      case Types.TIMESTAMP:
        return schemaSqlOutput.getDataSizeTimestampSql(tableColumn, schemaSqlOutput);
      default:
        return "";
    }
  }

  /**
   * Size of character columns: <em>(columnSize)</em>.
   */
  public String getDataSizeVarCharSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    return "(" + tableColumn.getColumnSize() + ")";
  }

  /**
   * Size of decimal columns: <em>(precision,scale)</em>; none when the precision is 0 (a NUMERIC
   * declared without one).
   */
  public String getDataSizeDecimalSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    // Precision 10 and scale 2 give (10,2). Precision 0 gives nothing.
    if (tableColumn.getPrecision() == 0) {
      return "";
    }
    return "(" + tableColumn.getPrecision() + "," + tableColumn.getScale() + ")";
  }

  /**
   * Size of TIME columns: none.
   */
  public String getDataSizeTimeSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    return "";
  }

  /**
   * Size of TIMESTAMP columns: none.
   */
  public String getDataSizeTimestampSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    return "";
  }

  /**
   * Returns the column default as SQL: the default function, else the default value. The default
   * of a character column is quoted unless it already starts with a quote (as JDBC reports it); any
   * other default, a number or a function call such as <em>CURRENT_DATE</em> or <em>now()</em>, is
   * written as the server reported it.
   *
   * @param tableColumn Column with a default.
   * @param schemaSqlOutput Output that writes the default.
   * @return SQL default.
   */
  public String getColumnDefaultSql(final TableColumn tableColumn,
      final SchemaSqlOutput schemaSqlOutput) {
    // A default function takes precedence over a default value.
    if (tableColumn.getDefaultFunction() != null) {
      return schemaSqlOutput.getDbFunction(tableColumn.getDefaultFunction());
    }
    // Not null on this path: getTableCreateSql calls this method only when a value or function is
    // set, and the function is null here.
    final String value = tableColumn.getDefaultValue();
    final int dataType = tableColumn.getDataType();
    // toSqlValue quotes the character and date/time types only; a date/time default stays as reported.
    if (value.startsWith("'") || dataType == Types.DATE || dataType == Types.TIME || dataType == Types.TIMESTAMP) {
      return value;
    }
    // Character defaults are quoted, so abc becomes 'abc'. Numbers are written as given.
    return schemaSqlOutput.toSqlValue(value, dataType);
  }

  /**
   * Returns the CREATE TABLE statement: each column with type, size, default and NOT NULL.
   *
   * @param table Table.
   * @param schemaSqlOutput Output that writes the statement.
   * @return CREATE TABLE statement.
   */
  public String getTableCreateSql(final Table table, final SchemaSqlOutput schemaSqlOutput) {
    final TableColumn[] tableColumns = table.getTableColumns();
    final StringBuilder sql = new StringBuilder();
    sql.append("CREATE TABLE ").append(getSqlTableName(table, schemaSqlOutput)).append(" (");
    for (int i = 0; i < tableColumns.length; i++) {
      final TableColumn tableColumn = tableColumns[i];
      // The comma goes before the line break, so the first column has none. Example output: CREATE
      // TABLE t (, line break, two spaces, a INTEGER, comma, line break, two spaces, b VARCHAR(40)
      // NOT NULL, line break, then );.
      sql.append(i == 0 ? "" : ",").append(endOfLineIndicator).append("  ");
      sql.append(schemaSqlOutput.getSqlColumnName(tableColumn.getColumnName())).append(" ");
      // The size follows the type with no space, giving VARCHAR(40).
      sql.append(schemaSqlOutput.getDataTypeSql(tableColumn, schemaSqlOutput));
      sql.append(schemaSqlOutput.getDataSizeSql(tableColumn, schemaSqlOutput));
      if (tableColumn.getDefaultValue() != null || tableColumn.getDefaultFunction() != null) {
        sql.append(" DEFAULT ")
            .append(schemaSqlOutput.getColumnDefaultSql(tableColumn, schemaSqlOutput));
      }
      // columnNullable and columnNullableUnknown write nothing.
      if (tableColumn.getNullable() == ResultSetMetaData.columnNoNulls) {
        sql.append(" NOT NULL");
      }
    }
    sql.append(endOfLineIndicator).append(")").append(getCommandTerminator())
        .append(getCommandSeparator());
    return sql.toString();
  }

  /**
   * Returns the CREATE INDEX statement, with UNIQUE for unique indexes and DESC after descending
   * columns.
   *
   * @param index Index.
   * @param schemaSqlOutput Output that writes the statement.
   * @return CREATE INDEX statement.
   */
  public String getIndexCreateSql(final Index index, final SchemaSqlOutput schemaSqlOutput) {
    final IndexColumn[] indexColumns = index.getIndexColumns();
    final StringBuilder sql = new StringBuilder();
    // isNonUnique false adds UNIQUE. The index name is qualified by the index's own schema.
    sql.append("CREATE ").append(index.isNonUnique() ? "" : "UNIQUE ").append("INDEX ")
        .append(getSqlIndexName(index.getSchemaName(), index.getIndexName())).append(" ON ")
        .append(getSqlTableName(index.getSchemaName(), index.getTableName())).append(" (");
    for (int i = 0; i < indexColumns.length; i++) {
      sql.append(i == 0 ? "" : ", ").append(getSqlColumnName(indexColumns[i].getColumnName()))
          .append(indexColumns[i].isDescending() ? " DESC" : "");
    }
    sql.append(")").append(getCommandTerminator()).append(getCommandSeparator());
    return sql.toString();
  }

  /**
   * Returns the ALTER TABLE statement that adds the primary key.
   *
   * @param primaryKey Primary key.
   * @param schemaSqlOutput Output that writes the statement.
   * @return ALTER TABLE statement.
   */
  public String getPrimaryKeyCreateSql(final PrimaryKey primaryKey,
      final SchemaSqlOutput schemaSqlOutput) {
    // Columns are written in array order, which is the key order.
    final PrimaryKeyColumn[] primaryKeyColumns = primaryKey.getPrimaryKeyColums();
    final StringBuilder sql = new StringBuilder();
    // getConstraintNameSql returns either empty text or text ending in a space, so "ADD PRIMARY
    // KEY" reads correctly with or without a name.
    sql.append("ALTER TABLE ")
        .append(getSqlTableName(primaryKey.getSchemaName(), primaryKey.getTableName()))
        .append(" ADD ").append(getConstraintNameSql(primaryKey.getPrimaryKeyName()))
        .append("PRIMARY KEY (");
    for (int i = 0; i < primaryKeyColumns.length; i++) {
      sql.append(i == 0 ? "" : ", ").append(getSqlColumnName(primaryKeyColumns[i].getColumnName()));
    }
    sql.append(")").append(getCommandTerminator()).append(getCommandSeparator());
    return sql.toString();
  }

  /**
   * Returns the ALTER TABLE statement that adds the foreign key, with ON DELETE and ON UPDATE for
   * cascading and set-null rules.
   *
   * @param foreignKey Foreign key.
   * @param schemaSqlOutput Output that writes the statement.
   * @return ALTER TABLE statement.
   */
  public String getForeignKeyCreateSql(final ForeignKey foreignKey,
      final SchemaSqlOutput schemaSqlOutput) {
    final ForeignKeyColumn[] foreignKeyColumns = foreignKey.getForeignKeyColums();
    final StringBuilder foreignColumns = new StringBuilder();
    final StringBuilder primaryColumns = new StringBuilder();
    // Foreign and referenced columns are paired by position, so both lists keep the same order.
    for (int i = 0; i < foreignKeyColumns.length; i++) {
      foreignColumns.append(i == 0 ? "" : ", ")
          .append(getSqlColumnName(foreignKeyColumns[i].getForeignColumnName()));
      primaryColumns.append(i == 0 ? "" : ", ")
          .append(getSqlColumnName(foreignKeyColumns[i].getPrimaryColumnName()));
    }
    return "ALTER TABLE " + getSqlTableName(foreignKey.getSchemaName(), foreignKey.getTableName())
        + " ADD " + getConstraintNameSql(foreignKey.getForeignKeyName()) + "FOREIGN KEY ("
        + foreignColumns + ") REFERENCES "
        + getSqlTableName(foreignKey.getPrimarySchemaName(), foreignKey.getPrimaryTableName())
        + " (" + primaryColumns + ")" + getRuleSql(" ON DELETE", foreignKey.getDeleteRule())
        + getRuleSql(" ON UPDATE", foreignKey.getUpdateRule()) + getCommandTerminator()
        + getCommandSeparator();
  }

  /**
   * Only cascade and set-null produce a clause. Restrict, no action and set-default write nothing.
   */
  private static String getRuleSql(final String event, final short rule) {
    switch (rule) {
      case DatabaseMetaData.importedKeyCascade:
        return event + " CASCADE";
      case DatabaseMetaData.importedKeySetNull:
        return event + " SET NULL";
      default:
        return "";
    }
  }

  private String getConstraintNameSql(final String constraintName) {
    // A null or empty name leaves the constraint unnamed.
    if (constraintName == null || constraintName.isEmpty()) {
      return "";
    }
    // The trailing space lets the keyword that follows be appended directly.
    return "CONSTRAINT " + getSqlObjectName(constraintName) + " ";
  }

  /**
   * Returns the ALTER TABLE statement that adds the constraint: UNIQUE over its columns, or CHECK
   * with its expression when it has no columns.
   *
   * @param constraint Constraint.
   * @param schemaSqlOutput Output that writes the statement.
   * @return ALTER TABLE statement.
   */
  public String getConstraintCreateSql(final Constraint constraint,
      final SchemaSqlOutput schemaSqlOutput) {
    final ConstraintColumn[] constraintColumns = constraint.getConstraintColumns();
    final StringBuilder sql = new StringBuilder();
    sql.append("ALTER TABLE ")
        .append(getSqlTableName(constraint.getTableSchemaName(), constraint.getTableName()))
        .append(" ADD ").append(getConstraintNameSql(constraint.getConstraintName()));
    // Null columns mean a CHECK constraint. The closing parenthesis written after this block
    // serves both branches.
    if (constraintColumns != null) {
      sql.append("UNIQUE (");
      for (int i = 0; i < constraintColumns.length; i++) {
        sql.append(i == 0 ? "" : ", ").append(getSqlColumnName(constraintColumns[i].getColumnName()));
      }
    } else {
      // The expression is written as stored, without quoting.
      sql.append("CHECK (").append(constraint.getCheckExpression());
    }
    sql.append(")").append(getCommandTerminator()).append(getCommandSeparator());
    return sql.toString();
  }

  /**
   * Returns the CREATE SEQUENCE statement. A maximum of <em>Long.MAX_VALUE</em> is left out.
   *
   * @param sequence Sequence.
   * @param schemaSqlOutput Output that writes the statement.
   * @return CREATE SEQUENCE statement.
   */
  public String getSequenceCreateSql(final Sequence sequence,
      final SchemaSqlOutput schemaSqlOutput) {
    // MINVALUE is always written. A maximum of Long.MAX_VALUE is omitted, and NO CYCLE is written
    // explicitly. Start 1, step 1, min 1, no cycle give: START WITH 1 INCREMENT BY 1 MINVALUE 1 NO
    // CYCLE.
    return "CREATE SEQUENCE "
        + getSqlTableName(sequence.getSchemaName(), sequence.getSequenceName()) + " START WITH "
        + sequence.getStartValue() + " INCREMENT BY " + sequence.getIncrementByValue()
        + " MINVALUE " + sequence.getMinimumValue()
        + (sequence.getMaximumValue() != Long.MAX_VALUE
            ? " MAXVALUE " + sequence.getMaximumValue() : "")
        + (sequence.isCycle() ? " CYCLE" : " NO CYCLE") + getCommandTerminator()
        + getCommandSeparator();
  }

  /**
   * Returns the SQL source of the routine, as stored, followed by the separator.
   *
   * @param routine Routine.
   * @param schemaSqlOutput Output that writes the statement.
   * @return SQL source.
   */
  public String getRoutineCreateSql(final Routine routine, final SchemaSqlOutput schemaSqlOutput) {
    // Only the separator is appended, so any terminator must come from the stored body.
    return routine.getBody() + getCommandSeparator();
  }

  /**
   * Returns the SQL source of the trigger, as stored, followed by the separator.
   *
   * @param trigger Trigger.
   * @param schemaSqlOutput Output that writes the statement.
   * @return SQL source.
   */
  public String getTriggerCreateSql(final Trigger trigger, final SchemaSqlOutput schemaSqlOutput) {
    // Only the separator is appended, so any terminator must come from the stored body.
    return trigger.getBody() + getCommandSeparator();
  }
}
