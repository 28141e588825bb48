package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementCo;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeDt;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.sql.Date;
import java.util.Arrays;
import java.util.List;

/**
 * The Member Level Detail Segment.
 *
 */
 
public class SegmentIns extends Segment {

    /**
     * Y for a subscriber, N for a dependent.
     */
    private final ElementType<String> subscriberIndicatorElement =
        new ElementTypeId("Subscriber Indicator", 1, 1, true, possibleValues("Y", "N"), true);

    /**
     * 18 Self; the other codes name a dependent's relationship to the subscriber.
     */
    private final ElementType<String> individualRelationshipCodeElement =
        new ElementTypeId("Individual Relationship Code", 2, 2, true,
            possibleValues("01", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17",
                "18", "19", "23", "24", "25", "26", "31", "38", "53", "60", "D2", "G8", "G9"), true);

    /**
     * 001 Change, 021 Addition, 024 Cancellation or Termination, 025 Reinstatement, 030 Audit or Compare
     */
    private final ElementType<String> maintenanceTypeCodeElement =
        new ElementTypeId("Maintenance Type Code", 3, 3, true, possibleValues("001", "021", "024", "025", "030"), true);

    /**
     * Optional, so a carrier may leave it out.
     */
    private final ElementType<String> maintenanceReasonCodeElement =
        new ElementTypeId("Maintenance Reason Code", 2, 3, false,
            possibleValues("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "14", "15", "16", "17", "18",
                "20", "21", "22", "25", "26", "27", "28", "29", "31", "32", "33", "37", "38", "39", "40", "41", "43", "59",
                "AA", "AB", "AC", "AD", "AE", "AF", "AG", "AH", "AI", "AJ", "AL", "EC", "XN", "XT"), true);

    /**
     * A Active, C COBRA, S Surviving Insured, T Tax Equity and Fiscal Responsibility Act (TEFRA)
     */
    private final ElementType<String> benefitStatusCodeElement =
        new ElementTypeId("Benefit Status Code", 1, 1, true, possibleValues("A", "C", "S", "T"), true);

    /**
     * This is the first component of the INS06 composite.
     */
    private final ElementType<String> medicarePlanCodeElement =
        new ElementTypeId("Medicare Plan Code", 1, 1, false, possibleValues("A", "B", "C", "D", "E"), true);

    /**
     * This is the second component of the INS06 composite. It is optional, like the plan code.
     */
    private final ElementType<String> medicareEligibilityReasonCodeElement =
        new ElementTypeId("Medicare Eligibility Reason Code", 1, 1, false, possibleValues("0", "1", "2"), true);

    /**
     * The two Medicare codes make up one composite element.
     */
    private final ElementType<List<Element>> compositeMedicareStatusCode =
        new ElementCo("Medicare Status Code",
            Arrays.asList(medicarePlanCodeElement, medicareEligibilityReasonCodeElement), false);

