/*
 * Holds a text field whose value is stored as given, except that the valueIfNull marker is stored
 * as null. getStringValue therefore writes that marker back out for null and applies the string
 * processors otherwise. Delimited reads go through readString, which uses the same setValue rule.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.text.EncodeString;
import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.util.Arrays;

public class ColString extends Column<String> {
    protected String value;
    protected char[] ignoreOutsideOfQuote;

    public ColString(String name) {
        this(name, null);
    }

    public ColString(String name, String valueIfNull) {
        this(name, valueIfNull, new EncodeString[0]);
    }

    public ColString(String name, String valueIfNull, EncodeString[] stringProcessors) {
        this.name = name;
        this.valueIfNull = valueIfNull;
        // Arrays.asList gives a fixed-size list, so adding processors later through
        // getStringGetProcessors throws.
        this.stringGetProcessors = Arrays.asList(stringProcessors);
        ignoreOutsideOfQuote = new char[0];
    }

    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        if ((valueIfNull != null) && valueIfNull.equals(value)) {
            this.value = null;
        } else {
            this.value = value;
        }
    }

    @Override
    public String getStringValue() {
        if (value == null) {
            return valueIfNull;
        }
        return UtilString.processString(value, stringGetProcessors);
    }

    @Override
    public void clearValue() {
        value = null;
    }

    @Override
    public boolean readValueDelimited() throws IOException {
        String readValue = UtilString.readUntilDelimiter(reader, columnDelimiter, '"', '"', true, "\"\"", ignoreOutsideOfQuote);
        // readString runs even for a null read, so the value is cleared at end of input before
        // false is returned.
        readString(readValue);
        return (readValue != null);
    }

    @Override
    public void readString(String string) {
        setValue(string);
    }

    @Override
    public boolean isNull() {
        return (value == null);
    }

    public char [] getIgnoreOutsideOfQuote() {
        return ignoreOutsideOfQuote;
    }

    /**
     * Stores the given array itself, not a copy.
     */
    public void setIgnoreOutsideOfQuote(char[] ignoreOutsideOfQuote) {
        this.ignoreOutsideOfQuote = ignoreOutsideOfQuote;
    }
}
