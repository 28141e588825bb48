package com.milavik.cvf.commons.exceptions;

/**
 * Exception when a number is outside its valid range.
 */
public class FormatExceptionRange
       extends FormatException
{
    private static final long serialVersionUID = -5215487395067327413L;

    /**
     * Minimum valid value.
     */
    protected final long minimum;

    /**
     * Maximum valid value.
     */
    protected final long maximum;

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value Value that failed validation.
     * @param minimum Minimum valid value.
     * @param maximum Maximum valid value.
     */
    public FormatExceptionRange(final String message, final long value, final long minimum, final long maximum)
    {
        // The number is stored as its decimal text, so the value here is never null and getMessage
        // needs no null check.
        super(message, Long.toString(value));

        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * Gets a message describing the exception.
     *
     * @return Message describing the exception.
     */
    @Override
    public String getMessage()
    {
        // Example: value 5 with range 1 to 4 ends the message with "  Valid range: 1 to 4.  The
        // value is 5.".
        return super.getMessage() + "  Valid range: " + minimum + " to " + maximum + ".  The value is " + value + ".";
    }
}
