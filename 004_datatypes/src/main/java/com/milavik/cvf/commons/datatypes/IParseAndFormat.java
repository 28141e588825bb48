package com.milavik.cvf.commons.datatypes;

/**
 * A value type that is parsed from, and formatted to, a formatted representation (for display)
 * and an unformatted representation (for storage).
 */
public interface IParseAndFormat
{
    /**
     * Get the formatted representation of the value.
     * @return The formatted representation of the value.
     */
    String formatFormatted();

    /**
     * Get the unformatted (database) representation of the value.
     * @return The unformatted representation of the value.
     */
    String formatUnformatted();
}
