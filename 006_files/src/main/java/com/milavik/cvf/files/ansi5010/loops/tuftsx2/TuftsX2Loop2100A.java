package com.milavik.cvf.files.ansi5010.loops.tuftsx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2100A;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * Loop2100A for Tufts x2 files.
 * 
 *
 */
public class TuftsX2Loop2100A extends Loop2100A {

    /**
     * Constructor.  Sets parentLoop.
     * 
     * @param loopFactory methods for creating new loops
     * @param parentLoop The parent loop
     */
    public TuftsX2Loop2100A(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);

    }

    
    @Override
    protected void loadSegmentN4(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentN4(fileRecordView, subscriberFileRecordViews);

        // A null country code leaves the base N4 result untouched.
        String countryCode = fileRecordView.getCountryCode();
        // if countryCode is null then do nothing
        if (countryCode == null) {
            return;
        }

        // clear country code if USA or US
        if ("USA".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode)) {
            segmentN4.setCountryCode(null);
        }
    }


}
