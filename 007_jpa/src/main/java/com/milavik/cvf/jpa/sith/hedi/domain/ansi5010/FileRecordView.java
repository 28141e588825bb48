/*
 * Maps one wide row of the ansi5010 schema that callers read only through getters. JPA fills every
 * field directly because the @Id sits on a field, and no @Column is given, so each column name
 * comes from its field name through the provider's naming strategy. No table name is given either,
 * so it too is derived from the entity name. Besides the parts the class comment names, the row
 * carries the separators, sponsor, insurer, broker and third party values, and the member's
 * employment, coverage and provider values. Dates arrive as java.sql.Date without time, the file
 * instance start as a Timestamp, and flags and counts as wrapper types that can be null.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.ansi5010;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of a file instance as the ANSI 834 loops read it: the file instance's envelope values,
 * the transaction set header values and one member's values for one plan type, keyed by the
 * file instance file record id. Read only; nothing here writes it.
 */
@Entity
@Table(schema = "ansi5010")
public class FileRecordView {
    /**
     * Every row needs a distinct, non-null value here. Rows that share a key resolve to the same
     * managed object within one persistence context, so the second row's values would never be
     * seen. Nothing generates the key; it comes from the source row.
     */
    @Id
    private Long fileInstanceFileRecordId;
    /**
     * Codes like this one are kept as text exactly as the column holds them. This class checks no
     * length or allowed value, so whatever is stored reaches the caller.
     */
    private String acknowledgmentRequested;
    private String actionCode;
    /**
     * Date columns map to java.sql.Date, which carries no time of day; its toString gives a
     * year-month-day form.
     */
    private Date adjustedHire;
    private String applicationReceiversCode;
    private String applicationSendersCode;
    private String authorizationInformation;
    private String authorizationInformationQualifier;
    private String benefitStatusCode;
    /**
     * Integer rather than int, so a missing value reads as null; unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer birthSequenceNumber;
    /**
     * The two broker account numbers, like the two TPA account numbers below, are separate columns
     * with no rule here tying one to the other.
     */
    private String brokerAccountNumber1;
    private String brokerAccountNumber2;
    private String brokerIdentificationCode;
    private String brokerIdentificationCodeQualifier;
    private String brokerName;
    private String caseNumber;
    private String citizenshipStatusCode;
    private String clientNumber;
    private String clientReportingCategory;
    private Date cobraBegin;
    private Date cobraEnd;
    private Date cobraQualifyingEvent;
    private String cobraQualifyingEventCode;
    /**
     * There are three communication numbers and three qualifiers, matched only by their name
     * suffixes. This class links them in no other way, and any of the six may be null.
     */
    private String communicationNumber;
    private String communicationNumber2;
    private String communicationNumber3;
    private String communicationNumberQualifier;
    private String communicationNumberQualifier2;
    private String communicationNumberQualifier3;
    private String companyId;
    /**
     * The separator columns carry the same names as in FileInstanceView, so a reader of this row
     * has them without a second query. This class does not check that they match that entity.
     */
    private String componentElementSeparator;
    private String countryCode;
    private String countrySubdivisionCode;
    private String coverageLevelCode;
    private Date creditedServiceBegin;
    private Date creditedServiceEnd;
    private String crossReferenceNumber;
    private String departmentAgencyNumber;
    /**
     * The dtp-prefixed dates sit beside similarly named ones such as maintenanceEffective and
     * healthMaintenanceEffective. Each is its own column, and no getter falls back to another when
     * its own is null.
     */
    private Date dtpEffective;
    private Date dtpEnrollment;
    private Date dtpMaintenanceEffective;
    private Date dtpPaymentCommencement;
    private Date dtpReportEnd;
    private Date dtpReportStart;
    /**
     * Begin and end dates come in pairs by name, but nothing here checks that an end falls on or
     * after its begin, and either may be null.
     */
    private Date educationBegin;
    private Date educationEnd;
    private Date eligibilityBegin;
    private Date eligibilityEnd;
    private Date employmentBegin;
    private Date employmentEnd;
    private String employmentStatusCode;
    private Date enrollmentSignatureDate;
    private String entityIdentifierCode;
    /**
     * The ids for the file definition, file instance and file record are plain Long values, not
     * mapped relations, so loading this row never loads those entities.
     */
    private Long fileDefinitionId;
    private String fileDefinitionName;
    private Date fileEffectiveDate;
    private Long fileInstanceId;
    /**
     * Timestamp keeps the time of day and fractions of a second, unlike the Date fields around it.
     */
    private Timestamp fileInstanceStartTime;
    private Long fileRecordId;
    private String functionalIdentifierCode;
    private String genderCode;
    /**
     * Boolean flags are wrappers and can be null as well as true or false. Writing if
     * (row.getHandicapIndicator()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(row.getHandicapIndicator()) treats null as false.
     */
    private Boolean handicapIndicator;
    /**
     * hdMaintenanceTypeCode and insMaintenanceTypeCode are distinct columns; neither is derived
     * from the other.
     */
    private String hdMaintenanceTypeCode;
    /**
     * The health-prefixed fields form their own set, several of them beside unprefixed twins such
     * as countryCode and clientReportingCategory; each getter returns only its own column.
     */
    private Date healthBenefitBegin;
    private Date healthBenefitEnd;
    private String healthClassOfContactCode;
    private String healthClientReportingCategory;
    private String healthCountryCode;
    private Date healthEnrollmentSignatureDate;
    /**
     * healthGroupOrPolicyNumber, memberGroupOrPolicyNumber and masterPolicyNumber are three
     * separate columns, and no getter falls back from one to another when it is null.
     */
    private String healthGroupOrPolicyNumber;
    private String healthInsuranceClaimNumber;
    private String healthInternalControlNumber;
    private String healthIssuerNumber;
    private Date healthLastPremiumPaidDate;
    private Date healthMaintenanceEffective;
    private String healthMedicalAssistanceCategory;
    private String healthMutuallyDefined;
    private String healthPaymentCategory;
    private Date healthPremiumPaidToDateEnd;
    private Date healthPreviousPeriod;
    private String healthProgramIdentificationNumber;
    private String healthRateCodeNumber;
    private String healthServiceAreaCode;
    private String healthServiceContractNumber;
    private String healthSpecialProgramCode;
    private String identificationCodeQualifier;
    private String individualRelationshipCode;
    private Date initialDisabilityPeriodLastDayWorked;
    private Date initialDisabilityPeriodReturnToWork;
    private String insMaintenanceTypeCode;
    private String insuranceLineCode;
    private String insurerIdentificationCode;
    private String insurerIdentificationCodeQualifier;
    private String insurerName;
    /**
     * The interchange sender and receiver ids each have their own qualifier field. All four are
     * text and are returned as the columns hold them, with no trimming or padding done here.
     */
    private String interchangeControlVersionNumber;
    private String interchangeReceiverId;
    private String interchangeReceiverIdQualifier;
    private String interchangeSenderId;
    private String interchangeSenderIdQualifier;
    private Boolean lateEnrollmentIndicator;
    private String locationIdentifier;
    private String locationQualifier;
    private Date maintenanceEffective;
    private String maintenanceReasonCode;
    private String maritalStatusCode;
    private String masterPolicyNumber;
    private Date medicaidBegin;
    private Date medicaidEnd;
    private Date medicareBegin;
    private String medicareEligibilityReasonCode;
    private Date medicareEnd;
    private String medicarePlanCode;
    /**
     * The member name parts, prefix and suffix are separate columns; this class never joins them
     * into a full name.
     */
    private String memberAddressLine;
    private String memberAddressLine2;
    private Date memberBirthDate;
    private String memberCityName;
    private String memberFirstName;
    private String memberGroupOrPolicyNumber;
    private String memberId;
    private String memberIdentifier;
    private Date memberIndividualDeathDate;
    private String memberLastName;
    private String memberMiddleName;
    private String memberNamePrefix;
    private String memberNameSuffix;
    private String memberPostalZoneOrZipCode;
    private String memberStateCode;
    /**
     * The soft limit is an Integer that may be null. This class only carries it and enforces no
     * member count itself.
     */
    private Integer membersPerTransactionSetSoftLimit;
    private String mutuallyDefined;
    /**
     * The original dates and the original transaction set reference number are stored columns, not
     * values computed here from the current ones.
     */
    private Date originalBenefitBeginDate;
    private Date originalCobraEligibilityDate;
    private String originalTransactionSetReferenceNumber;
    private String peoId;
    /**
     * personalIdNumber and personalIdentificationNumber are two distinct columns with separate
     * getters.
     */
    private String personalIdNumber;
    private String personalIdentificationNumber;
    private String pharmacyNumber;
    private String planCoverageDescription;
    private Date planParticipationSuspension;
    private String planSponsorName;
    /**
     * planType is a plain String column; this class fixes no set of plan types.
     */
    private String planType;
    private String positionCode;
    /**
     * Held as text, not a number, so arithmetic needs a parse first, and a non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String priorCoverageMonthCount;
    private String priorIdentifierNumber;
    /**
     * prodFile is another nullable Boolean, with the same unboxing caution as the other flags.
     */
    private Boolean prodFile;
    /**
     * The provider-prefixed fields hold a second name and identifier set, apart from the member's
     * own memberFirstName, memberLastName and memberIdentifier.
     */
    private String providerEntityIdentifierCode;
    private String providerEntityRelationshipCode;
    private String providerEntityTypeQualifier;
    private String providerIdentificationCodeQualifier;
    private String providerMemberFirstName;
    private String providerMemberIdentifier;
    private String providerMemberLastName;
    private String providerMemberMiddleName;
    private String providerMemberNamePrefix;
    private String providerMemberNameSuffix;
    /**
     * The three race or ethnicity fields are separate text columns; none is derived from another
     * here.
     */
    private String raceOrEthnicityCode;
    private String raceOrEthnicityCodeRet;
    private String raceOrEthnicityCollectionCodeRec;
    private Date received;
    private Date rehire;
    private String repetitionSeparator;
    private String responsibleAgencyCode;
    private Date retirement;
    private String securityInformation;
    private String securityInformationQualifier;
    /**
     * The three show flags are nullable Booleans. A caller deciding whether to write a total has
     * to choose how null counts, because unboxing it throws.
     */
    private Boolean showDependentTotal;
    private Boolean showEmployeeTotal;
    private Boolean showTotal;
    private String sponsorIdentifier;
    private String sponsorIdentifierQualifier;
    private String studentStatusCode;
    /**
     * subscriberId and subscriberIdentifier are distinct columns, as are memberId and
     * memberIdentifier, and each getter returns only its own.
     */
    private String subscriberId;
    private String subscriberIdentifier;
    /**
     * subscriberIndicator is a nullable Boolean like the other flags.
     */
    private Boolean subscriberIndicator;
    private String tpaAccountNumber1;
    private String tpaAccountNumber2;
    private String tpaIdentificationCode;
    private String tpaIdentificationCodeQualifier;
    private String tpaName;
    private String transactionSetIdentifierCode;
    private String transactionSetPurposeCode;
    private String unitNumber;
    /**
     * This is the last mapped column. A new column needs a field here, whose name the provider
     * turns into the column name, plus a getter if callers are to read it.
     */
    private String versionReleaseIndustryIdentifierCode;

