/*
 * Reads employee rows from a database using a multi-statement SQL resource and writes them as a
 * pipe-delimited file. run() fills in and checks settings on the shared WageWorksProperties
 * object, then opens the output stream, the error stream and a connection, and stores all three on
 * that object so the other methods can use them. createMainPreparedStatement executes every
 * statement in the SQL script except the last one, and returns that last one prepared. The last
 * statement's result set is read in buffers by ResultSetBufferedReader and turned into detail
 * records by WageWorksRptReader. runFile writes each record through WageWorksFile, reports failed
 * rows to the error stream and stops once 100 rows have failed.
 */
package com.milavik.cvf.files.benefits.wageworks;

import com.milavik.cvf.commons.database.ResultSetBufferedReader;
import com.milavik.cvf.commons.database.SqlStatementReader;
import com.milavik.cvf.commons.database.SqlStatementSplitter;
import com.milavik.cvf.commons.streams.UtilStream;
import com.milavik.cvf.files.FileJobRunner;
import com.milavik.cvf.files.TransmissionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcOperations;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.stereotype.Component;

@Component
public class WageWorks implements FileJobRunner {

	/**
	 * Number of failed rows at which runFile throws and ends the run. The count is checked after
	 * every row, so the 100th failure is the one that stops processing.
	 */
	private static final int MAX_ERRORS = 100;

	@Autowired
	private final WageWorksProperties wageWorksProperties;
	
	@Autowired
	@Qualifier("sithHediDataSource")
	private final DataSource dataSource;
	
	private static final Log log = LogFactory.getLog(WageWorks.class);

	/**
	 * Constructor
	 *
	 */
	public WageWorks(final WageWorksProperties wageWorksProperties, final DataSource dataSource) {
		super();
		this.wageWorksProperties = wageWorksProperties;
		this.dataSource          = dataSource;
	}

	/**
	 * Run the WageWorks program.
	 * 
	 * @throws Exception on error
	 */
	public void run() throws Exception {

		System.out.println("WageWorks: run()");
		
		// Defaults must be applied before the check and before any date arithmetic, because
		// calculatePriorDate and calculateFutureDate unbox priorDays and futureDays. Only the
		// effective date and the output path stay required, and the check throws
		// IllegalArgumentException naming whichever of them are missing.
		wageWorksProperties.defaultMissingArgs();
		wageWorksProperties.checkForRequiredArguments();
		
		System.out.println("WageWorks: effectiveDate: " + wageWorksProperties.getEffectiveDate());
		System.out.println("WageWorks: outputFilePath: " + wageWorksProperties.getOutputFilePath());
		
		// The SQL script is loaded as a classpath resource relative to this class and kept on the
		// properties object, where createMainPreparedStatement reads it.
		wageWorksProperties.setSqlFileInputStream(UtilStream.getResourceInputStream(WageWorksProperties.getSqlFileName(), this.getClass()));
		// A path of "-" sends output to standard output. Any other value is opened as a new
		// PrintStream on that file. The error report path defaults to "-", so by default the data
		// and the error report share standard output.
		if ( "-".equals(wageWorksProperties.getOutputFilePath()) ) {
			wageWorksProperties.setOutputFileStream(System.out);
		} else {
			wageWorksProperties.setOutputFileStream(new PrintStream(wageWorksProperties.getOutputFilePath()));
		}
		if ( "-".equals(wageWorksProperties.getErrorReportPath()) ) {
			wageWorksProperties.setErrorReportStream(System.out);
		} else {
			wageWorksProperties.setErrorReportStream(new PrintStream(wageWorksProperties.getErrorReportPath()));
		}
		
		JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
		// The connection lives on the properties object because createMainPreparedStatement
		// prepares every script statement on it. It is closed last in the finally block, after the
		// result set and the statement.
		wageWorksProperties.setConnection(dataSource.getConnection());

		PreparedStatement preparedStatement = null;
		ResultSet         resultSet         = null;
		try {
			preparedStatement = createMainPreparedStatement();
			resultSet         = TransmissionUtils.executeAndGetResultSet(preparedStatement);
			// The same buffered reader goes to both WageWorksRptReader and runFile. runFile drives
			// the refills, and the row reader walks the rows of each buffer.
			ResultSetBufferedReader resultSetBufferedReader = new ResultSetBufferedReader(resultSet, 64);
			WageWorksRptReader      wageWorksRptReader      = new WageWorksRptReader(resultSetBufferedReader, wageWorksProperties);
			WageWorksFile           wageWorksFile           = new WageWorksFile(wageWorksProperties.getOutputFileStream());
				
			runFile(wageWorksFile, resultSetBufferedReader, wageWorksRptReader);
		} finally {
			// Cleanup runs whether preparing, executing or writing failed. It closes the result
			// set first, then the statement, then the connection.
			JdbcUtils.closeResultSet(resultSet);
			JdbcUtils.closeStatement(preparedStatement);
			JdbcUtils.closeConnection(wageWorksProperties.getConnection());
		}

	}

