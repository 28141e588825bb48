/*
 * Adjusts the member-level segments that Loop2000 builds for the X2 files. Each override first
 * calls the superclass loader and then overwrites or clears fields on the segment objects it
 * inherits. The REF override does the most work. For the SOI_LEGACY PEO it sets the group or
 * policy number and the mutually defined reference by file definition. For other PEOs it backfills
 * blank references. For any PEO it saves a WARNING through the ExceptionService for each required
 * reference that is still missing. A CA number that is too short throws IllegalSegmentException,
 * and an unknown definition name under SOI_LEGACY throws RuntimeException.
 */
package com.milavik.cvf.files.ansi5010.loops.kaiserx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;

import org.apache.commons.lang3.StringUtils;

public class KaiserX2Loop2000 extends Loop2000 {

    /**
     * Used only by logBadGroupNumberWarning to save warnings; KaiserX2LoopFactory.createLoop2000
     * supplies it.
     */
    private final ExceptionService exceptionService;

    public KaiserX2Loop2000(final LoopFactory loopFactory, final Loop parentLoop, final ExceptionService exceptionService) {
        super(loopFactory, parentLoop);
        this.exceptionService = exceptionService;
    }

    @Override
    protected void loadSegmentIns(final FileRecordView fileRecordView) {
        // The superclass fills segmentIns first, and these two fixed codes then replace whatever
        // it set, for every record.
        super.loadSegmentIns(fileRecordView);
        segmentIns.setMaintenanceTypeCode("030");
        segmentIns.setMaintenanceReasonCode("XN");
    }

    @Override
    protected void loadSegmentRef(final FileRecordView fileRecordView, final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // The subscriber view is found by the record's plan type and serves as the fallback source
        // for the number below and for dependents' references.
        final FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());

        // The record's own number wins and the subscriber's is used only when it is null; the
        // resolved value also appears in the region warning at the end.
        String memberGroupOrPolicyNumber = fileRecordView.getMemberGroupOrPolicyNumber();
        if (memberGroupOrPolicyNumber == null) {
            memberGroupOrPolicyNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
        }

        // The PEO id is matched in any letter case. mutuallyDefined starts null, so a CA number
        // with neither known prefix leaves the ZZ reference null and leads to the region warning.
        if ("SOI_LEGACY".equalsIgnoreCase(fileRecordView.getPeoId())) {
            String mutuallyDefined = null;

            switch (fileRecordView.getFileDefinitionName()) {
                case "Kaiser CA 834 X2":
                    // CA needs at least nine characters, and only the first nine are kept and
                    // compared. For example, a 12-character value starting 000601222 gives
                    // reference 000601222 and NCR. A null or 8-character value throws
                    // IllegalSegmentException and stops the REF load.
                    if (memberGroupOrPolicyNumber == null || memberGroupOrPolicyNumber.length() < 9) {
                        throwBadGroupNumberException("");
                    } else {
                        final String caMemberGroupOrPolicyNumber = memberGroupOrPolicyNumber.substring(0, 9);
                        if ("000601222".equalsIgnoreCase(caMemberGroupOrPolicyNumber)) {
                            mutuallyDefined = "NCR";
                            segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(caMemberGroupOrPolicyNumber);
                        } else if ("000228222".equalsIgnoreCase(caMemberGroupOrPolicyNumber)) {
                            mutuallyDefined = "SCR";
                            segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(caMemberGroupOrPolicyNumber);
                        }
                    }
                    break;
                // CO, GA and HI ignore the member number and use the master policy number, with a
                // fixed code for each definition.
                case "Kaiser CO 834 X2":
                    mutuallyDefined = "01";
                    segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(fileRecordView.getMasterPolicyNumber());
                    break;
                case "Kaiser GA 834 X2":
                    mutuallyDefined = "00";
                    segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(fileRecordView.getMasterPolicyNumber());
                    break;
                case "Kaiser HI 834 X2":
                    mutuallyDefined = "10";
                    segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(fileRecordView.getMasterPolicyNumber());
                    break;
                // An unknown definition name aborts with an unchecked RuntimeException, not
                // IllegalSegmentException.
                default:
                    throw new RuntimeException("Bad Kaiser file definition name:" + fileRecordView.getFileDefinitionName());
            }

            segmentRefMutuallyDefined.setReferenceIdentification(mutuallyDefined);
        }

        // Non-SOI_LEGACY PEOs still get blank references filled in: from the
        // subscriber for dependents, and from the master policy number for the
        // group or policy number.

