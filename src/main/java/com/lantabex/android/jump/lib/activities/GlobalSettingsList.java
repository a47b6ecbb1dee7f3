/*
 * Builds the app-wide settings screen as a sectioned list. onCreate places a header fragment, adds
 * an ad fragment when the application data requires encryption, and caches the preferences.
 * onResume rebuilds the list through refreshSettings and resumes the stats tracker; onPause stops
 * the XMPP client and pauses the tracker. Each section pairs a list of title/caption maps with a
 * SimpleAdapter inside one SectionedListAdapter, and row clicks go to
 * GlobalSettingsItemClickListener. Static helpers back the website prompt and the log-emailing
 * flow, and onCreateDialog builds the managed dialogs by id.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lantabex.android.jump.preferences.UserPreferences;
import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.adapters.SectionedListAdapter;
import com.lantabex.android.jump.lib.classes.SignInListener;
import com.lantabex.android.jump.lib.jni.classes.jni;
import com.lantabex.android.jump.lib.util.DeviceState;
import com.lantabex.android.jump.lib.util.ZipUtil;
import com.lantabex.android.jump.lib.views.AutoSetupDialogController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Settings screen built as a sectioned list. As a SignInListener it rebuilds the list whether the
 * account is saved or its setup cancelled.
 */
public class GlobalSettingsList extends FragmentActivity implements SignInListener {
	/**
	 * Application object, cast in onCreate; the source of the preferences, the stats tracker and
	 * the XMPP client used across the lifecycle.
	 */
	private GlobalApplicationData appData;
	/**
	 * Read in onCreate and reused by refreshSettings, onPause and the auto-setup dialog, so it
	 * must be set before onResume runs.
	 */
	private UserPreferences settings;
	private InputMethodManager inputMethodManager;
	private ListView settingsList;
 
  /**
   * Replaced by a new instance on every refreshSettings call, never updated in place.
   */
  private SectionedListAdapter sectionAdapter;
  
  /**
   * Current username, used as the title of the Automatic Setup row; reassigned on each refresh.
   */
  String hostLabel;
  
  public static String USERNAME_KEY = "username"; //$NON-NLS-1$
  public static String PASSWORD_KEY = "password"; //$NON-NLS-1$

  /**
   * Builds one list row as a raw map. The keys must match the from-array given to every
   * SimpleAdapter in refreshSettings, which binds "title" and "caption" to the row's two text
   * views.
   */
  private static Map createTitledEntry( String title, String captionText ) {
      Map entry = new HashMap();
      entry.put( "title", title ); //$NON-NLS-1$
      entry.put( "caption", captionText ); //$NON-NLS-1$
      return entry;
  }

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    this.setContentView( LayoutIds.global_settings_list );

    FragmentTransaction fmTransaction = this.getSupportFragmentManager().beginTransaction();
    Resources r = this.getResources();
    String settingsStr = r.getString( StringIds.label_settings );
    // The header is added under DisplayContactList's tag; commit only schedules the transaction,
    // so the fragment attaches after onCreate returns.
    fmTransaction.add(
    		ViewIds.settingsHeaderFrag, 
    		new com.lantabex.android.jump.lib.fragments.HeaderFragment( settingsStr, false, false ), 
    		DisplayContactList.headerFragmentTag);
    fmTransaction.commit();
    
    // Taken from the application context and handed to the auto-setup dialog controller in
    // onCreateDialog.
    this.inputMethodManager = (InputMethodManager) this
		.getApplicationContext().getSystemService( Context.INPUT_METHOD_SERVICE );       
    settingsList = (ListView)findViewById( ViewIds.settingsList );
    
    appData = (GlobalApplicationData)this.getApplication();
   
    // The ad fragment is added only when the application data reports that encryption is required,
    // in a separate transaction under the shared ad tag.
    if(appData.isEncryptionRequired()) {
        this.getSupportFragmentManager().beginTransaction()
        	.add(
        			ViewIds.settingsAdMsgFrag, 
			        new com.lantabex.android.jump.lib.fragments.AdFragment( this ), 
			        DisplayContactList.adFragmentTag )
			.commit();
    }
    
    // refreshSettings reads the username from these preferences and passes them to the adapter, so
    // this assignment must happen before the first onResume.
    settings = appData.getPreferences();

