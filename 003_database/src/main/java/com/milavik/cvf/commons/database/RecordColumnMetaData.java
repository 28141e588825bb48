/*
 * Holds one column's twenty metadata values, set once by the constructor and read back through one
 * getter per field. Every field is final and no method assigns them, so an instance never changes
 * after it is built. Nothing is checked or converted on the way in: each getter returns exactly
 * the value that was passed.
 */
package com.milavik.cvf.commons.database;

/**
 * Metadata of one column of a {@link RecordMetaData}, holding the values ResultSetMetaData reports
 * for that column. Generated Record and RecordSet classes build these with the 20-argument
 * constructor, in the order JavaSourceOutput writes them. nullable is a ResultSetMetaData code
 * (columnNoNulls, columnNullable or columnNullableUnknown).
 */
public class RecordColumnMetaData {

    /**
     * String fields are stored as given, so any of them may be null or empty. Callers must handle
     * that themselves.
     */
    private final String catalogName;
    private final String columnClassName;
    private final int columnDisplaySize;
    private final String columnLabel;
    private final String columnName;
    /**
     * An int type code as the caller passed it, not a name. For a readable name, use
     * columnTypeName.
     */
    private final int columnType;
    private final String columnTypeName;
    /**
     * For a DECIMAL(10,2) column, precision is 10 and scale is 2. Neither value is checked for a
     * range.
     */
    private final int precision;
    private final int scale;
    private final String schemaName;
    private final String tableName;
    private final boolean autoIncrement;
    private final boolean caseSensitive;
    private final boolean currency;
    /**
     * Follows the ResultSetMetaData meaning: definitelyWritable says a write will succeed, while
     * writable only says a write is possible.
     */
    private final boolean definitelyWritable;
    /**
     * Kept as an int rather than a boolean because the value is a three-way code, not yes or no.
     */
    private final int nullable;
    private final boolean readOnly;
    private final boolean searchable;
    private final boolean signed;
    private final boolean writable;

    /**
     * Several neighbouring parameters share a type, such as the runs of ints and of booleans.
     * Passing two of them in swapped order still compiles and gives wrong metadata without any
     * error. The parameter order matches the field order above.
     */
    public RecordColumnMetaData(String catalogName,
                                String columnClassName,
                                int columnDisplaySize,
                                String columnLabel,
                                String columnName,
                                int columnType,
                                String columnTypeName,
                                int precision,
                                int scale,
                                String schemaName,
                                String tableName,
                                boolean autoIncrement,
                                boolean caseSensitive,
                                boolean currency,
                                boolean definitelyWritable,
                                int nullable,
                                boolean readOnly,
                                boolean searchable,
                                boolean signed,
                                boolean writable) {
        this.catalogName = catalogName;
        this.columnClassName = columnClassName;
        this.columnDisplaySize = columnDisplaySize;
        this.columnLabel = columnLabel;
        this.columnName = columnName;
        this.columnType = columnType;
        this.columnTypeName = columnTypeName;
        this.precision = precision;
        this.scale = scale;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.autoIncrement = autoIncrement;
        this.caseSensitive = caseSensitive;
        this.currency = currency;
        this.definitelyWritable = definitelyWritable;
        this.nullable = nullable;
        this.readOnly = readOnly;
        this.searchable = searchable;
        this.signed = signed;
        this.writable = writable;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getColumnClassName() {
        return columnClassName;
    }

    public int getColumnDisplaySize() {
        return columnDisplaySize;
    }

    public String getColumnLabel() {
        return columnLabel;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getColumnType() {
        return columnType;
    }

    public String getColumnTypeName() {
        return columnTypeName;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isAutoIncrement() {
        return autoIncrement;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public boolean isCurrency() {
        return currency;
    }

    public boolean isDefinitelyWritable() {
        return definitelyWritable;
    }

    /**
     * Despite the "is" prefix, this returns the int nullability code. Compare it with the
     * ResultSetMetaData constants rather than treating it as a flag.
     */
    public int isNullable() {
        return nullable;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isWritable() {
        return writable;
    }
}
