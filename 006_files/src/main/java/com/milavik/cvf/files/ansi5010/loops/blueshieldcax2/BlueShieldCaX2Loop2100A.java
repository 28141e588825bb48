/*
 * Adjusts the 2100A member name loop for Blue Shield CA X2 after Loop2100A has loaded the PER and
 * N4 segments. It forces the PER qualifier when a phone number exists, and it drops the N4 country
 * code for US addresses.
 */
package com.milavik.cvf.files.ansi5010.loops.blueshieldcax2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2100A;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class BlueShieldCaX2Loop2100A extends Loop2100A {

    public BlueShieldCaX2Loop2100A(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentPer(FileRecordView fileRecordView) throws IllegalElementException {
        // The parent runs first, so the qualifier set below replaces its choice.
        super.loadSegmentPer(fileRecordView);
        // Without a communication number, the qualifier stays as the parent set it.
        if (fileRecordView.getCommunicationNumber() != null) {
        	// only send HP (Home Phone) for PER communication number qualifier
        	segmentPer.setCommunicationNumberQualifier("HP");
        }
    }

    @Override
    protected void loadSegmentN4(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
        super.loadSegmentN4(fileRecordView, subscriberFileRecordViews);

        String countryCode = fileRecordView.getCountryCode();
        if (countryCode == null) {
            // With no country code in the record, the N4 segment is left as the parent built it.
            return;
        }
    	// The match ignores case, so "usa" or "Us" also clear the code; "CA" is kept.
    	if ("USA".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode)) {
    		// US addresses are sent without a country code
    		segmentN4.setCountryCode(null);
        }
    }

}
