/*
 * Adjusts the member-level loop after Loop2000 fills it, changing INS, REF and DTP elements. It
 * sets a fixed maintenance type and employment status TE for subscribers with benefit status C.
 * The company id becomes the department agency number, and a dependent lacking a group number
 * borrows the subscriber's for its plan type. A missing group number raises
 * IllegalSegmentException.
 */
package com.milavik.cvf.files.ansi5010.loops.floridabluex2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class FloridaBlueX2Loop2000 extends Loop2000 {

    public FloridaBlueX2Loop2000(LoopFactory loopFactory, Loop parentLoop) {

        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentIns(FileRecordView fileRecordView) {

        super.loadSegmentIns(fileRecordView);

        // Only subscribers are affected; dependents keep the employment status the superclass set.
        if ( LoopUtil.isSubscriber(fileRecordView) && "C".equals( fileRecordView.getBenefitStatusCode() ) ) {
            this.segmentIns.setEmploymentStatusCode("TE");
        }

        this.segmentIns.setMaintenanceTypeCode("030");
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews)
            throws IllegalSegmentException {

        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        this.segmentRefDepartmentAgencyNumber.setReferenceIdentification( fileRecordView.getCompanyId() );

        // The dependent's own group number takes precedence. The subscriber's, looked up by plan
        // type, is used only when the dependent's own is null.
        if ( ! LoopUtil.isSubscriber(fileRecordView) && fileRecordView.getMemberGroupOrPolicyNumber() == null ) {
            FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get( fileRecordView.getPlanType() );
            this.segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification( subscriberFileRecordView.getMemberGroupOrPolicyNumber() );
        }

        // This is raised after the fallback, so a dependent fails only when neither its own record
        // nor its subscriber's has a group number.
        if (this.segmentRefMemberGroupOrPolicyNumber.getReferenceIdentification() == null) {
            throw new IllegalSegmentException("Missing required data.", "Group number is required for Florida Blue.", "REF");
        }
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordView) {

        super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);
        this.segmentDtpReceived.setDateTimePeriod(null);
        this.segmentDtpEligibilityBegin.setDateTimePeriod(null);

        // Only subscribers get the eligibility begin date as their employment begin date;
        // dependents keep the superclass's value. The eligibility begin DTP itself is cleared for
        // everyone.
        if ( LoopUtil.isSubscriber(fileRecordView) ) {
            this.segmentDtpEmploymentBegin.setDateTimePeriod( fileRecordView.getEligibilityBegin() );
        }
    }
}
