/*
 * Copies TalxDemographics rows into new TalxFileDemographics entities stamped with a file instance
 * id, saves them through the CRUD repository, and reads every stored copy back. A batch save
 * converts and saves each source record in turn. Because the class is transactional on
 * sithHediTransactionManager, one batch call is a single transaction, so the stored copies for a
 * file instance appear together or not at all.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxDemographics;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileDemographics;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TalxFileDemographicsService
{
    private final TalxFileDemographicsRepository talxFileDemographicsRepository;

    public TalxFileDemographicsService( final TalxFileDemographicsRepository talxFileDemographicsRepository )
    {
        this.talxFileDemographicsRepository = talxFileDemographicsRepository;
    }

    public Iterable<TalxFileDemographics> findAll()
    {
        return talxFileDemographicsRepository.findAll();
    }

    /**
     * Example: two source rows and fileInstanceId 7 produce two separate save calls, each of a new
     * entity holding 7 plus that row's values. An empty iterable stores nothing. A null element
     * fails with NullPointerException inside the conversion and rolls back the earlier saves.
     */
    public void save( final Iterable<TalxDemographics> talxDemographicsList, final Long fileInstanceId )
    {
        talxDemographicsList.forEach( talxDemographics -> save( convertToTalxFileDemographics( talxDemographics, fileInstanceId ) ) );
    }

    public void save( final TalxFileDemographics talxFileDemographics )
    {
        talxFileDemographicsRepository.save( talxFileDemographics );
    }

    /**
     * A field-for-field copy with no checks or reformatting: values such as ssn, dates and rate of
     * pay are taken exactly as the source getters return them. Only fileInstanceId is set from
     * outside. A field added to both entities needs a line here, or it stays unset on the stored
     * copy.
     */
    private TalxFileDemographics convertToTalxFileDemographics(
            final TalxDemographics talxDemographics,
            final Long fileInstanceId )
    {
        final TalxFileDemographics talxFileDemographics = new TalxFileDemographics();

        // Every record of one batch gets the same id, and it is not checked for null.
        talxFileDemographics.setFileInstanceId( fileInstanceId );
        talxFileDemographics.setSsn( talxDemographics.getSsn() );
        talxFileDemographics.setEmployeeFirstName( talxDemographics.getEmployeeFirstName() );
        talxFileDemographics.setEmployeeMiddleInitial( talxDemographics.getEmployeeMiddleInitial() );
        talxFileDemographics.setEmployeeLastName( talxDemographics.getEmployeeLastName() );
        talxFileDemographics.setEmployeeHomePhoneNumber( talxDemographics.getEmployeeHomePhoneNumber() );
        talxFileDemographics.setEmployeeBirthDate( talxDemographics.getEmployeeBirthDate() );
        talxFileDemographics.setNumberOfDependents( talxDemographics.getNumberOfDependents() );
        talxFileDemographics.setOriginalHireDate( talxDemographics.getOriginalHireDate() );
        talxFileDemographics.setJobTitle( talxDemographics.getJobTitle() );
        talxFileDemographics.setEmployeeStatus( talxDemographics.getEmployeeStatus() );
        talxFileDemographics.setEmployeeType( talxDemographics.getEmployeeType() );
        talxFileDemographics.setRateOfPayType( talxDemographics.getRateOfPayType() );
        talxFileDemographics.setRateOfPay( talxDemographics.getRateOfPay() );
        talxFileDemographics.setTerminationDate( talxDemographics.getTerminationDate() );
        talxFileDemographics.setTerminationReasonCode( talxDemographics.getTerminationReasonCode() );
        talxFileDemographics.setMostRecentHireDate( talxDemographics.getMostRecentHireDate() );
        talxFileDemographics.setNameOfUnion( talxDemographics.getNameOfUnion() );
        talxFileDemographics.setEligibleForMedicalCoverage( talxDemographics.getEligibleForMedicalCoverage() );
        talxFileDemographics.setEmployeeHomeAddress1( talxDemographics.getEmployeeHomeAddress1() );
        talxFileDemographics.setEmployeeHomeAddress2( talxDemographics.getEmployeeHomeAddress2() );
        talxFileDemographics.setCity( talxDemographics.getCity() );
        talxFileDemographics.setState( talxDemographics.getState() );
        talxFileDemographics.setZip( talxDemographics.getZip() );
        talxFileDemographics.setZipExtension( talxDemographics.getZipExtension() );
        talxFileDemographics.setIsoCountryCode( talxDemographics.getIsoCountryCode() );

        return talxFileDemographics;
    }
}
