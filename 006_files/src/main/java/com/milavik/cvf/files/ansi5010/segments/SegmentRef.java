/*
 * Models a REF segment that holds a reference identification qualifier and the reference value it
 * qualifies. Both are reachable through getters, setters and getElements.
 */
package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SegmentRef extends Segment {
	
	/**
	 * Static, so one set serves every SegmentRef instance. The qualifier must match one of the
	 * sixteen listed codes, two to three characters long.
	 */
	private final static Set<String> possibleValues = Segment.possibleValues("38", "0F", "1L", 
	        "17", "23", "3H", "4A", "6O", "ABB", "D3", "DX", "F6", "P5", "Q4", "QQ", "ZZ");
	private final ElementType<String> referenceIdentificationQualifierElement = new ElementTypeId("Reference Identification Qualifier",
			2, 3, true, possibleValues);
	private final ElementType<String> referenceIdentificationElement = new ElementTypeAn("Reference Identification",
			1, 50, true);
	/**
	 * The qualifier comes first, so in element order it precedes the value it describes.
	 */
	private final List<Element> elements = Arrays.asList(referenceIdentificationQualifierElement, referenceIdentificationElement );

	public String getReferenceIdentificationQualifier() {
		return referenceIdentificationQualifierElement.getValue();
	}

	public void setReferenceIdentificationQualifier(final String referenceIdentificationQualifier) {
		referenceIdentificationQualifierElement.setValue(referenceIdentificationQualifier);
	}

	public String getReferenceIdentification() {
		return referenceIdentificationElement.getValue();
	}

	public void setReferenceIdentification(final String referenceIdentification) {
		referenceIdentificationElement.setValue(referenceIdentification);
	}

	@Override
	public String getSegmentId() {
		return "REF";
	}

	@Override
	public List<Element> getElements() {
		return elements;
	}

}
