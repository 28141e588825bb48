/*
 * Contract for getting the address row with the latest effective date.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2PeoAddress;

@FunctionalInterface
public interface PsT2PeoAddressService {
    PsT2PeoAddress getLatestAddress();
}
