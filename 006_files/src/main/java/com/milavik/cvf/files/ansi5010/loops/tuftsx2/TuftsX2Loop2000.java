/*
 * Adjusts the base 2000 loop's REF and DTP segments for this variant. For REF, the mutually
 * defined reference takes the record's company id, or the subscriber record's if the record has
 * none. A dependent with no group or policy number gets the subscriber's. For DTP, the enrollment
 * signature and eligibility begin dates are cleared, and the maintenance effective date comes from
 * the file effective date.
 */
package com.milavik.cvf.files.ansi5010.loops.tuftsx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * Tufts X2 loop 2000 class.
 * 
 *
 */
public class TuftsX2Loop2000 extends Loop2000 {

    /**
     * Constructor.  Sets parentLoop.
     * 
     * @param loopFactory methods for creating new loops
     * @param parentLoop The parent loop
     */
    public TuftsX2Loop2000(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);

    }
    
    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        // The base load runs first, so the assignments below overwrite its values.
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);


        String companyId = fileRecordView.getCompanyId();
        // The subscriber record is picked by this record's plan type.
        FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
        if (companyId == null) {
            companyId = subscriberFileRecordView.getCompanyId();
        }

        // If both company ids are null, the mutually defined REF keeps whatever the base load set.
        if (companyId != null) { // If company id not null, use company id to get the REF, QE
            segmentRefMutuallyDefined.setReferenceIdentification(companyId);
        }
        // If dependent has no memberGroupNumber then load subscriber's memberGroupNumber (REF, 38)
        if (!LoopUtil.isSubscriber(fileRecordView) && fileRecordView.getMemberGroupOrPolicyNumber() == null) {
            segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(subscriberFileRecordView.getMemberGroupOrPolicyNumber());
        }
    }
    
    
    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordView) {
        // Calling the base first lets these three lines replace its date values.
        super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);
        segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
        segmentDtpEligibilityBegin.setDateTimePeriod(null);
        segmentDtpMaintenanceEffective.setDateTimePeriod(fileRecordView.getFileEffectiveDate());
    }

}
