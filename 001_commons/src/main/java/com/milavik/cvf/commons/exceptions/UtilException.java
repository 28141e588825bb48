package com.milavik.cvf.commons.exceptions;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Utility methods for exceptions.
 */
public final class UtilException
{
    /**
     * Not intended to be instantiated, since this is a utility class.
     */
    private UtilException()
    {
    }

    /**
     * Converts a stack trace from an exception into a string for displaying to a user.
     *
     * @param exception
     *            Exception to convert into a stack trace.
     *
     * @return Stack trace from an exception into a string. Returns null if <code>exception</code> is null.
     */
    public static String getStackTrace(final Throwable exception)
    {
        if (exception == null)
        {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Using the platform default charset; toString() below decodes with the same default, so
        // text round-trips.
        PrintStream printStream = new PrintStream(byteArrayOutputStream);

        exception.printStackTrace(printStream);

        // printStream is not flushed; this relies on PrintStream writing through to the byte array
        // on each println.
        return byteArrayOutputStream.toString();
    }

    /**
     * Converts a stack trace from an exception into a string for displaying to a user, including traversing the cause chain.
     *
     * @param exception
     *            Exception to convert into a stack trace.
     *
     * @return Stack trace from an exception into a string, including traversing the cause chain. Returns null if
     *         <code>exception</code> is null.
     */
    public static String getStackTraceFull(final Throwable exception)
    {
        if (exception == null)
        {
            return null;
        }
        
        // Unlike printStackTrace, every frame of every cause is listed, with no "... n more"
        // abbreviation, and no suppressed exceptions.
        StringBuilder taskCallStack = new StringBuilder();
        Throwable stackTraceThrowable = exception;
        
        // The loop does not guard against a cause chain that cycles back on itself.
        while (stackTraceThrowable != null)
        {
            if (taskCallStack.length() == 0)
            {
                // The first line names the current thread
                taskCallStack.append("Exception in thread \"").append(Thread.currentThread().getName()).append("\" ");
            }
            else
            {
                // All other lines have "Caused by"
                taskCallStack.append("\nCaused by: ");
            }
            
            // First line has the exception's name and message
            taskCallStack.append(stackTraceThrowable);
            
            // Each line in the stack trace
            for (int stackTraceIndex = 0; stackTraceIndex < stackTraceThrowable.getStackTrace().length; stackTraceIndex++)
            {
                taskCallStack.append("\n\tat ").append(stackTraceThrowable.getStackTrace()[stackTraceIndex]);
            }
            
            stackTraceThrowable = stackTraceThrowable.getCause();
        }
            
        return taskCallStack.toString();
    }
    
    /**
     * Determines if the stack's error messages, via {@link Throwable#getMessage()}, contain a string. The messages are
     * converted to lower case before being searched.
     *
     * @param exception
     *            Exception that has the stack to find the string in.
     * @param contains
     *            String to find in the stack's error messages.
     *
     * @return true if <code>contains</code> is found in the stack's error messages.
     */
    public static boolean stackMessageContainsString(final Throwable exception, final CharSequence contains)
    {
        if (exception == null)
        {
            return false;
        }
        
        Throwable stackTraceThrowable = exception;
        
        while (stackTraceThrowable != null)
        {
            String message = stackTraceThrowable.getMessage();
            
            if (message != null)
            {
                // Only the message is lowered, so contains must already be lower case to match; a
                // null contains throws NullPointerException.
                if (message.toLowerCase().contains(contains))
                {
                    // Found a match
                    return true;
                }
            }
            
            // The walk follows getCause() only; suppressed exceptions are not searched.
            stackTraceThrowable = stackTraceThrowable.getCause();
        }
        
        return false;
    }
    
    /**
     * Determines if a throwable is in a chain of exceptions.
     *
     * @param throwable
     *            Exception to check if under the cause exception.
     * @param throwableClass
     *            Class that must be in the cause chain.
     *
     * @return true if <code>throwable</code> is in the cause chain.
     */
    public static boolean isThrowableInStack(final Throwable throwable, final Class<?> throwableClass)
    {
        // Assume that "throwable" is the only one; if it is the one that is desired, then return true.
        if (throwable.getClass() == throwableClass)
        {
            return true;
        }
        else
        {
            // Does the cause exist?
            Throwable cause = throwable.getCause();
            
            while (cause != null)
            {
                if (cause.getClass() == throwableClass)
                {
                    return true;
                }
                
                cause = cause.getCause();
            }
            
            return false;
        }
    }
}
