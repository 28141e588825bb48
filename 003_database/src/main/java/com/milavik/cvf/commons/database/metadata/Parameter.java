package com.milavik.cvf.commons.database.metadata;

/**
 * An abstract interface or class for method or procedure parameters.
 */
public final class Parameter {
  /**
   * Dummy Parameter instance
   */
  public static final Parameter PARAMETER = new Parameter();
}
