/*
 * Stand-in for the missing native remote-desktop library (libjni): the
 * sign-in service's addresses. A Jid is its text node@domain/resource, held
 * as a C string; its bare part is what comes before the '/', compared without
 * regard to case. A computer's address is its account's, with a resource that
 * starts with STUB_SERVER_RESOURCE; ConnectXmppTools' tunnel names are those
 * of ServerContact.createForProtocolName and the accounts file (xmpp.c).
 */
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include "stub.h"
#include "consts.h"

static const char *tunnel_names[] = {
	[STUB_ConnectXmppServerVnc] = "vnc",
	[STUB_ConnectXmppServerVncTls] = "vnc.tls",
	[STUB_ConnectXmppServerRdp] = "rdp",
};

static jlong new_jid(JNIEnv *env, jclass cls, jstring s)
{
	char *jid = stub_strdup(env, s);

	return STUB_JLONG(jid ? jid : strdup(""));
}

static jlong copy_jid(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return STUB_JLONG(strdup(p ? (char *)STUB_PTR(p) : ""));
}

static void delete_jid(JNIEnv *env, jclass cls, jlong p)
{
	free(STUB_PTR(p));
}

static jstring jid_str(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? (*env)->NewStringUTF(env, STUB_PTR(p)) : NULL;
}

static jlong bare_jid(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const char *jid = STUB_PTR(p);

	return stub_check_ptr(env, p) ? STUB_JLONG(strndup(jid, strcspn(jid, "/"))) : 0;
}

static jboolean bare_equals(JNIEnv *env, jclass cls, jlong p, jobject o, jlong q, jobject qo)
{
	const char *a = STUB_PTR(p), *b = STUB_PTR(q);
	size_t n;

	if (!stub_check_ptr(env, p) || !stub_check_ptr(env, q))
		return JNI_FALSE;
	n = strcspn(a, "/");
	return *a && n == strcspn(b, "/") && strncasecmp(a, b, n) == 0;
}

static jboolean is_server_jid(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const char *resource;

	if (!stub_check_ptr(env, p))
		return JNI_FALSE;
	resource = strchr(STUB_PTR(p), '/');
	return resource && strncmp(resource + 1, STUB_SERVER_RESOURCE, strlen(STUB_SERVER_RESOURCE)) == 0;
}

static jstring tunnel_name(JNIEnv *env, jclass cls, jint type)
{
	return type >= 0 && type < STUB_COUNT(tunnel_names) ? (*env)->NewStringUTF(env, tunnel_names[type]) : NULL;
}

#define JID STUB_CLS("Jid")

static const JNINativeMethod methods[] = {
	STUB_NATIVE("new_Jid__SWIG_1", "(Ljava/lang/String;)J", new_jid),
	STUB_NATIVE("new_Jid__SWIG_4", "(J" JID ")J", copy_jid),
	STUB_NATIVE("delete_Jid", "(J)V", delete_jid),
	STUB_NATIVE("Jid_Str", "(J" JID ")Ljava/lang/String;", jid_str),
	STUB_NATIVE("Jid_BareJid", "(J" JID ")J", bare_jid),
	STUB_NATIVE("Jid_BareEquals", "(J" JID "J" JID ")Z", bare_equals),
	STUB_NATIVE("ConnectXmppTools_IsServerJid", "(J" JID ")Z", is_server_jid),
	STUB_NATIVE("ConnectXmppTools_TunnelNameForServer", "(I)Ljava/lang/String;", tunnel_name),
};

int register_jid(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, methods, STUB_COUNT(methods));
}
