/*
 * Deletes FileInstanceFileRecord rows by id and lists all of them.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileInstanceFileRecord;

public interface FileInstanceFileRecordService {
    void deleteAll(Iterable<Long> fileInstanceFileRecordIds);

    Iterable<FileInstanceFileRecord> findAll();
}
