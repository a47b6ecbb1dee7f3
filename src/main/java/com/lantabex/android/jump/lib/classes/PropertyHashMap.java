package com.lantabex.android.jump.lib.classes;

import java.util.HashMap;

/**
 * The named values ServerContact writes instead of its fields. get returns the stored boxed and
 * enum values unchanged; the typed getters return the default when a key is missing or its value
 * is null.
 */
public final class PropertyHashMap extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * A missing value gives -1, the marker ServerContact uses for an unset id.
	 */
	public final long getLong(String key) {
		Object value = get(key);
		return (value != null) ? ((Number) value).longValue() : -1;
	}

	public final int getInt(String key, int defaultValue) {
		Object value = get(key);
		return (value != null) ? ((Number) value).intValue() : defaultValue;
	}

	public final boolean getBoolean(String key, boolean defaultValue) {
		Object value = get(key);
		return (value != null) ? ((Boolean) value).booleanValue() : defaultValue;
	}

	public final String getString(String key, String defaultValue) {
		Object value = get(key);
		return (value != null) ? (String) value : defaultValue;
	}
}
