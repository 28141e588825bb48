/*
 * Runs a prepared statement and returns its result set, also accepting a result set that follows a
 * leading update count.
 */
package com.milavik.cvf.files;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public final class TransmissionUtils {

    public static ResultSet executeAndGetResultSet(PreparedStatement preparedStatement) throws Exception {
        // execute() is true when the first result is a result set; otherwise getMoreResults()
        // advances only once, so a result set in any later position still throws.
        if (!preparedStatement.execute() && !preparedStatement.getMoreResults())
            throw new NoResultSetRuntimeException();

        return preparedStatement.getResultSet();
    }
}
