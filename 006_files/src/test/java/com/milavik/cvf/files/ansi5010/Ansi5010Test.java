/*
 * Drives the ansi5010 job end to end against the database. Each test seeds a file instance row and
 * its member rows with fileInstance and member, points the shared Ansi5010Properties at that
 * instance and a temporary output path, runs the job, and splits the written file into segments
 * for assertions. The delete method runs before and after every test. It clears this class's
 * instance range and resets both properties, because the same Ansi5010 bean and properties object
 * serve every test and would otherwise keep the previous file id and path. Record ids are derived
 * from the instance id, so each test must use its own instance id.
 */
package com.milavik.cvf.files.ansi5010;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.files.MilaVikCvfFilesMain;
import com.milavik.cvf.files.ansi5010.exceptions.FileCreationException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The ansi5010 job: a file instance of a subscriber with two dependents, a second subscriber and a
 * subscriber who fails validation, written by the program and by each carrier's loops. File
 * instances 8100 to 8199 are this test's own.
 */
@SpringBootTest
@ActiveProfiles("excludeCommandLineRunners")
class Ansi5010Test {
    @Autowired
    private Ansi5010 ansi5010;
    @Autowired
    private Ansi5010Properties ansi5010Properties;
    /**
     * Built in setDataSource rather than injected, so the seeding and cleanup SQL runs on the same
     * DataSource the job reads.
     */
    private JdbcTemplate jdbcTemplate;
    @TempDir
    Path dir;

