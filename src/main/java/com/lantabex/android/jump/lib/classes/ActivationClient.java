/*
 * Sends an activation request for an email address and, on success, stores that address in private
 * shared preferences under emailKey. activate makes a blocking HTTP GET to serverUrl, with the
 * email and Build.FINGERPRINT as query parameters, then reads a JSON reply whose boolean "result"
 * decides success. lastError is overwritten as each stage begins, so after a false return
 * getLastError names the last stage reached or carries the server's "msg".
 */
package com.lantabex.android.jump.lib.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivationClient
{
	public static final String prefsName = "com.lantabex.android.jump.activate";
	protected Context context;
	protected String lastError;
	public static final String emailKey = "email";
	protected String serverUrl;
	
	public ActivationClient(Context context, String serverUrl)
	{
		this.context = context;
		this.serverUrl = serverUrl;
	}

	public String getLastError()
	{
		return lastError;
	}
	
	public boolean activate(String emailAddress)
	{
		boolean result = false;
		
		try
		{
			// Set before connecting, so an IOException or any status other than 200 leaves this
			// connection message in place.
			lastError = "There was a problem connecting to the activation server. Make sure your internet connection is working and try again.";
			
			HttpClient client = new DefaultHttpClient();
			
			Uri.Builder builder = Uri.parse(serverUrl).buildUpon();
			builder.appendQueryParameter("email", emailAddress);
			builder.appendQueryParameter("info", Build.FINGERPRINT);
			
			HttpGet get = new HttpGet(builder.build().toString());
			HttpResponse response = client.execute(get);
			
			if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)
			{
				// From here on, a JSONException (such as a missing "result" key) or a false result
				// without "msg" leaves this message.
				lastError = "Unable to activate. Contact contact@mail.example.";

				JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity()));

				if (json.getBoolean("result"))
				{
					SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString(emailKey, emailAddress);
					// commit writes synchronously, so the stored email is in place before activate
					// returns true.
					editor.commit();
					
					result = true;
				}
				else if (json.has("msg"))
				{
					lastError = json.getString("msg");
				}
			}
		}
		catch (IOException e)
		{		
		}
		catch (JSONException e)
		{
		}
		
		return result;
	}
}
