/*
 * Adapts the 2000 member loop for Blue Shield CA X2 by letting Loop2000 load the INS, REF and DTP
 * segments and then overwriting chosen elements. Each override calls super first, so the values
 * set here always win over the parent's. When the record itself lacks a member group or policy
 * number, the REF override falls back to the subscriber record with the same plan type. The DTP
 * override also uses that subscriber record, so that dependents take the subscriber's eligibility
 * begin date.
 */
package com.milavik.cvf.files.ansi5010.loops.blueshieldcax2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class BlueShieldCaX2Loop2000 extends Loop2000 {

    public BlueShieldCaX2Loop2000(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }
    
    @Override
    protected void loadSegmentIns(FileRecordView fileRecordView) {
    	// The parent fills the INS segment first; the lines below only replace individual
    	// elements.
    	super.loadSegmentIns(fileRecordView);
    	
    	// Every member gets the same maintenance type and reason codes, whatever the record or
    	// parent held.
    	segmentIns.setMaintenanceTypeCode("030");
    	segmentIns.setMaintenanceReasonCode("XN");
    	
    	// For any other relationship code, the student status set by the parent is kept.
    	if(segmentIns.getIndividualRelationshipCode().equals("01")) // no student status code for relationship code 01
    	{
    		segmentIns.setStudentStatusCode(null);
    	}
	}
    
    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);

        // The master policy number replaces the parent's value even when it is null.
        segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(fileRecordView.getMasterPolicyNumber());
        segmentRefDepartmentAgencyNumber.setReferenceIdentification("1000");

        String clientReportingCategory = fileRecordView.getClientReportingCategory();
        // When the record has a category, this method leaves that REF element exactly as the
        // parent set it.
        if (clientReportingCategory == null) {
            // Use the first 4 characters of the member group or policy number
        	String memberGroupOrPolicyNumber = fileRecordView.getMemberGroupOrPolicyNumber();
        	if (memberGroupOrPolicyNumber == null) {
        		FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
        		memberGroupOrPolicyNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
        	}
        	
        	// Values shorter than 4 characters leave the element as the parent set it; "ABCD12345"
        	// sends "ABCD".
        	if ((memberGroupOrPolicyNumber != null) && (memberGroupOrPolicyNumber.length() >= 4)) {
        		segmentRefClientReportingCategory.setReferenceIdentification(memberGroupOrPolicyNumber.substring(0, 4));
        	}
        }
    }
    
    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordView) {
    	super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);
    	
    	// The received date is never sent for this carrier.
    	segmentDtpReceived.setDateTimePeriod(null);
    	
        // Subscribers keep the eligibility begin date and qualifier that the parent loaded.
        if (!LoopUtil.isSubscriber(fileRecordView)) {
        	// Dependents use the subscriber's eligibility begin date
        	segmentDtpEligibilityBegin.setDateTimeQualifier("356");
        	segmentDtpEligibilityBegin.setDateTimePeriod(subscriberFileRecordView.get(fileRecordView.getPlanType()).getEligibilityBegin());
        }
    }
    
}
