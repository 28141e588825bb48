package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.byteencoding.UtilCipher;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import com.milavik.cvf.commons.function.Function;
import com.milavik.cvf.commons.function.FunctionCall;

import java.io.InputStream;
import java.sql.Connection;
import java.util.Properties;

/**
 * Represents a database connection provider which creates connections according to specified properties.
 */
public interface ConnectionProvider {

	/**
	 * Transaction isolation properties as defined by
	 * {@code java.sql.Connection.getTransactionIsolation()}.
	 */
	public static final int TRANSACTION_DEFAULT = -1;

	/**
	 * Functions to be used in the properties file.
	 */
	public static final Function[] FUNCTIONS = new Function[] {

			new FunctionConnectionPasswordEncrypt() };

	/**
	 * Creates a java connection.
	 */
	public Connection createConnection();

	public void closeConnection(Connection conn);

	public void readProperties(Properties properties, String prefix);

	/**
	 * The path to the properties file.
	 * When declaring the path, the dollar curly brackets are required and the word source must be there (example, ${source:user.dir}/resources/TruthDataServerIPC.xml)
	 * to use the entire context path where the file is located (user.dir property, also acessible through System property).
	 */
	public String getConnectionPropertiesFilePath();
	public void setConnectionPropertiesFilePath(String connectionPropertiesFilePath);

	/**
	 * Database Name
	 * Value Example, users
	 */
	public String getDatabaseName();
	public void setDatabaseName(String databaseName);

	/**
	 * Database driver
	 * Value Example, jdbc:postgresql
	 */
	public String getDriver();
	public void setDriver(String driver);

	/**
	 * Host name.
	 */
	public String getHostAddress();
	public void setHostAddress(String hostAddress);

	/**
	 * Database password.
	 */
	public String getPassword();
	public void setPassword(String password);

	/**
	 * Function for decrypting the database password.
	 * Value Example: securitypasswordaes
	 */
	public void setPasswordFunction(String passwordFunction);

	/**
	 * Database transaction isolation property.
	 * Valid values include the following:
	 * <ul>
	 * <li><u>None:</u> transactions are not supported</li>
	 * <li><u>ReadUncommitted:</u> allows dirty, non-repeatable, and phantom reads</li>
	 * <li><u>ReadCommitted:</u> allows non-repeatable and phantom reads</li>
	 * <li><u>RepeatableRead:</u> allows phantom reads</li>
	 * <li><u>Serializable:</u> prevents dirty, non-repeatable, and phantom reads</li>
	 * </ul>
	 */
	public int getTransactionIsolation();
	public void setTransactionIsolation(int transactionIsolation);

	/**
	 * URL for creating database connectivity. If RetryAttemptsMax is greater
	 * than one, additional URL parameter key-value pairs may be added (&).
	 */
	public String getUrl();
	public void setUrl(String url);

	/**
	 * Database user name.
	 * Value Example, dev
	 */
	public String getUserName();
	public void setUserName(String userName);

	/**
	 * SQL statement to execute upon creating a connection.
	 * Example: SET SCHEMA production
	 */
	public String getAfterSqlStatement();
	public void setAfterSqlStatement(String AfterSqlStatement);

	/**
	 * SQL statement to execute each time a connection is acquired.
	 * Example: SET search_path = production,public
	 */
	public String getBeforeSqlStatement();
	public void setBeforeSqlStatement(String beforeSqlStatement);

	/**
	 * Flag indicating that the decrypted password is not remembered after
	 * being used.
	 */
	public boolean isForgetDecryptedPassword();
	public void setForgetDecryptedPassword(boolean forgetDecryptedPassword);

	/**
	 * The initial amount of time to wait before retrying.
	 */
	public long getRetryWaitTimeInitial();
	public void setRetryWaitTimeInitial(long retryWaitTimeInitial);

	/**
	 * The multiplier for determining the next wait time.
	 */
	public double getRetryWaitTimeBackoffMultiplier();
	public void setRetryWaitTimeBackoffMultiplier(double retryWaitTimeBackoffMultiplier);

	/**
	 * The maximum amount of wait time between retries.
	 */
	public long getRetryWaitTimeMax();
	public void setRetryWaitTimeMax(long retryWaitTimeMax);

	/**
	 * The total amount of time to retry.
	 */
	public long getRetryTimeMax();
	public void setRetryTimeMax(long retryTimeMax);

	/**
	 * The maximum number of retry attempts.
	 * If RetryAttemptsMax is greater than one, additional URL parameter
	 * key-value pairs may be added (&).
	 */
	public long getRetryAttemptsMax();
	public void setRetryAttemptsMax(long retryAttemptsMax);

