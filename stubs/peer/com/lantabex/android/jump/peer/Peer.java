/*
 * Stand-in for the remote computer: the peer that the native library's stand-in talks to over the
 * line protocol defined at the top of stubs/jni/session.c. It listens on 127.0.0.1; on each
 * connection it sends its greeting lines, then every line sent to it (typed on standard input when
 * run from the command line); it keeps and prints each line it receives.
 *   stubs/peer.sh PORT [LINE ...]   the greeting is the LINEs, READY if none, e.g.
 *   stubs/peer.sh 5900 "PASSWORD secret" READY
 */
package com.lantabex.android.jump.peer;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class Peer implements Closeable {

	/** Every line received, oldest first. */
	public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private final ServerSocket server;
	private final List<String> greeting;
	private volatile boolean print;
	private Socket current;

	/** Port 0 picks a free one (getPort). */
	public Peer(int port, String... greeting) throws IOException {
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		this.greeting = Arrays.asList(greeting);
		Thread accept = new Thread(this::accept, "peer");
		accept.setDaemon(true);
		accept.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Sends a line to the latest connection. */
	public synchronized void send(String line) {
		try {
			if (current != null) {
				OutputStream out = current.getOutputStream();
				out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
		} catch (IOException e) {
			log("! " + e.getMessage());
		}
	}

	/** Drops the latest connection, as a computer that goes away would. */
	public synchronized void hangUp() throws IOException {
		if (current != null) {
			current.close();
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
		hangUp();
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				synchronized (this) {
					current = socket;
				}
				log("connected");
				for (String line : greeting) {
					send(line);
				}
				Thread reader = new Thread(() -> read(socket), "peer reader");
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void read(Socket socket) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				log("< " + line);
				received.add(line);
			}
		} catch (IOException e) {
			// closed
		}
		log("closed");
	}

	private void log(String text) {
		if (print) {
			System.out.println(text);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("usage: stubs/peer.sh PORT [LINE ...]");
			System.exit(2);
		}
		Peer peer = new Peer(Integer.parseInt(args[0]), args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] { "READY" });
		peer.print = true;
		System.out.println("listening on 127.0.0.1:" + peer.getPort());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			peer.send(line);
		}
		Thread.currentThread().join();
	}
}
