/*
 * Spring Data repository for FileInstanceView entities, keyed by Long, with one lookup by file
 * instance id.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileInstanceView;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public interface FileInstanceViewRepository extends CrudRepository<FileInstanceView, Long> {
    /**
     * A derived query on fileInstanceId. It returns null when no row matches and throws when more
     * than one row matches.
     */
    FileInstanceView findOneByFileInstanceId(Long fileInstanceId);
}
