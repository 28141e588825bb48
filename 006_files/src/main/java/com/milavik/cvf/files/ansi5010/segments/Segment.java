package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The abstract Segment implementation of an ANSI 5010 segment.
 */
 
public abstract class Segment {

    /**
     * Set only through the constructor; the no-arg constructor leaves it false, so such segments
     * count as optional.
     */
    protected boolean isRequired;
    
    /**
     * Stays false until validate() walks every element without error; an optional segment with no
     * values is never marked.
     */
    protected boolean validated = false;

    /**
     * Creates a Segment.
     */
    protected Segment() {
    }

    /**
     * Creates a Segment.
     *
     * @param isRequired true if the segment is required
     */
    protected Segment(final boolean isRequired) {
        // Subclasses pass true here when the segment must carry at least one value.
        this.isRequired = isRequired;
    }

    /**
     * Helper that produces a set of string values.
     *
     * @param values the possible values
     *
     * @return the set of <code>String</code>
     */
    protected static Set<String> possibleValues(final String ... values) {
        // Duplicate arguments collapse, so listing a code twice has no effect on the set.
        final Set<String> set = new HashSet<>();
        
        // No arguments give an empty set.
        Collections.addAll(set, values);
        
        return set;
    }

    /**
     * Validates the values conform to their type requirements and marks
     * the segment as validated.
     *
     * @throws IllegalSegmentException if the segment is required and no values are found
     * @throws IllegalElementException if any elements have values and are invalid
     */
    public void validate()  throws Ansi5010ExceptionBase {
        // This check must run before the element loop. Otherwise a required but empty segment
        // would be reported through its first failing element instead of as a missing segment.
        if (isRequired() && !hasValues()) {
            String subCategory = "Missing required segment.";
            String detail = String.format("Segment id %s is required and missing.", getSegmentId());

            throw new IllegalSegmentException(subCategory, detail, getSegmentId());
        }

        // An optional segment with no values is skipped entirely and is not marked validated.
        if (isRequired() || hasValues()) {
            for (final Element element : getElements()) {
                try {
                    // Elements are checked in list order, and the first failure stops the loop, so
                    // later elements go unchecked.
                    element.validate();
                } catch (IllegalElementException e) {
                    // The element exception is given the segment id and a "Segment ID: XXX "
                    // prefix on its detail, then rethrown, so callers can tell which segment
                    // failed.
                    e.setSegmentId(getSegmentId());
                    e.setDetail("Segment ID: " + getSegmentId() + " " + e.getDetail());
                    throw e;
                }
            }
            // Reached only when every element passed.
            setValidated(true);
        }
    }

    /**
     * Helper to return true if this segment is required.
     *
     * @return true if the segment is required
     */
    public boolean isRequired() {
        return (this.isRequired);
    }

    /**
     * helper to determine if there are values in this segment.
     *
     * @return true if values are found in one or more elements of this segment
     */
    public boolean hasValues() {
        // Returns true at the first element with a value; an empty element list yields false.
        for (final Element element : getElements()) {
            if (element.hasValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the segment id.
     *
     * @return - the segment id
     */
    public abstract String getSegmentId();

    /**
     * Gets the elements that make up this segment.
     *
     * @return - the elements that make up this segment
     */
    public abstract List<Element> getElements(); 
    
    /**
     * True only after a validate() call that checked the elements and found no error.
     */
    public boolean isValidated() {
        return validated;
    }

    /**
     * Public, so callers can set or clear the flag without running validate().
     */
    public void setValidated(boolean validated) {
        this.validated = validated;
    }

}
