/*
 * Holds record counts for types named B1, B2, B3, B4, E1, E2, E3, P1, P2, P3 and S1, plus
 * gross-wage sums for P1, P2 and P3. It is a plain mutable bean with one getter and setter per
 * field. Nothing is computed here: the caller must set each count and sum, and any field left
 * unset reads back as null rather than zero. No field is checked against another, so a P1 count
 * and its gross sum can disagree unless the caller keeps them in step.
 */
package com.milavik.cvf.files.payroll.talx;

import java.math.BigDecimal;

public class TalxBatchOrTotalRecord {

    /**
     * Counts are Long objects, not long, so an unset count stays null; code that adds to one must
     * first start it at zero.
     */
    private Long TotalB1Records;
    private Long TotalB2Records;
    private Long TotalB3Records;
    private Long TotalB4Records;
    private Long TotalP1Records;
    private Long TotalE1Records;
    private Long TotalE2Records;
    private Long TotalE3Records;
    /**
     * Sums use BigDecimal so money keeps exact decimal digits; the scale is whatever the caller
     * passes, since the setter does no rounding.
     */
    private BigDecimal TotalGrossforP1Records;
    private Long TotalP2Records;
    private BigDecimal TotalGrossforP2Records;
    private Long TotalS1Records;
    private Long TotalP3Records;
    private BigDecimal TotalGrossforP3Records;

    public Long getTotalB1Records() {
        return TotalB1Records;
    }

    public void setTotalB1Records(Long totalB1Records) {
        // The parameter name is lowercase and the field name is capitalized, so the bare
        // assignment reaches the field without needing this.
        TotalB1Records = totalB1Records;
    }

    public Long getTotalB2Records() {
        return TotalB2Records;
    }

    public void setTotalB2Records(Long totalB2Records) {
        TotalB2Records = totalB2Records;
    }

    public Long getTotalB3Records() {
        return TotalB3Records;
    }

    public void setTotalB3Records(Long totalB3Records) {
        TotalB3Records = totalB3Records;
    }

    public Long getTotalB4Records() {
        return TotalB4Records;
    }

    public void setTotalB4Records(Long totalB4Records) {
        TotalB4Records = totalB4Records;
    }

    public Long getTotalP1Records() {
        return TotalP1Records;
    }

    public void setTotalP1Records(Long totalP1Records) {
        TotalP1Records = totalP1Records;
    }

    public Long getTotalE1Records() {
        return TotalE1Records;
    }

    public void setTotalE1Records(Long totalE1Records) {
        TotalE1Records = totalE1Records;
    }

    public Long getTotalE2Records() {
        return TotalE2Records;
    }

    public void setTotalE2Records(Long totalE2Records) {
        TotalE2Records = totalE2Records;
    }

    public Long getTotalE3Records() {
        return TotalE3Records;
    }

    public void setTotalE3Records(Long totalE3Records) {
        TotalE3Records = totalE3Records;
    }

    public BigDecimal getTotalGrossforP1Records() {
        return TotalGrossforP1Records;
    }

    public void setTotalGrossforP1Records(BigDecimal totalGrossforP1Records) {
        TotalGrossforP1Records = totalGrossforP1Records;
    }

    public Long getTotalP2Records() {
        return TotalP2Records;
    }

    public void setTotalP2Records(Long totalP2Records) {
        TotalP2Records = totalP2Records;
    }

    public BigDecimal getTotalGrossforP2Records() {
        return TotalGrossforP2Records;
    }

    public void setTotalGrossforP2Records(BigDecimal totalGrossforP2Records) {
        TotalGrossforP2Records = totalGrossforP2Records;
    }

    public Long getTotalS1Records() {
        return TotalS1Records;
    }

    public void setTotalS1Records(Long totalS1Records) {
        TotalS1Records = totalS1Records;
    }

    public Long getTotalP3Records() {
        return TotalP3Records;
    }

    public void setTotalP3Records(Long totalP3Records) {
        TotalP3Records = totalP3Records;
    }

    public BigDecimal getTotalGrossforP3Records() {
        return TotalGrossforP3Records;
    }

    public void setTotalGrossforP3Records(BigDecimal totalGrossforP3Records) {
        TotalGrossforP3Records = totalGrossforP3Records;
    }
}
