/*
 * Stand-in for the missing native remote-desktop library (libjni): the SSH
 * transport, handed to libssh2. SSHTransport keeps what Java sets (the user
 * and password, the tunnel's far end, the trusted host key's MD5). Over the
 * TCP connection to the SSH host, ssh_open (called by session.c) does a real
 * handshake, records the host key's MD5 for GetActualServerKeyMD5 and ends
 * with SSH_TRANSPORT_ERROR_KEY_MISMATCH unless it equals the trusted key
 * (none set counts as a mismatch), authenticates with the password (none or a
 * refused one: SSH_TRANSPORT_PASSWORD_REQUIRED, -18), then opens a
 * direct-tcpip channel to the far end (refused: SSH_TRANSPORT_ERROR_FORWARDING)
 * that carries the session. Other SSH failures end with
 * SSH_TRANSPORT_ERROR_START. The aggregator an SSHTransport was added to frees it.
 */
#include <errno.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <libssh2.h>
#include "session.h"
#include "consts.h"

#define SSH_TIMEOUT_MS 10000

static pthread_once_t ssh_once = PTHREAD_ONCE_INIT;

static void ssh_init(void)
{
	libssh2_init(0);
}

void ssh_close(struct conn *c)
{
	LIBSSH2_SESSION *s = c->ssh;

	if (!s)
		return;
	libssh2_session_set_blocking(s, 1);
	libssh2_session_set_timeout(s, 1000);
	if (c->channel)
		libssh2_channel_free(c->channel);
	libssh2_session_disconnect(s, "closed");
	libssh2_session_free(s);
	c->ssh = c->channel = NULL;
}

static int ssh_fail(struct conn *c, int error)
{
	ssh_close(c);
	return error;
}

int ssh_open(struct transport *t, struct conn *c,
	     void (*status)(void *ctx, struct transport *t, int status), void *ctx)
{
	LIBSSH2_SESSION *s;
	const char *md5;

	pthread_once(&ssh_once, ssh_init);
	status(ctx, t, STUB_SSH_TRANSPORT_STATUS_CONNECTING);
	if (!(s = libssh2_session_init()))
		return STUB_SSH_TRANSPORT_ERROR_START;
	c->ssh = s;
	libssh2_session_set_blocking(s, 1);
	libssh2_session_set_timeout(s, SSH_TIMEOUT_MS);
	if (libssh2_session_handshake(s, c->fd) != 0)
		return ssh_fail(c, STUB_SSH_TRANSPORT_ERROR_START);
	md5 = libssh2_hostkey_hash(s, LIBSSH2_HOSTKEY_HASH_MD5);
	if (md5)
		memcpy(t->actual_key, md5, 16);
	if (!md5 || !t->key_set || memcmp(t->key, md5, 16) != 0)
		return ssh_fail(c, STUB_SSH_TRANSPORT_ERROR_KEY_MISMATCH);
	if (!t->password || !*t->password
	    || libssh2_userauth_password(s, t->user ? t->user : "", t->password) != 0)
		return ssh_fail(c, STUB_SSH_TRANSPORT_PASSWORD_REQUIRED);
	status(ctx, t, STUB_SSH_TRANSPORT_STATUS_CREATING_TUNNEL);
	if (!(c->channel = libssh2_channel_direct_tcpip(s, t->fwd_host ? t->fwd_host : "", t->fwd_port)))
		return ssh_fail(c, STUB_SSH_TRANSPORT_ERROR_FORWARDING);
	libssh2_session_set_blocking(s, 0);
	return 0;
}

ssize_t ssh_read(struct conn *c, char *buf, size_t n)
{
	ssize_t k = libssh2_channel_read(c->channel, buf, n);

	if (k > 0 || (k == 0 && libssh2_channel_eof(c->channel)))
		return k;
	errno = k == 0 || k == LIBSSH2_ERROR_EAGAIN ? EAGAIN : ECONNRESET;
	return -1;
}

