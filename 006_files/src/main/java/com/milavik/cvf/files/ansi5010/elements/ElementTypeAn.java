/*
 * Text element: an unset value formats as an empty string, and validation runs the base checks on
 * the raw value.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

public class ElementTypeAn extends ElementBase implements ElementType<String> {

    private String value;

    public ElementTypeAn(String elementName, int minimumLength, int maximumLength, boolean isRequired) {

        super(elementName, minimumLength, maximumLength, isRequired);
    }

    @Override
    public String getFormattedValue() {

        String value = getValue();
        return value == null? "" : value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void validate() throws IllegalElementException {

        // The raw value, possibly null, is checked; a required element with null or blank text
        // fails as missing.
        validateFormattedValue(value);
    }

    @Override
    public boolean hasValue() {
        if (value == null) {
            return false;
        }

        // Whitespace-only text counts as no value, so "  " skips the length and character checks.
        return value.trim().length() >= 1;
    }
}
