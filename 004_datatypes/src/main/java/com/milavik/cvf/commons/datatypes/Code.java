package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;

/**
 * A value which must be one of a fixed list of codes, each paired with a name, such as
 * {"M", "Male"}.
 */
public abstract class Code
{
    /**
     * An array of code/name pairs [index][0 = code, 1 = name].
     */
    protected final String[][] codes;

    /**
     * The index of the code/name pair of this value (<0 indicates there is no value).
     */
    protected final int codeIndex;

    /**
     * @param codes An array of code/name pairs [index][0 = code, 1 = name].
     * @param className The name of the class, for the error message.
     * @param value The code, or the name when useName is true.
     * @param useName Match value against the names instead of the codes.
     * @throws FormatExceptionCode if the value matches no code (or name).
     */
    protected Code(String[][] codes, String className, String value, boolean useName)
    {
        this.codes = codes;
        this.codeIndex = findIndex(codes, className, value, useName ? 1 : 0);
    }

    private static int findIndex(String[][] codes, String className, String value, int column)
    {
        if (value == null)
            return -1;
        // The first match wins.
        for (int i = 0; i < codes.length; ++i)
        {
            if (value.equals(codes[i][column]))
                return i;
        }
        throw new FormatExceptionCode("The value" + (column == 1 ? " name" : "") + " is not valid for " + className + ".", value);
    }

    /**
     * @return The name of the code, such as "Male", or null when there is no value.
     */
    public String formatFormatted()
    {
        return codeIndex < 0 ? null : codes[codeIndex][1];
    }

    /**
     * @return The code, such as "M", or null when there is no value.
     */
    public String formatUnformatted()
    {
        return codeIndex < 0 ? null : codes[codeIndex][0];
    }
}
