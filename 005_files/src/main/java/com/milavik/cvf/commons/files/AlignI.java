package com.milavik.cvf.commons.files;

/**
 * This code defines method that allow a {@link Column} to read and write a filed from
 * the {@link Record}.  It also supports the creation of alignment maps
 * for record maps.
 *
 * The {@link AlignConstant} implementation of this is used for fields
 * that hold a constant value, such as markers.  The {@link Align}
 * implementation is used to align strings by adding extra characters
 * when needed (can justify to the left or right, as well as offset the
 * beginning and end of the field).
 */
public interface AlignI
{
   /**
    * This is called once, when the column is added to the record. This
    * method provides information that allows for parsing each column
    * value from the {@link #readValueFromRecord(String)} and for writing
    * each column value {@link #saveValueToRecord(char[])}.
    * 
    * @param column Column where to read from and write to.
    * @param start Start of the column value in the record (string.substring(start,end)).
    * @param end End of the column value (exclusive) in the record (end of string.substring(start,end)).
    */
   public void setFixedPosCol(Column column, int start, int end);

   /**
    * This is for reading a string value from the record and putting
    * it in the column.  This is only used for fixed with columns.
    * 
    * @param record The record from which to read this column's value.
    * @throws FormatExceptionSubstring
    */
   public void readValueFromRecord(String record);

   /**
    * This saves the column's value (getStringValue()) into the new
    * record that the {@link RecordToString#toRecord()} is building.
    *
    * @param record The new record being populated with column data.
    * @throws FormatExceptionNull
    * @throws FormatExceptionLength
    */
   public void saveValueToRecord(char[] record);

   /**
    * Passes the record's filler for this field.
    * 
    * @param recordFillerWithinField The record filler, or null when the record has none.
    */
   public void setFillerRecordField(CharSequence recordFillerWithinField);

   /**
    * This will be used to pass the length of the record map fill
    * string, so that the {@link RecordToString#getRecordMap()} code
    * can subtract that from the column length when reading the column
    * filler string.
    * 
    * Returns how many characters will be added to the record by
    * outputing the record map characters for this field (the
    * 'columnFiller' argument in {@link
    * #setRecordMap(char[],CharSequence)}.
    */
   public int getRecordMapFillLength();

   /**
    * This will fill in the alignment for this column with characters
    * for a field map to display it's value (will not display the
    * column value, just how the space used by the column will be used
    * on the record).
    * 
    * @param recordMap Char array for the record map parts:
    * ([{<)(~column value~)>}]
    * @param columnFiller String used to create the filler between the
    *        column parts.  Whenever
    *        the string's last character is reached, loop back to the
    *        first character.  All filler characters within the
    *        beginning of the column will come before the value
    *        filler, all filler characters within the column end will
    *        come after the filler.  The value filler characters will
    *        be used repeatedly if longer than the value filler length
    *        (column width and/or length offsets).
    * @throws RuntimeException when fill lengths do not match the
    *         column length (does not apply to all implementations)
    */
   public void setRecordMap(char[] recordMap, CharSequence columnFiller);
}
