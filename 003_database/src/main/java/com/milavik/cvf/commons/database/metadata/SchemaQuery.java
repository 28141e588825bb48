package com.milavik.cvf.commons.database.metadata;

import com.milavik.cvf.commons.logger.LoggerInterface;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * An abstract interface or class for querying metadata from a schema.
 * 
 */
public abstract class SchemaQuery extends DbCommon {
  /**
   * Vendor specific SQL generators for retrieving vendor specific metadata results that cannot be acquired generically w/ JDBC Methods.
   */
  protected final SchemaSqlOutput schemaSqlOutput;

  /**
   * SchemaQuery constructor. Initializes <em>schemaSqlOutput</em> via <em>GetDbMetaData.getSchemaSqlOutput(databaseMetaData, logger, driverName)</em>.
   * 
   * @param databaseMetaData Instance of <em>DatabaseMetaData</em> to use to make JDBC call to retrieve metadata. <em>NOT NULL</em>.
   * @param logger Class for log output.
   * @param driverName Driver name; also used to retrieve the matching <em>SchemaSqlOutput</em> instance.
   */
  protected SchemaQuery(final DatabaseMetaData databaseMetaData, final LoggerInterface logger,
      final String driverName) {
    // The superclass constructor must run first, since Java requires it before any other
    // statement.
    super(databaseMetaData, logger, driverName);
    // The vendor SQL generator is chosen once per instance from the same metadata and driver name,
    // and is used by getSequenceValueNextValue.
    schemaSqlOutput = GetDbMetaData.getSchemaSqlOutput(databaseMetaData, logger, driverName);
  }

  /**
   * Returns <em>Table</em> instances using the passed catalog name and array of schema names and table names to call <em>getTableWithSchemaNameAndTableName(String catalogName, String tableWithSchemaNameAndTableName, SchemaQuery schemaQuery)</em>.
   * 
   * @param catalogName Catalog name to use as the first argument in the calls to <em>getTableWithSchemaNameAndTableName(String catalogName, String tableWithSchemaNameAndTableName, SchemaQuery schemaQuery)</em>.
   * @param tablesWithSchemaNamesAndTableNames Array of schema names and table names to use as the second arguments in the calls to <em>getTableWithSchemaNameAndTableName(String catalogName, String tableWithSchemaNameAndTableName, SchemaQuery schemaQuery)</em>.
   * @param schemaQuery SchemaQuery instance.
   * @return Array of <em>Table</em> instances for the passed schema names and table names.
   * @see getTableWithSchemaNameAndTableName(String catalogName, String tableWithSchemaNameAndTableName, SchemaQuery schemaQuery)
   */
  public Table[] getTablesWithSchemaNameAndTableName(final String catalogName,
      final String tablesWithSchemaNamesAndTableNames[], final SchemaQuery schemaQuery) {
    // Result keeps the input order, one Table per entry; an empty input gives an empty array, and
    // a null input throws NullPointerException.
    final Table tables[] = new Table[tablesWithSchemaNamesAndTableNames.length];
    for (int i = 0; i < tablesWithSchemaNamesAndTableNames.length; i++) {
      tables[i] = getTableWithSchemaNameAndTableName(catalogName,
          tablesWithSchemaNamesAndTableNames[i], schemaQuery);
    }
    return tables;
  }

