package com.milavik.cvf.files.ansi5010.loops.tuftsx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * Loop2300 for Tufts x2 files.
 * 
 *
 */
public class TuftsX2Loop2300 extends Loop2300 {

    /**
     * Constructor.  Sets parentLoop.
     * 
     * @param loopFactory methods for creating new loops
     * @param parentLoop The parent loop
     */
    public TuftsX2Loop2300(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);

    }
    
    
    /**
     * The plan coverage description is always cleared, and dependents also lose the coverage level
     * code.
     */
    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        segmentHd.setPlanCoverageDescription(null);

        // coverage level code is not required for dependents
        if (!LoopUtil.isSubscriber(fileRecordView)) {
            // The element must be marked not required before it is nulled, otherwise the segment
            // would treat the empty code as missing required data.
            segmentHd.setCoverageLevelCodeElementIsRequired(false);
            segmentHd.setCoverageLevelCode(null);
        }
    }

}
