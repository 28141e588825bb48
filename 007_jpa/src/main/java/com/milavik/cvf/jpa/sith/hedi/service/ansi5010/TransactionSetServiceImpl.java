/*
 * A Spring component that implements TransactionSetService by saving through
 * TransactionSetRepository inside a sithHediTransactionManager transaction.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.TransactionSet;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TransactionSetServiceImpl implements TransactionSetService {

    private final TransactionSetRepository transactionSetRepository;

    public TransactionSetServiceImpl(TransactionSetRepository transactionSetRepository) {
        this.transactionSetRepository = transactionSetRepository;
    }

    @Override
    public TransactionSet save(TransactionSet transactionSet) {
        // Callers should use the returned entity, because save may return a different managed
        // instance that carries generated values.
        return transactionSetRepository.save(transactionSet);
    }
}
