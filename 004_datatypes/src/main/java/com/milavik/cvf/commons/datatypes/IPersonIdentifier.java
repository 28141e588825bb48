package com.milavik.cvf.commons.datatypes;

/**
 * Marks a value type which identifies a person, such as a national identifier.
 */
public interface IPersonIdentifier extends IIdentifier
{
}
