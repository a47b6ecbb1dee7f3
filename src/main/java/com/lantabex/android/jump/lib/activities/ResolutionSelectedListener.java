package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerResolutionAutoType;

/**
 * Fills the resolution dialog from the chosen preset. An automatic type shows the size it gives on
 * this device, a fixed size shows itself, and "Custom..." keeps the typed size. The auto field gets
 * the type's name, which ResolutionSaveListener reads back.
 */
final class ResolutionSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final ContactSettings settings;
	private final TextView txtWidth;
	private final TextView txtHeight;
	private final Activity context;
	private final TextView txtAuto;
	
	ResolutionSelectedListener(ContactSettings settings, TextView txtWidth, TextView txtHeight, Activity context, TextView txtAuto) {
		this.settings = settings;
		this.txtWidth = txtWidth;
		this.txtHeight = txtHeight;
		this.context = context;
		this.txtAuto = txtAuto;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		ResolutionItem item = (ResolutionItem) parent.getItemAtPosition(position);
		
		if (item.type != ServerResolutionAutoType.None) {
			
			Point point = ServerContact.computeResolution(context, item.width, item.height, item.type);
			
			txtWidth.setText(String.valueOf(point.x));
			txtHeight.setText(String.valueOf(point.y));
			
		}
		else if (item.width > 0) {
			
			txtWidth.setText(String.valueOf(item.width));
			txtHeight.setText(String.valueOf(item.height));
			
		}
		
		txtAuto.setText(item.type.toString());
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
}
