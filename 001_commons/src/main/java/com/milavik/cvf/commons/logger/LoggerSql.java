/*
 * Creates JDBC statements and can log their SQL text first. Each method logs only when the
 * logger's verbosity level is at least the display level given, then delegates to the Connection.
 * The execute variant also runs the SQL, so the Statement it returns already holds the result.
 * Closing each returned statement is left to the caller.
 */
package com.milavik.cvf.commons.logger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class LoggerSql
{
	private final LoggerInterface logger;

	public LoggerSql(LoggerInterface logger)
	{
		this.logger = logger;
	}

	public void logSql(String sql, int displayVerbosityLevel)
	{
		// Example: logger level 5 (SQL) with display level 6 skips the message, and logger level 6
		// or higher prints it.
		if(logger.getVerbosityLevel() >= displayVerbosityLevel)
		{
			logger.log("SQL: " + sql);
		}
	}
	
	public CallableStatement getCallableStatement(Connection connection, String sql, int resultSetType, int resultSetConcurrency, int displayVerbosityLevel) throws SQLException
	{
		if(logger.getVerbosityLevel() >= displayVerbosityLevel)
		{
			logger.log("SQL Call: " + sql);
		}
		return connection.prepareCall(sql, resultSetType, resultSetConcurrency);
	}
	
	public Statement getExecuteStatement(Connection connection, String sql, int resultSetType, int resultSetConcurrency, int displayVerbosityLevel) throws SQLException
	{
		if(logger.getVerbosityLevel() >= displayVerbosityLevel)
		{
			logger.log("SQL Execute: " + sql);
		}
		Statement statement = connection.createStatement(resultSetType, resultSetConcurrency);
		// Runs before returning; result sets or update counts are read from the returned
		// Statement.
		statement.execute(sql);
		return statement;
	}

	public PreparedStatement getPreparedStatement(Connection connection, String sql, int displayVerbosityLevel) throws SQLException
	{
		if(logger.getVerbosityLevel() >= displayVerbosityLevel)
		{
			logger.log("Prepare SQL Statement: " + sql);
		}
		return connection.prepareStatement(sql);
	}	
	
	public PreparedStatement getPreparedStatement(Connection connection, String sql, int resultSetType, int resultSetConcurrency, int displayVerbosityLevel) throws SQLException
	{
		if(logger.getVerbosityLevel() >= displayVerbosityLevel)
		{
			logger.log("Prepare SQL Statement: " + sql);
		}
		return connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
	}
}
