/*
 * Stand-in for the missing native remote-desktop library (libjni): shared header.
 * Declares what every C part of the stand-in uses: the JavaVM and jniJNI class
 * cached by swig_module_init, the cached SwigDirector_* callback ids, a helper
 * to get a JNIEnv on any thread, the trace, RegisterNatives helpers, the
 * registration function of each part, and the keyboard layout lookup.
 */
#ifndef STUB_H
#define STUB_H

#include <jni.h>
#include <stdint.h>

/* Native pointers travel through Java as jlong; 0 is a null pointer. */
#define STUB_PTR(j) ((void *)(intptr_t)(j))
#define STUB_JLONG(p) ((jlong)(intptr_t)(p))

/* JNI type descriptor of a class of the binding package, e.g. STUB_CLS("Jid"). */
#define STUB_CLS(name) "Lcom/lantabex/android/jump/lib/jni/classes/" name ";"

/* One RegisterNatives entry; the casts suit both const and non-const jni.h. */
#define STUB_NATIVE(name, sig, fn) { (char *)(name), (char *)(sig), (void *)(fn) }
#define STUB_COUNT(a) ((int)(sizeof(a) / sizeof((a)[0])))

/*
 * The static SwigDirector_<name> methods of jniJNI, with their JNI descriptors.
 * The id of SwigDirector_<name> is stub_directors[DIR_<name>]; call it with
 * CallStatic<Type>Method(env, stub_jni_class, stub_directors[DIR_<name>], ...).
 */
#define STUB_DIRECTORS(X) \
	X(SessionUpdateHandler_SessionStateUpdated, "(" STUB_CLS("SessionUpdateHandler") "JI)V") \
	X(SessionUpdateHandler_SessionTransportStatusUpdated, "(" STUB_CLS("SessionUpdateHandler") "JJIJJ)V") \
	X(RDAudioCallbackHandler_SoundInitialize, "(" STUB_CLS("RDAudioCallbackHandler") "J)V") \
	X(RDAudioCallbackHandler_SoundPlayPacket, "(" STUB_CLS("RDAudioCallbackHandler") "JJ)V") \
	X(RDAudioCallbackHandler_SoundSetVolume, "(" STUB_CLS("RDAudioCallbackHandler") "JFF)V") \
	X(RDAudioCallbackHandler_SoundSetPlayerCallback, "(" STUB_CLS("RDAudioCallbackHandler") "J)V") \
	X(RDAudioPlayerCallback_SoundPlayerUpdate, "(" STUB_CLS("RDAudioPlayerCallback") "J)V") \
	X(RDClipboardCallbackHandler_ClipboardInitialized, "(" STUB_CLS("RDClipboardCallbackHandler") "J)V") \
	X(RDClipboardCallbackHandler_ClipboardRemoteTextAvailable, "(" STUB_CLS("RDClipboardCallbackHandler") "J)V") \
	X(RDClipboardCallbackHandler_ClipboardRemoteText, "(" STUB_CLS("RDClipboardCallbackHandler") "JLjava/lang/String;)V") \
	X(RDClipboardCallbackHandler_ClipboardLocalText, "(" STUB_CLS("RDClipboardCallbackHandler") "JJ)V") \
	X(ConnectXmppCallbacksImpl_OnSignOn, "(" STUB_CLS("ConnectXmppCallbacksImpl") ")V") \
	X(ConnectXmppCallbacksImpl_OnSigningIn, "(" STUB_CLS("ConnectXmppCallbacksImpl") ")V") \
	X(ConnectXmppCallbacksImpl_OnClose, "(" STUB_CLS("ConnectXmppCallbacksImpl") "II)V") \
	X(ConnectXmppCallbacksImpl_OnLog, "(" STUB_CLS("ConnectXmppCallbacksImpl") "Ljava/lang/String;IZ)V") \
	X(ConnectXmppCallbacksImpl_OnStatusUpdate, "(" STUB_CLS("ConnectXmppCallbacksImpl") "JZ)V") \
	X(ConnectXmppCallbacksImpl_OnServerInfo, "(" STUB_CLS("ConnectXmppCallbacksImpl") "J)V") \
	X(ConnectXmppCallbacksImpl_OnIncommingTunnelRequest, "(" STUB_CLS("ConnectXmppCallbacksImpl") "J)V") \
	X(RDClientCallbackHandlerWithoutUpdateRects_RDClientError, "(" STUB_CLS("RDClientCallbackHandlerWithoutUpdateRects") "JIILjava/lang/String;)V") \
	X(RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferRelease, "(" STUB_CLS("RDClientCallbackHandlerWithoutUpdateRects") "JJ)V") \
	X(RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferInitialize, "(" STUB_CLS("RDClientCallbackHandlerWithoutUpdateRects") "JIIIJ)V") \
	X(RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdatedFull, "(" STUB_CLS("RDClientCallbackHandlerWithoutUpdateRects") "J)V") \
	X(RDFileSystemCallbackHandler_FileSystemGetPersistentStoragePath, "(" STUB_CLS("RDFileSystemCallbackHandler") "Ljava/lang/String;Ljava/lang/String;J)Z") \
	X(RDFileSystemCallbackHandler_FileSystemGetTempFilePath, "(" STUB_CLS("RDFileSystemCallbackHandler") "Ljava/lang/String;J)Z") \
	X(RDFileSystemCallbackHandler_FileSystemPrinterFileStartReceiving, "(" STUB_CLS("RDFileSystemCallbackHandler") ")V") \
	X(RDFileSystemCallbackHandler_FileSystemPrinterFileReceived, "(" STUB_CLS("RDFileSystemCallbackHandler") "Ljava/lang/String;I)V") \
	X(RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePath, "(" STUB_CLS("RDFileSystemCallbackHandlerWithPathSetter") "Ljava/lang/String;Ljava/lang/String;J)Z") \
	X(RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePath, "(" STUB_CLS("RDFileSystemCallbackHandlerWithPathSetter") "Ljava/lang/String;J)Z") \
	X(RDFileSystemCallbackHandlerWithPathSetter_FileSystemPrinterFileStartReceiving, "(" STUB_CLS("RDFileSystemCallbackHandlerWithPathSetter") ")V") \
	X(RDFileSystemCallbackHandlerWithPathSetter_FileSystemPrinterFileReceived, "(" STUB_CLS("RDFileSystemCallbackHandlerWithPathSetter") "Ljava/lang/String;I)V") \
	X(RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathWithPathSetter, "(" STUB_CLS("RDFileSystemCallbackHandlerWithPathSetter") "Ljava/lang/String;)Z") \
	X(RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathWithPathSetter, "(" STUB_CLS("RDFileSystemCallbackHandlerWithPathSetter") ")Z") \
	X(RDServerInputCallbackHandler_ServerInputSetMousePosition, "(" STUB_CLS("RDServerInputCallbackHandler") "JJJ)V")

