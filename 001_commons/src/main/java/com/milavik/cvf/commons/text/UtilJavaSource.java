package com.milavik.cvf.commons.text;

import java.sql.Types;
import java.util.Date;

/** This class generates Java source.
 */
public final class UtilJavaSource
{
   //-  Class Methods ........................................................................................................
   /** Returns the data type to use in RecordSetAccess: "Int" for "Integer", otherwise the name with its first
    * character uppercased.
    */
   public static String getDataTypeRecordSetAccess(
      final String classNameOrPrimitiveName)
   {
      // "Integer" is the one name that is abbreviated. Any other name is only capitalized, so
      // "int" becomes "Int" and "long" becomes "Long".
      if ("Integer".equals(classNameOrPrimitiveName))
      {
         return "Int";
      }
      // An empty name throws StringIndexOutOfBoundsException.
      if (Character.isLowerCase(classNameOrPrimitiveName.charAt(0)))
      {
         return Character.toUpperCase(classNameOrPrimitiveName.charAt(0)) + classNameOrPrimitiveName.substring(1);
      }
      return classNameOrPrimitiveName;
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns the primitive name for a wrapper class.
    * @param className class name to check
    * @return primitive name for wrapper classes, class name unchanged for other classes
    */
   public static String getDataTypePrimitiveName(
      final String className)
   {
      switch (className)
      {
         case "java.lang.Integer":
            return "int";
         case "java.lang.Double":
            return "double";
         case "java.lang.Short":
            return "short";
         case "java.lang.Byte":
            return "byte";
         case "java.lang.Boolean":
            return "boolean";
         case "java.lang.Float":
            return "float";
         case "java.lang.Long":
            return "long";
         case "java.lang.Character":
            return "char";
         default:
            return className;
      }
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Given a class name, the "java.lang." prefix is omitted, changing java.lang.Integer to just Integer.
    * @param className class name to examine
    * @return the class name without "java.lang.", className unchanged for other packages
    */
   public static String getDataTypeClassNameWithoutLang(
      final String className)
   {
      if (className.startsWith("java.lang."))
      {
         // 10 is the length of "java.lang.". Names in subpackages such as java.lang.reflect keep
         // that remainder, for example "reflect.Method".
         return className.substring(10);
      }
      return className;
   }
   //-------------------------------------------------------------------------------------------------------------------
   public static String toJavaString(
      final String string)
   {
      if (string == null)
      {
         return "null";
      }
      // Backslashes, quotes, newline, carriage return and tab are escaped.
      return "\"" + string .
            replace("\\", "\\\\") .
            replace("\"", "\\\"") .
            replace("\n", "\\n") .
            replace("\r", "\\r") .
            replace("\t", "\\t") +
            "\"";
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns the Java code for a value of a primitive data type. If the value is null, the default value of the
    * primitive is returned, for example "0" for "int", "(short)0" for "short", "false" for "boolean" and "0D" for
    * "double"; an exception is thrown if the primitive type is not recognized. Non-null values of other types are
    * handled by getDataTypeObjectValue.
    * @param value associated value or null, if null a default value is generated
    * @param primitiveFullName type name such as "int", "double", "float", "byte", "short", "long", "boolean" or "char"
    * @param primitiveShortName short version of the type name, could be "Integer" for "java.lang.Integer"
    * @return the Java code for the value
    */
   public static String getDataTypePrimitiveValue(
      final Object value,
      final String primitiveFullName,
      final String primitiveShortName)
   {
      if (value == null)
      {
         switch (primitiveFullName)
         {
            case "int":
               return "0";
            case "short":
               return "(short)0";
            case "byte":
               return "(byte)0";
            case "long":
               return "0L";
            case "float":
               return "0F";
            case "double":
               return "0D";
            case "boolean":
               return "false";
            case "char":
               // The char default is a space literal, not '\0'.
               return "' '";
            default:
               // An object type name gives null, as for a value that is not null below.
               return getDataTypeObjectValue(value, primitiveFullName, primitiveShortName);
         }
      }
      switch (primitiveFullName)
      {
         case "int":
            return value.toString();
         case "short":
            // The value is inserted with its toString form, so it must already be a valid literal
            // for the type.
            return "(short) " + value;
         case "byte":
            return "(byte) " + value;
         case "long":
            return value + "L";
         case "float":
            return value + "F";
         case "double":
            return value + "D";
         case "boolean":
            return value.toString();
         case "char":
            return "'" + value + "'";
         default:
            // A primitive name that is not recognized is treated as an object type name.
            return getDataTypeObjectValue(value, primitiveFullName, primitiveShortName);
      }
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns the Java code to represent an object. Unsupported types produce a TODO comment.
    * @param value object to get the source
    * @param objectFullName name of the value's class
    * @param objectShortName the objectFullName without the package name prefix
    * @return Java code representation of the value
    */
   public static String getDataTypeObjectValue(
      final Object value,
      final String objectFullName,
      final String objectShortName)
   {
      if (value == null)
      {
         return "null";
      }
      switch (objectFullName)
      {
         case "java.lang.String":
            // The value is quoted and escaped by toJavaString.
            return toJavaString(value.toString());
         case "java.lang.Integer":
            return "new Integer(" + value + ")";
         case "java.lang.Short":
            return "new Short((short)" + value + ")";
         case "java.lang.Byte":
            return "new Byte((byte)" + value + ")";
         case "java.lang.Long":
            return "new Long(" + value + ")";
         case "java.lang.Float":
            return "new Float(" + value + ")";
         case "java.lang.Double":
            return "new Double(" + value + ")";
         case "java.lang.Boolean":
            return "new Boolean(" + value + ")";
         case "java.lang.Character":
            return "new Character('" + value + "')";
         case "java.sql.Date":
            // Cast to java.util.Date, which java.sql.Date extends. The generated code rebuilds the
            // date from its epoch milliseconds.
            return "new " + objectShortName + "(" + ((Date) value).getTime() + "L)";
         case "java.math.BigDecimal":
            // BigDecimal and BigInteger are built from their string form, so no precision is lost
            // as it would be through a double literal.
            return "new " + objectShortName + "(\"" + value + "\")";
         case "java.math.BigInteger":
            return "new " + objectShortName + "(\"" + value + "\")";
         default:
            // Unsupported types produce a line comment, so the generated source still compiles but
            // the value is missing.
            return "// TODO: Support " + objectFullName + ", value = " + value;
      }
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns the wrapper class name for a java primitive data type; other names are returned unchanged.
    * @param primitiveNameOrClassFullName primitive type name or a full class name
    * @param omitJavaLangPrefix if true, "java.lang." is omitted from the name of the wrapper class
    * @return type name with primitives changed to their wrapper class, other class names will be unchanged
    */
   public static String getDataTypePrimitiveObjectName(
      final String primitiveNameOrClassFullName,
      final boolean omitJavaLangPrefix)
   {
      switch (primitiveNameOrClassFullName)
      {
         case "int":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Integer";
         case "short":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Short";
         case "byte":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Byte";
         case "long":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Long";
         case "float":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Float";
         case "double":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Double";
         case "boolean":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Boolean";
         case "char":
            return (omitJavaLangPrefix ? "" : "java.lang.") +"Character";
         default:
            return primitiveNameOrClassFullName;
      }
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns a object getter based on a primitive data type.  For example, for an int, intValue()
    * @param primitiveName a primitive data type such as int, double or char
    * @return the code for getting the primitive value from its wrapper object
    */
   public static String getDataTypeObjectPrimitiveGetter(
      final String primitiveName)
   {
      switch (primitiveName)
      {
         case "int":
            return "intValue()";
         case "short":
            return "shortValue()";
         case "byte":
            return "byteValue()";
         case "long":
            return "longValue()";
         case "float":
            return "floatValue()";
         case "double":
            return "doubleValue()";
         case "boolean":
            return "booleanValue()";
         case "char":
            return "charValue()";
         default:
            throw new RuntimeException("The type \"" + primitiveName + "\" is not a primitive.");
      }
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns the code for casting a variable. For a primitive, an expression is returned that casts to the wrapper
    * class and gets the primitive value; for other types a plain cast to classShortName is returned.
    * @param primitiveNameOrClassFullName primitive data type or full class name
    * @param classShortName name that can be used to reference the type in source code
    * @param variableName name of the variable to get the value from
    * @return a value that can be assigned to the value in code
    */
   public static String getTypeCastToPrimitive(
      final String primitiveNameOrClassFullName,
      final String classShortName,
      final String variableName)
   {
      final String primitiveObjectName = getDataTypePrimitiveObjectName(primitiveNameOrClassFullName, true);
      // getDataTypePrimitiveObjectName returns the input unchanged for non-primitives, so equality
      // means this is not a primitive and a plain cast is enough.
      if (primitiveNameOrClassFullName.equals(primitiveObjectName))
      {
         return "(" + classShortName + ") " + variableName;
      }
      // Example: "int", x gives "((Integer) x).intValue()".
      return "((" + primitiveObjectName + ") " + variableName + ")." + 
            getDataTypeObjectPrimitiveGetter(primitiveNameOrClassFullName);
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Given a column type, a source string is returned that can be used to reference the constant. For example,
    * a column type of Types.INTEGER will return "Types.INTEGER".
    * @param columnType number of the column type, could be a standard column type of a non-standard column
    * @return a source string that may be used to reference the column type constant
    */
   public static String getColumnTypeConstantName(
      final int columnType)
   {
      switch (columnType)
      {
         // Only the constant names known to java.sql.Types are listed. Any other number is emitted
         // as a numeric literal.
         case Types.BIGINT: return "Types.BIGINT";
         case Types.BIT: return "Types.BIT";
         case Types.BINARY: return "Types.BINARY";
         case Types.BLOB: return "Types.BLOB";
         case Types.BOOLEAN: return "Types.BOOLEAN";
         case Types.CHAR: return "Types.CHAR";
         case Types.CLOB: return "Types.CLOB";
         case Types.DATALINK: return "Types.DATALINK";
         case Types.DATE: return "Types.DATE";
         case Types.DECIMAL: return "Types.DECIMAL";
         case Types.DISTINCT: return "Types.DISTINCT";
         case Types.DOUBLE: return "Types.DOUBLE";
         case Types.FLOAT: return "Types.FLOAT";
         case Types.INTEGER: return "Types.INTEGER";
         case Types.JAVA_OBJECT: return "Types.JAVA_OBJECT";
         case Types.LONGVARBINARY: return "Types.LONGVARBINARY";
         case Types.LONGVARCHAR: return "Types.LONGVARCHAR";
         case Types.NULL: return "Types.NULL";
         case Types.NUMERIC: return "Types.NUMERIC";
         case Types.OTHER: return "Types.OTHER";
         case Types.REAL: return "Types.REAL";
         case Types.REF: return "Types.REF";
         case Types.SMALLINT: return "Types.SMALLINT";
         case Types.STRUCT: return "Types.STRUCT";
         case Types.TIME: return "Types.TIME";
         case Types.TIMESTAMP: return "Types.TIMESTAMP";
         case Types.TINYINT: return "Types.TINYINT";
         case Types.VARBINARY: return "Types.VARBINARY";
         case Types.VARCHAR: return "Types.VARCHAR";
         case Types.ARRAY: return "Types.ARRAY";
         default:
         {
            // Handle databases that create their own type numbers
            return Integer.toString(columnType);
         }
      }
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns a Java-compatible name from a SQL name. The first character is uppercased, a leading digit is prefixed
    * with the first letter of its English name, and characters that are not valid in a Java identifier are replaced
    * with the _ character.
    * @param sqlName Identifier used in SQL
    * @return the Java representation of the SQL identifier by this framework
    */
   public static String getJavaName(
      final String sqlName)
   {
      String javaName;
      // An empty sqlName throws StringIndexOutOfBoundsException.
      final char firstChar = sqlName.charAt(0);
      switch (firstChar)
      {
         // A leading digit is kept but prefixed with a letter, because a Java identifier cannot
         // start with a digit. Example: "2nd" becomes "T2nd".
         case '0':
            javaName = "Z" + firstChar;
            break;
         case '1':
            javaName = "O" + firstChar;
            break;
         case '2':
         case '3':
            javaName = "T" + firstChar;
            break;
         case '4':
         case '5':
            javaName = "F" + firstChar;
            break;
         case '6':
         case '7':
            javaName = "S" + firstChar;
            break;
         case '8':
            javaName = "E" + firstChar;
            break;
         case '9':
            javaName = "N" + firstChar;
            break;
         default:
            if (Character.isLowerCase(firstChar))
            {
               javaName = Character.toString(Character.toUpperCase(firstChar));
            }
            else
            {
               // This branch sees only characters that are not lowercase, so a valid start
               // character is kept as it is.
               if (Character.isJavaIdentifierStart(firstChar))
               {
                  javaName = Character.toString(firstChar);
               }
               else
               {
                  // Not a valid first character of a Java identifier
                  javaName = "_";
               }
            }
            break;
      }
      for (int charIndex = 1; charIndex < sqlName.length(); ++charIndex)
      {
         // The rest of the characters keep their case. Only characters that cannot appear in an
         // identifier become "_". Example: "order-id" becomes "Order_id".
         if (Character.isJavaIdentifierPart(sqlName.charAt(charIndex)))
         {
            javaName += sqlName.charAt(charIndex);
         }
         else
         {
            javaName += "_";
         }
      }
      return javaName;
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Lowercases the first letter that could be an uppercased Java name.
    * @return the Java name with the first letter lowercased
    */
   public static String getJavaNameToLower(
      final String javaName)
   {
      return Character.toLowerCase(javaName.charAt(0)) + javaName.substring(1);
   }
   //-------------------------------------------------------------------------------------------------------------------
   /** Returns a class name without the package name.
    * @param packageAndClassName class name, may include a package
    * @return class name without the package name
    */
   public static String getClassName(
      final String packageAndClassName)
   {
      // When there is no dot, lastIndexOf returns -1, so the whole name is returned.
      return packageAndClassName.substring(packageAndClassName.lastIndexOf('.') + 1);
   }
   //-------------------------------------------------------------------------------------------------------------------
}
