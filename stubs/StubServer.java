/*
 * Serves the customer, card, call-back, APK and root paths on a local HttpServer. Accounts and
 * cards are loaded once from a properties file and then kept in memory, so a recharge raises the
 * balance that later lookups see. A used card stays used until a new server is built.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the two servers that the app talks to and that can't be had here:
 * the call-back server that HttpCallService posts its forms to (balance query, prepaid card
 * recharge, call-back request; it stands in for the switch that places the two calls), and the
 * update server that AppStart asks for the latest version name and downloads the APK from.
 * Its accounts, cards and latest version come from stub-data.properties beside it. Answers are
 * '|'-separated with the status first, as the app's handlers read them.
 */
public class StubServer {

	private final Map<String, BigDecimal> balances = new HashMap<String, BigDecimal>();
	private final Map<String, String[]> cards = new HashMap<String, String[]>();
	private final Set<String> usedCards = new HashSet<String>();
	private final String version;
	private final File apk;

	private StubServer(File dataFile) throws IOException {
		Properties data = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
			data.load(in);
		}
		for (String key : data.stringPropertyNames()) {
			String value = data.getProperty(key);
			if (key.startsWith("account.")) {
				balances.put(key.substring(8), new BigDecimal(value));
			} else if (key.startsWith("card.")) {
				String[] fields = value.split(",");
				cards.put(key.substring(5), fields);
				if (fields.length > 2 && fields[2].equals("used")) {
					usedCards.add(key.substring(5));
				}
			}
		}
		version = data.getProperty("version");
		apk = new File(data.getProperty("apk"));
	}

	/** Starts the stand-in on a free port of 127.0.0.1; the server's address tells the port. */
	public static HttpServer start(File dataFile) throws IOException {
		final StubServer stub = new StubServer(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/chs/thirdparty/getcustomer.jsp", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, stub.lookupCustomer(form(exchange)));
			}
		});
		server.createContext("/chs/paycard.jsp", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, stub.payCard(form(exchange)));
			}
		});
		server.createContext("/chs/callback.jsp", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, stub.callback(form(exchange)));
			}
		});
		server.createContext("/app/app.apk", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				send(exchange, 200, Files.readAllBytes(stub.apk.toPath()));
			}
		});
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				if (exchange.getRequestURI().getPath().equals("/")) {
					reply(exchange, stub.version);
				} else {
					send(exchange, 404, new byte[0]);
				}
			}
		});
		server.start();
		return server;
	}

	synchronized String lookupCustomer(Map<String, String> form) {
		String phone = form.get("name");
		BigDecimal balance = balances.get(phone);
		if (balance == null) {
			return "-1|no such customer";
		}
		return "0|ok;" + phone + ";" + balance.toPlainString();
	}

	synchronized String payCard(Map<String, String> form) {
		String phone = form.get("e164");
		String cardNo = form.get("v1");
		String[] card = cards.get(cardNo);
		if (card == null) {
			return "-1|no such card";
		}
		if (usedCards.contains(cardNo)) {
			return "-10078|card already used";
		}
		if (!card[0].equals(form.get("v2"))) {
			return "-10079|wrong password";
		}
		BigDecimal balance = balances.containsKey(phone) ? balances.get(phone) : BigDecimal.ZERO;
		balance = balance.add(new BigDecimal(card[1]));
		balances.put(phone, balance);
		usedCards.add(cardNo);
		return "0|ok|" + balance.toPlainString();
	}

	synchronized String callback(Map<String, String> form) {
		String caller = form.get("caller");
		if (!balances.containsKey(caller)) {
			return "-10081|no account";
		}
		System.out.println("StubServer: call-back " + caller + " -> " + form.get("callees"));
		return "0|ok";
	}

	static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		InputStream in = exchange.getRequestBody();
		String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	static void reply(HttpExchange exchange, String text) throws IOException {
		send(exchange, 200, text.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
