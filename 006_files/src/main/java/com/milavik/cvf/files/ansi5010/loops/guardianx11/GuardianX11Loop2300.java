/*
 * Sets the HD plan coverage description from the member's group number rather than from the
 * record's own description field. loadSegmentHd runs the X2 HD logic, which already clears the
 * coverage level for dependents. It then resolves the group number, using the subscriber's when a
 * dependent has none, and passes it to parsePlanCoverageDescription. That method returns the first
 * of EPO, HIGH or LOW found anywhere in the number, ignoring case. A missing number, or one that
 * contains none of the codes, raises IllegalSegmentException.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.files.ansi5010.loops.guardianx2.GuardianX2Loop2300;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.Arrays;
import java.util.List;

public class GuardianX11Loop2300 extends GuardianX2Loop2300 {
    /**
     * The list order decides ties. For "GRPHIGHLOW", EPO is tried first and does not match, then
     * HIGH matches, so the result is "HIGH" even though LOW also appears.
     */
    private final List<String> expectedPlanCoverageDescriptionCodes = Arrays.asList("EPO", "HIGH", "LOW");

    public GuardianX11Loop2300(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        // The description set below replaces the one the X2 parent copies from the subscriber for
        // dependents. In the end, every member's description comes from the group number.
        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);

        // The plan coverage description (EPO, HIGH or LOW) is taken from anywhere in the group number;
        // dependents without a group number use the subscriber's
        String groupNumber = fileRecordView.getMemberGroupOrPolicyNumber();
        if (groupNumber == null && LoopUtil.isDependent(fileRecordView)) {
            FileRecordView subscriberFileRecordView = LoopUtil.getSubscriberFileRecordView(fileRecordView, subscriberFileRecordViews);
            groupNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
        }

        // This throws when groupNumber is still null after the subscriber fallback, for example
        // when a subscriber has no group number.
        String planCoverageDescription = parsePlanCoverageDescription(groupNumber);
        segmentHd.setPlanCoverageDescription(planCoverageDescription);
    }

    String parsePlanCoverageDescription(String groupNumber) throws IllegalSegmentException {
        // Null is rejected here, so the caller does not need to check it before calling.
        if (groupNumber == null) {
            throw new IllegalSegmentException("Missing required data", "Group number is required for Guardian X11", "REF");
        }
        for (String planCoverageDescription : expectedPlanCoverageDescriptionCodes) {
            // The number is upper-cased before matching, so "12low9" yields "LOW". The code is
            // found anywhere in the string, not only at its start or end.
            if (groupNumber.toUpperCase().contains(planCoverageDescription)) {
                return planCoverageDescription;
            }
        }

        String detail = String.format("Unable to find plan coverage description from group number %s. Expected one of %s.",
                groupNumber, expectedPlanCoverageDescriptionCodes.toString());
        // The message lists all three expected codes, so a number such as "GRP123" can be traced
        // back to the missing code.
        throw new IllegalSegmentException("Bad plan coverage description", detail, "HD");
    }
}
