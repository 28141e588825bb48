/*
 * Holds one run's settings and the resources built from them. Spring binds properties under the
 * "wageworks" prefix through the setters, and binds effectiveDate through a SpEL expression.
 * WageWorks calls defaultMissingArgs, then checkForRequiredArguments, then the two date
 * calculators, in that order. It also stores the open streams, the SQL input stream and the
 * connection here so that its own methods and the row reader share them. The two calculators bound
 * a day window around the effective date.
 */
package com.milavik.cvf.files.benefits.wageworks;

import com.milavik.cvf.commons.calendar.UtilDate;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * POJO class to hold WageWorks Properties.
 * 
 * 
 */

@Component
@ConfigurationProperties(prefix="wageworks")
public class WageWorksProperties {

	public static final String APP_VERSION =  "0.0.1";
	public static final String APP_NAME    =  "WageWorks";

	private static final String OUTPUTFILEPATH_DEFAULT    = "-";  // standard output
	private static final String ERRORREPORTFILEPATH_DEFAULT  = "-";  // standard output

	/**
	 * Resource name that run resolves relative to the WageWorks class.
	 */
	private static final String SQL_FILE_NAME = "wageworks.sql";
	
	/**
	 * Fallbacks applied by defaultMissingArgs when the record type or group id is left unset in
	 * configuration.
	 */
	private static final String RECORD_TYPE_DEFAULT = "PRO";
	private static final String GROUP_ID_DEFAULT = "38566";

	/**
	 * Together, the defaults give a window from 32 days before to 7 days after the effective date.
	 */
	private static final Integer PRIOR_DAYS_DEFAULT = 32;
	private static final Integer FUTURE_DAYS_DEFAULT = 7;

	/**
	 * The "wageworks.effective-date" property, or null when it is absent, is passed to
	 * UtilDate.parseDateSql_yyyy_MM_dd. A null result is reported by checkForRequiredArguments.
	 */
	@Value("#{T(com.milavik.cvf.commons.calendar.UtilDate).parseDateSql_yyyy_MM_dd(${'wageworks.effective-date':null})}")
	private Date   effectiveDate;
	
	private String       outputFilePath;
	private String       errorReportPath;
	/**
	 * The streams, SQL input and connection are set by WageWorks.run at runtime, not by
	 * configuration binding.
	 */
	private PrintStream  outputFileStream;
	private PrintStream  errorReportStream;
	private InputStream  sqlFileInputStream;
	private Connection     connection;
	private LoggerInterface    logger;
	private String       recordType;
	private String       groupId;
	private Integer      priorDays;
	private Integer      futureDays;


	/**
	 * Default value for missing args
	 *
	 */
	protected void defaultMissingArgs() {	

		// Each unset value gets its default, with a warning printed to standard output. The
		// effective date and output path are not defaulted here, so they remain required.
		if ( this.getRecordType() == null ) {
			System.out.println("Warning: No record type specified, using default of '" + RECORD_TYPE_DEFAULT + "'");
			this.setRecordType(RECORD_TYPE_DEFAULT);
		}
		if ( this.getGroupId() == null ) {
			System.out.println("Warning: No group ID specified, using default of '" + GROUP_ID_DEFAULT + "'");
			this.setGroupId(GROUP_ID_DEFAULT);
		}
        if ( this.getPriorDays() == null ) {
        	System.out.println("Warning: Prior days value not specified, using default of '" + PRIOR_DAYS_DEFAULT + "'");
            this.setPriorDays(PRIOR_DAYS_DEFAULT);
        }
        if ( this.getFutureDays() == null ) {
        	System.out.println("Warning: Future days value not specified, using default of '" + FUTURE_DAYS_DEFAULT + "'");
            this.setFutureDays(FUTURE_DAYS_DEFAULT);
        }
		if ( this.getErrorReportPath() == null ) {
			System.out.println("Warning: No error report path specified, using default of '" + ERRORREPORTFILEPATH_DEFAULT + "'");
			this.setErrorReportPath(ERRORREPORTFILEPATH_DEFAULT);
		}
	}
	
	
	/**
	 * Check for required arguments.
	 *
	 */
	protected void checkForRequiredArguments() {
	
		// Collects every missing name before throwing so that one error reports them all. If both
		// are unset, the message reads "Missing required args: [effective-date,
		// output-file-path]".
		Collection<String> missingArgList = new ArrayList<String>();
		
		if ( null == getEffectiveDate() ) {
			missingArgList.add("effective-date");
		}
		if ( null == getOutputFilePath() ) {
			missingArgList.add("output-file-path");
		}
		if ( ! missingArgList.isEmpty() ) {
			String missingArgs = Arrays.toString(missingArgList.toArray());
			throw new IllegalArgumentException("Missing required args: " + missingArgs);
		}
	}