ssize_t ssh_write(struct conn *c, const char *buf, size_t n)
{
	ssize_t k = libssh2_channel_write(c->channel, buf, n);

	if (k >= 0)
		return k;
	errno = k == LIBSSH2_ERROR_EAGAIN ? EAGAIN : EPIPE;
	return -1;
}

/* ---- SSHTransport ---- */

static jlong new_ssh(JNIEnv *env, jclass cls, jlong pump, jobject po)
{
	struct transport *t = calloc(1, sizeof(*t));

	t->id = STUB_SSH_TRANSPORT_ID;
	return STUB_JLONG(t);
}

static void delete_ssh(JNIEnv *env, jclass cls, jlong ptr)
{
	/* freed by the aggregator it was added to */
}

static jlong upcast(JNIEnv *env, jclass cls, jlong ptr)
{
	return ptr;
}

static jint ssh_id(JNIEnv *env, jclass cls, jlong ptr, jobject o)
{
	return stub_check_ptr(env, ptr) ? ((struct transport *)STUB_PTR(ptr))->id : 0;
}

static void set_creds(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring user, jstring password)
{
	struct transport *t = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	free(t->user);
	free(t->password);
	t->user = stub_strdup(env, user);
	t->password = stub_strdup(env, password);
}

/* The port comes as a Java short: ports above 32767 arrive negative. */
static void set_forwarding(JNIEnv *env, jclass cls, jlong ptr, jobject o, jstring host, jshort port)
{
	struct transport *t = STUB_PTR(ptr);

	if (!stub_check_ptr(env, ptr))
		return;
	free(t->fwd_host);
	t->fwd_host = stub_strdup(env, host);
	t->fwd_port = (unsigned short)port;
}

static void set_key(JNIEnv *env, jclass cls, jlong ptr, jobject o, jshortArray key)
{
	struct transport *t = STUB_PTR(ptr);
	jshort v[16];
	int i;

	if (!stub_check_ptr(env, ptr) || !key || (*env)->GetArrayLength(env, key) < 16)
		return;
	(*env)->GetShortArrayRegion(env, key, 0, 16, v);
	for (i = 0; i < 16; i++)
		t->key[i] = (unsigned char)v[i];
	t->key_set = 1;
}

/* Zeros until a handshake took place. */
static void get_actual_key(JNIEnv *env, jclass cls, jlong ptr, jobject o, jshortArray out)
{
	struct transport *t = STUB_PTR(ptr);
	jshort v[16];
	int i;

	if (!stub_check_ptr(env, ptr) || !out || (*env)->GetArrayLength(env, out) < 16)
		return;
	for (i = 0; i < 16; i++)
		v[i] = t->actual_key[i];
	(*env)->SetShortArrayRegion(env, out, 0, 16, v);
}

#define SSH STUB_CLS("SSHTransport")

static const JNINativeMethod methods[] = {
	STUB_NATIVE("new_SSHTransport", "(J" STUB_CLS("MessagePump") ")J", new_ssh),
	STUB_NATIVE("delete_SSHTransport", "(J)V", delete_ssh),
	STUB_NATIVE("SSHTransport_SWIGUpcast", "(J)J", upcast),
	STUB_NATIVE("SSHTransport_GetID", "(J" SSH ")I", ssh_id),
	STUB_NATIVE("SSHTransport_SetCreds", "(J" SSH "Ljava/lang/String;Ljava/lang/String;)V", set_creds),
	STUB_NATIVE("SSHTransport_SetForwarding", "(J" SSH "Ljava/lang/String;S)V", set_forwarding),
	STUB_NATIVE("SSHTransport_SetServerKeyMD5", "(J" SSH "[S)V", set_key),
	STUB_NATIVE("SSHTransport_GetActualServerKeyMD5", "(J" SSH "[S)V", get_actual_key),
};

int register_ssh(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, methods, STUB_COUNT(methods));
}
