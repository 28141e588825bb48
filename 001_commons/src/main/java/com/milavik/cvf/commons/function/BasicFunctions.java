package com.milavik.cvf.commons.function;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class BasicFunctions {

	/**
	 * Registered by Scope.addFunctions under each getName.
	 */
	public static final Function[] FUNCTIONS = new Function[] {
			new FunctionStandardInputLine()};

	private BasicFunctions() {
	}

	/**
	 * Reads one line from standard input when the value is read, without its line end (\n or
	 * \r\n). Standard input is read byte by byte, so nothing after the line is consumed.
	 */
	static class FunctionStandardInputLine implements Function {

		@Override
		public String getName() {
			return "standardinputline";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			if (arguments.length != 0) {
				throw new RuntimeException("The function "+getName()+" expects no arguments.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			final ByteArrayOutputStream line = new ByteArrayOutputStream();
			try {
				int b;
				// Stops at the first \n or at end of input; the \n is consumed but not kept.
				while ((b = System.in.read()) != -1 && b != '\n') {
					line.write(b);
				}
			} catch (IOException e) {
				throw new RuntimeException("Error reading standard input.", e);
			}
			byte[] bytes = line.toByteArray();
			// Only a final \r is dropped, so \r\n and \n end a line alike while a \r elsewhere
			// stays.
			if (bytes.length > 0 && bytes[bytes.length - 1] == '\r') {
				bytes = Arrays.copyOf(bytes, bytes.length - 1);
			}
			// At end of input this is an empty stream, not an error.
			return new ByteArrayInputStream(bytes);
		}

	}
}
