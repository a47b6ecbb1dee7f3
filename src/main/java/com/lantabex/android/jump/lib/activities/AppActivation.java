/*
 * Collects an email address and starts activation through an ActivationClient built from the
 * application context. onCreate binds the views, hides the progress bar, clears the status text
 * and enables the email field. The key, editor-action and click listeners each receive this
 * activity, so Enter, Go and the button can all reach runActivation, which starts a new
 * ActivationTask on every call. openContactList moves on to the contact list.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ActivationClient;

public class AppActivation extends Activity {
	
	//UI
	protected EditText emailField;
	
	protected TextView statusView;
	
	protected ProgressBar progressBar;
	
	protected Button activateButton;

	protected ActivationClient activationClient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GlobalApplicationData gapp = (GlobalApplicationData)getApplication();
		this.setTitle(gapp.getVersionTitle());
		
		activationClient = new ActivationClient(getApplicationContext(), 
				GlobalApplicationData.getBuildSecret());
		
		setContentView(LayoutIds.activation);
		emailField = (EditText) findViewById(ViewIds.edtActEmailAddr);
		statusView = (TextView) findViewById(ViewIds.txtActivationStatus);
		progressBar = (ProgressBar) findViewById(ViewIds.pbActivation);
		activateButton = (Button) findViewById(ViewIds.buttonActivation);
		
		//make activate button as default action on enter/go:
		emailField.setOnKeyListener(new KeyListener(this));
		emailField.setOnEditorActionListener(new EditorActionListener(this));
		
		activateButton.setOnClickListener(new ActivateClickListener(this));

		// The bar starts hidden here; nothing in this class shows it again.
		progressBar.setVisibility(View.INVISIBLE);
		
		statusView.setText("");

		emailField.setEnabled(true);
	}
	
	protected final void openContactList() {
		Intent contactListIntent = new Intent(this, 
                DisplayContactList.class);
        startActivity(contactListIntent);
		// Finishing removes this screen from the back stack, so Back from the contact list does
		// not return to activation.
		finish();
	}
	
	protected final void runActivation() {
		new ActivationTask(this).execute();
	}
}
