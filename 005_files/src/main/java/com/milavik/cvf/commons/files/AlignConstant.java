package com.milavik.cvf.commons.files;

/**
 * This AlignI implementation is used for fields that hold a constant
 * string value, such as a marker.  This will throw exception from
 * {@link #setRecordMap(char[],CharSequence)} when the fill
 * lengths do not match the column length.  Use the {@link Align} AlignI
 * implementation if you wish to allow mismatch between the fill and
 * column lengths.
 */
public class AlignConstant implements AlignI
{
   /** Starting character position */
   private int start;
   /** Ending character position (exclusive). */
   private int end;
   /** The length of the filed (end-start). */
   private int length;
   /** Column used to read and write column data for this field. */
   private Column column;
   
   /**
    * The constant is copied as is, with no padding or truncation, so its length must equal the
    * field width exactly.
    */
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
      
      // A null value from the column throws a NullPointerException here. There is no valueIfNull
      // handling in this path.
      if (stringValue.length() != length)
         throw new RuntimeException("The field data ("+stringValue.length()+") in column \"" + column.getName() + "\" was expected to have a length that matches the field size ("+length+").");
      
      System.arraycopy(stringValue.toCharArray(), 0, record, start, length);
   }

   @Override
   public int getRecordMapFillLength()
   {
      return 0;
   }

   @Override
   public void setFillerRecordField(CharSequence recordFillerWithinField)
   {
      // Do nothing.
   }

   @Override
   public void readValueFromRecord(String record)
   {
      // The raw field text, including any padding, is passed on; the column decides whether it
      // matches.
      column.readString(record.substring(start, end));
   }

   @Override
   public void setFixedPosCol(Column column, int start, int end)
   {
      this.column = column;
      this.start = start;
      this.end = end;
      this.length = end - start;
   }

   /**
    * The map filler is written as it stands, with no markers and no repeating, so its length must
    * match the field width exactly.
    */
   @Override
   public void setRecordMap(char[] recordMap, CharSequence columnMapFiller)
   {
      if (columnMapFiller.length() != length)
         throw new RuntimeException("The length of the ColumnMapFiller ("+columnMapFiller.length()+") must match the length of the column \"" + column.getName() + "\" ("+length+")");

      int fillerIndex = 0;
      for (int recordMapCharPos = start; recordMapCharPos < end; ++recordMapCharPos)
      {
         recordMap[recordMapCharPos] = columnMapFiller.charAt(fillerIndex);
         ++fillerIndex;
      }
   }

}
