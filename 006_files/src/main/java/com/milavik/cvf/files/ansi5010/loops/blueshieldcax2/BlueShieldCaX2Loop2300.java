package com.milavik.cvf.files.ansi5010.loops.blueshieldcax2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.sql.Date;

/**
 * Blue Shield CA X2 variant of loop 2300, the health coverage loop.
 */
public class BlueShieldCaX2Loop2300 extends Loop2300 {

    public BlueShieldCaX2Loop2300(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        // The maintenance type is always 030, the same value loop 2000 puts on INS.
        segmentHd.setMaintenanceTypeCode("030");
        
    	String planCoverageDescription = fileRecordView.getMemberGroupOrPolicyNumber();
    	if (planCoverageDescription == null) {
    		// Same subscriber fallback as loop 2000. A missing subscriber record for the plan type
    		// throws here.
    		FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
    		planCoverageDescription = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
    	}
    	
    	// Values of 11 characters or fewer leave the base description unchanged. For example,
    	// "ABCD12345678" (12 characters) gives "12345678", the part after the 4 characters used as
    	// the reporting category in loop 2000.
    	if ((planCoverageDescription != null) && (planCoverageDescription.length() > 11)) {
    		segmentHd.setPlanCoverageDescription(planCoverageDescription.substring(4));
    	}
    }
    
    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        // The enrollment signature date is never sent for this file.
        segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
        
        // the benefit begin date is never earlier than the enrollment date
        Date benefitBeginDate = segmentDtpBenefitBegin.getDateTimePeriod();
    	Date planYearStart = fileRecordView.getDtpEnrollment();
        // The dates are compared only when both are set. An earlier benefit begin is raised to
        // the enrollment date, so 2019-12-01 against 2020-01-01 sends 2020-01-01.
        if ((benefitBeginDate != null) && (planYearStart != null) && (benefitBeginDate.compareTo(planYearStart) < 0)) {
        	segmentDtpBenefitBegin.setDateTimePeriod(planYearStart);
        }
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // Do not use the policy/group number here since it's already sent in the REF segment at the loop 2000 level
        segmentRefGroupOrPolicyNumber.setReferenceIdentification(null);
        // The unit number is also cleared.
        segmentRefUnitNumber.setReferenceIdentification(null);
    }
}
