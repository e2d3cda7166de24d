/*
 * Opens JDBC connections to three kinds of store and reads table and column lists from them.
 * connect() reaches a fixed PostgreSQL repository, and the two SQLite methods open a database file
 * under the web application's WEB-INF. connectToMultipleDB opens a source database described by a
 * six-item list: server kind, host, port, database name, user and password. connectToNamedDB
 * chains these steps: it reads that list from SQLite by connection name, then opens the source.
 * The connection, statement, result set and metadata fields are shared by all methods, and each
 * call replaces what an earlier call left there.
 */
package zalranex.model;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/** This Class is responsible for All Database transactions */
public class ConnectToDB {

	/** Global Local Variables */
	private Connection			con;
	/**
	 * Each method overwrites this field, so a statement from an earlier call is not kept.
	 */
	private PreparedStatement	preStat;
	private ResultSet			rs;
	private DatabaseMetaData	dbmd;

	public ConnectToDB(){
		con		=	null;		
		preStat =	null;		
		rs		=	null;		
		dbmd	=	null;		
	}

	/** Connecting to Metadata Repository */
	public Connection connect() throws Exception{
		String protocol	=	null;
		String dbURL	=	null;
		String drivers	= 	"org.postgresql.Driver";
		// Loading the driver class registers it with DriverManager before getConnection is called.
		Class.forName(drivers);
		protocol		=	"jdbc:postgresql";
		// The host comes from the datamart.host system property, with a built-in default; the port
		// and database name are fixed.
		dbURL			=	protocol + "://" + System.getProperty("datamart.host", "192.168.1.120") + ":" + "5432" + "/" + "Revenue_Assurance_Datamart";
		con 			=	DriverManager.getConnection(dbURL,"postgres","<db_password>");
		return con;
	}

	/** Connecting to Multiple Databases */
	public Connection connectToMultipleDB(ArrayList listConnectionValues) throws Exception{
		String protocol			=	null;
		String dbURL			=	null;
		String drivers			= 	null;
		// Reads the list by position: index 0 is the server kind and indexes 1 to 5 are host,
		// port, database, user and password. When the kind matches no branch, the method returns
		// whatever the con field already held.
		if(listConnectionValues.get(0).equals("Postgres")){
			drivers				=	"org.postgresql.Driver";
			protocol			=	"jdbc:postgresql";
			Class.forName(drivers);
			dbURL				=	protocol + "://" + listConnectionValues.get(1) + ":" + listConnectionValues.get(2) + "/" + listConnectionValues.get(3);
			con 				=	DriverManager.getConnection(dbURL,(String)listConnectionValues.get(4),(String)listConnectionValues.get(5));
		}else if(listConnectionValues.get(0).equals("Hive")){
			drivers				=	"org.apache.hadoop.hive.jdbc.HiveDriver";
			protocol			=	"jdbc:hive";
			Class.forName(drivers);
			dbURL				=	protocol + "://" + listConnectionValues.get(1) + ":" + listConnectionValues.get(2) + "/" + listConnectionValues.get(3);
			// For Hive only the first four values are read, and an empty user name and password
			// are passed.
			con 				=	DriverManager.getConnection(dbURL,"","");
		}else if(listConnectionValues.get(0).equals("Oracle")){

		}else if(listConnectionValues.get(0).equals("MySql")){

		}else if(listConnectionValues.get(0).equals("DB2")){

		}else if(listConnectionValues.get(0).equals("SQLServer")){

		}else if(listConnectionValues.get(0).equals("TeraData")){

		}
		return con;
	}
	
	/****************************************************************************************/
	/*         SQLITE DB                                                                    */
	
	/** Connecting to Metadata Repository */
	public Connection connectToSqliteDB(HttpSession session) throws Exception{
		// Failures are printed and swallowed. The caller then gets whatever con already held,
		// which is null on a fresh instance, instead of an exception.
		try {
			ServletContext context	=	session.getServletContext();
			String dbPath			=	context.getRealPath("/WEB-INF/db/telerasdata.db");
			String drivers			= 	"org.sqlite.JDBC";
			Class.forName(drivers);
			con						=	DriverManager.getConnection("jdbc:sqlite:" + dbPath);		
		} catch (Exception e) {
			e.printStackTrace();;
		}		
		return con;					
	}
	