    setTitle( appData.getVersionTitle() );
  }
  
  @Override
  protected void onResume() {
	    super.onResume();
	    refreshSettings();
	    // Type-to-filter is enabled after refreshSettings has set the adapter.
	    settingsList.setTextFilterEnabled( true );
	    // The stats tracker runs only while this screen is in front; onPause stops it.
	    appData.getStatsTracker().resume();
  }

  @Override
  protected void onPause() {
      // The XMPP client is stopped every time the screen leaves the foreground, before
      // super.onPause.
      appData.getXmppClient().stop();
      super.onPause();
      // The feedback choice is pushed to the stats tracker after it stops, so a change made on this
      // screen takes effect when leaving it.
      appData.getStatsTracker().pause();
      appData.getStatsTracker().setTracking(settings.isSendFeedback());
  }

  /**
   * Recreates the adapter and every section from scratch, so repeated calls replace the earlier
   * rows rather than appending to them. The order of the addSection calls sets each row's position
   * in the list.
   */
  private void refreshSettings() {
	    Resources resources = this.getResources();

		sectionAdapter = new SectionedListAdapter(this, this.settings);
		// Read again on each refresh, so a saved or cancelled sign-in shows the current username
		// in the Automatic Setup row.
		hostLabel = settings.getUsername();

	    List autoSetupSettings = new LinkedList();
	    autoSetupSettings.add( createTitledEntry(hostLabel,"Visit http://www.remotedesk.example/go for setup instructions") );
		  
	    List mouseInputSettings = new LinkedList();
	    mouseInputSettings.add( createTitledEntry("Swap buttons","Turn on swap buttons if you've switched the primary and secondary mouse buttons on your machines") );
	    mouseInputSettings.add( createTitledEntry("Reverse scroll wheel","Reverses scroll gesture direction") );

	    List rdpSettings = new LinkedList();
	    rdpSettings.add( createTitledEntry("Numlock key","Set the keyboard's NumLock state for RDP connections")) ;
	    
	    List passwordSettings = new LinkedList();
	    passwordSettings.add( createTitledEntry("Autosave Password","Automatically save computer passwords")) ;
	    
	    List keySettings = new LinkedList();
	    keySettings.add( createTitledEntry("Translucent Keys","Enable translucent keys to see more of your desktop while typing") );
	    
	    List privacySettings = new LinkedList();
	    privacySettings.add( createTitledEntry("Send Feedback", "Personal information such as email address, phone numbers or computer details are never sent" ) ); 
	    
		      
	    List logSettings = new LinkedList();
	    logSettings.add( createTitledEntry("Send Logs via Email","Send logs only when requested by support personnel") );
	    
	    List workaroundSettings = new LinkedList();
	    workaroundSettings.add( createTitledEntry(
	    		"Disable optimized drawing", "Disable optimized drawing if you see an empty, black screen when connecting" ));

	    // The Ignore Alt Key row is added only when the configuration reports a QWERTY hardware
	    // keyboard, so Workarounds has either one row or two.
	    if( resources.getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY ) {
	    	workaroundSettings.add( createTitledEntry(
	    		"Ignore Alt Key", this.getResources().getString(StringIds.alt_key_physical_keyboard_message) ));
	    }
	    
	    List backupSettings = new LinkedList();
	    backupSettings.add( createTitledEntry(
	    		"Backup & restore", "Backup or restore the server contact list." ));
	    
	      
	    String appVersionName = null;
	    String appName = null;
	    List helpSettings = new LinkedList();
	    // If the package lookup throws, nothing is added, and Help is still added below with an
	    // empty list. The About caption is the app name, a space and the version name, then the
	    // website string on a new line; for example, "App" and "2.1" give "App 2.1" above the
	    // website line.
	    try {
	    	PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
	        appVersionName = packageInfo.versionName;
	    	appName = resources.getString(StringIds.app_name);
	    	helpSettings.add( createTitledEntry(
	    		"About", appName + " " + appVersionName + "\n" + this.getResources().getString(StringIds.app_website) ));
	    	helpSettings.add( createTitledEntry(
		    		"Gesture Tutorial Video", "Watch the gesture tutorial video.\nNote: This will stream the gesture tutorial video over your data connection." ));
	    	helpSettings.add( createTitledEntry(
		    		"Tips", "Show tips" ));
	    	helpSettings.add(createTitledEntry(
	    		"Whats New", "Show \"What's new\""));
	    } 
    	catch (NameNotFoundException e) {
    		Log.e( "GlobalSettingsList", e.getMessage() ); //$NON-NLS-1$
    	}
	      
	    
	    // Automatic Setup, Diagnostics, Backup & restore and Help use the plain setting_normal
	    // row. The other sections use settings_checkbox, which binds the same two keys to its
	    // title and description views.
	    sectionAdapter.addSection("Automatic Setup", 
			new SimpleAdapter(
					this, autoSetupSettings, LayoutIds.setting_normal,
				    new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
				    new int[] { ViewIds.settings_title, ViewIds.settings_caption } )  
	    );
	      
	    sectionAdapter.addSection("RDP", 
			new SimpleAdapter(
					this, rdpSettings, LayoutIds.settings_checkbox,
				    new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
				    new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description } )  
	    );
	    
	    sectionAdapter.addSection("Mouse Input", 
				new SimpleAdapter(
						this, mouseInputSettings, LayoutIds.settings_checkbox,
					    new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
					    new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description } )  
		    );
	      
	    sectionAdapter.addSection("Passwords", 
			new SimpleAdapter(
					this, passwordSettings, LayoutIds.settings_checkbox,
				    new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
				    new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description } )  
	    );
		      
	    sectionAdapter.addSection("Workarounds", 
			new SimpleAdapter(
					this, workaroundSettings, LayoutIds.settings_checkbox,
				    new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
				    new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description } )  
	    );

	    sectionAdapter.addSection("Diagnostics", 
			new SimpleAdapter(
					this, logSettings, LayoutIds.setting_normal,
				    new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
				    new int[] { ViewIds.settings_title, ViewIds.settings_caption } )  
	    );
	    
	    sectionAdapter.addSection("Anonymous Feedback", 
			new SimpleAdapter(
					this, privacySettings, LayoutIds.settings_checkbox,
				      new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
				      new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description } )  
	    );
	    
	    sectionAdapter.addSection("Backup & restore", 
			new SimpleAdapter(
					this, backupSettings, LayoutIds.setting_normal,
				    new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
				    new int[] { ViewIds.settings_title, ViewIds.settings_caption } )  
	    );
	    
	      
		  sectionAdapter.addSection("Help", 
		    	new SimpleAdapter(
						this, helpSettings, LayoutIds.setting_normal,
					      new String[] { "title", "caption" }, //$NON-NLS-1$ //$NON-NLS-2$
					      new int[] { ViewIds.settings_title, ViewIds.settings_caption } ) 
		);
	      
	      
	      // Setting the new adapter drops the previous one; a fresh click listener is attached on
	      // each refresh.
	      settingsList.setAdapter( this.sectionAdapter );
	      settingsList.setOnItemClickListener( new GlobalSettingsItemClickListener(this) );
	    
   }

   // Asks whether to open the website; both buttons go to the same listener.
   static void showWebsiteDialog(GlobalSettingsList activity) {
	   // One listener receives both the Yes and the No click and tells them apart itself.
	   Resources resources = activity.getResources();
	   GlobalSettingsWebsiteDialogListener listener = new GlobalSettingsWebsiteDialogListener(activity, resources);
	   AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	   builder.setTitle(resources.getString(StringIds.confirm));
	   builder.setMessage(resources.getString(StringIds.goToWebsite))
	   		.setNegativeButton(resources.getString(StringIds.no), listener)
	   		.setPositiveButton(resources.getString(StringIds.yes), listener).show();
   }
  
   /**
    * Opens the tutorial video address from string resources with ACTION_VIEW, leaving it to
    * whatever app handles that address.
    */
   public final void openGestureTutorial() {
	   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(StringIds.gesture_tutorial_video_url)));
	   startActivity(intent);
   }
   
   /**
    * Appends recent logcat output to the file: -d dumps the buffer and exits so readLine reaches
    * the end of the stream, -t 4000 keeps only the last 4000 lines, and -v time prefixes each line
    * with a timestamp.
    */
   private static void captureLogcat(File file) {
	   ArrayList<String> commandLine = new ArrayList<String>();
	   commandLine.add("logcat"); //$NON-NLS-1$
	   commandLine.add("-d"); //$NON-NLS-1$
	   commandLine.add("-t"); //$NON-NLS-1$
	   commandLine.add("4000"); //$NON-NLS-1$
	   commandLine.add("-v"); //$NON-NLS-1$
	   commandLine.add("time"); //$NON-NLS-1$
	   try {
		   Process p = Runtime.getRuntime().exec( commandLine.toArray( new String[0] ) );
		   // FileWriter is opened in append mode, so the logcat block follows the trace dump
		   // already written to the same file.
		   BufferedWriter out = new BufferedWriter( new FileWriter( file, true ) );
		     
		   BufferedReader reader = new BufferedReader( new InputStreamReader(p.getInputStream()) );
		   try {
		   out.append("\r\n\r\n -------------------- Logcat --------------------- \r\n"); //$NON-NLS-1$
		   String line;
	        while((line = reader.readLine())!=null) {
	            out.append(line);
	            out.newLine();
	        }
		   } finally {
	        // The finally block closes both streams and destroys the process even if reading
	        // throws; the outer catch then discards the exception and keeps whatever was already
	        // written.
	        out.close();
	        reader.close();
	        p.destroy();
		   }
	   }
	   catch( Exception e ) { 
	   }
   }

   // Dumps the trace and logcat into the downloads folder, zips them and hands the zip to a mail app.
   static void emailLogs(GlobalSettingsList activity) {
	   // This returns the public Downloads folder. On a null result a toast is shown and nothing
	   // is written or sent.
	   File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	   if(downloadsDir == null) {
		   Toast.makeText(activity,
				   "Emailing logs requires a SD card to be attached. Please attached a SD card and try again", Toast.LENGTH_LONG)
				   .show();
	   }
	   else {
		   String logPath = downloadsDir.getAbsolutePath() + File.separator + "jumpdesktop-android.log"; //$NON-NLS-1$
		   String zipPath = downloadsDir.getAbsolutePath() + File.separator + "jumpdesktop-android.log.zip"; //$NON-NLS-1$
		   File logFile = new File(logPath);
		   File zipFile = new File(zipPath);
		   // mkdirs creates the whole path, including a directory with the log's name; delete then
		   // removes that empty directory or any old log file, leaving the parent folders in
		   // place.
		   logFile.mkdirs();
		   logFile.delete();
		   zipFile.delete();
		   // The order matters: the native trace dump writes the file first, captureLogcat appends
		   // to it, and only then is the single file zipped.
		   jni.BaseTraceDump(logFile.getAbsolutePath());
		   captureLogcat(logFile);
		   // ZipUtil.zip reports failure by returning false, in which case the user gets a toast
		   // and no mail is composed.
		   if(!ZipUtil.zip(zipFile, new File[] { logFile })) {
			   Toast.makeText(activity, "There was a problem zipping the log files - please contact support", Toast.LENGTH_LONG).show();
		   }
		   else {
			   Intent intent = new Intent(Intent.ACTION_SEND);
			   intent.setType("text/plain"); //$NON-NLS-1$
			   intent.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.getString(StringIds.support_email) });
			   intent.putExtra(Intent.EXTRA_SUBJECT, "Jump Desktop Android Log");
			   intent.putExtra(Intent.EXTRA_TEXT, "Briefly describe your problem:\r\n\r\n\r\n" + DeviceState.getDescription(activity));
			   // The read-grant flag and a file Uri of the zip let the chosen mail app attach it.
			   // The body starts with a prompt, followed by the device description.
			   intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			   intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(zipFile));
			   // If startActivity throws ActivityNotFoundException, a toast is shown instead.
			   try {
				   activity.startActivity(Intent.createChooser(intent, "Send mail..."));
			   }
			   catch(ActivityNotFoundException e) {
				   Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_LONG).show();
			   }
		   }
	   }
   }

   
   /**
    * Managed-dialog hook: Android calls it the first time showDialog is used with an id and reuses
    * the dialog after that. Ids 3, 4 and 200 are handled; any other id returns null.
    */
   @Override
   protected Dialog onCreateDialog(int id) {
	   Dialog dialog = null;
	   switch( id ) {
		   // The auto-setup dialog gets the cached input method manager and the preferences read
		   // in onCreate.
		   case 3:
			   dialog = new AutoSetupDialogController(this,this.inputMethodManager) 
			   			.createDialog(this, this.settings);	
			   break;
	       case 4: {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    		Resources resources = this.getResources();
	    		builder.setTitle(resources.getString(StringIds.confirm));
	    		// setCancelable(false) means Back does not close the prompt; only Yes, which sends
	    		// the logs, or No closes it.
	    		builder.setMessage("Are you sure your want to email diagnostic logs to support?")
			       .setCancelable(false)
			       .setPositiveButton("Yes",new GlobalSettingsSendLogsListener(this))
			       .setNegativeButton("No", new GlobalSettingsCancelDialogListener(this));
		    	dialog = builder.create();
	    	}
	    	break;
	       case 200: {
	    	   	dialog = new InfoDialogBuilder(this).build(true);
	    	}
	    	break;
	   }
	   return dialog;
	}

	@Override
	public final void onSignInCancelled() {
		// Both outcomes rebuild the list the same way.
		refreshSettings();
	}

	@Override
	public final void onAccountSaved() {
		// Rebuilds the list so the Automatic Setup row shows the newly saved username.
		refreshSettings();
	}
}
