package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.segments.SegmentLx;
import com.milavik.cvf.files.ansi5010.segments.SegmentNm1;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * The Class Loop2310.
 *
 */
public class Loop2310 extends LoopBase {

    /** The segment lx. */
    protected final SegmentLx segmentLx = new SegmentLx();

    /** The segment nm 1. */
    protected final SegmentNm1 segmentNm1 = new SegmentNm1(false);

    /**
     * Instantiates a new loop 2310
     *
     * @param loopFactory the loop factory
     * @param parentLoop  the parent loop
     */
    public Loop2310(LoopFactory loopFactory, Loop parentLoop) {
        super("2310", parentLoop);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadRecord(final FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        // These values are reset on every load, so nothing from the previous record carries over
        // to this one.
        segmentNm1.setMemberLastNameRequired(false);
        segmentNm1.setEntityRelationshipCodeElementHasValueOverride(null);

        // Always 1, because this loop carries a single NM1 per record.
        segmentLx.setAssignedNumber(1);

        segmentNm1.setEntityIdentifierCode(fileRecordView.getProviderEntityIdentifierCode());
        segmentNm1.setEntityTypeQualifier(fileRecordView.getProviderEntityTypeQualifier());
        segmentNm1.setMemberLastName(fileRecordView.getProviderMemberLastName());
        segmentNm1.setMemberFirstName(fileRecordView.getProviderMemberFirstName());
        segmentNm1.setMemberMiddleName(fileRecordView.getProviderMemberMiddleName());
        segmentNm1.setMemberNamePrefix(fileRecordView.getProviderMemberNamePrefix());
        segmentNm1.setMemberNameSuffix(fileRecordView.getProviderMemberNameSuffix());
        segmentNm1.setIdentificationCodeQualifier(fileRecordView.getProviderIdentificationCodeQualifier());

        /*
         * Entity relationship code (NM1*03) defaults to 72.
         *    If a member identifier (NM1*09) is present, NM1*03 is always emitted and, when no
         *    identification code qualifier (NM1*08) is given, it becomes XX for a 10-character
         *    identifier and SV otherwise.
         */
        String providerMemberIdentifier = fileRecordView.getProviderMemberIdentifier();
        segmentNm1.setMemberIdentifier(providerMemberIdentifier);

        String entityRelationshipCode = fileRecordView.getProviderEntityRelationshipCode();
        // The default of 72 is set even when no provider data exists, so NM1*03 alone does not
        // make the loop print.
        segmentNm1.setEntityRelationshipCode(entityRelationshipCode == null ? "72" : entityRelationshipCode);

        if (providerMemberIdentifier != null) {
            // Forces NM1*03 to count as present, so it is written whenever an identifier exists.
            segmentNm1.setEntityRelationshipCodeElementHasValueOverride(true);
            if (fileRecordView.getProviderIdentificationCodeQualifier() == null) {
                // The length is checked on the raw string. For example, a 10-character identifier
                // gets XX, while one of 9 or 11 characters gets SV.
                if (providerMemberIdentifier.length() == 10) {
                    segmentNm1.setIdentificationCodeQualifier("XX");
                } else {
                    segmentNm1.setIdentificationCodeQualifier("SV");
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws Ansi5010ExceptionBase
     */
    @Override
    public void validate() throws Ansi5010ExceptionBase {
        try {
            // The LX and NM1 segments are validated only when NM1 has values; otherwise an absent
            // provider loop is not an error.
            if (segmentNm1.hasValues()) { // Check if values were explicitly set
                segmentLx.validate();
                segmentNm1.validate();
            }
        } catch (final Ansi5010ExceptionBase ansi5010ExceptionBase) {
            handleException(ansi5010ExceptionBase);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param printer the printer
     */
    @Override
    public void print(Printer printer) {
        // The loop header, the LX and the NM1 are all skipped together when NM1 is empty, so no
        // empty loop is emitted.
        if (segmentNm1.hasValues()) {
            super.print(printer);
            printer.print(segmentLx);
            printer.print(segmentNm1);
        }
    }
}
