/*
 * Seeds rows straight into the view table through JdbcTemplate, then reads them back through the
 * service's callback and through its group number query.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * The record view queries of the ansi5010 job: the member order the loops rely on and the group or
 * policy numbers that split a file into transaction sets. The test runs in a transaction that is
 * rolled back.
 */
@SpringBootTest
@Transactional(transactionManager = "sithHediTransactionManager")
class FileRecordViewServiceTest
{
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private FileRecordViewService fileRecordViewService;

    /**
     * The insert's column order matches the parameter order; a null birthSequence or groupNumber
     * is written as SQL null.
     */
    private void insert(long id, long fileInstanceId, String subscriber, boolean isSubscriber, String relationship,
                        Integer birthSequence, String member, String planType, String groupNumber) {
        jdbcTemplate.update("insert into ansi5010.file_record_view (file_instance_file_record_id, file_instance_id,"
                + " subscriber_identifier, subscriber_indicator, individual_relationship_code, birth_sequence_number,"
                + " member_identifier, plan_type, member_group_or_policy_number) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                id, fileInstanceId, subscriber, isSubscriber, relationship, birthSequence, member, planType, groupNumber);
    }

    /**
     * mapAllMatchingFileInstanceId hands each row to the consumer in the order it delivers them,
     * so the returned ids show that order.
     */
    private List<Long> ids(long fileInstanceId) {
        List<FileRecordView> fileRecordViews = new ArrayList<>();
        fileRecordViewService.mapAllMatchingFileInstanceId(fileInstanceId, fileRecordViews::add);
        return fileRecordViews.stream().map(FileRecordView::getFileInstanceFileRecordId).collect(Collectors.toList());
    }

    @Test
    void membersComeBySubscriberThenSubscriberSpouseAndOthersAndGroupNumbersByTheirFirstEightCharacters() {
        // Expected order traced: S1 comes before S2. Within S1 the two subscriber rows come first,
        // DEN (6) before MED (5), then relationship 01 (4), then the two 19 rows by birth
        // sequence, 1 (3) before 2 (2). S2's row 1 is last. Row 7 belongs to file 8201 and must
        // not appear.
        insert(1, 8200, "S2", true, "18", null, "M20", "MED", "GRPB0002X");
        insert(2, 8200, "S1", false, "19", 2, "M13", "MED", null);
        insert(3, 8200, "S1", false, "19", 1, "M14", "MED", null);
        insert(4, 8200, "S1", false, "01", null, "M12", "MED", "GRPA0001Y");
        insert(5, 8200, "S1", true, "18", null, "M11", "MED", "GRPA0001X");
        insert(6, 8200, "S1", true, "18", null, "M11", "DEN", "GRPA0001X");
        insert(7, 8201, "S0", true, "18", null, "M00", "MED", "GRPC0003X");

        assertEquals(List.of(6L, 5L, 4L, 3L, 2L, 1L), ids(8200));
        // Rows 5, 6 and 4 carry GRPA0001X, GRPA0001X and GRPA0001Y, which collapse to one
        // GRPA0001; null group numbers add nothing, and the GRPC value of file 8201 is excluded.
        assertEquals(List.of("GRPA0001", "GRPB0002"), fileRecordViewService.getMemberGroupOrPolicyNumbersForFileInstanceId(8200L));
    }
}
