/*
 * Models an N4 geographic location segment with seven text or coded elements, each read and
 * written through its own getter and setter. Unlike the other segments here, it lets a caller
 * switch city, state and postal code together at run time through setIsRequired. The other four
 * elements keep the settings given where they are declared. getElements returns one shared list of
 * the same element objects, so a change made through either path is seen by both.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;

import java.util.Arrays;
import java.util.List;

public class SegmentN4 extends Segment {

    private final ElementType<String> cityNameElement = new ElementTypeAn("City Name", 2, 30, true);
    private final ElementType<String> stateCodeElement = new ElementTypeAn("State Code", 2, 2, true);
    private final ElementType<String> postalZoneOrZipCodeElement = new ElementTypeAn("Postal Zone Or Zip Code", 3, 15, true);
    private final ElementType<String> countryCodeElement = new ElementTypeAn("Country Code", 2, 3, false);
    /**
     * The location qualifier accepts only the two codes listed. The location identifier it relates
     * to follows it directly in the element list.
     */
    private final ElementType<String> locationQualifierElement = new ElementTypeId("Location Qualifier", 1, 2, false,
            Segment.possibleValues("60", "CY"));
    private final ElementType<String> locationIdentifierElement = new ElementTypeAn("Location Identifier", 1, 30, false);
    private final ElementType<String> countrySubdivisionCodeElement = new ElementTypeAn("Country Subdivision Code", 1, 3, false);
    /**
     * This list fixes the element positions: city, state, postal code, country, location
     * qualifier, location identifier, subdivision. Reordering it changes what getElements reports.
     */
    private final List<Element> elements = Arrays.asList(cityNameElement, stateCodeElement, postalZoneOrZipCodeElement, countryCodeElement,
            locationQualifierElement, locationIdentifierElement, countrySubdivisionCodeElement);

    public String getCityName() {
        return cityNameElement.getValue();
    }

    public void setCityName(final String cityName) {
        cityNameElement.setValue(cityName);
    }

    public String getStateCode() {
        return stateCodeElement.getValue();
    }

    public void setStateCode(final String stateCode) {
        stateCodeElement.setValue(stateCode);
    }

    public String getPostalZoneOrZipCode() {
        return postalZoneOrZipCodeElement.getValue();
    }

    public void setPostalZoneOrZipCode(final String postalZoneOrZipCode) {
        postalZoneOrZipCodeElement.setValue(postalZoneOrZipCode);
    }

    public String getCountryCode() {
        return countryCodeElement.getValue();
    }

    public void setCountryCode(final String countryCode) {
        countryCodeElement.setValue(countryCode);
    }

    public String getLocationQualifier() {
        return locationQualifierElement.getValue();
    }

    public void setLocationQualifier(final String locationQualifier) {
        locationQualifierElement.setValue(locationQualifier);
    }

    public String getLocationIdentifier() {
        return locationIdentifierElement.getValue();
    }

    public void setLocationIdentifier(final String locationIdentifier) {
        locationIdentifierElement.setValue(locationIdentifier);
    }

    public String getCountrySubdivisionCode() {
        return countrySubdivisionCodeElement.getValue();
    }

    public void setCountrySubdivisionCode(final String countrySubdivisionCode) {
        countrySubdivisionCodeElement.setValue(countrySubdivisionCode);
    }

    @Override
    public String getSegmentId() {
        return "N4";
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

    /**
     * Changes only the three core address elements. Country code, the location elements and the
     * segment-level required state are untouched. For example, setIsRequired(false) leaves
     * locationQualifierElement exactly as declared.
     */
    public void setIsRequired(final boolean required) {
        cityNameElement.setRequired(required);
        stateCodeElement.setRequired(required);
        postalZoneOrZipCodeElement.setRequired(required);
    }

}
