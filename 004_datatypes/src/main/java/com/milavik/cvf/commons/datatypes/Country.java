/*
 * Holds a fixed table of countries and dependent areas as immutable constants, each carrying
 * display and sort names plus several parallel code systems: FIPS 10-4, ISO 3166 alpha-2, alpha-3
 * and numeric, USPS name, STANAG 1059, top-level domain and telephone calling code. The private
 * constructor means the declared constants are the only instances, so callers can compare them by
 * identity; it also derives a digits-only copy of the calling code. A private array lists the
 * constants in a fixed search order, and the two static lookups walk it linearly, returning the
 * first entry whose USPS name or normalized calling code equals the input. Both lookups return
 * null for null input and throw FormatExceptionCode when nothing matches, so entries whose USPS
 * name is null can only be reached through their constant.
 */
package com.milavik.cvf.commons.datatypes;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.text.UtilString;

/**
 * Country Class
 * 
 * <p>
 * DESCRIPTION: The Country class defines the names and codes for countries and
 * country dependent areas.
 */
public final class Country {

	/**
	 * Arguments follow the constructor order: display name, sort name, FIPS code, ISO alpha-2, ISO
	 * alpha-3, ISO numeric, USPS name, STANAG code, top-level domain, calling code, comment. For
	 * this entry findByUspsName matches only the exact string "AFGHANISTAN". The stored "+93" is
	 * reduced to "93" for findByCallingCode, so "93", "+93" and "+ 93" all reach it.
	 */
	public static final Country COUNTRY_AFGHANISTAN = new Country("Afghanistan", "Afghanistan", "AF", "AF", "AFG",
			Short.valueOf((short) 4), "AFGHANISTAN", "AFG", ".af", "+93", "");
	/**
	 * The FIPS code and calling code are empty strings, while the USPS name and STANAG code are
	 * null. Because String.equals returns false for a null argument, findByUspsName can never
	 * return this entry. The display name holds a non-ASCII letter, so anything writing it out
	 * must preserve the character encoding.
	 */
	public static final Country COUNTRY_ALAND_ISLANDS = new Country("Åland Islands", "Åland Islands", "", "AX", "ALA",
			Short.valueOf((short) 248), null, null, ".ax", "", "");
	public static final Country COUNTRY_ALBANIA = new Country("Albania", "Albania", "AL", "AL", "ALB",
			Short.valueOf((short) 8), "ALBANIA", "ALB", ".al", "+355", "");
	public static final Country COUNTRY_ALGERIA = new Country("Algeria", "Algeria", "AG", "DZ", "DZA",
			Short.valueOf((short) 12), "ALGERIA", "DZA", ".dz", "+213", "");
	/**
	 * The stored calling code normalizes to "1684", so findByCallingCode("+1 684") returns this
	 * entry. A bare "+1" normalizes to "1" and matches the United States instead, because
	 * comparison is whole-string equality and not a prefix test.
	 */
	public static final Country COUNTRY_AMERICAN_SAMOA = new Country("American Samoa", "American Samoa", "AQ", "AS",
			"ASM", Short.valueOf((short) 16), "AMERICAN SAMOA", "ASM", ".as", "+1 684", "");
	public static final Country COUNTRY_ANDORRA = new Country("Andorra", "Andorra", "AN", "AD", "AND",
			Short.valueOf((short) 20), "ANDORRA", "AND", ".ad", "+376", "");
	public static final Country COUNTRY_ANGOLA = new Country("Angola", "Angola", "AO", "AO", "AGO",
			Short.valueOf((short) 24), "ANGOLA", "AGO", ".ao", "+244", "");
	public static final Country COUNTRY_ANGUILLA = new Country("Anguilla", "Anguilla", "AV", "AI", "AIA",
			Short.valueOf((short) 660), "ANGUILLA", "AIA", ".ai", "+1 264", "");
	/**
	 * The USPS name is null, so findByUspsName cannot return this entry. Its calling code "+672"
	 * normalizes to "672", the same as Norfolk Island. This entry sits earlier in the search
	 * array, so findByCallingCode("+672") always returns Antarctica and never Norfolk Island.
	 */
	public static final Country COUNTRY_ANTARCTICA = new Country("Antarctica", "Antarctica", "AY", "AQ", "ATA",
			Short.valueOf((short) 10), null, "ATA", ".aq", "+672", "ISO defines as the territory south of 60 degrees south latitude");
	public static final Country COUNTRY_ANTIGUA_AND_BARBUDA = new Country("Antigua and Barbuda", "Antigua and Barbuda",
			"AC", "AG", "ATG", Short.valueOf((short) 28), "ANTIGUA AND BARBUDA", "ATG", ".ag", "+1 268", "");
	public static final Country COUNTRY_ARGENTINA = new Country("Argentina", "Argentina", "AR", "AR", "ARG",
			Short.valueOf((short) 32), "ARGENTINA", "ARG", ".ar", "+54", "");
	public static final Country COUNTRY_ARMENIA = new Country("Armenia", "Armenia", "AM", "AM", "ARM",
			Short.valueOf((short) 51), "ARMENIA", "ARM", ".am", "+374", "");
	public static final Country COUNTRY_ARUBA = new Country("Aruba", "Aruba", "AA", "AW", "ABW",
			Short.valueOf((short) 533), "ARUBA", "ABW", ".aw", "+297", "");
	public static final Country COUNTRY_ASCENSION_ISLAND = new Country("Ascension Island", "Ascension Island", "AA",
			"AC", "ASC", null, "ASCENSION", "ABW", ".aw", "", "");
	/**
	 * Only the names, FIPS code, STANAG code and comment are set. The ISO codes, numeric code,
	 * domain and calling code are null, so their getters return null here, and callers that format
	 * those values must test for it. The STANAG value "AUS" is the same one Australia stores, so
	 * that code does not identify a single entry.
	 */
	public static final Country COUNTRY_ASHMORE_AND_CARTIER_ISLANDS = new Country("Ashmore and Cartier Islands",
			"Ashmore and Cartier Islands", "AT", null, null, null, null, "AUS", null, null, "ISO includes with Australia");
	public static final Country COUNTRY_AUSTRALIA = new Country("Australia", "Australia", "AS", "AU", "AUS",
			Short.valueOf((short) 36), "AUSTRALIA", "AUS", ".au", "+61", "ISO includes Ashmore and Cartier Islands, Coral Sea Islands");
	public static final Country COUNTRY_AUSTRIA = new Country("Austria", "Austria", "AU", "AT", "AUT",
			Short.valueOf((short) 40), "AUSTRIA", "AUT", ".at", "+43", "");
	public static final Country COUNTRY_AZERBAIJAN = new Country("Azerbaijan", "Azerbaijan", "AJ", "AZ", "AZE",
			Short.valueOf((short) 31), "AZERBAIJAN", "AZE", ".az", "+994", "");
	public static final Country COUNTRY_BAHRAIN = new Country("Bahrain", "Bahrain", "BA", "BH", "BHR",
			Short.valueOf((short) 48), "BAHRAIN", "BHR", ".bh", "+973", "");
	/**
	 * The calling code is an empty string while the domain is null, so the two kinds of absent
	 * value are mixed even within one entry. The STANAG value "UMI" is shared with several other
	 * small islands in this table. findByUspsName cannot return this entry because its USPS name
	 * is null.
	 */
	public static final Country COUNTRY_BAKER_ISLAND = new Country("Baker Island", "Baker Island", "FQ", null, null,
			null, null, "UMI", null, "", "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_BANGLADESH = new Country("Bangladesh", "Bangladesh", "BG", "BD", "BGD",
			Short.valueOf((short) 50), "BANGLADESH", "BGD", ".bd", "+880", "");
	public static final Country COUNTRY_BARBADOS = new Country("Barbados", "Barbados", "BB", "BB", "BRB",
			Short.valueOf((short) 52), "BARBADOS", "BRB", ".bb", "+1 246", "");
	/**
	 * Apart from the names, the FIPS code and the comment, every field is null. Such an entry is
	 * reachable only through this constant, since neither lookup keys on the name or the FIPS
	 * code.
	 */
	public static final Country COUNTRY_BASSAS_DA_INDIA = new Country("Bassas da India", "Bassas da India", "BS", null,
			null, null, null, null, null, null,
			"administered as part of French Southern and Antarctic Lands; no ISO codes assigned");
	public static final Country COUNTRY_BELARUS = new Country("Belarus", "Belarus", "BO", "BY", "BLR",
			Short.valueOf((short) 112), "BELARUS", "BLR", ".by", "+375", "");
	public static final Country COUNTRY_BELGIUM = new Country("Belgium", "Belgium", "BE", "BE", "BEL",
			Short.valueOf((short) 56), "BELGIUM", "BEL", ".be", "+32", "");
	public static final Country COUNTRY_BELIZE = new Country("Belize", "Belize", "BH", "BZ", "BLZ",
			Short.valueOf((short) 84), "BELIZE", "BLZ", ".bz", "+501", "");
	public static final Country COUNTRY_BENIN = new Country("Benin", "Benin", "BN", "BJ", "BEN",
			Short.valueOf((short) 204), "BENIN", "BEN", ".bj", "+229", "");
	public static final Country COUNTRY_BERMUDA = new Country("Bermuda", "Bermuda", "BD", "BM", "BMU",
			Short.valueOf((short) 60), "BERMUDA", "BMU", ".bm", "+1 441", "");
	public static final Country COUNTRY_BHUTAN = new Country("Bhutan", "Bhutan", "BT", "BT", "BTN",
			Short.valueOf((short) 64), "BHUTAN", "BTN", ".bt", "+975", "");
	public static final Country COUNTRY_BOLIVIA = new Country("Bolivia", "Bolivia", "BL", "BO", "BOL",
			Short.valueOf((short) 68), "BOLIVIA", "BOL", ".bo", "+591", "");
	/**
	 * The FIPS code is the empty string while the STANAG code is null, and the calling code is
	 * empty. The USPS name "BONAIRE" is shorter than the display name, and findByUspsName needs
	 * exactly that string to return this entry.
	 */
	public static final Country COUNTRY_BONAIRE_SINT_EUSTATIUS_AND_SABA = new Country("Bonaire, Sint Eustatius and Saba",
			"Bonaire, Sint Eustatius and Saba", "", "BQ", "BES", Short.valueOf((short) 535), "BONAIRE",
			null, ".bq", "", "");
	/**
	 * The USPS name is hyphenated. findByUspsName compares with String.equals, so "BOSNIA AND
	 * HERZEGOVINA" throws FormatExceptionCode, and only "BOSNIA-HERZEGOVINA" returns this entry.
	 */
	public static final Country COUNTRY_BOSNIA_AND_HERZEGOVINA = new Country("Bosnia and Herzegovina",
			"Bosnia and Herzegovina", "BK", "BA", "BIH", Short.valueOf((short) 70), "BOSNIA-HERZEGOVINA", "BIH", ".ba",
			"+387", "");
	public static final Country COUNTRY_BOTSWANA = new Country("Botswana", "Botswana", "BC", "BW", "BWA",
			Short.valueOf((short) 72), "BOTSWANA", "BWA", ".bw", "+267", "");
	/**
	 * Both the USPS name and the calling code are null, although the ISO codes and domain are set.
	 * A non-null ISO code therefore does not imply that either lookup can find the entry.
	 */
	public static final Country COUNTRY_BOUVET_ISLAND = new Country("Bouvet Island", "Bouvet Island", "BV", "BV", "BVT",
			Short.valueOf((short) 74), null, "BVT", ".bv", null, "");
	public static final Country COUNTRY_BRAZIL = new Country("Brazil", "Brazil", "BR", "BR", "BRA",
			Short.valueOf((short) 76), "BRAZIL", "BRA", ".br", "+55", "");
	public static final Country COUNTRY_BRITISH_INDIAN_OCEAN_TERRITORY = new Country("British Indian Ocean Territory",
			"British Indian Ocean Territory", "IO", "IO", "IOT", Short.valueOf((short) 86), null, "IOT", ".io",
			"+246", "");
	public static final Country COUNTRY_BRITISH_VIRGIN_ISLANDS = new Country("British Virgin Islands",
			"British Virgin Islands", "VI", "VG", "VGB", Short.valueOf((short) 92), "BRITISH VIRGIN ISLANDS", "VGB",
			".vg", "+1 284", "");
	public static final Country COUNTRY_BRUNEI = new Country("Brunei", "Brunei", "BX", "BN", "BRN",
			Short.valueOf((short) 96), "BRUNEI DARRUSALAM", "BRN", ".bn", "+673", "");
	public static final Country COUNTRY_BULGARIA = new Country("Bulgaria", "Bulgaria", "BU", "BG", "BGR",
			Short.valueOf((short) 100), "BULGARIA", "BGR", ".bg", "+359", "");
	public static final Country COUNTRY_BURKINA_FASO = new Country("Burkina Faso", "Burkina Faso", "UV", "BF", "BFA",
			Short.valueOf((short) 854), "BURKINA FASO", "BFA", ".bf", "+226", "");
	/**
	 * The display name and sort name are "Burma", but the ISO alpha codes and the USPS name follow
	 * the other name. findByUspsName("MYANMAR") returns this entry, and its getName() then yields
	 * "Burma", so callers must not expect the returned name to echo their input.
	 */
	public static final Country COUNTRY_BURMA = new Country("Burma", "Burma", "BM", "MM", "MMR",
			Short.valueOf((short) 104), "MYANMAR", "MMR", ".mm", "+95", "ISO uses the name Myanmar");
	public static final Country COUNTRY_BURUNDI = new Country("Burundi", "Burundi", "BY", "BI", "BDI",
			Short.valueOf((short) 108), "BURUNDI", "BDI", ".bi", "+257", "");
	public static final Country COUNTRY_CAMBODIA = new Country("Cambodia", "Cambodia", "CB", "KH", "KHM",
			Short.valueOf((short) 116), "CAMBODIA", "KHM", ".kh", "+855", "");
	public static final Country COUNTRY_CAMEROON = new Country("Cameroon", "Cameroon", "CM", "CM", "CMR",
			Short.valueOf((short) 120), "CAMEROON", "CMR", ".cm", "+237", "");
	/**
	 * Canada stores "+1", which normalizes to "1", the same as the United States. The United
	 * States is the first element of the search array, so findByCallingCode("+1") returns it and
	 * never this entry.
	 */
	public static final Country COUNTRY_CANADA = new Country("Canada", "Canada", "CA", "CA", "CAN",
			Short.valueOf((short) 124), "CANADA", "CAN", ".ca", "+1", "");
	public static final Country COUNTRY_CAPE_VERDE = new Country("Cape Verde", "Cape Verde", "CV", "CV", "CPV",
			Short.valueOf((short) 132), "CAPE VERDE", "CPV", ".cv", "+238", "");
	public static final Country COUNTRY_CAYMAN_ISLANDS = new Country("Cayman Islands", "Cayman Islands", "CJ", "KY",
			"CYM", Short.valueOf((short) 136), "CAYMAN ISLANDS", "CYM", ".ky", "+1 345", "");
	public static final Country COUNTRY_CENTRAL_AFRICAN_REPUBLIC = new Country("Central African Republic",
			"Central African Republic", "CT", "CF", "CAF", Short.valueOf((short) 140), "CENTRAL AFRICAN REPUBLIC", "CAF",
			".cf", "+236", "");
	public static final Country COUNTRY_CHAD = new Country("Chad", "Chad", "CD", "TD", "TCD",
			Short.valueOf((short) 148), "CHAD", "TCD", ".td", "+235", "");
	public static final Country COUNTRY_CHILE = new Country("Chile", "Chile", "CI", "CL", "CHL",
			Short.valueOf((short) 152), "CHILE", "CHL", ".cl", "+56", "");
	public static final Country COUNTRY_CHINA = new Country("China", "China", "CH", "CN", "CHN",
			Short.valueOf((short) 156), "CHINA", "CHN", ".cn", "+86", "see also Taiwan");
	public static final Country COUNTRY_CHRISTMAS_ISLAND = new Country("Christmas Island", "Christmas Island", "KT",
			"CX", "CXR", Short.valueOf((short) 162), null, "CXR", ".cx", "+61", "");
	/**
	 * ISO alpha-2 and alpha-3 codes are present, but the numeric code, domain and calling code are
	 * null. Code must not assume that an entry with alpha codes also has a numeric code.
	 */
	public static final Country COUNTRY_CLIPPERTON_ISLAND = new Country("Clipperton Island", "Clipperton Island", "IP",
			"CP", "CPT", null, null, "FYP", null, null, "ISO includes with France");
	/**
	 * The calling code is an empty string, and the STANAG value "AUS" is shared with Australia and
	 * other Australian territories in this table.
	 */
	public static final Country COUNTRY_COCOS_KEELING_ISLANDS = new Country("Cocos (Keeling) Islands",
			"Cocos (Keeling) Islands", "CK", "CC", "CCK", Short.valueOf((short) 166), null, "AUS", ".cc", "", "");
	public static final Country COUNTRY_COLOMBIA = new Country("Colombia", "Colombia", "CO", "CO", "COL",
			Short.valueOf((short) 170), "COLOMBIA", "COL", ".co", "+57", "");
	/**
	 * Every code except the calling code is set. getCallingCode returns null here, so code that
	 * formats telephone numbers from an entry found by USPS name must check for null.
	 */
	public static final Country COUNTRY_COMOROS = new Country("Comoros", "Comoros", "CN", "KM", "COM",
			Short.valueOf((short) 174), "COMOROS", "COM", ".km", null, "");
	public static final Country COUNTRY_COOK_ISLANDS = new Country("Cook Islands", "Cook Islands", "CW", "CK", "COK",
			Short.valueOf((short) 184), null, "COK", ".ck", "+682", "");
	public static final Country COUNTRY_CORAL_SEA_ISLANDS = new Country("Coral Sea Islands", "Coral Sea Islands", "CR",
			null, null, null, null, "AUS", null, null, "ISO includes with Australia");
	public static final Country COUNTRY_COSTA_RICA = new Country("Costa Rica", "Costa Rica", "CS", "CR", "CRI",
			Short.valueOf((short) 188), "COSTA RICA", "CRI", ".cr", "+506", "");
	/**
	 * The display name is unaccented, but the USPS name carries an accented capital O.
	 * findByUspsName needs that accented spelling exactly, so an unaccented uppercase form throws
	 * FormatExceptionCode.
	 */
	public static final Country COUNTRY_COTE_DIVOIRE = new Country("Cote d'Ivoire", "Cote d'Ivoire", "IV", "CI", "CIV",
			Short.valueOf((short) 384), "CÔTE D'IVOIRE", "CIV", ".ci", "+225", "");
	public static final Country COUNTRY_CROATIA = new Country("Croatia", "Croatia", "HR", "HR", "HRV",
			Short.valueOf((short) 191), "CROATIA", "HRV", ".hr", "+385", "");
	public static final Country COUNTRY_CUBA = new Country("Cuba", "Cuba", "CU", "CU", "CUB",
			Short.valueOf((short) 192), "CUBA", "CUB", ".cu", "+53", "");
	/**
	 * The STANAG code is null and the calling code is empty, although the ISO codes and USPS name
	 * are present.
	 */
	public static final Country COUNTRY_CURACAO = new Country("Curacao", "Curacao", "UC", "CW", "CUW",
			Short.valueOf((short) 531), "CURACAO", null, ".cw", "", "");
	public static final Country COUNTRY_CYPRUS = new Country("Cyprus", "Cyprus", "CY", "CY", "CYP",
			Short.valueOf((short) 196), "CYPRUS", "CYP", ".cy", "+357", "");
	public static final Country COUNTRY_CZECH_REPUBLIC = new Country("Czech Republic", "Czech Republic", "EZ", "CZ",
			"CZE", Short.valueOf((short) 203), "CZECH REPUBLIC", "CZE", ".cz", "+420", "");
	/**
	 * The sort name moves "Congo" to the front so that alphabetical sorting on getSortName places
	 * this entry beside "Congo, Republic of the". The two Congo entries keep distinct USPS names,
	 * so findByUspsName can tell them apart.
	 */
	public static final Country COUNTRY_DEMOCRATIC_REPUBLIC_OF_THE_CONGO = new Country("Democratic Republic of the Congo",
			"Congo, Democratic Republic of the", "CG", "CD", "COD", Short.valueOf((short) 180),
			"DEMOCRATIC REPUBLIC OF THE CONGO", "COD", ".cd", "+243", "formerly Zaire");
	public static final Country COUNTRY_DENMARK = new Country("Denmark", "Denmark", "DA", "DK", "DNK",
			Short.valueOf((short) 208), "DENMARK", "DNK", ".dk", "+45", "");
	public static final Country COUNTRY_DJIBOUTI = new Country("Djibouti", "Djibouti", "DJ", "DJ", "DJI",
			Short.valueOf((short) 262), "DJIBOUTI", "DJI", ".dj", "+253", "");
	public static final Country COUNTRY_DOMINICA = new Country("Dominica", "Dominica", "DO", "DM", "DMA",
			Short.valueOf((short) 212), "DOMINICA", "DMA", ".dm", "+1 767", "");
	/**
	 * The stored "+1 849" normalizes to "1849". The lookup strips spaces and plus signs from its
	 * input the same way, so "1849", "+1849" and "+1 849" all return this entry.
	 */
	public static final Country COUNTRY_DOMINICAN_REPUBLIC = new Country("Dominican Republic", "Dominican Republic",
			"DR", "DO", "DOM", Short.valueOf((short) 214), "DOMINICAN REPUBLIC", "DOM", ".do", "+1 849", "");
	public static final Country COUNTRY_ECUADOR = new Country("Ecuador", "Ecuador", "EC", "EC", "ECU",
			Short.valueOf((short) 218), "ECUADOR", "ECU", ".ec", "+593", "");
	public static final Country COUNTRY_EGYPT = new Country("Egypt", "Egypt", "EG", "EG", "EGY",
			Short.valueOf((short) 818), "EGYPT", "EGY", ".eg", "+20", "");
	public static final Country COUNTRY_EL_SALVADOR = new Country("El Salvador", "El Salvador", "ES", "SV", "SLV",
			Short.valueOf((short) 222), "EL SALVADOR", "SLV", ".sv", "+503", "");
	public static final Country COUNTRY_EQUATORIAL_GUINEA = new Country("Equatorial Guinea", "Equatorial Guinea", "EK",
			"GQ", "GNQ", Short.valueOf((short) 226), "EQUATORIAL GUINEA", "GNQ", ".gq", "+240", "");
	public static final Country COUNTRY_ERITREA = new Country("Eritrea", "Eritrea", "ER", "ER", "ERI",
			Short.valueOf((short) 232), "ERITREA", "ERI", ".er", "+291", "");
	public static final Country COUNTRY_ESTONIA = new Country("Estonia", "Estonia", "EN", "EE", "EST",
			Short.valueOf((short) 233), "ESTONIA", "EST", ".ee", "+372", "");
	public static final Country COUNTRY_ETHIOPIA = new Country("Ethiopia", "Ethiopia", "ET", "ET", "ETH",
			Short.valueOf((short) 231), "ETHIOPIA", "ETH", ".et", "+251", "");
	public static final Country COUNTRY_FALKLAND_ISLANDS_ISLAS_MALVINAS = new Country("Falkland Islands (Islas Malvinas)",
			"Falkland Islands (Islas Malvinas)", "FK", "FK", "FLK", Short.valueOf((short) 238), "FALKLAND ISLANDS",
			"FLK", ".fk", "", "");
	public static final Country COUNTRY_FAROE_ISLANDS = new Country("Faroe Islands", "Faroe Islands", "FO", "FO", "FRO",
			Short.valueOf((short) 234), "FAROE ISLANDS", "FRO", ".fo", "+298", "");
	public static final Country COUNTRY_FEDERATED_STATES_OF_MICRONESIA = new Country("Federated States of Micronesia",
			"Micronesia, Federated States of", "FM", "FM", "FSM", Short.valueOf((short) 583), "MICRONESIA", "FSM",
			".fm", "+691", "");
	public static final Country COUNTRY_FIJI = new Country("Fiji", "Fiji", "FJ", "FJ", "FJI", Short.valueOf((short) 242),
			"FIJI", "FJI", ".fj", "+679", "");
	public static final Country COUNTRY_FINLAND = new Country("Finland", "Finland", "FI", "FI", "FIN",
			Short.valueOf((short) 246), "FINLAND", "FIN", ".fi", "+358", "");
	/**
	 * The comment text spans several concatenated literals. Java joins them at compile time into
	 * one constant string, so the stored comment is a single value.
	 */
	public static final Country COUNTRY_FRANCE = new Country("France", "France", "FR", "FR", "FRA",
			Short.valueOf((short) 250), "FRANCE", "FRA", ".fr", "+33",
			"ISO includes metropolitan France along with the dependencies of "
					+ "Clipperton Island, French Guiana, French Polynesia, French Southern and Antarctic Lands, "
					+ "Guadeloupe, Martinique, Mayotte, New Caledonia, Reunion, Saint Pierre and Miquelon, "
					+ "Wallis and Futuna");
	public static final Country COUNTRY_FRENCH_GUIANA = new Country("French Guiana", "French Guiana", "FG", "GF", "GUF",
			Short.valueOf((short) 254), "FRENCH GUIANA", "GUF", ".gf", "+594", "");
	public static final Country COUNTRY_FRENCH_POLYNESIA = new Country("French Polynesia", "French Polynesia", "FP",
			"PF", "PYF", Short.valueOf((short) 258), "FRENCH POLYNESIA", "PYF", ".pf", "+689", "");
	public static final Country COUNTRY_FRENCH_SOUTHERN_AND_ANTARCTIC_LANDS = new Country("French Southern and Antarctic Lands",
			"French Southern and Antarctic Lands", "FS", "TF", "ATF", Short.valueOf((short) 260), null, "ATF", ".tf",
			null, "FIPS 10-4 does not include the French-claimed portion of Antarctica (Terre Adelie)");
	public static final Country COUNTRY_GABON = new Country("Gabon", "Gabon", "GB", "GA", "GAB",
			Short.valueOf((short) 266), "GABON", "GAB", ".ga", "+241", "");
	/**
	 * This entry shares its ISO alpha-2, alpha-3 and numeric codes, its domain and its USPS name
	 * with the West Bank entry. The West Bank entry comes earlier in the search array, so
	 * findByUspsName("PALESTINIAN TERRITORY") returns the West Bank and never this entry. The
	 * calling code is null here.
	 */
	public static final Country COUNTRY_GAZA_STRIP = new Country("Gaza Strip", "Gaza Strip", "GZ", "PS", "PSE",
			Short.valueOf((short) 275), "PALESTINIAN TERRITORY", "PSE", ".ps", null,
			"ISO identifies as Occupied Palestinian Territory");
	public static final Country COUNTRY_GEORGIA = new Country("Georgia", "Georgia", "GG", "GE", "GEO",
			Short.valueOf((short) 268), "GEORGIA", "GEO", ".ge", "+995", "");
	public static final Country COUNTRY_GERMANY = new Country("Germany", "Germany", "GM", "DE", "DEU",
			Short.valueOf((short) 276), "GERMANY", "DEU", ".de", "+49", "");
	public static final Country COUNTRY_GHANA = new Country("Ghana", "Ghana", "GH", "GH", "GHA",
			Short.valueOf((short) 288), "GHANA", "GHA", ".gh", "+233", "");
	public static final Country COUNTRY_GIBRALTAR = new Country("Gibraltar", "Gibraltar", "GI", "GI", "GIB",
			Short.valueOf((short) 292), "GIBRALTAR", "GIB", ".gi", "+350", "");
	public static final Country COUNTRY_GLORIOSO_ISLANDS = new Country("Glorioso Islands", "Glorioso Islands", "GO",
			null, null, null, null, null, null, null,
			"administered as part of French Southern and Antarctic Lands; no ISO codes assigned");
	/**
	 * From this entry through Guernsey the FIPS code is an empty string rather than null. Code
	 * that tests getFips10 for a missing value must therefore check for both null and empty.
	 */
	public static final Country COUNTRY_GREECE = new Country("Greece", "Greece", "", "GR", "GRC",
			Short.valueOf((short) 300), "GREECE", "GRC", ".gr", "+30", "");
	public static final Country COUNTRY_GREENLAND = new Country("Greenland", "Greenland", "", "GL", "GRL",
			Short.valueOf((short) 304), "GREENLAND", "GRL", ".gl", "+299", "");
	public static final Country COUNTRY_GRENADA = new Country("Grenada", "Grenada", "", "GD", "GRD",
			Short.valueOf((short) 308), "GRENADA", "GRD", ".gd", "+1 473", "");
	public static final Country COUNTRY_GUADELOUPE = new Country("Guadeloupe", "Guadeloupe", "", "GP", "GLP",
			Short.valueOf((short) 312), "GUADELOUPE", "GLP", ".gp", "+590", "");
	public static final Country COUNTRY_GUAM = new Country("Guam", "Guam", "", "GU", "GUM",
			Short.valueOf((short) 316), "GUAM", "GUM", ".gu", "+1 671", "");
	public static final Country COUNTRY_GUATEMALA = new Country("Guatemala", "Guatemala", "", "GT", "GTM",
			Short.valueOf((short) 320), "GUATEMALA", "GTM", ".gt", "+502", "");
	/**
	 * The calling code "+44" normalizes to "44", shared with the United Kingdom, the Isle of Man
	 * and Jersey. The United Kingdom is earliest in the search array, so findByCallingCode("+44")
	 * returns it and never this entry. The STANAG code is null.
	 */
	public static final Country COUNTRY_GUERNSEY = new Country("Guernsey", "Guernsey", "", "GG", "GGY",
			Short.valueOf((short) 831), "GUERNSEY", null, ".gg", "+44", "");
	public static final Country COUNTRY_GUINEA = new Country("Guinea", "Guinea", "GV", "GN", "GIN",
			Short.valueOf((short) 324), "GUINEA", "GIN", ".gn", "+224", "");
	public static final Country COUNTRY_GUINEA_BISSAU = new Country("Guinea-Bissau", "Guinea-Bissau", "PU", "GW", "GNB",
			Short.valueOf((short) 624), "GUINEA-BISSAU", "GNB", ".gw", "+245", "");
	public static final Country COUNTRY_GUYANA = new Country("Guyana", "Guyana", "GY", "GY", "GUY",
			Short.valueOf((short) 328), "GUYANA", "GUY", ".gy", "+592", "");
	public static final Country COUNTRY_HAITI = new Country("Haiti", "Haiti", "HA", "HT", "HTI",
			Short.valueOf((short) 332), "HAITI", "HTI", ".ht", "+509", "");
	public static final Country COUNTRY_HEARD_ISLAND_AND_MCDONALD_ISLANDS = new Country("Heard Island and McDonald Islands",
			"Heard Island and McDonald Islands", "HM", "HM", "HMD", Short.valueOf((short) 334), null, "HMD", ".hm", null,
			"");
	/**
	 * The calling code is empty, so findByCallingCode cannot reach this entry: the empty-input
	 * guard rejects an input that reduces to nothing before any comparison succeeds. The USPS name
	 * "VATICAN CITY" does return it.
	 */
	public static final Country COUNTRY_HOLY_SEE_VATICAN_CITY = new Country("Holy See (Vatican City)",
			"Holy See (Vatican City)", "VT", "VA", "VAT", Short.valueOf((short) 336), "VATICAN CITY", "VAT", ".va", "",
			"");
	public static final Country COUNTRY_HONDURAS = new Country("Honduras", "Honduras", "HO", "HN", "HND",
			Short.valueOf((short) 340), "HONDURAS", "HND", ".hn", "+504", "");
	public static final Country COUNTRY_HONG_KONG = new Country("Hong Kong", "Hong Kong", "HK", "HK", "HKG",
			Short.valueOf((short) 344), "HONG KONG", "HKG", ".hk", "+852", "");
	public static final Country COUNTRY_HOWLAND_ISLAND = new Country("Howland Island", "Howland Island", "HQ", null,
			null, null, null, "UMI", null, "", "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_HUNGARY = new Country("Hungary", "Hungary", "HU", "HU", "HUN",
			Short.valueOf((short) 348), "HUNGARY", "HUN", ".hu", "+36", "");
	public static final Country COUNTRY_ICELAND = new Country("Iceland", "Iceland", "IC", "IS", "ISL",
			Short.valueOf((short) 352), "ICELAND", "ISL", ".is", "+354", "");
	public static final Country COUNTRY_INDIA = new Country("India", "India", "IN", "IN", "IND",
			Short.valueOf((short) 356), "INDIA", "IND", ".in", "+91", "");
	public static final Country COUNTRY_INDONESIA = new Country("Indonesia", "Indonesia", "ID", "ID", "IDN",
			Short.valueOf((short) 360), "INDONESIA", "IDN", ".id", "+62", "");
	public static final Country COUNTRY_IRAN = new Country("Iran", "Iran", "IR", "IR", "IRN",
			Short.valueOf((short) 364), "IRAN", "IRN", ".ir", "+98", "");
	public static final Country COUNTRY_IRAQ = new Country("Iraq", "Iraq", "IZ", "IQ", "IRQ",
			Short.valueOf((short) 368), "IRAQ", "IRQ", ".iq", "+964", "");
	public static final Country COUNTRY_IRELAND = new Country("Ireland", "Ireland", "EI", "IE", "IRL",
			Short.valueOf((short) 372), "IRELAND", "IRL", ".ie", "+353", "");
	/**
	 * The calling code "+44" is one of four entries that normalize to "44". The search order makes
	 * the United Kingdom the only one that findByCallingCode can return.
	 */
	public static final Country COUNTRY_ISLE_OF_MAN = new Country("Isle of Man", "Isle of Man", "IM", "IM", "IMN",
			Short.valueOf((short) 833), "ISLE OF MAN", "UK", ".im", "+44", "");
	public static final Country COUNTRY_ISRAEL = new Country("Israel", "Israel", "IS", "IL", "ISR",
			Short.valueOf((short) 376), "ISRAEL", "ISR", ".il", "+972", "");
	public static final Country COUNTRY_ITALY = new Country("Italy", "Italy", "IT", "IT", "ITA",
			Short.valueOf((short) 380), "ITALY", "ITA", ".it", "+39", "");
	public static final Country COUNTRY_JAMAICA = new Country("Jamaica", "Jamaica", "JM", "JM", "JAM",
			Short.valueOf((short) 388), "JAMAICA", "JAM", ".jm", "+1 876", "");
	/**
	 * The ISO codes are null, but the STANAG value "SJM" equals Svalbard's ISO alpha-3 and STANAG
	 * codes. Matching entries on STANAG code alone would therefore be ambiguous.
	 */
	public static final Country COUNTRY_JAN_MAYEN = new Country("Jan Mayen", "Jan Mayen", "JN", null, null, null, null,
			"SJM", null, null, "ISO includes with Svalbard");
	public static final Country COUNTRY_JAPAN = new Country("Japan", "Japan", "JA", "JP", "JPN",
			Short.valueOf((short) 392), "JAPAN", "JPN", ".jp", "+81", "");
	public static final Country COUNTRY_JARVIS_ISLAND = new Country("Jarvis Island", "Jarvis Island", "DQ", null, null,
			null, null, "UMI", null, "", "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_JERSEY = new Country("Jersey", "Jersey", "JE", "JE", "JEY",
			Short.valueOf((short) 832), "JERSEY", "UK", ".je", "+44", "");
	public static final Country COUNTRY_JOHNSTON_ATOLL = new Country("Johnston Atoll", "Johnston Atoll", "JQ", null,
			null, null, null, "UMI", null, "", "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_JORDAN = new Country("Jordan", "Jordan", "JO", "JO", "JOR",
			Short.valueOf((short) 400), "JORDAN", "JOR", ".jo", "+962", "");
	public static final Country COUNTRY_JUAN_DE_NOVA_ISLAND = new Country("Juan de Nova Island", "Juan de Nova Island",
			"JU", null, null, null, null, null, null, null,
			"administered as part of French Southern and Antarctic Lands; no ISO codes assigned");
	/**
	 * "+7" normalizes to "7", the same as Russia. Russia is the sixth element of the search array,
	 * well before this entry, so findByCallingCode("+7") returns Russia.
	 */
	public static final Country COUNTRY_KAZAKHSTAN = new Country("Kazakhstan", "Kazakhstan", "KZ", "KZ", "KAZ",
			Short.valueOf((short) 398), "KAZAKHSTAN", "KAZ", ".kz", "+7", "");
	public static final Country COUNTRY_KENYA = new Country("Kenya", "Kenya", "KE", "KE", "KEN",
			Short.valueOf((short) 404), "KENYA", "KEN", ".ke", "+254", "");
	public static final Country COUNTRY_KINGMAN_REEF = new Country("Kingman Reef", "Kingman Reef", "KQ", null, null,
			null, null, "UMI", null, "", "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_KIRIBATI = new Country("Kiribati", "Kiribati", "KR", "KI", "KIR",
			Short.valueOf((short) 296), "KIRIBATI", "KIR", ".ki", "+686", "");
	/**
	 * There are no ISO codes or domain, but a USPS name is set. findByUspsName("KOSOVO (UNMIK)")
	 * returns this entry, with the parentheses and space matched exactly. The calling code is an
	 * empty string.
	 */
	public static final Country COUNTRY_KOSOVO = new Country("Kosovo", "Kosovo", "KV", null, null, null,
			"KOSOVO (UNMIK)", null, null, "", "ISO codes have not been designated");
	public static final Country COUNTRY_KUWAIT = new Country("Kuwait", "Kuwait", "KU", "KW", "KWT",
			Short.valueOf((short) 414), "KUWAIT", "KWT", ".kw", "+965", "");
	public static final Country COUNTRY_KYRGYZSTAN = new Country("Kyrgyzstan", "Kyrgyzstan", "KG", "KG", "KGZ",
			Short.valueOf((short) 417), "KYRGYZSTAN", "KGZ", ".kg", "+996", "");
	public static final Country COUNTRY_LAOS = new Country("Laos", "Laos", "LA", "LA", "LAO",
			Short.valueOf((short) 418), "LAOS", "LAO", ".la", "+856", "");
	public static final Country COUNTRY_LATVIA = new Country("Latvia", "Latvia", "LG", "LV", "LVA",
			Short.valueOf((short) 428), "LATVIA", "LVA", ".lv", "+371", "");
	public static final Country COUNTRY_LEBANON = new Country("Lebanon", "Lebanon", "LE", "LB", "LBN",
			Short.valueOf((short) 422), "LEBANON", "LBN", ".lb", "+961", "");
	public static final Country COUNTRY_LESOTHO = new Country("Lesotho", "Lesotho", "LT", "LS", "LSO",
			Short.valueOf((short) 426), "LESOTHO", "LSO", ".ls", "+266", "");
	public static final Country COUNTRY_LIBERIA = new Country("Liberia", "Liberia", "LI", "LR", "LBR",
			Short.valueOf((short) 430), "LIBERIA", "LBR", ".lr", "+231", "");
	public static final Country COUNTRY_LIBYA = new Country("Libya", "Libya", "LY", "LY", "LBY",
			Short.valueOf((short) 434), "LIBYA", "LBY", ".ly", "+218", "");
	public static final Country COUNTRY_LIECHTENSTEIN = new Country("Liechtenstein", "Liechtenstein", "LS", "LI", "LIE",
			Short.valueOf((short) 438), "LIECHTENSTEIN", "LIE", ".li", "+423", "");
	public static final Country COUNTRY_LITHUANIA = new Country("Lithuania", "Lithuania", "LH", "LT", "LTU",
			Short.valueOf((short) 440), "LITHUANIA", "LTU", ".lt", "+370", "");
	public static final Country COUNTRY_LUXEMBOURG = new Country("Luxembourg", "Luxembourg", "LU", "LU", "LUX",
			Short.valueOf((short) 442), "LUXEMBOURG", "LUX", ".lu", "+352", "");
	public static final Country COUNTRY_MACAU = new Country("Macau", "Macau", "MC", "MO", "MAC",
			Short.valueOf((short) 446), "MACAO", "MAC", ".mo", "+853", "");
	public static final Country COUNTRY_MACEDONIA = new Country("Macedonia", "Macedonia", "MK", "MK", "MKD",
			Short.valueOf((short) 807), "MACEDONIA", "FYR", ".mk", "+389", "");
	public static final Country COUNTRY_MADAGASCAR = new Country("Madagascar", "Madagascar", "MA", "MG", "MDG",
			Short.valueOf((short) 450), "MADAGASCAR", "MDG", ".mg", "+261", "");
	public static final Country COUNTRY_MALAWI = new Country("Malawi", "Malawi", "MI", "MW", "MWI",
			Short.valueOf((short) 454), "MALAWI", "MWI", ".mw", "+265", "");
	public static final Country COUNTRY_MALAYSIA = new Country("Malaysia", "Malaysia", "MY", "MY", "MYS",
			Short.valueOf((short) 458), "MALAYSIA", "MYS", ".my", "+60", "");
	public static final Country COUNTRY_MALDIVES = new Country("Maldives", "Maldives", "MV", "MV", "MDV",
			Short.valueOf((short) 462), "MALDIVES", "MDV", ".mv", "+960", "");
	public static final Country COUNTRY_MALI = new Country("Mali", "Mali", "ML", "ML", "MLI",
			Short.valueOf((short) 466), "MALI", "MLI", ".ml", "+223", "");
	public static final Country COUNTRY_MALTA = new Country("Malta", "Malta", "MT", "MT", "MLT",
			Short.valueOf((short) 470), "MALTA", "MLT", ".mt", "+356", "");
	public static final Country COUNTRY_MARSHALL_ISLANDS = new Country("Marshall Islands", "Marshall Islands", "RM",
			"MH", "MHL", Short.valueOf((short) 584), "MARSHALL ISLANDS", "MHL", ".mh", "+692", "");
	public static final Country COUNTRY_MARTINIQUE = new Country("Martinique", "Martinique", "MB", "MQ", "MTQ",
			Short.valueOf((short) 474), "MARTINIQUE", "MTQ", ".mq", "+596", "");
	public static final Country COUNTRY_MAURITANIA = new Country("Mauritania", "Mauritania", "MR", "MR", "MRT",
			Short.valueOf((short) 478), "MAURITANIA", "MRT", ".mr", "+222", "");
	public static final Country COUNTRY_MAURITIUS = new Country("Mauritius", "Mauritius", "MP", "MU", "MUS",
			Short.valueOf((short) 480), "MAURITIUS", "MUS", ".mu", "+230", "");
	/**
	 * "+262" normalizes to "262", shared with Reunion. This entry precedes Reunion in the search
	 * array, so findByCallingCode("+262") returns Mayotte and never Reunion.
	 */
	public static final Country COUNTRY_MAYOTTE = new Country("Mayotte", "Mayotte", "MF", "YT", "MYT",
			Short.valueOf((short) 175), "MAYOTTE", "FRA", ".yt", "+262", "");
	public static final Country COUNTRY_MEXICO = new Country("Mexico", "Mexico", "MX", "MX", "MEX",
			Short.valueOf((short) 484), "MEXICO", "MEX", ".mx", "+52", "");
	public static final Country COUNTRY_MIDWAY_ISLANDS = new Country("Midway Islands", "Midway Islands", "MQ", null,
			null, null, null, "UMI", null, "", "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_MOLDOVA = new Country("Moldova", "Moldova", "MD", "MD", "MDA",
			Short.valueOf((short) 498), "MOLDOVA", "MDA", ".md", "+373", "");
	public static final Country COUNTRY_MONACO = new Country("Monaco", "Monaco", "MN", "MC", "MCO",
			Short.valueOf((short) 492), "MONACO", "MCO", ".mc", "+377", "");
	public static final Country COUNTRY_MONGOLIA = new Country("Mongolia", "Mongolia", "MG", "MN", "MNG",
			Short.valueOf((short) 496), "MONGOLIA", "MNG", ".mn", "+976", "");
	/**
	 * The calling code is an empty string, so getCallingCode returns "" rather than null for this
	 * entry.
	 */
	public static final Country COUNTRY_MONTENEGRO = new Country("Montenegro", "Montenegro", "MJ", "ME", "MNE",
			Short.valueOf((short) 499), "MONTENEGRO", "MNE", ".me", "", "");
	public static final Country COUNTRY_MONTSERRAT = new Country("Montserrat", "Montserrat", "MH", "MS", "MSR",
			Short.valueOf((short) 500), "MONTSERRAT", "MSR", ".ms", "+1 664", "");
	public static final Country COUNTRY_MOROCCO = new Country("Morocco", "Morocco", "MO", "MA", "MAR",
			Short.valueOf((short) 504), "MOROCCO", "MAR", ".ma", "+212", "");
	public static final Country COUNTRY_MOZAMBIQUE = new Country("Mozambique", "Mozambique", "MZ", "MZ", "MOZ",
			Short.valueOf((short) 508), "MOZAMBIQUE", "MOZ", ".mz", "+258", "");
	public static final Country COUNTRY_NAMIBIA = new Country("Namibia", "Namibia", "WA", "NA", "NAM",
			Short.valueOf((short) 516), "NAMIBIA", "NAM", ".na", "+264", "");
	public static final Country COUNTRY_NAURU = new Country("Nauru", "Nauru", "NR", "NR", "NRU",
			Short.valueOf((short) 520), "NAURU", "NRU", ".nr", "+674", "");
	public static final Country COUNTRY_NAVASSA_ISLAND = new Country("Navassa Island", "Navassa Island", "BQ", null,
			null, null, null, "US", null, null, "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_NEPAL = new Country("Nepal", "Nepal", "NP", "NP", "NPL",
			Short.valueOf((short) 524), "NEPAL", "NPL", ".np", "+977", "");
	public static final Country COUNTRY_NETHERLANDS = new Country("Netherlands", "Netherlands", "NL", "NL", "NLD",
			Short.valueOf((short) 528), "NETHERLANDS", "NLD", ".nl", "+31", "");
	public static final Country COUNTRY_NETHERLANDS_ANTILLES = new Country("Netherlands Antilles",
			"Netherlands Antilles", "NT", "AN", "ANT", Short.valueOf((short) 530), "NETHERLANDS ANTILLES", "ANT", ".an",
			"+599", "");
	public static final Country COUNTRY_NEW_CALEDONIA = new Country("New Caledonia", "New Caledonia", "NC", "NC", "NCL",
			Short.valueOf((short) 540), "NEW CALEDONIA", "NCL", ".nc", "+687", "");
	public static final Country COUNTRY_NEW_ZEALAND = new Country("New Zealand", "New Zealand", "NZ", "NZ", "NZL",
			Short.valueOf((short) 554), "NEW ZEALAND", "NZL", ".nz", "+64", "");
	public static final Country COUNTRY_NICARAGUA = new Country("Nicaragua", "Nicaragua", "NU", "NI", "NIC",
			Short.valueOf((short) 558), "NICARAGUA", "NIC", ".ni", "+505", "");
	public static final Country COUNTRY_NIGER = new Country("Niger", "Niger", "NG", "NE", "NER",
			Short.valueOf((short) 562), "NIGER", "NER", ".ne", "+227", "");
	public static final Country COUNTRY_NIGERIA = new Country("Nigeria", "Nigeria", "NI", "NG", "NGA",
			Short.valueOf((short) 566), "NIGERIA", "NGA", ".ng", "+234", "");
	public static final Country COUNTRY_NIUE = new Country("Niue", "Niue", "NE", "NU", "NIU",
			Short.valueOf((short) 570), null, "NIU", ".nu", "+683", "");
	/**
	 * The USPS name is null. The calling code "+672" is shadowed by Antarctica, which comes
	 * earlier in the search array, so neither lookup returns this entry.
	 */
	public static final Country COUNTRY_NORFOLK_ISLAND = new Country("Norfolk Island", "Norfolk Island", "NF", "NF", "NFK",
			Short.valueOf((short) 574), null, "NFK", ".nf", "+672", "");
	public static final Country COUNTRY_NORTH_KOREA = new Country("North Korea", "Korea, North", "KN", "KP", "PRK",
			Short.valueOf((short) 408), "NORTH KOREA", "PRK", ".kp", "+850", "");
	public static final Country COUNTRY_NORTHERN_MARIANA_ISLANDS = new Country("Northern Mariana Islands",
			"Northern Mariana Islands", "CQ", "MP", "MNP", Short.valueOf((short) 580), "NORTHERN MARIANA ISLANDS",
			"MNP", ".mp", "+1 670", "");
	public static final Country COUNTRY_NORWAY = new Country("Norway", "Norway", "NO", "NO", "NOR",
			Short.valueOf((short) 578), "NORWAY", "NOR", ".no", "+47", "");
	public static final Country COUNTRY_OMAN = new Country("Oman", "Oman", "MU", "OM", "OMN",
			Short.valueOf((short) 512), "OMAN", "OMN", ".om", "+968", "");
	public static final Country COUNTRY_PAKISTAN = new Country("Pakistan", "Pakistan", "PK", "PK", "PAK",
			Short.valueOf((short) 586), "PAKISTAN", "PAK", ".pk", "+92", "");
	public static final Country COUNTRY_PALAU = new Country("Palau", "Palau", "PS", "PW", "PLW", Short.valueOf((short) 585),
			"PALAU", "PLW", ".pw", "+680", "");
	public static final Country COUNTRY_PALMYRA_ATOLL = new Country("Palmyra Atoll", "Palmyra Atoll", "LQ", null, null,
			null, null, "UMI", null, "", "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_PANAMA = new Country("Panama", "Panama", "PM", "PA", "PAN",
			Short.valueOf((short) 591), "PANAMA", "PAN", ".pa", "+507", "");
	public static final Country COUNTRY_PAPUA_NEW_GUINEA = new Country("Papua New Guinea", "Papua New Guinea", "PP",
			"PG", "PNG", Short.valueOf((short) 598), "PAPUA NEW GUINEA", "PNG", ".pg", "+675", "");
	/**
	 * The comment is the empty string rather than text or null. Only the names and the FIPS code
	 * are set; every other code is null.
	 */
	public static final Country COUNTRY_PARACEL_ISLANDS = new Country("Paracel Islands", "Paracel Islands", "PF", null,
			null, null, null, null, null, null, "");
	public static final Country COUNTRY_PARAGUAY = new Country("Paraguay", "Paraguay", "PA", "PY", "PRY",
			Short.valueOf((short) 600), "PARAGUAY", "PRY", ".py", "+595", "");
	public static final Country COUNTRY_PERU = new Country("Peru", "Peru", "PE", "PE", "PER",
			Short.valueOf((short) 604), "PERU", "PER", ".pe", "+51", "");
	public static final Country COUNTRY_PHILIPPINES = new Country("Philippines", "Philippines", "RP", "PH", "PHL",
			Short.valueOf((short) 608), "PHILIPPINES", "PHL", ".ph", "+63", "");
	public static final Country COUNTRY_PITCAIRN_ISLANDS = new Country("Pitcairn Islands", "Pitcairn Islands", "PC",
			"PN", "PCN", Short.valueOf((short) 612), "PITCAIRN ISLAND", "PCN", ".pn", null, "");
	public static final Country COUNTRY_POLAND = new Country("Poland", "Poland", "PL", "PL", "POL",
			Short.valueOf((short) 616), "POLAND", "POL", ".pl", "+48", "");
	public static final Country COUNTRY_PORTUGAL = new Country("Portugal", "Portugal", "PO", "PT", "PRT",
			Short.valueOf((short) 620), "PORTUGAL", "PRT", ".pt", "+351", "");
	public static final Country COUNTRY_PUERTO_RICO = new Country("Puerto Rico", "Puerto Rico", "RQ", "PR", "PRI",
			Short.valueOf((short) 630), "PUERTO RICO", "PRI", ".pr", "+1 939", "");
	public static final Country COUNTRY_QATAR = new Country("Qatar", "Qatar", "QA", "QA", "QAT",
			Short.valueOf((short) 634), "QATAR", "QAT", ".qa", "+974", "");
	/**
	 * The sort name inverts the leading words so this entry sorts under "Congo". Its USPS name
	 * differs from the Democratic Republic's, so each of the two Congo entries is reachable by
	 * findByUspsName.
	 */
	public static final Country COUNTRY_REPUBLIC_OF_THE_CONGO = new Country("Republic of the Congo",
			"Congo, Republic of the", "CF", "CG", "COG", Short.valueOf((short) 178), "REPUBLIC OF THE CONGO", "COG",
			".cg", "+242", "");
	public static final Country COUNTRY_REUNION = new Country("Reunion", "Reunion", "RE", "RE", "REU",
			Short.valueOf((short) 638), "REUNION", "REU", ".re", "+262", "");
	public static final Country COUNTRY_ROMANIA = new Country("Romania", "Romania", "RO", "RO", "ROU",
			Short.valueOf((short) 642), "ROMANIA", "ROU", ".ro", "+40", "");
	public static final Country COUNTRY_RUSSIA = new Country("Russia", "Russia", "RS", "RU", "RUS",
			Short.valueOf((short) 643), "RUSSIA", "RUS", ".ru", "+7", "");
	public static final Country COUNTRY_RWANDA = new Country("Rwanda", "Rwanda", "RW", "RW", "RWA",
			Short.valueOf((short) 646), "RWANDA", "RWA", ".rw", "+250", "");
	/**
	 * The USPS name and STANAG code are null and the calling code is empty. As a result this entry
	 * is reachable only through its constant, even though ISO codes are set.
	 */
	public static final Country COUNTRY_SAINT_BARTHELEMY = new Country("Saint Barthelemy", "Saint Barthelemy", "TB",
			"BL", "BLM", Short.valueOf((short) 652), null, null, ".bl", "", "ccTLD .fr and .gp may also be used");
	public static final Country COUNTRY_SAINT_HELENA = new Country("Saint Helena", "Saint Helena", "SH", "SH", "SHN",
			Short.valueOf((short) 654), "SAINT HELENA", "SHN", ".sh", "+290", "");
	public static final Country COUNTRY_SAINT_KITTS_AND_NEVIS = new Country("Saint Kitts and Nevis",
			"Saint Kitts and Nevis", "SC", "KN", "KNA", Short.valueOf((short) 659), "SAINT KITTS AND NEVIS", "KNA",
			".kn", "+1 869", "");
	public static final Country COUNTRY_SAINT_LUCIA = new Country("Saint Lucia", "Saint Lucia", "ST", "LC", "LCA",
			Short.valueOf((short) 662), "SAINT LUCIA", "LCA", ".lc", "+1 758", "");
	public static final Country COUNTRY_SAINT_MARTIN = new Country("Saint Martin", "Saint Martin", "RN", "MF", "MAF",
			Short.valueOf((short) 663), null, null, ".mf", "", "ccTLD .fr and .gp may also be used");
	public static final Country COUNTRY_SAINT_PIERRE_AND_MIQUELON = new Country("Saint Pierre and Miquelon",
			"Saint Pierre and Miquelon", "SB", "PM", "SPM", Short.valueOf((short) 666), "SAINT PIERRE AND MIQUELON",
			"SPM", ".pm", "+508", "");
	public static final Country COUNTRY_SAINT_VINCENT_AND_THE_GRENADINES = new Country("Saint Vincent and the Grenadines",
			"Saint Vincent and the Grenadines", "VC", "VC", "VCT", Short.valueOf((short) 670),
			"SAINT VINCENT AND THE GRENADINES", "VCT", ".vc", "+1 784", "");
	/**
	 * The USPS name "WESTERN SAMOA" differs from the display name. findByUspsName("SAMOA") throws,
	 * because no USPS name equals that string exactly.
	 */
	public static final Country COUNTRY_SAMOA = new Country("Samoa", "Samoa", "WS", "WS", "WSM",
			Short.valueOf((short) 882), "WESTERN SAMOA", "WSM", ".ws", "+685", "");
	public static final Country COUNTRY_SAN_MARINO = new Country("San Marino", "San Marino", "SM", "SM", "SMR",
			Short.valueOf((short) 674), "SAN MARINO", "SMR", ".sm", "+378", "");
	public static final Country COUNTRY_SAO_TOME_AND_PRINCIPE = new Country("Sao Tome and Principe",
			"Sao Tome and Principe", "TP", "ST", "STP", Short.valueOf((short) 678), "SAO TOME AND PRINCIPE", "STP",
			".st", "+239", "");
	public static final Country COUNTRY_SAUDI_ARABIA = new Country("Saudi Arabia", "Saudi Arabia", "SA", "SA", "SAU",
			Short.valueOf((short) 682), "SAUDI ARABIA", "SAU", ".sa", "+966", "");
	public static final Country COUNTRY_SENEGAL = new Country("Senegal", "Senegal", "SG", "SN", "SEN",
			Short.valueOf((short) 686), "SENEGAL", "SEN", ".sn", "+221", "");
	public static final Country COUNTRY_SERBIA = new Country("Serbia", "Serbia", "RI", "RS", "SRB",
			Short.valueOf((short) 688), "SERBIA", null, ".rs", "", "");
	public static final Country COUNTRY_SEYCHELLES = new Country("Seychelles", "Seychelles", "SE", "SC", "SYC",
			Short.valueOf((short) 690), "SEYCHELLES", "SYC", ".sc", "+248", "");
	public static final Country COUNTRY_SIERRA_LEONE = new Country("Sierra Leone", "Sierra Leone", "SL", "SL", "SLE",
			Short.valueOf((short) 694), "SIERRA LEONE", "SLE", ".sl", "+232", "");
	public static final Country COUNTRY_SINGAPORE = new Country("Singapore", "Singapore", "SN", "SG", "SGP",
			Short.valueOf((short) 702), "SINGAPORE", "SGP", ".sg", "+65", "");
	public static final Country COUNTRY_SINT_MAARTEN = new Country("Sint Maarten", "Sint Maarten", "NN", "SX", "SXM",
			Short.valueOf((short) 534), "SAINT MAARTEN", null, ".sx", "", "");
	public static final Country COUNTRY_SLOVAKIA = new Country("Slovakia", "Slovakia", "LO", "SK", "SVK",
			Short.valueOf((short) 703), "SLOVAK REPUBLIC", "SVK", ".sk", "+421", "");
	public static final Country COUNTRY_SLOVENIA = new Country("Slovenia", "Slovenia", "SI", "SI", "SVN",
			Short.valueOf((short) 705), "SLOVENIA", "SVN", ".si", "+386", "");
	public static final Country COUNTRY_SOLOMON_ISLANDS = new Country("Solomon Islands", "Solomon Islands", "BP", "SB",
			"SLB", Short.valueOf((short) 90), "SOLOMON ISLANDS", "SLB", ".sb", "+677", "");
	public static final Country COUNTRY_SOMALIA = new Country("Somalia", "Somalia", "SO", "SO", "SOM",
			Short.valueOf((short) 706), "SOMALIA", "SOM", ".so", "+252", "");
	public static final Country COUNTRY_SOUTH_AFRICA = new Country("South Africa", "South Africa", "SF", "ZA", "ZAF",
			Short.valueOf((short) 710), "SOUTH AFRICA", "ZAF", ".za", "+27", "");
	public static final Country COUNTRY_SOUTH_GEORGIA_AND_THE_ISLANDS = new Country("South Georgia and the Islands",
			"South Georgia and the Islands", "SX", "GS", "SGS", Short.valueOf((short) 239), "SOUTH GEORGIA", "SGS",
			".gs", "", "");
	/**
	 * The USPS name is just "KOREA", while North Korea stores "NORTH KOREA". Lookup uses
	 * whole-string equality, so "KOREA" returns this entry and "NORTH KOREA" returns the other.
	 * The sort name places both under "Korea".
	 */
	public static final Country COUNTRY_SOUTH_KOREA = new Country("South Korea", "Korea, South", "KS", "KR", "KOR",
			Short.valueOf((short) 410), "KOREA", "KOR", ".kr", "+82", "");
	public static final Country COUNTRY_SPAIN = new Country("Spain", "Spain", "SP", "ES", "ESP",
			Short.valueOf((short) 724), "SPAIN", "ESP", ".es", "+34", "");
	public static final Country COUNTRY_SPRATLY_ISLANDS = new Country("Spratly Islands", "Spratly Islands", "PG", null,
			null, null, null, null, null, null, "");
	public static final Country COUNTRY_SRI_LANKA = new Country("Sri Lanka", "Sri Lanka", "CE", "LK", "LKA",
			Short.valueOf((short) 144), "SRI LANKA", "LKA", ".lk", "+94", "");
	public static final Country COUNTRY_SUDAN = new Country("Sudan", "Sudan", "SU", "SD", "SDN",
			Short.valueOf((short) 736), "SUDAN", "SDN", ".sd", "+249", "");
	public static final Country COUNTRY_SURINAME = new Country("Suriname", "Suriname", "NS", "SR", "SUR",
			Short.valueOf((short) 740), "SURINAME", "SUR", ".sr", "+597", "");
	/**
	 * "+47" normalizes to "47", shared with Norway. Norway is earlier in the search array, so
	 * findByCallingCode("+47") returns Norway. The USPS name is null, so neither lookup returns
	 * this entry.
	 */
	public static final Country COUNTRY_SVALBARD = new Country("Svalbard", "Svalbard", "SV", "SJ", "SJM",
			Short.valueOf((short) 744), null, "SJM", ".sj", "+47", "ISO includes Jan Mayen");
	public static final Country COUNTRY_SWAZILAND = new Country("Swaziland", "Swaziland", "WZ", "SZ", "SWZ",
			Short.valueOf((short) 748), "SWAZILAND", "SWZ", ".sz", "+268", "");
	public static final Country COUNTRY_SWEDEN = new Country("Sweden", "Sweden", "SW", "SE", "SWE",
			Short.valueOf((short) 752), "SWEDEN", "SWE", ".se", "+46", "");
	public static final Country COUNTRY_SWITZERLAND = new Country("Switzerland", "Switzerland", "SZ", "CH", "CHE",
			Short.valueOf((short) 756), "SWITZERLAND", "CHE", ".ch", "+41", "");
	public static final Country COUNTRY_SYRIA = new Country("Syria", "Syria", "SY", "SY", "SYR",
			Short.valueOf((short) 760), "SYRIA", "SYR", ".sy", "+963", "");
	public static final Country COUNTRY_TAIWAN = new Country("Taiwan", "Taiwan", "TW", "TW", "TWN",
			Short.valueOf((short) 158), "TAIWAN", "TWN", ".tw", "+886", "");
	public static final Country COUNTRY_TAJIKISTAN = new Country("Tajikistan", "Tajikistan", "TI", "TJ", "TJK",
			Short.valueOf((short) 762), "TAJIKISTAN", "TJK", ".tj", "+992", "");
	public static final Country COUNTRY_TANZANIA = new Country("Tanzania", "Tanzania", "TZ", "TZ", "TZA",
			Short.valueOf((short) 834), "TANZANIA", "TZA", ".tz", "+255", "");
	public static final Country COUNTRY_THAILAND = new Country("Thailand", "Thailand", "TH", "TH", "THA",
			Short.valueOf((short) 764), "THAILAND", "THA", ".th", "+66", "");
	/**
	 * The sort name moves the article to the end ("Bahamas, The") so sorting on getSortName files
	 * the entry under B. The USPS name drops the article entirely.
	 */
	public static final Country COUNTRY_THE_BAHAMAS = new Country("The Bahamas", "Bahamas, The", "BF", "BS", "BHS",
			Short.valueOf((short) 44), "BAHAMAS", "BHS", ".bs", "+1 242", "");
	public static final Country COUNTRY_THE_GAMBIA = new Country("The Gambia", "Gambia, The", "GA", "GM", "GMB",
			Short.valueOf((short) 270), "GAMBIA", "GMB", ".gm", "+220", "");
	/**
	 * The USPS name "EAST TIMOR" differs from the display name. Callers that look up by USPS name
	 * get this entry back with getName() returning "Timor-Leste".
	 */
	public static final Country COUNTRY_TIMOR_LESTE = new Country("Timor-Leste", "Timor-Leste", "TT", "TL", "TLS",
			Short.valueOf((short) 626), "EAST TIMOR", "TLS", ".tl", "+670", "");
	public static final Country COUNTRY_TOGO = new Country("Togo", "Togo", "TO", "TG", "TGO",
			Short.valueOf((short) 768), "TOGO", "TGO", ".tg", "+228", "");
	public static final Country COUNTRY_TOKELAU = new Country("Tokelau", "Tokelau", "TL", "TK", "TKL",
			Short.valueOf((short) 772), null, "TKL", ".tk", "+690", "");
	public static final Country COUNTRY_TONGA = new Country("Tonga", "Tonga", "TN", "TO", "TON",
			Short.valueOf((short) 776), "TONGA", "TON", ".to", "+676", "");
	public static final Country COUNTRY_TRINIDAD_AND_TOBAGO = new Country("Trinidad and Tobago", "Trinidad and Tobago",
			"TD", "TT", "TTO", Short.valueOf((short) 780), "TRINIDAD AND TOBAGO", "TTO", ".tt", "+1 868", "");
	public static final Country COUNTRY_TROMELIN_ISLAND = new Country("Tromelin Island", "Tromelin Island", "TE", null,
			null, null, null, null, null, null,
			"administered as part of French Southern and Antarctic Lands; no ISO codes assigned");
	public static final Country COUNTRY_TUNISIA = new Country("Tunisia", "Tunisia", "TS", "TN", "TUN",
			Short.valueOf((short) 788), "TUNISIA", "TUN", ".tn", "+216", "");
	public static final Country COUNTRY_TURKEY = new Country("Turkey", "Turkey", "TU", "TR", "TUR",
			Short.valueOf((short) 792), "TURKEY", "TUR", ".tr", "+90", "");
	public static final Country COUNTRY_TURKMENISTAN = new Country("Turkmenistan", "Turkmenistan", "TX", "TM", "TKM",
			Short.valueOf((short) 795), "TURKMENISTAN", "TKM", ".tm", "+993", "");
	public static final Country COUNTRY_TURKS_AND_CAICOS_ISLANDS = new Country("Turks and Caicos Islands",
			"Turks and Caicos Islands", "TK", "TC", "TCA", Short.valueOf((short) 796), "TURKS AND CAICOS ISLANDS",
			"TCA", ".tc", "+1 649", "");
	public static final Country COUNTRY_TUVALU = new Country("Tuvalu", "Tuvalu", "TV", "TV", "TUV",
			Short.valueOf((short) 798), "TUVALU", "TUV", ".tv", "+688", "");
	public static final Country COUNTRY_UGANDA = new Country("Uganda", "Uganda", "UG", "UG", "UGA",
			Short.valueOf((short) 800), "UGANDA", "UGA", ".ug", "+256", "");
	public static final Country COUNTRY_UKRAINE = new Country("Ukraine", "Ukraine", "UP", "UA", "UKR",
			Short.valueOf((short) 804), "UKRAINE", "UKR", ".ua", "+380", "");
	public static final Country COUNTRY_UNITED_ARAB_EMIRATES = new Country("United Arab Emirates",
			"United Arab Emirates", "AE", "AE", "ARE", Short.valueOf((short) 784), "UNITED ARAB EMIRATES", "ARE",
			".ae", "+971", "");
	/**
	 * The ISO alpha-2 code is "GB" while the FIPS code is "UK" and the domain is ".uk". This entry
	 * precedes Isle of Man, Jersey and Guernsey in the search array, so it is the one
	 * findByCallingCode returns for "+44".
	 */
	public static final Country COUNTRY_UNITED_KINGDOM = new Country("United Kingdom", "United Kingdom", "UK", "GB",
			"GBR", Short.valueOf((short) 826), "UNITED KINGDOM", "GBR", ".uk", "+44",
			"For its internal communications, the European Union recommends "
					+ "the use of the code UK in lieu of the ISO 3166-2 code of GB");
	/**
	 * The USPS name is "USA", not the display name, so findByUspsName("UNITED STATES") throws
	 * FormatExceptionCode. This entry is the first element of the search array, which makes it win
	 * the "1" calling-code match over Canada.
	 */
	public static final Country COUNTRY_UNITED_STATES = new Country("United States", "United States", "US", "US", "USA",
			Short.valueOf((short) 840), "USA", "USA", ".us", "+1", "");
	/**
	 * The FIPS code is null here, unlike the entries above that store an empty string. The USPS
	 * name and STANAG code are also null, so findByUspsName cannot return this entry.
	 */
	public static final Country COUNTRY_UNITED_STATES_MINOR_OUTLYING_ISLANDS = new Country("United States Minor Outlying Islands",
			"United States Minor Outlying Islands", null, "UM", "UMI", Short.valueOf((short) 581), null, null, ".um", "",
			"ISO includes Baker Island, Howland Island, Jarvis Island, Johnston Atoll, Kingman Reef, "
					+ "Midway Islands, Navassa Island, Palmyra Atoll, Wake Island");
	public static final Country COUNTRY_URUGUAY = new Country("Uruguay", "Uruguay", "UY", "UY", "URY",
			Short.valueOf((short) 858), "URUGUAY", "URY", ".uy", "+598", "");
	public static final Country COUNTRY_UZBEKISTAN = new Country("Uzbekistan", "Uzbekistan", "UZ", "UZ", "UZB",
			Short.valueOf((short) 860), "UZBEKISTAN", "UZB", ".uz", "+998", "");
	public static final Country COUNTRY_VANUATU = new Country("Vanuatu", "Vanuatu", "NH", "VU", "VUT",
			Short.valueOf((short) 548), "VANUATU", "VUT", ".vu", "+678", "");
	public static final Country COUNTRY_VENEZUELA = new Country("Venezuela", "Venezuela", "VE", "VE", "VEN",
			Short.valueOf((short) 862), "VENEZUELA", "VEN", ".ve", "+58", "");
	public static final Country COUNTRY_VIETNAM = new Country("Vietnam", "Vietnam", "VM", "VN", "VNM",
			Short.valueOf((short) 704), "VIETNAM", "VNM", ".vn", "+84", "");
	public static final Country COUNTRY_VIRGIN_ISLANDS = new Country("Virgin Islands", "Virgin Islands", "VQ", "VI",
			"VIR", Short.valueOf((short) 850), "US VIRGIN ISLANDS", "VIR", ".vi", "+1 340", "");
	public static final Country COUNTRY_WAKE_ISLAND = new Country("Wake Island", "Wake Island", "WQ", null, null,
			null, null, "UMI", null, null, "ISO includes with the US Minor Outlying Islands");
	public static final Country COUNTRY_WALLIS_AND_FUTUNA = new Country("Wallis and Futuna", "Wallis and Futuna", "WF",
			"WF", "WLF", Short.valueOf((short) 876), "WALLIS AND FORTUNA ISLANDS", "WLF", ".wf", "+681", "");
	/**
	 * The ISO codes, numeric code 275, domain and USPS name duplicate the Gaza Strip entry. This
	 * entry comes first in the search array, so it is what findByUspsName("PALESTINIAN TERRITORY")
	 * returns. Its calling code "+970" is unique and reaches it directly.
	 */
	public static final Country COUNTRY_WEST_BANK = new Country("West Bank", "West Bank", "WE", "PS", "PSE",
			Short.valueOf((short) 275), "PALESTINIAN TERRITORY", "PSE", ".ps", "+970",
			"ISO identifies as Occupied Palestinian Territory");
	/**
	 * "+212" normalizes to "212", shared with Morocco. Morocco is earlier in the search array, so
	 * findByCallingCode("+212") returns Morocco and not this entry.
	 */
	public static final Country COUNTRY_WESTERN_SAHARA = new Country("Western Sahara", "Western Sahara", "WI", "EH",
			"ESH", Short.valueOf((short) 732), "WESTERN SAHARA", "ESH", ".eh", "+212", "");
	public static final Country COUNTRY_YEMEN = new Country("Yemen", "Yemen", "YM", "YE", "YEM",
			Short.valueOf((short) 887), "YEMEN", "YEM", ".ye", "+967", "");
	public static final Country COUNTRY_ZAMBIA = new Country("Zambia", "Zambia", "ZA", "ZM", "ZMB",
			Short.valueOf((short) 894), "ZAMBIA", "ZMB", ".zm", "+260", "");
	/**
	 * Static initializers run in textual order, so the search array declared after this constant
	 * sees every constant already constructed. A constant declared below the array but listed in
	 * it would still be null when the array is built, and the lookups would then fail on it with a
	 * NullPointerException.
	 */
	public static final Country COUNTRY_ZIMBABWE = new Country("Zimbabwe", "Zimbabwe", "ZI", "ZW", "ZWE",
			Short.valueOf((short) 716), "ZIMBABWE", "ZWE", ".zw", "+263", "");

