package com.lantabex.android.jump.lib.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.preferences.UserPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A list of sections, each a header row (list_header) followed by the rows of its own adapter.
 * A row whose "title" is the key of a UserPreferences switch is a checkbox row: its checkbox
 * shows the stored value and toggling it stores the new one. Headers are not clickable.
 */
public class SectionedListAdapter extends BaseAdapter {
	
	private static final int TYPE_HEADER = 0;
	
	private final Activity activity;
	private final UserPreferences preferences;
	private final List<String> headers = new ArrayList<String>();
	private final List<Adapter> sections = new ArrayList<Adapter>();
	
	public SectionedListAdapter(Activity activity, UserPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}
	
	public void addSection(String header, Adapter adapter) {
		headers.add(header);
		sections.add(adapter);
	}
	
	@Override
	public int getCount() {
		int count = 0;
		for (Adapter adapter : sections) {
			count += 1 + adapter.getCount();
		}
		return count;
	}
	
	/** The header text at a header position, otherwise the section adapter's item. */
	@Override
	public Object getItem(int position) {
		for (int i = 0; i < sections.size(); i++) {
			Adapter adapter = sections.get(i);
			if (position == 0) {
				return headers.get(i);
			}
			if (position <= adapter.getCount()) {
				return adapter.getItem(position - 1);
			}
			position -= 1 + adapter.getCount();
		}
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		int count = 1;
		for (Adapter adapter : sections) {
			count += adapter.getViewTypeCount();
		}
		return count;
	}
	
	@Override
	public int getItemViewType(int position) {
		int typeOffset = 1;
		for (Adapter adapter : sections) {
			if (position == 0) {
				return TYPE_HEADER;
			}
			if (position <= adapter.getCount()) {
				return typeOffset + adapter.getItemViewType(position - 1);
			}
			position -= 1 + adapter.getCount();
			typeOffset += adapter.getViewTypeCount();
		}
		return IGNORE_ITEM_VIEW_TYPE;
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) != TYPE_HEADER;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionPosition = position;
		for (int i = 0; i < sections.size(); i++) {
			Adapter adapter = sections.get(i);
			if (sectionPosition == 0) {
				View header = convertView;
				if (header == null) {
					header = LayoutInflater.from(activity).inflate(LayoutIds.list_header, parent, false);
				}
				((TextView) header.findViewById(ViewIds.list_header_title)).setText(headers.get(i));
				return header;
			}
			if (sectionPosition <= adapter.getCount()) {
				View row = adapter.getView(sectionPosition - 1, convertView, parent);
				String key = getTitle(position);
				Boolean value = getPreference(key);
				if (value != null) {
					CheckBox checkBox = (CheckBox) row.findViewById(ViewIds.chkComplexList);
					// A recycled row still has the listener of the key it showed before.
					checkBox.setOnCheckedChangeListener(null);
					checkBox.setChecked(value);
					checkBox.setOnCheckedChangeListener(new PreferenceCheckedChangeListener(key));
				}
				return row;
			}
			sectionPosition -= 1 + adapter.getCount();
		}
		return null;
	}
	
	/** The "title" of the row at position, or null for a header. */
	String getTitle(int position) {
		if (getItemViewType(position) == TYPE_HEADER) {
			return null;
		}
		return (String) ((Map) getItem(position)).get("title");
	}
	
	/** The stored value of the switch whose key is key, or null when key names no switch. */
	Boolean getPreference(String key) {
		if ("Swap buttons".equals(key)) {
			return preferences.isSwapButtons();
		}
		else if ("Reverse scroll wheel".equals(key)) {
			return preferences.isReverseScrollWheel();
		}
		else if ("Numlock key".equals(key)) {
			return preferences.isNumlockKey();
		}
		else if ("Autosave Password".equals(key)) {
			return preferences.isAutosavePassword();
		}
		else if ("Translucent Keys".equals(key)) {
			return preferences.isTranslucentKeys();
		}
		else if ("Send Feedback".equals(key)) {
			return preferences.isSendFeedback();
		}
		else if ("Disable optimized drawing".equals(key)) {
			return preferences.isDisableOptimizedDrawing();
		}
		else if ("Ignore Alt Key".equals(key)) {
			return preferences.isIgnoreAltKey();
		}
		return null;
	}
	
	void setPreference(String key, boolean value) {
		if ("Swap buttons".equals(key)) {
			preferences.setSwapButtons(value);
		}
		else if ("Reverse scroll wheel".equals(key)) {
			preferences.setReverseScrollWheel(value);
		}
		else if ("Numlock key".equals(key)) {
			preferences.setNumlockKey(value);
		}
		else if ("Autosave Password".equals(key)) {
			preferences.setAutosavePassword(value);
		}
		else if ("Translucent Keys".equals(key)) {
			preferences.setTranslucentKeys(value);
		}
		else if ("Send Feedback".equals(key)) {
			preferences.setSendFeedback(value);
		}
		else if ("Disable optimized drawing".equals(key)) {
			preferences.setDisableOptimizedDrawing(value);
		}
		else if ("Ignore Alt Key".equals(key)) {
			preferences.setIgnoreAltKey(value);
		}
	}
	
	/** Stores the checkbox's new state under the key of its row. */
	private final class PreferenceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		
		private final String key;
		
		PreferenceCheckedChangeListener(String key) {
			this.key = key;
		}
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			setPreference(key, isChecked);
		}
		
	}
	
}
