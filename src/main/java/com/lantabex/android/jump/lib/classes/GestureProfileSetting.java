package com.lantabex.android.jump.lib.classes;

import com.lantabex.android.jump.lib.ViewIds;

import java.io.Serializable;

/**
 * The gesture profile stored inside ServerContact and edited by GestureProfileSettingDialog. The
 * profile id is the id of the chosen radio button, ViewIds.gpRegular or ViewIds.gpPen. The two
 * show flags are the dialog's check boxes; ServerController draws the pointer overlay and the
 * circle overlay by them. Both start shown, as FlipPanelView draws both until told otherwise.
 */
public class GestureProfileSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	private int profileId = ViewIds.gpRegular;
	private boolean showMousePointer = true;
	private boolean showMouseCircle = true;
	/**
	 * Stored under this name, but ServerController hands it to the keyboard's autocomplete
	 * switch.
	 */
	private boolean secureInput = false;

	public final int getProfileId() {
		return profileId;
	}

	public final void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	/**
	 * True when the mouse pointer is shown.
	 */
	public final boolean isShowMousePointer() {
		return showMousePointer;
	}

	public final void setShowMousePointer(boolean showMousePointer) {
		this.showMousePointer = showMousePointer;
	}

	/**
	 * True when the mouse circle is shown.
	 */
	public final boolean isShowMouseCircle() {
		return showMouseCircle;
	}

	public final void setShowMouseCircle(boolean showMouseCircle) {
		this.showMouseCircle = showMouseCircle;
	}

	public final boolean isSecureInput() {
		return secureInput;
	}

	public final void setSecureInput(boolean secureInput) {
		this.secureInput = secureInput;
	}
}
