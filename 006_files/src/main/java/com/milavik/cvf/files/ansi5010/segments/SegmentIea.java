package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.util.Arrays;
import java.util.List;

/**
 * The Interchange Control Trailer Segment.
 *
 */
 
public class SegmentIea extends Segment {

	/**
	 * The count of functional groups in the interchange.
	 */
	private final ElementType<Number> numberOfIncludedFunctionalGroupsElement =
	        new ElementTypeR("Number Of Included Functional Groups", 1, 5, true);

	/**
	 * The same fixed width of nine digits as the ISA control number.
	 */
	private final ElementType<Number> interchangeControlNumberElement =
	        new ElementTypeR("Interchange Control Number", 9, 9, true, "000000000");

	/**
	 * List order is element order: IEA01 is the group count and IEA02 is the control number.
	 */
	private final List<Element> elements =
	        Arrays.asList(numberOfIncludedFunctionalGroupsElement, interchangeControlNumberElement);

	/**
	 * Creates a SegmentIea.
	 */
	public SegmentIea() {
	    // IEA is required, so an empty trailer fails validation with a missing-segment error.
	    super(true);
	}

	/**
	 * At most five digits, so up to 99999 functional groups.
	 */
	public void setNumberOfIncludedFunctionalGroups(Number value) {
	    this.numberOfIncludedFunctionalGroupsElement.setValue(value);
	}

	/**
	 * This must equal the number set on the ISA segment of the same interchange. Nothing here
	 * checks that the two match.
	 */
	public void setInterchangeControlNumber(Number value) {
	    this.interchangeControlNumberElement.setValue(value);
	}

	/**
	 * Gets the segment Id.
	 *
	 * @return the segment Id
	 */
	@Override
	public String getSegmentId() {
	    // This id appears in error details.
	    return "IEA";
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
