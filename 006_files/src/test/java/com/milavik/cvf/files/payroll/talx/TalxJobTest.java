/*
 * Runs the whole program through SpringApplication against a local PostgreSQL hedi database, seeds
 * the files tables with plain JDBC, then reads the talx output and error files from a temporary
 * directory and queries the tables the run filled. The run helper builds the command line from a
 * file instance id, so each run writes talx<id>.txt and talx<id>.err. In the first test, the
 * second run depends on the rows that the first run saved in talx_file_demographics and
 * talx_file_payroll, because it sends only what differs from them. The tables are emptied before
 * and after each test so no run sees rows it did not seed.
 */
package com.milavik.cvf.files.payroll.talx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.files.MilaVikCvfFilesMain;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;

/**
 * The talx job as the program runs it (--file_name=talx) on the hedi database: a first file that
 * sends everyone, a second file instance that sends only what changed, and the error file and
 * error limit. Each run is a new program start, as on the command line.
 */
class TalxJobTest {
    /**
     * The column order here must match every value tuple appended to it in the tests.
     */
    private static final String PAYROLL = "insert into files.talx_payroll (key, peo_id, ssn, fein, sui_account_number,"
            + " work_state_abbreviation, work_location_code, pay_frequency, pay_period_end_date, check_date, gross_wages, net_pay,"
            + " total_hours_worked, sui_gross_wages, pay_type_1, pay_type_1_hours, pay_type_1_gross_wages, pay_type_2,"
            + " pay_type_2_hours, pay_type_2_gross_wages, ytd_gross_base_pay, ytd_gross_over_time_pay, ytd_gross_commission_pay,"
            + " ytd_gross_bonus_pay, ytd_gross_other_pay) values ";

    /**
     * JUnit gives each test a fresh directory, so file names can repeat across tests.
     */
    @TempDir
    Path dir;

    /**
     * Running before and after each test keeps leftover rows from reaching the next test or a
     * later suite; one truncate statement empties all five tables together.
     */
    @BeforeEach
    @AfterEach
    void truncate() throws SQLException {
        sql("truncate files.talx_demographics, files.talx_payroll, files.talx_separation,"
                + " files.talx_file_demographics, files.talx_file_payroll");
    }

