package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;

/**
 * A value which must be one of a fixed list of codes, each paired with a name, such as
 * {"M", "Male"}.
 */
public abstract class Code
{
    /**
     * @param codes An array of code/name pairs [index][0 = code, 1 = name].
     * @param className The name of the class, for the error message.
     * @param value The code, or the name when useName is true; null is no value.
     * @param useName Match value against the names instead of the codes.
     * @throws FormatExceptionCode if the value matches no code (or name).
     */
    protected Code(String[][] codes, String className, String value, boolean useName)
    {
        // A null value means no value and is accepted without looking at the list.
        if (value == null)
            return;
        // Column 0 holds the codes and column 1 the names; equals makes the match exact and
        // case-sensitive.
        final int column = useName ? 1 : 0;
        for (int i = 0; i < codes.length; ++i)
        {
            if (value.equals(codes[i][column]))
                return;
        }
        // Reached when no row matches, which includes an empty codes array.
        throw new FormatExceptionCode("The value" + (useName ? " name" : "") + " is not valid for " + className + ".", value);
    }
}
