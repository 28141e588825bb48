package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.Index;
import com.milavik.cvf.commons.database.metadata.PrimaryKey;
import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

/**
 * Class extending JdbcMetaDataSchemaQuery to adjust quirks or
 * defective data in the PostgreSQL driver's metadata resultsets.
 *
 */
public class PostgreSqlSchemaQuery extends JdbcMetaDataSchemaQuery
{
    // Constants
    public static final String DRIVERNAME="postgresql";

    /**
     * Constructor
     *
     * @param databaseMetaData The JDBC metadata
     * @param logger The logger to use
     */
    public PostgreSqlSchemaQuery(
            final DatabaseMetaData databaseMetaData,
            final LoggerInterface logger)
    {
        super(databaseMetaData, logger, DRIVERNAME);
    }

    /**
     * Implementation of the getTables.
     *
     * @param catalog The name of the catalog.
     * @param schemaPattern The schema pattern to use.
     * @param tableNamePattern The table name pattern
     * @param columnNamePattern The column name pattern
     * @return The array of Table objects
     */
    @Override
    public Table[] getTables(
            final String catalog,
            final String schemaPattern,
            final String tableNamePattern,
            final String columnNamePattern,
            final SchemaQuery schemaQuery)
    {
        // Hand-off to parent
        final Table[] tables = super.getTables(
                catalog, schemaPattern, tableNamePattern, columnNamePattern,schemaQuery);

        // PostgreSQL implements auto-numbering with SERIAL datatypes. When
        // interrogated, the driver returns the column default as "nextval...".
        for (Table table : tables)
        {
            for (TableColumn tableColumn : table.getTableColumns())
            {
                // The type-name check runs first, so getDefaultValue is only called on serial
                // columns. A serial column with no default would throw here. The sequence name
                // must end in _<column>_seq, so a renamed sequence keeps its default.
                if ("serial".equals(tableColumn.getTypeName()) &&
                    tableColumn.getDefaultValue().startsWith("nextval('") &&
                    tableColumn.getDefaultValue().endsWith("_" +
                        tableColumn.getColumnName() + "_seq'::regclass)"))
                {
                    // Blank the value!!
                    tableColumn.setDefaultValue(null);
                }

                // The default value of a VARCHAR column is returned quoted and
                // suffixed with "::character varying". Strip both, and reject
                // any other format.
                if (tableColumn.getDataType() == Types.VARCHAR)
                {
                    // This runs after the serial check, so a default blanked there arrives here as
                    // null and is skipped.
                    final String defaultValue = tableColumn.getDefaultValue();
                    
                    if (defaultValue != null)
                    {
                        if (defaultValue.startsWith("'") &&
                            defaultValue.endsWith("'::character varying"))
                        {
                            // The 20 removed characters are the length of "'::character varying",
                            // and index 1 drops the opening quote, so "'abc'::character varying"
                            // becomes abc. Embedded doubled quotes are left as they are.
                            tableColumn.setDefaultValue(defaultValue.
                                substring(1, defaultValue.length() - 20));
                        }
                        else
                        {
                            // A VARCHAR default that is not a quoted literal, such as a function
                            // call, aborts the whole getTables call instead of being passed
                            // through.
                            throw new FormatExceptionCode(
                                    "Unknown VARCHAR default value format.",
                                    defaultValue);
                        }                    
                    }
                }
            }
        }

        // Return what's left!
        return tables;
    }

    /**
     * Implementation of the getTable.
     */
    @Override
    public Table getTable(
            final ResultSetMetaData resultSetMetaData,
            final SchemaQuery schemaQuery)
                throws SQLException
    {
        final Table table = super.getTable(
                resultSetMetaData, schemaQuery);

        // Only OTHER columns whose type name is exactly "tinyint" are changed; every other column
        // is returned as the parent built it.
        for (TableColumn tableColumn : table.getTableColumns())
        {
            // A TINYINT from PostgreSQL comes as OTHER/tinyint.
            // Recast it here as TINYINT with a Short class.
            if (tableColumn.getDataType() == Types.OTHER &&
                "tinyint".equals(tableColumn.getTypeName()))
            {
                // The class name and SQL type are both set so the column stays consistent with a
                // TINYINT mapped to Short.
                tableColumn.setClassName("java.lang.Short");
                tableColumn.setDataType(Types.TINYINT);
            }
        }

        // Return what's left!
        return table;
    }

