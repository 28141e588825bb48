/*
 * Read-only repository with one derived query returning a company's rows ordered newest effective
 * date first.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2CloptnEffdt;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2CloptnEffdtPrimaryKey;

import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface PsT2CloptnEffdtRepository extends Repository<PsT2CloptnEffdt, PsT2CloptnEffdtPrimaryKey> {
    Iterable<PsT2CloptnEffdt> findByCompanyOrderByEffdtDesc(String company);
}
