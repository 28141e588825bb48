/*
 * Turns the rows of one file into an ANSI 5010 transaction set: a block of header segments, one
 * 2000 loop per member, and a closing SE segment. The header segments are filled from the first
 * row that arrives. Each later row either starts a new 2000 loop or is merged into the previous
 * one. A row that fails is saved through the exception service, and its file instance file record
 * is queued for deletion. Callers must send every row through loadRecord, then call validate,
 * which drops the loops of failed subscribers, deletes the queued records and sets the QTY totals,
 * and then call print.
 */
package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010Exception;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.ExceptionType;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalMemberException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.segments.SegmentAct;
import com.milavik.cvf.files.ansi5010.segments.SegmentBgn;
import com.milavik.cvf.files.ansi5010.segments.SegmentDtp;
import com.milavik.cvf.files.ansi5010.segments.SegmentN1;
import com.milavik.cvf.files.ansi5010.segments.SegmentQty;
import com.milavik.cvf.files.ansi5010.segments.SegmentRef;
import com.milavik.cvf.files.ansi5010.segments.SegmentSe;
import com.milavik.cvf.files.ansi5010.segments.SegmentSt;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

import java.math.BigInteger;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * LoopTransactionSet is a Loop holding the transaction set header and trailer segments and its 2000 loops.
 * </p>
 */
public class LoopTransactionSet extends LoopBase
{

  private static final Log log = LogFactory.getLog(LoopTransactionSet.class);
  
  /**
   * The header segments are printed in the order of these fields, except that the QTY segments
   * come after the DTP segments and only when their flags are set.
   */
  protected final SegmentSt segmentSt = new SegmentSt();
  protected final SegmentBgn segmentBgn = new SegmentBgn();
  protected final SegmentRef segmentRef = new SegmentRef();
  
  protected final SegmentDtp segmentDtpEffective = new SegmentDtp();
  protected final SegmentDtp segmentDtpReportStart = new SegmentDtp();
  protected final SegmentDtp segmentDtpReportEnd = new SegmentDtp();
  protected final SegmentDtp segmentDtpMaintenanceEffective = new SegmentDtp();
  protected final SegmentDtp segmentDtpEnrollment = new SegmentDtp();
  protected final SegmentDtp segmentDtpPaymentCommencement = new SegmentDtp();
  
  /**
   * These three totals are not known while rows load; setQuantities fills them from the surviving
   * 2000 loops during validate.
   */
  protected final SegmentQty segmentQtyDt = new SegmentQty();
  protected final SegmentQty segmentQtyEt = new SegmentQty();
  protected final SegmentQty segmentQtyTo = new SegmentQty();
  
  protected final SegmentN1 segmentN1Sponsor = new SegmentN1(true);
  protected final SegmentN1 segmentN1Payer = new SegmentN1(true);
  protected final SegmentN1 segmentN1Bo = new SegmentN1(false);
  protected final SegmentN1 segmentN1Tpa = new SegmentN1(false);
  protected final SegmentAct segmentActBo = new SegmentAct();
  protected final SegmentAct segmentActTpa = new SegmentAct();

  protected final SegmentSe segmentSe = new SegmentSe();
  
  /**
   * Gathers record ids from rows rejected during load and from loops dropped during validate. One
   * deleteAll call at the end of validate removes them all; the HashSet lets an id be queued twice
   * without harm.
   */
  final Collection<Long> fileInstanceFileRecordIdsToDelete = new HashSet<Long>();
  
  private final Number transactionSetControlNumber;
  private final Number transactionSetReferenceNumber;
  
  /**
   * Holds accepted 2000 loops in arrival order, which is also their print order. While it is
   * empty, loadRecord treats the incoming row as the header source.
   */
  private final Collection<Loop> loop2000List = new ArrayList<Loop>();
  
  private final ExceptionService exceptionService;
  private final FileInstanceFileRecordService fileInstanceFileRecordService;
  
