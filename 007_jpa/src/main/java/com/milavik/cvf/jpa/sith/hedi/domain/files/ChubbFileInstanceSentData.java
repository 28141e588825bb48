/*
 * Maps one link row in the files schema that pairs a fileInstanceId with a chubbSentDataId, each a
 * plain Long column rather than a JPA relationship, so no join, cascade or existence check happens
 * through this entity.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class ChubbFileInstanceSentData {
    /**
     * IDENTITY leaves the key to the database column, so it stays null until the insert runs and
     * is filled in once persist is flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long chubbFileInstanceSentDataId;
    private Long fileInstanceId;
    private Long chubbSentDataId;

    public Long getChubbFileInstanceSentDataId() {
        return chubbFileInstanceSentDataId;
    }

    public void setChubbFileInstanceSentDataId(Long chubbFileInstanceSentDataId) {
        this.chubbFileInstanceSentDataId = chubbFileInstanceSentDataId;
    }

    public Long getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }

    public Long getChubbSentDataId() {
        return chubbSentDataId;
    }

    public void setChubbSentDataId(Long chubbSentDataId) {
        this.chubbSentDataId = chubbSentDataId;
    }
}
