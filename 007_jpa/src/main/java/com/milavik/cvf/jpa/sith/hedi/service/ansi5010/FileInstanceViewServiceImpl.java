/*
 * A Spring component that reads FileInstanceView rows through FileInstanceViewRepository, inside
 * sithHediTransactionManager transactions. Both public methods rely on the same single-row lookup
 * by file instance id, and the second one then extracts the definition name.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileInstanceView;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class FileInstanceViewServiceImpl implements FileInstanceViewService {

    private final FileInstanceViewRepository fileInstanceViewRepository;

    public FileInstanceViewServiceImpl(
        FileInstanceViewRepository fileInstanceViewRepository) {
        this.fileInstanceViewRepository = fileInstanceViewRepository;
    }

    @Override
    public FileInstanceView getFileInstanceView(Long fileInstanceId) {
        // Returns null when no view exists for the id.
        return fileInstanceViewRepository.findOneByFileInstanceId(fileInstanceId);
    }

    @Override
    public String getFileDefinitionName(final Long fileInstanceId) {
        // This method does not check for null, so an id with no view makes the helper below throw
        // NullPointerException.
        FileInstanceView fileInstanceView = fileInstanceViewRepository
            .findOneByFileInstanceId(fileInstanceId);
        return getFileDefinitionName(fileInstanceView);
    }

    private String getFileDefinitionName(FileInstanceView fileInstanceView) {
        return fileInstanceView.getFileDefinitionName();
    }

}