enum stub_director {
#define X(name, sig) DIR_##name,
	STUB_DIRECTORS(X)
#undef X
	DIR_COUNT
};

/* Set once by swig_module_init, read-only afterwards. */
extern JavaVM *stub_vm;
extern jclass stub_jni_class;              /* global ref to jniJNI */
extern jmethodID stub_directors[DIR_COUNT];

/*
 * JNIEnv of the calling thread. A native thread not yet known to the VM is
 * attached as a daemon (it never needs detaching). NULL if that fails. A
 * native thread must not call FindClass: use stub_jni_class and the ids above.
 */
JNIEnv *stub_env(void);

/* A malloc'd UTF-8 copy of s, NULL for null. */
char *stub_strdup(JNIEnv *env, jstring s);

/* Throws NullPointerException and returns 0 when p is 0, else returns 1. */
int stub_check_ptr(JNIEnv *env, jlong p);

/*
 * RegisterNatives of n entries on cls. Returns 0, or -1 with the exception
 * pending. Each C part has one register_xxx(env, cls) function built on it;
 * a new part declares its function below and adds it to registrars[] in init.c.
 */
int stub_register(JNIEnv *env, jclass cls, const JNINativeMethod *m, int n);
int register_arrays(JNIEnv *env, jclass cls);
int register_trace(JNIEnv *env, jclass cls);
int register_consts(JNIEnv *env, jclass cls);
int register_keyboard(JNIEnv *env, jclass cls);
int register_xmpp(JNIEnv *env, jclass cls);
int register_jid(JNIEnv *env, jclass cls);
int register_session(JNIEnv *env, jclass cls);
int register_ssh(JNIEnv *env, jclass cls);

/* A computer's address on the sign-in service: its account's, this and its name as resource. */
#define STUB_SERVER_RESOURCE "server."

/* Appends one printf-style line to the trace if tracing is enabled. Any thread. */
void stub_trace(const char *fmt, ...) __attribute__((format(printf, 1, 2)));

/* Keyboard layouts (keyboard.c). sc is a PC/AT set-1 scancode, flags KEY_* bits. */
typedef struct { int sym; unsigned char sc, flags; } KEYSYMINFO;
typedef struct { unsigned char sc, flags; } KEYINFO;
typedef struct {
	unsigned int locale_id;
	char name[64];
	KEYSYMINFO *keysym_map;     /* ends with an entry whose sym is 0 */
	KEYINFO *asciikey_map;      /* 128 entries indexed by ASCII code, sc 0 = none */
} LAYOUTINFO;

LAYOUTINFO *stub_layout_for_locale(unsigned int locale_id);   /* NULL if unknown */
const KEYSYMINFO *stub_key_for_sym(const LAYOUTINFO *layout, int sym);   /* NULL if none */

#endif
