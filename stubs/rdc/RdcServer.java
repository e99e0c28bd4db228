// Stand-in for the remote database connector server (not the real one): runs the SQL configured per command name in /rdc/commands.properties against a fresh in-memory H2 database built from /rdc/schema.sql.
package rdc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.sql.*;
import java.util.ArrayList;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wire format (Java serialization):
 * POST url?method=query, body Object[]{String command, Object[] params (or null), Integer limit};
 * POST url?method=batch, body Object[]{ArrayList<Object[]{String command, Object[] params}>} (one transaction).
 * 200 answer: Object[]{String[] columns, ArrayList<Object[]> rows}; batch answers columns {"AffectedRows"}
 * and one row {Integer} per command. Any failure: 500 with a plain-text UTF-8 message.
 */
public final class RdcServer {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final ObjectInputFilter FILTER =
            ObjectInputFilter.Config.createFilter("maxdepth=10;java.lang.*;java.util.*;java.math.*;java.sql.*;!*");

    private final HttpServer http;
    private final Connection db;
    private final String jdbcUrl;
    private final Properties commands = new Properties();

    private RdcServer(int port) throws Exception {
        jdbcUrl = "jdbc:h2:mem:rdc" + COUNTER.incrementAndGet() + "_" + System.nanoTime()
                + ";DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";
        db = DriverManager.getConnection(jdbcUrl);
        try (Statement st = db.createStatement()) {
            for (String sql : resource("/rdc/schema.sql").split(";\\s*(\\r?\\n|$)")) {
                if (!sql.replaceAll("(?m)^\\s*--.*$", "").isBlank()) st.execute(sql);
            }
        }
        commands.load(new StringReader(resource("/rdc/commands.properties")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/rdc", this::handle);
        http.start();
    }

    public static RdcServer start(int port) {
        try {
            return new RdcServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("Could not start the RDC stand-in: " + e, e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getUrl() { return "http://127.0.0.1:" + getPort() + "/rdc"; }

    /** JDBC URL of this server's database (usable from the same JVM while the server runs). */
    public String getJdbcUrl() { return jdbcUrl; }

    public void stop() {
        http.stop(0);
        synchronized (db) {
            try (Statement st = db.createStatement()) {
                st.execute("SHUTDOWN");
            } catch (SQLException ignored) {
            }
            try { db.close(); } catch (SQLException ignored) { }
        }
    }

    public static void main(String[] args) {
        RdcServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 17175);
        System.out.println(s.getUrl());
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = RdcServer.class.getResourceAsStream(name)) {
            if (in == null) throw new FileNotFoundException("classpath resource " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads Java-serialized Object[] bodies under method=query or batch, whereas the B4X RDC
     * server reads B4XSerializator bytes under method=query2 or batch2 and answers a DBResult
     * record with a column map.
     */
    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new IllegalArgumentException("POST expected");
            String method = param(ex.getRequestURI(), "method");
            Object body;
            try (ObjectInputStream in = new ObjectInputStream(ex.getRequestBody())) {
                in.setObjectInputFilter(FILTER);
                body = in.readObject();
            }
            Object[] answer;
            // All requests share one connection and run one at a time, whereas the RDC server
            // takes a connection per request from a pool.
            synchronized (db) {
                if ("query".equals(method)) answer = query((Object[]) body);
                else if ("batch".equals(method)) answer = batch((Object[]) body);
                else throw new IllegalArgumentException("unknown method: " + method);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
                oos.writeObject(answer);
            }
            out = bytes.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e.getMessage() != null ? e.getMessage() : e).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String param(URI uri, String name) {
        String q = uri.getRawQuery();
        if (q == null) return null;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equals(name)) return kv.substring(i + 1);
        }
        return null;
    }

    private String sql(Object name) {
        // Looks up the bare command name, whereas the RDC server's config.properties keys each
        // command as sql.<name>.
        String sql = name instanceof String ? commands.getProperty((String) name) : null;
        if (sql == null) throw new IllegalArgumentException("unknown command: " + name);
        return sql;
    }

    private PreparedStatement prepare(Object name, Object params) throws SQLException {
        if (params != null && !(params instanceof Object[])) throw new IllegalArgumentException("parameters must be Object[]");
        PreparedStatement ps = db.prepareStatement(sql(name));
        Object[] p = (Object[]) params;
        for (int i = 0; p != null && i < p.length; i++) ps.setObject(i + 1, p[i]);
        return ps;
    }

    private Object[] query(Object[] req) throws SQLException {
        if (req.length < 2) throw new IllegalArgumentException("query expects {command, parameters, limit}");
        int limit = req.length > 2 && req[2] instanceof Number ? ((Number) req[2]).intValue() : 0;
        try (PreparedStatement ps = prepare(req[0], req[1])) {
            if (limit > 0) ps.setMaxRows(limit);
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                String[] cols = new String[md.getColumnCount()];
                for (int i = 0; i < cols.length; i++) cols[i] = md.getColumnLabel(i + 1);
                ArrayList<Object[]> rows = new ArrayList<>();
                while (rs.next()) {
                    Object[] row = new Object[cols.length];
                    for (int i = 0; i < cols.length; i++) row[i] = plain(rs.getObject(i + 1));
                    rows.add(row);
                }
                return new Object[]{cols, rows};
            }
        }
    }

    private Object[] batch(Object[] req) throws SQLException {
        if (req.length < 1 || !(req[0] instanceof java.util.List)) throw new IllegalArgumentException("batch expects {ArrayList<Object[]>}");
        ArrayList<Object[]> rows = new ArrayList<>();
        db.setAutoCommit(false);
        try {
            for (Object o : (java.util.List<?>) req[0]) {
                Object[] cmd = (Object[]) o;
                try (PreparedStatement ps = prepare(cmd[0], cmd.length > 1 ? cmd[1] : null)) {
                    rows.add(new Object[]{ps.executeUpdate()});
                }
            }
            db.commit();
        } catch (SQLException | RuntimeException e) {
            db.rollback();
            throw e;
        } finally {
            db.setAutoCommit(true);
        }
        return new Object[]{new String[]{"AffectedRows"}, rows};
    }

    private static Object plain(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Integer || v instanceof Long) return v;
        if (v instanceof Short || v instanceof Byte) return ((Number) v).intValue();
        if (v instanceof BigDecimal || v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof java.math.BigInteger) return ((Number) v).longValue();
        if (v instanceof byte[]) return v;
        return v.toString();
    }
}
