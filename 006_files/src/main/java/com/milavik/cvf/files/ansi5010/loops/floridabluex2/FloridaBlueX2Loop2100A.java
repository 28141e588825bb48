/*
 * Adjusts the member name loop. Validation adds a gender rule after the superclass checks, and the
 * loaders set the PER qualifier and drop a US country code after Loop2100A fills those segments.
 */
package com.milavik.cvf.files.ansi5010.loops.floridabluex2;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.Loop2100A;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class FloridaBlueX2Loop2100A extends Loop2100A {

    public FloridaBlueX2Loop2100A(LoopFactory loopFactory, Loop parentLoop) {

        super(loopFactory, parentLoop);
    }

    @Override
    public void validate() throws Ansi5010ExceptionBase {

        // The superclass checks run first, so their exceptions come before the gender rule. A null
        // gender passes, but any other value besides exactly M or F, lowercase m included, raises
        // IllegalElementException.
        super.validate();
        String genderCode = this.segmentDmg.getGenderCode();

        if ( genderCode != null && ! "M".equals(genderCode ) && ! "F".equals(genderCode) ) {
            String subCategory = "Illegal element value.";
            String detail = String.format("Florida Blue gender code of %s is not one of M, F.", genderCode);

            throw new IllegalElementException(subCategory, detail);
        }
    }

    @Override
    protected void loadSegmentPer(FileRecordView fileRecordView) throws IllegalElementException {

        super.loadSegmentPer(fileRecordView);

        // The qualifier is set only when the record has a communication number; otherwise the
        // superclass's qualifier stays.
        if ( fileRecordView.getCommunicationNumber() != null ) {
            this.segmentPer.setCommunicationNumberQualifier("HP");
        }
    }

    @Override
    protected void loadSegmentN4(FileRecordView fileRecordView, SubscriberFileRecordViews subscriberFileRecordViews) {

        super.loadSegmentN4(fileRecordView, subscriberFileRecordViews);
        String countryCode = fileRecordView.getCountryCode();

        // A null country leaves N4 as the superclass built it.
        if (countryCode == null) {
            return;
        }

        // USA or US in any case clears the country code, so us and Usa are both dropped; any other
        // country keeps the superclass value.
        if ( "USA".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode) ) {
            this.segmentN4.setCountryCode(null);
        }
    }
}
