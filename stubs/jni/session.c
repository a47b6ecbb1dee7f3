/*
 * Stand-in for the missing native remote-desktop library (libjni): the
 * session. It speaks neither RDP nor VNC. What it does:
 *
 * - MessagePumpLibevent: one native thread per pump, running queued jobs and
 *   reading the session's connection. Calls into Java (the SwigDirector_*
 *   upcalls, by the ids init.c cached) are made only on this thread and never
 *   with a lock held; Quit joins it.
 * - TcpTransport (the pump's own): a real name lookup and connect to the
 *   address SetAddress gave. A failed lookup ends the session with transport
 *   error 2, a failed connect with its errno (the TCP transport's id first), a
 *   port outside 0..65535 with EINVAL before any lookup;
 *   the peer closing the connection ends it with ECONNRESET of the transport
 *   that carries it. Status 0 (looking up) and 1 (connecting) are reported.
 * - SSHTransport (ssh.c): the SSH transport over that TCP connection, whose
 *   channel then carries the session.
 * - TransportAggregator: its transports in order (TCP, then SSH if any; or
 *   the sign-in service's, xmpp.c: Jingle login, then Jingle tunnel, whose
 *   connection is a TCP one to the computer the service names, then SSL, a
 *   plain pass-through). A tunnel that can't connect ends with EHOSTUNREACH.
 * - SessionManager: StartSession connects on the pump thread and reports
 *   connecting, then connected once the peer is ready; EndSession (or an end
 *   of the connection) releases the frame buffer and reports ended, once.
 *   GetTransportErrorCode gives (the failing transport's id, its errno-style
 *   code), 0 0 when none; RDSession keeps them as transportId, transportError.
 * - RDPProtocol and VNCProtocol: record their settings and speak the line
 *   protocol below with the peer, which stands in for the remote computer.
 *   Once the peer is ready the client reports connected, has Java allocate a
 *   frame buffer of the size (RDP: SetScreenProperties; VNC: the peer's, else
 *   1024x768) and depth (15 bit 555, 24 bit BGRA, 8 and 16 bit 565) it was
 *   given, paints it one plain colour and sends a full update.
 * - BitmapBuffer, DataBuffer (RDP's resume state), AudioPlaybackPacket and
 *   the callback handlers' native halves (held by weak reference, as SWIG's
 *   directors are).
 *
 * The line protocol. One line per message, UTF-8, ending in a line feed: a
 * verb, then fields separated by one space; TEXT is the rest of the line,
 * with a backslash written \\ and a line break \n. A side ignores verbs it
 * does not know, so either can grow. Client (this stand-in) to peer:
 *   HELLO RDP|VNC W H BITS   first line; W H are 0 0 for VNC (the peer's)
 *   RESUME TEXT              RDP: the resume state of the last session
 *   AUTH OK | AUTH FAILED    the answer to PASSWORD or LOGIN
 *   SCREEN W H BITS          the frame buffer is up and painted
 *   MOUSE X Y FLAGS          SendMouseEvent (FLAGS: RD_MOUSE_* bits, 0 a move)
 *   KEY SYM DIR              SendKeyChar (keysym or Unicode, RD_KEY_*)
 *   PAUSE 1|0                SuppressScreenUpdates
 *   CLIPBOARD TEXT           the local clipboard text Java hands over
 *   BYE                      EndSession: the app leaves
 * Peer to client:
 *   PASSWORD TEXT            before READY: the computer's password. The
 *                            client's (RDP: SetCredentials' 4th, VNC:
 *                            SetPassword) must equal it, or AUTH FAILED
 *                            and the protocol error below
 *   LOGIN USER TEXT          the same with a user name (RDP: SetCredentials'
 *                            1st, VNC: SetUsername). Errors: VNC PASSWORD 1,
 *                            VNC LOGIN 2 (VncError*), RDP 4 (NLA failure)
 *   READY [W H]              the desktop is up; W H: the VNC screen's size
 *   CLIPBOARD TEXT           remote clipboard text
 *   PRINT TEXT               RDP with printer redirection: a print job,
 *                            written to the file Java names, then received
 *   AUDIO RATE CHANNELS BITS HEX   RDP with sound on the client: one packet
 *                            of PCM bytes, two hex digits each
 *   ERROR CODE DETAIL [TEXT] a protocol error with Java's codes: VNC 1..4
 *                            = VncErrorCode, RDP 1..5 = rdpc_protocol_error_info
 *   RECONNECT TEXT           RDP: the server asks for a reconnect; TEXT is
 *                            the resume state (error 2, reconnect required)
 *   CLOSE                    the remote side ends the session, no error
 * After a protocol error the client closes the connection and waits for
 * EndSession, as ServerController calls it.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>
#include "session.h"
#include "consts.h"

#define CONNECT_TIMEOUT_MS 10000
#define IN_MAX 65536
#define RDP_AUDIO_ON_CLIENT 2           /* RDAudioPlayback.ON_CLIENT */
#define STATE_ENDED 0                   /* SessionState */
#define STATE_CONNECTING 1
#define STATE_CONNECTED 3

/* The native half of a Java callback handler. */
struct handler {
	jobject self;
	int weak;
	char *path;                     /* WithPathSetter: SetPathToReturn */
};

struct client {
	int vnc;
	struct handler *cb, *audio, *clip, *input, *fs;
	int width, height, depth;       /* depth: RDColorDepth 0..3 */
	char *user, *password;
	int printer, audio_mode;
	char *resume;                   /* SetResumeState: sent as RESUME */
	char *cookie;                   /* RECONNECT's text: GetResumeState */
	struct manager *mgr;
};

struct bitmap {
	unsigned char *bits;
	int width, height, format, bpp, stride;
};

struct data {
	char *bytes;
	long len;
};

struct packet {
	int sample_len, rate, channels, bits;
	unsigned char *bytes;
};

enum { J_START, J_END, J_LINE, J_CLIP_LOCAL, J_CLIP_GET };

struct job {
	struct job *next;
	struct manager *m;
	int what;
	char *line;
};

struct pump {
	pthread_t thread;
	int running;
	pthread_mutex_t lock;
	struct job *head, *tail;
	int quit;
	int wake[2];
	struct transport tcp;
	struct manager *active;         /* the pump thread's session */
};

struct manager {
	struct transport *transport;
	struct client *client;
	struct pump *pump;
	struct handler *update;
	pthread_mutex_t lock;           /* the fields up to conn.fd */
	int state, started, ending, ended, ready;
	int err_id, err_code;
	struct conn conn;
	struct transport *carrier;      /* TCP, or SSH over it */
	int failed;                     /* a protocol error was reported */
	struct bitmap *bitmap;
	char *remote_text;
	int sound;
	char player;                    /* the RDAudioPlayerCallback's address */
	char in[IN_MAX];
	size_t in_len;
};

static void set_string(char **field, JNIEnv *env, jstring s)
{
	free(*field);
	*field = stub_strdup(env, s);
}

/* ---- upcalls, on the pump thread ---- */

static void check(JNIEnv *env)
{
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
}

/* h's Java object as a local reference, NULL if there is none (any more). */
static jobject self_of(struct handler *h, JNIEnv **env)
{
	*env = stub_env();
	return h && h->self && *env ? (*(*env))->NewLocalRef(*env, h->self) : NULL;
}

static void done(JNIEnv *env, jobject self)
{
	check(env);
	(*env)->DeleteLocalRef(env, self);
}

