/*
 * Serves Chubb data record views inside transactions on the sithHediTransactionManager.
 * mapAllRecentOrdered drains the repository stream into the caller's consumer and then clears the
 * persistence context, so views loaded during the pass do not stay managed.
 * convertToChubbDataRecordView builds a new view from a sent record by copying its client and
 * location fields, and nothing is persisted.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;

import java.sql.Date;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class ChubbDataRecordViewServiceImpl implements ChubbDataRecordViewService
{
    /**
     * A field-injected EntityManager for the sithHediPersistenceUnit. Its only use here is the
     * clear call after streaming.
     */
    @PersistenceContext(unitName = "sithHediPersistenceUnit")
    @Autowired
    private EntityManager entityManager;
    private final ChubbDataRecordViewRepository chubbDataRecordViewRepository;

    public ChubbDataRecordViewServiceImpl(ChubbDataRecordViewRepository chubbDataRecordViewRepository)
    {
        this.chubbDataRecordViewRepository = chubbDataRecordViewRepository;
    }

    @Override
    public void mapAllRecentOrdered(Consumer<ChubbDataRecordView> chubbDataRecordConsumer, Date effectiveDate,
                                    String vendorId, Date planYearStartDate)
    {
        chubbDataRecordViewRepository.streamRecentOrdered(effectiveDate, vendorId, planYearStartDate)
                .forEach(chubbDataRecordConsumer);

        // Clearing detaches every entity this persistence context loaded while the stream ran,
        // which releases what a large pass would otherwise keep managed. Any unflushed changes to
        // those entities are dropped as well. The clear is reached only if the consumer finished
        // without throwing.
        entityManager.clear();
    }

    @Override
    public ChubbDataRecordView convertToChubbDataRecordView(ChubbSent chubbSent)
    {
        // The new view is unmanaged and is filled field by field. No record id is copied from the
        // sent record.
        ChubbDataRecordView chubbDataRecordView = new ChubbDataRecordView();

        chubbDataRecordView.setClientName(chubbSent.getClientName());
        chubbDataRecordView.setClientFein(chubbSent.getClientFein());
        chubbDataRecordView.setDba(chubbSent.getDba());
        chubbDataRecordView.setClientTerminationDate(chubbSent.getClientTerminationDate());

        chubbDataRecordView.setClientPrimaryAddressLine1(chubbSent.getClientPrimaryAddressLine1());
        chubbDataRecordView.setClientPrimaryAddressLine2(chubbSent.getClientPrimaryAddressLine2());
        chubbDataRecordView.setClientCity(chubbSent.getClientCity());
        chubbDataRecordView.setClientState(chubbSent.getClientState());
        chubbDataRecordView.setClientZip(chubbSent.getClientZip());

        chubbDataRecordView.setClientLocationLine1(chubbSent.getClientLocationLine1());
        chubbDataRecordView.setClientLocationLine2(chubbSent.getClientLocationLine2());
        chubbDataRecordView.setClientLocationCity(chubbSent.getClientLocationCity());
        chubbDataRecordView.setClientLocationState(chubbSent.getClientLocationState());
        chubbDataRecordView.setClientLocationZip(chubbSent.getClientLocationZip());

        chubbDataRecordView.setNaicsCode(chubbSent.getNaicsCode());
        chubbDataRecordView.setBureauFileNumber(chubbSent.getBureauFileNumber());
        chubbDataRecordView.setUian(chubbSent.getUian());
        chubbDataRecordView.setClientId(chubbSent.getClientId());
        chubbDataRecordView.setWcState(chubbSent.getWcState());
        chubbDataRecordView.setWcClassCode(chubbSent.getWcClassCode());
        chubbDataRecordView.setClientStartDate(chubbSent.getClientStartDate());
        chubbDataRecordView.setBusinessEntityType(chubbSent.getBusinessEntityType());
        chubbDataRecordView.setLocationId(chubbSent.getLocationId());
        chubbDataRecordView.setLocationDescription(chubbSent.getLocationDescription());
        // The copied fields match those that convertToChubbSentData in ChubbSentDataServiceImpl
        // copies in the other direction, apart from the record id key.
        chubbDataRecordView.setRemoteLocation(chubbSent.getRemoteLocation());

        return chubbDataRecordView;
    }
}
