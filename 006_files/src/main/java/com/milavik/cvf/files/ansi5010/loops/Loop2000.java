/*
 * Builds one ANSI 5010 "2000" loop from file record views, holding an INS segment, a fixed set of
 * REF and DTP segments, a nested 2100A loop and any number of 2300 loops. The first loadRecord
 * call captures the subscriber and member ids, fills every segment, loads 2100A and adds one 2300
 * loop. Each later call for the same subscriber and member only appends another 2300 loop, and a
 * mismatch throws. The stored subscriber id is the state that tells the two cases apart. validate
 * and print then walk the same structure: this loop's own segments first, then 2100A, then the
 * 2300 loops in the order they were added.
 */
package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.commons.text.UtilString;
import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.segments.SegmentDtp;
import com.milavik.cvf.files.ansi5010.segments.SegmentIns;
import com.milavik.cvf.files.ansi5010.segments.SegmentRef;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;

public class Loop2000 extends LoopBase {
	
	/**
	 * Each segment is created once with the loop and filled in place by the load methods. The
	 * getters below return these same instances, so changes made through them show up in validate
	 * and print.
	 */
	protected final SegmentIns segmentIns = new SegmentIns(); 
	protected final SegmentRef segmentRefSubscriberIdentifier = new SegmentRef();
	protected final SegmentRef segmentRefMemberGroupOrPolicyNumber = new SegmentRef();
	protected final SegmentRef segmentRefClientReportingCategory = new SegmentRef();
	protected final SegmentRef segmentRefClientNumber = new SegmentRef();
	protected final SegmentRef segmentRefCaseNumber = new SegmentRef();
	protected final SegmentRef segmentRefPersonalIdentificationNumber = new SegmentRef();
	protected final SegmentRef segmentRefCrossReferenceNumber = new SegmentRef();
	protected final SegmentRef segmentRefPersonalIdNumber = new SegmentRef();
	protected final SegmentRef segmentRefPharmacyNumber = new SegmentRef();
	protected final SegmentRef segmentRefDepartmentAgencyNumber = new SegmentRef();
	protected final SegmentRef segmentRefHealthInsuranceClaimNumber = new SegmentRef();
	protected final SegmentRef segmentRefPositionCode = new SegmentRef();
	protected final SegmentRef segmentRefPriorIdentifierNumber = new SegmentRef();
	protected final SegmentRef segmentRefUnitNumber = new SegmentRef();
	protected final SegmentRef segmentRefMutuallyDefined = new SegmentRef();
	protected final SegmentDtp segmentDtpReceived = new SegmentDtp();
	protected final SegmentDtp segmentDtpRetirement = new SegmentDtp();
	protected final SegmentDtp segmentDtpInitialDisabilityPeriodReturnToWork = new SegmentDtp();
	protected final SegmentDtp segmentDtpInitialDisabilityPeriodLastDayWorked = new SegmentDtp();
	protected final SegmentDtp segmentDtpEnrollmentSignatureDate = new SegmentDtp();
	protected final SegmentDtp segmentDtpCobraQualifyingEvent = new SegmentDtp();
	protected final SegmentDtp segmentDtpMaintenanceEffective = new SegmentDtp();
	protected final SegmentDtp segmentDtpEmploymentBegin = new SegmentDtp();
	protected final SegmentDtp segmentDtpEmploymentEnd = new SegmentDtp();
	protected final SegmentDtp segmentDtpMedicareBegin = new SegmentDtp();
	protected final SegmentDtp segmentDtpMedicareEnd = new SegmentDtp();
	protected final SegmentDtp segmentDtpCobraBegin = new SegmentDtp();
	protected final SegmentDtp segmentDtpCobraEnd = new SegmentDtp();
	protected final SegmentDtp segmentDtpEducationBegin = new SegmentDtp();
	protected final SegmentDtp segmentDtpEducationEnd = new SegmentDtp();
	protected final SegmentDtp segmentDtpEligibilityBegin = new SegmentDtp();
	protected final SegmentDtp segmentDtpEligibilityEnd = new SegmentDtp();
	protected final SegmentDtp segmentDtpAdjustedHire = new SegmentDtp();
	protected final SegmentDtp segmentDtpCreditedServiceBegin = new SegmentDtp();
	protected final SegmentDtp segmentDtpCreditedServiceEnd = new SegmentDtp();
	protected final SegmentDtp segmentDtpPlanParticipationSuspension = new SegmentDtp();
	protected final SegmentDtp segmentDtpRehire = new SegmentDtp();
	protected final SegmentDtp segmentDtpMedicaidBegin = new SegmentDtp();
	protected final SegmentDtp segmentDtpMedicaidEnd = new SegmentDtp();
	/**
	 * Exactly one 2100A child per 2000 loop, created in the constructor. It is loaded only on the
	 * first full loadRecord call.
	 */
	protected final Loop loop2100a;
	
