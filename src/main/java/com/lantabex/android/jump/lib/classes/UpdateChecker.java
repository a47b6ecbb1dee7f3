package com.lantabex.android.jump.lib.classes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.lantabex.android.jump.lib.util.VersionInfo;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateChecker {
    public static String PREFS_NAME = "com.lantabex.android.jump.updatecheck";
    public static String LAST_CHECK_KEY = "LastCheckTime";
    public static int CHECK_INTERVAL_MS = 4 * 60 * 60 * 1000; // 4 Hours
    protected Context context;
    protected UpdateInfo latestUpdate;
    protected String updateUrl;
    protected AsyncTask checkTask;

    public UpdateChecker(Context context, String updateUrl) {
        this.context = context;
        this.updateUrl = updateUrl;
    }

    /**
     * Asynchronously checks for an update, and calls the given Runnable if an
     * update is found and available. Does nothing otherwise.
     * 
     * @param onUpdateCallback
     *            Runnable to call on update availability
     */
    public void checkInBackground(Runnable onUpdateCallback) {
        cancelCheck();
        checkTask = new UpdateCheckTask(this, onUpdateCallback);
        checkTask.execute(new Void[0]);
    }

    /**
     * Cancels the currently running update check, if started.
     */
    public void cancelCheck() {
        if (checkTask != null) {
            checkTask.cancel(false);
            checkTask = null;
        }
    }

    /**
     * Synchronously checks for an update. Returns true if an update is
     * available.
     * 
     * @return Returns true if an update is available.
     */
    public boolean checkForUpdate() {
        boolean availableUpdate = false;
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        long lastCheck = settings.getLong(LAST_CHECK_KEY, 0);
        long now = System.currentTimeMillis();
        if (now - lastCheck > CHECK_INTERVAL_MS) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet request = new HttpGet(updateUrl);
            HttpResponse response;
            try {
                response = httpClient.execute(request);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String body = EntityUtils.toString(response.getEntity());
                    latestUpdate = parseUpdateInfo(body);

                    if (latestUpdate != null && latestUpdate.version != null && latestUpdate.downloadUri != null) {
                        // We don't even check the Uri is valid for now...
                        String currentVersion = VersionInfo.getVersionName(context);
                        if (!latestUpdate.version.equals(currentVersion)) {
                            availableUpdate = true;
                        }
                    }
                }
                SharedPreferences.Editor editor = settings.edit();
                editor.putLong(LAST_CHECK_KEY, System.currentTimeMillis());
                editor.commit();
            } catch (IOException e) {
                // The last check time stays unchanged, so the next call tries again.
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }

        return availableUpdate;
    }

    /**
     * Builds an AlertDialog for use in prompting the user to download the
     * latest update.
     */
    public Dialog createUpdateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("An update (v" + latestUpdate.version + ") is available. Would you like to update now?")
                .setCancelable(false).setPositiveButton("Yes", new UpdateDownloadClickListener(this, context))
                .setNegativeButton("No", new UpdateDismissClickListener(this));
        return builder.create();
    }

    private UpdateInfo parseUpdateInfo(String body) {
        UpdateInfo update = null;
        try {
            JSONObject json = new JSONObject(body);
            update = new UpdateInfo(this);
            update.version = json.getString("version");
            update.downloadUri = Uri.parse(json.getString("download-url"));
        } catch (JSONException e) {
            update = null;
        }
        return update;
    }
}