	// Search order of the lookup methods; the first match is returned.
	private static final Country countries[] = { COUNTRY_UNITED_STATES, COUNTRY_CHINA, COUNTRY_JAPAN, COUNTRY_INDIA,
			COUNTRY_GERMANY, COUNTRY_RUSSIA, COUNTRY_UNITED_KINGDOM, COUNTRY_FRANCE, COUNTRY_BRAZIL, COUNTRY_ITALY,
			COUNTRY_MEXICO, COUNTRY_SPAIN, COUNTRY_CANADA, COUNTRY_INDONESIA, COUNTRY_TURKEY, COUNTRY_IRAN,
			COUNTRY_AUSTRALIA, COUNTRY_TAIWAN, COUNTRY_NETHERLANDS, COUNTRY_POLAND, COUNTRY_SAUDI_ARABIA,
			COUNTRY_ARGENTINA, COUNTRY_THAILAND, COUNTRY_SOUTH_AFRICA, COUNTRY_EGYPT, COUNTRY_PAKISTAN,
			COUNTRY_COLOMBIA, COUNTRY_BELGIUM, COUNTRY_MALAYSIA, COUNTRY_VENEZUELA, COUNTRY_SWEDEN, COUNTRY_GREECE,
			COUNTRY_UKRAINE, COUNTRY_NIGERIA, COUNTRY_AUSTRIA, COUNTRY_PHILIPPINES, COUNTRY_SWITZERLAND,
			COUNTRY_HONG_KONG, COUNTRY_NORWAY, COUNTRY_ROMANIA, COUNTRY_CZECH_REPUBLIC, COUNTRY_PERU, COUNTRY_CHILE,
			COUNTRY_VIETNAM, COUNTRY_SINGAPORE, COUNTRY_PORTUGAL, COUNTRY_ALGERIA, COUNTRY_BANGLADESH,
			COUNTRY_DENMARK, COUNTRY_ISRAEL, COUNTRY_HUNGARY, COUNTRY_FINLAND, COUNTRY_IRELAND,
			COUNTRY_UNITED_ARAB_EMIRATES, COUNTRY_KAZAKHSTAN, COUNTRY_KUWAIT, COUNTRY_MOROCCO, COUNTRY_SLOVAKIA,
			COUNTRY_NEW_ZEALAND, COUNTRY_BELARUS, COUNTRY_ANGOLA, COUNTRY_CUBA, COUNTRY_ECUADOR, COUNTRY_IRAQ,
			COUNTRY_SYRIA, COUNTRY_BULGARIA, COUNTRY_SRI_LANKA, COUNTRY_QATAR, COUNTRY_LIBYA, COUNTRY_SUDAN,
			COUNTRY_CROATIA, COUNTRY_TUNISIA, COUNTRY_SERBIA, COUNTRY_DOMINICAN_REPUBLIC, COUNTRY_AZERBAIJAN,
			COUNTRY_UZBEKISTAN, COUNTRY_PUERTO_RICO, COUNTRY_ETHIOPIA, COUNTRY_GUATEMALA, COUNTRY_OMAN, COUNTRY_LITHUANIA,
			COUNTRY_KENYA, COUNTRY_SLOVENIA, COUNTRY_YEMEN, COUNTRY_TANZANIA, COUNTRY_COSTA_RICA, COUNTRY_LEBANON,
			COUNTRY_EL_SALVADOR, COUNTRY_BOLIVIA, COUNTRY_URUGUAY, COUNTRY_CAMEROON, COUNTRY_UGANDA,
			COUNTRY_LUXEMBOURG, COUNTRY_LATVIA, COUNTRY_PANAMA, COUNTRY_GHANA, COUNTRY_HONDURAS, COUNTRY_JORDAN,
			COUNTRY_NEPAL, COUNTRY_TURKMENISTAN, COUNTRY_BOSNIA_AND_HERZEGOVINA, COUNTRY_TRINIDAD_AND_TOBAGO,
			COUNTRY_PARAGUAY, COUNTRY_CAMBODIA, COUNTRY_ESTONIA, COUNTRY_BOTSWANA, COUNTRY_BAHRAIN,
			COUNTRY_EQUATORIAL_GUINEA, COUNTRY_CYPRUS, COUNTRY_AFGHANISTAN, COUNTRY_SENEGAL, COUNTRY_ALBANIA,
			COUNTRY_GEORGIA, COUNTRY_GABON, COUNTRY_JAMAICA, COUNTRY_BRUNEI, COUNTRY_MADAGASCAR, COUNTRY_MOZAMBIQUE,
			COUNTRY_MACEDONIA, COUNTRY_ARMENIA, COUNTRY_MACAU, COUNTRY_BURKINA_FASO, COUNTRY_ZAMBIA, COUNTRY_NICARAGUA,
			COUNTRY_CHAD, COUNTRY_MAURITIUS, COUNTRY_MALI, COUNTRY_LAOS, COUNTRY_NAMIBIA, COUNTRY_PAPUA_NEW_GUINEA,
			COUNTRY_TAJIKISTAN, COUNTRY_BENIN, COUNTRY_ICELAND, COUNTRY_WEST_BANK, COUNTRY_GAZA_STRIP, COUNTRY_MALAWI,
			COUNTRY_KYRGYZSTAN, COUNTRY_HAITI, COUNTRY_MOLDOVA, COUNTRY_GUINEA, COUNTRY_NIGER, COUNTRY_MALTA,
			COUNTRY_RWANDA, COUNTRY_MONGOLIA, COUNTRY_MONTENEGRO, COUNTRY_MAURITANIA, COUNTRY_SWAZILAND,
			COUNTRY_SOMALIA, COUNTRY_BARBADOS, COUNTRY_TOGO, COUNTRY_JERSEY, COUNTRY_KOSOVO, COUNTRY_FRENCH_POLYNESIA,
			COUNTRY_BERMUDA, COUNTRY_SIERRA_LEONE, COUNTRY_SURINAME, COUNTRY_LIECHTENSTEIN, COUNTRY_ERITREA,
			COUNTRY_ANDORRA, COUNTRY_FIJI, COUNTRY_BHUTAN, COUNTRY_LESOTHO, COUNTRY_CENTRAL_AFRICAN_REPUBLIC,
			COUNTRY_NEW_CALEDONIA, COUNTRY_BURUNDI, COUNTRY_GUYANA, COUNTRY_NETHERLANDS_ANTILLES, COUNTRY_ISLE_OF_MAN,
			COUNTRY_BELIZE, COUNTRY_TIMOR_LESTE, COUNTRY_GUAM, COUNTRY_ARUBA, COUNTRY_CAYMAN_ISLANDS, COUNTRY_ZIMBABWE,
			COUNTRY_DJIBOUTI, COUNTRY_SAINT_LUCIA, COUNTRY_MALDIVES, COUNTRY_SEYCHELLES, COUNTRY_SAN_MARINO,
			COUNTRY_ANTIGUA_AND_BARBUDA, COUNTRY_CAPE_VERDE, COUNTRY_LIBERIA, COUNTRY_GRENADA, COUNTRY_GREENLAND,
			COUNTRY_SOLOMON_ISLANDS, COUNTRY_SAINT_VINCENT_AND_THE_GRENADINES, COUNTRY_GIBRALTAR, COUNTRY_SAMOA,
			COUNTRY_FAROE_ISLANDS, COUNTRY_VANUATU, COUNTRY_MONACO, COUNTRY_MAYOTTE, COUNTRY_GUINEA_BISSAU,
			COUNTRY_WESTERN_SAHARA, COUNTRY_NORTHERN_MARIANA_ISLANDS, COUNTRY_BRITISH_VIRGIN_ISLANDS,
			COUNTRY_SAINT_KITTS_AND_NEVIS, COUNTRY_COMOROS, COUNTRY_DOMINICA, COUNTRY_KIRIBATI, COUNTRY_AMERICAN_SAMOA,
			COUNTRY_TONGA, COUNTRY_SAO_TOME_AND_PRINCIPE, COUNTRY_TURKS_AND_CAICOS_ISLANDS, COUNTRY_COOK_ISLANDS,
			COUNTRY_PALAU, COUNTRY_MARSHALL_ISLANDS, COUNTRY_ANGUILLA, COUNTRY_WALLIS_AND_FUTUNA,
			COUNTRY_NAURU, COUNTRY_SAINT_PIERRE_AND_MIQUELON, COUNTRY_MONTSERRAT, COUNTRY_SAINT_HELENA, COUNTRY_TUVALU,
			COUNTRY_NIUE, COUNTRY_TOKELAU, COUNTRY_ANTARCTICA, COUNTRY_BRITISH_INDIAN_OCEAN_TERRITORY, COUNTRY_CHRISTMAS_ISLAND,
			COUNTRY_NORFOLK_ISLAND, COUNTRY_PITCAIRN_ISLANDS, COUNTRY_SAINT_BARTHELEMY, COUNTRY_SAINT_MARTIN,
			COUNTRY_SVALBARD, COUNTRY_ALAND_ISLANDS, COUNTRY_ASCENSION_ISLAND, COUNTRY_ASHMORE_AND_CARTIER_ISLANDS,
			COUNTRY_BAKER_ISLAND, COUNTRY_BASSAS_DA_INDIA, COUNTRY_BONAIRE_SINT_EUSTATIUS_AND_SABA,
			COUNTRY_BOUVET_ISLAND, COUNTRY_BURMA, COUNTRY_CLIPPERTON_ISLAND, COUNTRY_COCOS_KEELING_ISLANDS,
			COUNTRY_CORAL_SEA_ISLANDS, COUNTRY_COTE_DIVOIRE, COUNTRY_CURACAO,
			COUNTRY_DEMOCRATIC_REPUBLIC_OF_THE_CONGO, COUNTRY_FALKLAND_ISLANDS_ISLAS_MALVINAS,
			COUNTRY_FEDERATED_STATES_OF_MICRONESIA, COUNTRY_FRENCH_GUIANA, COUNTRY_FRENCH_SOUTHERN_AND_ANTARCTIC_LANDS,
			COUNTRY_GLORIOSO_ISLANDS, COUNTRY_GUADELOUPE, COUNTRY_GUERNSEY, COUNTRY_HEARD_ISLAND_AND_MCDONALD_ISLANDS,
			COUNTRY_HOLY_SEE_VATICAN_CITY, COUNTRY_HOWLAND_ISLAND, COUNTRY_JAN_MAYEN, COUNTRY_JARVIS_ISLAND,
			COUNTRY_JOHNSTON_ATOLL, COUNTRY_JUAN_DE_NOVA_ISLAND, COUNTRY_KINGMAN_REEF,
			COUNTRY_MARTINIQUE, COUNTRY_MIDWAY_ISLANDS, COUNTRY_NAVASSA_ISLAND, COUNTRY_NORTH_KOREA,
			COUNTRY_PALMYRA_ATOLL, COUNTRY_PARACEL_ISLANDS, COUNTRY_REPUBLIC_OF_THE_CONGO, COUNTRY_REUNION,
			COUNTRY_SINT_MAARTEN, COUNTRY_SOUTH_GEORGIA_AND_THE_ISLANDS, COUNTRY_SOUTH_KOREA, COUNTRY_SPRATLY_ISLANDS,
			COUNTRY_THE_BAHAMAS, COUNTRY_THE_GAMBIA, COUNTRY_TROMELIN_ISLAND, COUNTRY_UNITED_STATES_MINOR_OUTLYING_ISLANDS,
			COUNTRY_VIRGIN_ISLANDS, COUNTRY_WAKE_ISLAND };

