/*
 * Home screen that lists saved connections filtered by the stored account name, or an
 * automatic-setup layout when none match. onResume reattaches this activity to the shared XMPP
 * client, registers for connectivity changes, logs in when credentials are stored and rebuilds the
 * layout with header and ad fragments. onPause reverses those steps and stops the client unless
 * shouldDisconnect was cleared by opening settings, an edit screen or a server. Dialogs are built
 * by id in onCreateDialog, with unknown ids passed to XmppDialogHelper and then RatePrompt. When
 * launched to create a shortcut, picking a contact is returned as this activity's result.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.lantabex.android.jump.lib.DrawableRes;
import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.adapters.ContactListAdapterFactory;
import com.lantabex.android.jump.lib.classes.ConnectionSettings;
import com.lantabex.android.jump.lib.classes.ConnectivityCallback;
import com.lantabex.android.jump.lib.classes.ConnectivityChangedInfo;
import com.lantabex.android.jump.lib.classes.ConnectivityChangedReceiver;
import com.lantabex.android.jump.lib.classes.RatePrompt;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContactStore;
import com.lantabex.android.jump.lib.classes.SignInListener;
import com.lantabex.android.jump.lib.classes.xmpp.XmppDialogHelper;
import com.lantabex.android.jump.lib.fragments.AdFragment;
import com.lantabex.android.jump.lib.fragments.HeaderFragment;
import com.lantabex.android.jump.lib.util.AlertDialogs;
import com.lantabex.android.jump.lib.util.AppLog;
import com.lantabex.android.jump.lib.util.DialogUtils;
import com.lantabex.android.jump.lib.views.AddConnectionDialog;
import com.lantabex.android.jump.preferences.UserPreferences;

public class DisplayContactList extends FragmentActivity implements ConnectivityCallback, SignInListener {
	
	/** Tag used for finding and referencing the header fragment, within this activity. */
	public static String headerFragmentTag = "headerFragmentTag";
	
	/** Tag used for finding and referencing any displayed ad fragment, within this activity. */
	public static String adFragmentTag = "adFragmentTag";
	
	public static boolean enabled = true;
	
    // The Database
    ServerContactStore contactDatabase;

    // UI
    ListView contactListView;
    
    /**
     * Rebuilt from a fresh filtered cursor by refreshLayout and reloadContacts; only the adapter
     * last set on contactListView is held.
     */
    private ListAdapter listAdapter;

    private UserPreferences account;
    
    // Internal variables
    private boolean shouldDisconnect = true;
    /**
     * Created on the first onResume and reused afterwards; onPause unregisters it, so it relies on
     * onResume having run first.
     */
    private ConnectivityChangedReceiver connectivityReceiver;
    GlobalApplicationData appData;
    private InputMethodManager inputMethodManager;

	/** Creates and prepares the XMPP dialogs. */
	private XmppDialogHelper xmppDialogs;

	/** Helper class for reminding user to rate our app. */
	private RatePrompt ratePrompt;
    
    /** Perform initial application layout, set up all connections to other logic, etc. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is replaced when onResume calls refreshLayout, which picks the list or
        // automatic-setup layout.
        setContentView(LayoutIds.contact_list);
        this.setDefaultKeyMode(DEFAULT_KEYS_SHORTCUT);
        contactListView = (ListView)findViewById(ViewIds.contactList);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        appData = (GlobalApplicationData)getApplication();
        GlobalApplicationData.init();
        // Startup dialog, if there is one.
        Dialog startup = new StartupDialog(this).create(false);
        // create(false) can return null, in which case no startup dialog is shown.
        if (startup != null) {
        	startup.show();
        }
		setTitle(appData.getVersionTitle());
        account = appData.getPreferences();
        contactDatabase = appData.getConnectionData();
        //
        xmppDialogs = new XmppDialogHelper(inputMethodManager);
        xmppDialogs.init(this, account, this);
        appData.getXmppClient().setListener(xmppDialogs);
        appData.getXmppClient().setContactList(this);
        //
        ratePrompt = new RatePrompt(this, account);
        //
        if(appData.getUpdateChecker() == null) {
        	// Runs only when no update checker exists; its result is not used.
        	GlobalApplicationData.getBuildKey();
        }
        // Check to see if we should show a special message.
        String action = getIntent().getAction();
        // When started to pick a shortcut, the toast prompts the user; createShortcut later
        // returns the chosen contact and finishes.
        if (action != null && action.equals(Intent.ACTION_CREATE_SHORTCUT)) {
            Toast.makeText(this, getResources().getString(StringIds.click_to_create_shortcut), Toast.LENGTH_LONG).show();
        }
    }
    
    /** Click handler of the settings button. */
    public void btnAction_launchSettings(View src) {
    	openGlobalSettings();
    }
    
    /** Click handler of the add button. */
    public void btnAction_launchAddNew(View src) {
    	addNewComputer();
    }

    /** Get the stored account name. Always not-null. */
    private String getAccountName() {
		String accountName = account.getUsername();
		// With no stored username the result is "", so connectIfNeeded skips login and
		// filterCursor is given an empty name.
		if (accountName == null) {
			accountName = "";
		}
		return accountName;
	}

    /** Open the settings of the given contact. */
	public final void openSettings(long id) {
        //
        shouldDisconnect = false;
        //
        Intent intent = new Intent(this, ContactSettings.class);
        // shouldDisconnect is cleared before starting the settings screen, so onPause keeps the
        // XMPP connection up; onResume sets it back to true.
        intent.putExtra(ConnectionSettings.keyServerContactId, id);
        startActivity(intent);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Dialog ids: 0 adds a connection, 2 belongs to the update checker, 50 is the upgrade
        // message. Any other id goes to the XMPP helper, then the rate prompt, and stays null if
        // neither knows it.
        switch (id) {
        case 0:
            dialog = new AddConnectionDialog(this, appData);
            break;
        case 2:
            // Dialog 2 requires an update checker; getUpdateChecker() is not null-checked here.
            dialog = appData.getUpdateChecker().createUpdateDialog(this);
        	dialog.setOnDismissListener(new DisplayContactListUpdateDismissListener(this));
        	break;
        case 50:
        	dialog = AlertDialogs.createUpgradeDialog(this);
        	break;
        default:
        	dialog = xmppDialogs.createDialog(id);
        	if (dialog == null) {
        		dialog = ratePrompt.createDialog(id);
        	}
        	break;
        }

        return dialog;
    }

	@Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle bundle) {
        switch (id) {
        // onPrepareDialog runs on every showDialog, so the add form is reset with the current
        // default protocol each time, not only when first created.
        case 0:
            ((AddConnectionDialog) dialog).setupForm(inputMethodManager, appData.getDefaultProtocolSelection());
            break;
        }
        // Called for every id, including 0 and the ids handled above.
        xmppDialogs.prepareDialog(id, dialog);
    }

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
	}

	private void storeTimestamp(long now) {
		account.setNclTime(Long.valueOf(now));
	}
	
	@Override
	/** Reconnect and refresh the contact list on resume. */
	protected void onResume() {
		// Reset on each resume, so the next pause stops the client unless a navigation clears it
		// again.
		shouldDisconnect = true;
		//
		appData.getXmppClient().setContactList(this);
		//
		if (appData.getUpdateChecker() != null) {
			Thread thread = new DisplayContactListRefreshThread(this);
			thread.start();
		}
		//
		if (connectivityReceiver == null) {
			connectivityReceiver = new ConnectivityChangedReceiver(this);
		}
		//
		appData.getXmppClient().setListener(xmppDialogs);
        appData.getXmppClient().setContactList(this);
		// Registered on every resume and paired with the unregister in onPause.
		connectivityReceiver.register(this);
		//
        AppLog.attach(this);
        //
        ConnectivityManager conn = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // A null network info does not stop the client here; only a network that exists but is not
        // connected does.
        if (info != null && info.isConnected() == false) {
        	appData.getXmppClient().stop();
        }
        // Runs after the possible stop, so with stored credentials a disconnected client logs in
        // again.
        connectIfNeeded();
		//
        if (appData.getUpdateChecker() != null) {
            // The update checker gets a runnable to show its dialog; onPause detaches it.
            appData.getUpdateChecker().checkInBackground(new DisplayContactListShowUpdateRunnable(this));
        }
        // refreshLayout calls setContentView and adds header and ad fragments on every resume.
        refreshLayout();
        super.onResume();
		//
        appData.getStatsTracker().resume();
		//
      	long time = account.getNclTime();
      	// A negative stored time is treated as unset: now is stored, delta is about 0, and the
      	// first report waits a full day.
      	if (time < 0) {
      		time = System.currentTimeMillis();
      		storeTimestamp(time);
      	}
      	long delta = System.currentTimeMillis() - time;
      	// At most once a day.
      	if (delta > DateUtils.DAY_IN_MILLIS) {
          	// For example a time stored 25 hours ago gives a delta above DAY_IN_MILLIS (86,400,000
          	// ms), so the time is reset to now and both counts are reported.
          	storeTimestamp(System.currentTimeMillis());
          	appData.getStatsTracker().reportContactCounts(
          		contactDatabase.countXmppContacts(),
          		contactDatabase.countManualContacts());
		}
        if (appData.isFreeEdition()){
        	ratePrompt.maybeShowRatePrompt(this);
        }
	}
	
	@Override
	/** Deregister activity from handling dialogs, receiving callbacks, etc etc. */
	protected void onPause() {
		// Skipped after opening settings, the edit screen or a server, so the connection stays up
		// for the next screen.
		if (shouldDisconnect) {
			appData.getXmppClient().stop();
		}
		// Both are set back to xmppDialogs and this activity in onResume.
		appData.getXmppClient().setListener(null);
		appData.getXmppClient().setContactList(null);
        if (appData.getUpdateChecker() != null) {
            appData.getUpdateChecker().cancelCheck();
        }
		//
		connectivityReceiver.unregister(this);
        super.onPause();
		//
        appData.getStatsTracker().pause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public final void onSignInCancelled() {
	}
	
	@Override
	public final void onAccountSaved() {
		// Reconnect, and report when no contacts are listed.
		appData.getXmppClient().stop();
		connectIfNeeded();
		// The cursor is closed right away because only its emptiness is tested.
		Cursor testContactsCursor = contactDatabase.filterCursor(getAccountName());
		// After the account is saved, dialog 19 is shown only when the account has no contacts.
		boolean noContacts = testContactsCursor.moveToFirst() == false;
		testContactsCursor.close();
		if (noContacts) {
			showDialog(19);
		}
	}
	
	private void connectIfNeeded() {
        String pwd = this.account.getPassword();
    	String account = this.getAccountName();
    	// Both name and password must be non-empty; for example a stored name with an empty
    	// password skips login.
    	if (account.length() != 0 && pwd != null && pwd.length() != 0) {
    		// Only actually connect if not already connected.
    		if (appData.getXmppClient().getXmpp().XmppIsDisconnected()) {
	        	appData.getXmppClient().login(account, pwd);
    		}
    	}
	}
	
	private void setupListView() {
	    contactListView.setTextFilterEnabled(true);
	    contactListView.setOnItemClickListener(new DisplayContactListItemClickListener(this));
	    registerForContextMenu(contactListView);
	}
	
	private void refreshLayout() {
        // A cursor with no first row means no contacts for this account, which selects the
        // automatic-setup layout.
        Cursor contactsCursor = contactDatabase.filterCursor(getAccountName());
        boolean autoSetup = contactsCursor.moveToFirst() == false;
        // Handing the cursor to the activity ties its closing to the activity lifecycle, so it is
        // not closed here, even in the automatic-setup branch.
        startManagingCursor(contactsCursor);
        int headerPlaceholderId = ViewIds.headerFrag;
        int adPlaceholderId = ViewIds.homeAdMsgFrag;
        if (autoSetup) {
            setContentView(LayoutIds.automatic_setup);
            ((LinearLayout)this.findViewById(ViewIds.btnAutoSetup)).setOnClickListener(new DisplayContactListAutoSetupListener(this));
            ((LinearLayout)this.findViewById(ViewIds.btnManualSetup)).setOnClickListener(new DisplayContactListAddComputerListener(this));
            // The automatic-setup layout has its own header and ad placeholders, so the ids are
            // switched with it.
            headerPlaceholderId = ViewIds.headerFragAuto;
            adPlaceholderId = ViewIds.homeAutoAdMsgFrag;
        } else {
            setContentView(LayoutIds.contact_list);
            // setContentView replaced the view tree, so the list view must be found again before
            // it is wired up.
            contactListView = (ListView)findViewById(ViewIds.contactList);
            setupListView();
            //
            listAdapter = ContactListAdapterFactory.create(this, contactsCursor, contactDatabase);
            contactListView.setAdapter(listAdapter);
            //
            if (xmppDialogs != null) {
            	DialogUtils.refresh(this);
            }
        }
        // This transaction is committed for the header only; a committed transaction cannot be
        // reused, so the ad gets a new one below.
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        // Show the header fragment, if the layout has a place for it.
        try {
	        Resources re = getResources();
	        // Null means the current layout has no header placeholder, and no fragment is added.
	        if (findViewById(headerPlaceholderId) != null) {
	        	// Determine the appropriate header message.
	        	String header = re.getString(StringIds.app_icon_name);
	        	// For example the header becomes the app name, a space, and the free string when
	        	// encryption is required; otherwise it is the app name alone.
	        	if (appData.isEncryptionRequired()) {
	        		header = header + " " + re.getString(StringIds.free);
	        	} else {
	        		GlobalApplicationData.isLicensed();
	        		GlobalApplicationData.isRegistered();
	        	}
	        	// Construct and add the fragment itself.
		    	HeaderFragment headerFrag = new HeaderFragment(header, true, true);
		        fragTransaction.add(headerPlaceholderId, headerFrag, headerFragmentTag).commit(); 
	        }
        } catch (Resources.NotFoundException nfe) {
        	Log.e("DisplayContactList", nfe.getMessage());
        }
        // 
        if (appData.isEncryptionRequired()) {
            // A fresh transaction, because the header transaction may already have been committed.
            fragTransaction = getSupportFragmentManager().beginTransaction();
            // Show the ad fragment, if the layout has a place for it.
            try {
		        // The ad fragment is added only when encryption is required and the layout has a
		        // place for it.
		        if (findViewById(adPlaceholderId) != null) {
		        	// Construct and add the fragment itself.
			    	AdFragment adFrag = new AdFragment(this);
			        fragTransaction.add(adPlaceholderId, adFrag, adFragmentTag).commit(); 
		        }
	        } catch (Resources.NotFoundException nfe) {
	        	Log.e("DisplayContactList", nfe.getMessage());
	        }
        }
	}
	
    public final void reloadContacts() {
        Cursor contactsCursor = contactDatabase.filterCursor(getAccountName());
        // With no contacts nothing changes and the current layout stays as it is.
        boolean autoSetup = contactsCursor.moveToFirst() == false;
        startManagingCursor(contactsCursor);
        if (autoSetup == false) {
        	contactListView = (ListView)findViewById(ViewIds.contactList);
            // Null means the automatic-setup layout is showing, so the whole layout is rebuilt
            // instead.
            if (contactListView == null) {
        		refreshLayout();
        	} else {
        		setupListView();
                //
                listAdapter = ContactListAdapterFactory.create(this, contactsCursor, contactDatabase);
                contactListView.setAdapter(listAdapter);
                //
                if (xmppDialogs != null) {
                	DialogUtils.refresh(this);
                }
        	}
        }
    }

    /** Show dialog 14. */
    final void showAccountSetupDialog() {
    	showDialog(14);
    }

	/** Return a home screen shortcut to the contact at the given list position, and finish. */
	final void createShortcut(int position) {
		// Each list item is the adapter's cursor moved to that row, so the row id is read from its
		// "_id" column.
		Cursor contact = (Cursor) contactListView.getItemAtPosition(position);
		long id = contact.getLong(contact.getColumnIndex("_id"));
		ServerContact connection = contactDatabase.getContact(id);
		Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(this, DrawableRes.icon_shortcut);
		Intent shortcut = new Intent();
		Intent launchIntent = new Intent(this, ServerController.class);
		// The shortcut uses the same extras as openServer, so it launches ServerController the
		// same way a tap in the list does.
		launchIntent.putExtra("ROW_ID", id);
		launchIntent.putExtra("contactId", connection.getContactId());
		launchIntent.setAction(Intent.ACTION_MAIN);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, connection.getDisplayName());
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		// The shortcut intent goes back to the caller that asked for it, and this screen closes.
		setResult(RESULT_OK, shortcut);
		finish();
	}

	/** Connect to the contact at the given list position. */
	final void openServerAt(int position) {
		Cursor contact = (Cursor) contactListView.getItemAtPosition(position);
		openServer(contact.getLong(contact.getColumnIndex("_id")));
	}
    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View source, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the contact list gets a menu, and only when the list supplies its position info.
        if (source.getId() == contactListView.getId()) {
        	if (menuInfo != null) {
        		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        		Cursor contact = (Cursor)contactListView.getItemAtPosition(info.position);
        	    ServerContact connection = contactDatabase.getContact(contact.getLong(contact.getColumnIndex("_id")));
	        	menu.setHeaderTitle(connection.getDisplayName());
	            // Item ids 0, 1 and 2 are the ones onContextItemSelected switches on.
	            menu.add(0, 0, 0, "Connect");
	            menu.add(0, 1, 1, "Edit");          
	            menu.add(0, 2, 2, "Delete");
        	}
        }
	}
	@Override
	public boolean onContextItemSelected(MenuItem menuItem) {
		AdapterView.AdapterContextMenuInfo menuInfo;
		menuInfo = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
		// The row is read again from the list at the menu's position to get the contact id.
		Cursor c = (Cursor) contactListView.getItemAtPosition(menuInfo.position);
	    long id = c.getLong(c.getColumnIndex("_id"));
	    switch (menuItem.getItemId()) {
            case 0: // Connect
            	openServer(id);
                break;
            case 1: // Edit
            	//
                shouldDisconnect = false;
                //
                Intent intent = new Intent(this, ContactSettings.class);
                intent.putExtra(ConnectionSettings.keyServerContactId, id);
                startActivity(intent);
                break;
            case 2: // Delete
            	// After a delete the layout is rebuilt, so removing the last contact switches to
            	// the automatic-setup layout.
            	contactDatabase.removeContact(id);
            	refreshLayout();
                break;
        }
	    // Returns true for every item, including ids the switch does not handle.
	    return true;
	}
	
    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
    	// Options ids 0 and 1 are separate from the context menu ids and are handled in
    	// onOptionsItemSelected.
    	menu.add(0, 0, 0, "Settings");
    	menu.add(0, 1, 1, "Add a computer");
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected (MenuItem item){
    	switch (item.getItemId()) {
    	case 0: // Settings
    		openGlobalSettings();
    		break;
    	case 1: // Add a computer
    		addNewComputer();
    		break;
    	}
    	return super.onOptionsItemSelected(item);
    }
    
	/** Launch the preferences dialog. */
	private void openGlobalSettings() {
        Intent prefIntent = new Intent(this, GlobalSettingsList.class);
        startActivity(prefIntent);
	}
	
    final void openServer(long id) {
        shouldDisconnect = false;
        // The session is cleared and the XMPP listener detached before the server screen starts;
        // shouldDisconnect keeps the connection up across the pause.
        appData.setSession(null);
        if (appData.getXmppClient() != null) {
        	appData.getXmppClient().setListener(null);
        }
        Intent intent = new Intent(this, ServerController.class);
        intent.putExtra("ROW_ID", id);
        intent.putExtra("contactId", contactDatabase.getContact(id).getContactId());
        startActivity(intent);
	}

	@Override
	public final void onConnectivityChanged(ConnectivityChangedInfo info) {
        AppLog.log(info.toString());
        AppLog.attach(this);
        // Only disconnects; reconnection happens on the next resume or account save.
        if (info.noConnectivity) {
        	// Only a loss of connectivity acts here; reconnecting waits for the next resume or
        	// account save.
        	appData.getXmppClient().stop();
        }
	}
	
	/** Launch the add dialog, or the upgrade message when the free edition already has a contact. */
	final void addNewComputer() {
		// For example, with encryption required and one saved contact, dialog 50 is shown; with no
		// contacts the add dialog 0 is shown.
		if (appData.isEncryptionRequired() && contactDatabase.count() > 0) {
			showDialog(50);
		} else {
	        showDialog(0);
		}
	}
}
