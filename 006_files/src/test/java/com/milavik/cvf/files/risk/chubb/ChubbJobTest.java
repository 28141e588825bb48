/*
 * Drives the whole Chubb job end to end against a local PostgreSQL database and checks both the
 * workbook it writes and what it saves as sent. Every test starts and ends by truncating the
 * tables it touches. It then loads one fixed data set, starts the program once per file instance
 * and reads the result two ways: the chosen cells of the "Chubb" sheet through Apache POI, and the
 * sent rows through files.chubb_sent_view. The runs have to happen in order 101, 102, 103, because
 * each run's expectations rest on what the previous run saved.
 */
package com.milavik.cvf.files.risk.chubb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.milavik.cvf.files.MilaVikCvfFilesMain;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;

/**
 * The chubb job as the program runs it (--file_name=chubb) on the hedi database: file 100 was sent
 * before; file 101 sends what changed since, the termination of a client no longer there and of
 * the old start of a client whose start date moved; file 102 then has nothing to send, and file 103
 * recreates the file. Each run is a new program start, as on the command line.
 */
class ChubbJobTest {
    /**
     * Fixed data for all four runs. Instances 100 to 103 share plan year 2026 and pf_corp_list
     * 'PFA,PFB', and rows 9001 to 9004, linked to 100, are what file 100 sent. The nine current
     * records differ from that in chosen ways: C100 has a longer name (name_effdt 2026-05-15), a
     * new class 8742 and a new remote NV location L2. C300's start moved from 2025-03-01 to
     * 2026-03-01, C400 is new under PFB, C700's location line moved from '1 Old Rd' to '9 New Rd',
     * and C200 is gone. The expected rows leave out C500 (corp PFZ), C600 (wc_client 'N') and C800
     * (class 9999, in the exclusion list).
     */
    private static final String DATA = """
            insert into files.lookup (id, lookup_group, lookup_name, lookup_value) values
                (1, 'pf_corp_to_company', 'PFA', 'PEO1'), (2, 'pf_corp_to_company', 'PFB', 'PEO2'),
                (3, 'pf_corp_to_company', '*', 'PEO1');
            insert into p.ps_company_tbl_latest_materialized_view (company, pf_corp, descr, federal_ein) values
                ('PEO1', 'PFA', 'First PEO Inc', 12345678), ('PEO2', 'PFB', 'Second PEO LLC', 987654321),
                ('C200', 'PFA', 'Builder Co', 222222222), ('C300', 'PFA', 'Gamma LLC', 333333333);
            insert into p.ps_t2_peo_address (effdt, address1_ac, address2_ac, city2, state2, postal2) values
                ('2020-01-01', '1 Old Rd', null, 'Macon', 'GA', '31201'),
                ('2025-01-01', '100 PEO Way', 'Suite 5', 'Atlanta', 'GA', '30303');
            insert into p.ps_t2_cloptn_effdt (company, pf_client, effdt, pf_corp, t2_wc_covrg_optn) values
                ('C200', 'C200', '2025-01-01', 'PFA', 'Y'), ('C200', 'C200', '2026-04-01', 'PFA', 'N');
            insert into p.ps_t2_chubbpolnbrs (vendor_id, company, state, t2_peo_id, effdt, t2_policy_nbr,
                    t2_chubb_poli_type, t2_chubb_issu_comp) values
                ('CHUBB', 'C200', 'NY', 'PEO1', '2026-02-01', 'WC-200', 'WC', 'ACE AMERICAN');
            insert into files.chubb_file_instance_view (file_instance_id, plan_year, division, pf_corp_list, vendor_id,
                    exclude_wc_class_code_list, effective_date, plan_year_start_date, plan_year_end_date,
                    chubb_file_type, file_definition_name)
                select id, 2026, 'D1', 'PFA,PFB', 'CHUBB', '9999', date, '2026-01-01', '2026-12-31', type, 'Chubb WC'
                from (values (100, date '2026-01-01', 'renewal_file'), (101, '2026-06-01', 'change_file'),
                    (102, '2026-07-01', 'change_file'), (103, '2026-07-01', 'recreate_file')) v (id, date, type);
            insert into files.chubb_sent_data (chubb_sent_data_id, chubb_sent_data_key, client_id, client_name, client_fein,
                    dba, client_primary_address_line_1, client_city, client_state, client_zip, client_location_line_1,
                    client_location_city, client_location_state, client_location_zip, wc_state, wc_class_code, location_id,
                    client_start_date, business_entity_type, is_remote_location) values
                (9001, '111111111-CA-L1-8810', 'C100', 'Acme Corp', 111111111, 'Acme', '1 Main St', 'Fresno', 'CA', '93701',
                    '1 Main St', 'Fresno', 'CA', '93701', 'CA', '8810', 'L1', '2026-01-01', 'Corp', false),
                (9002, '222222222-NY-L1-5403', 'C200', 'Builder Co', 222222222, null, '2 Broad St', 'Albany', 'NY', '12207',
                    '2 Broad St', 'Albany', 'NY', '12207', 'NY', '5403', 'L1', '2026-01-01', 'LLC', false),
                (9003, '333333333-TX-L1-8810', 'C300', 'Gamma LLC', 333333333, null, '3 Elm St', 'Austin', 'TX', '73301',
                    '3 Elm St', 'Austin', 'TX', '73301', 'TX', '8810', 'L1', '2025-03-01', 'Corp', false),
                (9004, '777777777-TX-L1-8810', 'C700', 'Delta Inc', 777777777, null, '7 Oak St', 'Dallas', 'TX', '75201',
                    '1 Old Rd', 'Dallas', 'TX', '75201', 'TX', '8810', 'L1', '2026-01-01', 'Corp', false);
            insert into files.chubb_file_instance_sent_data (file_instance_id, chubb_sent_data_id)
                select 100, generate_series(9001, 9004);
            insert into files.chubb_data_record_view (chubb_data_record_id, vendor_id, effective_date, plan_year_start_date,
                    pf_corp, client_id, client_name, client_fein, dba, client_primary_address_line_1, client_city,
                    client_state, client_zip, client_location_line_1, client_location_city, client_location_state,
                    client_location_zip, wc_state, wc_class_code, location_id, client_start_date, business_entity_type,
                    is_remote_location, wc_client, number_of_employees, wc_basis_estimated_annual_payroll,
                    ace_policy_symbol_number, client_state_effdt, wc_class_code_effdt, name_effdt, location_address_effdt)
                select id, 'CHUBB', '2026-05-01', '2026-01-01', corp, company, name, fein, dba, address, city, state, zip,
                    location, city, state, zip, state, class, loc,
                    case company when 'C300' then date '2026-03-01' else '2026-01-01' end, 'Corp', remote, wc, employees, payroll,
                    'WC-' || company, state_effdt, class_effdt, name_effdt, address_effdt
                from (values
                    ('111111111-CA-L1-8810', 'PFA', 'C100', 'Acme Corporation', 111111111, 'Acme', '1 Main St', 'Fresno',
                        '93701', '1 Main St', 'CA', '8810', 'L1', false, 'Y', 10, 500000, null::date, null::date,
                        date '2026-05-15', null::date),
                    ('111111111-CA-L1-8742', 'PFA', 'C100', 'Acme Corp', 111111111, 'Acme', '1 Main St', 'Fresno', '93701',
                        '1 Main St', 'CA', '8742', 'L1', false, 'Y', 3, 250000.40, null, '2026-03-01', null, null),
                    ('111111111-NV-L2-8810', 'PFA', 'C100', 'Acme Corp', 111111111, 'Acme', '1 Main St', 'Reno', '89501',
                        '9 Desert Rd', 'NV', '8810', 'L2', true, 'Y', 2, 80000, '2026-04-01', null, null, null),
                    ('333333333-TX-L1-8810', 'PFA', 'C300', 'Gamma LLC', 333333333, null, '3 Elm St', 'Austin', '73301',
                        '3 Elm St', 'TX', '8810', 'L1', false, 'Y', 5, 100000, null, null, null, null),
                    ('044444444-FL-L1-8810', 'PFB', 'C400', 'Epsilon Co', 44444444, 'Eps', '4 Bay Rd', 'Miami', '33101',
                        '4 Bay Rd', 'FL', '8810', 'L1', false, 'Y', 7, 420000, null, null, null, null),
                    ('555555555-FL-L1-8810', 'PFZ', 'C500', 'Zeta Co', 555555555, null, '5 Bay Rd', 'Miami', '33101',
                        '5 Bay Rd', 'FL', '8810', 'L1', false, 'Y', 1, 1000, null, null, null, null),
                    ('666666666-FL-L1-8810', 'PFA', 'C600', 'Eta Co', 666666666, null, '6 Bay Rd', 'Miami', '33101',
                        '6 Bay Rd', 'FL', '8810', 'L1', false, 'N', 1, 1000, null, null, null, null),
                    ('777777777-TX-L1-8810', 'PFA', 'C700', 'Delta Inc', 777777777, null, '7 Oak St', 'Dallas', '75201',
                        '9 New Rd', 'TX', '8810', 'L1', false, 'Y', 4, 90000, null, null, null, '2026-05-01'),
                    ('888888888-TX-L1-9999', 'PFA', 'C800', 'Theta Co', 888888888, null, '8 Oak St', 'Dallas', '75201',
                        '8 Oak St', 'TX', '9999', 'L1', false, 'Y', 1, 1000, null, null, null, null))
                    v (id, corp, company, name, fein, dba, address, city, zip, location, state, class, loc, remote, wc,
                    employees, payroll, state_effdt, class_effdt, name_effdt, address_effdt);
            """;

