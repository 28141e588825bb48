package com.milavik.cvf.files.ansi5010.segments;

import com.milavik.cvf.files.ansi5010.elements.Element;
import com.milavik.cvf.files.ansi5010.elements.ElementCo;
import com.milavik.cvf.files.ansi5010.elements.ElementType;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeAn;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeDt;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeId;
import com.milavik.cvf.files.ansi5010.elements.ElementTypeR;

import java.sql.Date;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The Member Demographic Information Segment.
 *
 */
 
public class SegmentDmg extends Segment {

    /**
     * Static and shared by every instance. It is built once from the codes listed here and passed
     * straight to the race element.
     */
    private static final Set<String> raceCodes = possibleValues("7", "8", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "N", "O", "P", "Z");
    
    /**
     * The Date Format Qualifier.
     * <li>"D8" CCYYMMDD format
     */
    private final ElementType<String> dateFormatQualifierElement =
        new ElementTypeId("Date Format Qualifier", 2, 3, true, possibleValues("D8"));

    /**
     * Required at the element level, even though the segment as a whole is optional.
     */
    private final ElementType<Date> memberBirthDateElement =
        new ElementTypeDt("Member Birth Date", true);

    /**
     * Only F, M and U pass validation.
     */
    private final ElementType<String> genderCodeElement =
        new ElementTypeId("Gender Code", 1, 1, true, possibleValues("F", "M", "U"), true);

    /**
     * An optional element; its allowed codes are limited to the listed letters.
     */
    private final ElementType<String> maritalStatusCodeElement =
        new ElementTypeId(
            "Marital Status Code", 1, 1, false, possibleValues("B", "D", "I", "M", "R", "S", "U", "W", "X"), true);

    /**
     * Race or Ethnicity code
     * Documentation: https://x12.org/codes/race-or-ethnicity-codes
     */
    private final ElementType<String> raceOrEthnicityCodeElement =
        new ElementTypeId("Race Or Ethnicity Code", 1, 1, false, raceCodes, true);

    /**
     * Only "RET" is accepted.
     */
    private final ElementType<String> raceOrEthnicityCodeRetQualifierElement =
        new ElementTypeId("Race Or Ethnicity Code Ret Qualifier", 1, 3, false, possibleValues("RET"));

    /**
     * Free-form text. It sits in the composite after the qualifier.
     */
    private final ElementType<String> raceOrEthnicityCodeRetElement =
        new ElementTypeAn("Race Or Ethnicity Code Ret", 1, 30, false);

    /**
     * Citizenship status code
     * 1=United States citizen
     * 2=non-resident alien
     * 3=Resident Alien
     * 4=Illegal Alien
     * 5=United States Protectorates (Guam ,Puerto Rico)
     * 6=non-immigrant alien
     * 7=United States Territories
     */
    private final ElementType<String> citizenshipStatusCodeElement =
        new ElementTypeId("Citizenship Status Code", 1, 2, false, possibleValues("1", "2", "3", "4", "5", "6", "7"));

    /**
     * Country code
     * (ISO) values
     * US=United States
     * Refer to https://x12.org/codes/iso-3166-country-codes
     */
    private final ElementType<String> countryCodeElement =
        new ElementTypeId("Country Code", 2, 3, false, possibleValues(Locale.getISOCountries()));

    /**
     * Method of Verification
     * https://x12.org/codes/method-of-verification
     */
    private final ElementType<String> basisOfVerificationCodeElement =
        new ElementTypeId("Basis Of Verification Code", 1, 2, false, possibleValues(""));

    /**
     * Quantity
     * Numeric value of quantity
     */
    private final ElementType<Number> quantityElement =
        new ElementTypeR("Quantity", 1, 15, false);

    /**
     * Race or Ethnicity Collection Code rec
     */
    private final ElementType<String> raceOrEthnicityCollectionCodeRecElement =
        new ElementTypeId("Race Or Ethnicity Collection Code Ret", 1, 3, false, possibleValues("REC"));

    /**
     * The last element in the list, so it is validated last.
     */
    private final ElementType<String> industryCodeElement =
        new ElementTypeAn("Industry Code", 1, 30, false);

    /**
     * The three race elements are not in the segment's own list. They are reached only through
     * this composite, so they are validated as one unit in the composite's slot.
     */
    private final ElementType<List<Element>> compositeRaceInformation =
        new ElementCo("Medicare Status Code",
            Arrays.asList(raceOrEthnicityCodeElement, raceOrEthnicityCodeRetQualifierElement, raceOrEthnicityCodeRetElement), false);

    /**
     * Element order sets the validation order: date qualifier, birth date, gender, marital status,
     * composite race, citizenship, country, verification, quantity, collection code, industry
     * code. DMG uses the no-arg constructor, so it is optional. An empty DMG passes validation,
     * but once any element has a value, the required date qualifier, birth date and gender must
     * all be valid.
     */
    private final List<Element> elements = Arrays.asList(
        dateFormatQualifierElement, memberBirthDateElement, genderCodeElement, maritalStatusCodeElement, compositeRaceInformation,
        citizenshipStatusCodeElement, countryCodeElement, basisOfVerificationCodeElement, quantityElement, raceOrEthnicityCollectionCodeRecElement,
	industryCodeElement);

    /**
     * Creates a SegmentDmg.     
     */
    public SegmentDmg() {
        
    }

    /**
     * Gets the Date Format Qualifer.
     *
     * Code indicating the date format, time format, or date and time format
     *
     * <ul>
     * <li>D8	CCYYMMDD format
     * </ul>
     */
    public String getDateFormatQualifier() {
        // Only "D8" is accepted.
        return dateFormatQualifierElement.getValue();
    }

