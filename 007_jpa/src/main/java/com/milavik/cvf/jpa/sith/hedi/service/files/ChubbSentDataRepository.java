/*
 * CRUD repository for saved Chubb sent-data rows, keyed by a Long id.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentData;

import org.springframework.data.repository.CrudRepository;

public interface ChubbSentDataRepository extends CrudRepository<ChubbSentData, Long>
{
}
