package com.milavik.cvf.commons.exceptions;

/**
 * Exception that carries an exception code.
 */
public class ExceptionCodeMilaVik
       extends ExceptionCode
{
    private static final long serialVersionUID = -3201866284237554013L;

    /**
     * Not final, because setCode() may change the code after construction, for example when an
     * exception is rethrown with a more specific code.
     */
    private int code;

    /**
     * Constructor
     *
     * @param code The exception code that is associated with this exception.
     * @param message Optional message.
     */
    public ExceptionCodeMilaVik(final int code, final String message)
    {
        // The message goes to RuntimeException; the code is kept only in this field.
        super(message);

        this.code = code;
    }

    /**
     * Constructor
     *
     * @param code The exception code that is associated with this exception.
     * @param message Optional message.
     * @param cause Cause of the exception.
     */
    public ExceptionCodeMilaVik(final int code, final String message, final Throwable cause)
    {
        super(message, cause);

        this.code = code;
    }

    /**
     * Constructor
     *
     * @param code The exception code that is associated with this exception.
     * @param cause Cause of the exception.
     */
    public ExceptionCodeMilaVik(final int code, final Throwable cause)
    {
        // With only a cause, RuntimeException takes the cause's toString() as its message.
        super(cause);

        this.code = code;
    }

    /**
     * Gets the exception code that was associated with this exception.
     *
     * @return The exception code that was associated with this exception.
     */
    @Override
    public int getCode()
    {
        return code;
    }

    /**
     * Sets the exception code that is associated with this exception.
     *
     * @param code The exception code that is associated with this exception.
     */
    @Override
    public void setCode(final int code)
    {
        this.code = code;
    }
}
