/*
 * Ties the RDP/VNC radio group and host field of a connection screen to a port choice and, on
 * request, to a saved contact. setupRadios must be called before addContactExtra, because it
 * stores the views that method reads. selectedPort is shared state: setupRadios seeds it, the two
 * radio listeners overwrite it on each check, and a port typed after the host replaces it. The key
 * strings name intent extras; only keyServerContactId is written here.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;

/**
 * Builds a ServerContact from the host field and the RDP/VNC radio choice, saves it in the contact
 * store, and puts the new row id into the intent.
 */
public final class ConnectionSettings
{
	public static String keyServerContactId = "ServerContactID";
	public static String keyDisplayName = "DisplayName";
	public static String keyHostName = "HostName";
	public static String keyPort = "Port";
	public static String keyTunnelId = "TunnelID";
	public static String keyConnectionType = "ConnectionType";
	public static String keyResolutionWidth = "ResolutionWidth";
	public static String keyResolutionHeight = "ResolutionHeight";
	public static String keyEmail = "EMAIL";
	public static String keyColorDepth = "ColorDept";
	public static String keyPersistPassword = "PersisPassword";
	public static String keyEncryption = "Encryption";
	public static String keyMonitorCount = "MonitorCount";
	public static String keyKeyboard = "Keyboard";
	public static String keyClipboard = "Clipboard";
	public static String keyVncEncryption = "VNCEncryption";
	public static String keyLogin = "LOGIN";
	public static String keyDomain = "Domain";
	public static String keyBitmapCaching = "BitmapCaching";
	public static String keyRdpPerformanceFlag = "RDPPerformanceFlag";
	public static String keyPrinting = "Printing";
	public static String keyConsoleSession = "ConsoleSession";
	public static String keyUseNla = "UseNLA";
	public static String keyLocaleId = "LocaleId";
	public static String keyAuthType = "AuthType";
	
	private final ServerContactStore contactStore;
	private final int rdpPort = 3389;
	private final int vncPort = 5900;
	/**
	 * Package-private so RdpRadioListener and VncRadioListener can set it; stays 0 if setupRadios
	 * sees neither button label.
	 */
	int selectedPort; 
	private TextView hostField;
	private RadioGroup radioGroup;
	private RadioButton selectedButton;
	
	public ConnectionSettings(ServerContactStore contactStore)
	{
		this.contactStore = contactStore;
	}
	
	public void setupRadios(RadioGroup radioGroupIn, RadioButton selectedButtonIn, TextView hostFieldIn, int defaultSelection)
	{
		hostField = hostFieldIn;
		radioGroup = radioGroupIn;
		selectedButton = selectedButtonIn;
		
		// 1 selects RDP, 0 selects VNC
		if (defaultSelection == 1)
		{
			radioGroup.check(ViewIds.rRDP);
		}
		else if (defaultSelection == 0)
		{
			radioGroup.check(ViewIds.rVNC);
		}
		
		// The port is taken from the button passed in, because the listeners are attached only
		// below and so never see the check made above.
		if (selectedButton.getText().toString().equals("VNC"))
		{
			selectedPort = vncPort;
		}
		else if (selectedButton.getText().toString().equals("RDP"))
		{
			selectedPort = rdpPort;
		}
		
		RadioButton rdpButton = (RadioButton)radioGroup.findViewById(ViewIds.rRDP);
		RadioButton vncButton = (RadioButton)radioGroup.findViewById(ViewIds.rVNC);
		
		rdpButton.setOnCheckedChangeListener(new RdpRadioListener(this));
		vncButton.setOnCheckedChangeListener(new VncRadioListener(this));
	}
	
	public Intent addContactExtra(Intent startActivityIntent)
	{
		String hostName = hostField.getText().toString();
		int port = -1;
		
		int colonLoc = hostName.indexOf(":");
		// Splits only when there is exactly one colon: "myhost:3390" becomes host "myhost" with
		// port 3390, while a string with two or more colons is kept whole as the host.
		if (colonLoc == hostName.lastIndexOf(":") && colonLoc != -1)
		{
			String portString = hostName.substring(colonLoc + 1);
			hostName = hostName.substring(0, colonLoc);
			
			try
			{
				port = Integer.parseInt(portString);
			}
			catch (NumberFormatException e)
			{
			}
			
			if (port > 0)
			{
				// Stored in the shared field, so the typed port stays until a radio listener
				// resets it.
				selectedPort = port;
			}
		}
		
		// Read again because the user may have changed the checked button since setupRadios.
		selectedButton = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
		String selected = selectedButton.getText().toString();		
		// This empty contact is kept only if the checked button's label is neither "RDP" nor
		// "VNC".
		ServerContact contact = ServerContact.createEmpty();
		
		if (selected.equals("RDP"))
		{
			contact = ServerContact.createDefaultRdpContact();
			contact.setDirectTcpHostName(hostName);
			contact.setDirectTcpPort(selectedPort);
		}
		else if (selected.equals("VNC"))
		{
			contact = ServerContact.createDefaultVncContact();
			contact.setDirectTcpHostName(hostName);
			contact.setDirectTcpPort(selectedPort);
			contact.setAuthType(jniConstants.vncSecurityInvalid);
		}
		
		// uniqueName receives the host without any port suffix, together with the protocol.
		contact.setDisplayName(contactStore.uniqueName(hostName, contact.getProtocolType()));
		// The returned row id is what the started activity receives under keyServerContactId.
		long rowId = contactStore.saveContact(contact, false);
		startActivityIntent.putExtra(keyServerContactId, rowId);
					
		return startActivityIntent;
	}
}
