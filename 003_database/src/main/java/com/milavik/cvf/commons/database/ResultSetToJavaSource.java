package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.JavaSourceOutput;
import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.files.DirectoryOutputStream;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Process the ResultSet by outputting Java source code for the ResultSet. */
public class ResultSetToJavaSource
    implements ResultSetProcessor, ResultSetProcessorWithMetaData {

  protected final DirectoryOutputStream directoryOutputStream;
  protected Table                       table;
  protected SchemaQuery                 schemaQuery;
  protected SchemaSqlOutput             schemaSqlOutput;
  protected JavaSourceOutput            javaSourceOutput;

  /**
   * table, schemaQuery and schemaSqlOutput start null; if table is left null, schemaQuery must be
   * set before processResultSet.
   */
  public ResultSetToJavaSource(
    JavaSourceOutput javaSourceOutput, DirectoryOutputStream directoryOutputStream
  ) {
    this.javaSourceOutput     = javaSourceOutput;
    this.directoryOutputStream = directoryOutputStream;
  }

  @Override
  public void processResultSet(ResultSet rs) throws SQLException {
    Table newTable = table;

    // With no table set, the table is derived from the result set metadata on each call and is not
    // stored back in the field.
    if (newTable == null)
      newTable = schemaQuery.getTable(rs.getMetaData(), schemaQuery);

    javaSourceOutput.printJavaCode(newTable, directoryOutputStream, rs);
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

  public JavaSourceOutput getJavaSourceOutput() { return javaSourceOutput; }

  public void setJavaSourceOutput(JavaSourceOutput value) {
    javaSourceOutput = value;
  }

  @Override
  public SchemaQuery getSchemaQuery() { return schemaQuery; }

  @Override
  public void setSchemaQuery(SchemaQuery schemaQuery) {
    this.schemaQuery = schemaQuery;
  }
}
