package com.milavik.cvf.commons.database.metadata;

/**
 * Column of a table: the JDBC column metadata plus the extended type, reserve size, time units and
 * default that the driver-specific SchemaQuery classes fill in.
 */
public class TableColumn {
  /**
   * Table the column belongs to.
   */
  private final Table table;

  /**
   * Column name.
   */
  private String columnName;

  /**
   * Column label, the suggested title for display.
   */
  private String columnLabel;

  /**
   * Java class name for values of the column.
   */
  private String className;

  /**
   * Database specific type name.
   */
  private String typeName;

  /**
   * Default value as read from the database, or <em>NULL</em> for none.
   */
  private String defaultValue;

  /**
   * Default as a database function, or <em>NULL</em> if the default is a plain value.
   */
  private DbFunction defaultFunction;

  /**
   * JDBC <code>java.sql.Types</code> data type.
   */
  private int dataType;

  /**
   * Number of fractional digits.
   */
  private int decimalDigits;

  /**
   * Precision of numeric columns.
   */
  private int precision;

  /**
   * Scale of numeric columns.
   */
  private int scale;

  /**
   * One of the <em>ExtendedDataTypes</em> codes, <em>USEJDBC</em> (0) for plain JDBC types.
   */
  private int extendedDataType;

  /**
   * Reserved size of variable length columns (Informix VARCHAR minimum).
   */
  private int reserveSize;

  /**
   * First <em>DataTypeUnits</em> unit of time based columns, 0 if not set.
   */
  private int unitFromType;

  /**
   * Last <em>DataTypeUnits</em> unit of time based columns, 0 if not set.
   */
  private int unitToType;

  /**
   * Column size: characters for character columns, digits for numeric columns.
   */
  private long columnSize;

  /**
   * Maximum length in characters of character columns.
   */
  private long characterMaximumLength;

  /**
   * Nullability as a <em>ResultSetMetaData</em> code: columnNoNulls, columnNullable or columnNullableUnknown.
   */
  private int nullable;

  /**
   * Whether the column is numbered automatically.
   */
  private boolean autoIncrement;

  /**
   * Whether case matters for the column.
   */
  private boolean caseSensitive;

  /**
   * Whether the column holds a cash value.
   */
  private boolean currency;

  /**
   * Whether a write on the column will definitely succeed.
   */
  private boolean definitelyWritable;

  /**
   * Whether the column is definitely not writable.
   */
  private boolean readOnly;

  /**
   * Whether the column can be used in a where clause.
   */
  private boolean searchable;

  /**
   * Whether values of the column are signed numbers.
   */
  private boolean signed;

  /**
   * Whether a write on the column may succeed.
   */
  private boolean writable;

  /**
   * TableColumn constructor.
   *
   * @param table Table the column belongs to.
   */
  public TableColumn(final Table table) {
    // Fixed for the column's lifetime. getDataTypeSql reads this table's SchemaQuery driver name
    // to decide whether typeName can be reused.
    this.table = table;
  }

  public Table getTable() {
    return table;
  }

  public String getColumnName() {
    return columnName;
  }

  /**
   * Written through getSqlObjectName, which calls isEmpty on it, so it must be non-null before any
   * SQL is built.
   */
  public void setColumnName(final String columnName) {
    this.columnName = columnName;
  }

  public String getColumnLabel() {
    return columnLabel;
  }

  public void setColumnLabel(final String columnLabel) {
    this.columnLabel = columnLabel;
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(final String className) {
    this.className = className;
  }

  public String getTypeName() {
    return typeName;
  }

  /**
   * Written verbatim when the target output uses the same driver. It is also the fallback for JDBC
   * types the standard mapping does not cover, so it may end up null in the output.
   */
  public void setTypeName(final String typeName) {
    this.typeName = typeName;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  /**
   * getTableCreateSql writes a DEFAULT clause when this or defaultFunction is non-null. If both
   * are set, the function wins.
   */
  public void setDefaultValue(final String defaultValue) {
    this.defaultValue = defaultValue;
  }

  public DbFunction getDefaultFunction() {
    return defaultFunction;
  }

  public void setDefaultFunction(final DbFunction defaultFunction) {
    this.defaultFunction = defaultFunction;
  }

  public int getDataType() {
    return dataType;
  }

  /**
   * Chooses the SQL type name, the size suffix, and whether toSqlValue quotes defaults.
   */
  public void setDataType(final int dataType) {
    this.dataType = dataType;
  }

  public int getDecimalDigits() {
    return decimalDigits;
  }

  public void setDecimalDigits(final int decimalDigits) {
    this.decimalDigits = decimalDigits;
  }

  public int getPrecision() {
    return precision;
  }

  /**
   * A precision of 0 on DECIMAL or NUMERIC suppresses the (precision,scale) suffix entirely.
   */
  public void setPrecision(final int precision) {
    this.precision = precision;
  }

  public int getScale() {
    return scale;
  }

  public void setScale(final int scale) {
    this.scale = scale;
  }

  public int getExtendedDataType() {
    return extendedDataType;
  }

  public void setExtendedDataType(final int extendedDataType) {
    this.extendedDataType = extendedDataType;
  }

  public int getReserveSize() {
    return reserveSize;
  }

  public void setReserveSize(final int reserveSize) {
    this.reserveSize = reserveSize;
  }

  public int getUnitFromType() {
    return unitFromType;
  }

  public void setUnitFromType(final int unitFromType) {
    this.unitFromType = unitFromType;
  }

  public int getUnitToType() {
    return unitToType;
  }

  public void setUnitToType(final int unitToType) {
    this.unitToType = unitToType;
  }

  public long getColumnSize() {
    return columnSize;
  }

  /**
   * Written as the CHAR/VARCHAR size. A size of 40 gives (40).
   */
  public void setColumnSize(final long columnSize) {
    this.columnSize = columnSize;
  }

  public long getCharacterMaximumLength() {
    return characterMaximumLength;
  }

  public void setCharacterMaximumLength(final long characterMaximumLength) {
    this.characterMaximumLength = characterMaximumLength;
  }

  /**
   * Same value as <em>getNullable()</em>, named like <em>ResultSetMetaData.isNullable(int)</em>.
   */
  public int isNullable() {
    return nullable;
  }

  public int getNullable() {
    return nullable;
  }

  public void setNullable(final int nullable) {
    // Only columnNoNulls produces NOT NULL. columnNullableUnknown is written like a nullable
    // column.
    this.nullable = nullable;
  }

  public boolean isAutoIncrement() {
    return autoIncrement;
  }

  public void setAutoIncrement(final boolean autoIncrement) {
    this.autoIncrement = autoIncrement;
  }

  public boolean isCaseSensitive() {
    return caseSensitive;
  }

  public void setCaseSensitive(final boolean caseSensitive) {
    this.caseSensitive = caseSensitive;
  }

  public boolean isCurrency() {
    return currency;
  }

  public void setCurrency(final boolean currency) {
    this.currency = currency;
  }

  public boolean isDefinitelyWritable() {
    return definitelyWritable;
  }

  public void setDefinitelyWritable(final boolean definitelyWritable) {
    this.definitelyWritable = definitelyWritable;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public void setReadOnly(final boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean isSearchable() {
    return searchable;
  }

  public void setSearchable(final boolean searchable) {
    this.searchable = searchable;
  }

  public boolean isSigned() {
    return signed;
  }

  public void setSigned(final boolean signed) {
    this.signed = signed;
  }

  public boolean isWritable() {
    return writable;
  }

  public void setWritable(final boolean writable) {
    this.writable = writable;
  }
}
