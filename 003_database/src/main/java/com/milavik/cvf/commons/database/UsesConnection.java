package com.milavik.cvf.commons.database;

import java.sql.Connection;

/**  Marks a class as using a Connection. */
@FunctionalInterface
public interface UsesConnection {
  /**
   * Gives the implementing object the Connection it will use.
   */
  public void setConnection(Connection con);
}
