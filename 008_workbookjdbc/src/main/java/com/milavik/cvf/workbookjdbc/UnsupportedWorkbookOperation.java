/*
 * Unchecked exception thrown by JDBC methods that the workbook statement and connection do not
 * support.
 */
package com.milavik.cvf.workbookjdbc;

public class UnsupportedWorkbookOperation extends RuntimeException
{
    private static final long serialVersionUID = 7432815371767148508L;

    public UnsupportedWorkbookOperation()
    {
        super();
    }

    public UnsupportedWorkbookOperation(String message)
    {
        super(message);
    }
}
