/*
 * Gives the program one shared table of integer error codes and an unchecked base exception that
 * carries one of them. The constants fall in two runs: decimal 1 to 26 for common and SQL errors,
 * then hexadecimal 0x0102 to 0x0124 for the later groups, so no two constants share a value. The
 * class keeps no code itself; a subclass such as ExceptionCodeMilaVik stores it and implements
 * getCode and setCode. Because it extends RuntimeException, callers need not declare or catch it.
 */
package com.milavik.cvf.commons.exceptions;

/**
 * Defines exception codes for the different classes.
 */
public abstract class ExceptionCode
       extends RuntimeException
{
    // Common Error Codes
    public static final int CODE_UNKNOWN = 1;
    public static final int CODE_UNKNOWNARGUMENT = 2;
    public static final int CODE_UNKNOWNOPTION = 3;

    // Common SQL Related Codes
    public static final int CODE_LOADPROPERTIESERROR = 4;
    /**
     * The SQL run continues the common codes without gaps and ends at 26, so the next free decimal
     * value is 27.
     */
    public static final int CODE_NOSQLSTRINGSET = 5;
    public static final int CODE_NODRIVERSET = 6;
    public static final int CODE_LOADDBCLASSERROR = 7;
    public static final int CODE_HOSTNAMECHANGEERROR = 8;
    public static final int CODE_DBCONNECTERROR = 9;
    public static final int CODE_CHANGEDATABASEERROR = 10;
    public static final int CODE_SETTRANSACTIONISOLATIONERROR = 11;
    public static final int CODE_DISABLEAUTOCOMMIT = 12;
    public static final int CODE_BEFORESQLSTATEMENTERROR = 13;
    public static final int CODE_CREATESTATEMENTERROR = 14;
    public static final int CODE_EXECUTESTATEMENTERROR = 15;
    public static final int CODE_GETRESULTSETERROR = 16;
    public static final int CODE_GETWARNINGSERROR = 17;
    public static final int CODE_AFTERSQLSTATEMENTERROR = 18;
    public static final int CODE_COMMITTRANSACTION = 19;
    public static final int CODE_ROLLBACKWORK = 20;
    public static final int CODE_CLOSESTATEMENTERROR = 21;
    public static final int CODE_CLOSECONNECTIONERROR = 22;
    public static final int CODE_FILENOTFOUND = 23;
    public static final int CODE_READINPUTFILE = 24;
    public static final int CODE_ENABLEAUTOCOMMIT = 25;
    public static final int CODE_INVALIDOPTION = 26;

    // Unique ID error codes
    public static final int CODE_UID_TooBig = 0x0102;
    /**
     * The hexadecimal run begins at 0x0102, which is 258 in decimal and well above the decimal
     * run's 26, and each constant after it is exactly one higher.
     */
    public static final int CODE_UID_IsNull = 0x0103;
    public static final int CODE_UID_IsBlank = 0x0104;
    public static final int CODE_UID_InvalidCharacterLength = 0x0105;
    public static final int CODE_UID_ChecksumFailed = 0x0106;
    public static final int CODE_UID_CharacterNotInAlphanumericAlphabet = 0x0107;
    public static final int CODE_UID_CharacterNotInNumericAlphabet = 0x0108;

    // JDBC class error codes
    public static final int CODE_JDBC_URLDoesNotStartWithJDBC = 0x0109;
    public static final int CODE_JDBC_URLParseErrorAfterVendorName = 0x010a;
    public static final int CODE_JDBC_URLParseErrorAfterHostName = 0x010b;

    // Member ID Load
    public static final int CODE_MemberIdLoad_JDBCDriverNotSet = 0x010c;
    public static final int CODE_MemberIdLoad_ErrorOpeningInputFile = 0x010d;
    public static final int CODE_MemberIdLoad_ErrorOpeningErrorReportFile = 0x010e;
    public static final int CODE_MemberIdLoad_UnknownInputFileType = 0x010f;
    public static final int CODE_MemberIdLoad_ErrorReadingInputFile = 0x0110;
    public static final int CODE_MemberIdLoad_ErrorClosingObjects = 0x0111;
    public static final int CODE_MemberIdLoad_DuplicateRecord = 0x0112;
    public static final int CODE_MemberIdLoad_ErrorWritingToErrorFile = 0x0113;
    public static final int CODE_MemberIdLoad_ErrorProcessingRecord = 0x0114;
    public static final int CODE_MemberIdLoad_ErrorLookingUpMemberIdTypesCode = 0x0115;
    public static final int CODE_MemberIdLoad_SQLError = 0x0116;
    public static final int CODE_MemberIdLoad_BatchSizeTooLarge = 0x0117;
    public static final int CODE_MemberIdLoad_InvalidInputFileType = 0x0118;
    public static final int CODE_MemberIdLoad_InvalidOutputFileType = 0x0119;
    public static final int CODE_MemberIdLoad_NoPolicyholderUIDFound = 0x011a;
    public static final int CODE_MemberIdLoad_IgnoreUID = 0x011b;
    public static final int CODE_MemberIdLoad_IgnoreMemberID = 0x011c;
    public static final int CODE_MemberIdLoad_IgnorePolicyholderKey = 0x011d;
    public static final int CODE_MemberIdLoad_InvalidLookupPolicyholders = 0x011e;

    /**
     * This code sits between the member ID load run, which ends at 0x011e, and the file reader
     * run, which starts at 0x0120.
     */
    public static final int CODE_FlatFileWriter_FieldTooLong = 0x011f;

    public static final int CODE_MemberIdFileReader_ParseRecordError = 0x0120;
    public static final int CODE_MemberIdFileReader_NoDefaultMemberIdTypesCode = 0x0121;
    public static final int CODE_MemberIdFileReaderCoventry_ErrorReadingHeader = 0x0122;
    public static final int CODE_MemberIdFileReaderCoventry_DidNotFindHeader = 0x0123;
    /**
     * The last code is 0x0124, or 292 in decimal. Codes are compared as plain ints, so reusing a
     * value would make two errors look the same to callers of getCode.
     */
    public static final int CODE_SqlUtilGetSingleInt = 0x0124;

    /**
     * Constructor
     *
     * @param message Optional message.
     */
    protected ExceptionCode(final String message)
    {
        // Passes the message straight to RuntimeException. The code is not set here; the subclass
        // constructor sets it after this call returns.
        super(message);
    }

    /**
     * Constructor
     *
     * @param message Optional message.
     * @param cause Cause of the exception.
     */
    protected ExceptionCode(final String message, final Throwable cause)
    {
        // Keeps both the message and the cause, so the cause appears as "Caused by" in stack
        // traces and in UtilException.getStackTraceFull.
        super(message, cause);
    }

    /**
     * Constructor
     *
     * @param cause Cause of the exception.
     */
    protected ExceptionCode(final Throwable cause)
    {
        // When the cause is non-null, RuntimeException builds the message from the cause's
        // toString(), so getMessage does not return null in that case.
        super(cause);
    }

    /**
     * Gets the exception code that was associated with this exception.
     *
     * @return The exception code that was associated with this exception.
     */
    public abstract int getCode();

    /**
     * Sets the exception code that is associated with this exception.
     *
     * @param code The exception code that is associated with this exception.
     */
    public abstract void setCode(final int code);
}
