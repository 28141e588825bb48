/*
 * Static JDBC helpers that read one value from a query, map result columns to their positions,
 * convert java.util.Date to java.sql.Date, and fold date-range rows into contiguous ranges. Each
 * getSingleValue method opens its own statement on the given connection, reads column 1 of the
 * first row, then closes the result set and statement. getSingleInt instead runs a statement the
 * caller prepared and leaves that statement open. getContigiousDateRanges builds its query from
 * the table and column names passed in and walks the rows in start order.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.exceptions.ExceptionCode;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public final class UtilSql {

    private UtilSql() {
    }

    /**
     * Returns column 1 of the first row and ignores any further rows; the caller keeps ownership
     * of the statement. A SQL NULL comes back as 0, as ResultSet.getInt gives.
     */
    public static int getSingleInt(PreparedStatement statement) throws SQLException
    {
        ResultSet rs = statement.executeQuery();
        // An empty result raises the project exception with its code instead of returning a
        // default.
        if (!rs.next() )
        {
            throw new ExceptionCodeMilaVik(ExceptionCode.CODE_SqlUtilGetSingleInt,"Cannot get the single integer.");
        }
        int toReturn=rs.getInt(1);
        rs.close();
        return toReturn;
    }

    public static String[] metaDataToColumnArray(ResultSetMetaData rsmd) throws SQLException
    {
        // One extra slot makes the array index equal the JDBC 1-based column number; with 3
        // columns the result is {null, name1, name2, name3}.
        String[] toReturn = new String[rsmd.getColumnCount()+1];
        toReturn[0]=null;
        for ( int i=1;i<toReturn.length;i++ )
        {

            toReturn[i]=rsmd.getColumnName(i);
        }
        return toReturn;
    }

    public static java.sql.Date getSqlDate(java.util.Date dateIn)
    {
        if (dateIn==null)
        {
            return null;
        }
        java.sql.Date toReturn = new java.sql.Date(dateIn.getTime());
        return toReturn;
    }

    /**
     * A row joins the current range only when its start is exactly the day after the previous
     * row's end, so both a gap and an overlap start a new range. Example: rows day1–day10,
     * day11–day20 and day25–day31 give two ranges, day1–day20 and day25–day31.
     */
    public static List <DateRange> getContigiousDateRanges(Connection connection,
                                                           String tableName,
                                                           String startDateColumnName,
                                                           String endDateColumnName,
                                                           String where) throws SQLException
    {
        // where goes into the SQL verbatim after WHERE, so it must be a complete condition without
        // the keyword; null means no filter.
        String whereClause="";
        if (where!=null)
        {
            whereClause=" WHERE " + where;
        }
        List <DateRange> toReturn = new Vector<DateRange>();
        Statement st = connection.createStatement();
        try
        {
        // Ordering by the start column lets one pass work, because the merge only compares each
        // row with the one before it.
        String sql="SELECT "
            + startDateColumnName + ", "
            + endDateColumnName
            + " FROM "
            + tableName
            + whereClause
            + " ORDER BY "
            + startDateColumnName + ";";
        ResultSet rs = st.executeQuery(sql);
        java.sql.Date start=null;
        java.sql.Date end=null;
        while ( rs.next() )
        {
            java.sql.Date nextStart=rs.getDate(1);
            java.sql.Date nextEnd=rs.getDate(2);
            if (start==null)
            {
                //This is the first position
                start=nextStart;
            }
            else
            {
                //A range continues only if it starts the day after the previous end.
                GregorianCalendar gc = new GregorianCalendar(9999,11,31);
                gc.setTime(end);
                gc.add(Calendar.DAY_OF_MONTH,1);
                java.sql.Date dayNext=new java.sql.Date(gc.getTimeInMillis());

                // Date.equals compares exact millisecond values, so the next start must equal end
                // plus one calendar day, in the default time zone, to the millisecond.
                if (dayNext.equals(nextStart)==false)
                {
                     toReturn.add(new DateRange(start,end));
                     start=nextStart;
                }
            }
            end=nextEnd;
        } //while
        // Closes the last open range; on an empty result this adds one range with both ends null.
        toReturn.add(new DateRange(start,end));
        rs.close();
        }
        finally
        {
            st.close();
        }
        return toReturn;
    }

    public static String getSingleValueString(Connection connection, String sql) throws SQLException {
       // Forward-only and read-only, with cursors closed at commit; the same setup repeats in each
       // getSingleValue method below.
       Statement stat = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                                                  ResultSet.CONCUR_READ_ONLY,ResultSet.CLOSE_CURSORS_AT_COMMIT);
        ResultSet resultSet = stat.executeQuery(sql);
        // The result of next() is not checked, so the query is expected to return at least one
        // row.
        resultSet.next();
        String toReturn = resultSet.getString(1);
        resultSet.close();
        stat.close();
        return toReturn;
    }

    public static int getSingleValueInt(Connection connection, String sql) throws SQLException {
       Statement stat = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                                                  ResultSet.CONCUR_READ_ONLY,ResultSet.CLOSE_CURSORS_AT_COMMIT);
        ResultSet resultSet = stat.executeQuery(sql);
        resultSet.next();
        int toReturn = resultSet.getInt(1);
        resultSet.close();
        stat.close();

        return toReturn;
    }

    public static long getSingleValueLong(Connection connection, String sql) throws SQLException {
       Statement stat = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                                                  ResultSet.CONCUR_READ_ONLY,ResultSet.CLOSE_CURSORS_AT_COMMIT);
        ResultSet resultSet = stat.executeQuery(sql);
        resultSet.next();
        long toReturn = resultSet.getLong(1);
        resultSet.close();
        stat.close();

        return toReturn;
    }

    public static java.sql.Date getSingleValueDate(Connection connection, String sql) throws SQLException {
       Statement stat = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                                                  ResultSet.CONCUR_READ_ONLY,ResultSet.CLOSE_CURSORS_AT_COMMIT);
        ResultSet resultSet = stat.executeQuery(sql);
        resultSet.next();
        java.sql.Date toReturn = resultSet.getDate(1);
        resultSet.close();
        stat.close();
        return toReturn;
    }

    public static Object getSingleValueObject(Connection connection, String sql) throws SQLException {
       Statement stat = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                                                  ResultSet.CONCUR_READ_ONLY,ResultSet.CLOSE_CURSORS_AT_COMMIT);
        ResultSet resultSet = stat.executeQuery(sql);
        resultSet.next();
        Object toReturn = resultSet.getObject(1);
        resultSet.close();
        stat.close();
        return toReturn;
    }

    public static <T> T getSingleValue(Connection connection, String sql) throws SQLException {
       Statement stat = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                                                  ResultSet.CONCUR_READ_ONLY,ResultSet.CLOSE_CURSORS_AT_COMMIT);
        ResultSet resultSet = stat.executeQuery(sql);
        resultSet.next();
        // The cast to T is unchecked, so a type mismatch only shows as a ClassCastException where
        // the caller uses the result.
        T toReturn = (T)resultSet.getObject(1);
        resultSet.close();
        stat.close();
        return toReturn;
    }

}
