/*
 * Stores user settings and credentials in one private SharedPreferences file. The password is
 * encrypted with a StringCipher whose key lives in that same file. The constructor loads or
 * creates the key and sets a static cipher that every instance shares with the static encrypt and
 * decrypt helpers, so an instance must exist before those helpers can use it. Each setter writes
 * one entry through putValue and savePreferences, which commit at once; each getter falls back to
 * a default field.
 */
package com.lantabex.android.jump.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantabex.android.jump.lib.util.StringCipher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Class to store and load user preferences.
 */
public final class UserPreferences {
    /**
     * Null, so a missing key entry is detected and a fresh key generated.
     */
    private String defaultEncryptionKey = null;
    private static String encryptionKey;

    private static String ncltimeKey = "dcl.ncltime";

    private SharedPreferences prefs;
    /**
     * Static and replaced by each constructor call; used for the stored password and by encrypt or
     * decrypt when no key is passed.
     */
    private static StringCipher cipher;

    // Upgrade property for assigning contact ids
    private static String assignContactKey = "upgrade.assignContactId";

    public UserPreferences(Context context) {
        prefs = context.getSharedPreferences("JumpDesktop_UserCredentials", Context.MODE_PRIVATE);
        // The entry named "EncryptionEnabled" holds the cipher key string itself, not a flag.
        String encryptionKeyStr = prefs.getString("EncryptionEnabled", defaultEncryptionKey);
        if (encryptionKeyStr == null) {
            // First run: generate a key and persist it, so later runs can decrypt passwords stored
            // under it.
            encryptionKey = StringCipher.generateKey();
            putValue("EncryptionEnabled", encryptionKey);
            cipher = new StringCipher(encryptionKey);
        } else {
            encryptionKey = encryptionKeyStr;
            cipher = new StringCipher(encryptionKey);
        }
    }

    /**
     * Single-entry write: each setter commits its own edit, so setting several values makes
     * several commits.
     */
    private void putValue(String key, Object value) {
        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put(key, value);
        savePreferences(hm);
    }

    /**
     * Writes each entry by its runtime type and commits synchronously; the boolean that commit
     * returns is ignored.
     */
    private void savePreferences(Map<String, Object> attributes) {
        SharedPreferences.Editor prefsEditor = prefs.edit();

        Iterator<Entry<String, Object>> entries = attributes.entrySet().iterator();

        while (entries.hasNext()) {
            Entry<String, Object> thisEntry = entries.next();
            Object value = thisEntry.getValue();
            String key = thisEntry.getKey();
            // Null values are skipped, so passing null leaves the stored entry unchanged rather
            // than removing it.
            if (value != null) {
                if (value instanceof Boolean) {
                    prefsEditor.putBoolean(key, (Boolean) value);
                } else if (value instanceof String) {
                    prefsEditor.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    prefsEditor.putInt(key, (Integer) value);
                } else if (value instanceof Float) {
                    prefsEditor.putFloat(key, (Float) value);
                } else if (value instanceof Long) {
                    prefsEditor.putLong(key, (Long) value);
                } else {
                    // Any Set is written as a string set; values of other types are dropped
                    // without notice.
                    if (Set.class.isAssignableFrom(value.getClass())) {
                        prefsEditor.putStringSet(key, (Set<String>) value);
                    }
                }
            }
        }
        prefsEditor.commit();
    }

    public final boolean isSwapButtons() {
        return prefs.getBoolean("Swap buttons", defaultSwapButtons);
    }

    public final boolean isReverseScrollWheel() {
        return prefs.getBoolean("Reverse scroll wheel", defaultReverseScroll);
    }

    public final boolean isNumlockKey() {
        return prefs.getBoolean("Numlock key", defaultNumlock);
    }

    public final boolean isAutosavePassword() {
        return prefs.getBoolean("Autosave Password", defaultAutosavePassword);
    }

    public final boolean isTranslucentKeys() {
        return prefs.getBoolean("Translucent Keys", defaultTranslucentKeys);
    }

    /**
     * The application's onCreate reads this to switch stats tracking on or off; it defaults to
     * true.
     */
    public final boolean isSendFeedback() {
        return prefs.getBoolean("Send Feedback", defaultSendFeedback);
    }

    public final boolean isDisableOptimizedDrawing() {
        return prefs.getBoolean("Disable optimized drawing", defaultDisableOptimizedDrawing);
    }

    public final boolean isIgnoreAltKey() {
        return prefs.getBoolean("Ignore Alt Key", defaultIgnoreAlt);
    }

    public final void setSwapButtons(boolean swapButtons) {
        putValue("Swap buttons", swapButtons);
    }

    public final void setReverseScrollWheel(boolean reverseScrollWheel) {
        putValue("Reverse scroll wheel", reverseScrollWheel);
    }

    public final void setNumlockKey(boolean numLockActive) {
        putValue("Numlock key", numLockActive);
    }

    public final void setAutosavePassword(boolean autosavePassword) {
        putValue("Autosave Password", autosavePassword);
    }

    public final void setTranslucentKeys(boolean translucentKeys) {
        putValue("Translucent Keys", translucentKeys);
    }

