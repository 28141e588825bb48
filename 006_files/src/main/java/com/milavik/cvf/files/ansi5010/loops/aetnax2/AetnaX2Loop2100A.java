/*
 * Tailors the 2100A loop for Aetna X2 after the base class loads the PER and N4 segments. PER gets
 * the communication number qualifier "HP" whenever a communication number is present, and N4 drops
 * the country code for United States records.
 */
package com.milavik.cvf.files.ansi5010.loops.aetnax2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2100A;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * The Loop 2100A class for X2 files fro Aetna.
 *
 */
public class AetnaX2Loop2100A extends Loop2100A {
  /**
   * Creates a loop.
   *
   * @param loopFactory
   *          the loop factory.
   * @param parentLoop
   *          the parent loop.
   */
  public AetnaX2Loop2100A(final LoopFactory loopFactory,
      final Loop parentLoop) {
    super(loopFactory, parentLoop);
  }

  @Override
  protected void loadSegmentPer(final FileRecordView fileRecordView) throws IllegalElementException {
    super.loadSegmentPer(fileRecordView);
    // The qualifier is set only when a number exists; with a null number it stays as the base
    // class left it.
    if (fileRecordView.getCommunicationNumber() != null) {
      segmentPer.setCommunicationNumberQualifier("HP");
    }
  }

  @Override
  protected void loadSegmentN4(final FileRecordView fileRecordView,
      final SubscriberFileRecordViews subscriberFileRecordViews) {
    super.loadSegmentN4(fileRecordView, subscriberFileRecordViews);
    final String countryCode = fileRecordView.getCountryCode();
    // With no country code there is nothing to drop, so the base N4 values stand.
    if (countryCode == null) {
      return;
    }

    // The check ignores case, so "usa", "US" and "Us" all clear the country code, while any other
    // code, such as "CAN", is kept.
    if ("USA".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode)) {
      segmentN4.setCountryCode(null);
    }
  }
}