    @Test
    void firstFileSendsEveryoneThenOnlyTheChanges() throws Exception {
        // Ann is active and Bob was terminated thirty days ago with a separation row, both in
        // PEO1; Cy is in PEO2, which the run does not request. Among the payroll rows, B-bad has a
        // null SUI account number and C-1 belongs to PEO2.
        sql("insert into files.talx_demographics (ssn, peo_id, effective_date, employee_first_name, employee_middle_initial,"
                + " employee_last_name, employee_home_phone_number, employee_birth_date, number_of_dependents, original_hire_date,"
                + " job_title, employee_status, employee_type, rate_of_pay_type, rate_of_pay, termination_date,"
                + " termination_reason_code, city, state, zip) values"
                + " (111223333, 'PEO1', '2026-01-01', 'Ann', 'B', 'Lee', '(212) 555-0101', '1980-02-03', 2, '2015-04-01',"
                + "  'Clerk', 'A', 'F', 'H', 21.50, null, null, 'Albany', 'NY', '12207'),"
                + " (222334444, 'PEO1', '2026-01-01', 'Bob', null, 'Ray', null, null, null, '2010-01-15',"
                + "  'Driver', 'T', 'F', 'S', 52000, current_date - 30, 'QUIT', 'Troy', 'NY', '12180'),"
                + " (333445555, 'PEO2', '2026-01-01', 'Cy', null, 'Other', null, null, null, null,"
                + "  null, 'A', 'F', 'H', 10, null, null, null, null, null)",
                "insert into files.talx_separation (ssn, peo_id, fein, sui_account_number, work_state_abbreviation,"
                + " work_location_code, hire_date, last_day_worked, termination_reason_code, eligible_for_rehire)"
                + " values (222334444, 'PEO1', 123456789, '12-34567', 'NY', 'LOC1', '2012-03-01', current_date - 30, 'QUIT', 'Y')",
                PAYROLL
                + " ('A-1', 'PEO1', 111223333, 123456789, '12-34567', 'NY', 'LOC1', '2', '2026-11-27', '2026-11-30', 1000, 800,"
                + "  40, 1000, 'R', 40, 860, 'O', 5, 140, 10000, 500, 0, 100, 0),"
                + " ('A-2', 'PEO1', 111223333, 123456789, '12-34567', 'NY', 'LOC1', '2', '2026-11-27', '2026-11-30', 1000, 800,"
                + "  40, 1000, 'B', 0, 50, null, null, null, 10000, 500, 0, 100, 0),"
                + " ('B-1', 'PEO1', 222334444, 123456789, '12-34567', 'NY', 'LOC1', '2', '2026-11-13', '2026-11-16', 2000, 1500,"
                + "  80, 2000, 'S', 80, 2000, null, null, null, 40000, 0, 0, 0, 0),"
                + " ('B-bad', 'PEO1', 222334444, 123456789, null, 'NY', 'LOC1', '2', '2026-11-13', '2026-11-16', 1, 1,"
                + "  1, 1, 'S', 1, 1, null, null, null, 1, 0, 0, 0, 0),"
                + " ('C-1', 'PEO2', 333445555, 123456789, '1', 'NY', 'LOC1', '2', '2026-11-13', '2026-11-16', 1, 1,"
                + "  1, 1, 'S', 1, 1, null, null, null, 1, 0, 0, 0, 0)");

        // The expected order is the DPIC header, the E1 to E3 records for Ann and then Bob, Bob's
        // S1, each person's payroll records, and the Z1 total; Cy, C-1 and B-bad are absent.
        List<String> first = run(1);
        assertEquals(List.of("DPIC", "E1", "E2", "E3", "E1", "E2", "E3", "S1", "P1", "P2", "P2", "P3", "P1", "P2", "P3", "Z1"),
                recordIds(first));
        // Every record, header and total included, is exactly 120 characters.
        first.forEach(line -> assertEquals(120, line.length(), line));
        // The expected date is built from today because the seed used current_date - 30.
        String terminated = LocalDate.now().minusDays(30).format(DateTimeFormatter.ofPattern("MMddyyyy"));
        assertEquals(terminated + "QUIT", first.get(5).substring(59, 71));
        assertEquals("222334444123456789 12-34567", first.get(7).substring(2, 29));
        // Z1 counts what was written: E1..E3 2 each; P1 2 (gross 1000 + 2000), P2 3 (860 + 140 + 50
        // + 2000), S1 1, P3 2 (year to date 10600 + 40000)
        assertEquals("2      2      2      ", first.get(15).substring(2, 23));
        // The 0-based range 43 to 111 holds the P1 count and gross, the P2 count and amount, the
        // S1 count, and the P3 count and year-to-date total, with amounts in two implied decimals;
        // for example, 3050 is written as 000000305000.
        assertEquals("2       000000300000" + "3       000000305000" + "1     " + "2       00000005060000",
                first.get(15).substring(43, 111));
        // B-bad is the only seeded row with a null SUI account, and its error entry names it by
        // key.
        String errors = Files.readString(dir.resolve("talx1.err"));
        assertTrue(errors.startsWith("Error with payroll record: "), errors);
        assertTrue(errors.contains("key=B-bad") && errors.contains("Sui account number cannot be null"), errors);
        // Only the people that were written are saved under instance 1; Cy is not.
        assertEquals(List.of("1 111223333 Albany", "1 222334444 Troy"),
                rows("select file_instance_id, ssn, city from files.talx_file_demographics order by ssn"));
        // A null pay code shows as an empty last column, hence the trailing space; B-bad and C-1
        // are not saved.
        assertEquals(List.of("1 A-1 ", "1 A-2 ", "1 B-1 "),
                rows("select file_instance_id, key, pay_code from files.talx_file_payroll order by key"));

        // These two changes should be the only things the second run sends.
        sql("update files.talx_demographics set city = 'Schenectady' where ssn = 111223333",
                "update files.talx_payroll set net_pay = 810 where key = 'A-1'");
        List<String> second = run(2);
        // Only Ann's demographics and the A-1 payroll differ from what instance 1 saved, so Bob
        // and his separation are not written again.
        assertEquals(List.of("DPIC", "E1", "E2", "E3", "P1", "P2", "P3", "Z1"), recordIds(second));
        assertEquals("Schenectady", second.get(3).substring(71, 91).trim());
        // A-1 is written with pay code R, followed by two nine-digit amounts in two implied
        // decimals: 1000.00 and the new net pay, 810.00.
        assertEquals("R000100000000081000", second.get(4).substring(78, 97));
        // Each E count is one, matching the single changed person.
        assertEquals("1      1      1      ", second.get(7).substring(2, 23));
        assertEquals("1       000000100000" + "1       000000100000" + "0     " + "1       00000001060000",
                second.get(7).substring(43, 111));
        assertEquals(List.of("2 111223333 Schenectady"),
                rows("select file_instance_id, ssn, city from files.talx_file_demographics where file_instance_id = 2"));
        // Instance 2 saves A-1 with pay code R, where instance 1 saved none.
        assertEquals(List.of("2 A-1 R"),
                rows("select file_instance_id, key, pay_code from files.talx_file_payroll where file_instance_id = 2"));
    }

    @Test
    void aMissingAmountIsWrittenAsZerosCountedAsZeroAndSaved() throws Exception {
        // N-1 has a null gross wages and a null year-to-date bonus, and its SSN has no
        // demographics row, so no E records are expected.
        sql(PAYROLL + " ('N-1', 'PEO1', 1, 1, '1', 'NY', 'L', '2', null, '2026-11-02', null, 1, 1, 1, 'S', 1, 1, null, null, null, 1, 0, 0, null, 0)");

        List<String> file = run(4);
        // The payroll records are written even though an amount is missing.
        assertEquals(List.of("DPIC", "P1", "P2", "P3", "Z1"), recordIds(file));
        // The null gross is counted as zero in the P1 total, while the P2 and P3 totals carry the
        // 1.00 amounts.
        assertEquals("1       000000000000" + "1       000000000100" + "0     " + "1       00000000000100",
                file.get(4).substring(43, 111));
        assertEquals(List.of("N-1"), rows("select key from files.talx_file_payroll"));
    }

