/*
 * CRUD repository for the link rows that join a file instance to saved Chubb sent data.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceSentData;

import org.springframework.data.repository.CrudRepository;

public interface ChubbFileInstanceSentDataRepository extends CrudRepository<ChubbFileInstanceSentData, Long>
{
}
