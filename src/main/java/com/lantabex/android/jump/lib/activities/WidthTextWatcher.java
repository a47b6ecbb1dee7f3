package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerResolutionAutoType;

/**
 * Watches the width field of the resolution dialog. A width that differs from the selected preset's
 * was typed by the user, so the spinner switches to "Custom..." and the auto type becomes None.
 * Only this field is compared, because a preset fills width and height one after the other;
 * HeightTextWatcher compares the height the same way.
 */
class WidthTextWatcher implements TextWatcher {
	
	final ContactSettings settings;
	private final TextView txtAuto;
	final TextView txtWidth;
	final TextView txtHeight;
	private final Activity context;
	private final Spinner spinner;
	private final int customIndex;
	
	WidthTextWatcher(ContactSettings settings, TextView txtAuto, TextView txtWidth, TextView txtHeight, Activity context, Spinner spinner, int customIndex) {
		this.settings = settings;
		this.txtAuto = txtAuto;
		this.txtWidth = txtWidth;
		this.txtHeight = txtHeight;
		this.context = context;
		this.spinner = spinner;
		this.customIndex = customIndex;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		ResolutionItem item = (ResolutionItem) spinner.getSelectedItem();
		
		Point preset = ServerContact.computeResolution(context, item.width, item.height, item.type);
		
		if (matchesPreset(preset) == false) {
			
			spinner.setSelection(customIndex);
			txtAuto.setText(ServerResolutionAutoType.None.toString());
			
		}
		
	}

	boolean matchesPreset(Point preset) {
		return String.valueOf(preset.x).equals(txtWidth.getText().toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
