package com.milavik.cvf.commons.calendar;

import com.milavik.cvf.commons.exceptions.FormatExceptionNull;
import com.milavik.cvf.commons.exceptions.FormatExceptionRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class UtilDate {
	/**
	 * Built with the default time zone and the instant's current milliseconds (Calendar.set leaves
	 * MILLISECOND untouched), so these bounds are not exact midnight instants.
	 */
	public static final java.util.Date NEGINFINITY_DATE = getDate(1000,1,1);							// 1000-01-01 00:00:00 (java.util.Date)
	public static final java.util.Date INFINITY_DATE = getDate(9999,12,31);								// 9999-12-31 00:00:00 (java.util.Date)
	public static final java.sql.Date INFINITY_DATESQL = new java.sql.Date(INFINITY_DATE.getTime());	// 9999-12-31 00:00:00 (java.sql.Date)
	public static final java.util.Date INFINITY_DATETIME = getDate(9999,12,31,23,59,59);				// 9999-12-31 23:59:59 (java.util.Date)
	public static final java.sql.Date INFINITY_DATETIMESQL = new java.sql.Date(INFINITY_DATETIME.getTime());// 9999-12-31 23:59:59 (java.sql.Date)

	private UtilDate() {}

	public static java.util.Date getDateYyyyMmDd(String yyyyMmDd) {
		// Exactly eight spaces means no date; any other input must hold eight digits in year,
		// month, day order.
		if("        ".equals(yyyyMmDd))	return null;
		return UtilDate.getDate(
			Integer.parseInt(yyyyMmDd.substring(0,4)),
			Integer.parseInt(yyyyMmDd.substring(4,6)),
			Integer.parseInt(yyyyMmDd.substring(6,8)));
	}

	
	/**
	 * 
	 * @param year
	 * @param month
	 *            1-12
	 * @param dayOfMonth
	 *            [1-31]
	 */
    public static java.util.Date getDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 1-12 is shifted to 0-11; out-of-range values roll
        // over under the default lenient calendar.
        calendar.set(year, month - 1, dayOfMonth, 0, 0, 0);
        return calendar.getTime();
    }

    public static Calendar getCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new java.util.Date(time));
        return calendar;
    }
    
    /**
     * 
     * @param year
     * @param month
     *            1-12
     * @param dayOfMonth
     *            [1-31]
     * @param hourOfDay
     *            [0-23]
     * @param minute
     *            [0-59]
     * @param second
     *            [0-59]
     */
    public static java.util.Date getDate(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        return getCalendar(year, month, dayOfMonth, hourOfDay, minute, second).getTime();
    }

    /**
     * 
     * @param year
     * @param month
     *            1-12
     * @param dayOfMonth
     *            [1-31]
     * @param hourOfDay
     *            [0-23]
     * @param minute
     *            [0-59]
     * @param second
     *            [0-59]
     */
    public static Calendar getCalendar(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, dayOfMonth, hourOfDay, minute, second);
        return calendar;
    }

    /**
     * Returns a date with the given calendar field added or subtracted.
     * 
     * @param date
     * @param calendarField
     *            days,months,etc
     * @param valueToAdd
     *            Can be positive or negative to add or subtract the field
     */
    public static java.util.Date dateAdd(java.util.Date date, int calendarField, int valueToAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, valueToAdd);
        return calendar.getTime();
    }

    /**
     * Returns the number of calendar months spanned by the two dates, counting both the start and the end month.
     * 
     * @param dateStart
     * @param dateEnd
     *            must be after dateStart
     */
    public static int getDifferenceMonths(java.util.Date dateStart, java.util.Date dateEnd) {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(dateStart);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(dateEnd);
        // Counts both ends inclusive: Jan 15 to Mar 2 gives 2 + 1 = 3.
        return (calendarEnd.get(Calendar.YEAR) * 12 + calendarEnd.get(Calendar.MONTH)) -
                (calendarStart.get(Calendar.YEAR) * 12 + calendarStart.get(Calendar.MONTH))
                + 1;
    }

    /**
     * Returns the number of months that are fully spaced. For example, suppose dateStart is Feb 1, 2011 and dateEnd is
     * Mar 31, 2011. getDifferenceMonthsWhole returns 2 for this example.
     * 
     * @param dateStart
     * @param dateEnd
     *            Must be after dateStart
     */
    public static int getDifferenceMonthsWhole(java.util.Date dateStart, java.util.Date dateEnd) {
        // Get the difference months
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(dateStart);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(dateEnd);
        int numberOfMonths =
                (calendarEnd.get(Calendar.YEAR) * 12 + calendarEnd.get(Calendar.MONTH)) -
                        (calendarStart.get(Calendar.YEAR) * 12 + calendarStart.get(Calendar.MONTH));

        // Handle the case where the end date is the last day of the end month.
        if(dateEnd.equals(getLastDayOfMonth(dateEnd)))
            ++numberOfMonths;

        // A start after the first of its month leaves that month partial. Feb 1 to Mar 31 gives 1
        // + 1 = 2; Feb 2 to Mar 31 gives 1.
        if(getDateField(dateStart, Calendar.DATE) != 1 && numberOfMonths != 0)
            --numberOfMonths;
        return numberOfMonths;
    }

    public static java.util.Date getLastDayOfMonth(java.util.Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return calendar.getTime();
    }

    /**
     * 
     * @param date
     * @param calendarField
     *            (days,months,etc)
     */
    public static int getDateField(java.util.Date date, int calendarField) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(calendarField);
    }

    /**
     * Returns the numbers of years between two dates that are fully spaced. 
     * @param dateStart Must not be after dateEnd
     * @param dateEnd
     */
    public static int getDifferenceYearsWhole(java.util.Date dateStart, java.util.Date dateEnd) {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(dateStart);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(dateEnd);
        if (calendarStart.after(calendarEnd)) {
            throw new IllegalArgumentException("dateStart cannot be after dateEnd");
        }

        int numberOfYears;
        int yearEnd = calendarEnd.get(Calendar.YEAR);
        int yearStart = calendarStart.get(Calendar.YEAR);
        numberOfYears = yearEnd - yearStart;
        int monthEnd = calendarEnd.get(Calendar.MONTH);
        int monthStart = calendarStart.get(Calendar.MONTH);
        // The year is not complete until the anniversary month and day are reached; times of day
        // are ignored.
        if (monthStart > monthEnd) {
            numberOfYears--;
        } else if (monthEnd == monthStart) {
            int dayOfMonthEnd = calendarEnd.get(Calendar.DAY_OF_MONTH);
            int dayOfMonthStart = calendarStart.get(Calendar.DAY_OF_MONTH);
            if (dayOfMonthStart > dayOfMonthEnd) {
                numberOfYears--;
            }
        }
        return numberOfYears;
    }
    
    /**
     * Returns the number of whole days between two dates, ignoring the time of day and correcting for daylight
     * saving shifts.
     * 
     * @param dateOnlyStart Must be an absolute date
     * @param dateOnlyEnd Must be an absolute date
     */
    public static int getDifferenceDaysWhole(java.util.Date dateOnlyStart, java.util.Date dateOnlyEnd) {
    	java.util.Date dateStart = getDateWithoutTime(dateOnlyStart);
    	java.util.Date dateEnd = getDateWithoutTime(dateOnlyEnd);
    	
        long differenceInMillis = dateEnd.getTime() - dateStart.getTime();

        // Midnight-to-midnight spans can be an hour short or long across daylight saving, so this
        // division is only a first estimate.
        int guess = (int)(differenceInMillis / (1000 * 60 * 60 * 24));

        Calendar calendar = UtilDate.getCalendar(dateStart);
        // Correction loops step by calendar days until exactly hitting dateEnd; both ends are
        // truncated to midnight, so the loops terminate.
        calendar.add(Calendar.DATE, guess);
        long guessInMillis = calendar.getTimeInMillis();

        if(guessInMillis == dateEnd.getTime())
            return guess;
        else if(guessInMillis < dateEnd.getTime())
        {
            // The guess was too low so start adding dates and see how far off of the mark we were.
            do
            {
                calendar.add(Calendar.DATE, 1);
                ++guess;
            }
            while(calendar.getTimeInMillis() != dateEnd.getTime());
            return guess;
        }
        else
        {
            // The guess was too high so start subtracting dates and see how far off of the mark we were
            do
            {
                calendar.add(Calendar.DATE, -1);
                --guess;
            }
            while(calendar.getTimeInMillis() != dateEnd.getTime());
            return guess;
        }

    }    

    /**
     * Returns a new date with the time removed from the input date.
     * 
     * @param dateInput
     */
    public static java.util.Date getDateWithoutTime(java.util.Date dateInput) {
        Calendar calendarDateInput = Calendar.getInstance();
        calendarDateInput.setTime(dateInput);
        // GregorianCalendar here uses the default zone, matching Calendar.getInstance, and zeroes
        // hour, minute, second and millisecond.
        Calendar calendarDateOutput =
                new GregorianCalendar(
                        calendarDateInput.get(Calendar.YEAR),
                        calendarDateInput.get(Calendar.MONTH),
                        calendarDateInput.get(Calendar.DATE));
        return calendarDateOutput.getTime();
    }    
    
    /**
     * Returns a Calendar object that corresponds to a date.
     * 
     * @param date
     */
    public static Calendar getCalendar(java.util.Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }        
    
    public static java.util.Date getTodayWithoutTime()
    {
        return getDateWithoutTime(new java.util.Date(System.currentTimeMillis()));
    }     
    
    /**
     * Returns the quarter.
     * @param date
     * @return Quarter 1,2,3,4
     */
    public static byte getQuarter(java.util.Date date) {
        if(date == null)
            throw new FormatExceptionNull("getQuarter date cannot be null.");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Zero-based month, so 0-2 is the first quarter.
        byte month = (byte)calendar.get(Calendar.MONTH);
        if(month < 3)
            return 1;
        else if(month < 6)
            return 2;
        else if(month < 9)
            return 3;
        else
            return 4;
    }

    public static java.util.Date getQuarterStart(byte quarter, short year) {
        if(quarter == 1)
            return getDate(year, 1, 1);
        else if(quarter == 2)
            return getDate(year, 4, 1);
        else if(quarter == 3)
            return getDate(year, 7, 1);
        else if(quarter == 4)
            return getDate(year, 10, 1);
        else
        {
            throw new FormatExceptionRange("Quarter is invalid.", quarter, 1L, 4L);
        }
    }

    public static java.util.Date getQuarterEnd(byte quarter, short year) {
        if(quarter == 1)
            return getDate(year, 3, 31);
        else if(quarter == 2)
            return getDate(year, 6, 30);
        else if(quarter == 3)
            return getDate(year, 9, 30);
        else if(quarter == 4)
            return getDate(year, 12, 31);
        else
        {
            throw new FormatExceptionRange("Quarter is invalid.", quarter, 1L, 4L);
        }
    }
    
    /**
     * @param date1Start
     * @param date1End
     * @param date2Start
     * @param date2End
     * @return True if the two date ranges overlap false if they do not.
     */
    static boolean isOverlap(java.util.Date date1Start, java.util.Date date1End, java.util.Date date2Start, java.util.Date date2End)
    {
    	// Inclusive on both ends: ranges touching at one instant count as overlapping.
    	return (date1Start.getTime() <= date2End.getTime() && date2Start.getTime() <= date1End.getTime());
    }
    
    /**
     *
     * @param s1
     * @param e1
     * @param s2
     * @param e2
     * @return True when pairs of dates overlap in any dimension.
     */
    public static boolean isDatePairsOverlaping (java.util.Date s1, java.util.Date e1, java.util.Date s2,  java.util.Date e2)
	{
		// Strict before/after checks, so ranges that only share a boundary instant (e1 equals s2)
		// do not overlap unless starts or ends coincide.
		return       (s2.after(s1) && s2.before(e1))
					|| (e2.after(s1) && e2.before(e1))
					|| (s1.after(s2) && s1.before(e2))
					|| (e1.after(s2) && e1.before(e2))
					|| s2.equals(s1)
					|| e2.equals(e1);
	}

	/**
	 * Returns true if dates ranges overlap
	 * @param startDate1
	 * @param endDate1
	 * @param startDate2
	 * @param endDate2
	 */
	public static boolean isDatePairsOverlapingNull(java.util.Date startDate1, java.util.Date endDate1, java.util.Date startDate2, java.util.Date endDate2)
    {
		// A null start or end is treated as open, using the far-past and far-future constants.
		startDate1 = startDate1 == null ? UtilDate.NEGINFINITY_DATE : startDate1;
		endDate1 = endDate1 == null ? UtilDate.INFINITY_DATETIME : endDate1;
		startDate2 = startDate2 == null ? UtilDate.NEGINFINITY_DATE : startDate2;
		endDate2 = endDate2 == null ? UtilDate.INFINITY_DATETIME : endDate2;
        return UtilDate.isDatePairsOverlaping(startDate1, endDate1, startDate2, endDate2);
    }

	public static java.sql.Date parseDateSql_yyyy_MM_dd(String date) throws java.text.ParseException {
		return toSqlDate(parseDate_yyyy_MM_dd(date));
	}

	public static java.sql.Date toSqlDate(java.util.Date date) {
		if (date==null) return null;
		return new java.sql.Date(date.getTime());
	}

	public static java.util.Date parseDate_yyyy_MM_dd(String date) throws java.text.ParseException {
		if (date==null) return null;
		// A new formatter per call because SimpleDateFormat is not thread-safe; parsing is lenient
		// and ignores trailing text.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		return f.parse(date);
	}

}
