/*
 * CRUD repository for TalxFileSentPayrollView rows.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentPayrollView;

import org.springframework.data.repository.CrudRepository;

public interface TalxFileSentPayrollViewRepository extends CrudRepository<TalxFileSentPayrollView, Long>
{
    /**
     * Derived from the name: all rows in ascending fileInstanceId order.
     */
    Iterable<TalxFileSentPayrollView> findAllByOrderByFileInstanceId();
}
