package com.milavik.cvf.commons.files;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Static helpers that turn checked IOExceptions into RuntimeException, except isFileEmpty, which
 * declares IOException.
 */
public final class UtilFile
{
    /**
     * Don't allow new instances of this class.
     */
    private UtilFile()
    {
        
    }
    
    /**
     * Get the name of the file.
     *
     * @param filePath the file path
     * @return the file name
     */
    public static String getFileName(String filePath)
    {
    	return new File(filePath).getName();
    }

    /**
     * Write stringToWrite to a file.
     *
     * @param outputFile the output file
     * @param stringToWrite the string to write
     */
	public static void writeStringToFile(String outputFile, String stringToWrite)
	{
		try
		{
			// This truncates an existing file and uses the platform default charset.
			FileWriter fileWriter = new FileWriter(new File(outputFile));
			fileWriter.write(stringToWrite);
			// If write throws, close is skipped and the writer is left open. The IOException is
			// wrapped unchecked, so callers do not declare it.
			fileWriter.close();
		} 
		catch (IOException ioException)
		{
			throw new RuntimeException(ioException);
		}
	}
	
	/**
	 * Append stringToWrite to a file.
	 *
	 * @param outputFile the output file
	 * @param stringToWrite the string to write
	 */
	public static void appendStringToFile(String outputFile, String stringToWrite)
	{
		try
		{
			// The true flag opens the file in append mode and creates it if it is absent.
			FileWriter fileWriter = new FileWriter(new File(outputFile), true);
			fileWriter.write(stringToWrite);
			fileWriter.close();
		} 
		catch (IOException ioException)
		{
			throw new RuntimeException(ioException);
		}
	}

	/**
	* Get number of lines in a file.
	*
	* @param fileName the file name
	* @return the number of lines in the file
	*/
	public static int getNumberOfLinesInFile(String fileName)
	{
		try
		{
			LineNumberReader lineNumberReader = 
				new LineNumberReader( new FileReader(fileName) );
			// Reading every line is what advances the line counter, so an empty file gives 0. A
			// last line without a trailing newline is still counted.
			while(lineNumberReader.readLine() != null) {}
			int numberOfLines = lineNumberReader.getLineNumber();
			lineNumberReader.close();
			return numberOfLines;
		}
		catch (IOException ioException)
		{
			throw new RuntimeException(ioException);
		}
	}

	/**
	 * Checks if file is empty.
	 *
	 * @param fileName the file name
	 * @return true, if is file empty
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static boolean isFileEmpty(String fileName) throws IOException
	{
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(fileName)))
		{
			// A file that holds only a line terminator is not empty here, because readLine returns
			// "" for it, not null. A missing file throws IOException.
			if (bufferedReader.readLine() == null)
			{
				return true;
			}
			return false;
		}
	}
}
