/*
 * Adapts the 2300 health coverage loop for Aetna X2 by editing the HD and DTP segments after the
 * base class builds them. HD gets maintenance type "030" and line code "EPO" when the subscriber's
 * plan line is HMO. Its plan coverage description comes from the member group or policy number,
 * falling back to the subscriber's, and dependents carry no coverage level. A missing description
 * stops loading with an IllegalSegmentException tagged "HD".
 */
package com.milavik.cvf.files.ansi5010.loops.aetnax2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * The Loop 2300 class for X2 files fro Aetna.
 *
 */
public class AetnaX2Loop2300 extends Loop2300 {
  /**
   * Creates a loop.
   *
   * @param loopFactory
   *          the loop factory.
   * @param parentLoop
   *          the parent loop.
   */
  public AetnaX2Loop2300(final LoopFactory loopFactory,
      final Loop parentLoop) {
    super(loopFactory, parentLoop);
  }

  @Override
  protected void loadSegmentHd(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
    super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
    segmentHd.setMaintenanceTypeCode("030");
    // The HMO check reads the insurance line code of the subscriber record for this plan type, not
    // of the current record, so a dependent follows its subscriber.
    if ("HMO".equalsIgnoreCase(subscriberFileRecordViews.get(fileRecordView.getPlanType()).getInsuranceLineCode())) {
      segmentHd.setInsuranceLineCode("EPO");
    }
    String planCoverageDescription = fileRecordView.getMemberGroupOrPolicyNumber();
    // A dependent without its own number uses the subscriber record of the same plan type; if that
    // value is null as well, the check below throws.
    if (planCoverageDescription == null) {
      final FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView
          .getPlanType());
      planCoverageDescription = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
    }
    segmentHd.setPlanCoverageDescription(planCoverageDescription);
    // The exception names "HD" as its segment id, so the failure is reported against the coverage
    // segment.
    if (segmentHd.getPlanCoverageDescription() == null) {
      throw new IllegalSegmentException("Missing required data.", "Plan coverage description is required for Aetna.",
          "HD");
    }
    // For non-subscribers the coverage level element is marked not required and then cleared, so
    // dependents carry no coverage level.
    if (!LoopUtil.isSubscriber(fileRecordView)) {
      segmentHd.setCoverageLevelCodeElementIsRequired(false);
      segmentHd.setCoverageLevelCode(null);
    }
  }

  @Override
  protected void loadSegmentDtp(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) {
    super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
    // Only the enrollment signature date is blanked here; the other DTP dates from the base class
    // are kept.
    segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
  }

}
