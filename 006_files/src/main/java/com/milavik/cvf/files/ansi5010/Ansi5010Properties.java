/*
 * Holds the ansi5010 settings, bound from properties such as --ansi5010.output-file-path and
 * --ansi5010.file-id; both stay null when they are not supplied.
 */
package com.milavik.cvf.files.ansi5010;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "ansi5010")
public class Ansi5010Properties {
    private String outputFilePath;
    /**
     * Boxed, so a missing file id stays null.
     */
    private Long fileId;

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }
}