  /**
   * Returns a <em>Table</em> instance using the passed string to parse schema name and table name to call <em>getTableWithSchemaNameAndTableName(String catalogName, String schemaName, String tableName, SchemaQuery schemaQuery)</em>.
   * 
   * @param catalogName Name of catalog which <em>Table</em> instance resides.
   * @param tableWithSchemaNameAndTableName String containing an optional schema name followed by period '.' and table
   *          name. Note: If the schema name contains periods this approach will not work. In which case use
   *          <em>getTableWithSchemaNameAndTableName(String catalogName, String schemaName, String tableName, SchemaQuery schemaQuery)</em>.
   * @param schemaQuery SchemaQuery instance.
   * @return Instance of <em>Table</em> for the passed schema name and table name.
   * @see getTableWithSchemaNameAndTableName(String catalogName, String schemaName, String tableName, SchemaQuery schemaQuery)
   */
  public static Table getTableWithSchemaNameAndTableName(final String catalogName,
      final String tableWithSchemaNameAndTableName, final SchemaQuery schemaQuery) {
    String schemaName;
    String tableName;
    // Splits at the first period only. For example "hr.emp" gives schema "hr" and table "emp",
    // while "a.b.c" gives schema "a" and table "b.c".
    final int nPeriodIdx = tableWithSchemaNameAndTableName.indexOf('.');
    if (nPeriodIdx == -1) {
      // With no period the schema is null, so the lookup is not narrowed by schema.
      schemaName = null;
      tableName = tableWithSchemaNameAndTableName;
    } else {
      schemaName = tableWithSchemaNameAndTableName.substring(0, nPeriodIdx);
      tableName = tableWithSchemaNameAndTableName.substring(nPeriodIdx + 1,
          tableWithSchemaNameAndTableName.length());
    }
    return getTableWithSchemaNameAndTableName(catalogName, schemaName, tableName, schemaQuery);
  }

  /**
   * Returns a <em>Table</em> instance using the passed parameters.
   * 
   * @param catalogName Name of catalog which <em>Table</em> instance resides.
   * @param schemaName Name of schema if available.
   * @param tableName Name of table.
   * @param schemaQuery SchemaQuery instance.
   * @return Instance of <em>Table</em> for the passed schema name and table name.
   */
  public static Table getTableWithSchemaNameAndTableName(final String catalogName,
      final String schemaName, final String tableName, final SchemaQuery schemaQuery) {
    // Builds an unloaded Table without querying the database; columns are fetched later by
    // getTableColumns().
    return new Table(schemaQuery, catalogName, schemaName, tableName);
  }

  /**
   * Returns Java class name for the passed <em>TableColumn</em> instance.
   * 
   * @param tableColumn TableColumn instance for which to return the Java data type.
   * @return Java class name for the passed <em>TableColumn</em> instance.
   */
  protected static String getColumnClassName(final TableColumn tableColumn) {
    return getColumnClassName(tableColumn.getDataType());
  }

  /**
   * Returns Java class name for the passed JDBC <code>java.sql.Types</code> type.
   * 
   * @param dataType JDBC <code>java.sql.Types</code> type for which to return the Java class name for a matching data type.
   * @return Java class name for the passed JDBC <code>java.sql.Types</code> type.
   */
  protected static String getColumnClassName(final int dataType) {
    // Maps a java.sql.Types code to a Java type name. Some results are primitives or simple names
    // rather than fully qualified classes (for example "BinaryStream" or "STRUCT"), so they are
    // not always loadable class names.
    switch (dataType) {
      case Types.ARRAY:
        return "java.sql.Array";
      case Types.BIGINT:
        return "long";
      case Types.BINARY:
        return "byte[]";
      case Types.BIT:
        return "boolean";
      case Types.BLOB:
        return "java.sql.Blob";
      case Types.BOOLEAN:
        return "boolean";
      case Types.CHAR:
        return String.class.getSimpleName();
      case Types.CLOB:
        return "java.sql.Clob";
      case Types.DATALINK:
        return "java.net.URL";
      case Types.DATE:
        return "java.sql.Date";
      case Types.DECIMAL:
        return "java.math.BigDecimal";
      case Types.DISTINCT:
        return "Object";
      case Types.DOUBLE:
        return "double";
      case Types.FLOAT:
        return "double";
      case Types.INTEGER:
        return "int";
      case Types.JAVA_OBJECT:
        return "Object";
      case Types.LONGVARBINARY:
        return "BinaryStream";
      case Types.LONGVARCHAR:
        return String.class.getSimpleName();
      case Types.NULL:
        return "Object";
      case Types.NUMERIC:
        return "java.math.BigDecimal";
      case Types.REAL:
        return "float";
      case Types.REF:
        return "java.sql.Ref";
      case Types.SMALLINT:
        return "short";
      case Types.STRUCT:
        return "STRUCT";
      case Types.TIME:
        return "java.sql.Time";
      case Types.TIMESTAMP:
        return "java.sql.Timestamp";
      // TINYINT is mapped to short, as is SMALLINT.
      case Types.TINYINT:
        return "short";
      case Types.VARBINARY:
        return "byte[]";
      case Types.VARCHAR:
        return String.class.getSimpleName();
      case Types.OTHER:
      // OTHER and any unknown type code both fall back to "Object".
      default:
        return "Object";
    }
  }

