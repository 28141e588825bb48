/*
 * Models an SE trailer segment that carries a segment count and a transaction set control number,
 * both as numeric elements reached through getters, setters and getElements.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.util.Arrays;
import java.util.List;

public class SegmentSe extends Segment {

    /**
     * Nothing in this class computes the count. The element holds only what
     * setTransactionSegmentCount stores.
     */
    private final ElementType<Number> transactionSegmentCountElement = new ElementTypeR("Transaction Segment Count", 1, 10, true);
    /**
     * Declared with the same arguments as the ST control number, including the trailing "0000".
     * The two classes keep separate element objects, so a matching value must be set on each.
     */
    private final ElementType<Number> transactionSetControlNumberElement = new ElementTypeR("Transaction Set Control Number", 4, 9, true,
            "0000");
    private final List<Element> elements = Arrays.asList(transactionSegmentCountElement, transactionSetControlNumberElement);

    public Number getTransactionSegmentCount() {
        return transactionSegmentCountElement.getValue();
    }

    public void setTransactionSegmentCount(final Number transactionSegmentCount) {
        transactionSegmentCountElement.setValue(transactionSegmentCount);
    }

    public Number getTransactionSetControlNumber() {
        return transactionSetControlNumberElement.getValue();
    }

    public void setTransactionSetControlNumber(final Number transactionSetControlNumber) {
        transactionSetControlNumberElement.setValue(transactionSetControlNumber);
    }

    @Override
    public String getSegmentId() {
        return "SE";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

}