	/**
	 * The plain English display name. Every shown constant passes a non-null literal here.
	 */
	private final String name;
	/**
	 * The name used for alphabetical ordering. A leading article or qualifier is moved behind a
	 * comma, as in "Korea, South" or "Gambia, The".
	 */
	private final String sortName;
	/**
	 * Holds a two-letter code, an empty string, or null, depending on the entry. Absence is not
	 * represented uniformly.
	 */
	private final String fips10;
	/**
	 * The same alpha-2 value can appear on more than one entry; "PS" is stored on both the West
	 * Bank and the Gaza Strip. This field is not a unique key.
	 */
	private final String iso3166Alpha2Code;
	/**
	 * May be null for areas without their own ISO entry. As with the alpha-2 code, one value can
	 * be shared by two entries.
	 */
	private final String iso3166Alpha3Code;
	/**
	 * Boxed so entries without a numeric code can hold null. Short.valueOf caches only values from
	 * -128 to 127, so two Short objects for a code such as 840 need not be the same instance;
	 * compare them with equals, not ==. The largest value shown, 894, fits easily in the short
	 * range.
	 */
	private final Short iso3166NumericCode;
	/**
	 * The exact uppercase string that findByUspsName matches. It is null for many territories, and
	 * those entries can never be returned by that lookup.
	 */
	private final String uspsName;
	/**
	 * May be null. Several entries share one value, so this field does not identify a single
	 * entry.
	 */
	private final String stanag1059;
	/**
	 * Includes the leading dot, as in ".us", and may be null.
	 */
	private final String topLevelDomain;
	/**
	 * Kept exactly as given, with "+" and spaces, for display. It may be null or empty.
	 */
	private final String callingCode;
	/**
	 * Computed once in the constructor by stripping "+" and spaces from callingCode.
	 * findByCallingCode compares its normalized input against this value, not against callingCode.
	 */
	private final String callingCodeUnformatted;
	/**
	 * Free text about ambiguous or unassigned codes. Many entries pass an empty string here.
	 */
	private final String comment;

