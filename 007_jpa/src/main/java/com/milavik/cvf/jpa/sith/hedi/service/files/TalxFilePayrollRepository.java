/*
 * Spring Data CRUD repository for TalxFilePayroll entities with Long ids; it adds no queries.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFilePayroll;

import org.springframework.data.repository.CrudRepository;

public interface TalxFilePayrollRepository extends CrudRepository<TalxFilePayroll, Long>
{
}
