/*
 * Checks that ConnectionProviderMilaVik builds a working PostgreSQL connection from prefixed
 * properties, and that its connect retries follow the configured limits. Each test builds a
 * Properties set with properties(), hands it to readProperties with the "db." prefix, then calls
 * createConnection. The first test inspects the live session and the provider's getters; the
 * second reads the retry log file and the thrown exception code. Both tests need a PostgreSQL
 * server on localhost:5432 with the database and user they name.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConnectionProviderMilaVikTest {

    /**
     * Base settings shared by both tests: driver, URL, user name and a password given as a
     * function expression rather than as plain text. Callers add or remove keys on top of these.
     */
    private static Properties properties(String url) {
        Properties properties = new Properties();
        properties.setProperty("db.driver", "org.postgresql.Driver");
        properties.setProperty("db.url", url);
        properties.setProperty("db.userName", "hedi");
        // "hedi" in base64, decoded by the function language when connecting
        properties.setProperty("db.passwordFunction", "base64decode('aGVkaQ==')");
        return properties;
    }

    @Test
    void connectsFromPropertiesWithPasswordFunctionAndSqlStatements() throws Exception {
        // This URL names a host and database the test never reaches; the getUrl assertion below
        // shows that the provider rebuilt the URL from db.hostAddress and db.databaseName, so the
        // connection succeeds only through those two keys.
        Properties properties = properties("jdbc:postgresql://nohost:5432/nodb");
        properties.setProperty("db.hostAddress", "localhost:5432");
        properties.setProperty("db.databaseName", "hedi");
        // The name "Serializable" must map to Connection.TRANSACTION_SERIALIZABLE, which is
        // asserted below; the end of the next test shows that an unknown spelling such as
        // "READCOMMITTED" throws instead.
        properties.setProperty("db.transactionIsolation", "Serializable");
        // The query below reads application_name back as the before value, so the after statement
        // has not run while the connection is still in use.
        properties.setProperty("db.beforeSqlString", "SET application_name = 'dbtestbefore'");
        properties.setProperty("db.afterSqlString", "SET application_name = 'dbtestafter'");
        ConnectionProviderMilaVik provider = new ConnectionProviderMilaVik();
        provider.readProperties(properties, "db.");

        Connection connection = provider.createConnection();
        // One query checks the database, the user and the session setting in a single round trip.
        ResultSet resultSet = connection.createStatement().executeQuery(
                "SELECT current_database(), current_user, current_setting('application_name')");
        resultSet.next();
        assertEquals("hedi", resultSet.getString(1));
        assertEquals("hedi", resultSet.getString(2));
        assertEquals("dbtestbefore", resultSet.getString(3));
        assertEquals(Connection.TRANSACTION_SERIALIZABLE, connection.getTransactionIsolation());
        assertEquals("jdbc:postgresql://localhost:5432/hedi", provider.getUrl());
        // a password function hides the decrypted password
        assertNull(provider.getPassword());
        // closeConnection must really close the JDBC connection, as isClosed confirms.
        provider.closeConnection(connection);
        assertTrue(connection.isClosed());
    }

    @Test
    void retriesUntilAttemptsMaxButAbortsOnKeyword() throws Exception {
        // Temporary file that receives one tab-separated line per retry step, holding the attempt
        // number, the action and the wait in milliseconds, as matched below.
        Path log = Files.createTempFile("retry", ".log");
        Properties properties = properties("jdbc:postgresql://localhost:1/hedi");
        // Three attempts with an initial wait of 10 ms. Every attempt fails here, as the log lines
        // below show.
        properties.setProperty("db.retryAttemptsMax", "3");
        properties.setProperty("db.retryWaitTimeInitial", "10");
        properties.setProperty("db.retryLogFilePath", log.toString());
        ConnectionProviderMilaVik provider = new ConnectionProviderMilaVik();
        provider.readProperties(properties, "db.");
        // After the last attempt, createConnection throws ExceptionCodeMilaVik, and the test
        // expects its code to be 9.
        assertEquals(9, assertThrows(ExceptionCodeMilaVik.class, provider::createConnection).getCode());
        String retries = new String(Files.readAllBytes(log));
        // waits of 10 then 20 ms (backoff multiplier 2), then the third failure ends it
        assertTrue(retries.contains("\t1\twait\t10\t"), retries);
        assertTrue(retries.contains("\t2\twait\t20\t"), retries);
        assertTrue(retries.contains("\t3\treachedattemptsmax\t0\t"), retries);

        // a wrong password aborts at once: nothing is logged
        Files.write(log, new byte[0]);
        properties = properties("jdbc:postgresql://localhost:5432/hedi");
        properties.remove("db.passwordFunction");
        properties.setProperty("db.password", "wrong");
        // retryAttemptsMax is still 3, so an empty log shows that the failed login skipped the
        // retry loop entirely.
        properties.setProperty("db.retryAttemptsMax", "3");
        properties.setProperty("db.retryLogFilePath", log.toString());
        ConnectionProviderMilaVik wrongPassword = new ConnectionProviderMilaVik();
        wrongPassword.readProperties(properties, "db.");
        assertThrows(ExceptionCodeMilaVik.class, wrongPassword::createConnection);
        assertEquals(0, Files.size(log));
        Files.delete(log);

        // toTransactionIsolation rejects a name it does not know rather than falling back to a
        // default, and a provider that never read properties cannot connect.
        assertThrows(ExceptionCodeMilaVik.class, () -> ConnectionProvider.toTransactionIsolation("READCOMMITTED"));
        assertThrows(ExceptionCodeMilaVik.class, () -> new ConnectionProviderMilaVik().createConnection());
    }
}
