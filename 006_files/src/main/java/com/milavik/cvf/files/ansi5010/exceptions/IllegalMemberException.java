package com.milavik.cvf.files.ansi5010.exceptions;

/**
 * An exception that represents an illegal/invalid member.
 * 
 */
public class IllegalMemberException extends Ansi5010ExceptionBase {

    public IllegalMemberException(String subCategory, String errorDetail) {
        // Member problems are ERROR level under category "ILLEGAL MEMBER".
        super(ExceptionType.ERROR, "ILLEGAL MEMBER", subCategory, errorDetail);
    }
}