    public final void setSendFeedback(boolean sendFeedback) {
        putValue("Send Feedback", sendFeedback);
    }

    public final void setDisableOptimizedDrawing(boolean optimizedDrawing) {
        putValue("Disable optimized drawing", optimizedDrawing);
    }

    public final void setIgnoreAltKey(boolean ignoreAlt) {
        putValue("Ignore Alt Key", ignoreAlt);
    }

    public final String getUsername() {
        return prefs.getString("username", defaultUsername);
    }

    /**
     * A non-empty stored value is decrypted with the shared cipher. An empty one, which
     * setPassword writes for null or empty input, is returned as it is. The default is not null,
     * so passwd is never null here.
     */
    public final String getPassword() {
        String decryptedPasswd;
        String passwd = prefs.getString("password", defaultPassword);
        if (!passwd.equals(defaultPassword)) {
            decryptedPasswd = cipher.decrypt(passwd);
        } else {
            decryptedPasswd = defaultPassword;
        }
        return decryptedPasswd;
    }

    public final void setUsername(String userName) {
        putValue("username", userName);
    }

    public final void setPassword(String passWord) {
        String encryptedPasswd;
        // Null or empty input is stored as the empty default, which getPassword returns without
        // decrypting.
        if (passWord != null && passWord.length() > 0) {
            encryptedPasswd = cipher.encrypt(passWord);
        } else {
            encryptedPasswd = defaultPassword;
        }
        putValue("password", encryptedPasswd);
    }

    public final Long getNclTime() {
        return prefs.getLong(ncltimeKey, defaultNclTime);
    }

    /**
     * A null argument writes nothing, since savePreferences skips nulls.
     */
    public final void setNclTime(Long init) {
        putValue(ncltimeKey, init);
    }

    public final SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * Null or empty input comes back unchanged. With no key, the shared cipher from the last
     * constructed instance is used, or null is returned if none exists yet. With a key, a new
     * StringCipher is built for this call only.
     */
    public static String encrypt(String psswd, String enckey) {
        StringCipher encrypter;
        String encPass;
        if (psswd != null && !psswd.equals("")) {
            if (enckey == null && cipher != null) {
                encPass = cipher.encrypt(psswd);
            } else if (enckey != null) {
                encrypter = new StringCipher(enckey);
                encPass = encrypter.encrypt(psswd);
            } else {
                encPass = null;

            }
        } else {
            encPass = psswd;
        }
        return encPass;
    }

    /**
     * Same three cases as encrypt, in the same order, but decrypting.
     */
    public static String decrypt(String psswd, String enckey) {
        StringCipher encrypter;
        String encPass;
        if (psswd != null && !psswd.equals("")) {
            if (enckey == null && cipher != null) {
                encPass = cipher.decrypt(psswd);
            } else if (enckey != null) {
                encrypter = new StringCipher(enckey);
                encPass = encrypter.decrypt(psswd);
            } else {
                encPass = null;
            }
        } else {
            encPass = psswd;
        }
        return encPass;
    }

    // USAGE TIPS
    private static boolean defaultShowUsageTip = true;
    /**
     * An unset tip reads as -1, so the first incrementUsageTip stores and returns 0 and the next
     * returns 1, while a first decrementUsageTip gives -2.
     */
    private static int defaultUsageTip = -1;

    public final int getUsageTip() {
        return prefs.getInt("usage tip", defaultUsageTip);
    }

    public final void setUsageTip(int usageTip) {
        putValue("usage tip", usageTip);
    }

    public final int incrementUsageTip() {
        int usageTip = getUsageTip() + 1;
        setUsageTip(usageTip);
        return usageTip;
    }

    public final int decrementUsageTip() {
        int usageTip = getUsageTip() - 1;
        setUsageTip(usageTip);
        return usageTip;
    }

    public final boolean isShowUsageTip() {
        return prefs.getBoolean("show usage tip", defaultShowUsageTip);
    }

    public final void setShowUsageTip(boolean showUsageTip) {
        putValue("show usage tip", showUsageTip);
    }

    /**
     * True when the upgrade flag was never written.
     */
    public final boolean isContactAssign() {
        return prefs.getBoolean(assignContactKey, defaultContactAssign);
    }

    public final void setContactAssign(boolean flag) {
        putValue(assignContactKey, flag);
    }

    /**
     * These defaults are declared after the methods but still get their values before the
     * constructor body runs, because Java initializes fields first. They apply only when a key is
     * absent.
     */
    private boolean defaultSwapButtons = false;
    private boolean defaultReverseScroll = false;
    private boolean defaultNumlock = false;
    private boolean defaultAutosavePassword = true;
    private boolean defaultTranslucentKeys = true;
    private boolean defaultSendFeedback = true;
    private boolean defaultDisableOptimizedDrawing = false;
    private boolean defaultIgnoreAlt = false;
    private String defaultUsername = "";
    /**
     * Marks "no password stored"; getPassword and setPassword compare against this value.
     */
    private String defaultPassword = "";
    /**
     * Boxed to match getNclTime's Long return; -1 when no time was stored.
     */
    private Long defaultNclTime = -1L;
    private boolean defaultContactAssign = true;

}
