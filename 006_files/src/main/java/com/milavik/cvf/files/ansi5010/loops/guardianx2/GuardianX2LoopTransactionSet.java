/*
 * Puts the record's member group or policy number, exactly as stored, into the transaction set REF
 * after the parent has loaded it.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx2;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class GuardianX2LoopTransactionSet extends LoopTransactionSet {
    public GuardianX2LoopTransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory, ExceptionService exceptionService,
                                        FileInstanceFileRecordService fileInstanceFileRecordService, Loop parentLoop) {
        super(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView) {
        super.loadSegmentRef(fileRecordView);
        // There is no trimming or null check, so a null number is written as null. The X11
        // subclass overwrites this value with an 8-character version.
        segmentRef.setReferenceIdentification(fileRecordView.getMemberGroupOrPolicyNumber());
    }
}
