/*
 * Entry activity that runs once at launch. It hands this app's package info to DebugFlags, sets up
 * DeviceState, then starts the contact list and finishes itself.
 */
package com.lantabex.android.jump.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lantabex.android.jump.lib.activities.DisplayContactList;
import com.lantabex.android.jump.lib.util.DebugFlags;
import com.lantabex.android.jump.lib.util.DeviceState;

public class StartActivity extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // load the debug flags from the package info
            final String packageName = this.getPackageName();
            final PackageInfo pi = this.getPackageManager().getPackageInfo(
                    packageName, 0);
            DebugFlags.load(pi);
        } catch (PackageManager.NameNotFoundException e) {
        }

        DeviceState.init(this);

        Intent intent = new Intent(this, DisplayContactList.class);
        this.startActivity(intent);
        // Finishing removes this activity, so Back from the contact list does not come here again.
        finish();
	}

}
