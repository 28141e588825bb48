/*
 * Entity in the files schema with an IDENTITY-generated key, a file instance id, and its own
 * company column. That column backs the getCompany and setCompany methods it overrides from
 * NyDblRecordBase.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class NyDblFileRecord extends NyDblRecordBase {

    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long nyDblFileRecordId;
    private String company;
    private Long fileInstanceId;

    public Long getNyDblFileRecordId() {
        return nyDblFileRecordId;
    }

    public void setNyDblFileRecordId(Long nyDblFileRecordId) {
        this.nyDblFileRecordId = nyDblFileRecordId;
    }

    /**
     * Returns this entity's own company field, so this class's mapped column supplies the value.
     */
    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public void setCompany(String company) {
        this.company = company;
    }

    public Long getFileInstanceId() {
        return fileInstanceId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }
}
