/*
 * CRUD repository whose derived query returns all rows for one company, ordered newest effective
 * date first.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2Chubbpolnbrs;
import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2ChubbpolnbrsPrimaryKey;

import org.springframework.data.repository.CrudRepository;

public interface PsT2ChubbpolnbrsRepository extends CrudRepository<PsT2Chubbpolnbrs, PsT2ChubbpolnbrsPrimaryKey> {
    Iterable<PsT2Chubbpolnbrs> findByCompanyOrderByEffdtDesc(String company);
}
