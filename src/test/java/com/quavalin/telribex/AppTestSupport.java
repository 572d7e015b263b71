/*
 * Test helpers shared by every test class. The server lives in a static field for the whole JVM.
 * returningUser and provide seed shared preferences and content providers before an activity is
 * built, and hosted puts a fragment into a running main screen. await drives the main looper until
 * background work has shown its result.
 */
package com.quavalin.telribex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import com.quavalin.shop.R;

import java.io.File;
import java.util.concurrent.Callable;

import stubs.StubServer;

/** Starts the stand-in servers once a JVM and waits for background work. */
final class AppTestSupport {

	/**
	 * Set once under startStubServer's lock and never stopped or cleared.
	 */
	private static HttpServer server;

	private AppTestSupport() {
	}

	/** The call server and, through the HTTP proxy settings, the update server lead to the stand-in. */
	static synchronized void startStubServer() throws Exception {
		if (server == null) {
			// The relative path resolves against the working directory, so tests must run from the
			// project root.
			server = StubServer.start(new File("stubs/stub-data.properties"));
			String port = String.valueOf(server.getAddress().getPort());
			System.setProperty("callservice.server", "http://127.0.0.1:" + port);
			// The standard http.proxyHost and http.proxyPort properties send plain-HTTP URL
			// connections through the proxy, so requests to any http host, including the update
			// server, reach the local server.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", port);
		}
	}

	/** A later launch: first use done, this phone bound, an empty call log. */
	static void returningUser(String phone) {
		// commit writes synchronously, so an activity built right after sees first use as done and
		// the phone as bound.
		RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstUse", false).putString("phone", phone).commit();
		// One column and no rows: every call-log query gets an empty cursor.
		provide(CallLog.AUTHORITY, new String[] { "number" });
	}

	/** The main screen hosts the fragment in its container. */
	static <T extends Fragment> T hosted(T fragment) {
		returningUser("13700137000");
		TelriBexActivity activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		activity.getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		// commit only schedules the transaction; idling executes it, so the fragment is attached
		// when this returns.
		shadowOf(Looper.getMainLooper()).idle();
		return fragment;
	}

	/** What the phone holds under an authority (call log, contacts): these rows for every query. */
	static DeviceProvider provide(String authority, String[] columns, Object[]... rows) {
		// create(authority) registers the provider, so resolver queries for that authority reach
		// it.
		DeviceProvider provider = Robolectric.buildContentProvider(DeviceProvider.class).create(authority).get();
		provider.set(columns, rows);
		return provider;
	}

	public static class DeviceProvider extends ContentProvider {
		private String[] columns;
		private Object[][] rows;
		/** The cursor that the last query was given. */
		Cursor lastCursor;

		void set(String[] columns, Object[][] rows) {
			this.columns = columns;
			this.rows = rows;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query gets a fresh cursor with the same rows, whatever the uri, projection,
			// selection or order. Calling provide with no rows gives an empty cursor.
			MatrixCursor cursor = new MatrixCursor(columns);
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			// Kept so tests can check that the app closed the cursor, as ContactsTest does.
			lastCursor = cursor;
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	static void await(Callable<Boolean> condition) throws Exception {
		// Ten-second wall-clock deadline. Each pass idles and then checks, so a condition that is
		// already true returns at once. The deadline is tested after the condition, so the last
		// pass still gets one check. Each failed pass sleeps 20 ms so background threads can
		// progress.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in time");
			}
			Thread.sleep(20);
		}
	}
}