/* Calls the void SwigDirector_<dir> on h's Java object with the arguments that follow. */
#define UPCALL(h, dir, ...) do { \
	JNIEnv *env_; \
	jobject self_ = self_of((h), &env_); \
	if (self_) { \
		(*env_)->CallStaticVoidMethod(env_, stub_jni_class, stub_directors[DIR_##dir], self_, ##__VA_ARGS__); \
		done(env_, self_); \
	} \
} while (0)

static jstring jstr(const char *s)
{
	JNIEnv *env = stub_env();

	return s && env ? (*env)->NewStringUTF(env, s) : NULL;
}

static void drop(jstring s)
{
	if (s)
		(*stub_env())->DeleteLocalRef(stub_env(), s);
}

static void report_state(struct manager *m, int state)
{
	pthread_mutex_lock(&m->lock);
	m->state = state;
	pthread_mutex_unlock(&m->lock);
	stub_trace("session: state %d", state);
	UPCALL(m->update, SessionUpdateHandler_SessionStateUpdated, STUB_JLONG(m), state);
}

static void report_status(void *ctx, struct transport *t, int status)
{
	struct manager *m = ctx;

	UPCALL(m->update, SessionUpdateHandler_SessionTransportStatusUpdated,
	       STUB_JLONG(m), STUB_JLONG(t), status, (jlong)0, (jlong)0);
}

/* ---- text escapes of the line protocol ---- */

static char *escape(const char *s)
{
	char *out = malloc(2 * strlen(s) + 1), *o = out;

	for (; *s; s++) {
		if (*s == '\\' || *s == '\n') {
			*o++ = '\\';
			*o++ = *s == '\n' ? 'n' : '\\';
		} else
			*o++ = *s;
	}
	*o = '\0';
	return out;
}

static char *unescape(const char *s)
{
	char *out = malloc(strlen(s) + 1), *o = out;

	for (; *s; s++) {
		if (*s == '\\' && s[1]) {
			s++;
			*o++ = *s == 'n' ? '\n' : *s;
		} else
			*o++ = *s;
	}
	*o = '\0';
	return out;
}

/* ---- the connection ---- */

static void wake(struct pump *p)
{
	char c = 1;

	if (write(p->wake[1], &c, 1) < 0)
		return;         /* the pipe is full: the pump is awake anyway */
}

/* Waits until fd has events or the pump is woken; drains the wake pipe. */
static int wait_fd(struct pump *p, int fd, short events, int timeout)
{
	struct pollfd fds[2] = { { p->wake[0], POLLIN, 0 }, { fd, events, 0 } };
	char buf[64];
	int n = poll(fds, fd >= 0 ? 2 : 1, timeout);

	if (n > 0 && (fds[0].revents & POLLIN))
		while (read(p->wake[0], buf, sizeof(buf)) == sizeof(buf))
			;
	return n > 0 && fd >= 0 && fds[1].revents;
}

static void conn_close(struct manager *m)
{
	int fd;

	if (m->conn.ssh)
		ssh_close(&m->conn);
	pthread_mutex_lock(&m->lock);
	fd = m->conn.fd;
	m->conn.fd = -1;
	pthread_mutex_unlock(&m->lock);
	if (fd >= 0)
		close(fd);
}

static ssize_t conn_read(struct manager *m, char *buf, size_t n)
{
	if (m->conn.channel)
		return ssh_read(&m->conn, buf, n);
	return recv(m->conn.fd, buf, n, MSG_DONTWAIT);
}

static void send_line(struct manager *m, const char *fmt, ...)
{
	char *line, *p;
	ssize_t n, left;
	va_list ap;

	if (m->conn.fd < 0)
		return;
	va_start(ap, fmt);
	n = vasprintf(&line, fmt, ap);
	va_end(ap);
	if (n < 0)
		return;
	line[n] = '\n';         /* over the terminating NUL */
	for (p = line, left = n + 1; left > 0; p += n, left -= n) {
		n = m->conn.channel ? ssh_write(&m->conn, p, left) : send(m->conn.fd, p, left, MSG_NOSIGNAL);
		if (n < 0 && errno == EAGAIN) {
			wait_fd(m->pump, m->conn.fd, POLLOUT | POLLIN, 100);
			n = 0;
		} else if (n <= 0)
			break;          /* the read side reports the end */
	}
	free(line);
}

/* Connects t's address; 0, 2 when the name is not found, or an errno value. */
static int tcp_connect(struct manager *m, struct transport *t)
{
	struct addrinfo hints = { 0 }, *res, *a;
	char port[16];
	int fd = -1, err = ECONNREFUSED, ms;
	socklen_t len = sizeof(err);

	if (t->port < 0 || t->port > 65535)
		return EINVAL;          /* no such port: not looked up (the missing contact's placeholder) */
	report_status(m, t, 0);         /* TcpTransportStatus.dnsLookup */
	snprintf(port, sizeof(port), "%d", t->port);
	hints.ai_socktype = SOCK_STREAM;
	stub_trace("session: looking up %s:%s", t->host ? t->host : "", port);
	if (!t->host || getaddrinfo(t->host, port, &hints, &res) != 0)
		return 2;
	report_status(m, t, 1);         /* TcpTransportStatus.connecting */
	for (a = res; a && !m->ending; a = a->ai_next) {
		fd = socket(a->ai_family, a->ai_socktype | SOCK_CLOEXEC, a->ai_protocol);
		if (fd < 0) {
			err = errno;
			continue;
		}
		fcntl(fd, F_SETFL, O_NONBLOCK);
		if (connect(fd, a->ai_addr, a->ai_addrlen) == 0)
			err = 0;
		else if (errno != EINPROGRESS)
			err = errno;
		else {
			for (ms = 0; !m->ending && ms < CONNECT_TIMEOUT_MS && !wait_fd(m->pump, fd, POLLOUT, 100); ms += 100)
				;
			if (ms >= CONNECT_TIMEOUT_MS)
				err = ETIMEDOUT;
			else if (!m->ending && getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len) < 0)
				err = errno;
		}
		if (err == 0 && !m->ending)
			break;
		close(fd);
		fd = -1;
	}
	freeaddrinfo(res);
	if (fd < 0)
		return m->ending ? ECANCELED : err;
	fcntl(fd, F_SETFL, 0);
	pthread_mutex_lock(&m->lock);
	m->conn.fd = fd;
	pthread_mutex_unlock(&m->lock);
	return 0;
}

/* ---- the session on the pump thread ---- */

/* Ends the session once: closes the connection, releases the frame buffer, reports ended. */
static void finish(struct manager *m, int id, int code)
{
	struct bitmap *b = m->bitmap;

	if (m->ended)
		return;
	conn_close(m);
	m->bitmap = NULL;
	if (b)
		UPCALL(m->client->cb, RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferRelease,
		       STUB_JLONG(m->client), STUB_JLONG(b));
	pthread_mutex_lock(&m->lock);
	m->ended = 1;
	m->err_id = m->ending ? 0 : id;
	m->err_code = m->ending ? 0 : code;
	pthread_mutex_unlock(&m->lock);
	stub_trace("session: ended, transport %d error %d", m->err_id, m->err_code);
	report_state(m, STATE_ENDED);
}

