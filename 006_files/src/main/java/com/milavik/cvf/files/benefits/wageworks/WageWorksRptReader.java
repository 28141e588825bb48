/*
 * Turns the current row of a JDBC result set into a WageWorks detail record, with the record type
 * and group id taken from run-time properties rather than from the row. The caller drives the
 * cursor: call next(), and while it returns true call getDetailRecord() for that row. Each
 * getDetailRecord() call also stores the row's employee id, which getEmplId() returns until the
 * next call.
 */
package com.milavik.cvf.files.benefits.wageworks;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class WageWorksRptReader {

    /**
     * The cursor is shared with the caller, who advances it through next(); this class never
     * closes it.
     */
    private final ResultSet resultSet;
    private final WageWorksProperties wageWorksProperties;
    /**
     * Null until the first getDetailRecord() call, then the employee id of the last row read.
     */
    private String emplId;


    public WageWorksRptReader(
        ResultSet resultSet,
        WageWorksProperties wageWorksProperties) {
        this.resultSet = resultSet;
        this.wageWorksProperties = wageWorksProperties;
    }


    /**
     * Needs the cursor on a valid row (next() returned true), or the column reads throw
     * SQLException. Every column is read by label, so a query without one of these columns also
     * fails here. SQL NULLs come through as null strings or dates.
     */
    public WageWorksDetailRecord getDetailRecord() throws Exception {
        WageWorksDetailRecord wageWorksDetailRecord = new WageWorksDetailRecord();

        // Stored before any other column is read, so if a later read throws, getEmplId() still
        // names the row that failed.
        emplId = resultSet.getString("employee_id");

        // run time
        wageWorksDetailRecord.setRecordType(wageWorksProperties.getRecordType());
        // Record type and group id are the same for every row of a run.
        wageWorksDetailRecord.setGroupId(wageWorksProperties.getGroupId());

        // employee
        wageWorksDetailRecord.setEmployeeId(resultSet.getString("employee_id"));
        wageWorksDetailRecord.setEmployeeSsn(resultSet.getString("employee_ssn"));
        wageWorksDetailRecord.setChangeToUniqueId(resultSet.getString("change_to_unique_id"));
        wageWorksDetailRecord.setOldUniqueId(resultSet.getString("old_unique_id"));
        wageWorksDetailRecord.setLastName(resultSet.getString("last_name"));
        wageWorksDetailRecord.setFirstName(resultSet.getString("first_name"));
        wageWorksDetailRecord.setMiddleInitial(resultSet.getString("middle_initial"));
        // getDate gives a java.sql.Date with no time part, or null for SQL NULL; the same holds
        // for the other date columns.
        wageWorksDetailRecord.setBirthDate(resultSet.getDate("birth_date"));
        wageWorksDetailRecord.setGender(resultSet.getString("gender"));

        // address
        wageWorksDetailRecord.setStreetAddress1(resultSet.getString("street_address_1"));
        wageWorksDetailRecord.setStreetAddress2(resultSet.getString("street_address_2"));
        wageWorksDetailRecord.setCity(resultSet.getString("city"));
        wageWorksDetailRecord.setState(resultSet.getString("state"));
        wageWorksDetailRecord.setZipCode(resultSet.getString("zip_code"));
        wageWorksDetailRecord.setZipCodeExtension(resultSet.getString("zip_code_extension"));
        wageWorksDetailRecord.setWorkZipCode(resultSet.getString("work_zip_code"));
        wageWorksDetailRecord.setEmailAddress(resultSet.getString("email_address"));
        wageWorksDetailRecord.setPhone(resultSet.getString("phone"));
        wageWorksDetailRecord.setPhoneExtension(resultSet.getString("phone_extension"));

        // plan
        wageWorksDetailRecord.setEmploymentHireDate(resultSet.getDate("employment_hire_date"));
        wageWorksDetailRecord.setEmploymentTerminationDate(resultSet.getDate("employment_termination_date"));

        wageWorksDetailRecord.setBenefitGroupCode(resultSet.getString("benefit_group_code"));
        wageWorksDetailRecord.setBenefitGroupEffectiveDate(resultSet.getDate("benefit_group_effective_date"));

        wageWorksDetailRecord.setPayrollGroupCode(resultSet.getString("payroll_group_code"));
        wageWorksDetailRecord.setPayrollGroupEffectiveDate(resultSet.getDate("payroll_group_effective_date"));

        wageWorksDetailRecord.setLocationCode(resultSet.getString("location_code"));
        wageWorksDetailRecord.setCompanyCode(resultSet.getString("company_code"));

        wageWorksDetailRecord.setForFutureUse1(resultSet.getString("for_future_use_1"));
        wageWorksDetailRecord.setForFutureUse2(resultSet.getString("for_future_use_2"));

        // bank
        wageWorksDetailRecord.setBankName(resultSet.getString("bank_name"));
        wageWorksDetailRecord.setBankAccountNumber(resultSet.getString("bank_account_number"));
        wageWorksDetailRecord.setBankRoutingNumber(resultSet.getString("bank_routing_number"));
        wageWorksDetailRecord.setBankAccountType(resultSet.getString("bank_account_type"));
        wageWorksDetailRecord.setPaymentPreference(resultSet.getString("payment_preference"));

        wageWorksDetailRecord.setCommuterProgramEligibilityStatus(resultSet.getString("commuter_program_eligibility_status"));

        return wageWorksDetailRecord;
    }


    /**
     * Checks if resultSet has the given column.
     */
    private static boolean hasColumn(ResultSet rs, String columnName) throws SQLException {
        // Checks columns 1 through getColumnCount() and returns true on the first exact,
        // case-sensitive match of getColumnName; a result with no columns gives false.
        ResultSetMetaData rsmd = rs.getMetaData();
        int columns = rsmd.getColumnCount();
        for (int x = 1; x <= columns; x++) {
            if (columnName.equals(rsmd.getColumnName(x))) {
                return true;
            }
        }
        return false;
    }


    public String getEmplId() {
        return emplId;
    }


    /**
     * Returns false once the cursor has moved past the last row; after that getDetailRecord() must
     * not be called.
     */
    public boolean next() throws SQLException {
        return resultSet.next();
    }

}
