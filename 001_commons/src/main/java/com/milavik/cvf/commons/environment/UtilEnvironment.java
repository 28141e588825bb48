package com.milavik.cvf.commons.environment;

/**
 * Utility methods for environment variables.
 */
public final class UtilEnvironment
{
    /**
     * Not intended to be instantiated.
     */
    private UtilEnvironment()
    {
    }

    /**
     * First looks for the property value in the system properties.  This allows the system properties to be inserted at build
     * time and during run-time.  If it cannot be found as a system property, it attempts to get it from the environment
     * variables.
     *
     * @param name Name of the property/environment variable.
     *
     * @return Value of the property/environment variable.  Returns "null" if the property/environment variable cannot be found
     *   as a system property or an environment variable.
     */
    public static String getEnvironmentVariable(final String name)
    {
        // System properties win over environment variables of the same name, so a -D setting
        // overrides the environment.
        String value = System.getProperty(name);

        if (value == null)
        {
            try
            {
                // Throwable is caught so a refused getenv() acts as "not found" and returns null
                // instead of failing the caller.
                value = System.getenv(name);
            }
            catch (Throwable throwable)
            {
                // Some environments do not allow getenv() calls.  In this case, assume that the property cannot be found.
                value = null;
            }
        }

        return value;
    }

    /**
     * First looks for the property value in the system properties.  This allows the system properties to be inserted at build
     * time and during run-time.  If it cannot be found as a system property, it attempts to get it from the environment
     * variables.
     *
     * @param name Name of the property/environment variable.
     *
     * @return Value of the property/environment variable.
     *
     * @throws RuntimeException If the property cannot be found.
     */
    public static String getEnvironmentVariableRequired(final String name)
    {
        String value;

        value = getEnvironmentVariable(name);

        if (value == null)
        {
            // An empty string counts as found; only a null value from both sources is rejected.
            throw new RuntimeException("Cannot find the environment variable \"" + name + "\".");
        }

        return value;
    }
}
