/*
 * Builds the loop 2000 REF for the member group or policy number as an 8-character group number,
 * on top of the X2 loop 2000 behavior. loadSegmentRef runs the parent's REF loading first. It then
 * takes the record's group number, using the subscriber's when a dependent has none, and cuts it
 * down with parseGroupNumber. GuardianX11LoopTransactionSet calls parseGroupNumber as well. A
 * missing or too-short group number raises IllegalSegmentException against the REF segment.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopTransactionSet;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.files.ansi5010.loops.guardianx2.GuardianX2Loop2000;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class GuardianX11Loop2000 extends GuardianX2Loop2000 {
    /**
     * This is both the minimum length accepted and the number of characters kept. For example,
     * "ABCDEFGHIJ" becomes "ABCDEFGH", "ABCDEFGH" is returned unchanged, and "ABC" is rejected.
     */
    private static final int EXPECTED_GROUP_NUMBER_LENGTH = 8;

    public GuardianX11Loop2000(LoopFactory loopFactory, LoopTransactionSet parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        // The parent runs first, so the group number set at the end of this method is the last
        // value written to this REF.
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // Dependents without a group number of their own use the subscriber's group number
        String groupNumber = fileRecordView.getMemberGroupOrPolicyNumber();
        if (groupNumber == null && LoopUtil.isDependent(fileRecordView)) {
            FileRecordView subscriberFileRecordView = LoopUtil.getSubscriberFileRecordView(fileRecordView, subscriberFileRecordViews);
            groupNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
        }
        // This catches a subscriber without a number and also a dependent whose subscriber has
        // none. The method throws rather than sending an empty REF.
        if (groupNumber == null) {
            throwGroupNumberMissingException();
        }
        String parsedGroupNumber = parseGroupNumber(groupNumber);
        segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(parsedGroupNumber);
    }

    /**
     * This helper always throws. It is shared by loadSegmentRef and parseGroupNumber so both
     * report the same message.
     */
    private static void throwGroupNumberMissingException() throws IllegalSegmentException {
        throw new IllegalSegmentException("Missing required data.", "Member Group or Policy Number is required for Guardian.", "REF");
    }

    // Only the first 8 characters of the group number are sent
    static String parseGroupNumber(String groupNumber) throws IllegalSegmentException {
        // The null check is repeated here because GuardianX11LoopTransactionSet passes the raw
        // record value straight in, without checking it first.
        if (groupNumber == null) {
            throwGroupNumberMissingException();
        }
        int groupNumberLength = groupNumber.length();
        // A 7-character number such as "1234567" fails here. Longer numbers are accepted and
        // truncated below.
        if (groupNumberLength < EXPECTED_GROUP_NUMBER_LENGTH) {
            String detail = String.format("Group number %s of length %s is less than the expected length of %s.",
                    groupNumber, groupNumberLength, EXPECTED_GROUP_NUMBER_LENGTH);
            throw new IllegalSegmentException("Bad group number length", detail, "REF");
        }
        return groupNumber.substring(0, EXPECTED_GROUP_NUMBER_LENGTH);
    }
}
