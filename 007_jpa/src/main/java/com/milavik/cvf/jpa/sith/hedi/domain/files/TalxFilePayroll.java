/*
 * Maps rows of a table in the files schema that extend TalxPayrollBase with a database-generated
 * id and a fileInstanceId column, and stores key to back the key accessors it overrides.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class TalxFilePayroll extends TalxPayrollBase {

    /**
     * With IDENTITY the database assigns the id on insert, so a new instance has a null id until
     * it is persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    protected Long talxFilePayrollId;

    /**
     * A plain Long column with no association mapping.
     */
    protected Long fileInstanceId;

    protected String key;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    public Long getTalxFilePayrollId() {
        return talxFilePayrollId;
    }

    public void setTalxFilePayrollId(Long talxFilePayrollId) {
        this.talxFilePayrollId = talxFilePayrollId;
    }

    public Long getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }
}
