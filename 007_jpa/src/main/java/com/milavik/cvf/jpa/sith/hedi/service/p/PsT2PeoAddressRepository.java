/*
 * Repository with a single JPQL query returning every address row sorted by effective date, oldest
 * first, since order by defaults to ascending.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2PeoAddress;

import java.sql.Date;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface PsT2PeoAddressRepository extends Repository<PsT2PeoAddress, Date> {
    @Query("select p from PsT2PeoAddress p order by p.effdt")
    Iterable<PsT2PeoAddress> findAllOrderByEffdt();

}
