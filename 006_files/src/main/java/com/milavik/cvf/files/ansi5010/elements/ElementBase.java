/*
 * Holds the name, length bounds and required flag shared by the element types, and validates a
 * subclass's formatted value against them. validateFormattedValue checks the required flag first
 * and returns early when the subclass's hasValue is false. Only then does it check length and
 * characters, so an optional empty element always passes.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public abstract class ElementBase {

    /**
     * Matches a whole value that contains at least one character outside the bracketed allowed
     * set, capturing one such character in group 1. When there are several, the greedy leading .*
     * captures the last one.
     */
    private static final String EXTENDED_CHARACTER_SET_REGEX_INVALID = ".*([^a-zA-Z0-9&\\\"\\^\\:\\!'\\(\\)\\+\\*,\\-\\./;\\?\\=%~@\\[\\]_\\{\\}|\\<\\>`#\\$ ]).*";
    /**
     * DOTALL lets . cross line breaks, so an invalid character after a newline is still found; the
     * newline itself is outside the allowed set and is reported.
     */
    private static final Pattern pattern = Pattern.compile(EXTENDED_CHARACTER_SET_REGEX_INVALID, Pattern.DOTALL);
    private String elementName;
    private int minimumLength;
    private int maximumLength;
    private boolean isRequired;

    protected ElementBase(String elementName, int minimumLength, int maximumLength, boolean isRequired) {
        this.elementName = elementName;
        this.minimumLength = minimumLength;
        this.maximumLength = maximumLength;
        this.isRequired = isRequired;

        // Only negative lengths are rejected; zero passes, and the fields are already set when
        // this throws.
        if (maximumLength < 0 || minimumLength < 0) {
            throw new RuntimeException("Lengths must be a positive number.");
        }
    }

    protected void validateFormattedValue(String formattedValue) throws IllegalElementException {

        checkForRequiredElement(formattedValue);

        // hasValue is the subclass's own test, so a whitespace-only text value, for example, stops
        // here without length or character checks.
        if (!hasValue()){
            return;
        }

        checkRequiredLength(formattedValue);
        checkForInvalidCharacters(formattedValue);
    }

    private void checkForRequiredElement(CharSequence formattedValue) throws IllegalElementException {

        // isBlank is true for null, empty and whitespace-only text.
        if (isRequired() && StringUtils.isBlank(formattedValue)){

            throw new IllegalElementException("Missing required element.", elementName);
        }
    }

    public abstract boolean hasValue();

    private void checkRequiredLength(String formattedValue) throws IllegalElementException {

        int length = formattedValue.length();

        // Example with bounds 2 and 5: "A" fails the minimum, "ABCDEF" (length 6) fails the
        // maximum, and "ABC" passes.
        if (length < minimumLength) {

            throw new IllegalElementException("Invalid element length.", String.format("%s [%s] length of %s falls below the the minimum of %s", elementName, formattedValue, length, minimumLength));
        }

        if (length > maximumLength){

            throw new IllegalElementException("Invalid element length.", String.format("%s [%s] length of %s exceeds the maximum length of %s", elementName, formattedValue, length, maximumLength));
        }
    }

    private void checkForInvalidCharacters(CharSequence formattedValue) throws IllegalElementException {
        Matcher m = pattern.matcher(formattedValue);

        if (m.matches() ){
            String character = "";
            try {
                // If the group cannot be read, the message falls back to the generic form without
                // the character.
                character = m.group(1);
            } catch (RuntimeException e) {
                // do nothing
            }

            String detail;
            if("".equals(character)) {
                detail = elementName + " contains an invalid character.";
            }
            else{
                detail = elementName + " contains an invalid character: [" + character + "].";
            }

            throw new IllegalElementException("Invalid character.", detail);
        }
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public int getMinimumLength() {
        return minimumLength;
    }

    public void setMinimumLength(int minimumLength) {
        this.minimumLength = minimumLength;
    }

    public int getMaximumLength() {
        return maximumLength;
    }

    public void setMaximumLength(int maximumLength) {
        this.maximumLength = maximumLength;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }
}
