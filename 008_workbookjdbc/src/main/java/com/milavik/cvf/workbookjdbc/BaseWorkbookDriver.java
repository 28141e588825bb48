/*
 * Holds driver state: a url, a file path, an input stream and the Apache POI Workbook read from
 * them.
 */
package com.milavik.cvf.workbookjdbc;

import java.io.InputStream;

import org.apache.poi.ss.usermodel.Workbook;

public class BaseWorkbookDriver
{
	protected String url;
	protected String filePath;

	protected InputStream inputStream;
	protected Workbook workbook;
}
