/*
 * Single-method task that Job looks up by bean name and runs.
 */
package com.milavik.cvf.files;

@FunctionalInterface
public interface FileJobRunner {
    void run() throws Exception;
}
