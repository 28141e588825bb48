package com.milavik.cvf.commons.database.metadata;

/**
 * An abstract interface or class for tables.
 */
public class Table {
  /**
   * SchemaQuery instance <em>NOT</em> null.
   */
  protected final SchemaQuery   schemaQuery;

  /**
   * Catalog name. May be <em>NULL</em>.
   */
  protected String              catalogName;

  /**
   * Schema name where the table is defined. <em>NULL</em> if not supported.
   */
  protected String              schemaName;

  /**
   * Table name. <em>NOT</em> null.
   */
  protected String              tableName;

  /**
   * Columns in the table. <em>NULL</em> field unless calling <em>getTableColumns()</em>.
   */
  protected TableColumn[]        tableColumns = null;

  /**
   * Indices for the table. <em>NULL</em> field unless calling <em>getIndexes()</em>.
   */
  protected Index[]             indexes      = null;

  /**
   * Primary key for the table. <em>NULL</em> field unless calling <em>getPrimaryKeys()</em>.
   */
  protected PrimaryKey[]        primaryKeys  = null;

  /**
   * Foreign keys for the table. <em>NULL</em> field unless calling <em>getForeignKeys()</em>.
   */
  protected ForeignKey[]        foreignKeys  = null;

  /**
   * Table constraints. <em>NULL</em> field unless calling <em>getConstraints()</em>.
   */
  protected Constraint[]        constraints  = null;

  /**
   * Triggers for the table. <em>NULL</em> field unless calling <em>getTriggers()</em>.
   */
  protected Trigger[]           triggers     = null;

  /**
   * Table constructor.
   * 
   * @param schemaQuery SchemaQuery instance. <em>NOT</em> null.
   * @param catalogName Name of catalog. May be <em>NULL</em>.
   * @param schemaName Name of schema. May be <em>NULL</em>.
   * @param tableName Name of table. <em>NOT</em> null.
   */
  public Table(final SchemaQuery schemaQuery, final String catalogName, final String schemaName,
      final String tableName) {
    // Names stay mutable because lazy loading in getTableColumns replaces them with the values the
    // database reports.
    super();
    this.schemaQuery = schemaQuery;
    this.catalogName = catalogName;
    this.schemaName = schemaName;
    this.tableName = tableName;
  }

  /**
   * Column metadata defining the database table. Calls <em>SchemaQuery.getTables(...)</em> to get the metadata the first time
   * called.
   * 
   * @return Column metadata defining the database table.
   */
  public TableColumn[] getTableColumns() {
    // Loads only once; with a null schemaQuery the method returns whatever was set, possibly null.
    if (tableColumns == null && schemaQuery != null) {
      // Only the first match is used; an empty result throws ArrayIndexOutOfBoundsException.
      final Table table = schemaQuery.getTables(catalogName, schemaName, tableName,
          null, schemaQuery)[0];
      // The schema and table names are overwritten with the loaded table's names, which can differ
      // in case or filled-in schema from what was passed.
      schemaName = table.getSchemaName();
      tableName = table.getTableName();
      // If the loaded table's own columns are still null, this calls getTableColumns on it, which
      // can trigger one more lookup.
      tableColumns = table.getTableColumns();
    }
    return tableColumns;
  }

  /**
   * Set metadata for the columns of the table.
   * 
   * @param tableColumns TableColumn array to be used to define the table.
   */
  public void setTableColumns(final TableColumn[] tableColumns) {
    this.tableColumns = tableColumns;
  }

  /**
   * Add single row described by tableColumn to the columns metadata defining the database table.
   * 
   * @param tableColumn Column metadata to addto the TableColumn list.
   */
  public void addColumn(final TableColumn tableColumn) {
    // Throws NullPointerException if the columns were never set or loaded; call getTableColumns()
    // or setTableColumns first. Each call copies the whole array, so adding n columns one by one
    // costs O(n²).
    final TableColumn tempArray[] = new TableColumn[tableColumns.length + 1];
    System.arraycopy(tableColumns, 0, tempArray, 0, tableColumns.length);
    tempArray[tableColumns.length] = tableColumn;
    tableColumns = tempArray;
  }

  /**
   * Schema name where the table is defined. <em>NULL</em> if not supported.
   * 
   * @return schemaName Schema name where the table is defined. <em>NULL</em> if not supported
   */
  public String getSchemaName() {
    return schemaName;
  }

  /**
   * Set the schema name defining the database table.
   * 
   * @param schemaName Schema name to to be used as the schema name for the table.
   */
  public void setSchemaName(final String schemaName) {
    this.schemaName = schemaName;
  }

