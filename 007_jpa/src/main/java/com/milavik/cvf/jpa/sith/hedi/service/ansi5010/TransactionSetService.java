/*
 * A single-method contract that persists a TransactionSet, so a lambda can implement it.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.TransactionSet;

@FunctionalInterface
public interface TransactionSetService {
    TransactionSet save(TransactionSet transactionSet);
}
