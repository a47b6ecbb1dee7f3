/*
 * Stand-in for the missing native remote-desktop library (libjni): keyboard
 * layouts. A small table of real PC layouts (locale id, name, keysym ->
 * PC/AT set-1 scancode map, ASCII -> scancode map), the LAYOUTINFO, KEYINFO
 * and KEYSYMINFO struct natives, and the lookups. The maps are built once at
 * module start from per-layout strings (UTF-8 in this file). Characters of
 * dead keys (e.g. German ^) map to the dead key itself.
 */
#include <stdio.h>
#include <stdlib.h>
#include "stub.h"
#include "consts.h"

#define NLAYOUTS 4
#define MAP_SIZE 256
#define EXT STUB_KEY_IS_EXTENDED

static LAYOUTINFO layouts[NLAYOUTS] = {
	{ 0x0409, "English (US)" },
	{ 0x0809, "English (UK)" },
	{ 0x0407, "German" },
	{ 0x040C, "French" },
};

/* Scancodes of the 48 character keys, in the order of the layout strings:
 * the digit row, the top letter row plus 0x2B, the home row, then 0x56 and
 * the bottom row. */
static const unsigned char row_sc[48] = {
	0x29, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D,
	0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x2B,
	0x1E, 0x1F, 0x20, 0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28,
	0x56, 0x2C, 0x2D, 0x2E, 0x2F, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35,
};

/* Per layout: the character of each key alone, with Shift, with AltGr
 * (sent as Ctrl+Alt). A space marks no character. */
static const char *const levels[NLAYOUTS][3] = {
	{ "`1234567890-=" "qwertyuiop[]\\" "asdfghjkl;'" " zxcvbnm,./",
	  "~!@#$%^&*()_+" "QWERTYUIOP{}|" "ASDFGHJKL:\"" " ZXCVBNM<>?",
	  NULL },
	{ "`1234567890-=" "qwertyuiop[]#" "asdfghjkl;'" "\\zxcvbnm,./",
	  "¬!\"£$%^&*()_+" "QWERTYUIOP{}~" "ASDFGHJKL:@" "|ZXCVBNM<>?",
	  "¦   €        " "  é   úíó    " "á          " "           " },
	{ "^1234567890ß´" "qwertzuiopü+#" "asdfghjklöä" "<yxcvbnm,.-",
	  "°!\"§$%&/()=?`" "QWERTZUIOPÜ*'" "ASDFGHJKLÖÄ" ">YXCVBNM;:_",
	  "  ²³   {[]}\\ " "@ €        ~ " "           " "|      µ   " },
	{ "²&é\"'(-è_çà)=" "azertyuiop^$*" "qsdfghjklmù" "<wxcvbn,;:!",
	  " 1234567890°+" "AZERTYUIOP¨£µ" "QSDFGHJKLM%" ">WXCVBN?./§",
	  "  ~#{[|`\\^@]}" "  €        ¤ " "           " "           " },
};

static const unsigned char level_flags[3] = {
	0, STUB_KEY_SHIFT_REQUIRED, STUB_KEY_CTRL_REQUIRED | STUB_KEY_ALT_REQUIRED
};

