/*
 * Models an N3 address segment with two text elements of up to 55 characters, exposed through
 * pass-through getters and setters and through the list that getElements returns.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;

import java.util.Arrays;
import java.util.List;

public class SegmentN3 extends Segment {

    private final ElementType<String> addressInformation1Element = new ElementTypeAn("Address Information 1", 1, 55, true);
    private final ElementType<String> addressInformation2Element = new ElementTypeAn("Address Information 2", 1, 55, false);
    /**
     * No constructor is declared, so the implicit one calls Segment's no-argument constructor. The
     * segment-level required state is whatever that constructor leaves.
     */
    private final List<Element> elements = Arrays.asList(addressInformation1Element, addressInformation2Element);

    public String getAddressInformation1() {
        return addressInformation1Element.getValue();
    }

    public void setAddressInformation1(final String addressInformation1) {
        addressInformation1Element.setValue(addressInformation1);
    }

    public String getAddressInformation2() {
        return addressInformation2Element.getValue();
    }

    public void setAddressInformation2(final String addressInformation2) {
        addressInformation2Element.setValue(addressInformation2);
    }

    @Override
    public String getSegmentId() {
        return "N3";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

}
