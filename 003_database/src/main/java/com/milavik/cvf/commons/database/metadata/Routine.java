package com.milavik.cvf.commons.database.metadata;

/**
 * An abstract interface or class for methods or procedure routines.
 */
public class Routine {
  /**
   * SchemaQuery instance <em>NOT</em> null.
   */
  private final SchemaQuery           schemaQuery;

  /**
   * Catalog name. May be <em>NULL</em>.
   */
  private final String                catalogName;

  /**
   * Schema name where the rountine is defined. <em>NULL</em> if not supported.
   */
  private final String                schemaName;

  /**
   * Routine name. <em>NOT</em> null.
   */
  private final String                routineName;

  /**
   * Whether the routine is callable as an expression or statement.
   */
  private boolean                     returnsAValue;

  /**
   * Whether this is a JAVA or other routine type that is an external function, does not return a value directly.
   */
  private boolean                     callsExternalCode;

  /**
   * Array of parameter data types. <em>NULL</em> unless set via <em>setParameterDataTypes()</em>.
   */
  private String[]                    parameterDataTypes;

  /**
   * SQL source code for the routine. <em>NULL</em> unless set via <em>setBody()</em>.
   */
  private String                      body;

  /**
   * Routine constructor.
   * 
   * @param schemaQuery SchemaQuery instance. <em>NOT</em> null.
   * @param catalogName Name of catalog. May be <em>NULL</em>.
   * @param schemaName Name of schema. May be <em>NULL</em>.
   * @param routineName Name of routine. <em>NOT</em> null.
   */
  public Routine(final SchemaQuery schemaQuery, final String catalogName, final String schemaName,
      final String routineName) {
    // Only the names are fixed; body, parameter types and both flags stay at null or false until
    // their setters run.
    this.schemaQuery = schemaQuery;
    this.catalogName = catalogName;
    this.schemaName = schemaName;
    this.routineName = routineName;
  }

  /**
   * Get the SQL source code for this routine.
   * 
   * @return SQL source code for this routine.
   */
  public String getBody() {
    // Null unless setBody was called, for example when routines were fetched with getBody true.
    return body;
  }

  /**
   * Set the SQL source code for this routine.
   * 
   * @param body SQL source code for this routine.
   */
  public void setBody(final String body) {
    this.body = body;
  }

  /**
   * Whether this is a JAVA or other routine type that is an external function, does not return a value directly.
   * 
   * @return Whether this is a JAVA or other routine type that is an external function, does not return a value directly.
   */
  public boolean isCallsExternalCode() {
    return callsExternalCode;
  }

  /**
   * Whether this is a JAVA or other routine type that is an external function, does not return a value directly.
   * 
   * @param callsExternalCode Whether this is a JAVA or other routine type that is an external function, does not return a value directly.
   */
  public void setCallsExternalCode(final boolean callsExternalCode) {
    this.callsExternalCode = callsExternalCode;
  }

  /**
   * Null unless setParameterDataTypes was called; callers must check before iterating.
   */
  public String[] getParameterDataTypes() {
    return parameterDataTypes;
  }

  /**
   * Stores the array reference as given, so later changes to the caller's array show through here.
   */
  public void setParameterDataTypes(final String[] parameterDataTypes) {
    this.parameterDataTypes = parameterDataTypes;
  }

  /**
   * False by default until setReturnsAValue is called.
   */
  public boolean isReturnsAValue() {
    return returnsAValue;
  }

  public void setReturnsAValue(final boolean returnsAValue) {
    this.returnsAValue = returnsAValue;
  }

  public String getRoutineName() {
    return routineName;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public SchemaQuery getSchemaQuery() {
    return schemaQuery;
  }

  public String getCatalogName() {
    return catalogName;
  }
}
