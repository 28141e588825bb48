package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.text.UtilString;

import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/** Process the ResultSet by outputting each row of the ResultSet. */
public class ResultSetToText
    implements ResultSetProcessor, ResultSetProcessorWithMetaData {

  protected final FormatFileSql fileFormat;
  protected Table               table;
  protected SchemaQuery         schemaQuery;
  protected SchemaSqlOutput     schemaSqlOutput;
  protected PrintStream         printStream;
  protected String[]            columnNames;

  public ResultSetToText(PrintStream printStream, FormatFileSql fileFormat) {
    this.printStream = printStream;
    this.fileFormat  = fileFormat;

    columnNames = null;
  }

  /**
   * Wraps SQLException in RuntimeException so that printHeader, which declares no checked
   * exception, can call it.
   */
  private static String[] getResultSetColumnNames(ResultSet rs) {
    try {
      final ResultSetMetaData md = rs.getMetaData();
      final int               n  = md.getColumnCount();

      String[] columnNames = new String[md.getColumnCount()];

      for (int i = 1; i <= n; i++)
        columnNames[i - 1] = md.getColumnName(i);

      return columnNames;
    } catch(SQLException ex) {
      throw new RuntimeException(ex);
    }
  }

  @Override
  public void processResultSet(ResultSet rs) throws SQLException {
    // The header must come first: in insert mode it sets the line prefix that printRow then uses
    // for every row.
    printHeader(rs);

    while (rs.next()) fileFormat.printRow(rs, printStream);
  }

  /**
   * Works only after setColumnNames; otherwise it throws, because there is no result set to read
   * the names from.
   */
  public void printHeader() { printHeader(null); }

  public void printHeader(ResultSet rs) {
    // Names set with setColumnNames take precedence over the result set's own column names.
    String[] headerColumnNames = columnNames;

    if (headerColumnNames == null && rs == null)
      throw new RuntimeException("You must set ColumnNames or use a ResultSet.");

    if (headerColumnNames == null) headerColumnNames = getResultSetColumnNames(rs);

    // Insert mode prints nothing here; it only stores an "INSERT INTO t(a,b)VALUES(" prefix for
    // the rows, so no column header line is printed.
    if (fileFormat.isDisplayInsert()) {
      fileFormat.setBeginningOfLineString(
        "INSERT INTO " + SchemaSqlOutput.getSqlTableName(table, schemaSqlOutput)
          + "(" + UtilString.arrayToString(headerColumnNames, ",")
          + ")VALUES("
      );
    } else if (fileFormat.isColumnHeader()) {
      fileFormat.print(headerColumnNames, printStream);
    }
  }

  public void printRow(ResultSet rs) { fileFormat.printRow(rs, printStream); }

  @Override
  public Table getTable() { return table; }

  @Override
  public void setTable(Table table) { this.table = table; }

  public FormatFileSql getFileFormat() { return fileFormat; }

  public PrintStream getPrintStream() { return printStream; }

  public void setPrintStream(PrintStream printStream) {
    this.printStream = printStream;
  }

  @Override
  public SchemaSqlOutput getSchemaSqlOutput() { return schemaSqlOutput; }

  @Override
  public void setSchemaSqlOutput(SchemaSqlOutput schemaSqlOutput) {
    this.schemaSqlOutput = schemaSqlOutput;
  }

  @Override
  public SchemaQuery getSchemaQuery() { return schemaQuery; }

  @Override
  public void setSchemaQuery(SchemaQuery schemaQuery) {
    this.schemaQuery = schemaQuery;
  }

  public String[] getColumnNames() { return columnNames; }

  public void setColumnNames(String[] columnNames) {
    this.columnNames = columnNames;
  }
}
