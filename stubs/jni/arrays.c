/*
 * Stand-in for the missing native remote-desktop library (libjni): the
 * ucharArray and intp helpers, a heap array of unsigned char and a heap int
 * reached by address. Indexes are not checked, as in the binding's contract.
 */
#include <stdlib.h>
#include "stub.h"

static jlong new_uchar_array(JNIEnv *env, jclass cls, jint n)
{
	return STUB_JLONG(calloc(n > 0 ? (size_t)n : 1, 1));
}

static void delete_uchar_array(JNIEnv *env, jclass cls, jlong a)
{
	free(STUB_PTR(a));
}

static jshort uchar_array_get(JNIEnv *env, jclass cls, jlong a, jint i)
{
	if (!stub_check_ptr(env, a))
		return 0;
	return ((unsigned char *)STUB_PTR(a))[i];
}

static void uchar_array_set(JNIEnv *env, jclass cls, jlong a, jint i, jshort v)
{
	if (stub_check_ptr(env, a))
		((unsigned char *)STUB_PTR(a))[i] = (unsigned char)v;
}

static jlong new_intp(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(int)));
}

static jlong copy_intp(JNIEnv *env, jclass cls, jint v)
{
	int *p = malloc(sizeof(int));

	if (p)
		*p = v;
	return STUB_JLONG(p);
}

static void delete_intp(JNIEnv *env, jclass cls, jlong p)
{
	free(STUB_PTR(p));
}

static void intp_assign(JNIEnv *env, jclass cls, jlong p, jint v)
{
	if (stub_check_ptr(env, p))
		*(int *)STUB_PTR(p) = v;
}

static jint intp_value(JNIEnv *env, jclass cls, jlong p)
{
	if (!stub_check_ptr(env, p))
		return 0;
	return *(int *)STUB_PTR(p);
}

static const JNINativeMethod array_natives[] = {
	STUB_NATIVE("new_ucharArray", "(I)J", new_uchar_array),
	STUB_NATIVE("delete_ucharArray", "(J)V", delete_uchar_array),
	STUB_NATIVE("ucharArray_getitem", "(JI)S", uchar_array_get),
	STUB_NATIVE("ucharArray_setitem", "(JIS)V", uchar_array_set),
	STUB_NATIVE("new_intp", "()J", new_intp),
	STUB_NATIVE("copy_intp", "(I)J", copy_intp),
	STUB_NATIVE("delete_intp", "(J)V", delete_intp),
	STUB_NATIVE("intp_assign", "(JI)V", intp_assign),
	STUB_NATIVE("intp_value", "(J)I", intp_value),
};

int register_arrays(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, array_natives, STUB_COUNT(array_natives));
}