  /**
   * Returns <code>java.sql.Types</code> data type constant for the passed Java type name.
   * 
   * @param typeName Java type name for which to return the <code>java.sql.Types</code> data type constant.
   * @return <code>java.sql.Types</code> data type constant for the passed Java type name.
   * @see getColumnDataType(Class<?> type)
   */
  public static int getColumnDataType(final String typeName) {
    // A null name maps to Types.NULL rather than throwing.
    if (typeName == null) {
      return Types.NULL;
    }
    // Both wrapper simple names and primitive keywords are accepted. Matching is exact and case
    // sensitive, so "Boolean" and "boolean" match but "BOOLEAN" does not.
    if (typeName.equals(Boolean.class.getSimpleName()) || "boolean".equals(typeName)) {
      return Types.BOOLEAN;
    } else if (typeName.equals(Short.class.getSimpleName()) || "short".equals(typeName)
        || typeName.equals(Byte.class.getSimpleName()) || "byte".equals(typeName)) {
      // Short and byte both map to TINYINT, so this is not the inverse of getColumnClassName,
      // which gives "short" for SMALLINT.
      return Types.TINYINT;
    } else if (typeName.equals(Integer.class.getSimpleName()) || "int".equals(typeName)) {
      return Types.INTEGER;
    } else if (typeName.equals(BigInteger.class.getSimpleName())
        || typeName.equals(Long.class.getSimpleName()) || "long".equals(typeName)) {
      // BigInteger also maps to BIGINT, even though it can hold values outside the long range.
      return Types.BIGINT;
    } else if (typeName.equals(Float.class.getSimpleName()) || "float".equals(typeName)) {
      return Types.REAL;
    } else if (typeName.equals(Double.class.getSimpleName()) || "double".equals(typeName)) {
      return Types.DOUBLE;
    } else if (typeName.equals(BigDecimal.class.getSimpleName())) {
      return Types.DECIMAL;
    } else if (typeName.equals(String.class.getSimpleName())
        || "String".equals(typeName)) {
      return Types.VARCHAR;
    } else if (typeName.equals(Date.class.getSimpleName())
        || typeName.equals(java.util.Date.class.getSimpleName())) {
      return Types.TIMESTAMP;
    } else if (typeName.equals(Blob.class.getSimpleName())
        || typeName.equals(ByteArrayInputStream.class.getSimpleName())) {
      return Types.BLOB;
    } else if (typeName.equals(Clob.class.getSimpleName())
        || typeName.equals(CharArrayReader.class.getSimpleName())) {
      return Types.CLOB;
    } else if (typeName.equals(Ref.class.getSimpleName())) {
      return Types.REF;
    } else if (typeName.equals(URL.class.getSimpleName())) {
      return Types.DATALINK;
    } else {
      return Types.JAVA_OBJECT;
    }
  }

