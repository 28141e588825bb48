package com.milavik.cvf.commons.database;

import java.sql.Date;

/**
 * A start and end date pair, as returned by UtilSql.getContigiousDateRanges. Either date may be
 * null when the query found no rows.
 */
public class DateRange
{
    private final Date start;
    private final Date end;

    /**
     * Stores both dates as passed. Either may be null, and no order between start and end is
     * checked.
     */
    public DateRange(Date start, Date end)
    {
        this.start = start;
        this.end = end;
    }

    public Date getStart()
    {
        return start;
    }

    public Date getEnd()
    {
        return end;
    }
}
