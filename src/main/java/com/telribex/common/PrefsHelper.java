/*
 * Static access to one private SharedPreferences file. putValue turns any value into a string and
 * parses it back into the requested type, and can store it instead as the uppercase hex of its
 * Java serialization; getString reverses that form when asked. Each call fetches the preferences
 * anew and commits synchronously. Absent keys read as fixed defaults: -1, an empty string, false
 * or 0.
 */
package com.telribex.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 获得、保存 键值对
 */
public class PrefsHelper {

	/**
	 * Type codes for putValue; any other code writes nothing, though commit still runs.
	 */
	public static final int TYPE_INT = 0;
	public static final int TYPE_STRING = 1;
	public static final int TYPE_BOOLEAN = 2;
	public static final int TYPE_FLOAT = 3;
	public static final int TYPE_LONG = 4;
	
	public static final String KEY_SHOW_DIALOG = "key_show_dialog";
	
	private static final String PREFS_FILE = "YDCookiePrefsFile";

	public static void clearPrefs(Context cxt) {
		SharedPreferences.Editor editor = (cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)).edit();
		editor.clear();
		editor.commit();
	}

	public static void putValue(Context cxt, Object k, Object v, int type, boolean isEncryptValue) {
		SharedPreferences.Editor editor = (cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)).edit();

		Object valueEncrypt = v;

		// Use encoding only with TYPE_STRING: the hex text makes TYPE_INT, TYPE_FLOAT and
		// TYPE_LONG throw NumberFormatException, and makes TYPE_BOOLEAN store false.
		if (isEncryptValue) {

			valueEncrypt = encryptValue(v.toString());
		}

		switch (type) {
		case TYPE_INT:
			// Example: 42 and "42" both store 42, while "4x" throws before commit, so nothing is
			// written.
			editor.putInt(k.toString(), Integer.valueOf(String.valueOf(valueEncrypt)));
			break;
		case TYPE_STRING:
			editor.putString(k.toString(), String.valueOf(valueEncrypt));
			break;
		case TYPE_BOOLEAN:
			editor.putBoolean(k.toString(), Boolean.parseBoolean(String.valueOf(valueEncrypt)));
			break;
		case TYPE_FLOAT:
			editor.putFloat(k.toString(), Float.valueOf(String.valueOf(valueEncrypt)));
			break;
		case TYPE_LONG:
			editor.putLong(k.toString(), Long.valueOf(String.valueOf(valueEncrypt)));
			break;

		default:
			break;
		}

		editor.commit();
	}

	public static int getInt(Context cxt, String key) {
		return cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt(key, -1);
	}

	public static String getString(Context cxt, String key, boolean isEncryptValue) {
		SharedPreferences preferences = cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		if (isEncryptValue) {
			// A missing key or an empty stored value returns an empty string without decoding; a
			// value that fails to decode yields null.
			return (preferences.getString(key, "")).equals("") ? "" : decryptValue(preferences.getString(key, ""));
		}else {
			return preferences.getString(key, "");
		}
	}

	public static boolean getBoolean(Context cxt, String key) {
		return cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean(key, false);
	}
	
	public static long getLong(Context cxt, String key) {
		return cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getLong(key, 0);
	}
	
	public static float getFloat(Context cxt, String key) {
		return cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getFloat(key, 0);
	}

	// 以Java序列化后的十六进制字符串保存
	protected static String encryptValue(final String value) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		String value2 = null;
		try {
			final ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(value);
		} catch (final Throwable e) {
			return value2;
		}
		// Reached only when serialization succeeded; on failure the method has already returned
		// null.
		value2 = toHex(baos.toByteArray());
		return value2;
	}

	protected static String toHex(final byte[] buf) {
		final StringBuffer result = new StringBuffer(2 * buf.length);
		for (final byte element : buf) {
			// Masking maps a signed byte to 0–255, and a zero pad keeps every byte two characters
			// wide: -1 becomes FF and 10 becomes 0A.
			final int i = element & 0xFF;
			if (i < 16) {
				result.append('0');
			}
			result.append(Integer.toHexString(i));
		}
		return result.toString().toUpperCase();
	}

	protected static String decryptValue(final String inValue) {

		final byte[] dataBytes = fromHex(inValue);
		final ByteArrayInputStream bais = new ByteArrayInputStream(dataBytes);
		String value = null;
		try {
			final ObjectInputStream ois = new ObjectInputStream(bais);
			value = ois.readObject().toString();
		} catch (final Throwable e) {
		}
		return value;
	}

	protected static byte[] fromHex(final String hex) {
		final int length = hex.length();
		// Each pair of hex digits becomes one byte, so the input must have even length, as toHex
		// always produces.
		final byte[] binary = new byte[length / 2];
		for (int i = 0; i < length; i += 2) {
			binary[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
		}
		return binary;
	}
}
