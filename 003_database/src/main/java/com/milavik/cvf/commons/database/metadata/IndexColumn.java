package com.milavik.cvf.commons.database.metadata;

/**
 * Index column abstraction
 */
public class IndexColumn {
    /**
     * Stores information for associated index
     */
    private final Index index;

    /**
     * Stores name of column
     */
    private String columnName = null;

    /**
     * Stores if index is assigned in descending ordering
     */
    private boolean descending = false;

    /**
     * Index column constructor
     *
     * @param index an Index instance
     */
    public IndexColumn(final Index index) {
        // The index reference is fixed at construction and cannot be changed afterwards; column
        // name and ordering are filled in later through setters.
        this.index = index;
    }

    /**
     * Returns Index instance
     *
     * @return Index instance
     */
    public Index getIndex() {
        // Returns the index passed to the constructor, which may be null if the caller passed
        // null.
        return index;
    }

    /**
     * Returns stored column name
     *
     * @return column name
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * Set stored column name
     *
     * @param columnName column name to be set
     */
    public void setColumnName(final String columnName) {
        this.columnName = columnName;
    }

    /**
     * Returns if index column is specified in descending ordering
     *
     * @return true if ordering is descending, false if else
     */
    public boolean isDescending() {
        // Defaults to false, so a column whose ordering was never set reads as ascending.
        return descending;
    }

    /**
     * Set if indexed column is specified in descending ordering
     *
     * @param descending true if descending, false if else
     */
    public void setDescending(final boolean descending) {
        this.descending = descending;
    }
}
