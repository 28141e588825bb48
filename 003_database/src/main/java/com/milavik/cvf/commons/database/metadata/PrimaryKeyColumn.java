package com.milavik.cvf.commons.database.metadata;

/**
 * Primary key column abstraction
 */
public class PrimaryKeyColumn {
    /**
     * Stores PrimaryKey instance
     */
    private final PrimaryKey primaryKey;

    /**
     * Stores column name
     */
    private String columnName = null;

    /**
     * Primary key column constructor
     *
     * @param primaryKey PrimaryKey instance to be set
     */
    public PrimaryKeyColumn(final PrimaryKey primaryKey) {
        // The owning primary key is fixed here; the column name starts null until set.
        this.primaryKey = primaryKey;
    }

    /**
     * Return PrimaryKey instance
     *
     * @return PrimaryKey instance
     */
    public PrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Returns column name
     *
     * @return column name
     */
    public String getColumnName() {
        // Null until setColumnName has been called.
        return columnName;
    }

    /**
     * Sets column name
     *
     * @param columnName column name to be set
     */
    public void setColumnName(final String columnName) {
        this.columnName = columnName;
    }
}