/* Keys that are the same on every layout. */
static const KEYSYMINFO common_keys[] = {
	{ 0xFF08, 0x0E, 0 }, { 0xFF09, 0x0F, 0 }, { 0xFF0D, 0x1C, 0 }, { 0xFF1B, 0x01, 0 },
	{ 0xFF15, 0x54, 0 }, { 0xFF14, 0x46, 0 }, { 0xFF7F, 0x45, 0 }, { 0xFFE5, 0x3A, 0 },
	{ 0xFF63, 0x52, EXT }, { 0xFFFF, 0x53, EXT }, { 0xFF50, 0x47, EXT }, { 0xFF57, 0x4F, EXT },
	{ 0xFF55, 0x49, EXT }, { 0xFF56, 0x51, EXT }, { 0xFF51, 0x4B, EXT }, { 0xFF52, 0x48, EXT },
	{ 0xFF53, 0x4D, EXT }, { 0xFF54, 0x50, EXT }, { 0xFF61, 0x37, EXT }, { 0xFF67, 0x5D, EXT },
	{ 0xFFE1, 0x2A, 0 }, { 0xFFE2, 0x36, 0 }, { 0xFFE3, 0x1D, 0 }, { 0xFFE4, 0x1D, EXT },
	{ 0xFFE9, 0x38, 0 }, { 0xFFEA, 0x38, EXT }, { 0xFFEB, 0x5B, EXT }, { 0xFFEC, 0x5C, EXT },
	{ 0xFFBE, 0x3B, 0 }, { 0xFFBF, 0x3C, 0 }, { 0xFFC0, 0x3D, 0 }, { 0xFFC1, 0x3E, 0 },
	{ 0xFFC2, 0x3F, 0 }, { 0xFFC3, 0x40, 0 }, { 0xFFC4, 0x41, 0 }, { 0xFFC5, 0x42, 0 },
	{ 0xFFC6, 0x43, 0 }, { 0xFFC7, 0x44, 0 }, { 0xFFC8, 0x57, 0 }, { 0xFFC9, 0x58, 0 },
	{ 0xFFB0, 0x52, 0 }, { 0xFFB1, 0x4F, 0 }, { 0xFFB2, 0x50, 0 }, { 0xFFB3, 0x51, 0 },
	{ 0xFFB4, 0x4B, 0 }, { 0xFFB5, 0x4C, 0 }, { 0xFFB6, 0x4D, 0 }, { 0xFFB7, 0x47, 0 },
	{ 0xFFB8, 0x48, 0 }, { 0xFFB9, 0x49, 0 }, { 0xFFAE, 0x53, 0 }, { 0xFF8D, 0x1C, EXT },
	{ 0xFFAA, 0x37, 0 }, { 0xFFAB, 0x4E, 0 }, { 0xFFAD, 0x4A, 0 }, { 0xFFAF, 0x35, EXT },
};

static KEYSYMINFO sym_maps[NLAYOUTS][MAP_SIZE];
static KEYINFO ascii_maps[NLAYOUTS][128];

LAYOUTINFO *stub_layout_for_locale(unsigned int locale_id)
{
	int i;

	for (i = 0; i < NLAYOUTS; i++)
		if (layouts[i].locale_id == locale_id)
			return &layouts[i];
	return NULL;
}

const KEYSYMINFO *stub_key_for_sym(const LAYOUTINFO *layout, int sym)
{
	const KEYSYMINFO *k;

	if (!layout || !layout->keysym_map || sym == 0)
		return NULL;
	for (k = layout->keysym_map; k->sym; k++)
		if (k->sym == sym)
			return k;
	return NULL;
}

/* Next code point of a UTF-8 string (at most three bytes per character). */
static int next_char(const char **p)
{
	const unsigned char *s = (const unsigned char *)*p;
	int c = *s++;

	if (c >= 0xE0) {
		c = (c & 0x0F) << 12 | (s[0] & 0x3F) << 6 | (s[1] & 0x3F);
		s += 2;
	} else if (c >= 0xC0) {
		c = (c & 0x1F) << 6 | (s[0] & 0x3F);
		s += 1;
	}
	*p = (const char *)s;
	return c;
}

/* Keysym of a character: Latin-1 keysyms equal the code point, EuroSign is
 * 0x20AC, other characters use the Unicode keysym range. */
static int keysym_of(int c)
{
	return c < 0x100 || c == 0x20AC ? c : 0x1000000 | c;
}

/* Appends a key unless its keysym is already mapped (the first one wins). */
static void add_key(LAYOUTINFO *l, int *n, int sym, int sc, int flags)
{
	if (stub_key_for_sym(l, sym) || *n >= MAP_SIZE - 1)
		return;
	l->keysym_map[*n].sym = sym;
	l->keysym_map[*n].sc = sc;
	l->keysym_map[*n].flags = flags;
	(*n)++;
	if (sym < 128 && !l->asciikey_map[sym].sc) {
		l->asciikey_map[sym].sc = sc;
		l->asciikey_map[sym].flags = flags;
	}
}

static void build_layout(int i)
{
	static const unsigned char ctrl[][2] = {
		{ '\b', 0x0E }, { '\t', 0x0F }, { '\n', 0x1C }, { '\r', 0x1C }, { 0x1B, 0x01 },
	};
	LAYOUTINFO *l = &layouts[i];
	const char *s;
	int n = 0, level, k;

	l->keysym_map = sym_maps[i];
	l->asciikey_map = ascii_maps[i];
	for (k = 0; k < STUB_COUNT(ctrl); k++)
		l->asciikey_map[ctrl[k][0]].sc = ctrl[k][1];
	add_key(l, &n, ' ', 0x39, 0);
	for (level = 0; level < 3; level++) {
		s = levels[i][level];
		for (k = 0; s && k < 48 && *s; k++) {
			int c = next_char(&s);
			if (c != ' ')
				add_key(l, &n, keysym_of(c), row_sc[k], level_flags[level]);
		}
	}
	for (k = 0; k < STUB_COUNT(common_keys); k++)
		add_key(l, &n, common_keys[k].sym, common_keys[k].sc, common_keys[k].flags);
}

