/*
 * Composite element over a list of sub-elements. Validation runs each sub-element in list order
 * and stops at the first that throws, and the element has a value when any sub-element has one.
 * Its own formatted value is null, its length bounds are fixed at 1, and validate does not run the
 * base checks.
 */
package com.milavik.cvf.files.ansi5010.elements;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;

import java.util.List;

public class ElementCo extends ElementBase implements ElementType<List<Element>> {

    private List<Element> elementList;

    public ElementCo(String elementName, List<Element> elementList, boolean isRequired) {

        super(elementName, 1, 1, isRequired);
        this.elementList = elementList;
    }

    @Override
    public String getFormattedValue() {
        return null;
    }

    @Override
    public void validate() throws IllegalElementException {

        for (Element element: elementList) {

            element.validate();
        }
    }

    @Override
    public boolean hasValue() {

        for (Element element: elementList) {
            if(element.hasValue()){
                return true;
            }
        }

        return false;
    }

    @Override
    public List<Element> getValue() {
        return elementList;
    }

    @Override
    public void setValue(List<Element> value) {
        this.elementList = value;
    }
}
