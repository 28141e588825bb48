/*
 * Rewrites the member-level loop that Loop2000 builds: each override calls the superclass loader
 * first, then overwrites chosen INS, REF and DTP elements. Dependents take some values from the
 * subscriber record of the same plan type, looked up in SubscriberFileRecordViews. That map needs
 * an entry for every plan type a dependent uses, because the result is dereferenced without a
 * check. A missing group number stops the loop with IllegalSegmentException.
 */
package com.milavik.cvf.files.ansi5010.loops.eyemedx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.sql.Date;

public class EyemedX2Loop2000 extends Loop2000 {

    public EyemedX2Loop2000(LoopFactory loopFactory, Loop parentLoop) {

        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentIns(FileRecordView fileRecordView) {

        super.loadSegmentIns(fileRecordView);
        // The superclass's maintenance type is replaced with one fixed code for every member.
        this.segmentIns.setMaintenanceTypeCode("030");
        // The birth sequence number is cleared from INS here; for dependents it ends up folded
        // into the client number in loadSegmentRef instead.
        this.segmentIns.setBirthSequenceNumber(null);
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews)
        throws IllegalSegmentException {

        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        String memberGroupOrPolicyNumber = fileRecordView.getMemberGroupOrPolicyNumber();
        // This REF carries the record's subscriber id, replacing whatever the superclass wrote
        // there.
        this.segmentRefClientReportingCategory.setReferenceIdentification(fileRecordView.getSubscriberId());
        // Subscribers keep the subscriber identifier as their client number, and dependents get a
        // suffix added below.
        String clientNumber = fileRecordView.getSubscriberIdentifier();

        if ( ! LoopUtil.isSubscriber(fileRecordView) ) {
            Integer birthSequenceNumber = fileRecordView.getBirthSequenceNumber();

            // Without a birth sequence number the member id is appended as is. With one, the
            // number is padded to at least two digits: identifier ABC gives ABC03 for sequence 3
            // and ABC12 for 12.
            if (birthSequenceNumber == null) {
                clientNumber += fileRecordView.getMemberId();

            } else {
                clientNumber = String.format("%s%02d", clientNumber, birthSequenceNumber);
            }

            // A dependent always reports the group or policy number of the subscriber for its plan
            // type, even when its own record has one.
            FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get( fileRecordView.getPlanType() );
            memberGroupOrPolicyNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
        }

        this.segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(memberGroupOrPolicyNumber);
        this.segmentRefClientNumber.setReferenceIdentification(clientNumber);

        // The check runs after both assignments. A dependent fails only when its subscriber's
        // record lacks a group number, and a subscriber fails when its own record does.
        if (this.segmentRefMemberGroupOrPolicyNumber.getReferenceIdentification() == null) {
            throw new IllegalSegmentException("Missing required data.", "Group number is required for Eyemed.", "REF");
        }
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {

        super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        // Four of the DTP dates are cleared. Of the dates set here, only the maintenance-effective
        // and eligibility-end dates keep values, both taken from the health benefit dates.
        this.segmentDtpReceived.setDateTimePeriod(null);
        this.segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
        this.segmentDtpEmploymentBegin.setDateTimePeriod(null);
        this.segmentDtpEligibilityBegin.setDateTimePeriod(null);
        this.segmentDtpMaintenanceEffective.setDateTimePeriod(fileRecordView.getHealthBenefitBegin());
        this.segmentDtpEligibilityEnd.setDateTimePeriod(fileRecordView.getHealthBenefitEnd());

        if ( ! LoopUtil.isSubscriber(fileRecordView) ) {
            FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get( fileRecordView.getPlanType() );
            Date dependentBenefitBegin = fileRecordView.getHealthBenefitBegin();
            Date subscriberBenefitBegin = subscriberFileRecordView.getHealthBenefitBegin();

            // A dependent's maintenance date never precedes the subscriber's: dependent begin
            // 2021-03-01 with subscriber begin 2021-05-01 reports 2021-05-01, when both begin dates
            // are present.
            if (dependentBenefitBegin != null && subscriberBenefitBegin != null && dependentBenefitBegin.compareTo(subscriberBenefitBegin) < 0) {
                this.segmentDtpMaintenanceEffective.setDateTimePeriod(subscriberBenefitBegin);
            }
        }

        // This uses the record's own end date. An end date equal to the maximum COBRA end date is
        // still reported; only a later one is cleared.
        Date benefitEndDate = fileRecordView.getHealthBenefitEnd();

        /*
         * Rule - no benefit end date when it is past the maximum COBRA end date.
         */
        if (benefitEndDate != null && benefitEndDate.toLocalDate().compareTo(Loop2300.getMaxCobraEndDate()) > 0) {
            this.segmentDtpEligibilityEnd.setDateTimePeriod(null);
        }
    }
}
