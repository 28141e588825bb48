/*
 * Describes a foreign key: the referencing catalog, schema and table, the referenced primary
 * catalog, schema and table, its column pairs, its update and delete rules and a disabled flag.
 * When built from names, it finds its Table lazily through the SchemaQuery. When built from a
 * Table, it copies that table's query and names. Both accessor pairs for the columns read and
 * write the same array.
 */
package com.milavik.cvf.commons.database.metadata;

public class ForeignKey
{
    private final SchemaQuery schemaQuery;
    private Table table;
    private String catalogName = null;
    private String schemaName = null;
    private String tableName = null;

    private String foreignKeyName = null;
    /**
     * The primary names identify the referenced table and stay null until their setters run.
     */
    private String primaryCatalogName = null;
    private String primarySchemaName = null;
    private String primaryTableName = null;
    /**
     * The rules are plain shorts, 0 until set; no value is checked here.
     */
    private short updateRule=0;
    private short deleteRule=0;

    private ForeignKeyColumn[] foreignKeyColumns;
    private boolean disabled;

    /**
     * No Table is looked up here; getTable does that on its first call.
     */
    public ForeignKey(SchemaQuery schemaQuery,String catalogName, String schemaName, String tableName)
    {
        this.schemaQuery=schemaQuery;
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
    }

    /**
     * table must not be null; because the field is set here, getTable returns it without a query.
     */
    public ForeignKey(Table table)
    {
        this.table=table;
        schemaQuery=table.getSchemaQuery();
        catalogName = table.getCatalogName();
        schemaName = table.getSchemaName();
        tableName = table.getTableName();
    }

    public Table getTable()
    {
        // Looks the table up and caches the first match. If no table matches, this returns null.
        if (schemaQuery!=null && table==null && tableName!=null )
        {
            Table[] tables=schemaQuery.getTables(catalogName,schemaName,tableName,null,schemaQuery);
            if (tables.length>0) table=tables[0];
        }
        return table;
    }

    public SchemaQuery getSchemaQuery() {
        return schemaQuery;
    }

    /**
     * Reads the same field as getForeignKeyColumns, so both getters return the same array.
     */
    public ForeignKeyColumn[] getForeignKeyColums()
    {
        return foreignKeyColumns;
    }

    /**
     * Writes the same field as setForeignKeyColumns.
     */
    public void setForeignKeyColums(ForeignKeyColumn[] foreignKeyColumns)
    {
        this.foreignKeyColumns = foreignKeyColumns;
    }

    public ForeignKeyColumn[] getForeignKeyColumns() {
        return foreignKeyColumns;
    }

    public void setForeignKeyColumns(ForeignKeyColumn[] foreignKeyColumns) {
        this.foreignKeyColumns = foreignKeyColumns;
    }


    public String getPrimarySchemaName() {
        return primarySchemaName;
    }

    public void setPrimarySchemaName(String primarySchemaName) {
        this.primarySchemaName = primarySchemaName;
    }

    public String getPrimaryTableName() {
        return primaryTableName;
    }

    public void setPrimaryTableName(String primaryTableName) {
        this.primaryTableName = primaryTableName;
    }

    public String getForeignKeyName() {
        return foreignKeyName;
    }

    public void setForeignKeyName(String foreignKeyName) {
        this.foreignKeyName = foreignKeyName;
    }

    public String getSchemaName()
    {
        return schemaName;
    }

    public String getTableName() {
        return tableName;
    }

    public short getDeleteRule() {
        return deleteRule;
    }

    public void setDeleteRule(short deleteRule) {
        this.deleteRule = deleteRule;
    }

    public short getUpdateRule() {
        return updateRule;
    }

    public void setUpdateRule(short updateRule) {
        this.updateRule = updateRule;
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

    public String getPrimaryCatalogName() {
        return primaryCatalogName;
    }

    public void setPrimaryCatalogName(String primaryCatalogName) {
        this.primaryCatalogName = primaryCatalogName;
    }
}
