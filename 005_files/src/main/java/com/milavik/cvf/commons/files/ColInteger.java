/*
 * Holds a whole-number field as a Long. It writes the value as text through an optional
 * DecimalFormat pattern and then the column's string processors, and reads it back from delimited
 * input via readValueDelimited and readString. The narrower setValue overloads widen Integer,
 * Short and Byte to Long and keep null as null, so every setter stores the same type.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class ColInteger extends Column<Long> {
    protected Long value;
    /**
     * Stays null when no pattern is given, and getStringValue then falls back to Long.toString:
     * 1234 gives "1234", while a pattern of "#,##0" gives "1,234" in a locale that groups with
     * commas.
     */
    protected NumberFormat numberFormat = null;

    public ColInteger(String name) {
        this(name, null);
    }

    public ColInteger(String name, String valueIfNull) {
        this(name, valueIfNull, null);
    }

    public ColInteger(String name, String valueIfNull, String decimalFormatPattern) {
        this.name = name;
        this.valueIfNull = valueIfNull;
        if (decimalFormatPattern != null) {
            numberFormat = new DecimalFormat(decimalFormatPattern);
        }
        // An empty ArrayList, so processors can be added later through getStringGetProcessors.
        stringGetProcessors = new ArrayList<>();
    }

    @Override
    public void setValue(Long value) {
        this.value = value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setValue(Integer value) {
        if (value == null) {
            this.value = null;
        } else {
            this.value = value.longValue();
        }
    }

    public void setValue(Short value) {
        if (value == null) {
            this.value = null;
        } else {
            this.value = value.longValue();
        }
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Byte value) {
        if (value == null) {
            this.value = null;
        } else {
            this.value = value.longValue();
        }
    }

    @Override
    public String getStringValue() {
        if (value == null) {
            return valueIfNull;
        }
        String stringValue;
        if (numberFormat != null) {
            stringValue = numberFormat.format(value);
        } else {
            stringValue = value.toString();
        }
        // Formatting comes first, then the processors run on the formatted text.
        return UtilString.processString(stringValue, stringGetProcessors);
    }

    @Override
    public void clearValue() {
        value = null;
    }

    @Override
    public boolean readValueDelimited() throws IOException {
        String stringValue = UtilString.readUntilDelimiter(reader, columnDelimiter);
        // A null read returns false and leaves the previous value in place, unlike ColString,
        // which clears it.
        if (stringValue == null) {
            return false;
        }
        readString(stringValue);
        return true;
    }

    @Override
    public void readString(String string) {
        // The null marker and the empty string both read as null, so an empty field never reaches
        // Long.parseLong.
        if ((string == null) || string.equals(valueIfNull) || string.isEmpty()) {
            value = null;
        } else {
            // A decimal number, optionally signed; leading zeros are padding ("010" is 10). Any
            // other text throws NumberFormatException.
            value = Long.parseLong(string);
        }
    }

    @Override
    public boolean isNull() {
        return (value == null);
    }
}
