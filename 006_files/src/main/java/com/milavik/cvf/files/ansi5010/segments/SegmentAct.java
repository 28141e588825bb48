package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;

import java.util.Arrays;
import java.util.List;

/**
 * The ACT Segment.
 *
 */
 
public class SegmentAct extends Segment {
    
    /**
     * ACT uses the no-arg constructor, so the segment is optional. Its elements are still
     * validated once any one of them holds a value.
     */
    private final ElementType<String> accountNumberElement =
        new ElementTypeAn("Account Number", 1, 35, true);
    private final ElementType<String> nameElement =
        new ElementTypeAn("Name", 1, 60, false);
    private final ElementType<String> identificationCodeQualifierElement =
        new ElementTypeAn("Identification Code Qualifier", 1, 2, false);
    /**
     * The other elements take 1 as the first number, but this one takes 2.
     */
    private final ElementType<String> identificationCodeElement =
        new ElementTypeAn("Identification Code", 2, 80, false);
    private final ElementType<String> accountNumberQualifierElement =
        new ElementTypeAn("Account Number Qualifier", 1, 3, false);
    private final ElementType<String> accountNumberElement2 =
        new ElementTypeAn("Account Number 2", 1, 35, false);

    /**
     * List order is the order in which validate() and hasValues() visit the elements. Each
     * accessor below reads or writes one of these same instances, so a value set through a setter
     * is what validation sees.
     */
    private final List<Element> elements = Arrays.asList(
            accountNumberElement, nameElement, identificationCodeQualifierElement,
            identificationCodeElement, accountNumberQualifierElement, accountNumberElement2);

    /**
     * Gets the account number. Required account identifier
     *
     * @return the account number
     */
    public String getAccountNumber() {
        // Returns whatever the element holds. No check runs here; checks run only in validate().
        return accountNumberElement.getValue();
    }

    public void setAccountNumber(String value) {
        // Stores the value without checking it; an invalid value is caught only when validate()
        // runs.
        this.accountNumberElement.setValue(value);
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return nameElement.getValue();
    }

    public void setName(String value) {
        this.nameElement.setValue(value);
    }

    /**
     * Gets the identification code qualifier.
     *
     * @return the identification code qualifier
     */
    public String getIdentificationCodeQualifier() {
        return identificationCodeQualifierElement.getValue();
    }

    public void setIdentificationCodeQualifier(String value) {
        this.identificationCodeQualifierElement.setValue(value);
    }

    /**
     * Identification Code
     *
     * @return the identification code
     */
    public String getIdentificationCode() {
        return identificationCodeElement.getValue();
    }

    public void setIdentificationCode(String value) {
        this.identificationCodeElement.setValue(value);
    }

    /**
     * Account Number Qualifier
     *
     * @return the account number qualifier
     */
    public String getAccountNumberQualifier() {
        return accountNumberQualifierElement.getValue();
    }

    public void setAccountNumberQualifier(String value) {
        this.accountNumberQualifierElement.setValue(value);
    }

    /**
     * Account Number 2
     *
     * @return the second account number
     */
    public String getAccountNumber2() {
        return accountNumberElement2.getValue();
    }

    public void setAccountNumber2(String value) {
        this.accountNumberElement2.setValue(value);
    }

    /**
     * Gets the segment Id.
     *
     * @return the segment Id
     */
    @Override
    public String getSegmentId() {
        // Used in the messages of exceptions thrown during validation.
        return "ACT";
    }

    /**
     * Gets the elements in this segment.
     *
     * @return the elements in this segment
     */
    @Override
    public List<Element> getElements() {
        // This is the same list instance on every call. It comes from Arrays.asList, so it cannot
        // grow or shrink.
        return elements;
    }

}