static void protocol_error(struct manager *m, int code, int detail, const char *text)
{
	jstring s = jstr(text);

	stub_trace("session: protocol error %d %d", code, detail);
	m->failed = 1;
	conn_close(m);
	UPCALL(m->client->cb, RDClientCallbackHandlerWithoutUpdateRects_RDClientError,
	       STUB_JLONG(m->client), code, detail, s);
	drop(s);
}

static void start(struct manager *m)
{
	struct transport *agg = m->transport, *tcp = NULL, *ssh = NULL, *login = NULL;
	int i, err;

	pthread_mutex_lock(&m->pump->lock);
	m->pump->active = m;
	pthread_mutex_unlock(&m->pump->lock);
	report_state(m, STATE_CONNECTING);
	for (i = 0; agg && i < agg->nchild; i++) {
		if (agg->child[i]->id == STUB_TCP_TRANSPORT_ID)
			tcp = agg->child[i];
		else if (agg->child[i]->id == STUB_SSH_TRANSPORT_ID)
			ssh = agg->child[i];
		else if (agg->child[i]->id == STUB_JINGLE_LOGIN_TRANSPORT_ID)
			login = agg->child[i];
		else if (agg->child[i]->id == STUB_JINGLE_TUNNEL_TRANSPORT_ID)
			tcp = agg->child[i];
	}
	if (!tcp) {
		finish(m, agg && agg->nchild ? agg->child[0]->id : STUB_AGGREGATOR_TRANSPORT_ID, ENOTCONN);
		return;
	}
	if (login) {
		report_status(m, login, 0);     /* JingleLoginTransportStatus.connectingToXmpp */
		if ((err = jingle_login(login)) != 0) {
			finish(m, login->id, err);
			return;
		}
	}
	m->carrier = tcp;
	if ((err = tcp_connect(m, tcp)) != 0) {
		finish(m, tcp->id, tcp->id == STUB_JINGLE_TUNNEL_TRANSPORT_ID ? EHOSTUNREACH : err);
		return;
	}
	if (ssh) {
		m->carrier = ssh;
		if ((err = ssh_open(ssh, &m->conn, report_status, m)) != 0) {
			finish(m, ssh->id, err);
			return;
		}
	}
	send_line(m, "HELLO %s %d %d %d", m->client->vnc ? "VNC" : "RDP",
		  m->client->vnc ? 0 : m->client->width, m->client->vnc ? 0 : m->client->height,
		  (int[]){ 8, 15, 16, 24 }[m->client->depth & 3]);
	if (m->client->resume) {
		char *e = escape(m->client->resume);
		send_line(m, "RESUME %s", e);
		free(e);
	}
}

/* Fills the frame buffer with one colour. */
static void paint(struct bitmap *b)
{
	unsigned char r = 0x3a, g = 0x6e, bl = 0xa5, px[4];
	int x, y, i;

	switch (b->format) {
	case 5: i = (r >> 3) << 10 | (g >> 3) << 5 | bl >> 3; px[0] = i; px[1] = i >> 8; break;
	case 6: i = (r >> 3) << 11 | (g >> 2) << 5 | bl >> 3; px[0] = i; px[1] = i >> 8; break;
	case 7: case 9: px[0] = r; px[1] = g; px[2] = bl; px[3] = 0xff; break;
	default: px[0] = bl; px[1] = g; px[2] = r; px[3] = 0xff; break;
	}
	for (y = 0; y < b->height; y++)
		for (x = 0; x < b->width; x++)
			memcpy(b->bits + y * b->stride + x * b->bpp, px, b->bpp);
}

static void ready(struct manager *m, const char *size)
{
	struct client *c = m->client;
	struct bitmap *slot = NULL;
	int w = c->width, h = c->height, bits = (int[]){ 8, 15, 16, 24 }[c->depth & 3];

	if (c->vnc && sscanf(size, "%d %d", &w, &h) != 2)
		w = 1024, h = 768;
	pthread_mutex_lock(&m->lock);
	m->ready = 1;
	pthread_mutex_unlock(&m->lock);
	report_state(m, STATE_CONNECTED);
	/* Blocks until Java's task stored the buffer; after release() the slot stays empty. */
	UPCALL(c->cb, RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferInitialize,
	       STUB_JLONG(c), w, h, bits == 15 ? 5 : bits == 24 ? 10 : 6, STUB_JLONG(&slot));
	if (!slot)
		return;
	m->bitmap = slot;
	paint(slot);
	UPCALL(c->cb, RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdatedFull, STUB_JLONG(c));
	send_line(m, "SCREEN %d %d %d", w, h, bits);
	UPCALL(c->clip, RDClipboardCallbackHandler_ClipboardInitialized, STUB_JLONG(c));
}

static int same(const char *a, const char *b)
{
	return strcmp(a ? a : "", b ? b : "") == 0;
}

static void print_job(struct manager *m, const char *text)
{
	struct handler *fs = m->client->fs;
	jboolean ok = JNI_FALSE;
	JNIEnv *env;
	jobject self;
	jstring s;
	char *body;
	FILE *f;

	UPCALL(fs, RDFileSystemCallbackHandlerWithPathSetter_FileSystemPrinterFileStartReceiving);
	if ((self = self_of(fs, &env))) {        /* Java sets fs->path through SetPathToReturn */
		ok = (*env)->CallStaticBooleanMethod(env, stub_jni_class,
			stub_directors[DIR_RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathWithPathSetter], self);
		done(env, self);
	}
	if (!ok || !fs || !fs->path || !(f = fopen(fs->path, "w")))
		return;
	body = unescape(text);
	fputs(body, f);
	fclose(f);
	free(body);
	s = jstr(fs->path);
	UPCALL(fs, RDFileSystemCallbackHandlerWithPathSetter_FileSystemPrinterFileReceived, s, 0);
	drop(s);
}

static void audio(struct manager *m, const char *args)
{
	struct client *c = m->client;
	struct packet p = { 0 };
	int n = 0, i;
	unsigned int byte;

	if (sscanf(args, "%d %d %d %n", &p.rate, &p.channels, &p.bits, &n) < 3 || !n)
		return;
	p.bytes = malloc(strlen(args + n) / 2 + 1);
	for (i = 0; sscanf(args + n + 2 * i, "%2x", &byte) == 1; i++)
		p.bytes[i] = byte;
	p.sample_len = i;
	if (!m->sound) {
		m->sound = 1;
		UPCALL(c->audio, RDAudioCallbackHandler_SoundInitialize, STUB_JLONG(c));
		UPCALL(c->audio, RDAudioCallbackHandler_SoundSetPlayerCallback, STUB_JLONG(&m->player));
	}
	UPCALL(c->audio, RDAudioCallbackHandler_SoundPlayPacket, STUB_JLONG(c), STUB_JLONG(&p));
	free(p.bytes);
}

