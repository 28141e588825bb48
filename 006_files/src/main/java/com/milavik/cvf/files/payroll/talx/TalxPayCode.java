/*
 * Lists the pay codes, each paired with a fixed display string that getDisplayValue returns.
 */
package com.milavik.cvf.files.payroll.talx;

public enum TalxPayCode {
    BLANK(""),
    ADJUST_CURRENT_RECORD("A"),
    REPLACE_EXISTING_RECORD("R");

    /**
     * Set once in the constructor and final, so each constant's string cannot change.
     */
    private final String displayValue;

    private TalxPayCode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
