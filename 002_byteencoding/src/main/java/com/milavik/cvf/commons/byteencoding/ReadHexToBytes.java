package com.milavik.cvf.commons.byteencoding;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an InputStream, continually reads two bytes at a time from the InputStream, 
 * converts the combination of bytes into a single byte, and returns the result one 
 * byte at a time so that the result behaves like a well-formed InputStream. 
 *
 */

public class ReadHexToBytes extends InputStream {

	private final InputStream hexStringInputStream;
	
	/**
	 * @param hexStringInputStream A binary InputStream whose content is in hex format.
	 * That is, two bytes from this input stream are one unsigned byte.
	 */
	public ReadHexToBytes(InputStream hexStringInputStream) {
		this.hexStringInputStream = hexStringInputStream;
	}
	
	@Override
	public int read() throws IOException {
		int byteRead1 = hexStringInputStream.read();
		if (byteRead1 == -1) {
			return -1;
		}
		
		int byteRead2 = hexStringInputStream.read();
		if (byteRead2 == -1) {
			// An odd char count leaves half a byte, so this throws instead of reporting end of
			// stream.
			throw new RuntimeException("The hex string is not an even length.");
		}
		
		// The two chars are read as one hex pair, e.g. "7f" gives 127. A non-hex char makes
		// parseInt throw NumberFormatException.
		return Integer.parseInt((char)byteRead1 + String.valueOf((char)byteRead2), 16);
	}
	
    @Override
    public synchronized int available() throws IOException {
    	return hexStringInputStream.available() * 2;
    }
}
