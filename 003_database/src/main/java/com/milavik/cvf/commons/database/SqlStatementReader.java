package com.milavik.cvf.commons.database;

import java.io.IOException;

/** Read SQL statements from a source. */
@FunctionalInterface
public interface SqlStatementReader {
  /** Read a SQL statement from the source.
   *  @return A SQL statement from the source or null if end of file.
   */
  String read() throws IOException;
}
