/*
 * Builds the outer EDI envelope for a file: one record view fills the ISA and GS header segments
 * and the IEA and GE trailer segments, which all live in the fields below. A caller loads a
 * record, checks the header with validate, and prints the header. Later, loadTrailer reads the
 * printer's transaction set count into GE, and the trailer is then checked and printed. Any
 * validation failure in these envelope segments is rethrown as FATAL.
 */
package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.ExceptionType;
import com.milavik.cvf.files.ansi5010.segments.SegmentGe;
import com.milavik.cvf.files.ansi5010.segments.SegmentGs;
import com.milavik.cvf.files.ansi5010.segments.SegmentIea;
import com.milavik.cvf.files.ansi5010.segments.SegmentIsa;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDateTime;

/**
 * Interchange loop (ISA/GS header, GE/IEA trailer) in EDI standard
 */
public class LoopInterchange extends LoopBase {
  final SegmentIsa segmentIsa = new SegmentIsa();
  final SegmentGs segmentGs = new SegmentGs();
  final SegmentIea segmentIea = new SegmentIea();
  final SegmentGe segmentGe = new SegmentGe();

  boolean interchangeBegin = true;

  public LoopInterchange() {
    // The parent is null because the interchange is the outermost loop. Transaction set loops take
    // this object as their parent.
    super("Interchange", null);

  }

  @Override
  public void loadRecord(final FileRecordView fileRecordView, final SubscriberFileRecordViews subscriberFileRecordViews) {

    loadIsa(fileRecordView);
    loadGs(fileRecordView);
    loadIea(fileRecordView);
    loadGe(fileRecordView);
    // The flag drops to false once the first record has filled the segments.
    interchangeBegin = false;
  }

  @Override
  public void validate() throws Ansi5010ExceptionBase {
    try {
      segmentIsa.validate();
      segmentGs.validate();
    } catch (Ansi5010ExceptionBase e) {
      // The same exception object is re-marked FATAL before it is rethrown, whatever type it
      // carried. A bad envelope is never treated as a recoverable error.
      e.setExceptionType(ExceptionType.FATAL);
      throw e;
    }
  }

  @Override
  public void validateTrailer() throws Ansi5010ExceptionBase {
    try {
      segmentGe.validate();
      segmentIea.validate();
    } catch (Ansi5010ExceptionBase e) {
      e.setExceptionType(ExceptionType.FATAL);
      throw e;
    }
  }

  /**
   * Call this only after every transaction set has been printed, because GE takes the printer's
   * running count of loops named "TransactionSet". For example, three printed sets give a GE count
   * of 3. IEA is fixed at 1 because this loop writes a single GS/GE functional group.
   */
  @Override
  public void loadTrailer(final Printer printer) {
    // load the group end record
    segmentGe.setNumberOfTransactionSetsIncluded(
        printer.getLoopDetailCount("TransactionSet"));
    // load the total number of functional groups in the interchange
    segmentIea.setNumberOfIncludedFunctionalGroups(1);
  }

  protected void loadIsa(final FileRecordView fileRecordView) {
    segmentIsa.setAuthorizationInformationQualifier(fileRecordView.getAuthorizationInformationQualifier());
    segmentIsa.setAuthorizationInformation(fileRecordView.getAuthorizationInformation());
    segmentIsa.setSecurityInformationQualifier(fileRecordView.getSecurityInformationQualifier());
    segmentIsa.setSecurityInformation(fileRecordView.getSecurityInformation());
    segmentIsa.setInterchangeSenderIdQualifier(fileRecordView.getInterchangeSenderIdQualifier());
    segmentIsa.setInterchangeSenderId(fileRecordView.getInterchangeSenderId());
    segmentIsa.setInterchangeReceiverIdQualifier(fileRecordView.getInterchangeReceiverIdQualifier());
    segmentIsa.setInterchangeReceiverId(fileRecordView.getInterchangeReceiverId());

    // The file instance start time supplies both the interchange date and the interchange time.
    // The date is cut down to a calendar day through LocalDateTime, and the full timestamp is
    // passed as the time.
    final Timestamp fileCreated = fileRecordView.getFileInstanceStartTime();
    LocalDateTime fileDateTime = fileCreated.toLocalDateTime();

    segmentIsa.setInterchangeDate(Date.valueOf(fileDateTime.toLocalDate()));
    segmentIsa.setInterchangeTime(fileCreated);
    segmentIsa.setRepetitionSeparator(fileRecordView.getRepetitionSeparator());

    segmentIsa.setInterchangeControlVersionNumber(fileRecordView.getInterchangeControlVersionNumber());

    // The file instance id is reused as the control number in ISA, GS, IEA and GE. Header and
    // trailer control numbers therefore always match within a file.
    segmentIsa.setInterchangeControlNumber(fileRecordView.getFileInstanceId());
    segmentIsa.setAcknowledgmentRequested(fileRecordView.getAcknowledgmentRequested());

    segmentIsa.setInterchangeUsageIndicator(fileRecordView.getProdFile() ? "P" : "T");
    // P for production, T for test

    segmentIsa.setComponentElementSeparator(fileRecordView.getComponentElementSeparator());
  }

  protected void loadGs(final FileRecordView fileRecordView) {
    segmentGs.setFunctionalIdentifierCode(fileRecordView.getFunctionalIdentifierCode());
    segmentGs.setApplicationSendersCode(fileRecordView.getApplicationSendersCode());
    segmentGs.setApplicationReceiversCode(fileRecordView.getApplicationReceiversCode());

    // The date and time come from the same source as ISA, so the GS date equals the ISA date.
    final Timestamp fileCreated = fileRecordView.getFileInstanceStartTime();
    LocalDateTime fileDateTime = fileCreated.toLocalDateTime();
    segmentGs.setFunctionalGroupDate(Date.valueOf(fileDateTime.toLocalDate()));

    segmentGs.setFunctionGroupTime(fileCreated);

    segmentGs.setGroupControlNumber(fileRecordView.getFileInstanceId());
    segmentGs.setResponsibleAgencyCode(fileRecordView.getResponsibleAgencyCode());

    segmentGs.setVersionReleaseIndustryIdentifierCode(fileRecordView.getVersionReleaseIndustryIdentifierCode());
  }

  protected void loadIea(final FileRecordView fileRecordView) {
    segmentIea.setInterchangeControlNumber(fileRecordView.getFileInstanceId());
  }

  protected void loadGe(final FileRecordView fileRecordView) {
    segmentGe.setGroupControlNumber(fileRecordView.getFileInstanceId());
  }

  @Override
  public void print(final Printer printer) {
    // ISA must come before GS, since the functional group sits inside the interchange.
    super.print(printer);
    printer.print(segmentIsa);
    printer.print(segmentGs);
  }

  @Override
  public void printTrailer(final Printer printer) {
    // The trailer closes in reverse order: GE ends the group before IEA ends the interchange.
    super.printTrailer(printer);
    printer.print(segmentGe);
    printer.print(segmentIea);
  }
}
