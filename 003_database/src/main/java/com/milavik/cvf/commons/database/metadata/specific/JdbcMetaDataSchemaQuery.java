/*
 * Reads schema metadata through standard JDBC DatabaseMetaData calls and turns the result rows
 * into arrays of Table, Catalog, Index, PrimaryKey and ForeignKey objects, all built against the
 * SchemaQuery argument. The integer constants are 1-based column positions in those metadata
 * result sets. Each multi-row reader walks its result set once and folds consecutive rows into one
 * parent object. It closes the open group when its key (table, index name or key name) changes and
 * flushes the last group after the loop, so it relies on the driver returning the rows of one
 * group next to each other. Name filters on index, primary-key and foreign-key names are applied
 * in Java after fetching, and every result set is closed by try-with-resources.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.Catalog;
import com.milavik.cvf.commons.database.metadata.ForeignKey;
import com.milavik.cvf.commons.database.metadata.ForeignKeyColumn;
import com.milavik.cvf.commons.database.metadata.Index;
import com.milavik.cvf.commons.database.metadata.IndexColumn;
import com.milavik.cvf.commons.database.metadata.PrimaryKey;
import com.milavik.cvf.commons.database.metadata.PrimaryKeyColumn;
import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import com.milavik.cvf.commons.logger.LoggerInterface;
import com.milavik.cvf.commons.text.UtilString;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Schema Query for JdbcMetaData
 */
public abstract class JdbcMetaDataSchemaQuery extends SchemaQuery{

	/**
	 * Column positions grouped by the DatabaseMetaData call whose result set they index, named
	 * after the JDBC result column they read; columns the code never reads get no constant, hence
	 * the gaps in each sequence.
	 */
	private static final int GETCATALOGS_TABLE_CAT = 1;
	private static final int GETTABLES_TABLE_CAT = 1;
	private static final int GETTABLES_TABLE_SCHEM = 2;
	private static final int GETTABLES_TABLE_NAME = 3;
	private static final int GETCOLUMNS_TABLE_CAT = 1;
	private static final int GETCOLUMNS_TABLE_SCHEM = 2;
	private static final int GETCOLUMNS_TABLE_NAME = 3;
	private static final int GETCOLUMNS_COLUMN_NAME = 4;
	private static final int GETCOLUMNS_DATA_TYPE = 5;
	private static final int GETCOLUMNS_TYPE_NAME = 6;
	private static final int GETCOLUMNS_COLUMN_SIZE = 7;
	private static final int GETCOLUMNS_DECIMAL_DIGITS = 9;
	private static final int GETCOLUMNS_NULLABLE = 11;
	private static final int GETCOLUMNS_COLUMN_DEF = 13;
	private static final int GETCOLUMNS_IS_NULLABLE = 18;
	private static final int GETINDEXINFO_TABLE_CAT = 1;
	private static final int GETINDEXINFO_TABLE_SCHEM = 2;
	private static final int GETINDEXINFO_TABLE_NAME = 3;
	private static final int GETINDEXINFO_NON_UNIQUE = 4;
	private static final int GETINDEXINFO_INDEX_NAME = 6;
	private static final int GETINDEXINFO_COLUMN_NAME = 9;
	private static final int GETINDEXINFO_ASC_OR_DESC = 10;
	private static final int GETPRIMARYKEYS_TABLE_CAT = 1;
	private static final int GETPRIMARYKEYS_TABLE_SCHEM = 2;
	private static final int GETPRIMARYKEYS_TABLE_NAME = 3;
	private static final int GETPRIMARYKEYS_COLUMN_NAME = 4;
	private static final int GETPRIMARYKEYS_PK_NAME = 6;
	private static final int GETIMPORTEDKEYS_PKTABLE_CAT = 1;
	private static final int GETIMPORTEDKEYS_PKTABLE_SCHEM = 2;
	private static final int GETIMPORTEDKEYS_PKTABLE_NAME = 3;
	private static final int GETIMPORTEDKEYS_PKCOLUMN_NAME = 4;
	private static final int GETIMPORTEDKEYS_FKTABLE_CAT = 5;
	private static final int GETIMPORTEDKEYS_FKTABLE_SCHEM = 6;
	private static final int GETIMPORTEDKEYS_FKTABLE_NAME = 7;
	private static final int GETIMPORTEDKEYS_FKCOLUMN_NAME = 8;
	private static final int GETIMPORTEDKEYS_UPDATE_RULE = 10;
	private static final int GETIMPORTEDKEYS_DELETE_RULE = 11;
	private static final int GETIMPORTEDKEYS_FK_NAME = 12;

