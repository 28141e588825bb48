package com.milavik.cvf.commons.database.metadata;

/**
 * An interface so code can be written to return SQL expressions.
 */
@FunctionalInterface
public interface SqlExpression {
  /**
   * Returns the SQL expression (i.e. a SQL query).
   * 
   * @return the SQL expression.
   */
  public String getSqlExpression();
}
