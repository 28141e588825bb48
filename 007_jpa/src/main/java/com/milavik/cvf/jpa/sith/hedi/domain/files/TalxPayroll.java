package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A current payroll row as read by the configured payroll query, identified by its key.
 */
@Entity
@Table(schema = "files")
public class TalxPayroll extends TalxPayrollBase {

    /**
     * Key is the only identity, so rows that share a key load as one entity.
     */
    @Id
    protected String key;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }
}
