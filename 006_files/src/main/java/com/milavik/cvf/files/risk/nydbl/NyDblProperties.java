/*
 * Holds the NyDbl job settings, bound by Spring from properties under the ny-dbl prefix, such as
 * ny-dbl.output-file-path. checkForRequiredArguments must run before the settings are used. It
 * fails when the output path, version or file instance id is absent. Otherwise it fills the
 * defaults for the error limit, the error path and the send-only-changes flag. Those three can
 * then be read without a null check.
 */
package com.milavik.cvf.files.risk.nydbl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "ny-dbl")
public class NyDblProperties {
    // DEFAULT VALUES
    private static final int MAX_NUMBER_OF_ERRORS_DEFAULT = 100;
    /**
     * A value of "-" stands for standard out in NyDbl.
     */
    private static final String ERROR_FILE_PATH_DEFAULT = "-";
    /**
     * Default for sendOnlyNyDblChanges, so by default only new or changed records are sent.
     */
    private static final boolean CHANGE_FILE_DEFAULT = true;

    // INPUTS
    private String outputFilePath;
    private String errorFilePath;
    /**
     * Stored with each saved record by NyDblSent.save.
     */
    private Long fileInstanceId;
    /**
     * A Boolean rather than a boolean, so an unset value can be told apart and filled with the
     * default.
     */
    private Boolean sendOnlyNyDblChanges;
    private Integer maxNumberOfErrors;
    private String nyDblVersion;

    public String getNyDblVersion() {
        return nyDblVersion;
    }

    public void setNyDblVersion(String nyDblVersion) {
        this.nyDblVersion = nyDblVersion;
    }

    // DEFAULT VALUE ACCESSORS
    public static int getMaxNumberOfErrorsDefault() {
        return MAX_NUMBER_OF_ERRORS_DEFAULT;
    }

    public static String getErrorFilePathDefault() {
        return ERROR_FILE_PATH_DEFAULT;
    }

    public static boolean isChangeFileDefault() {
        return CHANGE_FILE_DEFAULT;
    }

    /**
     * Output NyDbl file path
     *
     * @return String
     */
    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    /**
     * Error file path
     *
     * @return String
     */
    public String getErrorFilePath() {
        return errorFilePath;
    }

    public void setErrorFilePath(String errorFilePath) {
        this.errorFilePath = errorFilePath;
    }

    /**
     * File instance id the output records are saved under
     *
     * @return Long
     */
    public Long getFileInstanceId() {
        return this.fileInstanceId;
    }

    public void setFileInstanceId(Long fileInstanceId) {
        this.fileInstanceId = fileInstanceId;
    }

    /**
     * Whether only changed records are sent
     *
     * @return Boolean
     */
    public Boolean getSendOnlyNyDblChanges() {
        return sendOnlyNyDblChanges;
    }

    public void setSendOnlyNyDblChanges(Boolean sendOnlyNyDblChanges) {
        this.sendOnlyNyDblChanges = sendOnlyNyDblChanges;
    }

    /**
     * Maximum number of errors to output
     *
     * @return Integer
     */
    public Integer getMaxNumberOfErrors() {
        return maxNumberOfErrors;
    }

    public void setMaxNumberOfErrors(Integer maxNumberOfErrors) {
        this.maxNumberOfErrors = maxNumberOfErrors;
    }

    /**
     * Gathers every missing required setting before failing, so one error names them all, for
     * example "Missing required args: [output-file-path, file-instance-id]". Defaults are applied
     * only after that check passes, and only to values still null, so values that were configured
     * are kept.
     */
    public void checkForRequiredArguments() {

        // Do some basic checking on the input parameters

        Collection<String> missingArgList = new ArrayList<String>();
        if (getOutputFilePath() == null) {
            missingArgList.add("output-file-path");
        }

        if (getNyDblVersion() == null) {
            missingArgList.add("ny-dbl-version");
        }

        if (getFileInstanceId() == null) {
            missingArgList.add("file-instance-id");
        }


        if (!missingArgList.isEmpty()) {
            String missingArgs = Arrays.toString(missingArgList.toArray());
            throw new IllegalArgumentException("Missing required args: " + missingArgs);

        }

        if (getMaxNumberOfErrors() == null) {
            setMaxNumberOfErrors(MAX_NUMBER_OF_ERRORS_DEFAULT);
        }

        if (getErrorFilePath() == null) {
            setErrorFilePath(ERROR_FILE_PATH_DEFAULT);
        }

        if (getSendOnlyNyDblChanges() == null) {
            setSendOnlyNyDblChanges(CHANGE_FILE_DEFAULT);
        }
    }
}
