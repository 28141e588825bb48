package com.milavik.cvf.commons.files;

import com.milavik.cvf.commons.exceptions.FormatExceptionLength;
import com.milavik.cvf.commons.exceptions.FormatExceptionNull;
import com.milavik.cvf.commons.text.UtilString;

/**
 * This AlignI implementation supports left and right column to record
 * alignment.
 *
 * When the column is aligned left, the empty spaces are added to the right.  When the
 * column is aligned right, the empty spaces are added to the left.  When the column
 * is fixed, then any mismatch in string and column length can result in an exception.
 *
 * See {@link AlignConstant} to see alignment for a field that is constant
 *   (holds a constant value).
 */
public class Align implements AlignI
{
   // For the justify argument below.
   /** Left justify and align the column to the record. */
   public static final byte JUSTIFY_LEFT = 1;
   /** Right justify and align the column to the record. */
   public static final byte JUSTIFY_RIGHT = 2;
   /**
    * Exact fill only requires that the column value and record size
    * match.  Exact fill will be more efficient, but will also store
    * the value regardless of the column length; this can result in
    * record values of the wrong size, which may cause problems when
    * reading.  Unless the usage requires performance and spaces at
    * each end of the column, then it's recommended to use a JUSTIFY_
    * instead.
    */
   public static final byte JUSTIFY_EXACTFILL = 3;

   /** The alignment */
   private final byte justify;
   /** Character to fill spaces that the column cannot reach. */ 
   private CharSequence filler;
   /** Character to fill spaces that a value cannot fill. */ 
   private CharSequence fillerRead;
   /**
    * Starting index of the substring of this record for the column
    * value (includes offsets).
    */
   private int readStart;
   /**
    * Ending index of the substring of this record for the column value
    * (includes offsets).  This value is not included in the read
    * substring (string.substring(readStart,readEnd)).
    */
   private int readEnd;
   /**
    * Starting index in the record for writing the column string
    * data.  This value can be different from readStart when the
    * offset is positive and non-zero.
    */
   private int writeStart;
   /**
    * Ending index in the record for writing the column string data. 
    * This value can be different from readEnd when the offset is
    * positive and non-zero.  This value is not included in the write
    * string (newRecordString.substring(writeStart,writeEnd)).
    */
   private int writeEnd;
   /** Column used to read and write column data. */
   private Column column;
   /** The character length of the column data that is allowed to write.  */
   private int writeLength;
   /** Set to true to make the column data to the length of the column width (when JUSTIFY_RIGHT or JUSTIFY_LEFT). */
   private boolean truncate;
   /**
    * If a value is set to null and the Column has a value that cannot
    * be read from the Record (fillerRecordField = null), then it
    * cannot write null to the Record (it allows a null value to write
    * a filler since the filler can be used to read the null back in).
    * That's determined by fillerRecordField.  When fillerRecordField
    * is null, then when this value is true, a null will be allowed to
    * write out as filler and will read in as null as well.  When this
    * value is false, a null cannot be written (exception will occur).
    */
   private boolean passNullToRecord;
   /**
    * The number of characters to write within the field, between the
    * left side of the field and the beginning of the column value. 
    * Offsets help handle un-needed digits.  The length of filler
    * (needed for {@link
    * AlignI#saveValueToRecord(char[])} and {@link
    * AlignI#setRecordMap(char[],CharSequence)}) will be
    * shortened by this value.
    */
   private int writeOffsetLeft;
   /**
    * The number of characters to write within the field, between the
    * right side of the field and the end of the column value.  Offsets
    * help handle un-needed digits.  The length of filler (needed for
    * {@link
    * AlignI#saveValueToRecord(char[])} and {@link
    * AlignI#setRecordMap(char[],CharSequence)}) will be
    * shortened by this value.
    */
   private int writeOffsetRight;
   /** The column filler value supports null within the column filler. */
   private boolean recordSupportsNull;

