package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeDt;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;

import java.sql.Date;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The Date or Time Period Segment.
 *
 */
 
public class SegmentDtp extends Segment {

    /**
     * Shared by all DTP instances. Duplicate codes collapse in the set.
     */
    private static final Set<String> possibleValues =
        possibleValues(
            "007",
            "090", "091", "303", "382", "388", "050", "286", "296", "297", "300", "301", "303", "336", "337", "338", "339", "340", "341", "343", "348", "349", "350", "351", "356", "357", "383", "385", "386", "393", "394", "473", "474", "543", "695"
	);

    /**
     * Only three-character codes from the set above are accepted.
     */
    private final ElementType<String> dateTimeQualifierElement =
        new ElementTypeId("Date Time Qualifier", 3, 3, true,possibleValues);

    /**
     * Only "D8" is accepted.
     */
    private final ElementType<String> dateTimePeriodFormatQualifierElement =
        new ElementTypeId("Date Time Period Format Qualifier", 2, 3, true,possibleValues("D8"));

    /**
     * The period is held as a single date.
     */
    private final ElementType<Date> dateTimePeriodElement =
        new ElementTypeDt("Date Time Period", true);

    /**
     * All three elements are required. DTP itself is optional, so an empty DTP passes validation,
     * but a partly filled one fails on the first missing element.
     */
    private final List<Element> elements =
        Arrays.asList(dateTimeQualifierElement, dateTimePeriodFormatQualifierElement, dateTimePeriodElement);

    /**
     * Creates a SegmentDtp.
     */
    public SegmentDtp() {

    }
    /**
     * Gets the Date Time Qualifier.
     *
     * Code specifying type of date or time, or both date and time
     *
     * @return the date time qualifier
     */
    public String getDateTimeQualifier() {
        // Returns the stored qualifier with no check.
        return dateTimeQualifierElement.getValue();
    }

    public void setDateTimeQualifier(String value) {
        this.dateTimeQualifierElement.setValue(value);
    }

    /**
     * Gets the Date Time Period Format Qualifier.
     *
     * Code indicating the date format, time format, or date and time format
     *
     * D8 CCYYMMDD format
     *
     * @return the date time period format qualifier
     */
    public String getDateTimePeriodFormatQualifier() {
        return dateTimePeriodFormatQualifierElement.getValue();
    }

    public void setDateTimePeriodFormatQualifier(String value) {
        this.dateTimePeriodFormatQualifierElement.setValue(value);
    }

    /**
     * Gets the Date Time Period.
     *
     * Expression of a date, a time, or range of dates, times or dates and times
     *
     * @return the date time period
     */
     public Date getDateTimePeriod() {
        // Returns the stored date with no check.
        return dateTimePeriodElement.getValue();
    }

    public void setDateTimePeriod(Date value) {
        this.dateTimePeriodElement.setValue(value);
    }

    /**
     * Gets the segment Id.
     *
     * @return the segment Id
     */
    @Override
    public String getSegmentId() {
        // This id appears in error details.
        return "DTP";
    }

    /**
     * Gets the elements in this segment.
     *
     * @return the elements in this segment
     */
    @Override
    public List<Element> getElements() {
        // A fixed-size list shared by every caller.
        return elements;
    }

}
