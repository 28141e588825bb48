package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A current NY DBL row as read by the configured data query, one per company.
 */
@Entity
@Table(schema = "files")
public class NyDblRecord extends NyDblRecordBase {

    /**
     * Company is the only identity, so rows that share a company load as one entity.
     */
    @Id
    private String company;

    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public void setCompany(String company) {
        this.company = company;
    }
}
