/*
 * Copies NyDblRecord rows into new NyDblFileRecord entities tagged with a file instance id, stores
 * them through the CRUD repository, and reads all stored copies back. The batch save walks the
 * source records one at a time, converting and saving each. Every public method runs in a
 * transaction on sithHediTransactionManager, so a whole batch commits or rolls back together.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblFileRecord;
import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblRecord;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class NyDblFileRecordService
{
    private final NyDblFileRecordRepository nyDblFileRecordRepository;

    public NyDblFileRecordService( final NyDblFileRecordRepository nyDblFileRecordRepository )
    {
        this.nyDblFileRecordRepository = nyDblFileRecordRepository;
    }

    public Iterable<NyDblFileRecord> findAll()
    {
        return nyDblFileRecordRepository.findAll();
    }

    /**
     * Example: three source records with fileInstanceId 42 give three saves, each of a new entity
     * carrying 42 and its own source's field values. An empty iterable saves nothing. A runtime
     * failure on any record also rolls back the records already saved in this call, because they
     * share one transaction.
     */
    public void save( final Iterable<NyDblRecord> nyDblRecordList, final Long fileInstanceId )
    {
        nyDblRecordList.forEach( nyDblRecord -> save( convertToNyDblFileRecord( nyDblRecord, fileInstanceId ) ) );
    }

    public void save( final NyDblFileRecord nyDblFileRecord )
    {
        nyDblFileRecordRepository.save( nyDblFileRecord );
    }

    /**
     * Builds a fresh entity on every call. Only fileInstanceId comes from the argument; every
     * other field is copied one to one from the source, with no checks or conversion. A column
     * added to both types must also be added here, or it stays unset on the stored copy. A null
     * source record throws NullPointerException at the first getter.
     */
    public NyDblFileRecord convertToNyDblFileRecord( final NyDblRecord nyDblRecord, final Long fileInstanceId )
    {
        final NyDblFileRecord nyDblFileRecord = new NyDblFileRecord();
        nyDblFileRecord.setCompany( nyDblRecord.getCompany() );
        nyDblFileRecord.setFileInstanceId( fileInstanceId );
        nyDblFileRecord.setPfCorp( nyDblRecord.getPfCorp() );
        nyDblFileRecord.setLegalName( nyDblRecord.getLegalName() );
        nyDblFileRecord.setDbaName( nyDblRecord.getDbaName() );
        nyDblFileRecord.setCompanyAddress1( nyDblRecord.getCompanyAddress1() );
        nyDblFileRecord.setCompanyAddress2( nyDblRecord.getCompanyAddress2() );
        nyDblFileRecord.setCompanyCity( nyDblRecord.getCompanyCity() );
        nyDblFileRecord.setCompanyState( nyDblRecord.getCompanyState() );
        nyDblFileRecord.setCompanyZip( nyDblRecord.getCompanyZip() );
        nyDblFileRecord.setFederalEin( nyDblRecord.getFederalEin() );
        nyDblFileRecord.setNaics( nyDblRecord.getNaics() );
        nyDblFileRecord.setStateDol( nyDblRecord.getStateDol() );
        nyDblFileRecord.setLegalStatus( nyDblRecord.getLegalStatus() );
        nyDblFileRecord.setClientPhone( nyDblRecord.getClientPhone() );
        nyDblFileRecord.setClientFax( nyDblRecord.getClientFax() );
        nyDblFileRecord.setEmailAddr( nyDblRecord.getEmailAddr() );
        nyDblFileRecord.setFilingDescr( nyDblRecord.getFilingDescr() );
        nyDblFileRecord.setLocationAddress1( nyDblRecord.getLocationAddress1() );
        nyDblFileRecord.setLocationAddress2( nyDblRecord.getLocationAddress2() );
        nyDblFileRecord.setLocationCity( nyDblRecord.getLocationCity() );
        nyDblFileRecord.setLocationState( nyDblRecord.getLocationState() );
        nyDblFileRecord.setLocationZip( nyDblRecord.getLocationZip() );
        nyDblFileRecord.setDblMales( nyDblRecord.getDblMales() );
        nyDblFileRecord.setDblFemales( nyDblRecord.getDblFemales() );
        nyDblFileRecord.setPflMales( nyDblRecord.getPflMales() );
        nyDblFileRecord.setPflFemales( nyDblRecord.getPflFemales() );
        nyDblFileRecord.setCoveredAnnualPayroll( nyDblRecord.getCoveredAnnualPayroll() );
        nyDblFileRecord.setStatus( nyDblRecord.getStatus() );
        nyDblFileRecord.setStatusDate( nyDblRecord.getStatusDate() );
        nyDblFileRecord.setCancelReason( nyDblRecord.getCancelReason() );
        return nyDblFileRecord;
    }
}
