/*
 * Stand-in for the missing native remote-desktop library (libjni): the
 * sign-in service's client (ConnectXmpp), its callback director
 * (ConnectXmppCallbacksImpl), the server info it answers with
 * (ConnectServerInfo) and the transports through it (JingleLoginTransport,
 * JingleTunnelTransport, SslTransport). It speaks no XMPP: the service is a
 * plain text file, the accounts file, whose path the system property
 * com.lantabex.android.jump.accountsFile gives (read when credentials are
 * set). One entry a line, fields separated by spaces, '#' starts a comment:
 *   account EMAIL PASSWORD
 *   computer NAME PROTOCOL HOST PORT OS [LOGIN]
 * A computer belongs to the account above it. PROTOCOL is a tunnel name (rdp,
 * vnc, vnc.tls), OS its os-type (win, mac, linux ...), LOGIN its user name
 * (DOMAIN\user on win). Its address is EMAIL/server.NAME (jid.c).
 *
 * Each client has a thread of its own (GetXmppThread), which does its work in
 * the order asked and makes the calls into Java. XmppLogin signs in there:
 * OnSigningIn, then, when the account has that password, OnSignOn and
 * OnStatusUpdate (online) for each of its computers; otherwise OnClose with a
 * reason XmppDialogHelper knows: 2 for an unknown account or a wrong
 * password, 13 when no file is named, 10 (the detail: errno) when it can't be
 * read, 1 (the detail: the line number) for a line that is none of the above.
 * XmppGetServerInfo, while signed in, answers OnServerInfo there. XmppStop
 * signs out and drops what the thread would still report of the sign-in
 * before.
 * The Jingle login transport needs the client signed in, or reconnect
 * credentials the service accepts (it does not sign the client in); the
 * tunnel is a TCP connection to the computer's HOST and PORT (session.c);
 * SslTransport passes the session through as it is.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include "session.h"
#include "consts.h"

#define ACCOUNTS_FILE_PROPERTY "com.lantabex.android.jump.accountsFile"
#define MAX_COMPUTERS 32
#define REASON_ERROR 1                  /* XmppDialogHelper: dialog 18 */
#define REASON_PASSWORD 2               /* dialog 15 */
#define REASON_UNREACHABLE 10           /* dialog 17 */
#define REASON_NO_SERVICE 13            /* dialog 16 */

struct xmpp_callbacks {
	jweak self;                 /* the Java director, held weakly as SWIG does */
	struct xmpp *x;             /* its client, NULL once unlinked; set under links and x->lock */
};

struct xmpp {
	struct xmpp_callbacks *callbacks;
	pthread_mutex_t lock;       /* the fields below */
	char *user, *resource, *password, *path;
	char *jid;                  /* user/resource of the last XmppLogin: what Jid() gives */
	char **old_jids;            /* the ones before, which earlier Jid()s may point at: freed with x */
	int n_old_jids;
	int signed_in, signing_in;
	int generation;             /* counted up by XmppLogin and XmppStop */
	pthread_t thread;
	pthread_cond_t wake;
	int running, quit;
	struct job *head, *tail;    /* the thread's work, in order */
};

struct computer {
	char name[128], protocol[16], host[256], os[16], login[256];
	int port;
};

struct server_info {
	char *jid;
	struct computer c;
};

/* Work for the client's thread, with copies of what it needs. */
struct job {
	struct job *next;
	void (*run)(struct job *);
	struct xmpp *x;
	int generation;
	char *user, *password, *path, *jid;
};

static char no_jid[] = "";

/* Guards the links between clients and callbacks objects; taken before any x->lock. */
static pthread_mutex_t links = PTHREAD_MUTEX_INITIALIZER;

/*
 * Calls SwigDirector_ConnectXmppCallbacksImpl_<dir> on x's director, if it is
 * still there: the reference is taken under x->lock, the call made without it.
 */