static void handle_line(struct manager *m, char *line)
{
	struct client *c = m->client;
	char *rest = strchr(line, ' '), *user, *text;
	int code, detail, n = 0;

	if (rest)
		*rest++ = '\0';
	else
		rest = "";
	if (!m->ready && (!strcmp(line, "PASSWORD") || !strcmp(line, "LOGIN"))) {
		user = NULL;
		if (line[0] == 'L' && (text = strchr(rest, ' '))) {
			user = rest;
			*text = '\0';
			rest = text + 1;
		}
		text = unescape(rest);
		code = same(text, c->password) && (line[0] == 'P' || same(user, c->user));
		free(text);
		send_line(m, code ? "AUTH OK" : "AUTH FAILED");
		if (!code)
			protocol_error(m, c->vnc ? (line[0] == 'L' ? STUB_VncErrorIncorrectPasswordOrPasswordRequiredWithUserName
						  : STUB_VncErrorIncorrectPasswordOrPasswordRequired)
				       : STUB_rdpcNlaAuthenticationFailure, 0, NULL);
	} else if (!m->ready && !strcmp(line, "READY")) {
		ready(m, rest);
	} else if (!strcmp(line, "ERROR") && sscanf(rest, "%d %d %n", &code, &detail, &n) >= 2) {
		text = n ? unescape(rest + n) : NULL;
		protocol_error(m, code, detail, text);
		free(text);
	} else if (!strcmp(line, "CLOSE")) {
		finish(m, 0, 0);
	} else if (!m->ready) {
		return;
	} else if (!strcmp(line, "CLIPBOARD")) {
		free(m->remote_text);
		m->remote_text = unescape(rest);
		UPCALL(c->clip, RDClipboardCallbackHandler_ClipboardRemoteTextAvailable, STUB_JLONG(c));
	} else if (!strcmp(line, "PRINT") && !c->vnc && c->printer) {
		print_job(m, rest);
	} else if (!strcmp(line, "AUDIO") && !c->vnc && c->audio_mode == RDP_AUDIO_ON_CLIENT) {
		audio(m, rest);
	} else if (!strcmp(line, "RECONNECT") && !c->vnc) {
		free(c->cookie);
		c->cookie = unescape(rest);
		protocol_error(m, STUB_rdpcProtocolReconnectRequired, 0, NULL);
	}
}

static void read_conn(struct manager *m)
{
	char *nl;
	ssize_t n = conn_read(m, m->in + m->in_len, IN_MAX - 1 - m->in_len);

	if (n < 0 && errno == EAGAIN) {
		wait_fd(m->pump, m->conn.fd, POLLIN, m->conn.ssh ? 100 : -1);
		return;
	}
	if (n <= 0) {
		finish(m, m->carrier->id, n == 0 ? ECONNRESET : errno);
		return;
	}
	m->in_len += n;
	m->in[m->in_len] = '\0';
	while (m->conn.fd >= 0 && (nl = strchr(m->in, '\n'))) {
		*nl = '\0';
		if (nl > m->in && nl[-1] == '\r')
			nl[-1] = '\0';
		handle_line(m, m->in);
		m->in_len -= nl + 1 - m->in;
		memmove(m->in, nl + 1, m->in_len + 1);
	}
	if (m->in_len == IN_MAX - 1)
		m->in_len = 0;  /* a line too long: dropped */
}

static void run_job(struct job *j)
{
	struct manager *m = j->m;
	struct client *c = m->client;
	struct data d = { 0 };
	jstring s;
	char *e;

	switch (j->what) {
	case J_START:
		start(m);
		break;
	case J_END:
		if (m->ready && !m->failed)
			send_line(m, "BYE");
		finish(m, 0, 0);
		break;
	case J_LINE:
		if (m->ready && !m->failed)
			send_line(m, "%s", j->line);
		break;
	case J_CLIP_LOCAL:
		if (!m->ready || m->failed)
			break;
		UPCALL(c->clip, RDClipboardCallbackHandler_ClipboardLocalText, STUB_JLONG(c), STUB_JLONG(&d));
		if (d.bytes) {
			e = escape(d.bytes);
			send_line(m, "CLIPBOARD %s", e);
			free(e);
			free(d.bytes);
		}
		break;
	case J_CLIP_GET:
		s = jstr(m->remote_text);
		UPCALL(c->clip, RDClipboardCallbackHandler_ClipboardRemoteText, STUB_JLONG(c), s);
		drop(s);
		break;
	}
}

static void *pump_main(void *arg)
{
	struct pump *p = arg;
	struct job *j;
	int quit;

	for (;;) {
		pthread_mutex_lock(&p->lock);
		j = p->head;
		if (j && !(p->head = j->next))
			p->tail = NULL;
		quit = p->quit;
		pthread_mutex_unlock(&p->lock);
		if (quit) {
			free(j ? j->line : NULL);
			free(j);
			if (!j)
				break;
		} else if (j) {
			run_job(j);
			free(j->line);
			free(j);
		} else if (p->active && p->active->conn.fd >= 0)
			read_conn(p->active);
		else
			wait_fd(p, -1, 0, -1);
	}
	if (p->active)
		conn_close(p->active);
	return NULL;
}

static void post(struct manager *m, int what, char *line)
{
	struct job *j;

	if (!m || !m->pump || !(j = calloc(1, sizeof(*j))))
		return;
	j->m = m;
	j->what = what;
	j->line = line;
	pthread_mutex_lock(&m->pump->lock);
	if (m->pump->tail)
		m->pump->tail->next = j;
	else
		m->pump->head = j;
	m->pump->tail = j;
	pthread_mutex_unlock(&m->pump->lock);
	wake(m->pump);
}

/* ---- MessagePumpLibevent ---- */

static jlong new_pump(JNIEnv *env, jclass cls)
{
	struct pump *p = calloc(1, sizeof(*p));

	pthread_mutex_init(&p->lock, NULL);
	if (pipe2(p->wake, O_NONBLOCK | O_CLOEXEC) < 0)
		p->wake[0] = p->wake[1] = -1;
	p->tcp.id = STUB_TCP_TRANSPORT_ID;
	p->tcp.pump_owned = 1;
	return STUB_JLONG(p);
}

static void pump_start(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	struct pump *p = STUB_PTR(ptr);

	if (stub_check_ptr(env, ptr) && !p->running)
		p->running = pthread_create(&p->thread, NULL, pump_main, p) == 0;
}

static void pump_quit(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	struct pump *p = STUB_PTR(ptr);
	struct manager *m;

	if (!stub_check_ptr(env, ptr))
		return;
	pthread_mutex_lock(&p->lock);
	p->quit = 1;
	m = p->active;
	pthread_mutex_unlock(&p->lock);
	if (m) {        /* interrupts a connect or an SSH exchange */
		pthread_mutex_lock(&m->lock);
		if (m->conn.fd >= 0)
			shutdown(m->conn.fd, SHUT_RDWR);
		pthread_mutex_unlock(&m->lock);
	}
	wake(p);
	if (p->running && !pthread_equal(p->thread, pthread_self()))
		pthread_join(p->thread, NULL);
	p->running = 0;
}

static void delete_pump(JNIEnv *env, jclass cls, jlong ptr)
{
	struct pump *p = STUB_PTR(ptr);

	if (!p)
		return;
	pump_quit(env, cls, ptr, NULL);
	close(p->wake[0]);
	close(p->wake[1]);
	free(p->tcp.host);
	free(p);
}

static jlong pump_tcp(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	return stub_check_ptr(env, ptr) ? STUB_JLONG(&((struct pump *)STUB_PTR(ptr))->tcp) : 0;
}

/* Every object is its own base class: an upcast gives the same address. */
static jlong upcast(JNIEnv *env, jclass cls, jlong ptr)
{
	return ptr;
}

/* ---- transports ---- */

static jlong new_aggregator(JNIEnv *env, jclass cls)
{
	struct transport *t = calloc(1, sizeof(*t));

	t->id = STUB_AGGREGATOR_TRANSPORT_ID;
	return STUB_JLONG(t);
}

