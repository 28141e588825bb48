package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.commons.text.UtilString;
import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.segments.SegmentDtp;
import com.milavik.cvf.files.ansi5010.segments.SegmentHd;
import com.milavik.cvf.files.ansi5010.segments.SegmentRef;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.sql.Date;
import java.time.LocalDate;

/**
 * The Class Loop2300.
 *
 */
public class Loop2300 extends LoopBase {
    /** The segment hd. */
    protected final SegmentHd segmentHd = new SegmentHd();

    /** The segment dtp enrollment signature date. */
    protected final SegmentDtp segmentDtpEnrollmentSignatureDate = new SegmentDtp();

    /** The segment dtp maintenance effective. */
    protected final SegmentDtp segmentDtpMaintenanceEffective = new SegmentDtp();

    /** The segment dtp premium paid to date end. */
    protected final SegmentDtp segmentDtpPremiumPaidToDateEnd = new SegmentDtp();

    /** The segment dtp benefit begin. */
    protected final SegmentDtp segmentDtpBenefitBegin = new SegmentDtp();

    /** The segment dtp benefit end. */
    protected final SegmentDtp segmentDtpBenefitEnd = new SegmentDtp();

    /** The segment dtp last premium paid date. */
    protected final SegmentDtp segmentDtpLastPremiumPaidDate = new SegmentDtp();

    /** The segment dtp previous period. */
    protected final SegmentDtp segmentDtpPreviousPeriod = new SegmentDtp();

    /** The segment ref client reporting category. */
    protected final SegmentRef segmentRefClientReportingCategory = new SegmentRef();

    /** The segment ref group or policy number. */
    protected final SegmentRef segmentRefGroupOrPolicyNumber = new SegmentRef();

    /** The segment ref payment category. */
    protected final SegmentRef segmentRefPaymentCategory = new SegmentRef();

    /** The segment ref class of conduct code. */
    protected final SegmentRef segmentRefClassOfContractCode = new SegmentRef();

    /** The segment ref service contract number. */
    protected final SegmentRef segmentRefServiceContractNumber = new SegmentRef();

    /** The segment ref medical assistance category. */
    protected final SegmentRef segmentRefMedicalAssistanceCategory = new SegmentRef();

    /** The segment ref program identification number. */
    protected final SegmentRef segmentRefProgramIdentificationNumber = new SegmentRef();

    /** The segment ref rate code number. */
    protected final SegmentRef segmentRefRateCodeNumber = new SegmentRef();

    /** The segment ref internal control number. */
    protected final SegmentRef segmentRefInternalControlNumber = new SegmentRef();

    /** The segment ref issuer number. */
    protected final SegmentRef segmentRefIssuerNumber = new SegmentRef();

    /** The segment ref special program code. */
    protected final SegmentRef segmentRefSpecialProgramCode = new SegmentRef();

    /** The segment ref service area code. */
    protected final SegmentRef segmentRefServiceAreaCode = new SegmentRef();

    /** The segment ref country code. */
    protected final SegmentRef segmentRefCountryCode = new SegmentRef();

    /** The segment ref mutually defined. */
    protected final SegmentRef segmentRefMutuallyDefined = new SegmentRef();

    /** The segment ref unit number. */
    protected final SegmentRef segmentRefUnitNumber = new SegmentRef();

    /** The loop 2310. */
    protected final Loop loop2310;

    /**
     * Instantiates a new loop 2300
     *
     * @param loopFactory the loop factory
     * @param parentLoop  the parent loop
     */
    public Loop2300(LoopFactory loopFactory, Loop parentLoop) {
        super("2300", parentLoop);
        // The child loop is built after super() has run, so this loop already has its id and the
        // child can register itself with it as parent.
        loop2310 = loopFactory.createLoop2310(loopFactory, this);
    }
    
    /**
     * Returns the cutoff recomputed from the current date: today plus one month.
     */
    public static LocalDate getMaxCobraEndDate() {
		return LocalDate.now().plusMonths(1);
	}