	/**
	 * Protected so that only driver-specific subclasses create it, each passing its own driver
	 * name; SchemaQuery keeps the metadata and logger in the databaseMetaData and logger fields
	 * that the methods below read.
	 */
	protected JdbcMetaDataSchemaQuery(DatabaseMetaData dmd, LoggerInterface logger, String driverName) {
		super(dmd, logger, driverName);
	}

	/**
	 * Lists table headers only, without columns: one Table per row of DatabaseMetaData.getTables,
	 * with catalog and schema left unrestricted and "%" matching every name, while types narrows
	 * by table type, e.g. {"TABLE","VIEW"}.
	 */
	@Override
	public Table[] getTableList(String types[], SchemaQuery schemaQuery) {

		ArrayList<Table> tableAL = new ArrayList<Table>();
		Table table;

		try (ResultSet tableSet = databaseMetaData.getTables(null, null, "%", types)) { //null for all
			while(tableSet.next()){
				table = new Table(schemaQuery,
						tableSet.getString(GETTABLES_TABLE_CAT),
						tableSet.getString(GETTABLES_TABLE_SCHEM),
						tableSet.getString(GETTABLES_TABLE_NAME));
				tableAL.add(table);
			}
		} catch (SQLException e) {
			// A SQLException here is wrapped unchecked, unlike the other methods, which wrap
			// failures in ExceptionCodeMilaVik with code 1.
			throw new RuntimeException(e);
		}
		// toArray with a presized array yields a Table[] of exactly the list size; an empty result
		// gives a zero-length array, not null.
		return tableAL.toArray(new Table[tableAL.size()]);
	}

