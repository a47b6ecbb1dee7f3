/*
 * Holds the user-facing strings for connection options and maps protocol settings to them. The
 * public static fields are not final, so code can replace them at run time, and every reader then
 * sees the new text. getAuthTypeName and getAudioPlaybackName index into authTypeLabels and
 * audioPlaybackLabels, so the order of those arrays must match the mappings below.
 * getColorDepthName returns its own short names instead. Each mapper returns null for a value it
 * does not recognise.
 */
package com.lantabex.android.jump.lib.classes;

import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayback;
import com.lantabex.android.jump.lib.jni.classes.RDColorDepth;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;

public final class ConnectionOptionLabels
{
	public static String displayNameLabel = "Display Name";
	public static String hostAddressLabel = "Host Address";
	public static String screenResolutionLabel = "Screen Resolution";
	public static String qualityLabel = "Quality";
	public static String audioLabel = "Audio";
	public static String keyboardLabel = "Keyboard";
	/**
	 * Ordered from lowest to highest depth: 8, 16, then 24 bits.
	 */
	public static CharSequence[] colorDepthLabels = {"Low (8-Bit)", "High (16-Bit)", "Very High (24-Bit)"};	
	/**
	 * Same first two entries as colorDepthLabels, without the 24-bit choice.
	 */
	public static CharSequence[] colorDepthLabelsLowHigh = {"Low (8-Bit)", "High (16-Bit)"};	
	/**
	 * getAuthTypeName shows index 0 for vncSecurityInvalid and index 1 for vncSecurityVncAuth.
	 */
	public static CharSequence[] authTypeLabels = {"Automatic", "VNC Password"};
	
	/**
	 * Indices follow getAudioPlaybackName: 0 for OFF, 1 for ON_CLIENT, 2 for ON_SERVER.
	 */
	public static CharSequence[] audioPlaybackLabels = {"Disabled","Play on Android", "Play on Computer"};
	public static String enablePrintingLabel = "Enable Printing";
	public static String enablePrintingTitle = "Enable Printing";
	public static String autoLogonSummary = "Automatically login without being prompted for a password";
	public static String autoLogonLabel = "Auto Logon";
	public static String consoleSummary = "Enable the Console option to log into the Consle session (available on Windows Server only)";
	public static String consoleLabel = "Console";
	public static String connectionTypeLabel = "Connection Type";
	public static String emailLabel = "Email Address";
	public static String compatibilityLabel = "Compatibility Mode";
	public static String bitmapCachingLabel = "Bitmap Caching";
	public static String bitmapCachingSummary = "Bitmap caching increases performance. Disable this option if you're having trouble with the connection.";
	public static String wallpaperLabel = "Show Wallpaper";
	public static String wallpaperSummary = "Hide the desktop wallpaper for better performance";
	public static String themesLabel = "Show themes";
	public static String themesSummary = "";
	public static String fontsLabel = "High Quality Fonts";
	public static String fontsSummary = "";
	public static String menuAnimationLabel = "Menu Animation";
	public static String menuAnimationSummary = "";
	public static String windowsDragLabel = "Windows Drag";
	public static String windowsDragSummary = "";
	public static String keyboardSummary = "Enable compatibility mode if you're having trouble with key strokes";
	public static String encryptionLabel = "Encryption";
	public static String encryptionSummary = "";
	public static String nlaLabel = "NLA";
	public static String nlaSummary = "Disable NLA if you're having trouble logging into Windows Vista, Windows 7 or Server 2008/R2";
	public static String clipboardLabel = "Share clipboard";
	public static String startupLabel = "Startup";
	public static String sshTunnelLabel = "SSH Tunnel";
	public static String savedLabel = "Saved";
	public static String notSavedLabel = "Not Saved";
	public static String authMethodLabel = "Authentication Method";
	public static String printingLabel = "Printing";
	public static String printingSummary = "Requires Jump Desktop printer driver. Visit http://help.example to learn how to setup printer redirection";
	public static String startupTitle = "Startup";
	public static String startupSummary = "Set a program to startup on connection.";
	
	/**
	 * The only per-instance state: the caption of the auto-logon row. Everything else here is
	 * static.
	 */
	private String autoLogonCaption;
	
	public final String getAutoLogonCaption()
	{
		return autoLogonCaption;
	}

	public final void setAutoLogonCaption(String autoLogonCaption)
	{
		this.autoLogonCaption = autoLogonCaption;
	}

	public static String getAuthTypeName(int authType)
	{
    	String typeLabel = null;

		// -1 returns null without any comparison; a value equal to neither constant also gives
		// null, while vncSecurityVncAuth gives "VNC Password".
		if (authType != -1)
		{
			if (authType == jniConstants.vncSecurityVncAuth)
			{
				typeLabel = authTypeLabels[1].toString();
			}
			else if (authType == jniConstants.vncSecurityInvalid)
			{
				typeLabel = authTypeLabels[0].toString();
			}
		}
    	
    	return typeLabel;		
	}
	
	public static String getAudioPlaybackName(RDAudioPlayback audioPlayback)
	{
		String label = null;
		
		// Enum values are compared by identity; null or any other RDAudioPlayback value falls
		// through to null.
		if (audioPlayback == RDAudioPlayback.OFF)
		{
			label = audioPlaybackLabels[0].toString();
		}
		else if (audioPlayback == RDAudioPlayback.ON_CLIENT)
		{
			label = audioPlaybackLabels[1].toString();
		}
		else if (audioPlayback == RDAudioPlayback.ON_SERVER)
		{
			label = audioPlaybackLabels[2].toString();
		}
		
		return label;
	}
	
	public static String getColorDepthName(RDColorDepth colorDepth)
	{
		String colorDepthLabel = null;
		
		// Returns short names, e.g. DEPTH_16BIT gives "High" rather than "High (16-Bit)" from
		// colorDepthLabels.
		if (colorDepth == RDColorDepth.DEPTH_8BIT)
		{
			colorDepthLabel = "Low";
		}
		else if (colorDepth == RDColorDepth.DEPTH_16BIT)
		{
			colorDepthLabel = "High";
		}
		else if (colorDepth == RDColorDepth.DEPTH_24BIT)
		{
			colorDepthLabel = "Very High";
		}
		
		return colorDepthLabel;
	}
}
