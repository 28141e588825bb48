/*
 * Models an N1 segment as four typed elements held in fields. Each getter and setter passes
 * straight through to its element's value. The same element objects are also gathered, in a fixed
 * order, into one list that getElements hands out, so a value set through a setter is seen by any
 * code that walks that list. The caller chooses the segment-level required flag through the
 * constructor.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;

import java.util.Arrays;
import java.util.List;

public class SegmentN1 extends Segment {

    /**
     * Accepts only the four codes listed, two to three characters long. The two numbers are read
     * as length bounds, as the Name comment in SegmentPer states for 1 and 60.
     */
    private final ElementType<String> entityIdentifierCodeElement = new ElementTypeId("Entity Identifier Code", 2, 3, true,
            Segment.possibleValues("P5", "IN", "BO", "TV"));
    private final ElementType<String> nameElement = new ElementTypeAn("Name", 1, 60, false);
    private final ElementType<String> identificationCodeQualifierElement = new ElementTypeId("Identification Code Qualifier", 1, 2, true,
            Segment.possibleValues("24", "94", "FI", "XV"));
    private final ElementType<String> identificationCodeElement = new ElementTypeAn("Identification Code", 2, 80, true);
    /**
     * Arrays.asList gives a fixed-size list, so set works but add or remove throws
     * UnsupportedOperationException. getElements reports this list's order, not the order of the
     * field declarations.
     */
    private final List<Element> elements = Arrays.asList(entityIdentifierCodeElement, nameElement, identificationCodeQualifierElement, identificationCodeElement);

    /**
     * Only forwards the flag to Segment. The element fields above are initialised after super
     * returns.
     */
    public SegmentN1(final boolean required) {
        super(required);
    }

    public String getEntityIdentifierCode() {
        return entityIdentifierCodeElement.getValue();
    }

    public void setEntityIdentifierCode(final String entityIdentifierCode) {
        entityIdentifierCodeElement.setValue(entityIdentifierCode);
    }

    public String getName() {
        return nameElement.getValue();
    }

    public void setName(final String name) {
        nameElement.setValue(name);
    }

    public String getIdentificationCodeQualifier() {
        return identificationCodeQualifierElement.getValue();
    }

    public void setIdentificationCodeQualifier(final String identificationCodeQualifier) {
        identificationCodeQualifierElement.setValue(identificationCodeQualifier);
    }

    public String getIdentificationCode() {
        return identificationCodeElement.getValue();
    }

    public void setIdentificationCode(final String identificationCode) {
        identificationCodeElement.setValue(identificationCode);
    }

    @Override
    public String getSegmentId() {
        return "N1";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

}
