/*
 * Reads schema metadata from PostgreSQL and writes it back as DDL for several dialects.
 * createSchema builds schema dbtest with three tables and reads them once into the static
 * pgTables, which every test shares by position: customer, orders, shipment. ddl() turns a Table
 * array into one script through a SchemaSqlOutput. One test runs that script on in-memory HSQLDB,
 * reads it back and compares column types and keys. The other tests compare each dialect's
 * generated SQL and use DatabaseMetaData proxies to pick dialects from URLs or to inject index
 * rows.
 */
package com.milavik.cvf.commons.database.metadata;

import com.milavik.cvf.commons.database.ToSqlValue;
import com.milavik.cvf.commons.database.metadata.specific.GenericSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.GenericSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.HSqlDbSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.HSqlDbSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.InformixSqliSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.MySqlSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.OracleSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.PostgreSqlSchemaQuery;
import com.milavik.cvf.commons.database.metadata.specific.PostgreSqlSchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.specific.SybaseSchemaSqlOutput;
import com.milavik.cvf.commons.logger.LoggerPrintStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Metadata read from PostgreSQL (schema dbtest, created and dropped here) and HSQLDB in memory, and written as DDL. */
class GetDbMetaDataTest {

    private static final LoggerPrintStream LOGGER = new LoggerPrintStream(System.err);
    private static Connection postgreSql;
    private static SchemaQuery pgQuery;
    private static Table[] pgTables;

