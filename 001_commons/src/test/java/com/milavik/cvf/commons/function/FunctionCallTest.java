/*
 * Parses and evaluates FunctionCall expressions in a scope holding the basic functions plus a test
 * join function. The tests cover nested calls, quoted literals, argument labels, white space,
 * fallback to a parent scope, and the exact message for each parse error. Tests that read lines
 * swap System.in for fixed bytes, and it is restored after each test because standardinputline
 * reads System.in directly.
 */
package com.milavik.cvf.commons.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FunctionCallTest {

	/**
	 * Captured when the test instance is made, before any test swaps it.
	 */
	private final InputStream standardInput = System.in;

	@AfterEach
	void restoreStandardInput() {
		System.setIn(this.standardInput);
	}

	/** Joins its arguments' values with "|"; takes at least one argument. */
	private static Function join(String name) {
		// Only the argument count is checked, once at parse time. Values are read fresh from each
		// argument every time getValue runs.
		return new Function() {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public void validateArguments(FunctionCall[] arguments) {
				if (arguments.length == 0) {
					throw new RuntimeException("The function "+getName()+" expects arguments.");
				}
			}

			@Override
			public InputStream getValue(FunctionCall[] arguments) {
				final StringBuilder result = new StringBuilder();
				for (FunctionCall argument : arguments) {
					// "|" goes between values, so a, b gives "a|b".
					result.append(result.length() == 0 ? "" : "|").append(text(argument));
				}
				return new ByteArrayInputStream(result.toString().getBytes(StandardCharsets.UTF_8));
			}
		};
	}

	private static String text(FunctionCall call) {
		// Each stream is closed after reading. IOException is rethrown unchecked so callers such
		// as lambdas need no throws clause.
		try (InputStream value = call.getValue()) {
			return new String(value.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Scope basicScope() {
		final Scope scope = new Scope();
		scope.addFunctions(BasicFunctions.FUNCTIONS);
		scope.addFunction(join("join"));
		return scope;
	}

	@Test
	void parsesNestedCallsQuotedLiteralsArgumentNamesAndWhiteSpace() {
		System.setIn(new ByteArrayInputStream("first\r\nsecond\nrest".getBytes(StandardCharsets.UTF_8)));
		// encoded= is skipped as a label. Commas and parentheses inside quotes stay text, and a
		// double-quoted literal may hold a single quote. key='' gives an empty last value, hence
		// the trailing "|".
		final FunctionCall call = new FunctionCall(basicScope(),
				" join(\n\tencoded = 'aGk=+/x,(y)' ,\"it's\",join( standardinputline() ) ,\r\n key='' )\n");
		// Standard input is read when the value is read, one line per call, without its line end.
		assertEquals("aGk=+/x,(y)|it's|first|", text(call));
		// Evaluating again reads the next line, "second". The \r before the first \n was dropped.
		assertEquals("aGk=+/x,(y)|it's|second|", text(call));
		assertEquals("rest", text(new FunctionCall(basicScope(), "standardinputline()")));
		// At end of input an empty value is returned rather than an error.
		assertEquals("", text(new FunctionCall(basicScope(), "standardinputline()")));
		assertEquals("a literal", text(new FunctionCall(basicScope(), "'a literal'")));
	}

	/** As ConnectionProviderMilaVik does: a child scope adds a function the parent must not see. */
	@Test
	void childScopeFallsBackToParentAndKeepsItsOwnFunctions() {
		final Scope parent = basicScope();
		final Scope child = new Scope(parent);
		child.addFunction(join("secret"));
		// join is not in the child scope itself, so it is found through the parent.
		assertEquals("x|y", text(new FunctionCall(child, "secret(join('x', 'y'))")));
		// The parent never sees functions added to the child.
		final RuntimeException e = assertThrows(RuntimeException.class, () -> new FunctionCall(parent, "secret('x')"));
		assertTrue(e.getMessage().startsWith("Unknown function \"secret\""), e.getMessage());
	}

	@Test
	void rejectsUnknownNamesBadArgumentCountsAndUnbalancedText() {
		final Scope scope = basicScope();
		// Each pair is an expression and the expected start of its message. For "join('a'))" the
		// stray ) sits at position 9, and an unclosed quote is reported at its opening position,
		// 5.
		final String[][] cases = {
				{"nosuch(join('a'))", "Unknown function \"nosuch\" at position 0"},
				{"join(nosuch())", "Unknown function \"nosuch\" at position 5"},
				{"standardinputline('a')", "The function standardinputline expects no arguments."},
				{"join()", "The function join expects arguments."},
				{"join('a'", "Unbalanced parentheses"},
				{"join(join('a')", "Unbalanced parentheses"},
				{"join('a'))", "Unexpected text at position 9"},
				{"join('a)", "Unbalanced quote at position 5"},
				{"join(\"a')", "Unbalanced quote at position 5"},
				{"join('a' 'b')", "Expecting , or ) in the call of \"join\" at position 9"},
				{"join('a',)", "Expecting a function name or a quoted literal at position 9"},
				{"join", "Expecting ( after function name \"join\" at position 4"},
				{"  ", "Expecting a function call or a quoted literal at position 2"}};
		for (String[] c : cases) {
			final RuntimeException e = assertThrows(RuntimeException.class, () -> new FunctionCall(scope, c[0]), c[0]);
			assertTrue(e.getMessage().startsWith(c[1]), c[0]+": "+e.getMessage());
		}
	}

}
