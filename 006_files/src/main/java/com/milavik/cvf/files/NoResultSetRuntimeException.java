/*
 * Unchecked, package-private signal that a statement produced no result set.
 */
package com.milavik.cvf.files;

class NoResultSetRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 192480869912477857L;
}