  /**
   * Returns <code>java.sql.Types</code> data type constant for the matching Java class name of the passed <em>Class</em> instance.
   * 
   * @param type <em>Class</em> instance for which to return matching <code>java.sql.Types</code> data type constant.
   * @return <code>java.sql.Types</code> data type constant for the matching Java class name of the passed <em>Class</em> instance.
   * @see getColumnDataType(String typeName)
   */
  public static int getColumnDataType(final Class<?> type) {
    // Uses the simple name only, so classes in different packages with the same simple name map to
    // the same type.
    return getColumnDataType(type.getSimpleName());
  }

  /**
   * Retrieves a <em>Catalog</em> object for each catalog available in the database.
   * 
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Catalog</em> array.
   * @return <em>Catalog</em> array for each catalog available in the database. Functionality not implemented.
   */
  public Catalog[] getCatalogs(final SchemaQuery schemaQuery) {
    // Always returns exactly one Catalog, whatever catalogs the database actually has.
    return new Catalog[] {new Catalog(schemaQuery)};
  }

  /**
   * Returns <em>Table</em> list for all tables.
   * 
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Table[]</em> array.
   * @return <em>Table</em> array for all tables.
   */
  public final Table[] getTableList(final SchemaQuery schemaQuery) {
    // Passing only "TABLE" leaves out views and other table types.
    return getTableList(new String[] {"TABLE"}, schemaQuery);
  }

  /**
   * Retrieves information about tables of the passed table types.
   * 
   * @param tableTypes Name of table types to return. Pass <em>new String[] {"TABLE"}</em> to return all tables. See the <em>DatabaseMetaData.getTables</em> JavaDocs.
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Table[]</em> array.
   * @return <em>Table</em> array of all tables of the passed table types.
   */
  public Table[] getTableList(final String tableTypes[], final SchemaQuery schemaQuery) {
    // The base implementation always returns an empty array; subclasses supply real results.
    return new Table[0];
  }

  /**
   * Retrieves information about tables available given the <em>catalog</em>/<em>schema</em>/<em>table</em> pattern.
   * 
   * @param catalogName Name of catalog which to return all <em>Table</em> instances. Only tables in this <em>catalog</em> are returned.
   * @param schemaNamePattern mustmatch the schema name as it is stored in the database; "" retrieves those without a
   *          schema; <em>null</em> means that the schema name should not be used to narrow the search.
   * @param tableNamePattern mustmatch the table name as it is stored in the database.
   *          See the <em>DatabaseMetaData.getTables</em> JavaDocs.
   * @param columnName Column name pattern.
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Table[]</em> array.
   * @return <em>Table</em> array of all tables for the <em>tablePattern</em>.
   */
  public Table[] getTables(final String catalogName, final String schemaNamePattern,
      final String tableNamePattern, final String columnName, final SchemaQuery schemaQuery) {
    // Always empty here, so callers that index [0] on this result (Table, PrimaryKey and Trigger)
    // throw unless a subclass overrides it.
    return new Table[0];
  }

  
  /**
   * Builds a <em>Table</em> metadata object from the passed result set metadata.
   * 
   * @param rsMetaData Result set metadata from which table and column information is read.
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Table</em>.
   * @return <em>Table</em> described by <em>rsMetaData</em>.
   */
  
