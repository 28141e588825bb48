/*
 * Pushes the FileRecordView rows of one file instance, optionally filtered by group or policy
 * number, into a caller-supplied consumer, and lists the group or policy numbers in that file.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.List;
import java.util.function.Consumer;

public interface FileRecordViewService {
    /**
     * The consumer receives one call per row, in the repository's subscriber-grouped order.
     */
    void mapAllMatchingFileInstanceId(Long fileInstanceId,
        Consumer<FileRecordView> fileRecordViewConsumer);

    void mapAllMatchingFileInstanceIdAndMemberGroupOrPolicyNumber(
        Long fileInstanceId, String memberGroupOrPolicyNumber,
        Consumer<FileRecordView> fileRecordViewConsumer);

    List<String> getMemberGroupOrPolicyNumbersForFileInstanceId(Long fileInstanceId);
}
