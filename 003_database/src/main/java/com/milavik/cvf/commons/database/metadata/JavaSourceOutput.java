package com.milavik.cvf.commons.database.metadata;

import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.files.DirectoryOutputStream;
import com.milavik.cvf.commons.files.FileAlreadyExistsException;
import com.milavik.cvf.commons.logger.LoggerInterface;
import com.milavik.cvf.commons.text.UtilJavaSource;
import com.milavik.cvf.commons.text.UtilString;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class JavaSourceOutput extends DbCommon {
	
	public static final int CLASSTYPE_BASIC = 1;
	public static final int CLASSTYPE_RESULTSET = 2;
	public static final int CLASSTYPE_RESULTSETWRAPPER = 3;
	public static final int CLASSTYPE_RECORD = 4;
	public static final int CLASSTYPE_RECORDSET = 5;
	
	public static final String CLASSTYPENAME_BASIC = "basic";
	public static final String CLASSTYPENAME_RESULTSET = "resultset";
	public static final String CLASSTYPENAME_RESULTSETWRAPPER = "resultsetwrapper";
	public static final String CLASSTYPENAME_RECORD = "record";
	public static final String CLASSTYPENAME_RECORDSET = "recordset";
	
	public static final String[] CLASSTYPENAMELIST = {
		CLASSTYPENAME_BASIC,
		CLASSTYPENAME_RESULTSET,
		CLASSTYPENAME_RESULTSETWRAPPER,
		CLASSTYPENAME_RECORD,
		CLASSTYPENAME_RECORDSET };
	
    private static final String MIMETYPE_JAVASOURCE = "text/plain";
    
	/**
	 * Default is CLASSTYPE_BASIC
	 */
	private int classType = CLASSTYPE_BASIC;
	
	/**
     * The Java specification version the resultSet wrapper classes are
     * compatible with.
     */
	private String javaSpecificationVersion = System.getProperty("java.specification.version");
    
	private boolean addData;
	private String endOfLineIndicator = System.getProperty("line.separator");
	private String indentationString = "    ";
	private String packageName = null;
	private boolean convertUnderscoreToMixedCase;
	private boolean usePrimitiveDataTypesWhenPossible;
	private boolean trimSpaceRight;
	private boolean addJavaDocTags;
	private boolean requireAllRecordColumnsToBeMapped;
	private boolean allowMapByColumnPosition;
	
	/**
	 * <p>If true, for ResultSet wrapper classes, columns are accessed through ResultSet.findColumn() lookups done in the constructor.</p>
	 * <p>If false, for ResultSet wrapper classes, columns are accessed by their position.</p>
	 */
	private boolean accessResultSetByName;
	
	/**
	 * If true, generate setters alongside the getters
	 */
	private boolean includeSetters;
	
	private String additionalJavaDocText;
	
	/**
	 * The List implementation class used by the generated main method
	 */
	private String listClass;
	
	private String statementSql;
	
	private String packagePath = "";

	public JavaSourceOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger, String driverName) {
		super(databaseMetaData, logger, driverName);
		
		// set default values
		convertUnderscoreToMixedCase = true;
		trimSpaceRight = false;
		addJavaDocTags = true;
		addData = true;
		usePrimitiveDataTypesWhenPossible = false;
		listClass = "java.util.Vector";
		//control variables to support implementation of Record
		requireAllRecordColumnsToBeMapped = true;
		allowMapByColumnPosition = true;
		accessResultSetByName = true;
		includeSetters = false;
		additionalJavaDocText = null;
	}
	
	public static int toClassType(String classTypeString) {
	    switch (classTypeString) {
	        case CLASSTYPENAME_BASIC:
	            return CLASSTYPE_BASIC;
	        case CLASSTYPENAME_RESULTSET:
	            return CLASSTYPE_RESULTSET;
	        case CLASSTYPENAME_RESULTSETWRAPPER:
	            return CLASSTYPE_RESULTSETWRAPPER;
	        case CLASSTYPENAME_RECORD:
	            return CLASSTYPE_RECORD;
	        case CLASSTYPENAME_RECORDSET:
	            return CLASSTYPE_RECORDSET;
	    }
	    throw new FormatExceptionCode("Unknown ClassType.", classTypeString);
	}
	
	/**
     * Get the SchemaSqlOutput that includes content needed to set the prepared statement.
     * @return null since we don't have any in this class.
     * @see SchemaSqlOutput
     */
    public static SchemaSqlOutput getSchemaSqlOutput() {
        return null;
    }
    
    /**
     * Ignored by this class.
     * @param schemaSqlOutput Value to set.
     * @see SchemaSqlOutput
     */
    public void setSchemaSqlOutput(SchemaSqlOutput schemaSqlOutput) {
    }
    
    /**
     * Get the Table information.
     * @return null, as this class holds no table.
     */
    public static Table getTable() {
        return null;
    }
	
	private String convertName(String originalName) {
		if (convertUnderscoreToMixedCase) {
			return UtilString.convertUnderscoreToMixedCase(UtilJavaSource.getJavaName(originalName));
    	}
		return UtilJavaSource.getJavaName(originalName);
	}
	
	private void addJavaDocTags(PrintStream out, String databaseObjectName, String type) {
		if (!addJavaDocTags) return;

		Date today = new Date();
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

		out.print("/**" + endOfLineIndicator);
		out.print(" * A " + type + " object for " + databaseObjectName + ".  This is generated code." + endOfLineIndicator);
		out.print(" * Do not edit it, as this class may be replaced when the underlying data structure changes." + endOfLineIndicator);
		out.print(" * To add functionality, extend this class and use the extended version in your code." + endOfLineIndicator);
		if (additionalJavaDocText != null) {
			out.print(UtilString.arrayToStringList(additionalJavaDocText.split("\n"), " * ", endOfLineIndicator, ""));
		}
		out.print(" * @author com.milavik.cvf.commons.database.ResultSetToJavaSource" + endOfLineIndicator);
		out.print(" * @version " + dateFormatter.format(today) + endOfLineIndicator);
		out.print(" */" + endOfLineIndicator);
	}
	
	public void printJavaCode(Table table, DirectoryOutputStream directoryOutputStream, ResultSet resultSet) {
		Column[] column = getJavaColumnMetaData(table);
		
		ArrayList<String> classImportList = new ArrayList<>();
		boolean doesClassUseString = false;

		for (int i = 0; i < column.length; i++) {
			String packageAndClassName = column[i].packageAndClassName;
			if ("java.lang.String".equals(packageAndClassName)) {
				doesClassUseString = true;
			}
			if ((packageAndClassName.indexOf(".") > 0) && !packageAndClassName.startsWith("java.lang.") && !classImportList.contains(packageAndClassName)) {
				classImportList.add(packageAndClassName);
			}
		}
		
		if (addData) {
			if (!classImportList.contains(listClass)) classImportList.add(listClass);
			if (!classImportList.contains("java.util.List")) classImportList.add("java.util.List");
		}

		switch (classType) {
			case CLASSTYPE_BASIC:
				printRecordSourceBasic(table, column, classImportList, directoryOutputStream, resultSet);
				break;
			case CLASSTYPE_RESULTSET:
			case CLASSTYPE_RESULTSETWRAPPER:
			case CLASSTYPE_RECORD:
			case CLASSTYPE_RECORDSET:
				printRecordSourceRecord(table, column, classImportList, doesClassUseString, directoryOutputStream, resultSet);
				break;
			default:
				throw new FormatExceptionCode("Unknown ClassType.", classType);
		}
	}

	private Column[] getJavaColumnMetaData(Table table) {
		TableColumn[] tableColumn = table.getTableColumns();
		int tableColumnCount = tableColumn.length;
		Column[] column = new Column[tableColumnCount];
		
		for (int i = 0; i < tableColumnCount; i++) {
			column[i] = new Column();
			column[i].tableColumn = tableColumn[i];
			
			// get the class (type information)
			if (usePrimitiveDataTypesWhenPossible) {
				column[i].primitiveOrPackageClassName = UtilJavaSource.getDataTypePrimitiveName(tableColumn[i].getClassName());
			} else {
				column[i].primitiveOrPackageClassName = tableColumn[i].getClassName();
			}

			// figure out if it's a property 'is' or 'get' 
			if (tableColumn[i].getDataType() == Types.BOOLEAN) {
				column[i].propertyGetterName = "is";
            } else {
            	column[i].propertyGetterName = "get";
            }

			// building different names
			String javaClassName = convertName(tableColumn[i].getColumnName());
			column[i].variableName = UtilJavaSource.getJavaNameToLower(javaClassName);
			column[i].propertyGetterName += javaClassName;
			column[i].propertySetterName = "set" + javaClassName;

			// for importing clases
			column[i].packageAndClassName = column[i].primitiveOrPackageClassName;
			column[i].className = UtilJavaSource.getDataTypeClassNameWithoutLang(column[i].primitiveOrPackageClassName);
			if (column[i].className.indexOf(".") > 0) {
				column[i].className = UtilJavaSource.getClassName(tableColumn[i].getClassName());
			}
		}
		
		return column;
	}
	
	private void printRecordSourceBasic(Table table, Column[] column, ArrayList<String> importList, DirectoryOutputStream directoryOutputStream, ResultSet resultSet) {
		String className = convertName(table.getTableName() + "Record");

        PrintStream out;
        try {
            out = directoryOutputStream.outputFile(packagePath + className + ".java", true, MIMETYPE_JAVASOURCE);
        } catch (IOException exception) {
            throw new RuntimeException(exception);
        }
        if (packageName != null) {
            out.print("package " + packageName + ";" + endOfLineIndicator+ endOfLineIndicator);
        }

		printImports(importList, out);
		if (!importList.isEmpty()) {
			out.print(endOfLineIndicator);
		}
		
		addJavaDocTags(out, table.getTableName(), CLASSTYPENAME_BASIC);
		out.print("public abstract class " + className + " {" + endOfLineIndicator);

		// create private properties
		for (int i = 0; i < column.length; i++) {
			out.print(indentationString + "private " + column[i].className + " " + column[i].variableName + ";" + endOfLineIndicator);
		}
		
		// create getter and setters
		for (int i = 0; i < column.length; i++) {
			// create getter
			out.print(endOfLineIndicator);
			out.print(indentationString + "public " + column[i].className + " " + column[i].propertyGetterName + "() {" + endOfLineIndicator);
			out.print(indentationString + indentationString + "return " + column[i].variableName + ";" +  endOfLineIndicator);
			out.print(indentationString + "}" + endOfLineIndicator);

			// create setter
			if (includeSetters) {
				out.print(endOfLineIndicator);
				out.print(indentationString + "public void " + column[i].propertySetterName + "(" + column[i].className + " " + column[i].variableName + ") {" + endOfLineIndicator);
				out.print(indentationString + indentationString + "this." + column[i].variableName + " = " + column[i].variableName + ";" +  endOfLineIndicator);
				out.print(indentationString + "}" + endOfLineIndicator);
			}
		}

		printMainDataSource(importList, className, column, out, resultSet);

		out.print("}" + endOfLineIndicator);
	}
	
	private void printImports(List<String> importList, PrintStream out) {
		String localPrefix = "";
		if (packageName != null) {
			int dotIndex = packageName.indexOf('.');
			localPrefix = dotIndex >= 0 ? packageName.substring(0, dotIndex) : packageName;
		}

		//sort and seperate
		List<String> sortedList = new ArrayList<String>(importList.size());
		for (String packageAndClass : importList) {
			String packageName = packageAndClass.substring(0, packageAndClass.indexOf('.'));
			String sortOrder = "5";
			if ("java".equals(packageName)) {
				sortOrder = "1";
			} else if ("javax".equals(packageName)) {
				sortOrder = "2";
			} else if (packageName.equals(localPrefix)) {
				sortOrder = "7";
			}
			sortedList.add(sortOrder + packageAndClass);
		}
		Collections.sort(sortedList);
		
		String prevOrder = null;
		for (String fullPackageAndClass : sortedList) {
			String sortOrder = fullPackageAndClass.substring(0, 1);
			if ((prevOrder != null) && !prevOrder.equals(sortOrder)) {
				out.print(endOfLineIndicator);
			}
			String packageAndClass = fullPackageAndClass.substring(1);
			out.print("import " + packageAndClass + ";" + endOfLineIndicator);
			prevOrder = sortOrder;
		}
	}
	
	private void printColumnIndexDeclarations(Column[] column, PrintStream out) {
        for (int i = 0; i < column.length; i++) {
			out.print(indentationString + "protected int " + column[i].variableName + "ColumnIndex;" + endOfLineIndicator);
		}
	}
	
    private void printColumnIndexLookups(Column[] column, PrintStream out) {
        // create the resultSetColumnIndex values
        for (int i = 0; i < column.length; i++) {
            out.print(indentationString + indentationString + column[i].variableName + "ColumnIndex = " + "resultSet.findColumn(" + UtilJavaSource.toJavaString(column[i].tableColumn.getColumnName()) + ");" + endOfLineIndicator);
        }
    }
    
	private void printRecordSourceRecord(Table table, 
	                                     Column[] column, 
	                                     ArrayList<String> classImportList, 
	                                     boolean classUsesString, 
	                                     DirectoryOutputStream directoryOutputStream, 
	                                     ResultSet resultSet) {
		String constructorExtraArguments = null;
		String resultSetAccess = null;
		String resultSetName = null;
		String javaClassName = null;
		String extendsClassName = null;
		String constructorBody = null;
		boolean validateOverride = false;
		boolean createRecordMetaData = false;
		List<String> templateClassImportList = new ArrayList<String>();
		
		switch (classType) {
			case CLASSTYPE_RESULTSET:
				constructorExtraArguments = "ResultSet resultSet";
				extendsClassName = null;
				resultSetName = "resultSet";
                constructorBody = "this.resultSet = resultSet;";
				resultSetAccess = "resultSet.";
				classImportList.add("java.sql.ResultSet");
				templateClassImportList.add("java.sql.ResultSet");
				break;
			case CLASSTYPE_RESULTSETWRAPPER:
				constructorExtraArguments = "ResultSet resultSet";
				extendsClassName = "ResultSetWrapperJdbc" + (("1.4".equals(javaSpecificationVersion) || "1.5".equals(javaSpecificationVersion)) ? "3" : "4");
                constructorBody = "super(resultSet);";
				resultSetAccess = "";
				resultSetName = "resultSet";
				classImportList.add("java.sql.ResultSet");
				templateClassImportList.add("java.sql.ResultSet");
				break;
			case CLASSTYPE_RECORD:
				extendsClassName = "Record";
                constructorBody = "super(recordMetaData);";
				constructorExtraArguments = "";
				resultSetAccess = "";
				resultSetName = "";
				validateOverride = true;
				createRecordMetaData = true;
				classImportList.add("java.sql.Types");
				classImportList.add("com.milavik.cvf.commons.database.RecordColumnMetaData");
				classImportList.add("com.milavik.cvf.commons.database.RecordMetaData");
				break;
			case CLASSTYPE_RECORDSET:
				extendsClassName = "RecordSet";
                constructorBody = "super(recordMetaData, resultSet, " + allowMapByColumnPosition + ", " + requireAllRecordColumnsToBeMapped + ");";
				constructorExtraArguments = "ResultSet resultSet";
				resultSetAccess = "";
				resultSetName = "resultSet";
				validateOverride = true;
				createRecordMetaData = true;
				classImportList.add("java.sql.Types");
				classImportList.add("java.sql.ResultSet");
				classImportList.add("com.milavik.cvf.commons.database.RecordColumnMetaData");
				classImportList.add("com.milavik.cvf.commons.database.RecordMetaData");
				templateClassImportList.add("java.sql.ResultSet");
				break;
			default:
				throw new FormatExceptionCode("Invalid ClassType.", classType);
		}
		
		if (extendsClassName == null) {
			javaClassName = convertName(table.getTableName() + "Generated");
		} else {
			javaClassName = convertName(table.getTableName() + extendsClassName);
		}
			
		String templateJavaClassName = convertName(table.getTableName() + "ResultSet");
		
		if (trimSpaceRight && classUsesString) {
			classImportList.add("com.milavik.cvf.commons.text.UtilString");
		}
		
		PrintStream out;
		try {
			out = directoryOutputStream.outputFile(packagePath + javaClassName + ".java", true, MIMETYPE_JAVASOURCE);
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}

		if (packageName != null) {
			out.print("package " + packageName + ";" + endOfLineIndicator + endOfLineIndicator);
		}
		
		classImportList.add("java.sql.SQLException");
		if (extendsClassName != null) {
			classImportList.add("com.milavik.cvf.commons.database." + extendsClassName);
		}
		printImports(classImportList, out);
		
		if (!classImportList.isEmpty()) {
			out.print(endOfLineIndicator);
		}
		
		addJavaDocTags(out, table.getTableName(), (extendsClassName != null) ? ("com.milavik.cvf.commons.database." + extendsClassName) : "ResultSet wrapper");
		out.print("public abstract class " + javaClassName + ((extendsClassName != null) ? (" extends " + extendsClassName) : "") + " {" + endOfLineIndicator);

		if (createRecordMetaData) {
			out.print(indentationString + "private static RecordColumnMetaData[] recordColumnMetaDatas = { null");
			for (int i = 0; i < column.length; i++) {
				out.print(",\n" + indentationString + indentationString);

				out.print("new RecordColumnMetaData("
						+ UtilJavaSource.toJavaString(table.getCatalogName()) + ", " // catalogName
						+ UtilJavaSource.toJavaString(column[i].tableColumn.getClassName()) + ", " // packageAndClassName
						+ column[i].tableColumn.getColumnSize() + ", " // columnDisplaySize
						+ UtilJavaSource.toJavaString(column[i].tableColumn.getColumnLabel()) + ", " // columnLabel
						+ UtilJavaSource.toJavaString(column[i].tableColumn.getColumnName()) + ", " // columnName
						+ UtilJavaSource.getColumnTypeConstantName(column[i].tableColumn.getDataType()) + ", " // columnType
						+ UtilJavaSource.toJavaString(column[i].tableColumn.getTypeName()) + ", " // columnTypeName
						+ column[i].tableColumn.getPrecision() + ", " // precision
						+ column[i].tableColumn.getScale() + ", " // scale
						+ UtilJavaSource.toJavaString(table.getSchemaName()) + ", " // schemaName
						+ UtilJavaSource.toJavaString(table.getTableName()) + ", " // tableName
						+ column[i].tableColumn.isAutoIncrement() + ", " // isAutoIncrement
						+ column[i].tableColumn.isCaseSensitive() + ", " // isCaseSensitive
						+ column[i].tableColumn.isCurrency() + ", " // isCurrency
						+ column[i].tableColumn.isDefinitelyWritable() + ", " // isDefinitelyWritable
						+ column[i].tableColumn.isNullable() + ", " // isNullable
						+ column[i].tableColumn.isReadOnly() + ", " // isReadOnly
						+ column[i].tableColumn.isSearchable() + ", " // isSearchable
						+ column[i].tableColumn.isSigned() + ", " // isSigned
						+ column[i].tableColumn.isWritable() + ")"); // isWritable
			}
			out.print(" };" + endOfLineIndicator);
			out.print(indentationString + "private static RecordMetaData recordMetaData = new RecordMetaData(recordColumnMetaDatas);" + endOfLineIndicator + endOfLineIndicator);
		}

		if (classType == CLASSTYPE_RESULTSET) {
			out.print(indentationString + "protected ResultSet resultSet;" + endOfLineIndicator);
		}

		if (((classType == CLASSTYPE_RESULTSETWRAPPER) || (classType == CLASSTYPE_RESULTSET)) && accessResultSetByName) {
		    printColumnIndexDeclarations(column, out);
			out.print(endOfLineIndicator);
		}

		out.print(indentationString + "public " + javaClassName + "(" + constructorExtraArguments + ") throws SQLException {" + endOfLineIndicator);
		out.print(indentationString + indentationString + constructorBody + endOfLineIndicator);

		if (((classType == CLASSTYPE_RESULTSETWRAPPER) || (classType == CLASSTYPE_RESULTSET)) && accessResultSetByName) {
            printColumnIndexLookups(column, out);
		}

		out.print(indentationString + "}" + endOfLineIndicator);

		if (classType == CLASSTYPE_RESULTSET) {
			out.print(endOfLineIndicator);
			out.print(indentationString + "public ResultSet getResultSet() {" + endOfLineIndicator);
			out.print(indentationString + indentationString + "return resultSet;" + endOfLineIndicator);
			out.print(indentationString + "}" + endOfLineIndicator);
		}

		// for each column get setter and getter
		for (int i = 0; i < column.length; i++) {
			
			// find out what to use, an index or the names
			String columnReference = "";
			if (((classType != CLASSTYPE_RESULTSET) && (classType != CLASSTYPE_RESULTSETWRAPPER)) || !accessResultSetByName) {
				columnReference = String.valueOf(i + 1);
			} else {
				columnReference = column[i].variableName + "ColumnIndex";
			}

			String trimPrefix = "";
			String trimSuffix = "";
			
			if (trimSpaceRight) {
				if ("java.lang.String".equals(column[i].tableColumn.getClassName())) {
					trimPrefix = "UtilString.trimSpaceRight(";
					trimSuffix = ")";
				}
			}
			
			// create getter
			out.print(endOfLineIndicator);
			out.print(indentationString + "public " + column[i].className + " " + column[i].propertyGetterName + "() throws SQLException {" + endOfLineIndicator);
			if (! Objects.equals(UtilJavaSource.getDataTypePrimitiveName(column[i].packageAndClassName), column[i].packageAndClassName)) {
                out.print(indentationString + indentationString + "Object value = " + resultSetAccess + "getObject(" + columnReference + ");" + endOfLineIndicator);
                out.print(indentationString + indentationString + "if (value instanceof " + column[i].className + ")" + endOfLineIndicator);
                out.print(indentationString + indentationString + indentationString + "return " + trimPrefix + "(" + column[i].className + ") value" + trimSuffix + ";" + endOfLineIndicator);

                out.print(endOfLineIndicator);
                out.print(indentationString + indentationString + "if (value == null)" + endOfLineIndicator);
                out.print(indentationString + indentationString + indentationString + "return null;" + endOfLineIndicator);

                out.print(endOfLineIndicator);
                out.print(indentationString + indentationString + "return " + trimPrefix + resultSetAccess + "get" + UtilJavaSource.getDataTypeRecordSetAccess(column[i].className) + "(" + columnReference + ")" + trimSuffix + ";" +  endOfLineIndicator);
			} else {
                out.print(indentationString + indentationString + "return " + trimPrefix + resultSetAccess + "get" + UtilJavaSource.getDataTypeRecordSetAccess(column[i].className) + "(" + columnReference + ")" + trimSuffix + ";" +  endOfLineIndicator);
			}
			out.print(indentationString + "}" + endOfLineIndicator);

			// create setter
			if (includeSetters) {
				out.print(endOfLineIndicator);
				out.print(indentationString + "public void " + column[i].propertySetterName + "(" + column[i].className + " " + column[i].variableName + ") throws SQLException {" + endOfLineIndicator);
				out.print(indentationString + indentationString + resultSetAccess + "update" + UtilJavaSource.getDataTypeRecordSetAccess(column[i].className) + "(" + columnReference + ", " + column[i].variableName + ");" +  endOfLineIndicator);
				out.print(indentationString + "}" + endOfLineIndicator);
			}
		}

		printMainDataSource(classImportList, javaClassName, column, out, resultSet);

		out.print("}" + endOfLineIndicator);
		
		printTemplate(templateClassImportList, templateJavaClassName, javaClassName, constructorExtraArguments, resultSetName, validateOverride, directoryOutputStream);
	}
	
	private void printTemplate(List<String> classImportList,
	                           String javaClassName, 
	                           String extendsClassName, 
	                           String constructorExtraArguments, 
	                           String superArguments, 
	                           boolean validateOverride, 
	                           DirectoryOutputStream directoryOutputStream) {
		PrintStream out;
		try {
			out = directoryOutputStream.outputFile(packagePath + javaClassName + ".java", false, MIMETYPE_JAVASOURCE);
		} catch (FileAlreadyExistsException exception) {
			return;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
		if (packageName != null) {
			out.print("package " + packageName + ";" + endOfLineIndicator + endOfLineIndicator);
		}
		
		classImportList.add("java.sql.SQLException");
		Collections.sort(classImportList);
		
		// print the list of imports
		for (String packageAndClassName : classImportList) {
			out.print("import " + packageAndClassName + ";" + endOfLineIndicator);
		}
		out.print(endOfLineIndicator);
		
		out.print("public class " + javaClassName + " extends " + extendsClassName + " {" + endOfLineIndicator);
		// Every generated constructor throws SQLException, so a default constructor would not compile.
		out.print(indentationString + "public " + javaClassName + "(" + constructorExtraArguments + ") throws SQLException {" + endOfLineIndicator);
		out.print(indentationString + indentationString + "super(" + superArguments + ");" + endOfLineIndicator);
		out.print(indentationString + "}" + endOfLineIndicator);

		if (validateOverride) {
			out.print(endOfLineIndicator);
			out.print(indentationString + "@Override" + endOfLineIndicator);
			out.print(indentationString + "public void validate() {" + endOfLineIndicator);
			out.print(indentationString + "}" + endOfLineIndicator);
		}
		
		out.print("}" + endOfLineIndicator);
	}
	
	private void printMainDataSource(ArrayList<String> packageAndClassList, String javaClassName, Column[] column, PrintStream out, ResultSet resultSet) {
		// The records are filled through setters, and only the basic class has a no-arg constructor
		// that throws nothing; it is abstract, so each record is an anonymous subclass.
		if (!addData || !includeSetters || classType != CLASSTYPE_BASIC) return;

		String recordVariable = UtilJavaSource.getJavaNameToLower(javaClassName);
		String listClassName = UtilJavaSource.getClassName(listClass);

		out.print(endOfLineIndicator + indentationString + "public static void main(String[] args) {" + endOfLineIndicator);
		String recordListVariable = recordVariable + "List";
		out.print(indentationString + indentationString + "List<" + javaClassName + "> " + recordListVariable + " = new " + listClassName + "<" + javaClassName + ">();" + endOfLineIndicator);
		out.print(indentationString + indentationString + javaClassName + " " + recordVariable + ";" + endOfLineIndicator);

		try {
			while (resultSet.next()) {
				out.print(endOfLineIndicator + indentationString + indentationString + recordVariable + " = new " + javaClassName + "() {};" + endOfLineIndicator);

				for (int i = 0; i < column.length; i++) {
					Object value = resultSet.getObject(i + 1);
					
					if (trimSpaceRight) {
						if ("java.lang.String".equals(column[i].packageAndClassName)) {
							value = UtilString.trimSpaceRight((String) value);
						}
					}

					String valueSource = UtilJavaSource.getDataTypePrimitiveValue(value, column[i].packageAndClassName, column[i].className);
					out.print(indentationString + indentationString + recordVariable + "." + column[i].propertySetterName + "(" + valueSource + ");" + endOfLineIndicator);
				}
				out.print(indentationString + indentationString + recordListVariable + ".add(" + recordVariable + ");" + endOfLineIndicator);
			}
			out.print(indentationString + "}" + endOfLineIndicator);
		} catch (SQLException exception) {
			throw new RuntimeException(exception);
		}
	}
	
	/**
	 * @return the addData
	 */
	public boolean isAddData() {
		return addData;
	}
	/**
	 * @param addData the addData to set
	 */
	public void setAddData(boolean addData) {
		this.addData = addData;
	}
	public boolean isConvertUnderscoreToMixedCase() {
		return convertUnderscoreToMixedCase;
	}
	public void setConvertUnderscoreToMixedCase(boolean convertUnderscoreToMixedCase) {
		this.convertUnderscoreToMixedCase = convertUnderscoreToMixedCase;
	}
	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}
	/**
	 * <p>'null' if it's to be in the default package.</p>
	 * @param packageName package the generated classes are in.
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
		packagePath = "";
		if (packageName != null) {
			packagePath = packageName.replace('.', File.separatorChar) + File.separatorChar;
		}
	}
	/**
	 * @return the endOfLineIndicator
	 */
	public String getEndOfLineIndicator() {
		return endOfLineIndicator;
	}
	/**
	 * @param endOfLineIndicator the endOfLineIndicator to set
	 */
	public void setEndOfLineIndicator(String endOfLineIndicator) {
		this.endOfLineIndicator = endOfLineIndicator;
	}
	/**
	 * @return the indentationString
	 */
	public String getIndentationString() {
		return indentationString;
	}
	/**
	 * @param indentationString the indentationString to set
	 */
	public void setIndentationString(String indentationString) {
		this.indentationString = indentationString;
	}
	/**
	 * @return the usePrimitiveDataTypesWhenPossible
	 */
	public boolean isUsePrimitiveDataTypesWhenPossible() {
		return usePrimitiveDataTypesWhenPossible;
	}
	/**
	 * @param usePrimitiveDataTypesWhenPossible the usePrimitiveDataTypesWhenPossible to set
	 */
	public void setUsePrimitiveDataTypesWhenPossible(boolean usePrimitiveDataTypesWhenPossible) {
		this.usePrimitiveDataTypesWhenPossible = usePrimitiveDataTypesWhenPossible;
	}
	/**
	 * @return the listClass
	 */
	public String getListClass() {
		return listClass;
	}
	/**
	 * @param listClass the listClass to set
	 */
	public void setListClass(String listClass) {
		this.listClass = listClass;
	}
	/**
	 * @return the trimSpaceRight
	 */
	public boolean isTrimSpaceRight() {
		return trimSpaceRight;
	}
	/**
	 * @param trimSpaceRight the trimSpaceRight to set
	 */
	public void setTrimSpaceRight(boolean trimSpaceRight) {
		this.trimSpaceRight = trimSpaceRight;
	}
	/**
	 * @return the additionalJavaDocText
	 */
	public String getAdditionalJavaDocText() {
		return additionalJavaDocText;
	}
	/**
	 * @param additionalJavaDocText the additionalJavaDocText to set
	 */
	public void setAdditionalJavaDocText(String additionalJavaDocText) {
		this.additionalJavaDocText = additionalJavaDocText;
	}
	/**
	 * @return the addJavaDocTags
	 */
	public boolean isAddJavaDocTags() {
		return addJavaDocTags;
	}
	/**
	 * @param addJavaDocTags the addJavaDocTags to set
	 */
	public void setAddJavaDocTags(boolean addJavaDocTags) {
		this.addJavaDocTags = addJavaDocTags;
	}
	/**
	 * @return the allowMapByColumnPosition
	 */
	public boolean isAllowMapByColumnPosition() {
		return allowMapByColumnPosition;
	}
	/**
	 * @param allowMapByColumnPosition the allowMapByColumnPosition to set
	 */
	public void setAllowMapByColumnPosition(boolean allowMapByColumnPosition) {
		this.allowMapByColumnPosition = allowMapByColumnPosition;
	}
	/**
	 * @return the classType
	 */
	public int getClassType() {
		return classType;
	}
	/**
	 * @param classType the classType to set
	 */
	public void setClassType(int classType) {
		this.classType = classType;
	}
	/**
	 * @return the requireAllRecordColumnsToBeMapped
	 */
	public boolean isRequireAllRecordColumnsToBeMapped() {
		return requireAllRecordColumnsToBeMapped;
	}
	/**
	 * @param requireAllRecordColumnsToBeMapped the requireAllRecordColumnsToBeMapped to set
	 */
	public void setRequireAllRecordColumnsToBeMapped(boolean requireAllRecordColumnsToBeMapped) {
		this.requireAllRecordColumnsToBeMapped = requireAllRecordColumnsToBeMapped;
	}
	/**
	 * @return the statementSql
	 */
	public String getStatementSql() {
		return statementSql;
	}
	/**
	 * @param statementSql the statementSql to set
	 */
	public void setStatementSql(String statementSql) {
		this.statementSql = statementSql;
	}
	/**
	 * @return the accessResultSetByName
	 */
	public boolean isAccessResultSetByName() {
		return accessResultSetByName;
	}
	/**
	 * @param accessResultSetByName the accessResultSetByName to set
	 */
	public void setAccessResultSetByName(boolean accessResultSetByName) {
		this.accessResultSetByName = accessResultSetByName;
	}
	/**
	 * @param accessResultSetByName the accessResultSetByName to set
	 */
	public void setAccessResultSetColumnsByName(boolean accessResultSetByName) {
		this.accessResultSetByName = accessResultSetByName;
	}
	/**
	 * @return the includeSetters
	 */
	public boolean isIncludeSetters() {
		return includeSetters;
	}
	/**
	 * @param includeSetters the includeSetters to set
	 */
	public void setIncludeSetters(boolean includeSetters) {
		this.includeSetters = includeSetters;
	}
	public String getJavaSpecificationVersion() {
		return javaSpecificationVersion;
	}
	public void setJavaSpecificationVersion(String javaSpecificationVersion) {
		this.javaSpecificationVersion = javaSpecificationVersion;
	}

	static class Column {
		TableColumn tableColumn;
		String primitiveOrPackageClassName;
		String propertyGetterName;
		String propertySetterName;
		String variableName;
		String className;
		String packageAndClassName;
	}

}
