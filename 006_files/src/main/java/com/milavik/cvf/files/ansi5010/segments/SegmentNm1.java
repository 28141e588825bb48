/*
 * Models an NM1 name segment with ten elements: two coded entity identifiers, five name parts, an
 * identification qualifier and identifier, and an entity relationship code. Getters and setters
 * pass values straight to the element objects. getElements exposes those objects in a fixed order
 * that differs from the field order. Two extra setters change element behaviour after
 * construction: one toggles whether the last name is required, and the other forwards a value
 * override to the relationship code element.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;

import java.util.Arrays;
import java.util.List;

public class SegmentNm1 extends Segment {

    private final ElementType<String> entityIdentifierCodeElement = new ElementTypeId("Entity Identifier Code", 2, 3, true,
            Segment.possibleValues("74", "IL", "1X", "3D", "80", "FA", "OD", "P3", "QA", "QN", "Y2"));
    /**
     * The entity type qualifier is one character long and accepts only the single code listed.
     */
    private final ElementType<String> entityTypeQualifierElement = new ElementTypeId("Entity Type Qualifier", 1, 1, true,
            Segment.possibleValues("1"));
    private final ElementType<String> memberLastNameElement = new ElementTypeAn("Member Last Name", 1, 60, true);
    private final ElementType<String> memberFirstNameElement = new ElementTypeAn("Member First Name", 1, 35, false);
    private final ElementType<String> memberMiddleNameElement = new ElementTypeAn("Member Middle Name", 1, 25, false);
    private final ElementType<String> memberNamePrefixElement = new ElementTypeAn("Member Name Prefix", 1, 10, false);
    private final ElementType<String> memberNameSuffixElement = new ElementTypeAn("Member Name Suffix", 1, 10, false);
    private final ElementType<String> identificationCodeQualifierElement = new ElementTypeId("Identification Code Qualifier", 1, 2, false,
            Segment.possibleValues("34", "ZZ", "FI", "SV", "XX"));
    /**
     * Declared as ElementTypeId rather than ElementType<String>. ElementTypeId is the type through
     * which setHasValueOverride is called below.
     */
    private final ElementTypeId entityRelationshipCodeElement = new ElementTypeId("Entity Relationship Code", 2, 2, false, 
            Segment.possibleValues("25", "Z6", "72"));
    private final ElementType<String> memberIdentifierElement = new ElementTypeAn("Member Identifier", 2, 80, false);
    /**
     * This list puts memberIdentifierElement before entityRelationshipCodeElement, the reverse of
     * the field declarations. getElements follows this list, so the relationship code comes last.
     */
    private final List<Element> elements = Arrays.asList(entityIdentifierCodeElement, entityTypeQualifierElement, memberLastNameElement,
            memberFirstNameElement, memberMiddleNameElement, memberNamePrefixElement, memberNameSuffixElement, identificationCodeQualifierElement,
            memberIdentifierElement, entityRelationshipCodeElement);

    public SegmentNm1(final boolean required) {
        super(required);
    }

    /**
     * Writes the element that sits last in the list order, though it is declared among the middle
     * fields.
     */
    public void setEntityRelationshipCode(final String entityRelationshipCode) {
        entityRelationshipCodeElement.setValue(entityRelationshipCode);
    }
    
    public String getEntityIdentifierCode() {
        return entityIdentifierCodeElement.getValue();
    }

    public void setEntityIdentifierCode(final String entityIdentifierCode) {
        entityIdentifierCodeElement.setValue(entityIdentifierCode);
    }

    public String getEntityTypeQualifier() {
        return entityTypeQualifierElement.getValue();
    }

    public void setEntityTypeQualifier(final String entityTypeQualifier) {
        entityTypeQualifierElement.setValue(entityTypeQualifier);
    }

    public String getMemberLastName() {
        return memberLastNameElement.getValue();
    }

    public void setMemberLastName(final String memberLastName) {
        memberLastNameElement.setValue(memberLastName);
    }

    public String getMemberFirstName() {
        return memberFirstNameElement.getValue();
    }

    public void setMemberFirstName(final String memberFirstName) {
        memberFirstNameElement.setValue(memberFirstName);
    }

    public String getMemberMiddleName() {
        return memberMiddleNameElement.getValue();
    }

    public void setMemberMiddleName(final String memberMiddleName) {
        memberMiddleNameElement.setValue(memberMiddleName);
    }

    public String getMemberNamePrefix() {
        return memberNamePrefixElement.getValue();
    }

    public void setMemberNamePrefix(final String memberNamePrefix) {
        memberNamePrefixElement.setValue(memberNamePrefix);
    }

    public String getMemberNameSuffix() {
        return memberNameSuffixElement.getValue();
    }

    public void setMemberNameSuffix(final String memberNameSuffix) {
        memberNameSuffixElement.setValue(memberNameSuffix);
    }

    public String getIdentificationCodeQualifier() {
        return identificationCodeQualifierElement.getValue();
    }

    public void setIdentificationCodeQualifier(final String identificationCodeQualifier) {
        identificationCodeQualifierElement.setValue(identificationCodeQualifier);
    }

    public String getMemberIdentifier() {
        return memberIdentifierElement.getValue();
    }

    public void setMemberIdentifier(final String memberIdentifier) {
        memberIdentifierElement.setValue(memberIdentifier);
    }

    /**
     * Changes only the last name element's required state. All other elements keep their declared
     * settings.
     */
    public void setMemberLastNameRequired(final boolean required) {
        memberLastNameElement.setRequired(required);
    }
    
    /**
     * Takes a boxed Boolean, so null can be passed through unchanged. ElementTypeId decides what a
     * null override means.
     */
    public void setEntityRelationshipCodeElementHasValueOverride(final Boolean hasValueOverride) {
        entityRelationshipCodeElement.setHasValueOverride(hasValueOverride);
    }
    
    @Override
    public String getSegmentId() {
        return "NM1";
    }

    @Override
    public List<Element>  getElements() {
        return elements;
    }

}