    /**
     * Codes are one or two characters, so "10" and "ZZ" fit alongside the single digits.
     */
    private final ElementType<String> cobraQualifyingEventCodeElement =
        new ElementTypeId("Cobra Qualifying Event Code", 1, 2, false,
            possibleValues("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "ZZ"), true);

    /**
     * Required only for a subscriber; see setEmployementStatusRequired.
     */
    private final ElementType<String> employmentStatusCodeElement =
        new ElementTypeId("Employment Status Code", 2, 2, false,
            possibleValues("AC", "AO", "AU", "FT", "L1", "PT", "RT", "TE"), true);

    /**
     * F Full-time, N Not a Student, P Part-time
     */
    private final ElementType<String> studentStatusCodeElement =
        new ElementTypeId("Student Status Code", 1, 1, false, possibleValues("F", "N", "P"), true);

    /**
     * Optional Y or N.
     */
    private final ElementType<String> handicapIndicatorElement =
        new ElementTypeId("Handicap Indicator", 1, 1, false, possibleValues("Y", "N"), true);

    /**
     * Only "D8" is accepted; sent together with the death date.
     */
    private final ElementType<String> memberIndividualDeathDateQualifierElement =
        new ElementTypeId("Member Individual Death Date Qualifier", 2, 3, false, possibleValues("D8"));

    /**
     * Unlike the ISA date, no format or width is passed here. It is meant to be sent together with
     * the D8 qualifier.
     */
    private final ElementType<Date> memberIndividualDeathDateElement =
        new ElementTypeDt("Member Individual Death Date", false);

    /**
     * Up to nine digits. It is placed in the seventeenth position by the empty INS13 to INS16
     * placeholders.
     */
    private final ElementType<Number> birthSequenceNumberElement =
        new ElementTypeR("Birth Sequence Number", 1, 9, false);

    /**
     * INS13 to INS16 are not used and stay empty; they keep the birth sequence number in the
     * seventeenth position.
     */
    private final List<Element> elements =
        Arrays.asList(
            subscriberIndicatorElement,
            individualRelationshipCodeElement,
            maintenanceTypeCodeElement,
            maintenanceReasonCodeElement,
            benefitStatusCodeElement,
            compositeMedicareStatusCode,
            cobraQualifyingEventCodeElement,
            employmentStatusCodeElement,
            studentStatusCodeElement,
            handicapIndicatorElement,
            memberIndividualDeathDateQualifierElement,
            memberIndividualDeathDateElement,
            new ElementTypeAn("Confidentiality Code", 1, 1, false),
            new ElementTypeAn("City Name", 2, 30, false),
            new ElementTypeAn("State Or Province Code", 2, 2, false),
            new ElementTypeAn("Country Code", 2, 3, false),
            birthSequenceNumberElement);

    /**
     * Creates a SegmentIns.
     */
    public SegmentIns() {
        // INS opens every member loop, so it is required.
        super(true);
    }

    /**
     * Setting Y does not make the employment status required. Call setEmployementStatusRequired as
     * well.
     */
    public void setSubscriberIndicator(String value) {
        this.subscriberIndicatorElement.setValue(value);
    }

    /**
     * Code 18 marks the subscriber; every other allowed code names a dependent.
     */
    public String getIndividualRelationshipCode() {
        return individualRelationshipCodeElement.getValue();
    }

    public void setIndividualRelationshipCode(String value) {
        this.individualRelationshipCodeElement.setValue(value);
    }

    /**
     * The allowed codes are narrower than HD: 002, 026 and 032 are not accepted.
     */
    public void setMaintenanceTypeCode(String value) {
        this.maintenanceTypeCodeElement.setValue(value);
    }

    public void setMaintenanceReasonCode(String value) {
        this.maintenanceReasonCodeElement.setValue(value);
    }

    public void setBenefitStatusCode(String value) {
        this.benefitStatusCodeElement.setValue(value);
    }

    /**
     * This fills one component of the Medicare composite. Set the eligibility reason code too, or
     * the composite stays half filled.
     */
    public void setMedicarePlanCode(String value) {
        this.medicarePlanCodeElement.setValue(value);
    }

    /**
     * Second component of the Medicare composite. Only 0, 1 and 2 are listed.
     */
    public void setMedicareEligibilityReasonCode(String value) {
        this.medicareEligibilityReasonCodeElement.setValue(value);
    }

    public void setCobraQualifyingEventCode(String value) {
        this.cobraQualifyingEventCodeElement.setValue(value);
    }

    public void setEmploymentStatusCode(String value) {
        this.employmentStatusCodeElement.setValue(value);
    }

    /**
     * The employment status code is required for a subscriber and optional for a dependent.
     */
    public void setEmployementStatusRequired(boolean required) {
        // Each SegmentIns has its own element instance, so this affects only this segment. Call it
        // per member, with true for a subscriber.
        this.employmentStatusCodeElement.setRequired(required);
    }

    public void setStudentStatusCode(String value) {
        this.studentStatusCodeElement.setValue(value);
    }

    public void setHandicapIndicator(String value) {
        this.handicapIndicatorElement.setValue(value);
    }

    /**
     * Only D8 is listed. Set it together with the death date.
     */
    public void setMemberIndividualDeathDateQualifier(String value) {
        this.memberIndividualDeathDateQualifierElement.setValue(value);
    }

    /**
     * Returns a java.sql.Date, not a java.util.Date.
     */
    public Date getMemberIndividualDeathDate() {
        return memberIndividualDeathDateElement.getValue();
    }

    public void setMemberIndividualDeathDate(Date value) {
        this.memberIndividualDeathDateElement.setValue(value);
    }

    /**
     * Up to nine digits.
     */
    public void setBirthSequenceNumber(Number value) {
        this.birthSequenceNumberElement.setValue(value);
    }

    /**
     * Gets the segment Id.
     *
     * @return the segment Id
     */
    @Override
    public String getSegmentId() {
        // This id appears in error details.
        return "INS";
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
