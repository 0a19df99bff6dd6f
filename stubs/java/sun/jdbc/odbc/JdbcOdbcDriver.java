package sun.jdbc.odbc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the JDBC-ODBC bridge that the JDK dropped in Java 8, as the setup program's DBAccess loads it.
 * It resolves jdbc:odbc:DSN through the data sources in the ODBC ini file ($ODBCINI, else ~/.odbc.ini) that
 * UComm.Proc_ODBCSETUP registers, and hands a "SQL Server" data source on to H2 in MSSQLServer mode: the H2
 * database ~/.sqlserver/&lt;Server&gt; stands for that server. Other ODBC drivers are not served.
 */
public class JdbcOdbcDriver implements Driver {
	static final String PREFIX = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String dsn = url.substring(PREFIX.length());
		Properties source = dataSource(dsn);
		if (source == null) throw new SQLException("[ODBC Driver Manager] Data source name not found: " + dsn, "IM002");
		if (!"SQL Server".equals(source.getProperty("Driver"))) {
			throw new SQLException("[ODBC Driver Manager] driver not served here: " + source.getProperty("Driver"), "IM003");
		}
		String h2 = "jdbc:h2:" + System.getProperty("user.home") + "/.sqlserver/" + source.getProperty("Server", "local")
				+ ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";
		return DriverManager.getConnection(h2, info);
	}

	/** The keys of [dsn] in the ODBC ini file, or null when it has no such section. */
	static Properties dataSource(String dsn) throws SQLException {
		String ini = System.getenv("ODBCINI");
		if (ini == null || ini.equals("")) ini = System.getProperty("user.home") + File.separator + ".odbc.ini";
		Properties p = null;
		try {
			for (String line : Files.readAllLines(new File(ini).toPath(), StandardCharsets.UTF_8)) {
				String s = line.trim();
				if (s.startsWith("[")) {
					if (p != null) break;
					if (s.equals("[" + dsn + "]")) p = new Properties();
				} else if (p != null && s.indexOf('=') > 0) {
					p.setProperty(s.substring(0, s.indexOf('=')).trim(), s.substring(s.indexOf('=') + 1).trim());
				}
			}
		} catch (java.io.IOException e) {
			throw new SQLException("[ODBC Driver Manager] cannot read " + ini, "IM002", e);
		}
		return p;
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
