/*
 * Fills the transaction set REF with the group number cut to 8 characters, using the same rule as
 * loop 2000. The X2 parent first writes the raw number, and this override then replaces it with
 * the parsed value. When the number is missing or shorter than 8 characters, the override writes
 * null instead.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx11;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.guardianx2.GuardianX2LoopTransactionSet;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

public class GuardianX11LoopTransactionSet extends GuardianX2LoopTransactionSet {
    public GuardianX11LoopTransactionSet(Number transactionSetControlNumber, Number transactionSetReferenceNumber, LoopFactory loopFactory, ExceptionService exceptionService,
                                         FileInstanceFileRecordService fileInstanceFileRecordService, Loop parentLoop) {
        super(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory, exceptionService, fileInstanceFileRecordService, parentLoop);
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView) {
        super.loadSegmentRef(fileRecordView);
        // The value starts as null so that a failed parse still overwrites the raw number the
        // parent wrote.
        String memberGroupOrPolicyNumber = null;
        try {
            // Unlike loop 2000, there is no subscriber fallback and no exception reaches the
            // caller. For example, "123456789" becomes "12345678", while "1234567" or null leaves
            // the value null.
            memberGroupOrPolicyNumber = GuardianX11Loop2000.parseGroupNumber(fileRecordView.getMemberGroupOrPolicyNumber());
        } catch (IllegalSegmentException e) {
            // an unusable group number leaves the reference empty
        }
        // This always writes, even when the value is null.
        segmentRef.setReferenceIdentification(memberGroupOrPolicyNumber);
    }
}
