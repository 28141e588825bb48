/*
 * Exercises the wageWorks classes directly, without Spring. WageWorks is built from
 * WageWorksProperties and a PGSimpleDataSource, and WageWorksFile formats one
 * WageWorksDetailRecord into a PrintStream. One test checks the failed-employee limit against
 * generated rows, and the other checks the exact text of a detail record. The run helper closes
 * the connection the job leaves on the properties, even when the job throws.
 */
package com.milavik.cvf.files.benefits.wageworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * The rules the wageWorks job rests on: the error limit and the layout of a detail record.
 */
class WageWorksRulesTest {

    /**
     * One data source serves both the job runs and the sql helper, so the job reads exactly the
     * rows the test inserted.
     */
    private static final PGSimpleDataSource DATA_SOURCE = new PGSimpleDataSource();

    static {
        DATA_SOURCE.setUrl("jdbc:postgresql://localhost:5432/hedi");
        DATA_SOURCE.setUser("hedi");
        DATA_SOURCE.setPassword("hedi");
    }

    @TempDir
    Path dir;

    @BeforeEach
    @AfterEach
    void truncate() throws SQLException {
        sql("truncate files.wageworks_employee");
    }

    @Test
    void theRunStopsAtTheHundredthFailedEmployee() throws Exception {
        // generate_series creates E001 to E100 with three-digit ids from lpad. Only E001 gets an
        // SSN, so the other 99 fail.
        sql("insert into files.wageworks_employee (employee_id, employee_ssn, employment_hire_date, location_code, company_code)"
                + " select 'E' || lpad(i::text, 3, '0'), case when i = 1 then '1' end, '2020-01-01', 'L', 'C'"
                + " from generate_series(1, 100) i");
        WageWorksProperties properties = properties("2024-03-10");
        // With 99 failures the run still completes and writes E001 alone.
        assertEquals(List.of("E001"), employeeIds(run(properties)));
        // Each failed employee adds one line starting "Error with employee" to the report.
        assertEquals(99, Files.readAllLines(dir.resolve("errors.txt")).stream().filter(line -> line.startsWith("Error with employee")).count());

        // E101, also without an SSN, brings the failures to 100. The second run then throws with
        // the message below.
        sql("insert into files.wageworks_employee (employee_id, employment_hire_date, location_code, company_code)"
                + " values ('E101', '2020-01-01', 'L', 'C')");
        RuntimeException exception = assertThrows(RuntimeException.class, () -> run(properties("2024-03-10")));
        assertEquals("Max number of errors reached, halting processing.", exception.getMessage());
    }

    @Test
    void aDetailRecordIsThirtySevenPipeDelimitedColumnsEndingInCrLf() throws Exception {
        // Each value is set past its column's rule: a four-letter record type, padded ids, a pipe
        // inside a name, a two-letter initial, a three-letter state and a nine-digit zip.
        WageWorksDetailRecord record = new WageWorksDetailRecord();
        record.setRecordType("PROX");
        record.setGroupId("38566");
        record.setEmployeeId(" 42 ");
        record.setEmployeeSsn("987654321");
        record.setLastName("O|Brien");
        record.setFirstName("Pat");
        record.setMiddleInitial("QR");
        record.setBirthDate(Date.valueOf("1980-07-04"));
        record.setState("CAL");
        record.setZipCode("946011234");
        // A phone of other than ten digits is left blank.
        record.setPhone("555-0100");
        record.setEmploymentHireDate(Date.valueOf("2020-01-15"));
        record.setLocationCode(" L1 ");
        record.setCompanyCode("C1");
        record.setBankRoutingNumber("021000021");
        record.setCommuterProgramEligibilityStatus("E");
        // Autoflush is on, so the record is in bytes without closing the stream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        WageWorksFile file = new WageWorksFile(new PrintStream(bytes, true));
        file.outputWageWorksRecord(record);

        // Record type, initial and state are cut to 3, 1 and 2 characters. Ids are trimmed, and
        // the pipe in the name becomes an underscore. The zip keeps five digits and leaves the
        // extension column empty.
        assertEquals("PRO|38566|42|987654321|||O_Brien|Pat|Q|07/04/1980|||||CA|94601||||||01/15/2020||||||L1|C1|||||021000021|||E\r\n",
                bytes.toString());
    }

    /**
     * Builds fresh properties for an effective date, with output and error report in the temporary
     * directory.
     */
    private WageWorksProperties properties(String effectiveDate) {
        WageWorksProperties properties = new WageWorksProperties();
        properties.setEffectiveDate(Date.valueOf(effectiveDate));
        properties.setOutputFilePath(dir.resolve("wageworks.txt").toString());
        properties.setErrorReportPath(dir.resolve("errors.txt").toString());
        return properties;
    }

    /** Runs the job on the properties and returns the lines of its detail file. */
    private static List<String> run(WageWorksProperties properties) throws Exception {
        try {
            new WageWorks(properties, DATA_SOURCE).run();
        } finally {
            if (properties.getConnection() != null) {
                properties.getConnection().close();
            }
        }
        return Files.readAllLines(Path.of(properties.getOutputFilePath()));
    }

    /**
     * Reads column 2 of each detail line, the employee id, from the pipe-split fields.
     */
    private static List<String> employeeIds(List<String> lines) {
        List<String> employeeIds = new ArrayList<>();
        for (String line : lines) {
            employeeIds.add(line.split("\\|")[2]);
        }
        return employeeIds;
    }

    /**
     * Runs one statement on its own connection from the shared data source.
     */
    private static void sql(String sql) throws SQLException {
        try (Connection connection = DATA_SOURCE.getConnection(); Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }
}
