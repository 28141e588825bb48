/*
 * Checked exception type declared by MilaVikFile.createFile for failures while creating a file.
 */
package com.milavik.cvf.files;

public class MilaVikFileException extends Exception {}
