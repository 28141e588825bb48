/*
 * Adapts the 2000 member loop for Delta Dental X11. After Loop2000 loads the REF and DTP segments,
 * it fills a missing member group or policy number through LoopUtil. It also rewrites the DTP
 * dates so that the file effective date is the one value left set.
 */
package com.milavik.cvf.files.ansi5010.loops.deltadentalx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class DeltaDentalx11Loop2000 extends Loop2000 {

    public DeltaDentalx11Loop2000(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    /**
     * REF
     */
    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        // The parent loads the REF segments first; the check below depends on what it left.
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);

        String memberGroupOrPolicyNumber = segmentRefMemberGroupOrPolicyNumber.getReferenceIdentification();
        // Only null triggers the fallback; an empty string loaded by the parent is kept.
        if (memberGroupOrPolicyNumber == null) {
            // LoopUtil looks the value up from this record and the subscriber records, and its
            // result is stored even if it is null.
            memberGroupOrPolicyNumber = LoopUtil.getMemberGroupOrPolicyNumber(fileRecordView, subscriberFileRecordViews);
            segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(memberGroupOrPolicyNumber);
        }
    }
    
	/**
	 * Sends only the maintenance effective date; all other DTP dates are cleared.
	 */
	@Override
	protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordView)
	{
		// Super runs first so the clears below override any dates it loaded.
		super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);

		// The file effective date replaces whatever maintenance effective date the parent set,
		// including when it is null.
		segmentDtpMaintenanceEffective.setDateTimePeriod(fileRecordView.getFileEffectiveDate());

		// Each remaining date segment is set to null individually, so a new DTP segment in the
		// parent would still be sent unless it is added here.
		segmentDtpReceived.setDateTimePeriod(null);
		segmentDtpRetirement.setDateTimePeriod(null);
		segmentDtpInitialDisabilityPeriodReturnToWork.setDateTimePeriod(null);
		segmentDtpInitialDisabilityPeriodLastDayWorked.setDateTimePeriod(null);
		segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
		segmentDtpCobraQualifyingEvent.setDateTimePeriod(null);
		segmentDtpEmploymentBegin.setDateTimePeriod(null);
		segmentDtpEmploymentEnd.setDateTimePeriod(null);
		segmentDtpMedicareBegin.setDateTimePeriod(null);
		segmentDtpMedicareEnd.setDateTimePeriod(null);
		segmentDtpCobraBegin.setDateTimePeriod(null);
		segmentDtpCobraEnd.setDateTimePeriod(null);
		segmentDtpEducationBegin.setDateTimePeriod(null);
		segmentDtpEducationEnd.setDateTimePeriod(null);
		segmentDtpEligibilityBegin.setDateTimePeriod(null);
		segmentDtpEligibilityEnd.setDateTimePeriod(null);
		segmentDtpAdjustedHire.setDateTimePeriod(null);
		segmentDtpCreditedServiceBegin.setDateTimePeriod(null);
		segmentDtpCreditedServiceEnd.setDateTimePeriod(null);
		segmentDtpPlanParticipationSuspension.setDateTimePeriod(null);
		segmentDtpRehire.setDateTimePeriod(null);
		segmentDtpMedicaidBegin.setDateTimePeriod(null);
		segmentDtpMedicaidEnd.setDateTimePeriod(null);
	}

}
