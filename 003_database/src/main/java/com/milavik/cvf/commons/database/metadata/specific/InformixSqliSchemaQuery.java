/*
 * Reads schema metadata from an Informix database over JDBC and turns it into Table, Index,
 * Constraint, Sequence, Routine and Trigger objects. Tables and indexes come from the inherited
 * generic metadata query and are corrected afterwards: packed column sizes are split, serial and
 * keyword-default columns are tagged, and system indexes are dropped. Constraints, sequences,
 * routines and triggers are read straight from the system catalog tables through prepared
 * statements on the metadata's connection, with the query variant chosen by which name arguments
 * are non-null. Multi-row results are folded into single objects by watching for a change of key
 * between consecutive rows, which depends on each query's ORDER BY. Failures in those catalog
 * readers are logged and rethrown as ExceptionCodeMilaVik with code 1.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.Constraint;
import com.milavik.cvf.commons.database.metadata.ConstraintColumn;
import com.milavik.cvf.commons.database.metadata.DataTypeUnits;
import com.milavik.cvf.commons.database.metadata.DbFunction;
import com.milavik.cvf.commons.database.metadata.ExtendedDataTypes;
import com.milavik.cvf.commons.database.metadata.Index;
import com.milavik.cvf.commons.database.metadata.Routine;
import com.milavik.cvf.commons.database.metadata.SchemaQuery;
import com.milavik.cvf.commons.database.metadata.Sequence;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.database.metadata.Trigger;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.logger.LoggerInterface;
import com.milavik.cvf.commons.text.UtilString;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Inherits databaseMetaData and logger from JdbcMetaDataSchemaQuery and keeps no state of its own;
 * every catalog query runs on databaseMetaData.getConnection() and closes its prepared statement
 * in a finally block, which under JDBC also closes the statement's result set.
 */
public class InformixSqliSchemaQuery extends JdbcMetaDataSchemaQuery {

    /**
     * Passed to the superclass constructor together with the metadata and logger.
     */
    public static final String DRIVERNAME = "informix-sqli";
    /**
     * 1-based column positions in the unique-constraint select list: table owner, table name,
     * constraint owner, constraint name and sysindices.indexkeys.
     */
    private static final int GETCONSTRAINTSUNIQUE_TABLE_SCHEMA = 1;
    private static final int GETCONSTRAINTSUNIQUE_TABLE_NAME = 2;
    private static final int GETCONSTRAINTSUNIQUE_CONSTRAINT_SCHEMA = 3;
    private static final int GETCONSTRAINTSUNIQUE_CONSTRAINT_NAME = 4;
    private static final int GETCONSTRAINTSUNIQUE_COLUMN_INDEXES = 5;
    /**
     * Same layout for check constraints, with syschecks.checktext as column 5; each row carries
     * one piece of a check expression.
     */
    private static final int GETCONSTRAINTSCHECK_TABLE_SCHEMA = 1;
    private static final int GETCONSTRAINTSCHECK_TABLE_NAME = 2;
    private static final int GETCONSTRAINTSCHECK_CONSTRAINT_SCHEMA = 3;
    private static final int GETCONSTRAINTSCHECK_CONSTRAINT_NAME = 4;
    private static final int GETCONSTRAINTSCHECK_CHECK_TEXT = 5;
    /**
     * Positions in the sequence select list, from systables.owner through syssequences.cache; each
     * row describes one whole sequence.
     */
    private static final int GETSEQUENCESSCHECK_SCHEMANAME = 1;
    private static final int GETSEQUENCESSCHECK_SEQUENCENAME = 2;
    private static final int GETSEQUENCESSCHECK_STARTVALUE = 3;
    private static final int GETSEQUENCESSCHECK_INCREMENTBYVALUE = 4;
    private static final int GETSEQUENCESSCHECK_MINIMALVALUE = 5;
    private static final int GETSEQUENCESSCHECK_MAXIMUMVALUE = 6;
    private static final int GETSEQUENCESSCHECK_CYCLE = 7;
    private static final int GETSEQUENCESSCHECK_CACHESIZE = 8;
    /**
     * Positions in the trigger select list. Column 9, systrigbody.datakey, only orders the body
     * pieces and is never read, so the body text is column 10.
     */
    private static final int GETTRIGGERS_TABLE_SCHEMA = 1;
    private static final int GETTRIGGERS_TABLE_NAME = 2;
    private static final int GETTRIGGERS_TRIGGER_SCHEMA = 3;
    private static final int GETTRIGGERS_TRIGGER_NAME = 4;
    private static final int GETTRIGGERS_EVENTTYPE = 5;
    private static final int GETTRIGGERS_OLDROWALIASNAME = 6;
    private static final int GETTRIGGERS_NEWALIASNAME = 7;
    private static final int GETTRIGGERS_STATE = 8;
    private static final int GETTRIGGERS_BODY = 10;
    /**
     * Positions in the routine select list; column 3, procid, is the key that groups consecutive
     * rows into one routine.
     */
    private static final int GETROUTINES_SCHEMANAME = 1;
    private static final int GETROUTINES_ROUTINENAME = 2;
    private static final int GETROUTINES_ROUTINEID = 3;
    private static final int GETROUTINES_ISPROC = 4;
    private static final int GETROUTINES_EXTERNALNAME = 5;
    private static final int GETROUTINES_BODY = 6;

    /** This constructor takes as input a databaseMetaData object.
     * @param databaseMetaData describes the JDBC database metadata.
     * @param logger receives the log output.
     */
    public InformixSqliSchemaQuery(DatabaseMetaData databaseMetaData,
            LoggerInterface logger) {
        // Only forwards its arguments; the query methods below use the inherited fields.
        super(databaseMetaData, logger, DRIVERNAME);
    }