    @Test
    void theRunStopsPastTheErrorLimit() throws Exception {
        // All three rows have a null SUI account number, so each one fails.
        sql(PAYROLL + " ('X-1', 'PEO1', 1, 1, null, 'NY', 'L', '2', null, '2026-11-02', 1, 1, 1, 1, 'S', 1, 1, null, null, null, 1, 0, 0, 0, 0),"
                + " ('X-2', 'PEO1', 1, 1, null, 'NY', 'L', '2', null, '2026-11-03', 1, 1, 1, 1, 'S', 1, 1, null, null, null, 1, 0, 0, 0, 0),"
                + " ('X-3', 'PEO1', 1, 1, null, 'NY', 'L', '2', null, '2026-11-04', 1, 1, 1, 1, 'S', 1, 1, null, null, null, 1, 0, 0, 0, 0)");

        // With a limit of one, the run fails with an IllegalStateException instead of finishing.
        Throwable failure = assertThrows(IllegalStateException.class, () -> run(3, "--talx.max-number-of-errors=1"));
        List<String> messages = new ArrayList<>();
        // The limit message can sit on a wrapped cause, so every message in the cause chain is
        // collected.
        for (; failure != null; failure = failure.getCause()) {
            messages.add(failure.getMessage());
        }
        assertTrue(messages.contains("Max errors reached. See error log at " + dir.resolve("talx3.err") + " for all the errors."),
                messages.toString());
        String errors = Files.readString(dir.resolve("talx3.err"));
        // Two entries and none for X-3 show that the run stops at its second error, before X-3 is
        // read.
        assertEquals(2, errors.split("Error with payroll record: ", -1).length - 1, errors);
        assertFalse(errors.contains("key=X-3"), errors);
        String output = Files.readString(dir.resolve("talx3.txt"));
        // Only the DPIC header and its CRLF reach the output, 122 characters in all.
        assertTrue(output.startsWith("DPIC") && output.length() == 122, output);
        // Nothing is saved as sent when the run fails.
        assertEquals(List.of(), rows("select key from files.talx_file_payroll"));
    }

    private List<String> run(long fileInstanceId, String... moreArgs) throws IOException {
        // The November 2026 begin and end dates cover every seeded check date, and
        // send-only-demographic-changes makes a later instance compare against the rows saved by
        // earlier ones.
        List<String> args = new ArrayList<>(List.of("--file_name=talx",
                "--talx.output-file-path=" + dir.resolve("talx" + fileInstanceId + ".txt"),
                "--talx.error-file-path=" + dir.resolve("talx" + fileInstanceId + ".err"),
                "--talx.begin-date=2026-11-01", "--talx.end-date=2026-11-30", "--talx.payroll-mailing-number=123456",
                "--talx.uc-express-account-number=7890", "--talx.talx-version=120v1.6", "--talx.talx-peo-ids=PEO1",
                "--talx.file-instance-id=" + fileInstanceId, "--talx.send-only-demographic-changes=true"));
        // Extra arguments, such as the error limit, are appended after the defaults.
        args.addAll(Arrays.asList(moreArgs));
        // Closing the context ends the run, so each call behaves like a separate program start.
        SpringApplication.run(MilaVikCvfFilesMain.class, args.toArray(new String[0])).close();
        String file = Files.readString(dir.resolve("talx" + fileInstanceId + ".txt"), StandardCharsets.US_ASCII);
        assertTrue(file.endsWith("\r\n"));
        // Split without a limit drops the trailing empty piece, so the list holds exactly the
        // records.
        return List.of(file.split("\r\n"));
    }

    private static List<String> recordIds(List<String> lines) {
        List<String> ids = new ArrayList<>();
        // Only the header is identified by four characters; every other record type is identified
        // by its first two.
        lines.forEach(line -> ids.add(line.startsWith("DPIC") ? "DPIC" : line.substring(0, 2)));
        return ids;
    }

    static Connection connect() throws SQLException {
        // The tests need this local database to be running, with these fixed credentials.
        return DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
    }

    static void sql(String... statements) throws SQLException {
        // All statements share one connection and run in order, so a later update sees earlier
        // inserts.
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    /** Each row as its columns joined by a space; a null column is empty. */
    static List<String> rows(String query) throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection connection = connect(); Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(query)) {
            while (resultSet.next()) {
                StringBuilder row = new StringBuilder();
                for (int column = 1; column <= resultSet.getMetaData().getColumnCount(); column++) {
                    String value = resultSet.getString(column);
                    // A separator is added only between columns, so a row has no leading space.
                    row.append(column > 1 ? " " : "").append(value == null ? "" : value);
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }
}
