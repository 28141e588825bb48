package com.milavik.cvf.files.ansi5010.exceptions;

/**
 * The interface that serves as the root of the ANSI 5010 exception hierarchy.
 *
 */
public interface Ansi5010Exception {

    /**
     * Get the exception type.
     * @return the type.
     */
    public ExceptionType getExceptionType();

    /**
     * Get the category.
     * @return the category.
     */
    public String getCategory();

    /**
     * Get the subcategory.
     * @return the subcategory.
     */
    public String getSubCategory();

    /**
     * Get the detail.
     * @return the detail
     */
    public String getDetail();

    /**
     * Get the segment identifier associated with the exception.
     * @return the segment identifier; can be null.
     */
    public String getSegmentId();
}