	/**
	 * Reads a classpath resource with the platform default charset and runs the whole text as one
	 * update through a new JdbcTemplate. That template works on the data source directly, not on
	 * the connection held by the properties object.
	 */
	private void executeSqlFile(String fileName) throws IOException {
		String sql = IOUtils.toString(this.getClass().getResourceAsStream(fileName), Charset.defaultCharset());
		JdbcOperations jdbcTemplate = new JdbcTemplate(dataSource);
		jdbcTemplate.update(sql);
	}
	
	
	/**
	 * Get a complete sql string from the sql file input stream, create the prepared statement,
	 * and set the date parameters if there are any.
	 * 
	 * Note: We are using a Scrollable ResultSet here, which will allow me to parse the result set
	 * as both a ResultSet (for field names) and a BufferedReader (for looping through the query
	 * results a line at a time)
	 *  
	 * @return prepared statement
	 * @throws Exception
	 */
	private PreparedStatement createMainPreparedStatement() throws Exception {

		PreparedStatement preparedStatement = null;
		SqlStatementReader sqlStatementSplitter = new SqlStatementSplitter(new BufferedReader(new InputStreamReader(wageWorksProperties.getSqlFileInputStream())));
		String sql = sqlStatementSplitter.read();
		
		// Both window dates are computed once, from the effective date shifted by priorDays and
		// futureDays, and are reused for every statement that has six placeholders.
		final Date priorDate  = wageWorksProperties.calculatePriorDate();
		final Date futureDate = wageWorksProperties.calculateFutureDate();
		
		while (sql != null) {

			// Each statement is prepared scroll-insensitive and read-only, with cursors closed at
			// commit, on the shared connection.
			preparedStatement = wageWorksProperties.getConnection().prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT);
			int paramCount = preparedStatement.getParameterMetaData().getParameterCount();
			// Values are bound by placeholder count alone. Two placeholders both get the effective
			// date. Six get prior, future, prior, future, effective, effective, in that order. Any
			// other count, including zero, gets the effective date in every slot. Edits to the SQL
			// must keep placeholder order consistent with these patterns.
			if (paramCount == 2) {
				
			    preparedStatement.setDate(1, wageWorksProperties.getEffectiveDate());
			    preparedStatement.setDate(2, wageWorksProperties.getEffectiveDate());
			    
			} else if (paramCount == 6) {

			    preparedStatement.setDate(1, priorDate);
			    preparedStatement.setDate(2, futureDate);
			    preparedStatement.setDate(3, priorDate);
			    preparedStatement.setDate(4, futureDate);
			    preparedStatement.setDate(5, wageWorksProperties.getEffectiveDate());
			    preparedStatement.setDate(6, wageWorksProperties.getEffectiveDate());
			    
			} else {
				
				for (int i = 1; i <= paramCount; i++)
				{
				    preparedStatement.setDate(i, wageWorksProperties.getEffectiveDate());
				}
			}
			// Reading ahead decides whether the current statement is the last one. A statement
			// followed by another is executed here. The final statement is left unexecuted and
			// returned as the main query. A script with no statements makes the method return
			// null.
			sql = sqlStatementSplitter.read();
			if (sql != null) {
			    preparedStatement.execute(); // run non-main sql statements
			}
		}

		return preparedStatement;
	}

	/**
	 * The outer loop refills the buffer, and the inner loop consumes its rows one at a time. A
	 * failed row does not end the run: it is reported and counted, and processing continues until
	 * the error limit is reached.
	 */
	private void runFile(final WageWorksFile           wageWorksFile, 
			             final ResultSetBufferedReader resultSetBufferedReader, 
			             final WageWorksRptReader      wageWorksRptReader) throws Exception {
		
		int                    numberOfErrors   = 0;
		// Declared outside the loops so the catch block can log the most recently obtained record
		// at debug level.
		WageWorksDetailRecord wageWorksDetailRecord = null;
		
		
		while ( resultSetBufferedReader.readBuffer() ) {
			
			while ( wageWorksRptReader.next() ) {
															
				try {
					
					wageWorksDetailRecord =  wageWorksRptReader.getDetailRecord();
					wageWorksFile.outputWageWorksRecord(wageWorksDetailRecord);
					
				} catch (Exception exception) {
					
					// Fallback label used when fetching the employee id itself throws. The inner
					// catch keeps that second failure from escaping the error report.
					String emplId = "ERROR";
					try {
						emplId = wageWorksRptReader.getEmplId();
						System.out.println("WageWorks: runFile(): emplId: " + emplId);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if ( wageWorksDetailRecord != null ) {
						log.debug(wageWorksDetailRecord.toString());
					}
					log.debug("Error with employee " + emplId + ": " + exception);
					// Both the one-line message and the full stack trace go to the error report
					// stream, which may be standard output.
					wageWorksProperties.getErrorReportStream().println("Error with employee " + emplId + ": " + exception);
					exception.printStackTrace(wageWorksProperties.getErrorReportStream());
					
					numberOfErrors++;
				}

				// For example, when the 100th row fails, the RuntimeException leaves both loops.
				// The finally block in run still closes the database resources.
				if (numberOfErrors >= MAX_ERRORS) {
					throw new RuntimeException("Max number of errors reached, halting processing.");
				}
			}
		}		
	}
}
