/*
 * Tests the JDBC driver that reads an Excel workbook as tables, both through DriverManager with
 * jdbc:workbook: URLs and through its interactive shell. writeWorkbook builds one workbook with
 * Apache POI in a temporary directory before any test and stores its path in a static field that
 * every test opens. A query names its table in double quotes as a header range and a data range,
 * given as sheet areas or workbook names, optionally followed by two offsets. The tests check
 * column names and classes, typed getters, skipped empty rows, and the exceptions for a missing
 * header cell or a cell of the wrong type.
 */
package com.milavik.cvf.workbookjdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.GregorianCalendar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorkbookDriverTest
{
    @TempDir
    static Path directory;

    /**
     * Set by writeWorkbook and read by every test to build its URL.
     */
    static String workbookFile;

    /**
     * Sheet Data: header Name, Amount, When, Active, Note and three rows (the last Note empty);
     * names Hdr and Rows over A1:C1 and A2:C4. Sheet Gap: header cell B1 missing, Amount text.
     * Sheet Spaced: header Name, Amount, Note, row 2 empty, one row (Note empty) in row 3, row 4
     * empty and one row in row 5.
     */
    @BeforeAll
    static void writeWorkbook() throws Exception
    {
        // Registers the driver, as the shell does.
        Class.forName("com.milavik.cvf.workbookjdbc.WorkbookDriver");
        try (Workbook workbook = new XSSFWorkbook())
        {
            // Excel stores dates as numbers; this number format is what marks the cells as dates.
            CellStyle dateStyle = workbook.createCellStyle();
            dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
            Sheet data = workbook.createSheet("Data");
            addRow(data, 0, null, "Name", "Amount", "When", "Active", "Note");
            // GregorianCalendar counts months from zero, so month 0 here is read back as month 01
            // and month 11 below as 12.
            addRow(data, 1, dateStyle, "alpha", 1.5, new GregorianCalendar(2020, 0, 2).getTime(), true, "x");
            addRow(data, 2, dateStyle, "beta", 20.0, new GregorianCalendar(2021, 5, 30).getTime(), false, "y");
            // The null leaves the Note cell of this row absent, so it reads as null.
            addRow(data, 3, dateStyle, "gamma", 300.25, new GregorianCalendar(2022, 11, 31).getTime(), true, null);
            Name name = workbook.createName();
            name.setNameName("Hdr");
            // Hdr spans only the first three header cells, so queries through the names see three
            // columns.
            name.setRefersToFormula("Data!$A$1:$C$1");
            name = workbook.createName();
            name.setNameName("Rows");
            name.setRefersToFormula("Data!$A$2:$C$4");
            Sheet gap = workbook.createSheet("Gap");
            // The null at index 1 leaves header cell B1 absent, which is expected to surface as a
            // missing header at column number 1.
            addRow(gap, 0, null, "Name", null, "Amount");
            // Text under the Amount header, for the wrong-type checks.
            addRow(gap, 1, null, "delta", "b", "not a number");
            Sheet spaced = workbook.createSheet("Spaced");
            addRow(spaced, 0, null, "Name", "Amount", "Note");
            // Row index 1 is never created, so sheet row 2 is empty, as is row 4; the Note cells
            // are absent.
            addRow(spaced, 2, null, "epsilon", 2.75);
            addRow(spaced, 4, null, "zeta", 4.0);
            workbookFile = directory.resolve("book.xlsx").toString();
            try (FileOutputStream out = new FileOutputStream(workbookFile))
            {
                workbook.write(out);
            }
        }
    }

    /**
     * Puts values[i] into column i; a null skips the cell, String, Double and Boolean set those
     * cell types, and anything else is cast to Date and given dateStyle, so another type throws
     * ClassCastException and dateStyle may be null only for rows without dates.
     */
    private static void addRow(Sheet sheet, int rowIndex, CellStyle dateStyle, Object... values)
    {
        Row row = sheet.createRow(rowIndex);
        for (int column = 0; column < values.length; column++)
        {
            Object value = values[column];
            if (value == null)
                continue;
            Cell cell = row.createCell(column);
            if (value instanceof String)
                cell.setCellValue((String) value);
            else if (value instanceof Double)
                cell.setCellValue((Double) value);
            else if (value instanceof Boolean)
                cell.setCellValue((Boolean) value);
            else
            {
                cell.setCellValue((java.util.Date) value);
                cell.setCellStyle(dateStyle);
            }
        }
    }

    @Test
    void shellPrintsColumnsAndRows() throws Exception
    {
        // The standard streams are saved and restored in finally so later tests see the real ones
        // even if main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // One query line, then quit to end the shell loop.
        System.setIn(new ByteArrayInputStream("SELECT * FROM \"Data!A1:C1,Data!A2:C4\"\nquit\n".getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try
        {
            WorkbookDriverShell.main(new String[] {workbookFile});
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        // Each column is printed with its Java class: numeric cells as BigDecimal and dates as
        // Timestamp.
        assertTrue(text.contains("\"Name\" (java.lang.String) \"Amount\" (java.math.BigDecimal) \"When\" (java.sql.Timestamp)"), text);
        assertTrue(text.contains("alpha 1.5 2020-01-02 "), text);
        assertTrue(text.contains("gamma 300.25 2022-12-31 "), text);
        // The shell's last output is END SHELL followed by the platform line separator.
        assertTrue(text.endsWith("END SHELL" + System.lineSeparator()), text);
    }

    @Test
    void readsNamedRangesAreasAndOpenRanges() throws Exception
    {
        try (Connection connection = DriverManager.getConnection("jdbc:workbook:" + workbookFile))
        {
            Statement statement = connection.createStatement();

            // The trailing WHERE clause and semicolon are expected not to change the rows: all
            // three data rows are read.
            ResultSet named = statement.executeQuery("SELECT * FROM \"Hdr,Rows\" WHERE ignored;");
            ResultSetMetaData meta = named.getMetaData();
            assertEquals(3, meta.getColumnCount());
            assertEquals("When", meta.getColumnName(3));
            assertTrue(named.next());
            // The lower-case label finds the "Name" column, so lookups by name ignore case.
            assertEquals("alpha", named.getString("name"));
            assertEquals(new BigDecimal("1.5"), named.getBigDecimal("Amount"));
            // A Timestamp column read with getDate gives the day as a java.sql.Date.
            assertEquals(java.sql.Date.valueOf("2020-01-02"), named.getDate(3));
            assertTrue(named.next());
            assertTrue(named.next());
            assertFalse(named.next());

            // Columns A to E give five columns, including Active, whose boolean cells map to
            // java.lang.Boolean.
            ResultSet area = statement.executeQuery("SELECT * FROM \"Data!A1:E1,Data!A2:E4\"");
            assertEquals(5, area.getMetaData().getColumnCount());
            assertEquals("java.lang.Boolean", area.getMetaData().getColumnClassName(4));
            assertTrue(area.next());
            assertEquals(Boolean.TRUE, area.getObject("Active"));
            assertTrue(area.next());
            assertTrue(area.next());
            assertEquals("gamma", area.getObject(1));
            // The empty Note cell of the last row reads as null.
            assertNull(area.getObject("Note"));
            assertThrows(ColumnNotFoundException.class, () -> area.getString("Missing"));

            // ":--" runs to the header row's last cell and the sheet's last row, less the offsets.
            ResultSet open = statement.executeQuery("SELECT * FROM \"Data!A1:--,Data!A2:--,1,1\"");
            assertEquals(4, open.getMetaData().getColumnCount());
            assertEquals("Active", open.getMetaData().getColumnName(4));
            assertTrue(open.next());
            assertTrue(open.next());
            assertEquals("beta", open.getString(1));
            assertFalse(open.next());

            // A second connection to another file leaves the first one reading its own file.
            String otherFile = directory.resolve("other.xlsx").toString();
            try (Workbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(otherFile))
            {
                addRow(workbook.createSheet("Data"), 0, null, "Name");
                addRow(workbook.getSheet("Data"), 1, null, "other");
                workbook.write(out);
            }
            try (Connection other = DriverManager.getConnection("jdbc:workbook:" + otherFile))
            {
                // The statement from the first connection still reads the first file after a
                // second connection to another file has opened.
                ResultSet first = statement.executeQuery("SELECT * FROM \"Data!A1:A1,Data!A2:A2\"");
                assertTrue(first.next());
                assertEquals("alpha", first.getString(1));
                assertEquals(workbookFile, ((SheetResultSet) first).getFileName());
            }
        }
    }

    @Test
    void readsSingleRowBelowAnEmptyRow() throws Exception
    {
        try (Connection connection = DriverManager.getConnection("jdbc:workbook:" + workbookFile))
        {
            // Header in row 1 and data in row 3, with the empty row 2 outside both ranges; Amount
            // holds a number, so its class is BigDecimal.
            ResultSet spaced = connection.createStatement().executeQuery("SELECT * FROM \"Spaced!A1:C1,Spaced!A3:C3\"");
            assertEquals("java.math.BigDecimal", spaced.getMetaData().getColumnClassName(2));
            assertTrue(spaced.next());
            assertEquals("2.75", spaced.getString("Amount"));
            // getInt truncates 2.75 to 2, and getDouble on the absent Note cell gives 0.
            assertEquals(2, spaced.getInt("Amount"));
            assertEquals(0, spaced.getDouble("Note"));
            assertFalse(spaced.next());

            // An empty row inside the data area is skipped and the rows below it are read.
            ResultSet below = connection.createStatement().executeQuery("SELECT * FROM \"Spaced!A1:C1,Spaced!A2:C5\"");
            assertTrue(below.next());
            assertEquals("epsilon", below.getString("Name"));
            assertTrue(below.next());
            assertEquals("zeta", below.getString("Name"));
            assertFalse(below.next());
        }
    }

    @Test
    void reportsMissingHeaderAndWrongCellType() throws Exception
    {
        try (Connection connection = DriverManager.getConnection("jdbc:workbook:" + workbookFile))
        {
            Statement statement = connection.createStatement();
            // The exception comes from executeQuery itself, as the header is read; the missing
            // cell is B1, column number 1.
            MissingHeaderColumnException missing = assertThrows(MissingHeaderColumnException.class,
                () -> statement.executeQuery("SELECT * FROM \"Gap!A1:C1,Gap!A2:C2\""));
            assertEquals(1, missing.getColumnNumber());

            // The header alone is valid, so the query succeeds and the error comes only when the
            // text cell is read as a number; the message names both Numeric and TEXT.
            ResultSet wrongType = statement.executeQuery("SELECT * FROM \"Gap!C1:C1,Gap!C2:C2\"");
            assertTrue(wrongType.next());
            InvalidCellFormatException notNumeric = assertThrows(InvalidCellFormatException.class, () -> wrongType.getBigDecimal("Amount"));
            assertTrue(notNumeric.getMessage().contains("Numeric") && notNumeric.getMessage().contains("TEXT"), notNumeric.getMessage());
            assertThrows(InvalidCellFormatException.class, () -> wrongType.getDate(1));

            // The Amount cells hold numbers without a date format, and reading them with getDate
            // is expected to throw.
            ResultSet notDate = statement.executeQuery("SELECT * FROM \"Data!B1:B1,Data!B2:B4\"");
            assertTrue(notDate.next());
            assertThrows(InvalidCellFormatException.class, () -> notDate.getDate("Amount"));
        }
    }
}