   /**
    * Create an Align object from the JUSTIFY_ code.  It's not
    * recommended to use this constructor (use {@link
    * RecordBuilderFixedColumnWithFieldSep#addFieldAlign(AlignI)}
    * instead).
    *
    * @param justify {@link Align#JUSTIFY_LEFT},
    * {@link Align#JUSTIFY_RIGHT}, {@link Align#JUSTIFY_EXACTFILL}
    */
   public Align(byte justify)
   {
      this.justify = justify;
      this.filler = null;
      this.fillerRead = null;
      this.truncate = false;
      this.passNullToRecord = true;
      this.writeOffsetLeft = 0;
      this.writeOffsetRight = 0;
	  this.recordSupportsNull = false;
   }
   
   /**
    * Create an Align object from the JUSTIFY_ code.  It's not
    * recommended to use this constructor (use {@link
    * RecordBuilderFixedColumnWithFieldSep#addFieldAlign(AlignI)}
    * instead).  The filler is used for spaces when the column data
    * cannot fill the entire column.  Only needed when using JUSTIFY_
    * left or JUSTIFY_ right.
    *
    * @param justify {@link Align#JUSTIFY_LEFT},
    * {@link Align#JUSTIFY_RIGHT}, {@link Align#JUSTIFY_EXACTFILL}
    * @param filler String used to fill-in spaces.
    */
   public Align(byte justify, CharSequence filler)
   {
      this(justify);
      this.filler = filler;
      this.fillerRead = filler;
   }
   
   /**
    * Create an Align object from the JUSTIFY_ code.  It's not
    * recommended to use this constructor (use {@link
    * RecordBuilderFixedColumnWithFieldSep#addFieldAlign(AlignI)}
    * instead).  The filler is used for spaces when the column data
    * cannot fill the entire column.  Only needed when using JUSTIFY_
    * left or JUSTIFY_ right.
    *
    * @param justify {@link Align#JUSTIFY_LEFT},
    * {@link Align#JUSTIFY_RIGHT}, {@link Align#JUSTIFY_EXACTFILL}
    * @param filler String used to fill-in spaces.
    * @param truncate Set to true to cut a column string that is too big to fill the column field.
    */
   public Align(byte justify, CharSequence filler, boolean truncate)
   {
      this(justify,filler);
      this.truncate = truncate;
   }
   
   /**
    * Create an Align object from the JUSTIFY_ code.  It's not
    * recommended to use this constructor (use {@link
    * RecordBuilderFixedColumnWithFieldSep#addFieldAlign(AlignI)}
    * instead).  The filler is used for spaces when the column data
    * cannot fill the entire column.  Only needed when using JUSTIFY_
    * left or JUSTIFY_ right.
    *
    * @param justify {@link Align#JUSTIFY_LEFT},
    * {@link Align#JUSTIFY_RIGHT}, {@link Align#JUSTIFY_EXACTFILL}
    * @param filler String used to fill-in spaces.
    * @param truncate Set to true to cut a column string that is too big to fill the column field.
    * @param passNullToRecord Set to true to write a null column as all filler characters, false to throw an exception.
    */
   public Align(byte justify, CharSequence filler, boolean truncate, boolean passNullToRecord)
   {
      this(justify,filler,truncate);
      this.passNullToRecord = passNullToRecord;
   }
   
   /**
    * Create an Align object from the JUSTIFY_ code.  It's not
    * recommended to use this constructor (use {@link
    * RecordBuilderFixedColumnWithFieldSep#addFieldAlign(AlignI)}
    * instead).  The filler is used for spaces when the column data
    * cannot fill the entire column.  Only needed when using JUSTIFY_
    * left or JUSTIFY_ right.
    *
    * @param justify {@link Align#JUSTIFY_LEFT},
    * {@link Align#JUSTIFY_RIGHT}, {@link Align#JUSTIFY_EXACTFILL}
    * @param filler String used to fill-in spaces.
    * @param truncate Set to true to cut a column string that is too big to fill the column field.
    * @param passNullToRecord Set to true to write a null column as all filler characters, false to throw an exception.
    * @param writeOffsetLeft The number of characters to write within the field, between the left side of the field and the beginning of the column value.  Offsets help handle un-needed digits.
    */
   public Align(byte justify, CharSequence filler, boolean truncate, boolean passNullToRecord, int writeOffsetLeft)
   {
      this(justify,filler,truncate,passNullToRecord);
      this.writeOffsetLeft = writeOffsetLeft;
   }
   
