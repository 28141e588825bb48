/*
 * Gives the workbook driver a DatabaseMetaData object whose one real answer is the connection URL
 * passed to its constructor. The constructor stores that string in the url field, and getURL hands
 * back the same reference unchanged. Every other method raises UnsupportedWorkbookOperation. Its
 * message is the class name, a dot and the method's name, so a log line shows which probe failed.
 * getDriverMajorVersion and getDriverMinorVersion throw it without a throws clause, so the
 * exception is unchecked and cannot be a SQLException. Callers that catch only SQLException will
 * therefore not intercept it. The object holds no state other than the URL and needs no particular
 * call order.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

// Apart from getURL, every metadata query is reported as unsupported.

public class WorkbookDatabaseMetaData extends JdbcXWorkbookDatabaseMetaData implements DatabaseMetaData
  {
   /**
    * Takes the URL exactly as given, with no parsing, trimming or null check. A null passed here
    * is what getURL later returns.
    */
   public WorkbookDatabaseMetaData(String url)
     {
       // url is not declared in this class, so this assignment writes a field inherited from
       // JdbcXWorkbookDatabaseMetaData or one of its ancestors.
       this.url = url;
     }

  /**
   * A caller cannot learn from this object whether stored procedures are callable. The probe ends
   * in an unchecked exception instead of returning false.
   */
  public boolean allProceduresAreCallable()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.allProceduresAreCallable");
     }

  /**
   * No answer is given on whether every table or sheet can be selected. Code that filters a table
   * list on this flag must catch the exception first.
   */
  public boolean allTablesAreSelectable()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.allTablesAreSelectable");
     }

  /**
   * Apart from the constructor, this is the only member that completes without throwing. It
   * returns the constructor's argument, including null if null was passed.
   */
  public String getURL() throws SQLException
     {
       return url;
     }
  /**
   * No user name is tracked, because the only value this object holds is the URL.
   */
  public String getUserName()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getUserName");
     }

  /**
   * Writability is not reported, so this cannot be used to decide whether update statements may be
   * sent.
   */
  public boolean isReadOnly()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.isReadOnly");
     }

  /**
   * This and the next three null-ordering probes all throw. No combination of them describes where
   * nulls sort, and sort-dependent code must not treat a caught exception as false.
   */
  public boolean nullsAreSortedHigh()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.nullsAreSortedHigh");
     }

  public boolean nullsAreSortedLow()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.nullsAreSortedLow");
     }

  public boolean nullsAreSortedAtStart() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.nullsAreSortedAtStart");
     }

  public boolean nullsAreSortedAtEnd() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.nullsAreSortedAtEnd");
     }

  /**
   * The product name and, in the next method, the product version both throw. Code that picks a
   * SQL dialect from the product name meets the exception before it can choose.
   */
  public String getDatabaseProductName()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDatabaseProductName");
     }

  public String getDatabaseProductVersion()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDatabaseProductVersion");
     }

  /**
   * The driver name string is not reported. The version string in the next method is not reported
   * either.
   */
  public String getDriverName() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDriverName");
     }

  public String getDriverVersion()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDriverVersion");
     }

  /**
   * Like the interface method, this declares no throws clause, yet it throws. That compiles only
   * because UnsupportedWorkbookOperation is an unchecked exception, so no int is ever returned.
   */
  public int getDriverMajorVersion()
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDriverMajorVersion");
     }

  /**
   * This behaves the same as the major version: the unchecked throw escapes even where callers
   * catch only SQLException.
   */
  public int getDriverMinorVersion()
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDriverMinorVersion");
     }

  /**
   * Whether the data lives in local files is not reported, even though the URL may point at one.
   */
  public boolean usesLocalFiles()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.usesLocalFiles");
     }

  /**
   * Whether each table has its own file is not reported. Nothing here maps tables to files.
   */
  public boolean usesLocalFilePerTable()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.usesLocalFilePerTable");
     }

  /**
   * The eight identifier-case probes from here through storesMixedCaseQuotedIdentifiers all throw.
   * Callers therefore get no rule for how sheet or column names are case-folded, quoted or not.
   */
  public boolean supportsMixedCaseIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsMixedCaseIdentifiers");
     }

  public boolean storesUpperCaseIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.storesUpperCaseIdentifiers");
     }

  public boolean storesLowerCaseIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.storesLowerCaseIdentifiers");
     }

  public boolean storesMixedCaseIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.storesMixedCaseIdentifiers");
     }

  /**
   * The quoted-identifier variants of the case rules start here. Like the unquoted ones above,
   * they give no folding rule.
   */
  public boolean supportsMixedCaseQuotedIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsMixedCaseQuotedIdentifiers");
     }

  public boolean storesUpperCaseQuotedIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.storesUpperCaseQuotedIdentifiers");
     }

  public boolean storesLowerCaseQuotedIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.storesLowerCaseQuotedIdentifiers");
     }

  public boolean storesMixedCaseQuotedIdentifiers()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.storesMixedCaseQuotedIdentifiers");
     }

  /**
   * No quote string is given, not even a single space for "quoting not supported". Code that
   * builds SQL cannot learn from here how to quote a name.
   */
  public String getIdentifierQuoteString()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getIdentifierQuoteString");
     }

  /**
   * The keyword list and the four function lists that follow are not reported. No empty-list
   * fallback is returned in place of an answer.
   */
  public String getSQLKeywords()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSQLKeywords");
     }

  public String getNumericFunctions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getNumericFunctions");
     }

  public String getStringFunctions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getStringFunctions");
     }

  public String getSystemFunctions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSystemFunctions");
     }

  public String getTimeDateFunctions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getTimeDateFunctions");
     }

  /**
   * No escape for the pattern wildcards is given. The pattern-taking methods further down throw
   * without reading their patterns, so an escape would change nothing there.
   */
  public String getSearchStringEscape()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSearchStringEscape");
     }

  /**
   * The extra characters allowed in unquoted names are not reported.
   */
  public String getExtraNameCharacters()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getExtraNameCharacters");
     }


  /**
   * This and the drop-column probe below give no answer on schema changes through ALTER TABLE.
   */
  public boolean supportsAlterTableWithAddColumn()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsAlterTableWithAddColumn");
     }

  public boolean supportsAlterTableWithDropColumn()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsAlterTableWithDropColumn");
     }

  /**
   * Column aliasing support is not reported, so code that adds AS aliases cannot check it first.
   */
  public boolean supportsColumnAliasing()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsColumnAliasing");
     }


  /**
   * Null propagation in concatenation is not reported.
   */
  public boolean nullPlusNonNullIsNull()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.nullPlusNonNullIsNull");
     }

  /**
   * This overload and the two-argument one share the message
   * "WorkbookDatabaseMetaData.supportsConvert". The text alone does not show which one was called;
   * the stack trace does.
   */
  public boolean supportsConvert()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsConvert");
     }

  /**
   * fromType and toType are never read. Every pair of type codes, valid or not, throws.
   */
  public boolean supportsConvert(int fromType, int toType)  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsConvert");
     }

  /**
   * Table correlation-name support and the "different name" variant below are both unreported.
   */
  public boolean supportsTableCorrelationNames()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsTableCorrelationNames");
     }

  public boolean supportsDifferentTableCorrelationNames()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsDifferentTableCorrelationNames");
     }

  /**
   * The ORDER BY and GROUP BY capability probes from here through supportsGroupByBeyondSelect all
   * throw. None of them confirms even basic GROUP BY.
   */
  public boolean supportsExpressionsInOrderBy()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsExpressionsInOrderBy");
     }

  public boolean supportsOrderByUnrelated()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsOrderByUnrelated");
     }

  public boolean supportsGroupBy()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsGroupBy");
     }

  public boolean supportsGroupByUnrelated()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsGroupByUnrelated");
     }

  public boolean supportsGroupByBeyondSelect()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsGroupByBeyondSelect");
     }

  /**
   * No answer on LIKE ... ESCAPE, in line with getSearchStringEscape above.
   */
  public boolean supportsLikeEscapeClause()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsLikeEscapeClause");
     }

  /**
   * Neither multiple result sets per statement nor multiple transactions (next method) is
   * reported.
   */
  public boolean supportsMultipleResultSets()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsMultipleResultSets");
     }

  public boolean supportsMultipleTransactions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsMultipleTransactions");
     }

  /**
   * NOT NULL column support is not reported.
   */
  public boolean supportsNonNullableColumns()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsNonNullableColumns");
     }

  /**
   * This probe, the core and extended grammar probes, and the three ANSI92 levels after them all
   * throw. No conformance level is claimed, not even the minimum one.
   */
  public boolean supportsMinimumSQLGrammar()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsMinimumSQLGrammar");
     }

  public boolean supportsCoreSQLGrammar()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsCoreSQLGrammar");
     }

  public boolean supportsExtendedSQLGrammar()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsExtendedSQLGrammar");
     }

  public boolean supportsANSI92EntryLevelSQL()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsANSI92EntryLevelSQL");
     }

  public boolean supportsANSI92IntermediateSQL()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsANSI92IntermediateSQL");
     }

  public boolean supportsANSI92FullSQL()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsANSI92FullSQL");
     }

  /**
   * No answer on the integrity enhancement facility.
   */
  public boolean supportsIntegrityEnhancementFacility()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsIntegrityEnhancementFacility");
     }

  /**
   * All three outer-join probes, general, full and limited, throw. Join capability cannot be
   * inferred from any of them.
   */
  public boolean supportsOuterJoins()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsOuterJoins");
     }

  public boolean supportsFullOuterJoins()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsFullOuterJoins");
     }

  public boolean supportsLimitedOuterJoins()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsLimitedOuterJoins");
     }

  /**
   * The vendor terms for schema, procedure and catalog are not given. User interfaces that label
   * these levels get no text.
   */
  public String getSchemaTerm()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSchemaTerm");
     }

  public String getProcedureTerm()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getProcedureTerm");
     }

  public String getCatalogTerm()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getCatalogTerm");
     }

  /**
   * Neither where a catalog name sits in a qualified name nor its separator (next method) is
   * reported. A caller cannot build catalog-qualified names from this object.
   */
  public boolean isCatalogAtStart()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.isCatalogAtStart");
     }

  public String getCatalogSeparator()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getCatalogSeparator");
     }

  /**
   * The five schema-placement probes from here through supportsSchemasInPrivilegeDefinitions
   * throw. A caller cannot tell whether schema-qualified names are accepted anywhere.
   */
  public boolean supportsSchemasInDataManipulation()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSchemasInDataManipulation");
     }

  public boolean supportsSchemasInProcedureCalls()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSchemasInProcedureCalls");
     }

  public boolean supportsSchemasInTableDefinitions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSchemasInTableDefinitions");
     }

  public boolean supportsSchemasInIndexDefinitions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSchemasInIndexDefinitions");
     }

  public boolean supportsSchemasInPrivilegeDefinitions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSchemasInPrivilegeDefinitions");
     }

  /**
   * The five catalog-placement probes mirror the schema group above and throw the same way.
   */
  public boolean supportsCatalogsInDataManipulation()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsCatalogsInDataManipulation");
     }

  public boolean supportsCatalogsInProcedureCalls()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsCatalogsInProcedureCalls");
     }

  public boolean supportsCatalogsInTableDefinitions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsCatalogsInTableDefinitions");
     }

  public boolean supportsCatalogsInIndexDefinitions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsCatalogsInIndexDefinitions");
     }

  public boolean supportsCatalogsInPrivilegeDefinitions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsCatalogsInPrivilegeDefinitions");
     }

  /**
   * Positioned delete, positioned update and SELECT FOR UPDATE (the next two methods) are all
   * unreported.
   */
  public boolean supportsPositionedDelete()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsPositionedDelete");
     }

  public boolean supportsPositionedUpdate()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsPositionedUpdate");
     }

  public boolean supportsSelectForUpdate()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSelectForUpdate");
     }

  /**
   * No answer on stored procedures, consistent with getProcedures below, which also throws.
   */
  public boolean supportsStoredProcedures()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsStoredProcedures");
     }

  /**
   * The five subquery probes from here through supportsCorrelatedSubqueries throw. No subquery
   * form is confirmed as supported.
   */
  public boolean supportsSubqueriesInComparisons()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSubqueriesInComparisons");
     }

  public boolean supportsSubqueriesInExists() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSubqueriesInExists");
     }

  public boolean supportsSubqueriesInIns()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSubqueriesInIns");
     }

  public boolean supportsSubqueriesInQuantifieds()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSubqueriesInQuantifieds");
     }

  public boolean supportsCorrelatedSubqueries()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsCorrelatedSubqueries");
     }

  /**
   * UNION and UNION ALL (next method) are both unreported.
   */
  public boolean supportsUnion()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsUnion");
     }

  public boolean supportsUnionAll()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsUnionAll");
     }

  /**
   * This and the next three probes say nothing on whether cursors or statements stay open across
   * commit or rollback.
   */
  public boolean supportsOpenCursorsAcrossCommit()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsOpenCursorsAcrossCommit");
     }

  public boolean supportsOpenCursorsAcrossRollback()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsOpenCursorsAcrossRollback");
     }

  public boolean supportsOpenStatementsAcrossCommit()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsOpenStatementsAcrossCommit");
     }

  public boolean supportsOpenStatementsAcrossRollback()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsOpenStatementsAcrossRollback");
     }


  /**
   * The int limits from here through getMaxUserNameLength throw instead of returning 0, which the
   * interface uses for no limit or unknown. So no caller ever reads a 0 here and treats it as
   * unlimited.
   */
  public int getMaxBinaryLiteralLength()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxBinaryLiteralLength");
     }

  public int getMaxCharLiteralLength()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxCharLiteralLength");
     }

  public int getMaxColumnNameLength()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxColumnNameLength");
     }

  public int getMaxColumnsInGroupBy()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxColumnsInGroupBy");
     }

  public int getMaxColumnsInIndex() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxColumnsInIndex");
     }

  public int getMaxColumnsInOrderBy() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxColumnsInOrderBy");
     }

  public int getMaxColumnsInSelect() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxColumnsInSelect");
     }

  public int getMaxColumnsInTable() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxColumnsInTable");
     }

  /**
   * The connection limit is not reported. Pools sizing themselves from this value get the
   * exception, not a number.
   */
  public int getMaxConnections() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxConnections");
     }

  public int getMaxCursorNameLength() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxCursorNameLength");
     }

  public int getMaxIndexLength() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxIndexLength");
     }

  public int getMaxSchemaNameLength()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxSchemaNameLength");
     }

  public int getMaxProcedureNameLength() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxProcedureNameLength");
     }

  public int getMaxCatalogNameLength() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxCatalogNameLength");
     }

  public int getMaxRowSize()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxRowSize");
     }

  /**
   * This boolean sits among the limits and throws the same way. Whether blobs count toward row
   * size is not answered.
   */
  public boolean doesMaxRowSizeIncludeBlobs()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.doesMaxRowSizeIncludeBlobs");
     }

  public int getMaxStatementLength()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxStatementLength");
     }

  public int getMaxStatements()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxStatements");
     }

  public int getMaxTableNameLength() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxTableNameLength");
     }

  public int getMaxTablesInSelect() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxTablesInSelect");
     }

  public int getMaxUserNameLength()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getMaxUserNameLength");
     }

  /**
   * No isolation constant from java.sql.Connection is returned. The call throws before any level
   * is chosen.
   */
  public int getDefaultTransactionIsolation() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDefaultTransactionIsolation");
     }

  /**
   * Transaction support is not reported, so the level and DDL-related probes below cannot refine
   * an answer that is never given.
   */
  public boolean supportsTransactions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsTransactions");
     }

  /**
   * level is never compared with the Connection isolation constants. Any int, valid or not,
   * throws.
   */
  public boolean supportsTransactionIsolationLevel(int level)  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsTransactionIsolationLevel");
     }

  /**
   * Neither mixing DDL with DML in one transaction nor DML-only transactions (next method) is
   * reported.
   */
  public boolean supportsDataDefinitionAndDataManipulationTransactions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions");
     }

  public boolean supportsDataManipulationTransactionsOnly()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsDataManipulationTransactionsOnly");
     }

  /**
   * This probe and the next leave the effect of DDL inside a transaction unreported.
   */
  public boolean dataDefinitionCausesTransactionCommit()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.dataDefinitionCausesTransactionCommit");
     }

  public boolean dataDefinitionIgnoredInTransactions()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.dataDefinitionIgnoredInTransactions");
     }

  /**
   * No ResultSet is built, not even an empty one. catalog, schemaPattern and procedureNamePattern
   * are never read, so null and wildcard patterns give the same result.
   */
  public ResultSet getProcedures(String catalog, String schemaPattern,
                         String procedureNamePattern)  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getProcedures");
     }

  /**
   * None of the four pattern arguments is read before the throw.
   */
  public ResultSet getProcedureColumns(String catalog,
                             String schemaPattern,
                             String procedureNamePattern,
                             String columnNamePattern) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getProcedureColumns");
     }

  /**
   * Tables or sheets cannot be listed through metadata. types may be null or any array and the
   * outcome is unchanged.
   */
  public ResultSet getTables(String catalog, String schemaPattern,
                     String tableNamePattern, String types[])
                     throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getTables");
     }

  /**
   * No schema, catalog or table-type listing is available. This method and the next two return no
   * ResultSet.
   */
  public ResultSet getSchemas()   throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSchemas");
     }

  public ResultSet getCatalogs()  throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getCatalogs");
     }

  public ResultSet getTableTypes()   throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getTableTypes");
     }

  /**
   * Column discovery through metadata is unavailable. A caller needing column names must get them
   * another way, for example from a query's own result.
   */
  public ResultSet getColumns(String catalog,
                        String schemaPattern,
                        String tableNamePattern,
                        String columnNamePattern) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getColumns");
     }

  /**
   * Column privileges and table privileges (next method) both throw regardless of the names
   * passed.
   */
  public ResultSet getColumnPrivileges(String catalog,
                                 String schema,
                                 String table,
                                 String columnNamePattern) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getColumnPrivileges");
     }

  public ResultSet getTablePrivileges(String catalog, String schemaPattern,
                         String tableNamePattern) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getTablePrivileges");
     }

  /**
   * scope and nullable are ignored. No best-row identifier is computed for any table.
   */
  public ResultSet getBestRowIdentifier(String catalog,
                                  String schema,
                                  String table,
                                  int scope,
                                  boolean nullable) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getBestRowIdentifier");
     }

  /**
   * No version columns are reported for any table.
   */
  public ResultSet getVersionColumns(String catalog,
                               String schema,
                               String table) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getVersionColumns");
     }

  /**
   * No primary keys are reported. This and the three key-relationship methods below throw before
   * reading catalog, schema or table.
   */
  public ResultSet getPrimaryKeys(String catalog,
                            String schema,
                            String table) throws SQLException
     {
     throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getPrimaryKeys");
     }

  public ResultSet getImportedKeys(String catalog,
                             String schema,
                             String table) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getImportedKeys");
     }

  public ResultSet getExportedKeys(String catalog,
                             String schema,
                             String table) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getExportedKeys");
     }

  /**
   * All six name arguments are unused. No cross reference is built between any pair of tables.
   */
  public ResultSet getCrossReference(String primaryCatalog,
                               String primarySchema,
                               String primaryTable,
                               String foreignCatalog,
                               String foreignSchema,
                               String foreignTable) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getCrossReference");
     }

  /**
   * No type catalogue is produced, so a caller cannot map SQL type codes to names from here.
   */
  public ResultSet getTypeInfo() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getTypeInfo");
     }

  /**
   * unique and approximate are ignored. Index information is not returned for any table.
   */
  public ResultSet getIndexInfo(String catalog,
                          String schema,
                          String table,
                          boolean unique,
                          boolean approximate) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getIndexInfo");
     }

  /**
   * type is not checked against the ResultSet TYPE_ constants. Any int throws.
   */
  public boolean supportsResultSetType(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsResultSetType");
     }

  /**
   * Neither argument is examined. Every type and concurrency pair throws.
   */
  public boolean supportsResultSetConcurrency(int type, int concurrency)
                                        throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsResultSetConcurrency");
     }

  /**
   * The nine visibility and detection probes from here through insertsAreDetected throw. The type
   * argument is never read.
   */
  public boolean ownUpdatesAreVisible(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.ownUpdatesAreVisible");
     }

  public boolean ownDeletesAreVisible(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.ownDeletesAreVisible");
     }

  public boolean ownInsertsAreVisible(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.ownInsertsAreVisible");
     }

  public boolean othersUpdatesAreVisible(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.othersUpdatesAreVisible");
     }

  public boolean othersDeletesAreVisible(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.othersDeletesAreVisible");
     }

  public boolean othersInsertsAreVisible(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.othersInsertsAreVisible");
     }

  public boolean updatesAreDetected(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.updatesAreDetected");
     }

  public boolean deletesAreDetected(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.deletesAreDetected");
     }

  public boolean insertsAreDetected(int type) throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.insertsAreDetected");
     }

  /**
   * Batch update support is not reported, so code that checks before calling addBatch gets the
   * exception.
   */
  public boolean supportsBatchUpdates() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsBatchUpdates");
     }

  /**
   * types may be null or any array, and none of the patterns is read before the throw.
   */
  public ResultSet getUDTs(String catalog, String schemaPattern,
                     String typeNamePattern, int[] types)
          throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getUDTs");
     }

  /**
   * This object keeps only the URL and no reference to a Connection, so there is no way back from
   * it to the connection it describes.
   */
  public Connection getConnection() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getConnection");
     }

  /**
   * Savepoints, named parameters, multiple open results and generated keys (this through
   * supportsGetGeneratedKeys) are all unreported.
   */
  public boolean supportsSavepoints() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsSavepoints");
     }

  public boolean supportsNamedParameters() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsNamedParameters");
     }

  public boolean supportsMultipleOpenResults() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsMultipleOpenResults");
     }

  public boolean supportsGetGeneratedKeys() throws SQLException
     {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsGetGeneratedKeys");
     }

  /**
   * The three type-hierarchy lookups here and below build no ResultSet and do not read their
   * patterns.
   */
  public ResultSet getSuperTypes(String catalog, String schemaPattern,String typeNamePattern)
     throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSuperTypes");
     }

  public ResultSet getSuperTables(String catalog, String schemaPattern,String tableNamePattern)
     throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSuperTables");
     }

  public ResultSet getAttributes(String catalog, String schemaPattern,
                                 String typeNamePattern, String attributeNamePattern)
     throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getAttributes");
     }

  /**
   * holdability is not compared with the ResultSet holdability constants. Any value throws.
   */
  public boolean supportsResultSetHoldability(int holdability) throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsResultSetHoldability");
     }

  /**
   * No default holdability is reported.
   */
  public int getResultSetHoldability() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getResultSetHoldability");
     }

  /**
   * This and getDatabaseMinorVersion give no version numbers, matching getDatabaseProductVersion
   * above.
   */
  public int getDatabaseMajorVersion() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDatabaseMajorVersion");
     }

  public int getDatabaseMinorVersion() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getDatabaseMinorVersion");
     }

  /**
   * The implemented JDBC level is not reported. This method and getJDBCMinorVersion both throw.
   */
  public int getJDBCMajorVersion() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getJDBCMajorVersion");
     }

  public int getJDBCMinorVersion() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getJDBCMinorVersion");
     }

  /**
   * No SQLSTATE convention constant is returned, so callers cannot tell how to read getSQLState
   * codes from this driver.
   */
  public int getSQLStateType() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.getSQLStateType");
     }

  /**
   * Whether LOB updates change a copy or the stored value is not reported.
   */
  public boolean locatorsUpdateCopy() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.locatorsUpdateCopy");
     }

  /**
   * Statement pooling support is not reported. This is the last of the probes that throw.
   */
  public boolean supportsStatementPooling() throws SQLException {
       throw new UnsupportedWorkbookOperation("WorkbookDatabaseMetaData.supportsStatementPooling");
     }

  }
