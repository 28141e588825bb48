package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;

import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Process the ResultSet by outputting the CREATE TABLE statement for the ResultSet. */
public class ResultSetToSqlTableSchema
    implements ResultSetProcessor, ResultSetProcessorWithMetaData {

  protected final PrintStream   printStream;
  protected Table               table;
  protected SchemaQuery         schemaQuery;
  protected SchemaSqlOutput     schemaSqlOutput;

  /**
   * If table is left null, schemaQuery must be set before processResultSet, because the table is
   * then derived from the metadata.
   */
  public ResultSetToSqlTableSchema(PrintStream printStream) {
    this.printStream = printStream;
  }

  @Override
  public void processResultSet(ResultSet rs) throws SQLException {
    // A one-element array, because getTablesCreateSql takes an array of tables.
    final Table[] tables = new Table[1];

    tables[0] = table;

    if (tables[0] == null)
      tables[0] = schemaQuery.getTable(rs.getMetaData(), schemaQuery);

    printStream.print(SchemaSqlOutput.getTablesCreateSql(tables, schemaSqlOutput));
  }

  @Override
  public SchemaSqlOutput getSchemaSqlOutput() { return schemaSqlOutput; }

  @Override
  public void setSchemaSqlOutput(SchemaSqlOutput schemaSqlOutput) {
    this.schemaSqlOutput = schemaSqlOutput;
  }

  @Override
  public Table getTable() { return table; }

  @Override
  public void setTable(Table table) { this.table = table; }

  @Override
  public SchemaQuery getSchemaQuery() { return schemaQuery; }

  @Override
  public void setSchemaQuery(SchemaQuery schemaQuery) {
    this.schemaQuery = schemaQuery;
  }
}
