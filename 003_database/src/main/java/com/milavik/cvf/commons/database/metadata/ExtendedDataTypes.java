/*
 * Integer codes for extended data types, with USEJDBC as 0; the private constructor blocks
 * instances.
 */
package com.milavik.cvf.commons.database.metadata;

public final class ExtendedDataTypes
{
    private ExtendedDataTypes()
    {
    }

    public static final int USEJDBC=0;
    public static final int SERIAL=1;
    public static final int MONEY=2;
    public static final int FLOATASDECIMAL=3;
    
}
