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

import org.apache.commons.lang3.StringUtils;

/**
 * The Interchange Control Header Segment. Its elements are fixed width: the text elements are
 * padded with spaces to their width, the date is YYMMDD, the time HHMM and the control number
 * nine digits.
 *
 */
 
public class SegmentIsa extends Segment {

    /**
     * Authorization Information Qualifier
     *
     * 00 No Authorization Information Present
     * 03 Additional Data Identification
     */
    private final ElementType<String> authorizationInformationQualifierElement =
        new ElementTypeId("Authorization Information Qualifier", 2, 2, true, possibleValues("00", "03"), true);

    /**
     * Ten spaces when no authorization information is sent.
     */
    private final ElementType<String> authorizationInformationElement =
        new ElementTypeAn("Authorization Information", 10, 10, false);

    /**
     * Security Information Qualifier
     *
     * 00 No Security Information Present
     * 01 Password
     */
    private final ElementType<String> securityInformationQualifierElement =
        new ElementTypeId("Security Information Qualifier", 2, 2, true, possibleValues("00", "01"), true);

    /**
     * Ten spaces when no security information is sent.
     */
    private final ElementType<String> securityInformationElement =
        new ElementTypeAn("Security Information", 10, 10, false);

    /**
     * Allows the same qualifier codes as the receiver side.
     */
    private final ElementType<String> interchangeSenderIdQualifierElement =
        new ElementTypeId("Interchange Sender Id Qualifier", 2, 2, true,
            possibleValues("01", "14", "20", "27", "28", "29", "30", "33", "ZZ"), true);

    /**
     * Minimum and maximum are both 15. setInterchangeSenderId pads shorter values with spaces to
     * reach that width.
     */
    private final ElementType<String> interchangeSenderIdElement =
        new ElementTypeAn("Interchange Sender Id", 15, 15, true);

    /**
     * Allows the same qualifier codes as the sender side.
     */
    private final ElementType<String> interchangeReceiverIdQualifierElement =
        new ElementTypeId("Interchange Receiver Id Qualifier", 2, 2, true,
            possibleValues("01", "14", "20", "27", "28", "29", "30", "33", "ZZ"), true);

    /**
     * Fixed at 15 characters. setInterchangeReceiverId pads shorter values with spaces.
     */
    private final ElementType<String> interchangeReceiverIdElement =
        new ElementTypeAn("Interchange Receiver Id", 15, 15, true);

    /**
     * Date expressed as YYMMDD
     */
    private final ElementType<Date> interchangeDateElement =
        new ElementTypeDt("Interchange Date", true, "yyMMdd", 6, 6);

    /**
     * Time expressed as HHMM
     */
    private final ElementType<Timestamp> interchangeTimeElement =
        new ElementTypeTm("Interchange Time", true, "HHmm");

    /**
     * The repetition separator character.
     */
    private final ElementType<String> repetitionSeparatorElement =
        new ElementTypeAn("Repetition Separator", 1, 1, true);

    /**
     * 00501 Standards Approved for Publication by ASC X12 Procedures Review Board through October 2003
     */
    private final ElementType<String> interchangeControlVersionNumberElement =
        new ElementTypeId("Interchange Control Version Number", 5, 5, true, possibleValues("00501"), true);

    /**
     * Nine digits, padded with leading zeros; it must equal the IEA control number.
     */
    private final ElementType<Number> interchangeControlNumberElement =
        new ElementTypeR("Interchange Control Number", 9, 9, true, "000000000");

    /**
     * 0 No Interchange Acknowledgment Requested
     * 1 Interchange Acknowledgment Requested (TA1)
     */
    private final ElementType<String> acknowledgmentRequestedElement =
        new ElementTypeId("Acknowledgment Requested", 1, 1, true, possibleValues("0", "1"), true);

    /**
     * P Production Data
     * T Test Data
     */
    private final ElementType<String> interchangeUsageIndicatorElement =
        new ElementTypeId("Interchange Usage Indicator", 1, 1, true, possibleValues("P", "T"), true);

    /**
     * The component element separator character.
     */
    private final ElementType<String> componentElementSeparatorElement =
        new ElementTypeAn("Component Element Separator", 1, 1, true);

