/*
 * Code element whose value must be one of a set of allowed codes. A required element with exactly
 * one allowed code reports that code while no value is set. Validation needs a non-empty code set
 * before it runs the base checks and the membership check.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ElementTypeId extends ElementBase implements ElementType<String> {

    /**
     * Only whether this is null matters. While it is null, hasValue is always false; once it is
     * set, to true or false, hasValue reports whether a value was set.
     */
    private Boolean hasValueOverride;
    private String value;
    private Set<String> possibleValues;

    public ElementTypeId(String elementName, int minimumLength, int maximumLength, boolean isRequired, Set<String> possibleValues) {

        super(elementName, minimumLength, maximumLength, isRequired);
        this.possibleValues = possibleValues;
    }

    public ElementTypeId(String elementName, int minimumLength, int maximumLength, boolean isRequired, Set<String> possibleValues, boolean hasValueOverride){

        super(elementName, minimumLength, maximumLength, isRequired);
        this.possibleValues = possibleValues;
        this.hasValueOverride = hasValueOverride;
    }

    public Boolean getHasValueOverride() {
        return hasValueOverride;
    }

    public void setHasValueOverride(Boolean hasValueOverride) {
        this.hasValueOverride = hasValueOverride;
    }

    public Set<String> getPossibleValues() {
        return possibleValues;
    }

    public void setPossibleValues(Set<String> possibleValues) {
        this.possibleValues = possibleValues;
    }

    @Override
    public boolean hasValue() {

        if (hasValueOverride != null){
            return value != null;
        }

        return false;
    }

    @Override
    public String getFormattedValue(){

        String value = getValue();
        return value == null? "" : value;
    }

    @Override
    public String getValue() {

        // a required element with a single possible value defaults to it
        if (value == null && possibleValues.size() == 1 && isRequired()){

            // The loop body returns the set's only element.
            for (String id : possibleValues) {
                return id;
            }
        }

        return value;
    }

    @Override
    public void setValue(String value) { this.value = value; }

    @Override
    public void validate() throws IllegalElementException {

        // A missing or empty code set throws an unchecked RuntimeException rather than
        // IllegalElementException.
        if (possibleValues == null || possibleValues.isEmpty())
        {
            throw new RuntimeException("You must provide a set of possible values for ID elements.");
        }

        validateFormattedValue(getFormattedValue());

        // Only a value that was set is checked, using the set's contains. For example, with codes
        // A and B, a value of "C" fails with a message listing the codes joined by commas. An
        // implied code is not checked here.
        if (value != null && !possibleValues.contains(value)){

            throw new IllegalElementException("Illegal element value.", getElementName() + " [" + value + "] must equal one of " + StringUtils.join(possibleValues, ",") + ".");
        }
    }
}
