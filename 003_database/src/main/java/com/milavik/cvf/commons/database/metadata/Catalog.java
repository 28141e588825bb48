/*
 * Holds one catalog's name and lazily loads its tables, sequences and routines through the
 * SchemaQuery given at construction. Each getter queries only while its cached array is null, so a
 * setter can replace a list, and setting it to null makes the next get reload.
 */
package com.milavik.cvf.commons.database.metadata;

public class Catalog
{
    private final SchemaQuery schemaQuery;
    private String catalogName;
    private Table[] tables = null;
    private Sequence[] sequences = null;
    private Routine[] routines=null;




    public Catalog(SchemaQuery schemaQuery)
    {
        this.schemaQuery = schemaQuery;
    }

    public SchemaQuery getSchemaQuery()
    {
        return schemaQuery;
    }

    /**
     * getBody only matters on the load; later calls return the cached array whatever flag is
     * passed.
     */
    public Routine[] getRoutines(boolean getBody)
    {
        if ( routines == null )
        {
            routines = schemaQuery.getRoutines(null,null,null,getBody,schemaQuery);
        }
        return routines;
    }

    public void setRoutines(Routine[] routines)
    {
        this.routines = routines;
    }

    public Sequence[] getSequences()
    {
        if ( sequences == null )
        {
            sequences = schemaQuery.getSequences(null,null,null,schemaQuery);
        }
        return sequences;
    }

    public void setSequences(Sequence[] sequences) {
        this.sequences = sequences;
    }

    public Table[] getTables() {
        if ( tables==null )
        {
            tables = schemaQuery.getTables(null,null,null,null,schemaQuery);
        }
        return tables;
    }

    public void setTables(Table[] tables) {
        this.tables = tables;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
