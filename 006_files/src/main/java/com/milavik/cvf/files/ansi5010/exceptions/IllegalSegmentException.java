package com.milavik.cvf.files.ansi5010.exceptions;

/**
 * An exception that represents an ill-formed segment/loop construct.
 *   
 *
 */
public class IllegalSegmentException extends Ansi5010ExceptionBase {

    public IllegalSegmentException(String subCategory, String errorDetail, String segmentId) {
        super(ExceptionType.ERROR, "SEGMENT", subCategory, errorDetail);
        // Only this exception type records the id of the segment at fault.
        this.setSegmentId(segmentId);
    }
}
