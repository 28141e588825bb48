/*
 * Supplies the newer java.sql.DatabaseMetaData methods for workbook metadata, each of which throws
 * UnsupportedWorkbookOperation labelled with the class name and the method, such as
 * "JdbcXWorkbookDatabaseMetaData.getSchemas". The inherited url is never read. Both feature
 * questions that return a boolean and catalog queries that return a ResultSet are refused, so a
 * tool that asks for these while building its model gets an exception rather than an empty answer.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

@SuppressWarnings("WeakerAccess")
public abstract class JdbcXWorkbookDatabaseMetaData extends BaseWorkbookDatabaseMetaData
{
	/**
	 * Wrapper probing throws instead of returning false, as the other stubs do.
	 */
	public boolean isWrapperFor(Class<?> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.isWrapperFor");
	}

	public <T> T unwrap(Class<T> iface)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.unwrap");
	}

	/**
	 * The boolean capability questions here and further down throw rather than answering false, so
	 * callers cannot treat them as "not supported".
	 */
	public boolean autoCommitFailureClosesAllResultSets()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.autoCommitFailureClosesAllResultSets");
	}

	/**
	 * Each catalog query that would return a ResultSet throws before any arguments are used, so
	 * null and empty patterns behave the same as any other pattern.
	 */
	public ResultSet getClientInfoProperties()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.getClientInfoProperties");
	}

	public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.getFunctionColumns");
	}

	public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.getFunctions");
	}

	public RowIdLifetime getRowIdLifetime()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.getRowIdLifetime");
	}

	public ResultSet getSchemas(String catalog, String schemaPattern)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.getSchemas");
	}

	public boolean supportsStoredFunctionsUsingCallSyntax()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.supportsStoredFunctionsUsingCallSyntax");
	}

	public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.getPseudoColumns");
	}

	public boolean generatedKeyAlwaysReturned()
									throws SQLException
	{
		throw new UnsupportedWorkbookOperation("JdbcXWorkbookDatabaseMetaData.generatedKeyAlwaysReturned");
	}

}