/* Global layout table. */

static jlong key_layouts(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(layouts);
}

static jlong num_key_layouts(JNIEnv *env, jclass cls)
{
	return NLAYOUTS;
}

static jlong layout_for_index(JNIEnv *env, jclass cls, jint i)
{
	return i >= 0 && i < NLAYOUTS ? STUB_JLONG(&layouts[i]) : 0;
}

static jlong layout_for_locale(JNIEnv *env, jclass cls, jlong id)
{
	if (id < 0 || id > 0xFFFFFFFFLL)
		return 0;
	return STUB_JLONG(stub_layout_for_locale((unsigned int)id));
}

/* Looks the keysym up in the US English layout (the first table entry) and
 * copies the entry into info. Returns info, or 0 when not found. */
static jlong key_info_for_sym(JNIEnv *env, jclass cls, jlong sym, jlong info, jobject info_)
{
	const KEYSYMINFO *k = stub_key_for_sym(&layouts[0], (int)sym);

	if (!k || !info)
		return 0;
	*(KEYSYMINFO *)STUB_PTR(info) = *k;
	return info;
}

/* LAYOUTINFO */

#define LAYOUT(p) ((LAYOUTINFO *)STUB_PTR(p))

static jlong new_layout(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(LAYOUTINFO)));
}

static void delete_struct(JNIEnv *env, jclass cls, jlong p)
{
	free(STUB_PTR(p));
}

static jlong layout_locale_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? LAYOUT(p)->locale_id : 0;
}

static void layout_locale_set(JNIEnv *env, jclass cls, jlong p, jobject o, jlong v)
{
	if (stub_check_ptr(env, p))
		LAYOUT(p)->locale_id = (unsigned int)v;
}

static jstring layout_name_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? (*env)->NewStringUTF(env, LAYOUT(p)->name) : NULL;
}

/* The name is kept in the struct, cut to its 63 bytes. */
static void layout_name_set(JNIEnv *env, jclass cls, jlong p, jobject o, jstring v)
{
	const char *s;

	if (!stub_check_ptr(env, p))
		return;
	LAYOUT(p)->name[0] = '\0';
	if (!v || !(s = (*env)->GetStringUTFChars(env, v, NULL)))
		return;
	snprintf(LAYOUT(p)->name, sizeof(LAYOUT(p)->name), "%s", s);
	(*env)->ReleaseStringUTFChars(env, v, s);
}

static jlong layout_keysym_map_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? STUB_JLONG(LAYOUT(p)->keysym_map) : 0;
}

static void layout_keysym_map_set(JNIEnv *env, jclass cls, jlong p, jobject o, jlong v, jobject vo)
{
	if (stub_check_ptr(env, p))
		LAYOUT(p)->keysym_map = STUB_PTR(v);
}

static jlong layout_ascii_map_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? STUB_JLONG(LAYOUT(p)->asciikey_map) : 0;
}

static void layout_ascii_map_set(JNIEnv *env, jclass cls, jlong p, jobject o, jlong v, jobject vo)
{
	if (stub_check_ptr(env, p))
		LAYOUT(p)->asciikey_map = STUB_PTR(v);
}

/* KEYINFO */

#define KEY(p) ((KEYINFO *)STUB_PTR(p))

static jlong new_keyinfo(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(KEYINFO)));
}

static jshort keyinfo_sc_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? KEY(p)->sc : 0;
}

static void keyinfo_sc_set(JNIEnv *env, jclass cls, jlong p, jobject o, jshort v)
{
	if (stub_check_ptr(env, p))
		KEY(p)->sc = (unsigned char)v;
}

static jshort keyinfo_flags_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? KEY(p)->flags : 0;
}

static void keyinfo_flags_set(JNIEnv *env, jclass cls, jlong p, jobject o, jshort v)
{
	if (stub_check_ptr(env, p))
		KEY(p)->flags = (unsigned char)v;
}

/* KEYSYMINFO */

#define SYM(p) ((KEYSYMINFO *)STUB_PTR(p))

static jlong new_keysyminfo(JNIEnv *env, jclass cls)
{
	return STUB_JLONG(calloc(1, sizeof(KEYSYMINFO)));
}

static jint keysym_sym_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? SYM(p)->sym : 0;
}

