package com.milavik.cvf.commons.exceptions;

/**
 * Exception when an object fails validation.
 */
public class FormatExceptionCode
       extends FormatException
{
    private static final long serialVersionUID = 7404280294813940261L;

    /**
     * Constructor.
     *
     * @param errorMessage Error message.  Cannot be null.
     * @param value Value that failed validation.  May be null.
     */
    public FormatExceptionCode(final String errorMessage, final String value)
    {
        super(errorMessage, value);
    }

    /**
     * Constructor.
     *
     * @param errorMessage Error message.  Cannot be null.
     * @param value Value that failed validation.
     */
    public FormatExceptionCode(final String errorMessage, final int value)
    {
        // The int is stored as its decimal text, so 42 prints as "42" in quotes.
        this(errorMessage, Integer.toString(value));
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

        // value comes from FormatException; a null value prints as the words "is null" rather than
        // "null" in quotes.
        if (value == null)
        {
            valueString = "  The value is null.";
        }
        else
        {
            valueString = "  The value is \"" + value + "\".";
        }

        // The base message should end in a sentence, since the value text begins with two spaces.
        return super.getMessage() + valueString;
    }
}
