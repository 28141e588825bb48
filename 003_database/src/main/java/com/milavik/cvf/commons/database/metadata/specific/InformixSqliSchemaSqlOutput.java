/*
 * Turns schema metadata objects into Informix SQL text: column types, sizes and datetime
 * qualifiers, DDL for indexes, keys, unique constraints, sequences, routines and triggers, and
 * selects that need no table. The constructor uses InformixSqliSchemaQuery.DRIVERNAME, so output
 * and query share one driver name, and getDataTypeSql compares against that name. Size and type
 * methods call getUnitTypeSql on the output object passed to them, so qualifier spelling comes
 * from that object. Cases this class does not handle fall through to JdbcMetaDataSchemaSqlOutput.
 * Selects without a table are wrapped in TABLE(LIST{...}) or TABLE(MULTISET{...}) collection
 * expressions.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.Constraint;
import com.milavik.cvf.commons.database.metadata.ConstraintColumn;
import com.milavik.cvf.commons.database.metadata.DataTypeUnits;
import com.milavik.cvf.commons.database.metadata.DbFunction;
import com.milavik.cvf.commons.database.metadata.ExtendedDataTypes;
import com.milavik.cvf.commons.database.metadata.ForeignKey;
import com.milavik.cvf.commons.database.metadata.ForeignKeyColumn;
import com.milavik.cvf.commons.database.metadata.Index;
import com.milavik.cvf.commons.database.metadata.IndexColumn;
import com.milavik.cvf.commons.database.metadata.PrimaryKey;
import com.milavik.cvf.commons.database.metadata.PrimaryKeyColumn;
import com.milavik.cvf.commons.database.metadata.Routine;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Sequence;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.database.metadata.TextCase;
import com.milavik.cvf.commons.database.metadata.Trigger;
import com.milavik.cvf.commons.exceptions.FormatExceptionCode;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;
import java.sql.Types;

/**
 * Informix SQL Output.
 *
 */
