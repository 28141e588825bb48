/*
 * A PrintStream whose close only notifies a callback and leaves the underlying stream or file
 * open, so code that closes its writer does not end the destination for other users. Each
 * constructor mirrors a PrintStream constructor and adds the callback.
 */
package com.milavik.cvf.commons.streams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

public class PrintStreamIgnoreClose extends PrintStream
{
	protected PrintStreamClosed printStreamClosed;

	public PrintStreamIgnoreClose(OutputStream out, PrintStreamClosed printStreamClosed)
	{
		super(out);
		this.printStreamClosed = printStreamClosed;
	}

	public PrintStreamIgnoreClose(String fileName, PrintStreamClosed printStreamClosed) throws FileNotFoundException
	{
		super(fileName);
		this.printStreamClosed = printStreamClosed;
	}

	public PrintStreamIgnoreClose(File file, PrintStreamClosed printStreamClosed) throws FileNotFoundException
	{
		super(file);
		this.printStreamClosed = printStreamClosed;
	}

	public PrintStreamIgnoreClose(OutputStream out, boolean autoFlush, PrintStreamClosed printStreamClosed)
	{
		super(out, autoFlush);
		this.printStreamClosed = printStreamClosed;
	}

	public PrintStreamIgnoreClose(String fileName, String csn, PrintStreamClosed printStreamClosed) throws FileNotFoundException, UnsupportedEncodingException
	{
		super(fileName, csn);
		this.printStreamClosed = printStreamClosed;
	}

	public PrintStreamIgnoreClose(File file, String csn, PrintStreamClosed printStreamClosed) throws FileNotFoundException, UnsupportedEncodingException
	{
		super(file, csn);
		this.printStreamClosed = printStreamClosed;
	}

	public PrintStreamIgnoreClose(OutputStream out, boolean autoFlush, String encoding, PrintStreamClosed printStreamClosed) throws UnsupportedEncodingException
	{
		super(out, autoFlush, encoding);
		this.printStreamClosed = printStreamClosed;
	}

	@Override
	public void close()
	{
		// super.close is not called, so close neither flushes nor closes the destination. Each
		// call runs the callback again, and a null callback throws NullPointerException here.
		printStreamClosed.printStreamClosed();
	}
}
