-- The WageWorks detail rows: employees hired or terminated between the prior and the future date,
-- and employees employed on the effective date. WageWorks binds six parameters in this order:
-- prior date, future date, prior date, future date, effective date, effective date.
select employee_id,
       employee_ssn,
       change_to_unique_id,
       old_unique_id,
       last_name,
       first_name,
       middle_initial,
       birth_date,
       gender,
       street_address_1,
       street_address_2,
       city,
       state,
       zip_code,
       zip_code_extension,
       work_zip_code,
       email_address,
       phone,
       phone_extension,
       employment_hire_date,
       employment_termination_date,
       benefit_group_code,
       benefit_group_effective_date,
       payroll_group_code,
       payroll_group_effective_date,
       location_code,
       company_code,
       for_future_use_1,
       for_future_use_2,
       bank_name,
       bank_account_number,
       bank_routing_number,
       bank_account_type,
       payment_preference,
       commuter_program_eligibility_status
  from files.wageworks_employee
 where employment_hire_date between ? and ?
    or employment_termination_date between ? and ?
    or (employment_hire_date <= ? and (employment_termination_date is null or employment_termination_date >= ?))
 order by employee_id;
