/*
 * Loads a properties file from a file-system path into a new Properties object.
 */
package com.milavik.cvf.commons.properties;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class UtilProperties
{
	private UtilProperties()
	{
	}

	public static Properties loadProperties(String propertiesFilePath) throws IOException
	{
        Properties properties = new Properties();
        InputStream inputStream = new FileInputStream(propertiesFilePath);
        // Properties.load reads the bytes as ISO 8859-1; a missing file has already thrown
        // FileNotFoundException in the constructor above.
        properties.load(inputStream);
        inputStream.close();
        return properties;
    }

}