  private final LoopFactory loopFactory;
  /**
   * Filled by createAndSaveException. Dependents carry their subscriber's id, so one failure
   * anywhere in a family removes the subscriber's loop and every dependent loop in validate.
   */
  private final Collection<String> subscriberIdsToDelete = new HashSet<String>();
  /**
   * Holds the subscriber ids whose own 2000 loop was accepted. A dependent row is kept only if its
   * subscriber id is already here, so each subscriber row must come before its dependents.
   */
  private final Collection<String> subscriberIds = new HashSet<String>();
  /**
   * Holds the last accepted 2000 loop, which isNewMember compares against. A new loop that fails
   * to load does not replace it.
   */
  private Loop previousLoop2000;
  
  /**
   * Taken from the header row and stamped on every exception that createAndSaveException saves.
   */
  private Long fileDefinitionId;
  private Long fileInstanceId;
  
  /**
   * Copied from the header row; each flag decides whether its QTY segment is written in print.
   */
  private boolean printSegmentTo;
  private boolean printSegmentEt;
  private boolean printSegmentDt;
  
  
  /**
   * The control number goes into both ST and SE, so the two segments of this transaction set
   * always carry the same value. The reference number goes into BGN.
   */
  public LoopTransactionSet(
    final Number transactionSetControlNumber,
    final Number transactionSetReferenceNumber,
    final LoopFactory loopFactory,
    final ExceptionService exceptionService,
    final FileInstanceFileRecordService fileInstanceFileRecordService,
    final Loop parentLoop)
  {
    super("TransactionSet", parentLoop);
    
    this.transactionSetControlNumber = transactionSetControlNumber;
    this.transactionSetReferenceNumber = transactionSetReferenceNumber;
    this.loopFactory = loopFactory;
    this.exceptionService = exceptionService;
    this.fileInstanceFileRecordService = fileInstanceFileRecordService;
  }

