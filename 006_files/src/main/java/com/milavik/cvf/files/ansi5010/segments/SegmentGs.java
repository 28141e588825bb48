package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeDt;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeTm;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

/**
 * The Functional Group Header Segment.
 *
 */
 
public class SegmentGs extends Segment {

    /**
     * Functional Identifier Code
     *
     */
    private final ElementType<String> functionalIdentifierCodeElement =
        new ElementTypeId("Functional Identifier Code", 2, 2, true, possibleValues("BE"));

    /**
     * Code identifying the party sending the transmission.
     *
     */
    private final ElementType<String> applicationSendersCodeElement =
        new ElementTypeAn("Application Senders Code", 2, 15, true);

    /**
    * Code identifying the party receiving the transmission.
    *
    */
   private final ElementType<String> applicationReceiversCodeElement =
       new ElementTypeAn("Application Receivers Code", 2, 15, true);


    /**
     * Date expressed as CCYYMMDD
     *
     */
    private final ElementType<Date> functionalGroupDateElement =
        new ElementTypeDt("Functional Group Date", true);

    /**
     * Time expressed in 24-hour clock time, as follows HHMM, HHMMSS, or HHMMSSD(D),
     *
     */
    private final ElementType<Timestamp> functionGroupTimeElement =
        new ElementTypeTm("Function Group Time", true);

    /**
     * Assigned number originated and maintained by the sender system.
     *
     */
    private final ElementType<Number> groupControlNumberElement =
        new ElementTypeR("Group Control Number", 1, 9, true);

    /**
     * Code identifying the issuer of the standard; this code is used in conjunction with Data Element 480
     *
     */
    private final ElementType<String> responsibleAgencyCodeElement =
        new ElementTypeId("Responsible Agency Code", 1, 2, true, possibleValues("X"));


    /**
     * Code indicating the version, release, subrelease, and industry identifier of the EDI
     * standard being used, including the GS and GE segments; if code in DE455 in GS segment is X,
     * then in DE 480 positions 1-3 are the version number; positions 4-6 are the release and sub-release, level of the version; and
     * positions 7-12 are the industry or trade association identifiers (optionally assigned by org.
     * code user)
     *
     * 005010X220A1 "834 Benefit Enrollment and Maintenance"
     *
     */
    private final ElementType<String> versionReleaseIndustryIdentifierCodeElement =
        new ElementTypeId("Version Release Industry Identifier Code", 1, 12, true, possibleValues("005010X220A1"), true);


    /**
     * All eight elements are required and are validated in this order. The first error stops
     * validation.
     */
    private final List<Element> elements =
        Arrays.asList(
	    functionalIdentifierCodeElement,
            applicationSendersCodeElement, 
            applicationReceiversCodeElement, 
            functionalGroupDateElement,
	    functionGroupTimeElement, 
            groupControlNumberElement, 
            responsibleAgencyCodeElement,
	    versionReleaseIndustryIdentifierCodeElement);

    /**
     * Creates a SegmentGs.
     */
    public SegmentGs() {
        // GS is required, so an empty header fails with a missing-segment error.
        super(true);
    }

    /**
     * Gets the Functional Identifier Code.
     *
     * @return the functional identifier code
     */
    public String getFunctionalIdentifierCode() {
        // Only "BE" passes validation.
        return functionalIdentifierCodeElement.getValue();
    }

    public void setFunctionalIdentifierCode(String value) {
        // Stores the code with no check.
        this.functionalIdentifierCodeElement.setValue(value);
    } 

    /**
     * Gets the Application Sender's Code.
     *
     * @return the application sender's code
     */
    public String getApplicationSendersCode() {
        // Returns the sender code as stored.
        return applicationSendersCodeElement.getValue();
    }

    public void setApplicationSendersCode(String value) {
        // The value is stored as given; checks run only in validate().
        this.applicationSendersCodeElement.setValue(value);
    }

    /**
     * Gets the Application Receiver's Code.
     *
     * @return the application receiver's code
     */
    public String getApplicationReceiversCode() {
        // Returns the receiver code as stored.
        return applicationReceiversCodeElement.getValue();
    }

    public void setApplicationReceiversCode(String value) {
        // The value is stored as given; checks run only in validate().
        this.applicationReceiversCodeElement.setValue(value);
    }

    /**
     * Gets the Functional Group Date.
     *
     * Date expressed as CCYYMMDD
     *
     */
    public Date getFunctionalGroupDate() {
        // The date is held as a java.sql.Date.
        return functionalGroupDateElement.getValue();
    }

    public void setFunctionalGroupDate(Date value) {
        // Stores the date as given.
        this.functionalGroupDateElement.setValue(value);
    }

    /**
     * Gets Function Group Time.
     *
     * Time expressed in 24-hour clock time, as follows HHMM, HHMMSS, or HHMMSSD(D),
     *
     */
    public Timestamp getFunctionGroupTime() {
        // The time is held as a Timestamp.
        return functionGroupTimeElement.getValue();
    }

    public void setFunctionGroupTime(Timestamp value) {
        // Stores the time as given.
        this.functionGroupTimeElement.setValue(value);
    }

    /**
     * Gets the Group Control Number.
     *
     * Assigned number originated and maintained by the sender system.
     * 
     */
    public Number getGroupControlNumber() {
        // The number is held as a Number.
        return groupControlNumberElement.getValue();
    }

    public void setGroupControlNumber(Number value) {
        // Stores the number as given.
        this.groupControlNumberElement.setValue(value);
    }

    /**
     * Gets the Responsible Agency Code.
     *
     * Code identifying the issuer of the standard; this code is used in conjunction with Data Element 480
     *
     * @return the responsible agency code
     */
    public String getResponsibleAgencyCode() {
        // Only "X" passes validation.
        return responsibleAgencyCodeElement.getValue();
    }

    public void setResponsibleAgencyCode(String value) {
        // Stores the code with no check.
        this.responsibleAgencyCodeElement.setValue(value);
    }

    /**
     * Gets the Version Release Industry Identifier Code.
     *
     * @return the version release industry identifier code
     */
    public String getVersionReleaseIndustryIdentifierCode() {
	// Only "005010X220A1" passes validation.
	return versionReleaseIndustryIdentifierCodeElement.getValue();
    }

    public void setVersionReleaseIndustryIdentifierCode(String value) {
	// Stores the value with no check; a different version string fails only when validate() runs.
	this.versionReleaseIndustryIdentifierCodeElement.setValue(value);
    }

    /**
     * Gets the segment Id.
     *
     * @return the segment Id
     */
    @Override
    public String getSegmentId() {
        // This id appears in error details.
        return "GS";
    }

    /**
     * Gets the elements in this segment.
     *
     * @return the elements in this segment
     */
    @Override
    public List<Element> getElements() {
        // A fixed-size list shared by every caller.
        return elements;
    }

}
