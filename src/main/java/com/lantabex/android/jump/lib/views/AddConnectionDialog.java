/*
 * Builds the add-connection dialog around a ConnectionSettings created from the application's
 * connection data. The constructor only stores that data. setupForm must run before the dialog is
 * used, because it sets the content view and only then looks up the buttons, radio group and host
 * field. It also wires Cancel and Save listeners that each receive this dialog.
 */
package com.lantabex.android.jump.lib.views;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectionSettings;

public final class AddConnectionDialog extends Dialog {

	TextView hostField;
	ConnectionSettings form;
	InputMethodManager inputMethodManager;

	private final GlobalApplicationData appData;

	public AddConnectionDialog(Context context, GlobalApplicationData data) {
		super(context);
		appData = data;
	}

	public final void setupForm(InputMethodManager inputmethodmanager, int group) {
		setTitle("Add Connection");
		setContentView(LayoutIds.add_contact);
		form = new ConnectionSettings(appData.getConnectionData());
		inputMethodManager = inputmethodmanager;
		((Button) findViewById(ViewIds.btnAddScrCncl))
				.setOnClickListener(new ToggleKeyboardCancelListener(this));
		((Button) findViewById(ViewIds.btnAddScrSave))
				.setOnClickListener(new ContactSettingsLaunchListener(this));
		RadioGroup radiogroup = (RadioGroup) findViewById(ViewIds.rGConnectType);
		// getCheckedRadioButtonId returns -1 when nothing in the group is checked. findViewById
		// then yields null, so setupRadios receives a null button.
		RadioButton radiobutton = (RadioButton) findViewById(radiogroup
				.getCheckedRadioButtonId());
		hostField = (TextView) findViewById(ViewIds.txtHost);
		hostField.setOnFocusChangeListener(new SoftInputFocusListener(this));
		form.setupRadios(radiogroup, radiobutton, hostField, group);
		hostField.requestFocus();
	}
}