        if (!"SOI_LEGACY".equalsIgnoreCase(fileRecordView.getPeoId())) {
            // Only blank values are replaced, so values the superclass already set are kept.
            if (LoopUtil.isDependent(fileRecordView)) {
                if (StringUtils.isBlank(segmentRefMemberGroupOrPolicyNumber.getReferenceIdentification())) {
                    segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(subscriberFileRecordView.getMemberGroupOrPolicyNumber());
                }

                if (StringUtils.isBlank(segmentRefMutuallyDefined.getReferenceIdentification())) {
                    segmentRefMutuallyDefined.setReferenceIdentification(subscriberFileRecordView.getMutuallyDefined());
                }

                if (StringUtils.isBlank(segmentRefDepartmentAgencyNumber.getReferenceIdentification())) {
                    segmentRefDepartmentAgencyNumber.setReferenceIdentification(subscriberFileRecordView.getDepartmentAgencyNumber());
                }
            }

            // This runs after the subscriber fallback for dependents and subscribers alike, so a
            // dependent gets the master policy number only when the subscriber's number is blank
            // too.
            if (StringUtils.isBlank(segmentRefMemberGroupOrPolicyNumber.getReferenceIdentification())) {
                segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(fileRecordView.getMasterPolicyNumber());
            }
        }

        // This check and the two after it run for every PEO and only save warnings; they never
        // stop the record.
        if (StringUtils.isBlank(segmentRefMemberGroupOrPolicyNumber.getReferenceIdentification())) {
            final String detail = "Group number required for Kaiser.";
            logBadGroupNumberWarning(fileRecordView, detail);
        }

        if (StringUtils.isBlank(segmentRefDepartmentAgencyNumber.getReferenceIdentification())) {
            String detail = null;
            int groupNumberLength = 0;
            int subGroupNumberLength = 0;
            // The lengths are used only in the warning text. For CO the message says 8 and 3. An
            // unknown definition name gets the shorter generic message instead.
            switch (fileRecordView.getFileDefinitionName()) {
                case "Kaiser CA 834 X2":
                    groupNumberLength = 10;
                    subGroupNumberLength = 4;
                    break;
                case "Kaiser CO 834 X2":
                    groupNumberLength = 8;
                    subGroupNumberLength = 3;
                    break;
                case "Kaiser GA 834 X2":
                    groupNumberLength = 7;
                    subGroupNumberLength = 3;
                    break;
                case "Kaiser HI 834 X2":
                    groupNumberLength = 7;
                    subGroupNumberLength = 3;
                    break;
                default:
                    detail = "Subgroup number required for Kaiser.";
                    break;
            }

            if (detail == null) {
                detail = String.format("Subgroup number missing for Kaiser (REF DX). The job expects the group number to have a length of %s and takes the last %s digits for the sub group number. Please contact dev if this needs to be changed.", groupNumberLength, subGroupNumberLength);
            }

            logBadGroupNumberWarning(fileRecordView, detail);
        }

        // This tests only for null, unlike the blank checks above, so a blank non-null region
        // raises no warning; the message quotes the number resolved at the top, which may be null.
        if (segmentRefMutuallyDefined.getReferenceIdentification() == null) {
            final String detail = String.format("Region missing for Kaiser (REF ZZ), group number %s. If a new group number to region mapping is needed please submit ticket to Tier II and have them work with dev team to add a new mapping record.", memberGroupOrPolicyNumber);
            logBadGroupNumberWarning(fileRecordView, detail);
        }
    }

    @Override
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordView) {
        // After the superclass loads the DTP segments, the received, employment-begin and
        // eligibility-begin dates are cleared for every record.
        super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);
        segmentDtpReceived.setDateTimePeriod(null);
        segmentDtpEmploymentBegin.setDateTimePeriod(null);
        segmentDtpEligibilityBegin.setDateTimePeriod(null);
    }

    /**
     * Never returns normally. It throws an IllegalSegmentException with a fixed summary, a message
     * that embeds groupNumber, and REF.
     */
    private void throwBadGroupNumberException(final String groupNumber) throws IllegalSegmentException {
        throw new IllegalSegmentException("Bad Group Number.", String.format("Kaiser group number %s is not in the expected format.", groupNumber), "REF");
    }

    /**
     * Builds a WARNING keyed by the record's definition, instance, record, subscriber and member
     * ids and saves it; the fully qualified type avoids a clash with java.lang.Exception.
     */
    private void logBadGroupNumberWarning(final FileRecordView fileRecordView, final String detail) {
        final com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception exception = new com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception();
        exception.setFileDefinitionId(fileRecordView.getFileDefinitionId());
        exception.setFileInstanceId(fileRecordView.getFileInstanceId());
        exception.setFileRecordId(fileRecordView.getFileRecordId());
        exception.setExceptionType("WARNING");
        exception.setCategory("DATA ELEMENT");
        exception.setSubCategory("Missing required data.");
        exception.setDetail(detail);
        exception.setSubscriberId(fileRecordView.getSubscriberId());
        exception.setMemberId(fileRecordView.getMemberId());
        exceptionService.save(exception);
    }
}