    @Autowired
    void setDataSource(DataSource dataSource) {
        jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @BeforeEach
    @AfterEach
    void delete() {
        // Deleting by the whole 8100 to 8199 range also removes rows left by an earlier run that
        // stopped before its @AfterEach.
        for (String table : List.of("file_record_view", "file_instance_file_record", "file_instance_view", "exception"))
            jdbcTemplate.update("delete from ansi5010." + table + " where file_instance_id between 8100 and 8199");
        // Transaction sets carry no file instance id; they are matched through
        // functional_group_id, which the first test shows the job sets equal to the file instance
        // id (GS*...*8100).
        jdbcTemplate.update("delete from ansi5010.transaction_set where functional_group_id between 8100 and 8199");
        // Both properties are cleared because a value left from one test would make the next
        // test's ansi5010.run() read another instance or write to another test's file.
        ansi5010Properties.setFileId(null);
        ansi5010Properties.setOutputFilePath(null);
    }

    /** Inserts the file instance and its members, in an order the record view query must sort. */
    private void fileInstance(long fileInstanceId, String fileDefinitionName) {
        // The separator columns must agree with segments(), which expects every segment to end
        // with ~ followed by a line break.
        jdbcTemplate.update("insert into ansi5010.file_instance_view values (?, ?, ':', '^', '~', '\\n')", fileInstanceId, fileDefinitionName);
        // Records 1 to 4 go in as child M3, second subscriber M4, spouse M2, subscriber M1, the
        // reverse of the expected output M1, M2, M3, M4. Output in that order shows the job sorts
        // by subscriber and then subscriber, spouse, child.
        member(fileInstanceId, fileDefinitionName, 1, "S1", "M3", "19", "CAT", "F", null);
        member(fileInstanceId, fileDefinitionName, 2, "S2", "M4", "18", "DAN", "M", "GRPB0002SUB2CLS2LOWPLAN1");
        member(fileInstanceId, fileDefinitionName, 3, "S1", "M2", "01", "BOB", "M", null);
        member(fileInstanceId, fileDefinitionName, 4, "S1", "M1", "18", "ANN", "F", "GRPA0001SUB1CLS1HIGHPLAN");
        // DMG accepts F, M and U only, so S3 fails validation.
        member(fileInstanceId, fileDefinitionName, 5, "S3", "M5", "18", "EVE", "X", "GRPA0001SUB3CLS3HIGHPLAN");
    }

    /**
     * Inserts one file_record_view row for a member, with every column the job reads fixed except
     * the identity, relationship, name, gender and group number, and then links the record to the
     * instance.
     */
    private void member(long fileInstanceId, String fileDefinitionName, int record, String subscriberId, String memberId,
                        String relationship, String firstName, String gender, String groupNumber) {
        // Record ids stay unique as long as record is a single digit: instance 8130, record 3
        // gives 81303, which later tests use to address that one member.
        long id = fileInstanceId * 10 + record;
        // Only relationship code 18 makes a subscriber, and only subscribers get employment status
        // FT, which shows up at the end of their INS segment as ***FT.
        boolean subscriber = "18".equals(relationship);
        Map<String, Object> row = new LinkedHashMap<>();
        // Alternating column name and value pairs. Dependents get null employment status, and a
        // null group number lets the carrier tests show whether a dependent takes its subscriber's
        // group number.
        Object[] columns = {
            "file_instance_file_record_id", id, "file_record_id", id, "file_instance_id", fileInstanceId, "file_definition_id", 7L,
            "file_definition_name", fileDefinitionName, "authorization_information_qualifier", "00", "security_information_qualifier", "00",
            "interchange_sender_id_qualifier", "ZZ", "interchange_sender_id", "SENDER", "interchange_receiver_id_qualifier", "ZZ",
            "interchange_receiver_id", "CARRIER", "file_instance_start_time", Timestamp.valueOf("2024-06-01 09:30:00"),
            "repetition_separator", "^", "component_element_separator", ":", "interchange_control_version_number", "00501",
            "acknowledgment_requested", "0", "prod_file", false, "functional_identifier_code", "BE", "application_senders_code", "SENDER",
            "application_receivers_code", "CARRIER", "responsible_agency_code", "X", "version_release_industry_identifier_code", "005010X220A1",
            "transaction_set_identifier_code", "834", "transaction_set_purpose_code", "00", "action_code", "4", "master_policy_number", "MP123",
            "dtp_effective", Date.valueOf("2024-06-01"), "dtp_enrollment", Date.valueOf("2024-01-01"), "plan_sponsor_name", "ACME",
            "sponsor_identifier_qualifier", "FI", "sponsor_identifier", "123456789", "insurer_name", "CARRIER",
            "insurer_identification_code_qualifier", "FI", "insurer_identification_code", "987654321", "show_total", true,
            "show_employee_total", true, "show_dependent_total", true, "members_per_transaction_set_soft_limit", 100, "peo_id", "SOI",
            "company_id", "C1", "plan_type", "MED", "insurance_line_code", "HLT", "coverage_level_code", "FAM",
            "health_benefit_begin", Date.valueOf("2024-01-01"), "benefit_status_code", "A", "member_address_line", "1 MAIN ST",
            "member_city_name", "BOISE", "member_state_code", "ID", "member_postal_zone_or_zip_code", "83702",
            "subscriber_id", subscriberId, "subscriber_identifier", subscriberId, "member_id", memberId, "member_identifier", memberId,
            "subscriber_indicator", subscriber, "individual_relationship_code", relationship, "member_first_name", firstName,
            "member_last_name", "DOE", "gender_code", gender, "member_birth_date", Date.valueOf("1980-02-03"),
            "employment_status_code", subscriber ? "FT" : null, "member_group_or_policy_number", groupNumber};
        // LinkedHashMap keeps insertion order, so keySet() and values() below list the columns and
        // the bound values in the same order.
        for (int i = 0; i < columns.length; i += 2) row.put((String) columns[i], columns[i + 1]);
        // One ? placeholder is generated per column, so the statement stays valid when a column is
        // added to the array.
        jdbcTemplate.update("insert into ansi5010.file_record_view (" + String.join(", ", row.keySet()) + ") values ("
                + row.keySet().stream().map(c -> "?").collect(Collectors.joining(", ")) + ")", row.values().toArray());
        // The link row reuses id as both its own key and the file_record_id, which is why the
        // first test can expect 81001 to 81004 as link ids.
        jdbcTemplate.update("insert into ansi5010.file_instance_file_record values (?, ?, ?)", id, fileInstanceId, id);
    }

    private List<String> segments(Path file) throws Exception {
        // The file is read as US-ASCII; any byte outside that range would not come back as the
        // character written.
        String text = Files.readString(file, StandardCharsets.US_ASCII);
        assertTrue(text.endsWith("~\n"), "segment separator ~ and the supplemental separator \\n");
        // String.split drops trailing empty strings, so the separator after the final IEA yields
        // no empty last element.
        return Arrays.asList(text.split("~\n"));
    }

    /**
     * Seeds a file instance for the given definition name and returns the segments the job writes
     * for it.
     */
    private List<String> run(long fileInstanceId, String fileDefinitionName) throws Exception {
        fileInstance(fileInstanceId, fileDefinitionName);
        return write(fileInstanceId);
    }

    private List<String> write(long fileInstanceId) throws Exception {
        // The file is named by instance id, so tests that write more than one instance do not
        // overwrite earlier output.
        Path file = dir.resolve(fileInstanceId + ".x12");
        ansi5010Properties.setFileId(fileInstanceId);
        ansi5010Properties.setOutputFilePath(file.toString());
        // run() takes its file id and output path from ansi5010Properties, so both setters must
        // come before this call.
        ansi5010.run();
        return segments(file);
    }

    /**
     * Counts the segments that start with a prefix, for segments that repeat once per member.
     */
    private static long count(List<String> segments, String prefix) {
        return segments.stream().filter(s -> s.startsWith(prefix)).count();
    }

    @Test
    void theProgramWritesTheFileOfAFileInstance() throws Exception {
        // This test launches the program through its main class with command-line arguments, the
        // same way a real run starts, instead of calling the bean.
        fileInstance(8100, "VSP 834 X4");
        // A transaction set ends at the first subscriber after more than two records.
        jdbcTemplate.update("update ansi5010.file_record_view set members_per_transaction_set_soft_limit = 2 where file_instance_id = 8100");
        Path file = dir.resolve("834.x12");
        // The new application context is closed once run returns, so its beans do not outlive the
        // test.
        SpringApplication.run(MilaVikCvfFilesMain.class, "--file_name=ansi5010", "--ansi5010.file-id=8100",
                "--ansi5010.output-file-path=" + file).close();

        List<String> segments = segments(file);
        // The ISA interchange control number is the instance id padded to nine digits (8100 gives
        // 000008100). Date and time come from file_instance_start_time, and the qualifiers and ids
        // are padded to the ISA's fixed widths.
        assertEquals("ISA*00*          *00*          *ZZ*SENDER         *ZZ*CARRIER        *240601*0930*^*00501*000008100*0*T*:",
                segments.get(0));
        // The GS group control number is the instance id without padding.
        assertEquals("GS*BE*SENDER*CARRIER*20240601*0930*8100*X*005010X220A1", segments.get(1));
        // The BGN reference number is the transaction_set_id the job inserted, so the ids are read
        // back in control number order to match sets 1 and 2.
        List<Long> transactionSetIds = jdbcTemplate.queryForList("select transaction_set_id from ansi5010.transaction_set"
                + " where functional_group_id = 8100 order by transaction_set_control_number", Long.class);
        // Index 2 is the first ST, after ISA and GS. With the soft limit at 2, the first set holds
        // M1, M2 and M3: the count reaches 3, which is more than 2, before subscriber S2 starts
        // the second set with M4 alone.
        int st = 2;
        for (int controlNumber = 1; controlNumber <= 2; controlNumber++) {
            // The "000" prefix builds a four-digit control number only for single-digit values,
            // which covers the two sets here.
            assertEquals("ST*834*000" + controlNumber + "*005010X220A1", segments.get(st));
            assertEquals("BGN*00*" + transactionSetIds.get(controlNumber - 1) + "*20240601*0930*LT***4", segments.get(st + 1));
            // Walks forward from ST to that set's SE, whatever number of segments the members
            // produced.
            int se = st;
            while (!segments.get(se).startsWith("SE*")) se++;
            // SE counts the segments from ST to SE.
            assertEquals("SE*" + (se - st + 1) + "*000" + controlNumber, segments.get(se));
            // The next set's ST directly follows this SE. After the loop, st points at GE.
            st = se + 1;
        }
        // S3 is left out of the counts and the file; the others follow subscriber, spouse, child.
        assertEquals(List.of("QTY*DT*2", "QTY*ET*1", "QTY*TO*3", "QTY*DT*0", "QTY*ET*1", "QTY*TO*1"),
                segments.stream().filter(s -> s.startsWith("QTY")).collect(Collectors.toList()));
        // Each member's NM1 carries last name, first name and member id, in the sorted order M1 to
        // M4.
        assertEquals(List.of("NM1*IL*1*DOE*ANN****34*M1", "NM1*IL*1*DOE*BOB****34*M2", "NM1*IL*1*DOE*CAT****34*M3", "NM1*IL*1*DOE*DAN****34*M4"),
                segments.stream().filter(s -> s.startsWith("NM1*IL")).collect(Collectors.toList()));
        // INS*Y*18 marks a subscriber, INS*N*01 a spouse and INS*N*19 a child. Only the two
        // subscribers carry FT.
        assertEquals(List.of("INS*Y*18*030*XN*A***FT", "INS*N*01*030*XN*A", "INS*N*19*030*XN*A", "INS*Y*18*030*XN*A***FT"),
                segments.stream().filter(s -> s.startsWith("INS")).collect(Collectors.toList()));
        // This definition leaves the plan position of HD empty even for members whose row has a
        // group number.
        assertTrue(segments.contains("HD*030**HLT**FAM"));
        // GE counts the two transaction sets and repeats the group control number. IEA counts one
        // group and repeats the ISA control number.
        assertEquals(List.of("GE*2*8100", "IEA*1*000008100"), segments.subList(st, segments.size()));

        // The validation failure is stored as an exception row holding type, subscriber id, member
        // id and the segment-level detail.
        assertEquals(List.of("ERROR S3 M5 Loop id 2100A Segment ID: DMG Gender Code [X] must equal one of U,F,M."),
                jdbcTemplate.queryForList("select exception_type || ' ' || subscriber_id || ' ' || member_id || ' ' || detail"
                        + " from ansi5010.exception where file_instance_id = 8100", String.class));
        // Record 81005, the member that failed validation, no longer has a link row after the run,
        // while the four written records keep theirs.
        assertEquals(List.of(81001L, 81002L, 81003L, 81004L), jdbcTemplate.queryForList("select file_instance_file_record_id"
                + " from ansi5010.file_instance_file_record where file_instance_id = 8100 order by 1", Long.class));
    }

    @Test
    void eachCarrierWritesItsOwnSegments() throws Exception {
        // The file definition name alone selects which carrier's loops write the file, so each run
        // uses the same members under a new instance id.
        List<String> aetna = run(8101, "Aetna 834 X2");
        assertTrue(aetna.containsAll(List.of("REF*1L*M1", "REF*6O*C1", "HD*030**HLT*GRPA0001SUB1CLS1HIGHPLAN*FAM")));

        // Here an HD without a plan is still expected, next to one that carries plan 01.
        assertTrue(run(8102, "Florida Blue 834 X2").containsAll(List.of("REF*DX*C1", "HD*030**HLT*01*FAM", "HD*030**HLT")));

        List<String> blueShield = run(8103, "Blue Shield CA 834 X2");
        // This definition splits the group number: its first four characters go to REF*17, and the
        // rest goes to the plan position of HD.
        assertTrue(blueShield.containsAll(List.of("REF*1L*MP123", "REF*17*GRPA", "REF*DX*1000", "HD*030**HLT*0001SUB1CLS1HIGHPLAN*FAM")));
        // The DTP*382 date is not written under this definition.
        assertFalse(blueShield.contains("DTP*382*D8*20240101"));

        List<String> kaiser = run(8104, "Kaiser CA 834 X2");
        assertFalse(kaiser.stream().anyMatch(s -> s.startsWith("REF*38") || s.startsWith("DTP*007")));
        // Three members of S1 (M1, M2, M3) carry REF*1L with the group number, though only M1's
        // row has one, so dependents take their subscriber's group number. S3 fails validation and
        // is not counted.
        assertEquals(3, count(kaiser, "REF*1L*GRPA0001SUB1CLS1HIGHPLAN"));
        // At least four members are written with a warning-type exception instead of being
        // rejected.
        assertTrue(jdbcTemplate.queryForObject("select count(*) from ansi5010.exception where file_instance_id = 8104"
                + " and exception_type = 'WARNING' and detail like 'Subgroup number missing for Kaiser%'", Integer.class) >= 4);

        // Guardian writes a transaction set per group number, which its header REF carries.
        List<String> guardian = run(8105, "Guardian 834 X2");
        // Two group numbers give two transaction sets, GE*2. The second set, holding M4 alone, has
        // 23 segments from ST to SE.
        assertTrue(guardian.containsAll(List.of("ST*834*0001*005010X220A1", "REF*38*GRPA0001SUB1CLS1HIGHPLAN",
                "ST*834*0002*005010X220A1", "REF*38*GRPB0002SUB2CLS2LOWPLAN1", "SE*23*0002", "GE*2*8105", "REF*3H*0000")));
        List<String> guardian11 = run(8106, "Guardian 834 X11");
        // This definition puts the first eight characters of the group number in REF*38 and a
        // later part of it in HD, which gives HIGH and LOW for the two groups.
        assertTrue(guardian11.containsAll(List.of("REF*38*GRPA0001", "REF*38*GRPB0002", "HD*030**HLT*HIGH*FAM", "HD*030**HLT*LOW*FAM", "GE*2*8106")));

        // Here REF*23 joins the subscriber id and the member id, S1 and M2 giving S1M2.
        assertTrue(run(8107, "Eyemed 834 X2").containsAll(List.of("HD*030**HLT*LEV2*FAM", "REF*17*S1", "REF*23*S1M2")));
        assertTrue(run(8108, "Tufts 834 X2").containsAll(List.of("REF*ZZ*C1", "HD*030**HLT**FAM")));
        // Again three members of S1 carry S1's group number in REF*1L.
        assertEquals(3, count(run(8109, "Delta Dental 834 X11"), "REF*1L*GRPA0001SUB1CLS1HIGHPLAN"));

        List<String> vsp = run(8110, "VSP 834 X11");
        assertTrue(vsp.containsAll(List.of("REF*DX*GRPA0001SUB1CLS1HIGHPLAN", "REF*23*M2", "HD*030**VIS**FAM")));
        // Index 3 is BGN. Under this definition BGN has no time zone code, unlike the LT in the
        // first test, and the reference number is matched as any run of digits because the id is
        // generated.
        assertTrue(vsp.get(3).matches("BGN\\*00\\*\\d+\\*20240601\\*0930\\*\\*\\*\\*4"), vsp.get(3));
        assertFalse(vsp.stream().anyMatch(s -> s.startsWith("DTP*007") || s.startsWith("DTP*382") || s.startsWith("REF*1L")));

        // This definition cuts the group number into four parts: GRPA0001, SUB1, CLS1 and
        // HIGHPLAN.
        assertTrue(run(8111, "Blue Cross of Idaho 834 X3").containsAll(
                List.of("REF*1L*GRPA0001", "REF*DX*SUB1", "REF*17*CLS1", "HD*030**HLT*HIGHPLAN*FAM", "REF*1L*C1")));
    }

    @Test
    void aDeathDateIsSentOnIns() throws Exception {
        // Record 81303 is spouse M2, so the death date must appear on the INS*N*01 segment, after
        // empty positions, as D8 and the date.
        fileInstance(8130, "VSP 834 X4");
        jdbcTemplate.update("update ansi5010.file_record_view set member_individual_death_date = '2024-03-01' where file_record_id = 81303");
        assertTrue(write(8130).contains("INS*N*01*030*XN*A******D8*20240301"));
    }

    @Test
    void missingDatesAreLeftOutAndTheFileIsWritten() throws Exception {
        // a dependent without a benefit begin date
        fileInstance(8131, "VSP 834 X4");
        // Record 81313 is child M3. All four valid members are still written, so the missing date
        // is left out instead of failing the member.
        jdbcTemplate.update("update ansi5010.file_record_view set health_benefit_begin = null where file_record_id = 81313");
        assertEquals(4, count(write(8131), "INS*"));
        // Blue Shield members without an enrollment date
        fileInstance(8132, "Blue Shield CA 834 X2");
        // The enrollment date is cleared for every member of the instance, and each of the four
        // valid members still gets a DTP*348 segment.
        jdbcTemplate.update("update ansi5010.file_record_view set dtp_enrollment = null where file_instance_id = 8132");
        assertEquals(4, count(write(8132), "DTP*348*D8*20240101"));
    }

    @Test
    void aValueWithALineBreakFailsValidation() throws Exception {
        fileInstance(8133, "VSP 834 X4");
        // Record 81332 is subscriber M4. A CR LF inside the address rejects that member, so only
        // three INS segments remain, and the exception row names M4.
        jdbcTemplate.update("update ansi5010.file_record_view set member_address_line = ? where file_record_id = 81332", "1 MAIN ST\r\nAPT 2");
        assertEquals(3, count(write(8133), "INS*"));
        assertEquals(List.of("M4"), jdbcTemplate.queryForList("select member_id from ansi5010.exception"
                + " where file_instance_id = 8133 and detail like '%invalid character%'", String.class));
    }

    @Test
    void errorPaths() throws Exception {
        // A definition name with no matching loops fails with FileCreationException before any
        // file is written.
        FileCreationException unknown = assertThrows(FileCreationException.class, () -> run(8120, "Unknown 834"));
        assertEquals("File name not recognized: Unknown 834.", unknown.getDetail());

        // Instance 8121 has no member rows, and its separator column is null. The @AfterEach
        // delete removes it.
        jdbcTemplate.update("insert into ansi5010.file_instance_view values (8121, 'VSP 834 X4', ':', '^', '~', null)");
        ansi5010Properties.setFileId(8121L);
        ansi5010Properties.setOutputFilePath(dir.resolve("none.x12").toString());
        FileCreationException none = assertThrows(FileCreationException.class, ansi5010::run);
        assertEquals("No members found for file.", none.getSubCategory());

        // With the file id still set, clearing the output path makes run() throw an
        // IllegalArgumentException that names the command-line option.
        ansi5010Properties.setOutputFilePath(null);
        IllegalArgumentException noPath = assertThrows(IllegalArgumentException.class, ansi5010::run);
        assertEquals("--ansi5010.output-file-path is required.", noPath.getMessage());
    }
}