    // Maps an Informix datetime qualifier nibble to the corresponding unit type code.
    private static int getDataSizeDateTimeUnit(int dateTimeUnitIndex, boolean unitFrom) {

        // The argument is a single nibble, so only 0 to 15 can arrive. The even values 0 to 10 map
        // from year down to second, and 13 to 15 map to the three fraction constants. 11 and 12
        // return raw unit codes, and 12 gives a different code as the end unit than as the start
        // unit. The odd values 1, 3, 5, 7 and 9 throw a RuntimeException, which escapes from
        // getTables.
        switch (dateTimeUnitIndex) {
            case 0:
                return DataTypeUnits.TIME_YEAR;
            case 2:
                return DataTypeUnits.TIME_MONTH;
            case 4:
                return DataTypeUnits.TIME_DAY;
            case 6:
                return DataTypeUnits.TIME_HOUR;
            case 8:
                return DataTypeUnits.TIME_MINUTE;
            case 10:
                return DataTypeUnits.TIME_SECOND;
            case 11:
                return 98;
            case 12:
                return (unitFrom ? 98 : 100);
            case 13:
                return DataTypeUnits.TIME_FRACTION3;
            case 14:
                return DataTypeUnits.TIME_FRACTION4;
            case 15:
                return DataTypeUnits.TIME_FRACTION5;
            default:
                throw new RuntimeException("dateTimeUnitIndex " + dateTimeUnitIndex +
                        " is unknown in InformixSqliSchemaQuery.getDataSizeDateTimeUnit.");
        }
    }

    /**
     * Appends one ConstraintColumn per entry of indexString, in entry order. Entries are separated
     * by ", " and each must start with a 1-based column number followed by a space; that number
     * selects a column of the constraint's table by position. For "3 x, 1 y" the names come from
     * tableColumns[2] and then tableColumns[0]. An entry with no space, a non-numeric prefix or a
     * number beyond the column count throws, and the exception reaches getConstraints.
     */
    private static void parseConstraintColumns(List<ConstraintColumn> constraintColumns, Constraint constraint, String indexString) {

        String  columnStrings[] = indexString.split(", ");

        TableColumn tableColumns[] = constraint.getTable().getTableColumns();

        for (String columnString : columnStrings) {

            int columnIndexEnd = columnString.indexOf(' ');

            ConstraintColumn constraintColumn = new ConstraintColumn(constraint);

            int tableColumnsIndex = Integer.parseInt(columnString.substring(0, columnIndexEnd)) - 1;

            constraintColumn.setColumnName(tableColumns[tableColumnsIndex].getColumnName());

            constraintColumns.add(constraintColumn);
        }
    }

    // Parses function and procedure text to find the function or procedure parameter datatypes.
    // It handles datatypes being complex enough to contain nested parentheses and commas.
    private static String[] getParameterDataTypes(String body) {

        // A null body yields null parameter types rather than an empty array.
        if (body == null) return null;
        try {
            // Scanning starts after the first case-insensitive "CREATE"; if it is absent, indexOf
            // returns -1 and the search for '(' starts at 0. parmStart then points just past that
            // parenthesis, and with no '(' at all it becomes 0 and the whole text is scanned.
            int parmStart = 1 + body.toUpperCase().indexOf("CREATE");
            parmStart = 1 + body.indexOf('(', parmStart);
            ArrayList<String> parameterList = new ArrayList<String>();
            // parnOpenCount tracks parentheses nested inside the list, so only top-level commas
            // and the closing parenthesis end a parameter. For "create function f(a decimal(10,2),
            // b int)" the comma inside decimal(10,2) is seen at depth 1 and skipped. The next
            // comma adds "a decimal(10,2)", and the final ')' at depth 0 adds "b int" and returns
            // both.
            int parnOpenCount = 0;
            for (int bodyCharIndex = parmStart; bodyCharIndex < body.length(); bodyCharIndex++) {
                switch (body.charAt(bodyCharIndex)) {
                    case '(':
                        ++parnOpenCount;
                        break;
                    case ')':
                        if (parnOpenCount == 0) {
                            // An empty list such as "f()" reaches ')' with parmStart still on it,
                            // so nothing is added and an empty array is returned.
                            if (parmStart != bodyCharIndex) {
                                parameterList.add(body.substring(parmStart, bodyCharIndex).trim());
                            }
                            return parameterList.toArray(new String[parameterList.size()]);
                        }
                        --parnOpenCount;
                        break;
                    case ',':
                        if (parnOpenCount == 0) {
                            parameterList.add(body.substring(parmStart, bodyCharIndex).trim());
                            parmStart = bodyCharIndex + 1;
                        }
                        break;
                }
            }

            // Reached only when the list is never closed; the parameters ended by top-level commas
            // are returned and the unfinished trailing text is dropped.
            return parameterList.toArray(new String[parameterList.size()]);

        } catch (Exception exception) {
            // Any exception becomes a one-element array holding the exception text, so a body that
            // cannot be parsed does not abort getRoutines.
            return new String[] {exception.toString()};
        }
    }

    /**
     * Uses only the first character of the code: I, U and D map to insert, update and delete. Any
     * other character throws FormatExceptionCode, and an empty string throws from charAt;
     * getTriggers wraps either one as ExceptionCodeMilaVik code 1.
     */
    private static byte getTriggerEventType(String eventTypeCode) {

        switch (eventTypeCode.charAt(0)) {
            case 'I':
                return Trigger.EVENTTYPE_INSERT;
            case 'U':
                return Trigger.EVENTTYPE_UPDATE;
            case 'D':
                return Trigger.EVENTTYPE_DELETE;
            default:
                throw new FormatExceptionCode("Unknown event type.", eventTypeCode);
        }
    }

