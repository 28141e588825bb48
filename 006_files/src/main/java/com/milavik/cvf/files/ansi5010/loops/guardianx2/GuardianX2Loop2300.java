/*
 * Adjusts the health coverage loop 2300 for the X2 format; each override runs the parent first.
 * For dependents, HD drops the coverage level code and falls back to the subscriber's plan
 * coverage description when the record has none. DTP clears the enrollment signature and previous
 * period dates for everyone. The REF group or policy number is blanked.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class GuardianX2Loop2300 extends Loop2300 {
    public GuardianX2Loop2300(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        
        // Dependents send no coverage level code
        if (!LoopUtil.isSubscriber(fileRecordView)) {
            // Both the required flag and the value are cleared, so the coverage level element is
            // not left marked required while it is empty.
            segmentHd.setCoverageLevelCodeElementIsRequired(false);
            segmentHd.setCoverageLevelCode(null);
        
            // Dependents without a plan coverage description use the subscriber's
            if (fileRecordView.getPlanCoverageDescription() == null) {
                // The subscriber is looked up by plan type and used without a null check, so a
                // subscriber record must exist for that plan type. Subscribers themselves keep
                // whatever description the parent set.
                FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
                segmentHd.setPlanCoverageDescription(subscriberFileRecordView.getPlanCoverageDescription());
            }
        }
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        
        // These two dates are cleared for subscribers and dependents alike.
        segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
        segmentDtpPreviousPeriod.setDateTimePeriod(null);
    }
    
    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        
        // REF02 is always blank
        segmentRefGroupOrPolicyNumber.setReferenceIdentification(null);
    }
}
