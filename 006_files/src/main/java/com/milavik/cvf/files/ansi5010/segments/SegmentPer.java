/*
 * Models a PER contact segment: a contact function code, an optional name, and three
 * qualifier-and-number pairs. The three qualifiers draw on one shared set of nine codes. Only the
 * first pair is declared with the true flag that the other two pairs have as false. No constructor
 * is declared, so Segment's no-argument constructor is used. Getters and setters pass values to
 * the element objects, and getElements returns them with the pairs after the function code and
 * name.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SegmentPer extends Segment {

    /**
     * Built once per instance and shared by all three qualifier elements, so editing these codes
     * changes what every qualifier accepts. It is an instance field, unlike the static set in
     * SegmentRef. It can share its name with Segment's static possibleValues method because Java
     * keeps field and method names apart.
     */
    private final Set<String> possibleValues = Segment.possibleValues("AP", "BN", "CP", "EM", "EX", "FX", "HP", "TE", "WP");

    /**
     * The function code must be the single two-character code listed.
     */
    private final ElementType<String> contactFunctionCodeElement = new ElementTypeId("Contact Function Code", 2, 2, true,
            Segment.possibleValues("IP"));
    /**
     * The name is limited to 1 to 60 characters.
     */
    private final ElementType<String> nameElement = new ElementTypeAn("Name", 1, 60, false);
    private final ElementType<String> communicationNumberQualifierElement = new ElementTypeId("Communication Number Qualifier", 2, 2, true, possibleValues);
    /**
     * Communication numbers allow up to 256 characters, while each qualifier that describes one is
     * exactly two.
     */
    private final ElementType<String> communicationNumberElement = new ElementTypeAn("Communication Number", 1, 256, true);
    private final ElementType<String> communicationNumberQualifier2Element = new ElementTypeId("Communication Number Qualifier 2", 2, 2, false, possibleValues);
    private final ElementType<String> communicationNumber2Element = new ElementTypeAn("Communication Number 2", 1, 256, false);
    private final ElementType<String> communicationNumberQualifier3Element = new ElementTypeId("Communication Number Qualifier 3", 2, 2, false, possibleValues);
    private final ElementType<String> communicationNumber3Element = new ElementTypeAn("Communication Number 3", 1, 256, false);
    /**
     * Positions are fixed here: code, name, qualifier 1, number 1, qualifier 2, number 2,
     * qualifier 3, number 3. Each qualifier directly precedes the number it describes.
     */
    private final List<Element> elements = Arrays.asList(contactFunctionCodeElement, nameElement, communicationNumberQualifierElement, communicationNumberElement,
            communicationNumberQualifier2Element, communicationNumber2Element, communicationNumberQualifier3Element, communicationNumber3Element);

    public String getContactFunctionCode() {
        return contactFunctionCodeElement.getValue();
    }

    public void setContactFunctionCode(final String contactFunctionCode) {
        contactFunctionCodeElement.setValue(contactFunctionCode);
    }

    public String getName() {
        return nameElement.getValue();
    }

    public void setName(final String name) {
        nameElement.setValue(name);
    }

    public String getCommunicationNumberQualifier() {
        return communicationNumberQualifierElement.getValue();
    }

    public void setCommunicationNumberQualifier(final String communicationNumberQualifier) {
        communicationNumberQualifierElement.setValue(communicationNumberQualifier);
    }

    public String getCommunicationNumber() {
        return communicationNumberElement.getValue();
    }

    public void setCommunicationNumber(final String communicationNumber) {
        communicationNumberElement.setValue(communicationNumber);
    }

    public String getCommunicationNumberQualifier2() {
        return communicationNumberQualifier2Element.getValue();
    }

    public void setCommunicationNumberQualifier2(final String communicationNumberQualifier2) {
        communicationNumberQualifier2Element.setValue(communicationNumberQualifier2);
    }

    public String getCommunicationNumber2() {
        return communicationNumber2Element.getValue();
    }

    public void setCommunicationNumber2(final String communicationNumber2) {
        communicationNumber2Element.setValue(communicationNumber2);
    }

    public String getCommunicationNumberQualifier3() {
        return communicationNumberQualifier3Element.getValue();
    }

    public void setCommunicationNumberQualifier3(final String communicationNumberQualifier3) {
        communicationNumberQualifier3Element.setValue(communicationNumberQualifier3);
    }

    public String getCommunicationNumber3() {
        return communicationNumber3Element.getValue();
    }

    public void setCommunicationNumber3(final String communicationNumber3) {
        communicationNumber3Element.setValue(communicationNumber3);
    }

    @Override
    public String getSegmentId() {
        return "PER";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

}
