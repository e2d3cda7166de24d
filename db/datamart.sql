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

-- Calendar of the month, quarter and year query sets (QueryRepository, QueryRepositoryWOC)
CREATE TABLE vw_dim_time (
	dates				date,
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

-- Predefined reports (QueryRepository, read by CreateSimpleTableWOC and ExportReportAlerts), by report id
-- report 1
CREATE TABLE vw_sgsn_ggsn_lrsn_seq_check (
	dates				date,
	sgsn_count			numeric,
	ggsn_count			numeric
);

-- report 2
CREATE TABLE vw_sgsn_ggsn_lrsn_seq_check_sgsn (
	dates				date,
	sgsn_missing_lrs_number_time	varchar
);

-- report 3
CREATE TABLE vw_sgsn_ggsn_lrsn_seq_check_ggsn (
	dates				date,
	ggsn_prev_lrs_number_time	varchar
);

-- report 4
CREATE TABLE smry_recon_prepaid_subscribers (
	date_id				integer,
	sgsn_count_cdr		numeric,
	sgsn_volume			numeric,
	prepaid_count_cdr	numeric,
	prepaid_volume		numeric,
	var_count_cdr		numeric,
	var_vol				numeric
);

-- report 5
CREATE TABLE vw_freq_dist (
	dates				date,
	freq_dist			numeric,
	count_imsi			numeric
);

-- report 6
CREATE TABLE vw_freq_dist_imsi_list (
	dates				date,
	data_usage			numeric,
	vol_as_per_sgsn		numeric,
	vol_as_per_in		numeric
);

-- report 7
CREATE TABLE smry_recon_postpaid_subscribers (
	date_id				integer,
	sgsn_count_cdr		numeric,
	sgsn_volume			numeric,
	cgw_count_cdr		numeric,
	cgw_volume			numeric,
	mediation_count_cdr	numeric,
	mediation_volume	numeric,
	postpaid_count_cdr	numeric,
	postpaid_volume		numeric,
	var_count_cdr		numeric,
	var_volume			numeric
);

-- report 8
CREATE TABLE onesource_cgw_missingfiles (
	date				date
);

-- reports 8, 9
CREATE TABLE onesource_mediation_missingfiles (
	date				date,
	missing_files		varchar
);

-- reports 8, 9
CREATE TABLE onesource_postpaid_missingfiles (
	missing_files		varchar
);

-- report 9
CREATE TABLE onesource_prepaid_missingfiles (
	missing_files		varchar
);

-- report 10
CREATE TABLE vw_recon_home_subscribers (
	dates				date,
	sgsn_count			numeric,
	sgsn_volume			numeric,
	ggsn_prepaid_count	numeric,
	ggsn_prepaid_volume	numeric,
	ggsn_postpaid_count	numeric,
	ggsn_postpaid_volume	numeric,
	count				numeric,
	volume				numeric
);

-- report 11
CREATE TABLE vw_recon_in_roamers (
	dates				date,
	sgsn_count			numeric,
	sgsn_volume			numeric,
	tap_out_count		numeric,
	tap_out_volume		numeric,
	variance_count		numeric,
	variance_volume		numeric,
	var_vol				numeric
);

-- report 12
CREATE TABLE vw_recon_in_roamers_drilldown (
	dates				date,
	plmn_code			varchar,
	sgsn_count			numeric,
	sgsn_volume			numeric,
	tapout_count		numeric,
	tapout_volume		numeric,
	variance			numeric
);

-- report 13
CREATE TABLE vw_recon_prepaid_ggsn_vs_billed (
	dates				date,
	ggsn_count			numeric,
	ggsn_volume			numeric,
	tapin_count			numeric,
	tapin_volume		numeric
);

-- report 14
CREATE TABLE vw_recon_postpaid_ggsn_vs_billed (
	dates				date,
	ggsn_count			numeric,
	ggsn_volume			numeric,
	tapin_count			numeric,
	tapin_volume		numeric
);

-- report 15
CREATE TABLE vw_recon_out_roamers_prepaid (
	dates				date,
	ggsn_count			numeric,
	ggsn_volume			numeric,
	in_count			numeric,
	in_volume			numeric,
	count				numeric,
	volume				numeric,
	variance			numeric
);

-- report 16
CREATE TABLE vw_recon_out_roamers_postpaid (
	dates				date,
	ggsn_count			numeric,
	ggsn_volume			numeric,
	bill_count			numeric,
	bill_volume			numeric,
	count				numeric,
	volume				numeric,
	variance			numeric
);

-- report 17
CREATE TABLE vw_postpaid_serv_recon_hlr_vs_bs (
	dates				date,
	service				varchar,
	hlr					numeric,
	bill_sys			numeric,
	variance			numeric
);

-- report 18
CREATE TABLE vw_cbrt_serv_recon (
	dates				date,
	in_count			numeric,
	bill_sys_count		numeric,
	cbrt_count			numeric
);

-- report 19
CREATE TABLE vw_revenue_rational_cbrt (
	dates				date,
	service				varchar,
	mobiles_count		numeric,
	val_monthly_fee		numeric,
	val_songs_down		numeric
);

-- report 20
CREATE TABLE vw_prepaid_subs_free_data_down (
	dates				date,
	mobile_number		varchar,
	gprs_base_tariff	numeric,
	offer_subscribed	numeric,
	total_vol_entitle	numeric,
	free_vol_config_as_in	numeric,
	variance_in_in_config	numeric
);

-- report 21
CREATE TABLE vw_variance_listing_free_data_down (
	dates				date,
	mobile_number		varchar,
	free_vol_config_as_in	numeric,
	total_vol_as_in		numeric
);

-- report 22
CREATE TABLE vw_negative_balance (
	dates				date,
	mobile_number		varchar,
	date_negative_bala	date,
	amount				numeric
);

-- report 23
CREATE TABLE vw_zero_rated_cdrs (
	dates				date,
	mobile_number		varchar,
	postpaid_count_cdrs	numeric,
	postpaid_volume		numeric,
	prepaid_count_cdrs	numeric,
	prepaid_volume		numeric,
	post_out_roa_count_cdrs	numeric,
	post_out_roa_volume	numeric
);

-- report 24
CREATE TABLE smry_health_check_data_recons (
	date				date,
	service				varchar,
	count_cdrs			numeric,
	sum_volume			numeric
);

-- report 25
CREATE TABLE smry_usage_trend_postpaid (
	date_id				integer,
	date				date,
	count				numeric,
	volume				numeric,
	charge				numeric
);

-- report 26
CREATE TABLE smry_usage_trend_prepaid (
	date_id				integer,
	date				date,
	count				numeric,
	volume				numeric,
	charge				numeric
);

-- report 27
CREATE TABLE smry_service_category_postpaid (
	date_id				integer,
	volume				numeric,
	charge				numeric,
	service_name		varchar
);

-- report 28
CREATE TABLE dim_apn_name (
	apn_name_id			integer,
	apn_name			varchar
);

-- report 28
CREATE TABLE fact_prepaid (
	date_id				integer,
	apn_name_id			integer,
	datavolume_in		numeric,
	datavolume_out		numeric,
	revenue				numeric
);

-- reports 29, 31
CREATE TABLE ref_postpaid (
	date				date,
	revenue				numeric,
	datavolume_in		numeric,
	datavolume_out		numeric,
	apn_name			varchar,
	roam_flag			varchar,
	call_category		varchar
);

-- reports 30, 32
CREATE TABLE ref_prepaid (
	date				date,
	revenue				numeric,
	datavolume_in		numeric,
	datavolume_out		numeric,
	apn_name			varchar,
	roam_flag			varchar,
	call_category		varchar
);

-- report 33
CREATE TABLE vw_out_roaming_trend_postpaid (
	dates				date,
	postpaid_value_trend	numeric,
	out_roaming			varchar,
	postpaid_volume_trend	numeric,
	postpaid_volume_spark	varchar
);

-- report 34
CREATE TABLE vw_out_roaming_trend_prepaid (
	dates				date,
	prepaid_value_trend	numeric,
	out_roaming			varchar,
	prepaid_volume_trend	numeric,
	prepaid_volume_spark	varchar
);

-- report 35
CREATE TABLE vw_usage_trend_home_subs_post_drill (
	dates				date,
	postpaid_subs		numeric,
	sub_category		varchar,
	postpaid_volume_trend	numeric,
	postpaid_charge_trend	numeric,
	postpaid_charge_spark	varchar
);

-- report 36
CREATE TABLE vw_loc_wise_home_usage_trend_drill (
	dates				date,
	value_trend			numeric,
	zonewise			varchar,
	volume_trend		numeric,
	volume_spark		varchar
);

-- report 37
CREATE TABLE vw_recon_prepaid_ggsn_vs_billed_drill (
	dates				date,
	plmn_code			varchar,
	ggsn_count			numeric,
	ggsn_volume			numeric,
	tapin_count			numeric,
	tapin_volume		numeric,
	variance_count		numeric
);

-- report 38
CREATE TABLE vw_recon_postpaid_ggsn_vs_billed_drill (
	dates				date,
	plmn_code			varchar,
	ggsn_count			numeric,
	ggsn_volume			numeric,
	tapin_count			numeric,
	tapin_volume		numeric,
	variance_count		numeric
);

-- report 39
CREATE TABLE vw_prepaid_out_roaming (
	dates				date,
	imsi				varchar,
	count_calls			numeric,
	volume				numeric
);

-- report 40
CREATE TABLE vw_postpaid_out_roaming (
	dates				date,
	imsi				varchar,
	count_calls			numeric,
	volume				numeric
);

-- report 41
CREATE TABLE vw_imsi_present_hlr_not_bs (
	dates				date,
	service				varchar,
	in_hlr_notin_bs		numeric
);

-- report 42
CREATE TABLE vw_imsi_present_bs_not_hlr (
	dates				date,
	service				varchar,
	in_bs_notin_hlr		numeric
);

-- report 43
CREATE TABLE vw_imsi_present_cbrt_notin_in_bs (
	dates				date,
	in_cbrt_notin_in	numeric,
	in_cbrt_notin_bs	numeric
);

-- report 44
CREATE TABLE vw_imsi_notin_cbrt_in_in_bs (
	dates				date,
	notin_cbrt_in_in	numeric,
	not_cbrt_in_bs		numeric
);