public class InformixSqliSchemaSqlOutput extends JdbcMetaDataSchemaSqlOutput {
	public InformixSqliSchemaSqlOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
		super(databaseMetaData, logger, InformixSqliSchemaQuery.DRIVERNAME);
	}

    /**
     * When the column was read by a query with the same driver name as the target output and has a
     * type name, that name is returned verbatim. Otherwise extended types are checked first, then
     * plain JDBC types, and then the superclass is used.
     */
    @Override
	public String getDataTypeSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
		// This is the driver lined conversion. For datatype preservation,
		// we accept the typename as given from the other side.
		if (tableColumn.getTable().getSchemaQuery()
				.getDriverName().equals(schemaSqlOutput.getDriverName()) && tableColumn.getTypeName() != null)
			return tableColumn.getTypeName();
		// Dont recurse when giving types
		switch (tableColumn.getExtendedDataType()) {
		case ExtendedDataTypes.SERIAL:
			// A SERIAL backed by BIGINT becomes "serial8"; every other serial, such as INTEGER,
			// becomes "serial".
			switch (tableColumn.getDataType()) {
			case Types.BIGINT:
				// Informix own driver names this serial8 or bigserial
				return "serial8";
			default:
				// Informix own driver names this just serial
				return "serial";
			}
		case ExtendedDataTypes.MONEY:
			return "money";
		// Pairs with getDataSizeSql, which gives FLOATASDECIMAL columns decimal sizing.
		case ExtendedDataTypes.FLOATASDECIMAL:
			return "decimal";
		default:
			switch (tableColumn.getDataType()) {
			// TIME and TIMESTAMP both map to DATETIME; the qualifier range comes from
			// getDataSizeTimeSql and getDataSizeTimestampSql.
			case Types.TIME:
				return "DATETIME";
			case Types.TIMESTAMP:
				return "DATETIME";
			case Types.TINYINT:
				return "SMALLINT";
			case Types.BIT:
				return "SMALLINT";
			case Types.BINARY:
				return "BYTE";
			case Types.VARBINARY:
				return "BYTE";
			case Types.BIGINT:
				return "int8";
			case Types.LONGVARCHAR:
				return "lvarchar";
			case Types.LONGVARBINARY:
				return "blob";
			case Types.VARCHAR:
				// VARCHAR is the last case, so nothing falls through. A size of 300 gives
				// "lvarchar", while a size of 100 leaves the switch and reaches the superclass.
				if (tableColumn.getColumnSize() > 255)
					return "lvarchar";
			}
			return super.getDataTypeSql(tableColumn, schemaSqlOutput);
		}
	}

	@Override
	public String getUnitTypeSql(int unitType) {
		// Maps unit codes to Informix qualifier keywords. Codes 100 and 99 are matched as literals
		// for one and two fraction digits. FRACTION3 produces a bare "FRACTION" with no precision.
		// An unknown code throws FormatExceptionCode carrying that code.
		switch (unitType) {
		case DataTypeUnits.TIME_YEAR:
			return "YEAR";
		case DataTypeUnits.TIME_MONTH:
			return "MONTH";
		case DataTypeUnits.TIME_DAY:
			return "DAY";
		case DataTypeUnits.TIME_HOUR:
			return "HOUR";
		case DataTypeUnits.TIME_MINUTE:
			return "MINUTE";
		case DataTypeUnits.TIME_SECOND:
			return "SECOND";
		case 100:
			return "FRACTION (1)";
		case 99:
			return "FRACTION (2)";
		case DataTypeUnits.TIME_FRACTION3:
			return "FRACTION";
		case DataTypeUnits.TIME_FRACTION4:
			return "FRACTION (4)";
		case DataTypeUnits.TIME_FRACTION5:
			return "FRACTION (5)";
		default:
			throw new FormatExceptionCode("Unknown unitType.", unitType);
		}
	}

	@Override
	public String getDbFunction(DbFunction f) {
		// Four function types get Informix keywords, for example CURRENT_TIMESTAMP becomes
		// "CURRENT"; every other type goes to the superclass.
		switch (f.getFunctionType()) {
		case DbFunction.CURRENT_TIMESTAMP:
			return "CURRENT";
		case DbFunction.USERNAME:
			return "USER";
		case DbFunction.TODAY:
			return "TODAY";
		case DbFunction.DBSERVERNAME:
			return "DBSERVERNAME";
		default:
			return super.getDbFunction(f);
		}
	}

    @Override
	public String getDataSizeVarCharSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
		// A reserve size of zero is left out. Size 100 with reserve 0 gives "(100)", and with
		// reserve 10 it gives "(100,10)".
		if (tableColumn.getReserveSize() == 0)
			return "(" + tableColumn.getColumnSize() + ")";
		else
			return "(" + tableColumn.getColumnSize() + "," + tableColumn.getReserveSize() + ")";
	}

    @Override
	public String getDataSizeTimeSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
		// If either end of the range is NOTSET, the whole range falls back to YEAR TO SECOND. From
		// HOUR to FRACTION3 yields " HOUR TO FRACTION". The result begins with a space.
		if (tableColumn.getUnitFromType() == DataTypeUnits.NOTSET || tableColumn.getUnitToType() == DataTypeUnits.NOTSET)
			return " YEAR TO SECOND";
		else
			return " " + schemaSqlOutput.getUnitTypeSql(tableColumn.getUnitFromType()) + " TO " + schemaSqlOutput.getUnitTypeSql(tableColumn.getUnitToType());
	}

    @Override
	public String getDataSizeTimestampSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
		// Same rule as getDataSizeTimeSql. A timestamp with no range set gets " YEAR TO SECOND".
		if (tableColumn.getUnitFromType() == DataTypeUnits.NOTSET || tableColumn.getUnitToType() == DataTypeUnits.NOTSET)
			return " YEAR TO SECOND";
		else
			return " " + schemaSqlOutput.getUnitTypeSql(tableColumn.getUnitFromType()) + " TO " + schemaSqlOutput.getUnitTypeSql(tableColumn.getUnitToType());
	}

    @Override
	public String getDataSizeSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
		// FLOATASDECIMAL columns are emitted as "decimal" by getDataTypeSql, so they need decimal
		// precision and scale instead of float sizing.
		switch (tableColumn.getExtendedDataType()) {
		case ExtendedDataTypes.FLOATASDECIMAL:
			return getDataSizeDecimalSql(tableColumn, schemaSqlOutput);
		default:
			return super.getDataSizeSql(tableColumn, schemaSqlOutput);
		}
	}

    @Override
	public String getIndexCreateSql(Index index, SchemaSqlOutput schemaSqlOutput) {
		StringBuilder sb = new StringBuilder();
		IndexColumn[] indexColumns = index.getIndexColumns();

		// An index is unique unless isNonUnique is true. Index and table names go through the name
		// helpers, but column names are appended as stored.
		sb.append("create ").append(index.isNonUnique() ? "" : "unique ")
				.append("index ").append(
						getSqlIndexName(index.getSchemaName(), index.getIndexName())).append(" on ")
				.append(
						getSqlTableName(index.getSchemaName(), index.getTableName())).append(endOfLineIndicator).append("\t(");
		// Each column goes on its own tab-indented line. The comma comes before the line break,
		// and descending columns get " desc".
		for (int i = 0; i < indexColumns.length; i++) {
			if (i != 0)
				sb.append(",");
			sb.append(endOfLineIndicator).append("\t").append(indexColumns[i].getColumnName()).append(
					indexColumns[i].isDescending() ? " desc" : "");
		}

		sb.append(endOfLineIndicator).append("\t);").append(endOfLineIndicator);

		return sb.toString();
	}

    @Override
	public String getPrimaryKeyCreateSql(PrimaryKey primaryKey, SchemaSqlOutput schemaSqlOutput) {
		StringBuilder sb = new StringBuilder();
		PrimaryKeyColumn[] primaryKeyColumns = primaryKey.getPrimaryKeyColums();

		// Informix puts the constraint name after the column list, for example "alter table t add
		// constraint primary key", then "(a, b)", then "constraint pk_t;".
		sb.append("alter table ").append(
				getSqlTableName(primaryKey.getSchemaName(), primaryKey.getTableName())).append(
				" add constraint primary key").append(endOfLineIndicator).append("\t(");
		for (int i = 0; i < primaryKeyColumns.length; i++) {
			if (i != 0)
				sb.append(", ");
			sb.append(primaryKeyColumns[i].getColumnName());
		}
		sb.append(")").append(endOfLineIndicator).append("\t").append("constraint ").append(primaryKey.getPrimaryKeyName()).append(";").append(
				endOfLineIndicator);

		return sb.toString();
	}

    @Override
	public String getForeignKeyCreateSql(ForeignKey foreignKey, SchemaSqlOutput schemaSqlOutput) {
		StringBuilder sb = new StringBuilder();
		ForeignKeyColumn[] foreignKeyColumns = foreignKey.getForeignKeyColums();

		sb.append("alter table ").append(
				getSqlTableName(foreignKey.getSchemaName(), foreignKey.getTableName())).append(
				" add constraint foreign key").append(endOfLineIndicator).append("\t(");
		// Foreign-side column names are listed first.
		for (int i = 0; i < foreignKeyColumns.length; i++) {
			if (i != 0)
				sb.append(", ");
			sb.append(foreignKeyColumns[i].getForeignColumnName());
		}
		sb.append(")").append(endOfLineIndicator).append("\t").append("references ")
				.append(
						getSqlTableName(foreignKey.getPrimarySchemaName(), foreignKey.getPrimaryTableName())).append(endOfLineIndicator)
				.append("\t(");
		// The same array is walked again for the referenced columns, so each foreign column pairs
		// with its primary column by position.
		for (int i = 0; i < foreignKeyColumns.length; i++) {
			if (i != 0)
				sb.append(", ");
			sb.append(foreignKeyColumns[i].getPrimaryColumnName());
		}
		sb.append(")").append(endOfLineIndicator);
		// Only a cascade delete rule emits a clause; every other delete rule adds nothing.
		if (foreignKey.getDeleteRule() == DatabaseMetaData.importedKeyCascade)
			sb.append("\ton delete cascade").append(endOfLineIndicator);
		sb.append("\t").append("constraint ").append(foreignKey.getForeignKeyName()).append(";").append(endOfLineIndicator);

		return sb.toString();
	}

    @Override
	public String getLastSerialSql(TableColumn tableColumn, SchemaSqlOutput schemaSqlOutput) {
		// BIGINT columns read the last value from dbinfo('serial8'); other types read
		// sqlca.sqlerrd1. Both are wrapped in a one-row MULTISET so no table is needed.
		if (tableColumn.getDataType() == java.sql.Types.BIGINT)
			return "select * from table(multiset{dbinfo('serial8')});";
		else
			return "select * from table(multiset{dbinfo('sqlca.sqlerrd1')});";
	}

    @Override
	public String getCurrentTimestampSql(SchemaSqlOutput schemaSqlOutput) {
		return "select * from table(multiset{current});";
	}

    @Override
	public String getCurrentUserSql(SchemaSqlOutput schemaSqlOutput) {
		return "select * from table(multiset{user});";
	}

    @Override
	public String getConstraintCreateSql(Constraint constraint, SchemaSqlOutput schemaSqlOutput) {
		StringBuilder sb = new StringBuilder();
		ConstraintColumn[] constraintColumns = constraint.getConstraintColumns();

		// The clause is always "unique". When the column array is null, the check expression is
		// placed inside the parentheses instead of column names.
		sb.append("alter table ").append(
				getSqlTableName(constraint.getSchemaName(), constraint.getTableName())).append(
				" add constraint unique").append(endOfLineIndicator).append("\t(");
		if (constraintColumns != null) {
			for (int i = 0; i < constraintColumns.length; i++) {
				if (i != 0)
					sb.append(", ");
				sb.append(constraintColumns[i].getColumnName());
			}
		} else
			sb.append(constraint.getCheckExpression());
		sb.append(")").append(endOfLineIndicator).append("\t").append("constraint ").append(constraint.getConstraintName()).append(";").append(
				endOfLineIndicator);

		return sb.toString();
	}

    @Override
	public TextCase getUnquotedIdentifierCase() {
		// Unquoted identifiers are treated as folded to lower case.
		return TextCase.LOWER;
	}

	@Override
    public String getSelectWithoutFromSql(String expression) {
		// Informix needs "from table(list{''})" to select expression without a table in the "from".
		return "SELECT " + expression + " FROM TABLE(LIST{''});";
    }

	@Override
	public String getSequenceValueNextSql(String sequenceName) {
		// The name goes through getSqlObjectName before ".NEXTVAL" is added. For sequence s the
		// result is "SELECT s.NEXTVAL FROM TABLE(LIST{''});" when the name needs no changes.
		return getSelectWithoutFromSql(getSqlObjectName(sequenceName) + ".NEXTVAL");
	}

	@Override
	public String getSequenceCreateSql(Sequence seq, SchemaSqlOutput schemaSqlOutput) {
		// The sequence name is used as stored, without getSqlObjectName.
		String sql = "CREATE SEQUENCE " + seq.getSequenceName()
				+ " INCREMENT BY " + seq.getIncrementByValue()
				+ " START WITH " + seq.getStartValue() + "\n ";
		// A maximum of Long.MAX_VALUE counts as unbounded and is left out; MINVALUE is always
		// written.
		if (seq.getMaximumValue() != Long.MAX_VALUE) {
			sql += "MAXVALUE " + seq.getMaximumValue() + " ";
		}
		sql += "MINVALUE " + seq.getMinimumValue();
		if (seq.isCycle()) {
			sql += " CYCLE";
		}
		if (seq.getCacheSize() != 20) { // default cache size is left out
			// A cache size of 0 becomes NOCACHE, and any size other than 20 becomes CACHE n.
			// Increment 1, start 1, min 1, no cycle and cache 20 gives "CREATE SEQUENCE s
			// INCREMENT BY 1 START WITH 1", then " MINVALUE 1;".
			if (seq.getCacheSize() == 0) {
				sql += " NOCACHE";
			} else {
				sql += " CACHE " + seq.getCacheSize();
			}
		}
		sql += ";\n";
		return sql;
	}

	@Override
	public String getRoutineCreateSql(Routine routine, SchemaSqlOutput schemaSqlOutput) {
		// The stored routine body is returned as the full statement with only a newline added, so
		// it must already be complete Informix SQL.
		return routine.getBody() + "\n";
	}

	@Override
	public String getTriggerCreateSql(Trigger trigger, SchemaSqlOutput schemaSqlOutput) {
		// As with routines, the trigger body is returned verbatim followed by a newline.
		return trigger.getBody() + "\n";
	}
}