	/**
	 * Builds fully populated tables from one getColumns call instead of one call per table. Rows
	 * arrive ordered by catalog, schema, table and ordinal position, so consecutive rows form one
	 * Table. Example: rows (dbo,A,id), (dbo,A,name), (dbo,B,id) give table A with columns id and
	 * name, closed when the B row appears, then B with id, closed after the loop.
	 */
	@Override
	public Table[] getTables(String catalogName, String schemaPattern,
			String tableNamePattern, String columnPattern, SchemaQuery schemaQuery) {

		ArrayList<Table> tableAL = new ArrayList<Table>();
		Table table = null;
		ArrayList<TableColumn> tableColumnAL = null;
		TableColumn tableColumn;
		// The catalog is passed through UtilString.ifNull with the connection's current catalog as
		// its alternative, and tableNamePattern through UtilString.ifNull alone; schemaPattern and
		// columnPattern go to the driver unchanged.
		try (ResultSet rs = databaseMetaData.getColumns(
					UtilString.ifNull(catalogName, databaseMetaData.getConnection().getCatalog()),
					schemaPattern,
					UtilString.ifNull(tableNamePattern),
					columnPattern)) {

			while(rs.next()){

				// Only schema and table name form the group key; catalog is not compared.
				if(table != null &&
						(!UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(rs.getString(GETCOLUMNS_TABLE_SCHEM))) ||
								!table.getTableName().equals(rs.getString(GETCOLUMNS_TABLE_NAME)))){
					//here next line of data avilable for different table.
					table.setTableColumns(tableColumnAL.toArray(new TableColumn[tableColumnAL.size()]));
					// Resetting table makes the next block open a fresh table for this same row,
					// so the row that closed the old group is not lost.
					tableAL.add(table);
					table = null;
				}

				if(table == null){
					//here next line of data avilable for new table.
					table = new Table(schemaQuery,
							rs.getString(GETCOLUMNS_TABLE_CAT),
							rs.getString(GETCOLUMNS_TABLE_SCHEM),
							rs.getString(GETCOLUMNS_TABLE_NAME));
					// tableColumnAL is non-null from the first row on, which the flush after the
					// loop relies on.
					tableColumnAL = new ArrayList<TableColumn>();
				}
				//here next line of data avilable for same table.

				tableColumn = new TableColumn(table);
				tableColumn.setColumnName(rs.getString(GETCOLUMNS_COLUMN_NAME));
				tableColumn.setDataType(rs.getInt(GETCOLUMNS_DATA_TYPE));
				tableColumn.setTypeName(rs.getString(GETCOLUMNS_TYPE_NAME));
				// The Java class name comes from the inherited getColumnClassName, applied to the
				// JDBC type code in DATA_TYPE.
				tableColumn.setClassName(this.getColumnClassName(rs.getInt(GETCOLUMNS_DATA_TYPE))); 
				// getColumns gives no separate label, so the column name doubles as the label.
				tableColumn.setColumnLabel(rs.getString(GETCOLUMNS_COLUMN_NAME)); 
				tableColumn.setColumnSize(rs.getInt(GETCOLUMNS_COLUMN_SIZE));
				tableColumn.setDecimalDigits(rs.getInt(GETCOLUMNS_DECIMAL_DIGITS));
				// Provisional value: the IS_NULLABLE check below sets nullable again, so the final
				// value always comes from IS_NULLABLE.
				tableColumn.setNullable(rs.getBoolean(GETCOLUMNS_NULLABLE) ? ResultSetMetaData.columnNullable : ResultSetMetaData.columnNoNulls);
				tableColumn.setDefaultValue(rs.getString(GETCOLUMNS_COLUMN_DEF));

				// Precision and scale repeat COLUMN_SIZE and DECIMAL_DIGITS, and the flags that
				// follow are fixed values, not read from the row.
				tableColumn.setPrecision(rs.getInt(GETCOLUMNS_COLUMN_SIZE));
				tableColumn.setScale(rs.getInt(GETCOLUMNS_DECIMAL_DIGITS));
				tableColumn.setAutoIncrement(false);
				tableColumn.setCaseSensitive(false);
				tableColumn.setCurrency(false);
				tableColumn.setDefinitelyWritable(true);

				// "NO" maps to columnNoNulls, "YES" to columnNullable, and anything else,
				// including null, to columnNullableUnknown.
				String isNullable = rs.getString(GETCOLUMNS_IS_NULLABLE);
				if("NO".equals(isNullable))
					tableColumn.setNullable(ResultSetMetaData.columnNoNulls);
				else if("YES".equals(isNullable)){
					tableColumn.setNullable(ResultSetMetaData.columnNullable);
				}else{
					tableColumn.setNullable(ResultSetMetaData.columnNullableUnknown);
				}
				tableColumn.setReadOnly(false);
				tableColumn.setSearchable(true);
				tableColumn.setSigned(false);
				tableColumn.setWritable(true);

				tableColumnAL.add(tableColumn);

				// At full verbosity each row is dumped: the requested pattern and column name,
				// then every result-set column by its metadata name, with "<null>" passed to
				// UtilString.ifNull as the alternative value.
				if(this.logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ALLMESSAGES){
					logger.log(tableNamePattern + ":" + rs.getString(GETCOLUMNS_COLUMN_NAME) +":");
					for(int i = 1; i <= rs.getMetaData().getColumnCount(); i++){
						logger.log("\t" +rs.getMetaData().getColumnName(i) +
									"\t" + UtilString.ifNull(rs.getObject(i), "<null>"));
					}
				}
			}

			// tableColumnAL becomes non-null only once a row has been read, which also leaves
			// table set, so this flushes the last open table; with no rows an empty array is
			// returned.
			if(tableColumnAL != null){
				table.setTableColumns(tableColumnAL.toArray(new TableColumn[tableColumnAL.size()]));

				tableAL.add(table);
			}

		} catch (Exception e) {
			if(this.logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY){
				logger.log("Error with resultSet");
			}
			// Every failure, including runtime ones, is logged at verbosity 1 or more and rethrown
			// as ExceptionCodeMilaVik with code 1.
			throw new ExceptionCodeMilaVik(1, e);
		}

