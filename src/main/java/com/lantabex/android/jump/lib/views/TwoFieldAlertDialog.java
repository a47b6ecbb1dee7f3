/*
 * Builds a two-field input dialog from the two_field_alert_dialog layout and exposes its labels,
 * fields and buttons by view id. setupWithTitle must run before any other method, because it sets
 * the content view that every lookup reads. It also wires the cancel button to cancel the dialog.
 */
package com.lantabex.android.jump.lib.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;

/**
 * This class provides a UI framework for two-field dialogs.
 */
public final class TwoFieldAlertDialog extends Dialog
{

	public TwoFieldAlertDialog(Context context)
	{
		super(context);
	}

	public void setupWithTitle(String title)
	{
		setContentView(LayoutIds.two_field_alert_dialog);
		setTitle(title);
		Button b = (Button) findViewById(ViewIds.btnTwoFieldCancelButton);
		b.setText("Cancel");
		b.setOnClickListener(new TwoFieldCancelListener(this));
	}
	
	/**
	 * No listener is set on done here; callers attach their own.
	 */
	public Button getDoneButton()
	{
		return (Button) findViewById(ViewIds.btnTwoFieldDoneButton);
	}
	
	public Button getCancelButton()
	{
		return (Button) findViewById(ViewIds.btnTwoFieldCancelButton);
	}
	
	public void setFirstLabel(String label)
	{
		TextView lblFirst = (TextView) findViewById(ViewIds.twoFieldFrstLbl);
		lblFirst.setText(label);
	}

	public EditText getFirstEdit()
	{
		// Each getter looks the view up again rather than caching it.
		return (EditText) findViewById(ViewIds.txtTwoFieldFirstEdit);
	}
	
	public void setSecondLabel(String label)
	{
		TextView lblSecond = (TextView) findViewById(ViewIds.twoFieldSecLbl);
		lblSecond.setText(label);
	}

	public EditText getSecondEdit()
	{
		return (EditText) findViewById(ViewIds.txtTwoFieldSecondEdit);
	}

	/**
	 * type is an InputType value, and it replaces the second field's current input type.
	 */
	public void setSecondInputType(int type)
	{
		EditText te = (EditText) findViewById(ViewIds.txtTwoFieldSecondEdit);
		te.setInputType(type);
	}
}
