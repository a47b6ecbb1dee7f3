package com.lantabex.android.jump.lib.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.activities.ServerController;
import com.lantabex.android.jump.lib.classes.GestureProfileSetting;
import com.lantabex.android.jump.lib.classes.ServerContact;

/**
 * Lets the user pick the gesture profile (Regular or Pen) and whether the mouse pointer and the
 * mouse circle are shown. Save stores the choice in the current contact's GestureProfileSetting,
 * saves the contact and applies the profile to the remote view of the {@link ServerController}.
 */
public class GestureProfileSettingDialog extends DialogFragment implements View.OnClickListener {

	private RadioGroup gestureProfiles;
	private CheckBox showMousePointer;
	private CheckBox showMouseCircle;

	public static GestureProfileSettingDialog create() {
		return new GestureProfileSettingDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.gesture_profile_settings, container, false);
		gestureProfiles = (RadioGroup) view.findViewById(ViewIds.gestureProfiles);
		showMousePointer = (CheckBox) view.findViewById(ViewIds.showMousePointer);
		showMouseCircle = (CheckBox) view.findViewById(ViewIds.showMouseCircle);

		// The profile id is the id of its radio button. The pointer is the overlay shown while touch
		// is disabled, the circle the one shown while the screen is unlocked (see
		// ServerController.applyGestureProfileSetting).
		GestureProfileSetting settings = ((ServerController) getActivity()).getContact()
				.getGestureProfileSetting();
		gestureProfiles.check(settings.getProfileId());
		showMousePointer.setChecked(settings.isShowMousePointer());
		showMouseCircle.setChecked(settings.isShowMouseCircle());

		view.findViewById(ViewIds.gpSave).setOnClickListener(this);
		return view;
	}

	public void onClick(View v) {
		ServerController controller = (ServerController) getActivity();
		ServerContact contact = controller.getContact();
		GestureProfileSetting settings = contact.getGestureProfileSetting();
		settings.setProfileId(gestureProfiles.getCheckedRadioButtonId());
		settings.setShowMousePointer(showMousePointer.isChecked());
		settings.setShowMouseCircle(showMouseCircle.isChecked());
		((GlobalApplicationData) controller.getApplication()).getConnectionData()
				.saveContact(contact, true);
		controller.applyGestureProfileSetting();
		dismiss();
	}
}
