-- Users file of the back end (SQLite): db/setup.sh makes telerasdata.db beside it from this script.

CREATE TABLE user_details (
	user_id			INTEGER PRIMARY KEY,
	username		TEXT,
	password		TEXT,
	active			TEXT,
	creation_time	TEXT,
	super_user		TEXT
);

CREATE TABLE permissions (
	perm_id			INTEGER PRIMARY KEY,
	permission		TEXT
);

CREATE TABLE user_permissions (
	id				INTEGER PRIMARY KEY,
	user_id			INTEGER,
	module_name		TEXT,
	permission		INTEGER
);

CREATE TABLE conn_permissions (
	id				INTEGER PRIMARY KEY,
	user_id			INTEGER,
	module_name		TEXT,
	conn_name		TEXT
);

CREATE TABLE connection_details (
	conn_name		TEXT,
	db_server		TEXT,
	ip_address		TEXT,
	port_id			TEXT,
	db_name			TEXT,
	username		TEXT,
	password		TEXT
);

INSERT INTO permissions VALUES(1, 'Create');
INSERT INTO permissions VALUES(2, 'Edit');
INSERT INTO permissions VALUES(3, 'Delete');
INSERT INTO permissions VALUES(4, 'Execute');
INSERT INTO permissions VALUES(5, 'Schedule');

INSERT INTO user_details VALUES(NULL, 'admin', 'admin', 'TRUE', '2026/01/01', 'TRUE');

INSERT INTO connection_details VALUES('Datamart', 'Postgres', '127.0.0.1', '5432', 'Revenue_Assurance_Datamart', 'postgres', 'postgres');
