/*
 * Maps a verbosity level, given as a digit or a name, to its logger constant.
 */
package com.milavik.cvf.commons.logger;

import com.milavik.cvf.commons.exceptions.ExceptionCode;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;

public final class LoggerUtil
{

	public static byte toVerbosityLevel(String verbosityLevelString)
	{
	    // Each level accepts its digit, an all-lowercase name or one exact mixed-case spelling;
	    // any other casing, such as "SUMMARY", throws the unknown-option exception. A null
	    // argument makes the string switch throw NullPointerException.
	    switch (verbosityLevelString)
		{
		case "0":
		case "nomessages":
		case "NoMessages":
			return LoggerInterface.VERBOSITYLEVEL_NOMESSAGES;

		case "1":
		case "errorsonly":
		case "ErrorsOnly":
			return LoggerInterface.VERBOSITYLEVEL_ERRORSONLY;

		case "2":
		case "errorsandwarnings":
		case "ErrorsAndWarnings":
			return LoggerInterface.VERBOSITYLEVEL_ERRORSANDWARNINGS;

		case "3":
		case "summary":
		case "Summary":
			return LoggerInterface.VERBOSITYLEVEL_SUMMARY;

		case "4":
		case "basicmessages":
		case "BasicMessages":
			return LoggerInterface.VERBOSITYLEVEL_BASICMESSAGES;

		case "5":
		case "sql":
		case "SQL":
			return LoggerInterface.VERBOSITYLEVEL_SQL;

		case "6":
		case "allsql":
		case "AllSQL":
			return LoggerInterface.VERBOSITYLEVEL_ALLSQL;

		case "7":
		case "allmessages":
		case "AllMessages":
			return LoggerInterface.VERBOSITYLEVEL_ALLMESSAGES;

		case "8":
		case "debug":
		case "Debug":
			return LoggerInterface.VERBOSITYLEVEL_DEBUG;

		default:
			throw new ExceptionCodeMilaVik(ExceptionCode.CODE_UNKNOWNOPTION, "Unknown VerbosityLevel option: " + verbosityLevelString);
		}
	}
}