    /**
     * Implementation of the getPrimaryKeys.
     *
     * @param catalogName          The name of the catalog to use.
     * @param schemaName           The schema to use.
     * @param tableName           The table name to use.
     * @param primaryKeyName      The primary key name.
     * @return The array of PrimaryKey objects.
     */
    @Override
    public PrimaryKey[] getPrimaryKeys(
            final String catalogName,
            final String schemaName,
            final String tableName,
            final String primaryKeyName,
            final SchemaQuery schemaQuery)
    {
        // Pass it up the chain
        final PrimaryKey[] primaryKeys = super.getPrimaryKeys(
            catalogName, schemaName, tableName, primaryKeyName, schemaQuery);
            
        // The list is sized for the worst case where nothing is filtered, so it never grows.
        final ArrayList<PrimaryKey> primaryKeysList =
            new ArrayList<PrimaryKey>(primaryKeys.length);

        // Take out all the TOAST-based records
        for (PrimaryKey primaryKey : primaryKeys)
        {
            // Compare and accumulate
            if (!"pg_toast".equals(primaryKey.getSchemaName()))
            {
                // A null schema name is kept, since the comparison is on the literal.
                primaryKeysList.add(primaryKey);
            }
        }
        
        // Order from the parent is preserved, and an empty result gives an empty array, not null.
        return primaryKeysList.toArray(new PrimaryKey[0]);
    }

    /**
     * Implementation of the getIndexes routine.
     *
     * @param catalog The catalog to fetch indexes from
     * @param schemaName The schema to fetch indexes from
     * @param tableName The table to fetch indexes from
     * @param indexName The index name to match
     * @return The array of Index objects.
     */
    @Override
    public Index[] getIndexes(
            final String catalog,
            final String schemaName,
            final String tableName,
            final String indexName,
            final SchemaQuery schemaQuery)
    {
        // Hand-off to parent
        final Index[] allIndexes = super.getIndexes(
                catalog, schemaName, tableName, indexName, schemaQuery);

        // The problem here is that the returned Index[] includes indexes created not
        // by user code but by system code. Namely the primary key.
        int systemIndexCount = 0;
        // The checks are on the name only and are case-sensitive, so a user index named like
        // pk_orders is dropped as well.
        for (Index index : allIndexes)
        {
            // We cannot include names that end with _pkey, _pk, or start with pk_
            // which are presumed to be system-related keys left by the engine
            if (index.getIndexName().endsWith("_pkey") ||
                index.getIndexName().endsWith("_pk") ||
                index.getIndexName().startsWith("pk_"))
            {
                // Count them and mark them
                systemIndexCount++;
                // The null name is the marker the copy loop below uses to skip this entry. It also
                // changes the Index object itself, so the caller's array from the parent keeps the
                // blanked names.
                index.setIndexName(null);
            }
        }

        // Allocate 2nd array for user-only indexes
        final Index[] userIndexes = new Index[
            allIndexes.length - systemIndexCount];

        // Now loop through and copy over the remainders
        int userIndexIndex = 0;
        // This must run after the counting loop, because the array size and the null markers both
        // come from it. A null name from the parent would make the first loop throw rather than be
        // skipped.
        for (Index index : allIndexes)
        {
            // If you have an index name...
            if (index.getIndexName() != null)
            {
                // Copy and advance
                userIndexes[userIndexIndex] = index;
                // The counter never passes the array length, because the same null test set its
                // size.
                userIndexIndex++;
            }
        }

        // Return 2nd array
        return userIndexes;
    }
}
