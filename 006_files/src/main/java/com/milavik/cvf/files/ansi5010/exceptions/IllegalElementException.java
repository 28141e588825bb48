package com.milavik.cvf.files.ansi5010.exceptions;

/**
 * An exception that represents a transactional or data error.
 *   
 *
 */
public class IllegalElementException extends Ansi5010ExceptionBase {

    public IllegalElementException(String subCategory, String errorDetail) {
        // Element data problems are ERROR level under category "DATA ELEMENT".
        super(ExceptionType.ERROR, "DATA ELEMENT", subCategory, errorDetail);
    }
}
