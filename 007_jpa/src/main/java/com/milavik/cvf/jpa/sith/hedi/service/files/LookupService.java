/*
 * Declares resolving a company id from a group and a pfCorp value.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

@FunctionalInterface
public interface LookupService
{
    String lookupCompanyId(String group, String pfCorp);
}
