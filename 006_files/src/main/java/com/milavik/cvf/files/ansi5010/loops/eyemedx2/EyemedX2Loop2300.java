/*
 * Adjusts the health coverage loop after Loop2300 fills it, overwriting chosen HD, DTP and REF
 * elements. HD gets a fixed maintenance type and plan coverage description, dependents get no
 * coverage level, and a default insurance line fills in when the record has none. Each override
 * calls the superclass first, so the values set here win.
 */
package com.milavik.cvf.files.ansi5010.loops.eyemedx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class EyemedX2Loop2300 extends Loop2300 {

    public EyemedX2Loop2300(LoopFactory loopFactory, Loop parentLoop) {

        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews)
            throws IllegalSegmentException {

        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        this.segmentHd.setMaintenanceTypeCode("030");

        if ( ! LoopUtil.isSubscriber(fileRecordView) ) {
            // For dependents the coverage level code is marked not required in the same step that
            // clears it.
            this.segmentHd.setCoverageLevelCodeElementIsRequired(false);
            this.segmentHd.setCoverageLevelCode(null);
        }

        this.segmentHd.setPlanCoverageDescription("LEV2");

        // The default applies only when the record's insurance line code is null. A non-null value
        // stays as the superclass set it.
        if ( fileRecordView.getInsuranceLineCode() == null ) {
            this.segmentHd.setInsuranceLineCode("VIS");
        }
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {

        super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        this.segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
        this.segmentDtpPreviousPeriod.setDateTimePeriod(null);
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews)
            throws IllegalSegmentException {

        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // This loop's group or policy number REF is always cleared; the member-level loop carries
        // the group number instead.
        this.segmentRefGroupOrPolicyNumber.setReferenceIdentification(null);
    }
}
