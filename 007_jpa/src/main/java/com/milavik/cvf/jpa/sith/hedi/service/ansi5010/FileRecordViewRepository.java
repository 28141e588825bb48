/*
 * Spring Data repository with JPQL queries over FileRecordView rows of one file instance. Two
 * queries stream the rows in the same ordering, which groups each subscriber's rows together. One
 * of them also filters by group or policy number, and a third query lists the distinct group or
 * policy numbers present in the file.
 */
package com.milavik.cvf.jpa.sith.hedi.service.ansi5010;

import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.List;
import java.util.stream.Stream;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface FileRecordViewRepository extends CrudRepository<FileRecordView, Long> {

    /**
     * Rows are ordered by subscriber id, then the subscriber's own row before the others, then by
     * relationship code ('18' first, '01' second, any other code last), then by birth sequence,
     * member id, last name, first name and plan type. For example, a spouse with code 01 sorts
     * after the subscriber and before a child with code 19. Because the result is a Stream, the
     * caller must consume it inside an open transaction.
     */
    @Query(value =
        "select f " +
            "from FileRecordView f " +
            "where f.fileInstanceId = :fileInstanceId " +
            "order by f.subscriberIdentifier, " +
            "case when f.subscriberIndicator = true then 1 else 2 end, " +
            "case f.individualRelationshipCode when null then 1 when '18' then 1 when '01' then 2 else 3 end, " +
            "f.birthSequenceNumber, f.memberIdentifier, f.memberLastName, f.memberFirstName, f.planType"
    )
    Stream<FileRecordView> findAllByFileInstanceId(@Param("fileInstanceId") Long fileInstanceId);

    /**
     * Uses the same ordering as above. Rows whose group or policy number is null are kept along
     * with exact matches, so passing "G1" returns both the "G1" rows and the rows that have no
     * number.
     */
    @Query(value =
        "select f " +
            "from FileRecordView f " +
            "where f.fileInstanceId = :fileInstanceId " +
            "and (f.memberGroupOrPolicyNumber is null or f.memberGroupOrPolicyNumber = :memberGroupOrPolicyNumber) " +
            "order by " +
            "f.subscriberIdentifier, " +
            "case when f.subscriberIndicator = true then 1 else 2 end, " +
            "case f.individualRelationshipCode when null then 1 when '18' then 1 when '01' then 2 else 3 end, " +
            "f.birthSequenceNumber, f.memberIdentifier, f.memberLastName, f.memberFirstName, f.planType"
    )
    Stream<FileRecordView> findAllByFileInstanceIdAndMemberGroupOrPolicyNumber(
        @Param("fileInstanceId") Long fileInstanceId,
        @Param("memberGroupOrPolicyNumber") String memberGroupOrPolicyNumber
    );

    /**
     * Null numbers are excluded. Each number is cut with substring(..., 0, 9) before duplicates
     * are removed, so several long numbers that share that prefix yield one entry, and the list is
     * sorted on the cut value.
     */
    @Query(value =
        "select distinct substring(f.memberGroupOrPolicyNumber, 0, 9) as memberGroupOrPolicyNumber "
            + "from FileRecordView f "
            + "where f.fileInstanceId = :fileInstanceId "
            + "and f.memberGroupOrPolicyNumber is not null "
            + "order by memberGroupOrPolicyNumber")
    List<String> getMemberGroupOrPolicyNumbersForFileInstanceId(
        @Param("fileInstanceId") Long fileInstanceId
    );

}