#define UPCALL(x, dir, ...) do { \
	JNIEnv *env_ = stub_env(); \
	jobject self_ = NULL; \
	if (env_) { \
		pthread_mutex_lock(&(x)->lock); \
		if ((x)->callbacks && (x)->callbacks->self) \
			self_ = (*env_)->NewLocalRef(env_, (x)->callbacks->self); \
		pthread_mutex_unlock(&(x)->lock); \
	} \
	if (self_) { \
		(*env_)->CallStaticVoidMethod(env_, stub_jni_class, \
			stub_directors[DIR_ConnectXmppCallbacksImpl_##dir], self_, ##__VA_ARGS__); \
		if ((*env_)->ExceptionCheck(env_)) { \
			(*env_)->ExceptionDescribe(env_); \
			(*env_)->ExceptionClear(env_); \
		} \
		(*env_)->DeleteLocalRef(env_, self_); \
	} \
} while (0)

static char *str_copy(const char *s)
{
	return s ? strdup(s) : NULL;
}

/*
 * Reads the accounts file at path for user's account: 0 when password (NULL:
 * any) is its password, with its computers in list (if not NULL; at most
 * MAX_COMPUTERS, their number in *n), else the reason the service closes
 * with, and its detail.
 */
static int read_account(const char *path, const char *user, const char *password,
			struct computer *list, int *n, int *detail)
{
	char line[1024], verb[16], email[256], pass[256];
	struct computer c;
	int lineno = 0, mine = 0, found = 0, at;
	FILE *f;

	*n = *detail = 0;
	if (!path || !*path)
		return REASON_NO_SERVICE;
	if (!(f = fopen(path, "r"))) {
		*detail = errno;
		return REASON_UNREACHABLE;
	}
	while (fgets(line, sizeof(line), f)) {
		lineno++;
		line[strcspn(line, "\r\n")] = '\0';
		at = strlen(line);
		if (sscanf(line, "%15s", verb) != 1 || verb[0] == '#')
			continue;
		if (!strcmp(verb, "account") && sscanf(line, "%*s %255s %255s", email, pass) == 2) {
			mine = user && !strcasecmp(email, user);
			found |= mine && (!password || !strcmp(pass, password));
		} else if (!strcmp(verb, "computer") &&
			   sscanf(line, "%*s %127s %15s %255s %d %15s %n", c.name, c.protocol, c.host,
				  &c.port, c.os, &at) == 5) {
			snprintf(c.login, sizeof(c.login), "%s", line + at);
			if (mine && list && *n < MAX_COMPUTERS)
				list[(*n)++] = c;
		} else {
			*detail = lineno;
			break;
		}
	}
	fclose(f);
	return *detail ? REASON_ERROR : found ? 0 : REASON_PASSWORD;
}

/* The computer whose address is jid, from the accounts file at path: 1, else 0. */
static int find_computer(const char *path, const char *jid, struct computer *out)
{
	struct computer list[MAX_COMPUTERS];
	const char *name = strchr(jid, '/');
	char *account = strndup(jid, strcspn(jid, "/"));
	int n = 0, detail, i;

	if (name && !strncmp(name + 1, STUB_SERVER_RESOURCE, strlen(STUB_SERVER_RESOURCE)) &&
	    read_account(path, account, NULL, list, &n, &detail) == 0)
		name += 1 + strlen(STUB_SERVER_RESOURCE);
	else
		n = 0;
	free(account);
	for (i = 0; i < n; i++)
		if (!strcmp(list[i].name, name)) {
			*out = list[i];
			return 1;
		}
	return 0;
}

/* ---- the client's thread ---- */

/* A job for x as it is now; x->lock held. */
static struct job *new_job(struct xmpp *x, void (*run)(struct job *), const char *jid)
{
	struct job *j = calloc(1, sizeof(*j));

	j->run = run;
	j->x = x;
	j->generation = x->generation;
	j->user = str_copy(x->user);
	j->password = str_copy(x->password);
	j->path = str_copy(x->path);
	j->jid = str_copy(jid);
	return j;
}

static void free_job(struct job *j)
{
	free(j->user);
	free(j->password);
	free(j->path);
	free(j->jid);
	free(j);
}

/* Whether nothing signed in or out since the job was made. */
static int current(struct job *j)
{
	int yes;

	pthread_mutex_lock(&j->x->lock);
	yes = j->generation == j->x->generation;
	pthread_mutex_unlock(&j->x->lock);
	return yes;
}

static void *xmpp_main(void *arg)
{
	struct xmpp *x = arg;
	struct job *j;

	for (;;) {
		pthread_mutex_lock(&x->lock);
		while (!x->head && !x->quit)
			pthread_cond_wait(&x->wake, &x->lock);
		if ((j = x->quit ? NULL : x->head) && !(x->head = j->next))
			x->tail = NULL;
		pthread_mutex_unlock(&x->lock);
		if (!j)
			break;
		j->run(j);
		free_job(j);
	}
	(*stub_vm)->DetachCurrentThread(stub_vm);
	return NULL;
}

/* Queues j for x's thread, which starts with the first; x->lock held. */
static void post(struct xmpp *x, struct job *j)
{
	if (x->tail)
		x->tail->next = j;
	else
		x->head = j;
	x->tail = j;
	if (!x->running)
		x->running = pthread_create(&x->thread, NULL, xmpp_main, x) == 0;
	pthread_cond_signal(&x->wake);
}

static void sign_in(struct job *j)
{
	struct xmpp *x = j->x;
	struct computer list[MAX_COMPUTERS];
	int n, detail, reason, live, i;
	char *jid;

	if (!current(j))
		return;
	UPCALL(x, OnSigningIn);
	reason = read_account(j->path, j->user, j->password, list, &n, &detail);
	stub_trace("xmpp: sign-in of %s: reason %d detail %d", j->user ? j->user : "", reason, detail);
	pthread_mutex_lock(&x->lock);
	live = j->generation == x->generation;
	if (live) {
		x->signing_in = 0;
		x->signed_in = !reason;
	}
	pthread_mutex_unlock(&x->lock);
	if (live && reason)
		UPCALL(x, OnClose, reason, detail);
	else if (live)
		UPCALL(x, OnSignOn);
	for (i = 0; live && !reason && i < n && current(j); i++) {
		if (asprintf(&jid, "%s/" STUB_SERVER_RESOURCE "%s", j->user, list[i].name) < 0)
			break;
		UPCALL(x, OnStatusUpdate, STUB_JLONG(jid), JNI_TRUE);
		free(jid);
	}
}

static void answer_server_info(struct job *j)
{
	struct server_info info = { j->jid };

	if (find_computer(j->path, j->jid, &info.c) && current(j))
		UPCALL(j->x, OnServerInfo, STUB_JLONG(&info));
}

/* ---- ConnectXmpp ---- */

/* The accounts file's path, from its system property; on a Java thread. */
static char *accounts_path(JNIEnv *env)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
						  "(Ljava/lang/String;)Ljava/lang/String;");

	return stub_strdup(env, (*env)->CallStaticObjectMethod(env, system, get,
				(*env)->NewStringUTF(env, ACCOUNTS_FILE_PROPERTY)));
}

