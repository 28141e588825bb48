/*
 * Adjusts the member-level loop 2000 segments for the X2 format on top of Loop2000. Each override
 * calls the parent first and then replaces specific elements, so its values win. The INS
 * maintenance type is fixed, two REF identifiers are constants, and the department agency REF
 * takes the subscriber's company ID. In DTP, four dates are cleared and the employment dates come
 * from the subscriber. A dependent keeps its own enrollment signature date, or falls back to the
 * subscriber's when it has none. The subscriber record is found in SubscriberFileRecordViews by
 * the member's plan type.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class GuardianX2Loop2000 extends Loop2000 {
    public GuardianX2Loop2000(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentIns(FileRecordView fileRecordView) {
        super.loadSegmentIns(fileRecordView);
        // Maintenance Type is always 030
        segmentIns.setMaintenanceTypeCode("030");
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        
        // The lookup is by plan type, and getCompanyId is called on the result without a null
        // check. A subscriber record must therefore exist for every plan type that reaches this
        // method.
        FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
        
        // Case number is always 0000
        segmentRefCaseNumber.setReferenceIdentification("0000");

        // Mutually Defined is always 0001
        segmentRefMutuallyDefined.setReferenceIdentification("0001");

        // Company ID is taken from the subscriber record
        segmentRefDepartmentAgencyNumber.setReferenceIdentification(subscriberFileRecordView.getCompanyId());
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        
        // These four dates, whatever the parent put in them, are cleared for every member.
        segmentDtpReceived.setDateTimePeriod(null);
        segmentDtpEligibilityBegin.setDateTimePeriod(null);
        segmentDtpEligibilityEnd.setDateTimePeriod(null);
        segmentDtpMaintenanceEffective.setDateTimePeriod(null);
        
        FileRecordView subscriberFileRecordView;
        
        // A subscriber uses its own record here. Only dependents look up the subscriber, whereas
        // loadSegmentRef always does the lookup.
        if (LoopUtil.isSubscriber(fileRecordView)) {
            subscriberFileRecordView = fileRecordView;
        } else {
            subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
        }
        
        // Even for dependents, the employment begin date is the subscriber's original benefit
        // begin date.
        segmentDtpEmploymentBegin.setDateTimePeriod(subscriberFileRecordView.getOriginalBenefitBeginDate());
        
        // Employment end comes from the Health Benefit End if the subscriber is active,
        // otherwise from the COBRA Eligibility Date if present
        if ("A".equals(subscriberFileRecordView.getBenefitStatusCode())) {
        	segmentDtpEmploymentEnd.setDateTimePeriod(subscriberFileRecordView.getHealthBenefitEnd());
        } else if (subscriberFileRecordView.getOriginalCobraEligibilityDate() != null) {
        	segmentDtpEmploymentEnd.setDateTimePeriod(subscriberFileRecordView.getOriginalCobraEligibilityDate());
        }
        
        // Dependents without an enrollment signature date use the subscriber's
        if (!LoopUtil.isSubscriber(fileRecordView)) {
            // For subscribers, this block is skipped, so their enrollment signature date stays as
            // the parent set it.
            if (fileRecordView.getEnrollmentSignatureDate() == null) {
                segmentDtpEnrollmentSignatureDate.setDateTimePeriod(subscriberFileRecordView.getEnrollmentSignatureDate());
            } else {
                segmentDtpEnrollmentSignatureDate.setDateTimePeriod(fileRecordView.getEnrollmentSignatureDate());
            }
        }
    }
}
