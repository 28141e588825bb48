package com.milavik.cvf.commons.exceptions;

import java.util.Arrays;

/**
 * Exception when a string's length is not one of the valid lengths.
 */
public class FormatExceptionLengths
       extends FormatException
{
    private static final long serialVersionUID = -1634870914725606328L;

    /**
     * Lengths the value may be.
     */
    protected final int[] validLengths;

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value Value that failed validation.  May be null.
     * @param validLengths Lengths the value may be.
     */
    public FormatExceptionLengths(final String message, final String value, final int[] validLengths)
    {
        super(message, value);

        // Cloned so later changes to the caller's array cannot alter the lengths reported in the
        // message.
        this.validLengths = validLengths.clone();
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

        if (value == null)
        {
            valueString = "  The value is null.";
        }
        else
        {
            valueString = "  The value is " + value.length() + " characters long.  The value is \"" + value + "\".";
        }

        // Example: lengths {7, 10} and value "abc" add "  Valid lengths: [7, 10].  The value is 3
        // characters long.  The value is "abc"." after the message.
        return super.getMessage() + "  Valid lengths: " + Arrays.toString(validLengths) + "." + valueString;
    }
}
