/*
 * Maps one row of a table in the ansi5010 schema that pairs a file-instance id with a file-record
 * id under its own generated key; both ids are plain numbers, so loading a row fetches neither
 * referenced row.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.ansi5010;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "ansi5010")
public class FileInstanceFileRecord
{
    /**
     * The database assigns this on insert, so it stays null until the entity is first saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long fileInstanceFileRecordId;

    private Long fileInstanceId;

    private Long fileRecordId;

    public Long getFileInstanceFileRecordId() {
        return fileInstanceFileRecordId;
    }

    public void setFileInstanceFileRecordId(Long fileInstanceFileRecordId) {
        this.fileInstanceFileRecordId = fileInstanceFileRecordId;
    }

    public Long getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }

    public Long getFileRecordId() {
        return fileRecordId;
    }

    public void setFileRecordId(Long fileRecordId) {
        this.fileRecordId = fileRecordId;
    }

    @Override
    public String toString() {
        return "FileInstanceFileRecord{" +
                "fileInstanceFileRecordId=" + fileInstanceFileRecordId +
                ", fileInstanceId=" + fileInstanceId +
                ", fileRecordId=" + fileRecordId +
                '}';
    }
}
