/*
 * CRUD repository for NyDblFileSentRecordView rows with one derived query.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblFileSentRecordView;

import org.springframework.data.repository.CrudRepository;

public interface NyDblFileSentRecordViewRepository extends CrudRepository<NyDblFileSentRecordView, Long>
{
    /**
     * Derived from the method name: every row, sorted ascending by fileInstanceId.
     */
    Iterable<NyDblFileSentRecordView> findAllByOrderByFileInstanceId();
}
