/*
 * Represents a database function call as a type code, such as TODAY or USERNAME, together with an
 * array of nested DbFunction arguments. The array is stored as given, not copied.
 */
package com.milavik.cvf.commons.database.metadata;

public class DbFunction
{
    public static final int TODAY=1;
    public static final int CURRENT_TIMESTAMP =2;
    public static final int USERNAME=3;
    public static final int DBSERVERNAME=4;

    private final int functionType;
    private final DbFunction[] parms;

    /**
     * Passes an empty array, so getParms gives a zero-length array rather than null.
     */
    public DbFunction(int functionType)
    {
        this(functionType,new DbFunction[0]);
    }

    public DbFunction(int functionType,DbFunction[] parms)
    {
        this.functionType=functionType;
        this.parms=parms;
    }

    public int getFunctionType()
    {
        return functionType;
    }

    public DbFunction[] getParms()
    {
        return parms;
    }
}
