package com.lantabex.android.jump.lib.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.lantabex.android.jump.preferences.UserPreferences;
import com.lantabex.android.jump.lib.classes.SignInListener;

import java.util.regex.Pattern;

/**
 * Provides essential functionality for handling the "Automatic Setup" alert dialog.
 * Sets up its UI interface and the following button click listeners provided: 
 * Cancel, Save as well as a focus listener that brings the soft keyboard up when 
 * the first field receives focus. 
 */
public final class AutoSetupDialogController
{
	public static String usernameKey = "username";
	public static String passwordKey = "password";
	public String username;
	public String password;
	UserPreferences store;
	final SignInListener callback;
	final InputMethodManager inputMethodManager;
	final Pattern emailPattern;
	private final String emailRegex = "\\b[A-Za-z0-9._%-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+\\b";
	private Activity activity;
	
	public AutoSetupDialogController(SignInListener callback, InputMethodManager inputMethodManager)
	{
		this.callback = callback;
		this.inputMethodManager = inputMethodManager;
		emailPattern = Pattern.compile(emailRegex);
	}

	/**
	 * Sets the store that saveCredentials writes to, so this must run before any save or cancel
	 * click.
	 */
	public final Dialog createDialog(Activity a, UserPreferences p)
	{
		this.activity = a;
		this.store = p;
		
		TwoFieldAlertDialog dialog = new TwoFieldAlertDialog(activity);
		
		dialog.setupWithTitle("Automatic Setup");
		dialog.setFirstLabel("Email Address");
		dialog.setSecondLabel("Password");
		
		// These cached values are what the cancel listener puts back into the fields.
		username = store.getUsername();
		password = store.getPassword();
		
		
		dialog.getFirstEdit().setHint("example@gmail.com");
		dialog.getFirstEdit().setText(username);
		dialog.getSecondEdit().setText(password);
		
		Button btnCancelSetup = dialog.getCancelButton();
		btnCancelSetup.setText("Cancel");
		btnCancelSetup.setOnClickListener(new AutoSetupCancelListener(this, dialog));
		
		Button btnSaveSetup = dialog.getDoneButton();
		btnSaveSetup.setText("Save");
		btnSaveSetup.setOnClickListener(new AutoSetupSaveListener(this, dialog));
		
		dialog.getFirstEdit().setOnFocusChangeListener(new AutoSetupFocusListener(this, dialog));
		
		return dialog;
	}

	/**
	 * Only works on dialogs built by createDialog; any other Dialog fails the cast.
	 */
	public static final void focusFirstField(Dialog d)
	{
		((TwoFieldAlertDialog) d).getFirstEdit().requestFocus();
	}

	/**
	 * Caches the credentials and writes them to the store, or clears the stored ones if the username is empty.
	 */
	void saveCredentials(String username, String password)
	{
		this.username = username;
		this.password = password;

		// A null or empty username clears both stored values, so a password is never stored
		// without a username.
		if (username != null && !username.equals(""))
		{
			store.setUsername(username);
			store.setPassword(password);
		}
		else
		{
			store.setUsername("");
			store.setPassword("");
		}
	}
}
