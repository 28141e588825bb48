package com.milavik.cvf.commons.datatypes;

/**
 * API for an instance of Sex.
 * Sex is determined by the following codes:
 * <PRE>
 *      M = Male,
 *      F = Female,
 *      U = Unknown </PRE>
 * */
public class Sex extends Code
{
    /**
     * Each row pairs a code with its name; useName selects which column the input is matched
     * against.
     */
    protected final static String[][] sexCodes = {{"M", "Male"}, {"F", "Female"}, {"U", "Unknown"}};
    public Sex(String sex)
    {
        this(sex, false);
    }
    public Sex(String sex, boolean useName)
    {
        super(sexCodes, "com.milavik.cvf.commons.datatypes.Sex", sex, useName);
    }
    /**
     * Takes the full name, such as "Male", rather than the one-letter code.
     */
    public static Sex parseFormatted(String sexAsName)
    {
        return new Sex(sexAsName, true);
    }
    /**
     * Takes the one-letter code, such as "M".
     */
    public static Sex parseUnformatted(String sexAsCode)
    {
        return new Sex(sexAsCode);
    }
}
