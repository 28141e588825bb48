package com.milavik.cvf.commons.database.metadata;

/**
 * An abstract interface or class for triggers.
 */
public class Trigger {
  /**
   * Trigger fired on table rows insert.
   */
  static public final int     EVENTTYPE_INSERT = 1;
  /**
   * Trigger fired on table rows update.
   */
  static public final int     EVENTTYPE_UPDATE = 2;
  /**
   * Trigger fired on table rows delete.
   */
  static public final int     EVENTTYPE_DELETE = 3;

  /**
   * SchemaQuery instance <em>NOT</em> null.
   */
  private final SchemaQuery   schemaQuery;

  /**
   * Catalog name. May be <em>NULL</em>.
   */
  private final String        catalogName;

  /**
   * Table name. <em>NOT</em> null.
   */
  private final String        tableName;

  /**
   * Schema name where the trigger is defined. <em>NULL</em> if not supported.
   */
  private final String        schemaName;

  /**
   * Table instance that trigger is defined on.
   */
  private Table               table;

  /**
   * Schema name where the trigger table is defined. <em>NULL</em> if not supported.
   */
  private String              tableSchemaName;

  /**
   * Trigger name.
   */
  private String              triggerName;

  /**
   * Trigger event type.
   */
  private byte                eventType;

  /**
   * Trigger old row name alias.
   */
  private String              oldRowAliasName;

  /**
   * Trigger new row name alias.
   */
  private String              newRowAliasName;

  /**
   * Trigger body or <em>NULL</em> to load body from database, field is <em>NULL</em> unless calling <em>getBody()</em> or <em>setBody(String body)</em>.
   */
  private String              body;

  /**
   * Whether this trigger is enabled or disabled.
   */
  private boolean             disabled;

  /**
   * Trigger constructor.
   * 
   * @param schemaQuery SchemaQuery instance. <em>NOT</em> null.
   * @param catalogName Name of catalog. May be <em>NULL</em>.
   * @param tableSchemaName Name of table's schema. May be <em>NULL</em>.
   * @param tableName Name of table trigger is on.
   * @param schemaName Name of schema. May be <em>NULL</em>.
   * @param triggerName Name of trigger. <em>NOT</em> null.
   */
  public Trigger(final SchemaQuery schemaQuery, final String catalogName,
      final String tableSchemaName, final String tableName, final String schemaName,
      final String triggerName) {
    // The table is not resolved here; getTable() looks it up later from tableSchemaName and
    // tableName.
    this.schemaQuery = schemaQuery;
    this.catalogName = catalogName;
    this.tableSchemaName = tableSchemaName;
    this.tableName = tableName;
    this.schemaName = schemaName;
    this.triggerName = triggerName;
  }

  /**
   * Trigger constructor.
   * 
   * @param table Table instance that trigger is defined on.
   * @param schemaName Name of schema. May be <em>NULL</em>.
   * @param triggerName Name of trigger. <em>NOT</em> null.
   */
  public Trigger(final Table table, final String schemaName, final String triggerName) {
    // Takes the table's schema as tableSchemaName; schemaName stays the trigger's own schema,
    // which may differ.
    this.table = table;
    schemaQuery = table.getSchemaQuery();
    catalogName = table.getCatalogName();
    tableSchemaName = table.getSchemaName();
    tableName = table.getTableName();
    this.schemaName = schemaName;
    this.triggerName = triggerName;
  }

  /**
   * Retrievs associated Table instance.
   * @return associated Table instance.
   */
  public Table getTable() {
    // Looks up the table by tableSchemaName, not by the trigger's schemaName; the first match is
    // kept, and with no match the table stays null.
    if (schemaQuery != null && table == null && tableName != null) {
      final Table[] tables = schemaQuery.getTables(catalogName, tableSchemaName,
          tableName, null, schemaQuery);
      if (tables.length > 0) table = tables[0];
    }
    return table;
  }

  /**
   * Get the SQL source code for this trigger.
   * 
   * @return trigger SQL source code for this trigger.
   */
  public String getBody() {
    // Lazy load: a null body with a non-null schemaQuery triggers a lookup on every call until a
    // non-null body is found.
    if (body == null && schemaQuery != null) {
      // Looks up by trigger schema and name only, with no table filter, and takes the first match.
      // An empty result throws ArrayIndexOutOfBoundsException.
      final Trigger trigger = schemaQuery.getTriggers(null, null, null,
          schemaName, triggerName, true, schemaQuery)[0];
      // Replaces the stored table schema and trigger name with the values the lookup returned.
      tableSchemaName = trigger.getTableSchemaName();
      triggerName = trigger.getTriggerName();
      body = trigger.getBody();
    }
    return body;
  }

  /**
   * Set the SQL source code for this trigger.
   * 
   * @param body SQL source code for this trigger.
   */
  public void setBody(final String body) {
    this.body = body;
  }

  /**
   * Get the trigger event type.
   * 
   * @return Get the trigger event type.
   */
  public byte getEventType() {
    // Expected to hold one of the EVENTTYPE constants, but the setter accepts any byte and 0 means
    // unset.
    return eventType;
  }

  /**
   * Set the trigger event type.
   * 
   * @param eventType Set the trigger event type.
   */
  public void setEventType(final byte eventType) {
    this.eventType = eventType;
  }

  /**
   * Get the trigger alias new row name reference.
   * 
   * @return Get the trigger alias new row name reference.
   */
  public String getNewRowAliasName() {
    return newRowAliasName;
  }

  /**
   * Set the trigger alias new row name reference.
   * 
   * @param newRowAliasName Set the trigger alias new row name reference.
   */
  public void setNewRowAliasName(final String newRowAliasName) {
    this.newRowAliasName = newRowAliasName;
  }

  /**
   * Get the trigger alias old row name reference.
   * 
   * @return the trigger alias old row name.
   */
  public String getOldRowAliasName() {
    return oldRowAliasName;
  }

  /**
   * Set the trigger alias old row name reference.
   * 
   * @param oldRowAliasName Set the trigger alias old row name reference.
   */
  public void setOldRowAliasName(final String oldRowAliasName) {
    this.oldRowAliasName = oldRowAliasName;
  }

  /**
   * Name of table's schema.
   * 
   * @return Name of table's schema. May be <em>NULL</em>.
   */
  public String getTableSchemaName() {
    return tableSchemaName;
  }

  public String getTriggerName() {
    return triggerName;
  }

  public SchemaQuery getSchemaQuery() {
    return schemaQuery;
  }

  public boolean isDisabled() {
    return disabled;
  }

  public void setDisabled(final boolean disabled) {
    this.disabled = disabled;
  }

  public String getCatalogName() {
    return catalogName;
  }

  public String getSchemaName() {
    return schemaName;
  }
}
