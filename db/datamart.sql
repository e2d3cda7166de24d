-- Datamart of the back end (PostgreSQL, database Revenue_Assurance_Datamart): the metadata
-- repository of custom reports and dashboards, and the relations the reports and charts read.
-- db/setup.sh runs it on a new database.

-- Custom reports (CreateReportOperations, ReportOperations, GenerateReport, CreateSimpleTable, ExportReport)
CREATE TABLE report_details (
	id					serial PRIMARY KEY,
	created_by			varchar,
	report_type			varchar,
	report_sub_type		varchar,
	report_name			varchar,
	creation_time		timestamp
);

CREATE TABLE query_details (
	id					integer,
	conn_name			varchar,
	table_name			varchar,
	query_day			text,
	query_month			text,
	query_quarter		text,
	query_year			text,
	alias_names			varchar[],
	group_details		varchar[][],
	total_row			varchar
);

CREATE TABLE drillable_report_details (
	master_report_id	integer,
	column_names		varchar,
	drill_report_id		integer
);

-- Dashboards (CreateDashboardOperations, DashboardOperations, CreateJsonData)
CREATE TABLE dashboard_details (
	id					serial PRIMARY KEY,
	created_by			varchar,
	dashboard_type		varchar,
	dashboard_name		varchar,
	creation_time		timestamp
);

CREATE TABLE dash_query_details (
	id					integer,
	conn_name			varchar,
	table_name			varchar,
	query_day			text,
	query_month			text,
	query_quarter		text,
	query_year			text
);

-- Calendar (RangeUI and the predefined reports)
CREATE TABLE dim_date (
	date_id				integer,
	date				date,
	month				integer,
	quarter				integer,
	year				integer
);

-- Chart feeds (CreateXML)
CREATE TABLE vw_data_usage_trend (
	dates				date,
	type_2g				numeric,
	type_3g				numeric,
	type_4g				numeric,
	total				numeric
);

CREATE TABLE vw_roaming_trend (
	dates				date,
	out_roamer			numeric,
	in_roamer			numeric
);

CREATE TABLE vw_pre_and_post_trend (
	dates				date,
	prepaid				numeric,
	postpaid			numeric
);

CREATE TABLE vw_service_wise_trend (
	dates				date,
	smartphone			numeric,
	datacard			numeric,
	blackberry			numeric
);
