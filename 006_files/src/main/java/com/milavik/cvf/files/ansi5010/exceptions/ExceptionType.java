package com.milavik.cvf.files.ansi5010.exceptions;

/**
 * The error type enumeration for ANSI 5010 messaging.
 * 
 */
public enum ExceptionType {

    /**
     * A fatal error.
     */
    FATAL,
    
    /**
     * An error.
     */
    ERROR,
    
    /**
     * A warning.
     */
    WARNING
}
