/*
 * Joins a fixed array of columns into one delimited line for writing and reads such lines back
 * column by column. setReader must run before readRecord, because it hands each column the shared
 * reader and the delimiter that ends its field. clearRecord resets all columns between records.
 */
package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.text.EncodeString;
import com.milavik.cvf.commons.text.UtilString;

import java.io.Reader;

public class DelimitedRecord {
    private final Column[] columns;
    private final CharSequence columnDelimiter;
    private final CharSequence recordDelimiter;
    private EncodeString[] columnGetProcessors;

    public DelimitedRecord(Column[] columns, CharSequence columnDelimiter, CharSequence recordDelimiter) {
        this.columns = columns;
        this.columnDelimiter = columnDelimiter;
        this.recordDelimiter = recordDelimiter;
        this.columnGetProcessors = new EncodeString[0];
    }

    public DelimitedRecord(Column[] columns, CharSequence columnDelimiter, CharSequence recordDelimiter,
                           EncodeString[] columnGetProcessors) {
        this(columns, columnDelimiter, recordDelimiter);
        this.columnGetProcessors = columnGetProcessors;
    }

    public void clearRecord() {
        for (Column column: columns) {
            column.clearValue();
        }
    }

    public String getRecordValue() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int columnIndex = 0; columnIndex < columns.length; columnIndex++) {
            // Each column's own processors run inside getStringValue, then the record-wide
            // processors run on that result. For two columns giving a and b, with a comma as
            // column delimiter and a newline as record delimiter, the output is a,b followed by a
            // newline.
            stringBuilder.append(UtilString.processString(columns[columnIndex].getStringValue(), columnGetProcessors));
            if (columnIndex != columns.length - 1) {
                stringBuilder.append(columnDelimiter);
            }
        }
        return stringBuilder.toString() + recordDelimiter;
    }

    public void setReader(Reader reader) {
        for (int columnIndex = 0; columnIndex < columns.length; columnIndex++) {
            if (columnIndex != columns.length - 1) {
                columns[columnIndex].setReader(reader, columnDelimiter);
            } else {
                // The last field ends at the record delimiter rather than the column delimiter.
                columns[columnIndex].setReader(reader, recordDelimiter);
            }
        }
    }

    private String getColumnName(int columnIndex) {
        // Builds a 1-based label, e.g. index 0 named id gives column 1 "id".
        return "column " + (columnIndex + 1) + " \"" + columns[columnIndex].getName() + "\"";
    }

    public boolean readRecord() {
        for (int columnIndex = 0; columnIndex < columns.length; columnIndex++) {
            boolean foundField;
            try {
                foundField = columns[columnIndex].readValueDelimited();
            } catch (Exception exception) {
                throw new RuntimeException("Error reading column " + getColumnName(columnIndex) +
                        (exception.getMessage() == null ? "" : ": " + exception.getMessage()), exception);
            }
            if (!foundField) {
                // Nothing read at the first column means the input ended cleanly, so false is
                // returned. A miss at a later column means a partial record, so it throws.
                if (columnIndex == 0) {
                    return false;
                } else {
                    throw new RuntimeException("The record ended at " + getColumnName(columnIndex) +
                            " before all " + columns.length + " columns were read.");
                }
            }
        }
        return true;
    }
}
