package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.io.Reader;

/** Expects the Reader to only contain one SQL statement, returns the SQL statement as a String. */
public class SqlStatement implements SqlStatementReader {

  private final Reader reader;

  public SqlStatement(Reader reader) { this.reader = reader; }

  @Override
  public String read() throws IOException {
    // The whole remaining reader content is returned as one statement; 2048 is passed as the
    // buffer size.
    return UtilString.readerToString(reader, 2048);
  }
}
