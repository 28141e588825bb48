/*
 * Date element that keeps the java.sql.Date it is given together with its LocalDate. It formats
 * the date with a pattern, or with BASIC_ISO_DATE when there is none. It validates the formatted
 * text with the base checks before checking a date range. The range runs from the given minimum or
 * DEFAULT_MIN_DATE up to the given maximum or one year after the current date.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

import java.sql.Date;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;

public class ElementTypeDt extends ElementBase implements ElementType<Date>
{

    private static final DateTimeFormatter DEFAULT_DATE_TIME_FORMAT = DateTimeFormatter.BASIC_ISO_DATE;
    /**
     * BASIC_ISO_DATE yields eight digits (year, month, day), which this length matches.
     */
    private static final int DEFAULT_LENGTH = 8;
    private static final LocalDate DEFAULT_MIN_DATE = LocalDate.of(1900, Month.JANUARY, 1);

    private Date value;
    private LocalDate localDate;
    private DateTimeFormatter dateTimeFormatter;
    private LocalDate minLocalDate;
    private LocalDate maxLocalDate;

    public ElementTypeDt(String elementName, boolean isRequired, String dateFormatterPattern, LocalDate minLocalDate, LocalDate maxLocalDate) {
        // The range constructor fixes both bounds at 8 even for a custom pattern, so the pattern
        // must produce exactly eight characters or validation fails on length.
        this(elementName, isRequired, dateFormatterPattern, DEFAULT_LENGTH, DEFAULT_LENGTH);
        this.minLocalDate = minLocalDate;
        this.maxLocalDate = maxLocalDate;
    }

    public ElementTypeDt(String elementName, boolean isRequired, String dateTimeFormatterPattern, int minimumLength, int maximumLength) {

        super(elementName, minimumLength, maximumLength, isRequired);
        // A null pattern falls back to BASIC_ISO_DATE.
        this.dateTimeFormatter = dateTimeFormatterPattern == null ? DEFAULT_DATE_TIME_FORMAT : DateTimeFormatter.ofPattern(dateTimeFormatterPattern);
    }

    public ElementTypeDt(String elementName, boolean isRequired) {

        // This constructor leaves the formatter null; formatting and the range messages then fall
        // back to BASIC_ISO_DATE.
        super(elementName, DEFAULT_LENGTH, DEFAULT_LENGTH, isRequired);
    }

    @Override
    public Date getValue() {
        return value;
    }

    @Override
    public void setValue(Date value) {

        this.value = value;

        // Setting null also clears localDate, so no date is formatted or validated.
        if (value != null){
            // The LocalDate is what gets formatted and range-checked.
            this.localDate = value.toLocalDate();
        } else {
            this.localDate = null;
        }
    }

    @Override
    public boolean hasValue() {
        return value != null;
    }

    @Override
    public String getFormattedValue() {

        if (this.localDate != null) {
            return this.localDate.format(dateTimeFormatter == null ? DEFAULT_DATE_TIME_FORMAT : dateTimeFormatter);
        }

        return "";
    }

    @Override
    public void validate() throws IllegalElementException
    {
        // The base checks run on the formatted text first; an unset date formats as "" and so
        // fails only when required.
        validateFormattedValue(getFormattedValue());

        if (this.localDate == null){
            return;
        }

        LocalDate minDate = minLocalDate == null ? DEFAULT_MIN_DATE : minLocalDate;
        // A date strictly before the minimum fails; the minimum itself passes.
        if (this.localDate.compareTo(minDate) < 0){
            throw new IllegalElementException(
                    "Invalid date.",
                    String.format(
                            "Date %s is earlier than the minimum date of %s."
                            , getFormattedValue()
                            , minDate.format(dateTimeFormatter == null ? DEFAULT_DATE_TIME_FORMAT : dateTimeFormatter)));
        }

        // Without a given maximum, the bound is recomputed on each call from the system clock. A
        // date exactly one year ahead passes, and one just beyond fails today but can pass on a
        // later day.
        LocalDate maxDate = maxLocalDate == null ? LocalDate.now().plusYears(1) : maxLocalDate;
        if (this.localDate.compareTo(maxDate) > 0){

            throw new IllegalElementException("Invalid date.", String.format("Date %s is later than the maximum date of %s.", getFormattedValue(), maxDate.format(dateTimeFormatter == null ? DEFAULT_DATE_TIME_FORMAT : dateTimeFormatter)));
        }
    }
}
