package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;

import java.util.Arrays;
import java.util.List;

/**
 * The Health Coverage Segment.
 *
 */
 
public class SegmentHd extends Segment {

    /**
     * 001 Change, 002 Delete, 021 Addition, 024 Cancellation or Termination, 025 Reinstatement,
     * 026 Correction, 030 Audit or Compare, 032 Employee Information Not Applicable
     */
    private final ElementType<String> maintenanceTypeCodeElement =
        new ElementTypeId("Maintenance Type Code", 3, 3, true,
            possibleValues("001", "002", "021", "024", "025", "026", "030", "032"), true);

    /**
     * Line codes run two or three characters, for example "HE" and "HLT", so the length range is 2
     * to 3 rather than fixed.
     */
    private final ElementType<String> insuranceLineCodeElement =
        new ElementTypeId("Insurance Line Code", 2, 3, true,
            possibleValues("AG", "AH", "AJ", "AK", "DCP", "DEN", "EPO", "FAC", "HE", "HLT", "HMO", "LTC", "LTD", "MM",
                "MOD", "PDG", "POS", "PPO", "PRA", "STD", "UR", "VIS"), true);

    /**
     * Optional free text of up to 50 characters. It is the fourth element, HD04.
     */
    private final ElementType<String> planCoverageDescriptionElement =
        new ElementTypeAn("Plan Coverage Description", 1, 50, false);

    /**
     * Required until a carrier marks it optional, for example for dependents.
     */
    private final ElementType<String> coverageLevelCodeElement =
        new ElementTypeId("Coverage Level Code", 3, 3, true,
            possibleValues("CHD", "DEP", "E1D", "E2D", "E3D", "E5D", "E6D", "E7D", "E8D", "E9D", "ECH", "EMP", "ESP",
                "FAM", "IND", "SPC", "SPO", "TWO"), true);

    /**
     * Optional Y or N. It stays ninth in the element list because of the placeholders before it.
     */
    private final ElementType<String> lateEnrollmentIndicatorElement =
        new ElementTypeId("Late Enrollment Indicator", 1, 1, false, possibleValues("Y", "N"), true);

    /**
     * HD02 and HD06 to HD08 are not used and stay empty; they keep the late enrollment indicator
     * in the ninth position.
     */
    private final List<Element> elements =
        Arrays.asList(
            maintenanceTypeCodeElement,
            new ElementTypeAn("Blank", 1, 1, false),
            insuranceLineCodeElement,
            planCoverageDescriptionElement,
            coverageLevelCodeElement,
            new ElementTypeAn("Count", 1, 9, false),
            new ElementTypeAn("Count", 1, 9, false),
            new ElementTypeAn("Underwriting Decision Code", 1, 1, false),
            lateEnrollmentIndicatorElement);

    /**
     * Creates a SegmentHd.
     */
    public SegmentHd() {
        // HD opens every health coverage loop, so it is required.
        super(true);
    }

    /**
     * HD allows 002 Delete, 026 Correction and 032, which the INS maintenance type list does not.
     */
    public void setMaintenanceTypeCode(String value) {
        this.maintenanceTypeCodeElement.setValue(value);
    }

    /**
     * Returns whatever was last set, or the element's own value if nothing has been set.
     */
    public String getInsuranceLineCode() {
        return insuranceLineCodeElement.getValue();
    }

    public void setInsuranceLineCode(String value) {
        this.insuranceLineCodeElement.setValue(value);
    }

    public String getPlanCoverageDescription() {
        return planCoverageDescriptionElement.getValue();
    }

    /**
     * Values longer than 50 characters are stored as given. The length limit belongs to the
     * element.
     */
    public void setPlanCoverageDescription(String value) {
        this.planCoverageDescriptionElement.setValue(value);
    }

    public void setCoverageLevelCode(String value) {
        this.coverageLevelCodeElement.setValue(value);
    }

    /**
     * Each SegmentHd has its own element instance, so this changes the requirement for this
     * segment only. Other HD segments keep the default, which is required.
     */
    public void setCoverageLevelCodeElementIsRequired(boolean required) {
        this.coverageLevelCodeElement.setRequired(required);
    }

    public void setLateEnrollmentIndicator(String value) {
        this.lateEnrollmentIndicatorElement.setValue(value);
    }

    /**
     * Gets the segment Id.
     *
     * @return the segment Id
     */
    @Override
    public String getSegmentId() {
        // This id appears in error details.
        return "HD";
    }

    /**
     * Gets the elements in this segment.
     *
     * @return the elements in this segment
     */
    @Override
    public List<Element> getElements() {
        // A fixed-size list shared by every caller.
        return elements;
    }

}
