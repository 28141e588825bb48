package com.milavik.cvf.commons.byteencoding;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an InputStream and outputs the unsigned bytes as a comma separated list.
 * Each byte read from the original InputStream is turned into its decimal
 * String representation followed by a comma.
 *  
 * The result is returned from this InputStream one char at a time.
 *
 */
public class ReadBytesToListOfUnsignedBytes extends InputStream {

	private final InputStream byteInputStream;
	private boolean readNextByte = true;
	private char[] string;
	private int stringIndex;
	
	public ReadBytesToListOfUnsignedBytes(InputStream byteInputStream) {
		this.byteInputStream = byteInputStream;
	}
	
	@Override
	public int read() throws IOException {
		if (readNextByte) {
			int byteRead = this.byteInputStream.read();
			if (byteRead == -1) {
				return -1;
			} 
			
			readNextByte = false;
			// The byte from read() is 0..255, so this is its unsigned decimal value followed by a
			// trailing comma. The last number also ends in a comma.
			String number = byteRead + ",";
			string = number.toCharArray();
			stringIndex = 1;
			return string[0];
		} else {
			// Once the last char of the current number is handed out, the next call reads a fresh
			// byte. For byte 200 the chars come out as '2', '0', '0', ','.
			readNextByte = (stringIndex + 1) == string.length;
			char result = string[stringIndex];
			stringIndex ++;
			return result;
		}
	}

}
