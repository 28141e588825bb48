/*
 * Holds one exception row for the ansi5010 schema, filled by callers only through setters, with
 * the key assigned by the database on insert and every field printed on one line by toString. The
 * class has the same simple name as java.lang.Exception, and a type in the same package wins over
 * the implicit java.lang import, so code in this package that means the standard class must write
 * it in full.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.ansi5010;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An exception recorded while a file is written, tied to the file definition, file instance, file
 * record, subscriber and member by plain ids rather than mapped relations.
 */
@Entity
@Table(schema = "ansi5010")
public class Exception
{
    /**
     * IDENTITY leaves the value to the database column, so on a new object it stays null until the
     * row is inserted; no setter exists for it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long exceptionId;

    private Long fileDefinitionId;

    private Long fileInstanceId;

    private Long fileRecordId;

    private String exceptionType;

    private String category;

    private String subCategory;

    private String detail;

    /**
     * Subscriber and member ids are text, unlike the numeric file ids above them, so leading zeros
     * survive as stored.
     */
    private String subscriberId;

    private String memberId;

    public void setFileDefinitionId(Long fileDefinitionId) {
        this.fileDefinitionId = fileDefinitionId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }

    public void setFileRecordId(Long fileRecordId) {
        this.fileRecordId = fileRecordId;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as null, and text fields inside single
        // quotes, so an empty detail shows as detail='null'.
        return "Exception{" +
                "exceptionId=" + exceptionId +
                ", fileDefinitionId=" + fileDefinitionId +
                ", fileInstanceId=" + fileInstanceId +
                ", fileRecordId=" + fileRecordId +
                ", exceptionType='" + exceptionType + '\'' +
                ", category='" + category + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", detail='" + detail + '\'' +
                ", subscriberId='" + subscriberId + '\'' +
                ", memberId='" + memberId + '\'' +
                '}';
    }
}
