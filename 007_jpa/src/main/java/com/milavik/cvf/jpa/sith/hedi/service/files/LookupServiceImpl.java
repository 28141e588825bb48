/*
 * Resolves company ids from lookup rows held in an in-memory map, which is filled from the
 * repository on first use.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.Lookup;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class LookupServiceImpl implements LookupService
{
    private final LookupRepository lookupRepository;
    /**
     * Keys are the group and the lookup name joined by a hyphen. Once the map is filled it is
     * never reloaded, so this instance does not see later table changes.
     */
    private final Map<String, String> cache = new HashMap<>();

    public LookupServiceImpl(LookupRepository lookupRepository)
    {
        this.lookupRepository = lookupRepository;
    }

    @Override
    public String lookupCompanyId(String group, String pfCorp)
    {
        // If the table has no rows, the map stays empty and the full load runs again on every
        // call.
        if (cache.isEmpty())
        {
            for (Lookup lookup : lookupRepository.findAll())
            {
                String key = createKey(lookup);
                String value = lookup.getLookupValue();

                cache.put(key, value);
            }
        }

        String result = cache.get(createKey(group, pfCorp));

        if (result == null)
        {
            // Falls back to the group's wildcard entry. For group G and pfCorp P, key G-P is tried
            // first, then G-*. The result is null when neither exists.
            return cache.get(createKey(group, "*"));
        }

        return result;
    }

    private String createKey(Lookup lookup)
    {
        return createKey(lookup.getLookupGroup(), lookup.getLookupName());
    }

    private String createKey(String group, String pfCorp)
    {
        return group + "-" + pfCorp;
    }
}
