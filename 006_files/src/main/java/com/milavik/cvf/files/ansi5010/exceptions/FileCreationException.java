package com.milavik.cvf.files.ansi5010.exceptions;

/**
 * An exception that represents a file creation issue.
 * 
 */
public class FileCreationException extends Ansi5010ExceptionBase {

    public FileCreationException(String subCategory, String errorDetail) {
        // File creation problems are always FATAL with category "FILE".
        super(ExceptionType.FATAL, "FILE", subCategory, errorDetail);
    }
}
