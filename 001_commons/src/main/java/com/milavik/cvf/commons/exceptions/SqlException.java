/*
 * Unchecked exception for SQL failures that holds a message and, optionally, a cause; unlike
 * ExceptionCode, it carries no error code.
 */
package com.milavik.cvf.commons.exceptions;

public class SqlException extends RuntimeException
{
    private static final long serialVersionUID = 3067418355221383569L;

    public SqlException(String errorMessage)
    {
        super(errorMessage);
    }

    public SqlException(String errorMessage, Exception cause)
    {
        super(errorMessage, cause);
    }
}
