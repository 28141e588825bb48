/*
 * Stream helpers: open a class-relative resource that must exist, and copy one stream into another
 * through a buffer.
 */
package com.milavik.cvf.commons.streams;

import java.io.InputStream;
import java.io.OutputStream;

public final class UtilStream
{
	private UtilStream()
	{
	}

	public static InputStream getResourceInputStream(String resourceFileName, Class<?> clasz)
	{
        InputStream inputStream = clasz.getResourceAsStream(resourceFileName);
        // getResourceAsStream returns null when the resource is absent; the message joins the
        // class's package path to the name.
        if (inputStream == null)
        {
            throw new RuntimeException("Cannot find \"" + clasz.getPackage().getName().replace('.', '/') + '/' + resourceFileName + "\".");
        }
        return inputStream;
	}

	public static void copyStream(InputStream inputStream, OutputStream outputStream, boolean closeOutputStream, int bufferSize)
	{
        int bytesRead = 1;
        try
        {
            byte[] buffer = new byte[bufferSize];
            // bytesRead starts at 1 only so the loop is entered; the loop ends when read returns
            // -1 at end of stream.
            while(bytesRead > 0)
            {
                // With a bufferSize of 0, read returns 0, so the loop stops without copying
                // anything.
                bytesRead = inputStream.read(buffer, 0, bufferSize);
                if(bytesRead > 0)
                {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }
            // The input is closed after a completed copy and the output only on request; any
            // exception, checked or not, is rethrown wrapped in a RuntimeException.
            inputStream.close();
            if(closeOutputStream == true)
            {
            	outputStream.close();
            }
        }
        catch(Exception exception)
        {
        	throw new RuntimeException(exception);
        }
	}
}