    @BeforeAll
    static void createSchema() throws SQLException {
        postgreSql = DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
        Statement statement = postgreSql.createStatement();
        // Dropping first with CASCADE lets a run start clean even when an earlier run failed
        // before dropSchema.
        statement.execute("DROP SCHEMA IF EXISTS dbtest CASCADE");
        statement.execute("CREATE SCHEMA dbtest");
        statement.execute("CREATE TABLE dbtest.customer (id serial PRIMARY KEY, name varchar(40) NOT NULL DEFAULT 'x',"
                + " balance numeric(10,2), joined date, seen timestamp, code char(3), note text)");
        // The foreign key uses ON DELETE CASCADE, which is later expected back as
        // DatabaseMetaData.importedKeyCascade after the round trip through HSQLDB.
        statement.execute("CREATE TABLE dbtest.orders (order_id integer NOT NULL, customer_id integer"
                + " REFERENCES dbtest.customer (id) ON DELETE CASCADE, amount numeric(8,2) DEFAULT 0, PRIMARY KEY (order_id))");
        // A unique two-column index with one descending column, used to check column order and
        // direction in each dialect's output.
        statement.execute("CREATE UNIQUE INDEX orders_amount_ix ON dbtest.orders (customer_id, amount DESC)");
        // shipment holds function defaults and a numeric without precision, which the round-trip
        // test regenerates and runs again on PostgreSQL.
        statement.execute("CREATE TABLE dbtest.shipment (placed date DEFAULT CURRENT_DATE, shipped timestamp DEFAULT now(), weight numeric)");
        // DRIVERNAME_USEDRIVERINURL makes the dialect come from the connection URL, and
        // dialectIsChosenFromTheUrl asserts that this yields PostgreSqlSchemaQuery.
        pgQuery = GetDbMetaData.getSchemaQuery(postgreSql.getMetaData(), LOGGER, GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
        // The "%" pattern takes every table in dbtest, and the tests address the result by index,
        // with customer at 0, orders at 1 and shipment at 2.
        pgTables = pgQuery.getTables(null, "dbtest", "%", null, pgQuery);
    }

    @AfterAll
    static void dropSchema() throws SQLException {
        // CASCADE also removes the shipment table that the round-trip test dropped and recreated.
        postgreSql.createStatement().execute("DROP SCHEMA dbtest CASCADE");
        postgreSql.close();
    }

    /**
     * The dialect is chosen by name alone, so no DatabaseMetaData is passed.
     */
    private static SchemaSqlOutput output(String driverName) {
        return GetDbMetaData.getSchemaSqlOutput(null, LOGGER, driverName);
    }

    /** Tables, then primary keys, indexes and foreign keys, as one script. */
    private static String ddl(Table[] tables, SchemaSqlOutput output) {
        // Tables are created before any key, so every table a foreign key references already
        // exists. Each statement ends in ";\n", which is what the HSQLDB run splits on.
        StringBuilder sql = new StringBuilder(SchemaSqlOutput.getTablesCreateSql(tables, output));
        for (Table table : tables) {
            for (PrimaryKey primaryKey : table.getPrimaryKeys()) sql.append(output.getPrimaryKeyCreateSql(primaryKey, output));
            for (Index index : table.getIndexes()) sql.append(output.getIndexCreateSql(index, output));
            for (ForeignKey foreignKey : table.getForeignKeys()) sql.append(output.getForeignKeyCreateSql(foreignKey, output));
        }
        return sql.toString();
    }

    /**
     * Each entry reads "name type nullable", with a java.sql.Types code and a ResultSetMetaData
     * nullability code. For example, "balance 2 1" is NUMERIC and columnNullable.
     */
    private static List<String> columns(Table table) {
        List<String> columns = new ArrayList<>();
        for (TableColumn column : table.getTableColumns()) {
            columns.add(column.getColumnName() + " " + column.getDataType() + " " + column.getNullable());
        }
        return columns;
    }

    @Test
    void dialectIsChosenFromTheUrl() throws SQLException {
        // Each row holds a URL, the driver token getUrlDriver must return (the text between
        // "jdbc:" and the next ':'), and the expected SchemaSqlOutput class. sqlserver has no own
        // class here and gets the generic one.
        String[][] urls = {
            {"jdbc:postgresql://localhost:5432/hedi", "postgresql", PostgreSqlSchemaSqlOutput.class.getName()},
            {"jdbc:hsqldb:mem:x", "hsqldb", HSqlDbSchemaSqlOutput.class.getName()},
            {"jdbc:informix-sqli://host:1526/db:INFORMIXSERVER=s", "informix-sqli", InformixSqliSchemaSqlOutput.class.getName()},
            {"jdbc:oracle:thin:@host:1521:db", "oracle", OracleSchemaSqlOutput.class.getName()},
            {"jdbc:sybase:Tds:host:5000/db", "sybase", SybaseSchemaSqlOutput.class.getName()},
            {"jdbc:mysql://host/db", "mysql", MySqlSchemaSqlOutput.class.getName()},
            {"jdbc:sqlserver://host;databaseName=db", "sqlserver", GenericSchemaSqlOutput.class.getName()},
        };
        for (String[] url : urls) {
            // Every method of this proxy returns url[0], so the URL getter hands back the row's
            // URL without a database.
            DatabaseMetaData databaseMetaData = (DatabaseMetaData) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {DatabaseMetaData.class}, (proxy, method, arguments) -> url[0]);
            assertEquals(url[1], GetDbMetaData.getUrlDriver(databaseMetaData));
            assertEquals(url[2], GetDbMetaData.getSchemaSqlOutput(databaseMetaData, LOGGER,
                    GetDbMetaData.DRIVERNAME_USEDRIVERINURL).getClass().getName(), url[0]);
        }
        assertEquals(PostgreSqlSchemaQuery.class, pgQuery.getClass());
        assertEquals(GenericSchemaQuery.class, GetDbMetaData.getSchemaQuery(null, LOGGER, "generic").getClass());
    }