	/** Connecting to Metadata Repository */
	public Connection connectToSqliteDBLogin(ServletContext context) throws Exception{
		// Does the same as connectToSqliteDB but takes the ServletContext directly rather than
		// getting it from a session.
		try {
			String dbPath	=	context.getRealPath("/WEB-INF/db/telerasdata.db");
			String drivers	= 	"org.sqlite.JDBC";
			Class.forName(drivers);
			con				=	DriverManager.getConnection("jdbc:sqlite:" + dbPath);		
		} catch (Exception e) {
			e.printStackTrace();;
		}
		
		return con;					
	}	
	

	/** Connecting to the Database of a connection name of connection_details */
	public Connection connectToNamedDB(HttpSession session, String connectionName) throws Exception{
		ArrayList listConnectionValues	=	new ArrayList();
		Connection sqliteCon	=	connectToSqliteDB(session);
		preStat					=	sqliteCon.prepareStatement("SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details WHERE conn_name = ?");
		preStat.setString(1, connectionName);
		rs						=	preStat.executeQuery();
		// Each matching row appends all six fields. If several rows share the name,
		// connectToMultipleDB reads only the first row's values. If no row matches, the list is
		// empty and get(0) there throws.
		while(rs.next()){
			for(int i=1;i<=6;i++){
				listConnectionValues.add(rs.getString(i));
			}
		}
		// The SQLite connection is closed before the source is opened, so the only connection left
		// open for the caller is the returned one.
		sqliteCon.close();
		return connectToMultipleDB(listConnectionValues);
	}

	/** Retriving Table Names from Database */
	public ResultSet getTableNames(Connection con,String dataBase) throws Exception {
		// Lists only plain tables, across all catalogs and schemas, on the caller's connection.
		// That connection must stay open while the returned ResultSet is read.
		if(dataBase.equals("Postgres")){
			dbmd	=	con.getMetaData();
			rs		=	dbmd.getTables(null, null, null, new String[] {"TABLE"});
		}else if(dataBase.equals("Oracle")){

		}else if(dataBase.equals("MySql")){

		}else if(dataBase.equals("DB2")){

		}else if(dataBase.equals("SQLServer")){

		}else if(dataBase.equals("TeraData")){

		}
		return rs;
	}

	
	/** Retriving Column Names from Database tables */
	public ResultSet getColumnNames(ArrayList listConnectionValues,String tablename) throws Exception{
		String protocol			=	null;
		String dbURL			=	null;
		String drivers			= 	null;
		// Opens its own connection from the six values instead of taking one from the caller.
		if(listConnectionValues.get(0).equals("Postgres")){
			drivers				=	"org.postgresql.Driver";
			protocol			=	"jdbc:postgresql";
			Class.forName(drivers);
			dbURL				=	protocol + "://" + listConnectionValues.get(1) + ":" + listConnectionValues.get(2) + "/" + listConnectionValues.get(3);
			con 				=	DriverManager.getConnection(dbURL,(String)listConnectionValues.get(4),(String)listConnectionValues.get(5));
			// Matches on table name alone, so same-named tables in different schemas all
			// contribute columns.
			preStat				=	con.prepareStatement("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ?");			
			preStat.setString(1, tablename);
			// The rows are copied into a CachedRowSet before the connection closes, so the
			// returned set can still be read after con.close().
			CachedRowSet crs	=	RowSetProvider.newFactory().createCachedRowSet();
			crs.populate(preStat.executeQuery());
			con.close();
			rs					=	crs;
		}else if(listConnectionValues.get(0).equals("Hive")){
			drivers				= 	"org.apache.hadoop.hive.jdbc.HiveDriver";
			protocol			=	"jdbc:hive";
			Class.forName(drivers);
			dbURL				=	protocol + "://" + listConnectionValues.get(1) + ":" + listConnectionValues.get(2) + "/" + listConnectionValues.get(3);
			con 				=	DriverManager.getConnection(dbURL,"","");
		}else if(listConnectionValues.get(0).equals("Oracle")){

		}else if(listConnectionValues.get(0).equals("MySql")){

		}else if(listConnectionValues.get(0).equals("DB2")){

		}else if(listConnectionValues.get(0).equals("SQLServer")){

		}else if(listConnectionValues.get(0).equals("TeraData")){

		}
		return rs;
	}	

}