static jlong new_xmpp(JNIEnv *env, jclass cls)
{
	struct xmpp *x = calloc(1, sizeof(struct xmpp));

	pthread_mutex_init(&x->lock, NULL);
	pthread_cond_init(&x->wake, NULL);
	return STUB_JLONG(x);
}

static void delete_xmpp(JNIEnv *env, jclass cls, jlong p)
{
	struct xmpp *x = STUB_PTR(p);

	struct job *j;

	if (!x)
		return;
	pthread_mutex_lock(&x->lock);
	x->quit = 1;
	pthread_cond_signal(&x->wake);
	pthread_mutex_unlock(&x->lock);
	if (x->running)
		pthread_join(x->thread, NULL);
	for (; (j = x->head); x->head = j->next, free_job(j))
		;
	pthread_mutex_lock(&links);
	pthread_mutex_lock(&x->lock);
	if (x->callbacks)
		x->callbacks->x = NULL;
	x->callbacks = NULL;
	pthread_mutex_unlock(&x->lock);
	pthread_mutex_unlock(&links);
	pthread_cond_destroy(&x->wake);
	pthread_mutex_destroy(&x->lock);
	free(x->user);
	free(x->resource);
	free(x->password);
	free(x->path);
	free(x->jid);
	while (x->n_old_jids)
		free(x->old_jids[--x->n_old_jids]);
	free(x->old_jids);
	free(x);
}

