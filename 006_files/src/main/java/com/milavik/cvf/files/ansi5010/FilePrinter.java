/*
 * Prints ANSI segments to a stream using the configured separators, and keeps per-loop counts that
 * callers can read back. Segment printing drops trailing empty elements, and it counts printed
 * segments once a starting count has been set. Loop counts are kept per parent loop. startLoop
 * registers a loop and adds one to its count under its parent while clearing its descendants'
 * counts, addDetail adds further ones, endLoop clears the descendants again, and
 * getLoopDetailCount reads a count back by loop id.
 */
package com.milavik.cvf.files.ansi5010;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementCo;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.segments.Segment;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilePrinter implements Printer {
    private final PrintStream printStream;
    private final Character elementSeparator;
    private final Character componentElementSeparator;
    private final Character segmentSeparator;
    private final Character segmentSupplementalSeparator;
    /**
     * Keyed by parent Loop, mapping each child loop id to the number of starts plus addDetail
     * calls since that parent's counts were last cleared.
     */
    private final Map<Loop, Map<String, Integer>> parentLoopCountMap = new HashMap<>();
    /**
     * The latest Loop object started for each loop id, used by getLoopDetailCount.
     */
    private final Map<String, Loop> loopIdMap = new HashMap<>();
    /**
     * Null turns segment counting off; once a number is set, print adds one per printed segment.
     */
    private Number transactionSegmentCount = null;

    public FilePrinter(PrintStream printStream,
                       Character elementSeparator,
                       Character componentElementSeparator,
                       Character repetitionSeparator,
                       Character segmentSeparator,
                       Character segmentSupplementalSeparator) {
        this.printStream = printStream;
        this.elementSeparator = elementSeparator;
        this.componentElementSeparator = componentElementSeparator;
        this.segmentSeparator = segmentSeparator;
        this.segmentSupplementalSeparator = segmentSupplementalSeparator;
    }

    @Override
    public void print(Segment segment) {
        // Segments without any values are skipped entirely and are not counted.
        if (segment.hasValues()) {
            if (!segment.isValidated())
                throw new RuntimeException("Segment " + segment.getSegmentId() + " was not validated.");

            printStream.print(segment.getSegmentId());
            List<Element> elements = segment.getElements();
            int size = elements.size();

            // trailing elements without values are left off
            for (int i = 0; i < size && doMoreElementsWithValuesExist(elements, i); i++) {
                // Example: elements A, empty, B, empty, empty print as ID*A**B followed by the
                // segment separator; an empty element between values keeps its separator.
                printStream.print(elementSeparator);
                Element element = elements.get(i);
                printElement(element);
            }

            printStream.print(segmentSeparator);

            if (segmentSupplementalSeparator != null)
                printStream.print(segmentSupplementalSeparator);

            // Example: after setTransactionSegmentCount(0), printing three segments with values
            // leaves the count at 3.
            if (transactionSegmentCount != null) transactionSegmentCount = transactionSegmentCount.intValue() + 1;
        }
    }

    public Number getTransactionSegmentCount() {
        return transactionSegmentCount;
    }

    public void setTransactionSegmentCount(Number transactionSegmentCount) {
        this.transactionSegmentCount = transactionSegmentCount;
    }

    @Override
    public void startLoop(Loop loop) {
        // Restarting a loop clears the counts held for its child loops, so nested counts start
        // again for each new instance.
        removeCounts(loop);
        checkForDupLoopId(loop);
        // Example: starting loop 2000A twice under the same parent leaves its count there at 2.
        Map<String, Integer> childCountMap = parentLoopCountMap.computeIfAbsent(loop.getParentLoop(), k -> new HashMap<>());

        Integer childLoopCount = childCountMap.get(loop.getLoopId());
        if (childLoopCount == null) childLoopCount = 0;

        childCountMap.put(loop.getLoopId(), childLoopCount + 1);
    }

    @Override
    public void endLoop(Loop loop) {
        // A started loop is counted under its parent's entry, so this throws for a loop that was
        // never started.
        if (parentLoopCountMap.get(loop.getParentLoop()) == null)
            throw new RuntimeException("Loop \"" + loop.getLoopId() + "\" did not call Printer.startLoop");

        // Only the descendants' counts are cleared; the loop's own count under its parent stays
        // readable after it ends.
        removeCounts(loop);
    }

    @Override
    public void addDetail(Loop loop) {
        // Adds one to the same count that startLoop increments. Both the parent's entry and this
        // loop id's count must already exist from an earlier startLoop.
        Map<String, Integer> childCountMap = parentLoopCountMap.get(loop.getParentLoop());

        if (childCountMap == null)
            throw new RuntimeException("Loop \"" + loop.getLoopId() + "\" did not call Printer.startLoop");

        Integer childLoopCount = childCountMap.get(loop.getLoopId());

        if (childLoopCount == null)
            throw new RuntimeException("Loop \"" + loop.getLoopId() + "\" childLoopCount is null");

        childCountMap.put(loop.getLoopId(), childLoopCount + 1);
    }

    @Override
    public Number getLoopDetailCount(String loopId) {
        // Looks the loop up by id, so it reads the count for whichever Loop object was last
        // started with that id.
        Loop loop = loopIdMap.get(loopId);

        if (loop == null)
            throw new RuntimeException("Parent loop \"" + loopId + "\" not found.");

        Map<String, Integer> childCountMap = parentLoopCountMap.get(loop.getParentLoop());

        if (childCountMap == null)
            throw new RuntimeException("Loop \"" + loop.getLoopId() + "\" did not call Printer.startLoop");

        Integer childLoopCount = childCountMap.get(loop.getLoopId());

        if (childLoopCount == null)
            throw new RuntimeException("Loop \"" + loop.getLoopId() + "\" childLoopCount is null");

        return childLoopCount;
    }

    private void printElement(Element element) {
        if (element instanceof ElementCo)
            printElementCo((ElementCo) element);
        else
            printStream.print(element.getFormattedValue());
    }

    @SuppressWarnings("squid:S1319")
    private void printElementCo(ElementCo elementCo) {
        // Emptiness here is judged by the formatted value, while the separators below use
        // hasValue.
        List<Element> elementCombinationList = elementCo.getValue();
        boolean hasValue = false;

        for (Element element : elementCombinationList) {
            if (!"".equalsIgnoreCase(element.getFormattedValue()))
                hasValue = true;
        }

        if (hasValue) {
            // Example: components A, empty, B, empty print as A::B when ':' is the component
            // separator; the trailing empty component prints nothing and gets no separator.
            for (int i = 0; i < elementCombinationList.size(); i++) {
                Element element = elementCombinationList.get(i);
                printElement(element);

                if (doMoreElementsWithValuesExist(elementCombinationList, i+1)) {
                    printStream.print(componentElementSeparator);
                }
            }
        }
    }

    /**
     * True when any element from startIndex onward has a value. A negative start is treated as 0,
     * and a start past the end gives false.
     */
    private boolean doMoreElementsWithValuesExist(List<Element> elements, int startIndex) {
        int size = elements.size();

        if (startIndex > size) return false;

        for (int i = startIndex < 0 ? 0 : startIndex; i < size; i++) {
            Element element = elements.get(i);

            if (element.hasValue()) return true;
        }

        if (startIndex == size-1) {
            Element element = elements.get(size-1);

            if (element.hasValue()) return true;
        }

        return false;
    }

    /**
     * Recurses through child loops, dropping the counts each loop holds for its own children.
     */
    private void removeCounts(Loop loop) {
        parentLoopCountMap.remove(loop);

        for (Loop childLoop : loop.getChildLoops()) {
            removeCounts(childLoop);
        }
    }

    /**
     * A different Loop object with an id that is already registered replaces the old one, after
     * the old one's descendants' counts are cleared; the same object is left as it is.
     */
    private void checkForDupLoopId(Loop loop) {
        Loop foundLoop = loopIdMap.get(loop.getLoopId());

        if (foundLoop == null) {
            loopIdMap.put(loop.getLoopId(), loop);
            return;
        }

        if (foundLoop != loop) {
            removeCounts(foundLoop);
            loopIdMap.put(loop.getLoopId(), loop);
        }
    }
}
