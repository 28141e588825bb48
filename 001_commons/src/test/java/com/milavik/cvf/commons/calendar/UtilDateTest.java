/*
 * Checks UtilDate's range-overlap tests, quarter bounds and calendar differences against fixed
 * dates. Each date is built by one helper that drops the time of day, so the only time part in
 * play is the one set on purpose in the day-count check.
 */
package com.milavik.cvf.commons.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.commons.exceptions.FormatExceptionRange;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class UtilDateTest
{
    /**
     * Months are passed as 1 to 12, as the quarter and February assertions below show.
     */
    private static Date d(int year, int month, int day)
    {
        return UtilDate.getDateWithoutTime(UtilDate.getDate(year, month, day));
    }

    @Test
    void detectsOverlappingRanges()
    {
        // Contained, crossing, equal start, equal end, disjoint, touching at one day.
        assertTrue(UtilDate.isDatePairsOverlaping(d(2020, 1, 1), d(2020, 12, 31), d(2020, 3, 1), d(2020, 3, 31)));
        assertTrue(UtilDate.isDatePairsOverlaping(d(2020, 1, 1), d(2020, 6, 30), d(2020, 3, 1), d(2020, 9, 30)));
        assertTrue(UtilDate.isDatePairsOverlaping(d(2020, 1, 1), d(2020, 1, 31), d(2020, 1, 1), d(2020, 3, 31)));
        assertTrue(UtilDate.isDatePairsOverlaping(d(2020, 1, 1), d(2020, 3, 31), d(2020, 2, 1), d(2020, 3, 31)));
        assertFalse(UtilDate.isDatePairsOverlaping(d(2020, 1, 1), d(2020, 1, 31), d(2020, 2, 1), d(2020, 2, 28)));
        // A range ending on January 31 and one starting that same day are expected not to overlap,
        // so sharing one boundary day is not counted as overlap.
        assertFalse(UtilDate.isDatePairsOverlaping(d(2020, 1, 1), d(2020, 1, 31), d(2020, 1, 31), d(2020, 2, 28)));

        // A null end is open to the future, a null start open to the past.
        assertTrue(UtilDate.isDatePairsOverlapingNull(d(2020, 1, 1), null, d(2030, 1, 1), d(2030, 2, 1)));
        assertTrue(UtilDate.isDatePairsOverlapingNull(null, d(2020, 1, 1), d(1990, 1, 1), d(1990, 2, 1)));
        // With an open end the range still starts in 2020, so it cannot reach back to a 2010
        // range.
        assertFalse(UtilDate.isDatePairsOverlapingNull(d(2020, 1, 1), null, d(2010, 1, 1), d(2010, 2, 1)));
    }

    @Test
    void computesQuartersAndSpans()
    {
        // Results are compared as yyyy-MM-dd text, so only the date, not the time, has to match.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(3, UtilDate.getQuarter(d(2021, 9, 30)));
        assertEquals("2021-07-01", format.format(UtilDate.getQuarterStart((byte) 3, (short) 2021)));
        assertEquals("2021-12-31", format.format(UtilDate.getQuarterEnd((byte) 4, (short) 2021)));
        // Quarters outside 1 to 4 are rejected with a range exception, both at the start and the
        // end.
        assertThrows(FormatExceptionRange.class, () -> UtilDate.getQuarterStart((byte) 5, (short) 2021));
        assertThrows(FormatExceptionRange.class, () -> UtilDate.getQuarterEnd((byte) 0, (short) 2021));

        // January 15 to March 2 counts 3 because January, February and March are each touched.
        // Whole months count only full ones: February 1 to March 31 is 2, and starting a day later
        // leaves 1.
        assertEquals(3, UtilDate.getDifferenceMonths(d(2011, 1, 15), d(2011, 3, 2)));
        assertEquals(2, UtilDate.getDifferenceMonthsWhole(d(2011, 2, 1), d(2011, 3, 31)));
        assertEquals(1, UtilDate.getDifferenceMonthsWhole(d(2011, 2, 2), d(2011, 3, 31)));
        // From February 29, 2016, February 28, 2021 is one day short of five years, so the result
        // is 4. Starting on the 28th gives 5.
        assertEquals(4, UtilDate.getDifferenceYearsWhole(d(2016, 2, 29), d(2021, 2, 28)));
        assertEquals(5, UtilDate.getDifferenceYearsWhole(d(2016, 2, 28), d(2021, 2, 28)));
        // Only 365 days and one hour pass, yet the result is 366 in leap year 2020, so the time is
        // dropped before days are counted.
        assertEquals(366, UtilDate.getDifferenceDaysWhole(UtilDate.getDate(2020, 1, 1, 23, 0, 0), d(2021, 1, 1)));
        assertEquals("2020-02-29", format.format(UtilDate.getLastDayOfMonth(d(2020, 2, 10))));
    }
}