	/**
	 * Country object constructor.
	 * 
	 * @param name
	 *            The name of the country, in English.
	 * @param sortName
	 *            The name of the country, in English or French, sorted as an
	 *            English name.
	 * @param fips10
	 *            The FIPS 10-4 (Federal Information Processing Standards Pub 10-4)
	 *            2-character code.
	 * @param iso3166Alpha2Code
	 *            The ISO 3166 Alpha-2 2-character code.
	 * @param iso3166Alpha3Code
	 *            The ISO 3166 Alpha-3 3-character code.
	 * @param iso3166NumericCode
	 *            The ISO 3166 numeric code.
	 * @param uspsName
	 *            The name of the country, in uppercase, corresponding to the USPS
	 *            postal City-State-ZIP (CSZ) databases.
	 * @param stanag1059
	 *            The country codes from STANAG 1059 (Standardization Agreement
	 *            1059.)
	 * @param topLevelDomain
	 *            The Internet country code top level domain associated with the UN
	 *            country code.
	 * @param callingCode
	 *            The telephone international dialing (E.123) code.
	 * @param comment
	 *            A comment regarding codes which are ambiguous, outdated or
	 *            unassigned.
	 */
	private Country(String name, String sortName, String fips10, String iso3166Alpha2Code, String iso3166Alpha3Code,
			Short iso3166NumericCode, String uspsName, String stanag1059, String topLevelDomain, String callingCode,
			String comment) {
		// Values are stored exactly as passed, with no validation. Nulls and empty strings
		// therefore reach the getters unchanged, and no uniqueness of any code across entries is
		// checked.
		this.name = name;
		this.sortName = sortName;
		this.fips10 = fips10;
		this.iso3166Alpha2Code = iso3166Alpha2Code;
		this.iso3166Alpha3Code = iso3166Alpha3Code;
		this.iso3166NumericCode = iso3166NumericCode;
		this.uspsName = uspsName;
		this.stanag1059 = stanag1059;
		this.topLevelDomain = topLevelDomain;
		this.callingCode = callingCode;
		// First removes the plus sign, then the space. For "+1 684" that gives "1 684" and then
		// "1684", and for "+44" it gives "44". The lookup strips the same two characters from its
		// input, so both sides compare in the same digits-only form.
		this.callingCodeUnformatted = UtilString
				.replaceString(UtilString.replaceString(callingCode, "+", ""), " ", "");
		// No getter reads this field, so the comment text is available only inside the class.
		this.comment = comment;
	}

