package com.milavik.cvf.commons.exceptions;

/**
 * Exception when a part of a string fails validation.
 */
public class FormatExceptionSubstring
       extends FormatException
{
    private static final long serialVersionUID = 4395016725388470297L;

    /**
     * Index of the first character that failed validation.
     */
    protected final int start;

    /**
     * Index after the last character that failed validation.
     */
    protected final int endExclusive;

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value Value that failed validation.  May be null.
     * @param position Index of the character that failed validation.
     */
    public FormatExceptionSubstring(final String message, final String value, final int position)
    {
        // A single position marks one character: position 3 gives start 3 and endExclusive 4.
        this(message, value, position, position + 1);
    }

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value Value that failed validation.  May be null.
     * @param start Index of the first character that failed validation.
     * @param endExclusive Index after the last character that failed validation.
     */
    public FormatExceptionSubstring(final String message, final String value, final int start, final int endExclusive)
    {
        super(message, value);

        // The indexes are not checked against the value or each other; they are only written into
        // the message.
        this.start = start;
        this.endExclusive = endExclusive;
    }

    /**
     * Gets a message describing the exception.
     *
     * @return Message describing the exception.
     */
    @Override
    public String getMessage()
    {
        // A null value has no text to point into, so the indexes are left out of the message.
        if (value == null)
        {
            return super.getMessage() + "  The value is null.";
        }

        // Example: value "55a" at position 2 ends with "the error is at characters 2 to 3
        // (exclusive)."
        return super.getMessage() + "  The value is \"" + value + "\"; the error is at characters " + start + " to " +
            endExclusive + " (exclusive).";
    }
}
