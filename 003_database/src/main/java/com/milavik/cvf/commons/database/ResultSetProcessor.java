package com.milavik.cvf.commons.database;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A generic functional interface for processing a ResultSet. Implementers must understand the schema of the called
 * statement, otherwise they cannot use this interface.
 *
 * @see UsesTable
 * @see ResultSetProcessorWithMetaData
 * @see ResultSetProcessorWithStatementSql
 */
@FunctionalInterface
public interface ResultSetProcessor {
    /**
     * Receives a ResultSet positioned before its first row. Any scrolling and reading of columns
     * is left to the implementer.
     */
    void processResultSet(ResultSet resultSet) throws SQLException;
}
