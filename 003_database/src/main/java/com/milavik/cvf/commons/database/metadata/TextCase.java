package com.milavik.cvf.commons.database.metadata;

/**
 * JDBC upper, lower, or exact column name case usage for table/columns catalog names.
 */
public enum TextCase {
  /**
   * Upper case.
   */
  UPPER,
  /**
   * Lower case.
   */
  LOWER,
  /**
   * Exact case as provided.
   */
  EXACT;
}
