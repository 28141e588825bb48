package com.milavik.cvf.commons.function;

import java.util.HashMap;
import java.util.Map;

/**
 * The functions an expression may call, by name. A name not found here is looked up in the parent
 * scope. A function added under a name already in this scope replaces the earlier one.
 */
public class Scope {

	private final Scope parent;
	private final Map<String, Function> functions = new HashMap<String, Function>();

	public Scope() {
		this(null);
	}

	public Scope(Scope parent) {
		// parent is null for a root scope, which ends the lookup.
		this.parent = parent;
	}

	public void addFunction(Function function) {
		// Keyed by getName at the time of adding, so a function with a repeated name replaces the
		// earlier one.
		this.functions.put(function.getName(), function);
	}

	public void addFunctions(Function[] functions) {
		for (Function function : functions) {
			addFunction(function);
		}
	}

	/**
	 * Returns null when neither this scope nor a parent holds the name.
	 */
	Function getFunction(String name) {
		final Function function = this.functions.get(name);
		// Only a miss falls back to the parent, so a child can shadow a parent's function while
		// the parent never sees the child's.
		if (function == null && this.parent != null) {
			return this.parent.getFunction(name);
		}
		return function;
	}

}
