package com.milavik.cvf.commons.function;

import java.io.InputStream;

/**
 * A function that a {@link FunctionCall} expression calls by name, such as base64encode.
 */
public interface Function {

	/**
	 * The name used to call the function in an expression.
	 */
	public String getName();

	/**
	 * Throws when the arguments do not suit the function. Called once when the expression is
	 * parsed, before any value is read.
	 */
	public void validateArguments(FunctionCall[] arguments);

	/**
	 * Returns the result as a stream. Argument values are read through their own getValue.
	 */
	public InputStream getValue(FunctionCall[] arguments);

}
