package com.milavik.cvf.files.ansi5010.exceptions;

import com.milavik.cvf.files.MilaVikFileException;

/**
 * The base entity that represents an exception being logged at any point during processing/writing a 5010 file. Note that these exceptions
 * are designed to be very granular.
 *   
 *
 */
public class Ansi5010ExceptionBase extends MilaVikFileException implements Ansi5010Exception {

    private ExceptionType exceptionType;
    private String category;
    private String subCategory;
    private String detail;
    private String segmentId;

    /**
     * Constructor.
     * @param exceptionType the type.
     * @param category the category.
     * @param subCategory the subcategory.
     * @param errorDetail the error detail.
     */
    public Ansi5010ExceptionBase(ExceptionType exceptionType, String category, String subCategory, String errorDetail) {
        // Segment id is left unset here; subclasses such as IllegalSegmentException set it after
        // construction.
        this.exceptionType = exceptionType;
        this.category = category;
        this.subCategory = subCategory;
        this.detail = errorDetail;
    }

    /**
     * Get the message of this exception
     * @return the message: type, category, subcategory, detail and segment identifier.
     */
    @Override
    public String getMessage() {
        // The segment id is null unless set, and then prints as "null" at the end of the message.
        return String.format("%s: %s: %s - %s - %s", exceptionType, category, subCategory, detail, segmentId);
    }

    @Override
    public ExceptionType getExceptionType() {
        return exceptionType;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getSubCategory() {
        return subCategory;
    }

    @Override
    public String getDetail() {
        return detail;
    }

    /**
     * All fields are mutable, so a caught exception can be enriched with detail or segment id
     * before it is rethrown or logged.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExceptionType(ExceptionType exceptionType) {
        this.exceptionType = exceptionType;
    }
}
