/*
 * Builds a single-field input dialog from the one_field_alert_dialog layout and hands its widgets
 * out by view id. setupWithCheckbox or setupWithTitle must run first, because it sets the content
 * view that every getter and setter looks up. It wires the cancel button to cancel the dialog,
 * while the done button's action is left to the caller.
 */
package com.lantabex.android.jump.lib.views;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;

/**
 * This class provides a UI framework for one-field dialogs.
 */
public final class OneFieldAlertDialog extends Dialog
{
	public OneFieldAlertDialog(Context context)
	{
		super(context);
	}
	
	public void setupWithCheckbox(String title, boolean hasCheckbox, String checkboxLabel)
	{
        setContentView(LayoutIds.one_field_alert_dialog);
        setTitle(title);
		Button btnCancelSetup = (Button) findViewById(ViewIds.oneFieldCancelButton);
		btnCancelSetup.setText("Cancel");
		btnCancelSetup.setOnClickListener(new OneFieldCancelListener(this));

		
		// The checkbox row is only made visible here. When hasCheckbox is false, the row keeps
		// whatever visibility the layout declares and its label stays unset.
		if (hasCheckbox)
		{
			LinearLayout layoutCheckbox = (LinearLayout) findViewById(ViewIds.oneFieldCheckBoxLayout);
			layoutCheckbox.setVisibility(View.VISIBLE);
			TextView lblCheckbox = (TextView) layoutCheckbox.findViewById(ViewIds.oneFieldCheckboxLabel);
			lblCheckbox.setText(checkboxLabel);
		}
	}
	
	public void setupWithTitle(String title)
	{
		// Passes no checkbox, so the null label is never applied.
		setupWithCheckbox(title, false, null);
	}

	public Button getDoneButton()
	{
		return (Button) findViewById(ViewIds.oneFieldDoneButton);
	}
	
	public Button getCancelButton()
	{
		return (Button) findViewById(ViewIds.oneFieldCancelButton);
	}

	public EditText getEdit()
	{
		return (EditText) findViewById(ViewIds.oneFieldEdit);
	}
	
	public CheckBox getCheckbox()
	{
		return (CheckBox) findViewById(ViewIds.oneFieldCheckbox);
	}
	
	public void setPlainTextInputType()
	{
		EditText te = (EditText) findViewById(ViewIds.oneFieldEdit);
		// Replaces the field's whole input type with plain text.
		te.setInputType(InputType.TYPE_CLASS_TEXT);
	}
	
	public void setEditLabel(String label)
	{
		TextView lblEditField = (TextView) findViewById(ViewIds.oneFieldEditLabel);
		// A null label hides the label with GONE, which also removes the space it takes in the
		// layout.
		if (label == null)
		{
			lblEditField.setVisibility(TextView.GONE);
		}
		else
		{
			lblEditField.setVisibility(TextView.VISIBLE);
			lblEditField.setText(label);
		}
	}
}
