package com.milavik.cvf.commons.exceptions;

/**
 * Exception when an object fails validation with a null value.
 */
public class FormatExceptionNull
       extends FormatException
{
    private static final long serialVersionUID = 7901129244380911351L;

    /**
     * Constructor.
     *
     * @param errorMessage Error message.
     */
    public FormatExceptionNull(final String errorMessage)
    {
        // The value is always null, so getMessage() in the base class has no value to show.
        super(errorMessage, null);
    }
}
