/*
 * Pairs one column of the referencing table with the column it refers to in the primary table, and
 * ties the pair to its ForeignKey. The owner is fixed at construction, and both column names are
 * null until set.
 */
package com.milavik.cvf.commons.database.metadata;

public class ForeignKeyColumn
{
    private final ForeignKey foreignKey;
    private String foreignColumnName=null;
    private String primaryColumnName=null;

    public ForeignKeyColumn(ForeignKey foreignKey)
    {
        this.foreignKey=foreignKey;
    }

    public ForeignKey getForeignKey() {
        return foreignKey;
    }

    public String getForeignColumnName()
    {
        return foreignColumnName;
    }

    public void setForeignColumnName(String foreignColumn)
    {
        this.foreignColumnName = foreignColumn;
    }

    public String getPrimaryColumnName() {
        return primaryColumnName;
    }

    public void setPrimaryColumnName(String primaryColumnName) {
        this.primaryColumnName = primaryColumnName;
    }
}
