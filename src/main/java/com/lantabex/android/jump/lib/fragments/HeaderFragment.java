package com.lantabex.android.jump.lib.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;

/**
 * Header bar: a title, and optionally a settings button and an add button. The buttons call the
 * host activity's btnAction_launchSettings(View) and btnAction_launchAddNew(View) through
 * android:onClick in header_fragment, so only a host with those handlers may show them. The
 * values are kept in the arguments, so a re-created fragment shows the same header.
 */
public class HeaderFragment extends Fragment {
	
	private static final String TITLE_KEY = "title";
	private static final String SHOW_SETTINGS_KEY = "showSettings";
	private static final String SHOW_ADD_KEY = "showAdd";
	
	/** Used when the system re-creates the fragment. */
	public HeaderFragment() {
	}
	
	public HeaderFragment(String title, boolean showSettings, boolean showAdd) {
		Bundle args = new Bundle();
		args.putString(TITLE_KEY, title);
		args.putBoolean(SHOW_SETTINGS_KEY, showSettings);
		args.putBoolean(SHOW_ADD_KEY, showAdd);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View header = inflater.inflate(LayoutIds.header_fragment, container, false);
		Bundle args = getArguments();
		((TextView) header.findViewById(ViewIds.headerText)).setText(args.getString(TITLE_KEY));
		header.findViewById(ViewIds.btnSettings).setVisibility(args.getBoolean(SHOW_SETTINGS_KEY) ? View.VISIBLE : View.GONE);
		header.findViewById(ViewIds.btnAdd).setVisibility(args.getBoolean(SHOW_ADD_KEY) ? View.VISIBLE : View.GONE);
		return header;
	}
	
}
