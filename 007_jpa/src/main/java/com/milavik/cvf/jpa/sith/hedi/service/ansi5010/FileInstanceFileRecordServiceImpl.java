/*
 * A Spring component that implements FileInstanceFileRecordService on top of
 * FileInstanceFileRecordRepository, inside sithHediTransactionManager transactions. Deletion walks
 * the given ids and removes each one through the repository.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileInstanceFileRecord;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class FileInstanceFileRecordServiceImpl implements FileInstanceFileRecordService {

    private final FileInstanceFileRecordRepository fileInstanceFileRecordRepository;

    public FileInstanceFileRecordServiceImpl(FileInstanceFileRecordRepository fileInstanceFileRecordRepository) {
        this.fileInstanceFileRecordRepository = fileInstanceFileRecordRepository;
    }

    @Override
    public void deleteAll(Iterable<Long> fileInstanceFileRecordIds) {
        // Each id is deleted with its own deleteById call, but all of them run in one transaction.
        // A runtime exception on any id therefore rolls back the earlier deletions, an empty
        // iterable deletes nothing, and a null iterable throws NullPointerException.
        fileInstanceFileRecordIds.forEach(fileInstanceFileRecordRepository::deleteById);
    }

    @Override
    public Iterable<FileInstanceFileRecord> findAll() {
        return fileInstanceFileRecordRepository.findAll();
    }

}
