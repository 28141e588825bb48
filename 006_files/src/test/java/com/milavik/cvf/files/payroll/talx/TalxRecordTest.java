/*
 * Writes one record of each Talx kind through TalxFile into an in-memory stream and reads their
 * columns back, then checks TalxSentPayroll against a single sent-payroll view row supplied by an
 * anonymous subclass of the view service. The layout test shows that every line is 120 characters,
 * ends in '0' and is followed by CRLF. The replacement test shows that a payroll whose amount
 * differs from what was sent gets the replace pay code and takes over the keys it was sent under.
 */
package com.milavik.cvf.files.payroll.talx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFileSentPayrollView;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayroll;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayrollBase;
import com.milavik.cvf.jpa.sith.hedi.service.files.TalxFileSentPayrollViewService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules the talx job rests on: the record layouts of TalxFile and the payroll a replacement
 * record is compared with and takes its keys from.
 */
class TalxRecordTest {

    /** Positions as in the file layout: 1-based, end inclusive. */
    static String col(String line, int start, int end) {
        // Converts the layout's 1-based inclusive range to substring bounds.
        return line.substring(start - 1, end);
    }

    @Test
    void recordLayouts() {
        // The header takes the mailing number, the account number and the version from these
        // properties.
        TalxProperties properties = new TalxProperties();
        properties.setPayrollMailingNumber("123456");
        properties.setUcExpressAccountNumber("7890");
        properties.setTalxVersion("120v1.6");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TalxFile talxFile = new TalxFile(properties, new PrintStream(out, true));

        talxFile.outputTalxDpicHeaderRecord();
        TalxEmployeeDetailOneRecord e1 = new TalxEmployeeDetailOneRecord();
        e1.setSocialSecurityNumber(12345678L);
        // The surrounding spaces are trimmed and the name is cut to ten characters, giving
        // "Alexandrin".
        e1.setEmployeeFirstName(" Alexandrina ");
        e1.setEmployeeLastName("Lee");
        e1.setEmployeeHomePhoneNumber("(212) 555-0101");
        e1.setEmployeeBirthDate(Date.valueOf("1980-02-03"));
        e1.setNumberOfDependents("2");
        talxFile.outputRecord(e1);
        TalxPayrollDetailOneRecord p1 = new TalxPayrollDetailOneRecord();
        p1.setSocialSecurityNumber(12345678L);
        p1.setFederalEmployerIdentificationNumber(123456789L);
        p1.setSuiAccountNumber("12-345 67");
        p1.setWorkStateAbbreviation("NY");
        p1.setWorkLocationCode("LOC1");
        p1.setPayFrequency(2L);
        p1.setCheckDate(Date.valueOf("2026-11-30"));
        p1.setPayCode("R");
        // 1000.005 is 100000.5 cents, which rounds to the even 100000, written as 000100000.
        p1.setGrossWages(new BigDecimal("1000.005"));
        p1.setTotalHoursWorked(new BigDecimal("40"));
        talxFile.outputRecord(p1);
        TalxPayrollDetailThreeRecord p3 = new TalxPayrollDetailThreeRecord();
        p3.setSocialSecurityNumber(1L);
        p3.setFederalEmployerIdentificationNumber(1L);
        p3.setYtdGrossBasePay(new BigDecimal("12345.67"));
        p3.setYtdGrossBonusPay2(new BigDecimal("100.40"));
        talxFile.outputRecord(p3);
        TalxSeparationRecord s1 = new TalxSeparationRecord();
        s1.setSocialSecurityNumber(1L);
        s1.setFederalEmployerIdentificationNumber(1L);
        s1.setSuiAccountNumber("12-34567");
        s1.setLastDayWorked(Date.valueOf("2026-10-31"));
        talxFile.outputRecord(s1);
        TalxBatchOrTotalRecord z1 = new TalxBatchOrTotalRecord();
        // Eleven digits, more than the eight the P1 count column holds.
        z1.setTotalP1Records(12345678901L);
        z1.setTotalGrossforP1Records(new BigDecimal("3050.5"));
        z1.setTotalP2Records(0L);
        z1.setTotalS1Records(0L);
        z1.setTotalP3Records(0L);
        talxFile.outputRecord(z1);

        // A split with limit -1 keeps the empty piece after the final CRLF, so seven pieces prove
        // that every record, including the last, ends with CRLF.
        String[] lines = out.toString().split("\r\n", -1);
        assertEquals(7, lines.length);
        assertEquals("", lines[6]);
        for (int i = 0; i < 6; i++) {
            assertEquals(120, lines[i].length(), lines[i]);
            assertEquals("0", col(lines[i], 120, 120), lines[i]);
        }
        // The header holds DPIC, the mailing number, the account number, five blanks, the version
        // and a blank.
        assertEquals("DPIC1234567890     120v1.6 ", col(lines[0], 1, 27));
        // E1: SSN zero-filled, name trimmed and cut, phone without separators, date as MMddyyyy
        assertEquals("E1012345678" + " ".repeat(9) + "Alexandrin Lee ", col(lines[1], 1, 35));
        // Ten phone digits, the birth date 02031980, the dependents count and a blank.
        assertEquals("2125550101020319802 ", col(lines[1], 52, 71));
        // P1: SUI without separators, implied decimals (half even), a missing amount as zeros
        assertEquals("012345678123456789 1234567" + " ".repeat(8) + "NYLOC1 ", col(lines[2], 3, 43));
        // Column 62 holds the pay frequency; columns 71 to 102 hold the check date, the pay code,
        // the gross, a second amount that was not set, and 40 hours as 04000.
        assertEquals("2" + "11302026" + "R" + "000100000" + "000000000" + "04000", col(lines[2], 62, 62) + col(lines[2], 71, 102));
        // P3: the bonus keeps its cents, as the other amounts do
        assertEquals("0001234567", col(lines[3], 47, 56));
        assertEquals("0000010040", col(lines[3], 77, 86));
        // S1: the SUI account as given
        assertEquals("12-34567" + " ".repeat(7) + "10312026", col(lines[4], 22, 36) + col(lines[4], 67, 74));
        // Z1: a missing count is blank, a count too long is cut
        assertEquals(" ".repeat(7) + "|12345678000000305050", col(lines[5], 3, 9) + "|" + col(lines[5], 44, 63));
    }

