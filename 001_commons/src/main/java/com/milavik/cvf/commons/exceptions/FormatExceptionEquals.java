package com.milavik.cvf.commons.exceptions;

/**
 * Exception when two values are not equal.
 */
public class FormatExceptionEquals extends FormatException
{
    private static final long serialVersionUID = 1646012295536328312L;

    /**
     * Second string that failed validation.
     */
    protected final String value2;

    /**
     * Name for the first value.
     */
    protected String valueName;

    /**
     * Name for the second value.
     */
    protected String value2Name;

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value1 Value that failed validation.  May be null.
     * @param value2 Value that failed validation.  May be null.
     */
    public FormatExceptionEquals(final String message, final String value1, final String value2)
    {
        // Default names make the message read like "and the second value is ...".
        this(message, value1, value2, "first value", "second value");
    }

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value1 Value that failed validation.  May be null.
     * @param value2 Value that failed validation.  May be null.
     * @param value1Name Name to use when displaying the first value.
     * @param value2Name Name to use when displaying the second value.
     */
    public FormatExceptionEquals(final String message, final String value1, final String value2, final String value1Name,
        final String value2Name)
    {
        // The first value is stored in FormatException's value field; only the second and the
        // names live here.
        super(message, value1);

        this.value2 = value2;
        // valueName is stored but getMessage() here only uses value2Name.
        this.valueName = value1Name;
        this.value2Name = value2Name;
    }

    /**
     * Gets a message describing the exception.
     *
     * @return Message describing the exception.
     */
    @Override
    public String getMessage()
    {
        String valueString;

        if (value2 == null)
        {
            valueString = "and the " + value2Name + " is null";
        }
        else
        {
            valueString = "and the " + value2Name + " is \"" + value2 + "\"";
        }

        // The suffix begins with "and the" and no leading space, so the base message must end in a
        // way that reads with it.
        return super.getMessage() + valueString;
    }
}
