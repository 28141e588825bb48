/*
 * Models an ST header segment with a transaction set identifier code, a numeric control number and
 * an implementation convention reference. The segment is always constructed as required. Its three
 * elements are read and written through getters and setters, or walked in declaration order
 * through getElements.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.util.Arrays;
import java.util.List;

public class SegmentSt extends Segment {

    /**
     * Only the single listed code is accepted, and it is exactly three characters long.
     */
    private final ElementType<String> transactionSetIdentifierCodeElement = new ElementTypeId("Transaction Set Identifier Code", 3, 3, true,
            Segment.possibleValues("834"));
    /**
     * Matches the SE control number element argument for argument. Because the value is a Number,
     * leading zeros are not part of the value itself.
     */
    private final ElementType<Number> transactionSetControlNumberElement = new ElementTypeR("Transaction Set Control Number", 4, 9, true,
            "0000");
    private final ElementType<String> implementationConventionReferenceElement = new ElementTypeAn("Implementation Convention Reference", 1, 35, true);
    private final List<Element> elements = Arrays.asList(transactionSetIdentifierCodeElement, transactionSetControlNumberElement,
            implementationConventionReferenceElement);

    /**
     * Passes true unconditionally, so unlike SegmentN1 and SegmentNm1, callers cannot create an
     * optional ST.
     */
    public SegmentSt() {
        super(true);
    }

    public String getTransactionSetIdentifierCode() {
        return transactionSetIdentifierCodeElement.getValue();
    }

    public void setTransactionSetIdentifierCode(final String transactionSetIdentifierCode) {
        transactionSetIdentifierCodeElement.setValue(transactionSetIdentifierCode);
    }

    public Number getTransactionSetControlNumber() {
        return transactionSetControlNumberElement.getValue();
    }

    public void setTransactionSetControlNumber(final Number transactionSetControlNumber) {
        transactionSetControlNumberElement.setValue(transactionSetControlNumber);
    }

    public String getImplementationConventionReference() {
        return implementationConventionReferenceElement.getValue();
    }

    public void setImplementationConventionReference(final String implementationConventionReference) {
        implementationConventionReferenceElement.setValue(implementationConventionReference);
    }

    @Override
    public String getSegmentId() {
        return "ST";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

}