    @Test
    void replacementOfSentPayroll() {
        TalxFileSentPayrollView sentPayroll = new TalxFileSentPayrollView();
        fillPayroll(sentPayroll, "K", "100.0");
        sentPayroll.setSuiAccountNumber("OLD");
        sentPayroll.setFein(9);
        sentPayroll.setPayFrequency("4");
        // The stubbed service returns only the single sent row, so every lookup below compares
        // against key K.
        TalxSentPayroll talxSentPayroll = new TalxSentPayroll(new TalxFileSentPayrollViewService(null) {
            @Override
            public Iterable<TalxFileSentPayrollView> findAllByOrderByFileInstanceId() {
                return List.of(sentPayroll);
            }
        }, null, new TalxProperties());
        // The map is filled here, before the checks that compare against it.
        talxSentPayroll.loadTalxFileSentPayrollViewMap();
        // The amounts are compared by value, not scale.
        assertFalse(talxSentPayroll.isUnsentRecord(fillPayroll(new TalxPayroll(), "K", "100.00")));
        // A replacement takes the keys it was sent under.
        TalxPayroll changed = fillPayroll(new TalxPayroll(), "K", "100.01");
        assertTrue(talxSentPayroll.isUnsentRecord(changed));
        assertEquals(TalxPayCode.REPLACE_EXISTING_RECORD, talxSentPayroll.determineTalxPayCode(changed));
        // The SUI account number, FEIN and pay frequency are copied from the sent row, replacing
        // NEW, 1 and 2.
        talxSentPayroll.matchKeysForReplacementRecords(changed, TalxPayCode.REPLACE_EXISTING_RECORD);
        assertEquals(List.of("OLD", 9, "4"), List.of(changed.getSuiAccountNumber(), changed.getFein(), changed.getPayFrequency()));
    }

    /**
     * Fills the fields that TalxPayroll and the sent view share through TalxPayrollBase; the key
     * always matches the sent row, while its other keys are set to differ from it.
     */
    private static <T extends TalxPayrollBase> T fillPayroll(T payroll, String key, String grossWages) {
        payroll.setKey(key);
        payroll.setSsn(1);
        payroll.setFein(1);
        payroll.setSuiAccountNumber("NEW");
        payroll.setPayFrequency("2");
        payroll.setWorkStateAbbreviation("NY");
        payroll.setWorkLocationCode("L");
        payroll.setCheckDate(Date.valueOf("2026-11-30"));
        payroll.setGrossWages(new BigDecimal(grossWages));
        return payroll;
    }
}
