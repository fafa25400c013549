/*
 * Stand-in for the game's server, which hands out the COS signatures that BizService fetches. It
 * is not rebuilt: a JDK HTTP server on a free loopback port answers every GET with a fresh random
 * signature.
 */
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

public class SignServer {
	private final SecureRandom random = new SecureRandom();
	private final HttpServer server;

	public SignServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] sign = new byte[24];
			random.nextBytes(sign);
			byte[] body = (Base64.getEncoder().encodeToString(sign) + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The address that BizService's getSign and getSignOnce are given. */
	public String url() {
		InetSocketAddress address = server.getAddress();
		return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/sign";
	}

	public void stop() {
		server.stop(0);
	}
}