  @Override
  public void loadRecord(final FileRecordView fileRecordView, final SubscriberFileRecordViews subscriberFileRecordViews)
  {
    // The header is loaded from the first row only while no 2000 loop has been accepted. If the
    // early rows all fail, each following row loads the header again.
    if (loop2000List.isEmpty())
    {
      fileDefinitionId = fileRecordView.getFileDefinitionId();
      fileInstanceId = fileRecordView.getFileInstanceId();
      
      loadSegmentSt(fileRecordView);
      loadSegmentBgn(fileRecordView);
      loadSegmentRef(fileRecordView);
      loadSegmentDtp(fileRecordView);
      loadSegmentN1(fileRecordView);
      loadSegmentSe(fileRecordView);
      
      segmentQtyTo.setQuantityQualifier("TO");
      segmentQtyEt.setQuantityQualifier("ET");
      segmentQtyDt.setQuantityQualifier("DT");
      
      printSegmentDt = fileRecordView.getShowDependentTotal();
      printSegmentEt = fileRecordView.getShowEmployeeTotal();
      printSegmentTo = fileRecordView.getShowTotal();
    }
    
    try
    {
      // Dependent rows must have a subscriber on the file with the same subscriber id and a row
      // for the same plan type. Otherwise an IllegalMemberException goes to the outer catch.
      if (!LoopUtil.isSubscriber(fileRecordView))
      {
        boolean haveDependentWithoutSubscriber = false;
        
        if (subscriberFileRecordViews == null)
        {
          haveDependentWithoutSubscriber = true;
        }
        // The null check above short-circuits this test, so getSubscriberId is never called on a
        // null collection.
        if (!haveDependentWithoutSubscriber && 
            !fileRecordView.getSubscriberId().equals(subscriberFileRecordViews.getSubscriberId()))
        {
          haveDependentWithoutSubscriber = true;
        }
        
        if (haveDependentWithoutSubscriber)
        { //Dependent without a subscriber
          final String message = 
            String.format("Dependent id %s has a subscriber id of %s which is not on the file.",
              fileRecordView.getMemberId(), fileRecordView.getSubscriberId());
          throw new IllegalMemberException("Dependent without a subscriber.", message);
        }
        
        final FileRecordView subscriberFileRecordView = 
          subscriberFileRecordViews.get(fileRecordView.getPlanType());
        
        if (subscriberFileRecordView == null)
        { //Dependent without a subscriber on same plan type
          final String subCategory = "Dependent without a subscriber of the same plan type.";
          final String message = 
            String.format("Dependent id %s of subscriber id %s has plan type %s that the subscriber does not have. " +
                "This is not yet supported.",
                fileRecordView.getMemberId(), fileRecordView.getSubscriberId(), fileRecordView.getPlanType());
          throw new IllegalMemberException(subCategory, message);
        }
      }
      
      // isNewMember can itself throw a duplicate-plan-type IllegalSegmentException, and the outer
      // catch handles that.
      if (isNewMember(fileRecordView))
      {
        final Loop loop2000 = loopFactory.createLoop2000(loopFactory, this, exceptionService);
        
        try
        {
          loop2000.loadRecord(fileRecordView, subscriberFileRecordViews);
          
          // Subscriber rows are always kept once they load. A dependent whose subscriber loop was
          // never accepted, for example because it failed, is queued for deletion silently, with
          // no exception record of its own.
          if (fileRecordView.getSubscriberIndicator())
          {
            loop2000List.add(loop2000);
            subscriberIds.add(fileRecordView.getSubscriberId());
            previousLoop2000 = loop2000;
          }
          else if (subscriberIds.contains(fileRecordView.getSubscriberId()))
          {
            loop2000List.add(loop2000);
            previousLoop2000 = loop2000;
          }
          else
          {
            fileInstanceFileRecordIdsToDelete.add(fileRecordView.getFileInstanceFileRecordId());
          }
        }
        catch (Ansi5010ExceptionBase e)
        {
          // A row that fails inside its new 2000 loop is recorded and queued for deletion.
          // previousLoop2000 keeps pointing at the last good loop.
          createAndSaveException(e, loop2000,
            fileRecordView.getFileRecordId(),
            fileRecordView.getSubscriberId(),
            fileRecordView.getMemberId());
          fileInstanceFileRecordIdsToDelete.add(fileRecordView.getFileInstanceFileRecordId());
          log.debug("Delete file instance file record id from load: " + fileRecordView.getFileInstanceFileRecordId());
        }
      }
      else
      {
        // Same subscriber and member but a different plan type, so this row adds a plan to the
        // member's existing 2000 loop.
        previousLoop2000.loadRecord(fileRecordView, subscriberFileRecordViews);
      }
    }
    catch (Ansi5010ExceptionBase e)
    {
      // Catches dependent-check failures, duplicate plan types and failures while merging into
      // previousLoop2000. previousLoop2000 can still be null here if no loop has yet been
      // accepted.
      createAndSaveException(e, previousLoop2000, 
        fileRecordView.getFileRecordId(),
        fileRecordView.getSubscriberId(),
        fileRecordView.getMemberId());
      fileInstanceFileRecordIdsToDelete.add(fileRecordView.getFileInstanceFileRecordId());
    }
  }

  @Override
  public void validate() throws Ansi5010ExceptionBase
  {
    // A bad header segment makes the whole transaction set unusable. The exception is marked FATAL
    // and rethrown before any loop is validated or any record is deleted.
    try
    {
      segmentSt.validate();
      segmentBgn.validate();
      segmentRef.validate();
      segmentDtpEffective.validate();
      segmentDtpReportStart.validate();
      segmentDtpReportEnd.validate();
      segmentDtpMaintenanceEffective.validate();
      segmentDtpEnrollment.validate();
      segmentDtpPaymentCommencement.validate();
      segmentN1Sponsor.validate();
      segmentN1Payer.validate();
      segmentN1Bo.validate();
      segmentActBo.validate();
      segmentN1Tpa.validate();
      segmentActTpa.validate();
    }
    catch (Ansi5010ExceptionBase e)
    {
      e.setExceptionType(ExceptionType.FATAL);
      throw e;
    }
      
    for (final Loop loop: loop2000List)
    {
      try
      {
        loop.validate();
      }
      catch (Ansi5010ExceptionBase e)
      {
        // A failing loop is not removed here. Recording the exception puts its subscriber id into
        // subscriberIdsToDelete, and the pass below removes it together with the rest of the
        // family.
        createAndSaveException(e, loop, loop.getFileRecordId(), loop.getSubscriberId(), loop.getMemberId());
      }
    }
    
    // This pass must run after every loop has been validated, so that subscriber ids added by
    // validation failures are included.
    final Collection<Loop> loopsToDelete = new HashSet<Loop>(subscriberIdsToDelete.size());
    for (final Loop loop: loop2000List)
    {
      if (subscriberIdsToDelete.contains(loop.getSubscriberId()))
      {
        loopsToDelete.add(loop);
        fileInstanceFileRecordIdsToDelete.add(loop.getFileInstanceFileRecordId());
        log.debug("Delete file instance file record id: " + loop.getFileInstanceFileRecordId());
      }
    }
    
    loop2000List.removeAll(loopsToDelete);
    fileInstanceFileRecordService.deleteAll(fileInstanceFileRecordIdsToDelete);
    
    // Totals are taken after the removals, so QTY counts only loops that will be printed. Example:
    // subscriber A with two dependents stays, and subscriber B with one dependent is dropped
    // because the dependent failed; the totals come out as TO 3, ET 1 and DT 2.
    setQuantities();
    segmentQtyDt.validate();
    segmentQtyEt.validate();
    segmentQtyTo.validate();
  }

