package com.milavik.cvf.commons.exceptions;

/**
 * Exception when a string's length fails validation.
 */
public class FormatExceptionLength
       extends FormatException
{
    private static final long serialVersionUID = -3054746734839458503L;

    /**
     * Maximum length the value must be.
     */
    protected final long maximumLength;

    /**
     * Minimum length the value may be.
     */
    protected final long minimumLength;

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value Value that failed validation.  May be null.
     * @param maximumLength Maximum length that the value must be.
     */
    public FormatExceptionLength(final String message, final String value, final int maximumLength)
    {
        // A minimum of -1 marks "no minimum", so the message shows only the maximum.
        this(message, value, maximumLength, -1);
    }

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value Value that failed validation.  May be null.
     * @param maximumLength Maximum length that the value may be.
     * @param minimumLength Minimum length that the value must be.
     */
    public FormatExceptionLength(final String message, final String value, final int maximumLength, final int minimumLength)
    {
        super(message, value);

        this.maximumLength = maximumLength;
        this.minimumLength = minimumLength;
    }

    /**
     * Gets a message describing the exception.
     *
     * @return Message describing the exception.
     */
    @Override
    public String getMessage()
    {
        String validLengthsString;
        String valueString;

        // Equal bounds are checked first, so a fixed length is reported as one value even if both
        // are -1.
        if (minimumLength == maximumLength)
        {
            validLengthsString = "  Valid length: " + minimumLength + ".";
        }
        else if (minimumLength == -1)
        {
            validLengthsString = "  Maximum length: " + maximumLength + ".";
        }
        else
        {
            validLengthsString = "  Valid lengths: " + minimumLength + " to " + maximumLength + ".";
        }

        if (value == null)
        {
            valueString = "  The value is null.";
        }
        else
        {
            // Example: "abc" gives "  The value is 3 characters long.  The value is "abc"."; a
            // length of 1 uses "character".
            valueString = "  The value is " + value.length() + " character" + (value.length() == 1 ? "" : "s") +
                " long.  The value is \"" + value + "\".";
        }

        return super.getMessage() + validLengthsString + valueString;
    }
}
