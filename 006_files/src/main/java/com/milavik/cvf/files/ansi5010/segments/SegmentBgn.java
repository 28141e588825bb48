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
 * The BGN Segment.
 *
 */
 
public class SegmentBgn extends Segment {

    /**
     * The Transaction Set Purpose Code.
     * <ul>
     * <li>00 Original
     * <li>15 Cancellation
     * <li>22 Duplicate
     * </ul>
     */
    private final ElementType<String> transactionSetPurposeCodeElement =
        new ElementTypeId("Transaction Set Purpose Code", 2, 2, true, possibleValues("00", "15", "22"));

    /**
     * A Number-typed element, read and written as Number rather than String.
     */
    private final ElementType<Number> transactionSetReferenceNumberElement =
        new ElementTypeR("Transaction Set Reference Number", 1, 50, true);

    /**
     * Date and time are held as separate java.sql types.
     */
    private final ElementType<Date> transactionSetCreationDateElement =
        new ElementTypeDt("Transaction Set Creation Date", true);

    private final ElementType<Timestamp> transactionSetCreationTimeElement =
        new ElementTypeTm("Transaction Set Creation Time", true);

    /**
     * The element accepts only the codes listed here; any other value is rejected when validate()
     * runs.
     */
    private final ElementType<String> timeZoneCodeElement =
        new ElementTypeId(
            "Time Zone Code", 2, 2, false, possibleValues(
                "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
                "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", 
                "AD", "AS", "AT", "CD", "CS", "CT", "ED", "ES", "ET", "GM", "HD", "HS",
                "HT", "LT", "MD", "MS", "MT", "ND", "NS", "NT", "PD", "PS", "PT", "TD",
                "TS", "TT", "UT"));

    /**
     * Optional and Number-typed, like the reference number above.
     */
    private final ElementType<Number> originalTransactionSetReferenceNumberElement =
        new ElementTypeR("Original Transaction Set Reference Number", 1, 50, false);

    /**
     * Transaction Type Code
     */
    private final ElementType<String> transactionTypeCodeElement =
        new ElementTypeAn("Action Code", 2, 2, false);

    /**
     * Action Code
     * <li>2=Change
     * <li>4=Disenroll All Members & Subscriber
     * <li>RX=Reinstatement
     */
    private final ElementType<String> actionCodeElement =
        new ElementTypeId(
            "Action Code", 1, 2, true, possibleValues("2","4", "RX"), true);

    /**
     * Element order here sets the validation order. A failure in an earlier element hides any
     * errors in later ones.
     */
    private final List<Element> elements =
        Arrays.asList(
            transactionSetPurposeCodeElement, transactionSetReferenceNumberElement, transactionSetCreationDateElement,
            transactionSetCreationTimeElement, timeZoneCodeElement, originalTransactionSetReferenceNumberElement,
            transactionTypeCodeElement, actionCodeElement);

    /**
     * Creates a SegmentBgn.
     */
    public SegmentBgn() {
        // BGN is required, so validate() throws IllegalSegmentException when no element holds a
        // value.
        super(true);
    }

    /**
     * Gets the Transaction Set Purpose Code.
     * Code identifying purpose of transaction set
     *
     * @return the transaction set purpose code
     */
    public String getTransactionSetPurposeCode() {
        // Returns the stored code. Membership in the allowed set is checked only by validate().
        return transactionSetPurposeCodeElement.getValue();
    }

    public void setTransactionSetPurposeCode(String value) {
        // Stores the value without checking it against the allowed codes.
        this.transactionSetPurposeCodeElement.setValue(value);
    }

    /**
     * Gets the Transaction Set Reference Number.
     *
     * @return the transaction set reference number
     */
    public Number getTransactionSetReferenceNumber() {
        // The element's value is returned as is, with no conversion.
        return transactionSetReferenceNumberElement.getValue();

    }

    public void setTransactionSetReferenceNumber(Number value) {
        // Any Number subtype is accepted here; range checks are left to validate().
        this.transactionSetReferenceNumberElement.setValue(value);
    }

    /**
     * Gets the Transaction Set Creation Date.
     * Date the transaction set was created
     *
     * @return the transaction set creation date
     */
    public Date getTransactionSetCreationDate() {
        return transactionSetCreationDateElement.getValue();
    }

    public void setTransactionSetCreationDate(Date value) {
        this.transactionSetCreationDateElement.setValue(value);
    }

    /**
     * Gets the Transaction Set Creation Time.
     * Time the transaction set was created
     *
     * @return the transaction set creation time
     */
    public Timestamp getTransactionSetCreationTime() {
        // A Timestamp is returned even though the element holds only the creation time.
        return transactionSetCreationTimeElement.getValue();
    }

    public void setTransactionSetCreationTime(Timestamp value) {
        this.transactionSetCreationTimeElement.setValue(value);
    }

    /**
     * Gets the Time Zone Code.
     *
     * @return the time zone code
     */
    public String getTimeZoneCode() {
        return timeZoneCodeElement.getValue();
    }

    public void setTimeZoneCode(String value) {
        this.timeZoneCodeElement.setValue(value);
    }

    /**
     * Gets the Original Transaction Set Reference Number.
     *
     * @return the original transaction set reference number
     */
    public Number getOriginalTransactionSetReferenceNumber() {
        return originalTransactionSetReferenceNumberElement.getValue();
    }

    public void setOriginalTransactionSetReferenceNumber(Number value) {
        this.originalTransactionSetReferenceNumberElement.setValue(value);
    }


    /**
     * Gets the Action Code.
     * <li>2=Change
     * <li>4=Disenroll All Members & Subscriber
     * <li>RX=Reinstatement
     *
     * @return the action code
     */
    public String getActionCode() {
        // Allowed values are "2", "4" and "RX". The extra trailing true in the element's
        // constructor is also passed to the gender, marital status and race elements.
        return actionCodeElement.getValue();
    }

    public void setActionCode(String value) {
        // The value is stored without a check against the allowed codes.
        this.actionCodeElement.setValue(value);
    }

    /**
     * Gets the segment Id.
     *
     * @return the segment Id
     */
    @Override
    public String getSegmentId() {
        // This id appears in exception details, as in "Segment ID: BGN ...".
        return "BGN";
    }

    /**
     * Gets the elements in this segment.
     *
     * @return the elements in this segment
     */
    @Override
    public List<Element> getElements() {
        // The list is fixed-size and shared by every caller.
        return elements;
    }
}
