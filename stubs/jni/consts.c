/*
 * Stand-in for the missing native remote-desktop library (libjni): the
 * constant getters NAME_get() of jniJNI, one per entry of STUB_CONSTANTS in
 * consts.h (all that jniConstants reads, plus those of the enum-like classes).
 */
#include "stub.h"
#include "consts.h"

#define X(name, value) static jint get_##name(JNIEnv *env, jclass cls) { return (value); }
STUB_CONSTANTS(X)
#undef X

static const JNINativeMethod const_natives[] = {
#define X(name, value) STUB_NATIVE(#name "_get", "()I", get_##name),
	STUB_CONSTANTS(X)
#undef X
};

int register_consts(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, const_natives, STUB_COUNT(const_natives));
}
