package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectionSettings;

/**
 * Screen for adding a contact. It pauses and resumes the shared stats tracker in step with its own
 * lifecycle, as the other screens do.
 */
public class AddContact extends Activity {

    ConnectionSettings contactEditor;

    Activity activity;

    private GlobalApplicationData appData;
    
    TextView hostView;
    
    InputMethodManager inputMethodManager;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appData = (GlobalApplicationData)getApplication();
		setTitle(appData.getVersionTitle());
		activity = this;
		contactEditor = new ConnectionSettings(appData.getConnectionData());
		inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		setContentView(LayoutIds.add_contact);
        ((Button) findViewById(ViewIds.btnAddScrCncl)).setOnClickListener(new AddContactCancelListener(this));
        ((Button) findViewById(ViewIds.btnAddScrSave)).setOnClickListener(new AddContactSaveListener(this));

        hostView = (TextView) findViewById(ViewIds.txtHost);
        // The editor reads the host and the checked protocol from these views when Save is pressed.
        RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.rGConnectType);
        contactEditor.setupRadios(radioGroup, (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId()),
                hostView, appData.getDefaultProtocolSelection());

        // Opens the soft keyboard as soon as the form appears. SHOW_FORCED keeps it open until it
        // is hidden explicitly.
        inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
	}

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with pause() in onPause so the tracker runs only while this screen is in
        // front.
        appData.getStatsTracker().resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        appData.getStatsTracker().pause();
    }
}
