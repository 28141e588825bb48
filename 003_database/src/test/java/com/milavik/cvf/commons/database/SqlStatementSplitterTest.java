/*
 * Checks that SqlStatementSplitter cuts a script into statements at a split character, while
 * leaving that character alone inside quotes, comments and braces. Also checks that SqlStatement
 * returns its whole input as one statement.
 */
package com.milavik.cvf.commons.database;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class SqlStatementSplitterTest {

    /**
     * Reads until read() returns null, which ends the input. Each statement is trimmed so that the
     * newline after each ';' in the scripts does not enter the comparison.
     */
    private static List<String> split(SqlStatementReader reader) throws IOException {
        List<String> statements = new ArrayList<>();
        for (String sql = reader.read(); sql != null; sql = reader.read()) {
            statements.add(sql.trim());
        }
        return statements;
    }

    @Test
    void splitsScriptIntoStatements() throws IOException {
        // The last statement has no closing ';' yet is still returned, so the end of input also
        // ends a statement.
        String script = "CREATE TABLE t (a int);\nINSERT INTO t VALUES (1);\nSELECT * FROM t";
        assertEquals(List.of("CREATE TABLE t (a int)", "INSERT INTO t VALUES (1)", "SELECT * FROM t"),
                split(new SqlStatementSplitter(new StringReader(script))));
        // SqlStatement takes the whole reader as one statement
        assertEquals(script, new SqlStatement(new StringReader(script)).read());
    }

    @Test
    void keepsSplitCharInQuotesCommentsAndBraces() throws IOException {
        // A doubled quote inside a literal stays part of that literal, so 'it''s;' does not split
        // at its ';'. A trailing ';' yields no empty last statement.
        assertEquals(List.of("SELECT 'a;b', 'it''s;'", "SELECT \"x;y\""),
                split(new SqlStatementSplitter(new StringReader("SELECT 'a;b', 'it''s;';SELECT \"x;y\";"))));
        // Comments stay in the text of the statement that follows them.
        assertEquals(List.of("-- one; two\nSELECT 1", "/* a; b */ SELECT 2"),
                split(new SqlStatementSplitter(new StringReader("-- one; two\nSELECT 1;/* a; b */ SELECT 2;"))));
        assertEquals(List.of("{call p(1;2)}", "SELECT 3"),
                split(new SqlStatementSplitter(new StringReader("{call p(1;2)};SELECT 3"))));
        // another split character; only white space and comments left give null
        assertEquals(List.of("SELECT 1; SELECT 2", "SELECT 3"),
                split(new SqlStatementSplitter(new StringReader("SELECT 1; SELECT 2|SELECT 3|"), '|')));
        assertNull(new SqlStatementSplitter(new StringReader(" \n-- only a comment\n")).read());
    }
}
