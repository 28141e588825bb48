/*
 * Maps a table in the files schema keyed by ssn, storing ssn itself to back the ssn accessors it
 * overrides from TalxDemographicsBase.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(schema = "files")
public class TalxDemographics extends TalxDemographicsBase {

    /**
     * No generator is declared, so ssn must be set before persisting.
     */
    @Id
    protected Integer ssn;

    @Override
    public Integer getSsn() {
        return ssn;
    }

    @Override
    public void setSsn(Integer ssn) {
        this.ssn = ssn;
    }
}
