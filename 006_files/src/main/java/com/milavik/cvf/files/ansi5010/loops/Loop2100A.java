package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.commons.text.UtilTelephoneNanp;
import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.segments.SegmentDmg;
import com.milavik.cvf.files.ansi5010.segments.SegmentN3;
import com.milavik.cvf.files.ansi5010.segments.SegmentN4;
import com.milavik.cvf.files.ansi5010.segments.SegmentNm1;
import com.milavik.cvf.files.ansi5010.segments.SegmentPer;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * <span>Loop 2100A</span> holds the member's name, contact, address and
 * demographic segments.
 *
 */
public class Loop2100A extends LoopBase {

    /**
     * Matches every non-digit, so replacing matches with "" keeps digits only, e.g. "94105-1234"
     * becomes "941051234".
     */
    private static final Pattern patternDigits = Pattern.compile("[^0-9]");
    
    protected final SegmentNm1 segmentNm1 = new SegmentNm1(true);
    protected final SegmentPer segmentPer = new SegmentPer();
    protected final SegmentN3 segmentN3 = new SegmentN3();
    protected final SegmentN4 segmentN4 = new SegmentN4();
    protected final SegmentDmg segmentDmg = new SegmentDmg();

    /**
     * Creates <span>Loop 2100A</span>.
     *
     * @param loopFactory the {@code LoopFactory}.
     * @param parentLoop the parent {@code Loop}.
     */
    public Loop2100A(LoopFactory loopFactory, Loop parentLoop) {
        // The factory argument is not used by this loop.
        super("2100A", parentLoop);
    }

    /**
     * Load the loop's segments from the FileRecordView.
     */
    @Override
    public void loadRecord(FileRecordView fileRecordView,
            SubscriberFileRecordViews subscriberFileRecordViews)
            throws IllegalElementException {

        // Segments are loaded in the same order they are validated and printed.
        this.loadSegmentNm1(fileRecordView);
        this.loadSegmentPer(fileRecordView);
        this.loadSegmentN3(fileRecordView, subscriberFileRecordViews);
        this.loadSegmentN4(fileRecordView, subscriberFileRecordViews);
        this.loadSegmentDmg(fileRecordView);
    }

    /**
     * Perform any transactional validation.
     */
    @Override
    public void validate() throws Ansi5010ExceptionBase{
        // Validation stops at the first failing segment; later segments are not checked for that
        // call.
        try {
            this.segmentNm1.validate();
            this.segmentPer.validate();
            this.segmentN3.validate();
            this.segmentN4.validate();
            this.segmentDmg.validate();
        }
        catch ( Ansi5010ExceptionBase e ) {
            // Failures go to handleException in the base class rather than propagating directly
            // from here.
            handleException(e);
        }
    }
 
    /**
     * Load a loop with data from the applicable de-normalized columns of the
     * FileRecordView.
     *
     * @param fileRecordView
     *            the FileRecordView that backs the loop.
     */
    protected void loadSegmentNm1(FileRecordView fileRecordView) {
        // Defaults to entity code "IL" when the view gives none.
        String entityIdentifierCode = fileRecordView.getEntityIdentifierCode();
        this.segmentNm1
                .setEntityIdentifierCode(entityIdentifierCode == null ? "IL"
                        : entityIdentifierCode);
        this.segmentNm1.setMemberLastName(fileRecordView.getMemberLastName());
        this.segmentNm1
                .setMemberFirstName(fileRecordView.getMemberFirstName());
        this.segmentNm1
                .setMemberMiddleName(fileRecordView.getMemberMiddleName());
        this.segmentNm1
                .setMemberNamePrefix(fileRecordView.getMemberNamePrefix());
        this.segmentNm1
                .setMemberNameSuffix(fileRecordView.getMemberNameSuffix());
        String identificationCodeQualifier = fileRecordView.getIdentificationCodeQualifier();
        if (identificationCodeQualifier == null) {
            // A null qualifier defaults to "34", and the identifier is then formatted as for "34".
            this.segmentNm1.setIdentificationCodeQualifier("34");
        } else {
            this.segmentNm1.setIdentificationCodeQualifier(identificationCodeQualifier);
        }
        
        final String memberIdentifier = fileRecordView.getMemberIdentifier();
        if (identificationCodeQualifier == null || "34".equalsIgnoreCase(identificationCodeQualifier)) {
            // With qualifier "34", an all-digit identifier is zero-padded to at least nine digits,
            // e.g. "12345" becomes "000012345"; non-digit values pass through unchanged.
            if (NumberUtils.isDigits(memberIdentifier)) {
                this.segmentNm1.setMemberIdentifier(String.format("%1$09d", NumberUtils.toLong(memberIdentifier)));
            } else {
                this.segmentNm1.setMemberIdentifier(memberIdentifier);
            }
        } else {
            this.segmentNm1.setMemberIdentifier(memberIdentifier);
        }

    }

    /**
     * Load a loop with data from the applicable de-normalized columns of the
     * FileRecordView.
     *
     * @param fileRecordView
     *            the FileRecordView that backs the loop.
     * @throws IllegalElementException 
     */
    protected void loadSegmentPer(FileRecordView fileRecordView) throws IllegalElementException {
    	try {
    		// Any runtime failure while unformatting a phone number, including one from a
    		// malformed value, is turned into an IllegalElementException with the original message
    		// as its detail.
    		this.segmentPer
                    .setCommunicationNumberQualifier(fileRecordView
                            .getCommunicationNumberQualifier());
            this.segmentPer.setCommunicationNumber(UtilTelephoneNanp.unformat(fileRecordView.getCommunicationNumber(), true));
            this.segmentPer
                    .setCommunicationNumberQualifier2(fileRecordView
                            .getCommunicationNumberQualifier2());
            this.segmentPer.setCommunicationNumber2(UtilTelephoneNanp.unformat(fileRecordView.getCommunicationNumber2(), true));
            this.segmentPer
                    .setCommunicationNumberQualifier3(fileRecordView
                            .getCommunicationNumberQualifier3());
            this.segmentPer.setCommunicationNumber3(UtilTelephoneNanp.unformat(fileRecordView.getCommunicationNumber3(), true));
    	}
    	catch (RuntimeException ex) {
    		throw new IllegalElementException("Bad Phone Number", ex.getMessage());
    	}
    }

