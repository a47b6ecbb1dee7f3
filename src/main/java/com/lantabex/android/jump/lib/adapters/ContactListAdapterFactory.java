package com.lantabex.android.jump.lib.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContactStore;

/**
 * Builds the adapter of the contact list. The cursor holds only the "_id" of each contact; each row
 * shows that contact's display name, and below it the address (host:port, or the account's email
 * for contacts found through the account) and the protocol. getItem returns the cursor moved to
 * the row, as DisplayContactList expects.
 */
public final class ContactListAdapterFactory {
	
	private ContactListAdapterFactory() {
	}
	
	public static ListAdapter create(Activity activity, Cursor cursor, ServerContactStore store) {
		return new ContactCursorAdapter(activity, cursor, store);
	}
	
	private static final class ContactCursorAdapter extends CursorAdapter {
		
		private final ServerContactStore store;
		
		ContactCursorAdapter(Context context, Cursor cursor, ServerContactStore store) {
			super(context, cursor, 0);
			this.store = store;
		}
		
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return LayoutInflater.from(context).inflate(LayoutIds.contact_row, parent, false);
		}
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ServerContact contact = store.getContact(cursor.getLong(cursor.getColumnIndex("_id")));
			String address;
			if (contact.getConnectionType() == ServerContact.ServerConnectionType.ServerConnectionXmpp) {
				address = contact.getEmailID();
			}
			else {
				address = contact.getDirectTcpHostName() + ":" + contact.getDirectTcpPort();
			}
			((TextView) view.findViewById(ViewIds.hostName)).setText(contact.getDisplayName());
			((TextView) view.findViewById(ViewIds.txtSubText)).setText(address + " - " + contact.getProtocolName());
		}
		
	}
	
}
