/*
 * Spring Data CRUD repository for ansi5010 Exception entities, keyed by Long ids.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import org.springframework.data.repository.CrudRepository;

/**
 * The fully qualified name is needed, because the simple name Exception would resolve to
 * java.lang.Exception.
 */
public interface ExceptionRepository
        extends CrudRepository<com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception, Long> {
}
