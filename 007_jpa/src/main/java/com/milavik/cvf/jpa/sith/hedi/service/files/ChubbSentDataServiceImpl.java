/*
 * Records which Chubb data was sent in which file and reads it back, inside transactions on the
 * sithHediTransactionManager. Saving converts each data record view into a ChubbSentData row,
 * stores it, then stores a link row that pairs the file instance id with that row's id. Reading
 * goes through the sent view repository, ordered by file instance id, and returns the results as
 * the ChubbSent type. createChubbSentData runs the same conversion without storing anything.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceSentData;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentData;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentView;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class ChubbSentDataServiceImpl implements ChubbSentDataService
{
    private final ChubbSentViewRepository chubbSentViewRepository;
    private final ChubbSentDataRepository chubbSentDataRepository;
    private final ChubbFileInstanceSentDataRepository chubbFileInstanceSentDataRepository;

    public ChubbSentDataServiceImpl(ChubbSentViewRepository chubbSentViewRepository,
                                    ChubbSentDataRepository chubbSentDataRepository,
                                    ChubbFileInstanceSentDataRepository chubbFileInstanceSentDataRepository)
    {
        this.chubbSentViewRepository = chubbSentViewRepository;
        this.chubbSentDataRepository = chubbSentDataRepository;
        this.chubbFileInstanceSentDataRepository = chubbFileInstanceSentDataRepository;
    }

    @Override
    public List<ChubbSent> getSentChubbDataOrdered(Integer planYear, String fileDefinitionName)
    {
        // The derived query filters on both plan year and file definition name and sorts ascending
        // by file instance id. When nothing matches, the result is an empty list.
        List<ChubbSentView> chubbSentViews = chubbSentViewRepository.findByPlanYearAndFileDefinitionNameOrderByFileInstanceId(planYear,
                fileDefinitionName);

        // Copying into a new list widens the element type. A List of ChubbSentView cannot be
        // returned as a List of ChubbSent, even though each element already is one.
        List<ChubbSent> results = new ArrayList<>(chubbSentViews.size());
        results.addAll(chubbSentViews);

        return results;
    }

    @Override
    public ChubbSent createChubbSentData(ChubbDataRecordView chubbDataRecordView)
    {
        // Returns a new, unsaved entity; nothing is written to the database here.
        return convertToChubbSentData(chubbDataRecordView);
    }

    private ChubbSentData convertToChubbSentData(ChubbDataRecordView chubbDataRecordView)
    {
        ChubbSentData chubbSentData = new ChubbSentData();

        // The view's record id is kept as the sent-data key, and every other field is copied
        // unchanged.
        chubbSentData.setChubbSentDataKey(chubbDataRecordView.getChubbDataRecordId());
        chubbSentData.setClientName(chubbDataRecordView.getClientName());
        chubbSentData.setClientFein(chubbDataRecordView.getClientFein());
        chubbSentData.setDba(chubbDataRecordView.getDba());
        chubbSentData.setClientTerminationDate(chubbDataRecordView.getClientTerminationDate());

        chubbSentData.setClientPrimaryAddressLine1(chubbDataRecordView.getClientPrimaryAddressLine1());
        chubbSentData.setClientPrimaryAddressLine2(chubbDataRecordView.getClientPrimaryAddressLine2());
        chubbSentData.setClientCity(chubbDataRecordView.getClientCity());
        chubbSentData.setClientState(chubbDataRecordView.getClientState());
        chubbSentData.setClientZip(chubbDataRecordView.getClientZip());

        chubbSentData.setClientLocationLine1(chubbDataRecordView.getClientLocationLine1());
        chubbSentData.setClientLocationLine2(chubbDataRecordView.getClientLocationLine2());
        chubbSentData.setClientLocationCity(chubbDataRecordView.getClientLocationCity());
        chubbSentData.setClientLocationState(chubbDataRecordView.getClientLocationState());
        chubbSentData.setClientLocationZip(chubbDataRecordView.getClientLocationZip());

        chubbSentData.setNaicsCode(chubbDataRecordView.getNaicsCode());
        chubbSentData.setBureauFileNumber(chubbDataRecordView.getBureauFileNumber());
        chubbSentData.setUian(chubbDataRecordView.getUian());
        chubbSentData.setClientId(chubbDataRecordView.getClientId());
        chubbSentData.setWcState(chubbDataRecordView.getWcState());
        chubbSentData.setWcClassCode(chubbDataRecordView.getWcClassCode());
        chubbSentData.setClientStartDate(chubbDataRecordView.getClientStartDate());
        chubbSentData.setBusinessEntityType(chubbDataRecordView.getBusinessEntityType());
        chubbSentData.setLocationId(chubbDataRecordView.getLocationId());
        chubbSentData.setLocationDescription(chubbDataRecordView.getLocationDescription());
        chubbSentData.setRemoteLocation(chubbDataRecordView.getRemoteLocation());

        return chubbSentData;
    }

    @Override
    public void saveChubbSentData(ChubbDataRecordView chubbDataRecordView, Long fileInstanceId)
    {
        ChubbSentData chubbSentData = convertToChubbSentData(chubbDataRecordView);

        // The sent-data row has to be saved before the link row is built, because the link takes
        // chubbSentData's id after this save.
        chubbSentDataRepository.save(chubbSentData);

        // Each call adds one link row that pairs fileInstanceId with the saved sent-data id.
        ChubbFileInstanceSentData chubbFileInstanceSentData = new ChubbFileInstanceSentData();
        chubbFileInstanceSentData.setFileInstanceId(fileInstanceId);
        chubbFileInstanceSentData.setChubbSentDataId(chubbSentData.getChubbSentDataId());

        chubbFileInstanceSentDataRepository.save(chubbFileInstanceSentData);
    }

    @Override
    public void saveChubbSentData(Iterable<ChubbDataRecordView> chubbDataRecordViews, Long fileInstanceId)
    {
        // Each view is saved with its own link row through the single-record overload. That
        // self-call does not pass through the Spring proxy, so the whole batch runs in the
        // transaction opened for this method. An empty iterable saves nothing.
        chubbDataRecordViews.forEach(chubbDataRecordView -> this.saveChubbSentData(chubbDataRecordView, fileInstanceId));
    }

    @Override
    public Iterable<ChubbSentData> findAll()
    {
        // Returns every stored sent-data row, whatever its file instance.
        return chubbSentDataRepository.findAll();
    }
}
