package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/** Process the ResultSet as a pre-parsed/prepared INSERT statement. */
public class ResultSetToInsert
    implements ResultSetProcessor, ResultSetProcessorWithMetaData {

  protected Table                table;
  protected Connection           connection;
  protected SchemaQuery          schemaQuery;
  protected SchemaSqlOutput      schemaSqlOutput;
  // Should delete of table happen once before processing ResultSet?
  protected boolean              deleteTableBeforeInsert;

  /**
   * With every field null, table, connection and schemaSqlOutput must all be set before
   * processResultSet is called, or it fails with a null reference.
   */
  public ResultSetToInsert() { this(null, null, null); }

  public ResultSetToInsert(
    Table table, Connection connection, SchemaSqlOutput schemaSqlOutput
  ) {
    this.table           = table;
    this.connection      = connection;
    this.schemaSqlOutput = schemaSqlOutput;

    deleteTableBeforeInsert = false;
  }

  @Override
  public void processResultSet(ResultSet rs) throws SQLException {
    final ResultSetMetaData md          = rs.getMetaData();
    final int               noColumns   = md.getColumnCount();
    final String[]          columnNames = new String[noColumns];
    // Sized one larger so the type array can be indexed by the 1-based JDBC column number; slot 0
    // is never read.
    final int[]             columnTypes = new int[noColumns + 1];

    for (int i = 1; i <= noColumns; i++) {
      columnNames[i - 1] = md.getColumnName(i);
      columnTypes[i]     = md.getColumnType(i);
    }

    // The INSERT is built from the result set's own column names, so its parameter order matches
    // the column order of rs.
    PreparedStatement ps = connection.prepareStatement(
      schemaSqlOutput.getInsertSql(
        table, columnNames, null, schemaSqlOutput
      )
    );

    // The DELETE runs after the INSERT is prepared but before any row is read, so each call
    // empties the table once and then refills it.
    if (deleteTableBeforeInsert) {
      Statement st = connection.createStatement();

      st.execute(
        "DELETE FROM " + SchemaSqlOutput.getSqlTableName(table, schemaSqlOutput)
          + " WHERE 0=0" + schemaSqlOutput.getCommandTerminator()
      );

      st.close();
    }

    // Each row is written by its own executeUpdate; an empty result set only prepares the
    // statement (and may still run the DELETE).
    while (rs.next()) {
      for (int i = 1; i <= noColumns; i++) {
        if (columnTypes[i] == Types.BLOB) {
          Blob blob = rs.getBlob(i);

          if (blob == null) {
            ps.setNull(i, Types.BLOB);
          } else {
            // The length is cast to int, so a blob longer than Integer.MAX_VALUE is given a wrong
            // length.
            ps.setBinaryStream(
              i, rs.getBlob(i).getBinaryStream(), (int)blob.length()
            );
          }
        } else if (columnTypes[i] == Types.CLOB) {
          Clob clob = rs.getClob(i);

          if (clob == null) {
            ps.setNull(i, Types.CLOB);
          } else {
            ps.setString(i, clob.getSubString(1, (int)clob.length()));
          }

        } else if (columnTypes[i] == Types.BIT) {
          // BIT columns are copied as a short rather than as the driver's default object type for
          // BIT.
          ps.setShort(i, rs.getShort(i));
        } else {
          ps.setObject(i, rs.getObject(i));
        }
      }

      ps.executeUpdate();
    }

    ps.close();
  }

  @Override
  public Table getTable() { return table; }

  @Override
  public void setTable(Table table) { this.table = table; }

  public Connection getConnection() { return connection; }

  public void setConnection(Connection connection) {
    this.connection = connection;
  }

  @Override
  public SchemaQuery getSchemaQuery() { return schemaQuery; }

  @Override
  public void setSchemaQuery(SchemaQuery schemaQuery) {
    this.schemaQuery = schemaQuery;
  }

  @Override
  public SchemaSqlOutput getSchemaSqlOutput() { return schemaSqlOutput; }

  @Override
  public void setSchemaSqlOutput(SchemaSqlOutput schemaSqlOutput) {
    this.schemaSqlOutput = schemaSqlOutput;
  }

  public boolean isDeleteTableBeforeInsert() {
    return deleteTableBeforeInsert;
  }

  public void setDeleteTableBeforeInsert(boolean deleteTableBeforeInsert) {
    this.deleteTableBeforeInsert = deleteTableBeforeInsert;
  }
}
