package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.files.FormatColumns;
import com.milavik.cvf.commons.text.UtilString;

import java.io.PrintStream;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

public class FormatColumnsSql extends FormatColumns {

  @Override
  public void setFormat(int format) {
    switch (format) {
    case FormatFileSql.FORMAT_SQLINSERT:
      this.setStringQualifierStart("\'");
      this.setStringQualifierEnd("\'");
      // A quote inside a string is escaped by doubling it, so it's becomes 'it''s'.
      this.setStringQualifierEscape("\'\'");
      this.setStringIgnoreOutsideOfQuote(new char[] {});
      this.setDateQualifier("\'");
      this.setFieldNullValueString("NULL");
      this.setBooleanFalseValueString("\'f\'");
      this.setBooleanTrueValueString("\'t\'");
      // Dates use month/day/year while times and timestamps use year-month-day.
      this.setDateFormatPattern("MM/dd/yyyy");
      this.setTimeFormatPattern("yyyy-MM-dd HH:mm:ss");
      this.setTimestampFormatPattern("yyyy-MM-dd HH:mm:ss.SSS");
      // At least one digit on each side of the point and at most 12 decimals, so 5 prints as 5.0.
      this.setDecimalFormatPattern("0.0###########");
      this.setDoubleFormatPattern("0.0###########");
      this.setFloatFormatPattern("0.0###########");
      this.setNumericFormatPattern("0.0###########");
      this.setRealFormatPattern("0.0###########");
      this.setNewLineIndicatorInString(null);
      this.setStringFilters(new ArrayList<>());
      // Strings go through quoteString so values print as SQL literals.
      this.setEncodeString(this.quoteString);
      break;

    default:
      super.setFormat(format);
      break;
    }
  }

  public void print(ResultSet resultSet, int columnIndex, int columnType,
      PrintStream out) throws SQLException {
    // Handle values that are null
    if (fieldNullValueString != null) {
      // We could do an object.equals followed by another getBytes, but that is
      // wasteful
      if (columnType == Types.JAVA_OBJECT) {
        // Java object values are checked through their bytes instead of the
        // getObject method
        if (resultSet.getBytes(columnIndex) == null) {
          out.print(fieldNullValueString);
          return;
        }
      } else if (resultSet.getObject(columnIndex) == null) {
        out.print(fieldNullValueString);
        return;
      }
    }

    switch (columnType) {
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
      printString(resultSet.getString(columnIndex), out);
      break;
    case Types.NUMERIC:
      printNumeric(resultSet.getBigDecimal(columnIndex), out);
      break;
    case Types.DECIMAL:
      printDecimal(resultSet.getBigDecimal(columnIndex), out);
      break;
    case Types.BIT:
    case Types.BOOLEAN:
    case Types.OTHER:
      if (resultSet.getObject(columnIndex) instanceof Boolean) {
        if (resultSet.getBoolean(columnIndex) == true) {
          out.print(booleanTrueValueString);
        } else {
          out.print(booleanFalseValueString);
        }
      } else {
        // A non-Boolean value from these types is printed as a string through its toString.
        printString(resultSet.getObject(columnIndex).toString(), out);
      }
      break;
    case Types.TINYINT:
    case Types.SMALLINT:
    case Types.INTEGER:
    case Types.BIGINT:
      // Is it best to print this as an integer or an int long?
      out.print(resultSet.getObject(columnIndex));
      break;
    case Types.REAL:
      printReal(resultSet.getFloat(columnIndex), out);
      break;
    case Types.FLOAT:
      printFloat(resultSet.getDouble(columnIndex), out);
      break;
    case Types.DOUBLE:
      printDouble(resultSet.getDouble(columnIndex), out);
      break;
    case Types.DATE:
      printDate(resultSet.getDate(columnIndex), out);
      break;
    case Types.TIME:
      printTime(resultSet.getTime(columnIndex), out);
      break;
    case Types.TIMESTAMP:
      printTimestamp(resultSet.getTimestamp(columnIndex), out);
      break;
    case Types.JAVA_OBJECT:
      // The bytes are decoded with the platform default charset.
      printString(new String(resultSet.getBytes(columnIndex)), out);
      break;
    case Types.BLOB:
      // TODO Convert the binary to something that can be parsed and read in
      printString(
          UtilString.inputStreamToString(
              resultSet.getBlob(columnIndex).getBinaryStream(),
              2048),
          out);
      break;
    case Types.CLOB:
      Clob clob = resultSet.getClob(columnIndex);
      // TODO Does clob have a to string method that does this?
      String clobString = clob.getSubString(1, (int) clob.length());
      printString(clobString, out);
      break;
    default:
      // Sql column types that are not common
      // ARRAY, BINARY, DATALINK, DISTINCT, LONGVARBINARY, REF, SQLXML,
      // STRUCT, VARBINARY
      // Note that we could attempt to translate these to the similar java
      // objects, but this would vastly increase the complexity of the code
      // when most of these values are unlikely to happen.
      Object object = resultSet.getObject(columnIndex);
      // Byte-array values are decoded as text, and any other object falls back to toString.
      if (object.getClass().isArray()
          && object.getClass().getComponentType() == Byte.TYPE) {
        printString(new String(resultSet.getBytes(columnIndex)), out);
      } else {
        printString(resultSet.getObject(columnIndex).toString(), out);
      }
      break;
    }
  }
}