    @Test
    void readsPostgreSqlWritesHSqlDbAndReadsHSqlDbBack() throws SQLException {
        assertEquals("customer", pgTables[0].getTableName());
        // serial reads as INTEGER and not nullable, and text reads as VARCHAR (12), the same code
        // as varchar(40).
        assertEquals(List.of("id 4 0", "name 12 0", "balance 2 1", "joined 91 1", "seen 93 1", "code 1 1", "note 12 1"),
                columns(pgTables[0]));
        assertEquals("x", pgTables[0].getTableColumns()[1].getDefaultValue());
        // the serial default and the primary key index are the database's own and left out
        assertEquals(null, pgTables[0].getTableColumns()[0].getDefaultValue());
        assertEquals(List.of("orders_amount_ix"), Arrays.stream(pgTables[1].getIndexes()).map(Index::getIndexName).toList());
        assertEquals("customer", pgTables[1].getForeignKeys()[0].getPrimaryTableName());

        // The named in-memory database lives until the SHUTDOWN in the finally block, which
        // discards it even when an assertion fails.
        Connection hsqldb = DriverManager.getConnection("jdbc:hsqldb:mem:dbtest", "SA", "");
        try {
            SchemaSqlOutput hsqlOutput = GetDbMetaData.getSchemaSqlOutput(hsqldb.getMetaData(), LOGGER,
                    GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
            Statement statement = hsqldb.createStatement();
            // The schema name is quoted to keep it lower case, because HSQLDB folds unquoted
            // identifiers to upper case.
            statement.execute("CREATE SCHEMA \"dbtest\"");
            // The script is cut at ";\n" and each piece runs as a separate statement.
            for (String sql : ddl(pgTables, hsqlOutput).split(";\n")) {
                statement.execute(sql);
            }
            // Inserting only id succeeds, so the NOT NULL name column took its default 'x' on
            // HSQLDB.
            statement.execute("INSERT INTO \"dbtest\".\"customer\" (\"id\") VALUES (1)");

            SchemaQuery hsqlQuery = GetDbMetaData.getSchemaQuery(hsqldb.getMetaData(), LOGGER,
                    GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
            assertEquals(HSqlDbSchemaQuery.class, hsqlQuery.getClass());
            // Read back with HSQLDB's own SchemaQuery; the expected column list matches
            // PostgreSQL's exactly, so types and nullability survived the round trip.
            Table[] hsqlTables = hsqlQuery.getTables(null, "dbtest", "%", null, hsqlQuery);
            assertEquals(List.of("id 4 0", "name 12 0", "balance 2 1", "joined 91 1", "seen 93 1", "code 1 1", "note 12 1"),
                    columns(hsqlTables[0]));
            assertEquals("id", hsqlTables[0].getPrimaryKeys()[0].getPrimaryKeyColums()[0].getColumnName());
            ForeignKey foreignKey = hsqlTables[1].getForeignKeys()[0];
            // The constraint name, the column pair, the referenced table and the delete rule all
            // carry over.
            assertEquals("orders_customer_id_fkey customer_id customer id " + DatabaseMetaData.importedKeyCascade,
                    foreignKey.getForeignKeyName() + " " + foreignKey.getForeignKeyColums()[0].getForeignColumnName() + " "
                    + foreignKey.getPrimaryTableName() + " " + foreignKey.getForeignKeyColums()[0].getPrimaryColumnName()
                    + " " + foreignKey.getDeleteRule());

            // written back for PostgreSQL: the quoted default is kept, the unlimited VARCHAR takes no size
            SchemaSqlOutput pgOutput = output("postgresql");
            // No name is quoted, because these lower-case names need no quotes when unquoted
            // identifiers fold to lower case.
            assertEquals("CREATE TABLE dbtest.customer (\n  id INTEGER NOT NULL,\n  name VARCHAR(40) DEFAULT 'x' NOT NULL,\n"
                    + "  balance NUMERIC(10,2),\n  joined DATE,\n  seen TIMESTAMP,\n  code CHAR(3),\n  note VARCHAR\n);\n",
                    pgOutput.getTableCreateSql(hsqlTables[0], pgOutput));
            String pgDdl = ddl(hsqlTables, pgOutput);
            // Read back through HSQLDB, the index lists amount without DESC, unlike the direct
            // PostgreSQL output asserted in typesAndSizesPerDialect.
            assertTrue(pgDdl.contains("CREATE UNIQUE INDEX orders_amount_ix ON dbtest.orders (customer_id, amount);\n"), pgDdl);

            // function defaults are written unquoted and a numeric without precision takes no size: both scripts run back
            String shipment = pgOutput.getTableCreateSql(pgTables[2], pgOutput);
            assertEquals("CREATE TABLE dbtest.shipment (\n  placed date DEFAULT CURRENT_DATE,\n  shipped timestamp DEFAULT now(),\n"
                    + "  weight numeric\n);\n", shipment);
            // Dropping the table and running the generated statement proves that it is valid
            // PostgreSQL; the schema drop in dropSchema removes the table again.
            postgreSql.createStatement().execute("DROP TABLE dbtest.shipment");
            postgreSql.createStatement().execute(shipment);
        } finally {
            hsqldb.createStatement().execute("SHUTDOWN");
        }
    }

    @Test
    void typesAndSizesPerDialect() {
        Table customer = pgTables[0];
        // Each row holds a dialect and a fragment its CREATE TABLE must contain. generic keeps the
        // size VARCHAR(2147483647) for text, informix writes timestamp as DATETIME YEAR TO SECOND,
        // and mysql quotes only the table name with backticks, drops the schema and adds default
        // NULL to nullable columns.
        String[][] expected = {
            {"generic", "CREATE TABLE dbtest.customer (\n  id INTEGER NOT NULL,\n  name VARCHAR(40) DEFAULT 'x' NOT NULL,\n"
                    + "  balance NUMERIC(10,2),\n  joined DATE,\n  seen TIMESTAMP,\n  code CHAR(3),\n  note VARCHAR(2147483647)\n);\n"},
            {"informix-sqli", "  seen DATETIME YEAR TO SECOND,\n  code CHAR(3),\n  note lvarchar(2147483647)\n);\n"},
            {"mysql", "CREATE TABLE `customer` (\n  id int(4) NOT NULL,\n  name varchar(40) NOT NULL default 'x',\n"
                    + "  balance NUMERIC(10,2) default NULL,\n  joined date default NULL,\n  seen datetime default NULL,\n"
                    + "  code char(3) default NULL,\n  note text default NULL\n);\n"},
        };
        for (String[] dialect : expected) {
            SchemaSqlOutput output = output(dialect[0]);
            String sql = output.getTableCreateSql(customer, output);
            assertTrue(sql.contains(dialect[1]), dialect[0] + ":\n" + sql);
        }
        PrimaryKey primaryKey = customer.getPrimaryKeys()[0];
        // Informix writes lower-case keywords and puts the constraint name after the column list.
        assertEquals("alter table dbtest.customer add constraint primary key\n\t(id)\n\tconstraint customer_pkey;\n",
                output("informix-sqli").getPrimaryKeyCreateSql(primaryKey, output("informix-sqli")));
        // Oracle quotes every name and ends the statement with a "/" line instead of ';'.
        assertEquals("ALTER TABLE \"dbtest\".\"customer\" ADD CONSTRAINT \"customer_pkey\" PRIMARY KEY (\"id\")\n/\n",
                output("oracle").getPrimaryKeyCreateSql(primaryKey, output("oracle")));
        Index index = pgTables[1].getIndexes()[0];
        // a PostgreSQL index takes no schema in its name
        assertEquals("CREATE UNIQUE INDEX orders_amount_ix ON dbtest.orders (customer_id, amount DESC);\n",
                output("postgresql").getIndexCreateSql(index, output("postgresql")));
        // Unlike the PostgreSQL output, mssql keeps the schema in front of the index name.
        assertEquals("CREATE UNIQUE INDEX dbtest.orders_amount_ix ON dbtest.orders (customer_id, amount DESC);\n",
                output("mssql").getIndexCreateSql(index, output("mssql")));
        assertEquals("ALTER TABLE dbtest.orders ADD CONSTRAINT orders_customer_id_fkey FOREIGN KEY (customer_id)"
                + " REFERENCES dbtest.customer (id) ON DELETE CASCADE;\n",
                output("sybase").getForeignKeyCreateSql(pgTables[1].getForeignKeys()[0], output("sybase")));
    }

    @Test
    void indexStatisticsRowWithoutNameIsSkipped() throws SQLException {
        // Oracle's getIndexInfo starts with a table statistics row that has no index or column name
        DatabaseMetaData pgMetaData = postgreSql.getMetaData();
        // The proxy forwards every call to the real PostgreSQL metadata except getIndexInfo, which
        // returns two hand-made rows in getIndexInfo column order. The first is a statistics row
        // (TYPE 0, tableIndexStatistic) with null index and column names; the second is a real
        // index row (TYPE 3, tableIndexOther).
        DatabaseMetaData databaseMetaData = (DatabaseMetaData) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DatabaseMetaData.class}, (proxy, method, arguments) -> method.getName().equals("getIndexInfo")
                        ? postgreSql.createStatement().executeQuery("VALUES (NULL, 'dbtest', 'orders', false, NULL, NULL, 0, 0, NULL, NULL),"
                                + " (NULL, 'dbtest', 'orders', true, NULL, 'orders_amount_ix', 3, 1, 'amount', 'D')")
                        : method.invoke(pgMetaData, arguments));
        // The oracle query is picked by name while reading through the proxy, and it must drop the
        // nameless row and keep only the real index.
        SchemaQuery oracle = GetDbMetaData.getSchemaQuery(databaseMetaData, LOGGER, "oracle");
        assertEquals(List.of("orders_amount_ix"), Arrays.stream(oracle.getIndexes(null, "dbtest", "orders", null, oracle))
                .map(Index::getIndexName).toList());
    }

