/*
 * Formats an implied-decimal column for writing. It takes the parent's text, swaps the last digit
 * for a letter or brace that also carries the sign, and then drops every hyphen. getStringValue
 * decides by the value's sign whether to do this or to return the parent's text unchanged, and
 * getEBCDIC does the swap using the two lookup tables. Zero counts as positive, and reading is not
 * supported.
 */
package com.milavik.cvf.commons.files;

import java.math.RoundingMode;

public class ColImpliedDecimalEBCDIC extends ColImpliedDecimal {
    /**
     * When true, zero and positive values keep the parent's text as is; negative values are
     * governed by the other flag.
     */
    protected final boolean doNotFormatPositiveNumbers;
    protected final boolean doNotFormatNegativeNumbers;

    public ColImpliedDecimalEBCDIC(String name, String valueIfNull, int newScale, RoundingMode roundingMode, String decimalFormatPattern, boolean doNotFormatPositiveNumbers, boolean doNotFormatNegativeNumbers) {
        super(name, valueIfNull, newScale, roundingMode, decimalFormatPattern);
        this.doNotFormatPositiveNumbers = doNotFormatPositiveNumbers;
        this.doNotFormatNegativeNumbers = doNotFormatNegativeNumbers;
    }

    /**
     * Maps one digit to its positive-sign character, e.g. 3 to 'C' and 0 to '{'. The caller parses
     * a single character, so only 0 to 9 can arrive here.
     */
    private static char lookupPositiveEBCDIC(int numericValue) {
        switch (numericValue) {
            case 0:
                return '{';
            case 1:
                return 'A';
            case 2:
                return 'B';
            case 3:
                return 'C';
            case 4:
                return 'D';
            case 5:
                return 'E';
            case 6:
                return 'F';
            case 7:
                return 'G';
            case 8:
                return 'H';
            case 9:
                return 'I';
            default:
                throw new RuntimeException("Unsupported numeric value: " + numericValue);
        }
    }

    /**
     * Same mapping for negative values, e.g. 3 to 'L' and 0 to '}'.
     */
    private static char lookupNegativeEBCDIC(int numericValue) {
        switch (numericValue) {
            case 0:
                return '}';
            case 1:
                return 'J';
            case 2:
                return 'K';
            case 3:
                return 'L';
            case 4:
                return 'M';
            case 5:
                return 'N';
            case 6:
                return 'O';
            case 7:
                return 'P';
            case 8:
                return 'Q';
            case 9:
                return 'R';
            default:
                throw new RuntimeException("Unsupported numeric value: " + numericValue);
        }
    }

    @Override
    public String getStringValue() {
        if (value == null) {
            return valueIfNull;
        }
        String result = super.getStringValue();
        switch (value.signum()) {
            case 0:
            case 1:
                return doNotFormatPositiveNumbers ? result : getEBCDIC();
            case -1:
                return doNotFormatNegativeNumbers ? result : getEBCDIC();
        }
        // Should never get here, the preceding switch should have returned
        throw new RuntimeException("Unknown signum: " + value.signum());
    }

    /**
     * Recomputes the parent text and parses its last character as a digit; a non-digit last
     * character makes Integer.valueOf throw NumberFormatException. Trace: if the parent gives
     * "-12.34" for a negative value, the last '4' becomes 'M', giving "-12.3M", and removing
     * hyphens yields "12.3M".
     */
    private String getEBCDIC() {
        String result = super.getStringValue();
        char[] characterArray = result.toCharArray();
        int lastCharacterIndex = characterArray.length - 1;
        char lastChar = characterArray[lastCharacterIndex];
        Integer lastNumericValue = Integer.valueOf(String.valueOf(lastChar));
        boolean isNegative = (value.signum() < 0);
        char newLastChar;
        if (isNegative) {
            newLastChar = lookupNegativeEBCDIC(lastNumericValue);
        } else {
            newLastChar = lookupPositiveEBCDIC(lastNumericValue);
        }
        characterArray[lastCharacterIndex] = newLastChar;
        String preformattedResult = String.valueOf(characterArray);
        // The sign now lives in the last character, so the minus is removed; replaceAll reads "-"
        // as a regex, which matches a literal hyphen.
        String sanitizedResult = preformattedResult.replaceAll("-", "");
        return sanitizedResult;
    }

    /**
     * This column only produces output: both read paths throw, so reading a record that contains
     * it fails.
     */
    @Override
    public boolean readValueDelimited() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void readString(String string) {
        throw new UnsupportedOperationException();
    }
}