   /**
    * Create an Align object from the JUSTIFY_ code.  It's not
    * recommended to use this constructor (use {@link
    * RecordBuilderFixedColumnWithFieldSep#addFieldAlign(AlignI)}
    * instead).  The filler is used for spaces when the column data
    * cannot fill the entire column.  Only needed when using JUSTIFY_
    * left or JUSTIFY_ right.
    *
    * @param justify {@link Align#JUSTIFY_LEFT},
    * {@link Align#JUSTIFY_RIGHT}, {@link Align#JUSTIFY_EXACTFILL}
    * @param filler String used to fill-in spaces.
    * @param truncate Set to true to cut a column string that is too big to fill the column field.
    * @param passNullToRecord Set to true to write a null column as all filler characters, false to throw an exception.
    * @param writeOffsetLeft The number of characters to write within the field, between the left side of the field and the beginning of the column value.  Offsets help handle un-needed digits.
    * @param writeOffsetRight The number of characters to write within the field, between the right side of the field and the end of the column value.  Offsets help handle un-needed digits.
    */
   public Align(byte justify, CharSequence filler, boolean truncate, boolean passNullToRecord, int writeOffsetLeft, int writeOffsetRight)
   {
      this(justify,filler,truncate,passNullToRecord,writeOffsetLeft);
      this.writeOffsetRight = writeOffsetRight;
   }
   
   @Override
   public void setFixedPosCol(Column column, int start, int end)
   {
      // Get the length of the column within the record, using the start and end.
      this.readStart = start;
      this.readEnd = end;
      // The write window sits inside the read window, shrunk by the offsets on each side. Example:
      // start 10, end 20, offsets 2 and 1 give a write window of 12 to 19, so writeLength is 7.
      this.writeStart = readStart + writeOffsetLeft;
      this.writeEnd = readEnd - writeOffsetRight;
      this.column = column;
      this.writeLength = writeEnd - writeStart;
      // Checked here, once, so that a justified field with no filler fails when the record is
      // built rather than on the first write. Only JUSTIFY_EXACTFILL may run without any filler.
      if (fillerRead == null && justify != JUSTIFY_EXACTFILL)
         throw new RuntimeException("The column \""+column.getName()+"\" and the record have no filler, but the Justify is not JUSTIFY_EXACTFILL.  The justify code requires filler on the column or record when values do not match the column size."); 
   }
   
   @Override
   public void saveValueToRecord(char[] record)
   {
      // Get the column value as a string.
      String stringValue;
      try
      {
         stringValue = column.getStringValue();
      }
      catch (RuntimeException exception)
      {
         throw new RuntimeException("Error reading column \"" + column.getName() + "\"" + (exception.getMessage() == null ? "" : ": " + exception.getMessage()), exception);
      }
      
      // A null value is refused unless passNullToRecord is true and either the column has its own
      // filler or the record has a field filler (recordSupportsNull).
      if (stringValue == null && ((! recordSupportsNull && filler == null) || ! passNullToRecord))
         throw new FormatExceptionNull("The column \"" + column.getName() + "\" cannot be null.");
      
      char[] value;
      // A null value with a column filler becomes a full run of filler, so it reads back as all
      // filler. Without a column filler it becomes zero characters, and the record filler must
      // cover the field.
      if (stringValue == null && filler != null)
         value = UtilString.fillChars(filler, writeLength);
      else if (stringValue == null)
         value = new char[0];
      else
         value = stringValue.toCharArray();
      int valueLength = value.length;

      // A short value needs some filler to pad it. With no read filler at all, only an
      // exact-length value is accepted.
      if (valueLength < writeLength && fillerRead == null)
      {
         throw new FormatExceptionLength("The fixed width column \"" + column.getName() + "\" does not have any record filler, so there is no data to fill in the missing characters.", stringValue, writeLength, writeLength);
      }
      // Truncation keeps the leftmost writeLength characters, because the copy below starts at
      // index 0 of the value.
      if (valueLength > writeLength && truncate)
      {
         valueLength = writeLength;
      }
      // Without truncate, an over-long value is rejected, so the write never spills past writeEnd
      // into the next field.
      if (valueLength > writeLength)
      {
         throw new FormatExceptionLength("Invalid string size in column \"" + column.getName() + "\".", stringValue, writeLength);
      }

      int recordCharIndex = writeStart;

      // Add the leading (left) filler for those alignments that need it.
      if (valueLength < writeLength && justify == JUSTIFY_RIGHT)
      {
         // With no column filler, the padded cells are skipped rather than written. They keep
         // whatever the record already holds there, which is expected to be the record filler.
         if (filler != null)
         {
            char[] columnFiller = UtilString.fillChars(filler, writeLength-valueLength);
            System.arraycopy(columnFiller, 0, record, recordCharIndex, columnFiller.length);
         }
         // The index moves past the pad even when nothing was written. Example: writeLength 7 and
         // value length 3 start the value at writeStart + 4.
         recordCharIndex = recordCharIndex + writeLength - valueLength;
      }

      // Add the column data to the record, using column.getStringValue().
      System.arraycopy(value, 0, record, recordCharIndex, valueLength);
      recordCharIndex = recordCharIndex + valueLength;
      // JUSTIFY_EXACTFILL adds no padding on either side, so a short value leaves the rest of the
      // window untouched.
      if (valueLength < writeLength && justify == JUSTIFY_LEFT)
      {
         if (filler != null)
         {
            char[] columnFiller = UtilString.fillChars(filler, writeLength-valueLength);
            System.arraycopy(columnFiller, 0, record, recordCharIndex, columnFiller.length);
         }
      }
   }
   
