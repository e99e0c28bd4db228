// Stand-in for the B4A SQLCipher library (not the real one, package spelt as the app imports it):
// there is no cipher here; an empty password opens a plain SQLite file, any other password throws.
package anyhwheresoftware.b4a.objects.sqlcipher;

import anywheresoftware.b4a.sql.SQL;

public class SQLCipher extends SQL {
	public void Initialize(String dir, String fileName, boolean createIfNecessary, String password, String unused) {
		if (password != null && password.length() > 0)
			throw new UnsupportedOperationException("SQLCipher stand-in: encrypted databases are not supported (use an empty password)");
		Initialize(dir, fileName, createIfNecessary);
	}
}
