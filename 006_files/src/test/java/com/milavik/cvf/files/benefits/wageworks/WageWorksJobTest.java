/*
 * Runs the wageWorks job through the program's main class on employees inserted directly into
 * files.wageworks_employee, then compares the detail file line by line and checks the error
 * report. The table is truncated before and after the test, so the job sees exactly these six
 * employees. A second run without an error report path must write the same detail output and print
 * the error on standard output, which OutputCaptureExtension captures through the CapturedOutput
 * parameter.
 */
package com.milavik.cvf.files.benefits.wageworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * The wageWorks job as the program runs it (--file_name=wageWorks) on the hedi database, for an
 * effective date of 2024-03-10 and the default 32 prior and 7 future days (2024-02-07 to
 * 2024-03-17, both days in it): the employed, the terminated and the hired in the window are sent,
 * the terminated the day before it and the hired the day after it are not, and an employee without
 * SSN goes to the error report, which is standard output when no path is given.
 */
@ExtendWith(OutputCaptureExtension.class)
class WageWorksJobTest {

    @TempDir
    Path dir;

    @BeforeEach
    @AfterEach
    void truncate() throws SQLException {
        // Truncate empties the whole table, not only the rows this test inserts.
        sql("truncate files.wageworks_employee");
    }

    @Test
    void sendsTheEmployeesOfTheDateWindowAndReportsTheOneThatFails(CapturedOutput console) throws Exception {
        // E1 is employed. E2 was terminated on the window's first day, and E3 was hired on its
        // last day. E4 was terminated the day before the window and E5 hired the day after it. E6
        // has no SSN.
        sql("insert into files.wageworks_employee (employee_id, employee_ssn, last_name, first_name, middle_initial,"
                + " birth_date, gender, street_address_1, city, state, zip_code, zip_code_extension, email_address, phone,"
                + " employment_hire_date, employment_termination_date, benefit_group_code, benefit_group_effective_date,"
                + " payroll_group_code, payroll_group_effective_date, location_code, company_code,"
                + " commuter_program_eligibility_status) values"
                + " ('E1', '123-45-6789', 'Active', 'Ann', 'B', '1980-07-04', 'F', '1 Main St', 'Oakland', 'CA', '94601', '1234',"
                + "  'ann@example.com', '(415) 555-0100', '2020-01-15', null, 'BG1', '2020-02-01', 'PG1', '2020-02-01', 'LOC1', 'CO1', 'E'),"
                + " ('E2', '234567890', 'Termed', 'Bob', null, '1975-01-31', 'M', '2 Oak Ave', 'Austin', 'TX', '73301', null, null,"
                + "  null, '2019-05-01', '2024-02-07', 'BG1', '2019-06-01', 'PG2', '2019-06-01', 'LOC2', 'CO1', 'I'),"
                + " ('E3', '345678901', 'Newhire', 'Cy', null, null, 'M', '3 Elm Rd', 'Boston', 'MA', '02101', null, null, null,"
                + "  '2024-03-17', null, 'BG2', '2024-03-15', 'PG1', '2024-03-15', 'LOC1', 'CO2', 'E'),"
                + " ('E4', '456789012', 'Gone', 'Di', null, null, 'F', null, null, null, null, null, null, null,"
                + "  '2015-01-01', '2024-02-06', null, null, null, null, 'LOC1', 'CO1', 'I'),"
                + " ('E5', '567890123', 'Later', 'Ed', null, null, 'M', null, null, null, null, null, null, null,"
                + "  '2024-03-18', null, null, null, null, null, 'LOC1', 'CO1', 'E'),"
                + " ('E6', null, 'Nossn', 'Flo', null, null, 'F', null, null, null, null, null, null, null,"
                + "  '2021-01-01', null, null, null, null, null, 'LOC1', 'CO1', 'E')");
        Path output = dir.resolve("wageworks.txt");
        Path errors = dir.resolve("errors.txt");

        // Only the effective date is given, so the window comes from the default prior and future
        // day counts.
        SpringApplication.run(MilaVikCvfFilesMain.class, "--file_name=wageWorks", "--wageworks.effective-date=2024-03-10",
                "--wageworks.output-file-path=" + output, "--wageworks.error-report-path=" + errors).close();

        // E4, E5 and E6 are absent. The output removes dashes from the SSN, writes dates as
        // MM/dd/yyyy, reduces the phone to its ten digits and leaves null columns empty between
        // pipes.
        assertEquals(List.of(
                "PRO|38566|E1|123456789|||Active|Ann|B|07/04/1980|F|1 Main St||Oakland|CA|94601|1234||ann@example.com|4155550100||"
                        + "01/15/2020||BG1|02/01/2020|PG1|02/01/2020|LOC1|CO1||||||||E",
                "PRO|38566|E2|234567890|||Termed|Bob||01/31/1975|M|2 Oak Ave||Austin|TX|73301||||||"
                        + "05/01/2019|02/07/2024|BG1|06/01/2019|PG2|06/01/2019|LOC2|CO1||||||||I",
                "PRO|38566|E3|345678901|||Newhire|Cy|||M|3 Elm Rd||Boston|MA|02101||||||"
                        + "03/17/2024||BG2|03/15/2024|PG1|03/15/2024|LOC1|CO2||||||||E"),
                List.of(Files.readString(output).split("\r\n")));
        // The null SSN of E6 surfaces as a NullPointerException, reported with the employee id
        // instead of stopping the run.
        assertTrue(Files.readString(errors).startsWith("Error with employee E6: java.lang.NullPointerException"));

        Path second = dir.resolve("second.txt");
        // The same run again, without --wageworks.error-report-path.
        SpringApplication.run(MilaVikCvfFilesMain.class, "--file_name=wageWorks", "--wageworks.effective-date=2024-03-10",
                "--wageworks.output-file-path=" + second).close();
        // Identical output from both runs shows the detail file does not depend on where errors
        // go.
        assertEquals(Files.readString(output), Files.readString(second));
        assertTrue(console.getOut().contains("Error with employee E6: java.lang.NullPointerException"), console.getOut());
    }

    /**
     * Opens a new connection for each statement, outside the job's Spring context, and closes it
     * after that statement.
     */
    private static void sql(String sql) throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
                Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }
}
