/*
 * Maps rows of a table in the files schema that extend TalxDemographicsBase with a
 * database-generated id and a fileInstanceId column. It stores ssn itself to back the overridden
 * accessors. The id, not ssn, is the key here, so ssn does not identify a row.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class TalxFileDemographics extends TalxDemographicsBase {

    /**
     * With IDENTITY the database assigns the id on insert, so it stays null until the entity is
     * persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    protected Long talxFileDemographicsId;

    /**
     * A plain Long column, not an association, so no related entity is loaded with it.
     */
    protected Long fileInstanceId;

    protected Integer ssn;


    @Override
    public Integer getSsn() {
        return ssn;
    }

    @Override
    public void setSsn(Integer ssn) {
        this.ssn = ssn;
    }

    public Long getTalxFileDemographicsId() {
        return talxFileDemographicsId;
    }

    public void setTalxFileDemographicsId(Long talxFileDemographicsId) {
        this.talxFileDemographicsId = talxFileDemographicsId;
    }

    public Long getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }
}
