/*
 * A Spring component that implements FileRecordViewService over FileRecordViewRepository. The
 * class-level transaction on sithHediTransactionManager keeps the database cursor open while the
 * streamed rows are passed to the consumer.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.List;
import java.util.function.Consumer;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class FileRecordViewServiceImpl implements FileRecordViewService {

    private final FileRecordViewRepository fileRecordViewRepository;

    public FileRecordViewServiceImpl(
        FileRecordViewRepository fileRecordViewRepository) {
        this.fileRecordViewRepository = fileRecordViewRepository;
    }

    @Override
    public void mapAllMatchingFileInstanceId(Long fileInstanceId,
        Consumer<FileRecordView> fileRecordViewConsumer) {
        // Rows are read from the stream and handed to the consumer one at a time, not collected
        // into a list first. An exception thrown by the consumer stops the iteration and
        // propagates out of the transaction.
        fileRecordViewRepository.findAllByFileInstanceId(fileInstanceId)
            .forEach(fileRecordViewConsumer);
    }

    @Override
    public void mapAllMatchingFileInstanceIdAndMemberGroupOrPolicyNumber(
        Long fileInstanceId, String memberGroupOrPolicyNumber,
        Consumer<FileRecordView> fileRecordViewConsumer) {

        // The consumer also receives rows that have a null group or policy number, as well as the
        // exact matches.
        fileRecordViewRepository.findAllByFileInstanceIdAndMemberGroupOrPolicyNumber(
            fileInstanceId, memberGroupOrPolicyNumber)
            .forEach(fileRecordViewConsumer);
    }

    @Override
    public List<String> getMemberGroupOrPolicyNumbersForFileInstanceId(Long fileInstanceId) {
        // Returns the list as built by the repository query, with nulls removed and each number
        // cut by substring before duplicates are dropped.
        return fileRecordViewRepository
            .getMemberGroupOrPolicyNumbersForFileInstanceId(fileInstanceId);
    }

}
