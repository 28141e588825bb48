package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.text.UtilString;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * This class is used to work with a record with values at a specified fixed position in a character stream. The fixed position is represented by an array of
 * {@link FixedPosCol FixedPosCols} which have an associated column.
 * 
 * To use this class, create an array of the {@link FixedPosCol} objects representing your columns and start/length postion defintions and construct an instance of this class using this array.
 * Then for each record that you want to work with use the methods as described below to set the record values and/or get a string value for the record to be 
 * written to an output stream.
 * 
 * To assist in the debugging of flat-file/record based inputs and outputs the method {@link #getRecordMap()} exists to give a representation of the record
 * structure. This method shows a character by character representation of the record such that you can easily and graphicasally see where fields overlap or
 * were left out (or are intended to be left out). The method {@link #getRecordMapLegend()} can be used to help decipher the map if one or more short (2-field or 1-field wide) fields are used or if
 * very long and very short fields are in the same map.   
 * 
 */
@SuppressWarnings("rawtypes")
public class FixedPositionRecord {

    /**
     * Low-ordered characters used as part of the scheme to map very long fields in a record.
     */
    private static final char[] fieldCharsLow = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

    /**
     * High-ordered characters used as part of the scheme to map very long fields in a record.
     */
    private static final char[] fieldCharsHigh = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * The characters to be used to fill in any record fields that are part of the record structure but may not have a defined column.
     */
    private final CharSequence recordFiller;

    /**
     * The characters to be used at the end of every record value.
     */
    private final CharSequence recordDelimiter;

    /**
     * If this member variable is true then the fields need to be defined in the order that they appear in the record. 
     * If this member variable is false then the order that the columns are defined in is not relivant.
     * 
     * Setting this member variable to true will ensure that the arrangement of the record is easily understood by everyone and will
     * prvent other erros when adding new fields and columns to a record layout.
     */
    private final boolean requireColumnsToBeInOrder;

    /**
     * These are kept parallel to columnSetups, so the same index refers to the same column in
     * both.
     */
    private FixedPosCol[] fixedPosCols;

    /**
     * An array of internal objects that describe the structure of the record.
     */
    private ColumnSetup[] columnSetups;
    
    /**
     * When 0 is passed in, setup replaces it with the end of the last column.
     */
    private int recordLength;

    /**
     * The last record that was set, with every successfully read field overwritten by the blank record template.
     */
    private char[] unreadRecord;
    
    /**
     * A character array representing an empty record as per the definition of the record structure.
     */
    private char[] blankRecordTemplate;
    
    private InputStreamReader inputStreamReader;

    public FixedPositionRecord(FixedPosCol[] fixedPositionColumns, CharSequence recordFiller, CharSequence recordDelimiter) {
        this(fixedPositionColumns, recordFiller, recordDelimiter, 0);
    }

    /**
     * Create a record with fixed postion fields.
     * The columns must appear in order and cannot overlap. For example, if the start and end values are to be specified, once
     * column B's end has been defined ( end - start + 1 = the lenght)  column C must start after column B's end.
     * 
     * If only the length is given for a column, then its start will be the previous column's end + 1. 
     * 
     * If the record length is 0 it is determined from the end of the last column.
     * 
     * When the record is printed the record filler will be used in any position in the record that does not have a mapped field defined for the position.
     */
    public FixedPositionRecord(FixedPosCol[] fixedPositionColumns, CharSequence recordFiller, CharSequence recordDelimiter, int recordLength) {
        this(fixedPositionColumns, recordFiller, recordDelimiter, recordLength, true);
    }

    public FixedPositionRecord(FixedPosCol[] fixedPositionColumns, CharSequence recordFiller, CharSequence recordDelimiter, int recordLength, boolean requireColumnsToBeInOrder) {
        this.recordFiller = recordFiller;
        this.recordDelimiter = recordDelimiter;
        this.recordLength = recordLength;
        this.requireColumnsToBeInOrder = requireColumnsToBeInOrder;
        this.setFixedPositionColumns(fixedPositionColumns);
        this.unreadRecord = null;
    }

    /**
     * This method returns a string of length or 1 or 2 containing characters that will be used for the record mapping feature. 
     * @see {@link #getRecordMap()} and {@link #getRecordMapLegend()}
     */
    private static String getMapFillString(int legendIndex) {
        // Indexes below 36 map to a single character, so 0 becomes "A" and 35 becomes "9".
        if (legendIndex < fieldCharsLow.length) {
            return Character.toString(fieldCharsLow[legendIndex]);
        } else {
            // Past the 36 single characters, two-character codes are built. For example, index 40
            // gives high 1 and low 4, which is "bE". Past 62 * 36 - 1 the high table runs out.
            int high = legendIndex / fieldCharsLow.length;
            int low = legendIndex % fieldCharsLow.length;
            return Character.toString(fieldCharsHigh[high]) + Character.toString(fieldCharsLow[low]);
        }
    }

    private void setFixedPositionColumns(FixedPosCol[] fixedPositionColumns) {
        this.fixedPosCols = fixedPositionColumns;
        // One setup is made per column, and each keeps the same index as its column.
        this.columnSetups = new ColumnSetup[fixedPositionColumns.length];
        // Positions are 1-based during this loop and are converted to 0-based at the end of each
        // pass.
        int nextStart = 1;
        for (int columnIndex = 0; columnIndex < fixedPositionColumns.length; columnIndex++) {
            FixedPosCol fixPosCol = fixedPositionColumns[columnIndex];
            ColumnSetup columnSetup = new ColumnSetup();
            columnSetups[columnIndex] = columnSetup;
            
            // undefined values are marked as -4 for the start, -2 for the end and -3 for the length
            if (fixPosCol.getStart() != FixedPosCol.START_CALC && fixPosCol.getEnd() == FixedPosCol.END_CALC && fixPosCol.getLength() != FixedPosCol.LEN_CALC) {
                // StartLength
                columnSetup.start = fixPosCol.getStart();
                columnSetup.length = fixPosCol.getLength();
                // Here end is exclusive and 1-based. For example, start 5 and length 5 give end
                // 10, which also becomes the next default start.
                columnSetup.end = columnSetup.start + columnSetup.length;
            } else if (fixPosCol.getStart() != FixedPosCol.START_CALC && fixPosCol.getEnd() != FixedPosCol.END_CALC && fixPosCol.getLength() == FixedPosCol.LEN_CALC) {
                // StartEnd
                columnSetup.start = fixPosCol.getStart();
                // A given end is inclusive and 1-based, so one is added to make it exclusive. For
                // example, start 5 and end 9 give end 10 and length 5.
                columnSetup.end = fixPosCol.getEnd() + 1;
                columnSetup.length = columnSetup.end - columnSetup.start;
            } else if (fixPosCol.getStart() != FixedPosCol.START_CALC && fixPosCol.getEnd() != FixedPosCol.END_CALC && fixPosCol.getLength() != FixedPosCol.LEN_CALC) {
                // StartEndLength
                columnSetup.start = fixPosCol.getStart();
                columnSetup.end = fixPosCol.getEnd() + 1;
                columnSetup.length = fixPosCol.getLength();
                // When all three values are given they must agree, with end treated as inclusive.
                if (columnSetup.length != columnSetup.end - columnSetup.start) {
                    throw new RuntimeException("The column \"" + fixPosCol.getColumn().getName() + "\" (" + (columnIndex + 1)
                            + ") has a length of " + columnSetup.length + " but the start and end values suggest a length of " + (columnSetup.end - columnSetup.start)
                            + ".");
                }
            } else if (fixPosCol.getStart() == FixedPosCol.START_CALC && fixPosCol.getEnd() == FixedPosCol.END_CALC && fixPosCol.getLength() != FixedPosCol.LEN_CALC) {
                // Length
                columnSetup.start = nextStart;
                columnSetup.length = fixPosCol.getLength();
                columnSetup.end = columnSetup.start + columnSetup.length;
            } else {
                throw new RuntimeException("Must specify start/length, start/end, start/end/length, or length in column \"" + fixPosCol.getColumn().getName() + "\" (" + (columnIndex + 1) + ").");
            }
            
            // When order is not required, columns may come in any order. Overlap is still rejected
            // later, by validateColumnSetup.
            if (this.requireColumnsToBeInOrder) {
                if (columnSetup.start < nextStart) {
                    throw new RuntimeException("The column \"" + fixPosCol.getColumn().getName() + "\" (" + (columnIndex + 1) + ") starts at position " + columnSetup.start
                            + " but the columns that were added before this one put the minimum start position at " + nextStart + ".");
                }
            }
            // The next column's default start, and the in-order check, use the 1-based exclusive
            // end before it is shifted to a 0-based index below.
            nextStart = columnSetup.end;
            // the start and end values are used to walk through the character array to parse out the values so we need to decrement
            // the start and end values to account for the first index of the array being 0.
            columnSetup.start--;
            columnSetup.end--;
        }
        // Now that all columns have been added determine the full length of the record if needed.
        if (this.recordLength == 0) {
            // nextStart is one past the last column's end, so a last column ending at position 20
            // gives a record length of 20. Only the last column counts, even if columns are out of
            // order.
            this.recordLength = nextStart - 1;
        }
        // create the blank template.
        if (this.recordFiller == null) {
            this.blankRecordTemplate = new char[this.recordLength + this.recordDelimiter.length()];
        } else {
            // The template covers the record plus the delimiter length. getRecordValue overwrites
            // the tail with the delimiter, while setRecordValue leaves it as filler.
            this.blankRecordTemplate = UtilString.fillChars(this.recordFiller, this.recordLength + this.recordDelimiter.length());
        }
        // add the blank record value as the record filler to the aligns so that the ENDs will be padded.
        for (int columnIndex = 0; columnIndex < fixedPositionColumns.length; columnIndex++) {
            FixedPosCol fixPosCol = fixedPositionColumns[columnIndex];
            AlignI alignI = fixPosCol.getAlign();
            ColumnSetup columnSetup = columnSetups[columnIndex];
            if (this.recordFiller != null) {
                // Each align gets the slice of the blank template under its own column so it can
                // pad values. This is skipped when there is no filler.
                alignI.setFillerRecordField(new String(this.blankRecordTemplate, columnSetup.start, columnSetup.length));
            }
            // From here on start and end are 0-based, with start inclusive and end exclusive.
            alignI.setFixedPosCol(fixPosCol.getColumn(), columnSetup.start, columnSetup.end);
        }
        // Overlaps are only detected after the aligns have been configured. A column ending beyond
        // recordLength causes an ArrayIndexOutOfBoundsException here rather than the overlap
        // message.
        this.validateColumnSetup();
        this.setMap();
    }
    
    private void validateColumnSetup() {
        // Each cell holds the index of the column that owns that position, or -1 for none. This
        // lets the error message name both overlapping columns.
        int[] charColumnMap = new int[this.recordLength];
        for (int columnIndex = 0; columnIndex < charColumnMap.length; columnIndex++) {
            charColumnMap[columnIndex] = -1;
        }
        for (int columnIndex = 0; columnIndex < this.columnSetups.length; columnIndex++) {
            // in order to be able to report an error clean and clear each position in the charColumnMap is marked with the column index.
            FixedPosCol fixPosCol = this.fixedPosCols[columnIndex];
            ColumnSetup columnSetup = this.columnSetups[columnIndex];
            for (int columnCharIndex = columnSetup.start; columnCharIndex < columnSetup.end; columnCharIndex++) {
                if (charColumnMap[columnCharIndex] != -1) {
                    throw new RuntimeException("The column \"" + fixPosCol.getColumn().getName()
                            + "\" (" + (columnIndex + 1) + ") overlaps with column \"" + this.fixedPosCols[charColumnMap[columnCharIndex]].getColumn().getName() + "\" (" + (charColumnMap[columnCharIndex] + 1) + ") at position " + (columnCharIndex + 1) + ".");
                }
                charColumnMap[columnCharIndex] = columnIndex;
            }
        } 
        // Without a filler there would be nothing to write into unmapped positions, so every
        // position must be covered by some column.
        if (this.recordFiller == null) {
            for (int columnCharIndex = 0; columnCharIndex < charColumnMap.length; columnCharIndex++) {
                if (charColumnMap[columnCharIndex] == -1) {
                    throw new RuntimeException("The position " + (columnCharIndex + 1) + " does not have a column mapped to it and there is no record filler.");
                }
            }
        }
    }
    
    private void setMap() {
        int legendIndex = 0;
        for (int columnIndex = 0; columnIndex < this.columnSetups.length; columnIndex++) {
            FixedPosCol fixPosCol = this.fixedPosCols[columnIndex];
            ColumnSetup columnSetup = this.columnSetups[columnIndex];
            Column column = fixPosCol.getColumn();
            if (column instanceof ColConstant) {
                columnSetup.mapLegendName = null;
                // Constant columns show their value on the map and never get a legend entry.
                columnSetup.mapFillString = column.getStringValue();
            } else {
                // The name is written in full, padded with '#', only when it fits within the
                // length left after the align's own map fill length. Otherwise a short legend code
                // is used.
                if ((columnSetup.length - fixPosCol.getAlign().getRecordMapFillLength()) >= column.getName().length()) {
                    columnSetup.mapLegendName = null;
                    columnSetup.mapFillString = column.getName().replace(' ', '_') + UtilString.repeatChar('#', columnSetup.length - fixPosCol.getAlign().getRecordMapFillLength() - column.getName().length());
                } else {
                    columnSetup.mapLegendName = column.getName();
                    // legendIndex only advances for columns that need a legend, so codes are given
                    // out in column order, starting at "A".
                    columnSetup.mapFillString = getMapFillString(legendIndex);
                    legendIndex++;
                }
            }
        }
    }
    
    /**
     * Since different columns in an input may be mapped to columns in the resulting output, it is possible to confused a well written input with a poorly written one. To help
     * the the user figure out if there was intent to map a column to more than one position in the record or if there was a mistake in the setup then the programmer can call
     * this function to ensure that no output column is used more than once by this object.
     */
    public void throwExceptionIfOutputColumnUsedMoreThanOnce() {
        for (int columnIndex1 = 0; columnIndex1 < this.fixedPosCols.length; columnIndex1++) {
            FixedPosCol fixPosCol1 = this.fixedPosCols[columnIndex1];
            for (int columnIndex2 = columnIndex1 + 1; columnIndex2 < this.fixedPosCols.length; columnIndex2++) {
                FixedPosCol fixPosCol2 = this.fixedPosCols[columnIndex2];
                // Columns are compared by reference, so two distinct objects with the same name do
                // not count as duplicates. Every pair is checked, so the cost grows with the
                // square of the number of columns.
                if (fixPosCol1.getColumn() == fixPosCol2.getColumn()) {
                    throw new RuntimeException("The column \"" + fixPosCol1.getColumn().getName() + "\" (" + (columnIndex1 + 1)
                            + ") has the same OutputColumn as the column \"" + fixPosCol2.getColumn().getName() + "\" (" + (columnIndex2 + 1) + ").");
                }
            }
        }
    }
    
    /**
     * Clear the value for all of the columns.
     */
    public void clearRecord() {
        for (FixedPosCol fixedPosCol : this.fixedPosCols) {
            fixedPosCol.getColumn().clearValue();
        }
    }
    
    /**
     * Return the value of the record based on the values of the underlying Output Columns. 
     */
    public String getRecordValue() {
        char[] record = new char[this.blankRecordTemplate.length];
        System.arraycopy(this.blankRecordTemplate, 0, record, 0, record.length);
        int recordDelimiterIndex = 0;
        // The delimiter fills the positions after recordLength, in order. The template length
        // guarantees it fits exactly.
        for (int recordCharIndex = this.recordLength; recordCharIndex < record.length; recordCharIndex++) {
            record[recordCharIndex] = this.recordDelimiter.charAt(recordDelimiterIndex);
            recordDelimiterIndex++;
        }
        // Aligns write in array order, so a later column would overwrite an earlier one.
        // validateColumnSetup rules out any overlap.
        for (FixedPosCol fixedPosCol : this.fixedPosCols) {
            fixedPosCol.getAlign().saveValueToRecord(record);
        }
        return new String(record);
    }
    
    /**
     * Set or reset the record value. After setting the record the values from the record should be obtained from the underlying columns.
     * @param record
     */
    public void setRecordValue(String record) {
        this.unreadRecord = record.toCharArray();
        // The array is copied before the length check, so a record that is too long still replaces
        // unreadRecord before the exception is thrown.
        if (record.length() > blankRecordTemplate.length) {
            throw new RuntimeException("The record string (" + record.length() + ") supplied is longer than the record (" + blankRecordTemplate.length + ").");
        }
        for (int columnIndex = 0; columnIndex < this.columnSetups.length; columnIndex++) {
            ColumnSetup columnSetup = this.columnSetups[columnIndex];
            try {
                // This passes the original string, not the char array. Only a read that succeeds
                // blanks its field in unreadRecord, so after a failure the remaining fields stay
                // marked as unread.
                this.fixedPosCols[columnIndex].getAlign().readValueFromRecord(record);
                // If we made it though the read then overwrite the "unread" field with the blank record template. 
                System.arraycopy(this.blankRecordTemplate, columnSetup.start, unreadRecord, columnSetup.start, columnSetup.length);
            } catch (Exception exception) {
                // The first failing column aborts parsing. Columns after it are not read, and
                // their old values stay in place.
                throw new RuntimeException("Exception when parsing column \"" + this.fixedPosCols[columnIndex].getColumn().getName() + "\".", exception);
            }
        } 
    }

    /**
     * Return a representation of the record structure. All unmapped positions will be shown as spaces and all fields will be shown as the field name if there is room.
     * All fields that do not fit on this "map" will be shown as a one or two letter string; use {@link #getRecordMapLegend()} to decipher them.  
     */
    public String getRecordMap() {
        // The map covers only recordLength, without the delimiter. Positions with no column stay
        // as spaces.
        char[] recordMap = new char[this.recordLength];
        for (int recordIndex = 0; recordIndex < recordMap.length; recordIndex++) {
            recordMap[recordIndex] = ' ';
        }
        for (int columnIndex = 0; columnIndex < this.columnSetups.length; columnIndex++) {
            ColumnSetup columnSetup = this.columnSetups[columnIndex];
            this.fixedPosCols[columnIndex].getAlign().setRecordMap(recordMap, columnSetup.mapFillString);
        }
        return new String(recordMap);
    }

    public String[] getRecordMapLegend() {
        ArrayList<String> recordMapLegend = new ArrayList<String>(this.columnSetups.length);
        for (ColumnSetup columnSetup : this.columnSetups) {
            // Only columns whose name did not fit are listed, each as "code = name".
            if (columnSetup.mapLegendName != null) {
                recordMapLegend.add(columnSetup.mapFillString + " = " + columnSetup.mapLegendName);
            }
        }
        return recordMapLegend.toArray(new String[0]);
    }
    
    public String getUnreadRecord() {
        // This throws a NullPointerException until a record has been set.
        return new String(this.unreadRecord);
    }
    
    public int getUnreadCharCount() {
        if (this.unreadRecord == null) {
            return 0;
        } else {
            int unreadCharCount = 0;
            for (int unreadRecordCharIndex = 0; unreadRecordCharIndex < this.unreadRecord.length; unreadRecordCharIndex++) {
                // A character counts as unread when it differs from the blank template. Unread
                // content that happens to equal the filler is not counted.
                if (this.blankRecordTemplate[unreadRecordCharIndex] != this.unreadRecord[unreadRecordCharIndex]) {
                    unreadCharCount++;
                }
            }
            return unreadCharCount; 
        }
    }
    
    public void setInputStreamReader(InputStreamReader inputStreamReader) {
        this.inputStreamReader = inputStreamReader;
    }
    

    public boolean readRecord() throws IOException {
        char[] record = new char[blankRecordTemplate.length];
        int charsRead = inputStreamReader.read(record);
        // A null reader causes a NullPointerException before this check, so setInputStreamReader
        // must be called first.
        if (charsRead == -1) {
            return false;
        } else {
            while (charsRead < record.length) {
                int moreRead = inputStreamReader.read(record, charsRead, record.length - charsRead);
                if (moreRead == -1) {
                    break;
                }
                charsRead += moreRead;
            }
            this.setRecordValue(new String(record, 0, charsRead));
            return true;
        }
    }

    /**
     * This class is simply a struct that would otherwise have to be a bunch of arrays for all of the values used in this package. The forms of all
     * variables mimic that used in the String class's substring methods where the start index iclusive and the end index is exclusive. 
     */
    @SuppressWarnings("unused")
    private static class ColumnSetup {
        /**
         * The 0-based start index, inclusive, once setup is finished.
         */
        int start;
        /**
         * The 0-based end index, exclusive, once setup is finished.
         */
        int end;
        int length;
        /**
         * This is the name padded with '#', a legend code, or a constant's value.
         */
        String mapFillString;
        /**
         * This is null unless the map uses a legend code for the column.
         */
        String mapLegendName;
    }

}
