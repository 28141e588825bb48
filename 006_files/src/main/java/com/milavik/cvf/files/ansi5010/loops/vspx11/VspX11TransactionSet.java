package com.milavik.cvf.files.ansi5010.loops.vspx11;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

/**
 * VSP LoopTransactionSet class.
 * 
 *
 */
public class VspX11TransactionSet extends LoopTransactionSet {

    /**
     * Constructor. Sets ids and delegates.
     * 
     * @param transactionSetControlNumber Transaction set id
     * @param transactionSetReferenceNumber Transaction set reference number
     * @param loopFactory Delegate for creating loops
     * @param exceptionService Delegate for exception logging
     * @param fileInstanceFileRecordService File instance file record service
     * @param parentLoop The parent loop
     */
    public VspX11TransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber,
            LoopFactory loopFactory, ExceptionService exceptionService, FileInstanceFileRecordService fileInstanceFileRecordService, Loop parentLoop) {
    
        super(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }
    
    /**
     * Every header DTP date the base loads is cleared, so the header carries no date values.
     */
    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView) {
        super.loadSegmentDtp(fileRecordView);
        segmentDtpEffective.setDateTimePeriod(null);
        segmentDtpReportStart.setDateTimePeriod(null);
        segmentDtpReportEnd.setDateTimePeriod(null);
        segmentDtpMaintenanceEffective.setDateTimePeriod(null);
        segmentDtpEnrollment.setDateTimePeriod(null);
        segmentDtpPaymentCommencement.setDateTimePeriod(null);
    }
    
    @Override
    protected void loadSegmentBgn(FileRecordView fileRecordView) {
        // The base BGN values are kept except the time zone code.
        super.loadSegmentBgn(fileRecordView);
        // time zone code is not used in VSP
        segmentBgn.setTimeZoneCode(null);
    }
}