    /**
     * JUnit gives each test a fresh temporary directory for the written workbooks.
     */
    @TempDir
    Path dir;

    /**
     * Runs both before and after each test, so rows from an earlier or failed run cannot leak into
     * this one's assertions.
     */
    @BeforeEach
    @AfterEach
    void truncate() throws SQLException {
        // Every table the data and the runs write to, the sent tables included; otherwise a second
        // test run would find file 101 already sent.
        sql("truncate files.chubb_data_record_view, files.chubb_file_instance_view, files.chubb_file_instance_sent_data,"
                + " files.chubb_sent_data, files.lookup, p.ps_company_tbl_latest_materialized_view, p.ps_t2_peo_address,"
                + " p.ps_t2_cloptn_effdt, p.ps_t2_chubbpolnbrs");
    }

    /**
     * A single test, because the three runs depend on one another's saved state.
     */
    @Test
    void changesSinceTheLastFileThenNothingToSend() throws Exception {
        sql(DATA);
        // File 101 is a change file effective 2026-06-01, compared against what file 100 sent.
        File workbook = run(101);
        // Client, state, class code, transaction type, reason, coverage date, termination date,
        // employees and payroll (only the first time a class code is sent).
        assertEquals(List.of(
                "C400 FL 8810 1A  01/01/2026  7 420000",
                "C100 CA 8742 E 3E 03/01/2026  3 250000",
                "C100 CA 8810 E 5E 05/15/2026   ",
                "C100 NV 8810 2A  04/01/2026  2 80000",
                "C300 TX 8810 1A  03/01/2026   ",
                "C300 TX 8810 T  01/01/2026 01/01/2026  ",
                "C700 TX 8810 E 7E 05/01/2026   ",
                "C200 NY 5403 T  02/01/2026 03/31/2026  "), rows(workbook, 29, 31, 32, 10, 11, 12, 13, 27, 33));
        // Columns 0, 1, 2 and 6 hold PEO data and column 8 the client FEIN. The FEINs are
        // zero-padded to nine digits, so 12345678 is expected as 012345678 and 44444444 as
        // 044444444. The PEO address is the 2025-01-01 row, not the older 2020-01-01 one.
        List<String> peo = rows(workbook, 0, 1, 2, 6, 8);
        // Row 0 is C400, whose corp PFB maps to PEO2 through the lookup.
        assertEquals("Second PEO LLC 987654321 100 PEO Way 30303 044444444", peo.get(0));
        // Row 1 is a C100 row, whose corp PFA maps to PEO1.
        assertEquals("First PEO Inc 012345678 100 PEO Way 30303 111111111", peo.get(1));
        // A remote location keeps only its state; the termination takes the policy in force.
        assertEquals("   NV  Y", rows(workbook, 19, 20, 21, 22, 23, 42).get(3));
        // Row 7 is the C200 termination. Its policy number, issuing company and type come from the
        // ps_t2_chubbpolnbrs row effective 2026-02-01, which is also the coverage date expected in
        // the rows above.
        assertEquals("WC-200 ACE AMERICAN WC", rows(workbook, 28, 30, 40).get(7));

        // Each key with its saved termination date, or nothing after the space. Only C200 carries
        // one, 2026-03-31, which is the day before its coverage option turned 'N' on 2026-04-01.
        // The three excluded clients are not saved.
        assertEquals(List.of("044444444-FL-L1-8810 ", "111111111-CA-L1-8742 ", "111111111-CA-L1-8810 ",
                "111111111-NV-L2-8810 ", "222222222-NY-L1-5403 2026-03-31", "333333333-TX-L1-8810 ", "777777777-TX-L1-8810 "),
                sent(101));

        // Everything sent: no workbook is written and nothing is saved.
        assertEquals(0, run(102).length());
        // Because the 101 run saved everything, the 102 run finds no change and saves no row.
        assertEquals(List.of(), sent(102));

        // Recreated: what was sent unchanged is written again as new clients, and saved.
        File recreated = run(103);
        // File 103 writes every current record as transaction 1A with its client start date as the
        // coverage date, so C300 shows 03/01/2026 and the rest 01/01/2026. Employees and payroll
        // stay blank because each class code was sent before. C200, terminated by file 101, is not
        // written.
        assertEquals(List.of(
                "C400 FL 8810 1A  01/01/2026   ",
                "C100 CA 8742 1A  01/01/2026   ",
                "C100 CA 8810 1A  01/01/2026   ",
                "C100 NV 8810 1A  01/01/2026   ",
                "C300 TX 8810 1A  03/01/2026   ",
                "C700 TX 8810 1A  01/01/2026   "), rows(recreated, 29, 31, 32, 10, 11, 12, 13, 27, 33));
        // The recreate saves the same keys again under 103, without C200 and with no termination
        // dates.
        assertEquals(List.of("044444444-FL-L1-8810 ", "111111111-CA-L1-8742 ", "111111111-CA-L1-8810 ",
                "111111111-NV-L2-8810 ", "333333333-TX-L1-8810 ", "777777777-TX-L1-8810 "), sent(103));
    }