static void free_transport(struct transport *t)
{
	int i;

	if (!t || t->pump_owned)
		return;
	for (i = 0; i < t->nchild; i++)
		free_transport(t->child[i]);
	free(t->host);
	free(t->user);
	free(t->password);
	free(t->fwd_host);
	free(t);
}

static void delete_transport(JNIEnv *env, jclass cls, jlong ptr)
{
	free_transport(STUB_PTR(ptr));
}

static void add_transport(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong child, jobject co)
{
	struct transport *t = STUB_PTR(ptr);

	if (stub_check_ptr(env, ptr) && stub_check_ptr(env, child) && t->nchild < 4)
		t->child[t->nchild++] = STUB_PTR(child);
}

static jint num_transports(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	return stub_check_ptr(env, ptr) ? ((struct transport *)STUB_PTR(ptr))->nchild : 0;
}

static jlong get_transport(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint i)
{
	struct transport *t = STUB_PTR(ptr);

	return stub_check_ptr(env, ptr) && i >= 0 && i < t->nchild ? STUB_JLONG(t->child[i]) : 0;
}

static jint transport_id(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	return stub_check_ptr(env, ptr) ? ((struct transport *)STUB_PTR(ptr))->id : 0;
}

static void tcp_set_address(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring host, jint port)
{
	struct transport *t = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	set_string(&t->host, env, host);
	t->port = port;
}

/* ---- SessionManager ---- */

static jlong new_manager(JNIEnv *env, jclass cls)
{
	struct manager *m = calloc(1, sizeof(*m));

	pthread_mutex_init(&m->lock, NULL);
	m->conn.fd = -1;
	return STUB_JLONG(m);
}

static void delete_manager(JNIEnv *env, jclass cls, jlong ptr)
{
	struct manager *m = STUB_PTR(ptr);

	if (!m)
		return;
	if (m->client && m->client->mgr == m)
		m->client->mgr = NULL;
	conn_close(m);
	free(m->remote_text);
	free(m);
}

static void manager_init(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong transport, jobject to,
			 jlong client, jobject co, jlong pump, jobject po, jlong handler, jobject ho)
{
	struct manager *m = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	m->transport = STUB_PTR(transport);
	m->client = STUB_PTR(client);
	m->pump = STUB_PTR(pump);
	m->update = STUB_PTR(handler);
	if (m->client)
		m->client->mgr = m;
}

static void start_session(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	struct manager *m = STUB_PTR(ptr);
	int first;

	if (!stub_check_ptr(env, ptr) || !m->client || !m->pump)
		return;
	pthread_mutex_lock(&m->lock);
	first = !m->started;
	m->started = 1;
	pthread_mutex_unlock(&m->lock);
	if (first)
		post(m, J_START, NULL);
}

static void end_session(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	struct manager *m = STUB_PTR(ptr);
	int go;

	if (!stub_check_ptr(env, ptr))
		return;
	pthread_mutex_lock(&m->lock);
	go = m->started && !m->ended && !m->ending;
	m->ending |= go;
	if (go && !m->ready && m->conn.fd >= 0)
		shutdown(m->conn.fd, SHUT_RDWR);        /* a connect or SSH exchange in progress */
	pthread_mutex_unlock(&m->lock);
	if (go)
		post(m, J_END, NULL);
}

static jint manager_state(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	struct manager *m = STUB_PTR(ptr);
	jint state;

	if (!stub_check_ptr(env, ptr))
		return 0;
	pthread_mutex_lock(&m->lock);
	state = m->state;
	pthread_mutex_unlock(&m->lock);
	return state;
}

static void transport_error(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong id, jlong code)
{
	struct manager *m = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr) || !stub_check_ptr(env, id) || !stub_check_ptr(env, code))
		return;
	pthread_mutex_lock(&m->lock);
	*(int *)STUB_PTR(id) = m->err_id;
	*(int *)STUB_PTR(code) = m->err_code;
	pthread_mutex_unlock(&m->lock);
}

/* ---- RDPProtocol and VNCProtocol ---- */

static jlong new_client(int vnc)
{
	struct client *c = calloc(1, sizeof(*c));

	c->vnc = vnc;
	c->depth = 2;           /* RDColorDepth.DEPTH_16BIT */
	return STUB_JLONG(c);
}

static jlong new_rdp(JNIEnv *env, jclass cls)
{
	return new_client(0);
}

static jlong new_vnc(JNIEnv *env, jclass cls)
{
	return new_client(1);
}

static void delete_client(JNIEnv *env, jclass cls, jlong ptr)
{
	struct client *c = STUB_PTR(ptr);

	if (!c)
		return;
	if (c->mgr)
		c->mgr->client = NULL;
	free(c->user);
	free(c->password);
	free(c->resume);
	free(c->cookie);
	free(c);
}

#define CLIENT(c) struct client *c = STUB_PTR(ptr); if (!stub_check_ptr(env, ptr)) return

static void client_ignore_int(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint v) {}
static void client_ignore_ptr(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong v, jobject vo) {}
static void client_ignore_str(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring s) {}
static void client_ignore_strs(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring a, jstring b) {}
static void client_ignore_bool(JNIEnv *env, jclass cls, jlong ptr, jobject o, jboolean v) {}
static void client_ignore_layout(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint id, jlong flags) {}

static void rdp_screen(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint w, jint h, jint depth)
{
	CLIENT(c);
	c->width = w;
	c->height = h;
	c->depth = depth;
}

static void vnc_depth(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint depth)
{
	CLIENT(c);
	c->depth = depth;
}

/* The app passes (login, LOGIN, domain, password), whatever the binding names them. */
static void rdp_credentials(JNIEnv *env, jclass cls, jlong ptr, jobject o,
			    jstring user, jstring upper, jstring domain, jstring password)
{
	CLIENT(c);
	set_string(&c->user, env, user);
	set_string(&c->password, env, password);
}

static void rdp_printer(JNIEnv *env, jclass cls, jlong ptr, jobject o, jboolean on)
{
	CLIENT(c);
	c->printer = on;
}

static void rdp_audio(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint mode, jint filter, jint accel)
{
	CLIENT(c);
	c->audio_mode = mode;
}

static void vnc_user(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring s)
{
	CLIENT(c);
	set_string(&c->user, env, s);
}

static void vnc_password(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring s)
{
	CLIENT(c);
	set_string(&c->password, env, s);
}

static void set_handler(JNIEnv *env, jlong ptr, struct handler **field, jlong h)
{
	if (stub_check_ptr(env, ptr))
		*field = STUB_PTR(h);
}

#define SETTER(name, field) \
	static void name(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong h, jobject ho) \
	{ set_handler(env, ptr, &((struct client *)STUB_PTR(ptr))->field, h); }
SETTER(set_callback, cb)
SETTER(set_audio, audio)
SETTER(set_clipboard, clip)
SETTER(set_input, input)
SETTER(set_fs, fs)

static void mouse(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint x, jint y, jlong flags)
{
	char *line;

	CLIENT(c);
	if (asprintf(&line, "MOUSE %d %d %ld", x, y, (long)flags) >= 0)
		post(c->mgr, J_LINE, line);
}

static void key(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint sym, jlong dir)
{
	char *line;

	CLIENT(c);
	if (asprintf(&line, "KEY %d %ld", sym, (long)dir) >= 0)
		post(c->mgr, J_LINE, line);
}

