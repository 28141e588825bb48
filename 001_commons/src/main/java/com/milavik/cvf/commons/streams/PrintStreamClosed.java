/*
 * Callback that runs in place of closing a stream; PrintStreamIgnoreClose.close calls it.
 */
package com.milavik.cvf.commons.streams;

@FunctionalInterface
public interface PrintStreamClosed
{
	void printStreamClosed();
}
