/*
 * A Spring component that implements ExceptionService by handing each call to ExceptionRepository,
 * which Spring injects through the constructor. The class-level annotation runs every public
 * method in a transaction on the sithHediTransactionManager bean.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * The transaction manager is named explicitly, so these writes go through the
 * sithHediTransactionManager bean rather than a default one.
 */
@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class ExceptionServiceImpl implements ExceptionService {

    private final ExceptionRepository exceptionRepository;

    public ExceptionServiceImpl(ExceptionRepository exceptionRepository) {
        this.exceptionRepository = exceptionRepository;
    }

    @Override
    public void save(com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception exception) {
        exceptionRepository.save(exception);
    }

    @Override
    public Iterable<com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.Exception> findAll() {
        return exceptionRepository.findAll();
    }
}
