/*
 * Trims the N4 address segment after Loop2100A has loaded it. It drops the country code for US
 * values and clears the location qualifier and identifier.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2100A;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class GuardianX2Loop2100A extends Loop2100A {
    public GuardianX2Loop2100A(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentN4(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentN4(fileRecordView, subscriberFileRecordViews);
        String countryCode = fileRecordView.getCountryCode();
        // With no country code, the method returns early. The qualifier and identifier then keep
        // the parent's values, because only records that have a country code reach the clearing
        // below.
        if (countryCode == null) {
            return;
        }
        // The match ignores case, so "us" and "USA" are both cleared, while a code such as "CAN"
        // is kept.
        if ("USA".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode)) {
            segmentN4.setCountryCode(null);
        }
        // Location qualifier and location identifier are not sent
        segmentN4.setLocationQualifier(null);
        segmentN4.setLocationIdentifier(null);
    }
}
