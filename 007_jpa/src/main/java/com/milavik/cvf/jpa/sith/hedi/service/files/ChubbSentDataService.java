/*
 * Declares reading sent Chubb data for a plan year and file definition, converting a data record
 * view into sent data, saving one or many views against a file instance, and listing all sent
 * data.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSent;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentData;

import java.util.List;

public interface ChubbSentDataService
{
    List<ChubbSent> getSentChubbDataOrdered(Integer planYear, String fileDefinitionName);

    ChubbSent createChubbSentData(ChubbDataRecordView chubbDataRecordView);

    void saveChubbSentData(ChubbDataRecordView chubbDataRecordView, Long fileInstanceId);

    void saveChubbSentData(Iterable<ChubbDataRecordView> chubbDataRecordViews, Long fileInstanceId);

    Iterable<ChubbSentData> findAll();
}
