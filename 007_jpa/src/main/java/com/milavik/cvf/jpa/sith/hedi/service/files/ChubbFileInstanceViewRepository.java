package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;

import org.springframework.data.repository.Repository;

@FunctionalInterface
public interface ChubbFileInstanceViewRepository extends Repository<ChubbFileInstanceView, Long>
{
    /**
     * Returns whatever the derived findOne query yields for an id with no match.
     */
    ChubbFileInstanceView findOne(Long fileInstanceId);
}