	/**
	 * Getter
	 * @return sqlFileName
	 */
	protected static String  getSqlFileName() {return SQL_FILE_NAME;}


	/**
	 * Calculate the Benefit Date Prior to the effective date.
	 * 
	 * @return prior date
	 */
	protected Date calculatePriorDate() {
		// Uses a Calendar in the default time zone, so subtraction rolls across month and year
		// ends. For example, 32 days before the 5th, when the previous month has 30 days, is the
		// 3rd of that previous month. Requires a non-null effectiveDate and priorDays.
		Calendar calendar = Calendar.getInstance();		
		calendar.setTime(this.effectiveDate);		
		calendar.add(Calendar.DAY_OF_MONTH, -priorDays);
		return UtilDate.toSqlDate(calendar.getTime());	
	}

	/**
	 * Calculate the Benefit Date Future to the effective date.
	 * 
	 * @return future date
	 */
	protected Date  calculateFutureDate() {
		// Adds futureDays in the same way. For example, 7 days after the 28th of a 30-day month is
		// the 5th of the next month. Requires a non-null effectiveDate and futureDays.
		Calendar calendar = Calendar.getInstance();		
		calendar.setTime(this.effectiveDate);		
		calendar.add(Calendar.DAY_OF_MONTH, futureDays);
		return UtilDate.toSqlDate(calendar.getTime());	
	}

	/**
	 * Getter
	 * @return effectiveDate
	 */
	public Date   getEffectiveDate()                   {return effectiveDate;}


	/**
	 * Setter
	 * @param effectiveDate
	 */
	public void setEffectiveDate(Date effectiveDate) {this.effectiveDate = effectiveDate;}

	/**
	 * Getter
	 * @return outputFilePath
	 */
	public String       getOutputFilePath()                  {return outputFilePath;}

	/**
	 * Setter
	 * @param outputFilePath
	 */
	public void setOutputFilePath(String outputFilePath) {this.outputFilePath = outputFilePath;}

	
	/**
	 * Getter
	 * @return errorReportPath
	 */
	public String       getErrorReportPath()                  {return errorReportPath;}

	/**
	 * Setter
	 * @param errorReportPath
	 */
	public void setErrorReportPath(String errorReportPath) {this.errorReportPath = errorReportPath;}

	/**
	 * Getter
	 * @return outputFileStream
	 */
	public PrintStream  getOutputFileStream()                   {return outputFileStream;}

	/**
	 * Setter
	 * @param outputFileStream
	 */
	public void setOutputFileStream(PrintStream outputFileStream) {this.outputFileStream = outputFileStream;}

	/**
	 * Getter
	 * @return errorReportStream
	 */
	public PrintStream getErrorReportStream()                   {return errorReportStream;}

	/**
	 * Setter
	 * @param errorReportStream
	 */
	public void setErrorReportStream(PrintStream errorReportStream) {this.errorReportStream = errorReportStream;}


	
	/**
	 * Getter
	 * @return sqlFileInputStream
	 */
	public InputStream  getSqlFileInputStream()                   {return sqlFileInputStream;}

	/**
	 * Setter
	 * @param sqlFileInputStream
	 */
	public void setSqlFileInputStream(InputStream sqlFileInputStream) {this.sqlFileInputStream = sqlFileInputStream;}

	/**
	 * Getter
	 * @return connection
	 */
	public Connection getConnection()                   {return connection;}

	/**
	 * Setter
	 * @param connection
	 */
	public void setConnection(Connection connection) {this.connection = connection;}

	/**
	 * Getter
	 * @return logger
	 */
	public LoggerInterface getLogger()                   {return logger;}

	/**
	 * Setter
	 * @param logger
	 */
	public void setLogger(LoggerInterface logger) {this.logger = logger;}


	/**
	 * Getter
	 * @return recordType
	 */
	public String getRecordType()         {return recordType;}


	/**
	 * Setter
	 * @param recordType
	 */
	public void setRecordType(String recordType) {this.recordType = recordType;}

	/**
	 * Getter
	 * @return groupId
	 */
	public String getGroupId()          {return groupId;}


	/**
	 * Setter
	 * @param groupId
	 */
	public void setGroupId(String groupId) {this.groupId = groupId;}
	/**
	 * Getter
	 * @return priorDays
	 */
	public Integer getPriorDays() {return priorDays;}

	/**
	 * Setter
	 * @param priorDays for the Benefit Date
	 */
	public void setPriorDays(final Integer priorDays) {this.priorDays = priorDays;}

	/**
	 * Getter
	 * @return futureDays
	 */
	public Integer getFutureDays() {return futureDays;}

	/**
	 * Setter
	 * @param futureDays for the Benefit Date
	 */
	public void setFutureDays(final Integer futureDays) {this.futureDays = futureDays;}

}