    @Override
    public Table[] getTables(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern,
            SchemaQuery schemaQuery) {

        // The columns reported by super are corrected in place, and the same array is returned.
        Table tables[] = super.getTables(catalog, schemaPattern, tableNamePattern, columnNamePattern, schemaQuery);

        for (Table table : tables) {

            TableColumn tableColumns[] = table.getTableColumns();

            for (TableColumn tableColumn : tableColumns) {

                switch (tableColumn.getDataType()) {
                    case Types.DECIMAL:
                        // A DECIMAL reported with 0xff decimal digits is rewritten as FLOAT with
                        // zero digits and tagged FLOATASDECIMAL.
                        if (tableColumn.getDecimalDigits() == 0xff) {
                            tableColumn.setExtendedDataType(ExtendedDataTypes.FLOATASDECIMAL);
                            tableColumn.setDecimalDigits(0);
                            tableColumn.setDataType(java.sql.Types.FLOAT);
                        }
                        break;
                    case Types.VARCHAR:
                        // The high byte of the column size carries the reserve size.
                        tableColumn.setReserveSize((int) ((tableColumn.getColumnSize() / 256) & 0xFF) - (tableColumn.getColumnSize() < 0 ? 1 : 0));
                        // The reserve must be read before this line replaces the size with its low
                        // byte. A reported size of 2580 (0x0A14) gives reserve 2580 / 256 = 10 and
                        // size 2580 & 0xFF = 20. A size of -236 gives reserve 0 - 1 = -1 and size
                        // 20.
                        tableColumn.setColumnSize(tableColumn.getColumnSize() & 0xFF);
                        break;
                    case Types.TIMESTAMP:
                        // The low byte packs the start unit in its high nibble and the end unit in
                        // its low nibble. For example, 0x4A (74) gives 74 / 16 = 4, day, and 74 %
                        // 16 = 10, second.
                        int dataSizeByte = (int)tableColumn.getColumnSize() & 0xFF;
                        tableColumn.setUnitFromType(getDataSizeDateTimeUnit(dataSizeByte / 16, true));
                        tableColumn.setUnitToType(getDataSizeDateTimeUnit(dataSizeByte % 16, false));
                        break;
                }

                // Matched on the exact lower-case type name, whatever JDBC type code the column
                // has.
                if ("serial".equals(tableColumn.getTypeName()) || "serial8".equals(tableColumn.getTypeName())) {
                    tableColumn.setExtendedDataType(ExtendedDataTypes.SERIAL);
                }

                // Columns with a null or empty default skip keyword detection.
                if (tableColumn.getDefaultValue() == null || tableColumn.getDefaultValue().isEmpty()) continue;

                // This switch sees the data type as rewritten above. Keywords are compared in
                // upper case, so "today", "Today" and "TODAY" all become DbFunction.TODAY, while
                // any other default text sets no default function here.
                switch (tableColumn.getDataType()) {
                    case Types.DATE:
                        String defaultValueUpperCase = tableColumn.getDefaultValue().toUpperCase();
                        if ("TODAY".equals(defaultValueUpperCase)) {
                            tableColumn.setDefaultFunction(new DbFunction(DbFunction.TODAY));
                        }
                        break;
                    case Types.CHAR:
                    case Types.LONGVARCHAR:
                    case Types.VARCHAR:
                        // The variable declared under the DATE case is in scope for the whole
                        // switch, so it is only assigned here.
                        defaultValueUpperCase = tableColumn.getDefaultValue().toUpperCase();
                        if ("USER".equals(defaultValueUpperCase)) {
                            tableColumn.setDefaultFunction(new DbFunction(DbFunction.USERNAME));
                        } else if ("DBSERVERNAME".equals(defaultValueUpperCase)) {
                            tableColumn.setDefaultFunction(new DbFunction(DbFunction.DBSERVERNAME));
                        }
                        break;
                    case Types.TIMESTAMP:
                        defaultValueUpperCase = tableColumn.getDefaultValue().toUpperCase();
                        if ("CURRENT".equals(defaultValueUpperCase)) {
                            tableColumn.setDefaultFunction(new DbFunction(DbFunction.CURRENT_TIMESTAMP));
                        }
                        break;
                }
            }
        }

        return tables;
    }

    @Override
    public Index[] getIndexes(String catalog, String schemaName, String tableName, String indexName, SchemaQuery schemaQuery) {

        // Each index reported by super is either kept or dropped; nothing is added.
        Index allIndexes[] = super.getIndexes(catalog, schemaName, tableName, indexName, schemaQuery);

        // Filter out the (rather meaningless) entries describing system indexes.

        int systemIndexCount = 0;
        for (Index index : allIndexes) {
            // Because && binds tighter than ||, an index is dropped when its name starts with a
            // digit. Only when no table name was given is it also dropped when owned by informix
            // on a table whose name starts with "sys". The first character of the name is read, so
            // a null or empty index name would throw here.
            if (index.getIndexName().charAt(0) >= '0' && index.getIndexName().charAt(0) <= '9' ||
                    tableName == null && "informix".equals(index.getSchemaName()) && index.getTableName().startsWith("sys")) {
                ++systemIndexCount;
                // The null name marks the index for the copy below, and dropped Index objects keep
                // it. With three indexes of which one is named "101_5", the result has length 2
                // and keeps the other two in their original order.
                index.setIndexName(null);
            }
        }

        // The count of marked indexes sizes the result exactly, so the copy loop fills every slot.
        Index userIndexes[] = new Index[allIndexes.length - systemIndexCount];

        int userIndexIndex = 0;
        for (Index index : allIndexes) {
            if (index.getIndexName() != null) {
                userIndexes[userIndexIndex] = index;
                ++userIndexIndex;
            }
        }

        return userIndexes;
    }

