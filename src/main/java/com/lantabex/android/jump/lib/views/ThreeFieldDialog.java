/*
 * A dialog with three labelled edit fields and Done and Cancel buttons. setupDialog must run
 * first, since it sets the content view that every getter and label setter searches with
 * findViewById. It also titles the dialog and makes Cancel cancel it through CancelClickListener.
 */
package com.lantabex.android.jump.lib.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;

public final class ThreeFieldDialog extends Dialog {
	
	public ThreeFieldDialog(Context context)
	{
		super(context);
	}

	public final void setupDialog(String string) 
	{
		setContentView(LayoutIds.three_field_alert_dialog);	
		setTitle(string);
		
		// The Cancel label is set in code here, overriding whatever text the layout gives the
		// button.
		Button button = (Button) findViewById(ViewIds.btnThreeFieldCancelButton);
		button.setText("Cancel");
		button.setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * No listener is attached to Done in this class; a caller adds one through this getter.
	 */
	public final Button getDoneButton() {
		return (Button) findViewById(ViewIds.btnThreeFieldDoneButton);
	}

	public final Button getCancelButton() {
		return (Button) findViewById(ViewIds.btnThreeFieldCancelButton);
	}

	public final void setFirstLabel(String string) {
		((TextView) findViewById(ViewIds.threeFieldFrstLbl)).setText(string);
	}

	public final EditText getFirstEdit() {
		return (EditText) findViewById(ViewIds.txtThreeFieldFirstEdit);
	}

	public final void setSecondLabel(String string) {
		((TextView) findViewById(ViewIds.threeFieldSecLbl)).setText(string);
	}

	public final EditText getSecondEdit() {
		return (EditText) findViewById(ViewIds.txtThreeFieldSecondEdit);
	}

	public final void setThirdLabel(String string) {
		((TextView) findViewById(ViewIds.threeFieldThirdLbl)).setText(string);
	}

	public final EditText getThirdEdit() {
		return (EditText) findViewById(ViewIds.txtThreeFieldThirdEdit);
	}
}
