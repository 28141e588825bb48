/*
 * Contract for one element: it formats its value for output, reports its name and length bounds,
 * and validates itself, throwing IllegalElementException on bad content.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

public interface Element {

    String getFormattedValue();

    String getElementName();

    int getMinimumLength();

    int getMaximumLength();

    void validate() throws IllegalElementException;

    boolean isRequired();

    void setRequired(boolean required);

    boolean hasValue();
}