    @Override
    public Constraint[] getConstraints(String catalog, String schemaName, String tableName, String constraintName,
            SchemaQuery schemaQuery) {

        ArrayList<Constraint> constraints = new ArrayList<Constraint>();

        // Unique constraints are collected before check constraints. Any failure, including an
        // invalid filter combination, is rethrown as ExceptionCodeMilaVik code 1 and loses all
        // partial results.
        try {

            addConstraintsUnique(catalog, schemaName, tableName, schemaQuery, constraints);

            addConstraintsCheck(catalog, schemaName, tableName, schemaQuery, constraints);

        } catch (Exception exception) {
            // The fixed message is logged only at errors-only verbosity or higher; the cause is
            // always wrapped as code 1.
            if (logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY) logger.log("Error with resultSet");
            throw new ExceptionCodeMilaVik(1, exception);
        }

        // Unique constraints come first, then check constraints, each ordered by table owner,
        // table name and constraint name.
        return constraints.toArray(new Constraint[constraints.size()]);
    }

    /**
     * Appends unique constraints found by joining systables with sysconstraints of type 'U' and
     * with sysindices on the index name. The filter depends on which names are non-null: schema
     * and table, schema only, or neither. A table name without a schema throws "Invalid query
     * combination." before any statement is prepared. catalogName is only copied into the built
     * Table objects and never filters.
     */
    private void addConstraintsUnique(String catalogName, String schemaName, String tableName, SchemaQuery schemaQuery,
            Collection<Constraint> constraints)
            throws SQLException {

        PreparedStatement preparedStatement;

        if (schemaName != null && tableName != null) {
            preparedStatement = databaseMetaData.getConnection().prepareStatement(
                    "select systables.owner as tabowner, systables.tabname, sysconstraints.owner, sysconstraints.constrname, sysindices.indexkeys "
                    + "from systables, sysconstraints, sysindices "
                    + "where systables.owner = ? and systables.tabname = ? and sysconstraints.tabid = systables.tabid and sysconstraints.constrtype = 'U' "
                    + "and sysindices.idxname = sysconstraints.idxname order by systables.owner, systables.tabname, sysconstraints.constrname;");
            preparedStatement.setString(1, schemaName);
            preparedStatement.setString(2, tableName);
        } else if (schemaName != null) {
            preparedStatement = databaseMetaData.getConnection().prepareStatement(
                    "select systables.owner as tabowner, systables.tabname, sysconstraints.owner, sysconstraints.constrname, sysindices.indexkeys "
                    + "from systables, sysconstraints, sysindices "
                    + "where systables.owner = ? and sysconstraints.tabid = systables.tabid and sysconstraints.constrtype = 'U' "
                    + "and sysindices.idxname = sysconstraints.idxname order by systables.owner, systables.tabname, sysconstraints.constrname;");
            preparedStatement.setString(1, schemaName);
        } else if (tableName != null) {
            throw new RuntimeException("Invalid query combination.");
        } else {
            preparedStatement = databaseMetaData.getConnection().prepareStatement(
                    "select systables.owner as tabowner, systables.tabname, sysconstraints.owner, sysconstraints.constrname, sysindices.indexkeys "
                    + "from systables, sysconstraints, sysindices "
                    + "where sysconstraints.tabid = systables.tabid and sysconstraints.constrtype = 'U' "
                    + "and sysindices.idxname = sysconstraints.idxname order by systables.owner, systables.tabname, sysconstraints.constrname;");
        }

        try {
        ResultSet resultSet = preparedStatement.executeQuery();

        ArrayList<ConstraintColumn> constraintColumns = null;

        Constraint constraint = null;

        Table table = null;

        while (resultSet.next()) {

            // Consecutive rows for the same table share one Table object, and a new one is built
            // when the trimmed owner or the table name changes. This grouping is correct only
            // because the query orders by owner and table name.
            if (table == null || !UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(UtilString.trimSpaceRight(resultSet.getString(GETCONSTRAINTSUNIQUE_TABLE_SCHEMA)))) ||
                    !table.getTableName().equals(resultSet.getString(GETCONSTRAINTSUNIQUE_TABLE_NAME))) {
                table = new Table(schemaQuery, catalogName, UtilString.trimSpaceRight(resultSet.getString(GETCONSTRAINTSUNIQUE_TABLE_SCHEMA)),
                        resultSet.getString(GETCONSTRAINTSUNIQUE_TABLE_NAME));
            }

            // A change of constraint owner or name closes the current constraint by attaching its
            // collected columns and adding it to the result.
            if (constraint != null && (!UtilString.ifNull(constraint.getSchemaName())
                    .equals(UtilString.ifNull(resultSet.getString(GETCONSTRAINTSUNIQUE_CONSTRAINT_SCHEMA))) ||
                    !constraint.getConstraintName().equals(resultSet.getString(GETCONSTRAINTSUNIQUE_CONSTRAINT_NAME)))) {
                constraint.setConstraintColumns(constraintColumns.toArray(new ConstraintColumn[constraintColumns.size()]));
                constraints.add(constraint);
                constraint = null;
            }

            if (constraint == null) {

                constraint = new Constraint(table, UtilString.trimSpaceRight(resultSet.getString(GETCONSTRAINTSUNIQUE_CONSTRAINT_SCHEMA)));
                constraint.setConstraintName(resultSet.getString(GETCONSTRAINTSUNIQUE_CONSTRAINT_NAME));

                constraintColumns = new ArrayList<ConstraintColumn>();

                // Columns are taken only from the first row of each constraint, so later rows with
                // the same owner and name add nothing. The index key bytes are decoded with the
                // platform's default charset.
                parseConstraintColumns(constraintColumns, constraint, new String(resultSet.getBytes(GETCONSTRAINTSUNIQUE_COLUMN_INDEXES)));
            }
        }

        // constraintColumns is set together with constraint on the first row, so non-null here
        // means the last constraint still needs closing; when there are no rows, nothing is added.
        if (constraintColumns != null) {

            constraint.setConstraintColumns(constraintColumns.toArray(new ConstraintColumn[constraintColumns.size()]));
            constraints.add(constraint);
        }
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * Appends check constraints of type 'C', joined with their syschecks rows of type 'T'. The
     * filter choice and the error for a table name without a schema are the same as in
     * addConstraintsUnique.
     */
    private void addConstraintsCheck(String catalogName, String schemaName, String tableName, SchemaQuery schemaQuery, Collection<Constraint> constraints)
            throws SQLException {

        PreparedStatement preparedStatement;

        if (schemaName != null && tableName != null) {
            preparedStatement = databaseMetaData.getConnection().prepareStatement(
                    "select systables.owner as tabowner, systables.tabname, sysconstraints.owner, sysconstraints.constrname, syschecks.checktext "
                    + "from systables, sysconstraints, syschecks "
                    + "where systables.owner = ? and systables.tabname = ? and sysconstraints.tabid = systables.tabid "
                    + "and sysconstraints.constrtype = 'C' "
                    + "and syschecks.constrid = sysconstraints.constrid "
                    + "and syschecks.type = 'T' order by systables.owner, systables.tabname, sysconstraints.constrname, syschecks.seqno");
            preparedStatement.setString(1, schemaName);
            preparedStatement.setString(2, tableName);
        } else if (schemaName != null) {
            preparedStatement = databaseMetaData.getConnection().prepareStatement(
                    "select systables.owner as tabowner, systables.tabname, sysconstraints.owner, sysconstraints.constrname, syschecks.checktext "
                    + "from systables, sysconstraints, syschecks "
                    + "where systables.owner = ? and sysconstraints.tabid = systables.tabid "
                    + "and sysconstraints.constrtype = 'C' "
                    + "and syschecks.constrid = sysconstraints.constrid "
                    + "and syschecks.type = 'T' order by systables.owner, systables.tabname, sysconstraints.constrname, syschecks.seqno");
            preparedStatement.setString(1, schemaName);
        } else if (tableName != null) {
            throw new RuntimeException("Invalid query combination.");
        } else {
            preparedStatement = databaseMetaData.getConnection().prepareStatement(
                    "select systables.owner as tabowner, systables.tabname, sysconstraints.owner, sysconstraints.constrname, syschecks.checktext "
                    + "from systables, sysconstraints, syschecks "
                    + "where sysconstraints.tabid = systables.tabid "
                    + "and sysconstraints.constrtype = 'C' "
                    + "and syschecks.constrid = sysconstraints.constrid "
                    + "and syschecks.type = 'T' order by systables.owner, systables.tabname, sysconstraints.constrname, syschecks.seqno");
        }

        try {
        ResultSet resultSet = preparedStatement.executeQuery();

        StringBuilder checkExpression = null;

        Constraint constraint = null;

        Table table = null;

        while (resultSet.next()) {

            // Same Table grouping as for unique constraints, relying on the same ordering.
            if (table == null || !UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(UtilString.trimSpaceRight(resultSet.getString(GETCONSTRAINTSCHECK_TABLE_SCHEMA)))) ||
                    !table.getTableName().equals(resultSet.getString(GETCONSTRAINTSCHECK_TABLE_NAME))) {
                table = new Table(schemaQuery, catalogName, UtilString.trimSpaceRight(resultSet.getString(GETCONSTRAINTSCHECK_TABLE_SCHEMA)),
                        resultSet.getString(GETCONSTRAINTSCHECK_TABLE_NAME));
            }

            // A check expression may span several syschecks rows; a new constraint starts when schema or name changes.
            if (constraint != null && (!UtilString.ifNull(constraint.getSchemaName())
                    .equals(UtilString.ifNull(resultSet.getString(GETCONSTRAINTSCHECK_CONSTRAINT_SCHEMA))) ||
                    !constraint.getConstraintName().equals(resultSet.getString(GETCONSTRAINTSCHECK_CONSTRAINT_NAME)))) {

                // The pieces were appended in seqno order without separators, and only the joined
                // text passes through trimSpaceRight.
                constraint.setCheckExpression(UtilString.trimSpaceRight(checkExpression.toString()));
                constraints.add(constraint);
                constraint = null;
                checkExpression = new StringBuilder();
            }

            if (constraint == null) {

                constraint = new Constraint(table, UtilString.trimSpaceRight(resultSet.getString(GETCONSTRAINTSCHECK_CONSTRAINT_SCHEMA)));
                constraint.setConstraintName(resultSet.getString(GETCONSTRAINTSCHECK_CONSTRAINT_NAME));

                checkExpression = new StringBuilder();
            }

            // Every row, including the first row of a constraint, appends its piece. For example,
            // pieces "a > 0 " and "and a < 10" give "a > 0 and a < 10" before trimming.
            checkExpression.append(resultSet.getString(GETCONSTRAINTSCHECK_CHECK_TEXT));
        }

        // A non-null constraint means at least one row was read and the last constraint is still
        // open.
        if (constraint != null) {

            constraint.setCheckExpression(UtilString.trimSpaceRight(checkExpression.toString()));
            constraints.add(constraint);
        }
        } finally {
            preparedStatement.close();
        }
    }

