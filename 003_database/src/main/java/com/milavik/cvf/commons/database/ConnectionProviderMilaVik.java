/*
 * Builds JDBC connections from a driver class, a URL and optional host and database overrides,
 * credentials, isolation level and SQL hooks, retrying failed connects with exponential backoff.
 * readProperties fills the fields through the setters from prefixed keys. createConnection then
 * rewrites the URL once, loads the driver, loops over DriverManager attempts until one succeeds or
 * an abort rule fires, and applies the catalog, the isolation level and the before statement;
 * closeConnection runs the after statement and then closes. The password is either plain or a
 * function expression evaluated in the shared Scope. createConnection changes url, hostAddress,
 * databaseName and password, so later calls on the same instance see the changed values.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.byteencoding.CipherFunctions;
import com.milavik.cvf.commons.exceptions.ExceptionCode;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.exceptions.UtilException;
import com.milavik.cvf.commons.files.UtilFile;
import com.milavik.cvf.commons.function.BasicFunctions;
import com.milavik.cvf.commons.function.FunctionCall;
import com.milavik.cvf.commons.function.Scope;
import com.milavik.cvf.commons.properties.UtilProperties;
import com.milavik.cvf.commons.text.UtilString;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class ConnectionProviderMilaVik implements ConnectionProvider {

	/**
	 * Formats the timestamp column of retry log lines, with milliseconds and the zone offset.
	 */
	private final SimpleDateFormat retryDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
	
	private String connectionPropertiesFilePath;
	private String databaseName;
	private String driver;
	private String hostAddress;
	private String password;
	private String passwordFunction;
	private String url;
	private String userName;
	private int transactionIsolation;
	private String beforeSqlStatement;
	private String afterSqlStatement;
	
	
	/**
	 * When true, a password produced by passwordFunction is not kept in password, so the function
	 * is evaluated again on every attempt and every new connection.
	 */
	private boolean forgetDecryptedPassword;
	
	/**
	 * Holds the basic, cipher and encrypt functions; createConnection adds the decrypt function
	 * only to a child scope built for each password evaluation.
	 */
	private final Scope scope;

	/**
	 * Retry timing is in milliseconds: the first wait is 1000, each later wait is multiplied by
	 * the backoff factor and capped by retryWaitTimeMax, where 0 means no cap.
	 */
	private long retryWaitTimeInitial = 1000;
	private double retryWaitTimeBackoffMultiplier = 2;
	private long retryWaitTimeMax = 60000;
	/**
	 * Overall deadline counted from the start of the retry loop; 0 disables it.
	 */
	private long retryTimeMax = 300000;
	/**
	 * 1 means a single attempt with no retry; 0 removes the attempt limit, leaving only the
	 * deadline.
	 */
	private long retryAttemptsMax = 1;
	/**
	 * If any keyword is found in the failure's message stack, the failure is thrown at once,
	 * before the attempt and time limits are checked and without a retry log line.
	 */
	private String[] retryAbortMessageKeywordList = new String[] {"password", "login", "account", "locked", "expired", "authorization"};

	/**
	 * Null or empty turns retry logging off.
	 */
	private String retryLogFilePath = "";
	
	public ConnectionProviderMilaVik() {
		super();
		driver = null;
		url = null;
		hostAddress = null;
		databaseName = null;
		connectionPropertiesFilePath = null;
		userName = null;
		password = null;
		passwordFunction = null;
		transactionIsolation = TRANSACTION_DEFAULT;
		beforeSqlStatement = null;
		afterSqlStatement = null;
		scope = new Scope();
		scope.addFunctions(BasicFunctions.FUNCTIONS);
		scope.addFunctions(CipherFunctions.FUNCTIONS);
		scope.addFunction(new ConnectionProvider.FunctionConnectionPasswordEncrypt());
	}

	private static String replaceHostAddressAndDatabaseName(String url, String hostAddress, String databaseName) {
		if (!"jdbc:".equals(url.substring(0, 5))) {
			throw new FormatExceptionCode("Expecting jdbc:", url.substring(0, 5));
		}

		int hostAddressStart = url.indexOf("://", 5);
		if (hostAddressStart == -1) {
			throw new RuntimeException("Expecting jdbc:jdbcvendorname://");
		}
		String jdbcVendor = url.substring(5, hostAddressStart);
		
		int hostAddressEnd = url.indexOf('/', hostAddressStart + 3);
		if (hostAddressEnd == -1) {
			throw new RuntimeException("Expecting jdbc:jdbcvendorname://hostname/");
		}
		String hostAddressOrg = url.substring(hostAddressStart + 3, hostAddressEnd);

		int databaseNameEnd = UtilString.indexOfNonAlphanumeric(url, hostAddressEnd + 1);
   		if (databaseNameEnd == -1) {
  			databaseNameEnd = url.length();
  		}
  		String databaseNameOrg = url.substring(hostAddressEnd + 1, databaseNameEnd);

		if (hostAddress != null) {
			hostAddressOrg = hostAddress;
		}
		if (databaseName != null) {
			databaseNameOrg = databaseName;
		}
		
		return "jdbc:" + jdbcVendor + "://" + hostAddressOrg + "/" + databaseNameOrg + url.substring(databaseNameEnd);
	}
	
	/**
	 * Always throws; a failure while closing is ignored, so the caller sees the original cause.
	 */
	private static void closeConnectionThrowException(Connection connection, int exceptionCode, Throwable exception) {
		try {
			connection.close();
		}
		catch (Exception exceptionIgnore) {
		}
		throw new ExceptionCodeMilaVik(exceptionCode, exception);
	}
	
	public Connection createConnection() {
	
 		if (driver == null) {
			throw new ExceptionCodeMilaVik(ExceptionCode.CODE_NODRIVERSET, "No driver set.");
		}

		// The rewrite happens once: on success both overrides are nulled, so later calls keep the
		// rewritten URL and the catalog step below is skipped. If rewriting fails with only
		// databaseName set, the error is swallowed and the name is applied through setCatalog
		// after connecting.
		if ((hostAddress != null) || (databaseName != null)) {
			try {
				url = replaceHostAddressAndDatabaseName(url, hostAddress, databaseName);
				hostAddress = null;
				databaseName = null;
			}
			catch (Exception exception) {
				if (hostAddress != null) {
					throw new ExceptionCodeMilaVik(ExceptionCode.CODE_HOSTNAMECHANGEERROR, "Host name change error.", exception);
				}
			}
		}

		try {
			// Loading the class lets a driver that registers itself in a static initializer become
			// visible to DriverManager.
			Class.forName(driver);
		}
		catch (Exception exception) {
			throw new ExceptionCodeMilaVik(ExceptionCode.CODE_LOADDBCLASSERROR, "Load class \"" + driver + "\" error.", exception);
		}
  
		Connection connection = null;
		
		long retryWaitTimeCurrent = retryWaitTimeInitial;

		// 0 stands for no deadline in the checks below.
		long retryExpiredTime = 0;
		if (retryTimeMax != 0) {
			retryExpiredTime = (new Date()).getTime() + retryTimeMax;
		}
		
		long tryCount = 0;
		
		ExceptionCodeMilaVik connectException = null;
		
		do {
			try {
				tryCount++;
				// A connection properties file takes precedence over userName and password, and
				// the bare URL is the last option.
				if (connectionPropertiesFilePath != null) {
					connection = DriverManager.getConnection(url, UtilProperties.loadProperties(connectionPropertiesFilePath));
				}
				else if ((userName != null) && ((password != null) || (passwordFunction != null))) {
					// A plain password is used as is; otherwise passwordFunction is evaluated with
					// decrypt available only in this private scope, and the resulting stream is
					// read into a string.
					String decryptedPassword = password;
					if (decryptedPassword == null) {
						Scope privateScope = new Scope(scope);
						privateScope.addFunction(new ConnectionProvider.FunctionConnectionPasswordDecrypt());
						FunctionCall functionCall = new FunctionCall(privateScope, passwordFunction);
						decryptedPassword = UtilString.inputStreamToString(functionCall.getValue(), 128);
					}
					connection = DriverManager.getConnection(url, userName, decryptedPassword);
					// Caching the decrypted value lets later attempts and connections skip the
					// evaluation; getPassword still returns null while passwordFunction is set.
					if (!forgetDecryptedPassword) {
						password = decryptedPassword;
					}
				}
				else {
					connection = DriverManager.getConnection(url);
				}
			}
			catch (Exception exception) {
				
				connectException = new ExceptionCodeMilaVik(ExceptionCode.CODE_DBCONNECTERROR, exception);
					
			}

			// Runs only after a failed attempt; a success leaves connection non-null and ends the
			// loop.
			if (connection == null) {
				if (connectException == null) {
					connectException = new ExceptionCodeMilaVik(ExceptionCode.CODE_DBCONNECTERROR, "Default exception");
				}
				for (String abortRetryString : retryAbortMessageKeywordList) {
					if (UtilException.stackMessageContainsString(connectException, abortRetryString)) {
						throw connectException;
					}
				}
				// With retryAttemptsMax 3, the code waits after the first and second failures and
				// throws after the third; with 1, the first failure throws without waiting.
				if (retryAttemptsMax != 0 && tryCount >= retryAttemptsMax) {
					logRetry(tryCount, "reachedattemptsmax", 0L, connectException);
					throw connectException;
				}
				if (retryExpiredTime != 0 && (new Date()).getTime() >= retryExpiredTime) {
					logRetry(tryCount, "reachedexpiredtime", 0L, connectException);
					throw connectException;
				}
				// Shortens the last wait so it ends at the deadline, but never below
				// retryWaitTimeInitial. For example, with 400 ms left and an initial wait of 1000,
				// it still sleeps 1000, so the deadline can be passed by up to one initial wait.
				if (retryExpiredTime != 0 && (new Date()).getTime() + retryWaitTimeCurrent > retryExpiredTime) {
					retryWaitTimeCurrent = retryExpiredTime - (new Date()).getTime();
					if (retryWaitTimeCurrent < retryWaitTimeInitial) {
						retryWaitTimeCurrent = retryWaitTimeInitial;
					}
				}
				logRetry(tryCount, "wait", retryWaitTimeCurrent, connectException);
				try {
					Thread.sleep(retryWaitTimeCurrent);
				}
				catch (InterruptedException exception) {
					throw new RuntimeException(exception);
				}
				// With the defaults the sleeps run 1000, 2000, 4000, 8000, 16000, 32000, then
				// 64000 capped to 60000, and 60000 from then on until the 300000 deadline.
				retryWaitTimeCurrent = (new Double(retryWaitTimeCurrent * retryWaitTimeBackoffMultiplier)).longValue(); 
				if (retryWaitTimeMax != 0 && retryWaitTimeCurrent > retryWaitTimeMax) {
					retryWaitTimeCurrent = retryWaitTimeMax;
				}
			}
			
		} while (connection == null);
		
		// Reached only when databaseName survived the URL rewrite above.
		if (databaseName != null) {
			try {
				connection.setCatalog(databaseName);
				// Fall back to a DATABASE statement when the driver ignores setCatalog
				if (!connection.getCatalog().equals(databaseName)) {
					Statement statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
							ResultSet.CONCUR_READ_ONLY);
					statement.execute("DATABASE " + databaseName + ";");
					statement.close();
				}
			}
			catch (Exception exception) {
				// A failure closes the fresh connection before throwing, so it is never returned
				// half set up.
				closeConnectionThrowException(connection, ExceptionCode.CODE_CHANGEDATABASEERROR, exception);
			}
		}

		// TRANSACTION_DEFAULT leaves the driver's own isolation level untouched.
		if (transactionIsolation != TRANSACTION_DEFAULT) {
			try {
				connection.setTransactionIsolation(transactionIsolation);
			}
			catch (Exception exception) {
				closeConnectionThrowException(connection, ExceptionCode.CODE_SETTRANSACTIONISOLATIONERROR, exception);
			}
		}

		// A null or empty statement is skipped; a failure closes the connection and throws.
		if (beforeSqlStatement != null && !beforeSqlStatement.isEmpty()) {
			try {
				Statement statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
						ResultSet.CONCUR_READ_ONLY);
				statement.execute(beforeSqlStatement);
				statement.close();
			}
			catch (Exception exception) {
				closeConnectionThrowException(connection, ExceptionCode.CODE_BEFORESQLSTATEMENTERROR, exception);
			}
		}

		
		
		return connection;
	}
	    
    /**
     * Appends one tab-separated line: timestamp, thread name, thread id, attempt number, status
     * ("wait", "reachedattemptsmax" or "reachedexpiredtime"), wait in milliseconds and the stack
     * trace of the failure.
     */
    private void logRetry(long tryCount, String status, long wait, ExceptionCode connectException) {
    	if (retryLogFilePath != null && !retryLogFilePath.isEmpty()) {
	    	UtilFile.appendStringToFile(retryLogFilePath,
	    		retryDateFormat.format(new Date()) + "\t" +
	    		Thread.currentThread().getName() + "\t" +
	    		Thread.currentThread().getId() + "\t" +
	    		tryCount + "\t" +
	    		status + "\t" +
	    		wait + "\t" +
	    		UtilException.getStackTrace(connectException) + "\n");
    	}
    }
    
    /**
     * Runs the after statement first, if it is non-empty; if it fails, the exception is thrown
     * without reaching close.
     */
    public void closeConnection(Connection connection) {
		if (afterSqlStatement != null && !afterSqlStatement.isEmpty()) {
			try {
				Statement statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
						ResultSet.CONCUR_READ_ONLY);
				statement.execute(afterSqlStatement);
				statement.close();
			}
			catch (Exception exception) {
				throw new ExceptionCodeMilaVik(ExceptionCode.CODE_AFTERSQLSTATEMENTERROR, exception);
			}
		}
		try {
			connection.close();
		}
		catch (Exception exception) {
			throw new ExceptionCodeMilaVik(ExceptionCode.CODE_CLOSECONNECTIONERROR, exception);
		}
	}

	/**
	 * Reads each key as prefix plus name, and a missing key leaves its field unchanged. Order
	 * matters: passwordFunction is applied after password and clears it, and each SQL string key
	 * is applied after its file key, so the string wins when both are given. Bad numbers propagate
	 * as NumberFormatException.
	 */
	public void readProperties(Properties properties, String propertiesPrefix ) {
		String propertyValue; 
		
		propertyValue = properties.getProperty(propertiesPrefix + "driver"); 
		if (propertyValue != null) {
			setDriver(propertyValue);
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "url");
		if (propertyValue != null) { 
			setUrl(propertyValue); 
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "hostAddress"); 
		if (propertyValue != null) { 
			setHostAddress(propertyValue); 
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "databaseName"); 
		if (propertyValue != null) { 
			setDatabaseName(propertyValue); 
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "userName"); 
		if (propertyValue != null) { 
			setUserName(propertyValue); 
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "connectionPropertiesFilePath");
		if (propertyValue != null) {
			setConnectionPropertiesFilePath(propertyValue);
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "password");
		if (propertyValue != null) {
			setPassword(propertyValue);
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "passwordFunction");
		if (propertyValue != null) {
			setPasswordFunction(propertyValue);
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "transactionIsolation"); 
		if (propertyValue != null) {
			setTransactionIsolation(ConnectionProvider.toTransactionIsolation(propertyValue));
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "beforeSqlFile"); 
		if (propertyValue != null) {
			// The file contents become the statement unless beforeSqlString is also present.
			setBeforeSqlStatement(UtilString.fileToString(propertyValue, 2048));
		}
		 
		propertyValue = properties.getProperty(propertiesPrefix + "beforeSqlString");
		if (propertyValue != null) {
			setBeforeSqlStatement(propertyValue); 
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "afterSqlFile"); 
		if (propertyValue != null) {
			setAfterSqlStatement(UtilString.fileToString(propertyValue, 2048));
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "afterSqlString");
		if (propertyValue != null) {
			setAfterSqlStatement(propertyValue); 
		}

		propertyValue = properties.getProperty(propertiesPrefix + "retryWaitTimeInitial");
		if (propertyValue != null) {
			setRetryWaitTimeInitial(Long.parseLong(propertyValue));
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "retryWaitTimeBackoffMultiplier");
		if (propertyValue != null) {
			setRetryWaitTimeBackoffMultiplier(Double.parseDouble(propertyValue));
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "retryWaitTimeMax");
		if (propertyValue != null) {
			setRetryWaitTimeMax(Long.parseLong(propertyValue));
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "retryTimeMax");
		if (propertyValue != null) {
			setRetryTimeMax(Long.parseLong(propertyValue));
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "retryAttemptsMax");
		if (propertyValue != null) {
			setRetryAttemptsMax(Long.parseLong(propertyValue));
		}

		propertyValue = properties.getProperty(propertiesPrefix + "retryAbortMessageKeywordList");
		if (propertyValue != null) {
			// Split on commas without trimming, so "password, login" keeps the leading space in "
			// login".
			setRetryAbortMessageKeywordList(propertyValue.split(","));
		}
		
		propertyValue = properties.getProperty(propertiesPrefix + "retryLogFilePath");
		if (propertyValue != null) {
			setRetryLogFilePath(propertyValue);
		}

	}

	@Override
	public String getConnectionPropertiesFilePath() {
		return connectionPropertiesFilePath;
	}
	
	@Override
	public void setConnectionPropertiesFilePath(String connectionProperties) {
		this.connectionPropertiesFilePath = connectionProperties;
	}
	@Override
	public String getDatabaseName() {
		return databaseName;
	}
	@Override
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}
	@Override
	public String getDriver() {
		return driver;
	}
	@Override
	public void setDriver(String driver) {
		this.driver = driver;
	}
	@Override
	public String getHostAddress() {
		return hostAddress;
	}
	@Override
	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}
	/**
	 * Hides any password cached by createConnection while a function is configured.
	 */
	@Override
	public String getPassword() {
		if (passwordFunction != null) {
			return null;
		}
		return password;
	}
	@Override
	public void setPassword(String password) {
		// A plain password and a password function exclude each other, so setting one clears the
		// other.
		this.password = password;
		this.passwordFunction = null;
	}

	@Override
	public void setPasswordFunction(String passwordFunction) {
		// A null or empty function only clears the function and leaves any plain password in
		// place.
		if (passwordFunction == null || passwordFunction.isEmpty()) {
			this.passwordFunction = null;
		} else {
			this.password = null;
			this.passwordFunction = passwordFunction;
		}
	}


	@Override
	public int getTransactionIsolation() {
		return transactionIsolation;
	}

	@Override
	public void setTransactionIsolation(int transactionIsolation) {
		this.transactionIsolation = transactionIsolation;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String getAfterSqlStatement() {
		return afterSqlStatement;
	}

	@Override
	public void setAfterSqlStatement(String afterSqlStatement) {
		this.afterSqlStatement = afterSqlStatement;
	}

	@Override
	public String getBeforeSqlStatement() {
		return beforeSqlStatement;
	}

	@Override
	public void setBeforeSqlStatement(String beforeSqlStatement) {
		this.beforeSqlStatement = beforeSqlStatement;
	}

	@Override
	public boolean isForgetDecryptedPassword() {
		return forgetDecryptedPassword;
	}

	@Override
	public void setForgetDecryptedPassword(boolean forgetDecryptedPassword) {
		// Enabling this discards any stored password, including one set through setPassword, so it
		// should be called before setPassword rather than after.
		if (forgetDecryptedPassword) {
			this.password = null;
		}
		this.forgetDecryptedPassword = forgetDecryptedPassword;
	}

	@Override
	public long getRetryWaitTimeInitial() {
		return retryWaitTimeInitial;
	}

	@Override
	public void setRetryWaitTimeInitial(long retryWaitTimeInitial) {
		this.retryWaitTimeInitial = retryWaitTimeInitial;
	}

	@Override
	public double getRetryWaitTimeBackoffMultiplier() {
		return retryWaitTimeBackoffMultiplier;
	}

	@Override
	public void setRetryWaitTimeBackoffMultiplier(double retryWaitTimeBackoffMultiplier) {
		this.retryWaitTimeBackoffMultiplier = retryWaitTimeBackoffMultiplier;
	}

	@Override
	public long getRetryWaitTimeMax() {
		return retryWaitTimeMax;
	}

	@Override
	public void setRetryWaitTimeMax(long retryWaitTimeMax) {
		this.retryWaitTimeMax = retryWaitTimeMax;
	}

	@Override
	public long getRetryTimeMax() {
		return retryTimeMax;
	}

	@Override
	public void setRetryTimeMax(long retryTimeMax) {
		this.retryTimeMax = retryTimeMax;
	}

	@Override
	public long getRetryAttemptsMax() {
		return retryAttemptsMax;
	}

	@Override
	public void setRetryAttemptsMax(long retryAttemptsMax) {
		this.retryAttemptsMax = retryAttemptsMax;
	}

 	@Override
	public String[] getRetryAbortMessageKeywordList() {
		return retryAbortMessageKeywordList;
	}

	@Override
	public void setRetryAbortMessageKeywordList(String[] retryAbortMessageKeywordList) {
		this.retryAbortMessageKeywordList = retryAbortMessageKeywordList;
	}

	@Override
	public String getRetryLogFilePath() {
		return retryLogFilePath;
	}

	@Override
	public void setRetryLogFilePath(String retryLogFilePath) {
		this.retryLogFilePath = retryLogFilePath;
	}

}
