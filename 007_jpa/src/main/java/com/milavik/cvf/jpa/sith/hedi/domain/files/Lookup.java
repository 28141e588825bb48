package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of the files lookup table: a value found by its group and name.
 */
@Entity
@Table(schema = "files")
public class Lookup {

    @Id
    private Integer id;
    private String lookupGroup;
    private String lookupName;
    private String lookupValue;

    public String getLookupGroup() {
        return lookupGroup;
    }

    public String getLookupName() {
        return lookupName;
    }

    public String getLookupValue() {
        return lookupValue;
    }
}
