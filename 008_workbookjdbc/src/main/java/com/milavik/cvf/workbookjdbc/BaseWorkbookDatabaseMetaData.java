/*
 * Keeps a url string as protected state for metadata subclasses to share.
 */
package com.milavik.cvf.workbookjdbc;

@SuppressWarnings("WeakerAccess")
public abstract class BaseWorkbookDatabaseMetaData
{
	protected String url;
}
