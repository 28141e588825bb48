/*
 * Adjusts the address segments of the member name loop after Loop2100A fills them. A dependent
 * without its own address falls back to the subscriber record of the same plan type, found in
 * SubscriberFileRecordViews. A country code of USA, in any letter case, becomes US.
 */
package com.milavik.cvf.files.ansi5010.loops.eyemedx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2100A;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class EyemedX2Loop2100A extends Loop2100A {

    public EyemedX2Loop2100A(LoopFactory loopFactory, Loop parentLoop) {

        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentN3(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {

        super.loadSegmentN3(fileRecordView, subscriberFileRecordViews);

        // The street lines and the city lines fall back separately. The street uses the
        // subscriber's when the dependent's address line is null, and N4 does so when the
        // dependent's city is null. A dependent with a street but no city therefore keeps its own
        // street and gets the subscriber's city, state and postal code.
        if ( ! LoopUtil.isSubscriber(fileRecordView) && fileRecordView.getMemberAddressLine() == null ) {
            FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get( fileRecordView.getPlanType() );
            this.segmentN3.setAddressInformation1( subscriberFileRecordView.getMemberAddressLine() );
            this.segmentN3.setAddressInformation2( subscriberFileRecordView.getMemberAddressLine2() );
        }
    }

    @Override
    protected void loadSegmentN4(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {

        super.loadSegmentN4(fileRecordView, subscriberFileRecordViews);
        // The location identifier and qualifier are cleared for every member.
        this.segmentN4.setLocationIdentifier(null);
        this.segmentN4.setLocationQualifier(null);
        String countryCode = fileRecordView.getCountryCode();

        // This conversion applies to the dependent's own country first. If the fallback below
        // runs, the country is replaced by the subscriber's, so it is checked again there.
        if ( "USA".equalsIgnoreCase(countryCode) ) {
            this.segmentN4.setCountryCode("US");
        }

        if ( ! LoopUtil.isSubscriber(fileRecordView) && fileRecordView.getMemberCityName() == null ) {
            FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get( fileRecordView.getPlanType() );
            this.segmentN4.setCityName( subscriberFileRecordView.getMemberCityName() );
            this.segmentN4.setStateCode( subscriberFileRecordView.getMemberStateCode() );
            this.segmentN4.setPostalZoneOrZipCode( subscriberFileRecordView.getMemberPostalZoneOrZipCode() );
            this.segmentN4.setCountryCode( subscriberFileRecordView.getCountryCode() );
            this.segmentN4.setCountrySubdivisionCode( subscriberFileRecordView.getCountrySubdivisionCode() );
            String subCountryCode = subscriberFileRecordView.getCountryCode();

            if ( "USA".equalsIgnoreCase(subCountryCode) ) {
                this.segmentN4.setCountryCode("US");
            }
        }
    }
}
