-- The hedi database objects that the file jobs of 006 read and write, for PostgreSQL.
-- Loading it again drops and recreates the three schemas.
drop schema if exists ansi5010 cascade;
drop schema if exists files cascade;
drop schema if exists p cascade;
create schema ansi5010;
create schema files;
create schema p;

-- ansi5010

-- files

-- Sources of the talx.* and ny-dbl.data-query queries in 006's application.properties: one row
-- per employee, paycheck row, separation and company, with the PEO id and date each query filters on.
create table files.talx_demographics (
    ssn integer primary key,
    peo_id varchar(10) not null,
    effective_date date not null,
    employee_first_name varchar(30),
    employee_middle_initial varchar(1),
    employee_last_name varchar(30),
    employee_home_phone_number varchar(20),
    employee_birth_date date,
    number_of_dependents integer,
    original_hire_date date,
    job_title varchar(30),
    employee_status varchar(1),
    employee_type varchar(1),
    rate_of_pay_type varchar(1),
    rate_of_pay numeric(12, 2),
    termination_date date,
    termination_reason_code varchar(4),
    most_recent_hire_date date,
    name_of_union varchar(30),
    eligible_for_medical_coverage varchar(1),
    employee_home_address1 varchar(55),
    employee_home_address2 varchar(55),
    city varchar(30),
    state varchar(2),
    zip varchar(5),
    zip_extension varchar(4),
    iso_country_code varchar(2)
);
create table files.talx_payroll (
    key varchar(100) primary key,
    peo_id varchar(10) not null,
    ssn integer not null,
    fein integer not null,
    sui_account_number varchar(20),
    work_state_abbreviation varchar(2) not null,
    work_location_code varchar(20) not null,
    pay_frequency varchar(2),
    pay_period_end_date date,
    check_date date not null,
    pay_code varchar(1),
    gross_wages numeric(12, 2),
    net_pay numeric(12, 2),
    total_hours_worked numeric(8, 2),
    sui_gross_wages numeric(12, 2),
    pay_type_1 varchar(1),
    pay_type_1_hours numeric(8, 2),
    pay_type_1_gross_wages numeric(12, 2),
    pay_type_2 varchar(1),
    pay_type_2_hours numeric(8, 2),
    pay_type_2_gross_wages numeric(12, 2),
    ytd_gross_base_pay numeric(12, 2),
    ytd_gross_over_time_pay numeric(12, 2),
    ytd_gross_commission_pay numeric(12, 2),
    ytd_gross_bonus_pay numeric(12, 2),
    ytd_gross_other_pay numeric(12, 2)
);
create table files.talx_separation (
    ssn integer primary key,
    peo_id varchar(10) not null,
    fein integer not null,
    sui_account_number varchar(20),
    work_state_abbreviation varchar(2),
    work_location_code varchar(20),
    hire_date date,
    last_day_worked date not null,
    termination_reason_code varchar(4),
    eligible_for_rehire varchar(1),
    data_source varchar(20)
);
create table files.ny_dbl_record (
    company varchar(10) primary key,
    pf_corp varchar(10),
    legal_name varchar(100),
    dba_name varchar(100),
    company_address1 varchar(55),
    company_address2 varchar(55),
    company_city varchar(30),
    company_state varchar(2),
    company_zip varchar(10),
    naics varchar(10),
    federal_ein varchar(10),
    state_dol varchar(20),
    legal_status varchar(30),
    client_phone varchar(20),
    client_fax varchar(20),
    email_addr varchar(70),
    filing_descr varchar(30),
    location_address1 varchar(55),
    location_address2 varchar(55),
    location_city varchar(30),
    location_state varchar(2),
    location_zip varchar(10),
    dbl_males bigint,
    dbl_females bigint,
    pfl_males bigint,
    pfl_females bigint,
    covered_annual_payroll numeric(15, 2),
    status varchar(10),
    status_date date,
    cancel_reason varchar(30)
);

-- p
