package com.milavik.cvf.commons.environment;

import com.milavik.cvf.commons.text.UtilString;

/**
 * Utility methods for Bash.
 */
public final class UtilBash
{
    /**
     * Converts command line arguments into a single string that can be executed in bash.
     * 
     * @param args
     *            Command line arguments.
     * 
     * @return Command line arguments in a single string suitable to be executed in bash.
     */
    public static String argsToBashString(final String[] args)
    {
        StringBuilder stringBuilder = new StringBuilder();

        // Arguments are joined with single spaces and no trailing space; an empty array yields an
        // empty string.
        for (int argIndex = 0; argIndex < args.length; argIndex++)
        {
            if (argIndex != 0)
            {
                stringBuilder.append(" ");
            }

            stringBuilder.append(escapeBashArg(args[argIndex]));
        }

        return stringBuilder.toString();
    }

    /**
     * Escapes a single argument that can be added to a bash command line.
     * 
     * @param arg
     *            Unescaped command line argument.
     * 
     * @return Escaped command line argument that is suitable to be used at a bash prompt.
     */
    private static String escapeBashArg(final String arg)
    {
        boolean ansiCStyleQuoting = false;  // if true, add "$" to start of argument, for quoting.
        // The argument must not be null; contains() would throw.
        String toReturn = arg;

        // Check for a single quote within the argument
        if (toReturn.contains("'"))
        {
            // A single quote cannot be escaped inside plain single quotes, so the $'...' form is
            // used, where \' is a literal quote.
            ansiCStyleQuoting = true;

            // Escape the backslashes, which $'...' reads as escapes, then the single quotes
            toReturn = UtilString.replaceString(toReturn, "\\", "\\\\");
            toReturn = UtilString.replaceString(toReturn, "'", "\\'");
        }

        // An empty argument or one of these special characters requires quoting, so add single
        // quotes around the argument.
        if (toReturn.isEmpty() ||
            toReturn.contains(" ") ||
            toReturn.contains("\n") ||
            toReturn.contains("\t") ||
            toReturn.contains("?") ||
            toReturn.contains("[") ||
            toReturn.contains("`") ||
            toReturn.contains("~") ||
            toReturn.contains("!") ||
            toReturn.contains("#") ||
            toReturn.contains("$") ||
            toReturn.contains("&") ||
            toReturn.contains("*") ||
            toReturn.contains("(") ||
            toReturn.contains(")") ||
            toReturn.contains("\\") ||
            toReturn.contains("|") ||
            toReturn.contains(";") ||
            toReturn.contains("\"") ||
            toReturn.contains("<") ||
            toReturn.contains(">") ||
            ansiCStyleQuoting)
        {
            // Example: it's becomes $'it\'s', while a b becomes 'a b'. Arguments without listed
            // characters pass through unchanged.
            toReturn = (ansiCStyleQuoting ? "$" : "") + "'" + toReturn + "'";
        }

        return toReturn;
    }
}
