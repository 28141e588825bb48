/*
 * Extends the file format with an SQL insert mode and prints result set rows in that mode.
 * setFormat sets the row-level delimiters, then passes the same code to its FormatColumnsSql so
 * value formatting switches as well.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.files.FormatFile;

import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class FormatFileSql extends FormatFile {

  public static final short FORMAT_SQLINSERT = 257;

  protected boolean displayInsert = false;

  public FormatFileSql() {
    super(new FormatColumnsSql());
  }

  public static short toFormat(String formatString) {
    if ("sqlinsert".equals(formatString)) {
      return FORMAT_SQLINSERT;
    } else {
      return FormatFile.toFormat(formatString);
    }
  }

  @Override
  public void setFormat(short format) {
    // Cleared first so that switching to any other format turns insert display off.
    displayInsert = false;
    switch (format) {

    case FORMAT_SQLINSERT:
        columnSeparator = ",";
        beginningOfLineString = null;
        endOfLineString = ");";
        displayInsert = true;
        break;

    default:
      super.setFormat(format);
      break;
    }
    formatColumns.setFormat(format);
  }

  public boolean isDisplayInsert() {
    return displayInsert;
  }

  public void setDisplayInsert(boolean displayInsert) {
    this.displayInsert = displayInsert;
  }

  public void printRow(ResultSet resultSet, PrintStream out) {
    // The cast holds as long as formatColumns is the FormatColumnsSql given in the constructor.
    FormatColumnsSql formatColumns = (FormatColumnsSql) this.formatColumns; // Needed
                                                                            // for
                                                                            // the
                                                                            // print
                                                                            // method
    try {
      ResultSetMetaData metaData = resultSet.getMetaData();
      int columnCount = metaData.getColumnCount();
      if (beginningOfLineString != null) {
        out.print(beginningOfLineString);
      }
      // JDBC columns are 1-based. The separator goes only between values, so three columns print
      // a,b,c followed by the end string and the end-of-line indicator.
      for (int j = 1; j <= columnCount; j++) {
        int columnType = metaData.getColumnType(j);
        formatColumns.print(resultSet, j, columnType, out);
        if (j != columnCount) {
          out.print(columnSeparator);
        }
      }
      out.print(endOfLineString + endOfLineIndicator);
    } catch (SQLException exceptionSql) {
      throw new RuntimeException(exceptionSql);
    }
  }

  @Override
  public FormatColumnsSql getColumnFormat() {
    return (FormatColumnsSql) formatColumns;
  }

}
