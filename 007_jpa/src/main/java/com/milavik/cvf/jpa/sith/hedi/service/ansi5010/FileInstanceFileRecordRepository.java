/*
 * Spring Data CRUD repository for FileInstanceFileRecord entities, keyed by Long ids, with no
 * custom queries.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileInstanceFileRecord;

import org.springframework.data.repository.CrudRepository;

public interface FileInstanceFileRecordRepository extends CrudRepository<FileInstanceFileRecord, Long> {

}