    /**
     * Returns the key JPA uses for identity; fileRecordId further down is a different column and
     * is not the key.
     */
    public Long getFileInstanceFileRecordId() {
        return fileInstanceFileRecordId;
    }

    public String getAcknowledgmentRequested() {
        return acknowledgmentRequested;
    }

    public String getActionCode() {
        return actionCode;
    }

    public Date getAdjustedHire() {
        return adjustedHire;
    }

    public String getApplicationReceiversCode() {
        return applicationReceiversCode;
    }

    public String getApplicationSendersCode() {
        return applicationSendersCode;
    }

    public String getAuthorizationInformation() {
        return authorizationInformation;
    }

    public String getAuthorizationInformationQualifier() {
        return authorizationInformationQualifier;
    }

    public String getBenefitStatusCode() {
        return benefitStatusCode;
    }

    public Integer getBirthSequenceNumber() {
        return birthSequenceNumber;
    }

    public String getBrokerAccountNumber1() {
        return brokerAccountNumber1;
    }

    public String getBrokerAccountNumber2() {
        return brokerAccountNumber2;
    }

    public String getBrokerIdentificationCode() {
        return brokerIdentificationCode;
    }

    public String getBrokerIdentificationCodeQualifier() {
        return brokerIdentificationCodeQualifier;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCitizenshipStatusCode() {
        return citizenshipStatusCode;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public String getClientReportingCategory() {
        return clientReportingCategory;
    }

    /**
     * Returns the entity's own Date object, not a copy, so changing it with setTime also changes
     * this row's value in memory. The other Date getters behave the same way.
     */
    public Date getCobraBegin() {
        return cobraBegin;
    }

    public Date getCobraEnd() {
        return cobraEnd;
    }

    public Date getCobraQualifyingEvent() {
        return cobraQualifyingEvent;
    }

    public String getCobraQualifyingEventCode() {
        return cobraQualifyingEventCode;
    }

    public String getCommunicationNumber() {
        return communicationNumber;
    }

    public String getCommunicationNumber2() {
        return communicationNumber2;
    }

    public String getCommunicationNumber3() {
        return communicationNumber3;
    }

    public String getCommunicationNumberQualifier() {
        return communicationNumberQualifier;
    }

    public String getCommunicationNumberQualifier2() {
        return communicationNumberQualifier2;
    }

    public String getCommunicationNumberQualifier3() {
        return communicationNumberQualifier3;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Returns the separator text as stored, with no unescaping or trimming, so any escaped form
     * reaches the caller unchanged.
     */
    public String getComponentElementSeparator() {
        return componentElementSeparator;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountrySubdivisionCode() {
        return countrySubdivisionCode;
    }

    public String getCoverageLevelCode() {
        return coverageLevelCode;
    }

    public Date getCreditedServiceBegin() {
        return creditedServiceBegin;
    }

    public Date getCreditedServiceEnd() {
        return creditedServiceEnd;
    }

    public String getCrossReferenceNumber() {
        return crossReferenceNumber;
    }

    public String getDepartmentAgencyNumber() {
        return departmentAgencyNumber;
    }

    public Date getDtpEffective() {
        return dtpEffective;
    }

    public Date getDtpEnrollment() {
        return dtpEnrollment;
    }

    public Date getDtpMaintenanceEffective() {
        return dtpMaintenanceEffective;
    }

    public Date getDtpPaymentCommencement() {
        return dtpPaymentCommencement;
    }

    public Date getDtpReportEnd() {
        return dtpReportEnd;
    }

    public Date getDtpReportStart() {
        return dtpReportStart;
    }

    public Date getEducationBegin() {
        return educationBegin;
    }

    public Date getEducationEnd() {
        return educationEnd;
    }

    public Date getEligibilityBegin() {
        return eligibilityBegin;
    }

    public Date getEligibilityEnd() {
        return eligibilityEnd;
    }

    public Date getEmploymentBegin() {
        return employmentBegin;
    }

    public Date getEmploymentEnd() {
        return employmentEnd;
    }

    public String getEmploymentStatusCode() {
        return employmentStatusCode;
    }

    public Date getEnrollmentSignatureDate() {
        return enrollmentSignatureDate;
    }

    public String getEntityIdentifierCode() {
        return entityIdentifierCode;
    }

    public Long getFileDefinitionId() {
        return fileDefinitionId;
    }

    public String getFileDefinitionName() {
        return fileDefinitionName;
    }

    public Date getFileEffectiveDate() {
        return fileEffectiveDate;
    }

    public Long getFileInstanceId() {
        return fileInstanceId;
    }

    /**
     * Returns the Timestamp object itself; like the Date getters, the object is mutable and not
     * copied.
     */
    public Timestamp getFileInstanceStartTime() {
        return fileInstanceStartTime;
    }

    public Long getFileRecordId() {
        return fileRecordId;
    }

    public String getFunctionalIdentifierCode() {
        return functionalIdentifierCode;
    }

    public String getGenderCode() {
        return genderCode;
    }

    /**
     * Has three outcomes: true, false, or null when the column is null.
     */
    public Boolean getHandicapIndicator() {
        return handicapIndicator;
    }

    public String getHdMaintenanceTypeCode() {
        return hdMaintenanceTypeCode;
    }

    public Date getHealthBenefitBegin() {
        return healthBenefitBegin;
    }

    public Date getHealthBenefitEnd() {
        return healthBenefitEnd;
    }

    public String getHealthClassOfContactCode() {
        return healthClassOfContactCode;
    }

    public String getHealthClientReportingCategory() {
        return healthClientReportingCategory;
    }

    public String getHealthCountryCode() {
        return healthCountryCode;
    }

    public Date getHealthEnrollmentSignatureDate() {
        return healthEnrollmentSignatureDate;
    }

    public String getHealthGroupOrPolicyNumber() {
        return healthGroupOrPolicyNumber;
    }

    public String getHealthInsuranceClaimNumber() {
        return healthInsuranceClaimNumber;
    }

    public String getHealthInternalControlNumber() {
        return healthInternalControlNumber;
    }

    public String getHealthIssuerNumber() {
        return healthIssuerNumber;
    }

    public Date getHealthLastPremiumPaidDate() {
        return healthLastPremiumPaidDate;
    }

    public Date getHealthMaintenanceEffective() {
        return healthMaintenanceEffective;
    }

    public String getHealthMedicalAssistanceCategory() {
        return healthMedicalAssistanceCategory;
    }

    public String getHealthMutuallyDefined() {
        return healthMutuallyDefined;
    }

    public String getHealthPaymentCategory() {
        return healthPaymentCategory;
    }

    public Date getHealthPremiumPaidToDateEnd() {
        return healthPremiumPaidToDateEnd;
    }

    public Date getHealthPreviousPeriod() {
        return healthPreviousPeriod;
    }

    public String getHealthProgramIdentificationNumber() {
        return healthProgramIdentificationNumber;
    }

    public String getHealthRateCodeNumber() {
        return healthRateCodeNumber;
    }

    public String getHealthServiceAreaCode() {
        return healthServiceAreaCode;
    }

    public String getHealthServiceContractNumber() {
        return healthServiceContractNumber;
    }

    public String getHealthSpecialProgramCode() {
        return healthSpecialProgramCode;
    }

    public String getIdentificationCodeQualifier() {
        return identificationCodeQualifier;
    }

    public String getIndividualRelationshipCode() {
        return individualRelationshipCode;
    }

    public Date getInitialDisabilityPeriodLastDayWorked() {
        return initialDisabilityPeriodLastDayWorked;
    }

    public Date getInitialDisabilityPeriodReturnToWork() {
        return initialDisabilityPeriodReturnToWork;
    }

    public String getInsMaintenanceTypeCode() {
        return insMaintenanceTypeCode;
    }

    public String getInsuranceLineCode() {
        return insuranceLineCode;
    }

    public String getInsurerIdentificationCode() {
        return insurerIdentificationCode;
    }

    public String getInsurerIdentificationCodeQualifier() {
        return insurerIdentificationCodeQualifier;
    }

    public String getInsurerName() {
        return insurerName;
    }

    public String getInterchangeControlVersionNumber() {
        return interchangeControlVersionNumber;
    }

    public String getInterchangeReceiverId() {
        return interchangeReceiverId;
    }

    public String getInterchangeReceiverIdQualifier() {
        return interchangeReceiverIdQualifier;
    }

    public String getInterchangeSenderId() {
        return interchangeSenderId;
    }

    public String getInterchangeSenderIdQualifier() {
        return interchangeSenderIdQualifier;
    }

    /**
     * Like the other flag getters, this can return null as well as true or false.
     */
    public Boolean getLateEnrollmentIndicator() {
        return lateEnrollmentIndicator;
    }

    public String getLocationIdentifier() {
        return locationIdentifier;
    }

    public String getLocationQualifier() {
        return locationQualifier;
    }

    public Date getMaintenanceEffective() {
        return maintenanceEffective;
    }

    public String getMaintenanceReasonCode() {
        return maintenanceReasonCode;
    }

    public String getMaritalStatusCode() {
        return maritalStatusCode;
    }

    public String getMasterPolicyNumber() {
        return masterPolicyNumber;
    }

    public Date getMedicaidBegin() {
        return medicaidBegin;
    }

    public Date getMedicaidEnd() {
        return medicaidEnd;
    }

    public Date getMedicareBegin() {
        return medicareBegin;
    }

    public String getMedicareEligibilityReasonCode() {
        return medicareEligibilityReasonCode;
    }

    public Date getMedicareEnd() {
        return medicareEnd;
    }

    public String getMedicarePlanCode() {
        return medicarePlanCode;
    }

    public String getMemberAddressLine() {
        return memberAddressLine;
    }

    public String getMemberAddressLine2() {
        return memberAddressLine2;
    }

    public Date getMemberBirthDate() {
        return memberBirthDate;
    }

    public String getMemberCityName() {
        return memberCityName;
    }

    public String getMemberFirstName() {
        return memberFirstName;
    }

    public String getMemberGroupOrPolicyNumber() {
        return memberGroupOrPolicyNumber;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberIdentifier() {
        return memberIdentifier;
    }

    public Date getMemberIndividualDeathDate() {
        return memberIndividualDeathDate;
    }

    public String getMemberLastName() {
        return memberLastName;
    }

    public String getMemberMiddleName() {
        return memberMiddleName;
    }

    public String getMemberNamePrefix() {
        return memberNamePrefix;
    }

    public String getMemberNameSuffix() {
        return memberNameSuffix;
    }

    public String getMemberPostalZoneOrZipCode() {
        return memberPostalZoneOrZipCode;
    }

    public String getMemberStateCode() {
        return memberStateCode;
    }

    /**
     * Returns null when no limit is stored, so a caller that treats null as no limit must check
     * before comparing it with a count.
     */
    public Integer getMembersPerTransactionSetSoftLimit() {
        return membersPerTransactionSetSoftLimit;
    }

    public String getMutuallyDefined() {
        return mutuallyDefined;
    }

    public Date getOriginalBenefitBeginDate() {
        return originalBenefitBeginDate;
    }

    public Date getOriginalCobraEligibilityDate() {
        return originalCobraEligibilityDate;
    }

    public String getOriginalTransactionSetReferenceNumber() {
        return originalTransactionSetReferenceNumber;
    }

    public String getPeoId() {
        return peoId;
    }

    public String getPersonalIdNumber() {
        return personalIdNumber;
    }

    public String getPersonalIdentificationNumber() {
        return personalIdentificationNumber;
    }

    public String getPharmacyNumber() {
        return pharmacyNumber;
    }

    public String getPlanCoverageDescription() {
        return planCoverageDescription;
    }

    public Date getPlanParticipationSuspension() {
        return planParticipationSuspension;
    }

    public String getPlanSponsorName() {
        return planSponsorName;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPositionCode() {
        return positionCode;
    }

    /**
     * Returns text such as 12 as a String, not the number twelve; callers must parse it to count.
     */
    public String getPriorCoverageMonthCount() {
        return priorCoverageMonthCount;
    }

    public String getPriorIdentifierNumber() {
        return priorIdentifierNumber;
    }

    public Boolean getProdFile() {
        return prodFile;
    }

    public String getProviderEntityIdentifierCode() {
        return providerEntityIdentifierCode;
    }

    public String getProviderEntityRelationshipCode() {
        return providerEntityRelationshipCode;
    }

    public String getProviderEntityTypeQualifier() {
        return providerEntityTypeQualifier;
    }

    public String getProviderIdentificationCodeQualifier() {
        return providerIdentificationCodeQualifier;
    }

    public String getProviderMemberFirstName() {
        return providerMemberFirstName;
    }

    public String getProviderMemberIdentifier() {
        return providerMemberIdentifier;
    }

    public String getProviderMemberLastName() {
        return providerMemberLastName;
    }

    public String getProviderMemberMiddleName() {
        return providerMemberMiddleName;
    }

    public String getProviderMemberNamePrefix() {
        return providerMemberNamePrefix;
    }

    public String getProviderMemberNameSuffix() {
        return providerMemberNameSuffix;
    }

    public String getRaceOrEthnicityCode() {
        return raceOrEthnicityCode;
    }

    public String getRaceOrEthnicityCodeRet() {
        return raceOrEthnicityCodeRet;
    }

    public String getRaceOrEthnicityCollectionCodeRec() {
        return raceOrEthnicityCollectionCodeRec;
    }

    public Date getReceived() {
        return received;
    }

    public Date getRehire() {
        return rehire;
    }

    public String getRepetitionSeparator() {
        return repetitionSeparator;
    }

    public String getResponsibleAgencyCode() {
        return responsibleAgencyCode;
    }

    public Date getRetirement() {
        return retirement;
    }

    public String getSecurityInformation() {
        return securityInformation;
    }

    public String getSecurityInformationQualifier() {
        return securityInformationQualifier;
    }

    public Boolean getShowDependentTotal() {
        return showDependentTotal;
    }

    public Boolean getShowEmployeeTotal() {
        return showEmployeeTotal;
    }

    public Boolean getShowTotal() {
        return showTotal;
    }

    public String getSponsorIdentifier() {
        return sponsorIdentifier;
    }

    public String getSponsorIdentifierQualifier() {
        return sponsorIdentifierQualifier;
    }

    public String getStudentStatusCode() {
        return studentStatusCode;
    }

    /**
     * Text, unlike the Long ids, so a subscriber id with leading zeros keeps them.
     */
    public String getSubscriberId() {
        return subscriberId;
    }

    public String getSubscriberIdentifier() {
        return subscriberIdentifier;
    }

    public Boolean getSubscriberIndicator() {
        return subscriberIndicator;
    }

    public String getTpaAccountNumber1() {
        return tpaAccountNumber1;
    }

    public String getTpaAccountNumber2() {
        return tpaAccountNumber2;
    }

    public String getTpaIdentificationCode() {
        return tpaIdentificationCode;
    }

    public String getTpaIdentificationCodeQualifier() {
        return tpaIdentificationCodeQualifier;
    }

    public String getTpaName() {
        return tpaName;
    }

    public String getTransactionSetIdentifierCode() {
        return transactionSetIdentifierCode;
    }

    public String getTransactionSetPurposeCode() {
        return transactionSetPurposeCode;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    /**
     * This is the last getter. Every getter in this class returns its field directly, with no
     * conversion, default or null handling.
     */
    public String getVersionReleaseIndustryIdentifierCode() {
        return versionReleaseIndustryIdentifierCode;
    }
}
