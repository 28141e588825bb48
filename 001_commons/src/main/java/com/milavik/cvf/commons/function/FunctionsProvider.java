package com.milavik.cvf.commons.function;

/**
 * Supplies functions to add to a {@link Scope}. Implementations are loaded by class name, so they
 * need a public constructor without arguments.
 */
public interface FunctionsProvider {

	/**
	 * A name already in the scope is replaced when added through Scope.addFunction.
	 */
	public Function[] getFunctions();

}