  /**
   * Unqualified table name of the database table.
   * 
   * @return Unqualified table name of the database table.
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * Set the table name defining the database table.
   * 
   * @param tableName Table name to to be used as the table name.
   */
  public void setTableName(final String tableName) {
    this.tableName = tableName;
  }

  /**
   * SchemaQuery instance.
   * 
   * @return SchemaQuery instance.
   */
  public SchemaQuery getSchemaQuery() {
    return schemaQuery;
  }

  /**
   * Metadata for the constraints defined on the table.
   * 
   * @return Constraint array of metadata for the constraints defined on the table.
   */
  public Constraint[] getConstraints() {
    if (constraints == null) {
      // Passes a null catalog rather than this table's catalogName. The result is cached even when
      // it is an empty array, so the lookup happens only once.
      constraints = schemaQuery.getConstraints(null, schemaName, tableName, null, schemaQuery);
    }
    return constraints;
  }

  public void setConstraints(final Constraint[] constraints) {
    this.constraints = constraints;
  }

  /**
   * Metadata for the foreign keys defined on the table. Calls <em>SchemaQuery.getForeignKeys(...)</em> for metadata if
   * <em>foreignKeys</em> is null.
   * 
   * @return ForeignKey array of metadata for the foreign keys defined on the table.
   */
  public ForeignKey[] getForeignKeys() {
    if (foreignKeys == null) {
      // Uses a null catalog and a null key name, so it asks for all foreign keys of the table. A
      // null schemaQuery throws here, unlike getTableColumns, which checks for it.
      foreignKeys = schemaQuery.getForeignKeys(null, schemaName, tableName, null, schemaQuery);
    }
    return foreignKeys;
  }

  /**
   * Set the foreign key array for the table.
   * 
   * @param foreignKeys ForeignKey array to set as the foreign keys for the table.
   */
  public void setForeignKeys(final ForeignKey[] foreignKeys) {
    this.foreignKeys = foreignKeys;
  }

  /**
   * Metadata for the indices defined on the table. Calls <em>SchemaQuery.getIndexes(...)</em> for metadata if <em>indexes</em> is null.
   * 
   * @return Index array of metadata for the indexes defined on the table.
   */
  public Index[] getIndexes() {
    if (indexes == null) {
      // Uses a null catalog and a null index name, meaning all indexes of the table.
      indexes = schemaQuery.getIndexes(null, schemaName, tableName, null, schemaQuery);
    }
    return indexes;
  }

  /**
   * Set the index array for the table.
   * 
   * @param indexes Index array to set as the indexes for the table.
   */
  public void setIndexes(final Index[] indexes) {
    this.indexes = indexes;
  }

  /**
   * Metadata for the primary key defined on the table. Calls <em>SchemaQuery.getPrimaryKeys(...)</em> for metadata if
   * <em>primaryKeys</em> is null.
   * 
   * @return PrimaryKey array of metadata for the primary key defined on the table.
   */
  public PrimaryKey[] getPrimaryKeys() {
    if (primaryKeys == null) {
      // Uses a null catalog and a null key name; the result is cached after the first call.
      primaryKeys = schemaQuery.getPrimaryKeys(null, schemaName, tableName, null, schemaQuery);
    }
    return primaryKeys;
  }

  /**
   * Set the primary key array for the table.
   * 
   * @param primaryKeys PrimaryKey array to set as the primary key for the table.
   */
  public void setPrimaryKeys(final PrimaryKey[] primaryKeys) {
    this.primaryKeys = primaryKeys;
  }

  /**
   * Get any <em>Trigger</em> array for the table.
   * 
   * @param getBody Set to true to retrieve the SQL source code for the <em>Trigger(s)</em>.
   * @return <em>Trigger</em> array for table.
   */
  public Trigger[] getTriggers(final boolean getBody) {
    // The result is cached from the first call, so a later call with getBody true still returns
    // the triggers loaded without bodies if the first call passed false.
    if (triggers == null) {
      // Trigger schema and trigger name are null, meaning all triggers on the table.
      triggers = schemaQuery.getTriggers(null, schemaName, tableName, null, null, getBody,
          schemaQuery);
    }
    return triggers;
  }

  /**
   * Set metadata for the triggers defined on the table.
   * 
   * @param triggers <em>Trigger</em> array of metadata for the triggers defined on the table.
   */
  public void setTriggers(final Trigger[] triggers) {
    this.triggers = triggers;
  }

  public String getCatalogName() {
    return catalogName;
  }

  public void setCatalogName(final String catalogName) {
    this.catalogName = catalogName;
  }
}
