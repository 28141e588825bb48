/*
 * Loads rows from a delimited text stream into one database table through a single prepared
 * INSERT. openTable must run first. It reads the schema output and builds one typed Column per
 * target column: every table column, or only the named ones in the given order. Each column gets
 * the shared reader and its delimiter, and then the insert is prepared. process then reads a
 * header row if the format has one, can delete the existing rows, and reads records column by
 * column from the shared reader. It binds each value, executes the insert, and commits or rolls
 * back according to commitType. close releases the prepared statement.
 */
package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.GetDbMetaData;
import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.Table;
import com.milavik.cvf.commons.database.metadata.TableColumn;
import com.milavik.cvf.commons.exceptions.ExceptionCode;
import com.milavik.cvf.commons.exceptions.ExceptionCodeMilaVik;
import com.milavik.cvf.commons.exceptions.FormatExceptionEquals;
import com.milavik.cvf.commons.files.ColBigDecimal;
import com.milavik.cvf.commons.files.ColBoolean;
import com.milavik.cvf.commons.files.ColDateTime;
import com.milavik.cvf.commons.files.ColInteger;
import com.milavik.cvf.commons.files.ColString;
import com.milavik.cvf.commons.files.Column;
import com.milavik.cvf.commons.files.FormatColumns;
import com.milavik.cvf.commons.files.FormatFile;
import com.milavik.cvf.commons.logger.LoggerInterface;
import com.milavik.cvf.commons.logger.LoggerPrintStream;
import com.milavik.cvf.commons.text.UtilString;

import java.io.Reader;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Types;

public class DelimitedFileToInsert {

  /**
   * Rows executed between commits when commitType is TRANSACTIONTYPE_COMMITAFTERBATCH; it is the
   * starting value of commitBatchSize.
   */
  public static final int COMMITBATCHSIZE_DEFAULT = 1024;

  /**
   * Default mode: process leaves the connection's autocommit setting as it finds it and issues no
   * commit or rollback itself.
   */
  public static final byte TRANSACTIONTYPE_COMMITAFTEREACHROW = 0;

  public static final byte TRANSACTIONTYPE_COMMITAFTERIMPORT = 1;

  /**
   * Every row is inserted and then the whole import is rolled back, including any DELETE done for
   * deleteTable. This works because autocommit is off in this mode.
   */
  public static final byte TRANSACTIONTYPE_ROLLBACKAFTERIMPORT = 2;

  /**
   * Commits every commitBatchSize rows, and once more at the end for a partial last batch.
   */
  public static final byte TRANSACTIONTYPE_COMMITAFTERBATCH = 3;

  final protected Reader reader;

  final protected Table table;

  /**
   * Optional order of the file's fields; null means the file holds every table column in table
   * metadata order.
   */
  final protected String[] columnNames;

  final protected Connection connection;

  final protected FormatFile formatFile;

  final protected FormatColumns formatColumns;

  /**
   * When true, readColumnHeader rejects any header name that differs from the expected column
   * name; the comparison is case-sensitive.
   */
  protected boolean requireColumnNameMatch = false;

  protected byte commitType = TRANSACTIONTYPE_COMMITAFTEREACHROW;

  protected long commitBatchSize = COMMITBATCHSIZE_DEFAULT;

  protected boolean deleteTable = false;

  // The following get set when openTable is called
  protected SchemaSqlOutput schemaSqlOutput;

  /**
   * One reader-bound column per file field, in file order; the column at index i binds to insert
   * parameter i+1.
   */
  protected Column columns[];

  protected PreparedStatement preparedInsert;

  public DelimitedFileToInsert(Reader reader, Table table, String[] columnNames,
      Connection connection, FormatFile formatFile,
      boolean requireColumnNameMatch) {
    this.reader = reader;
    this.table = table;
    this.columnNames = columnNames;
    this.connection = connection;
    this.formatFile = formatFile;
    this.requireColumnNameMatch = requireColumnNameMatch;
    this.formatColumns = formatFile.getColumnFormat();
  }

  /**
   * Linear, case-sensitive search by name that returns the first match. It returns null when
   * nothing matches, which openTable turns into an error.
   */
  private static Column findColumn(Column columns[], String columnName) {
    for (Column column : columns) {
      if (column.getName().equals(columnName)) {
        return column;
      }
    }
    return null;
  }

