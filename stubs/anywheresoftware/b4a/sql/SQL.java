// Stand-in for the B4A SQL library (not the real one): an SQLite database file opened with
// android.database.sqlite, asynchronous queries, and a result set wrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	protected SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
	}

	SQLiteDatabase db() {
		if (db == null) throw new RuntimeException("SQL should first be initialized.");
		return db;
	}

	/** Runs the query on a background thread; raises eventName_QueryComplete(success, rs) on the main
	 * thread with the returned object as sender. The rows are read into memory before the event. */
	public Object ExecQueryAsync(BA ba, String eventName, final String query, List args) {
		final SQLiteDatabase d = db();
		final String[] a = toStrings(args);
		Object sender = new Object();
		BA.runAsync(ba, sender, eventName + "_querycomplete", new Object[] {false, new ResultSetWrapper()}, () -> {
			ResultSetWrapper rs = new ResultSetWrapper();
			try (Cursor c = d.rawQuery(query, a)) {
				rs.setObject(copy(c));
			}
			return new Object[] {true, rs};
		});
		return sender;
	}

	static String[] toStrings(List args) {
		if (args == null || !args.IsInitialized()) return null;
		String[] a = new String[args.getSize()];
		for (int i = 0; i < a.length; i++) a[i] = BA.ObjectToString(args.Get(i));
		return a;
	}

	static MatrixCursor copy(Cursor c) {
		String[] cols = c.getColumnNames();
		MatrixCursor m = new MatrixCursor(cols, Math.max(c.getCount(), 1));
		while (c.moveToNext()) {
			Object[] row = new Object[cols.length];
			for (int i = 0; i < cols.length; i++) {
				switch (c.getType(i)) {
					case Cursor.FIELD_TYPE_INTEGER: row[i] = c.getLong(i); break;
					case Cursor.FIELD_TYPE_FLOAT: row[i] = c.getDouble(i); break;
					case Cursor.FIELD_TYPE_STRING: row[i] = c.getString(i); break;
					case Cursor.FIELD_TYPE_BLOB: row[i] = c.getBlob(i); break;
					default: row[i] = null;
				}
			}
			m.addRow(row);
		}
		return m;
	}

	public void Close() {
		if (db != null) db.close();
		db = null;
	}

	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		public int GetInt(String column) {
			Cursor c = getObject();
			return c.getInt(c.getColumnIndexOrThrow(column));
		}

		public String GetString(String column) {
			Cursor c = getObject();
			return c.getString(c.getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