    /**
     * Load a loop with data from the applicable de-normalized columns of the
     * FileRecordView.
     *
     * @param fileRecordView
     *            the FileRecordView that backs the loop.
     * @param subscriberFileRecordViews a look-up collection of subscriber data
     */
    protected void loadSegmentN3(FileRecordView fileRecordView,
            SubscriberFileRecordViews subscriberFileRecordViews) { 
            this.segmentN3.setAddressInformation1(fileRecordView
                    .getMemberAddressLine());
            this.segmentN3.setAddressInformation2(fileRecordView
                    .getMemberAddressLine2());
    }

    /**
     * Load a loop with data from the applicable de-normalized columns of the
     * FileRecordView.
     *
     * @param fileRecordView
     *            the FileRecordView that backs the loop.
     * @param subscriberFileRecordViews a look-up collection of subscriber data
     */
    protected void loadSegmentN4(FileRecordView fileRecordView,
            SubscriberFileRecordViews subscriberFileRecordViews) { // NOSONAR

        // City, state, postal code and location fields are only copied when a city is present;
        // otherwise the segment keeps whatever it held.
        if(fileRecordView.getMemberCityName() != null) {
            this.segmentN4.setCityName(fileRecordView.getMemberCityName());
            this.segmentN4.setStateCode(fileRecordView.getMemberStateCode());
            String postalZoneOrZipCode = fileRecordView.getMemberPostalZoneOrZipCode();
            if (postalZoneOrZipCode != null) {
                // Postal code is stripped to digits, so a ZIP+4 loses its hyphen.
                postalZoneOrZipCode = patternDigits.matcher(fileRecordView.getMemberPostalZoneOrZipCode()).replaceAll("");
            }
            this.segmentN4.setPostalZoneOrZipCode(postalZoneOrZipCode);
            this.segmentN4.setCountryCode(fileRecordView.getCountryCode());
            this.segmentN4.setLocationQualifier(fileRecordView.getLocationQualifier());
            this.segmentN4.setLocationIdentifier(fileRecordView.getLocationIdentifier());
            this.segmentN4.setCountrySubdivisionCode(fileRecordView.getCountrySubdivisionCode());
        }

        // N4 becomes optional for non-subscribers; getSubscriberIndicator must not return null or
        // unboxing throws.
        if(!fileRecordView.getSubscriberIndicator()) {
            this.segmentN4.setIsRequired(false);
        }
        // Country code is cleared when neither city nor state is set, so a lone country code is
        // never written.
        if(this.segmentN4.getCityName() == null && this.segmentN4.getStateCode() == null)
            this.segmentN4.setCountryCode(null);
    }

    /**
     * Load a loop with data from the applicable de-normalized columns of the
     * FileRecordView.
     *
     * @param fileRecordView
     *            the FileRecordView that backs the loop.
     */
    protected void loadSegmentDmg(FileRecordView fileRecordView) { // NOSONAR
    	
        this.segmentDmg.setMemberBirthDate(fileRecordView
                .getMemberBirthDate());
        this.segmentDmg.setGenderCode(fileRecordView.getGenderCode());
        this.segmentDmg.setMaritalStatusCode(fileRecordView.getMaritalStatusCode());

        // Race/ethnicity codes apply to subscribers only.
        if(LoopUtil.isSubscriber(fileRecordView)) {
            this.segmentDmg.setRaceOrEthnicityCode(fileRecordView
                    .getRaceOrEthnicityCode());
            String raceOrEthnicityCodeRet = fileRecordView.getRaceOrEthnicityCodeRet();
            if(raceOrEthnicityCodeRet != null) {
                this.segmentDmg.setRaceOrEthnicityCodeRetQualifier("RET");
                this.segmentDmg.setRaceOrEthnicityCodeRet(raceOrEthnicityCodeRet);
            }
        }

        // Citizenship status applies to subscribers only.
        if(LoopUtil.isSubscriber(fileRecordView)) {
            this.segmentDmg.setCitizenshipStatusCode(fileRecordView.getCitizenshipStatusCode());
        }

        String raceOrEthnicityCollectionCodeRec = fileRecordView.getRaceOrEthnicityCollectionCodeRec();
        // Unlike the race codes above, the "REC" collection code is set for dependents as well as
        // subscribers.
        if(raceOrEthnicityCollectionCodeRec != null) {
            this.segmentDmg.setRaceOrEthnicityCollectionCodeRec("REC");
            this.segmentDmg.setIndustryCode(raceOrEthnicityCollectionCodeRec);
        }
    }

    /**
     * Thin method to write the loop/segement information to the <span>Printer</span> so 
     * that it can be 'appended' to the renderable EDI file buffer that is
     * much larger than the individual segments.
     *
     * @param printer the <span>Printer</span>.
     */
    @Override
    public void print(Printer printer) {
        // The base class prints first, then the five segments in the fixed order NM1, PER, N3, N4,
        // DMG.
        super.print(printer);

        printer.print(this.segmentNm1);
        printer.print(this.segmentPer);
        printer.print(this.segmentN3);
        printer.print(this.segmentN4);
        printer.print(this.segmentDmg);
    }
}
