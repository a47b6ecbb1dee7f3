/*
 * Stand-in for the licence server, which can't be had. It always refuses: on loopback it answers
 * every activation as ActivationClient reads it, HTTP 200 with {"result":false,"msg":REFUSAL}, so
 * nothing is ever activated. For the start command run it where getBuildSecret() points by default
 * (http://127.0.0.1:8080/activate):
 *   java stubs/licence/com/lantabex/android/jump/licence/LicenceServer.java [PORT]
 * Tests start it on a free port (0) and point the setting there.
 */
package com.lantabex.android.jump.licence;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenceServer {

	public static final String REFUSAL = "No licence was found for this e-mail address.";

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			byte[] body = ("{\"result\":false,\"msg\":\"" + REFUSAL + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}
}
