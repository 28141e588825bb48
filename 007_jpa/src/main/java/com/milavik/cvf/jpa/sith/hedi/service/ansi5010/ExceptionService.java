/*
 * Stores and lists ansi5010 Exception entities, without exposing the repository to callers.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

public interface ExceptionService {
    void save(com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception exception);

    Iterable<com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception> findAll();
}