    @Test
    void msSqlColumnKeepsItsTypeName() {
        // Only the type name and data type are set, enough for getDataTypeSql to decide.
        TableColumn column = new TableColumn(new Table(GetDbMetaData.getSchemaQuery(null, LOGGER, "mssql"), null, "dbo", "visit"));
        column.setTypeName("datetime2");
        column.setDataType(Types.TIMESTAMP);
        // The database type name datetime2 is written as it is, not replaced by the TIMESTAMP
        // mapping.
        assertEquals("datetime2", output("mssql").getDataTypeSql(column, output("mssql")));
    }

    @Test
    void namesValuesAndStatementsAreQuoted() {
        // PostgreSQL leaves a lower-case name bare and double-quotes names with upper case, a
        // space or a leading digit.
        assertEquals("orders|\"Orders\"|\"my col\"|\"1st\"", String.join("|", output("postgresql").getSqlObjectName("orders"),
                output("postgresql").getSqlObjectName("Orders"), output("postgresql").getSqlObjectName("my col"),
                output("postgresql").getSqlObjectName("1st")));
        // For "Orders", generic writes the name bare while mysql quotes it.
        assertEquals("Orders|\"Orders\"", output("generic").getSqlObjectName("Orders") + "|" + output("mysql").getSqlObjectName("Orders"));

        SchemaSqlOutput output = output("postgresql");
        // Single quotes are doubled, null becomes NULL, INTEGER values stay unquoted and DATE
        // values are quoted.
        assertEquals("'O''Brien'|NULL|12|'2020-01-31'", String.join("|", output.toSqlValue("O'Brien", Types.VARCHAR),
                output.toSqlValue(null, Types.VARCHAR), output.toSqlValue("12", Types.INTEGER), output.toSqlValue("2020-01-31", Types.DATE)));
        // ToSqlValue writes the Integer 12 bare but the short 1 quoted as '1'.
        assertEquals("'O''Brien'|NULL|12|'1'|'2020-01-31'", String.join("|", ToSqlValue.getSqlValue("O'Brien"),
                ToSqlValue.getSqlValue((String) null), new ToSqlValue().getSqlValue((Object) 12),
                new ToSqlValue().getSqlValue((Object) (short) 1), new ToSqlValue().getSqlValue(java.sql.Date.valueOf("2020-01-31"))));

        // The column named in the array is left out, so id is not in the INSERT and one
        // placeholder is written per remaining column.
        assertEquals("INSERT INTO dbtest.customer(name,balance,joined,seen,code,note)VALUES(?,?,?,?,?,?)",
                output.getInsertSql(pgTables[0], null, new String[] {"id"}, output));
        // No row was ever inserted into dbtest.customer on PostgreSQL, so the first nextval on its
        // serial sequence gives 1.
        assertEquals(1, pgQuery.getSequenceValueNextValue("dbtest.customer_id_seq"));
        // Informix reads a sequence value through a one-row TABLE(LIST{''}) and quotes the
        // mixed-case name, while the generic output uses NEXT VALUE FOR with the name bare.
        assertEquals("SELECT \"Seq\".NEXTVAL FROM TABLE(LIST{''});", output("informix-sqli").getSequenceValueNextSql("Seq"));
        assertEquals("SELECT NEXT VALUE FOR Seq;", output("generic").getSequenceValueNextSql("Seq"));
    }
}
