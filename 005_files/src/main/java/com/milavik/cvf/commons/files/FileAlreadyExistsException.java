/*
 * An IOException raised when a target exists and overwriting was not allowed.
 */
package com.milavik.cvf.commons.files;

import java.io.IOException;

public class FileAlreadyExistsException extends IOException {
    private static final long serialVersionUID = 6173990439172054412L;

    public FileAlreadyExistsException(String message) {
        super(message);
    }
}
