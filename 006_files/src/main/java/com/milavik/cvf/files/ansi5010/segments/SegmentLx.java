/*
 * Defines the LX segment, which holds a single required number element of one to six digits. It
 * hands that element back as its only element under the id LX.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.util.Arrays;
import java.util.List;

/**
 * LX segment that opens a provider loop with its assigned number.
 */
public class SegmentLx extends Segment {

    /**
     * The bounds 1 and 6 count digits, so values from 0 to 999999 fit this width.
     */
    private final ElementType<Number> assignedNumberElement = new ElementTypeR("Assigned Number", 1, 6, true);
    private final List<Element> elements = Arrays.asList(assignedNumberElement);

    public SegmentLx() {
        // Passing true marks the segment as required, the same flag SegmentIsa passes for its
        // header.
        super(true);
    }

    /**
     * Stores the number as given. Its digit count is checked only when the element is validated,
     * not here.
     */
    public void setAssignedNumber(final Number assignedNumber) {
        assignedNumberElement.setValue(assignedNumber);
    }

    @Override
    public String getSegmentId() {
        return "LX";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

}
