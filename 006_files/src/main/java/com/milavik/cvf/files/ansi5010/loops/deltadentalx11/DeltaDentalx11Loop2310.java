/*
 * Replaces the 2310 loop's record loading for Delta Dental X11 so that it only clears the LX
 * number.
 */
package com.milavik.cvf.files.ansi5010.loops.deltadentalx11;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2310;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class DeltaDentalx11Loop2310 extends Loop2310 {

	public DeltaDentalx11Loop2310(LoopFactory loopFactory, Loop parentLoop) {
		super(loopFactory, parentLoop);
	}

	/**
	 * Because super.loadRecord is not called, neither the file record view nor the subscriber
	 * views are ever read.
	 */
	@Override
	public void loadRecord(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {
		// Only clears the LX assigned number; nothing else is loaded
		segmentLx.setAssignedNumber(null);
	}

}
