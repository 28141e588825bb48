/*
 * Picks the latest address by loading every row sorted ascending by effective date and keeping the
 * last one.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2PeoAddress;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class PsT2PeoAddressServiceImpl implements PsT2PeoAddressService {
    public PsT2PeoAddressServiceImpl(PsT2PeoAddressRepository psT2PeoAddressRepository) {
        this.psT2PeoAddressRepository = psT2PeoAddressRepository;
    }

    @Override
    public PsT2PeoAddress getLatestAddress() {
        PsT2PeoAddress result = null;
        // Each iteration overwrites result, so the row with the greatest effdt is returned; ties
        // go to whichever row the database lists last, and an empty table gives null.
        for (PsT2PeoAddress psT2PeoAddress : psT2PeoAddressRepository.findAllOrderByEffdt()) {
            result = psT2PeoAddress;
        }
        return result;
    }

    private final PsT2PeoAddressRepository psT2PeoAddressRepository;
}
