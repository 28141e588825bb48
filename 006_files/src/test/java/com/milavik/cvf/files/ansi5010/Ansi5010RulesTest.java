/*
 * Exercises the ANSI 5010 building blocks. It first checks how single element types format values
 * and which sub-category each validation failure reports. It then validates whole segments and
 * prints them with FilePrinter to show which text a segment writes.
 */
package com.milavik.cvf.files.ansi5010;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeDt;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.segments.Segment;
import com.milavik.cvf.files.ansi5010.segments.SegmentDtp;
import com.milavik.cvf.files.ansi5010.segments.SegmentHd;
import com.milavik.cvf.files.ansi5010.segments.SegmentIns;
import com.milavik.cvf.files.ansi5010.segments.SegmentIsa;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The element types and segment validation the loops rest on, and how the printer writes
 * segments.
 */
class Ansi5010RulesTest {

    /**
     * Returns the short failure label, such as "Invalid element length.", that the assertions
     * compare.
     */
    private static String subCategory(IllegalElementException e) {
        return e.getSubCategory();
    }

    @Test
    void elementTypesFormatAndValidateTheirValues() throws Exception {
        // A required code with one possible value defaults to it, but only counts as a value with the override.
        ElementTypeId functionalIdentifierCode = new ElementTypeId("Functional Identifier Code", 2, 2, true, Set.of("BE"));
        // With one possible value and nothing set, that value is still what gets formatted.
        assertEquals("BE", functionalIdentifierCode.getFormattedValue());
        assertFalse(functionalIdentifierCode.hasValue());
        // ZZ is not among the possible values, so validation reports an illegal value.
        functionalIdentifierCode.setValue("ZZ");
        assertEquals("Illegal element value.", subCategory(assertThrows(IllegalElementException.class, functionalIdentifierCode::validate)));

        // Width 3 to 5 and required.
        ElementTypeAn name = new ElementTypeAn("Name", 3, 5, true);
        // Nothing is set yet, so the required check fails first.
        assertEquals("Missing required element.", subCategory(assertThrows(IllegalElementException.class, name::validate)));
        name.setValue("AB");
        // Two characters is below the minimum of three.
        assertEquals("Invalid element length.", subCategory(assertThrows(IllegalElementException.class, name::validate)));
        name.setValue("AB\u00c9");
        // Three characters pass the length check, so the non-ASCII letter is what fails.
        assertEquals("Invalid character.", subCategory(assertThrows(IllegalElementException.class, name::validate)));
        name.setValue("A B-C");
        // Five characters with a space and a hyphen pass every check.
        name.validate();

        // Without a pattern the date is written as yyyyMMdd, so 2024-01-31 becomes 20240131.
        ElementTypeDt date = new ElementTypeDt("Date", true);
        date.setValue(Date.valueOf("2024-01-31"));
        assertEquals("20240131", date.getFormattedValue());
        // A year this early is refused at validation, although setValue accepts it.
        date.setValue(Date.valueOf("1899-12-31"));
        assertEquals("Invalid date.", subCategory(assertThrows(IllegalElementException.class, date::validate)));

        // Four to nine digits, padded by the pattern: 7 is written as 0007.
        ElementTypeR controlNumber = new ElementTypeR("Control Number", 4, 9, true, "0000");
        controlNumber.setValue(7);
        assertEquals("0007", controlNumber.getFormattedValue());
        // Ten digits exceed the maximum of nine, so validation fails on length.
        controlNumber.setValue(1234567890L);
        assertEquals("Invalid element length.", subCategory(assertThrows(IllegalElementException.class, controlNumber::validate)));
    }

    @Test
    void segmentsValidateTheirElementsAndThePrinterWritesOnlyValidatedValues() throws Exception {
        SegmentHd hd = new SegmentHd();
        // Nothing is set, so a required segment fails as a whole before any single element is
        // checked.
        assertEquals("Missing required segment.", assertThrows(IllegalSegmentException.class, hd::validate).getSubCategory());
        hd.setMaintenanceTypeCode("030");
        hd.setInsuranceLineCode("HLT");
        // Once some elements are set, the first missing required element is reported with its
        // segment id and element name.
        IllegalElementException missing = assertThrows(IllegalElementException.class, hd::validate);
        assertEquals("HD", missing.getSegmentId());
        assertEquals("Segment ID: HD Coverage Level Code", missing.getDetail());
        // Making the coverage level optional lets the same values validate.
        hd.setCoverageLevelCodeElementIsRequired(false);
        hd.validate();

        SegmentIns ins = new SegmentIns();
        ins.setSubscriberIndicator("Y");
        ins.setIndividualRelationshipCode("18");
        ins.setMaintenanceTypeCode("030");
        ins.setBenefitStatusCode("A");
        ins.setMedicarePlanCode("C");
        ins.setMedicareEligibilityReasonCode("1");
        ins.setEmployementStatusRequired(true);
        // Employment status is now required but not yet set, so validation fails.
        assertThrows(IllegalElementException.class, ins::validate);
        ins.setEmploymentStatusCode("FT");
        ins.setBirthSequenceNumber(2);

        // The ISA constructor already fills the two ten-character information fields with spaces.
        SegmentIsa isa = new SegmentIsa();
        isa.setAuthorizationInformationQualifier("00");
        isa.setSecurityInformationQualifier("00");
        isa.setInterchangeSenderIdQualifier("ZZ");
        isa.setInterchangeSenderId("SENDER");
        isa.setInterchangeReceiverIdQualifier("ZZ");
        // Padded to their fixed width (as the job test shows), but a longer id fails.
        isa.setInterchangeReceiverId("RECEIVER456789012");
        IllegalElementException tooLong = assertThrows(IllegalElementException.class, isa::validate);
        assertEquals("Invalid element length.", subCategory(tooLong));
        // The detail is also passed as the failure message, so a mismatch shows the full text.
        assertTrue(tooLong.getDetail().startsWith("Segment ID: ISA Interchange Receiver Id"), tooLong.getDetail());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Passes '*' between elements, ':' inside a composite, '^' for repetitions, '~' at a
        // segment's end and a newline after it, as the expected text shows for all but '^'.
        FilePrinter printer = new FilePrinter(new PrintStream(out, true), '*', ':', '^', '~', '\n');
        // ins has not been validated since its last changes, so printing it fails.
        assertThrows(RuntimeException.class, () -> printer.print(ins));
        SegmentDtp emptyDtp = new SegmentDtp();
        emptyDtp.setDateTimeQualifier("348");
        emptyDtp.validate();
        // Each segment is validated just before it is printed, which lets the printer write it.
        for (Segment segment : List.of(ins, hd, emptyDtp)) {
            segment.validate();
            printer.print(segment);
        }
        // Empty elements between set ones stay as adjacent separators, and trailing empty elements
        // are dropped: HD*030**HLT. The DTP that holds only its qualifier writes no line at all.
        assertEquals("INS*Y*18*030**A*C:1**FT*********2~\n"
                + "HD*030**HLT~\n", out.toString(StandardCharsets.US_ASCII));
    }
}
