/*
 * Stand-in for the missing native remote-desktop library (libjni): module start-up.
 * swig_module_init (run from jniJNI's static initializer) caches the JavaVM,
 * the jniJNI class and every SwigDirector_* method id, then registers the
 * natives of each C part. Also the thread-attach and RegisterNatives helpers.
 */
#include <string.h>
#include "stub.h"

JavaVM *stub_vm;
jclass stub_jni_class;
jmethodID stub_directors[DIR_COUNT];

static const struct { const char *name, *sig; } director_sigs[DIR_COUNT] = {
#define X(name, sig) { "SwigDirector_" #name, sig },
	STUB_DIRECTORS(X)
#undef X
};

/* The registration function of every C part, run in this order. */
static int (*const registrars[])(JNIEnv *, jclass) = {
	register_arrays,
	register_trace,
	register_consts,
	register_keyboard,
	register_xmpp,
	register_jid,
	register_session,
	register_ssh,
};

JNIEnv *stub_env(void)
{
	JNIEnv *env = NULL;
	jint rc;

	if (!stub_vm)
		return NULL;
	rc = (*stub_vm)->GetEnv(stub_vm, (void **)&env, JNI_VERSION_1_6);
	if (rc == JNI_OK)
		return env;
	if (rc == JNI_EDETACHED &&
	    (*stub_vm)->AttachCurrentThreadAsDaemon(stub_vm, (void **)&env, NULL) == JNI_OK)
		return env;
	return NULL;
}

int stub_check_ptr(JNIEnv *env, jlong p)
{
	jclass npe;

	if (p)
		return 1;
	npe = (*env)->FindClass(env, "java/lang/NullPointerException");
	if (npe)
		(*env)->ThrowNew(env, npe, "null native pointer");
	return 0;
}

char *stub_strdup(JNIEnv *env, jstring s)
{
	const char *c;
	char *copy;

	if (!s)
		return NULL;
	c = (*env)->GetStringUTFChars(env, s, NULL);
	copy = c ? strdup(c) : NULL;
	(*env)->ReleaseStringUTFChars(env, s, c);
	return copy;
}

int stub_register(JNIEnv *env, jclass cls, const JNINativeMethod *m, int n)
{
	return (*env)->RegisterNatives(env, cls, m, n) == JNI_OK ? 0 : -1;
}

JNIEXPORT void JNICALL
Java_com_lantabex_android_jump_lib_jni_classes_jniJNI_swig_1module_1init(JNIEnv *env, jclass cls)
{
	int i;

	if ((*env)->GetJavaVM(env, &stub_vm) != JNI_OK) {
		jclass err = (*env)->FindClass(env, "java/lang/InternalError");
		if (err)
			(*env)->ThrowNew(env, err, "GetJavaVM failed");
		return;
	}
	stub_jni_class = (*env)->NewGlobalRef(env, cls);
	if (!stub_jni_class)
		return;
	for (i = 0; i < DIR_COUNT; i++) {
		stub_directors[i] = (*env)->GetStaticMethodID(env, cls, director_sigs[i].name,
							      director_sigs[i].sig);
		if (!stub_directors[i])
			return;         /* NoSuchMethodError pending */
	}
	for (i = 0; i < STUB_COUNT(registrars); i++)
		if (registrars[i](env, cls) != 0)
			return;         /* exception pending */
}
