/*
 * Contract for one operation that prints data for every AceJob.
 */
package com.milavik.cvf.jpa.soi.client.service;

@FunctionalInterface
public interface AceJobService {

    void printAllIds();
}
