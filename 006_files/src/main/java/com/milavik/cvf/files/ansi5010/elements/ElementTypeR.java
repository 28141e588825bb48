/*
 * Holds a numeric element value and turns it into text with a DecimalFormat, then checks that text
 * with the base class's formatted-value check. The formatter is built on the first call to
 * getFormattedValue, from the configured pattern or "0" when none is set, and is then kept for
 * every later call.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

import java.text.DecimalFormat;

public class ElementTypeR extends ElementBase implements ElementType<Number> {

    private static final String DEFAULT_DECIMAL_FORMAT_PATTERN = "0";

    /**
     * Built on first use and kept, so only the pattern set before the first formatting call takes
     * effect.
     */
    private DecimalFormat decimalFormat;
    private String decimalFormatPattern;
    private Number value;

    /**
     * The pattern is not parsed here, so a malformed pattern only fails when the value is first
     * formatted.
     */
    public ElementTypeR(String elementName, int minimumLength, int maximumLength, boolean isRequired, String decimalFormatPattern) {
        super(elementName, minimumLength, maximumLength, isRequired);
        this.decimalFormatPattern = decimalFormatPattern;
    }
    
    public ElementTypeR(String elementName, int minimumLength, int maximumLength, boolean isRequired) {
        super(elementName, minimumLength, maximumLength, isRequired);
    }

    @Override
    public Number getValue() {
        return value;
    }

    @Override
    public void setValue(Number value) {
        this.value = value;
    }

    public String getDecimalFormatPattern() {
        return decimalFormatPattern;
    }

    public void setDecimalFormatPattern(String decimalFormatPattern) {
        this.decimalFormatPattern = decimalFormatPattern;
    }

    @Override
    public boolean hasValue() {
        return value != null;
    }
    
    @Override
    public String getFormattedValue() {
        if (value == null) {
            return "";
        }
    
        // Any value that is null returns "" above, so the formatter is never built for it.
        if (decimalFormat == null) {
            if (decimalFormatPattern == null) {
                 // The "0" pattern drops the fraction and rounds, so 12.6 becomes "13".
                 decimalFormat = new DecimalFormat(DEFAULT_DECIMAL_FORMAT_PATTERN);
             } 
            else {
                decimalFormat = new DecimalFormat(decimalFormatPattern);
            }
        }
         
        return decimalFormat.format(this.value);
    }

    @Override
    public void validate() throws IllegalElementException {
        // Validation runs on the rendered text, so a null value is checked as "".
        validateFormattedValue(this.getFormattedValue());
    }
}
