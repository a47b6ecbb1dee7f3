/* Stand-in for the outside ad service (see the class comment and README). */
package com.lantabex.android.jump.lib.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;

/**
 * Ad strip of the free edition. It stands in for the outside ad service: it shows the app's own
 * upgrade message and loads nothing from the network.
 */
public class AdFragment extends Fragment {
	
	/** Used when the system re-creates the fragment. */
	public AdFragment() {
	}
	
	/** The host activity is handed over by the fragment manager when the fragment is added. */
	public AdFragment(Activity activity) {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ad = inflater.inflate(LayoutIds.ad_fragment, container, false);
		((TextView) ad.findViewById(ViewIds.adMsgText)).setText(StringIds.freeAppAd);
		return ad;
	}
	
}