	/**
	 * Get an instance of a Country, based on the congruent USPS name.
	 * 
	 * @param uspsName
	 *            The uspsName is the name of the country, in uppercase,
	 *            corresponding to the USPS postal City-State-ZIP (CSZ) databases.
	 * @return The Country field which corresponds to the parameter USPS name.
	 */
	public static Country findByUspsName(String uspsName) {
		// Null input yields null rather than an exception. Callers must handle both a null result
		// and a thrown FormatExceptionCode.
		if (uspsName == null) {
			return null;
		}
		// A linear scan in search-array order; the first hit wins. For the USPS name shared by the
		// West Bank and the Gaza Strip this returns the West Bank.
		for (Country country : countries) {
			// The input is the receiver, so an entry whose USPS name is null simply never matches.
			// The comparison is case-sensitive and does not trim, so "usa" or " USA" falls through
			// to the exception.
			if (uspsName.equals(country.getUspsName())) {
				return country;
			}
		}
		// The method declares no throws clause, so FormatExceptionCode must be unchecked. The
		// unmodified input is passed along with the message.
		throw new FormatExceptionCode("Cannot find the USPS country name.", uspsName);
	}

	/**
	 * Get an instance of a Country, based on the congruent calling code.
	 * 
	 * @param callingCode
	 *            The telephone international dialing code; spaces and plus signs
	 *            are ignored.
	 * @return The Country field which corresponds to the parameter calling code.
	 */
	public static Country findByCallingCode(String callingCode) {
		// As with findByUspsName, null yields null, while any non-null input that matches nothing
		// throws.
		if (callingCode == null) {
			return null;
		}
		// replaceAll takes a regular expression, so the plus sign is escaped as "\\+"; an
		// unescaped "+" would be an invalid pattern. Spaces are removed first, then plus signs.
		// For example, "+1 684" becomes "+1684" and then "1684".
		String callingCodeUnformatted = callingCode.replaceAll(" ", "")
				.replaceAll("\\+", "");
		// Shared codes such as "1", "7", "44", "47", "61", "212", "262" and "672" resolve to
		// whichever entry comes first in the search array, so changing the array order changes
		// which entry these inputs return.
		for (Country country : countries) {
			// The isEmpty guard means an input of only spaces and plus signs, or an empty string,
			// matches nothing and falls through to the exception. String.equals returns false for
			// a null argument, so an entry whose stored unformatted code is null is skipped.
			if (!callingCodeUnformatted.isEmpty() && callingCodeUnformatted.equals(country.getCallingCodeUnformatted())) {
				return country;
			}
		}
		// The original, un-normalized input is passed to the exception rather than the stripped
		// form.
		throw new FormatExceptionCode("Cannot find the Country Calling Code.", callingCode);
	}