    /**
     * All sixteen elements are always written, in this order.
     */
    private final List<Element> elements =
        Arrays.asList(
            authorizationInformationQualifierElement,
            authorizationInformationElement,
            securityInformationQualifierElement,
            securityInformationElement,
            interchangeSenderIdQualifierElement,
            interchangeSenderIdElement,
            interchangeReceiverIdQualifierElement,
            interchangeReceiverIdElement,
            interchangeDateElement,
            interchangeTimeElement,
            repetitionSeparatorElement,
            interchangeControlVersionNumberElement,
            interchangeControlNumberElement,
            acknowledgmentRequestedElement,
            interchangeUsageIndicatorElement,
            componentElementSeparatorElement);

    /**
     * Creates a SegmentIsa.
     */
    public SegmentIsa() {
        // ISA is required, so an empty header fails with a missing-segment error.
        super(true);
        // Both are ten spaces until set.
        setAuthorizationInformation(null);
        // Instance fields are initialized as soon as super(true) returns, so both elements exist
        // before these setters run.
        setSecurityInformation(null);
    }

    /**
     * Qualifier 00 goes with ten spaces of authorization information.
     */
    public void setAuthorizationInformationQualifier(String value) {
        this.authorizationInformationQualifierElement.setValue(value);
    }

    /**
     * A null or empty value becomes ten spaces. "AB" becomes "AB" followed by eight spaces.
     */
    public void setAuthorizationInformation(String value) {
        this.authorizationInformationElement.setValue(fixedWidth(value, 10));
    }

    public void setSecurityInformationQualifier(String value) {
        this.securityInformationQualifierElement.setValue(value);
    }

    public void setSecurityInformation(String value) {
        this.securityInformationElement.setValue(fixedWidth(value, 10));
    }

    public void setInterchangeSenderIdQualifier(String value) {
        this.interchangeSenderIdQualifierElement.setValue(value);
    }

    /**
     * "ABC" becomes "ABC" followed by twelve spaces, 15 characters in total.
     */
    public void setInterchangeSenderId(String value) {
        this.interchangeSenderIdElement.setValue(fixedWidth(value, 15));
    }

    public void setInterchangeReceiverIdQualifier(String value) {
        this.interchangeReceiverIdQualifierElement.setValue(value);
    }

    /**
     * Same padding as the sender ID: null gives fifteen spaces.
     */
    public void setInterchangeReceiverId(String value) {
        this.interchangeReceiverIdElement.setValue(fixedWidth(value, 15));
    }

    /**
     * Written with the yyMMdd pattern, so only two year digits appear.
     */
    public void setInterchangeDate(Date value) {
        this.interchangeDateElement.setValue(value);
    }

    /**
     * The HHmm pattern has no seconds field. Hours use the 00 to 23 range.
     */
    public void setInterchangeTime(Timestamp value) {
        this.interchangeTimeElement.setValue(value);
    }

    /**
     * Exactly one character. Unlike the ID fields, this value is not padded.
     */
    public void setRepetitionSeparator(String value) {
        this.repetitionSeparatorElement.setValue(value);
    }

    /**
     * Only "00501" is listed.
     */
    public void setInterchangeControlVersionNumber(String value) {
        this.interchangeControlVersionNumberElement.setValue(value);
    }

    /**
     * The same number must go to IEA02. With the nine-zero pattern, 42 is meant to appear as
     * 000000042.
     */
    public void setInterchangeControlNumber(Number value) {
        this.interchangeControlNumberElement.setValue(value);
    }

    public void setAcknowledgmentRequested(String value) {
        this.acknowledgmentRequestedElement.setValue(value);
    }

    public void setInterchangeUsageIndicator(String value) {
        this.interchangeUsageIndicatorElement.setValue(value);
    }

    /**
     * Exactly one character, and not padded.
     */
    public void setComponentElementSeparator(String value) {
        this.componentElementSeparatorElement.setValue(value);
    }

    /**
     * Pads a value with spaces to the element width; null gives spaces only. A longer value is
     * kept as it is and fails the length check when validated.
     */
    private static String fixedWidth(String value, int width) {
        // This is why a null value gives spaces only. A value longer than the width is kept at its
        // full length rather than cut.
        return StringUtils.rightPad(StringUtils.defaultString(value), width);
    }

    /**
     * Gets the segment Id.
     *
     * @return the segment Id
     */
    @Override
    public String getSegmentId() {
        // This id appears in error details.
        return "ISA";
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