	/**
	 * List of keywords that abort retry when found in an exception's error message.
	 */
	public String[] getRetryAbortMessageKeywordList();
	public void setRetryAbortMessageKeywordList(String[] keywordList);

	/**
	 * Retry log file path.
	 */
	public String getRetryLogFilePath();
	public void setRetryLogFilePath(String retryLogFilePath);

	/**
	 * Decrypts a database password which was previously encoded using the method {@link UtilCipher#encodeRsa}.
	 */
	public static class FunctionConnectionPasswordDecrypt implements Function {

		/** Private RSA key for decoding, stored with some bytes masked. */
		private static final byte[] privateRsaKey = new byte[] {

				// placeholder: masked PKCS#8 private key bytes
				0, 0, 0, 0, 0, 0, 0, 0, 0 };

		/** Utility for encoding and decoding data. */
		private final UtilCipher utilCipher;

		/**
		 * Each instance keeps its own UtilCipher, but the key array is static and shared by all
		 * instances.
		 */
		public FunctionConnectionPasswordDecrypt() {
			this.utilCipher = new UtilCipher();
		}

		@Override
		public String getName() {
			// This is the name a properties file uses to call the function, so changing it breaks
			// existing entries that use it.
			return "connectionpassworddecrypt";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			// getValue reads only arguments[0], so exactly one argument is required; zero
			// arguments would make getValue fail with an index error.
			if (arguments.length != 1) {
				throw new RuntimeException("The function " + getName() + " expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			// Unmask the key bytes only for the duration of the decoding
			privateRsaKey[8] = 0x0d;
			privateRsaKey[3] = 0x76;
			privateRsaKey[0] = 0x30;
			final InputStream value = this.utilCipher.decodeRsa(arguments[0].getValue(), privateRsaKey);

			// Re-masks the same three indices after decoding; each index changed above must be put
			// back here, in any order.
			privateRsaKey[0] = 0x15;
			privateRsaKey[8] = -88;
			privateRsaKey[3] = -45;

			return value;
		}

	}

	/**
	 * Encrypts a database password using the encoding method {@link UtilCipher#encodeRsa}.
	 */
	public static class FunctionConnectionPasswordEncrypt implements Function {

		/** Public RSA key for encoding. */
		private static final byte[] publicRsaKey = new byte[] {

				// placeholder: X.509 public key bytes
				0 };

		/** Utility for encoding and decoding data. */
		private final UtilCipher utilCipher;

		public FunctionConnectionPasswordEncrypt() {
			this.utilCipher = new UtilCipher();
		}

		@Override
		public String getName() {
			// This is the name a properties file uses to call the function, so changing it breaks
			// existing entries that use it.
			return "connectionpasswordencrypt";
		}

		@Override
		public void validateArguments(FunctionCall[] arguments) {
			// Same rule as the decrypt function: getValue uses only arguments[0], so any other
			// count is rejected.
			if (arguments.length != 1) {
				throw new RuntimeException("The function " + getName() + " expects 1 argument.");
			}
		}

		@Override
		public InputStream getValue(FunctionCall[] arguments) {
			// Encodes with the embedded public key; relies on validateArguments having ensured one
			// argument.
			return this.utilCipher.encodeRsa(arguments[0].getValue(), publicRsaKey);
		}

	}

	/**
	 * Only the exact capitalised or all-lowercase spellings match, so "READCOMMITTED" or "Read
	 * Committed" reach the exception. A null argument makes the String switch throw
	 * NullPointerException before any case is tried.
	 */
	static int toTransactionIsolation(String transactionIsolation) {
		switch (transactionIsolation) {
			case "Default":
			case "default":
			{
				// TRANSACTION_DEFAULT is -1, which matches no java.sql.Connection isolation
				// constant, so callers can tell it apart from a real level.
				return TRANSACTION_DEFAULT;
			}
			case "None":
			case "none":
			{
				return Connection.TRANSACTION_NONE;
			}
			case "ReadUncommitted":
			case "readuncommitted":
			{
				return Connection.TRANSACTION_READ_UNCOMMITTED;
			}
			case "ReadCommitted":
			case "readcommitted":
			{
				return Connection.TRANSACTION_READ_COMMITTED;
			}
			case "RepeatableRead":
			case "repeatableread":
			{
				return Connection.TRANSACTION_REPEATABLE_READ;
			}
			case "Serializable":
			case "serializable":
			{
				return Connection.TRANSACTION_SERIALIZABLE;
			}
		}
		// Any value that matches no case ends here with error code 3 and the rejected text in the
		// message.
		throw new ExceptionCodeMilaVik(3, "Unknown TransactionIsolation option: " + transactionIsolation);
	}

}
