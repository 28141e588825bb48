/*
 * Adjusts the transaction-set header segments for the X2 files. The superclass loads each segment,
 * and this subclass then clears the REF reference and both DTP dates.
 */
package com.milavik.cvf.files.ansi5010.loops.kaiserx2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class KaiserX2TransactionSet extends LoopTransactionSet {
    public KaiserX2TransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory, ExceptionService exceptionService, FileInstanceFileRecordService fileInstanceFileRecordService, Loop parentLoop) {
        super(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView) {
        super.loadSegmentRef(fileRecordView);
        // This is cleared after the superclass load, so any reference the base class took from the
        // record is discarded.
        segmentRef.setReferenceIdentification(null);
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView) {
        super.loadSegmentDtp(fileRecordView);
        // The effective and maintenance-effective dates are both cleared, whatever the record
        // contains.
        segmentDtpEffective.setDateTimePeriod(null);
        segmentDtpMaintenanceEffective.setDateTimePeriod(null);
    }

}