	/**
	 * Every shown constant supplies a non-null name, so this getter does not return null for them.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Intended for ordering; it may differ from getName, as for "Bahamas, The".
	 */
	public String getSortName() {
		return sortName;
	}

	/**
	 * May return null or an empty string, depending on the entry.
	 */
	public String getFips10() {
		return fips10;
	}

	/**
	 * May return null for areas without ISO codes, and the value is not unique across entries.
	 */
	public String getIso3166Alpha2Code() {
		return iso3166Alpha2Code;
	}

	/**
	 * May return null, and the value is not unique across entries.
	 */
	public String getIso3166Alpha3Code() {
		return iso3166Alpha3Code;
	}

	/**
	 * Returns the boxed value or null. Compare results with equals, because codes above 127 are
	 * not guaranteed to be the same Short instance.
	 */
	public Short getIso3166NumericCode() {
		return iso3166NumericCode;
	}

	/**
	 * The exact string that findByUspsName matches. Passing this result back to findByUspsName
	 * returns the first entry with that name, which for a shared name may be a different entry.
	 */
	public String getUspsName() {
		return uspsName;
	}

	/**
	 * May return null. Several entries share a value, so it cannot be used as a unique key.
	 */
	public String getStanag1059() {
		return stanag1059;
	}

	/**
	 * Includes the leading dot and may return null.
	 */
	public String getTopLevelDomain() {
		return topLevelDomain;
	}

	/**
	 * The display form with "+" and spaces. It may be null or empty, so check it before formatting
	 * a telephone number.
	 */
	public String getCallingCode() {
		return callingCode;
	}

	/**
	 * The digits-only form computed in the constructor. For a shared code, passing this value to
	 * findByCallingCode returns the first entry in search order, which may not be this entry.
	 */
	public String getCallingCodeUnformatted() {
		return callingCodeUnformatted;
	}
}
