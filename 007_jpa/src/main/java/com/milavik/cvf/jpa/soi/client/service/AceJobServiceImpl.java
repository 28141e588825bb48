/*
 * Prints each AceJob's file name to standard output, in id order. It reads the rows from the
 * repository stream inside a transaction on the client manager.
 */
package com.milavik.cvf.jpa.soi.client.service;

import com.milavik.cvf.jpa.soi.client.domain.AceJob;

import java.util.stream.Stream;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * The transaction is needed because the streaming query fails outside one, and naming the manager
 * routes it to the client database.
 */
@Component
@Transactional(transactionManager = "soiClientTransactionManager")
public class AceJobServiceImpl implements AceJobService {

    private final AceJobRepository aceJobRepository;

    public AceJobServiceImpl(AceJobRepository aceJobRepository) {
        this.aceJobRepository = aceJobRepository;
    }

    @Override
    public void printAllIds() {
        // Try-with-resources closes the stream and releases its cursor even if printing throws.
        try (Stream<AceJob> stream = aceJobRepository.streamAll()) {
            // Prints the file name, not the id. A null name prints as "null".
            stream.forEach(job -> System.out.println(job.getFileName()));
        }
    }
}
