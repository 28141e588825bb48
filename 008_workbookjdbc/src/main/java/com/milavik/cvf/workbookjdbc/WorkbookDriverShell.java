package com.milavik.cvf.workbookjdbc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

// -----------------------------
// WorkbookDriverShell
//   A simple command line program to explore the capabilities of the workbook
//   driver.  The user supplies a workbook file name and is then allowed to 
//   supply queries, which are executed through the driver.  The column name,
// 	 column class and data values are dumped after execution.
//
//
// Usage:  (java) WorkbookDriverShell <File_Name>
//
// -----------------------------


public final class WorkbookDriverShell
{
    public static void main (String args[])throws SQLException, IOException
                           
    {
	try {
		// Loading the class by name is what lets DriverManager resolve the "jdbc:workbook:" URL
		// below; if the driver class is not on the classpath the shell stops here with a
		// RuntimeException.
		Class.forName("com.milavik.cvf.workbookjdbc.WorkbookDriver");
	} catch (ClassNotFoundException cnfe) {
		throw new RuntimeException("Unable to find classes", cnfe);
	}


     	BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
	String workbookFile = null;

	System.out.println("BEGIN SHELL");

	if(args.length>0) workbookFile = args[0];
	else
	{
		System.out.print("Enter workbook file name: ");
		// If stdin is already closed, readLine returns null and that null becomes part of the
		// connection URL.
		try { workbookFile = br.readLine(); }
		catch(IOException ioe)  
		{
			System.out.println("IO error trying to read input string!");
			System.exit(1);
		   }
	}


	//make the connection to the driver
	//execute query and dump the contents of the result set to the screen
	//after dump, query the user again until they type 'quit' or input ends
	Connection con = DriverManager.getConnection("jdbc:workbook:"+workbookFile);

      	Statement stmt = con.createStatement();
	System.out.println("Workbook file opened successfully.");
	System.out.println("Enter queries below. Type 'quit' to exit.");
	
	ResultSet rs = null;
	String query = queryPrompt(br);

	// A null query means input ended, so the loop stops on end of input as well as on 'quit' in
	// any letter case.
	while( query != null && !"quit".equalsIgnoreCase(query) )
	{
      		System.out.println();
		try
		{
			// Errors from one query are printed and the loop carries on, so a bad query never ends
			// the session.
			rs = stmt.executeQuery(query); 
			dump(rs);
		} catch(Exception  e) { e.printStackTrace(); }

		query = queryPrompt(br);
	}
	
	con.close();
      	System.out.println("END SHELL");
    }


    //prompt for the next query to be executed
    private static String queryPrompt(BufferedReader br) throws IOException
    {
	System.out.print("Query>>");
	return br.readLine();
    }

    
    //receive and dump the contents of the given ResultSet dynamically
    private static void dump(ResultSet rs) throws SQLException
    {
	// JDBC columns are numbered from 1, so both loops run from 1 to colmax inclusive.
	final ResultSetMetaData meta = rs.getMetaData();
	final int colmax = meta.getColumnCount();
	int i;
	Object o = null;

	System.out.println(" ");
	
	//get column header information
	for (i = 1; i <= colmax; ++i)
		System.out.print("\"" + meta.getColumnName(i) + "\" (" + meta.getColumnClassName(i) + ") ");
	System.out.println(" ");

	// get row information
	while (rs.next()) 
	{
	    for (i = 1; i <= colmax; ++i) 
	    {
		o = rs.getObject(i);
		// A SQL NULL is printed as "(NULL)" so it cannot be confused with an empty string value.
		System.out.print((o == null ? "(NULL) " : o + " "));
	    }
	    System.out.println(" ");
	}
    }
};

//end WorkbookDriverShell