  /**
   * Counts one per 2000 loop, which is one per member, not one per plan type. Every loop adds to
   * TO and to exactly one of ET or DT, so TO always equals ET plus DT.
   */
  protected void setQuantities()
  {
    int total = 0;
    int employeeTotal= 0;
    int dependentTotal = 0;
    
    for (final Loop loop: loop2000List)
    {
      total++;
      if (loop.isSubscriber())
        employeeTotal++;
      else
        dependentTotal++;
    }
    
    segmentQtyTo.setQuantity(total);
    segmentQtyEt.setQuantity(employeeTotal);
    segmentQtyDt.setQuantity(dependentTotal);
  }

  protected void loadSegmentSt(final FileRecordView fileRecordView)
  {
    segmentSt.setTransactionSetIdentifierCode(fileRecordView.getTransactionSetIdentifierCode());
    segmentSt.setTransactionSetControlNumber(transactionSetControlNumber);
    segmentSt.setImplementationConventionReference(fileRecordView.getVersionReleaseIndustryIdentifierCode());
  }

  protected void loadSegmentBgn(final FileRecordView fileRecordView)
  {
    segmentBgn.setTransactionSetPurposeCode(fileRecordView.getTransactionSetPurposeCode());
    segmentBgn.setTransactionSetReferenceNumber(transactionSetReferenceNumber);
    
    // The file instance start time supplies both the creation date (its date part only) and the
    // creation time.
    final Timestamp fileCreated = fileRecordView.getFileInstanceStartTime();
    final LocalDateTime localDateTime = fileCreated.toLocalDateTime();
    segmentBgn.setTransactionSetCreationDate(Date.valueOf(localDateTime.toLocalDate()));
    segmentBgn.setTransactionSetCreationTime(fileCreated);
    
    segmentBgn.setTimeZoneCode("LT");
    
    final String originalTransactionSetReferenceNumber = fileRecordView.getOriginalTransactionSetReferenceNumber();
    // The original reference number is optional. When it is present, new BigInteger throws
    // NumberFormatException on any non-digit text, and that exception is not an
    // Ansi5010ExceptionBase.
    if (originalTransactionSetReferenceNumber != null)
      segmentBgn.setOriginalTransactionSetReferenceNumber(new BigInteger(originalTransactionSetReferenceNumber));
    segmentBgn.setActionCode(fileRecordView.getActionCode());
  }

  protected void loadSegmentRef(final FileRecordView fileRecordView)
  {
    segmentRef.setReferenceIdentificationQualifier("38");
    segmentRef.setReferenceIdentification(fileRecordView.getMasterPolicyNumber());
  }

