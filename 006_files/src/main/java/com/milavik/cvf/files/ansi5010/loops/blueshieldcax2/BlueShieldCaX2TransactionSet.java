/*
 * Transaction-set level loop for Blue Shield CA X2 that keeps the parent's header loading but
 * sends neither of its two DTP dates.
 */
package com.milavik.cvf.files.ansi5010.loops.blueshieldcax2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class BlueShieldCaX2TransactionSet extends LoopTransactionSet {

    public BlueShieldCaX2TransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory, ExceptionService exceptionService, FileInstanceFileRecordService fileInstanceFileRecordService, Loop parentLoop) {
        super(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }
    
	@Override
	protected void loadSegmentDtp(FileRecordView fileRecordView) {
		// The parent loads both dates first; clearing them afterwards keeps every other part of
		// its work.
		super.loadSegmentDtp(fileRecordView);
		// Both dates are cleared whatever the input record holds.
		segmentDtpMaintenanceEffective.setDateTimePeriod(null);
		segmentDtpEnrollment.setDateTimePeriod(null);
	}
	
}
