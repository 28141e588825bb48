/*
 * Base class for one typed field: subclasses convert between their value and text.
 * readValueDelimited reads from the reader and delimiter given to setReader, which must be called
 * first.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.text.EncodeString;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

public abstract class Column<T> {
    protected String name;
    protected String valueIfNull;
    /**
     * The text that ends this column's field; DelimitedRecord sets the record delimiter for the
     * last column.
     */
    protected CharSequence columnDelimiter;
    protected List<EncodeString> stringGetProcessors;
    protected Reader reader;

    abstract public void setValue(T newValue);

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        name = newName;
    }

    public List<EncodeString> getStringGetProcessors() {
        return stringGetProcessors;
    }

    abstract public String getStringValue();

    abstract public void clearValue();

    abstract public void readString(String string);

    public void setReader(Reader reader, CharSequence columnDelimiter) {
        this.columnDelimiter = columnDelimiter;
        this.reader = reader;
    }

    abstract public boolean readValueDelimited() throws IOException;

    abstract public boolean isNull();
}
