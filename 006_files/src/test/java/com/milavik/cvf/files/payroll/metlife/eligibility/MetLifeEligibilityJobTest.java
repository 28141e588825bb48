/*
 * Inserts five eligibility rows with PEO ids starting T9, then runs the eligibility job through
 * the main class limited to PEO T9A, with a minimum termination date and legacy rows included. It
 * checks the fixed-width output and the error report. The run is expected to fail: the record with
 * an over-long last name goes to the error report, and the job's exception reaches the test as the
 * cause of an IllegalStateException. Rows are deleted by the T9 prefix before and after the test.
 */
package com.milavik.cvf.files.payroll.metlife.eligibility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.files.MilaVikCvfFilesMain;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;

/**
 * The MetLife eligibility job as the program runs it (--file_name=metLifeEligibility) on
 * files.get_metlife_eligibility_data_v1 with one PEO id: header, the details of that PEO (legacy SOI
 * rows included when asked for), trailer; the person whose last name does not fit goes to the error
 * report and ends the run.
 */
class MetLifeEligibilityJobTest {
    @TempDir
    Path dir;

    @BeforeEach
    @AfterEach
    void delete() throws SQLException {
        // Only rows with the T9 prefix are removed, so other data in the table stays.
        sql("delete from files.met_life_eligibility_data_record where peo_id like 'T9%'");
    }

    @Test
    void writesHeaderDetailsAndTrailerAndReportsTheRecordThatDoesNotFit() throws Exception {
        // T9E1 and the legacy T9E2 are written. T9E3 has a 21-character last name and fails. T9E4
        // terminated before the minimum termination date and T9E5 belongs to another PEO, so
        // neither is written.
        sql("insert into files.met_life_eligibility_data_record (id, peo_id, effective_date, termination_date,"
                + " legacy_soi_data, social_security_number, last_name, first_name, birth_date, ees_annual_salary, state,"
                + " zipcode, pay_frequency) values"
                + " ('T9E1', 'T9A', '2024-01-01', null, false, 123456789, 'Lee', 'Ann', '1980-02-03', 52000.12, 'TX',"
                + "  '78701-1234', 'BW'),"
                + " ('T9E2', 'T9A', '2024-01-01', '2024-06-30', true, 223456789, 'Diaz', 'Bo', null, null, 'NV', '89501', 'WK'),"
                + " ('T9E3', 'T9A', '2024-01-01', null, false, 323456789, 'A-last-name-over-20-c', 'Cy', null, null, 'ID',"
                + "  '83702', 'BW'),"
                + " ('T9E4', 'T9A', '2024-01-01', '2023-12-31', false, 423456789, 'Gao', 'Di', null, null, 'CA', '90001', 'BW'),"
                + " ('T9E5', 'T9B', '2024-01-01', null, false, 523456789, 'Ito', 'Fay', null, null, 'CA', '90001', 'BW')");
        Path output = dir.resolve("metlife.txt");
        Path errors = dir.resolve("metlife-errors.txt");

        // The job throws after writing its output, so the file and the report can still be checked
        // below.
        IllegalStateException failed = assertThrows(IllegalStateException.class, () -> SpringApplication.run(
                MilaVikCvfFilesMain.class, "--file_name=metLifeEligibility", "--eligibility.output-file-path=" + output,
                "--eligibility.error-report-path=" + errors, "--eligibility.effective-date=2024-03-01",
                "--eligibility.peo-ids=T9A", "--eligibility.min-term-date=2024-01-01",
                "--eligibility.include-legacy-soi-data=true", "--eligibility.file-creation-date=2024-03-02").close());

        assertEquals("Errors occurred while creating MetLife. Please review the error file.", failed.getCause().getMessage());
        // The limit of -1 keeps the trailing empty string, so a size of 5 means the trailer line
        // is itself followed by CR LF.
        List<String> lines = List.of(Files.readString(output).split("\r\n", -1));
        assertEquals(5, lines.size());
        assertEquals("A015069003022024", lines.get(0));
        // A detail line is 317 fixed-width characters. Values are padded at fixed offsets, so
        // fields are read by substring and trimmed.
        assertEquals(317, lines.get(1).length());
        assertEquals("E0150690123456789", lines.get(1).substring(0, 17));
        assertEquals("T9E1", lines.get(1).substring(19, 39).trim());
        assertEquals("Ann", lines.get(1).substring(59, 71).trim());
        assertEquals("02031980", lines.get(1).substring(72, 80));
        // The salary has two implied decimals, zero-padded to eleven digits: 52000.12 becomes
        // 00005200012.
        assertEquals("00005200012", lines.get(1).substring(92, 103));
        // The zip code follows the state with its dash removed.
        assertEquals("TX787011234", lines.get(1).substring(255, 266));
        assertEquals(317, lines.get(2).length());
        // The legacy row is written because include-legacy-soi-data is true.
        assertEquals("E0150690223456789", lines.get(2).substring(0, 17));
        // The trailer is padded, so it is compared after trim.
        assertEquals("Z01506902", lines.get(3).trim());
        assertEquals("", lines.get(4));
        String report = Files.readString(errors);
        // Splitting on the marker shows the report holds exactly one failed record.
        assertEquals(1, report.split("Error processing record:", -1).length - 1);
        assertTrue(report.contains("Invalid string size in column \"Detail Last Name\""), report);
        assertTrue(report.contains("id='T9E3'"), report);
    }

    /**
     * Runs one statement on its own connection, independent of the application context the test
     * starts.
     */
    private static void sql(String sql) throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
                Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }
}
