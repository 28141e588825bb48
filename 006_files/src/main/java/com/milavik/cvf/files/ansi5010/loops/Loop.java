package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.Collection;

/**
 * A Loop is an entity that represents a loop in an EDI file. An EDI file
 * comprises of loops with parent-child relationships. Segments 
 * aggregate into a Loop which holds a subset of data from the FileRecordView,
 * performs data/transactional validation, and writes the resulting loop
 * data as an entry in the EDI file.
 *
 */
public interface Loop {

    /**
     * Load a loop with data from the applicable de-normalized columns of
     * the FileRecordView.
     *
     * @param fileRecordView
     *            the FileRecordView that backs the loop.
     * @param subscriberFileRecordViews
     *            the collection of subscriber views applicable to all
     *            dependent records.
     */
    public void loadRecord(FileRecordView fileRecordView,
            SubscriberFileRecordViews subscriberFileRecordViews)
            throws IllegalElementException, IllegalSegmentException;

    /**
     * Method representing a Transaction set validation routine.
     */
    public void validate() throws Ansi5010ExceptionBase;

    /**
     * Method to validate trailer.
     * @throws Ansi5010ExceptionBase
     */
    public default void validateTrailer() throws Ansi5010ExceptionBase { };

    /**
     * Thin method to write the loop/segement information to the <span>Printer</span> so 
     * that it can be 'appended' to the renderable EDI file buffer that is
     * much larger than the individual segments.
     *
     * @param fileWriter the <span>Printer</span>.
     */
    public void print(Printer fileWriter);

    /**
     * Thin method to write any post-loop data to the {@code Printer}
     * @param printer the <span>Printer</span>.
     */
    public default void printTrailer(Printer printer) { };

    /**
     * Thin method to load any post-loop data for the {@code Printer}
     * @param printer the <span>Printer</span>.
     */
    public default void loadTrailer(Printer printer) { };

    /**
     * Whether this loop is a subscriber loop.
     *
     * @return true if this loop is a subscriber loop.
     */
    public default boolean isSubscriber() {
        // Loops that are not tied to a member throw here; callers must only ask loops that
        // override these accessors.
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the subscriber identifier.
     *
     * @return the subscriber identifier
     */
    public default String getSubscriberId() {
        // Throws unless the implementing loop overrides it.
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the member identifier.
     *
     * @return the member identifier
     */
    public default String getMemberId() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Getter for fileInstanceFileRecordId.
     *
     * @return fileInstanceFileRecordId
     */
    public default Long getFileInstanceFileRecordId() {
        // Throws unless the implementing loop overrides it; the boxed Long may also be null in
        // overrides.
        throw new UnsupportedOperationException();
    }
    
    /**
     * Getter for fileRecordId.
     *
     * @return fileRecordId
     */
    public default Long getFileRecordId() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the plan type.
     * @return the plan type.
     *
     */
    public default String getPlanType() {
        throw new UnsupportedOperationException();
    }

    /**
     * Register a child Loop with a parent Loop.
     * @param child the child Loop.
     */
    public void registerChildLoop(Loop child);

    /**
     * Gets the child loops of this Loop
     * @return the child loops
     */
    public Collection<Loop> getChildLoops();
    
    /**
     * Get the loop identifier.
     * @return the identifier.
     */
    public String getLoopId();
    
    /**
     * Parent of this loop; the loop given at construction, and possibly null for a top-level loop.
     */
    public Loop getParentLoop();
}
