package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;

/**
 * Holds the table and schema metadata used by a {@link ResultSetProcessor}.
 *
 * @see ResultSetProcessor
 * @see UsesTable
 */
public interface ResultSetProcessorWithMetaData extends UsesTable {

    /**
     * {@inheritDoc}
     *
     * @return the Table being used, can be null
     */
    @Override
    Table getTable();

    /**
     * @param table the table to use
     */
    void setTable(Table table);

    /**
     * @return the SchemaSqlOutput being used, can be null
     */
    SchemaSqlOutput getSchemaSqlOutput();

    /**
     * @param output the SchemaSqlOutput to use
     */
    void setSchemaSqlOutput(SchemaSqlOutput output);

    /**
     * @return the SchemaQuery being used, can be null
     */
    SchemaQuery getSchemaQuery();

    /**
     * @param query the SchemaQuery to use
     */
    void setSchemaQuery(SchemaQuery query);
}
