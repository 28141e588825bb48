package com.milavik.cvf.commons.function;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A parsed function call expression, for example
 *
 * base64encode(connectionpasswordencrypt(standardinputline()))
 *
 * An argument is another call or a literal in single or double quotes (no escapes), and may be
 * preceded by a name and an equals sign, as in decode(encoded='...'); the name is a label only.
 * White space and line breaks may stand between any two parts. Function names are resolved in the
 * scope and their arguments validated when the expression is parsed; nothing is evaluated before
 * getValue is called.
 */
public final class FunctionCall {

	private final String expression;
	/** The function called, or null when this is a literal. */
	private final Function function;
	private final FunctionCall[] arguments;
	private final String literal;
	/** Position in the expression just after this call or literal. */
	private final int end;

	/**
	 * The private constructor stops after the first call or literal, so only white space may
	 * follow it: "join('a'))" fails at position 9.
	 */
	public FunctionCall(Scope scope, String expression) {
		this(scope, expression, 0);
		if (skipWhiteSpace(expression, this.end) != expression.length()) {
			throw error("Unexpected text", this.end);
		}
	}

	/**
	 * Parses one call or literal from start and records in end where it stopped; arguments are
	 * parsed by this same constructor, recursively.
	 */
	private FunctionCall(Scope scope, String expression, int start) {
		this.expression = expression;
		int position = skipWhiteSpace(expression, start);
		if (position == expression.length()) {
			throw error("Expecting a function call or a quoted literal", position);
		}
		final char quote = expression.charAt(position);
		if (quote == '\'' || quote == '"') {
			// No escapes: the literal runs to the next quote of the same kind, so the other kind
			// may appear inside.
			final int close = expression.indexOf(quote, position + 1);
			if (close < 0) {
				throw error("Unbalanced quote", position);
			}
			this.function = null;
			this.arguments = null;
			this.literal = expression.substring(position + 1, close);
			this.end = close + 1;
			return;
		}

		final int nameEnd = skipName(expression, position);
		if (nameEnd == position) {
			throw error("Expecting a function name or a quoted literal", position);
		}
		final String name = expression.substring(position, nameEnd);
		// Resolved while parsing, so an unknown name fails before anything is evaluated, at the
		// position where the name starts.
		this.function = scope.getFunction(name);
		if (this.function == null) {
			throw error("Unknown function \""+name+"\"", position);
		}
		position = skipWhiteSpace(expression, nameEnd);
		if (position == expression.length() || expression.charAt(position) != '(') {
			throw error("Expecting ( after function name \""+name+"\"", position);
		}
		position = skipWhiteSpace(expression, position + 1);

		final List<FunctionCall> argumentList = new ArrayList<FunctionCall>();
		// An empty list is only "()"; after a comma another argument must follow, so "join('a',)"
		// fails.
		if (position < expression.length() && expression.charAt(position) == ')') {
			position++;
		} else {
			while (true) {
				position = skipWhiteSpace(expression, position);
				// Skip an optional argument name and its equals sign.
				final int labelEnd = skipName(expression, position);
				final int equals = skipWhiteSpace(expression, labelEnd);
				// A name is taken as a label only when = follows it; otherwise position stays put
				// and the same name is parsed below as a function call.
				if (labelEnd > position && equals < expression.length() && expression.charAt(equals) == '=') {
					position = equals + 1;
				}
				final FunctionCall argument = new FunctionCall(scope, expression, position);
				argumentList.add(argument);
				position = skipWhiteSpace(expression, argument.end);
				if (position == expression.length()) {
					throw error("Unbalanced parentheses, expecting , or ) in the call of \""+name+"\"", position);
				}
				// position moves past the , or ) before the checks, hence position - 1 in the
				// error.
				final char c = expression.charAt(position++);
				if (c == ')') {
					break;
				}
				if (c != ',') {
					throw error("Expecting , or ) in the call of \""+name+"\"", position - 1);
				}
			}
		}

		this.arguments = argumentList.toArray(new FunctionCall[argumentList.size()]);
		this.literal = null;
		this.end = position;
		// Arguments were validated in their own constructors, so inner errors are reported before
		// this call's.
		this.function.validateArguments(this.arguments);
	}

	/**
	 * Evaluates the expression. Each call opens the streams anew.
	 */
	public InputStream getValue() {
		if (this.function == null) {
			// Converted to UTF-8 on every read; each call returns a fresh stream.
			return new ByteArrayInputStream(this.literal.getBytes(StandardCharsets.UTF_8));
		}
		return this.function.getValue(this.arguments);
	}

	private RuntimeException error(String message, int position) {
		// position counts characters from 0 in the whole expression, not in the nested part.
		return new RuntimeException(message+" at position "+position+" of the function \""+this.expression+"\".");
	}

	private static int skipWhiteSpace(String expression, int position) {
		while (position < expression.length() && Character.isWhitespace(expression.charAt(position))) {
			position++;
		}
		return position;
	}

	private static int skipName(String expression, int position) {
		while (position < expression.length() && (Character.isLetterOrDigit(expression.charAt(position)) || expression.charAt(position) == '_')) {
			position++;
		}
		return position;
	}

}
