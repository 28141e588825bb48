/*
 * Adjusts the health coverage loop after Loop2300 fills it. HD gets a fixed plan coverage
 * description and maintenance type, and dependents lose both the coverage level and the
 * description. The enrollment signature date and the group REF are cleared, and benefit begin is
 * dropped whenever a benefit end date is present.
 */
package com.milavik.cvf.files.ansi5010.loops.floridabluex2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class FloridaBlueX2Loop2300 extends Loop2300 {

    public FloridaBlueX2Loop2300(LoopFactory loopFactory, Loop parentLoop) {

        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews)
            throws IllegalSegmentException {

        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        // This is set before the dependent check, which clears it again, so only subscribers
        // report the description.
        this.segmentHd.setPlanCoverageDescription("01");
        this.segmentHd.setMaintenanceTypeCode("030");

        if ( ! LoopUtil.isSubscriber(fileRecordView) ) {
            this.segmentHd.setCoverageLevelCodeElementIsRequired(false);
            this.segmentHd.setCoverageLevelCode(null);
            this.segmentHd.setPlanCoverageDescription(null);
        }
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordView) {

        super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);
        this.segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);

        // This reads the end date the superclass produced, so it must run after the super call. A
        // record with both dates reports only the end date, while one with just a begin date keeps
        // it.
        if (this.segmentDtpBenefitEnd.getDateTimePeriod() != null) {
            this.segmentDtpBenefitBegin.setDateTimePeriod(null);
        }
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews)
            throws IllegalSegmentException {

        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // This is always cleared; the member-level loop carries the group number instead.
        this.segmentRefGroupOrPolicyNumber.setReferenceIdentification(null);
    }
}
