/*
 * Writes each message as one line to a replaceable PrintStream; the verbosity level is only stored
 * here and log does not check it, so filtering is up to the caller.
 */
package com.milavik.cvf.commons.logger;

import java.io.PrintStream;

public class LoggerPrintStream implements LoggerInterface
{
    /**
     * Starts at 0, the no-messages level, until it is set.
     */
    private byte verbosityLevel;
    private PrintStream printStream;

    public LoggerPrintStream(PrintStream printStream)
    {
        setPrintStream(printStream);
    }

    @Override
    public void log(String message)
    {
        printStream.println(message);
    }

    @Override
    public byte getVerbosityLevel()
    {
        return verbosityLevel;
    }

    @Override
    public void setVerbosityLevel(byte verbosityLevel)
    {
        this.verbosityLevel = verbosityLevel;
    }

    public PrintStream getPrintStream()
    {
        return printStream;
    }

    public void setPrintStream(PrintStream printStream)
    {
        this.printStream = printStream;
    }

}