static void set_reconnect_creds(JNIEnv *env, jclass cls, jlong p, jobject o,
				jstring user, jstring resource, jstring password)
{
	struct xmpp *x = STUB_PTR(p);
	char *path;

	if (!stub_check_ptr(env, p))
		return;
	path = accounts_path(env);
	pthread_mutex_lock(&x->lock);
	free(x->user);
	free(x->resource);
	free(x->password);
	free(x->path);
	x->user = stub_strdup(env, user);
	x->resource = stub_strdup(env, resource);
	x->password = stub_strdup(env, password);
	x->path = path;
	pthread_mutex_unlock(&x->lock);
}

/* The binding's caller, XmppManager.login, passes (user, resource, password). */
static void login(JNIEnv *env, jclass cls, jlong p, jobject o,
		  jstring user, jstring resource, jstring password)
{
	struct xmpp *x = STUB_PTR(p);
	char *jid, **old;

	set_reconnect_creds(env, cls, p, o, user, resource, password);
	if ((*env)->ExceptionCheck(env))
		return;
	pthread_mutex_lock(&x->lock);
	/* An earlier Jid() may point at x->jid: a new one keeps it until x is deleted. */
	if (asprintf(&jid, "%s/%s", x->user ? x->user : "", x->resource ? x->resource : "") < 0)
		jid = NULL;
	if (jid && x->jid && strcmp(jid, x->jid) &&
	    (old = realloc(x->old_jids, (x->n_old_jids + 1) * sizeof(*old)))) {
		x->old_jids = old;
		old[x->n_old_jids++] = x->jid;
		x->jid = NULL;
	}
	if (jid && !x->jid)
		x->jid = jid;
	else
		free(jid);
	x->signed_in = 0;
	x->signing_in = 1;
	x->generation++;
	post(x, new_job(x, sign_in, NULL));
	pthread_mutex_unlock(&x->lock);
}

static void get_server_info(JNIEnv *env, jclass cls, jlong p, jobject o, jlong jid, jobject jo)
{
	struct xmpp *x = STUB_PTR(p);

	if (!stub_check_ptr(env, p) || !stub_check_ptr(env, jid))
		return;
	pthread_mutex_lock(&x->lock);
	if (x->signed_in)
		post(x, new_job(x, answer_server_info, STUB_PTR(jid)));
	pthread_mutex_unlock(&x->lock);
}

static jlong own_jid(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	struct xmpp *x = STUB_PTR(p);
	jlong jid = STUB_JLONG(no_jid);

	if (stub_check_ptr(env, p)) {
		pthread_mutex_lock(&x->lock);
		if (x->jid)
			jid = STUB_JLONG(x->jid);
		pthread_mutex_unlock(&x->lock);
	}
	return jid;
}

/* There is no thread object: the client stands for its thread. */
static jlong xmpp_thread(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return p;
}

static void stop(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	struct xmpp *x = STUB_PTR(p);

	if (!stub_check_ptr(env, p))
		return;
	pthread_mutex_lock(&x->lock);
	x->signed_in = x->signing_in = 0;
	x->generation++;
	pthread_mutex_unlock(&x->lock);
}

static jboolean is_connected(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	struct xmpp *x = STUB_PTR(p);
	jboolean yes;

	if (!stub_check_ptr(env, p))
		return JNI_FALSE;
	pthread_mutex_lock(&x->lock);
	yes = x->signed_in;
	pthread_mutex_unlock(&x->lock);
	return yes;
}

/* Neither signed in nor signing in. */
static jboolean is_disconnected(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	struct xmpp *x = STUB_PTR(p);
	jboolean yes;

	if (!stub_check_ptr(env, p))
		return JNI_FALSE;
	pthread_mutex_lock(&x->lock);
	yes = !x->signed_in && !x->signing_in;
	pthread_mutex_unlock(&x->lock);
	return yes;
}

/* ---- ConnectXmppCallbacksImpl ---- */

static jlong new_callbacks(JNIEnv *env, jclass cls, jlong parent, jobject o)
{
	struct xmpp_callbacks *cb = calloc(1, sizeof(*cb));
	struct xmpp *x = STUB_PTR(parent);

	if (!x)
		return STUB_JLONG(cb);
	pthread_mutex_lock(&links);
	pthread_mutex_lock(&x->lock);
	if (x->callbacks)
		x->callbacks->x = NULL;
	x->callbacks = cb;
	cb->x = x;
	pthread_mutex_unlock(&x->lock);
	pthread_mutex_unlock(&links);
	return STUB_JLONG(cb);
}

