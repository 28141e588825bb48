/*
 * Post-processes the member N4 address segment that Loop2100A loads. When the record has a country
 * code, a US code is blanked, and the location identifier and qualifier are cleared.
 */
package com.milavik.cvf.files.ansi5010.loops.kaiserx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2100A;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class KaiserX2Loop2100A extends Loop2100A {
    public KaiserX2Loop2100A(final LoopFactory loopFactory, final Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentN4(final FileRecordView fileRecordView, final SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentN4(fileRecordView, subscriberFileRecordViews);

        final String countryCode = fileRecordView.getCountryCode();
        // A null country code returns early, so the location fields stay as the superclass set
        // them.
        if (countryCode == null) {
            return;
        }

        // USA or US in any case is dropped; other country codes are kept.
        if ("USA".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode)) {
            segmentN4.setCountryCode(null);
        }

        segmentN4.setLocationIdentifier(null);
        segmentN4.setLocationQualifier(null);
    }
}
