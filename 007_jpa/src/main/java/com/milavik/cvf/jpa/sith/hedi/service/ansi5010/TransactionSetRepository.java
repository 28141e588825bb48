/*
 * Spring Data CRUD repository for TransactionSet entities, keyed by Long ids.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.TransactionSet;

import org.springframework.data.repository.CrudRepository;

public interface TransactionSetRepository extends CrudRepository<TransactionSet, Long> {
}