  protected void loadSegmentDtp(final FileRecordView fileRecordView)
  {
    segmentDtpEffective.setDateTimeQualifier("007");
    segmentDtpEffective.setDateTimePeriod(fileRecordView.getDtpEffective());
    
    segmentDtpReportStart.setDateTimeQualifier("090");
    segmentDtpReportStart.setDateTimePeriod(fileRecordView.getDtpReportStart());
    
    segmentDtpReportEnd.setDateTimeQualifier("091");
    segmentDtpReportEnd.setDateTimePeriod(fileRecordView.getDtpReportEnd());
    
    segmentDtpMaintenanceEffective.setDateTimeQualifier("303");
    segmentDtpMaintenanceEffective.setDateTimePeriod(fileRecordView.getDtpMaintenanceEffective());
    
    segmentDtpEnrollment.setDateTimeQualifier("382");
    segmentDtpEnrollment.setDateTimePeriod(fileRecordView.getDtpEnrollment());
    
    segmentDtpPaymentCommencement.setDateTimeQualifier("388");
    segmentDtpPaymentCommencement.setDateTimePeriod(fileRecordView.getDtpPaymentCommencement());
  }

  protected void loadSegmentN1(final FileRecordView fileRecordView)
  {
    segmentN1Sponsor.setEntityIdentifierCode("P5");
    segmentN1Sponsor.setName(fileRecordView.getPlanSponsorName());
    segmentN1Sponsor.setIdentificationCodeQualifier(fileRecordView.getSponsorIdentifierQualifier());
    segmentN1Sponsor.setIdentificationCode(fileRecordView.getSponsorIdentifier());
    
    segmentN1Payer.setEntityIdentifierCode("IN");
    segmentN1Payer.setName(fileRecordView.getInsurerName());
    segmentN1Payer.setIdentificationCodeQualifier(fileRecordView.getInsurerIdentificationCodeQualifier());
    segmentN1Payer.setIdentificationCode(fileRecordView.getInsurerIdentificationCode());

    segmentN1Bo.setEntityIdentifierCode("BO");
    segmentN1Bo.setName(fileRecordView.getBrokerName());
    segmentN1Bo.setIdentificationCodeQualifier(fileRecordView.getBrokerIdentificationCodeQualifier());
    segmentN1Bo.setIdentificationCode(fileRecordView.getBrokerIdentificationCode());
    
    segmentActBo.setAccountNumber(fileRecordView.getBrokerAccountNumber1());
    segmentActBo.setAccountNumber2(fileRecordView.getBrokerAccountNumber2());
    
    segmentN1Tpa.setEntityIdentifierCode("TV");
    segmentN1Tpa.setName(fileRecordView.getTpaName());
    segmentN1Tpa.setIdentificationCodeQualifier(fileRecordView.getTpaIdentificationCodeQualifier());
    segmentN1Tpa.setIdentificationCode(fileRecordView.getTpaIdentificationCode());
    
    segmentActTpa.setAccountNumber(fileRecordView.getTpaAccountNumber1());
    segmentActTpa.setAccountNumber2(fileRecordView.getTpaAccountNumber2());
  }

  protected void loadSegmentSe(final FileRecordView fileRecordView)
  {
    segmentSe.setTransactionSetControlNumber(transactionSetControlNumber);
  }

  
  /**
   * <p>
   * Checks subscriber id, member id, and plan type to determine if this the start of a new 2000 loop.
   * </p>
   * 
   * @param fileRecordView a row from the file.
   * @return a boolean indicating if this is the start of a new 2000 loop.
   * @throws IllegalSegmentException if there is a duplicate plan type for the same member id.
   */
  private boolean isNewMember(final FileRecordView fileRecordView) throws IllegalSegmentException
  {
    // With no accepted loop yet, every row starts a new member.
    if (previousLoop2000 == null) return true;
    
    // All three comparisons ignore case. Example: if the previous loop holds S1/M1/HLT, a row
    // S1/M1/DEN returns false and is merged, a row S1/M1/hlt throws the duplicate exception, and a
    // row S1/M2/HLT returns true.
    if (!previousLoop2000.getSubscriberId().equalsIgnoreCase(fileRecordView.getSubscriberId()))
    {
      return true;
    }
    if (!previousLoop2000.getMemberId().equalsIgnoreCase(fileRecordView.getMemberId()))
    {
      return true;
    }
    if (previousLoop2000.getPlanType().equalsIgnoreCase(fileRecordView.getPlanType()))
    {
        final String subCategory = "Duplicate Segment";
        final String detail = 
          String.format("Member id %s of subscriber id %s has duplicate records for plan type %s.", 
              fileRecordView.getMemberId(),
              fileRecordView.getSubscriberId(),
              fileRecordView.getPlanType());
      throw new IllegalSegmentException(subCategory, detail, "HD");
    }
    
    return false;
  }
  
