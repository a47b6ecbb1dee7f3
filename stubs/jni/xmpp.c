/*
 * Stand-in for the missing native remote-desktop library (libjni): the
 * sign-in service's client (ConnectXmpp) and its callback director
 * (ConnectXmppCallbacksImpl). This part holds the objects, their state and the
 * stored reconnect credentials; it signs in nowhere.
 */
#include <stdlib.h>
#include "stub.h"

struct xmpp_callbacks {
	jweak self;                 /* the Java director, held weakly as SWIG does */
};

struct xmpp {
	struct xmpp_callbacks *callbacks;
	char *user, *resource, *password;
	int signed_in;
};

static jlong new_xmpp(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(struct xmpp)));
}

static void delete_xmpp(JNIEnv *env, jclass cls, jlong p)
{
	struct xmpp *x = STUB_PTR(p);

	if (!x)
		return;
	free(x->user);
	free(x->resource);
	free(x->password);
	free(x);
}

static void set_reconnect_creds(JNIEnv *env, jclass cls, jlong p, jobject o,
				jstring user, jstring resource, jstring password)
{
	struct xmpp *x = STUB_PTR(p);

	if (!stub_check_ptr(env, p))
		return;
	free(x->user);
	free(x->resource);
	free(x->password);
	x->user = stub_strdup(env, user);
	x->resource = stub_strdup(env, resource);
	x->password = stub_strdup(env, password);
}

static void stop(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	if (stub_check_ptr(env, p))
		((struct xmpp *)STUB_PTR(p))->signed_in = 0;
}

static jboolean is_connected(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) && ((struct xmpp *)STUB_PTR(p))->signed_in;
}

static jboolean is_disconnected(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return !is_connected(env, cls, p, o);
}

static jlong new_callbacks(JNIEnv *env, jclass cls, jlong parent, jobject o)
{
	struct xmpp_callbacks *cb = calloc(1, sizeof(*cb));

	if (parent)
		((struct xmpp *)STUB_PTR(parent))->callbacks = cb;
	return STUB_JLONG(cb);
}

static void delete_callbacks(JNIEnv *env, jclass cls, jlong p)
{
	struct xmpp_callbacks *cb = STUB_PTR(p);

	if (!cb)
		return;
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

#define XMPP STUB_CLS("ConnectXmpp")
#define CALLBACKS STUB_CLS("ConnectXmppCallbacksImpl")

static const JNINativeMethod methods[] = {
	STUB_NATIVE("new_ConnectXmpp", "()J", new_xmpp),
	STUB_NATIVE("delete_ConnectXmpp", "(J)V", delete_xmpp),
	STUB_NATIVE("ConnectXmpp_XmppSetReconnectCreds",
		    "(J" XMPP "Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
		    set_reconnect_creds),
	STUB_NATIVE("ConnectXmpp_XmppStop", "(J" XMPP ")V", stop),
	STUB_NATIVE("ConnectXmpp_XmppIsConnected", "(J" XMPP ")Z", is_connected),
	STUB_NATIVE("ConnectXmpp_XmppIsDisconnected", "(J" XMPP ")Z", is_disconnected),
	STUB_NATIVE("new_ConnectXmppCallbacksImpl", "(J" XMPP ")J", new_callbacks),
	STUB_NATIVE("delete_ConnectXmppCallbacksImpl", "(J)V", delete_callbacks),
	STUB_NATIVE("ConnectXmppCallbacksImpl_director_connect", "(" CALLBACKS "JZZ)V",
		    director_connect),
};

int register_xmpp(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, methods, STUB_COUNT(methods));
}
