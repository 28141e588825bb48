package com.milavik.cvf.commons.database.metadata;

/**
 * Constraint column abstraction
 */
public class ConstraintColumn {
    /**
     * Stores the associated constraint
     */
    private final Constraint constraint;

    /**
     * Stores name of column
     */
    private String columnName = null;

    /**
     * Constraint column constructor
     *
     * @param constraint a Constraint instance
     */
    public ConstraintColumn(final Constraint constraint) {
        this.constraint = constraint;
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
        // Stays null until set. It must be set before SchemaSqlOutput.getConstraintCreateSql
        // writes the column, because getSqlObjectName calls isEmpty on the name.
        this.columnName = columnName;
    }
}
