package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.files.ansi5010.Printer;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The Class LoopBase represents a set of segments into a loop.
 *
 */
public abstract class LoopBase implements Loop {

    /** The loop id. */
    protected final String loopId;

    /** The parent loop. */
    protected final Loop parentLoop;

    /** The child loop map. */
    private final Map<String, Loop> childLoopMap = new HashMap<>();

    /**
     * Instantiates a new loop.
     *
     * @param loopId     the loop id
     * @param parentLoop the parent loop
     */
    protected LoopBase(String loopId, Loop parentLoop) {
        this.loopId = loopId;
        this.parentLoop = parentLoop;
        // A null parent marks a root loop, which is not registered anywhere.
        if (parentLoop != null) {
            // Registration happens in the constructor, before the subclass fields are set, so the
            // parent's registerChildLoop should rely only on getLoopId.
            parentLoop.registerChildLoop(this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void print(Printer printer) {
        printer.startLoop(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void printTrailer(final Printer printer) {
        printer.endLoop(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerChildLoop(Loop childLoop) {
        // Children are keyed by loop id, so a second child with the same id replaces the first
        // one.
        childLoopMap.put(childLoop.getLoopId(), childLoop);
    }

    /**
     * Gets the child loops.
     *
     * @return the child loops
     */
    @Override
    public Collection<Loop> getChildLoops() {
        // This is a live view of the map, and its iteration order is not the order in which the
        // loops were registered.
        return childLoopMap.values();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLoopId() {
        return loopId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Loop getParentLoop() {
        return parentLoop;
    }

    /**
     * Add additional context to the exception before rethrowing it.
     *
     * @param ansi5010ExceptionBase
     * @throws Ansi5010ExceptionBase
     */
    protected void handleException(Ansi5010ExceptionBase ansi5010ExceptionBase) throws Ansi5010ExceptionBase {
        // The detail is mutated before the same exception is rethrown, so nested loops each prefix
        // their own id, with the outermost loop first.
        ansi5010ExceptionBase.setDetail("Loop id " + getLoopId() + " " + ansi5010ExceptionBase.getDetail());
        throw ansi5010ExceptionBase;
    }
}
