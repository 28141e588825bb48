package com.milavik.cvf.files.ansi5010.loops.vspx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * VSP Loop2000 class.
 * 
 *
 */
public class VspX11Loop2000 extends Loop2000 {

    /**
     * Constructor.  Sets parentLoop.
     * 
     * @param loopFactory methods for creating new loops
     * @param parentLoop The parent loop
     */
    public VspX11Loop2000(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    /**
     * The member group number REF is cleared, and the group number is moved into the department
     * agency REF instead.
     */
    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);


        segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(null);
        
        String memberGroupOrPolicyNumber = fileRecordView.getMemberGroupOrPolicyNumber();
        
        // if the memberGroupNumber for the dependent is null, then use the subscriber's
        if (memberGroupOrPolicyNumber == null) {
            // The subscriber lookup only runs when the record's own group number is null.
            FileRecordView subscriberFileRecordView = LoopUtil.getSubscriberFileRecordView(fileRecordView, subscriberFileRecordViews);
            memberGroupOrPolicyNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
        }
        
        // VSP Requires the group number to be present.   If it is still null, throw exception
        if (memberGroupOrPolicyNumber == null) {
            throw new IllegalSegmentException("Missing required data.", "Group number (VSP Division REF DX) is required for VSP.", "REF");
        }
 
        
        // Load Department Agency Number with the group number
        segmentRefDepartmentAgencyNumber.setReferenceIdentification(memberGroupOrPolicyNumber);
        
        
        // Load Client Number, 1W
        segmentRefClientNumber.setReferenceIdentification(fileRecordView.getMemberId());
    }

    
    /**
     * Overridden empty, so no Loop2000 DTP values are loaded, not even those from the base class.
     */
    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordView) {
        // not used in VSP
    }

    @Override
    protected void loadSegmentIns(FileRecordView fileRecordView) {
        super.loadSegmentIns(fileRecordView);

        // The maintenance reason code and birth sequence number are cleared after the base INS
        // load.
        segmentIns.setMaintenanceReasonCode(null);
        segmentIns.setBirthSequenceNumber(null); // do not use in VSP
    }

}
