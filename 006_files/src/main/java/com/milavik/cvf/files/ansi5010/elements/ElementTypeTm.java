/*
 * Holds a time element as a Timestamp and turns it into text with a DateTimeFormatter. The
 * formatter is "HHmm" unless a pattern is given at construction. Validation runs the base class
 * check on that text, with lengths fixed at 4 to 8.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class ElementTypeTm extends ElementBase implements ElementType<Timestamp> {

    private static final DateTimeFormatter DEFAULT_DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("HHmm");
    private static final int DEFAULT_MIN_LENGTH = 4;
    private static final int DEFAULT_MAX_LENGTH = 8;

    /**
     * Stays null when no pattern is given, and getFormattedValue then uses the "HHmm" default.
     */
    private DateTimeFormatter dateTimeFormatter = null;
    private Timestamp value;

    public ElementTypeTm(String elementName, boolean isRequired) {
        super(elementName, DEFAULT_MIN_LENGTH, DEFAULT_MAX_LENGTH, isRequired);
    }

    public ElementTypeTm(String elementName, boolean isRequired, String timePattern) {
        super(elementName, DEFAULT_MIN_LENGTH, DEFAULT_MAX_LENGTH, isRequired);
        // An invalid pattern fails here, when the element is built, not when it is formatted.
        this.dateTimeFormatter = DateTimeFormatter.ofPattern(timePattern);
    }

    @Override
    public Timestamp getValue() {
        return value;
    }

    @Override
    public void setValue(Timestamp dateValue) {
        this.value = dateValue;
    }

    @Override
    public boolean hasValue() {
        return this.value != null;
    }
    
    @Override
    public String getFormattedValue() {
        String formattedTimeString = "";
        if (this.value != null) {
            // Only the hour, minute and second fields are printed, so the date part of the
            // timestamp is ignored.
            LocalDateTime localDateTime = this.value.toLocalDateTime();
            // At 14:05:30 the default gives "1405", and a "HHmmss" pattern gives "140530".
            formattedTimeString = localDateTime.format((dateTimeFormatter == null) ? DEFAULT_DATE_TIME_FORMAT : this.dateTimeFormatter);
        }
        return formattedTimeString;
    }

    /**
     * With no value, the text checked is "", so the length rule sees an empty string.
     */
    @Override
    public void validate() throws IllegalElementException {
        
        //  TODO validate the value against all format pattern options (HHmm or HHmmss).
        
        this.validateFormattedValue(this.getFormattedValue());
    }
}
