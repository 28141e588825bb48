package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.text.UtilString;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ToSqlValue {

  private static final String           SQLDATEFORMAT_DEFAULT = "yyyy-MM-dd";

  private final SimpleDateFormat simpleDateFormat;

  public ToSqlValue() { this(SQLDATEFORMAT_DEFAULT); }

  public ToSqlValue (String sqlDateFormat) {
    this.simpleDateFormat = new SimpleDateFormat(sqlDateFormat);
  }

  /**
   * Single quotes are doubled so that O'Brien becomes 'O''Brien'; null becomes the unquoted NULL
   * keyword.
   */
  public static String getSqlValue(String x) {
    if (x == null) return "NULL";

    return "'" + x.replaceAll("'", "''") + "'";
  }

  /**
   * Unlike getSqlValue, this has no null check and fails on null input.
   */
  public static String toSqlValue(String x) {
    return "'" + x.replaceAll("'", "''") + "'";
  }

  public static String trim(String s) { return trim(s, null); }

  public static String trim(String x, String defaultValue) {
    return x == null ? defaultValue : UtilString.trimSpaceRight(x);
  }

  public String getSqlValue(Date x) {
    if (x == null) return "NULL";

    return "'" + simpleDateFormat.format(x) + "'";
  }

  public String getSqlValue(Object x) {
    if (x == null) return "NULL";

    // Only exact class matches are written unquoted; Short, Float, BigDecimal and subclasses go
    // through the quoted string path.
    if (   x.getClass().equals(Boolean.class)
        || x.getClass().equals(Byte.class)
        || x.getClass().equals(Integer.class)
        || x.getClass().equals(Long.class)
        || x.getClass().equals(Double.class)
    ) {
      return x.toString();
    } else if (   x.getClass().equals(Date.class)
               || x.getClass().equals(java.sql.Date.class)
    ) {
      return "'" + simpleDateFormat.format(x) + "'";
    }

    return toSqlValue(x.toString());
  }
}