    public void setDateFormatQualifier(String value) {
        this.dateFormatQualifierElement.setValue(value);
    }

    /**
     * Gets the Member Birth Date.
     * Date of birth
     *
     * @return the Member Birth Date
     */
    public Date getMemberBirthDate() {
        // The birth date is held as a java.sql.Date.
        return memberBirthDateElement.getValue();
    }

    public void setMemberBirthDate(Date value) {
        this.memberBirthDateElement.setValue(value);
    }

    /**
     * Gets the Gender Code.
     *
     * Code indicating the Gender
     *
     * <ul>
     * <li>F	Female
     * <li>M	Male
     * <li>U	Unknown
     * </ul>
     *
     * @return the Gender Code
     */
    public String getGenderCode() {
        return genderCodeElement.getValue();
    }

    public void setGenderCode(String value) {
        this.genderCodeElement.setValue(value);
    }

    /**
     * Gets the Marital Status Code.
     *
     * Code indicating the marital status of the individual.
     *
     * <ul>
     * <li>B	Unmarried
     * <li>D	Divorced
     * <li>I	Annulled
     * <li>M	Married
     * <li>R	Registered Domestic Partner
     * <li>S	Legally separated
     * <li>U	Unknown
     * <li>W	Widowed
     * <li>X	Unreported
     * </ul>
     *
     * @return the Marital Status Code
     */
    public String getMaritalStatusCode() {
        return maritalStatusCodeElement.getValue();
    }

    public void setMaritalStatusCode(String value) {
        this.maritalStatusCodeElement.setValue(value);
    }

    /**
     * Gets the Race or Ethnicity Code.
     *
     * Code indicating the race or ethnicity of the individual
     *
     * https://x12.org/codes/race-or-ethnicity-codes
     *
     * @return the Race or Ethnicity Code
     */
    public String getRaceOrEthnicityCode() {
        // Reads the element that lives inside the composite; it still belongs to this segment.
        return raceOrEthnicityCodeElement.getValue();
    }

    public void setRaceOrEthnicityCode(String value) {
        // This sets the element the composite validates, so a value placed here makes hasValues()
        // see the composite.
        this.raceOrEthnicityCodeElement.setValue(value);
    }
    
    public String getRaceOrEthnicityCodeRetQualifier() {
        return raceOrEthnicityCodeRetQualifierElement.getValue();
    }

    public void setRaceOrEthnicityCodeRetQualifier(String value) {
        // The value is stored without a check.
        this.raceOrEthnicityCodeRetQualifierElement.setValue(value);
    }
    
    public String getRaceOrEthnicityCodeRet() {
        // Free text stored inside the composite.
        return raceOrEthnicityCodeRetElement.getValue();
    }

    public void setRaceOrEthnicityCodeRet(String value) {
        this.raceOrEthnicityCodeRetElement.setValue(value);
    }
    
    /**
     * Gets the Citizenship Status Code.
     *
     * Code indicating the citizenship status of an individual
     *
     * <ul>
     * <li>1=United States citizen
     * <li>2=non-resident alien
     * <li>3=Resident Alien
     * <li>4=Illegal Alien
     * <li>5=United States Protectorates (Guam ,Puerto Rico)
     * <li>6=non-immigrant alien
     * <li>7=United States Territories
     * </ul>
     *
     * @return the Citizenship Status Code
     */
    public String getCitizenshipStatusCode() {
        // Accepts codes 1 through 7 as strings.
        return citizenshipStatusCodeElement.getValue();
    }

    public void setCitizenshipStatusCode(String value) {
        this.citizenshipStatusCodeElement.setValue(value);
    }

    /**
     * Gets the Country Code.
     *
     * Code identifying the country
     *
     * Refer to ISO 3166 for codes
     *
     * @return the Country Code
     */
    public String getCountryCode() {
        // Returns the stored value with no check.
        return countryCodeElement.getValue();
    }

    public void setCountryCode(String value) {
        this.countryCodeElement.setValue(value);
    }

    /**
     * Gets the Method of Verification
     *
     * @return the Basis Of Verification Code
     */
    public String getBasisOfVerificationCode() {
        return basisOfVerificationCodeElement.getValue();
    }

    public void setBasisOfVerificationCode(String value) {
        this.basisOfVerificationCodeElement.setValue(value);
    }

    /**
     * Quantity
     *
     * Numeric value of quantity
     *
     * @return the Quantity
     */
    public Number getQuantity() {
        // Quantity is held as a Number.
        return quantityElement.getValue();
    }

    public void setQuantity(Number value) {
        this.quantityElement.setValue(value);
    }
    
    public String getRaceOrEthnicityCollectionCodeRec() {
        return raceOrEthnicityCollectionCodeRecElement.getValue();
    }

    public void setRaceOrEthnicityCollectionCodeRec(String value) {
        this.raceOrEthnicityCollectionCodeRecElement.setValue(value);
    }

    /**
     * Gets the Industry Code.
     *
     * @return the Industry Code value of individual
     */
    public String getIndustryCode() {
        return industryCodeElement.getValue();
    }

    public void setIndustryCode(String value) {
        // Stores the industry code text.
        this.industryCodeElement.setValue(value);
    }
    
    /**
     * Gets the Segment Id.
     *
     * @return the id of the segment
     */
    @Override
    public String getSegmentId() {
        // This id is used in validation error details.
        return "DMG";
    }

    /**
     * Gets the elements contained in the segment.
     *
     * @return the list of elements in the segment
     */
    @Override
    public List<Element> getElements() {
        // The composite is returned as a single entry; its inner elements are not flattened into
        // this list.
        return elements;
    }

}