	/**
	 * Grows by one entry on every loadRecord call, whether full or shortcut, so N records for one
	 * member give N 2300 loops in arrival order.
	 */
	private final Collection<Loop> loop2300List = new ArrayList<>();
	private final LoopFactory loopFactory;
	
	/**
	 * Stays null until the first full load. onlyLoadNewLoop2300 reads a non-null value as "this
	 * loop is already filled".
	 */
	private String subscriberId;
	private String memberId;
	private String planType;
	private boolean isSubscriber;
	private Long fileInstanceFileRecordId;
	private Long fileRecordId;
	
	public Loop2000(final LoopFactory loopFactory, final Loop parentLoop) {
		super("2000",parentLoop);
		this.loopFactory = loopFactory;
		// The factory is handed on so the child can build its own children. Passing this makes
		// this loop the child's parent.
		this.loop2100a = loopFactory.createLoop2100A(loopFactory, this);
	}
	
	/**
	 * Returns early through the 2300-only path once this loop holds a member. Otherwise it records
	 * ids and fills segments before any children load, then adds the first 2300 loop.
	 */
	@Override
	public void loadRecord(final FileRecordView fileRecord, final SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalElementException, IllegalSegmentException {
		
		//for possibly multiple Hd records for same member Id, create new Loop2300 only and return from this method
		if (onlyLoadNewLoop2300(fileRecord)) {
			final Loop loop2300 = loopFactory.createLoop2300(loopFactory, this);
			loop2300.loadRecord(fileRecord, subscriberFileRecordViews);
			loop2300List.add(loop2300);
			return;
		}
		
		// Setting subscriberId here switches later calls to the shortcut branch. If the record's
		// subscriber id is null, the field stays null and the next call runs this full path again.
		this.subscriberId = fileRecord.getSubscriberId();
		this.memberId = fileRecord.getMemberId();
		this.planType = fileRecord.getPlanType();
		this.fileInstanceFileRecordId = fileRecord.getFileInstanceFileRecordId();
		this.fileRecordId = fileRecord.getFileRecordId();
		// Cached for isSubscriber(). loadSegmentDtp asks LoopUtil again instead of reading this
		// field.
		this.isSubscriber = LoopUtil.isSubscriber(fileRecord);

		loadSegmentIns(fileRecord);
		loadSegmentRef(fileRecord, subscriberFileRecordViews);
		loadSegmentDtp(fileRecord, subscriberFileRecordViews);
				
		// Loaded after this loop's own segments and only once, so later records for the same
		// member never change the 2100A data.
		this.loop2100a.loadRecord(fileRecord, subscriberFileRecordViews);
		
		//create new Loop2300 and add to Loop2300List
		final Loop loop2300 = loopFactory.createLoop2300(loopFactory, this);
		loop2300.loadRecord(fileRecord, subscriberFileRecordViews);
		loop2300List.add(loop2300);
	}
	
	/**
	 * Returns false only before the first full load. After that it returns true when the incoming
	 * subscriber and member ids match the stored ones ignoring case, so stored "ab12" accepts
	 * "AB12". Any mismatch, or a stored null member id, throws a RuntimeException instead of
	 * returning false. An incoming null subscriber id raises a NullPointerException at the
	 * comparison.
	 */
	private boolean onlyLoadNewLoop2300(final FileRecordView fileRecord) {
		if (this.subscriberId == null) return false;
		if (!fileRecord.getSubscriberId().equalsIgnoreCase(subscriberId)) {
			throw new RuntimeException("Trying to add new HD loop to different subscriber. Please contact IT.");
		}
		// subscriberId can be set while memberId is null, because both are copied straight from
		// the first record. This check stops a member comparison against null.
		if (this.memberId == null) {
			throw new RuntimeException("Member id is null when trying to add new HD loop. Please contact IT.");
		}
		if (!fileRecord.getMemberId().equalsIgnoreCase(memberId)) {
			throw new RuntimeException("Trying to add new HD loop to different member. Please contact IT.");
		}
		return true;
	}
	
	/**
	 * Copies INS element values from the record and applies defaults and conversions. Maintenance
	 * type and reason come from the two public static helpers below, so the same rules also apply
	 * to callers outside this class.
	 */
	protected void loadSegmentIns(FileRecordView fileRecord){
		segmentIns.setSubscriberIndicator(UtilString.formatBoolean(fileRecord.getSubscriberIndicator()));
		String individualRelationshipCode = fileRecord.getIndividualRelationshipCode();
		segmentIns.setIndividualRelationshipCode(individualRelationshipCode == null ? "18" : individualRelationshipCode); //18 = Self
		// Falls back to an action-code rule when the record has no explicit INS maintenance type
		// code.
		segmentIns.setMaintenanceTypeCode(getInsTypeMaintenanceCode(fileRecord));
		segmentIns.setMaintenanceReasonCode( getMaintenanceReasonCode(fileRecord));
		segmentIns.setBenefitStatusCode(fileRecord.getBenefitStatusCode());
		segmentIns.setMedicarePlanCode(fileRecord.getMedicarePlanCode());
		segmentIns.setMedicareEligibilityReasonCode(fileRecord.getMedicareEligibilityReasonCode());
		segmentIns.setCobraQualifyingEventCode(fileRecord.getCobraQualifyingEventCode());
//		EmploymentStatusCode is only required if subscriber_indicator is Y
		if (fileRecord.getSubscriberIndicator()) {
			segmentIns.setEmploymentStatusCode(fileRecord.getEmploymentStatusCode());
			segmentIns.setEmployementStatusRequired(true);
		} else {
			segmentIns.setEmployementStatusRequired(false);
		}
		//replacing student status with F(full time) if the student status code is Y
		String studentStatusCode = fileRecord.getStudentStatusCode();
		// The match ignores case, so "y" also becomes "F". Null and every other value pass through
		// unchanged.
		if ("Y".equalsIgnoreCase(studentStatusCode)) {
			segmentIns.setStudentStatusCode("F");
		} else {
			segmentIns.setStudentStatusCode(fileRecord.getStudentStatusCode());
		}
		// Only a true indicator is written. False and null both leave the element null, so a "no"
		// value is never formatted.
		if (fileRecord.getHandicapIndicator() != null) {
			if (fileRecord.getHandicapIndicator()) {
				segmentIns.setHandicapIndicator(UtilString.formatBoolean(fileRecord.getHandicapIndicator()));
			} else {
				segmentIns.setHandicapIndicator(null);
			}
		} else {
			segmentIns.setHandicapIndicator(null);
		}
		
		// Reads the death date from fileRecord. The qualifier D8 is only added when the record
		// carries a death date.
		Date deathDate = fileRecord.getMemberIndividualDeathDate();
		// When there is no death date, neither the qualifier nor the date is set.
		if (deathDate != null) {
			segmentIns.setMemberIndividualDeathDateQualifier("D8");
			segmentIns.setMemberIndividualDeathDate(deathDate);
		}
		segmentIns.setBirthSequenceNumber(fileRecord.getBirthSequenceNumber());
	}

	/**
	 * Each REF segment gets its fixed qualifier even when the record's value for it is null. The
	 * qualifier and value pairs are kept in step with the field declarations above.
	 */
	protected void loadSegmentRef(FileRecordView fileRecord, SubscriberFileRecordViews mySubscriberFileRecordView) throws IllegalSegmentException{
		segmentRefSubscriberIdentifier.setReferenceIdentificationQualifier("0F");
		segmentRefSubscriberIdentifier.setReferenceIdentification(fileRecord.getSubscriberIdentifier());
		segmentRefMemberGroupOrPolicyNumber.setReferenceIdentificationQualifier("1L");
		segmentRefMemberGroupOrPolicyNumber.setReferenceIdentification(fileRecord.getMemberGroupOrPolicyNumber());
		segmentRefClientReportingCategory.setReferenceIdentificationQualifier("17");
		segmentRefClientReportingCategory.setReferenceIdentification(fileRecord.getClientReportingCategory());
		segmentRefClientNumber.setReferenceIdentificationQualifier("23");
		segmentRefClientNumber.setReferenceIdentification(fileRecord.getClientNumber());
		segmentRefCaseNumber.setReferenceIdentificationQualifier("3H");
		segmentRefCaseNumber.setReferenceIdentification(fileRecord.getCaseNumber());
		segmentRefPersonalIdentificationNumber.setReferenceIdentificationQualifier("4A");
		segmentRefPersonalIdentificationNumber.setReferenceIdentification(fileRecord.getPersonalIdentificationNumber());
		segmentRefCrossReferenceNumber.setReferenceIdentificationQualifier("6O");
		segmentRefCrossReferenceNumber.setReferenceIdentification(fileRecord.getCrossReferenceNumber());
		segmentRefPersonalIdNumber.setReferenceIdentificationQualifier("ABB");
		segmentRefPersonalIdNumber.setReferenceIdentification(fileRecord.getPersonalIdNumber());
		segmentRefPharmacyNumber.setReferenceIdentificationQualifier("D3");
		segmentRefPharmacyNumber.setReferenceIdentification(fileRecord.getPharmacyNumber());
		segmentRefDepartmentAgencyNumber.setReferenceIdentificationQualifier("DX");
		segmentRefDepartmentAgencyNumber.setReferenceIdentification(fileRecord.getDepartmentAgencyNumber());
		segmentRefHealthInsuranceClaimNumber.setReferenceIdentificationQualifier("F6");
		segmentRefHealthInsuranceClaimNumber.setReferenceIdentification(fileRecord.getHealthInsuranceClaimNumber());
		segmentRefPositionCode.setReferenceIdentificationQualifier("P5");
		segmentRefPositionCode.setReferenceIdentification(fileRecord.getPositionCode());
		segmentRefPriorIdentifierNumber.setReferenceIdentificationQualifier("Q4");
		segmentRefPriorIdentifierNumber.setReferenceIdentification(fileRecord.getPriorIdentifierNumber());
		segmentRefUnitNumber.setReferenceIdentificationQualifier("QQ");
		segmentRefUnitNumber.setReferenceIdentification(fileRecord.getUnitNumber());
		segmentRefMutuallyDefined.setReferenceIdentificationQualifier("ZZ");
		segmentRefMutuallyDefined.setReferenceIdentification(fileRecord.getMutuallyDefined());
	}
	
	/**
	 * All 24 qualifiers are set for every record. The date values themselves are filled only for
	 * subscriber records, so for a dependent each DTP segment carries a qualifier with no date set
	 * here.
	 */
	protected void loadSegmentDtp(FileRecordView fileRecord, SubscriberFileRecordViews mySubscriberFileRecordView) {
		segmentDtpReceived.setDateTimeQualifier("050");
		segmentDtpRetirement.setDateTimeQualifier("286");
		segmentDtpInitialDisabilityPeriodReturnToWork.setDateTimeQualifier("296");
		segmentDtpInitialDisabilityPeriodLastDayWorked.setDateTimeQualifier("297");
		segmentDtpEnrollmentSignatureDate.setDateTimeQualifier("300");
		segmentDtpCobraQualifyingEvent.setDateTimeQualifier("301");
		segmentDtpMaintenanceEffective.setDateTimeQualifier("303");
		segmentDtpEmploymentBegin.setDateTimeQualifier("336");
		segmentDtpEmploymentEnd.setDateTimeQualifier("337");
		segmentDtpMedicareBegin.setDateTimeQualifier("338");
		segmentDtpMedicareEnd.setDateTimeQualifier("339");
		segmentDtpCobraBegin.setDateTimeQualifier("340");
		segmentDtpCobraEnd.setDateTimeQualifier("341");
		segmentDtpEducationBegin.setDateTimeQualifier("350");
		segmentDtpEducationEnd.setDateTimeQualifier("351");
		segmentDtpEligibilityBegin.setDateTimeQualifier("356");
		segmentDtpEligibilityEnd.setDateTimeQualifier("357");
		segmentDtpAdjustedHire.setDateTimeQualifier("383");
		segmentDtpCreditedServiceBegin.setDateTimeQualifier("385");
		segmentDtpCreditedServiceEnd.setDateTimeQualifier("386");
		segmentDtpPlanParticipationSuspension.setDateTimeQualifier("393");
		segmentDtpRehire.setDateTimeQualifier("394");
		segmentDtpMedicaidBegin.setDateTimeQualifier("473");
		segmentDtpMedicaidEnd.setDateTimeQualifier("474");
		// Uses the same LoopUtil test that set the isSubscriber field in loadRecord, so the two
		// always agree for a given record.
		if (LoopUtil.isSubscriber(fileRecord)) {
			segmentDtpReceived.setDateTimePeriod(fileRecord.getReceived());
			segmentDtpRetirement.setDateTimePeriod(fileRecord.getRetirement());
			segmentDtpInitialDisabilityPeriodReturnToWork.setDateTimePeriod(fileRecord.getInitialDisabilityPeriodReturnToWork());
			segmentDtpInitialDisabilityPeriodLastDayWorked.setDateTimePeriod(fileRecord.getInitialDisabilityPeriodLastDayWorked());
			segmentDtpEnrollmentSignatureDate.setDateTimePeriod(fileRecord.getEnrollmentSignatureDate());
			segmentDtpCobraQualifyingEvent.setDateTimePeriod(fileRecord.getCobraQualifyingEvent());
			segmentDtpMaintenanceEffective.setDateTimePeriod(fileRecord.getMaintenanceEffective());
			segmentDtpEmploymentBegin.setDateTimePeriod(fileRecord.getEmploymentBegin());
			segmentDtpEmploymentEnd.setDateTimePeriod(fileRecord.getEmploymentEnd());
			segmentDtpMedicareBegin.setDateTimePeriod(fileRecord.getMedicareBegin());
			segmentDtpMedicareEnd.setDateTimePeriod(fileRecord.getMedicareEnd());
			segmentDtpCobraBegin.setDateTimePeriod(fileRecord.getCobraBegin());
			segmentDtpCobraEnd.setDateTimePeriod(fileRecord.getCobraEnd());
			segmentDtpEducationBegin.setDateTimePeriod(fileRecord.getEducationBegin());
			segmentDtpEducationEnd.setDateTimePeriod(fileRecord.getEducationEnd());
			segmentDtpEligibilityBegin.setDateTimePeriod(fileRecord.getEligibilityBegin());
			segmentDtpEligibilityEnd.setDateTimePeriod(fileRecord.getEligibilityEnd());
			segmentDtpAdjustedHire.setDateTimePeriod(fileRecord.getAdjustedHire());
			segmentDtpCreditedServiceBegin.setDateTimePeriod(fileRecord.getCreditedServiceBegin());
			segmentDtpCreditedServiceEnd.setDateTimePeriod(fileRecord.getCreditedServiceEnd());
			segmentDtpPlanParticipationSuspension.setDateTimePeriod(fileRecord.getPlanParticipationSuspension());
			segmentDtpRehire.setDateTimePeriod(fileRecord.getRehire());
			segmentDtpMedicaidBegin.setDateTimePeriod(fileRecord.getMedicaidBegin());
			segmentDtpMedicaidEnd.setDateTimePeriod(fileRecord.getMedicaidEnd());
		}
	}
	
	/**
	 * Precedence: an explicit INS maintenance type code on the record wins. Otherwise action code
	 * "2" maps to "001", and any other action code, including null, maps to "030". For example,
	 * null type code with action "2" gives "001", and null type code with action "1" gives "030".
	 */
	public static String getInsTypeMaintenanceCode(final FileRecordView fileRecord) {
		// INS03: Maintenance Type Code
		String insTypeCode = fileRecord.getInsMaintenanceTypeCode();
		if (insTypeCode != null) return insTypeCode;
		
		String actionCode = fileRecord.getActionCode();
		
		if (actionCode != null && "2".equalsIgnoreCase(actionCode)) {
			return "001"; //Change
		}   
		return "030"; //Audit
	}

	/**
	 * Returns the record's maintenance reason code when present and "XN" when it is null. An empty
	 * string is not null, so it is returned as is.
	 */
	public static String getMaintenanceReasonCode(FileRecordView fileRecord) {
		
		// INS04: Maintenance Reason
		String maintenanceReasonCode = fileRecord.getMaintenanceReasonCode();
		if (maintenanceReasonCode != null) return maintenanceReasonCode;
		
		return "XN";
	}


	/**
	 * This loop's own segments are checked inside one try block, so the first failing segment
	 * sends its exception to handleException and the rest of the block is skipped. The 2100A and
	 * 2300 checks sit outside the try, so their exceptions propagate to the caller without passing
	 * through handleException.
	 */
	@Override
    public void validate() throws Ansi5010ExceptionBase {
		try {
			segmentIns.validate();
			segmentRefSubscriberIdentifier.validate();
			segmentRefMemberGroupOrPolicyNumber.validate();
			segmentRefClientReportingCategory.validate();
			segmentRefClientNumber.validate();
			segmentRefCaseNumber.validate();
			segmentRefPersonalIdentificationNumber.validate();
			segmentRefCrossReferenceNumber.validate();
			segmentRefPersonalIdNumber.validate();
			segmentRefPharmacyNumber.validate();
			segmentRefDepartmentAgencyNumber.validate();
			segmentRefHealthInsuranceClaimNumber.validate();
			segmentRefPositionCode.validate();
			segmentRefPriorIdentifierNumber.validate();
			segmentRefUnitNumber.validate();
			segmentRefMutuallyDefined.validate();
			segmentDtpReceived.validate();
			segmentDtpRetirement.validate();
			segmentDtpInitialDisabilityPeriodReturnToWork.validate();
			segmentDtpInitialDisabilityPeriodLastDayWorked.validate();
			segmentDtpEnrollmentSignatureDate.validate();
			segmentDtpCobraQualifyingEvent.validate();
			segmentDtpMaintenanceEffective.validate();
			segmentDtpEmploymentBegin.validate();
			segmentDtpEmploymentEnd.validate();
			segmentDtpMedicareBegin.validate();
			segmentDtpMedicareEnd.validate();
			segmentDtpCobraBegin.validate();
			segmentDtpCobraEnd.validate();
			segmentDtpEducationBegin.validate();
			segmentDtpEducationEnd.validate();
			segmentDtpEligibilityBegin.validate();
			segmentDtpEligibilityEnd.validate();
			segmentDtpAdjustedHire.validate();
			segmentDtpCreditedServiceBegin.validate();
			segmentDtpCreditedServiceEnd.validate();
			segmentDtpPlanParticipationSuspension.validate();
			segmentDtpRehire.validate();
			segmentDtpMedicaidBegin.validate();
			segmentDtpMedicaidEnd.validate();
		} catch (Ansi5010ExceptionBase e){
			handleException(e);
		}
		
		// Reached after segment validation only if handleException returns normally rather than
		// throwing.
		this.loop2100a.validate();
		
		// The 2300 loops are checked in insertion order, and the first one that throws stops the
		// remaining checks.
		for (final Loop loop : loop2300List) {
			loop.validate();
		}
	}

	/**
	 * Set during the first full loadRecord call. This and the id getters below return null or
	 * false before that.
	 */
	@Override
	public boolean isSubscriber() {
		return isSubscriber;
	}

	@Override
	public String getSubscriberId() {
		return subscriberId;
	}

	@Override
	public String getMemberId() {
		return memberId;
	}

	/**
	 * Both record ids come from the record that triggered the full load. Records that only add a
	 * 2300 loop never change them.
	 */
	@Override
	public Long getFileInstanceFileRecordId() {
		return fileInstanceFileRecordId;
	}

	@Override
	public Long getFileRecordId() {
		return fileRecordId;
	}

	@Override
	public String getPlanType() {
		return planType;
	}

	/**
	 * The emitted order is fixed: base-class output, INS, the REF segments, the DTP segments, then
	 * 2100A, then each 2300 loop. Reordering these calls changes the segment order in the written
	 * output.
	 */
	@Override
	public void print(final Printer printer) {
		super.print(printer);
		printer.print(segmentIns);
		printer.print(segmentRefSubscriberIdentifier);
		printer.print(segmentRefMemberGroupOrPolicyNumber);
		printer.print(segmentRefClientReportingCategory);
		printer.print(segmentRefClientNumber);
		printer.print(segmentRefCaseNumber);
		printer.print(segmentRefPersonalIdentificationNumber);
		printer.print(segmentRefCrossReferenceNumber);
		printer.print(segmentRefPersonalIdNumber);
		printer.print(segmentRefPharmacyNumber);
		printer.print(segmentRefDepartmentAgencyNumber);
		printer.print(segmentRefHealthInsuranceClaimNumber);
		printer.print(segmentRefPositionCode);
		printer.print(segmentRefPriorIdentifierNumber);
		printer.print(segmentRefUnitNumber);		
		printer.print(segmentRefMutuallyDefined);		
		printer.print(segmentDtpReceived);		
		printer.print(segmentDtpRetirement);		
		printer.print(segmentDtpInitialDisabilityPeriodReturnToWork);		
		printer.print(segmentDtpInitialDisabilityPeriodLastDayWorked);		
		printer.print(segmentDtpEnrollmentSignatureDate);		
		printer.print(segmentDtpCobraQualifyingEvent);		
		printer.print(segmentDtpMaintenanceEffective);		
		printer.print(segmentDtpEmploymentBegin);
		printer.print(segmentDtpEmploymentEnd);
		printer.print(segmentDtpMedicareBegin);
		printer.print(segmentDtpMedicareEnd);
		printer.print(segmentDtpCobraBegin);
		printer.print(segmentDtpCobraEnd);
		printer.print(segmentDtpEducationBegin);
		printer.print(segmentDtpEducationEnd);
		printer.print(segmentDtpEligibilityBegin);
		printer.print(segmentDtpEligibilityEnd);
		printer.print(segmentDtpAdjustedHire);
		printer.print(segmentDtpCreditedServiceBegin);
		printer.print(segmentDtpCreditedServiceEnd);
		printer.print(segmentDtpPlanParticipationSuspension);
		printer.print(segmentDtpRehire);
		printer.print(segmentDtpMedicaidBegin);
		printer.print(segmentDtpMedicaidEnd);
		
		
		// Children are printed after all of this loop's own segments, so their segments follow
		// this loop's DTP block.
		this.loop2100a.print(printer);
		// Iterates the ArrayList, so 2300 loops come out in the order their records were loaded.
		for (final Loop loop : loop2300List) {
			loop.print(printer);
		}
	}
	/**
	 * Returns the live segment that loadSegmentIns filled, not a copy.
	 */
	public SegmentIns getSegmentIns() {
		return segmentIns;
	}

	/**
	 * This and each REF and DTP getter below return the field itself, so a caller changing a value
	 * alters what validate checks and what print writes.
	 */
	public SegmentRef getSegmentRefSubscriberIdentifier() {
		return segmentRefSubscriberIdentifier;
	}

	public SegmentRef getSegmentRefMemberGroupOrPolicyNumber() {
		return segmentRefMemberGroupOrPolicyNumber;
	}

	public SegmentRef getSegmentRefClientReportingCategory() {
		return segmentRefClientReportingCategory;
	}

	public SegmentRef getSegmentRefClientNumber() {
		return segmentRefClientNumber;
	}

	public SegmentRef getSegmentRefCaseNumber() {
		return segmentRefCaseNumber;
	}

	public SegmentRef getSegmentRefPersonalIdentificationNumber() {
		return segmentRefPersonalIdentificationNumber;
	}

	public SegmentRef getSegmentRefCrossReferenceNumber() {
		return segmentRefCrossReferenceNumber;
	}

	public SegmentRef getSegmentRefPersonalIdNumber() {
		return segmentRefPersonalIdNumber;
	}

	public SegmentRef getSegmentRefPharmacyNumber() {
		return segmentRefPharmacyNumber;
	}

	public SegmentRef getSegmentRefDepartmentAgencyNumber() {
		return segmentRefDepartmentAgencyNumber;
	}

	public SegmentRef getSegmentRefHealthInsuranceClaimNumber() {
		return segmentRefHealthInsuranceClaimNumber;
	}

	public SegmentRef getSegmentRefPositionCode() {
		return segmentRefPositionCode;
	}

	public SegmentRef getSegmentRefPriorIdentifierNumber() {
		return segmentRefPriorIdentifierNumber;
	}

	public SegmentRef getSegmentRefUnitNumber() {
		return segmentRefUnitNumber;
	}

	public SegmentRef getSegmentRefMutuallyDefined() {
		return segmentRefMutuallyDefined;
	}

	public SegmentDtp getSegmentDtpReceived() {
		return segmentDtpReceived;
	}

	public SegmentDtp getSegmentDtpRetirement() {
		return segmentDtpRetirement;
	}

	public SegmentDtp getSegmentDtpInitialDisabilityPeriodReturnToWork() {
		return segmentDtpInitialDisabilityPeriodReturnToWork;
	}

	public SegmentDtp getSegmentDtpInitialDisabilityPeriodLastDayWorked() {
		return segmentDtpInitialDisabilityPeriodLastDayWorked;
	}

	public SegmentDtp getSegmentDtpEnrollmentSignatureDate() {
		return segmentDtpEnrollmentSignatureDate;
	}

	public SegmentDtp getSegmentDtpCobraQualifyingEvent() {
		return segmentDtpCobraQualifyingEvent;
	}

	public SegmentDtp getSegmentDtpMaintenanceEffective() {
		return segmentDtpMaintenanceEffective;
	}

	public SegmentDtp getSegmentDtpEmploymentBegin() {
		return segmentDtpEmploymentBegin;
	}

	public SegmentDtp getSegmentDtpEmploymentEnd() {
		return segmentDtpEmploymentEnd;
	}

	public SegmentDtp getSegmentDtpMedicareBegin() {
		return segmentDtpMedicareBegin;
	}

	public SegmentDtp getSegmentDtpMedicareEnd() {
		return segmentDtpMedicareEnd;
	}

	public SegmentDtp getSegmentDtpCobraBegin() {
		return segmentDtpCobraBegin;
	}

	public SegmentDtp getSegmentDtpCobraEnd() {
		return segmentDtpCobraEnd;
	}

	public SegmentDtp getSegmentDtpEducationBegin() {
		return segmentDtpEducationBegin;
	}

	public SegmentDtp getSegmentDtpEducationEnd() {
		return segmentDtpEducationEnd;
	}

	public SegmentDtp getSegmentDtpEligibilityBegin() {
		return segmentDtpEligibilityBegin;
	}

	public SegmentDtp getSegmentDtpEligibilityEnd() {
		return segmentDtpEligibilityEnd;
	}

	public SegmentDtp getSegmentDtpAdjustedHire() {
		return segmentDtpAdjustedHire;
	}

	public SegmentDtp getSegmentDtpCreditedServiceBegin() {
		return segmentDtpCreditedServiceBegin;
	}

	public SegmentDtp getSegmentDtpCreditedServiceEnd() {
		return segmentDtpCreditedServiceEnd;
	}

	public SegmentDtp getSegmentDtpPlanParticipationSuspension() {
		return segmentDtpPlanParticipationSuspension;
	}

	public SegmentDtp getSegmentDtpRehire() {
		return segmentDtpRehire;
	}

	public SegmentDtp getSegmentDtpMedicaidBegin() {
		return segmentDtpMedicaidBegin;
	}

	public SegmentDtp getSegmentDtpMedicaidEnd() {
		return segmentDtpMedicaidEnd;
	}

	/**
	 * The same 2100A instance created in the constructor and loaded on the first full loadRecord
	 * call.
	 */
	public Loop getLoop2100a() {
		return loop2100a;
	}

	/**
	 * Returns the internal list itself. Adding to or removing from it changes what validate and
	 * print visit.
	 */
	public Collection<Loop> getLoop2300List() {
		return loop2300List;
	}

	/**
	 * The factory given to the constructor, already used to build 2100A and every 2300 loop in
	 * this instance.
	 */
	public LoopFactory getLoopFactory() {
		return loopFactory;
	}
	
}
