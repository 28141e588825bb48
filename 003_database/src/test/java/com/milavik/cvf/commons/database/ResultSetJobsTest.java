/*
 * Tests the database jobs that take a JDBC ResultSet and write it elsewhere: as delimited, HTML or
 * INSERT text, as rows inserted into another table, as a CREATE TABLE script and as generated Java
 * classes, plus the reverse path that loads a delimited file into a table. Before any test runs,
 * createSchema opens one PostgreSQL connection, rebuilds the dbtest schema with its tables and two
 * customer rows, and reads the database metadata once into static fields that every test and
 * helper shares. The tests write to the shared tables, so each test that checks a table's contents
 * first empties it or has the job empty it. dropSchema removes the schema at the end. One test
 * uses its own in-memory HSQLDB database instead.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.GetDbMetaData;
import com.milavik.cvf.commons.database.metadata.JavaSourceOutput;
import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.files.DirectoryOutputStreamSave;
import com.milavik.cvf.commons.files.FormatFile;
import com.milavik.cvf.commons.logger.LoggerPrintStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.tools.ToolProvider;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The result set jobs against PostgreSQL, in the schema dbtest that the test creates and drops, and HSQLDB in memory. */
class ResultSetJobsTest {

    private static Connection connection;
    /**
     * Kept for statements that return no rows; queries use fresh statements instead, because
     * executing again on a JDBC Statement closes the ResultSet it returned before.
     */
    private static Statement statement;
    /**
     * Database metadata read once in createSchema; table() looks tables up in it and the
     * SQL-table-schema and Java-source jobs are given it.
     */
    private static SchemaQuery schemaQuery;
    /**
     * SQL writing settings for this database, read once and handed to the text and insert jobs.
     */
    private static SchemaSqlOutput schemaSqlOutput;

