package com.milavik.cvf.commons.datatypes;

/**
 * Marks a value type which identifies something, such as a bank.
 */
public interface IIdentifier
{
}
