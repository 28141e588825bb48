/*
 * An output stream that accepts every byte written to it and discards it.
 */
package com.milavik.cvf.commons.streams;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamNull extends OutputStream
{

	@Override
	public void write(int byteToIgnore) throws IOException
	{
	}

}