		return tableAL.toArray(new Table[tableAL.size()]);
	}

	/**
	 * One Catalog per row of DatabaseMetaData.getCatalogs, holding only the catalog name; failures
	 * are logged and rethrown with code 1, as in getTables.
	 */
	@Override
	public Catalog[] getCatalogs(SchemaQuery schemaQuery) {
		ArrayList<Catalog> catalogs = new ArrayList<Catalog>();

		Catalog catalog;

		try (ResultSet rs = databaseMetaData.getCatalogs()) {
			while(rs.next()){

				catalog = new Catalog(schemaQuery);

				catalog.setCatalogName(rs.getString(GETCATALOGS_TABLE_CAT));
				catalogs.add(catalog);
			}

		} catch (Exception e) {
			if(this.logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY){
				logger.log("Error with resultSet");
			}
			throw new ExceptionCodeMilaVik(1, e);
		}

		return catalogs.toArray(new Catalog[catalogs.size()]);
	}

	/**
	 * Reads DatabaseMetaData.getIndexInfo and groups consecutive rows by INDEX_NAME into Index
	 * objects, each with its IndexColumn list in result order. unique=false includes non-unique
	 * indexes, and approximate=true lets the driver answer from cached statistics. A non-null
	 * indexName keeps only rows with exactly that name.
	 */
	@Override
	public Index[] getIndexes(String catalogName, String schemaName,
			String tableName, String indexName, SchemaQuery schemaQuery) {

		Index index = null;
		ArrayList<Index> indexAL = new ArrayList<Index>();
		ArrayList<IndexColumn> indexColumnAL = null;
		IndexColumn indexColumn;

		/*For getIndexInfo():
		table.tableName = row.TABLE_NAME
		table.catalog = row.TABLE_CATALOG
		table.schema = row.TABLE_SCHEMA
		index.table = table
		index.indexName = row.INDEX_NAME
		index.nonUnique = row.NON_UNIQUE
		*/
		//table object not included with resultset
		Table table = null;

		try (ResultSet rs = databaseMetaData.getIndexInfo(
					UtilString.ifNull(catalogName, databaseMetaData.getConnection().getCatalog()),
					schemaName,
					UtilString.ifNull(tableName),
					false,
					true)) {
			while(rs.next()){

				// The Table is rebuilt before the name filter runs, so rows skipped by the filter
				// still move the current table forward; each index references the table of its
				// first row.
				if(table == null ||
						!UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(rs.getString(GETINDEXINFO_TABLE_CAT))) ||
						!table.getTableName().equals(rs.getString(GETINDEXINFO_TABLE_NAME))){
					table = new Table(schemaQuery,
							rs.getString(GETINDEXINFO_TABLE_CAT),
							rs.getString(GETINDEXINFO_TABLE_SCHEM),
							rs.getString(GETINDEXINFO_TABLE_NAME));
				}

				// Filtered rows are skipped before grouping, so they never open or close an index.
				if(indexName != null &&
						!indexName.equals(rs.getString(GETINDEXINFO_INDEX_NAME))){
					continue;
				}

				// Closing an index that gathered no columns drops it, e.g. a group whose only row
				// had a null COLUMN_NAME, such as the table-statistics rows getIndexInfo can
				// return.
				if(index != null &&
						!UtilString.ifNull(index.getIndexName()).equals(UtilString.ifNull(rs.getString(GETINDEXINFO_INDEX_NAME)))){
					//here next line of data avilable for different index.
					index.setIndexColumns(indexColumnAL.toArray(new IndexColumn[indexColumnAL.size()]));
					if(!indexColumnAL.isEmpty())
						indexAL.add(index);
					index = null;
				}

				if(index == null){
					indexColumnAL = new ArrayList<IndexColumn>();
					//here next line of data avilable for new index.
					index = new Index(table);
					index.setIndexName(rs.getString(GETINDEXINFO_INDEX_NAME));
					// NON_UNIQUE is read once per index, from its first row.
					index.setNonUnique(rs.getBoolean(GETINDEXINFO_NON_UNIQUE));
				}
				//here next line of data avilable for same index.

				indexColumn = new IndexColumn(index);
				indexColumn.setColumnName(rs.getString(GETINDEXINFO_COLUMN_NAME));
				// ASC_OR_DESC is "D" for descending and "A" for ascending; when the driver gives
				// null, descending is left unset.
				if(rs.getString(GETINDEXINFO_ASC_OR_DESC) != null)
					indexColumn.setDescending("D".equals(rs.getString(GETINDEXINFO_ASC_OR_DESC)) ? true : false);

				// Rows without a column name still open or continue their index but add no column
				// to it.
				if(indexColumn.getColumnName() != null)
					indexColumnAL.add(indexColumn);

			}

			//add last index
			if(indexColumnAL != null && !indexColumnAL.isEmpty()){
				// The last index follows the same empty-column rule; indexColumnAL stays null when
				// no row passed the filter.
				index.setIndexColumns(indexColumnAL.toArray(new IndexColumn[indexColumnAL.size()]));
				indexAL.add(index);
			}

		} catch (Exception e) {
			if(this.logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY){
				logger.log("Error with resultSet");
			}
			throw new ExceptionCodeMilaVik(1, e);
		}

		return indexAL.toArray(new Index[indexAL.size()]);
	}

	/**
	 * Reads getPrimaryKeys and groups consecutive rows by PK_NAME into PrimaryKey objects, with
	 * columns in the order the driver returns them; a non-null primaryKeyName keeps only rows
	 * whose PK_NAME equals it.
	 */
	@Override
	public PrimaryKey[] getPrimaryKeys(String catalogName, String schemaName,
			String tableName, String primaryKeyName, SchemaQuery schemaQuery) {

		PrimaryKey primaryKey = null;
		ArrayList<PrimaryKey> primaryKeyAL = new ArrayList<PrimaryKey>();
		ArrayList<PrimaryKeyColumn> primaryKeyColumnAL = null;
		PrimaryKeyColumn primaryKeyColumn;

		/*For getPrimaryKeys():
		table.tableName = row.TABLE_NAME
		table.catalog = row.TABLE_CATALOG
		table.schema = row.TABLE_SCHEMA
		primaryKey.table = table
		primaryKey.primaryKeyName = row.PK_NAME
		 */
		//table object not included with resultset
		Table table = null;

		try (ResultSet rs = databaseMetaData.getPrimaryKeys(UtilString.ifNull(catalogName, 
					databaseMetaData.getConnection().getCatalog()), schemaName, UtilString.ifNull(tableName))) {
			while(rs.next()){

				// As in getIndexes, the Table follows the row's schema and table name and is
				// updated before the name filter.
				if(table == null ||
						!UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(rs.getString(GETPRIMARYKEYS_TABLE_SCHEM))) ||
						!table.getTableName().equals(rs.getString(GETPRIMARYKEYS_TABLE_NAME))){
					table = new Table(schemaQuery,
							rs.getString(GETPRIMARYKEYS_TABLE_CAT),
							rs.getString(GETPRIMARYKEYS_TABLE_SCHEM),
							rs.getString(GETPRIMARYKEYS_TABLE_NAME));
				}

				if(primaryKeyName != null &&
						!primaryKeyName.equals(rs.getString(GETPRIMARYKEYS_PK_NAME)))
					continue;

				// Each group holds at least one column, since every row past the filter adds one,
				// so no empty-list check is needed here.
				if(primaryKey != null &&
						!UtilString.ifNull(primaryKey.getPrimaryKeyName()).equals(UtilString.ifNull(rs.getString(GETPRIMARYKEYS_PK_NAME)))){
					primaryKey.setPrimaryKeyColums(primaryKeyColumnAL.toArray(new PrimaryKeyColumn[primaryKeyColumnAL.size()]));
					primaryKeyAL.add(primaryKey);
					primaryKey = null;
				}

				if(primaryKey == null){
					primaryKeyColumnAL = new ArrayList<PrimaryKeyColumn>();
					primaryKey = new PrimaryKey(table);
					primaryKey.setPrimaryKeyName(rs.getString(GETPRIMARYKEYS_PK_NAME));
				}

				primaryKeyColumn = new PrimaryKeyColumn(primaryKey);
				primaryKeyColumn.setColumnName(rs.getString(GETPRIMARYKEYS_COLUMN_NAME));

				primaryKeyColumnAL.add(primaryKeyColumn);
			}

			//add last primaryKey
			if(primaryKeyColumnAL != null){
				// primaryKeyColumnAL becomes non-null only when a row passes the filter, so with
				// no matching row nothing is added and an empty array is returned.
				primaryKey.setPrimaryKeyColums(primaryKeyColumnAL.toArray(new PrimaryKeyColumn[primaryKeyColumnAL.size()]));
				primaryKeyAL.add(primaryKey);
			}

		} catch (Exception e) {
			if(this.logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY){
				logger.log("Error with resultSet");
			}
			throw new ExceptionCodeMilaVik(1, e);
		}

		return primaryKeyAL.toArray(new PrimaryKey[primaryKeyAL.size()]);
	}

	/**
	 * Reads getImportedKeys, which lists the foreign keys of the given table, i.e. its columns
	 * that reference other tables' primary keys, and groups consecutive rows by FK_NAME into
	 * ForeignKey objects. Each ForeignKeyColumn pairs a local FKCOLUMN_NAME with the PKCOLUMN_NAME
	 * it references.
	 */
	@Override
	public ForeignKey[] getForeignKeys(String pCatalogName,
			String pSchemaName, String pTableName, String foreignKeyName, SchemaQuery schemaQuery) {

		ForeignKey foreignKey = null;
		ArrayList<ForeignKey> foreignAL = new ArrayList<ForeignKey>();
		ArrayList<ForeignKeyColumn> foreignKeyColumnAL = null;
		ForeignKeyColumn foreignKeyColumn;

		/*For getForeignKeys():
		table.tableName = row.FKTABLE_NAME
		table.catalog = row.FKTABLE_CAT
		table.schema = row.FKTABLE_SCHEM
		foreignKey.table = table
		foreignKey.foreignKeyName = row.FK_NAME
		 */
		//table object not included with resultSet
		Table table = null;

		try (ResultSet rs = databaseMetaData.getImportedKeys(UtilString.ifNull(pCatalogName, 
					databaseMetaData.getConnection().getCatalog()), pSchemaName, UtilString.ifNull(pTableName))) {
			while(rs.next()){

				//If you want to query for a foreign key's name, its real name is the column "FK_NAME" which you can't pass as one of the parameters
				//so you'll have to make the call to get the full list of foreign keys and manually select from the list which rows
				//you actually wanted.
				if(foreignKeyName != null && 
						!foreignKeyName.equals(rs.getString(GETIMPORTEDKEYS_FK_NAME)))
					continue;

				// The Table describes the foreign-key side and is built from the FKTABLE columns.
				if(table == null ||
						!UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(schemaQuery, rs.getString(GETIMPORTEDKEYS_FKTABLE_CAT))) ||
						!table.getTableName().equals(rs.getString(GETIMPORTEDKEYS_FKTABLE_NAME))){
					table = new Table(schemaQuery,
							rs.getString(GETIMPORTEDKEYS_FKTABLE_CAT),
							rs.getString(GETIMPORTEDKEYS_FKTABLE_SCHEM),
							rs.getString(GETIMPORTEDKEYS_FKTABLE_NAME));
				}

				if(foreignKey != null &&
						!UtilString.ifNull(foreignKey.getForeignKeyName()).equals(UtilString.ifNull(rs.getString(GETIMPORTEDKEYS_FK_NAME)))){
					foreignKey.setForeignKeyColums(foreignKeyColumnAL.toArray(new ForeignKeyColumn[foreignKeyColumnAL.size()]));
					foreignAL.add(foreignKey);
					foreignKey = null;
				}
				
				if(foreignKey == null){
					foreignKeyColumnAL = new ArrayList<ForeignKeyColumn>();
					foreignKey = new ForeignKey(table);
					foreignKey.setForeignKeyName(rs.getString(GETIMPORTEDKEYS_FK_NAME));
					// The referenced table and the rules come from the key's first row; later rows
					// of the same key add only columns.
					foreignKey.setPrimaryCatalogName(rs.getString(GETIMPORTEDKEYS_PKTABLE_CAT));
					foreignKey.setPrimarySchemaName(rs.getString(GETIMPORTEDKEYS_PKTABLE_SCHEM));
					foreignKey.setPrimaryTableName(rs.getString(GETIMPORTEDKEYS_PKTABLE_NAME));
					
					// UPDATE_RULE and DELETE_RULE hold DatabaseMetaData importedKey codes such as
					// importedKeyCascade, read as short.
					foreignKey.setUpdateRule(rs.getShort(GETIMPORTEDKEYS_UPDATE_RULE));
					foreignKey.setDeleteRule(rs.getShort(GETIMPORTEDKEYS_DELETE_RULE));
				}

				foreignKeyColumn = new ForeignKeyColumn(foreignKey);
				foreignKeyColumn.setForeignColumnName(rs.getString(GETIMPORTEDKEYS_FKCOLUMN_NAME));
				foreignKeyColumn.setPrimaryColumnName(rs.getString(GETIMPORTEDKEYS_PKCOLUMN_NAME));

				foreignKeyColumnAL.add(foreignKeyColumn);
			}

			//add last foreignKey
			if(foreignKey != null){
				foreignKey.setForeignKeyColums(foreignKeyColumnAL.toArray(new ForeignKeyColumn[foreignKeyColumnAL.size()]));
				foreignAL.add(foreignKey);
			}

		} catch (Exception e) {
			if(this.logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY){
				logger.log("Error with resultSet");
			}
			throw new ExceptionCodeMilaVik(1, e);
		}

		return foreignAL.toArray(new ForeignKey[foreignAL.size()]);
	}

}
