/*
 * Orders contact ids by their contacts' display names, ignoring case, looking each id up in the
 * store's contact map.
 */
package com.lantabex.android.jump.lib.classes;

import java.util.Comparator;

final class ContactNameComparator implements Comparator {
	final ServerContactStore owner;

	ContactNameComparator(ServerContactStore owner) {
		this.owner = owner;
	}

	public final int compare(Object o1, Object o2) {
		Number id1 = (Number) o1;
		Number id2 = (Number) o2;
		// Each id must be a key in the map when sorting runs.
		String name1 = ((ServerContact) owner.contacts.get(id1)).getDisplayName();
		String name2 = ((ServerContact) owner.contacts.get(id2)).getDisplayName();
		return name1.compareToIgnoreCase(name2);
	}
}
