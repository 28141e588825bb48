/*
 * Reworks the 2000 loop REF and DTP segments for Blue Cross Idaho X3 files. The member group or
 * policy number is taken from the record or its subscriber through LoopUtil.
 * BlueCrossIdahoX3GroupNumberParser checks that it is exactly 24 characters and cuts it into
 * group, sub group and class code pieces for three REF segments, while the client number REF gets
 * the member id. The enrollment signature and received dates are cleared after the base class
 * loads them.
 */
package com.milavik.cvf.files.ansi5010.loops.bluecrossidahox3;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2000;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * The Loop2000 class for X3 files from bluecross idaho.
 *
 */
public class BlueCrossIdahoX3Loop2000 extends Loop2000 {
  /**
   * Creates a loop.
   *
   * @param loopFactory
   *          the loop factory.
   * @param parentLoop
   *          the parent loop.
   */
  public BlueCrossIdahoX3Loop2000(
      final LoopFactory loopFactory, final Loop parentLoop) {
    super(loopFactory, parentLoop);
  }

  @Override
  protected void loadSegmentRef(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
    super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
    final String groupNumber = LoopUtil.getMemberGroupOrPolicyNumber(fileRecordView, subscriberFileRecordViews);
    // A missing number fails here with segment id "REF"; a number of the wrong length fails inside
    // the parser with the segment id of the piece being parsed, first "REF1L".
    if (groupNumber == null) {
      throw new IllegalSegmentException("Missing required data.", "Group number is required for BC Idaho.", "REF");
    }
    // For a 24-character number, characters 0 to 7 go to the group REF, 8 to 11 to the department
    // agency REF and 12 to 15 to the client reporting category REF; characters 16 to 23 are parsed
    // by the 2300 loop.
    segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(BlueCrossIdahoX3GroupNumberParser
        .parseGroupNumber(groupNumber));
    segmentRefClientNumber.setReferenceIdentification(fileRecordView.getMemberId());
    segmentRefDepartmentAgencyNumber.setReferenceIdentification(BlueCrossIdahoX3GroupNumberParser
        .parseSubGroupNumber(groupNumber));
    segmentRefClientReportingCategory.setReferenceIdentification(
        BlueCrossIdahoX3GroupNumberParser.parseClassCode(groupNumber));
  }

  @Override
  protected void loadSegmentDtp(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordView) {
    super.loadSegmentDtp(fileRecordView, subscriberFileRecordView);
    // Both dates are blanked regardless of what the base class filled in.
    segmentDtpEnrollmentSignatureDate.setDateTimePeriod(null);
    segmentDtpReceived.setDateTimePeriod(null);
  }

}