  public void openTable() {
    // Progress and problems from the schema lookup are written to standard error.
    final LoggerInterface logger = new LoggerPrintStream(System.err);

    try {
      schemaSqlOutput = GetDbMetaData.getSchemaSqlOutput(
          connection.getMetaData(), logger,
          GetDbMetaData.DRIVERNAME_USEDRIVERINURL);

      // Note that the column names may not be in the same order as the file to
      // process!
      Column[] tableColumns = getColumns();
      // In this case getColumns has already bound each column's reader, with the last table column
      // reading up to the end-of-line indicator.
      if (columnNames == null) {
        columns = tableColumns;
      } else {

        columns = new Column[columnNames.length];
        for (int columnsIndex = 0; columnsIndex < columnNames.length; columnsIndex++) {
          Column column = findColumn(tableColumns, columnNames[columnsIndex]);
          if (column == null) {
            throw new RuntimeException("Cannot find column \""
                + columnNames[columnsIndex] + "\" in table \""
                + SchemaSqlOutput.getSqlTableName(table, schemaSqlOutput)
                + "\".");
          } else {
            columns[columnsIndex] = column;
            // Delimiters are bound again here because the last named column must read to the end
            // of line even if it is not last in the table. For example, names {b, a} on table (a,
            // b, c) give b the separator and a the end-of-line indicator.
            if (columnsIndex == columnNames.length - 1) {
              column.setReader(reader, formatFile.getEndOfLineIndicator());
            } else {
              column.setReader(reader, formatFile.getColumnSeparator());
            }
          }
        }
      }

      // Now that the columns are defined, prepare the insert sql
      String columnsName[] = new String[columns.length];
      for (int columnsIndex = 0; columnsIndex < columns.length; columnsIndex++) {
        columnsName[columnsIndex] = columns[columnsIndex].getName();
      }
      // The INSERT lists the columns in file order, so the parameter positions match the columns
      // array; no primary-key names are passed.
      preparedInsert = connection.prepareStatement(
          schemaSqlOutput.getInsertSql(table, columnsName, null, // primaryKey
                                                                 // column
                                                                 // names
              schemaSqlOutput));

    } catch (Exception exception) {
      // Any metadata, lookup or prepare failure, including the missing-column error, surfaces
      // wrapped as an unchecked exception.
      throw new RuntimeException(exception);
    }
  }

  /**
   * Maps each table column's JDBC type to a parser. Character types become ColString and integer
   * types become ColInteger. The five decimal and floating types become ColBigDecimal with the
   * column's decimal digits, UNNECESSARY rounding and the matching pattern from formatColumns.
   * Date, time and timestamp become ColDateTime with their own patterns. Any other type, BIT and
   * OTHER included, throws.
   */
  protected Column[] getColumns() {
    TableColumn[] tableColumns = table.getTableColumns();
    Column[] newColumns = new Column[tableColumns.length];
    for (int columnsIndex = 0; columnsIndex < newColumns.length; columnsIndex++) {
      Column newColumn;
      TableColumn tableColumn = tableColumns[columnsIndex];
      switch (tableColumn.getDataType()) {
      case Types.CHAR:
      case Types.VARCHAR:
      case Types.LONGVARCHAR: {
        newColumn = new ColString(tableColumn.getColumnName(), "");
        break;
      }
      case Types.NUMERIC: {
        newColumn = new ColBigDecimal(tableColumn.getColumnName(), "",
            tableColumn.getDecimalDigits(), RoundingMode.UNNECESSARY,
            formatColumns.getNumericFormatPattern());
        break;
      }
      case Types.DECIMAL: {
        newColumn = new ColBigDecimal(tableColumn.getColumnName(), "",
            tableColumn.getDecimalDigits(), RoundingMode.UNNECESSARY,
            formatColumns.getDecimalFormatPattern());
        break;
      }
      case Types.FLOAT: {
        newColumn = new ColBigDecimal(tableColumn.getColumnName(), "",
            tableColumn.getDecimalDigits(), RoundingMode.UNNECESSARY,
            formatColumns.getFloatFormatPattern());
        break;
      }
      case Types.REAL: {
        newColumn = new ColBigDecimal(tableColumn.getColumnName(), "",
            tableColumn.getDecimalDigits(), RoundingMode.UNNECESSARY,
            formatColumns.getRealFormatPattern());
        break;
      }
      case Types.DOUBLE: {
        newColumn = new ColBigDecimal(tableColumn.getColumnName(), "",
            tableColumn.getDecimalDigits(), RoundingMode.UNNECESSARY,
            formatColumns.getDoubleFormatPattern());
        break;
      }
      case Types.BOOLEAN: {
        // Boolean columns use the format's null, false and true strings, while the other column
        // types are given an empty null string.
        newColumn = new ColBoolean(tableColumn.getColumnName(),
            formatColumns.getFieldNullValueString(),
            formatColumns.getBooleanFalseValueString(),
            formatColumns.getBooleanTrueValueString());
        break;
      }
      case Types.TINYINT:
      case Types.SMALLINT:
      case Types.INTEGER:
      case Types.BIGINT: {
        newColumn = new ColInteger(tableColumn.getColumnName(), "");
        break;
      }
      case Types.DATE: {
        newColumn = new ColDateTime(tableColumn.getColumnName(), "",
            formatColumns.getDateFormatPattern());
        break;
      }
      case Types.TIME: {
        newColumn = new ColDateTime(tableColumn.getColumnName(), "",
            formatColumns.getTimeFormatPattern());
        break;
      }
      case Types.TIMESTAMP: {
        newColumn = new ColDateTime(tableColumn.getColumnName(), "",
            formatColumns.getTimestampFormatPattern());
        break;
      }
      case Types.BIT:
      case Types.OTHER: {
        throw new RuntimeException("Unknown DataType "
            + tableColumn.getDataType() + " for column "
            + tableColumn.getColumnName());
      }
      default: {
        throw new RuntimeException("Unknown DataType "
            + tableColumn.getDataType() + " for column "
            + tableColumn.getColumnName());
      }
      }
      if (columnsIndex == newColumns.length - 1) {
        newColumn.setReader(reader, formatFile.getEndOfLineIndicator());
      } else {
        newColumn.setReader(reader, formatFile.getColumnSeparator());
      }
      newColumns[columnsIndex] = newColumn;
    }
    return newColumns;
  }

