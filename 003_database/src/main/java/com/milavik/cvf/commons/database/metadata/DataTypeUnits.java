/*
 * Integer codes for the time units of date and time types, from fractions of a second up to years,
 * with NOTSET as 0. The class holds only constants.
 */
package com.milavik.cvf.commons.database.metadata;

public final class DataTypeUnits
{
    public static final int NOTSET = 0;
    public static final int TIME_FRACTION5     = 95;
    public static final int TIME_FRACTION4     = 94;
    public static final int TIME_FRACTION3     = 98;
    public static final int TIME_MILLISECOND   = 99;
    public static final int TIME_CENTISECOND   = 100;
    public static final int TIME_SECOND        = 110;
    public static final int TIME_MINUTE        = 120;
    public static final int TIME_HOUR          = 130;
    public static final int TIME_DAY           = 140;
    public static final int TIME_MONTH         = 160;
    public static final int TIME_YEAR          = 180;
}
