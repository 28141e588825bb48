/*
 * Hands the connection provider's static function list to the function-provider mechanism so those
 * functions can be used in properties files.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.function.Function;
import com.milavik.cvf.commons.function.FunctionsProvider;

/**
 * Provides functions for encrypting password properties.
 */
public class ConnectionFunctionsProvider implements FunctionsProvider {

	@Override
	public Function[] getFunctions() {
		// Returns the shared static array itself, which holds only the password-encrypt function,
		// not the decrypt one.
		return ConnectionProvider.FUNCTIONS;
	}

}
