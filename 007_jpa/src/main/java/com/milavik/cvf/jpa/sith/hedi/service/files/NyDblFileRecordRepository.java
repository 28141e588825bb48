/*
 * Spring Data CRUD repository for NyDblFileRecord entities with Long ids; it adds no queries of
 * its own.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.NyDblFileRecord;

import org.springframework.data.repository.CrudRepository;

public interface NyDblFileRecordRepository extends CrudRepository<NyDblFileRecord, Long>
{
}
