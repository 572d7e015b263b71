package com.quavalin.telribex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.concurrent.Callable;

import stubs.StubServer;

/** Starts the stand-in servers once a JVM and waits for background work. */
final class AppTestSupport {

	private static HttpServer server;

	private AppTestSupport() {
	}

	/** The call server and, through the HTTP proxy settings, the update server lead to the stand-in. */
	static synchronized void startStubServer() throws Exception {
		if (server == null) {
			server = StubServer.start(new File("stubs/stub-data.properties"));
			String port = String.valueOf(server.getAddress().getPort());
			System.setProperty("callservice.server", "http://127.0.0.1:" + port);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", port);
		}
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	static void await(Callable<Boolean> condition) throws Exception {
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