  /**
   * Copies the file ids, the row's ids and the exception's type, category, subcategory and detail
   * into a persistent exception record, then saves it. Every saved exception also marks its
   * subscriber id for removal in validate.
   */
  private void createAndSaveException(final Ansi5010Exception ansi5010Exception, final Loop loop, final Long fileRecordId,
    final String subscriberId, final String memberId)
  {
    final com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception exception =
      new com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception();
    exception.setFileDefinitionId(fileDefinitionId);
    exception.setFileInstanceId(fileInstanceId);
    exception.setFileRecordId(fileRecordId);
    exception.setExceptionType(ansi5010Exception.getExceptionType().toString());
    exception.setCategory(ansi5010Exception.getCategory());
    exception.setSubCategory(ansi5010Exception.getSubCategory());
    exception.setDetail(ansi5010Exception.getDetail());
    exception.setSubscriberId(subscriberId);
    exception.setMemberId(memberId);
    
    exceptionService.save(exception);
    subscriberIdsToDelete.add(subscriberId);
    log.debug("Saved exception: " + exception);
  }

  /**
   * <p>
   * Prints the loop and its 2000 loops, followed by the SE segment carrying the segment count.
   * </p>
   * 
   * @param printer the printer that writes the segments and counts them.
   */
  @Override
  public void print(final Printer printer)
  {
    // The counter is reset after the parent's output, so the SE count covers only the segments
    // from ST onward in this transaction set.
    super.print(printer);

    printer.setTransactionSegmentCount(0);

    printer.print(segmentSt);
    printer.print(segmentBgn);
    printer.print(segmentRef);
    printer.print(segmentDtpEffective);
    printer.print(segmentDtpReportStart);
    printer.print(segmentDtpReportEnd);
    printer.print(segmentDtpMaintenanceEffective);
    printer.print(segmentDtpEnrollment);
    printer.print(segmentDtpPaymentCommencement);
    if (printSegmentDt) printer.print(segmentQtyDt);
    if (printSegmentEt) printer.print(segmentQtyEt);
    if (printSegmentTo) printer.print(segmentQtyTo);
    
    printer.print(segmentN1Sponsor);
    printer.print(segmentN1Payer);
    printer.print(segmentN1Bo);
    printer.print(segmentActBo);
    printer.print(segmentN1Tpa);
    printer.print(segmentActTpa);
    
    for (final Loop loop: loop2000List)
    {
      loop.print(printer);
    }
    
    // The count includes the SE segment itself.
    Number transactionSegmentCount = printer.getTransactionSegmentCount().intValue() + 1;
    // Example, if the printer counts each segment it prints: with all QTY flags off the header
    // gives 15 segments (ST, BGN, REF, six DTP, four N1, two ACT). If the 2000 loops add 20 more,
    // the printer holds 35 and SE carries 36.
    segmentSe.setTransactionSegmentCount(transactionSegmentCount);
    
    try
    {
      // print declares no checked exceptions, so an SE validation failure surfaces as a
      // RuntimeException. At that point the header and loops are already written, but SE is not.
      segmentSe.validate();
    }
    catch (Ansi5010ExceptionBase e)
    {
      throw new RuntimeException(e);
    }

    printer.print(segmentSe);
    
    // The counter is cleared once SE is written. The next transaction set's print starts it again
    // at zero.
    printer.setTransactionSegmentCount(null);
  }

  protected void loadSegmentQty(final FileRecordView fileRecordView)
  {
    segmentQtyDt.setQuantityQualifier("DT");
    segmentQtyEt.setQuantityQualifier("ET");
    segmentQtyTo.setQuantityQualifier("TO");
  }

}