  /**
   * Consumes one line of the stream as header names, one per column. Each name is read as a string
   * with the same delimiters as the data.
   */
  private void readColumnHeader() {
    for (int columnsIndex = 0; columnsIndex < columns.length; columnsIndex++) {
      Column column = columns[columnsIndex];

      // Note that the column names are always strings!
      ColString colHeader = new ColString("Column Header "
          + (columnsIndex + 1));
      if (columnsIndex == columns.length - 1) {
        colHeader.setReader(reader, formatFile.getEndOfLineIndicator());
      } else {
        colHeader.setReader(reader, formatFile.getColumnSeparator());
      }
      try {
        colHeader.readValueDelimited();
      } catch (Exception exception) {
        throw new RuntimeException(exception);
      }
      // If the names must match, check them now and throw an exception if they
      // don't
      if (requireColumnNameMatch && !column.getName().equals(colHeader.getValue())) {
        throw new FormatExceptionEquals(
            "The database table column name and file column name must match.",
            column.getName(), colHeader.getValue(),
            "database table column name", "file column name");
      }
      // Assign the new names to the columns
      column.setName(colHeader.getValue());
    }
  }

  /**
   * Reads one value into each column in order. It returns false only when the stream ends before
   * the first column, and throws when the stream ends in the middle of a record.
   */
  private boolean readRecord() {
    // Assume the new lines count as separators
    for (int columnsIndex = 0; columnsIndex < columns.length; columnsIndex++) {
      Column column = columns[columnsIndex];
      try {
        boolean moreStreamToRead = column.readValueDelimited();
        if (moreStreamToRead == false) {
          if (columnsIndex == 0) {
            return false;
          } else {
            // This exception is thrown inside the try, so the catch below wraps it again with the
            // column name, position and class.
            throw new RuntimeException("Only read " + columnsIndex + " of "
                + columns.length
                + " columns before encountering the end of the file.");
          }
        }
      } catch (Exception exception) {
        String message;
        try {
          // Falls back to a fixed message if reading the cause's message itself fails.
          message = UtilString.ifNull(exception.getMessage());
        } catch (Exception ex2) {
          message = "Error getting message from "
              + exception.getClass().getName();
        }
        throw new RuntimeException("Error in column \"" + column.getName()
            + "\" (column index " + (columnsIndex + 1) + ", class "
            + column.getClass().getCanonicalName() + "): " + message, exception);
      }
    }
    return true;
  }

