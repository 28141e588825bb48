/*
 * Output target for loops. It takes segments one at a time, is told where loops start and end and
 * when details are added, and holds a settable transaction segment count and detail counts by loop
 * name.
 */
package com.milavik.cvf.files.ansi5010;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.segments.Segment;

public interface Printer {

    void print(Segment segment);

    Number getTransactionSegmentCount();

    void setTransactionSegmentCount(Number transactionSegmentCount);

    void startLoop(Loop loop);

    void endLoop(Loop loop);

    void addDetail(Loop loop);

    Number getLoopDetailCount(String loopName);
}
