package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.util.Arrays;
import java.util.List;

/**
 * The Functional Group Trailer Segment.
 *
 */
 
public class SegmentGe extends Segment {

	/**
	 * The count of transaction sets is held as a Number.
	 */
	private final ElementType<Number> numberOfTransactionSetsIncludedElement =
	         new ElementTypeR("Number Of Transaction Sets Included", 1, 6, true);

	/**
	 * The same type and bounds as the GS group control number.
	 */
	private final ElementType<Number> groupControlNumberElement =
	        new ElementTypeR("Group Control Number", 1, 9, true);

	private final List<Element> elements =
	        Arrays.asList(numberOfTransactionSetsIncludedElement, groupControlNumberElement);

	/**
	 * Creates a SegmentGe.
	 */
	public SegmentGe() {
	    // GE is required, so an empty trailer fails validation with a missing-segment error.
	    super(true);
	}

	/**
	 * Gets the Number of Transaction Sets Included.
	 *
	 * Total number of transaction sets included in the functional group or interchange
	 *
	 * @return the number of transaction sets included
	 */
	public Number getNumberOfTransactionSetsIncluded() {
	    // Returns the count as stored; nothing here compares it with the actual number of
	    // transaction sets.
	    return numberOfTransactionSetsIncludedElement.getValue();
	}

	public void setNumberOfTransactionSetsIncluded(Number value) {
	    this.numberOfTransactionSetsIncludedElement.setValue(value);
	}

	/**
	 * Gets the Group Control Number.
	 *
	 * "GE" Functional Group Trailer
	 *
	 * Assigned number originated and maintained by the sender system
	 *
	 * @return the group control number
	 */
	public Number getGroupControlNumber() {
	    // Returns the value as stored; nothing here compares it with the GS value.
	    return groupControlNumberElement.getValue();
	}

	public void setGroupControlNumber(Number value) {
	    this.groupControlNumberElement.setValue(value);
	}

	/**
	 * Gets the segment Id.
	 *
	 * @return the segment Id
	 */
	@Override
	public String getSegmentId() {
	    // This id appears in error details.
	    return "GE";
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
