#!/usr/bin/env bash
# Makes the two databases of the back end on this machine, anew each run:
# the users file src/main/webapp/WEB-INF/db/telerasdata.db (SQLite) and the
# PostgreSQL database Revenue_Assurance_Datamart on 127.0.0.1:5432.
set -e
cd "$(dirname "$0")/.."
command -v sqlite3 >/dev/null || { apt-get update && apt-get install -y sqlite3; }
users=src/main/webapp/WEB-INF/db
rm -f "$users/telerasdata.db"
sqlite3 "$users/telerasdata.db" < "$users/users.sql"
PGOPTIONS=--client-min-messages=warning psql -q -h 127.0.0.1 -U postgres -d postgres -v ON_ERROR_STOP=1 \
	-c 'DROP DATABASE IF EXISTS "Revenue_Assurance_Datamart" WITH (FORCE)' \
	-c 'CREATE DATABASE "Revenue_Assurance_Datamart"'
psql -q -h 127.0.0.1 -U postgres -d Revenue_Assurance_Datamart -v ON_ERROR_STOP=1 -f db/datamart.sql
