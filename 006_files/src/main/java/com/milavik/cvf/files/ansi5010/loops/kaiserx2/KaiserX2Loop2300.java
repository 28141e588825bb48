/*
 * Overrides three Loop2300 segment loaders for the X2 files. Each calls the superclass first and
 * then forces or clears fields on the inherited HD, DTP and REF segment objects.
 */
package com.milavik.cvf.files.ansi5010.loops.kaiserx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class KaiserX2Loop2300 extends Loop2300 {

    public KaiserX2Loop2300(final LoopFactory loopFactory, final Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentHd(final FileRecordView fileRecordView, final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        // Every record gets maintenance type 030.
        segmentHd.setMaintenanceTypeCode("030");

        // For non-subscribers, as LoopUtil judges them, the coverage level code is removed and
        // marked not required, so its absence is not treated as a missing required element.
        if (!LoopUtil.isSubscriber(fileRecordView)) {
            segmentHd.setCoverageLevelCodeElementIsRequired(false);
            segmentHd.setCoverageLevelCode(null);
        }
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        // The signature date is always cleared. When an end date exists, the begin date is
        // dropped, so that record carries only the end date of the pair.
        segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);

        if (segmentDtpBenefitEnd.getDateTimePeriod() != null) {
            segmentDtpBenefitBegin.setDateTimePeriod(null);
        }
    }

    @Override
    protected void loadSegmentRef(final FileRecordView fileRecordView, final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // Both references are cleared after the superclass sets them, whatever the record holds.
        segmentRefGroupOrPolicyNumber.setReferenceIdentification(null);
        segmentRefUnitNumber.setReferenceIdentification(null);
    }
}
