package com.milavik.cvf.commons.files;

/**
 * Fixed-width layout for one column. start, end and length may hold the negative *_CALC markers,
 * which mean the value is computed from the line.
 */
public class FixedPosCol  {
    public static final byte END_CALC = -2; // position calculated from END, includes remainder of field
    public static final byte LEN_CALC = -3; // length calc from line, includes remainder of field
    public static final byte START_CALC = -4; // start calc from END
    private final Column column;
    private final int start;
    private final int end;
    private final int length;
    private final AlignI alignI;

    public FixedPosCol(int start, int end, int length, AlignI alignI, Column column) {
        this.start = start;
        this.end = end;
        this.length = length;
        this.alignI = alignI;
        this.column = column;
    }

    public int getEnd() {
        return end;
    }

    public int getLength() {
        return length;
    }

    public int getStart() {
        return start;
    }

    public Column getColumn() {
        return column;
    }

    public AlignI getAlign() {
        return alignI;
    }
}
