/*
 * Runs the program with --file_name=ccmsi against the local hedi database after inserting seven
 * rows whose PEO ids start with T9, then deletes those rows again so no other data is touched. Of
 * the seven, two are expected in the 980-character output, one fails, and the rest are left out by
 * PEO, termination date, legacy flag or effective date. The run is expected to end with an
 * IllegalStateException whose cause points to the error report, which should hold a single entry.
 */
package com.milavik.cvf.files.risk.ccmsi;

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
 * The CCMSI job as the program runs it (--file_name=ccmsi) on files.get_ccmsi_data_v1: the people of
 * the PEOs asked for, in effect and not terminated before the minimum termination date, without
 * legacy SOI rows; the one whose state does not fit goes to the error report and ends the run.
 */
class CcmsiJobTest {
    @TempDir
    Path dir;

    @BeforeEach
    @AfterEach
    void delete() throws SQLException {
        // Only the rows this test inserts, whose PEO ids start with T9, are removed.
        sql("delete from files.ccmsi_data_record where peo_id like 'T9%'");
    }

    @Test
    void writesThePeopleOfThePeosAndReportsTheRecordThatDoesNotFit() throws Exception {
        // E1 and E2 fit; E3 has a three-letter state; E4 ended before the minimum termination
        // date; E5 is legacy; E6 starts after the effective date; E7 belongs to T9C, which is not
        // requested.
        sql("insert into files.ccmsi_data_record (social_security_number, peo_id, effective_date, termination_date,"
                + " legacy_soi_data, first_name, last_name, address_state_abbreviation, employee_number) values"
                + " (99000001, 'T9A', '2024-01-01', null, false, 'Ann', 'Lee', 'TX', 'E1'),"
                + " (990000002, 'T9B', '2024-01-01', '2024-06-30', false, 'Bo', 'Diaz', 'NV', 'E2'),"
                + " (990000003, 'T9A', '2024-01-01', null, false, 'Cy', 'Fox', 'IDA', 'E3'),"
                + " (990000004, 'T9A', '2024-01-01', '2023-12-31', false, 'Di', 'Gao', 'CA', 'E4'),"
                + " (990000005, 'T9A', '2024-01-01', null, true, 'Ed', 'Hu', 'CA', 'E5'),"
                + " (990000006, 'T9A', '2024-04-01', null, false, 'Flo', 'Ide', 'CA', 'E6'),"
                + " (990000007, 'T9C', '2024-01-01', null, false, 'Gus', 'Ito', 'CA', 'E7')");
        Path output = dir.resolve("ccmsi.txt");
        Path errors = dir.resolve("ccmsi-errors.txt");

        // The failing run surfaces as an IllegalStateException; close is reached only if the run
        // returns.
        IllegalStateException failed = assertThrows(IllegalStateException.class, () -> SpringApplication.run(
                MilaVikCvfFilesMain.class, "--file_name=ccmsi", "--ccmsi.output-file-path=" + output,
                "--ccmsi.error-report-path=" + errors, "--ccmsi.effective-date=2024-03-01", "--ccmsi.peo-ids=T9A,T9B",
                "--ccmsi.min-term-date=2024-01-01", "--ccmsi.include-legacy-soi-data=false").close());

        // The report message is on the cause, not on the outer exception.
        assertEquals("Errors occurred while creating CCMSI. Please review the error file.", failed.getCause().getMessage());
        // A split with limit -1 keeps the empty piece after the final CRLF, so three pieces mean
        // exactly two records.
        List<String> lines = List.of(Files.readString(output).split("\r\n", -1));
        assertEquals(3, lines.size());
        assertEquals("", lines.get(2));
        for (String line : lines.subList(0, 2)) {
            assertEquals(980, line.length());
        }
        // The eight-digit SSN is zero-filled to nine digits.
        assertEquals("099000001Ann", lines.get(0).substring(0, 12));
        // The 0-based range 359 to 361 is columns 360 to 361, the state.
        assertEquals("TX", lines.get(0).substring(359, 361));
        assertEquals("990000002Bo", lines.get(1).substring(0, 11));
        String report = Files.readString(errors);
        assertEquals(1, report.split("Error processing record:", -1).length - 1);
        assertTrue(report.contains("Invalid string size in column \"State\""), report);
        // The single report entry belongs to E3, the row with the state that does not fit.
        assertTrue(report.contains("socialSecurityNumber=990000003"), report);
    }

    private static void sql(String sql) throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
                Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }
}
