/*
 * Dialog with backup, restore and cancel buttons that act on the application's ServerContactStore.
 * onCreateView fills the restore field with the default backup path. onClick exports to that fixed
 * path, or imports from whatever path the field holds, then shows a toast with the result. Every
 * button closes the dialog.
 */
package com.lantabex.android.jump.lib.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ServerContactStore;

import java.io.File;

/**
 * Backs the computer list up to a file in the downloads folder, or restores it from the file named
 * in the restore field (the backup file unless the user types another path). Restored computers
 * come without their saved passwords (ServerContactStore.clearCredentials).
 */
public class BackupAndRestoreDialogFragment extends DialogFragment implements View.OnClickListener {
	
	private EditText restoreFile;
	
	public static BackupAndRestoreDialogFragment newInstance() {
		return new BackupAndRestoreDialogFragment();
	}
	
	/** The backup file, in the downloads folder. */
	private static File getBackupFile() {
		File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// Every backup writes to this same path in the downloads folder.
		return new File(downloadsDir, "computers.backup");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().setTitle("Backup & restore");
		View view = inflater.inflate(LayoutIds.backup_restore, container, false);
		restoreFile = (EditText) view.findViewById(ViewIds.br_restore_file);
		// If the field is left as it is, restore reads back the file that backup writes.
		restoreFile.setText(getBackupFile().getAbsolutePath());
		view.findViewById(ViewIds.br_backup_btn).setOnClickListener(this);
		view.findViewById(ViewIds.br_restore_btn).setOnClickListener(this);
		view.findViewById(ViewIds.br_cancel_btn).setOnClickListener(this);
		return view;
	}
	
	public void onClick(View v) {
		ServerContactStore store = ((GlobalApplicationData) getActivity().getApplication()).getConnectionData();
		int id = v.getId();
		if (id == ViewIds.br_backup_btn) {
			File backupFile = getBackupFile();
			// Creates the downloads folder if it is missing, so exportTo has a directory to write
			// into. The boolean result is ignored.
			backupFile.getParentFile().mkdirs();
			if (store.exportTo(backupFile)) {
				Toast.makeText(getActivity(), "Computer list saved to " + backupFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
			}
			else {
				Toast.makeText(getActivity(), "The computer list could not be saved to " + backupFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
			}
		}
		else if (id == ViewIds.br_restore_btn) {
			// The typed path is used as it is, whether relative or absolute.
			File inputFile = new File(restoreFile.getText().toString());
			if (store.importFrom(inputFile)) {
				// Runs only after a successful import, so the restored list loses its saved
				// passwords, as the toast says.
				store.clearCredentials();
				Toast.makeText(getActivity(), "Computer list restored from " + inputFile.getAbsolutePath() + ". Saved passwords are not restored.", Toast.LENGTH_LONG).show();
			}
			else {
				Toast.makeText(getActivity(), "The computer list could not be restored from " + inputFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
			}
		}
		// Reached for every button, so cancel needs no branch of its own, and the dialog closes
		// even after a failed backup or restore.
		dismiss();
	}
	
}