static void pause_updates(JNIEnv *env, jclass cls, jlong ptr, jobject o, jboolean on)
{
	CLIENT(c);
	post(c->mgr, J_LINE, strdup(on ? "PAUSE 1" : "PAUSE 0"));
}

static void clip_local(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	CLIENT(c);
	post(c->mgr, J_CLIP_LOCAL, NULL);
}

static void clip_get(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	CLIENT(c);
	post(c->mgr, J_CLIP_GET, NULL);
}

static jint get_resume(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong data, jobject d)
{
	struct client *c = STUB_PTR(ptr);
	struct data *b = STUB_PTR(data);

	if (!stub_check_ptr(env, ptr) || !stub_check_ptr(env, data))
		return 0;
	free(b->bytes);
	b->bytes = c->cookie ? strdup(c->cookie) : NULL;
	b->len = c->cookie ? (long)strlen(c->cookie) : 0;
	return b->bytes != NULL;
}

static jint set_resume(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong data, jobject d)
{
	struct client *c = STUB_PTR(ptr);
	struct data *b = STUB_PTR(data);

	if (!stub_check_ptr(env, ptr) || !stub_check_ptr(env, data))
		return 0;
	free(c->resume);
	c->resume = b->bytes ? strdup(b->bytes) : NULL;
	return 1;
}

/* ---- the callback handlers' native halves ---- */

static jlong new_handler(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(struct handler)));
}

static void delete_handler(JNIEnv *env, jclass cls, jlong ptr)
{
	struct handler *h = STUB_PTR(ptr);

	if (!h)
		return;
	if (h->self && h->weak)
		(*env)->DeleteWeakGlobalRef(env, h->self);
	else if (h->self)
		(*env)->DeleteGlobalRef(env, h->self);
	free(h->path);
	free(h);
}

/* As SWIG's JObjectWrapper: a weak reference unless Java gave up the object. */
static void director_connect(JNIEnv *env, jclass cls, jobject self, jlong ptr, jboolean own, jboolean weak)
{
	struct handler *h = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	h->weak = weak || !own;
	h->self = h->weak ? (*env)->NewWeakGlobalRef(env, self) : (*env)->NewGlobalRef(env, self);
}

static void set_path(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring path)
{
	if (stub_check_ptr(env, ptr))
		set_string(&((struct handler *)STUB_PTR(ptr))->path, env, path);
}

/* The base bodies Java's overrides chain to: nothing to do here. */
static void clip_local_base(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong c, jobject co, jlong d, jobject dobj) {}
static void player_update(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong played) {}
static void mouse_position_base(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong c, jobject co, jlong x, jlong y) {}

/* ---- BitmapBuffer, DataBuffer, AudioPlaybackPacket ---- */

static jlong new_bitmap(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(struct bitmap)));
}

static void release_bitmap(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	struct bitmap *b = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	free(b->bits);
	b->bits = NULL;
}

static void delete_bitmap(JNIEnv *env, jclass cls, jlong ptr)
{
	struct bitmap *b = STUB_PTR(ptr);

	if (b)
		free(b->bits);
	free(b);
}

static void bitmap_init(JNIEnv *env, jclass cls, jlong ptr, jobject o, jlong w, jlong h, jint format)
{
	struct bitmap *b = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	b->width = w;
	b->height = h;
	b->format = format;
	b->bpp = format >= 5 && format <= 6 ? 2 : format >= 7 && format <= 8 ? 3 : format == 4 ? 1 : 4;
	b->stride = w * b->bpp;
	free(b->bits);
	b->bits = calloc(h > 0 ? h : 1, b->stride > 0 ? b->stride : 1);
}

#define BITMAP_GET(name, type, expr) \
	static type name(JNIEnv *env, jclass cls, jlong ptr, jobject o) \
	{ struct bitmap *b = STUB_PTR(ptr); return stub_check_ptr(env, ptr) ? (type)(expr) : 0; }
BITMAP_GET(bitmap_width, jlong, b->width)
BITMAP_GET(bitmap_height, jlong, b->height)
BITMAP_GET(bitmap_stride, jlong, b->stride)
BITMAP_GET(bitmap_bpp, jlong, b->bpp)
BITMAP_GET(bitmap_format, jint, b->format)
BITMAP_GET(bitmap_bits, jlong, STUB_JLONG(b->bits))

static void bitmap_ptr_assign(JNIEnv *env, jclass cls, jlong slot, jlong b, jobject bo)
{
	if (stub_check_ptr(env, slot))
		*(struct bitmap **)STUB_PTR(slot) = STUB_PTR(b);
}

static jlong bitmap_ptr_value(JNIEnv *env, jclass cls, jlong slot)
{
	return stub_check_ptr(env, slot) ? STUB_JLONG(*(struct bitmap **)STUB_PTR(slot)) : 0;
}

static jlong new_data(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(struct data)));
}

static void data_free(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	struct data *d = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	free(d->bytes);
	d->bytes = NULL;
	d->len = 0;
}

static void delete_data(JNIEnv *env, jclass cls, jlong ptr)
{
	if (ptr)
		data_free(env, cls, ptr, NULL);
	free(STUB_PTR(ptr));
}

/* A null string leaves the buffer empty. */
static void data_copy_string(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring s)
{
	struct data *d = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	set_string(&d->bytes, env, s);
	d->len = d->bytes ? (long)strlen(d->bytes) : 0;
}

static jlong data_bytes(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	return stub_check_ptr(env, ptr) ? STUB_JLONG(((struct data *)STUB_PTR(ptr))->bytes) : 0;
}

static jlong data_len(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	return stub_check_ptr(env, ptr) ? ((struct data *)STUB_PTR(ptr))->len : 0;
}

static jlong new_packet(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(struct packet)));
}

static void delete_packet(JNIEnv *env, jclass cls, jlong ptr)
{
	free(STUB_PTR(ptr));
}

#define PACKET_FIELD(get, set, field) \
	static jint get(JNIEnv *env, jclass cls, jlong ptr, jobject o) \
	{ return stub_check_ptr(env, ptr) ? ((struct packet *)STUB_PTR(ptr))->field : 0; } \
	static void set(JNIEnv *env, jclass cls, jlong ptr, jobject o, jint v) \
	{ if (stub_check_ptr(env, ptr)) ((struct packet *)STUB_PTR(ptr))->field = v; }
PACKET_FIELD(packet_len, packet_set_len, sample_len)
PACKET_FIELD(packet_rate, packet_set_rate, rate)
PACKET_FIELD(packet_channels, packet_set_channels, channels)
PACKET_FIELD(packet_bits, packet_set_bits, bits)

/* Copies the raw packet's PCM bytes into out and its format into the Java packet. */
static jint decode_packet(JNIEnv *env, jclass cls, jlong raw, jlong ptr, jobject o, jbyteArray out, jint max)
{
	struct packet *in = STUB_PTR(raw), *p = STUB_PTR(ptr);
	jint n;

	if (!stub_check_ptr(env, raw) || !stub_check_ptr(env, ptr) || !out)
		return 0;
	n = in->sample_len < max ? in->sample_len : max;
	(*env)->SetByteArrayRegion(env, out, 0, n, (const jbyte *)in->bytes);
	*p = *in;
	p->sample_len = n;
	p->bytes = NULL;
	return n;
}

