package com.milavik.cvf.commons.byteencoding;

import java.io.IOException;
import java.io.InputStream;

/** Return the value of the bytes as a series of lowercase hex characters without whitespace, two characters per byte (e.g. byte 0x1F will be returned as "1f"). */
public class ReadBytesToHex extends InputStream {
	
	private final InputStream byteInputStream;
	private boolean readNextByte = true;
	/**
	 * This holds the second hex digit between two read() calls. It is valid only while
	 * readNextByte is false.
	 */
	private int nextChar = 0;
	
	public ReadBytesToHex(InputStream byteInputStream) {
		super();
		this.byteInputStream = byteInputStream;
	}

	@Override
	public int read() throws IOException {
		if (this.readNextByte) {
			final int byteRead = this.byteInputStream.read();
			
			// End of file.
			if(byteRead == -1) {
				return -1;
			}

			this.readNextByte = false;
			
			// byteRead is 0 to 255, so toHexString returns one or two lowercase digits. For
			// example, 0x0A gives "a" and is emitted as '0','a'.
			final String hexString = Integer.toHexString(byteRead);
			if (hexString.length() == 1) {
				this.nextChar = hexString.charAt(0);
				return '0';
			} else {
				this.nextChar = hexString.charAt(1);
				return hexString.charAt(0);
			}
		} else {
			this.readNextByte = true;
			return this.nextChar;
		}
	}

	@Override
	public synchronized int available() throws IOException {
		// Each input byte yields exactly two characters, so the available count doubles.
		return this.byteInputStream.available() * 2;
	}
}
