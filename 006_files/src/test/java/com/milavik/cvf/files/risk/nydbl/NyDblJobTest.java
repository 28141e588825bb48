/*
 * Drives the NyDbl job end to end against a local PostgreSQL database, one Spring Boot start per
 * file instance. Each run writes a CSV file to a temporary directory, which the test reads back as
 * lines split on CRLF. It also queries files.ny_dbl_file_record for what each run recorded. The
 * second run depends on the records the first one saved, so the two must run in this order in one
 * test.
 */
package com.milavik.cvf.files.risk.nydbl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.milavik.cvf.files.MilaVikCvfFilesMain;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;

/**
 * The NyDbl job as the program runs it (--file_name=NyDbl) on the hedi database: the first file
 * sends every company (quotes dropped from its texts, the payroll rounded half even), the next
 * file instance only the company that changed, labelled with what changed. Each run is a new
 * program start, as on the command line.
 */
class NyDblJobTest {
    /**
     * The first line of every file, 30 column names, with no quotes around them.
     */
    private static final String HEADER = "PF_CORP, COMPANY, LEGAL_NAME, DBA_NAME, ADDRESS1, ADDRESS2, CITY, STATE, POSTAL, NAICS,"
            + " FEDERAL_EIN, STATE_DOL#, LEGAL_STATUS, CLIENT_PHONE, CLIENT_FAX, EMAIL_ADDR, FILING_DESCR, ADDRESS1_1, ADDRESS2_1,"
            + " CITY_1, STATE_1, POSTAL_1, DBL_MALES, DBL_FEMALES, PFL_MALES, PFL_FEMALES, COVERED_ANNUAL_PAYROLL, STATUS,"
            + " STATUS_DATE, CANCEL_REASON";

    @TempDir
    Path dir;

    @BeforeEach
    @AfterEach
    void truncate() throws SQLException {
        // Clears the source records and the saved file records before and after each test, so a
        // new first run sends every company again.
        sql("truncate files.ny_dbl_record, files.ny_dbl_file_record");
    }

    @Test
    void firstFileSendsEveryCompanyThenOnlyTheChanges() throws Exception {
        // C01's legal name contains double quotes. The payrolls 1234.50 and 1235.50 are both exact
        // halves, and half-even rounding turns them into 1234 and 1236.
        sql("insert into files.ny_dbl_record (company, pf_corp, legal_name, dba_name, company_address1, company_city,"
                + " company_state, company_zip, naics, federal_ein, state_dol, legal_status, location_address1, location_city,"
                + " location_state, location_zip, dbl_males, dbl_females, pfl_males, pfl_females, covered_annual_payroll,"
                + " status, status_date) values"
                + " ('C01', '100', 'Acme \"East\" Inc', 'Acme', '1 Main St', 'Albany', 'NY', '12207', '541511', '123456789', '4567890',"
                + "  'Corporation', '1 Main St', 'Albany', 'NY', '12207', 3, 4, 3, 4, 1234.50, 'NEW', '2026-12-01'),"
                + " ('C02', '100', 'Bolt LLC', null, '9 River Rd', 'Troy', 'NY', '12180', '238220', '987654321', '1112223',"
                + "  'LLC', '9 River Rd', 'Troy', 'NY', '12180', 10, 2, 10, 2, 1235.50, 'NEW', '2026-12-01')");

        // Text fields are quoted, while ZIP codes, FEINs, DOL numbers, counts and payroll are not.
        // A null value gives nothing between two commas, the status date is written as MM/dd/yyyy,
        // and the empty CANCEL_REASON leaves a trailing comma.
        assertEquals(List.of(HEADER,
                "\"100\",\"C01\",\"Acme East Inc\",\"Acme\",\"1 Main St\",,\"Albany\",\"NY\",12207,\"541511\",123456789,4567890,"
                        + "\"Corporation\",,,,,\"1 Main St\",,\"Albany\",\"NY\",12207,3,4,3,4,1234,\"NEW\",12/01/2026,",
                "\"100\",\"C02\",\"Bolt LLC\",,\"9 River Rd\",,\"Troy\",\"NY\",12180,\"238220\",987654321,1112223,"
                        + "\"LLC\",,,,,\"9 River Rd\",,\"Troy\",\"NY\",12180,10,2,10,2,1236,\"NEW\",12/01/2026,"),
                run(11));
        // One saved record per company sent, each tagged with the file instance that sent it.
        assertEquals(List.of("11 C01 NEW", "11 C02 NEW"),
                rows("select file_instance_id, company, status from files.ny_dbl_file_record order by company"));

        // The only change between the two runs.
        sql("update files.ny_dbl_record set location_city = 'Cohoes' where company = 'C02'");
        List<String> second = run(12);
        // The header line plus the one company that changed.
        assertEquals(2, second.size());
        // The same fields as before except the new city, and the status says what changed,
        // ADDRESS.
        assertEquals("\"100\",\"C02\",\"Bolt LLC\",,\"9 River Rd\",,\"Troy\",\"NY\",12180,\"238220\",987654321,1112223,"
                + "\"LLC\",,,,,\"9 River Rd\",,\"Cohoes\",\"NY\",12180,10,2,10,2,1236,\"ADDRESS\",12/01/2026,", second.get(1));
        assertEquals(List.of("12 C02 ADDRESS Cohoes"),
                rows("select file_instance_id, company, status, location_city from files.ny_dbl_file_record where file_instance_id = 12"));
    }

    /**
     * The version and file instance are passed as command-line properties, and each output file is
     * named after its instance. String.split drops trailing empty strings, so a final CRLF adds no
     * empty line to the result.
     */
    private List<String> run(long fileInstanceId) throws Exception {
        Path output = dir.resolve("nydbl" + fileInstanceId + ".csv");
        SpringApplication.run(MilaVikCvfFilesMain.class, "--file_name=NyDbl", "--ny-dbl.output-file-path=" + output,
                "--ny-dbl.ny-dbl-version=1", "--ny-dbl.file-instance-id=" + fileInstanceId).close();
        return List.of(Files.readString(output).split("\r\n"));
    }

    private static void sql(String sql) throws SQLException {
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }

    /**
     * Needs PostgreSQL on localhost's default port with the hedi database.
     */
    private static Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
    }

    /** Each row as its columns joined by a space. */
    private static List<String> rows(String query) throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection connection = connect(); Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(query)) {
            while (resultSet.next()) {
                List<String> row = new ArrayList<>();
                // The column count comes from the result's metadata, so the same helper serves
                // queries of any width.
                for (int column = 1; column <= resultSet.getMetaData().getColumnCount(); column++) {
                    row.add(resultSet.getString(column));
                }
                rows.add(String.join(" ", row));
            }
        }
        return rows;
    }
}
