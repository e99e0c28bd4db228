// Stand-in for the B4X KeyValueStore library (not the real one): values kept in an SQLite file,
// written with a small tagged serializer (Strings, numbers, Booleans, byte[], Object[], Lists, Maps and
// the app's record types); encrypted values use AES/GCM with a PBKDF2 key, so a wrong password fails.
package com.talrovio.simuladorexamenant;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only put, get, containskey and the encrypted pair exist; the library also removes keys, lists
 * them, deletes them all and has async map calls.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass {
	private static final int NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, SHORT = 6, BYTE = 7,
			BOOLEAN = 8, CHAR = 9, BYTES = 10, ARRAY = 11, LIST = 12, MAP = 13, RECORD = 14, WRAPPER = 15;
	private static final byte[] MAGIC = "KVSE1".getBytes(StandardCharsets.US_ASCII);
	private SQLiteDatabase db;

	public String _initialize(BA _ba, String dir, String fileName) {
		ba = _ba;
		db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName).getPath(), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
		return "";
	}

	public String _put(String key, Object value) throws Exception {
		ContentValues cv = new ContentValues();
		cv.put("key", key);
		cv.put("value", serialize(value));
		db.insertWithOnConflict("main", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
		return "";
	}

	/** The stored value, or null when the key is absent. */
	public Object _get(String key) throws Exception {
		try (Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key})) {
			return c.moveToFirst() ? deserialize(c.getBlob(0)) : null;
		}
	}

	public boolean _containskey(String key) {
		try (Cursor c = db.rawQuery("SELECT 1 FROM main WHERE key = ?", new String[] {key})) {
			return c.moveToFirst();
		}
	}

	/** Stored as a byte[]: magic, 16 bytes of salt, 12 bytes of IV, then the AES/GCM cipher text. */
	public String _putencrypted(String key, Object value, String password) throws Exception {
		SecureRandom rnd = new SecureRandom();
		byte[] salt = new byte[16], iv = new byte[12];
		rnd.nextBytes(salt);
		rnd.nextBytes(iv);
		// Uses its own AES/GCM layout rather than the library's B4XCipher, so encrypted values are
		// not interchangeable with the library's either.
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(128, iv));
		byte[] ct = c.doFinal(serialize(value));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(MAGIC);
		out.write(salt);
		out.write(iv);
		out.write(ct);
		return _put(key, out.toByteArray());
	}

	/** Null when absent; throws AEADBadTagException when the password is wrong or the value was not
	 * stored encrypted. */
	public Object _getencrypted(String key, String password) throws Exception {
		Object o = _get(key);
		if (o == null) return null;
		int h = MAGIC.length;
		if (!(o instanceof byte[]) || ((byte[]) o).length < h + 28 + 16 || !Arrays.equals(Arrays.copyOf((byte[]) o, h), MAGIC))
			throw new AEADBadTagException("Value of '" + key + "' is not encrypted");
		byte[] b = (byte[]) o;
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.DECRYPT_MODE, key(password, Arrays.copyOfRange(b, h, h + 16)), new GCMParameterSpec(128, b, h + 16, 12));
		byte[] plain;
		try {
			plain = c.doFinal(b, h + 28, b.length - h - 28);
		} catch (AEADBadTagException e) {
			throw new AEADBadTagException("Wrong password for '" + key + "'");
		}
		return deserialize(plain);
	}

	private static SecretKeySpec key(String password, byte[] salt) throws Exception {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 128);
		return new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
	}

	// ---- serializer ----

	static byte[] serialize(Object o) throws Exception {
		// Writes its own tagged format, not the library's B4XSerializator bytes, so the stored
		// blobs differ from what the library writes.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		write(out, o);
		out.flush();
		return b.toByteArray();
	}

	static Object deserialize(byte[] b) throws Exception {
		return read(new DataInputStream(new ByteArrayInputStream(b)));
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	private static String readString(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	private static void write(DataOutputStream out, Object o) throws Exception {
		o = BA.unwrap(o);
		if (o == null) out.writeByte(NULL);
		else if (o instanceof String) { out.writeByte(STRING); writeString(out, (String) o); }
		else if (o instanceof Integer) { out.writeByte(INT); out.writeInt((Integer) o); }
		else if (o instanceof Long) { out.writeByte(LONG); out.writeLong((Long) o); }
		else if (o instanceof Double) { out.writeByte(DOUBLE); out.writeDouble((Double) o); }
		else if (o instanceof Float) { out.writeByte(FLOAT); out.writeFloat((Float) o); }
		else if (o instanceof Short) { out.writeByte(SHORT); out.writeShort((Short) o); }
		else if (o instanceof Byte) { out.writeByte(BYTE); out.writeByte((Byte) o); }
		else if (o instanceof Boolean) { out.writeByte(BOOLEAN); out.writeBoolean((Boolean) o); }
		else if (o instanceof Character) { out.writeByte(CHAR); out.writeChar((Character) o); }
		else if (o instanceof byte[]) { out.writeByte(BYTES); out.writeInt(((byte[]) o).length); out.write((byte[]) o); }
		else if (o instanceof Object[]) {
			out.writeByte(ARRAY);
			out.writeInt(((Object[]) o).length);
			for (Object x : (Object[]) o) write(out, x);
		} else if (o instanceof java.util.List) {
			out.writeByte(LIST);
			out.writeInt(((java.util.List<?>) o).size());
			for (Object x : (java.util.List<?>) o) write(out, x);
		} else if (o instanceof java.util.Map) {
			out.writeByte(MAP);
			out.writeInt(((java.util.Map<?, ?>) o).size());
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else if (isRecord(o.getClass())) {
			out.writeByte(RECORD);
			writeString(out, o.getClass().getName());
			Field[] fields = recordFields(o.getClass());
			out.writeInt(fields.length);
			for (Field f : fields) {
				writeString(out, f.getName());
				Object v = f.get(o);
				if (v instanceof AbsObjectWrapper) {
					out.writeByte(WRAPPER);
					write(out, ((AbsObjectWrapper<?>) v).getObjectOrNull());
				} else write(out, v);
			}
		} else throw new IllegalArgumentException("keyvaluestore cannot store a " + o.getClass().getName());
	}

	private static boolean isRecord(Class<?> c) {
		String n = c.getName();
		if (n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.")) return false;
		try {
			return Modifier.isPublic(c.getConstructor().getModifiers());
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	private static Field[] recordFields(Class<?> c) {
		ArrayList<Field> l = new ArrayList<Field>();
		for (Field f : c.getFields())
			if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) l.add(f);
		l.sort(Comparator.comparing(Field::getName));
		return l.toArray(new Field[0]);
	}

	/** A wrapper field's inner object, read back before the field's wrapper type is known. */
	private static final class Wrapped {
		final Object inner;

		Wrapped(Object inner) {
			this.inner = inner;
		}
	}

	private static Object read(DataInputStream in) throws Exception {
		int tag = in.readByte();
		switch (tag) {
			case NULL: return null;
			case STRING: return readString(in);
			case INT: return in.readInt();
			case LONG: return in.readLong();
			case DOUBLE: return in.readDouble();
			case FLOAT: return in.readFloat();
			case SHORT: return in.readShort();
			case BYTE: return in.readByte();
			case BOOLEAN: return in.readBoolean();
			case CHAR: return in.readChar();
			case BYTES: {
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				return b;
			}
			case ARRAY: {
				Object[] a = new Object[in.readInt()];
				for (int i = 0; i < a.length; i++) a[i] = read(in);
				return a;
			}
			case LIST: {
				int n = in.readInt();
				ArrayList<Object> l = new ArrayList<Object>(n);
				for (int i = 0; i < n; i++) l.add(read(in));
				return l;
			}
			case MAP: {
				int n = in.readInt();
				LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
				for (int i = 0; i < n; i++) {
					Object k = read(in);
					m.put(k, read(in));
				}
				return m;
			}
			case WRAPPER: return new Wrapped(read(in));
			case RECORD: {
				Class<?> c = Class.forName(readString(in), true, keyvaluestore.class.getClassLoader());
				Object o = c.getConstructor().newInstance();
				int n = in.readInt();
				for (int i = 0; i < n; i++) {
					String name = readString(in);
					Object v = read(in);
					Field f;
					try {
						f = c.getField(name);
					} catch (NoSuchFieldException e) {
						continue;
					}
					setField(o, f, v);
				}
				return o;
			}
			default: throw new IOException("keyvaluestore: unknown type tag " + tag);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void setField(Object o, Field f, Object v) throws Exception {
		Class<?> t = f.getType();
		if (v instanceof Wrapped) {
			AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
			w.setObject(((Wrapped) v).inner);
			v = w;
		} else if (v instanceof Number && !t.isInstance(v)) {
			v = BA.convertArgs(new Class<?>[] {t}, new Object[] {v})[0];
		}
		if (v == null && t.isPrimitive()) return;
		f.set(o, v);
	}
}
