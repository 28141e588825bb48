package com.milavik.cvf.files.ansi5010.loops.vspx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2310;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * VspX11Loop2310 class.
 * 
 *
 */
public class VspX11Loop2310 extends Loop2310 {

    /**
     * Constructor.  Sets parentLoop.
     * 
     * @param loopFactory methods for creating new loops
     * @param parentLoop The parent loop
     */
    public VspX11Loop2310(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);

    }

    /**
     * Overridden empty, so the 2310 loop stays unloaded for every record.
     */
    @Override
    public void loadRecord(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        // not used in VSP
    }

}
