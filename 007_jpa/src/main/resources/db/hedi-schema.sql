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

-- p
