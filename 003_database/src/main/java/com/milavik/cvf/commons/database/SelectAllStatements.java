package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;

import java.io.IOException;

/** For each table given, return a SELECT statement that represents all rows of the table. */
public class SelectAllStatements
    implements SqlStatementReader, UsesTable {

  private final Table[]         tables;
  private final SchemaSqlOutput schemaSqlOutput;
  private       int             tablesIndex;

  public SelectAllStatements(Table[] tables, SchemaSqlOutput schemaSqlOutput) {
    // Starts at -1 so that the first read moves to index 0.
    this.tablesIndex = -1;

    if (tables == null) throw new RuntimeException("tables[] cannot be null.");

    this.tables          = tables;
    this.schemaSqlOutput = schemaSqlOutput;
  }

  @Override
  public String read() throws IOException {
    tablesIndex++;

    // Returns null once every table has been read; an empty array gives null on the first call.
    if (tablesIndex == tables.length) return null;

    return "SELECT * FROM "
      + SchemaSqlOutput.getSqlTableName(tables[tablesIndex], schemaSqlOutput)
      + schemaSqlOutput.getCommandTerminator();
  }

  /**
   * Reports the table of the last statement returned; before the first read, or after the end, the
   * index is out of range.
   */
  @Override
  public Table getTable() { return tables[tablesIndex]; }
}
