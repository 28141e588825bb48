/*
 * Adapts the 2300 health coverage loop for Delta Dental X11. After Loop2300 loads it, an absent
 * insurance line code defaults to DEN and the unit number REF is never sent.
 */
package com.milavik.cvf.files.ansi5010.loops.deltadentalx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2300;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class DeltaDentalx11Loop2300 extends Loop2300 {

    public DeltaDentalx11Loop2300(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentHd(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        // The parent loads the HD segment first; only its insurance line code may be changed here.
        super.loadSegmentHd(fileRecordView, subscriberFileRecordViews);
        // A null code, an empty code or a whitespace-only code such as "  " all get DEN; any other
        // code, such as "HLT", is kept as loaded.
        if ((segmentHd.getInsuranceLineCode() == null) || ("".equalsIgnoreCase(segmentHd.getInsuranceLineCode().trim()))) {
            // send DEN for dental
            segmentHd.setInsuranceLineCode("DEN");
        }
    }

    @Override
    protected void loadSegmentRef(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) throws IllegalSegmentException {
        // All other REF values loaded by the parent are kept.
        super.loadSegmentRef(fileRecordView, subscriberFileRecordViews);
        // Do not send the unit number
        segmentRefUnitNumber.setReferenceIdentification(null);
    }

}
