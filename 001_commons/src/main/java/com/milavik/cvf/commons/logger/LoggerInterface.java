/*
 * Defines a logger with an adjustable verbosity level; the constants rise from 0 (no messages) to
 * 8 (debug), so callers compare them with >=.
 */
package com.milavik.cvf.commons.logger;

public interface LoggerInterface
{
    byte VERBOSITYLEVEL_NOMESSAGES = 0;
    byte VERBOSITYLEVEL_ERRORSONLY = 1;
    byte VERBOSITYLEVEL_ERRORSANDWARNINGS = 2;
    byte VERBOSITYLEVEL_SUMMARY = 3;
    byte VERBOSITYLEVEL_BASICMESSAGES = 4;
    byte VERBOSITYLEVEL_SQL = 5;
    byte VERBOSITYLEVEL_ALLSQL = 6;
    byte VERBOSITYLEVEL_ALLMESSAGES = 7;
    byte VERBOSITYLEVEL_DEBUG = 8;

	void log(String message);

	byte getVerbosityLevel();

	void setVerbosityLevel(byte verbosityLevel);
}
