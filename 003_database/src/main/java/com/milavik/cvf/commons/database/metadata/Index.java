/*
 * Describes a table index: its name, uniqueness flag, columns and disabled flag, with the catalog,
 * schema and table it belongs to. When built from names, it looks its Table up through the
 * SchemaQuery on the first getTable call. When built from a Table, it copies that table's query
 * and names.
 */
package com.milavik.cvf.commons.database.metadata;

public class Index
{
    private final SchemaQuery schemaQuery;
    private final String catalogName;
    private final String schemaName;
    private final String tableName;
    private Table table;
    private String indexName = null;
    /**
     * nonUnique is false by default, so a new Index reads as unique until set; the columns stay
     * null until set.
     */
    private boolean nonUnique = false;
    private IndexColumn[] indexColumns=null;
    private boolean disabled;

    /**
     * The identity fields are final, so the schema and table names cannot change after
     * construction.
     */
    public Index(SchemaQuery schemaQuery, String catalogName, String schemaName, String tableName)
    {
        this.schemaQuery=schemaQuery;
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
    }

    /**
     * table must not be null; because the field is set here, getTable returns it without a query.
     */
    public Index(Table table)
    {
        this.table=table;
        schemaQuery=table.getSchemaQuery();
        catalogName = table.getCatalogName();
        schemaName = table.getSchemaName();
        tableName = table.getTableName();
    }

    public Table getTable()
    {
        // Looks the table up and caches the first match. If no table matches, or with no
        // schemaQuery or no tableName, this returns null.
        if (schemaQuery!=null && table==null && tableName!=null )
        {
            Table[] tables=schemaQuery.getTables(catalogName,schemaName,tableName,null,schemaQuery);
            if (tables.length>0) table=tables[0];
        }
        return table;
    }

    public SchemaQuery getSchemaQuery()
    {
        return schemaQuery;
    }

    public String getIndexName()
    {
        return indexName;
    }

    public void setIndexName(String indexName)
    {
        this.indexName = indexName;
    }

    public boolean isNonUnique() {
        return nonUnique;
    }

    public void setNonUnique(boolean nonUnique) {
        this.nonUnique = nonUnique;
    }

    public IndexColumn[] getIndexColumns() {
        return indexColumns;
    }

    public void setIndexColumns(IndexColumn[] indexColumns) {
        this.indexColumns = indexColumns;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
