/*
 * Looks up a FileInstanceView, or only its file definition name, by file instance id.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileInstanceView;

public interface FileInstanceViewService {
    FileInstanceView getFileInstanceView(Long fileInstanceId);
    String getFileDefinitionName(Long fileInstanceId);
}
