package com.milavik.cvf.commons.database;

/**
 * Holds the sql statement used by a {@link ResultSetProcessor}.
 *
 * @see ResultSetProcessor
 * @see ResultSetProcessorWithMetaData
 */
public interface ResultSetProcessorWithStatementSql {

    /**
     * @return the sql statement that should be used to build a jdbc statement
     */
    String getStatementSql();

    /**
     * @param sql the sql statement that will be used by this processor to do work.
     */
    void setStatementSql(String sql);
}