    @Override
    public Sequence[] getSequences(String catalogName, String schemaName, String sequenceName, SchemaQuery schemaQuery) {

        ArrayList<Sequence> sequences = new ArrayList<Sequence>();

        try {

            PreparedStatement preparedStatement;

            // The filter choice works as for constraints, and the sequence name is matched against
            // systables.tabname, the catalog row joined to syssequences on tabid.
            if (schemaName != null && sequenceName != null) {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select systables.owner, systables.tabname, syssequences.start_val, syssequences.inc_val, syssequences.min_val, syssequences.max_val, syssequences.cycle, syssequences.cache "
                        + "from systables, syssequences where systables.owner = ? and systables.tabname = ? and syssequences.tabid = systables.tabid order by systables.owner, systables.tabname;");
                preparedStatement.setString(1, schemaName);
                preparedStatement.setString(2, sequenceName);
            } else if (schemaName != null) {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select systables.owner, systables.tabname, syssequences.start_val, syssequences.inc_val, syssequences.min_val, syssequences.max_val, syssequences.cycle, syssequences.cache "
                        + "from systables, syssequences where systables.owner = ? and syssequences.tabid = systables.tabid order by systables.owner, systables.tabname;");
                preparedStatement.setString(1, schemaName);
            } else if (sequenceName != null) {
                throw new RuntimeException("Invalid query combination.");
            } else {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select systables.owner, systables.tabname, syssequences.start_val, syssequences.inc_val, syssequences.min_val, syssequences.max_val, syssequences.cycle, syssequences.cache "
                        + "from systables, syssequences where syssequences.tabid = systables.tabid order by systables.owner, systables.tabname;");
            }

            try {
            ResultSet resultSet = preparedStatement.executeQuery();

            while (resultSet.next()) {

                Sequence sequence = new Sequence(schemaQuery, catalogName, UtilString.trimSpaceRight(resultSet.getString(GETSEQUENCESSCHECK_SCHEMANAME)),
                        UtilString.trimSpaceRight(resultSet.getString(GETSEQUENCESSCHECK_SEQUENCENAME)));

                // Under JDBC, getLong and getInt return 0 for SQL NULL, so a missing bound or
                // cache size becomes 0.
                sequence.setStartValue(resultSet.getLong(GETSEQUENCESSCHECK_STARTVALUE));

                sequence.setIncrementByValue(resultSet.getLong(GETSEQUENCESSCHECK_INCREMENTBYVALUE));

                sequence.setMinimumValue(resultSet.getLong(GETSEQUENCESSCHECK_MINIMALVALUE));

                sequence.setMaximumValue(resultSet.getLong(GETSEQUENCESSCHECK_MAXIMUMVALUE));

                // Any cycle value other than the string "0", including SQL NULL, is read as
                // cycling.
                sequence.setCycle(!"0".equals(resultSet.getString(GETSEQUENCESSCHECK_CYCLE)));

                sequence.setCacheSize(resultSet.getInt(GETSEQUENCESSCHECK_CACHESIZE));

                sequences.add(sequence);
            }
            } finally {
                preparedStatement.close();
            }

        } catch (Exception exception) {
            if (logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY) logger.log("Error with resultSet");
            // By this point the inner finally has already closed the statement; sequences read so
            // far are discarded.
            throw new ExceptionCodeMilaVik(1, exception);
        }

        return sequences.toArray(new Sequence[sequences.size()]);
    }

    @Override
    public Routine[] getRoutines(String catalogName, String schemaName, String routineName, boolean getBody, SchemaQuery schemaQuery) {

        ArrayList<Routine> routines = new ArrayList<Routine>();

        try {

            PreparedStatement preparedStatement;

            // Filters are schema with routine name, schema only, or neither, and a routine name
            // alone throws. The outer join keeps routines that have no matching body row, leaving
            // their body column null. The datakey parameter is "T" when bodies are requested and
            // an empty string otherwise.
            if (schemaName != null && routineName != null) {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select sysprocedures.owner, sysprocedures.procname, sysprocedures.procid, sysprocedures.isproc, sysprocedures.externalname, sysprocbody.data "
                        + "from sysprocedures, outer(sysprocbody) where sysprocedures.owner = ? and sysprocedures.procname = ? and "
                        + "sysprocedures.procid = sysprocbody.procid and sysprocbody.datakey = ? "
                        + "order by sysprocedures.owner, sysprocedures.procname, sysprocedures.numargs, sysprocedures.procid, sysprocbody.seqno;");
                preparedStatement.setString(1, schemaName);
                preparedStatement.setString(2, routineName);
                preparedStatement.setString(3, getBody ? "T" : "");
            } else if (schemaName != null) {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select sysprocedures.owner, sysprocedures.procname, sysprocedures.procid, sysprocedures.isproc, sysprocedures.externalname, sysprocbody.data "
                        + "from sysprocedures, outer(sysprocbody) where sysprocedures.owner = ? and sysprocedures.procid = sysprocbody.procid and sysprocbody.datakey = ? "
                        + "order by sysprocedures.owner, sysprocedures.procname, sysprocedures.numargs, sysprocedures.procid, sysprocbody.seqno;");
                preparedStatement.setString(1, schemaName);
                preparedStatement.setString(2, getBody ? "T" : "");
            } else if (routineName != null) {
                throw new RuntimeException("Invalid query combination.");
            } else {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select sysprocedures.owner, sysprocedures.procname, sysprocedures.procid, sysprocedures.isproc, sysprocedures.externalname, sysprocbody.data "
                        + "from sysprocedures, outer(sysprocbody) where sysprocedures.procid = sysprocbody.procid and sysprocbody.datakey = ? "
                        + "order by sysprocedures.owner, sysprocedures.procname, sysprocedures.numargs, sysprocedures.procid, sysprocbody.seqno;");
                preparedStatement.setString(1, getBody ? "T" : "");
            }

            try {
            ResultSet resultSet = preparedStatement.executeQuery();

            StringBuilder body = null;

            int routineId = 0;

            Routine routine = null;

            // Rows are ordered by owner, name, argument count, procid and seqno, so each routine's
            // rows are consecutive and its body pieces arrive in order. A change of procid starts
            // a new routine, which also separates routines that share one name.
            while (resultSet.next()) {

                // routineId is only compared once a routine exists, so its starting value 0 is
                // never checked against the first row.
                if (routine != null && routineId != resultSet.getInt(GETROUTINES_ROUTINEID)) {

                    // Parameter types are derived from the stored body; a null body gives null
                    // types.
                    routine.setBody(UtilString.trimSpaceRight(body == null ? null : body.toString()));
                    routine.setParameterDataTypes(getParameterDataTypes(routine.getBody()));
                    routines.add(routine);
                    routine = null;
                }

                if (routine == null) {

                    routine = new Routine(schemaQuery, catalogName, resultSet.getString(GETROUTINES_SCHEMANAME), resultSet.getString(GETROUTINES_ROUTINENAME));

                    routineId = resultSet.getInt(GETROUTINES_ROUTINEID);

                    // An isproc value of "f" marks a routine that returns a value, and a non-null
                    // external name marks one that calls external code.
                    routine.setReturnsAValue("f".equals(resultSet.getString(GETROUTINES_ISPROC)));

                    routine.setCallsExternalCode(resultSet.getString(GETROUTINES_EXTERNALNAME) != null);

                    // With getBody, each routine starts from an empty builder, so a routine
                    // without body rows gets empty text. Without it, a builder is created only
                    // once a non-null body piece has been seen.
                    if (getBody) {
                        body = new StringBuilder();
                    }
                }

                if (resultSet.getString(GETROUTINES_BODY) != null) {
                    if (body == null) {
                        body = new StringBuilder();
                    }
                    body.append(resultSet.getString(GETROUTINES_BODY));
                }
            }

            // Closes the final routine the same way as inside the loop; with no rows the result is
            // empty.
            if (routine != null) {

                routine.setBody(UtilString.trimSpaceRight(body == null ? null : body.toString()));
                routine.setParameterDataTypes(getParameterDataTypes(routine.getBody()));
                routines.add(routine);
            }
            } finally {
                preparedStatement.close();
            }

        } catch (Exception exception) {
            if (logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY) logger.log("Error with resultSet");
            throw new ExceptionCodeMilaVik(1, exception);
        }

        return routines.toArray(new Routine[routines.size()]);
    }

    @Override
    public Trigger[] getTriggers(String catalogName, String schemaName, String tableName, String triggerSchemaName, String triggerName, boolean getBody,
            SchemaQuery schemaQuery) {

        ArrayList<Trigger> triggers = new ArrayList<Trigger>();

        try {

            PreparedStatement preparedStatement;

            // The filter is picked in this order: trigger owner and name, then table owner and
            // name, then table owner alone. A table name with neither a trigger pair nor a schema
            // throws. A trigger owner without a trigger name, or the reverse, is ignored.
            if (triggerSchemaName != null && triggerName != null) {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select systables.owner, systables.tabname, systriggers.owner, systriggers.trigname, systriggers.event, systriggers.old, systriggers.new, sysobjstate.state, systrigbody.datakey, systrigbody.data "
                        + "from systriggers, systables, sysobjstate, outer(systrigbody) where systriggers.owner = ? and systriggers.trigname = ? and "
                        + "systables.tabid = systriggers.tabid and sysobjstate.name = systriggers.trigname and sysobjstate.objtype = 'T' and "
                        + "sysobjstate.tabid = systables.tabid and "
                        + "systrigbody.trigid = systriggers.trigid and systrigbody.datakey in ('D', 'A') and systrigbody.seqno < ? "
                        + "order by systriggers.owner, systables.tabname, systriggers.trigname, systrigbody.datakey desc, systrigbody.seqno;");
                preparedStatement.setString(1, triggerSchemaName);
                preparedStatement.setString(2, triggerName);
                // The seqno bound is Integer.MAX_VALUE when bodies are wanted and
                // Integer.MIN_VALUE otherwise; no 32-bit seqno is below Integer.MIN_VALUE, so
                // without getBody the body condition matches no row. Body rows are limited to
                // datakey 'D' or 'A', with 'D' pieces ordered before 'A' and by seqno within each.
                preparedStatement.setInt(3, getBody ? Integer.MAX_VALUE : Integer.MIN_VALUE);
            } else if (schemaName != null && tableName != null) {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select systables.owner, systables.tabname, systriggers.owner, systriggers.trigname, systriggers.event, systriggers.old, systriggers.new, sysobjstate.state, systrigbody.datakey, systrigbody.data "
                        + "from systriggers, systables, sysobjstate, outer(systrigbody) where systables.owner = ? and systables.tabname = ? and systables.tabid = systriggers.tabid and "
                        + "sysobjstate.name = systriggers.trigname and sysobjstate.objtype = 'T' and sysobjstate.tabid = systables.tabid and "
                        + "systrigbody.trigid = systriggers.trigid and systrigbody.datakey in ('D', 'A') and systrigbody.seqno < ? "
                        + "order by systriggers.owner, systables.tabname, systriggers.trigname, systrigbody.datakey desc, systrigbody.seqno;");
                preparedStatement.setString(1, schemaName);
                preparedStatement.setString(2, tableName);
                preparedStatement.setInt(3, getBody ? Integer.MAX_VALUE : Integer.MIN_VALUE);
            } else if (schemaName != null) {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select systables.owner, systables.tabname, systriggers.owner, systriggers.trigname, systriggers.event, systriggers.old, systriggers.new, sysobjstate.state, systrigbody.datakey, systrigbody.data "
                        + "from systriggers, systables, sysobjstate, outer(systrigbody) where systables.owner = ? and "
                        + "systables.tabid = systriggers.tabid and sysobjstate.name = systriggers.trigname and sysobjstate.objtype = 'T' and "
                        + "sysobjstate.tabid = systables.tabid and "
                        + "systrigbody.trigid = systriggers.trigid and systrigbody.datakey in ('D', 'A') and systrigbody.seqno < ? "
                        + "order by systriggers.owner, systables.tabname, systriggers.trigname, systrigbody.datakey desc, systrigbody.seqno;");
                preparedStatement.setString(1, schemaName);
                preparedStatement.setInt(2, getBody ? Integer.MAX_VALUE : Integer.MIN_VALUE);
            } else if (tableName != null) {
                throw new RuntimeException("Invalid query combination.");
            } else {
                preparedStatement = databaseMetaData.getConnection().prepareStatement(
                        "select systables.owner, systables.tabname, systriggers.owner, systriggers.trigname, systriggers.event, systriggers.old, systriggers.new, sysobjstate.state, systrigbody.datakey, systrigbody.data "
                        + "from systriggers, systables, sysobjstate, outer(systrigbody) where "
                        + "systables.tabid = systriggers.tabid and sysobjstate.name = systriggers.trigname and sysobjstate.objtype = 'T' and "
                        + "sysobjstate.tabid = systables.tabid and "
                        + "systrigbody.trigid = systriggers.trigid and systrigbody.datakey in ('D', 'A') and systrigbody.seqno < ? "
                        + "order by systriggers.owner, systables.tabname, systriggers.trigname, systrigbody.datakey desc, systrigbody.seqno;");
                preparedStatement.setInt(1, getBody ? Integer.MAX_VALUE : Integer.MIN_VALUE);
            }

            try {
            ResultSet resultSet = preparedStatement.executeQuery();

            StringBuilder body = null;

            Trigger trigger = null;

            Table table = null;

            while (resultSet.next()) {

                // Same Table grouping by table owner and name as in the constraint readers.
                if (table == null || !UtilString.ifNull(table.getSchemaName()).equals(UtilString.ifNull(UtilString.trimSpaceRight(resultSet.getString(GETTRIGGERS_TABLE_SCHEMA)))) ||
                        !table.getTableName().equals(resultSet.getString(GETTRIGGERS_TABLE_NAME))) {
                    table = new Table(schemaQuery, catalogName, UtilString.trimSpaceRight(resultSet.getString(GETTRIGGERS_TABLE_SCHEMA)),
                            resultSet.getString(GETTRIGGERS_TABLE_NAME));
                }

                // A change of trigger owner or name closes the current trigger with its collected
                // body. The ordering by trigger owner, table name and trigger name keeps each
                // trigger's rows together.
                if (trigger != null && (!UtilString.ifNull(trigger.getSchemaName())
                        .equals(UtilString.ifNull(resultSet.getString(GETTRIGGERS_TRIGGER_SCHEMA))) ||
                        !trigger.getTriggerName().equals(resultSet.getString(GETTRIGGERS_TRIGGER_NAME)))) {

                    trigger.setBody(UtilString.trimSpaceRight(body == null ? null : body.toString()));
                    triggers.add(trigger);
                    trigger = null;
                }

                if (trigger == null) {

                    trigger = new Trigger(table, resultSet.getString(GETTRIGGERS_TRIGGER_SCHEMA), resultSet.getString(GETTRIGGERS_TRIGGER_NAME));
                    // Event type, alias names and disabled state come from the first row of each
                    // trigger; a sysobjstate state of "D" marks the trigger disabled.
                    trigger.setEventType(getTriggerEventType(resultSet.getString(GETTRIGGERS_EVENTTYPE)));
                    trigger.setOldRowAliasName(resultSet.getString(GETTRIGGERS_OLDROWALIASNAME));
                    trigger.setNewRowAliasName(resultSet.getString(GETTRIGGERS_NEWALIASNAME));
                    trigger.setDisabled("D".equals(resultSet.getString(GETTRIGGERS_STATE)));

                    // Same builder rule as for routines: an empty builder per trigger with
                    // getBody, otherwise one is created only when a body piece arrives.
                    if (getBody) {
                        body = new StringBuilder();
                    }
                }

                if (resultSet.getString(GETTRIGGERS_BODY) != null) {
                    if (body == null) {
                        body = new StringBuilder();
                    }
                    // The 'D' pieces and then the 'A' pieces are joined without separators into
                    // one body text.
                    body.append(resultSet.getString(GETTRIGGERS_BODY));
                }
            }

            // Closes the final trigger; with no rows the result is empty.
            if (trigger != null) {

                trigger.setBody(UtilString.trimSpaceRight(body == null ? null : body.toString()));
                triggers.add(trigger);
            }
            } finally {
                preparedStatement.close();
            }

        } catch (Exception exception) {
            if (logger.getVerbosityLevel() >= LoggerInterface.VERBOSITYLEVEL_ERRORSONLY) logger.log("Error with resultSet");
            // Any failure, including an unknown event type or an invalid filter combination,
            // discards the triggers read so far.
            throw new ExceptionCodeMilaVik(1, exception);
        }

        return triggers.toArray(new Trigger[triggers.size()]);
    }

}