#define T(name) STUB_CLS(name)
#define HANDLER_NATIVES(name) \
	STUB_NATIVE("new_" name, "()J", new_handler), \
	STUB_NATIVE("delete_" name, "(J)V", delete_handler), \
	STUB_NATIVE(name "_director_connect", "(" T(name) "JZZ)V", director_connect)
#define CLIENT_NATIVES(name) \
	STUB_NATIVE(name "_SWIGUpcast", "(J)J", upcast), \
	STUB_NATIVE("delete_" name, "(J)V", delete_client), \
	STUB_NATIVE(name "_Init", "(J" T(name) "J" T("MessagePump") ")V", client_ignore_ptr), \
	STUB_NATIVE(name "_SendMouseEvent", "(J" T(name) "IIJ)V", mouse), \
	STUB_NATIVE(name "_SendKeyChar", "(J" T(name) "IJ)V", key), \
	STUB_NATIVE(name "_SuppressScreenUpdates", "(J" T(name) "Z)V", pause_updates), \
	STUB_NATIVE(name "_SendClipboardLocalTextAvailable", "(J" T(name) ")V", clip_local), \
	STUB_NATIVE(name "_SendClipboardGetRemoteText", "(J" T(name) ")V", clip_get), \
	STUB_NATIVE(name "_SetKeyboardLayout", "(J" T(name) "IJ)V", client_ignore_layout)