    /**
     * {@inheritDoc}
     *
     * @throws IllegalElementException
     * @throws IllegalSegmentException
     */
    @Override
    public void loadRecord(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalElementException, IllegalSegmentException {
        // Order matters here: the HD, DTP and REF segments are filled before loop 2310, and each
        // call overwrites the values left by the previous record.
        loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        loadSegmentDtp(fileRecordView, subscriberFileRecordViews);
        loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // The same row is passed down unchanged, so loop 2310 reads its provider fields from this
        // record.
        loop2310.loadRecord(fileRecordView, subscriberFileRecordViews);
    }

    /**
     * {@inheritDoc}
     *
     * @throws Ansi5010ExceptionBase
     */
    @Override
    public void validate() throws Ansi5010ExceptionBase {
        // Only the first failing segment is reported; any exception stops the remaining checks and
        // is rethrown with this loop's id prefixed.
        try {
            segmentHd.validate();
            segmentDtpEnrollmentSignatureDate.validate();
            segmentDtpMaintenanceEffective.validate();
            segmentDtpPremiumPaidToDateEnd.validate();
            segmentDtpBenefitBegin.validate();
            segmentDtpBenefitEnd.validate();
            segmentDtpLastPremiumPaidDate.validate();
            segmentDtpPreviousPeriod.validate();
            segmentRefClientReportingCategory.validate();
            segmentRefGroupOrPolicyNumber.validate();
            segmentRefPaymentCategory.validate();
            segmentRefClassOfContractCode.validate();
            segmentRefServiceContractNumber.validate();
            segmentRefMedicalAssistanceCategory.validate();
            segmentRefProgramIdentificationNumber.validate();
            segmentRefRateCodeNumber.validate();
            segmentRefInternalControlNumber.validate();
            segmentRefIssuerNumber.validate();
            segmentRefSpecialProgramCode.validate();
            segmentRefServiceAreaCode.validate();
            segmentRefCountryCode.validate();
            segmentRefMutuallyDefined.validate();
            segmentRefUnitNumber.validate();
        } catch (final Ansi5010ExceptionBase ansi5010ExceptionBase) {
            handleException(ansi5010ExceptionBase);
        }

        // Loop 2310 is validated only when every segment above passed, because handleException
        // always rethrows.
        loop2310.validate();
    }

    /**
     * Load segment hd.
     *
     * @param fileRecordView            the row
     * @param subscriberFileRecordViews the subscriber rows by plan type
     * @throws IllegalSegmentException
     */
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        // HD01 comes from getMaintenanceTypeCode, which never returns null: it uses the row value,
        // else 001 or 030.
        segmentHd.setMaintenanceTypeCode(getMaintenanceTypeCode(fileRecordView));
        segmentHd.setInsuranceLineCode(fileRecordView.getInsuranceLineCode());
        segmentHd.setPlanCoverageDescription(fileRecordView.getPlanCoverageDescription());
        segmentHd.setCoverageLevelCode(fileRecordView.getCoverageLevelCode());
        segmentHd.setLateEnrollmentIndicator(UtilString.formatBoolean(fileRecordView.getLateEnrollmentIndicator()));

        // For a dependent row, the plan description, insurance line code and coverage level code
        // fall back to the subscriber's row for the same plan type, one field at a time, only
        // where the dependent's value is null.
        if (!LoopUtil.isSubscriber(fileRecordView)) {
            // A dependent whose plan type has no subscriber row would make this lookup fail when a
            // fallback field is read.
            FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
            if (fileRecordView.getPlanCoverageDescription() == null) {
                segmentHd.setPlanCoverageDescription(subscriberFileRecordView.getPlanCoverageDescription());
            }
            if (fileRecordView.getInsuranceLineCode() == null) {
                segmentHd.setInsuranceLineCode(subscriberFileRecordView.getInsuranceLineCode());
            }
            if (fileRecordView.getCoverageLevelCode() == null) {
                segmentHd.setCoverageLevelCode(subscriberFileRecordView.getCoverageLevelCode());
            }
        }
    }

