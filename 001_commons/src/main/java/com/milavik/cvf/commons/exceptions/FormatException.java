package com.milavik.cvf.commons.exceptions;

/**
 * Exception when a value fails validation.
 */
public class FormatException
       extends RuntimeException
{
    /**
     * The value is kept as given; each subclass's getMessage appends it, so a null must be handled
     * there.
     */
    private static final long serialVersionUID = 2931524470162409373L;

    /**
     * Value that failed validation.  May be null.
     */
    protected final String value;

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param value Value that failed validation.  May be null.
     */
    public FormatException(final String message, final String value)
    {
        super(message);

        this.value = value;
    }

}