static const JNINativeMethod methods[] = {
	STUB_NATIVE("new_MessagePumpLibevent", "()J", new_pump),
	STUB_NATIVE("delete_MessagePumpLibevent", "(J)V", delete_pump),
	STUB_NATIVE("MessagePumpLibevent_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("MessagePumpLibevent_CreatePumpThread", "(J" T("MessagePumpLibevent") ")V", pump_start),
	STUB_NATIVE("MessagePump_CreatePumpThread", "(J" T("MessagePump") ")V", pump_start),
	STUB_NATIVE("MessagePumpLibevent_Quit", "(J" T("MessagePumpLibevent") ")V", pump_quit),
	STUB_NATIVE("MessagePump_Quit", "(J" T("MessagePump") ")V", pump_quit),
	STUB_NATIVE("MessagePumpLibevent_GetTcpTransport", "(J" T("MessagePumpLibevent") ")J", pump_tcp),
	STUB_NATIVE("MessagePump_GetTcpTransport", "(J" T("MessagePump") ")J", pump_tcp),

	STUB_NATIVE("new_TransportAggregator", "()J", new_aggregator),
	STUB_NATIVE("delete_TransportAggregator", "(J)V", delete_transport),
	STUB_NATIVE("TransportAggregator_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("TransportAggregator_AddTransport", "(J" T("TransportAggregator") "J" T("TransportBase") ")V", add_transport),
	STUB_NATIVE("TransportAggregator_GetNumTransports", "(J" T("TransportAggregator") ")I", num_transports),
	STUB_NATIVE("TransportAggregator_GetTransport", "(J" T("TransportAggregator") "I)J", get_transport),
	STUB_NATIVE("TransportAggregator_GetID", "(J" T("TransportAggregator") ")I", transport_id),
	STUB_NATIVE("TransportBase_GetID", "(J" T("TransportBase") ")I", transport_id),
	STUB_NATIVE("TcpTransport_GetID", "(J" T("TcpTransport") ")I", transport_id),
	STUB_NATIVE("TcpTransport_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("TcpTransport_SetAddress", "(J" T("TcpTransport") "Ljava/lang/String;I)V", tcp_set_address),

	STUB_NATIVE("new_SessionManager", "()J", new_manager),
	STUB_NATIVE("delete_SessionManager", "(J)V", delete_manager),
	STUB_NATIVE("SessionManager_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("SessionManager_Init", "(J" T("SessionManager") "J" T("TransportBase") "J" T("ProtocolBase")
		    "J" T("MessagePump") "J" T("SessionUpdateHandler") ")V", manager_init),
	STUB_NATIVE("SessionManager_StartSession", "(J" T("SessionManager") ")V", start_session),
	STUB_NATIVE("SessionManager_EndSession", "(J" T("SessionManager") ")V", end_session),
	STUB_NATIVE("SessionManager_GetState", "(J" T("SessionManager") ")I", manager_state),
	STUB_NATIVE("SessionManager_GetTransportErrorCode", "(J" T("SessionManager") "JJ)V", transport_error),

	STUB_NATIVE("new_RDPProtocol", "()J", new_rdp),
	CLIENT_NATIVES("RDPProtocol"),
	STUB_NATIVE("RDPProtocol_SetScreenProperties", "(J" T("RDPProtocol") "III)V", rdp_screen),
	STUB_NATIVE("RDPProtocol_SetConsoleSession", "(J" T("RDPProtocol") "I)V", client_ignore_int),
	STUB_NATIVE("RDPProtocol_SetPerformanceFlags", "(J" T("RDPProtocol") "I)V", client_ignore_int),
	STUB_NATIVE("RDPProtocol_SetMonitorCount", "(J" T("RDPProtocol") "I)V", client_ignore_int),
	STUB_NATIVE("RDPProtocol_SetInitialNumLockState", "(J" T("RDPProtocol") "Z)V", client_ignore_bool),
	STUB_NATIVE("RDPProtocol_SetPrinterRedirection", "(J" T("RDPProtocol") "Z)V", rdp_printer),
	STUB_NATIVE("RDPProtocol_SetUseRDPSecurityOverNLA", "(J" T("RDPProtocol") "Z)V", client_ignore_bool),
	STUB_NATIVE("RDPProtocol_SetUseSmallGdiMemoryCache", "(J" T("RDPProtocol") "Z)V", client_ignore_bool),
	STUB_NATIVE("RDPProtocol_SetDisableBitmapCaching", "(J" T("RDPProtocol") "Z)V", client_ignore_bool),
	STUB_NATIVE("RDPProtocol_SetAudioPlayback", "(J" T("RDPProtocol") "III)V", rdp_audio),
	STUB_NATIVE("RDPProtocol_SetClientName", "(J" T("RDPProtocol") "Ljava/lang/String;)V", client_ignore_str),
	STUB_NATIVE("RDPProtocol_SetSslHostName", "(J" T("RDPProtocol") "Ljava/lang/String;)V", client_ignore_str),
	STUB_NATIVE("RDPProtocol_SetAlternateShell", "(J" T("RDPProtocol") "Ljava/lang/String;Ljava/lang/String;)V", client_ignore_strs),
	STUB_NATIVE("RDPProtocol_SetCredentials", "(J" T("RDPProtocol")
		    "Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", rdp_credentials),
	STUB_NATIVE("RDPProtocol_GetResumeState", "(J" T("RDPProtocol") "J" T("DataBuffer") ")I", get_resume),
	STUB_NATIVE("RDPProtocol_SetResumeState", "(J" T("RDPProtocol") "J" T("DataBuffer") ")I", set_resume),
	STUB_NATIVE("ProtocolBase_GetResumeState", "(J" T("ProtocolBase") "J" T("DataBuffer") ")I", get_resume),
	STUB_NATIVE("ProtocolBase_SetResumeState", "(J" T("ProtocolBase") "J" T("DataBuffer") ")I", set_resume),

	STUB_NATIVE("new_VNCProtocol", "()J", new_vnc),
	CLIENT_NATIVES("VNCProtocol"),
	STUB_NATIVE("VNCProtocol_SetColorDepth", "(J" T("VNCProtocol") "I)V", vnc_depth),
	STUB_NATIVE("VNCProtocol_SetPreferedVncAuth", "(J" T("VNCProtocol") "I)V", client_ignore_int),
	STUB_NATIVE("VNCProtocol_SetUsername", "(J" T("VNCProtocol") "Ljava/lang/String;)V", vnc_user),
	STUB_NATIVE("VNCProtocol_SetPassword", "(J" T("VNCProtocol") "Ljava/lang/String;)V", vnc_password),

	STUB_NATIVE("RDClientBase_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("RDClientBase_SetCallbackHandler", "(J" T("RDClientBase") "J" T("RDClientCallbackHandler") ")V", set_callback),
	STUB_NATIVE("RDClientBase_SetAudioCallbackHandler", "(J" T("RDClientBase") "J" T("RDAudioCallbackHandler") ")V", set_audio),
	STUB_NATIVE("RDClientBase_SetClipboardCallbackHandler", "(J" T("RDClientBase") "J" T("RDClipboardCallbackHandler") ")V", set_clipboard),
	STUB_NATIVE("RDClientBase_SetServerInputCallbackHandler", "(J" T("RDClientBase") "J" T("RDServerInputCallbackHandler") ")V", set_input),
	STUB_NATIVE("RDClientBase_SetFileSystemCallbackHandler", "(J" T("RDClientBase") "J" T("RDFileSystemCallbackHandler") ")V", set_fs),
	STUB_NATIVE("RDClientBase_SendMouseEvent", "(J" T("RDClientBase") "IIJ)V", mouse),
	STUB_NATIVE("RDClientBase_SendKeyChar", "(J" T("RDClientBase") "IJ)V", key),
	STUB_NATIVE("RDClientBase_SuppressScreenUpdates", "(J" T("RDClientBase") "Z)V", pause_updates),
	STUB_NATIVE("RDClientBase_SendClipboardLocalTextAvailable", "(J" T("RDClientBase") ")V", clip_local),
	STUB_NATIVE("RDClientBase_SendClipboardGetRemoteText", "(J" T("RDClientBase") ")V", clip_get),

	HANDLER_NATIVES("SessionUpdateHandler"),
	HANDLER_NATIVES("RDClientCallbackHandlerWithoutUpdateRects"),
	HANDLER_NATIVES("RDAudioCallbackHandler"),
	HANDLER_NATIVES("RDClipboardCallbackHandler"),
	HANDLER_NATIVES("RDServerInputCallbackHandler"),
	HANDLER_NATIVES("RDFileSystemCallbackHandlerWithPathSetter"),
	STUB_NATIVE("RDClientCallbackHandlerWithoutUpdateRects_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("RDFileSystemCallbackHandlerWithPathSetter_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("RDFileSystemCallbackHandlerWithPathSetter_SetPathToReturn",
		    "(J" T("RDFileSystemCallbackHandlerWithPathSetter") "Ljava/lang/String;)V", set_path),
	STUB_NATIVE("RDClipboardCallbackHandler_ClipboardLocalTextSwigExplicitRDClipboardCallbackHandler",
		    "(J" T("RDClipboardCallbackHandler") "J" T("RDClientBase") "J" T("DataBuffer") ")V", clip_local_base),
	STUB_NATIVE("RDServerInputCallbackHandler_ServerInputSetMousePositionSwigExplicitRDServerInputCallbackHandler",
		    "(J" T("RDServerInputCallbackHandler") "J" T("RDClientBase") "JJ)V", mouse_position_base),
	STUB_NATIVE("RDAudioPlayerCallback_SoundPlayerUpdate", "(J" T("RDAudioPlayerCallback") "J)V", player_update),

	STUB_NATIVE("new_BitmapBuffer", "()J", new_bitmap),
	STUB_NATIVE("delete_BitmapBuffer", "(J)V", delete_bitmap),
	STUB_NATIVE("BitmapBuffer_Init", "(J" T("BitmapBuffer") "JJI)V", bitmap_init),
	STUB_NATIVE("BitmapBuffer_ReleaseBuffer", "(J" T("BitmapBuffer") ")V", release_bitmap),
	STUB_NATIVE("BitmapBuffer_GetWidth", "(J" T("BitmapBuffer") ")J", bitmap_width),
	STUB_NATIVE("BitmapBuffer_GetHeight", "(J" T("BitmapBuffer") ")J", bitmap_height),
	STUB_NATIVE("BitmapBuffer_GetBytesPerRow", "(J" T("BitmapBuffer") ")J", bitmap_stride),
	STUB_NATIVE("BitmapBuffer_GetBytesPerPixel", "(J" T("BitmapBuffer") ")J", bitmap_bpp),
	STUB_NATIVE("BitmapBuffer_GetFormat", "(J" T("BitmapBuffer") ")I", bitmap_format),
	STUB_NATIVE("BitmapBuffer_GetBitmap", "(J" T("BitmapBuffer") ")J", bitmap_bits),
	STUB_NATIVE("BitmapBufferPtr_assign", "(JJ" T("BitmapBuffer") ")V", bitmap_ptr_assign),
	STUB_NATIVE("BitmapBufferPtr_value", "(J)J", bitmap_ptr_value),

	STUB_NATIVE("new_DataBuffer", "()J", new_data),
	STUB_NATIVE("delete_DataBuffer", "(J)V", delete_data),
	STUB_NATIVE("DataBuffer_Free", "(J" T("DataBuffer") ")V", data_free),
	STUB_NATIVE("DataBuffer_CopyCString", "(J" T("DataBuffer") "Ljava/lang/String;)V", data_copy_string),
	STUB_NATIVE("DataBuffer_data", "(J" T("DataBuffer") ")J", data_bytes),
	STUB_NATIVE("DataBuffer_dataLen", "(J" T("DataBuffer") ")J", data_len),

	STUB_NATIVE("new_AudioPlaybackPacket", "()J", new_packet),
	STUB_NATIVE("delete_AudioPlaybackPacket", "(J)V", delete_packet),
	STUB_NATIVE("AudioPlaybackPacket_sampleLen_get", "(J" T("AudioPlaybackPacket") ")I", packet_len),
	STUB_NATIVE("AudioPlaybackPacket_sampleLen_set", "(J" T("AudioPlaybackPacket") "I)V", packet_set_len),
	STUB_NATIVE("AudioPlaybackPacket_samplesPerSec_get", "(J" T("AudioPlaybackPacket") ")I", packet_rate),
	STUB_NATIVE("AudioPlaybackPacket_samplesPerSec_set", "(J" T("AudioPlaybackPacket") "I)V", packet_set_rate),
	STUB_NATIVE("AudioPlaybackPacket_numChannels_get", "(J" T("AudioPlaybackPacket") ")I", packet_channels),
	STUB_NATIVE("AudioPlaybackPacket_numChannels_set", "(J" T("AudioPlaybackPacket") "I)V", packet_set_channels),
	STUB_NATIVE("AudioPlaybackPacket_bitsPerSample_get", "(J" T("AudioPlaybackPacket") ")I", packet_bits),
	STUB_NATIVE("AudioPlaybackPacket_bitsPerSample_set", "(J" T("AudioPlaybackPacket") "I)V", packet_set_bits),
	STUB_NATIVE("DecodePacket", "(JJ" T("AudioPlaybackPacket") "[BI)I", decode_packet),
};

int register_session(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, methods, STUB_COUNT(methods));
}
