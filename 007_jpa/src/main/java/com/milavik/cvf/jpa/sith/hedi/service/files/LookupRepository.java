/*
 * Exposes only a findAll over lookup rows, which LookupServiceImpl loads into its cache.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.Lookup;

import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface LookupRepository extends Repository<Lookup, Integer>
{
    Iterable<Lookup> findAll();
}
