package com.milavik.cvf.commons.byteencoding;

import java.io.IOException;
import java.io.InputStream;

/** Return the bytes as a list of int from -128 to 127, each followed by a comma (e.g. -128,0,4,62,127,). */
public class ReadBytesToListOfSignedBytes extends InputStream {
	private final InputStream byteInputStream;
	private boolean readNextByte = true;
	/**
	 * This holds the text of the current number plus its comma. It is emitted one char per read().
	 */
	private char[] string;
	private int stringIndex;
	
	public ReadBytesToListOfSignedBytes(InputStream byteInputStream) {
		super();
		this.byteInputStream = byteInputStream;
	}

	@Override
	public int read() throws IOException {
		if (this.readNextByte) {
			int byteRead = this.byteInputStream.read();
			
			// End of file.
			if(byteRead == -1) {
				return -1;
			}

			// Byte is unsigned, is it negative?
			if (byteRead >= 128) byteRead = byteRead - 256;

			this.readNextByte = false;
			
			final String number = byteRead+",";
			this.string = number.toCharArray();
			this.stringIndex = 1;

			// The string is always at least two chars ("0,"), so index 1 exists. Even a one-digit
			// number therefore needs a second read.
			return this.string[0];
		} else {
			// readNextByte turns true just as the last char, the comma, is returned. For "-56,",
			// this happens on the read that returns ','.
			this.readNextByte = this.stringIndex + 1 == this.string.length;
			char result = this.string[this.stringIndex];
			this.stringIndex++;

			return result;
		}
	}
}
