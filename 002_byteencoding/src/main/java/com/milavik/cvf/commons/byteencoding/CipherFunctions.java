/*
 * Bundles the byte-encoding and hashing operations as named Function objects, so an expression
 * evaluator can call them by name. Each nested class pairs a lowercase name with an argument-count
 * check. Its getValue wraps the argument streams in a transforming stream instead of producing
 * bytes at once, so the work happens as the caller reads. The FUNCTIONS array holds one instance
 * of each class, and Main adds it to a Scope along with the basic functions and any provider
 * functions.
 */
package com.milavik.cvf.commons.byteencoding;

import com.milavik.cvf.commons.arrays.UtilArrays;
import com.milavik.cvf.commons.function.Function;
import com.milavik.cvf.commons.function.FunctionCall;

import java.io.InputStream;

import net.iharder.Base64;

public final class CipherFunctions {

	/**
	 * This is the list handed to Scope in Main.
	 */
	public static final Function[] FUNCTIONS = new Function[] {
			new FunctionBase64Decode(),
			new FunctionBase64Encode(),
			new FunctionSignedByteList(),
			new FunctionHexEncode(),
			new FunctionHexDecode(),
			new FunctionUnsignedByteList(),
			new FunctionRsaDecrypt(),
			new FunctionRsaEncrypt(),
			new FunctionSha1(),
			new FunctionSha256()};
	
	/**
	 * Wraps the single argument in the iharder Base64 input stream in DECODE mode, so Base64 text
	 * read from the argument comes out as raw bytes as the result is read.
	 */
	static class FunctionBase64Decode implements Function {

		@Override
		public String getName() {
			return "base64decode";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			// Exactly one argument is required, because getValue then reads arguments[0] without
			// its own bounds check and so relies on this count.
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			return new Base64.InputStream(arguments[0].getValue(), Base64.DECODE);
		}
		
	}
	
	/**
	 * Works like the decoder but in ENCODE mode: raw bytes go in and Base64 text comes out.
	 */
	static class FunctionBase64Encode implements Function {

		@Override
		public String getName() {
			return "base64encode";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			return new Base64.InputStream(arguments[0].getValue(), Base64.ENCODE);
		}
		
	}
	
	static class FunctionHexEncode implements Function {

		@Override
		public String getName() {
			return "hexencode";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			// ReadBytesToHex emits two lowercase hex characters per input byte, e.g. byte 10 gives
			// toHexString "a", which has one character, so the reader returns '0' and then 'a'.
			return new ReadBytesToHex(arguments[0].getValue());
		}
		
	}
	
	static class FunctionHexDecode implements Function {

		@Override
		public String getName() {
			return "hexdecode";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			return new ReadHexToBytes(arguments[0].getValue());
		}
		
	}
	
	/**
	 * Turns each byte into its signed decimal value followed by a comma, e.g. input bytes 0xFF
	 * 0x05 read as "-1,5,", because 255 is at least 128 and becomes 255 - 256 = -1.
	 */
	static class FunctionSignedByteList implements Function {

		@Override
		public String getName() {
			return "signedbytelist";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			return new ReadBytesToListOfSignedBytes(arguments[0].getValue()); 
		}
		
	}
	
	static class FunctionUnsignedByteList implements Function {

		@Override
		public String getName() {
			return "unsignedbytelist";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			return new ReadBytesToListOfUnsignedBytes(arguments[0].getValue());
		}
		
	}
	
	static class FunctionRsaDecrypt implements Function {

		private final UtilCipher utilCipher = new UtilCipher();
		
		@Override
		public String getName() {
			return "rsadecrypt";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			// Two arguments are required here, unlike the one-argument functions, and their order
			// matters because arguments[1] is treated as the key.
			if (arguments.length != 2) {
				throw new RuntimeException("The function "+getName()+" expects 2 arguments.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			// The second argument's stream is read fully into a byte array and passed as the key
			// to decodeRsa, which wraps the first argument's data stream.
			return this.utilCipher.decodeRsa(arguments[0].getValue(), UtilArrays.inputStreamToByteArray(arguments[1].getValue(), 2048));
		}
		
	}
	
	static class FunctionRsaEncrypt implements Function {

		private final UtilCipher utilCipher = new UtilCipher();
		
		@Override
		public String getName() {
			return "rsaencrypt";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 2) {
				throw new RuntimeException("The function "+getName()+" expects 2 arguments.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			// Mirrors rsadecrypt: arguments[0] is the data to encrypt, and arguments[1] is read
			// whole into the key bytes for encodeRsa.
			return this.utilCipher.encodeRsa(arguments[0].getValue(), UtilArrays.inputStreamToByteArray(arguments[1].getValue(), 2048));
		}
		
	}

	/**
	 * Passes its one argument's stream to UtilCipher.sha1 and returns whatever stream that
	 * produces; sha256 below has the same shape but calls UtilCipher.sha256.
	 */
	static class FunctionSha1 implements Function {

		private final UtilCipher utilCipher = new UtilCipher();
		
		@Override
		public String getName() {
			return "sha1";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			return this.utilCipher.sha1(arguments[0].getValue());
		}
		
	}
	
	static class FunctionSha256 implements Function {

		private final UtilCipher utilCipher = new UtilCipher();
		
		@Override
		public String getName() {
			return "sha256";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 1) {
				throw new RuntimeException("The function "+getName()+" expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			return this.utilCipher.sha256(arguments[0].getValue());
		}
		
	}
}
