/*
 * Shows and edits the settings of one saved server contact. onCreate looks the contact up in the
 * application's contact store by the id in the launching intent and works out the auto-logon
 * caption. onResume rebuilds a sectioned list of rows from the contact's current fields each time
 * the screen returns. Numbered dialogs built in onCreateDialog and refreshed in onPrepareDialog
 * edit individual settings through helper listener classes that receive this activity.
 * saveSshContact reads back the SSH form that dialog 41 inflates, so it depends on that dialog
 * having been created first.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantabex.android.jump.lib.DrawableRes;
import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.adapters.SettingsListAdapter;
import com.lantabex.android.jump.lib.classes.ConnectionOptionLabels;
import com.lantabex.android.jump.lib.classes.ConnectionSettings;
import com.lantabex.android.jump.lib.classes.RDPStartupOptions;
import com.lantabex.android.jump.lib.classes.SSHContact;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerConnectionType;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerProtocolType;
import com.lantabex.android.jump.lib.classes.ServerContact.ServerResolutionAutoType;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.fragments.AdFragment;
import com.lantabex.android.jump.lib.fragments.HeaderFragment;
import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayback;
import com.lantabex.android.jump.lib.jni.classes.RDColorDepth;
import com.lantabex.android.jump.lib.jni.classes.jni;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;
import com.lantabex.android.jump.lib.views.ThreeFieldDialog;
import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ContactSettings extends FragmentActivity
{
	
	/**
	 * Filled by buildSettingsSections on every resume with a fresh SettingsListAdapter and click
	 * listener.
	 */
	private ListView settingsList;
	
		
	/**
	 * Contact being edited, looked up once in onCreate. It is package-private, so other classes in
	 * this package can reach it through the activity reference they are given.
	 */
	ServerContact server;
	/**
	 * Application-wide contact store, used here to delete the contact from the menu and to persist
	 * SSH changes in saveSshContact.
	 */
	ServerContactStore contactStore;
	/**
	 * Holds the auto-logon caption chosen in onCreate, which buildSettingsSections shows on the
	 * auto-logon row.
	 */
	ConnectionOptionLabels serverSettings;
	private GlobalApplicationData appData;
	
	/**
	 * Replaced with a new instance on each buildSettingsSections call and then handed to
	 * settingsList.
	 */
	SettingsListAdapter settingsAdapter;
	
	/**
	 * Set only when dialog 41 is created. saveSshContact reads every SSH field from it, so that
	 * method needs this dialog to have been built first.
	 */
	private ScrollView sshForm;	
			
	/**
	 * Fetched from the system services in onCreate.
	 */
	InputMethodManager inputMethodManager;
	
	/**
	 * Rebuilt by createKeyboardDialog. labels and entries are parallel by index, pairing a layout
	 * name with its locale id.
	 */
	ContactSettingsItems keyboardLayouts;
	
	/**
	 * The "title" and "caption" keys must match the from-arrays passed to every SimpleAdapter in
	 * buildSettingsSections, or the rows render blank.
	 */
	private static Map createSettingRow(String title, String caption)
	{
		
		Map row = new HashMap();
		
		row.put( "title", title);
		row.put("caption", caption);
		
		return row;
		
	}
	
	/**
	 * The header fragment is added first. The ad fragment is added only when the application
	 * reports encryption as required. Then the contact is resolved and its auto-logon caption is
	 * set.
	 */
	@Override
    public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		
		setContentView(LayoutIds.global_settings_list);
		
		FragmentTransaction ftran = getSupportFragmentManager().beginTransaction();
		
		String label = getResources().getString(StringIds.label_edit);
		
		// Tagged with the header tag DisplayContactList uses, so lookups by that tag find this
		// header too.
		ftran.add(ViewIds.settingsHeaderFrag, new HeaderFragment(label, false, false), DisplayContactList.headerFragmentTag).commit();
				
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		
		settingsList = (ListView)this.findViewById(ViewIds.settingsList);		
		
		appData = (GlobalApplicationData)this.getApplication();
		
		setTitle(appData.getVersionTitle());
		
		contactStore = appData.getConnectionData();
		
		serverSettings = new ConnectionOptionLabels();
		
		if( appData.isEncryptionRequired())
		{
								
	        getSupportFragmentManager().beginTransaction().add(ViewIds.settingsAdMsgFrag, new AdFragment(this), DisplayContactList.adFragmentTag).commit();
			
		}		
		
		// Falls back to -1 when the intent carries no id. The contact returned for it is used
		// without a null check just below, so callers must pass an id the store holds.
		long serverId = this.getIntent().getLongExtra(ConnectionSettings.keyServerContactId, -1);
		
		server = this.contactStore.getContact(serverId);
		
		// Sets the caption of the auto-logon row. VNC shows whether a password is stored, and RDP
		// shows the login name or the not-saved label. Other protocols leave the caption
		// untouched.
		if( server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolVnc)
		{
			
			String password = server.getActivePassword();
			
			// An empty stored password counts the same as none and shows the not-saved label.
			if( password == null || password.length() <= 0)
			{
			
				serverSettings.setAutoLogonCaption(ConnectionOptionLabels.notSavedLabel);
				
			}
			else
			{
				
				serverSettings.setAutoLogonCaption(ConnectionOptionLabels.autoLogonLabel);
				
			}
			
		}
		else if( server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolRdp)
		{
			
			String login = server.getLogin();
			
			if( login == null || login.length() <= 0)
			{
			
				serverSettings.setAutoLogonCaption(ConnectionOptionLabels.notSavedLabel);
				
			}
			else
			{
				
				// The login name itself becomes the caption, so a user named "admin" sees "admin"
				// on the row.
				serverSettings.setAutoLogonCaption(server.getLogin());
				
			}			
			
		}		
		
	}
		
	/**
	 * The list is rebuilt before super.onResume, so edits made while the screen was away show up
	 * every time it returns.
	 */
	@Override
	protected void onResume()
	{
	
		
    	buildSettingsSections();
    	
		super.onResume();
		
		// Paired with the pause in onPause, so the tracker runs only while this screen is in the
		// foreground.
		appData.getStatsTracker().resume();
		
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		// Stops the tracker resumed in onResume.
		appData.getStatsTracker().pause();
		
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{

		// Group 0, item id 0, order 0. onOptionsItemSelected matches on the same id 0.
		menu.add(0, 0, 0, "Delete this computer");
		
	    return super.onCreateOptionsMenu(menu);
	    
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		
		switch (item.getItemId()) 
		{
		
		// The contact is removed from the store before finish, so the screen it returns to no
		// longer sees it.
		case 0: // delete this computer
					
			long contactId = this.server.getContactId();
			contactStore.removeContact( contactId);
			
			this.finish();
			
			break;
			
		default:
			break;
						
		}
		
		// Reached for every item, including after the delete, so the superclass still sees the
		// selection.
		return super.onOptionsItemSelected(item);
		
	}	
		
	/**
	 * Maps an auto-resolution type to the label used for spinner items in the resolution dialog.
	 * None and any other value map to "None".
	 */
	private static String resolutionTypeLabel(ServerContact.ServerResolutionAutoType type)
	{
		
		String label;
		
		switch( type)
		{
		
		case AutomaticWithOrientation:
			
			label = "Match orientation";
			break;
			
		case Landscape:

			label = "Landscape";
			break;
			
		case Portrait:

			label = "Portrait";
			break;
			
		case None:
		default:

			label = "None";
			break;
		
			
		}		
		
		return label;
		
	}
	
	/**
	 * Rows are collected per section from the protocol and connection type, and only non-empty
	 * sections are added, in a fixed order. For RDP over direct TCP, Connection gets display name,
	 * type, host:port, auto-logon, audio and keyboard. Display gets resolution and quality,
	 * followed by Performance, Advanced and SSH. For VNC over XMPP, Connection gets email and auth
	 * method instead, followed by Display (quality only), VNC Encryption and a clipboard section,
	 * with no SSH section.
	 */
	final void buildSettingsSections()
	{
		
		List connectionList = new LinkedList();
		
		connectionList.add( createSettingRow( ConnectionOptionLabels.displayNameLabel, server.getDisplayName()));
		connectionList.add( createSettingRow( ConnectionOptionLabels.connectionTypeLabel, server.getProtocolName()));
		
		if( server.getConnectionType() == ServerContact.ServerConnectionType.ServerConnectionDirectTcp)
		{
		
			// Host "pc" with port 3389 gives the caption "pc:3389". Non-direct connections show
			// the email id instead.
			connectionList.add( createSettingRow( ConnectionOptionLabels.hostAddressLabel, server.getDirectTcpHostName() + ":" + server.getDirectTcpPort()));
			
		}
		else
		{
			
			connectionList.add( createSettingRow( ConnectionOptionLabels.emailLabel, server.getEmailID()));
			
		}			
		
		connectionList.add( createSettingRow( ConnectionOptionLabels.autoLogonLabel, serverSettings.getAutoLogonCaption()));
		
		List displayList = new LinkedList();
		
		if( server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolRdp)
		{
			
			// RDP only
			
			String screenSize;
			
			// None means a fixed size, so width 1024 and height 768 give "1024x768". Other types
			// use the same labels resolutionTypeLabel returns.
			if( server.getResolutionAutoType() == ServerContact.ServerResolutionAutoType.None)
			{
				
				screenSize = String.valueOf( server.getResolutionWidth()) + "x" + String.valueOf( server.getResolutionHeight());
				
			}
			else
			{
				
				switch( server.getResolutionAutoType())
				{
				
				case AutomaticWithOrientation:
					
					screenSize = "Match orientation";
					break;
					
				case Landscape:

					screenSize = "Landscape";
					break;
					
				case Portrait:

					screenSize = "Portrait";
					break;
					
				case None:
				default:

					screenSize = "None";
					break;
				
					
				}
				
			}
			
			displayList.add( createSettingRow( ConnectionOptionLabels.screenResolutionLabel, screenSize));		
			connectionList.add( createSettingRow( ConnectionOptionLabels.audioLabel, ConnectionOptionLabels.getAudioPlaybackName(server.getAudioPlayback())));
			// The keyboard caption is the name of the layout that the native library returns for
			// the contact's locale id.
			connectionList.add(createSettingRow( ConnectionOptionLabels.keyboardLabel, jni.LayoutForLocaleId(server.getLocaleId()).getName()));
		
		}
		
		// Quality is the one display row shown for every protocol.
		displayList.add( createSettingRow( ConnectionOptionLabels.qualityLabel, ConnectionOptionLabels.getColorDepthName(server.getColorDepth())));
		
		List encryptionList = new LinkedList();
		List clipboardList = new LinkedList();
		
		if( server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolVnc)
		{
			
			connectionList.add( createSettingRow( ConnectionOptionLabels.authMethodLabel, ConnectionOptionLabels.getAuthTypeName(server.getAuthType())));
			
			// The clipboard row needs API level 11 or newer, and it appears with an empty caption.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
			
				clipboardList.add( createSettingRow( ConnectionOptionLabels.clipboardLabel, ""));
				
			}
			
			// The encryption row appears only for VNC over XMPP, not VNC over direct TCP.
			if( server.getConnectionType() == ServerConnectionType.ServerConnectionXmpp)
			{
				
				encryptionList.add( createSettingRow( ConnectionOptionLabels.encryptionLabel, ConnectionOptionLabels.encryptionSummary));
				
			}	
			
		}					
		
		List performanceList = new LinkedList();
		
		if( server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolRdp)
		{
		
			// RDP only
			
			performanceList.add( createSettingRow( ConnectionOptionLabels.bitmapCachingLabel, ConnectionOptionLabels.bitmapCachingSummary));
			performanceList.add( createSettingRow( ConnectionOptionLabels.wallpaperLabel, ConnectionOptionLabels.wallpaperSummary));
			performanceList.add( createSettingRow( ConnectionOptionLabels.themesLabel, ConnectionOptionLabels.themesSummary));
			performanceList.add( createSettingRow( ConnectionOptionLabels.fontsLabel, ConnectionOptionLabels.fontsSummary));
			performanceList.add( createSettingRow( ConnectionOptionLabels.menuAnimationLabel, ConnectionOptionLabels.menuAnimationSummary));
			performanceList.add( createSettingRow( ConnectionOptionLabels.windowsDragLabel, ConnectionOptionLabels.windowsDragSummary));
		
		}
		
		List advancedList = new LinkedList();
		
		if( server.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolRdp)
		{
		
			// RDP only
			
			advancedList.add( createSettingRow( ConnectionOptionLabels.consoleLabel, ConnectionOptionLabels.consoleSummary));
			advancedList.add( createSettingRow( ConnectionOptionLabels.nlaLabel, ConnectionOptionLabels.nlaSummary));
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				
				advancedList.add( createSettingRow( ConnectionOptionLabels.clipboardLabel, ""));
				
			}			
			advancedList.add( createSettingRow( ConnectionOptionLabels.compatibilityLabel, ConnectionOptionLabels.keyboardSummary));
			advancedList.add( createSettingRow( ConnectionOptionLabels.printingLabel, ConnectionOptionLabels.printingSummary));
			advancedList.add( createSettingRow( ConnectionOptionLabels.startupTitle, ConnectionOptionLabels.startupSummary));
		
		}

		
		// Header Info for SSH
		List sshServerList = new LinkedList();
		
		// Built from the SSH contact. User "admin", host "gw", port 22 and enabled give
		// "admin@gw:22 - " plus the enabled string. The disabled text is appended only when
		// something precedes it. An empty result falls back to the set-server description.
		String SSHDescription = "";
		SSHContact sshContact = server.getSshContact();
		
		if(sshContact != null){
				if(sshContact.getUserName() != null && sshContact.getUserName().length() !=0){
					SSHDescription += sshContact.getUserName() + "@";
				}
				if(sshContact.getHostName() != null && sshContact.getHostName().length() != 0){
					SSHDescription += sshContact.getHostName() + ":" + sshContact.getPort();
				}
			Resources res = this.getResources();	
			if(sshContact.isEnabled())																				// ssh status
				SSHDescription += " - " + res.getString(StringIds.enabled);
			else if (SSHDescription.length() != 0)															// disabled, only shown when there is a description
				SSHDescription += " - " + res.getString(StringIds.disabled);
		}
		
		if(SSHDescription.length() ==0){
			SSHDescription = getResources().getString(StringIds.set_ssh_server_desc);
		}
		sshServerList.add(createSettingRow(getResources().getString(StringIds.set_ssh_server)
				, SSHDescription));
		
		// Decoded again on each rebuild and handed to the new adapter.
		Bitmap expandDrawable = BitmapFactory.decodeResource(this.getResources(), DrawableRes.expander_ic_minimized);

		settingsAdapter = new SettingsListAdapter(this, server, contactStore, expandDrawable);
		
		if( !connectionList.isEmpty())
		{
		
			// Normal-row layout with title and caption views. The later checkbox sections bind the
			// same keys to checkbox title and description views instead.
			settingsAdapter.addSection( "Connection Settings",
					
					new SimpleAdapter(this, connectionList, LayoutIds.setting_normal,
							
							new String[] { "title", "caption" },
							new int[] { ViewIds.settings_title, ViewIds.settings_caption }
							
					));
					
		}
		
		if( !displayList.isEmpty())
		{			

			settingsAdapter.addSection( "Display Settings",

					new SimpleAdapter(this, displayList, LayoutIds.setting_normal,
							
							new String[] { "title", "caption" },
							new int[] { ViewIds.settings_title, ViewIds.settings_caption }
							
					));
			
		}		
		
		if( !encryptionList.isEmpty())
		{
			
			settingsAdapter.addSection( "VNC Encryption",

					new SimpleAdapter(this, encryptionList, LayoutIds.settings_checkbox,
							
							new String[] { "title", "caption" },
							new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description }
							
					));
			
		}		
		
		if( !performanceList.isEmpty())
		{
			
			settingsAdapter.addSection( "Performance Settings",

					new SimpleAdapter(this, performanceList, LayoutIds.settings_checkbox,
							
							new String[] { "title", "caption" },
							new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description }
							
					));
			
		}		
		
		if( !advancedList.isEmpty())
		{
			
			settingsAdapter.addSection( "Advanced Settings",

					new SimpleAdapter(this, advancedList, LayoutIds.settings_checkbox,
							
							new String[] { "title", "caption" },
							new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description }
							
					));
			
		}
				
		// Uses the same "Advanced Settings" title as above. For VNC advancedList is empty, and for
		// RDP clipboardList is empty, so at most one section with this title appears.
		if( !clipboardList.isEmpty())
		{

			settingsAdapter.addSection( "Advanced Settings",

					new SimpleAdapter(this, clipboardList, LayoutIds.settings_checkbox,
							
							new String[] { "title", "caption" },
							new int[] { ViewIds.settings_checkbox_title, ViewIds.settings_checkbox_description }
							
					));
			
		}		
			// The SSH section is added only for direct TCP contacts, even though sshServerList
			// always holds one row.
			if(server.getConnectionType() == ServerConnectionType.ServerConnectionDirectTcp){
				settingsAdapter.addSection( getResources().getString(StringIds.ssh),
						
						new SimpleAdapter(this, sshServerList, LayoutIds.setting_normal,
								
								new String[] { "title", "caption" },
								new int[] { ViewIds.settings_title, ViewIds.settings_caption }
								
						));	
			}
			
		
		settingsList.setAdapter(settingsAdapter);
		
		// A new click listener is set with the adapter on each rebuild.
		settingsList.setOnItemClickListener(new SettingItemClickListener(this));
		
	}	
	
	/**
	 * Dialog ids are numeric. Under Android's managed-dialog scheme this runs once per id, and
	 * later showings reuse the cached dialog after onPrepareDialog. Fields prefilled here from
	 * server therefore reflect the contact as it was when the dialog was first created. An unknown
	 * id returns null.
	 */
	@Override
	public Dialog onCreateDialog(int id)
	{
		
		Dialog dialog;
		TwoFieldAlertDialog twoFieldDialog;
		ThreeFieldDialog threeFieldDialog;
		
		OneFieldAlertDialog oneFieldAlert;
		
		switch (id){

			case 5: // display name

				oneFieldAlert = new OneFieldAlertDialog(this);
				
				dialog = oneFieldAlert;
				
				oneFieldAlert.setupWithTitle("Display Name");
				
				// A null label leaves only the edit field, prefilled with the current display
				// name.
				oneFieldAlert.setEditLabel(null);
				oneFieldAlert.getEdit().setText( server.getDisplayName());
				
				Button saveButton = oneFieldAlert.getDoneButton();
				saveButton.setText("Save");
				
				saveButton.setOnClickListener( new DisplayNameSaveListener( this, oneFieldAlert));

				oneFieldAlert.getCancelButton().setOnClickListener(new DisplayNameResetListener( this, oneFieldAlert));
				oneFieldAlert.getEdit().setOnFocusChangeListener( new SoftInputModeFocusListener( this, oneFieldAlert));
				
				break;			
						
			case 6: // host address

				twoFieldDialog = new TwoFieldAlertDialog(this);
				
				dialog = twoFieldDialog;
				
				twoFieldDialog.setupWithTitle("Host Address");
				
				twoFieldDialog.setFirstLabel("Host");
				twoFieldDialog.getFirstEdit().setText( server.getDirectTcpHostName());
				
				twoFieldDialog.setSecondLabel("Port");
				// Numeric input for the port, which is prefilled from the int port through
				// String.valueOf.
				twoFieldDialog.setSecondInputType( InputType.TYPE_CLASS_NUMBER);
				twoFieldDialog.getSecondEdit().setText( String.valueOf( server.getDirectTcpPort()));				
				
				saveButton = twoFieldDialog.getDoneButton();
				saveButton.setText("Save");
				
				saveButton.setOnClickListener( new SettingsHostSaveListener( this, twoFieldDialog));

				twoFieldDialog.getCancelButton().setOnClickListener(new SettingsHostResetListener( this, twoFieldDialog));
				twoFieldDialog.getFirstEdit().setOnFocusChangeListener( new SettingsDialogFocusListener( this, twoFieldDialog));
				
				break;										
				
			// 
			//		RDP Settings
			// 				
				
			case 7: // credentials
				
				threeFieldDialog = new ThreeFieldDialog(this);
				
				dialog = threeFieldDialog;
				
				threeFieldDialog.setupDialog("Windows Credentials");
				
				threeFieldDialog.setFirstLabel("Username");
				threeFieldDialog.getFirstEdit().setText( server.getLogin());
				
				threeFieldDialog.setSecondLabel("Password");
				// Username, password and domain are prefilled from the contact, and the cancel and
				// save listeners get the same dialog.
				threeFieldDialog.getSecondEdit().setText( server.getActivePassword());				
				
				threeFieldDialog.setThirdLabel( "Domain");
				threeFieldDialog.getThirdEdit().setText( server.getDomain());				
				
				Button threeFieldDialogSaveButton = threeFieldDialog.getDoneButton();
				threeFieldDialogSaveButton.setText("Save");
				
				threeFieldDialogSaveButton.setOnClickListener( new SettingsCredentialsSaveListener( this, threeFieldDialog));

				threeFieldDialog.getCancelButton().setOnClickListener(new SettingsCredentialsResetListener( this, threeFieldDialog));
				threeFieldDialog.getFirstEdit().setOnFocusChangeListener( new SettingsDialogFocusListener( this, threeFieldDialog));
				
				break;									
				
			case 8: // account
				
				twoFieldDialog = new TwoFieldAlertDialog(this);
				
				dialog = twoFieldDialog;
				
				twoFieldDialog.setupWithTitle(ConnectionOptionLabels.autoLogonLabel);
				
				twoFieldDialog.setFirstLabel("User Name");				
				twoFieldDialog.getFirstEdit().setText( server.getLogin());
				twoFieldDialog.getFirstEdit().setHint("Optional");
								
				twoFieldDialog.setSecondLabel("Password");
				twoFieldDialog.getSecondEdit().setText( server.getActivePassword());				
				// Masks the password here, and focus goes to this second field, matching
				// onPrepareDialog for id 8.
				twoFieldDialog.getSecondEdit().setTransformationMethod( PasswordTransformationMethod.getInstance());		
				
				Button accountSaveButton = twoFieldDialog.getDoneButton();
				accountSaveButton.setText("Save");
				
				accountSaveButton.setOnClickListener( new SettingsAccountSaveListener( this, twoFieldDialog));

				twoFieldDialog.getCancelButton().setOnClickListener( new SettingsAccountResetListener( this, twoFieldDialog));
				twoFieldDialog.getSecondEdit().setOnFocusChangeListener( new SettingsDialogFocusListener( this, twoFieldDialog));
				
				break;			
												
			case 9: // quality
				
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        
		        builder.setTitle("Quality");
		        // Maps the color depth to a checked index: 8-bit is 0, 15-bit and 16-bit both
		        // share 1, and 24-bit is 2. Any other depth stays at -1, which checks no item.
		        int selected = -1; // does not select anything

		        if( server.getColorDepth() == RDColorDepth.DEPTH_8BIT)
		        {
		        	
		        	selected = 0;
		        	
		        }
		        else if( server.getColorDepth() == RDColorDepth.DEPTH_16BIT)
		        {
		        	
		        	selected = 1;
		        	
		        }		        
		        else if( server.getColorDepth() == RDColorDepth.DEPTH_15BIT)
		        {
		        	
		        	selected = 1;
		        	
		        }
		        else if( server.getColorDepth() == RDColorDepth.DEPTH_24BIT)
		        {
		        	
		        	selected = 2;
		        	
		        }
		        		        
		        // RDP uses colorDepthLabels and other protocols use colorDepthLabelsLowHigh. The
		        // index chosen above is a position in whichever array is used.
		        builder.setSingleChoiceItems( server.getProtocolType() == ServerProtocolType.ServerProtocolRdp ? ConnectionOptionLabels.colorDepthLabels : ConnectionOptionLabels.colorDepthLabelsLowHigh, selected, new QualityChoiceListener( this));
		        
		        AlertDialog ad = builder.create();
		        
		        // Cancel is a separate dialog button, so picking an item goes only through
		        // QualityChoiceListener.
		        ad.setButton( "Cancel", new QualityCancelListener(this));
		        
		        dialog = ad;
		        
		        break;
		        
			case 10: // resolution
				
		        
				// A plain Dialog with a custom layout, unlike the AlertDialog builders used for
				// the other choices.
				dialog = new Dialog(this);
				
				dialog.setContentView(LayoutIds.screen_resolution_dialog);
				
				dialog.setTitle("Display");
				
				TextView txtWidth = (TextView)dialog.findViewById(ViewIds.txtResWidth);
				TextView txtHeight = (TextView)dialog.findViewById(ViewIds.txtResHeight);
				TextView txtAuto = (TextView)dialog.findViewById(ViewIds.txtResAuto);
				
				// try to get the server resolution				
				if( (txtAuto.getText() == null || txtAuto.getText().length() == 0)) 
				{
					
					Point point = server.getScreenResolution(this);
					
					txtWidth.setText( String.valueOf(point.x));
					txtHeight.setText( String.valueOf(point.y));
					txtAuto.setText( server.getResolutionAutoType().toString());
					
				}
				
				Spinner spinnerResPresets = (Spinner)dialog.findViewById(ViewIds.spinnerResPresets);				
				// Nine items: three auto types, five fixed sizes and "Custom..." last. That makes
				// customIndex 9 - 1 = 8, the index the text watchers receive.
				ArrayAdapter<ResolutionItem> arrayAdapter = new ResolutionSpinnerAdapter(this, this, LayoutIds.simple_spinner_item);
				
				arrayAdapter.add( new ResolutionItem(this, resolutionTypeLabel(ServerResolutionAutoType.Landscape), ServerResolutionAutoType.Landscape));
				arrayAdapter.add( new ResolutionItem(this, resolutionTypeLabel(ServerResolutionAutoType.Portrait), ServerResolutionAutoType.Portrait));
				arrayAdapter.add( new ResolutionItem(this, resolutionTypeLabel(ServerResolutionAutoType.AutomaticWithOrientation), ServerResolutionAutoType.AutomaticWithOrientation));				
				arrayAdapter.add( new ResolutionItem(this, 800, 600));
				arrayAdapter.add( new ResolutionItem(this, 1024, 768));
				arrayAdapter.add( new ResolutionItem(this, 1280, 800));
				arrayAdapter.add( new ResolutionItem(this, 1600, 1050));
				arrayAdapter.add( new ResolutionItem(this, 1920, 1200));
				arrayAdapter.add( new ResolutionItem(this, "Custom...", ServerResolutionAutoType.None));
								
				int customIndex = arrayAdapter.getCount() - 1;
				
				arrayAdapter.setDropDownViewResource( LayoutIds.simple_spinner_dropdown_item);				
				spinnerResPresets.setPrompt("Display Presets");
				spinnerResPresets.setAdapter(arrayAdapter);
				
				spinnerResPresets.setOnItemSelectedListener( new ResolutionSelectedListener( this, txtWidth, txtHeight, this, txtAuto));
								
				txtWidth.addTextChangedListener( new WidthTextWatcher( this, txtAuto, txtWidth, txtHeight, this, spinnerResPresets, customIndex));

				txtHeight.addTextChangedListener( new HeightTextWatcher( this, txtAuto, txtWidth, txtHeight, this, spinnerResPresets, customIndex));
				
				Button resButtonCancel = (Button)dialog.findViewById(ViewIds.btnResCancel);
				
				Button resButtonSave = (Button)dialog.findViewById(ViewIds.btnResSave);

				resButtonSave.setOnClickListener(new ResolutionSaveListener( this, txtWidth, txtHeight, txtAuto, dialog));
				// Save gets the width, height and auto fields. Cancel gets only width and auto,
				// and both get the dialog.
				resButtonCancel.setOnClickListener(new ResolutionCancelListener( this, txtWidth, txtAuto, dialog));				
							
				break;
				
			case 11: // keyboard

				// Can be null when the contact has no locale id, and onCreateDialog then returns
				// that null.
				dialog = createKeyboardDialog();				
				break;
				
			case 12: // authentication types
				
		        builder = new AlertDialog.Builder(this);
		        
		        builder.setTitle("Authentication Method");
		        selected = -1; // does not select anything

		        // Invalid security maps to index 0 and VNC auth to index 1. Any other type checks
		        // nothing.
		        if( server.getAuthType() == jniConstants.vncSecurityInvalid)
		        {
		        	
		        	selected = 0;
		        	
		        }
		        else if( server.getAuthType() == jniConstants.vncSecurityVncAuth)
		        {
		        	
		        	selected = 1;
		        	
		        }		        
		        		        
		        builder.setSingleChoiceItems( ConnectionOptionLabels.authTypeLabels, selected, new AuthMethodChoiceListener( this));
		        
		        ad = builder.create();
		        
		        ad.setButton( "Cancel", new AuthMethodCancelListener(this));
		        
		        dialog = ad;
				
				break;				
				
			case 13: // audio
				
		        builder = new AlertDialog.Builder(this);
		        
		        builder.setTitle("Audio");
		        selected = -1; // does not select anything

		        // OFF maps to 0, ON_CLIENT to 1 and ON_SERVER to 2, matching the order of
		        // audioPlaybackLabels as used here.
		        if( server.getAudioPlayback() == RDAudioPlayback.OFF)
		        {
		        	
		        	selected = 0;
		        	
		        }
		        else if( server.getAudioPlayback() == RDAudioPlayback.ON_CLIENT)
		        {
		        	
		        	selected = 1;
		        	
		        }		        
		        else if( server.getAudioPlayback() == RDAudioPlayback.ON_SERVER)
		        {
		        	
		        	selected = 2;
		        	
		        }
		        		        
		        builder.setSingleChoiceItems( ConnectionOptionLabels.audioPlaybackLabels, selected, new AudioChoiceListener( this));
		        
		        ad = builder.create();
		        
		        ad.setButton( "Cancel", new AudioCancelListener(this));
		        
		        dialog = ad;
				
				break;				
				
			// Only the done button gets a listener here, and setCancelable(false) stops the back
			// key from closing the dialog.
			case 90: // startup program
				
				twoFieldDialog = new TwoFieldAlertDialog(this);
				dialog = twoFieldDialog;
				
				StartupProgramSaveListener startupSaveListener = new StartupProgramSaveListener( this, twoFieldDialog);
								
				twoFieldDialog.setupWithTitle("Startup");
				twoFieldDialog.getDoneButton().setOnClickListener( startupSaveListener);
				twoFieldDialog.getDoneButton().setText(getString(StringIds.save));
				
				// The startup path and directory come from the contact's stored startup options.
				RDPStartupOptions startupOptions = server.getRdpStartupOptions();
								
				twoFieldDialog.setFirstLabel( getString( StringIds.path));
				twoFieldDialog.getFirstEdit().setText(startupOptions.getProgram());
				twoFieldDialog.getFirstEdit().setInputType(InputType.TYPE_TEXT_VARIATION_URI);
			
				twoFieldDialog.setSecondLabel(getString(StringIds.directory));
				twoFieldDialog.setSecondInputType(InputType.TYPE_TEXT_VARIATION_URI);
				twoFieldDialog.getSecondEdit().setText(startupOptions.getWorkingDirectory());
				
				twoFieldDialog.setCancelable(false);
				break;						

				
			// Creates and attaches an empty SSHContact when none exists, before filling the form.
			// Later rebuilds and saveSshContact then find a contact on the server.
			case 41: // ssh				
				
				Resources res = this.getResources();

				SshServerDialogListener sshListener = new SshServerDialogListener(this);

				AlertDialog.Builder sshbuilder = new AlertDialog.Builder(this);
				
				sshbuilder.setTitle(res.getString(StringIds.ssh));
				sshbuilder.setCancelable(false);
				// Inflated without a parent and kept in the sshForm field for saveSshContact.
				sshForm = (ScrollView)getLayoutInflater().inflate(LayoutIds.ssh_form, null);
				
				SSHContact sshContact = server.getSshContact();
				if(sshContact == null){
					sshContact = new SSHContact();
					server.setSshContact(sshContact);
				}
				String uName = sshContact.getUserName();
				String hName = sshContact.getHostName();
				int port = sshContact.getPort();
				String pword = sshContact.getPassword();
				boolean saved = sshContact.isPasswordSaved();
				boolean enabled = sshContact.isEnabled();
		
				((EditText)sshForm.findViewById(ViewIds.sshUserName)).setText(uName);
				((EditText)sshForm.findViewById(ViewIds.sshHostName)).setText(hName);
				((EditText)sshForm.findViewById(ViewIds.sshPort)).setText(String.valueOf(port));
				// The password field is filled only when the contact marks the password as saved.
				if(saved)
					((EditText)sshForm.findViewById(ViewIds.sshPassword)).setText(pword);
				((CheckBox)sshForm.findViewById(ViewIds.sshEnabled)).setChecked(enabled);
				
				sshbuilder.setView(sshForm);
				// Both buttons share one listener instance.
				sshbuilder.setNegativeButton(res.getString(StringIds.cancel),sshListener)
						.setPositiveButton( res.getString(StringIds.save), sshListener);
								
				dialog = sshbuilder.create();
				break;				
				
			default:

				dialog = null;
				
				break;
				
		}
		
		return dialog;
		
	}
	
	/**
	 * Runs before each showing of a managed dialog, after onCreateDialog, so per-show state such
	 * as focus and the resolution preset is set here.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle bundle)
	{
		
		switch( id)
		{
					
			// 
			//		Connection Settings
			// 			
			
			case 6: // host address
				
				((TwoFieldAlertDialog)dialog).getFirstEdit().requestFocus();
				
				break;
				
				
			// 
			//		RDP Settings
			// 			
			
			case 7: // credentials
				
				((ThreeFieldDialog)dialog).getFirstEdit().requestFocus();
				break;
				

			case 8: // account
				
				((TwoFieldAlertDialog)dialog).getSecondEdit().requestFocus();
				
				break;

			// Repeats the seeding from onCreateDialog, so an empty auto field is refilled whenever
			// the dialog is shown again.
			case 10: // resolution
				
				TextView txtWidth = (TextView)dialog.findViewById(ViewIds.txtResWidth);
				TextView txtHeight = (TextView)dialog.findViewById(ViewIds.txtResHeight);
				TextView txtAuto = (TextView)dialog.findViewById(ViewIds.txtResAuto);
				
				// try to get the server resolution				
				if( (txtAuto.getText() == null || txtAuto.getText().length() == 0)) 
				{
					
					Point point = server.getScreenResolution(this);
					
					txtWidth.setText( String.valueOf(point.x));
					txtHeight.setText( String.valueOf(point.y));
					txtAuto.setText( server.getResolutionAutoType().toString());
					
				}
				
				// select the item in the dialog
				
				Spinner spinnerResPresets = (Spinner)dialog.findViewById(ViewIds.spinnerResPresets);				
				// Uses the adapter set in onCreateDialog, whose last item is "Custom...".
				ArrayAdapter adapter = (ArrayAdapter)spinnerResPresets.getAdapter();
				
				if( server.getResolutionAutoType() != ServerResolutionAutoType.None)
				{
				
					// the resolution type is the id in the adapter, not the index in the drop down list, so search for the type

					ResolutionItem item;
					
					// Scans the whole list without breaking, so the last item whose type matches
					// is selected. Each auto type appears once in the list built in
					// onCreateDialog.
					for( int lcv=0;lcv<adapter.getCount();lcv++)
					{
						
						item = (ResolutionItem)adapter.getItem(lcv);
						
						if( item.type == server.getResolutionAutoType())
						{
							
							spinnerResPresets.setSelection(lcv);							
							
						}
						
					}
										
				}
				else
				{

					// A None type selects "Custom...", the same index passed to the text watchers
					// as customIndex.
					spinnerResPresets.setSelection( adapter.getCount() - 1); // last item in the list
					
				}
							
				break;
			
		}
		
	}
	
	/**
	 * Returns null when the contact's locale id is -1. Otherwise it returns a single-choice list
	 * of every native keyboard layout, with the contact's layout checked.
	 */
	private Dialog createKeyboardDialog(){
		
		if( server.getLocaleId() != -1)
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            
            builder.setTitle("Keyboards");
                            
            keyboardLayouts = new ContactSettingsItems(this);

    		// The native layout count is cast to int to size labels. Both labels and entries are
    		// filled index by index, so position i pairs layout i's name with its locale id.
    		keyboardLayouts.labels = new CharSequence[(int) jni.getNumKeyLayouts()];
    		keyboardLayouts.entries = new ArrayList<>();

    		for( int lcv=0; lcv < jni.getNumKeyLayouts(); lcv++){
    			keyboardLayouts.labels[lcv] = jni.LayoutInfoForIndex(lcv).getName();
    			keyboardLayouts.entries.add(lcv, Integer.valueOf((int) jni.LayoutInfoForIndex(lcv).getLocale_id()));
    		}	                
            
    		// indexOf returns -1 when no entry equals the contact's locale id, and -1 checks no
    		// item in the list.
    		int selected = keyboardLayouts.entries.indexOf(server.getLocaleId());
    	        
	        builder.setSingleChoiceItems( keyboardLayouts.labels, selected, new KeyboardChoiceListener(this));
	        
	        AlertDialog ad = builder.create();
	        
	        ad.setButton( "Cancel", new KeyboardCancelListener(this));
	        
	        return ad;

        }
		return null;
	}

	/**
	 * Reads the SSH form from dialog 41 and returns false when user name or host is empty, after
	 * switching the matching labels to their alert variants. Otherwise it stores port, password
	 * and enabled state, attaches the contact and saves it through the store.
	 */
	public final boolean saveSshContact(){

		SSHContact sshContact = server.getSshContact();
		if(sshContact == null)
			sshContact = new SSHContact();

		EditText textUserName = (EditText)sshForm.findViewById(ViewIds.sshUserName);

		String userName = textUserName.getText().toString();

		// User name and host are set on the contact before validation. For an already attached
		// contact, a failed check leaves them changed in memory, although nothing is saved.
		sshContact.setUserName(textUserName.getText().toString());
		String hostName = ((EditText)sshForm.findViewById(ViewIds.sshHostName)).getText().toString();

		sshContact.setHostName(hostName);
		
		TextView lbl_sshUserName = (TextView)sshForm.findViewById(ViewIds.lbl_sshUserName);
		TextView lbl_sshUserNameAlert = (TextView)sshForm.findViewById(ViewIds.lbl_sshUserNameAlert);
		TextView lbl_sshHostName = (TextView)sshForm.findViewById(ViewIds.lbl_sshHostName);
		TextView lbl_sshHostNameAlert = (TextView)sshForm.findViewById(ViewIds.lbl_sshHostNameAlert);
		
		boolean isValid = true;
			
		// Each field toggles its own normal and alert labels, so fixing one field clears its alert
		// even while the other still fails.
		if(userName == null || userName.length() == 0 ){							// check user name
			lbl_sshUserName.setVisibility(View.GONE);
			lbl_sshUserNameAlert.setVisibility(View.VISIBLE);
			isValid = false;
		}else {
			lbl_sshUserName.setVisibility(View.VISIBLE);
			lbl_sshUserNameAlert.setVisibility(View.GONE);
		}
		
		if(hostName == null || hostName.length() == 0){							// check host name
			lbl_sshHostName.setVisibility(View.GONE);
			lbl_sshHostNameAlert.setVisibility(View.VISIBLE);
			isValid = false;
		}
		else{																		
			lbl_sshHostName.setVisibility(View.VISIBLE);
			lbl_sshHostNameAlert.setVisibility(View.GONE);
		}	

		if(!isValid)
			return false;

		// Falls back to 22 when the text is not an int, so an empty field or "abc" gives 22 and
		// "2222" gives 2222.
		int port = 22;
		EditText portText = (EditText)sshForm.findViewById(ViewIds.sshPort);
		try{
			port = Integer.parseInt(portText.getText().toString());
		} catch(NumberFormatException e){
			port = 22;
		}
		sshContact.setPort(port);

		// Marked as saved unconditionally, so the form's password, even empty, is stored and
		// prefilled next time.
		sshContact.setPasswordSaved(true);
		sshContact.setPassword(((EditText)sshForm.findViewById(ViewIds.sshPassword)).getText().toString());

		boolean isEnabled = ((CheckBox)sshForm.findViewById(ViewIds.sshEnabled)).isChecked();
		
		sshContact.setEnabled(isEnabled);

		// Attaches the contact, which matters when it was newly created above, before the store
		// saves the server.
		server.setSshContact(sshContact);
		contactStore.saveContact(server, true);

		return true;
	}
	
}
