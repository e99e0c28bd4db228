// Stand-in for the B4A SQLCipher library (not the real one):
// there is no cipher here; an empty password opens a plain SQLite file, any other password throws.
package anywheresoftware.b4a.objects.sqlcipher;

import anywheresoftware.b4a.sql.SQL;

public class SQLCipher extends SQL {
	public void Initialize(String dir, String fileName, boolean createIfNecessary, String password, String unused) {
		if (password != null && password.length() > 0)
			throw new UnsupportedOperationException("SQLCipher stand-in: encrypted databases are not supported (use an empty password)");
		Initialize(dir, fileName, createIfNecessary);
	}
}
