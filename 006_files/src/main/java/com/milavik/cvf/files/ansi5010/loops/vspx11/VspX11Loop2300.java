package com.milavik.cvf.files.ansi5010.loops.vspx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * VSP Loop2300 class.
 * 
 *
 */
public class VspX11Loop2300 extends Loop2300 {

    /**
     * Constructor.  Sets parentLoop.
     * 
     * @param loopFactory methods for creating new loops
     * @param parentLoop The parent loop
     */
    public VspX11Loop2300(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    /**
     * The insurance line code is forced to "VIS" after the base load, replacing whatever the base
     * set.
     */
    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        
        // plan level VIS here
        segmentHd.setInsuranceLineCode("VIS");

        // plan coverage description is not used for VSP
        segmentHd.setPlanCoverageDescription(null);
    }
    
    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        // not used in VSP
        segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);

        // not used in VSP
        segmentDtpPremiumPaidToDateEnd.setDateTimePeriod(null);

        // not used in VSP
        segmentDtpLastPremiumPaidDate.setDateTimePeriod(null);
        
        // The previous period date is also cleared, so of the base DTP values only those not
        // nulled here are kept.
        segmentDtpPreviousPeriod.setDateTimePeriod(null);
    }


    /**
     * Overridden empty, so no Loop2300 REF segments are loaded and no IllegalSegmentException can
     * come from here.
     */
    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews)  {
        // not used in VSP
    }

}