/* Unlinks cb from its client first, so the client's thread no longer reaches it. */
static void delete_callbacks(JNIEnv *env, jclass cls, jlong p)
{
	struct xmpp_callbacks *cb = STUB_PTR(p);

	if (!cb)
		return;
	pthread_mutex_lock(&links);
	if (cb->x) {
		pthread_mutex_lock(&cb->x->lock);
		if (cb->x->callbacks == cb)
			cb->x->callbacks = NULL;
		pthread_mutex_unlock(&cb->x->lock);
	}
	pthread_mutex_unlock(&links);
	if (cb->self)
		(*env)->DeleteWeakGlobalRef(env, cb->self);
	free(cb);
}

static void director_connect(JNIEnv *env, jclass cls, jobject self, jlong p,
			     jboolean mem_own, jboolean weak)
{
	struct xmpp_callbacks *cb = STUB_PTR(p);

	if (stub_check_ptr(env, p))
		cb->self = (*env)->NewWeakGlobalRef(env, self);
}

/* ---- ConnectServerInfo: a computer of the accounts file ---- */

/* Its properties as the wrapper reads them; "" for the others (serverport: port()). */
static jstring info_prop(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key)
{
	struct server_info *info = STUB_PTR(p);
	const char *v = "";
	char *k;

	if (!stub_check_ptr(env, p) || !(k = stub_strdup(env, key)))
		return NULL;
	if (!strcmp(k, "name"))
		v = info->c.name;
	else if (!strcmp(k, "os-type"))
		v = info->c.os;
	else if (!strcmp(k, strcmp(info->c.os, "win") ? "login" : "winuser"))
		v = info->c.login;
	free(k);
	return (*env)->NewStringUTF(env, v);
}

static jint info_port(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? ((struct server_info *)STUB_PTR(p))->c.port : 0;
}

static jstring info_jid(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? (*env)->NewStringUTF(env, ((struct server_info *)STUB_PTR(p))->jid) : NULL;
}

static jstring info_tunnel(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? (*env)->NewStringUTF(env, ((struct server_info *)STUB_PTR(p))->c.protocol) : NULL;
}

/* ---- the transports through the service ---- */

static jlong new_login_transport(JNIEnv *env, jclass cls, jlong xmpp, jobject xo, jlong pump, jobject po)
{
	struct transport *t;

	if (!stub_check_ptr(env, xmpp))
		return 0;
	t = calloc(1, sizeof(*t));
	t->id = STUB_JINGLE_LOGIN_TRANSPORT_ID;
	t->xmpp = STUB_PTR(xmpp);
	return STUB_JLONG(t);
}

int jingle_login(struct transport *t)
{
	struct xmpp *x = t->xmpp;
	int n, detail, ok;

	pthread_mutex_lock(&x->lock);
	ok = x->signed_in ||
	     read_account(x->path, x->user, x->password ? x->password : "", NULL, &n, &detail) == 0;
	pthread_mutex_unlock(&x->lock);
	return ok ? 0 : ENOTCONN;
}

/* The tunnel to the computer whose address is jid: its host and port, from the accounts file. */
static jlong new_tunnel_transport(JNIEnv *env, jclass cls, jlong xmpp, jobject xo, jlong jid, jobject jo,
				  jstring name, jlong pump, jobject po, jlong thread)
{
	struct xmpp *x = STUB_PTR(xmpp);
	struct transport *t;
	struct computer c;

	if (!stub_check_ptr(env, xmpp) || !stub_check_ptr(env, jid))
		return 0;
	t = calloc(1, sizeof(*t));
	t->id = STUB_JINGLE_TUNNEL_TRANSPORT_ID;
	pthread_mutex_lock(&x->lock);
	if (find_computer(x->path, STUB_PTR(jid), &c)) {
		t->host = strdup(c.host);
		t->port = c.port;
	}
	pthread_mutex_unlock(&x->lock);
	return STUB_JLONG(t);
}