  public Table getTable(final ResultSetMetaData rsMetaData, final SchemaQuery schemaQuery)
      throws java.sql.SQLException {
    // Catalog, schema and table names are taken from column 1 only, so a result set that joins
    // several tables is attributed entirely to the first one. A result with no columns fails here.
    final Table table = new Table(schemaQuery, rsMetaData.getCatalogName(1),
        rsMetaData.getSchemaName(1), rsMetaData.getTableName(1));
    // JDBC result set metadata is 1-based, so array index i reads column i + 1.
    final TableColumn tableColumns[] = new TableColumn[rsMetaData.getColumnCount()];
    for (int i = 0; i < tableColumns.length; i++) {
      final TableColumn tableColumn = new TableColumn(table);
      tableColumns[i] = tableColumn;
      tableColumn.setClassName(rsMetaData.getColumnClassName(i + 1));
      tableColumn.setColumnSize(rsMetaData.getColumnDisplaySize(i + 1));
      tableColumn.setColumnLabel(rsMetaData.getColumnLabel(i + 1));
      tableColumn.setColumnName(rsMetaData.getColumnName(i + 1));
      tableColumn.setDataType(rsMetaData.getColumnType(i + 1));
      tableColumn.setTypeName(rsMetaData.getColumnTypeName(i + 1));
      tableColumn.setPrecision(rsMetaData.getPrecision(i + 1));
      tableColumn.setScale(rsMetaData.getScale(i + 1));
      // Decimal digits is filled from the same getScale value as scale.
      tableColumn.setDecimalDigits(rsMetaData.getScale(i + 1));
      tableColumn.setAutoIncrement(rsMetaData.isAutoIncrement(i + 1));
      tableColumn.setCaseSensitive(rsMetaData.isCaseSensitive(i + 1));
      tableColumn.setCurrency(rsMetaData.isCurrency(i + 1));
      tableColumn.setDefinitelyWritable(rsMetaData.isDefinitelyWritable(i + 1));
      // isNullable returns a JDBC int code (columnNoNulls, columnNullable or
      // columnNullableUnknown), not a boolean.
      tableColumn.setNullable(rsMetaData.isNullable(i + 1));
      tableColumn.setReadOnly(rsMetaData.isReadOnly(i + 1));
      tableColumn.setSearchable(rsMetaData.isSearchable(i + 1));
      tableColumn.setSigned(rsMetaData.isSigned(i + 1));
      tableColumn.setWritable(rsMetaData.isWritable(i + 1));
    }
    table.setTableColumns(tableColumns);
    return table;
  }

  /**
   * Retrieves table's <em>Index</em> metadata for the passed table name.
   * 
   * @param catalogName Name of catalog which table resides in.
   * @param schemaName Name of schema which table resides in.
   * @param tableName Name of table to retrieve <em>Index</em> metadata for.
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Index</em> array.
   * @return <em>Index[]</em> array for the table <em>tableName</em>.
   */
  public Index[] getIndexes(final String catalogName, final String schemaName,
      String tableName, String indexName, final SchemaQuery schemaQuery) {
    // The base implementation always returns an empty array; the same holds for the other metadata
    // lookups below.
    return new Index[0];
  }

  /**
   * Returns <em>PrimaryKey</em> array for the table <em>tableName</em>.
   * 
   * @param catalogName Name of catalog which table resides in.
   * @param schemaName Name of schema which table resides in.
   * @param tableName Name of table to retrieve <em>PrimaryKey</em> metadata for.
   * @param primaryKeyName Name of primary key to retrieve.
   * @return <em>PrimaryKey[]</em> array for the table <em>tableName</em>.
   */
  public PrimaryKey[] getPrimaryKeys(final String catalogName, final String schemaName,
      final String tableName, final String primaryKeyName, final SchemaQuery schemaQuery) {
    return new PrimaryKey[0];
  }

  /**
   * Returns <em>ForeignKey</em> array for the table <em>tableName</em>.
   * 
   * @param catalogName Name of catalog which table resides in.
   * @param schemaName Name of schema which table resides in.
   * @param tableName Name of table to retrieve <em>ForeignKey</em> metadata for.
   * @param foreignKeyName Name of foreign key to retrieve.
   * @return <em>ForeignKey[]</em> array for the table <em>tableName</em>.
   */
  public ForeignKey[] getForeignKeys(final String catalogName, final String schemaName,
      final String tableName, final String foreignKeyName, final SchemaQuery schemaQuery) {
    return new ForeignKey[0];
  }

