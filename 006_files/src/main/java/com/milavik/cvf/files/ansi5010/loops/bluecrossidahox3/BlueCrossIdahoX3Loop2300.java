/*
 * Adjusts the 2300 loop for Blue Cross Idaho X3 files on top of the base class. The HD plan
 * coverage description becomes the plan code, which is the last eight characters of the
 * 24-character member group or policy number. The REF group or policy number carries the company
 * id, falling back to the subscriber's, and the unit number REF is cleared. The enrollment
 * signature date is blanked.
 */
package com.milavik.cvf.files.ansi5010.loops.bluecrossidahox3;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * The Loop2300 class for X3 files from bluecross idaho.
 *
 */
public class BlueCrossIdahoX3Loop2300 extends Loop2300 {
  /**
   * Creates a loop.
   *
   * @param loopFactory
   *          the loop factory.
   * @param parentLoop
   *          the parent loop.
   */
  public BlueCrossIdahoX3Loop2300(
      final LoopFactory loopFactory, final Loop parentLoop) {
    super(loopFactory, parentLoop);
  }

  @Override
  protected void loadSegmentHd(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
    super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
    // There is no separate null check here; a null or wrong-length number is rejected by the
    // parser with segment id "HD", since null counts as length 0.
    final String groupNumber = LoopUtil.getMemberGroupOrPolicyNumber(fileRecordView, subscriberFileRecordViews);
    // For example, a 24-character number whose characters 16 to 23 are "PLAN0001" gives "PLAN0001"
    // as the description.
    segmentHd.setPlanCoverageDescription(BlueCrossIdahoX3GroupNumberParser.parsePlanCode(groupNumber));
  }

  @Override
  protected void loadSegmentDtp(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) {
    super.loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
    segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
  }

  @Override
  protected void loadSegmentRef(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
    super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
    String companyId = fileRecordView.getCompanyId();
    // When the current record has no company id, the value comes from the subscriber record that
    // LoopUtil.getSubscriberFileRecordView finds for it.
    if (companyId == null) {
      final FileRecordView subscriberFileRecordView = LoopUtil.getSubscriberFileRecordView(fileRecordView,
          subscriberFileRecordViews);
      companyId = subscriberFileRecordView.getCompanyId();
    }
    segmentRefGroupOrPolicyNumber.setReferenceIdentification(companyId);
    // The unit number is cleared after super, so the base value never reaches the output.
    segmentRefUnitNumber.setReferenceIdentification(null);
  }

}
