/*
 * Describes one table constraint: its name, columns, check expression and disabled flag, plus the
 * catalog, schema and table it belongs to. It can be built from names, in which case getTable
 * looks the Table up through the SchemaQuery. It can also be built from a Table, whose query and
 * names it copies. The constraint's own schema is kept apart from the table's schema.
 */
package com.milavik.cvf.commons.database.metadata;

public class Constraint
{
    private final SchemaQuery schemaQuery;
    private final String catalogName;
    private final String schemaName;
    private final String tableSchemaName;
    private final String tableName;
    private Table table = null;
    /**
     * Name and check expression start as empty strings, while the column array stays null until
     * set.
     */
    private String constraintName = "";
    private ConstraintColumn[] constraintColumns=null;
    private String checkExpression="";
    private boolean disabled;



    /**
     * The parameter order is table schema, then table name, then the constraint's own schema;
     * table stays null until getTable finds it.
     */
    public Constraint(SchemaQuery schemaQuery, String catalogName, String tableSchemaName, String tableName,String schemaName)
    {
        this.schemaQuery = schemaQuery;
        this.catalogName = catalogName;
        this.schemaName=schemaName;
        this.tableSchemaName=tableSchemaName;
        this.tableName=tableName;
    }

    /**
     * table must not be null; because the field is set here, getTable returns it without a query.
     */
    public Constraint(Table table, String schemaName)
    {
        this.table=table;
        schemaQuery=table.getSchemaQuery();
        catalogName=table.getCatalogName();
        tableSchemaName=table.getSchemaName();
        tableName=table.getTableName();
        this.schemaName=schemaName;
    }

    public Table getTable()
    {
        // Looks the table up and caches the first match. If no table matches, or with no
        // schemaQuery or no tableName, this returns null.
        if ( schemaQuery!=null && table==null && tableName!=null )
        {
            Table[] tables = schemaQuery.getTables(catalogName,tableSchemaName,tableName,null,schemaQuery);
            if (tables.length>0) table = tables[0];
        }
        return table;
    }

    public ConstraintColumn[] getConstraintColumns() {
        return constraintColumns;
    }

    public void setConstraintColumns(ConstraintColumn[] constraintColumns) {
        this.constraintColumns = constraintColumns;
    }


    public String getConstraintName() {
        return constraintName;
    }

    public void setConstraintName(String constraintName) {
        this.constraintName = constraintName;
    }


    public String getSchemaName() {
        return schemaName;
    }

    public SchemaQuery getSchemaQuery() {
        return schemaQuery;
    }

    public String getCheckExpression() {
        return checkExpression;
    }

    public void setCheckExpression(String checkExpression) {
        this.checkExpression = checkExpression;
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

    public String getTableName() {
        return tableName;
    }

    public String getTableSchemaName() {
        return tableSchemaName;
    }
}