static void keysym_sym_set(JNIEnv *env, jclass cls, jlong p, jobject o, jint v)
{
	if (stub_check_ptr(env, p))
		SYM(p)->sym = v;
}

static jshort keysym_sc_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? SYM(p)->sc : 0;
}

static void keysym_sc_set(JNIEnv *env, jclass cls, jlong p, jobject o, jshort v)
{
	if (stub_check_ptr(env, p))
		SYM(p)->sc = (unsigned char)v;
}

static jshort keysym_flags_get(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return stub_check_ptr(env, p) ? SYM(p)->flags : 0;
}

static void keysym_flags_set(JNIEnv *env, jclass cls, jlong p, jobject o, jshort v)
{
	if (stub_check_ptr(env, p))
		SYM(p)->flags = (unsigned char)v;
}

#define LI STUB_CLS("LAYOUTINFO")
#define KI STUB_CLS("KEYINFO")
#define KS STUB_CLS("KEYSYMINFO")

static const JNINativeMethod keyboard_natives[] = {
	STUB_NATIVE("KeyLayouts_get", "()J", key_layouts),
	STUB_NATIVE("NumKeyLayouts_get", "()J", num_key_layouts),
	STUB_NATIVE("LayoutInfoForIndex", "(I)J", layout_for_index),
	STUB_NATIVE("LayoutForLocaleId", "(J)J", layout_for_locale),
	STUB_NATIVE("KeyInfoForSym", "(JJ" KS ")J", key_info_for_sym),
	STUB_NATIVE("new_LAYOUTINFO", "()J", new_layout),
	STUB_NATIVE("delete_LAYOUTINFO", "(J)V", delete_struct),
	STUB_NATIVE("LAYOUTINFO_locale_id_get", "(J" LI ")J", layout_locale_get),
	STUB_NATIVE("LAYOUTINFO_locale_id_set", "(J" LI "J)V", layout_locale_set),
	STUB_NATIVE("LAYOUTINFO_name_get", "(J" LI ")Ljava/lang/String;", layout_name_get),
	STUB_NATIVE("LAYOUTINFO_name_set", "(J" LI "Ljava/lang/String;)V", layout_name_set),
	STUB_NATIVE("LAYOUTINFO_keysym_map_get", "(J" LI ")J", layout_keysym_map_get),
	STUB_NATIVE("LAYOUTINFO_keysym_map_set", "(J" LI "J" KS ")V", layout_keysym_map_set),
	STUB_NATIVE("LAYOUTINFO_asciikey_map_get", "(J" LI ")J", layout_ascii_map_get),
	STUB_NATIVE("LAYOUTINFO_asciikey_map_set", "(J" LI "J" KI ")V", layout_ascii_map_set),
	STUB_NATIVE("new_KEYINFO", "()J", new_keyinfo),
	STUB_NATIVE("delete_KEYINFO", "(J)V", delete_struct),
	STUB_NATIVE("KEYINFO_sc_get", "(J" KI ")S", keyinfo_sc_get),
	STUB_NATIVE("KEYINFO_sc_set", "(J" KI "S)V", keyinfo_sc_set),
	STUB_NATIVE("KEYINFO_flags_get", "(J" KI ")S", keyinfo_flags_get),
	STUB_NATIVE("KEYINFO_flags_set", "(J" KI "S)V", keyinfo_flags_set),
	STUB_NATIVE("new_KEYSYMINFO", "()J", new_keysyminfo),
	STUB_NATIVE("delete_KEYSYMINFO", "(J)V", delete_struct),
	STUB_NATIVE("KEYSYMINFO_sym_get", "(J" KS ")I", keysym_sym_get),
	STUB_NATIVE("KEYSYMINFO_sym_set", "(J" KS "I)V", keysym_sym_set),
	STUB_NATIVE("KEYSYMINFO_sc_get", "(J" KS ")S", keysym_sc_get),
	STUB_NATIVE("KEYSYMINFO_sc_set", "(J" KS "S)V", keysym_sc_set),
	STUB_NATIVE("KEYSYMINFO_flags_get", "(J" KS ")S", keysym_flags_get),
	STUB_NATIVE("KEYSYMINFO_flags_set", "(J" KS "S)V", keysym_flags_set),
};

int register_keyboard(JNIEnv *env, jclass cls)
{
	static int built;
	int i;

	if (!built) {
		for (i = 0; i < NLAYOUTS; i++)
			build_layout(i);
		built = 1;
	}
	return stub_register(env, cls, keyboard_natives, STUB_COUNT(keyboard_natives));
}
