package com.milavik.cvf.commons.database.metadata;

/**
 * Primary key abstraction
 */
public class PrimaryKey {
    /**
     * Stores schema query used
     */
    private final SchemaQuery schemaQuery;

    /**
     * Stores name of catalog
     */
    private final String catalogName;

    /**
     * Stores name of schema
     */
    private final String schemaName;

    /**
     * Stores name of table
     */
    private final String tableName;

    /**
     * Stores Table instance
     */
    private Table table;

    /**
     * Stores primary key name
     */
    private String primaryKeyName = null;

    /**
     * Stores column names associated with primary key
     */
    private PrimaryKeyColumn[] primaryKeyColums;

    /**
     * Primary key constructor
     *
     * @param schemaQuery the associated schema query used
     * @param catalogName name of associated cataog
     * @param schemaName name of associated schema
     * @param tableName name of associated table
     */
    public PrimaryKey(final SchemaQuery schemaQuery, final String catalogName, final String schemaName, final String tableName) {
        // Built this way, table stays null until getTable() first looks it up through schemaQuery.
        this.schemaQuery = schemaQuery;
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
    }

    /**
     * Primary key constructor
     *
     * @param table the Table instance
     */
    public PrimaryKey(final Table table) {
        // Copies the names from the table once; later changes to the table's names are not
        // reflected here.
        this.table = table;
        this.schemaQuery = table.getSchemaQuery();
        this.catalogName = table.getCatalogName();
        this.schemaName = table.getSchemaName();
        this.tableName = table.getTableName();
    }

    /**
     * Returns associated Table instance
     *
     * @return Table instance
     */
    public Table getTable() {
        // Loads the table lazily until a match is found; with no schemaQuery or no table name it keeps
        // returning null.
        if (schemaQuery != null && table == null && tableName != null) {
            // Takes the first match only; when getTables finds no match (the base SchemaQuery
            // always returns an empty array) the table stays null.
            final Table[] tables = schemaQuery.getTables(catalogName, schemaName, tableName, null, schemaQuery);
            if (tables.length > 0) {
                table = tables[0];
            }
        }
        return table;
    }

    /**
     * Returns associated primary key column names
     *
     * @return associated primary key column names
     */
    public PrimaryKeyColumn[] getPrimaryKeyColums() {
        // Null until setPrimaryKeyColums is called; the array is returned as stored, not copied.
        return primaryKeyColums;
    }

    /**
     * Sets associated primary key column names
     *
     * @param primaryKeyColums to associated primay key column names
     */
    public void setPrimaryKeyColums(final PrimaryKeyColumn[] primaryKeyColums) {
        this.primaryKeyColums = primaryKeyColums;
    }

    /**
     * Returns associated primary key name
     *
     * @return primary key name
     */
    public String getPrimaryKeyName() {
        return primaryKeyName;
    }

    /**
     * Sets primary key name
     *
     * @param primaryKeyName the name to be set
     */
    public void setPrimaryKeyName(final String primaryKeyName) {
        this.primaryKeyName = primaryKeyName;
    }

    /**
     * Returns associated schema name
     *
     * @return schema name
     */
    public String getSchemaName() {
        return schemaName;
    }

    /**
     * Returns associated table name
     *
     * @return tableName the table name
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Returns SchemaQuery instance
     *
     * @return SchemaQuery instance
     */
    public SchemaQuery getSchemaQuery() {
        return schemaQuery;
    }

    /**
     * Returns catalog name
     *
     * @return catalog name
     */
    public String getCatalogName() {
        return catalogName;
    }
}
