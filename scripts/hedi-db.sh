#!/usr/bin/env bash
# Starts the local PostgreSQL cluster, creates the hedi role and database, and loads the schema.
set -euo pipefail
cd "$(dirname "$0")/.."
cluster=$(pg_lsclusters -h | awk 'NR==1 {print $1" "$2}')
if [ -z "$cluster" ]; then
    cluster="$(ls /usr/lib/postgresql | sort -n | tail -1) main"
    pg_createcluster $cluster
fi
pg_ctlcluster $cluster start 2>/dev/null || true
as_postgres() { su postgres -c "$*"; }
for i in $(seq 1 30); do as_postgres "psql -qAt -c 'select 1'" >/dev/null 2>&1 && break; sleep 1; done
as_postgres "psql -qAt -c \"select 1 from pg_roles where rolname = 'hedi'\"" | grep -q 1 ||
    as_postgres "psql -q -c \"create role hedi login password 'hedi'\""
as_postgres "psql -qAt -c \"select 1 from pg_database where datname = 'hedi'\"" | grep -q 1 ||
    as_postgres "psql -q -c 'create database hedi owner hedi'"
PGPASSWORD=hedi PGOPTIONS="-c client_min_messages=warning" psql -q -v ON_ERROR_STOP=1 -h localhost -U hedi -d hedi -f 007_jpa/src/main/resources/db/hedi-schema.sql
