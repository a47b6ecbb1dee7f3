/*
 * Stand-in for the missing native remote-desktop library (libjni): the trace.
 * A bounded, mutex-protected ring of text lines, recorded only while tracing is
 * enabled (off at load), with the BaseTrace* and g_baseTraceEnabled natives.
 * BaseTraceDump writes the lines, oldest first, to a file. When the ring is
 * full the oldest line is dropped; longer lines are cut to TRACE_LINE_MAX - 1.
 */
#include <stdarg.h>
#include <stdio.h>
#include <string.h>
#include <pthread.h>
#include "stub.h"

#define TRACE_LINES 1024
#define TRACE_LINE_MAX 256

static pthread_mutex_t trace_lock = PTHREAD_MUTEX_INITIALIZER;
static char trace_buf[TRACE_LINES][TRACE_LINE_MAX];
static int trace_first, trace_count;
static int g_baseTraceEnabled;

static void trace_add(const char *text)
{
	char *line;
	size_t len;

	pthread_mutex_lock(&trace_lock);
	if (g_baseTraceEnabled) {
		if (trace_count < TRACE_LINES)
			line = trace_buf[(trace_first + trace_count++) % TRACE_LINES];
		else {
			line = trace_buf[trace_first];
			trace_first = (trace_first + 1) % TRACE_LINES;
		}
		snprintf(line, TRACE_LINE_MAX, "%s", text);
		len = strlen(line);
		while (len > 0 && (line[len - 1] == '\n' || line[len - 1] == '\r'))
			line[--len] = '\0';
	}
	pthread_mutex_unlock(&trace_lock);
}

void stub_trace(const char *fmt, ...)
{
	char text[TRACE_LINE_MAX];
	va_list ap;

	va_start(ap, fmt);
	vsnprintf(text, sizeof(text), fmt, ap);
	va_end(ap);
	trace_add(text);
}

static void set_enabled(JNIEnv *env, jclass cls, jint on)
{
	pthread_mutex_lock(&trace_lock);
	g_baseTraceEnabled = on;
	pthread_mutex_unlock(&trace_lock);
}

static jint get_enabled(JNIEnv *env, jclass cls)
{
	jint on;

	pthread_mutex_lock(&trace_lock);
	on = g_baseTraceEnabled;
	pthread_mutex_unlock(&trace_lock);
	return on;
}

static void base_trace(JNIEnv *env, jclass cls, jstring text)
{
	const char *s;

	if (!text)
		return;
	s = (*env)->GetStringUTFChars(env, text, NULL);
	if (!s)
		return;
	trace_add(s);
	(*env)->ReleaseStringUTFChars(env, text, s);
}

static void base_trace_reset(JNIEnv *env, jclass cls)
{
	pthread_mutex_lock(&trace_lock);
	trace_first = trace_count = 0;
	pthread_mutex_unlock(&trace_lock);
}

/* Creates or truncates the file even when the trace is empty. */
static void base_trace_dump(JNIEnv *env, jclass cls, jstring path)
{
	const char *p;
	FILE *f;
	int i;

	if (!path)
		return;
	p = (*env)->GetStringUTFChars(env, path, NULL);
	if (!p)
		return;
	f = fopen(p, "w");
	(*env)->ReleaseStringUTFChars(env, path, p);
	if (!f)
		return;
	pthread_mutex_lock(&trace_lock);
	for (i = 0; i < trace_count; i++)
		fprintf(f, "%s\n", trace_buf[(trace_first + i) % TRACE_LINES]);
	pthread_mutex_unlock(&trace_lock);
	fclose(f);
}

static const JNINativeMethod trace_natives[] = {
	STUB_NATIVE("BaseTraceSetEnabled", "(I)V", set_enabled),
	STUB_NATIVE("BaseTraceEnabled", "()I", get_enabled),
	STUB_NATIVE("g_baseTraceEnabled_set", "(I)V", set_enabled),
	STUB_NATIVE("g_baseTraceEnabled_get", "()I", get_enabled),
	STUB_NATIVE("BaseTrace", "(Ljava/lang/String;)V", base_trace),
	STUB_NATIVE("BaseTraceReset", "()V", base_trace_reset),
	STUB_NATIVE("BaseTraceDump", "(Ljava/lang/String;)V", base_trace_dump),
};

int register_trace(JNIEnv *env, jclass cls)
{
	return stub_register(env, cls, trace_natives, STUB_COUNT(trace_natives));
}