static jlong new_ssl_transport(JNIEnv *env, jclass cls)
{
	struct transport *t = calloc(1, sizeof(*t));

	t->id = STUB_SSL_TRANSPORT_ID;
	return STUB_JLONG(t);
}

static void delete_transport(JNIEnv *env, jclass cls, jlong p)
{
	/* freed by the aggregator it was added to */
}

static jlong upcast(JNIEnv *env, jclass cls, jlong p)
{
	return p;
}

static void ssl_ignore(JNIEnv *env, jclass cls, jlong p, jobject o, jlong v) {}
static void ssl_ignore_pump(JNIEnv *env, jclass cls, jlong p, jobject o, jlong v, jobject vo) {}

#define XMPP STUB_CLS("ConnectXmpp")
#define CALLBACKS STUB_CLS("ConnectXmppCallbacksImpl")
#define INFO STUB_CLS("ConnectServerInfo")
#define SSL STUB_CLS("SslTransport")
#define STRING "Ljava/lang/String;"

static const JNINativeMethod methods[] = {
	STUB_NATIVE("new_ConnectXmpp", "()J", new_xmpp),
	STUB_NATIVE("delete_ConnectXmpp", "(J)V", delete_xmpp),
	STUB_NATIVE("ConnectXmpp_XmppSetReconnectCreds", "(J" XMPP STRING STRING STRING ")V",
		    set_reconnect_creds),
	STUB_NATIVE("ConnectXmpp_XmppLogin", "(J" XMPP STRING STRING STRING ")V", login),
	STUB_NATIVE("ConnectXmpp_XmppGetServerInfo", "(J" XMPP "J" STUB_CLS("Jid") ")V", get_server_info),
	STUB_NATIVE("ConnectXmpp_Jid", "(J" XMPP ")J", own_jid),
	STUB_NATIVE("ConnectXmpp_GetXmppThread", "(J" XMPP ")J", xmpp_thread),
	STUB_NATIVE("ConnectXmpp_XmppStop", "(J" XMPP ")V", stop),
	STUB_NATIVE("ConnectXmpp_XmppIsConnected", "(J" XMPP ")Z", is_connected),
	STUB_NATIVE("ConnectXmpp_XmppIsDisconnected", "(J" XMPP ")Z", is_disconnected),
	STUB_NATIVE("new_ConnectXmppCallbacksImpl", "(J" XMPP ")J", new_callbacks),
	STUB_NATIVE("delete_ConnectXmppCallbacksImpl", "(J)V", delete_callbacks),
	STUB_NATIVE("ConnectXmppCallbacksImpl_director_connect", "(" CALLBACKS "JZZ)V",
		    director_connect),
	STUB_NATIVE("ConnectServerInfo_getPropWithValue", "(J" INFO STRING ")" STRING, info_prop),
	STUB_NATIVE("ConnectServerInfo_port", "(J" INFO ")I", info_port),
	STUB_NATIVE("ConnectServerInfo_getJidString", "(J" INFO ")" STRING, info_jid),
	STUB_NATIVE("ConnectServerInfo_tunnel_name_const", "(J" INFO ")" STRING, info_tunnel),
	STUB_NATIVE("new_JingleLoginTransport", "(J" XMPP "J" STUB_CLS("MessagePump") ")J",
		    new_login_transport),
	STUB_NATIVE("delete_JingleLoginTransport", "(J)V", delete_transport),
	STUB_NATIVE("JingleLoginTransport_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("new_JingleTunnelTransport",
		    "(J" XMPP "J" STUB_CLS("Jid") STRING "J" STUB_CLS("MessagePump") "J)J",
		    new_tunnel_transport),
	STUB_NATIVE("delete_JingleTunnelTransport", "(J)V", delete_transport),
	STUB_NATIVE("JingleTunnelTransport_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("new_SslTransport", "()J", new_ssl_transport),
	STUB_NATIVE("delete_SslTransport", "(J)V", delete_transport),
	STUB_NATIVE("SslTransport_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("SslTransport_SetMessagePump", "(J" SSL "J" STUB_CLS("MessagePumpLibevent") ")V",
		    ssl_ignore_pump),
	STUB_NATIVE("SslTransport_SetCertSha1Digest", "(J" SSL "J)V", ssl_ignore),
};

int register_xmpp(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, methods, STUB_COUNT(methods));
}
