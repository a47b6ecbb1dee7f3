package com.lantabex.android.jump.lib.classes;

import java.util.HashMap;

public final class ContactMapHolder {
    @SuppressWarnings("rawtypes")
	public HashMap contacts = new HashMap();
}