  /**
   * Returns <em>Constraint</em> array for the table <em>tableName</em>.
   * 
   * @param catalogName Name of catalog which table resides in.
   * @param schemaName Name of schema which table resides in.
   * @param tableName Name of table to retrieve <em>Constraint</em> metadata for.
   * @param constraintName Name of Constraint to retrieve.
   * @return <em>Constraint[]</em> array for the table <em>tableName</em>.
   */
  public Constraint[] getConstraints(final String catalogName, final String schemaName,
      final String tableName, final String constraintName, final SchemaQuery schemaQuery) {
    return new Constraint[0];
  }

  /**
   * Retrieves <em>Sequence</em> objects for the passed sequence name retrieved from the schema.
   * 
   * @param catalogName Name of catalog which <em>Sequence</em> instance resides.
   * @param schemaName Name of schema which <em>Sequence</em> instance resides.
   * @param sequenceName Name of sequence for which to return <em>Sequence</em> instance.
   * @return <em>Sequence</em> array for the passed sequence name retrieved from the schema.
   */
  public Sequence[] getSequences(final String catalogName, final String schemaName,
      final String sequenceName, final SchemaQuery schemaQuery) {
    return new Sequence[0];
  }

  /**
   * Retrieves <em>Routine</em> objects for the passed routine name retrieved from the schema.
   * 
   * @param catalogName Name of catalog which <em>Routine</em> instance resides.
   * @param schemaName Name of schema which <em>Routine</em> instances reside.
   * @param routineName Name of routine for which to return <em>Routine</em> instance.
   * @param getBody Set to true to retrieve the SQL source code for the <em>Routine</em>.
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Routine</em> array.
   * @return <em>Routine</em> array for the passed routine name retrieved from the schema.
   */
  public Routine[] getRoutines(final String catalogName, final String schemaName,
      final String routineName, final boolean getBody, final SchemaQuery schemaQuery) {
    return new Routine[0];
  }

  /**
   * Retrieves a <em>Trigger</em> object for the passed table names retrieved from the schema.
   * 
   * @param catalogName Name of catalog which <em>Trigger</em> instance resides.
   * @param tableSchemaName Name of schema, if any, which table resides.
   * @param tableName Name of table for which to return <em>Trigger</em> instance.
   * @param schemaName Name of schema which <em>Trigger</em> instances reside.
   * @param triggerName Name of trigger for which to return <em>Trigger</em> instance.
   * @param getBody Set to true to retrieve the SQL source code for the <em>Trigger</em>.
   * @param schemaQuery <em>SchemaQuery</em> instance to be used to construct the returned <em>Trigger</em> array.
   * @return <em>Trigger</em> for the passed table names retrieved from the schema.
   */
  public Trigger[] getTriggers(final String catalogName, final String tableSchemaName,
      final String tableName, final String schemaName, final String triggerName,
      final boolean getBody, final SchemaQuery schemaQuery) {
    return new Trigger[0];
  }

  /**
   * Get <em>Sequence</em>.nextval value for the passed table sequenceName.
   * 
   * @param sequenceName Name of sequence to return <em>Sequence</em>.nextval value.
   * @return <em>Sequence</em>.nextval value.
   */
  public long getSequenceValueNextValue(final String sequenceName) {
    // Assumes the query returns at least one row; the value is read from column 1.
    try {
      // CLOSE_CURSORS_AT_COMMIT lets the cursor close at commit; the statement itself is closed
      // explicitly below.
      final Statement statement = databaseMetaData.getConnection().createStatement(
          ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT);
      final ResultSet resultSet = statement.executeQuery(schemaSqlOutput
          .getSequenceValueNextSql(sequenceName));
      // The result of next() is ignored; if there is no row, getLong throws SQLException, which is
      // wrapped below.
      resultSet.next();
      final long nextval = resultSet.getLong(1);
      // If anything before this point throws, the result set and statement are not closed.
      resultSet.close();
      statement.close();
      return nextval;
    } catch (final java.sql.SQLException sqlEx) {
      // SQLException is wrapped unchecked, so callers do not have to declare it.
      throw new RuntimeException(sqlEx);
    }
  }
}