    @BeforeAll
    static void createSchema() throws SQLException {
        connection = DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
        statement = connection.createStatement();
        // Dropping first lets CREATE SCHEMA succeed even when a schema of that name is left from a
        // run that stopped before dropSchema.
        statement.execute("DROP SCHEMA IF EXISTS dbtest CASCADE");
        statement.execute("CREATE SCHEMA dbtest");
        // The columns span serial, varchar, numeric, boolean, date and text, so each output format
        // is checked on every kind of value it has to write.
        statement.execute("CREATE TABLE dbtest.customer (id serial PRIMARY KEY, name varchar(40) NOT NULL DEFAULT 'x',"
                + " balance numeric(10,2), active boolean, joined date, note text)");
        // LIKE copies column names, types and NOT NULL, but not the serial default or the primary
        // key, so inserts into the copy give explicit ids.
        statement.execute("CREATE TABLE dbtest.customer_copy (LIKE dbtest.customer)");
        statement.execute("CREATE TABLE dbtest.payment (name varchar(20), amount numeric(8,2), paid date, qty integer)");
        // The literal has 0.05 seconds, that is 50 ms, to check that the fraction of a second
        // survives a write and read back.
        statement.execute("CREATE TABLE dbtest.visit AS SELECT timestamp '2021-02-03 04:05:06.05' AS seen");
        // The first row has a quote in its name, doubled in the SQL literal, and a NULL note; the
        // second has NULL balance and date and a comma in its note, so quoting and empty fields
        // are exercised.
        statement.execute("INSERT INTO dbtest.customer (name, balance, active, joined, note)"
                + " VALUES ('O''Brien', 12.5, true, '2020-01-31', NULL), ('Ann', NULL, false, NULL, 'a,b')");
        LoggerPrintStream logger = new LoggerPrintStream(System.err);
        // Both objects are built from the same connection metadata; tests reuse them rather than
        // reading the metadata again.
        schemaQuery = GetDbMetaData.getSchemaQuery(connection.getMetaData(), logger, GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
        schemaSqlOutput = GetDbMetaData.getSchemaSqlOutput(connection.getMetaData(), logger, GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
    }

    /**
     * CASCADE also removes the tables the tests create later, such as dbtest.shift.
     */
    @AfterAll
    static void dropSchema() throws SQLException {
        statement.execute("DROP SCHEMA dbtest CASCADE");
        connection.close();
    }

    /**
     * A new Statement each time keeps earlier result sets open; ORDER BY id fixes the row order
     * that the expected strings rely on.
     */
    private static ResultSet customers() throws SQLException {
        return connection.createStatement().executeQuery("SELECT * FROM dbtest.customer ORDER BY id");
    }

    private static Table table(String name) {
        return SchemaQuery.getTableWithSchemaNameAndTableName(null, name, schemaQuery);
    }

    /**
     * Renders each row as its columns' getString values joined by "|"; StringBuilder.append writes
     * a null as "null", so an expected "null" in a row string means SQL NULL, e.g. a row with a
     * null balance reads "2|...|null|...".
     */
    private static List<String> rows(String sql) throws SQLException {
        List<String> rows = new ArrayList<>();
        ResultSet resultSet = connection.createStatement().executeQuery(sql);
        while (resultSet.next()) {
            StringBuilder row = new StringBuilder();
            for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                row.append(i == 1 ? "" : "|").append(resultSet.getString(i));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static String text(String format, String tableName) throws SQLException {
        return text(format, tableName, customers());
    }

    /**
     * Configures a FormatFileSql for the given format name with a header line and "\n" line ends,
     * runs ResultSetToText into an in-memory stream and returns the text it wrote; the PrintStream
     * flushes on each line so nothing is held back when the stream is read.
     */
    private static String text(String format, String tableName, ResultSet resultSet) throws SQLException {
        FormatFileSql formatFile = new FormatFileSql();
        formatFile.setFormat(FormatFileSql.toFormat(format));
        formatFile.setColumnHeader(true);
        formatFile.setEndOfLineIndicator("\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ResultSetToText resultSetToText = new ResultSetToText(new PrintStream(out, true), formatFile);
        resultSetToText.setTable(table(tableName));
        resultSetToText.setSchemaSqlOutput(schemaSqlOutput);
        resultSetToText.processResultSet(resultSet);
        return out.toString();
    }

    @Test
    void resultSetToTextInEachFormat() throws SQLException {
        // The expected CSV quotes header names and string values, leaves numbers and booleans
        // bare, writes booleans as t/f and dates as month/day/year, and leaves a NULL as an empty
        // field.
        assertEquals("\"id\",\"name\",\"balance\",\"active\",\"joined\",\"note\"\n"
                + "1,\"O'Brien\",12.5,t,01/31/2020,\n2,\"Ann\",,f,,\"a,b\"\n", text("csv", "dbtest.customer"));
        // Element 2 of the split is the second data row, after the header; the unl format ends
        // each row with a trailing "|".
        assertEquals("2|Ann||f||a,b|", text("unl", "dbtest.customer").split("\n")[2]);
        // Element 1 is the first data row; in this format a boolean is written as True rather than
        // t.
        assertEquals("<tr><td>1</td><td>O'Brien</td><td>12.5</td><td>True</td><td>01/31/2020</td><td></td></tr>",
                text("htmltablerows", "dbtest.customer").split("\n")[1]);
        // The table passed is the copy, so the statements target dbtest.customer_copy; the quote
        // inside a string value is doubled, and booleans and dates are written as quoted literals.
        String inserts = text("sqlinsert", "dbtest.customer_copy");
        assertEquals("INSERT INTO dbtest.customer_copy(id,name,balance,active,joined,note)VALUES"
                + "(1,'O''Brien',12.5,'t','01/31/2020',NULL);", inserts.split("\n")[0]);
        // the statements written run and copy the rows
        statement.execute("DELETE FROM dbtest.customer_copy");
        // The whole text, one INSERT per line, runs as a single execute; comparing getString rows
        // of source and copy checks that every value round-trips.
        statement.execute(inserts);
        assertEquals(rows("SELECT * FROM dbtest.customer ORDER BY id"), rows("SELECT * FROM dbtest.customer_copy ORDER BY id"));

        // a timestamp keeps its milliseconds as three digits, so 50 ms is copied as it was
        String visits = "SELECT * FROM dbtest.visit";
        // The 50 ms fraction is written as three digits, .050.
        assertEquals("\"seen\"\n02/03/2021 04:05:06.050\n",
                text("csv", "dbtest.visit", connection.createStatement().executeQuery(visits)));
        // Inserting the written statements back into visit leaves two rows, both expected to read
        // .05 again.
        statement.execute(text("sqlinsert", "dbtest.visit", connection.createStatement().executeQuery(visits)));
        assertEquals(List.of("2021-02-03 04:05:06.05", "2021-02-03 04:05:06.05"), rows(visits));
    }

    @Test
    void resultSetToInsertCopiesRows() throws SQLException {
        // This row is not in the source query, so its absence afterwards shows that
        // setDeleteTableBeforeInsert emptied the table before inserting.
        statement.execute("INSERT INTO dbtest.customer_copy (id, name) VALUES (9, 'deleted first')");
        ResultSetToInsert resultSetToInsert = new ResultSetToInsert(table("dbtest.customer_copy"), connection, schemaSqlOutput);
        resultSetToInsert.setDeleteTableBeforeInsert(true);
        // The query leaves out active, so the copied rows hold NULL there; the copy's
        // numeric(10,2) column returns 12.5 as 12.50.
        resultSetToInsert.processResultSet(connection.createStatement().executeQuery(
                "SELECT id, name, balance, joined, note FROM dbtest.customer ORDER BY id"));
        assertEquals(List.of("1|O'Brien|12.50|null|2020-01-31|null", "2|Ann|null|null|null|a,b"),
                rows("SELECT * FROM dbtest.customer_copy ORDER BY id"));
    }

    /** A CLOB copied within one HSQLDB database keeps its text, non-ASCII characters too. */
    @Test
    void resultSetToInsertCopiesClobText() throws SQLException {
        // A separate in-memory database; the SHUTDOWN in finally discards it even when an
        // assertion fails.
        Connection hsqldb = DriverManager.getConnection("jdbc:hsqldb:mem:clobcopy", "SA", "");
        try {
            Statement hsqlStatement = hsqldb.createStatement();
            hsqlStatement.execute("CREATE TABLE note (text CLOB)");
            hsqlStatement.execute("CREATE TABLE note_copy (text CLOB)");
            hsqlStatement.execute("INSERT INTO note VALUES ('Zoë – 5 €')");
            LoggerPrintStream logger = new LoggerPrintStream(System.err);
            SchemaQuery hsqlQuery = GetDbMetaData.getSchemaQuery(hsqldb.getMetaData(), logger, GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
            // The table name is upper case because HSQLDB stores unquoted identifiers that way.
            new ResultSetToInsert(SchemaQuery.getTableWithSchemaNameAndTableName(null, "NOTE_COPY", hsqlQuery), hsqldb,
                    GetDbMetaData.getSchemaSqlOutput(hsqldb.getMetaData(), logger, GetDbMetaData.DRIVERNAME_USEDRIVERINURL))
                    .processResultSet(hsqlStatement.executeQuery("SELECT text FROM note"));
            ResultSet copy = hsqlStatement.executeQuery("SELECT text FROM note_copy");
            assertTrue(copy.next());
            assertEquals("Zoë – 5 €", copy.getString(1));
        } finally {
            hsqldb.createStatement().execute("SHUTDOWN");
        }
    }

    @Test
    void delimitedFileToInsertLoadsFile() throws SQLException {
        // The header line names the columns; the quoted first field contains a comma, the date is
        // a leap day in month/day/year form, and the second row's empty fields are expected to
        // load as NULL.
        String file = "name,amount,paid,qty\n\"Smith, J\",10.25,02/29/2020,3\nLee,,,\n";
        FormatFile formatFile = new FormatFile();
        formatFile.setFormat(FormatFile.FORMAT_CSV);
        formatFile.setColumnHeader(true);
        formatFile.setEndOfLineIndicator("\n");
        DelimitedFileToInsert delimitedFileToInsert = new DelimitedFileToInsert(new StringReader(file),
                table("dbtest.payment"), null, connection, formatFile, true);
        // With commit after import, the job is expected to hand back the connection with
        // auto-commit on once close has run, as checked after it.
        delimitedFileToInsert.setCommitType(DelimitedFileToInsert.TRANSACTIONTYPE_COMMITAFTERIMPORT);
        delimitedFileToInsert.setDeleteTable(true);
        // The job is used in the order openTable, process, close.
        delimitedFileToInsert.openTable();
        delimitedFileToInsert.process();
        delimitedFileToInsert.close();
        assertTrue(connection.getAutoCommit());
        // Sorting by name makes the expected order independent of insert order.
        assertEquals(List.of("Lee|null|null|null", "Smith, J|10.25|2020-02-29|3"),
                rows("SELECT * FROM dbtest.payment ORDER BY name"));

        // Time and timestamp columns keep the time of day.
        statement.execute("CREATE TABLE dbtest.shift (starts time, seen timestamp)");
        // Reuses the CSV format with a header; the table was created after setup and is dropped
        // with the schema.
        DelimitedFileToInsert shifts = new DelimitedFileToInsert(new StringReader("starts,seen\n"
                + "02/03/2021 04:05:06,02/03/2021 04:05:06.050\n"), table("dbtest.shift"), null, connection, formatFile, true);
        shifts.openTable();
        shifts.process();
        shifts.close();
        // The time column keeps only the time of day, and the timestamp keeps its 50 ms.
        assertEquals(List.of("04:05:06|2021-02-03 04:05:06.05"), rows("SELECT * FROM dbtest.shift"));
    }

    @Test
    void delimitedFileToInsertRollsBackFailedFile() throws SQLException {
        // The table is emptied and given one row that must survive the failed load.
        statement.execute("DELETE FROM dbtest.payment");
        statement.execute("INSERT INTO dbtest.payment (name) VALUES ('kept')");
        FormatFile formatFile = new FormatFile();
        formatFile.setFormat(FormatFile.FORMAT_CSV);
        formatFile.setEndOfLineIndicator("\n");
        // No header is set, so both lines are data; the second has "x" in the numeric amount
        // column, which makes process throw.
        DelimitedFileToInsert delimitedFileToInsert = new DelimitedFileToInsert(new StringReader("Lee,1,,2\nKim,x,,3\n"),
                table("dbtest.payment"), null, connection, formatFile, true);
        delimitedFileToInsert.setCommitType(DelimitedFileToInsert.TRANSACTIONTYPE_COMMITAFTERIMPORT);
        delimitedFileToInsert.setDeleteTable(true);
        delimitedFileToInsert.openTable();
        // The delete of the table and the first line's insert are expected to be rolled back
        // together, so only the row inserted before the job remains.
        assertThrows(RuntimeException.class, delimitedFileToInsert::process);
        delimitedFileToInsert.close();
        assertTrue(connection.getAutoCommit());
        assertEquals(List.of("kept|null|null|null"), rows("SELECT * FROM dbtest.payment"));
    }

    @Test
    void resultSetToSqlTableSchemaWritesCreateTable() throws SQLException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ResultSetToSqlTableSchema resultSetToSqlTableSchema = new ResultSetToSqlTableSchema(new PrintStream(out, true));
        resultSetToSqlTableSchema.setSchemaQuery(schemaQuery);
        resultSetToSqlTableSchema.setSchemaSqlOutput(schemaSqlOutput);
        resultSetToSqlTableSchema.processResultSet(customers());
        // The expected script names the table without its schema, writes id as serial and boolean
        // as bool, and keeps NOT NULL on name without its default.
        assertEquals("CREATE TABLE customer (\n  id serial NOT NULL,\n  name varchar(40) NOT NULL,\n"
                + "  balance numeric(10,2),\n  active bool,\n  joined date,\n  note text\n);\n", out.toString());
    }

    @Test
    void resultSetBufferedReaderReadsInBuffers() throws SQLException {
        // A buffer of one row: each readBuffer call loads at most one row, the inner loop walks
        // it, and readBuffer returns false once the result set is exhausted.
        ResultSetBufferedReader reader = new ResultSetBufferedReader(customers(), 1);
        List<String> names = new ArrayList<>();
        while (reader.readBuffer()) {
            assertEquals(1, reader.getRowsInBufferCount());
            while (reader.next()) {
                names.add(reader.getString("name"));
            }
        }
        assertEquals(List.of("O'Brien", "Ann"), names);
    }

    /** Writes the RecordSet classes for dbtest.customer into a directory, compiles and loads them. */
    private static Class<?> compileCustomerRecordSet(Path directory) throws Exception {
        // Class type "recordset" without data writes CustomerRecordSet.java and
        // CustomerResultSet.java into the gen package directory, which must exist before the job
        // writes to it.
        JavaSourceOutput javaSourceOutput = GetDbMetaData.getJavaSourceOutput(connection.getMetaData(),
                new LoggerPrintStream(System.err), GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
        javaSourceOutput.setClassType(JavaSourceOutput.toClassType("recordset"));
        javaSourceOutput.setPackageName("gen");
        javaSourceOutput.setAddData(false);
        Files.createDirectories(directory.resolve("gen"));
        ResultSetToJavaSource resultSetToJavaSource = new ResultSetToJavaSource(javaSourceOutput,
                new DirectoryOutputStreamSave(directory.toString(), null, null));
        resultSetToJavaSource.setSchemaQuery(schemaQuery);
        resultSetToJavaSource.processResultSet(customers());
        Path generated = directory.resolve("gen/CustomerRecordSet.java");
        Path template = directory.resolve("gen/CustomerResultSet.java");
        String source = Files.readString(generated);
        assertTrue(source.contains("public abstract class CustomerRecordSet extends RecordSet {"), source);
        // Checks the column metadata generated for name: a String of length 40 typed VARCHAR and
        // taken from the customer table.
        assertTrue(source.contains("new RecordColumnMetaData(\"\", \"java.lang.String\", 40, \"name\", \"name\", Types.VARCHAR, \"varchar\", 40, 0, \"\", \"customer\","), source);
        // The compiler returns 0 on success; it builds both generated files against the test
        // classpath into the same directory.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", System.getProperty("java.class.path"), "-d", directory.toString(),
                generated.toString(), template.toString()));
        // The loader's parent is the test's class loader, so the loaded class shares the RecordSet
        // type and can be cast to it.
        return new URLClassLoader(new URL[] {directory.toUri().toURL()}, ResultSetJobsTest.class.getClassLoader())
                .loadClass("gen.CustomerResultSet");
    }

    @Test
    void resultSetToJavaSourceWritesRecordSetThatReadsRows() throws Exception {
        Path directory = Files.createTempDirectory("javasource");
        Class<?> customerResultSet = compileCustomerRecordSet(directory);
        // The generated class is built with a ResultSet through its one-argument constructor.
        RecordSet recordSet = (RecordSet) customerResultSet.getConstructor(ResultSet.class).newInstance(customers());
        assertTrue(recordSet.next());
        assertEquals("O'Brien", customerResultSet.getMethod("getName").invoke(recordSet));
        // getId returns a boxed Integer, compared with the boxed int 1.
        assertEquals(1, customerResultSet.getMethod("getId").invoke(recordSet));

        // RecordSet maps its columns by name, whatever the order of the query
        recordSet.setResultSet(connection.createStatement().executeQuery(
                "SELECT note, active, joined, balance, name, id FROM dbtest.customer ORDER BY id DESC"));
        // All columns of the record are found in the reordered query, so every getter works.
        assertTrue(recordSet.isAllOfRecordMapped());
        assertTrue(recordSet.next());
        assertEquals("Ann", recordSet.getString("name"));
        assertEquals("a,b", recordSet.getString("note"));
        assertEquals(2, recordSet.getInt("id"));
        // The descending query has two rows, so the third next returns false.
        assertTrue(recordSet.next());
        assertFalse(recordSet.next());

        // a record set read to its end is bound to a new ResultSet
        recordSet.setResultSet(customers());
        assertTrue(recordSet.next());
        assertEquals("O'Brien", recordSet.getString("name"));

        // The basic class with its data and the record class with its template compile as well.
        for (String classType : new String[] {"basic", "record"}) {
            JavaSourceOutput javaSourceOutput = GetDbMetaData.getJavaSourceOutput(connection.getMetaData(),
                    new LoggerPrintStream(System.err), GetDbMetaData.DRIVERNAME_USEDRIVERINURL);
            javaSourceOutput.setClassType(JavaSourceOutput.toClassType(classType));
            // Setters are generated too; the basic type with its data writes setter calls holding
            // the row values, as checked after the loop.
            javaSourceOutput.setIncludeSetters(true);
            Path classDirectory = Files.createDirectories(directory.resolve(classType));
            ResultSetToJavaSource resultSetToJavaSource = new ResultSetToJavaSource(javaSourceOutput,
                    new DirectoryOutputStreamSave(classDirectory.toString(), null, null));
            resultSetToJavaSource.setSchemaQuery(schemaQuery);
            resultSetToJavaSource.processResultSet(customers());
            // Every file the job wrote into this class type's directory is passed to one compiler
            // run, so the generated classes must compile together.
            List<String> arguments = new ArrayList<>(List.of("-cp", System.getProperty("java.class.path"), "-d", classDirectory.toString()));
            try (Stream<Path> files = Files.list(classDirectory)) {
                files.forEach(file -> arguments.add(file.toString()));
            }
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments.toArray(new String[0])), classType);
        }
        assertTrue(Files.readString(directory.resolve("basic/CustomerRecord.java")).contains("customerRecord.setName(\"Ann\");"));
    }
}
