package zalranex;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Assert;

/** The webapp of src/main/webapp in an embedded Jetty, and a browser-like client with its own session. */
public class WebApp {

	private static final String USERS = "jdbc:sqlite:src/main/webapp/WEB-INF/db/telerasdata.db";

	private static String base;

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	public WebApp() throws Exception {
		synchronized (WebApp.class) {
			if (base == null) {
				Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
				WebAppContext context = new WebAppContext("src/main/webapp", "/");
				context.setParentLoaderPriority(true);
				server.setHandler(context);
				server.start();
				base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			}
		}
	}

	/** A client whose session is logged in with the seeded super user */
	public static WebApp admin() throws Exception {
		WebApp app = new WebApp();
		app.post("/LoginValidation", "username", "admin", "password", "admin");
		return app;
	}

	public String post(String path, String... params) throws Exception {
		return new String(send(path, true, params), StandardCharsets.UTF_8);
	}

	public String get(String path, String... params) throws Exception {
		return new String(send(path, false, params), StandardCharsets.UTF_8);
	}

	public byte[] send(String path, boolean post, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
		}
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path + (post ? "" : "?" + form)));
		if (post) {
			request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form.toString()));
		}
		return client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray()).body();
	}

	/** Runs statements on the datamart */
	public static void datamart(String... sql) throws Exception {
		run("jdbc:postgresql://127.0.0.1:5432/Revenue_Assurance_Datamart", sql);
	}

	/** Runs statements on the database of a JDBC URL */
	public static void run(String url, String... sql) throws Exception {
		try (Connection con = DriverManager.getConnection(url, "postgres", "");
				Statement stat = con.createStatement()) {
			for (String s : sql) {
				stat.execute(s);
			}
		}
	}

	/** Makes the table of a data source Other's, the database postgres of the same server, and names that source in the users file */
	public static void otherSource(String... sql) throws Exception {
		run("jdbc:postgresql://127.0.0.1:5432/postgres", sql);
		run(USERS, "DELETE FROM connection_details WHERE conn_name = 'Other''s'",
				"INSERT INTO connection_details VALUES('Other''s', 'Postgres', '127.0.0.1', '5432', 'postgres', 'postgres', '')");
	}

	/** Drops the data source Other's from the users file */
	public static void dropOtherSource() throws Exception {
		run(USERS, "DELETE FROM connection_details WHERE conn_name = 'Other''s'");
	}

	/** The connections open on the datamart (its server's sessions) and on the users file (this process's file handles) */
	public static int openConnections() throws Exception {
		int files = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				files += Files.readSymbolicLink(fd.toPath()).toString().endsWith("telerasdata.db") ? 1 : 0;
			} catch (IOException gone) {
			}
		}
		return files + Integer.parseInt(value(false, "SELECT count(*) FROM pg_stat_activity WHERE datname = 'Revenue_Assurance_Datamart'"));
	}

	/** Fails when more connections stay open than before, once the server has had a moment to end closed sessions */
	public static void assertNoConnectionLeft(int before) throws Exception {
		for (int i = 0; i < 20 && openConnections() > before; i++) {
			Thread.sleep(100);
		}
		Assert.assertEquals(before, openConnections());
	}

	/** The first column of the first row of a query on the datamart, or on the users file when users is true */
	public static String value(boolean users, String sql) throws Exception {
		String url = users ? USERS : "jdbc:postgresql://127.0.0.1:5432/Revenue_Assurance_Datamart";
		try (Connection con = DriverManager.getConnection(url, "postgres", "");
				Statement stat = con.createStatement(); ResultSet rs = stat.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