    /**
     * Each call starts a full Spring Boot application with command-line arguments and closes its
     * context, just as separate program starts would.
     */
    private File run(long fileInstanceId) {
        // The name carries the instance id, so the three runs never overwrite one another.
        File output = dir.resolve("chubb" + fileInstanceId + ".xlsx").toFile();
        // The instance id picks the row in files.chubb_file_instance_view, and the output path
        // tells the job where to write.
        SpringApplication.run(MilaVikCvfFilesMain.class, "--file_name=chubb", "--chubb.chubb-file-instance-id=" + fileInstanceId,
                "--chubb.output-file-path=" + output).close();
        // The File is returned even when nothing was written. File.length() then gives 0, which is
        // what the 102 check relies on.
        return output;
    }

    /** The data rows of the workbook, each the given cells as Excel shows them, joined by spaces. */
    private static List<String> rows(File file, int... columns) throws Exception {
        // One string per data row, for example "C400 FL 8810 1A  01/01/2026  7 420000". A blank
        // cell leaves an empty entry between two spaces.
        List<String> rows = new ArrayList<>();
        // DataFormatter turns a cell into the text Excel would display and turns a missing cell
        // into an empty string, so absent and empty cells compare alike.
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(file)) {
            Sheet sheet = workbook.getSheet("Chubb");
            // Checks that column 8 of the header row is the client FEIN, so the column numbers the
            // test passes still point at the intended fields.
            assertEquals("Client FEIN", sheet.getRow(0).getCell(8).getStringCellValue());
            for (Row row : sheet) {
                // Skips the header row. The sheet iterator only visits rows that exist, so blank
                // rows are not returned.
                if (row.getRowNum() > 0) {
                    List<String> cells = new ArrayList<>();
                    for (int column : columns) {
                        cells.add(formatter.formatCellValue(row.getCell(column)));
                    }
                    rows.add(String.join(" ", cells));
                }
            }
        }
        return rows;
    }

    /**
     * Reads the saved keys of one instance, sorted by key, each followed by a space and its
     * termination date or an empty string. That is why keys without a date end in a space.
     */
    private static List<String> sent(long fileInstanceId) throws SQLException {
        List<String> sent = new ArrayList<>();
        try (Connection connection = connect(); Statement statement = connection.createStatement();
             ResultSet resultSet = statement.executeQuery("select chubb_sent_data_key, client_termination_date"
                     + " from files.chubb_sent_view where file_instance_id = " + fileInstanceId + " order by 1")) {
            while (resultSet.next()) {
                // getDate gives a java.sql.Date, whose toString is yyyy-mm-dd, as in "2026-03-31".
                sent.add(resultSet.getString(1) + " " + (resultSet.getDate(2) == null ? "" : resultSet.getDate(2)));
            }
        }
        return sent;
    }

    /**
     * Each helper opens its own connection to the hedi database on localhost's default PostgreSQL
     * port, so a database server must be running there.
     */
    private static Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:postgresql://localhost:5432/hedi", "hedi", "hedi");
    }

    private static void sql(String sql) throws SQLException {
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            // DATA holds several semicolon-separated inserts, and the PostgreSQL driver runs them
            // all in this one call.
            statement.execute(sql);
        }
    }
}
