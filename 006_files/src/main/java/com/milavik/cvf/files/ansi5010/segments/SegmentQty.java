/*
 * Models a QTY segment that pairs a coded quantity qualifier with a numeric quantity. Both are
 * exposed through getters, setters and the shared element list.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.util.Arrays;
import java.util.List;

public class SegmentQty extends Segment {

    /**
     * possibleValues is called unqualified here and resolves to the static helper inherited from
     * Segment. The qualifier must be one of three two-character codes.
     */
    private final ElementType<String> quantityQualifierElement = new ElementTypeId("Quantity Qualifier", 2, 2, true, possibleValues("DT", "ET", "TO"));
    /**
     * Typed as Number, so callers may pass any numeric subclass. Fitting the value into 1 to 15
     * characters is left to ElementTypeR.
     */
    private final ElementType<Number> quantityElement = new ElementTypeR("Quantity", 1, 15, true);
    private final List<Element> elements = Arrays.asList(quantityQualifierElement, quantityElement);

    public String getQuantityQualifier() {
        return quantityQualifierElement.getValue();
    }

    public void setQuantityQualifier(final String quantityQualifier) {
        quantityQualifierElement.setValue(quantityQualifier);
    }

    public Number getQuantity() {
        return quantityElement.getValue();
    }

    public void setQuantity(final Number quantity) {
        quantityElement.setValue(quantity);
    }

    @Override
    public String getSegmentId() {
        return "QTY";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

}