    /**
     * Load segment dtp.
     *
     * @param fileRecordView            the row
     * @param subscriberFileRecordViews the subscriber rows by plan type
     */
    protected void loadSegmentDtp(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        // Each DTP pairs a fixed qualifier with one date column; a null date is passed through to
        // the segment as is.
        segmentDtpEnrollmentSignatureDate.setDateTimeQualifier("300");
        segmentDtpEnrollmentSignatureDate.setDateTimePeriod(fileRecordView.getHealthEnrollmentSignatureDate());

        segmentDtpMaintenanceEffective.setDateTimeQualifier("303");
        segmentDtpMaintenanceEffective.setDateTimePeriod(fileRecordView.getHealthMaintenanceEffective());

        segmentDtpPremiumPaidToDateEnd.setDateTimeQualifier("343");
        segmentDtpPremiumPaidToDateEnd.setDateTimePeriod(fileRecordView.getHealthPremiumPaidToDateEnd());

        segmentDtpBenefitBegin.setDateTimeQualifier("348");
        segmentDtpBenefitBegin.setDateTimePeriod(fileRecordView.getHealthBenefitBegin());

        segmentDtpBenefitEnd.setDateTimeQualifier("349");
        segmentDtpBenefitEnd.setDateTimePeriod(fileRecordView.getHealthBenefitEnd());

        segmentDtpLastPremiumPaidDate.setDateTimeQualifier("543");
        segmentDtpLastPremiumPaidDate.setDateTimePeriod(fileRecordView.getHealthLastPremiumPaidDate());

        segmentDtpPreviousPeriod.setDateTimeQualifier("695");
        segmentDtpPreviousPeriod.setDateTimePeriod(fileRecordView.getHealthPreviousPeriod());

        // The benefit begin date is raised to the subscriber's when it is earlier. For example, a
        // dependent begin of 2 March and a subscriber begin of 1 April emits 1 April.
        if (!LoopUtil.isSubscriber(fileRecordView)) {
        	// A dependent's DTP*348 benefit begin date is never earlier than the subscriber's
            FileRecordView subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType()); 
            Date dependentBenefitBegin = fileRecordView.getHealthBenefitBegin();
            Date subscriberBenefitBegin = subscriberFileRecordView == null ? null : subscriberFileRecordView.getHealthBenefitBegin();
            // The begin date is only raised when both begin dates are present.
            if (dependentBenefitBegin != null && subscriberBenefitBegin != null && dependentBenefitBegin.compareTo(subscriberBenefitBegin) < 0) {
            	segmentDtpBenefitBegin.setDateTimePeriod(subscriberBenefitBegin);
            }
        }
        // COBRA enrollments drop a benefit end date later than the current cutoff from getMaxCobraEndDate
        if ("C".equalsIgnoreCase(fileRecordView.getBenefitStatusCode())) {
        	Date benefitEndDate = fileRecordView.getHealthBenefitEnd();
        	// A null end date is left alone. The comparison is strict, so an end date equal to the
        	// cutoff is kept and only later dates are cleared.
        	if (benefitEndDate != null && benefitEndDate.toLocalDate().compareTo(getMaxCobraEndDate()) > 0) {
        		// Clearing only the period keeps the 349 qualifier on the segment, and the end
        		// date stored on the row is not changed.
        		segmentDtpBenefitEnd.setDateTimePeriod(null);
        	}
        }
    }

    /**
     * Load segment ref.
     *
     * @param fileRecordView            the row
     * @param subscriberFileRecordViews the subscriber rows by plan type
     * @throws IllegalSegmentException
     */
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {

        // Every REF gets its qualifier even when the identification is null, so whether an empty
        // REF prints or validates depends on SegmentRef.
        segmentRefClientReportingCategory.setReferenceIdentificationQualifier("17");
        segmentRefClientReportingCategory.setReferenceIdentification(fileRecordView.getHealthClientReportingCategory());

        segmentRefGroupOrPolicyNumber.setReferenceIdentificationQualifier("1L");
        segmentRefGroupOrPolicyNumber.setReferenceIdentification(fileRecordView.getHealthGroupOrPolicyNumber());

        segmentRefPaymentCategory.setReferenceIdentificationQualifier("9V");
        segmentRefPaymentCategory.setReferenceIdentification(fileRecordView.getHealthPaymentCategory());

        segmentRefClassOfContractCode.setReferenceIdentificationQualifier("CE");
        segmentRefClassOfContractCode.setReferenceIdentification(fileRecordView.getHealthClassOfContactCode());

        segmentRefServiceContractNumber.setReferenceIdentificationQualifier("E8");
        segmentRefServiceContractNumber.setReferenceIdentification(fileRecordView.getHealthServiceContractNumber());

        segmentRefMedicalAssistanceCategory.setReferenceIdentificationQualifier("M7");
        segmentRefMedicalAssistanceCategory.setReferenceIdentification(fileRecordView.getHealthMedicalAssistanceCategory());

        segmentRefProgramIdentificationNumber.setReferenceIdentificationQualifier("PID");
        segmentRefProgramIdentificationNumber.setReferenceIdentification(fileRecordView.getHealthProgramIdentificationNumber());

        segmentRefRateCodeNumber.setReferenceIdentificationQualifier("RB");
        segmentRefRateCodeNumber.setReferenceIdentification(fileRecordView.getHealthRateCodeNumber());

        segmentRefInternalControlNumber.setReferenceIdentificationQualifier("X9");
        segmentRefInternalControlNumber.setReferenceIdentification(fileRecordView.getHealthInternalControlNumber());

        segmentRefIssuerNumber.setReferenceIdentificationQualifier("XM");
        segmentRefIssuerNumber.setReferenceIdentification(fileRecordView.getHealthIssuerNumber());

        segmentRefSpecialProgramCode.setReferenceIdentificationQualifier("XX1");
        segmentRefSpecialProgramCode.setReferenceIdentification(fileRecordView.getHealthSpecialProgramCode());

        segmentRefServiceAreaCode.setReferenceIdentificationQualifier("XX2");
        segmentRefServiceAreaCode.setReferenceIdentification(fileRecordView.getHealthServiceAreaCode());

        segmentRefCountryCode.setReferenceIdentificationQualifier("ZX");
        segmentRefCountryCode.setReferenceIdentification(fileRecordView.getHealthCountryCode());

        segmentRefMutuallyDefined.setReferenceIdentificationQualifier("ZZ");
        segmentRefMutuallyDefined.setReferenceIdentification(fileRecordView.getHealthMutuallyDefined());

        segmentRefUnitNumber.setReferenceIdentificationQualifier("QQ");
        // The QQ unit number is filled from the prior coverage month count column, not from a
        // dedicated REF column.
        segmentRefUnitNumber.setReferenceIdentification(fileRecordView.getPriorCoverageMonthCount());
    }

    /**
     * Gets the maintenance type code for HD01.
     * 
     *		If the row has an HD maintenance type code, that value is used.
     *		Otherwise, if the action code is 2, HD01 = 001.
     *		Otherwise, HD01 = 030.
     * 
     * @param fileRecordView the row
     * @return the maintenance type code
     */
    protected String getMaintenanceTypeCode(FileRecordView fileRecordView) {
    	// An explicit HD maintenance type code on the row always takes precedence over anything
    	// derived from the action code.
    	String maintenanceTypeCode = fileRecordView.getHdMaintenanceTypeCode();
    	if (maintenanceTypeCode != null) {
    		return maintenanceTypeCode;
    	}
    	String actionCode = fileRecordView.getActionCode();
    	// Only action code "2" gives 001. Any other value, including null, gives 030.
    	if (actionCode != null && "2".equalsIgnoreCase(actionCode)) {
    		maintenanceTypeCode = "001";
    	} else {
    		maintenanceTypeCode = "030";
    	}
    	return maintenanceTypeCode;
    }

    /**
     * {@inheritDoc}
     *
     * @param printer the printer
     */
    @Override
    public void print(Printer printer) {
        // Segments print in the same order as validate checks them, followed by loop 2310, which
        // prints nothing when its NM1 has no values.
        super.print(printer);
        printer.print(segmentHd);
        printer.print(segmentDtpEnrollmentSignatureDate);
        printer.print(segmentDtpMaintenanceEffective);
        printer.print(segmentDtpPremiumPaidToDateEnd);
        printer.print(segmentDtpBenefitBegin);
        printer.print(segmentDtpBenefitEnd);
        printer.print(segmentDtpLastPremiumPaidDate);
        printer.print(segmentDtpPreviousPeriod);
        printer.print(segmentRefClientReportingCategory);
        printer.print(segmentRefGroupOrPolicyNumber);
        printer.print(segmentRefPaymentCategory);
        printer.print(segmentRefClassOfContractCode);
        printer.print(segmentRefServiceContractNumber);
        printer.print(segmentRefMedicalAssistanceCategory);
        printer.print(segmentRefProgramIdentificationNumber);
        printer.print(segmentRefRateCodeNumber);
        printer.print(segmentRefInternalControlNumber);
        printer.print(segmentRefIssuerNumber);
        printer.print(segmentRefSpecialProgramCode);
        printer.print(segmentRefServiceAreaCode);
        printer.print(segmentRefCountryCode);
        printer.print(segmentRefMutuallyDefined);
        printer.print(segmentRefUnitNumber);
        loop2310.print(printer);
    }

    /**
     * Gets the segment hd.
     *
     * @return the segment hd
     */
    public SegmentHd getSegmentHd() {
        return segmentHd;
    }

    /**
     * Gets the segment dtp enrollment signature date.
     *
     * @return the segment dtp enrollment signature date
     */
    public SegmentDtp getSegmentDtpEnrollmentSignatureDate() {
        return segmentDtpEnrollmentSignatureDate;
    }

    /**
     * Gets the segment dtp maintenance effective.
     *
     * @return the segment dtp maintenance effective
     */
    public SegmentDtp getSegmentDtpMaintenanceEffective() {
        return segmentDtpMaintenanceEffective;
    }

    /**
     * Gets the segment dtp premium paid to date end.
     *
     * @return the segment dtp premium paid to date end
     */
    public SegmentDtp getSegmentDtpPremiumPaidToDateEnd() {
        return segmentDtpPremiumPaidToDateEnd;
    }

    /**
     * Gets the segment dtp benefit begin.
     *
     * @return the segment dtp benefit begin
     */
    public SegmentDtp getSegmentDtpBenefitBegin() {
        return segmentDtpBenefitBegin;
    }

    /**
     * Gets the segment dtp benefit end.
     *
     * @return the segment dtp benefit end
     */
    public SegmentDtp getSegmentDtpBenefitEnd() {
        return segmentDtpBenefitEnd;
    }

    /**
     * Gets the segment dtp last premium paid date.
     *
     * @return the segment dtp last premium paid date
     */
    public SegmentDtp getSegmentDtpLastPremiumPaidDate() {
        return segmentDtpLastPremiumPaidDate;
    }

    /**
     * Gets the segment dtp previous period.
     *
     * @return the segment dtp previous period
     */
    public SegmentDtp getSegmentDtpPreviousPeriod() {
        return segmentDtpPreviousPeriod;
    }

    /**
     * Gets the segment ref client reporting category.
     *
     * @return the segment ref client reporting category
     */
    public SegmentRef getSegmentRefClientReportingCategory() {
        return segmentRefClientReportingCategory;
    }

    /**
     * Gets the segment ref group or policy number.
     *
     * @return the segment ref group or policy number
     */
    public SegmentRef getSegmentRefGroupOrPolicyNumber() {
        return segmentRefGroupOrPolicyNumber;
    }

    /**
     * Gets the segment ref payment category.
     *
     * @return the segment ref payment category
     */
    public SegmentRef getSegmentRefPaymentCategory() {
        return segmentRefPaymentCategory;
    }

    /**
     * Gets the segment ref class of conduct code.
     *
     * @return the segment ref class of conduct code
     */
    public SegmentRef getSegmentRefClassOfContractCode() {
        return segmentRefClassOfContractCode;
    }

    /**
     * Gets the segment ref service contract number.
     *
     * @return the segment ref service contract number
     */
    public SegmentRef getSegmentRefServiceContractNumber() {
        return segmentRefServiceContractNumber;
    }

    /**
     * Gets the segment ref medical assistance category.
     *
     * @return the segment ref medical assistance category
     */
    public SegmentRef getSegmentRefMedicalAssistanceCategory() {
        return segmentRefMedicalAssistanceCategory;
    }

    /**
     * Gets the segment ref program identification number.
     *
     * @return the segment ref program identification number
     */
    public SegmentRef getSegmentRefProgramIdentificationNumber() {
        return segmentRefProgramIdentificationNumber;
    }

    /**
     * Gets the segment ref rate code number.
     *
     * @return the segment ref rate code number
     */
    public SegmentRef getSegmentRefRateCodeNumber() {
        return segmentRefRateCodeNumber;
    }

    /**
     * Gets the segment ref internal control number.
     *
     * @return the segment ref internal control number
     */
    public SegmentRef getSegmentRefInternalControlNumber() {
        return segmentRefInternalControlNumber;
    }

    /**
     * Gets the segment ref issuer number.
     *
     * @return the segment ref issuer number
     */
    public SegmentRef getSegmentRefIssuerNumber() {
        return segmentRefIssuerNumber;
    }

    /**
     * Gets the segment ref special program code.
     *
     * @return the segment ref special program code
     */
    public SegmentRef getSegmentRefSpecialProgramCode() {
        return segmentRefSpecialProgramCode;
    }

    /**
     * Gets the segment ref service area code.
     *
     * @return the segment ref service area code
     */
    public SegmentRef getSegmentRefServiceAreaCode() {
        return segmentRefServiceAreaCode;
    }

    /**
     * Gets the segment ref country code.
     *
     * @return the segment ref country code
     */
    public SegmentRef getSegmentRefCountryCode() {
        return segmentRefCountryCode;
    }

    /**
     * Gets the segment ref mutually defined.
     *
     * @return the segment ref mutually defined
     */
    public SegmentRef getSegmentRefMutuallyDefined() {
        return segmentRefMutuallyDefined;
    }

    /**
     * Gets the segment ref unit number.
     *
     * @return the segment ref unit number
     */
    public SegmentRef getSegmentRefUnitNumber() {
        return segmentRefUnitNumber;
    }

    /**
     * Gets the loop 2310.
     *
     * @return the loop 2310
     */
    public Loop getLoop2310() {
        return loop2310;
    }
}
