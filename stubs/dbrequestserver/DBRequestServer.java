// Stand-in for the remote DB request server the app posts its named commands to (outside code), written from the app's request manager: runs each command's SQL from config.properties on an embedded SQLite database.
package dbrequestserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.NoSuchFileException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

/**
 * A small HTTP server on 127.0.0.1. Each POST body is a Java-serialized
 * {@code Object[]{String method ("query"|"command"), String command, Object[] parameters, Integer limit}}; the command's
 * SQL (config.properties) runs on one in-memory SQLite connection filled at start from schema.sql and data.sql, with the
 * parameters bound in order to its "?" (extra parameters are not bound, missing ones are an error). The 200 reply is a
 * serialized {@code Object[]{String[] columns, ArrayList<Object[]> rows}}; a statement that returns no rows replies columns
 * {"AffectedRows"} and one row with the count. An unknown command or an SQL error replies 500 with the message.
 * Any path works. Access to the connection is synchronized on this server object: a test using {@link #db()} does
 * {@code synchronized (server) { ... }}.
 */
public class DBRequestServer {
	private final HttpServer http;
	private final Connection db;
	private final Properties commands = new Properties();

	private DBRequestServer(int port) throws Exception {
		commands.load(new InputStreamReader(open("config.properties"), StandardCharsets.UTF_8));
		db = DriverManager.getConnection("jdbc:sqlite::memory:");
		try (Statement st = db.createStatement()) {
			st.executeUpdate(read("schema.sql"));
			st.executeUpdate(read("data.sql"));
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts a server on the given port (0 = a free one). */
	public static DBRequestServer start(int port) throws Exception {
		return new DBRequestServer(port);
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/rdc";
	}

	/** The server's database connection; synchronize on this server object while using it. */
	public Connection db() {
		return db;
	}

	public void stop() {
		http.stop(0);
		synchronized (this) {
			try {
				db.close();
			} catch (Exception e) {
				// already closed
			}
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] reply;
		try {
			Object[] req;
			try (ObjectInputStream in = new ObjectInputStream(ex.getRequestBody())) {
				req = (Object[]) in.readObject();
			}
			String name = (String) req[1];
			Object[] params = (Object[]) req[2];
			int limit = (Integer) req[3];
			String sql = commands.getProperty(name);
			if (sql == null)
				throw new IllegalArgumentException("Unknown command: " + name);
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(b)) {
				out.writeObject(run(sql, params, limit));
			}
			reply = b.toByteArray();
		} catch (Exception e) {
			status = 500;
			reply = String.valueOf(e.getMessage() == null ? e : e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/octet-stream" : "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(status, reply.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(reply);
		}
	}

	private synchronized Object[] run(String sql, Object[] params, int limit) throws Exception {
		try (PreparedStatement ps = db.prepareStatement(sql)) {
			int n = ps.getParameterMetaData().getParameterCount();
			if (params.length < n)
				throw new IllegalArgumentException("The command takes " + n + " parameters, got " + params.length);
			for (int i = 0; i < n; i++)
				ps.setObject(i + 1, params[i]);
			if (limit > 0)
				ps.setMaxRows(limit);
			ArrayList<Object[]> rows = new ArrayList<>();
			if (!ps.execute()) {
				rows.add(new Object[] {Integer.valueOf(ps.getUpdateCount())});
				return new Object[] {new String[] {"AffectedRows"}, rows};
			}
			try (ResultSet rs = ps.getResultSet()) {
				ResultSetMetaData md = rs.getMetaData();
				String[] columns = new String[md.getColumnCount()];
				for (int i = 0; i < columns.length; i++)
					columns[i] = md.getColumnLabel(i + 1);
				while (rs.next()) {
					Object[] row = new Object[columns.length];
					for (int i = 0; i < columns.length; i++)
						row[i] = value(rs.getObject(i + 1));
					rows.add(row);
				}
				return new Object[] {columns, rows};
			}
		}
	}

	/** Values as the driver gives them (String, Integer, Long, Double, byte[], null); whole numbers that fit become Integer. */
	private static Object value(Object v) {
		if (v instanceof Long && (Long) v == ((Long) v).intValue())
			return Integer.valueOf(((Long) v).intValue());
		return v;
	}

	/** A file of this package, from the classpath (/dbrequestserver/NAME). */
	private static InputStream open(String name) throws IOException {
		InputStream in = DBRequestServer.class.getResourceAsStream("/dbrequestserver/" + name);
		if (in == null)
			throw new NoSuchFileException("/dbrequestserver/" + name);
		return in;
	}

	private static String read(String name) throws IOException {
		try (InputStream in = open(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Runs the server for a README run: port from args[0] (default 17178); prints the URL; runs until killed. */
	public static void main(String[] args) throws Exception {
		DBRequestServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 17178);
		System.out.println(s.url());
		Thread.currentThread().join();
	}
}
