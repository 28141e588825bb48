/*
 * Adjusts the generic Loop2000 segments for Aetna X2 output. Each override lets the base class
 * fill its segments first and then overwrites selected values, so the Aetna settings take
 * precedence over the base values. The INS maintenance type becomes "030". The member group or
 * policy reference carries the member id only for subscriber records. The cross reference takes
 * the record's company id, falling back to the subscriber's. Four DTP dates are cleared.
 */
package com.milavik.cvf.files.ansi5010.loops.aetnax2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * The Loop2000 class for X2 files fro Aetna.
 *
 */
public class AetnaX2Loop2000 extends Loop2000 {
  /**
   * Creates a loop.
   *
   * @param loopFactory
   *          the loop factory.
   * @param parentLoop
   *          the parent loop.
   */
  public AetnaX2Loop2000(final LoopFactory loopFactory,
      final Loop parentLoop) {
    super(loopFactory, parentLoop);
  }

  @Override
  protected void loadSegmentIns(final FileRecordView fileRecordView) {
    super.loadSegmentIns(fileRecordView);
    // This replaces the maintenance type the base class set; it comes after super so the base call
    // cannot overwrite it.
    segmentIns.setMaintenanceTypeCode("030");
  }

  @Override
  protected void loadSegmentRef(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
    super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
    // Clearing first means non-subscriber records end up with no member group or policy reference,
    // rather than a value left by the base class.
    segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(null);
    if (fileRecordView.getSubscriberIndicator()) {
      segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(fileRecordView.getMemberId());
    }
    segmentRefCrossReferenceNumber.setReferenceIdentification(fileRecordView.getCompanyId());
    // A dependent whose own company id is null takes the company id of the subscriber record with
    // the same plan type; a subscriber with a null company id keeps null.
    if (!LoopUtil.isSubscriber(fileRecordView) && (fileRecordView.getCompanyId() == null)) {
      final FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
      segmentRefCrossReferenceNumber.setReferenceIdentification(subscriberFileRecordView.getCompanyId());
    }
  }

  @Override
  protected void loadSegmentDtp(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordView) {
    super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);
    // The received, enrollment signature, employment begin and eligibility begin dates are blanked
    // whatever the base class filled in.
    segmentDtpReceived.setDateTimePeriod(null);
    segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
    segmentDtpEmploymentBegin.setDateTimePeriod(null);
    segmentDtpEligibilityBegin.setDateTimePeriod(null);
  }

}