   @Override
   public void readValueFromRecord(String record)
   {
      // Reads the whole field, offsets included, so the offset characters are part of the string
      // passed to the trim and to the column.
      String columnString = record.substring(readStart, readEnd);
      
      // Remove the filler characters (trim the column data when aligned Left or Right).
      if (justify == Align.JUSTIFY_LEFT)
         columnString = UtilString.trimCharRight(columnString, fillerRead.charAt(0));
      else if (justify == Align.JUSTIFY_RIGHT)
         columnString = UtilString.trimCharLeft(columnString, fillerRead);
         
      // Read the column data into the column.
      column.readString(columnString);
   }
   
   @Override
   public int getRecordMapFillLength()
   {
      // Two marker characters for the field ends, plus one more for each non-zero offset marker.
      // Example: both offsets set gives 4.
      return 2 + ( writeOffsetLeft == 0 ? 0 : 1) + ( writeOffsetRight == 0 ? 0 : 1);
   }

   @Override
   public void setRecordMap(char[] recordMap, CharSequence columnMapFiller)
   {
      int mapFillStringPosition = 0;
      
      for (int recordIndex = readStart; recordIndex < readEnd; ++recordIndex)
      {
         // The branch order matters. A justify arrow replaces the end bracket on its side, and the
         // offset markers are placed only on cells that are not field ends.
         if (recordIndex == readStart && justify == JUSTIFY_LEFT)
            recordMap[recordIndex] = '<';  // This character indicates the justification on the field string map.
         else if (recordIndex == readEnd - 1 && justify == JUSTIFY_RIGHT)
            recordMap[recordIndex] = '>';  // This character indicates the justification on the field string map.
         else if (recordIndex == readStart)
            recordMap[recordIndex] = '[';
         else if (recordIndex == readEnd - 1)
            recordMap[recordIndex] = ']';
         else if (recordIndex == writeStart)
            recordMap[recordIndex] = justify == JUSTIFY_LEFT ? '(' : '{';
         else if (recordIndex == writeEnd - 1 && writeEnd != readEnd)
            recordMap[recordIndex] = justify == JUSTIFY_RIGHT ? ')' : '}';
         else
         {
            // Every cell that is not a marker takes the next filler character. A columnMapFiller
            // of length zero throws here, because charAt(0) is out of range.
            recordMap[recordIndex] = columnMapFiller.charAt(mapFillStringPosition);
            ++ mapFillStringPosition;
         }

         // Repeat the column filler pattern until the end of the record.
         if (mapFillStringPosition == columnMapFiller.length()) mapFillStringPosition = 0;
      }
   }

   @Override
   public void setFillerRecordField(CharSequence recordFillerWithinField)
   {
      // A column's own filler takes priority over the record filler for reading.
      // recordSupportsNull still follows the record filler, whichever filler is used.
      if (filler == null)
         fillerRead = recordFillerWithinField;
      recordSupportsNull = recordFillerWithinField != null;
   }
}