  /**
   * Requires openTable to have run. The header is read before the transaction setup, so a bad
   * header leaves autocommit untouched.
   */
  public void process() {
    if (formatFile.isColumnHeader()) {
      readColumnHeader();
    }

    boolean undoAutoCommitChange = false;
    try {
      if (commitType != TRANSACTIONTYPE_COMMITAFTEREACHROW) {
        try {
          // You must turn autocommit off so that we can control what happens
          // You must turn autocommit back on when we're done
          if (connection.getAutoCommit()) {
            // Recorded so that only a change made here is undone, whether the import succeeds or
            // fails.
            undoAutoCommitChange = true;
            connection.setAutoCommit(false);
          }
        } catch (Exception exception) {
          throw new ExceptionCodeMilaVik(ExceptionCode.CODE_DISABLEAUTOCOMMIT, exception);
        }
      }
      // Clear the table if requested to do so
      if (deleteTable) {
        // When autocommit is off, the DELETE becomes part of the import transaction and is undone
        // by a rollback.
        Statement deleteTableStatement = connection.createStatement();
        deleteTableStatement.execute("DELETE FROM "
            + SchemaSqlOutput.getSqlTableName(table, schemaSqlOutput) + ";");
      }

      long batchIndex = 0;
      // Each pass inserts one row. A null column binds SQL NULL whatever its class.
      while (readRecord()) {
        for (int columnsIndex = 0; columnsIndex < columns.length; columnsIndex++) {
          Column column = columns[columnsIndex];
          if (column.isNull()) {
            preparedInsert.setObject(columnsIndex + 1, null);
          } else {
            if (column instanceof ColInteger) {
              preparedInsert.setLong(columnsIndex + 1,
                  ((ColInteger) column).getValue());
            } else if (column instanceof ColString) {
              preparedInsert.setString(columnsIndex + 1,
                  ((ColString) column).getValue());
            } else if (column instanceof ColBigDecimal) {
              preparedInsert.setBigDecimal(columnsIndex + 1,
                  ((ColBigDecimal) column).getValue());
            } else if (column instanceof ColDateTime) {
              // A Timestamp keeps the time of day; a date or time column takes its own part of it.
              preparedInsert.setTimestamp(columnsIndex + 1, new java.sql.Timestamp(
                  ((ColDateTime) column).getValue().getTime()));
            } else if (column instanceof ColBoolean) {
              preparedInsert.setBoolean(columnsIndex + 1,
                  ((ColBoolean) column).getValue());
            } else {
              throw new RuntimeException("Unknown col class: "
                  + column.getClass().getCanonicalName());
            }
          }
        }
        preparedInsert.executeUpdate();

        // With commitBatchSize 1024, rows 1024 and 2048 trigger commits and reset the count. An
        // import of 2050 rows leaves batchIndex at 2, which the final commit below picks up.
        batchIndex++;
        // Periodically commit the batches
        if (commitType == TRANSACTIONTYPE_COMMITAFTERBATCH) {
          if (batchIndex >= commitBatchSize) {
            try {
              connection.commit();
              batchIndex = 0;
            } catch (Exception exception) {
              throw new ExceptionCodeMilaVik(ExceptionCode.CODE_COMMITTRANSACTION, exception);
            }
          }
        }
      }
      // After the last record, commit or rollback
      // But if batch and it just committed above, then do not commit here
      if (commitType == TRANSACTIONTYPE_COMMITAFTERIMPORT
          || (commitType == TRANSACTIONTYPE_COMMITAFTERBATCH
          && batchIndex != 0)) {
        try {
          connection.commit();
        } catch (Exception exception) {
          throw new ExceptionCodeMilaVik(ExceptionCode.CODE_COMMITTRANSACTION, exception);
        }
      } else if (commitType == TRANSACTIONTYPE_ROLLBACKAFTERIMPORT) {
        try {
          connection.rollback();
        } catch (Exception exception) {
          throw new ExceptionCodeMilaVik(ExceptionCode.CODE_ROLLBACKWORK, exception);
        }
      }

      // You must turn autocommit back on when we're done
      try {
        if (undoAutoCommitChange) {
          connection.setAutoCommit(true);
        }
      } catch (Exception exception) {
        throw new ExceptionCodeMilaVik(ExceptionCode.CODE_ENABLEAUTOCOMMIT, exception);
      }
    } catch (Exception exception) {
      // On any failure, including the commit errors wrapped above, work since the last commit is
      // rolled back and autocommit is restored. This happens only if this method turned autocommit
      // off; in the default mode nothing is rolled back here.
      if (undoAutoCommitChange) {
        try {
          connection.rollback();
          connection.setAutoCommit(true);
        } catch (Exception ignored) {
          // Keep the original exception
        }
      }
      throw new RuntimeException(exception);
    }
  }

  /**
   * Releases only the prepared insert; the reader and connection remain the caller's. It needs
   * openTable to have run first.
   */
  public void close() {
    try {
      preparedInsert.close();
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }

  }

  public byte getCommitType() {
    return commitType;
  }

  public void setCommitType(byte commitType) {
    this.commitType = commitType;
  }

  public long getCommitBatchSize() {
    return commitBatchSize;
  }

  /**
   * Read only in COMMITAFTERBATCH mode; a value of 1 or less commits after every row.
   */
  public void setCommitBatchSize(long commitBatchSize) {
    this.commitBatchSize = commitBatchSize;
  }

  public boolean isDeleteTable() {
    return deleteTable;
  }

  /**
   * Takes effect in process, which then deletes every row of the table before loading.
   */
  public void setDeleteTable(boolean deleteTable) {
    this.deleteTable = deleteTable;
  }

}
