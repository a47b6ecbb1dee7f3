/*
 * Sets the owning ConnectionSettings' selectedPort to 5900 when the VNC button becomes checked;
 * unchecking leaves the port alone.
 */
package com.lantabex.android.jump.lib.classes;

import android.widget.CompoundButton;

final class VncRadioListener implements CompoundButton.OnCheckedChangeListener
{

	final ConnectionSettings owner;
	
	VncRadioListener (ConnectionSettings owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton btn, boolean isChecked)
	{
		if (isChecked)
		{
			owner.selectedPort = 5900;
		}
	}

}
