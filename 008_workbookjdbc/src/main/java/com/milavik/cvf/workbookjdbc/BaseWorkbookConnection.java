/*
 * Holds a reference to the driver object for subclasses to use.
 */
package com.milavik.cvf.workbookjdbc;

public abstract class BaseWorkbookConnection
{
	protected WorkbookDriver workbookDriver;
}
